/*
 * Holds three strings, nm_paket, ket and kd_paket, through plain setters and getters; nothing is
 * validated, and any field that is never set reads back as null.
 */
package com.pellemex.einfors;

class DataModelPaket {
    private String nm_paket, ket, kd_paket;

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getNm_paket() {
        return nm_paket;
    }

    public void setNm_paket(String nm_paket) {
        this.nm_paket = nm_paket;
    }

    public String getKd_paket() {
        return kd_paket;
    }

    public void setKd_paket(String kd_paket) {
        this.kd_paket = kd_paket;
    }
}
