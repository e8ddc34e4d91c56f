/*
 * Binds document attachment models to a RecyclerView, one sd_observations_attachments_item row per
 * model. Each row shows the description and, depending on isImageFile, either a preview image view
 * or the file name. A tap on a row is forwarded to the OnRecylerViewClickable callback with the
 * position and the model's Base64 content and URL, unless the shared CheckBoxAvailability.flag is
 * set. Opening the file is left to that callback.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class Show_Closure_Doc_Adapter extends RecyclerView.Adapter<Show_Closure_Doc_Adapter.DataObjectHolder> {

    /**
     * The caller's list, kept by reference; its size drives getItemCount and its entries are read
     * on every bind and click.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> originalSD_Best_Practices_Document_Attachments_ModelArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;


    public Show_Closure_Doc_Adapter(Context context, ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_ModelArrayList,
                                    OnRecylerViewClickable onRecylerViewClickable) {
        mContext = context;
        originalSD_Best_Practices_Document_Attachments_ModelArrayList = sd_best_practices_document_attachments_ModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params and
        // leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_observations_attachments_item, parent, false);
        return new DataObjectHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.customTextViewDescription.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription());
        // Debug log of the file URL on every bind; it does not affect the row.
        Log.d("msg==", "doc_desc==" + originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileUrl());

        // Both branches set the visibility of both views, so a recycled row never keeps the other
        // mode's state. For image files only visibility changes; no bitmap is set on imageViewFile
        // in this adapter.
        if (originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).isImageFile()) {
            holder. customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);

        } else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileName());
        }

        // The listener is replaced on each bind and sends the position captured at bind time,
        // together with that item's Base64 content and URL.
        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckBoxAvailability.flag) {
                    // While CheckBoxAvailability.flag is true, taps are ignored and the callback
                    // is not called.
                    onRecylerViewClickable.onRecyclerItemClicked(position, originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileBase64(), originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the count on every call; the returned size alone decides how many rows are bound.
        Log.d("msg==", "doc_count==" + originalSD_Best_Practices_Document_Attachments_ModelArrayList.size());
        return originalSD_Best_Practices_Document_Attachments_ModelArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutMain;
        public CustomTextView customTextViewFileName;
        private ImageView imageViewFile;
        public CustomTextView customTextViewDescription;


        public DataObjectHolder(View itemView) {
            super(itemView);

            // The holder is an inner class, so it overwrites the adapter's mContext with the row
            // view's context each time a row is created.
            mContext = itemView.getContext();

            relativeLayoutMain  = (RelativeLayout) itemView.findViewById(R.id.rlMain);
            customTextViewFileName  = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription  = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile  = (ImageView) itemView.findViewById(R.id.imageView_Preview);
        }
    }

}
