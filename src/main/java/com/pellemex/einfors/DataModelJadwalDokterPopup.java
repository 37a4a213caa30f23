/*
 * Holds four strings for a schedule entry: start time, end time, waktu and shift name. Each getter
 * returns exactly what its setter last stored, or null if it was never set, and no parsing or
 * validation happens here.
 */
package com.pellemex.einfors;

public class DataModelJadwalDokterPopup {
    private String jam_mulai, jam_selesai, waktu, shiftname;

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

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }
}
