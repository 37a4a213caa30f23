/*
 * Holds one room class and its free-bed figure; Kamar stores both as strings taken straight from
 * the JSON.
 */
package com.pellemex.einfors;

public class DataModelKamar {
    private String tersedia, kelasket;

    public String getTersedia() {
        return tersedia;
    }

    public void setTersedia(String tersedia) {
        this.tersedia = tersedia;
    }

    public String getKelasket() {
        return kelasket;
    }

    public void setKelasket(String kelasket) {
        this.kelasket = kelasket;
    }
}
