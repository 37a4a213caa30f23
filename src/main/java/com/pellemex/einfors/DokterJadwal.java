/*
 * Shows one doctor's header and fetches that doctor's schedule into a vertical list. onCreate
 * fills the name, specialty and photo straight from the launching intent, builds the request URL
 * from the kd_dokter extra, and starts the download only when a network is connected; otherwise a
 * blocking dialog sends the user back. fetchingJSON sends one GET through Volley, whose listeners
 * run on the main thread, parses the rows into dataModelArrayList, and hands that list to
 * setupRecycler, so the adapter is created only after a successful parse.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the doctor passed in the extras and lists that doctor's schedule.
 */
public class DokterJadwal extends AppCompatActivity {
    /**
     * Built once in onCreate from the doctor code; fetchingJSON reads it, so it must be set before
     * the request is made.
     */
    private String URLstring;
    ArrayList<DataModelDokterJadwal> dataModelArrayList;
    private RecyclerView recyclerView;
    private RecyclerAdapterDokterJadwal rvAdapter;
    private ProgressBar pgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dokter_jadwal);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

        getSupportActionBar().isHideOnContentScrollEnabled();
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        ImageView gambar = (ImageView) findViewById(R.id.img_gambar);
        TextView nm_dokter = (TextView) findViewById(R.id.txt_nm_dokter);
        TextView nm_spesialis = (TextView) findViewById(R.id.txt_nmspesialis);

        Intent intent = getIntent();
        nm_dokter.setText(intent.getStringExtra("nm_dokter"));
        nm_spesialis.setText(intent.getStringExtra("nm_spesialis"));
        // The loaderanim drawable shows until Picasso finishes loading the photo URL from the
        // gambar extra.
        Picasso.get().load(intent.getStringExtra("gambar")).placeholder(R.drawable.loaderanim).into(gambar);
        // Uri.encode escapes the doctor code for the query string, so a code such as "D 01" is
        // sent as "D%2001".
        URLstring = "http://e-claimv2.hospital.example:8383/service_mobile/jadwaldokter.php?kode=" + Uri.encode(intent.getStringExtra("kd_dokter"));

        if (checkInternet()) {
            fetchingJSON();

        } else {
            // The dialog cannot be dismissed by tapping outside or pressing Back, so its single
            // button is the only exit, and it leaves this screen through onBackPressed.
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
                    // Hidden before parsing so the spinner disappears even when the body is not
                    // valid JSON and the catch block runs.
                    pgLoading.setVisibility(View.GONE);
                    //Parsing JSON
                    JSONObject jsonObject = new JSONObject(response);
                    // optString yields an empty string when status is absent, so equals cannot
                    // throw; any value other than "true" leaves the list unbuilt and shows no
                    // message.
                    String status = jsonObject.optString("status");
                    if (status.equals("true")) {
                        dataModelArrayList = new ArrayList<>();
                        // getJSONArray and each getString below throw JSONException when a key is
                        // missing, which abandons the whole list and ends in the not-found toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelDokterJadwal dataModel = new DataModelDokterJadwal();
                            JSONObject json = jsonArray.getJSONObject(i);
                            dataModel.setHari(json.getString("hari"));
                            dataModel.setJam_mulai(json.getString("jam_mulai"));
                            dataModel.setJam_selesai(json.getString("jam_selesai"));
                            dataModel.setNm_poliklinik(json.getString("poliklinikname"));
                            dataModelArrayList.add(dataModel);
                        }

                        // Called once after every row has parsed, so a half-built list is never
                        // shown.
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
                // Network or HTTP failures land here; the spinner is hidden and Volley's error
                // message is shown briefly.
                pgLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        Volley.newRequestQueue(this).add(request);
    }

    private void setupRecycler() {
        rvAdapter = new RecyclerAdapterDokterJadwal(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    public boolean checkInternet() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();

    }

}
