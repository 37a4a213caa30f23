/*
 * Shows a selectable list of doctors and records the one chosen in DataPendaftaran's static
 * dokterid and doktername fields. Each tap stores the tapped position in selectedPosition and
 * calls notifyDataSetChanged, so every visible row is rebound and recolored: yellow for the
 * selected row and cyan for the rest. A single index is tracked, so at most one row is
 * highlighted. Each tap overwrites both static fields, so code that reads them later sees the last
 * doctor tapped.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterDokterPopup extends RecyclerView.Adapter<RecyclerAdapterDokterPopup.ViewHolderInfo>{

    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted before the first tap.
     */
    int selectedPosition=-1;
    private LayoutInflater inflater;
    private ArrayList<DataModelDokterPopup> dataModelArrayList;


    public RecyclerAdapterDokterPopup(Context ctx, ArrayList<DataModelDokterPopup> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapterDokterPopup.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.popup_dokter_item, parent, false);
        RecyclerAdapterDokterPopup.ViewHolderInfo holder = new RecyclerAdapterDokterPopup.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterDokterPopup.ViewHolderInfo holder, final int position) {

        Picasso.get().load(dataModelArrayList.get(position).getGambar()).placeholder(R.drawable.loaderanim).into(holder.gambar);
        holder.dokterid.setText(dataModelArrayList.get(position).getDokterid());
        holder.doktername.setText(dataModelArrayList.get(position).getDoktername());

        // Both branches set a color because a recycled view keeps the background of its previous
        // row. Without the else branch, a reused view could stay yellow.
        if (selectedPosition==position){
            holder.itemView.setBackgroundColor(Color.YELLOW);

        }else{

            holder.itemView.setBackgroundColor(Color.CYAN);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current position at tap time rather than the bind-time one, which can
                // be stale after list changes.
                int position = holder.getAdapterPosition();
                selectedPosition=position;
                // A full refresh rebinds the previously selected row, wherever it is, so it goes
                // back to cyan.
                notifyDataSetChanged();
                // These static fields outlive this adapter, so the choice stays available to later
                // steps.
                DataPendaftaran.dokterid = dataModelArrayList.get(position).getDokterid();
                DataPendaftaran.doktername = dataModelArrayList.get(position).getDoktername();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the id, name and image views of one popup_dokter_item row.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView dokterid, doktername;
        ImageView gambar;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            dokterid = (TextView) itemView.findViewById(R.id.txtdokterid);
            doktername = (TextView) itemView.findViewById(R.id.txtdoktername);
            gambar = (ImageView) itemView.findViewById(R.id.dokterimage);


        }
    }
}
