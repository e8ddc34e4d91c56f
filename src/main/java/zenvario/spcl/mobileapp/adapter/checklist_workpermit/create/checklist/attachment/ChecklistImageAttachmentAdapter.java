/*
 * Shows a checklist's image attachments in a RecyclerView, each row with an image and its
 * description. For each row, the image comes from the first source that applies: a Bitmap already
 * held by the model, Base64 data stored in its imageBase64 field, or an image file whose path is
 * stored in that same field. Tapping the image toasts a non-empty description. No tap is passed
 * back to a caller, so rows are display only.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class ChecklistImageAttachmentAdapter extends RecyclerView.Adapter<ChecklistImageAttachmentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; the row count and each bind read it directly.
     */
    private ArrayList<ImageAttachmentModel> qd_coveredActivityDetailsArrayList;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    public ChecklistImageAttachmentAdapter(Context context, ArrayList<ImageAttachmentModel> qd_coveredActivityDetailsArrayList) {

        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        // One helper is built from the constructor's context and kept; onBindViewHolder calls
        // fontTheme on it for every row.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChecklistImageAttachmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sd_image_item_exapnded, viewGroup, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        spcl_universalFunctions.fontTheme();

        ImageAttachmentModel item = qd_coveredActivityDetailsArrayList.get(position);
        viewHolder.customTextView.setText(item.getImageDescription());
        // A ready bitmap is used as is, so rows that already hold one skip all decoding.
        if (item.getBitmap() != null) {
            viewHolder.imageView.setImageBitmap(item.getBitmap());
        } else if (item.getImageBase64() != null && !item.getImageBase64().isEmpty() && !item.getImageBase64().equals("null")) {
            // The field holds either Base64 image data or a file path
            String fileContent = item.getImageBase64().length() > 200 ? item.getImageBase64().substring(0, 200) : item.getImageBase64();
            // Only the first 200 characters are tested, which bounds the regex work on large data;
            // 200 is a multiple of 4, so an unpadded Base64 prefix still matches. A path such as
            // /sdcard/a.jpg fails on its '.' and takes the file branch.
            String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
            if (fileContent.matches(base64Pattern)) {
                // The full string is decoded, not the 200-character sample; decodeByteArray
                // returns null when the bytes are not an image, which leaves the view empty.
                byte[] decodedBytes = Base64.decode(item.getImageBase64(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                viewHolder.imageView.setImageBitmap(bitmap);
            } else {
                File file = new File(item.getImageBase64());
                String filePath = file.getAbsolutePath();
                // decodeFile returns null for a missing or unreadable file, which also leaves the
                // view empty.
                Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
                viewHolder.imageView.setImageBitmap(myBitmap);
            }
        } else {
            // Reached only when getBitmap() is null, so this clears any image a recycled holder
            // still shows from an earlier row.
            viewHolder.imageView.setImageBitmap(item.getBitmap());
        }
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty descriptions produce no toast.
                if (item.getImageDescription() != null && !item.getImageDescription().equalsIgnoreCase("") && !item.getImageDescription().isEmpty()) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(context, item.getImageDescription());
                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return qd_coveredActivityDetailsArrayList.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CustomTextView customTextView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageViewItem);
            customTextView = view.findViewById(R.id.textView_Description);
        }
    }


}
