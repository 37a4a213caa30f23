/*
 * Lists the class options of a package, showing each class name with its package price in Rupiah.
 * The rows are read-only, with no click handling. A Rupiah formatter is built on each bind from
 * the default currency format, with Rp as the symbol, a comma for decimals and a dot for grouping.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class RecyclerAdapterPaketDetail extends RecyclerView.Adapter<RecyclerAdapterPaketDetail.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelPaketDetail> dataModelArrayListDetail;

    public RecyclerAdapterPaketDetail(Context context, ArrayList<DataModelPaketDetail> dataModelArrayListDetail) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayListDetail = dataModelArrayListDetail;


    }

    @Override
    public RecyclerAdapterPaketDetail.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.paketitemdetail, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterPaketDetail.ViewHolderInfo holder, final int position) {

        // A new formatter is built for each row. For example, a nominal of 2500000 is grouped as
        // 2.500.000 after "Rp".
        DecimalFormat formatRupiah = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatter = new DecimalFormatSymbols();
        formatter.setCurrencySymbol("Rp");
        formatter.setMonetaryDecimalSeparator(',');
        formatter.setMonetaryGroupingSeparator('.');
        formatRupiah.setDecimalFormatSymbols(formatter);

        holder.nm_kelas.setText(dataModelArrayListDetail.get(position).getNm_kelas());
        // The prefix "Biaya Paket" comes before the formatted amount, and the nominal is converted
        // to a Long before formatting.
        holder.nominal.setText("Biaya Paket " + formatRupiah.format(Long.valueOf(dataModelArrayListDetail.get(position).getNominal())));
    }

    @Override
    public int getItemCount() {

        // The row count is the current size of the detail list passed in, so an empty list shows
        // nothing.
        return dataModelArrayListDetail.size();

    }

    /**
     * Holds the class name and price TextViews, found once when the row is inflated.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView nm_kelas;
        TextView nominal;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            nm_kelas = itemView.findViewById(R.id.txt_nm_kelas);
            nominal = itemView.findViewById(R.id.txt_nominal);

        }

    }
}
