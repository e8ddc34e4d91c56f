/*
 * Lists attachments by showing each model's description plus either a preview image view or the
 * file name, chosen per row by whether the model reports an image file. Rows are bound straight
 * from the list given to the constructor, which the adapter holds by reference. The listener and
 * context are stored in fields, and each holder's constructor replaces the context with the row's
 * own context.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HSTAttachmentsModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class HSTAttachmentsAdapter extends RecyclerView.Adapter<HSTAttachmentsAdapter.DataObjectHolder>
{

    private ArrayList<HSTAttachmentsModel> originalHSTAttachmentsModelArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;


    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        public CustomTextView customTextViewFileName;
        public CustomTextView customTextViewDescription;
        /**
         * Preview view, made visible only for image attachments.
         */
        private ImageView imageViewFile;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            // Overwrites the adapter's context field each time a holder is built.
            mContext = itemView.getContext();
            customTextViewFileName = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile = (ImageView) itemView.findViewById(R.id.imageView_Preview);
        }
    }

    public HSTAttachmentsAdapter(Context mContext, ArrayList<HSTAttachmentsModel> originalHSTAttachmentsModelArrayList, OnRecylerViewClickable onRecylerViewClickable)
    {
        this.mContext = mContext;
        this.originalHSTAttachmentsModelArrayList = originalHSTAttachmentsModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_observations_attachments_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        holder.customTextViewDescription.setText(originalHSTAttachmentsModelArrayList.get(position).getAttachmentDescription());

        // If file is an image, show the image view instead of the file name
        if (originalHSTAttachmentsModelArrayList.get(position).isImageFile()) {
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets both visibilities because a recycled holder may come from a row of
            // the other kind.
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            // The name text is set only in this branch, so on image rows the hidden name view
            // keeps whatever text the recycled holder had.
            holder.customTextViewFileName.setText(originalHSTAttachmentsModelArrayList.get(position).getAttachmentName());

        }


    }

    @Override
    public int getItemCount()
    {
        // One row per attachment; an empty list shows no rows.
        return originalHSTAttachmentsModelArrayList.size();
    }


}
