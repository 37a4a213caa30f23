/*
 * Holds three strings, dokterid, doktername and gambar, through plain setters and getters with no
 * checks or defaults, so a field that is never set reads back as null.
 */
package com.pellemex.einfors;

class DataModelDokterPopup {
    private String dokterid, doktername, gambar;

    public String getDokterid() {
        return dokterid;
    }

    public void setDokterid(String dokterid) {
        this.dokterid = dokterid;
    }

    public String getDoktername() {
        return doktername;
    }

    public void setDoktername(String doktername) {
        this.doktername = doktername;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
