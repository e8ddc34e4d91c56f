/*
 * Shows image attachments in a RecyclerView, each row loading the model's base64 image string
 * through Glide next to its description. Tapping an image toasts the description when it is not
 * blank, then passes the position, file name and attachment ID to the listener.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Description: This class contains the meeting image attachment list adapter code.
 */

public class EditMeetingImageAttachmentAdapter extends RecyclerView.Adapter<EditMeetingImageAttachmentAdapter.ViewHolder> {

    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private Context context;
    private OnRecylerViewClickable recyclerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public EditMeetingImageAttachmentAdapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList,
                                             OnRecylerViewClickable recyclerViewClickable) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        this.recyclerViewClickable = recyclerViewClickable;
        // The helper is built once from the constructor's context and reused on every bind to
        // apply the font theme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the stored context rather than the parent's, so they take that
        // context's theme.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.sd_image_item_exapnded, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        spcl_universalFunctions.fontTheme();
        final SD_Best_Practices_Image_Attachments_Model rowViewDetails = qd_coveredActivityDetailsArrayList.get(position);
        holder.customTextView.setText(rowViewDetails.getImageDescription());
        // Glide is handed the base64 string as what to load and puts the result into this row's
        // ImageView, so a recycled view receives the newly bound row's image.
        Glide
                .with(context)
                .load(rowViewDetails.getImageBase64())
                .into(holder.imageView);

        holder.imageView.setOnClickListener(view -> {
            // The description is trimmed so whitespace-only text shows no toast; the listener is
            // called whether or not a toast appears.
            String description  =rowViewDetails.getImageDescription().trim();
            if (!description.isEmpty()) new GlobalToast().showToastMessage(view.getContext(), description);
            recyclerViewClickable.onRecyclerItemClicked(position, rowViewDetails.getFileName(), String.valueOf(rowViewDetails.getAttachmentID()));
        });
    }

    @Override
    public int getItemCount() {
        return qd_coveredActivityDetailsArrayList.size();
    }


    /**
     * Static holder that looks up the image and description views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView imageView;
        public CustomTextView customTextView;
        public ViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.imageViewItem);
            customTextView = (CustomTextView) view.findViewById(R.id.textView_Description);

        }
    }
}
