/*
 * Backs a list of image attachments, where each row shows a description and a picture taken from
 * whichever source the item carries. getView reuses recycled rows through a holder stored as the
 * view's tag, then picks the picture. An in-memory Bitmap comes first; otherwise a string is
 * decoded as Base64 when its opening characters match the Base64 pattern, or else read as a file
 * path. Tapping an image, unless CheckBoxAvailability.flag is set, shows the description as a
 * toast and passes the file name and stored string to saveFileToSDCard.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class HSE_Image_List_Adapter extends BaseAdapter {
    private Context context = null;

    /**
     * Held by reference and read directly on every getCount and getView call.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList = null;
    private LayoutInflater inflater = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public HSE_Image_List_Adapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {

        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        spcl_universalFunctions = new SPCL_UniversalFunctions(this.context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return qd_coveredActivityDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return qd_coveredActivityDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new helper with its font theme is set up on each getView call, and the click listener
        // below uses this helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // The holder type is the one nested in SD_Best_Practices_Image_Attachments_Adapter, so
        // tags set here are cast back to that type.
        SD_Best_Practices_Image_Attachments_Adapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.action_attachment_image_list, null);
            holder = new SD_Best_Practices_Image_Attachments_Adapter.ViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageViewItem);
            holder.customTextView = (CustomTextView) convertView.findViewById(R.id.textView_Description);
            convertView.setTag(holder);
        } else {
            holder = (SD_Best_Practices_Image_Attachments_Adapter.ViewHolder) convertView.getTag();
        }
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
        // Sources are tried in order: an in-memory bitmap, then a usable string, then the final
        // branch.
        if(qd_coveredActivityDetailsArrayList.get(position).getBitmap()!=null)
        {
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position)
                    .getBitmap());

        }
        else if(qd_coveredActivityDetailsArrayList.get(position).getImageBase64()!=null&&(!qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty())&&(!qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")))
        {
            // Reached only for a non-empty string that is not the literal "null".
            byte[] decodedString=null;
            String imgString=qd_coveredActivityDetailsArrayList.get(position).getImageBase64();
            // Only the first 200 characters are tested, so the regex runs over at most 200
            // characters. Because 200 is a multiple of four, a prefix of valid unpadded Base64
            // still matches; for example, a 50,000-character string is judged by its first 50
            // four-character groups.
            if (imgString.length()>200) {
                imgString=imgString.substring(0,200);
            }

            // The whole tested string must be groups of four alphabet characters, with optional
            // padding only at the end; a path such as "/storage/x.jpg" fails on the dot and goes
            // to the file branch.
            String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";

            if(imgString.matches(base64Pattern)){
                try {
                    // Decodes the full string, not the prefix, with Base64.DEFAULT flags (0);
                    // decodeByteArray returns null if the bytes are not an image, which clears the
                    // view.
                    decodedString = Base64.decode(qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), 0);
                    holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                }catch(OutOfMemoryError e){
                    // An OutOfMemoryError during decoding is only logged, and the image view is
                    // left unchanged.
                    e.printStackTrace();
                }
            }else{
                // not Base64, so the value is treated as a file path
                File imgFile = new  File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64());
                // decodeFile returns null for a missing or unreadable file, which clears the
                // image.
                Bitmap bitmap=BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.imageView.setImageBitmap(bitmap);
            }

        }
        else {
            // In this branch getBitmap() is null, so the call clears any picture a recycled row
            // still showed.
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position)
                        .getBitmap());

        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While CheckBoxAvailability.flag is true, taps on the image do nothing.
                if(!CheckBoxAvailability.flag) {

                    // Null or blank descriptions produce no toast.
                    if ((qd_coveredActivityDetailsArrayList.get(position)
                            .getImageDescription() != null) && (!qd_coveredActivityDetailsArrayList.get(position)
                            .getImageDescription().equalsIgnoreCase("")) && (!qd_coveredActivityDetailsArrayList.get(position)
                            .getImageDescription().isEmpty()))
                        new GlobalToast().showToastMessage(context,qd_coveredActivityDetailsArrayList.get(position)
                                .getImageDescription());
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                        // Both API branches make the same call, passing the stored string, which
                        // may be Base64 or a file path depending on the item.
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(),qd_coveredActivityDetailsArrayList.get(position).getImageBase64(),context);
                    }else{
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(),qd_coveredActivityDetailsArrayList.get(position).getImageBase64(),context);
                    }
                }

            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public CustomTextView customTextView;
    }
}
