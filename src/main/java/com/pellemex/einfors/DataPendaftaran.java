/*
 * The static fields act as one shared store for the whole process; all start null except
 * nosuratkontrol, telepon and tgl_app, which are initialised to an empty string.
 */
package com.pellemex.einfors;

public class DataPendaftaran {
    public static String poliklinikid, poliklinikname, dokterid, doktername, shiftname, jenisbayar, tglkunjungan, norujukan, tglrujukan,
            nosuratkontrol = "", nokartubpjs, no_mr, nm_pasien, t_lahir, tgl_lahir, j_kelamin, jam_mulai, jam_selesai, waktu, noregistrasi, telepon = "", tgl_app = "";
}
