/*
 * Lists shared documents, one list_of_shared_doc row per Shared_Data_Details with file name, size
 * and current version. Each row also has a cancel icon that sends the row's position to
 * List_Of_Shared_Clicked.onDeleteClick. The holder constructor tints that icon with the adapter's
 * colorTheme, so onCreateViewHolder must set the field before it builds the holder.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.jetbrains.annotations.NotNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.List_Of_Shared_Clicked;
import zenvario.spcl.mobileapp.model.dms.Shared_Data_Details;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class List_Of_Document_Adaptor extends RecyclerView.Adapter<List_Of_Document_Adaptor.OurViewHolder> {
    Context context;
    ArrayList<Shared_Data_Details> list_of_Document;
    List_Of_Shared_Clicked deleteClick;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the globalTheme() string, which the OurViewHolder constructor reads to tint the cancel
     * icon.
     */
    private String colorTheme;

    public List_Of_Document_Adaptor(Context context, ArrayList<Shared_Data_Details> list_of_Document, List_Of_Shared_Clicked deleteClick) {
        this.context = context;
        this.list_of_Document = list_of_Document;
        this.deleteClick = deleteClick;
    }

    @NonNull
    @Override
    public OurViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.list_of_shared_doc, null);
        // Must stay above the holder construction: the constructor passes colorTheme to
        // Color.parseColor, which throws if the field is still null.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new OurViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OurViewHolder holder, int position) {
        Shared_Data_Details shared_data_details = list_of_Document.get(position);
        holder.file_name.setText(shared_data_details.getFileName());
        holder.file_size.setText(shared_data_details.getFileSize());
        holder.file_current_version.setText(shared_data_details.getCurrentVersion());
        // Sends the position bound at this time; the listener leaves the list itself unchanged and
        // only reports the click.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteClick.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_of_Document.size();
    }

    /**
     * Non-static, so its constructor can reach the adapter's context and colorTheme.
     */
    public class OurViewHolder extends RecyclerView.ViewHolder {
        TextView file_name, file_size, file_current_version;
        ImageView btn_delete;

        public OurViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            file_name = itemView.findViewById(R.id.textView_File_Name_Value);
            file_size = itemView.findViewById(R.id.textView_File_Size_Value);
            file_current_version = itemView.findViewById(R.id.textView_File_Current_version_Value);
            btn_delete = itemView.findViewById(R.id.img_Cancle);

            // Wrapping lets DrawableCompat apply the tint across API levels, and the tinted
            // wrapper replaces the icon the layout supplied.
            Drawable d = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            Drawable wrapped = DrawableCompat.wrap(d);
            DrawableCompat.setTint(wrapped, Color.parseColor(colorTheme));
            btn_delete.setImageDrawable(wrapped);

        }
    }
}
