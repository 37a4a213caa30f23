/*
 * Lists a doctor's schedule entries from DataModelDokterJadwal, with one dokteritemjadwal row per
 * entry showing the day, the time range and the clinic name. No click listener is attached to
 * these rows. RecyclerView creates holders, binds each one by position and sizes the list with
 * getItemCount.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapterDokterJadwal extends RecyclerView.Adapter<RecyclerAdapterDokterJadwal.ViewHolderInfo>{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelDokterJadwal> dataModelArrayList;


    /**
     * The list is held by reference, so entries the caller adds later appear only after a notify
     * call.
     */
    public RecyclerAdapterDokterJadwal(Context ctx, ArrayList<DataModelDokterJadwal> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapterDokterJadwal.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dokteritemjadwal, parent, false);
        RecyclerAdapterDokterJadwal.ViewHolderInfo holder = new RecyclerAdapterDokterJadwal.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterDokterJadwal.ViewHolderInfo holder, final int position) {
        holder.hari.setText(dataModelArrayList.get(position).getHari());
        // The range is built as start + " - " + end, so 08:00 and 12:00 give "08:00 - 12:00". A
        // null getter prints as "null" through string concatenation.
        holder.waktu.setText(dataModelArrayList.get(position).getJam_mulai() + " - " + dataModelArrayList.get(position).getJam_selesai());
        holder.nm_poliklinik.setText(dataModelArrayList.get(position).getNm_poliklinik());

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the three text views of one schedule row.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView hari, waktu, nm_poliklinik;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            hari = (TextView) itemView.findViewById(R.id.txt_hari);
            waktu = (TextView) itemView.findViewById(R.id.txt_waktu);
            // The clinic name is shown in the txt_keterangan view.
            nm_poliklinik = (TextView) itemView.findViewById(R.id.txt_keterangan);



        }
    }
}
