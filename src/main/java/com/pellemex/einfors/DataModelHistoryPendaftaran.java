/*
 * Holds seven strings describing one entry, each with a plain setter and getter and no validation,
 * so any field that is never set reads back as null.
 */
package com.pellemex.einfors;

public class DataModelHistoryPendaftaran {
    /**
     * All values are kept as text, including no_urut and tgl_kunjungan, so any numeric ordering or
     * date comparison has to parse them first; the setters store what they receive unchanged.
     */
    private String noregistrasi, no_urut, nm_pasien, tgl_kunjungan, shiftname, doktername, poliklinikname;

    public void setPoliklinikname(String poliklinikname) {
        this.poliklinikname = poliklinikname;
    }

    public String getPoliklinikname() {
        return poliklinikname;
    }

    public void setTgl_kunjungan(String tgl_kunjungan) {
        this.tgl_kunjungan = tgl_kunjungan;
    }

    public String getTgl_kunjungan() {
        return tgl_kunjungan;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setDoktername(String doktername) {
        this.doktername = doktername;
    }

    public String getDoktername() {
        return doktername;
    }

    public void setNm_pasien(String nm_pasien) {
        this.nm_pasien = nm_pasien;
    }

    public String getNm_pasien() {
        return nm_pasien;
    }

    public void setNo_urut(String no_urut) {
        this.no_urut = no_urut;
    }

    public String getNo_urut() {
        return no_urut;
    }

    public void setNoregistrasi(String noregistrasi) {
        this.noregistrasi = noregistrasi;
    }

    public String getNoregistrasi() {
        return noregistrasi;
    }
}
