/*
 * Shows one item passed in through Intent extras: judul and waktu as text, isi rendered as HTML in
 * a WebView, and gambar loaded by Picasso from its URL. All four extras are read once in onCreate
 * and nothing is fetched here, so the caller must supply every extra; a missing one arrives as
 * null.
 */
package com.pellemex.einfors;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        TextView judul = (TextView) findViewById(R.id.judul);
        TextView waktu = (TextView) findViewById(R.id.waktu);
        WebView isi = (WebView) findViewById(R.id.isi);
        ImageView gambar = (ImageView) findViewById(R.id.gambar);


        Intent intent = getIntent();
        String e_isi = intent.getStringExtra("isi");
        String e_judul = intent.getStringExtra("judul");
        String e_waktu = intent.getStringExtra("waktu");
        String e_gambar = intent.getStringExtra("gambar");

        judul.setText(e_judul);
        waktu.setText(e_waktu);
        // With a null base URL, the isi markup is rendered as UTF-8 HTML with no base address to
        // resolve relative links against.
        isi.loadDataWithBaseURL(null, e_isi, "text/html", "utf-8", null);
        // Picasso loads the image asynchronously and places it when it arrives, so the text can
        // appear first.
        Picasso.get().load(e_gambar).into(gambar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

    }

}
