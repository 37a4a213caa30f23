/*
 * Lists doctors from DataModelDokter entries, showing a photo, name and specialty, with a schedule
 * button on each row that opens DokterJadwal for that doctor. RecyclerView inflates a dokteritem
 * row for each holder, binds the holder from the list by position and sizes the list from
 * getItemCount. Only the button reacts to taps. The extras carry the doctor code as well as the
 * name, specialty and image that are shown.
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

class RecyclerAdapterDokter extends RecyclerView.Adapter<RecyclerAdapterDokter.ViewHolderInfo>{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelDokter> dataModelArrayList;




    /**
     * Keeps a reference to the caller's list rather than a copy, so after changing that list the
     * caller must call a notify method before the rows update.
     */
    public RecyclerAdapterDokter(Context ctx, ArrayList<DataModelDokter> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public RecyclerAdapterDokter.ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dokteritem, parent, false);
        RecyclerAdapterDokter.ViewHolderInfo holder = new RecyclerAdapterDokter.ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterDokter.ViewHolderInfo holder, final int position) {
        // The loaderanim placeholder stays visible until Picasso finishes loading the image
        // asynchronously. A later load into the same recycled ImageView replaces the earlier
        // request.
        Picasso.get().load(dataModelArrayList.get(position).getgambar()).placeholder(R.drawable.loaderanim).into(holder.gambar);
        holder.nm_dokter.setText(dataModelArrayList.get(position).getNm_dokter());
        holder.nm_spesialis.setText(dataModelArrayList.get(position).getnm_spesialis());


        // The listener is set again on every bind and replaces the previous one on a recycled
        // button. Each tap therefore uses the holder's current row.
        holder.btnjadwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's adapter position at tap time, not the bind-time position, so
                // the tap follows any insertions or removals made after binding.
                int position = holder.getAdapterPosition();

                Intent jadwalintent = new Intent(v.getContext(), DokterJadwal.class);
                // kd_dokter is sent even though the row never displays it. The other three extras
                // repeat what the row shows.
                jadwalintent.putExtra("kd_dokter", dataModelArrayList.get(position).getKd_dokter());
                jadwalintent.putExtra("nm_dokter", dataModelArrayList.get(position).getNm_dokter());
                jadwalintent.putExtra("nm_spesialis", dataModelArrayList.get(position).getnm_spesialis());
                jadwalintent.putExtra("gambar", dataModelArrayList.get(position).getgambar());
                v.getContext().startActivity(jadwalintent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Holds the name, specialty, image and button views of one dokteritem row, found once when the
     * holder is created.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {

        TextView nm_dokter, nm_spesialis;
        ImageView gambar;
        Button btnjadwal;

        public ViewHolderInfo(View itemView) {
            super(itemView);

            nm_dokter = (TextView) itemView.findViewById(R.id.txt_nm_dokter);
            nm_spesialis = (TextView) itemView.findViewById(R.id.txt_nmspesialis);
            gambar = (ImageView) itemView.findViewById(R.id.img_gambar);
            btnjadwal = (Button) itemView.findViewById(R.id.btnjadwal);



        }
    }
}
