/*
 * Shows the polyclinics in a popup list and records the one the user taps. Each row shows the
 * clinic's id and name. A tap stores the row's index in selectedPosition, redraws the list so only
 * that row is yellow, and writes the id and name into the static fields of DataPendaftaran. Other
 * code can read those fields later.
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

public class RecyclerAdapterPoliklinikPopup extends RecyclerView.Adapter<RecyclerAdapterPoliklinikPopup.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelPoliklinikPopup> dataModelArrayList;
    /**
     * Starts at -1, which matches no row, so no clinic is highlighted until the first tap.
     */
    int selectedPosition=-1;

    public RecyclerAdapterPoliklinikPopup(Context context, ArrayList<DataModelPoliklinikPopup> dataModelArrayList) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterPoliklinikPopup.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.popup_poliklinik_item, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterPoliklinikPopup.ViewHolderInfo holder, final int position) {

        holder.poliklinikid.setText(dataModelArrayList.get(position).getPoliklinikid());
        holder.poliklinikname.setText(dataModelArrayList.get(position).getPoliklinikname());

        // highlight the selected clinic
        if(selectedPosition == position){
            // Both branches set a colour because views are recycled. Without the cyan reset, a
            // reused view would keep a stale yellow highlight.
            holder.itemView.setBackgroundColor(Color.YELLOW);
        }
        else{
            holder.itemView.setBackgroundColor(Color.CYAN);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bind parameter, so
                // a row that moved still maps to the right clinic.
                int position = holder.getAdapterPosition();

                selectedPosition = position;
                // A full rebind clears the old highlight and paints the new one. For example, if
                // the user taps row 0 and then row 3, row 0 turns cyan and row 3 turns yellow.
                notifyDataSetChanged();

                // The fields are static and shared, so each tap overwrites the previously chosen
                // clinic.
                DataPendaftaran.poliklinikid = dataModelArrayList.get(position).getPoliklinikid();
                DataPendaftaran.poliklinikname = dataModelArrayList.get(position).getPoliklinikname();

            }
        });
    }

    @Override
    public int getItemCount() {

        return dataModelArrayList.size();

    }

    /**
     * Finds the id and name TextViews once per inflated row.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView poliklinikid;
        TextView poliklinikname;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            poliklinikid = itemView.findViewById(R.id.txtpoliklinikid);
            poliklinikname = itemView.findViewById(R.id.txtpoliklinikname);

        }

    }
}
