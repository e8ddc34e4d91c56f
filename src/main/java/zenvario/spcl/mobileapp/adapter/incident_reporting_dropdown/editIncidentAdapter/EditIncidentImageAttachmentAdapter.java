/*
 * Shows image attachments with their descriptions, and Glide loads each picture from the string
 * returned by getImageBase64. Tapping a picture shows its description as a toast when it is not
 * blank. It then reports the position, file name and attachment id to the click callback. That
 * callback is the attachment fragment passed in, held through the OnRecylerViewClickable
 * interface.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.Edit_IncidentReportingAttachmentFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EditIncidentImageAttachmentAdapter extends RecyclerView.Adapter<EditIncidentImageAttachmentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable recyclerViewClickable;

    public EditIncidentImageAttachmentAdapter(Context context,
                                              ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentArrayList,
                                              Edit_IncidentReportingAttachmentFragment recyclerViewClickable) {
        this.context = context;
        this.imageAttachmentArrayList = imageAttachmentArrayList;
        this.recyclerViewClickable = recyclerViewClickable;
        // One helper is built from the constructor's context and reused by every bind.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context)
                .inflate(R.layout.sd_image_item_exapnded, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // fontTheme runs on every bind, not once per new holder as in the other two adapters.
        spcl_universalFunctions.fontTheme();
        holder.customTextView.setText(imageAttachmentArrayList.get(position).getImageDescription());
        // Glide loads the picture asynchronously into the holder's image view, replacing any
        // request left from the row's previous item.
        Glide.with(context).load(imageAttachmentArrayList.get(position).getImageBase64()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a description of only spaces shows no toast; getImageDescription
                // must not return null.
                String str = imageAttachmentArrayList.get(position).getImageDescription().trim();
                if (!str.isEmpty()) {
                    new GlobalToast().showToastMessage(v.getContext(), str);
                }
                // The click is reported after any toast, with the attachment id turned into a
                // string.
                recyclerViewClickable.onRecyclerItemClicked(position, imageAttachmentArrayList.get(position).getFileName(),
                        String.valueOf(imageAttachmentArrayList.get(position).getAttachmentID()));
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return imageAttachmentArrayList.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CustomTextView customTextView;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageViewItem);
            customTextView = v.findViewById(R.id.textView_Description);

        }
    }
}
