/*
 * Shows doctors on a dashboard with the dokteritemdashboard layout. It takes the same
 * DataModelDokter list and sends the same DokterJadwal extras as the doctor list adapter. Here the
 * whole row is the tap target. RecyclerView inflates holders in onCreateViewHolder, fills them in
 * onBindViewHolder and counts them through getItemCount.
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

class RecyclerAdapterDokterDashboard extends RecyclerView.Adapter<RecyclerAdapterDokterDashboard.ViewHolderInfo>{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<DataModelDokter> dataModelArrayList;




    /**
     * Stores the caller's list by reference. Any change to that list needs a notify call before
     * the rows reflect it.
     */
    public RecyclerAdapterDokterDashboard(Context ctx, ArrayList<DataModelDokter> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public ViewHolderInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dokteritemdashboard, parent, false);
        ViewHolderInfo holder = new ViewHolderInfo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterDokterDashboard.ViewHolderInfo holder, final int position) {
        // Picasso fills the image asynchronously, with loaderanim shown until it loads. A rebind
        // into the same view supersedes the pending request.
        Picasso.get().load(dataModelArrayList.get(position).getgambar()).placeholder(R.drawable.loaderanim).into(holder.gambar);
        holder.nm_dokter.setText(dataModelArrayList.get(position).getNm_dokter());
        holder.nm_spesialis.setText(dataModelArrayList.get(position).getnm_spesialis());


        // The listener is attached to itemView, so a tap anywhere on the row starts DokterJadwal.
        // It is replaced on each bind, which keeps recycled rows pointing at their current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live adapter position at tap time, because the bind-time position can
                // be outdated once items have been added or removed.
                int position = holder.getAdapterPosition();

                Intent jadwalintent = new Intent(v.getContext(), DokterJadwal.class);
                // Sends the doctor code, name, specialty and image under the same four keys that
                // the doctor list adapter uses.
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
     * Caches the name, specialty, image and button views of a dokteritemdashboard row.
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
