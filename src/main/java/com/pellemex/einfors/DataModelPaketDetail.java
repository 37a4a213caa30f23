/*
 * Pairs nm_kelas with nominal, both stored as plain unparsed strings; a field that is never set
 * reads back as null.
 */
package com.pellemex.einfors;

class DataModelPaketDetail {
    private String nm_kelas, nominal;

    public String getNm_kelas() {
        return nm_kelas;
    }

    public void setNm_kelas(String nm_kelas) {
        this.nm_kelas = nm_kelas;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }
}
