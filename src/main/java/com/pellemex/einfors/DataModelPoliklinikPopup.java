/*
 * Holds a poliklinikid and poliklinikname pair as strings through plain setters and getters with
 * no validation; each reads back null until set.
 */
package com.pellemex.einfors;

public class DataModelPoliklinikPopup {

    private String poliklinikid, poliklinikname;

    public void setPoliklinikid(String poliklinikid) {
        this.poliklinikid = poliklinikid;
    }

    public String getPoliklinikid() {
        return poliklinikid;
    }

    public void setPoliklinikname(String poliklinikname) {
        this.poliklinikname = poliklinikname;
    }

    public String getPoliklinikname() {
        return poliklinikname;
    }

}
