/*
 * Binds a list of observation attachments to RecyclerView rows. Every row shows the attachment's
 * description, plus an image preview for image files or the file name for other files.
 * onCreateViewHolder inflates the row layout and wraps it in DataObjectHolder, which looks up the
 * four views once. onBindViewHolder then fills those views from the list entry at the row's
 * position. The list is held by reference, so a discard removes the entry from the caller's list
 * too, and getItemCount reads the new size after each change.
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
import zenvario.spcl.mobileapp.model.SD_ObservationsAttachments;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class SD_ObservationsAttachmentsAdapter extends RecyclerView.Adapter<SD_ObservationsAttachmentsAdapter.DataObjectHolder> {

    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Backing list shared with the caller; rows are read from it by position and removed from it
     * when discarded.
     */
    private ArrayList<SD_ObservationsAttachments> originalSD_ObservationsAttachmentsArrayList;
    /**
     * Instance of context
     */
    private Context mContext;
    /**
     * Caches the row's views so binding does not search the layout each time; its constructor also
     * sets the adapter's mContext to the row's context, replacing the one passed to the adapter's
     * constructor.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public CustomTextView customTextViewFileName;
        public CustomTextView customTextViewDescription;
        private ImageView imageViewFile;
        private ImageView imageViewDiscard;
        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            customTextViewFileName = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile = (ImageView)itemView.findViewById(R.id.imageView_Preview);
            imageViewDiscard = (ImageView)itemView.findViewById(R.id.imageView_Discard);
        }
    }

    @Override
    public SD_ObservationsAttachmentsAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_observations_attachments_item, parent, false);
        SD_ObservationsAttachmentsAdapter.DataObjectHolder dataObjectHolder = new SD_ObservationsAttachmentsAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    public SD_ObservationsAttachmentsAdapter(Context mContext, ArrayList<SD_ObservationsAttachments> originalSD_ObservationsAttachmentsArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.originalSD_ObservationsAttachmentsArrayList = originalSD_ObservationsAttachmentsArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.customTextViewDescription.setText(originalSD_ObservationsAttachmentsArrayList.get(position).getDescription());
        // Both visibilities are set in each branch because a recycled holder may still carry the
        // state from the other kind of attachment.
        if(originalSD_ObservationsAttachmentsArrayList.get(position).isImageFile()){
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        }
        else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setText(originalSD_ObservationsAttachmentsArrayList.get(position).getFileName());

        }
        // A new listener replaces the previous one on every bind, so a recycled holder's discard
        // button acts on the position captured in its latest bind.
        holder.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                originalSD_ObservationsAttachmentsArrayList.remove(position);
                // notifyDataSetChanged makes the RecyclerView rebind all rows so the remaining
                // ones show their shifted positions; removing the only item leaves the count at
                // zero and the list empty.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalSD_ObservationsAttachmentsArrayList.size();
    }
}
