/*
 * Shows the doctor's schedule slots in a popup list and lets the user pick one. Each row shows the
 * start time, end time, waktu and shift name from a DataModelJadwalDokterPopup entry. Tapping a
 * row records its index in selectedPosition, redraws the list so only that row is yellow, and
 * copies the slot's four values into the static fields of DataPendaftaran. Other code can read
 * those fields later.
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

public class RecyclerAdapterJadwalDokterPopup extends RecyclerView.Adapter<RecyclerAdapterJadwalDokterPopup.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelJadwalDokterPopup> dataModelArrayList;
    /**
     * Index of the tapped row. The starting value -1 matches no row, so every row starts cyan
     * until the first tap.
     */
    int selectedPosition=-1;

    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so the caller's later
     * edits show up on the next rebind.
     */
    public RecyclerAdapterJadwalDokterPopup(Context context, ArrayList<DataModelJadwalDokterPopup> dataModelArrayList) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterJadwalDokterPopup.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView,
        // while the parent still supplies the layout params.
        View view = inflater.inflate(R.layout.popup_jadwal_dokter_item, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterJadwalDokterPopup.ViewHolderInfo holder, final int position) {


        holder.jam_mulai.setText(dataModelArrayList.get(position).getJam_mulai());
        holder.jam_selesai.setText(dataModelArrayList.get(position).getJam_selesai());
        holder.waktu.setText(dataModelArrayList.get(position).getWaktu());
        holder.shiftname.setText(dataModelArrayList.get(position).getShiftname());

        // highlight the selected schedule
        if(selectedPosition == position){
            // Both branches set a colour because row views are recycled. Without the cyan branch,
            // a reused view that was once selected would stay yellow on some other row.
            holder.itemView.setBackgroundColor(Color.YELLOW);
        }
        else{
            holder.itemView.setBackgroundColor(Color.CYAN);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from the bind-time
                // parameter, because the row may have moved since it was bound.
                int position = holder.getAdapterPosition();

                selectedPosition = position;
                // Rebinding every row repaints the previously selected row cyan and the new one
                // yellow. For example, if the user taps row 2 and then row 4, row 2 turns cyan and
                // row 4 turns yellow.
                notifyDataSetChanged();

                // These are static fields, so they are shared across the app, and the last row
                // tapped overwrites any earlier choice.
                DataPendaftaran.jam_mulai = dataModelArrayList.get(position).getJam_mulai();
                DataPendaftaran.jam_selesai = dataModelArrayList.get(position).getJam_selesai();
                DataPendaftaran.waktu = dataModelArrayList.get(position).getWaktu();
                DataPendaftaran.shiftname = dataModelArrayList.get(position).getShiftname();
            }
        });

    }

    @Override
    public int getItemCount() {

        return dataModelArrayList.size();

    }

    /**
     * Finds the four TextViews once per inflated row, so binding does not repeat the findViewById
     * lookups.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView jam_mulai;
        TextView jam_selesai;
        TextView waktu;
        TextView shiftname;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            jam_mulai = itemView.findViewById(R.id.txtjam_mulai);
            jam_selesai = itemView.findViewById(R.id.txtjam_selesai);
            waktu = itemView.findViewById(R.id.txtwaktu);
            shiftname = itemView.findViewById(R.id.txtshiftname);

        }

    }
    }
