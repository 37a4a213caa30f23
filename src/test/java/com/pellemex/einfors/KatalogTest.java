package com.pellemex.einfors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MCU, inpatient packages, rooms, facilities, quality info and videos. */
public class KatalogTest extends ScreenTestBase {

    static int rows(android.app.Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void mcuRowOpensItsDetailWithTheRupiahPrice() {
        Mcu mcu = launch(Mcu.class);
        assertEquals("Biaya Rp\u00a0350.000,00", text(row(mcu, R.id.recycler, 0), R.id.txt_nominal));
        View lengkap = row(mcu, R.id.recycler, 1);
        assertEquals("MCU Lengkap", text(lengkap, R.id.txt_nm_mcu));
        lengkap.performClick();

        McuDetail detail = opened(mcu, McuDetail.class);
        assertEquals("MCU Lengkap", text(detail, R.id.txt_nm_mcu));
        assertEquals("Biaya Rp\u00a01.500.000,00", text(detail, R.id.txt_nominal));
        assertTrue(text(detail, R.id.txt_ket).startsWith("Pemeriksaan fisik, laboratorium lengkap"));
    }

    @Test
    public void packageDetailListsOnlyThatPackagesClasses() {
        PaketRanap paket = launch(PaketRanap.class);
        assertEquals("Persalinan Normal", text(row(paket, R.id.recycler, 0), R.id.txt_nm_paket));
        row(paket, R.id.recycler, 1).performClick();

        PaketRanapDetail detail = opened(paket, PaketRanapDetail.class);
        assertEquals("Operasi Caesar", text(detail, R.id.textView1));
        assertEquals("Rawat inap 4 hari, termasuk tindakan operasi.", text(detail, R.id.textView2));
        View kelas = row(detail, R.id.recyclerdetail, 1);
        assertEquals("Kelas II", text(kelas, R.id.txt_nm_kelas));
        assertEquals("Biaya Paket Rp\u00a09.000.000,00", text(kelas, R.id.txt_nominal));
        assertEquals(2, rows(detail, R.id.recyclerdetail));
    }

    @Test
    public void roomsListEachClassesFreeBeds() {
        Kamar kamar = launch(Kamar.class);
        View kelas2 = row(kamar, R.id.recycler, 2);
        assertEquals("0", text(kelas2, R.id.txttersedia));
        assertEquals("Kelas II", text(kelas2, R.id.txtkelasket));
        assertEquals(4, rows(kamar, R.id.recycler));
    }

    @Test
    public void facilityReadMoreOpensItsDetail() {
        Fasilitas fasilitas = launch(Fasilitas.class);
        View radiologi = row(fasilitas, R.id.recycler, 1);
        assertEquals("F02", text(radiologi, R.id.txt_kd_service));
        radiologi.findViewById(R.id.btnreadmore).performClick();

        FasilitasDetail detail = opened(fasilitas, FasilitasDetail.class);
        assertEquals("Radiologi", text(detail, R.id.judul));
        assertEquals("<p>Rontgen, USG dan CT scan.</p>", shadowOf((WebView) detail.findViewById(R.id.isi)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void qualityInfoListsOnlyItsItemsAndOpensOne() {
        InfoMutu infoMutu = launch(InfoMutu.class);
        View second = row(infoMutu, R.id.recycler, 1);
        assertEquals("Waktu Tunggu Rawat Jalan", text(second, R.id.txt_judul));
        assertEquals(2, rows(infoMutu, R.id.recycler));
        second.performClick();

        DetailInfoMutu detail = opened(infoMutu, DetailInfoMutu.class);
        assertEquals("Waktu Tunggu Rawat Jalan", text(detail, R.id.judul));
        assertEquals("2026-09-12 13:15", text(detail, R.id.waktu));
    }

    @Test
    public void videoRowCuesAndPlaysThatVideo() {
        Video video = launch(Video.class);
        View second = row(video, R.id.recycler, 1);
        assertEquals("Cara Daftar Online", text(second, R.id.txt_judul));
        second.performClick();

        DetailVideo detail = opened(video, DetailVideo.class);
        YouTubePlayerView player = detail.findViewById(R.id.youTubePlay);
        assertEquals("daftarOnl02", player.cuedVideo);
        assertTrue(player.playing);
    }

    @Test
    public void anAnswerWhoseStatusIsNotTrueOrNoAnswerLeavesTheListEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaketRanapDetail.class).putExtra("kd_paket", "PK99");
        PaketRanapDetail detail = launch(PaketRanapDetail.class, intent);
        // the loading dialog goes once the answer is in
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) detail.findViewById(R.id.recyclerdetail)).getAdapter());

        // and when the server can't be reached: nothing listens on port 1
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            launch(PaketRanapDetail.class, intent.putExtra("kd_paket", "PK01"));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
