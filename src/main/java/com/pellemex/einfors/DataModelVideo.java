/*
 * Holds one video entry as three strings: title, time and video code. The code is read and written
 * through getKodeVideo and setKodeVideo.
 */
package com.pellemex.einfors;

public class DataModelVideo {
    private String judul, waktu, kodevideo;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getKodeVideo() {
        return kodevideo;
    }

    public void setKodeVideo(String kodevideo) {
        this.kodevideo = kodevideo;
    }
}
