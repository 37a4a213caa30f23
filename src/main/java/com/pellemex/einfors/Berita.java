/*
 * Downloads a JSON list from a fixed endpoint with Volley and shows it as a vertical RecyclerView
 * list through RecyclerBerita. onCreate checks connectivity first and calls fetchingJSON only when
 * a network is connected; otherwise a non-cancelable alert offers one button that goes back.
 * fetchingJSON parses the response on the main thread and fills dataModelArrayList with one
 * DataModelBerita per array element. It then calls setupRecycler, so the adapter is built only
 * after the list exists. The progress bar is hidden both on a response and on a network error.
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

public class Berita extends AppCompatActivity {
    private String URLstring = "http://hospital.example/app/berita.php?mode=info";
    /**
     * Replaced by a new list on each parse whose status is "true" and null before that, so
     * setupRecycler must only run after the loop has filled it.
     */
    ArrayList<DataModelBerita> dataModelArrayList;
    private RecyclerView recyclerView;
    private RecyclerBerita rvAdapter;
    private static ProgressDialog mProgressDialog;
    private ProgressBar pgloading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

        getSupportActionBar().isHideOnContentScrollEnabled();
        pgloading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerberita);

        // The check looks at the active network once; there is no retry if the connection comes
        // back later.
        if (checkInternet()) {
            fetchingJSON();

        } else {
            new AlertDialog.Builder(this)
                    .setTitle("KESALAHAN KONEKSI INTERNET ")
                    .setMessage("Silakan periksa koneksi internet anda dan coba lagi")
                    .setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Leaving the screen is the only way out, since the dialog cannot be
                            // cancelled and nothing loads without a connection.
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
                    // Hidden before parsing starts, so the spinner also disappears when parsing
                    // throws.
                    pgloading.setVisibility(View.GONE);
                    //Parsing JSON
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns a non-null default when "status" is absent, so the equals
                    // call cannot throw; only the exact text "true" builds the list.
                    String status = jsonObject.optString("status");
                    if (status.equals("true")) {
                        dataModelArrayList = new ArrayList<>();
                        // getJSONArray and the getString calls below throw JSONException on a
                        // missing key, which aborts the loop, skips setupRecycler and shows the
                        // toast instead.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelBerita dataModelBerita=new DataModelBerita();
                            JSONObject json = jsonArray.getJSONObject(i);
                            dataModelBerita.setJudul(json.getString("judul"));
                            dataModelBerita.setIsi(json.getString("isi"));
                            // Two fields joined by one space, e.g. tanggal "x" and jam "y" give "x
                            // y".
                            dataModelBerita.setWaktu(json.getString("tanggal") + " " + json.getString("jam"));
                            // The server sends only a file name in gambar; it is appended to the
                            // fixed image folder to form the full URL that is loaded later.
                            dataModelBerita.setGambar("http://hospital.example/assets_web/img/images_berita/"+json.getString("gambar"));
                            dataModelArrayList.add(dataModelBerita);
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
                pgloading.setVisibility(View.GONE);
                // Shows Volley's error message briefly; the list stays empty and no retry is made.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // A fresh request queue is created on each call.
        Volley.newRequestQueue(this).add(request);
    }

    private void setupRecycler() {
        rvAdapter = new RecyclerBerita(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }


    public boolean checkInternet() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return networkInfo != null && networkInfo.isConnected();

    }

}
