/*
 * Activity screen that lists items downloaded as JSON over HTTP. onCreate sets up the action bar
 * and the list view. If checkInternet reports a connection, it sends a Volley GET through
 * fetchingJSON; if not, it shows an alert that only its button can close. The response callback
 * hides the progress bar, parses the body and, only when "status" is the string "true", turns the
 * "data" array into DataModelMcu objects held in dataModelArrayList. setupRecycler reads that
 * field to attach a RecyclerAdapterMcu, so it must run after the list is filled.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mcu extends AppCompatActivity {
    /**
     * Fixed endpoint for the single GET; the body is read as a JSON object that holds a "status"
     * string and a "data" array.
     */
    private String URLstring = "http://hospital-info.example/api/mcu.php";
    /**
     * Stays null until a successful response arrives; each such response replaces it with a new
     * list, which setupRecycler hands to the adapter.
     */
    ArrayList<DataModelMcu> dataModelArrayList;
    private RecyclerView recyclerView;
    /**
     * This class only ever sets it to GONE, on both the success path and the error path; whether
     * it starts out visible depends on the layout.
     */
    private ProgressBar pgLoading;
    private static ProgressDialog mProgressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcu);
        getSupportActionBar() .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar() .setTitle(R.string.judulapp);
        getSupportActionBar() .setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        getSupportActionBar().isHideOnContentScrollEnabled();
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);


        // Without a connection no request is sent and pgLoading is never hidden; the alert is the
        // only way forward.
        if (checkInternet()){
            fetchingJSON();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("KESALAHAN KONEKSI INTERNET ")
                    .setMessage("Silakan periksa koneksi internet anda dan coba lagi")
                    .setPositiveButton("Tutup", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //Stop the activity
                            onBackPressed();
                        }
                    });
            // Back presses and taps outside cannot close the alert, so the button's onBackPressed
            // is the only exit.
            builder.setCancelable(false);
            builder.show();
        }
    }

    private void fetchingJSON(){
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        try {

                            // Hidden before parsing, so it disappears even when the body is not
                            // valid JSON.
                            pgLoading.setVisibility(View.GONE);
                            JSONObject obj = new JSONObject(response);

                            // optString gives an empty string for a missing key, so a missing
                            // status, or any value other than "true", leaves the list unset and
                            // shows no message.
                            String status = obj.optString("status");
                            if (status.equals("true")) {
                                dataModelArrayList = new ArrayList<>();

                                JSONArray dataArray  = obj.getJSONArray("data");

                                // Keeps the array order: a "data" array of three objects gives a
                                // three-item list, and an empty array gives an empty list and an
                                // adapter with no rows.
                                for (int i = 0; i<dataArray.length(); i++){

                                    DataModelMcu dataModel = new DataModelMcu();
                                    JSONObject dataobj = dataArray.getJSONObject(i);

                                    // getString throws when any of the three keys is missing,
                                    // which jumps to the catch before setupRecycler, so that
                                    // response shows no rows at all.
                                    dataModel.setNm_mcu(dataobj.getString("nm_mcu"));
                                    dataModel.setNominal(dataobj.getString("nominal"));
                                    dataModel.setKet(dataobj.getString("ket"));

                                    dataModelArrayList.add(dataModel);

                                }
                                setupRecycler();

                            }
                        } catch (JSONException e) {
                            // Parse failures are logged and a message is shown; no adapter is attached.
                            e.printStackTrace();
                            Toast.makeText(Mcu.this.getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pgLoading.setVisibility(View.GONE);
                        Toast.makeText(Mcu.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Volley.newRequestQueue builds and starts a new queue on every call, so each fetch gets
        // its own queue.
        requestQueue.add(stringRequest);
    }

    private RecyclerAdapterMcu rvAdapter;
    private void setupRecycler()
    {
        // The adapter gets the same list reference that onResponse filled.
        rvAdapter = new RecyclerAdapterMcu(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    //chek whether internet is enabled
    public boolean checkInternet(){
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
