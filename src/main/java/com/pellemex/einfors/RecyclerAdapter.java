/*
 * Shows DataModelInfo entries as rows with an image, title, time and body text, and opens
 * DetailActivity for the row that is tapped. RecyclerView calls onCreateViewHolder to inflate an
 * infoitem row, onBindViewHolder to fill that row from the list entry at its position, and
 * getItemCount to size the list. The constructor stores the caller's list by reference, so the
 * caller must notify the adapter after changing that list.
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

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolderInfo>{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelInfo> dataModelArrayList;

    private Intent activity;


    /**
     * Only the inflater and the list are kept. The inflater is built once from the given context
     * and reused for every row.
     */
    public RecyclerAdapter(Context ctx, ArrayList<DataModelInfo> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapter.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.infoitem, parent, false);
        RecyclerAdapter.ViewHolderInfo holder = new RecyclerAdapter.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolderInfo holder, final int position) {
        // Picasso loads the image asynchronously and shows the loaderanim drawable until it
        // arrives. A new request into a recycled ImageView replaces the request from that view's
        // previous row.
        Picasso.get().load(dataModelArrayList.get(position).getgambar()).placeholder(R.drawable.loaderanim).into(holder.gambar);
        holder.judul.setText(dataModelArrayList.get(position).getJudul());
        holder.waktu.setText(dataModelArrayList.get(position).getWaktu());
        holder.isi.setText(dataModelArrayList.get(position).getIsi());


        // A fresh listener is attached on every bind and replaces the one from the view's earlier
        // binding, so a recycled row never opens the entry it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at tap time because the bind-time position goes stale
                // if items move after binding. This local variable shadows the parameter.
                int position = holder.getAdapterPosition();

                // The title, body, time and image value are passed under the keys judul, isi,
                // waktu and gambar. The activity is started from the tapped view's own context.
                Intent intent = new Intent(v.getContext(),DetailActivity.class);
                intent.putExtra("judul", dataModelArrayList.get(position).getJudul());
                intent.putExtra("isi", dataModelArrayList.get(position).getIsi());
                intent.putExtra("waktu", dataModelArrayList.get(position).getWaktu());
                intent.putExtra("gambar", dataModelArrayList.get(position).getgambar());
                v.getContext().startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the four child views of one infoitem row, looked up once so that each later bind can
     * reuse them.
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
