/*
 * Shows DataModelInfoMutu entries as rows with an image, title, time and body text, and opens
 * DetailInfoMutu for the tapped entry. It follows the same flow as the DataModelInfo adapter.
 * RecyclerView inflates an infomutuitem row in onCreateViewHolder, fills it from the list entry at
 * its position in onBindViewHolder and sizes the list with getItemCount. The list given to the
 * constructor is kept by reference, so changes to it need a notify call before they appear.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterInfoMutu extends RecyclerView.Adapter<RecyclerAdapterInfoMutu.ViewHolderInfo>{

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<DataModelInfoMutu> dataModelArrayList;

        private Intent activity;


        /**
         * Builds the inflater once from the given context and keeps the list. Every row is
         * inflated through this inflater.
         */
        public RecyclerAdapterInfoMutu(Context ctx, ArrayList<DataModelInfoMutu> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
        }

        @Override
        public RecyclerAdapterInfoMutu.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.infomutuitem, parent, false);
        RecyclerAdapterInfoMutu.ViewHolderInfo holder = new RecyclerAdapterInfoMutu.ViewHolderInfo(view);
        return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerAdapterInfoMutu.ViewHolderInfo holder, final int position) {
            // The image value comes from getGambar and is loaded asynchronously by Picasso, with
            // loaderanim shown meanwhile. A later load into the same recycled view replaces a
            // pending one.
            Picasso.get().load(dataModelArrayList.get(position).getGambar()).placeholder(R.drawable.loaderanim).into(holder.gambar);
            holder.judul.setText(dataModelArrayList.get(position).getJudul());
            holder.waktu.setText(dataModelArrayList.get(position).getWaktu());
            holder.isi.setText(dataModelArrayList.get(position).getIsi());


            // The whole row is the tap target. The listener is replaced on each bind, so a
            // recycled row never opens its previous entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the holder's position at tap time instead of the bind-time parameter,
                    // which may be stale if the list changed after binding.
                    int position = holder.getAdapterPosition();

                    // Sends the title, body, time and image under the keys judul, isi, waktu and
                    // gambar. The activity is started from the view's context.
                    Intent intent = new Intent(v.getContext(),DetailInfoMutu.class);
                    intent.putExtra("judul", dataModelArrayList.get(position).getJudul());
                    intent.putExtra("isi", dataModelArrayList.get(position).getIsi());
                    intent.putExtra("waktu", dataModelArrayList.get(position).getWaktu());
                    intent.putExtra("gambar", dataModelArrayList.get(position).getGambar());
                    v.getContext().startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
        return dataModelArrayList.size();
        }

        /**
         * Holds the title, time, body and image views of one infomutuitem row.
         */
        public class ViewHolderInfo extends RecyclerView.ViewHolder {

            TextView judul, waktu, isi;
            ImageView gambar;

            public ViewHolderInfo(View itemView) {
                super(itemView);

                judul = (TextView) itemView.findViewById(R.id.txt_judul);
                waktu = (TextView) itemView.findViewById(R.id.txt_waktu);
                isi = (TextView) itemView.findViewById(R.id.txt_isi);
                gambar = (ImageView) itemView.findViewById(R.id.img_gambar);


            }
        }
}
