/*
 * Lists videos by title and waktu. Tapping a row opens DetailVideo with the title and video code
 * as extras. Rows are inflated from videoitem and bound by position from the caller's list. The
 * click handler looks the entry up again using the row's current adapter position.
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

public class RecyclerAdapterVideo extends RecyclerView.Adapter<RecyclerAdapterVideo.ViewHolderVideo> {
    private Intent activity;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelVideo> dataModelArrayList;

    public RecyclerAdapterVideo(Context context, ArrayList<DataModelVideo> dataModelArrayList) {


        // Only the inflater is derived from the context, and the list reference is kept as given.
        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;


    }

    @Override
    public RecyclerAdapterVideo.ViewHolderVideo onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.videoitem, parent, false);
        return new ViewHolderVideo(view);


    }

    @Override
    public void onBindViewHolder(ViewHolderVideo holder, final int position) {


        // Both texts are reset on every bind, so recycled rows show only the current video.
        holder.judul.setText(dataModelArrayList.get(position).getJudul());
        holder.waktu.setText(dataModelArrayList.get(position).getWaktu());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current adapter position is used because the bind-time position can be out
                // of date once items move.
                int position = holder.getAdapterPosition();

                Intent intent = new Intent(view.getContext(), DetailVideo.class);
                intent.putExtra("judul", dataModelArrayList.get(position).getJudul());
                // The video code is sent under the key "kodevideo", and DetailVideo must read that
                // same key.
                intent.putExtra("kodevideo", dataModelArrayList.get(position).getKodeVideo());
                view.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {

        return dataModelArrayList.size();

    }

    /**
     * Caches the title and time TextViews, which are looked up once when the row is inflated.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {

        TextView judul;
        TextView waktu;

        public ViewHolderVideo(View itemView) {
            super(itemView);


            judul = itemView.findViewById(R.id.txt_judul);
            waktu = itemView.findViewById(R.id.txt_waktu);

        }

    }

}
