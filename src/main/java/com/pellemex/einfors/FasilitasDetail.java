/*
 * Shows one service in full from intent extras alone, with no network request of its own: the name
 * as title, the description as HTML and the image URL through Picasso.
 */
package com.pellemex.einfors;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class FasilitasDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fasilitas_detail);
        TextView judul = (TextView) findViewById(R.id.judul);
        WebView isi = (WebView) findViewById(R.id.isi);
        ImageView gambar = (ImageView) findViewById(R.id.gambar);


        Intent intent = getIntent();
        judul.setText(intent.getStringExtra("nm_service"));
        // A null base URL makes the WebView render deskripsi as an HTML page, so markup in the
        // description is laid out rather than shown as text.
        isi.loadDataWithBaseURL(null, intent.getStringExtra("deskripsi"), "text/html", "utf-8", null);
        Picasso.get().load(intent.getStringExtra("gambar")).into(gambar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.judulapp);
        getSupportActionBar().setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);

    }

}
