/*
 * Final step of registration. It fetches the schedules of DataPendaftaran.dokterid into the shared
 * popup_list layout and relabels that layout's Lanjut button as Simpan. Once a schedule is picked,
 * simpan sends every registration field gathered by the earlier screens as query parameters of one
 * GET request. A reply whose "data" array starts with an object holding "no_urut" counts as
 * success: the queue number is shown, HistoryPendaftaran opens and this screen finishes. Any other
 * reply shows a failure toast and leaves the screen open, so Simpan can be tapped again.
 */
package com.pellemex.einfors;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration, last choice: a schedule of the chosen doctor. Simpan saves the registration.
 */
public class PopupJadwalDokter extends AppCompatActivity {
    /**
     * Built in onCreate from DataPendaftaran.dokterid, so the doctor must be chosen before this
     * screen starts.
     */
    private String URLstring;
    ArrayList<DataModelJadwalDokterPopup> dataModelArrayList;
    private RecyclerView recyclerView;
    /**
     * Null until setupRecycler runs; the Simpan handler treats null like having no selection.
     */
    private RecyclerAdapterJadwalDokterPopup rvAdapter;
    private ProgressBar pgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_list);
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // The doctor id is URL-encoded, so spaces or '&' in it cannot split the query.
        URLstring = "http://e-claimv2.hospital.example:8383/service_mobile/jadwaldokter.php?kode=" + Uri.encode(DataPendaftaran.dokterid);
        ((Button) findViewById(R.id.btnLanjut)).setText("Simpan");
        findViewById(R.id.btnLanjut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the adapter keeps the tapped row in DataPendaftaran
                if (rvAdapter == null || rvAdapter.selectedPosition == -1) {
                    Toast.makeText(getApplicationContext(), "Pilih jadwal terlebih dahulu", Toast.LENGTH_SHORT).show();
                } else {
                    simpan();
                }
            }
        });

        if (checkInternet()) {
            fetchingJSON();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("KESALAHAN KONEKSI INTERNET ")
                    .setMessage("Silakan periksa koneksi internet anda dan coba lagi")
                    .setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    private void fetchingJSON() {
        final StringRequest request = new StringRequest(Request.Method.GET, URLstring, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                try {
                    // The progress bar is hidden first, so it goes away whether or not parsing
                    // succeeds. If status is not "true", the list stays empty and no message is
                    // shown.
                    pgLoading.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("true")) {
                        dataModelArrayList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelJadwalDokterPopup dataModel = new DataModelJadwalDokterPopup();
                            JSONObject json = jsonArray.getJSONObject(i);
                            // Every row needs all four keys, jam_mulai, jam_selesai, hari and
                            // shiftname; one missing key throws and drops the whole list. The day
                            // name from hari is stored in the waktu field.
                            dataModel.setJam_mulai(json.getString("jam_mulai"));
                            dataModel.setJam_selesai(json.getString("jam_selesai"));
                            dataModel.setWaktu(json.getString("hari"));
                            dataModel.setShiftname(json.getString("shiftname"));
                            dataModelArrayList.add(dataModel);
                        }
                        setupRecycler();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pgLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // A new RequestQueue is created for this single request.
        Volley.newRequestQueue(this).add(request);
    }

    private void setupRecycler() {
        // The adapter receives this same list instance, and the Simpan handler reads its
        // selectedPosition.
        rvAdapter = new RecyclerAdapterJadwalDokterPopup(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * Sends the registration gathered in DataPendaftaran. The server answers with the saved entry
     * and its queue number; the patient's history opens after it.
     */
    private void simpan() {
        // Each pair holds a parameter name and the DataPendaftaran value sent under it, in this
        // order. Some names differ from their fields; for example, tglkunjungan is sent as
        // tgl_kunjungan.
        String[][] isian = {{"no_mr", DataPendaftaran.no_mr}, {"nm_pasien", DataPendaftaran.nm_pasien},
                {"tgl_lahir", DataPendaftaran.tgl_lahir}, {"j_kelamin", DataPendaftaran.j_kelamin},
                {"telepon", DataPendaftaran.telepon}, {"jenisbayar", DataPendaftaran.jenisbayar},
                {"tgl_kunjungan", DataPendaftaran.tglkunjungan}, {"norujukan", DataPendaftaran.norujukan},
                {"tglrujukan", DataPendaftaran.tglrujukan}, {"nokartubpjs", DataPendaftaran.nokartubpjs},
                {"noregistrasi", DataPendaftaran.noregistrasi}, {"nosuratkontrol", DataPendaftaran.nosuratkontrol},
                {"poliklinikid", DataPendaftaran.poliklinikid}, {"poliklinikname", DataPendaftaran.poliklinikname},
                {"dokterid", DataPendaftaran.dokterid}, {"doktername", DataPendaftaran.doktername},
                {"jam_mulai", DataPendaftaran.jam_mulai}, {"jam_selesai", DataPendaftaran.jam_selesai},
                {"waktu", DataPendaftaran.waktu}, {"shiftname", DataPendaftaran.shiftname}};
        // The save goes to a different host from the one used by the schedule lookup.
        String urlsimpan = "http://eclaim.hospital.example:8383/service_mobile/simpan_pendaftaran.php";
        for (int i = 0; i < isian.length; i++) {
            // The first pair gets '?' and each later pair gets '&'. Values are URL-encoded and
            // names are not; for example, no_mr "12 3" yields "?no_mr=12%203&nm_pasien=...".
            urlsimpan += (i == 0 ? "?" : "&") + isian[i][0] + "=" + Uri.encode(isian[i][1]);
        }
        StringRequest request = new StringRequest(Request.Method.GET, urlsimpan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only the length of the reply is logged, not its content.
                Log.d("Data JSON : ", ">>" + response.length());
                try {
                    // Unlike the fetches, this reply's status is not checked. A missing "data"
                    // key, an empty array or a first element that is not an object throws
                    // JSONException and leads to the failure toast.
                    JSONObject json = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                    Toast.makeText(getApplicationContext(), "Pendaftaran berhasil, No. Antrian : " + json.getString("no_urut"), Toast.LENGTH_LONG).show();
                    startActivity(new Intent(PopupJadwalDokter.this, HistoryPendaftaran.class));
                    // Finishing removes this screen, so back from the history does not return to
                    // Simpan. PopupPoliklinik and PopupDokter were not finished and remain on the
                    // back stack.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Pendaftaran gagal ...", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the screen stays open with the selection kept, so Simpan can
                // be tapped again.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        Volley.newRequestQueue(this).add(request);
    }

    /**
     * True only when an active network exists and reports connected; a null network gives false.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
