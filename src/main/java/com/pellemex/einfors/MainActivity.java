/*
 * Builds the dashboard. It wires nine buttons to nine screens by pairing two arrays index by
 * index. If a network is connected, it then sends two GET requests: one reply fills a horizontal
 * doctor list and the other a vertical info list. Both fetch methods read the same JSON envelope,
 * a "status" value that must read "true" and a "data" array of objects. The two requests are
 * independent, so either list can fill, fail or stay empty without affecting the other. With no
 * connection, a dialog that cannot be dismissed offers only a button that leaves the screen.
 */
package com.pellemex.einfors;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard: one button per screen, the doctors and the latest info.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Queried here with no parameters; PopupDokter calls the same endpoint with a kode parameter.
     */
    private String URLdokter = "http://e-claimv2.hospital.example:8383/service_mobile/dokterpg.php";
    private String URLinfo = "http://hospital.example/app/berita.php?mode=info";
    /**
     * Both are looked up once in onCreate. An adapter is attached only when a reply with status
     * "true" arrives, so until then, and after any failure, the lists show nothing.
     */
    private RecyclerView recyclerDokter, recyclerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        recyclerDokter = (RecyclerView) findViewById(R.id.recyclerdokter);
        recyclerInfo = (RecyclerView) findViewById(R.id.recyclerinfo);

        // tombol and layar are matched by index, so button i opens screen i; for example, index 1
        // pairs btndokter with Dokter. Both arrays must keep the same length and order, because
        // the loop is bounded by tombol.length and a shorter layar would throw
        // ArrayIndexOutOfBoundsException.
        int[] tombol = {R.id.btnberita, R.id.btndokter, R.id.btnmcu, R.id.btnpaket, R.id.btnkamar,
                R.id.btnfasilitas, R.id.btninfomutu, R.id.btnvideo, R.id.btnpendaftaran};
        final Class<?>[] layar = {Berita.class, Dokter.class, Mcu.class, PaketRanap.class, Kamar.class,
                Fasilitas.class, InfoMutu.class, Video.class, Pendaftaran.class};
        for (int i = 0; i < tombol.length; i++) {
            // Copying into a final local gives each listener its own target class, since the
            // anonymous listener cannot capture the changing loop variable i.
            final Class<?> tujuan = layar[i];
            findViewById(tombol[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, tujuan));
                }
            });
        }

        // Connectivity is checked once, when the screen is created; nothing retries the fetches
        // later.
        if (checkInternet()) {
            fetchingDokter();
            fetchingInfo();
        } else {
            // Because setCancelable(false) is set, neither back nor a tap outside closes the
            // dialog; only its single button does, and that button calls onBackPressed to leave
            // the screen.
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

    /**
     * Fetches the doctor list and binds it to recyclerDokter when the reply arrives on Volley's
     * callback. A status other than "true" leaves the list empty with no message. A malformed
     * reply or a missing key shows a toast instead.
     */
    private void fetchingDokter() {
        StringRequest request = new StringRequest(Request.Method.GET, URLdokter, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" when status is absent, so a missing status is handled
                    // like a false one. A JSON boolean true is turned into the string "true" and
                    // passes.
                    if (jsonObject.optString("status").equals("true")) {
                        ArrayList<DataModelDokter> dataModelArrayList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelDokter dataModelDokter = new DataModelDokter();
                            JSONObject json = jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing, and that one
                            // bad row discards the whole list because the adapter is never set.
                            dataModelDokter.setNm_dokter(json.getString("doktername"));
                            dataModelDokter.setKd_dokter(json.getString("dokterid"));
                            // The subtitle joins the two names with a space; for example "Anak"
                            // and "Klinik Anak" give "Anak Klinik Anak".
                            dataModelDokter.setNm_spesialis(json.getString("spesialname") + " " + json.getString("poliklinikname"));
                            // The photo path is built from the doctor's id, so id "D01" points at
                            // a file named D01.jpg in the photo folder; the id is not encoded.
                            dataModelDokter.setGambar("http://e-claimv2.hospital.example:8383/service_mobile/photo/" + json.getString("dokterid") + ".jpg");
                            dataModelArrayList.add(dataModelDokter);
                        }
                        // A new adapter is created over a fresh list each time a reply is parsed.
                        recyclerDokter.setAdapter(new RecyclerAdapterDokterDashboard(MainActivity.this, dataModelArrayList));
                        recyclerDokter.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Each fetch creates its own RequestQueue; the doctor and info requests do not share one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Fetches the info list in the same way as fetchingDokter and binds it to recyclerInfo
     * vertically. The same rules apply: status must read "true", and any missing key drops the
     * whole list and shows a toast.
     */
    private void fetchingInfo() {
        StringRequest request = new StringRequest(Request.Method.GET, URLinfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("strrrrr", ">>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("true")) {
                        ArrayList<DataModelInfo> dataModelArrayList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DataModelInfo dataModelInfo = new DataModelInfo();
                            JSONObject json = jsonArray.getJSONObject(i);
                            dataModelInfo.setJudul(json.getString("judul"));
                            dataModelInfo.setIsi(json.getString("isi"));
                            // The shown time is the date and hour fields joined with one space,
                            // each as the server sends it.
                            dataModelInfo.setWaktu(json.getString("tanggal") + " " + json.getString("jam"));
                            // The gambar value is appended to the image folder as given, without
                            // encoding.
                            dataModelInfo.setGambar("http://hospital.example/assets_web/img/images_berita/" + json.getString("gambar"));
                            dataModelArrayList.add(dataModelInfo);
                        }
                        recyclerInfo.setAdapter(new RecyclerAdapter(MainActivity.this, dataModelArrayList));
                        recyclerInfo.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Returns true only when a default network exists and reports connected. A null from
     * getActiveNetworkInfo means no network and gives false. A true result does not show that the
     * servers themselves can be reached.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
