/*
 * Lists MCU items with their name and a price formatted as Rupiah. Tapping a row opens McuDetail
 * and passes the name, the raw nominal and ket as Intent extras. The price formatter is rebuilt on
 * every bind, and the click handler reads the row's current adapter position before looking up the
 * entry.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapterMcu extends RecyclerView.Adapter<RecyclerAdapterMcu.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelMcu> dataModelArrayList;

    public RecyclerAdapterMcu(Context context, ArrayList<DataModelMcu> dataModelArrayList) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterMcu.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.mcuitem, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterMcu.ViewHolderInfo holder, final int position) {


        // Starts from the default locale's currency format and then replaces the symbols: the
        // symbol becomes Rp, the decimal separator a comma and the grouping separator a dot. For
        // example, 150000 is grouped as 150.000, with "Rp" in the symbol's place.
        DecimalFormat formatRupiah = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatter = new DecimalFormatSymbols();
        formatter.setCurrencySymbol("Rp");
        formatter.setMonetaryDecimalSeparator(',');
        formatter.setMonetaryGroupingSeparator('.');
        formatRupiah.setDecimalFormatSymbols(formatter);

        holder.nm_mcu.setText(dataModelArrayList.get(position).getNm_mcu());
        // The nominal is turned into a Long before formatting, and the label is prefixed with
        // "Biaya".
        holder.nominal.setText("Biaya " + formatRupiah.format(Long.valueOf(dataModelArrayList.get(position).getNominal())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is used because the row may have shifted since it
                // was bound.
                int position = holder.getAdapterPosition();

                Intent intent = new Intent(view.getContext(), McuDetail.class);
                intent.putExtra("nm_mcu", dataModelArrayList.get(position).getNm_mcu());
                // The unformatted nominal is sent, so McuDetail receives the raw value, not the
                // Rupiah text.
                intent.putExtra("nominal", dataModelArrayList.get(position).getNominal());
                intent.putExtra("ket", dataModelArrayList.get(position).getKet());
                view.getContext().startActivity(intent);


            }

    });
    }

    @Override
    public int getItemCount() {

        return dataModelArrayList.size();

    }

    /**
     * Caches the name and price TextViews, which are looked up once when the row is inflated.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView nm_mcu;
        TextView nominal;
        TextView ket;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            nm_mcu = itemView.findViewById(R.id.txt_nm_mcu);
            nominal = itemView.findViewById(R.id.txt_nominal);

        }

    }
}
