/*
 * Fetches a list from a fixed service endpoint with Volley and shows it in a vertical RecyclerView
 * through RecyclerAdapterDokter. onCreate first checks for a connected active network; without
 * one, a non-cancelable alert with a single button goes back instead of loading. On a response,
 * fetchingJSON parses the JSON on the main thread, builds one DataModelDokter per element of
 * "data", then calls setupRecycler, the only place the adapter is created. The progress bar is
 * hidden whether the request succeeds or fails.
 */
package com.pellemex.einfors;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class Dokter extends AppCompatActivity {
    private String URLstring = "http://e-claimv2.hospital.example:8383/service_mobile/dokterpg.php";
    /**
     * Null until a response with status "true" is parsed, and replaced by a new list each time, so
     * setupRecycler must run only after the loop completes.
     */
    ArrayList<DataModelDokter> dataModelArrayList;
    private RecyclerView recyclerView;
    private RecyclerAdapterDokter rvAdapter;
    private static ProgressDialog mProgressDialog;
    private ProgressBar pgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dokter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

        getSupportActionBar().isHideOnContentScrollEnabled();
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        // Connectivity is checked once; if the network comes back later the screen does not
        // reload.
        if (checkInternet()) {
            fetchingJSON();

        } else {
            new AlertDialog.Builder(this)
                    .setTitle("KESALAHAN KONEKSI INTERNET ")
                    .setMessage("Silakan periksa koneksi internet anda dan coba lagi")
                    .setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog cannot be cancelled, so this button is the only way out
                            // of a screen that cannot load.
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
                    // Hidden before parsing, so the spinner also goes away when parsing throws.
                    pgLoading.setVisibility(View.GONE);
                    //Parsing JSON
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns a non-null default when the key is missing, so the equals
                    // call cannot throw; only the exact text "true" builds the list, and any other
                    // status shows nothing and no message.
                    String status = jsonObject.optString("status");
                    if (status.equals("true")) {
                        dataModelArrayList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelDokter dataModelDokter = new DataModelDokter();
                            JSONObject json = jsonArray.getJSONObject(i);
                            // getString throws JSONException on any missing key, which ends the
                            // loop, skips setupRecycler and shows the toast, so rows parsed before
                            // the bad element are not displayed.
                            dataModelDokter.setNm_dokter(json.getString("doktername"));
                            dataModelDokter.setKd_dokter(json.getString("dokterid"));
                            // Two server fields joined by one space, e.g. spesialname "A" and
                            // poliklinikname "B" give "A B".
                            dataModelDokter.setNm_spesialis(json.getString("spesialname") + " " + json.getString("poliklinikname"));
                            // The photo URL is built from dokterid rather than read from the
                            // response, e.g. id "D1" becomes ".../photo/D1.jpg", so a photo
                            // appears only if a file with that exact name exists there.
                            dataModelDokter.setGambar("http://e-claimv2.hospital.example:8383/service_mobile/photo/" + json.getString("dokterid") + ".jpg");
                            dataModelArrayList.add(dataModelDokter);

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
                // Shows Volley's error message in a short toast; the list stays empty and there is
                // no retry.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // A new request queue is created for this single request on every call.
        Volley.newRequestQueue(this).add(request);
    }

    private void setupRecycler() {
        rvAdapter = new RecyclerAdapterDokter(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    public boolean checkInternet() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must
        // precede isConnected.
        return networkInfo != null && networkInfo.isConnected();

    }

}
