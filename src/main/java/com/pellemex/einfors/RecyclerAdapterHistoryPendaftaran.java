/*
 * Shows registration history entries from DataModelHistoryPendaftaran. Each row gives the clinic,
 * doctor, visit date, patient, shift, queue number and registration status. onBindViewHolder adds
 * a fixed label in front of most values and picks the status text from the registration value. No
 * click listener is set. selectedPosition is only read here and starts at -1, so each row is white
 * unless code outside this class sets that package-visible field.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapterHistoryPendaftaran extends RecyclerView.Adapter<RecyclerAdapterHistoryPendaftaran.ViewHolderInfo>{

    private Context context;
    int selectedPosition=-1;
    private LayoutInflater inflater;
    private ArrayList<DataModelHistoryPendaftaran> dataModelArrayList;


    /**
     * Unlike the other adapters, this one also stores the context, next to the inflater built from
     * it.
     */
    public RecyclerAdapterHistoryPendaftaran(Context ctx, ArrayList<DataModelHistoryPendaftaran> dataModelArrayList){
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapterHistoryPendaftaran.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.history_pendaftaran_item, parent, false);
        RecyclerAdapterHistoryPendaftaran.ViewHolderInfo holder = new RecyclerAdapterHistoryPendaftaran.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterHistoryPendaftaran.ViewHolderInfo holder, final int position) {

        // Labels are joined onto the values, so a clinic named Anak shows as "Poliklinik Anak".
        // The leading spaces in the shift and status labels are part of the displayed text.
        holder.poliklinikname.setText("Poliklinik " + dataModelArrayList.get(position).getPoliklinikname());
        holder.doktername.setText(dataModelArrayList.get(position).getDoktername());
        holder.tgl_kunjungan.setText(dataModelArrayList.get(position).getTgl_kunjungan());
        holder.nm_pasien.setText("Pasien : " + dataModelArrayList.get(position).getNm_pasien());
        holder.shiftname.setText("  Shift : " + dataModelArrayList.get(position).getShiftname());

        holder.no_urut.setText("No. Antrian : " + dataModelArrayList.get(position).getNo_urut());
        // "1" means the visit has not been registered yet
        if (dataModelArrayList.get(position).getNoregistrasi().equals("1")) {
            holder.noregistrasi.setText("  BELUM DI REGISTRASI");
        }else{
            // Any value other than "1" is treated as a registration number, so "00123" shows as "
            // No. Reg : 00123". equals is called on the value, which must therefore not be null.
            holder.noregistrasi.setText("  No. Reg : " + dataModelArrayList.get(position).getNoregistrasi());
        }

        // Both colors are set explicitly because recycled views keep their old background. -1
        // never equals a real position.
        if (selectedPosition==position){
            holder.itemView.setBackgroundColor(Color.YELLOW);

        }else{

            holder.itemView.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the seven text views of one history_pendaftaran_item row, found once in the
     * constructor.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView poliklinikname, doktername, tgl_kunjungan,nm_pasien, no_urut, noregistrasi,shiftname;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            poliklinikname = (TextView) itemView.findViewById(R.id.txtpoliklinikname);
            doktername = (TextView) itemView.findViewById(R.id.txtdoktername);
            tgl_kunjungan = (TextView) itemView.findViewById(R.id.txttgl_kunjungan);
            nm_pasien = (TextView) itemView.findViewById(R.id.txtnm_pasien);
            no_urut = (TextView) itemView.findViewById(R.id.txtno_urut);
            noregistrasi = (TextView) itemView.findViewById(R.id.txtnoregistrasi);
            shiftname = (TextView) itemView.findViewById(R.id.txtshiftname);


        }
    }
}
