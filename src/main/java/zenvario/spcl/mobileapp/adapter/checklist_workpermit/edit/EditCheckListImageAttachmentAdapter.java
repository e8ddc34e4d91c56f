/*
 * Shows image attachments as previews with descriptions, loading each image through Glide from the
 * string stored in its model. Tapping an image shows its description as a toast when it is not
 * blank. It then reports the position, file name and attachment id, as a string, to the click
 * listener. That listener is the Edit_CheckListAttachmentFragment given to the constructor, held
 * through its OnRecylerViewClickable type.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit.Edit_CheckListAttachmentFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EditCheckListImageAttachmentAdapter extends RecyclerView.Adapter<EditCheckListImageAttachmentAdapter.ViewHolder> {

    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater inflater;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentList;
    OnRecylerViewClickable recyclerViewClickable;


    // Pass the context and image list to the adapter
    public EditCheckListImageAttachmentAdapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentList, Edit_CheckListAttachmentFragment clickable) {
        this.context = context;
        this.imageAttachmentList = imageAttachmentList;
        this.recyclerViewClickable = clickable;
        // This helper is created once here and reused by every bind, which reapplies its font
        // theme each time a row is bound.
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        // The inflater comes from the constructor's context, so that context must be non-null, and
        // it serves every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return imageAttachmentList.size();
    }

    @NonNull
    @Override
    public EditCheckListImageAttachmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.sd_image_item_exapnded, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EditCheckListImageAttachmentAdapter.ViewHolder holder, int position) {
        this.spcl_universalFunctions.fontTheme();
        final SD_Best_Practices_Image_Attachments_Model bitmap_bean = imageAttachmentList.get(position);
        holder.customTextView.setText(bitmap_bean.getImageDescription());
        // Load the selected image into the ImageView of each item using Glide library
        Glide.with(context).load(bitmap_bean.getImageBase64()).into(holder.imageView);


        // Reads the item's fields here so that each one can be written to the log under its own
        // tag.
        String imageDescription    = bitmap_bean.getImageDescription();
        String fileUrl     = bitmap_bean.getFileUrl();
        String resource = String.valueOf(bitmap_bean.getResource());
        String bitmap  = bitmap_bean.getFileName();
        String imageBase64  = bitmap_bean.getImageBase64();
        String fileName  = bitmap_bean.getFileName();
        String GUID        = bitmap_bean.getGUID();

        Log.e("imageDescription",     "" + imageDescription);
        Log.e("fileUrl",      "" + fileUrl);
        Log.e("resource",  "" + resource);
        Log.e("bitmap",   "" + bitmap);
        Log.e("imageBase64",   "" + imageBase64);
        Log.e("fileName",  "" + fileName);
        Log.e("GUID",  "" + GUID);



        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, a description made only of spaces shows no toast; the
                // listener is still called.
                if (!bitmap_bean.getImageDescription().trim().isEmpty()) {
                    new GlobalToast().showToastMessage(v.getContext(), bitmap_bean.getImageDescription());
                }
                // Passes the position captured when this row was bound, together with the file
                // name and the attachment id as a string.
                recyclerViewClickable.onRecyclerItemClicked(position,
                        bitmap_bean.getFileName(), String.valueOf(bitmap_bean.getAttachmentID()));
            }
        });
    }

    /**
     * The holder is static because it needs no adapter state, only the two views looked up from
     * the item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CustomTextView customTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Initialize the ImageView and TextView in the item layout
            this.imageView = itemView.findViewById(R.id.imageViewItem);
            this.customTextView = itemView.findViewById(R.id.textView_Description);
        }
    }
}
