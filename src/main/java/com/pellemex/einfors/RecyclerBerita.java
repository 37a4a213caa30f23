/*
 * Shows news articles as rows with an image, title, time and a short preview of the body. Picasso
 * loads the image from the entry's gambar value and shows a placeholder until it arrives. The
 * preview is the body rendered from HTML, cut to its first 100 characters when longer. Tapping a
 * row opens DetailActivity with the full title, body, time and image value as extras.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerBerita extends RecyclerView.Adapter<RecyclerBerita.ViewHolderInfo> {
    private Intent activity;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelBerita> dataModelArrayListBerita;

    public RecyclerBerita(Context context, ArrayList<DataModelBerita> dataModelArrayListBerita) {

        inflater = LayoutInflater.from(context);
        this.dataModelArrayListBerita = dataModelArrayListBerita;


    }

    @Override
    public RecyclerBerita.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.beritaitem, parent, false);
        return new ViewHolderInfo(view);


    }

    @Override
    public void onBindViewHolder(ViewHolderInfo holder, final int position) {

        // Picasso loads the image asynchronously and shows the loaderanim drawable until it
        // arrives. Because the ImageView is the target, a recycled row's earlier request for that
        // view is replaced.
        Picasso.get().load(dataModelArrayListBerita.get(position).getgambar())
                .placeholder(R.drawable.loaderanim)
                .into(holder.gambar);
        holder.judul.setText(dataModelArrayListBerita.get(position).getJudul());
        holder.waktu.setText(dataModelArrayListBerita.get(position).getWaktu());
        // show only a short preview of the article body
        if(dataModelArrayListBerita.get(position).getIsi().length()>100){
            // The cut happens on the raw HTML before it is parsed, so the 100 characters include
            // any tags. For example, a 250-character body keeps its first 100 raw characters, and
            // the visible preview can be shorter once tags are stripped.
            holder.isi.setText(Html.fromHtml(dataModelArrayListBerita.get(position).getIsi().substring(0,100)));
        }else {
            // Bodies of 100 characters or fewer are rendered whole.
            holder.isi.setText(Html.fromHtml(dataModelArrayListBerita.get(position).getIsi()));
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The position is read at click time so the opened article matches the row the
                // user tapped, even if rows shifted.
                int position = holder.getAdapterPosition();
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("judul", dataModelArrayListBerita.get(position).getJudul());
                // The full body is sent, not the 100-character preview shown in the row.
                intent.putExtra("isi", dataModelArrayListBerita.get(position).getIsi());
                intent.putExtra("waktu", dataModelArrayListBerita.get(position).getWaktu());
                intent.putExtra("gambar", dataModelArrayListBerita.get(position).getgambar());

                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return dataModelArrayListBerita.size();

    }

    /**
     * Holds the three TextViews and the ImageView, found once when the row is inflated.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView judul;
        TextView waktu;
        TextView isi;
        ImageView gambar;

        public ViewHolderInfo(View itemView) {
            super(itemView);


            judul = itemView.findViewById(R.id.txt_judul);
            waktu = itemView.findViewById(R.id.txt_waktu);
            isi = itemView.findViewById(R.id.txt_isi);
            gambar = itemView.findViewById(R.id.img_gambar);

        }

    }

}
