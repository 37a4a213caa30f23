/*
 * Activity screen that shows one package and its per-class costs. onCreate reads "kd_paket",
 * "nm_paket" and "ket" from the Intent, shows the name and description, and builds the request
 * address from the code. If a network is connected, fetchingJSON shows a progress dialog and
 * queues a Volley GET. A reply with status "true" becomes DataModelPaketDetail rows of "nm_kelas"
 * and "nominal" for a RecyclerAdapterPaketDetail. showSimpleProgressDialog and
 * removeSimpleProgressDialog share the mProgressDialog field; the response and error callbacks
 * each call remove.
 */
package com.pellemex.einfors;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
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

public class PaketRanapDetail extends AppCompatActivity {

    /**
     * Set in onCreate from the package code before fetchingJSON runs, because the request reads
     * it.
     */
    private String URLstring;
    private RecyclerView recyclerView;
    /**
     * Shared by the show and remove helpers; null means no dialog is held.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Filled only by a successful reply and then handed to the adapter by setupRecycler.
     */
    ArrayList<DataModelPaketDetail> dataModelArrayListDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_ranap_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

        getSupportActionBar().isHideOnContentScrollEnabled();

        Intent intent = getIntent();
        String kd_paket = intent.getStringExtra("kd_paket");
        String nm_paket = intent.getStringExtra("nm_paket");
        String ket = intent.getStringExtra("ket");
        // The code is joined as given, so "A1" yields "...paketdetail.php?kode=A1", and a missing
        // extra becomes the text "null" through string concatenation.
        URLstring = "http://hospital-info.example/api/paketdetail.php?kode="+kd_paket;

        TextView txt_nm_paket = (TextView) findViewById(R.id.textView1);
        TextView txt_ket = (TextView) findViewById(R.id.textView2);
        txt_nm_paket.setText(nm_paket);
        // The description is shown as plain text here; markup is not interpreted.
        txt_ket.setText(ket);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerdetail);
        recyclerView.setHasFixedSize(true);

        // Offline, no dialog is shown and no request is made; only the alert appears.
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
            // Without cancel, the alert's button is the only way to close it, and it leaves the
            // screen.
            builder.setCancelable(false);
            builder.show();
        }

    }

    private void fetchingJSON(){
        // The dialog goes up before the request is queued and comes down at the start of
        // onResponse, or in onErrorResponse.
        showSimpleProgressDialog(this, "Loading...","Mengambil data Paket", false);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("strrrrr", ">>" + response);
                        try {

                            // Removed before parsing, so the dialog closes even when the reply is
                            // not valid JSON.
                            removeSimpleProgressDialog();

                            JSONObject obj = new JSONObject(response);

                            // A missing status gives "" from optString, so only the exact text
                            // "true" fills the list; any other reply closes the dialog and shows
                            // nothing.
                            String status = obj.optString("status");
                            if (status.equals("true")) {
                                dataModelArrayListDetail = new ArrayList<>();

                                // A missing or non-array "data" throws and ends in the toast.
                                JSONArray dataArray  = obj.getJSONArray("data");

                                // Rows keep server order; for example, an array with three class
                                // entries gives three rows, and an empty array gives an empty
                                // list.
                                for (int i = 0; i<dataArray.length(); i++){

                                    DataModelPaketDetail dataModel = new DataModelPaketDetail();
                                    JSONObject dataobj = dataArray.getJSONObject(i);

                                    // Both keys are read with getString, so one missing key
                                    // abandons the whole reply before setupRecycler.
                                    dataModel.setNm_kelas(dataobj.getString("nm_kelas"));
                                    dataModel.setNominal(dataobj.getString("nominal"));

                                    dataModelArrayListDetail.add(dataModel);

                                }
                                setupRecycler();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(PaketRanapDetail.this.getApplicationContext(), "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is also closed on a failed request, so it never stays up
                        // after the callback.
                        removeSimpleProgressDialog();
                        Toast.makeText(PaketRanapDetail.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A new queue is built and started for each call to this method.
        requestQueue.add(stringRequest);
    }

    private RecyclerAdapterPaketDetail rvAdapter;
    private void setupRecycler()
    {
        rvAdapter = new RecyclerAdapterPaketDetail(this, dataModelArrayListDetail);
        recyclerView.setAdapter(rvAdapter);
        // Vertical and not reversed, so rows appear in the order parsed.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    //chek whether internet is enabled
    public boolean checkInternet(){
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // false when getActiveNetworkInfo returns null or the network is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Does nothing when there is no dialog or it is not showing. The field is cleared only
     * after a shown dialog is dismissed. Any exception from dismiss is logged and not thrown.
     */
    private void removeSimpleProgressDialog() {
        try {
            // A held dialog that is not showing stays in the field, so the next
            // showSimpleProgressDialog call shows that same instance again.
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is held in a field of this screen. An existing one is reused.
     */
    private void showSimpleProgressDialog(Context context, String title,
                                          String msg, boolean isCancelable) {
        try {
            // ProgressDialog.show creates and displays the dialog in one step; cancelability is
            // applied only at creation, so a later call's isCancelable does not change a reused
            // dialog.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                mProgressDialog.setCancelable(isCancelable);
            }
            // Covers a held dialog that was hidden without being removed from the field.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
