/*
 * Activity screen that downloads a list of packages as JSON and shows them in a RecyclerView.
 * onCreate prepares the action bar and the list, then checks connectivity. When a network is
 * connected, fetchingJSON queues one Volley GET. When none is connected, an alert that only its
 * button can dismiss sends the user back. On a reply whose "status" equals "true", each "data"
 * entry becomes a DataModelPaket with kd_paket, nm_paket and ket. The filled dataModelArrayList
 * field is then passed by setupRecycler to a new RecyclerAdapterPaket. Failed requests and
 * unparsable replies only produce a toast.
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

public class PaketRanap extends AppCompatActivity {
    /**
     * The only address this screen requests; the reply must be a JSON object with "status" and
     * "data" keys.
     */
    private String URLstring = "http://hospital-info.example/api/paket.php";
    /**
     * Assigned only inside onResponse when status is "true"; until then it is null, and
     * setupRecycler is not called.
     */
    ArrayList<DataModelPaket> dataModelArrayList;
    private RecyclerView recyclerView;
    private ProgressBar pgLoading;
    private static ProgressDialog mProgressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_ranap);
        getSupportActionBar() .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar() .setTitle(R.string.judulapp);
        getSupportActionBar() .setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        getSupportActionBar().isHideOnContentScrollEnabled();
        pgLoading = (ProgressBar) findViewById(R.id.pgLoading);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);


        // The connection check gates the whole fetch; on the offline branch the progress bar keeps
        // its layout visibility.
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
            // With cancelable off, neither the back key nor an outside tap dismisses the alert;
            // only "Tutup" does, by calling onBackPressed.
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

                            // Done first inside the try, so the progress bar is gone even if the
                            // JSON below fails to parse.
                            pgLoading.setVisibility(View.GONE);
                            JSONObject obj = new JSONObject(response);

                            // A missing status reads as "", so that reply, like any other status
                            // text, silently shows nothing.
                            String status = obj.optString("status");
                            if (status.equals("true")) {
                                dataModelArrayList = new ArrayList<>();

                                // A missing or non-array "data" throws JSONException and ends in
                                // the toast below.
                                JSONArray dataArray  = obj.getJSONArray("data");

                                // Entries keep their server order; for example, two entries give a
                                // two-item list and an empty array gives an empty list.
                                for (int i = 0; i<dataArray.length(); i++){

                                    DataModelPaket dataModel = new DataModelPaket();
                                    JSONObject dataobj = dataArray.getJSONObject(i);

                                    // Every entry needs all three string keys; one missing key
                                    // aborts the loop, and no adapter is attached for this reply.
                                    dataModel.setKd_paket(dataobj.getString("kd_paket"));
                                    dataModel.setNm_paket(dataobj.getString("nm_paket"));
                                    dataModel.setKet(dataobj.getString("ket"));

                                    dataModelArrayList.add(dataModel);

                                }
                                // Each successful reply builds a fresh adapter instead of updating
                                // an existing one.
                                setupRecycler();

                            }
                        } catch (JSONException e) {
                            // Logged and a message is shown; the screen stays without an adapter.
                            e.printStackTrace();
                            Toast.makeText(PaketRanap.this.getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pgLoading.setVisibility(View.GONE);
                        // Shows whatever message Volley attached to the failure.
                        Toast.makeText(PaketRanap.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A new Volley queue is created and started for each fetch.
        requestQueue.add(stringRequest);
    }

    private RecyclerAdapterPaket rvAdapter;
    private void setupRecycler()
    {
        rvAdapter = new RecyclerAdapterPaket(this, dataModelArrayList);
        recyclerView.setAdapter(rvAdapter);
        // Vertical, not reversed: items appear top to bottom in list order.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    //chek whether internet is enabled
    public boolean checkInternet(){
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, and true only when that network reports
        // it is connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
