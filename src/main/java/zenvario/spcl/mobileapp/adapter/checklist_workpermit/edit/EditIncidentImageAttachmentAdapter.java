/*
 * Shows image attachments in a RecyclerView, one row per
 * SD_Best_Practices_Image_Attachments_Model. Each row loads the value from getImageBase64 into an
 * ImageView with Glide and shows the image description. Tapping the image shows a toast with a
 * non-blank description, then reports the position, file name and attachment ID to the listener.
 * The listener is typed as Edit_WorkpermitAttachmentFragment in the constructor but stored as
 * OnRecylerViewClickable.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit.Edit_WorkpermitAttachmentFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EditIncidentImageAttachmentAdapter extends RecyclerView.Adapter<EditIncidentImageAttachmentAdapter.ViewHolder> {


    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    OnRecylerViewClickable recyclerViewClickable;

    /**
     * Storing the fragment in an OnRecylerViewClickable field compiles only because that fragment
     * implements the interface.
     */
    public EditIncidentImageAttachmentAdapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList, Edit_WorkpermitAttachmentFragment recyclerViewClickable) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        this.recyclerViewClickable = recyclerViewClickable;
        // The helper is built once here from the constructor's context, not per holder.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_image_item_exapnded, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());

        // Glide is tied to the adapter's context, and into() on a recycled ImageView replaces any
        // earlier request for that view, so rows don't show a previous item's image.
        Glide.with(context)
                .load(qd_coveredActivityDetailsArrayList.get(position).getImageBase64())
                .into(holder.imageView);

        // Only the image reacts to taps; the description text has no listener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A description that is empty after trim, e.g. " ", skips the toast, but the click
                // is still reported.
                if (!qd_coveredActivityDetailsArrayList.get(position).getImageDescription().trim().isEmpty()) {

                    new GlobalToast().showToastMessage(v.getContext(), qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                }
                recyclerViewClickable.onRecyclerItemClicked(position, qd_coveredActivityDetailsArrayList.get(position).getFileName(), String.valueOf(qd_coveredActivityDetailsArrayList.get(position).getAttachmentID()));
            }
        });
    }


    @Override
    public int getItemCount() {
        return qd_coveredActivityDetailsArrayList.size();
    }


    /**
     * Static, so the holder only looks up its two views and holds no adapter state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public CustomTextView customTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageViewItem);
            customTextView = (CustomTextView) itemView.findViewById(R.id.textView_Description);

        }


    }
}
