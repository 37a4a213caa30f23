package com.pellemex.einfors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Online registration: patient check, referral, scan, clinic, doctor and schedule, history. */
public class PendaftaranTest extends ScreenTestBase {

    static void type(View screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CharSequence error(View screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    static String dayFromToday(int days) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Fills Pendaftaran's form and taps Periksa. */
    static Pendaftaran periksa(String rm, String birth, String phone) {
        Pendaftaran pendaftaran = launch(Pendaftaran.class);
        View form = pendaftaran.getWindow().getDecorView();
        type(form, R.id.edtNorm, rm);
        type(form, R.id.edtTglLahir, birth);
        type(form, R.id.edtnohp, phone);
        click(form, R.id.btn_periksa);
        return pendaftaran;
    }

    /** Checks the patient on Pendaftaran and goes on to Pendaftaran2 with the payment type given. */
    static Pendaftaran2 checkedPatient(String rm, String birth, int payment) {
        Pendaftaran pendaftaran = periksa(rm, birth, "081311112222");
        View form = pendaftaran.getWindow().getDecorView();
        waitFor(() -> !text(form, R.id.txtnm_pasien).isEmpty());
        click(form, R.id.btnLanjut);
        Pendaftaran2 next = opened(pendaftaran, Pendaftaran2.class);
        ((Spinner) next.findViewById(R.id.spnjenisbayar)).setSelection(payment);
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    @Test
    public void periksaShowsTheFoundPatientAndLanjutCarriesThemOn() {
        Pendaftaran pendaftaran = periksa("000456", "02-09-1990", "0857");
        View form = pendaftaran.getWindow().getDecorView();
        waitFor(() -> !text(form, R.id.txtnm_pasien).isEmpty());
        assertEquals("Ahmad Fauzi", text(form, R.id.txtnm_pasien));
        assertEquals("Jakarta, 1990-09-02", text(form, R.id.txtttl));
        assertEquals("Laki-laki", text(form, R.id.txtj_kelamin));
        assertEquals("0857", text(form, R.id.txt_telepon));
        assertFalse(logged("Ahmad Fauzi"));

        click(form, R.id.btnLanjut);
        Pendaftaran2 next = opened(pendaftaran, Pendaftaran2.class);
        assertEquals("000456", text(next, R.id.tvno_rm));
        assertEquals("Ahmad Fauzi", text(next, R.id.tvnm_pasien));
        assertEquals("Laki-laki", text(next, R.id.tvj_kelamin));
        assertEquals("1990-09-02", text(next, R.id.tvtgl_lahir));
    }

    @Test
    public void cekFillsTheReferralAndTheControlLettersRegistration() {
        Pendaftaran2 form = checkedPatient("000123", "17-04-1985", 0);
        type(form.getWindow().getDecorView(), R.id.edtNoRujukan, "0301R0011226B000001");
        click(form.getWindow().getDecorView(), R.id.btncek);
        waitFor(() -> !text(form, R.id.txtnoregistrasi).isEmpty() && !text(form, R.id.txttglrujukan).isEmpty());
        assertEquals("2026-12-10", text(form, R.id.txttglrujukan));
        assertEquals("SITI AMINAH", text(form, R.id.txtnamapasien));
        assertEquals("0001234567890", text(form, R.id.txtnokartubpjs));
        assertEquals("RJ2612100045", text(form, R.id.txtnoregistrasi));
        assertFalse(logged("SITI AMINAH") || logged("RJ2612100045"));

        type(form.getWindow().getDecorView(), R.id.edtNoRujukan, "0301R0019999B000000");
        click(form.getWindow().getDecorView(), R.id.btncek);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("", text(form, R.id.txttglrujukan));
        assertEquals("", text(form, R.id.txtnokartubpjs));
        assertEquals("", text(form, R.id.txtnoregistrasi));
    }

    @Test
    public void scannedReferralLandsInTheReferralField() {
        Pendaftaran2 form = checkedPatient("000123", "17-04-1985", 0);
        click(form.getWindow().getDecorView(), R.id.btnscan);
        ScanActivity scan = opened(form, ScanActivity.class);
        scan.callback.barcodeResult(new BarcodeResult(new Result("0301R0011226B000001", null, null, BarcodeFormat.CODE_128), null));
        assertEquals("0301R0011226B000001", Pendaftaran2.edtNoRujukan.getText().toString());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void chosenClinicDoctorAndScheduleAreSavedAndShownInTheHistory() {
        Pendaftaran2 form = checkedPatient("000456", "02-09-1990", 1);
        String visit = dayFromToday(7);
        type(form.getWindow().getDecorView(), R.id.edtTglKunjung, visit);
        click(form.getWindow().getDecorView(), R.id.btnLanjut);

        PopupPoliklinik poliklinik = opened(form, PopupPoliklinik.class);
        row(poliklinik, R.id.recycler, 1).performClick();
        click(poliklinik.getWindow().getDecorView(), R.id.btnLanjut);
        PopupDokter dokter = opened(poliklinik, PopupDokter.class);
        assertEquals("dr. Sari Utami", text(row(dokter, R.id.recycler, 0), R.id.txtdoktername));
        row(dokter, R.id.recycler, 0).performClick();
        click(dokter.getWindow().getDecorView(), R.id.btnLanjut);
        PopupJadwalDokter jadwal = opened(dokter, PopupJadwalDokter.class);
        View kamis = row(jadwal, R.id.recycler, 1);
        assertEquals("Kamis", text(kamis, R.id.txtwaktu));
        kamis.performClick();
        click(jadwal.getWindow().getDecorView(), R.id.btnLanjut);
        waitFor(jadwal::isFinishing);
        assertEquals("Pendaftaran berhasil, No. Antrian : 1", ShadowToast.getTextOfLatestToast());

        HistoryPendaftaran history = opened(jadwal, HistoryPendaftaran.class);
        View booking = row(history, R.id.recycler, 0);
        assertEquals("Poliklinik Penyakit Dalam", text(booking, R.id.txtpoliklinikname));
        assertEquals("dr. Sari Utami", text(booking, R.id.txtdoktername));
        assertEquals("Pasien : Ahmad Fauzi", text(booking, R.id.txtnm_pasien));
        assertEquals("No. Antrian : 1", text(booking, R.id.txtno_urut));
        assertEquals("  BELUM DI REGISTRASI", text(booking, R.id.txtnoregistrasi));
        assertEquals("  Shift : Pagi", text(booking, R.id.txtshiftname));
        String[] dmy = visit.split("-");
        assertEquals(dmy[2] + "-" + dmy[1] + "-" + dmy[0], text(booking, R.id.txttgl_kunjungan));
        assertFalse(logged("Ahmad Fauzi"));
    }

    @Test
    public void emptyRequiredFieldsGetTheirErrors() {
        Pendaftaran pendaftaran = launch(Pendaftaran.class);
        View form = pendaftaran.getWindow().getDecorView();
        click(form, R.id.btn_periksa);
        assertEquals("No. Rekam Medik tidak boleh kosong!", error(form, R.id.edtNorm));
        type(form, R.id.edtNorm, "000123");
        click(form, R.id.btnLanjut);
        assertEquals("Tanggal Lahir tidak boleh kosong!", error(form, R.id.edtTglLahir));
        type(form, R.id.edtTglLahir, "17-04-1985");
        click(form, R.id.btn_periksa);
        assertEquals("No. HP tidak boleh kosong!", error(form, R.id.edtnohp));

        Pendaftaran2 next = checkedPatient("000123", "17-04-1985", 0);
        View form2 = next.getWindow().getDecorView();
        click(form2, R.id.btnLanjut);
        assertEquals("Tanggal kunjungan tidak boleh kosong!", error(form2, R.id.edtTglKunjung));
        type(form2, R.id.edtTglKunjung, dayFromToday(7));
        click(form2, R.id.btnLanjut);
        assertEquals("No. surat kontrol tidak boleh kosong!", error(form2, R.id.edtNoSuratKontrol));
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void unknownPatientIsNotFoundAndCannotGoOn() {
        Pendaftaran pendaftaran = periksa("000123", "17-04-1985", "0812");
        View form = pendaftaran.getWindow().getDecorView();
        waitFor(() -> !text(form, R.id.txtnm_pasien).isEmpty());
        type(form, R.id.edtTglLahir, "18-04-1985");
        click(form, R.id.btn_periksa);
        waitFor(() -> "Data tidak ditemukan ...".equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.btnLanjut);
        assertTrue(dialogMessage().endsWith("tidak terdaftar"));
        assertNull(shadowOf(pendaftaran).getNextStartedActivity());
    }

    @Test
    public void birthDateWithoutDashesIsRefusedByLanjutAndPeriksa() {
        Pendaftaran pendaftaran = periksa("000123", "17-04-1985", "0812");
        View form = pendaftaran.getWindow().getDecorView();
        waitFor(() -> !text(form, R.id.txtnm_pasien).isEmpty());
        type(form, R.id.edtTglLahir, "17041985");
        click(form, R.id.btnLanjut);
        assertEquals("Tanggal Lahir harus berformat dd-mm-yyyy!", error(form, R.id.edtTglLahir));
        click(form, R.id.btn_periksa);
        assertNull(shadowOf(pendaftaran).getNextStartedActivity());
    }

    @Test
    public void visitDateNotWrittenDayMonthYearIsRefused() {
        Pendaftaran2 form = checkedPatient("000456", "02-09-1990", 1);
        View view = form.getWindow().getDecorView();
        type(view, R.id.edtTglKunjung, "24122026");
        click(view, R.id.btnLanjut);
        assertEquals("Tanggal kunjungan harus berformat dd-mm-yyyy!", error(view, R.id.edtTglKunjung));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void referralOlderThan90DaysAtTheVisitIsRefused() {
        Pendaftaran2 form = checkedPatient("000456", "02-09-1990", 0);
        View view = form.getWindow().getDecorView();
        type(view, R.id.edtNoRujukan, "0301R0010120B000009");
        click(view, R.id.btncek);
        waitFor(() -> !text(form, R.id.txttglrujukan).isEmpty());
        type(view, R.id.edtNoSuratKontrol, "SK-0099");
        type(view, R.id.edtTglKunjung, dayFromToday(7));
        click(view, R.id.btnLanjut);
        assertEquals("Surat rujukan expire, masa berlaku rujukan hanya 90 hari", dialogMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void visitLessThanThreeDaysAheadIsRefused() {
        Pendaftaran2 form = checkedPatient("000456", "02-09-1990", 1);
        type(form.getWindow().getDecorView(), R.id.edtTglKunjung, dayFromToday(2));
        click(form.getWindow().getDecorView(), R.id.btnLanjut);
        assertEquals("Pendaftaran melalui android 3 hari sebelum tanggal berobat", dialogMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void referralFieldsShowForJknAndHideForUmum() {
        Pendaftaran2 form = checkedPatient("000456", "02-09-1990", 0);
        int[] referral = {R.id.tvnorujukan, R.id.edtNoRujukan, R.id.btncek, R.id.btnscan, R.id.cardinforujukan};
        for (int id : referral) {
            assertEquals(View.VISIBLE, form.findViewById(id).getVisibility());
        }
        ((Spinner) form.findViewById(R.id.spnjenisbayar)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : referral) {
            assertEquals(View.GONE, form.findViewById(id).getVisibility());
        }
    }
}
