/*
 * Second step of a patient registration flow. It shows patient details read from static fields of
 * DataPendaftaran and collects the payment type, visit date, referral number and control-letter
 * number. For the "JKN" payment type, the check button sends two GET lookups through one shared
 * Volley queue, which fill the referral date, name, card number and registration number views. The
 * continue button validates the visit date, the referral age (at most 90 days) and the lead time
 * (at least 3 days ahead). It then copies every collected value back into DataPendaftaran's static
 * fields and opens PopupPoliklinik.
 */
package com.pellemex.einfors;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pendaftaran2 extends AppCompatActivity {
    /**
     * Payment type that the rest of the screen branches on. It starts as "JKN" so the referral
     * widgets count as active until the spinner reports a selection, and the continue handler
     * reads it to decide whether a control-letter number is required.
     */
    private String jenisbayar="JKN";
    /**
     * Static and public, so it can be reached without an instance of this activity. Its text is
     * the code sent in both lookups and is stored as the referral number on continue.
     */
    public static EditText edtNoRujukan;
    TextView tvNorujukan,txttglrujukan,txtnokartubpjs,txtnamapasien,txtnoregistrasi;
    AppCompatImageButton btntgl;
    Button btnLanjut, btnBatal,btncek,btnscan;
    CardView cardinforujukan;
    Spinner spnjenisbayar;
    EditText edtNoSuratKontrol;
    DatePickerDialog picker;
    EditText edttglKunjung;
    /**
     * Visit date entered as dd-MM-yyyy and rewritten here as yyyy-MM-dd before it is checked and
     * stored.
     */
    String tgl_kunjungan;
    /**
     * Created on the first check click and reused afterwards, so both lookups and any later clicks
     * share one queue.
     */
    private RequestQueue requestQueue;
    /**
     * One static dialog shared across instances; the show and remove helpers below are the only
     * code that assigns or clears it.
     */
    private static ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendaftaran2);

        //setup action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        getSupportActionBar().isHideOnContentScrollEnabled();

        TextView tvNoRm = (TextView)findViewById(R.id.tvno_rm);
        TextView tvNmPasien = (TextView)findViewById(R.id.tvnm_pasien);
        TextView tvJKelamin = (TextView)findViewById(R.id.tvj_kelamin);
        TextView tvTglLahir = (TextView)findViewById(R.id.tvtgl_lahir);
        tvNorujukan = (TextView)findViewById(R.id.tvnorujukan);
        edtNoRujukan= (EditText)findViewById(R.id.edtNoRujukan);
        cardinforujukan=(CardView)findViewById(R.id.cardinforujukan);

        // Header values are copied once, when the screen is created; later changes to the
        // DataPendaftaran fields do not refresh these views.
        tvNoRm.setText(DataPendaftaran.no_mr);
        tvNmPasien.setText(DataPendaftaran.nm_pasien);
        tvJKelamin.setText(DataPendaftaran.j_kelamin);
        tvTglLahir.setText(DataPendaftaran.tgl_lahir);
        txttglrujukan=(TextView)findViewById(R.id.txttglrujukan);
        txtnokartubpjs=(TextView)findViewById(R.id.txtnokartubpjs);
        txtnamapasien=(TextView)findViewById(R.id.txtnamapasien);
        txtnoregistrasi=(TextView)findViewById(R.id.txtnoregistrasi);
        spnjenisbayar=(Spinner)findViewById(R.id.spnjenisbayar);
        edttglKunjung=(EditText)findViewById(R.id.edtTglKunjung);
        edtNoSuratKontrol=(EditText)findViewById(R.id.edtNoSuratKontrol);
        btnscan=(Button)findViewById(R.id.btnscan);
        btnscan.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // Starts the scanner with startActivity, not for a result, so nothing here waits
                // for or reads what it returns.
                Intent launchNewIntent = new Intent(Pendaftaran2.this,ScanActivity.class);
                startActivity(launchNewIntent);
            }
        });
        btncek=(Button)findViewById(R.id.btncek);
        spnjenisbayar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the exact label "JKN" shows the referral widgets; any other label hides
                // them. Hidden views keep their text, so a referral found earlier is still copied
                // on continue and still goes through the 90-day check.
                jenisbayar=spnjenisbayar.getSelectedItem().toString();
                if (jenisbayar.equals("JKN")){
                    tvNorujukan.setVisibility(View.VISIBLE);
                    edtNoRujukan.setVisibility(View.VISIBLE);
                    btncek.setVisibility(View.VISIBLE);
                    btnscan.setVisibility(View.VISIBLE);
                    cardinforujukan.setVisibility(View.VISIBLE);
                }else{
                    tvNorujukan.setVisibility(View.GONE);
                    edtNoRujukan.setVisibility(View.GONE);
                    btncek.setVisibility(View.GONE);
                    cardinforujukan.setVisibility(View.GONE);
                    btnscan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btntgl=(AppCompatImageButton)findViewById(R.id.btntgl);
        btntgl.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // The picker opens on today's date; the chosen date only changes the text field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
// date picker dialog
                picker = new DatePickerDialog(Pendaftaran2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                               String txtTanggal="";
                               String txtBulan="";
                                // Day and month are zero-padded so the field always reads
                                // dd-MM-yyyy. For example, dayOfMonth 5 with monthOfYear 0 gives
                                // "05-01-" followed by the year.
                                if(dayOfMonth<10){
                                    txtTanggal="0"+String.valueOf(dayOfMonth);
                                }else{
                                    txtTanggal=String.valueOf(dayOfMonth);
                                }
                                // DatePicker months are 0-based, so 1 is added before padding;
                                // index 11 becomes "12".
                                if(monthOfYear + 1<10){
                                    txtBulan="0"+String.valueOf(monthOfYear + 1);
                                }else{
                                    txtBulan=String.valueOf(monthOfYear + 1);
                                }

                                // format dd-MM-yyyy, dipecah dengan "-" saat tombol lanjut ditekan
                                edttglKunjung.setText(txtTanggal + "-"
                                        + txtBulan + "-" + String.valueOf(year));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        btncek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the four result views first means that a failed or partial lookup shows
                // blanks rather than values from the previous referral.
                cardinforujukan.setVisibility(View.VISIBLE);
                // a new lookup drops what an earlier one found
                txttglrujukan.setText("");
                txtnamapasien.setText("");
                txtnokartubpjs.setText("");
                txtnoregistrasi.setText("");
                // The code is URL-encoded so characters such as spaces or '&' stay inside the kode
                // parameter.
                String urlbpjs="http://registration.clinic.example:8383/service_mobile/cek_rujukan.php?kode="+Uri.encode(edtNoRujukan.getText().toString());
                StringRequest strReq = new StringRequest(Request.Method.GET,
                        urlbpjs, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Only the response length is logged, not its content.
                        Log.d("Data JSON : ", ">>"+response.length());


                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            // Getting JSON Array node
                            JSONArray feedArray = jsonObj.getJSONArray("data");

                            // Only the first element of "data" is used. A missing "data" key, an
                            // empty array or a missing field throws JSONException, which ends in
                            // the "not found" toast. Fields set before the failing one stay
                            // filled.
                            JSONObject dataPasien = feedArray.getJSONObject(0);
                            txttglrujukan.setText(dataPasien.getString("tglkunjungan"));
                            txtnamapasien.setText(dataPasien.getString("namapasien"));
                            txtnokartubpjs.setText(dataPasien.getString("nokartu"));

                        }catch (JSONException e) {
                            e.printStackTrace();
                            removeSimpleProgressDialog();
                            Toast.makeText(getApplicationContext(),
                                    "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }



                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeSimpleProgressDialog();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

                // Both requests are queued back to back and may complete in either order. This is
                // harmless because each one writes only its own views.
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(Pendaftaran2.this);
                requestQueue.add(strReq);

                /*
                    Cek no surat kontrol
                 */
                String urlbpjs2="http://registration.clinic.example:8383/service_mobile/cek_surat_kontrol.php?kode="+Uri.encode(edtNoRujukan.getText().toString());
                StringRequest strReq2 = new StringRequest(Request.Method.GET,
                        urlbpjs2, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Data JSON : ", ">>"+response.length());


                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            // Getting JSON Array node
                            JSONArray feedArray = jsonObj.getJSONArray("data");

                            JSONObject dataPasien = feedArray.getJSONObject(0);
                            txtnoregistrasi.setText(dataPasien.getString("noregistrasi"));


                        }catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Data tidak ditemukan ...", Toast.LENGTH_LONG).show();
                        }



                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                });

                // Unlike the first lookup, these handlers do not touch the progress dialog.
                requestQueue.add(strReq2);

            }
        });
        btnLanjut = (Button)findViewById(R.id.btnLanjut);
        btnLanjut.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {

                // The checks run in order, and any failure returns before DataPendaftaran is
                // written or the next screen opens.
                if (edttglKunjung.getText().toString().length() == 0) {
                    edttglKunjung
                            .setError("Tanggal kunjungan tidak boleh kosong!");
                    return;
                }
                // This only checks that there are three dash-separated parts; non-numeric parts
                // pass here and fail later when parsed. Because of this check, the split further
                // down always has indices 0–2.
                if (edttglKunjung.getText().toString().split("-").length != 3) {
                    edttglKunjung.setError("Tanggal kunjungan harus berformat dd-mm-yyyy!");
                    return;
                }
                // For JKN, a control-letter number is required only when the registration lookup
                // left txtnoregistrasi empty.
                if (jenisbayar.equals("JKN")) {
                    if (txtnoregistrasi.getText().toString().equals("")) {
                        if (edtNoSuratKontrol.getText().toString().length() == 0) {
                            edtNoSuratKontrol
                                    .setError("No. surat kontrol tidak boleh kosong!");
                            return;
                        }
                    }
                }

                /*
                Cek masa berlaku rujukan maksimal 90 hari
                 */
                String dtrujuk,dkunjungan;
                // The referral date comes from the server as yyyy-MM-dd, while the visit date is
                // dd-MM-yyyy, hence the two formatters. The check runs whenever a referral date is
                // shown, whatever the payment type.
                dtrujuk=txttglrujukan.getText().toString();
                dkunjungan=edttglKunjung.getText().toString();
              if(!dtrujuk.equals("")) {
                  DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                  DateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy");
                  Date d1 = null;
                  Date d2 = null;
                  try {
                      d1 = formatter.parse(dtrujuk);
                      d2 = formatter2.parse(dkunjungan);
                      Calendar c1 = Calendar.getInstance();
                      c1.setTime(d1);
                      Calendar c2 = Calendar.getInstance();
                      c2.setTime(d2);
                      // Both dates are parsed at midnight, so the count is whole days. A visit 91
                      // days after the referral gives 91 and is blocked, while 90 is allowed. If
                      // either date fails to parse, the empty catch skips this check entirely.
                      long hari = daysBetween(c1, c2);
                      if (hari > 90) {
                          new AlertDialog.Builder(Pendaftaran2.this)
                                  .setTitle("INFORMASI ")
                                  .setIcon(R.drawable.logoicon)
                                  .setMessage("Surat rujukan expire, masa berlaku rujukan hanya 90 hari")
                                  .setPositiveButton("Tutup",new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  }).setCancelable(false).show();

                          return;
                      }
                  } catch (ParseException e) {

                  }
              }
                tgl_kunjungan=edttglKunjung.getText().toString();
                // The parts are reordered into yyyy-MM-dd. For example, "05-01-" plus a year
                // becomes that year followed by "-01-05".
                String[] huruf2 = tgl_kunjungan.split("-");
                String tanggal =huruf2[0];
                String bulan     =huruf2[1];
                String tahun = huruf2[2];
                tgl_kunjungan=tahun+"-"+bulan+"-"+tanggal;
                /*
                 *cek tanggal kedatangan minimal 3 hari dari hari ini
                 */
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // Formatting today and parsing it back drops the time of day, so the count starts
                // at midnight like the visit date.
                String currentDate = formatter.format(date);
               Date dt1 = null;
               Date dt2 = null;
                try {
                   dt1 = formatter.parse(currentDate);
                   dt2 = formatter.parse(tgl_kunjungan);
                    Calendar c1 = Calendar.getInstance();
                   c1.setTime(dt1);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(dt2);
                    // The visit must be at least 3 days ahead. Today plus 2 gives 2 and is
                    // rejected, and today plus 3 is accepted. A past visit date makes daysBetween
                    // return 0, so it is rejected too.
                    long hari = daysBetween(c1, c2);
                    if ( hari < 3 ) {
                        new AlertDialog.Builder(Pendaftaran2.this)
                                .setTitle("INFORMASI ")
                                .setIcon(R.drawable.logoicon)
                                .setMessage("Pendaftaran melalui android 3 hari sebelum tanggal berobat")
                                .setPositiveButton("Tutup",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).show();

                        return;
                    }
                } catch (ParseException e) {
                    // Reached when the reordered date cannot be parsed, for example when a part is
                    // not numeric.
                    edttglKunjung.setError("Tanggal kunjungan harus berformat dd-mm-yyyy!");
                    return;
                }
                // Results are handed on through static fields rather than Intent extras. This
                // activity stays on the back stack beneath PopupPoliklinik.
                DataPendaftaran.jenisbayar = jenisbayar;
                DataPendaftaran.tglkunjungan = tgl_kunjungan;
                DataPendaftaran.norujukan = edtNoRujukan.getText().toString();
                DataPendaftaran.tglrujukan = txttglrujukan.getText().toString();
                DataPendaftaran.nokartubpjs = txtnokartubpjs.getText().toString();
                DataPendaftaran.noregistrasi = txtnoregistrasi.getText().toString();
                DataPendaftaran.nosuratkontrol = edtNoSuratKontrol.getText().toString();
                Intent launchNewIntent = new Intent(Pendaftaran2.this,PopupPoliklinik.class);
                startActivity(launchNewIntent);
            }
        });

        btnBatal = (Button)findViewById(R.id.btnBatal);
        btnBatal.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // Cancel behaves exactly like the system back action.
                Pendaftaran2.this.onBackPressed(); }
        });
    }
    /**
     * Counts days by advancing a clone of the start one day at a time until it is no longer before
     * the end, so the caller's calendar is left untouched. Start at midnight on day 1 and end at
     * midnight on day 4 gives 3. An end at or before the start gives 0. The loop runs once per
     * day, and a later time of day on the end date adds one more step.
     */
    private static long daysBetween(Calendar startDate, Calendar endDate) {
        Calendar date = (Calendar) startDate.clone();
        long daysBetween = 0;
        while (date.before(endDate)) {
            date.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }
        return daysBetween;
    }
    /**
     * Dismisses and clears the dialog only while it is showing; a created but hidden dialog keeps
     * its reference. Any exception is printed and swallowed, so callers never see a failure.
     */
    private void removeSimpleProgressDialog() {
        try {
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
     * Creates the dialog only when none exists, and ProgressDialog.show already displays it. Later
     * calls reuse the existing dialog, ignoring the new title, message and cancelable flag, and
     * only re-show it if it is hidden. Exceptions are printed and swallowed.
     */
    private void showSimpleProgressDialog(Context context, String title,String msg,boolean isCancelable) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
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
