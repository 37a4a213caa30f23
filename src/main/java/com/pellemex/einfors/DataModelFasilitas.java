/*
 * Holds one hospital service as strings: code, name, HTML description and image. Fasilitas stores
 * gambar as a full image URL, already joined to its folder prefix, not the bare file name from the
 * JSON.
 */
package com.pellemex.einfors;

public class DataModelFasilitas {
    private String kd_service, nm_service, deskripsi, gambar;

    public String getKd_service() {
        return kd_service;
    }

    public void setKd_service(String kd_service) {
        this.kd_service = kd_service;
    }

    public String getNm_service() {
        return nm_service;
    }

    public void setNm_service(String nm_service) {
        this.nm_service = nm_service;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getgambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
