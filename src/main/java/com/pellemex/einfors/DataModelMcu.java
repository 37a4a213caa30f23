/*
 * Holds three strings for one entry; nominal is stored as text, so the caller must parse it before
 * any arithmetic, and unset fields read as null.
 */
package com.pellemex.einfors;

public class DataModelMcu {
    private String nm_mcu, nominal, ket;

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getNm_mcu() {
        return nm_mcu;
    }

    public void setNm_mcu(String nm_mcu) {
        this.nm_mcu = nm_mcu;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }
}
