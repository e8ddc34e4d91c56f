/*
 * Shows image attachments with their descriptions in a RecyclerView. Each row's image comes from
 * the item's bitmap if it has one. Otherwise the stored string is decoded as Base64 if its leading
 * characters fit the Base64 pattern, or read as a file path if they do not. Tapping an image shows
 * its description as a toast when there is one.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class GenericImageViewAttachmentAdapter extends RecyclerView.Adapter<GenericImageViewAttachmentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater  layoutInflater;

    public GenericImageViewAttachmentAdapter(Context context,ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        // Built once here, and fontTheme is called on it each time a row is bound.
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.sd_image_item_exapnded,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        spcl_universalFunctions.fontTheme();
        SD_Best_Practices_Image_Attachments_Model item = qd_coveredActivityDetailsArrayList.get(position);
        holder.customTextView.setText(item.getImageDescription());

        // A bitmap already held in memory takes priority over the string field.
        if(item.getBitmap()!=null){
            holder.imageView.setImageBitmap(item.getBitmap());
        }else {

            // The literal text "null" is excluded along with a real null, so that value never
            // reaches the path or decode branches.
            if(item.getImageBase64()!=null && !item.getImageBase64().isEmpty() && !item.getImageBase64().equals("null")){

                // Only the first 200 characters are checked to tell Base64 data from a file path
                String encodedImage = item.getImageBase64().length() > 200 ? item.getImageBase64().substring(0, 200) : item.getImageBase64();

                // Groups of four alphabet characters, with padding allowed only in the last group.
                // The checked prefix is 200 characters, a multiple of 4, so a long valid Base64
                // string still matches. A path such as "/storage/x.jpg" fails because '.' is
                // outside the alphabet.
                if(encodedImage.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$"))
                {
                    // The full string is decoded, not just the 200-character prefix that was
                    // tested.
                    byte[] decodedBase64 = Base64.decode(item.getImageBase64(), Base64.DEFAULT);
                    holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedBase64, 0, decodedBase64.length));
                }else
                {
                    File imagePath = new File(item.getImageBase64());
                    // BitmapFactory.decodeFile returns null if the file cannot be read or decoded,
                    // which leaves the view blank.
                    holder.imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath.getAbsolutePath()));

                }
            }else {
                // getBitmap() is null on this branch, so this clears any image left in a recycled
                // holder.
                holder.imageView.setImageBitmap(item.getBitmap());
            }


        }

        holder.imageView.setOnClickListener(v -> {
            // Rows with no description ignore the tap.
            if(item.getImageDescription()!=null && !item.getImageDescription().isEmpty()) {
                new GlobalToast().showToastMessage(v.getContext(), item.getImageDescription());
            }
        });

    }

    @Override
    public int getItemCount() {

        return qd_coveredActivityDetailsArrayList.size();
    }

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
