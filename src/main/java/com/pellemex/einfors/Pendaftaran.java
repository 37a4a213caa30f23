/*
 * Patient registration screen: the user enters a medical record number, a birth date (typed or
 * chosen from a date picker as dd-MM-yyyy) and a phone number. The check button validates these,
 * reorders the date to yyyy-MM-dd and sends a GET lookup whose JSON answer fills the patient name,
 * birth place and date, sex and phone views. The continue button accepts only when a lookup has
 * filled the name view. It then copies the values into static fields of DataPendaftaran and opens
 * Pendaftaran2. Editing the record number or birth date clears the filled views, so a new lookup
 * is needed before continuing.
 */
package com.pellemex.einfors;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pendaftaran extends AppCompatActivity {
    EditText edtNorm,edtTglLahir,edtNohp;
    TextView txtnm_pasien,txtttl,txtj_kelamin,txttelepon;
    Button btnperiksa,btnBatal,btnLanjut;
    AppCompatImageButton btntgl;
    DatePickerDialog picker;
    /**
     * Null whenever no progress dialog is held; showSimpleProgressDialog creates it and
     * removeSimpleProgressDialog dismisses and clears it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * tgl_lahir first holds the typed dd-MM-yyyy text and is then overwritten with the yyyy-MM-dd
     * form sent to the server or passed on.
     */
    private String no_mr,nm_pasien,telepon,j_kelamin,tgl_lahir,t_lahir;
    /**
     * Written by the check button just before fetchingJSON reads it, so it must be set before each
     * request.
     */
    private String URLstring;
    /**
     * Created on the first lookup and reused by every later one.
     */
    private RequestQueue requestQueue;
    Boolean datavalid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendaftaran);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        getSupportActionBar().isHideOnContentScrollEnabled();

        // ================ ID =================== //
        edtNorm =(EditText) findViewById(R.id.edtNorm);
        edtNohp =(EditText) findViewById(R.id.edtnohp);
        txtnm_pasien =(TextView) findViewById(R.id.txtnm_pasien);
        txtttl =(TextView) findViewById(R.id.txtttl);
        txtj_kelamin =(TextView) findViewById(R.id.txtj_kelamin);
        txttelepon =(TextView) findViewById(R.id.txt_telepon);
        edtTglLahir =(EditText) findViewById(R.id.edtTglLahir);
        btnBatal =(Button) findViewById(R.id.btnBatal);
        btnLanjut =(Button) findViewById(R.id.btnLanjut);
        btnperiksa =(Button) findViewById(R.id.btn_periksa);
        btntgl =(AppCompatImageButton) findViewById(R.id.btntgl);
        // the patient shown belongs to the record number and birth date checked; a change drops it
        TextWatcher dataDiubah = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                txtnm_pasien.setText("");
                txtttl.setText("");
                txtj_kelamin.setText("");
                txttelepon.setText("");
            }
        };
        edtNorm.addTextChangedListener(dataDiubah);
        edtTglLahir.addTextChangedListener(dataDiubah);
        btntgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // The picker opens on today's date; the listener only writes the chosen date into
                // edtTglLahir.
                picker = new DatePickerDialog(Pendaftaran.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so March arrives as 2 and
                                // becomes 3.
                                monthOfYear=monthOfYear+1;
                                // Day and month are zero-padded, so 5 March 1990 becomes
                                // "05-03-1990".
                                String hari = dayOfMonth < 10 ?"0"+dayOfMonth : String.valueOf(dayOfMonth);
                                String bulan = monthOfYear < 10 ? "0"+monthOfYear : String.valueOf(monthOfYear);
                                String tahun = String.valueOf(year);
                                // dd-MM-yyyy, the form split("-") below expects
                                edtTglLahir.setText(hari+"-"+bulan+"-"+tahun);
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pendaftaran.this.finish();
            }
        });
        btnLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check in this chain sets an error, so one click marks at
                // most one field.
                if(edtNorm.getText().toString().equals("")){
                    edtNorm.setError("No. Rekam Medik tidak boleh kosong!");
                }else if(edtTglLahir.getText().toString().equals("")){
                    edtTglLahir.setError("Tanggal Lahir tidak boleh kosong!");
                }else if(edtNohp.getText().toString().equals("")){
                    edtNohp.setError("No. HP tidak boleh kosong!");
                }else if(edtTglLahir.getText().toString().split("-").length != 3){
                    edtTglLahir.setError("Tanggal Lahir harus berformat dd-mm-yyyy!");
                }else{
                    // An empty name means no lookup has succeeded since the record number or date
                    // last changed, because the text watcher clears the name and only a parsed
                    // response fills it.
                    if(txtnm_pasien.getText().toString().equals("")){
                        AlertDialog.Builder alertdialogbuilder=new AlertDialog.Builder(Pendaftaran.this)
                                .setTitle("INFORMASI ")
                                .setIcon(R.drawable.logoicon)
                                .setMessage("Pasien dengan No. RM : "+edtNorm.getText().toString()+" dan lahir pada tanggal "+ edtTglLahir.getText().toString() +" tidak terdaftar")
                                .setPositiveButton("Tutup", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        // With cancelable off, only the Tutup button closes the dialog.
                        alertdialogbuilder.setCancelable(false);
                        alertdialogbuilder.show();
                    }else{
                        tgl_lahir = edtTglLahir.getText().toString();
                        // The date is reversed into yyyy-MM-dd, so "05-03-1990" becomes
                        // "1990-03-05". The length check above guarantees that indexes 0 to 2
                        // exist.
                        String strArray[] = tgl_lahir.split("-");
                        String tgl= strArray[0];
                        String bln= strArray[1];
                        String thn= strArray[2];
                        tgl_lahir=thn+"-"+bln+"-"+tgl;
                        // Pendaftaran2 receives the patient through these static fields rather
                        // than through the Intent, so they must be set before startActivity.
                        DataPendaftaran.no_mr=edtNorm.getText().toString();
                        DataPendaftaran.nm_pasien=txtnm_pasien.getText().toString();
                        DataPendaftaran.tgl_lahir=tgl_lahir;
                        DataPendaftaran.j_kelamin=txtj_kelamin.getText().toString();
                        DataPendaftaran.telepon=txttelepon.getText().toString();
                        Intent show = new Intent(Pendaftaran.this,Pendaftaran2.class);
                        startActivity(show);
                    }
                }
            }
        });
        btnperiksa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datavalid = true;

                // These checks run in the same order as the continue button's, so an incomplete
                // form never reaches the network.
                if (edtNorm.getText().toString().length() == 0) {
                    edtNorm.setError("No. Rekam Medik tidak boleh kosong!");
                } else if (edtTglLahir.getText().toString().equals("")) {
                    edtTglLahir.setError("Tanggal Lahir tidak boleh kosong!");
                } else if(edtNohp.getText().toString().equals("")){
                    edtNohp.setError("No. HP tidak boleh kosong!");
                }else if(edtTglLahir.getText().toString().split("-").length != 3){
                    edtTglLahir.setError("Tanggal Lahir harus berformat dd-mm-yyyy!");
                }else{
                    no_mr = edtNorm.getText().toString();
                    tgl_lahir = edtTglLahir.getText().toString();
                    String strArray[] = tgl_lahir.split("-");
                    String tgl= strArray[0];
                    String bln= strArray[1];
                    String thn= strArray[2];
                    tgl_lahir=thn+"-"+bln+"-"+tgl;
                    // Uri.encode escapes both values, so a record number containing spaces or &
                    // stays inside its own query parameter.
                    URLstring = "http://eclaim.hospital.example:8383/service_mobile/cek_pasien.php?kode="+Uri.encode(no_mr)+"&kode2="+Uri.encode(tgl_lahir);
                    fetchingJSON();
                }

            }
        });


    }

    private void fetchingJSON() {
        // The dialog is not cancelable, so it stays up until one of the two listeners below
        // removes it.
        showSimpleProgressDialog(Pendaftaran.this, "Loading...","Mengambil data pasien ...",false);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET,URLstring,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Data JSON : ", ">>" + response.length());
                        try {
                            // The dialog is removed before parsing and again in the catch. The
                            // null check in removeSimpleProgressDialog makes the second call do
                            // nothing.
                            removeSimpleProgressDialog();
                            // The reply must be an object with a "data" array; only its first
                            // element is used. Non-JSON text, a missing key or an empty array
                            // throws JSONException and leads to the not-found toast.
                            JSONObject obj = new JSONObject(response);
                            JSONArray jArray = obj.getJSONArray("data");
                            JSONObject json_data = jArray.getJSONObject(0);
                            txtnm_pasien.setText(json_data.getString("nm_pasien"));
                            // Birth place and date are shown joined, as "place, date".
                            txtttl.setText(json_data.getString("t_lahir")+", "+json_data.getString("tgl_lahir"));
                            txtj_kelamin.setText(json_data.getString("j_kelamin"));
                            txttelepon.setText(json_data.getString("telepon"));
                            txttelepon.setText(edtNohp.getText().toString());
                        }
                        catch (JSONException e) {
                            removeSimpleProgressDialog();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures arrive here instead of onResponse. The patient
                        // views keep whatever they held, which is empty if the fields changed
                        // since the last good lookup.
                        removeSimpleProgressDialog();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this );
        requestQueue.add(stringRequest);

    }
    /**
     * Returns true only when an active network exists and reports itself connected; a null
     * NetworkInfo counts as offline.
     */
    public boolean checkInternet(){
        ConnectivityManager conMgr =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Dismisses the held dialog and drops the reference so the next show creates a fresh one. Any
     * exception from the dismiss is printed and swallowed, so a response arriving after the screen
     * is gone does not crash the callback.
     */
    private void removeSimpleProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    // The reference is cleared only when the dialog was showing; a held but hidden
                    // dialog is kept and re-shown by showSimpleProgressDialog.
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
     * Creates a dialog only when none is held, so repeated lookups reuse one instance.
     * ProgressDialog.show displays a new dialog immediately, so the isShowing check below matters
     * only for a kept, hidden one.
     */
    private void showSimpleProgressDialog(Context context, String title,
                                          String msg, boolean isCancelable) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                // Applied only when the dialog is first created; a reused dialog keeps its earlier
                // setting.
                mProgressDialog.setCancelable(isCancelable);
            }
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
