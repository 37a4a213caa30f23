/*
 * Scans one barcode with the camera and writes its text straight into the static
 * Pendaftaran2.edtNoRujukan field, then closes. decodeSingle arms the callback for a single
 * successful read. The camera is started in onResume and stopped in onPause, following the
 * activity lifecycle. So Pendaftaran2 must have set that field before this screen opens.
 */
package com.pellemex.einfors;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scans the referral's barcode with the camera, writes its text into Pendaftaran2's referral
 * field and closes.
 */
public class ScanActivity extends AppCompatActivity {
    private DecoratedBarcodeView barcodeView;

    /**
     * Runs once, for the first decoded code. Setting the text on the shared static view is the
     * only way the result leaves this screen.
     */
    BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Pendaftaran2.edtNoRujukan.setText(result.getText());
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

        // Camera permission is requested when missing, under request code 0. No permission-result
        // callback is defined in this class, and decoding is armed either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // Decoding is only armed here; the camera itself starts when onResume calls resume.
        barcodeView.decodeSingle(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and is restarted on the
        // next onResume.
        barcodeView.pause();
    }
}
