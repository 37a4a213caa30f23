/*
 * Holds one info item as four strings: title, body, time and image. DataModelBerita extends it
 * without adding anything, so both types share these accessors.
 */
package com.pellemex.einfors;

public class DataModelInfo {
    private String judul, isi, waktu, gambar;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getIsi() {
        return isi;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getgambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
