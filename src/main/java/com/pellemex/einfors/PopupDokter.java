/*
 * Second step of registration. It lists the doctors of the clinic whose id sits in
 * DataPendaftaran.poliklinikid, sending that id URL-encoded as the kode parameter of a GET
 * request. Parsed rows fill dataModelArrayList, and setupRecycler wraps them in an adapter whose
 * selectedPosition gates the Lanjut button. The chosen doctor id that PopupJadwalDokter reads next
 * must already be in DataPendaftaran when Lanjut is tapped. So PopupPoliklinik must have stored a
 * clinic before this screen starts.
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
 * Registration, second choice: a doctor of the chosen clinic. Lanjut goes on to the schedules.
 */
public class PopupDokter extends AppCompatActivity {
    /**
     * Built in onCreate from the shared registration state, so it reflects whichever clinic was
     * chosen before this screen opened.
     */
    private String URLstring;
    /**
     * Stays null until a reply with status "true" is parsed; each parse replaces it with a new
     * list.
     */
    ArrayList<DataModelDokterPopup> dataModelArrayList;
    private RecyclerView recyclerView;
    /**
     * Stays null until setupRecycler runs. The Lanjut handler checks for null, so a tap before the
     * list loads, or after a failed load, only shows a toast.
     */
    private RecyclerAdapterDokterPopup rvAdapter;
    private ProgressBar pgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_list);
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Uri.encode escapes spaces and reserved characters, so an id such as "A B" is sent as
        // "A%20B" and cannot break the query.
        URLstring = "http://e-claimv2.hospital.example:8383/service_mobile/dokterpg.php?kode=" + Uri.encode(DataPendaftaran.poliklinikid);
        findViewById(R.id.btnLanjut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the adapter keeps the tapped row in DataPendaftaran
                if (rvAdapter == null || rvAdapter.selectedPosition == -1) {
                    Toast.makeText(getApplicationContext(), "Pilih dokter terlebih dahulu", Toast.LENGTH_SHORT).show();
                } else {
                    // This screen is not finished, so back from the schedule step returns here
                    // with the list still loaded.
                    startActivity(new Intent(PopupDokter.this, PopupJadwalDokter.class));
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
                    // The progress bar is hidden before parsing, so it disappears even if parsing
                    // fails. If status is not "true", the screen is left with an empty list and no
                    // message.
                    pgLoading.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("true")) {
                        dataModelArrayList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelDokterPopup dataModel = new DataModelDokterPopup();
                            JSONObject json = jsonArray.getJSONObject(i);
                            // Each of these keys must be present; one missing key throws, drops
                            // every row and shows the toast.
                            dataModel.setDokterid(json.getString("dokterid"));
                            dataModel.setDoktername(json.getString("doktername"));
                            // The photo path is derived from the doctor id plus ".jpg", the same
                            // rule the dashboard uses.
                            dataModel.setGambar("http://e-claimv2.hospital.example:8383/service_mobile/photo/" + json.getString("dokterid") + ".jpg");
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
                // The error path also hides the progress bar, so it never spins forever after a
                // failed request.
                pgLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // A new RequestQueue is created for this single request.
        Volley.newRequestQueue(this).add(request);
    }

    private void setupRecycler() {
        // The adapter receives this same list instance, and the Lanjut handler reads its
        // selectedPosition.
        rvAdapter = new RecyclerAdapterDokterPopup(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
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
