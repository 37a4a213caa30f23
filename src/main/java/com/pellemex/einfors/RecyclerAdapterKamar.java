/*
 * Lists rooms as read-only rows, showing the tersedia and kelasket texts of each DataModelKamar
 * entry in a TextView pair. It has no click handling and no selection state. Rows are inflated
 * from kamaritem and filled by position.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapterKamar extends RecyclerView.Adapter<RecyclerAdapterKamar.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelKamar> dataModelArrayList;

    public RecyclerAdapterKamar(Context context, ArrayList<DataModelKamar> dataModelArrayList) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterKamar.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot set to false, RecyclerView adds the row itself, and the parent is used
        // only for the layout params.
        View view = inflater.inflate(R.layout.kamaritem, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterKamar.ViewHolderInfo holder, final int position) {


        // Each bind overwrites both texts, so a recycled row never shows a previous entry's
        // values.
        holder.txttersedia.setText(dataModelArrayList.get(position).getTersedia());
        holder.txtkelasket.setText(dataModelArrayList.get(position).getKelasket());
    }

    @Override
    public int getItemCount() {

        // The row count follows the shared list's current size, so an empty list shows no rows.
        return dataModelArrayList.size();

    }

    /**
     * Holds the two TextViews looked up once when the row is inflated.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView txttersedia;
        TextView txtkelasket;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            txttersedia = itemView.findViewById(R.id.txttersedia);
            txtkelasket = itemView.findViewById(R.id.txtkelasket);

        }

    }
}
