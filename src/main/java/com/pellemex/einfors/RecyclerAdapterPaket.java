/*
 * Lists packages by name and ket. Tapping a row opens PaketRanapDetail with the package's code,
 * name and ket as extras. The code kd_paket is never displayed in the row, but it travels in the
 * Intent so the detail screen can tell which package was chosen. The adapter reads from the
 * caller's list by position and holds no other state.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class RecyclerAdapterPaket extends RecyclerView.Adapter<RecyclerAdapterPaket.ViewHolderInfo> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelPaket> dataModelArrayList;

    public RecyclerAdapterPaket(Context context, ArrayList<DataModelPaket> dataModelArrayList) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterPaket.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot set to false, RecyclerView attaches the row and the parent supplies
        // the layout params.
        View view = inflater.inflate(R.layout.paketitem, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(RecyclerAdapterPaket.ViewHolderInfo holder, final int position) {


        // Both texts are set on every bind, so recycled rows show the current entry's values.
        holder.nm_paket.setText(dataModelArrayList.get(position).getNm_paket());
        holder.ket.setText(dataModelArrayList.get(position).getKet());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when the click happens, so a row that moved after
                // binding still opens the right package.
                int position = holder.getAdapterPosition();

                Intent intent = new Intent(view.getContext(), PaketRanapDetail.class);
                // The extra keys "kd_paket", "nm_paket" and "ket" must match the names
                // PaketRanapDetail reads.
                intent.putExtra("kd_paket", dataModelArrayList.get(position).getKd_paket());
                intent.putExtra("nm_paket", dataModelArrayList.get(position).getNm_paket());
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
     * Looks up the name and ket views once per inflated row.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView nm_paket;
        TextView ket;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            nm_paket = itemView.findViewById(R.id.txt_nm_paket);
            ket = itemView.findViewById(R.id.txt_ket);

        }

    }
}
