/*
 * Feeds a list of image attachment models to an AdapterView, one inflated row per model showing
 * the image and its description. getView fills each recycled row from the model at its position
 * and picks the picture source in a fixed order: the model's in-memory Bitmap first, then the
 * getImageBase64 string. That string is read as Base64 data when it looks like Base64, and as a
 * file path otherwise. Tapping a row's image, unless the shared CheckBoxAvailability.flag is set,
 * toasts the description and passes the file name and that same string to
 * SPCL_UniversalFunctions.saveFileToSDCard. The list is held by reference, not copied.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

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

public class Quality_Image_Adaptor extends BaseAdapter {

    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private LayoutInflater inflater = null;
    /**
     * Built once from the constructor's context and reused by every click listener to save files.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public Quality_Image_Adaptor(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        // The inflater is looked up once here, so getView does not fetch the system service for
        // every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // An empty list gives zero rows; a null list makes this throw NullPointerException.
        return qd_coveredActivityDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return qd_coveredActivityDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows use the ViewHolder type declared in SD_Best_Practices_Image_Attachments_Adapter, so
        // the tag cast in the else branch must use that same type.
        SD_Best_Practices_Image_Attachments_Adapter.ViewHolder holder;
        if (convertView == null) {

            // Inflating with a null parent drops the root's layout params; the holder caches both
            // child views so recycled rows skip findViewById.
            convertView = inflater.inflate(R.layout.action_attachment_image_list, null);
            holder = new SD_Best_Practices_Image_Attachments_Adapter.ViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageViewItem);
            holder.customTextView = (CustomTextView) convertView
                    .findViewById(R.id.textView_Description);


            convertView.setTag(holder);

        } else {
            // A recycled row already carries its holder from the setTag call above.
            holder = (SD_Best_Practices_Image_Attachments_Adapter.ViewHolder) convertView.getTag();



        }
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());

        Bitmap bmp;
        // A ready Bitmap on the model wins over any string source.
        if (qd_coveredActivityDetailsArrayList.get(position).getBitmap() != null) {
            bmp = qd_coveredActivityDetailsArrayList.get(position).getBitmap();
            holder.imageView.setImageBitmap(bmp);
        } else {
            // The string counts as absent when it is null, zero length or the literal text "null".
            // The model's Bitmap, which is null on this path, is then set, clearing whatever image
            // the recycled row showed.
            if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64() == null || qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty() ||
                    qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")) {
                bmp = qd_coveredActivityDetailsArrayList.get(position).getBitmap();
                holder.imageView.setImageBitmap(bmp);
            } else {

                // Only the first 200 characters are checked to tell Base64 data from a file path
                String base64Prefix;
                if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64().length() > 200) {
                    base64Prefix = qd_coveredActivityDetailsArrayList.get(position).getImageBase64().substring(0, 200);
                } else {
                    base64Prefix =  qd_coveredActivityDetailsArrayList.get(position).getImageBase64();
                }

                // The regex accepts whole groups of four Base64 characters, with an optional = or
                // == tail. For example "QUJD" and "QUI=" match, while "QUJ" (length 3) and any
                // text with a dot, such as a file extension, do not. A string longer than 200
                // characters is cut to 200, a multiple of four, so for long strings only the
                // character set of the prefix is checked.
                if (base64Prefix.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")) {
                    try {
                        // The whole string is decoded, not just the checked prefix;
                        // decodeByteArray returns null when the bytes are not a decodable image.
                        byte[] decodedBytes = Base64.decode(qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), Base64.DEFAULT);
                        bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        holder.imageView.setImageBitmap(bmp);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }else {
                    // Anything that fails the Base64 test is read as a file path; decodeFile
                    // returns null for a missing or unreadable file.
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64()).getAbsolutePath());
                    holder.imageView.setImageBitmap(bitmap);
                }


            }
        }

        // A new listener is set on every bind, so a recycled view reports the position it now
        // shows, not the one it was created for.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // CheckBoxAvailability.flag is a shared static switch; while it is true, taps do
                // nothing.
                if (!CheckBoxAvailability.flag) {

                    String imageD = qd_coveredActivityDetailsArrayList.get(position).getImageDescription();

                    // The equalsIgnoreCase and isEmpty tests both reject only the empty string, so
                    // a toast appears for any non-null, non-empty description.
                    if (imageD != null && !imageD.equalsIgnoreCase("") && !imageD.isEmpty()) {
                        new GlobalToast().showToastMessage(context, qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                    }

                    // Both SDK branches make the same save call, so the behaviour here does not
                    // depend on API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(), qd_coveredActivityDetailsArrayList.get(position).getImageBase64(),context);

                    }
                    else {
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(), qd_coveredActivityDetailsArrayList.get(position).getImageBase64(),context);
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
