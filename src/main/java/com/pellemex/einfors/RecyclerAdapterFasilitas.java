/*
 * Lists facilities from DataModelFasilitas entries, showing an image, code, name and description,
 * with a read-more button on each row that opens FasilitasDetail. RecyclerView inflates a
 * fasilitasitem row per holder, binds it by position and sizes the list from getItemCount. Only
 * the button reacts to taps. The detail screen receives the name, description and image but not
 * the code shown in the row.
 */
package com.pellemex.einfors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapterFasilitas extends RecyclerView.Adapter<RecyclerAdapterFasilitas.ViewHolderInfo>{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelFasilitas> dataModelArrayList;




    /**
     * The caller's list is stored by reference and is not copied. The caller must notify the
     * adapter after changing it.
     */
    public RecyclerAdapterFasilitas(Context ctx, ArrayList<DataModelFasilitas> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapterFasilitas.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fasilitasitem, parent, false);
        RecyclerAdapterFasilitas.ViewHolderInfo holder = new RecyclerAdapterFasilitas.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterFasilitas.ViewHolderInfo holder, final int position) {
        // This adapter uses loadimage as its placeholder, not loaderanim. Picasso shows it until
        // the asynchronous load completes.
        Picasso.get().load(dataModelArrayList.get(position).getgambar()).placeholder(R.drawable.loadimage).into(holder.gambar);
        // The service code is displayed here but is not included in the extras sent on tap.
        holder.kd_service.setText(dataModelArrayList.get(position).getKd_service());
        holder.nm_service.setText(dataModelArrayList.get(position).getNm_service());
        holder.deskripsi.setText(dataModelArrayList.get(position).getDeskripsi());


        // The listener is re-set on each bind, so a recycled button always acts for the row it now
        // shows.
        holder.readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the adapter position when the tap happens, because the bind-time position
                // may no longer match the entry after the list changes.
                int position = holder.getAdapterPosition();

                // Passes nm_service, deskripsi and gambar, and starts the activity from the tapped
                // view's context.
                Intent intent = new Intent(v.getContext(), FasilitasDetail.class);
                intent.putExtra("nm_service", dataModelArrayList.get(position).getNm_service());
                intent.putExtra("deskripsi", dataModelArrayList.get(position).getDeskripsi());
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
     * Caches the three text views, the image and the read-more button of a fasilitasitem row.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView nm_service, kd_service, deskripsi;
        ImageView gambar;
        Button readmore;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            nm_service = (TextView) itemView.findViewById(R.id.txt_nm_service);
            kd_service = (TextView) itemView.findViewById(R.id.txt_kd_service);
            deskripsi = (TextView) itemView.findViewById(R.id.txt_deskripsi);
            gambar = (ImageView) itemView.findViewById(R.id.img_gambar);
            readmore = (Button) itemView.findViewById(R.id.btnreadmore);



        }
    }
}
