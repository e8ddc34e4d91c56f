/*
 * Shows image attachments in a RecyclerView, each row pairing an image with its description text.
 * The image comes from a bitmap already held on the model; otherwise the stored string is decoded
 * as Base64 data or, failing the Base64 pattern test, read as a file path. Tapping an image
 * repeats its description in a toast when one is present.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class IncidentReportingAttachmentAdapter extends RecyclerView.Adapter<IncidentReportingAttachmentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The helper is created once here and reused by every bind.
     */
    public IncidentReportingAttachmentAdapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_image_item_exapnded, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        spcl_universalFunctions.fontTheme();
        SD_Best_Practices_Image_Attachments_Model qd_coveredActivityDetailsModel = qd_coveredActivityDetailsArrayList.get(position);

        holder.customTextView.setText(qd_coveredActivityDetailsModel.getImageDescription());

        // A bitmap held on the model takes precedence over the stored string.
        if(qd_coveredActivityDetailsModel.getBitmap() != null) {
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsModel.getBitmap());
        } else if(qd_coveredActivityDetailsModel.getImageBase64() != null && !qd_coveredActivityDetailsModel.getImageBase64().isEmpty() && !qd_coveredActivityDetailsModel.getImageBase64().equals("null")) {

            // The pattern accepts only whole groups of four Base64 characters, with an optional
            // final group padded by one or two "=".
            String prefix = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
            String prefixForCheck;

            // Only the first 200 characters are checked against the Base64 pattern
            if(qd_coveredActivityDetailsModel.getImageBase64().length() > 200){
                // A 200-character cut is a multiple of four, so the start of a longer valid Base64
                // string still forms whole groups and matches. A path such as "/storage/img.jpg"
                // fails because "." is outside the allowed characters.
                prefixForCheck = qd_coveredActivityDetailsModel.getImageBase64().substring(0,200);
            } else {
                prefixForCheck = qd_coveredActivityDetailsModel.getImageBase64();
            }

            boolean matchStringIsBase64 = prefixForCheck.matches(prefix);
            if(matchStringIsBase64){

                // The full string is decoded, not just the checked prefix.
                byte[] imageAsByteArray = Base64.decode(qd_coveredActivityDetailsModel.getImageBase64(), Base64.DEFAULT);
                holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageAsByteArray, 0, imageAsByteArray.length));
            } else {
                // Not Base64: treated as a file path and decoded to a bitmap
                holder.imageView.setImageBitmap(BitmapFactory.decodeFile(new File(qd_coveredActivityDetailsModel.getImageBase64()).getAbsolutePath()));
            }
        } else {
            // Reached only when both bitmap and string are unusable, so the bitmap set here is
            // null. This clears any image left on a recycled row.
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsModel.getBitmap());
        }

        // Empty or null descriptions show no toast.
        holder.imageView.setOnClickListener(view -> {
            if(qd_coveredActivityDetailsModel.getImageDescription() != null && !qd_coveredActivityDetailsModel.getImageDescription().isEmpty()){

                new GlobalToast().showToastMessage(view.getContext(), qd_coveredActivityDetailsModel.getImageDescription());
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return qd_coveredActivityDetailsArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public CustomTextView customTextView;

        public ViewHolder(View v)
        {
            super(v);
            imageView = v.findViewById(R.id.imageViewItem);
            customTextView = v.findViewById(R.id.textView_Description);
        }
    }
}
