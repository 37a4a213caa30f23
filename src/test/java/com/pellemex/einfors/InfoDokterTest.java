package com.pellemex.einfors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Start, news, doctors, a doctor's schedule and the offline dialog. */
public class InfoDokterTest extends ScreenTestBase {

    @Test
    public void dashboardOpensEveryScreenAndItsTwoLists() {
        MainActivity main = launch(MainActivity.class);
        int[] buttons = {R.id.btnberita, R.id.btndokter, R.id.btnmcu, R.id.btnpaket, R.id.btnkamar,
                R.id.btnfasilitas, R.id.btninfomutu, R.id.btnvideo, R.id.btnpendaftaran};
        Class<?>[] screens = {Berita.class, Dokter.class, Mcu.class, PaketRanap.class, Kamar.class,
                Fasilitas.class, InfoMutu.class, Video.class, Pendaftaran.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        View doctor = row(main, R.id.recyclerdokter, 1);
        assertEquals("dr. Sari Utami", text(doctor, R.id.txt_nm_dokter));
        doctor.performClick();
        DokterJadwal jadwal = opened(main, DokterJadwal.class);
        assertEquals("dr. Sari Utami", text(jadwal, R.id.txt_nm_dokter));
        assertEquals("Selasa", text(row(jadwal, R.id.recycler, 0), R.id.txt_hari));

        View info = row(main, R.id.recyclerinfo, 0);
        assertEquals("Vaksinasi Influenza Dibuka", text(info, R.id.txt_judul));
        info.performClick();
        DetailActivity detail = opened(main, DetailActivity.class);
        assertEquals("Vaksinasi Influenza Dibuka", text(detail, R.id.judul));
    }

    @Test
    public void newsRowOpensTheWholeArticle() {
        Berita berita = launch(Berita.class);
        View first = row(berita, R.id.recyclerberita, 0);
        assertEquals("Vaksinasi Influenza Dibuka", text(first, R.id.txt_judul));
        assertEquals("2026-12-01 08:00", text(first, R.id.txt_waktu));
        assertTrue(text(first, R.id.txt_isi).startsWith("Vaksinasi influenza dilayani"));
        assertFalse(text(first, R.id.txt_isi).contains("berobat"));
        assertEquals(2, ((RecyclerView) berita.findViewById(R.id.recyclerberita)).getAdapter().getItemCount());

        first.performClick();
        DetailActivity detail = opened(berita, DetailActivity.class);
        assertEquals("2026-12-01 08:00", text(detail, R.id.waktu));
        String body = shadowOf((WebView) detail.findViewById(R.id.isi)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.endsWith("kartu identitas dan kartu berobat.</p>"));
    }

    @Test
    public void anArticleBodyWithPercentAndHashReachesTheWebViewWhole() {
        String body = "<p>Diskon 50% untuk vaksin #2</p>";
        for (Class<? extends Activity> screen : List.of(DetailActivity.class, DetailInfoMutu.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isi", body);
            WebView isi = launch(screen, intent).findViewById(R.id.isi);
            assertEquals(body, shadowOf(isi).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void anArticleTappedAfterTheOneAboveWasRemovedOpensItself() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerinfo);
        row(main, R.id.recyclerinfo, 1);
        ArrayList<DataModelInfo> items = ReflectionHelpers.getField(list.getAdapter(), "dataModelArrayList");
        items.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        waitFor(() -> !list.hasPendingAdapterUpdates() && !list.isAnimating());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Poliklinik Sore", text(opened(main, DetailActivity.class), R.id.judul));
    }

    @Test
    public void doctorsScheduleButtonShowsOnlyThatDoctorsSchedule() {
        Dokter dokter = launch(Dokter.class);
        View first = row(dokter, R.id.recycler, 0);
        assertEquals("dr. Andi Wijaya", text(first, R.id.txt_nm_dokter));
        assertEquals("Sp.A Anak", text(first, R.id.txt_nmspesialis));

        View second = row(dokter, R.id.recycler, 1);
        second.findViewById(R.id.btnjadwal).performClick();
        DokterJadwal jadwal = opened(dokter, DokterJadwal.class);
        assertEquals("Sp.PD Penyakit Dalam", text(jadwal, R.id.txt_nmspesialis));
        View schedule = row(jadwal, R.id.recycler, 2);
        assertEquals("Jumat", text(schedule, R.id.txt_hari));
        assertEquals("16:00 - 19:00", text(schedule, R.id.txt_waktu));
        assertEquals("Penyakit Dalam", text(schedule, R.id.txt_keterangan));
        assertEquals(3, ((RecyclerView) jadwal.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void offlineScreenShowsTheDialogFetchesNothingAndTutupLeaves() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Dokter dokter = launch(Dokter.class);
        shadowOf(dokter).setIsTaskRoot(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dokter.isFinishing());
        assertNull(((RecyclerView) dokter.findViewById(R.id.recycler)).getAdapter());
    }
}
