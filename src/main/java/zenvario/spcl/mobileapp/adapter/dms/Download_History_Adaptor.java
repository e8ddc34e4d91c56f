/*
 * Shows a download history, one dms_item_download_history row per Download_History entry with the
 * download time, who downloaded the file, and the IP address or computer name. There is no click
 * handling; rows are read straight from the supplied list by position, and the list's size sets
 * the row count.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.Download_History;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Download_History_Adaptor  extends RecyclerView.Adapter<Download_History_Adaptor.ViewHolder>
{

    private Context context;
    private ArrayList<Download_History> list_Downlad;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public Download_History_Adaptor(Context context,ArrayList<Download_History> list_Downlad ) {
        this.context = context;
        this.list_Downlad = list_Downlad;

    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // A new helper is built from the parent's context for each holder, and fontTheme is
        // applied before the row layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.dms_item_download_history, null);
        return new Download_History_Adaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // Each getter reads the list at position again, so the list must still hold that index
        // when the row is bound.
        holder.textView_Download_On_Value.setText(list_Downlad.get(position).getDownloadedOn());
        holder.textView_DB_Value.setText(list_Downlad.get(position).getDownloadedBy());
        holder.textView_IP_Value.setText(list_Downlad.get(position).getIPAddressComputerName());
    }

    @Override
    public int getItemCount() {
        return list_Downlad.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * The three text views correspond one to one to the download time, downloader and address
         * set in onBindViewHolder.
         */
        TextView textView_Download_On_Value,textView_DB_Value,textView_IP_Value;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            textView_Download_On_Value = itemView.findViewById(R.id.textView_Download_On_Value);
            textView_DB_Value = itemView.findViewById(R.id.textView_DB_Value);
            textView_IP_Value = itemView.findViewById(R.id.textView_IP_Value);

        }
    }
}
