/*
 * Activity screen that shows one item passed in through Intent extras and fetches nothing: the
 * "nm_mcu" name as plain text, the "nominal" amount formatted as currency, and the "ket"
 * description rendered from HTML.
 */
package com.pellemex.einfors;

import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class McuDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcu_detail);
        getSupportActionBar() .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar() .setTitle(R.string.judulapp);
        getSupportActionBar() .setSubtitle(R.string.subjudulapp);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.logoicon);
        TextView txtNmMcu = (TextView) findViewById(R.id.txt_nm_mcu);
        TextView txtKet = (TextView) findViewById(R.id.txt_ket);
        TextView txtNominal = (TextView) findViewById(R.id.txt_nominal);



        Intent intent = getIntent();

        String ket = intent.getStringExtra("ket");
        String nm_mcu = intent.getStringExtra("nm_mcu");
        String nominal = intent.getStringExtra("nominal");

        // The pattern comes from the default locale, but the symbols set below replace its
        // currency sign and separators, so 1500000 is shown with "." between thousand groups and
        // "Rp" as the sign.
        DecimalFormat formatRp = (DecimalFormat)DecimalFormat.getCurrencyInstance();

        DecimalFormatSymbols formatRpSymbols = new DecimalFormatSymbols();
        formatRpSymbols.setCurrencySymbol("Rp");
        formatRpSymbols.setMonetaryDecimalSeparator(',');
        formatRpSymbols.setMonetaryGroupingSeparator('.');

        formatRp.setDecimalFormatSymbols(formatRpSymbols);



        txtNmMcu.setText(nm_mcu);
        // The extra must be a whole-number string; Long.valueOf throws on a blank, a decimal or a
        // null extra.
        txtNominal.setText("Biaya "+formatRp.format(Long.valueOf(nominal)));
        // fromHtml turns markup in the description into styled text rather than showing the tags.
        txtKet.setText(Html.fromHtml(ket));

    }
}
