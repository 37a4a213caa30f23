/*
 * Plain holder for four strings that Dokter fills from each JSON element: nm_spesialis arrives
 * already combined with the poliklinik name, and gambar arrives as a complete photo URL rather
 * than a file name.
 */
package com.pellemex.einfors;

class DataModelDokter {
    private String kd_dokter, nm_dokter, nm_spesialis, gambar;

    public String getKd_dokter() {
        return kd_dokter;
    }

    public void setKd_dokter(String kd_dokter) {
        this.kd_dokter = kd_dokter;
    }

    public String getNm_dokter() {
        return nm_dokter;
    }

    public void setNm_dokter(String nm_dokter) {
        this.nm_dokter = nm_dokter;
    }

    public String getnm_spesialis() {
        return nm_spesialis;
    }

    public void setNm_spesialis(String nm_spesialis) {
        this.nm_spesialis = nm_spesialis;
    }

    public String getgambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }


}
