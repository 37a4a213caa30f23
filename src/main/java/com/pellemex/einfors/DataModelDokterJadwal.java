/*
 * Holds one row of a doctor's weekly schedule as four plain strings: day, start time, end time and
 * clinic name. DokterJadwal fills each field from the JSON response, and nothing here checks or
 * converts the values.
 */
package com.pellemex.einfors;

public class DataModelDokterJadwal {
    private String hari, jam_mulai, jam_selesai, nm_poliklinik;

    public String getHari() {
        return hari;
    }

    public void setHari(String hari) {
        this.hari = hari;
    }

    public String getJam_mulai() {
        return jam_mulai;
    }

    public void setJam_mulai(String jam_mulai) {
        this.jam_mulai = jam_mulai;
    }

    public String getJam_selesai() {
        return jam_selesai;
    }

    public void setJam_selesai(String jam_selesai) {
        this.jam_selesai = jam_selesai;
    }

    public String getNm_poliklinik() {
        return nm_poliklinik;
    }

    public void setNm_poliklinik(String nm_poliklinik) {
        this.nm_poliklinik = nm_poliklinik;
    }
}
