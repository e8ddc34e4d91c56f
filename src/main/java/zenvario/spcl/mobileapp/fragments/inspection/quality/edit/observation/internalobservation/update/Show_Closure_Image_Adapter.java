/*
 * Shows closure image attachments in an AdapterView, one sd_image_item row per model with its
 * description and picture. getView takes the picture from the model's Bitmap if there is one.
 * Otherwise it reads getImageBase64 as Base64 when its first 200 characters look like Base64, and
 * as a file path when they do not. A tap toasts the description and saves the file through
 * SPCL_UniversalFunctions, and on API levels 23 to 33 it must first pass a gallery permission
 * check that needs the Context to be an AppBaseActivity.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class Show_Closure_Image_Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private LayoutInflater inflater = null;
    /**
     * Shared helper, used both for the permission check and for the file save.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public Show_Closure_Image_Adapter(Context context, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Logs the count on every call; the returned size alone decides how many rows are shown.
        Log.d("msg==", "img_count==" + qd_coveredActivityDetailsArrayList.size());
        return qd_coveredActivityDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return qd_coveredActivityDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows use this class's own ViewHolder, and the tag cast in the else branch must match it.
        Show_Closure_Image_Adapter.ViewHolder holder;
        if (convertView == null) {

            // A null parent drops the root's layout params; views are found once and cached in the
            // holder for recycled rows.
            convertView = inflater.inflate(R.layout.sd_image_item, null);
            holder = new Show_Closure_Image_Adapter.ViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageViewItem);
            holder.customTextView = (CustomTextView) convertView
                    .findViewById(R.id.textView_Description);


            convertView.setTag(holder);

        } else {
            holder = (Show_Closure_Image_Adapter.ViewHolder) convertView.getTag();

        }
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());

        Bitmap bmp;
        // A ready Bitmap on the model takes priority over any string source.
        if (qd_coveredActivityDetailsArrayList.get(position).getBitmap() != null) {
            bmp = qd_coveredActivityDetailsArrayList.get(position).getBitmap();
            holder.imageView.setImageBitmap(bmp);
        } else {
            // A null, empty or literal "null" string sets the model's null Bitmap, clearing any
            // image a recycled row still showed.
            if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64() == null || qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty() ||
                    qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")) {
                bmp = qd_coveredActivityDetailsArrayList.get(position).getBitmap();
                holder.imageView.setImageBitmap(bmp);
            } else {

                // Only the first 200 characters are checked to tell Base64 data from a file path
                String base64Prefix;
                // Only the first 200 characters feed the regex. Because 200 is a multiple of four,
                // a long Base64 string still ends the prefix on a full group.
                if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64().length() > 200) {
                    base64Prefix = qd_coveredActivityDetailsArrayList.get(position).getImageBase64().substring(0, 200);
                } else {
                    base64Prefix =  qd_coveredActivityDetailsArrayList.get(position).getImageBase64();
                }


                // The regex matches groups of four Base64 characters with an optional = or ==
                // tail. For example, "QUI=" matches, while "QUJ" or any path containing a dot
                // fails and goes to the file branch.
                if (base64Prefix.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")) {

                    // The full string is decoded, not just the prefix; decodeByteArray returns
                    // null for bytes that are not an image, which clears the view.
                    byte[] decodedBytes = Base64.decode(qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), Base64.DEFAULT);
                    bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    holder.imageView.setImageBitmap(bmp);
                }else {

                    // The string is used as a file path; decodeFile returns null when the file is
                    // missing or unreadable.
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64()).getAbsolutePath());
                    holder.imageView.setImageBitmap(bitmap);
                }


            }

        }

        // A new listener is attached on every bind, so recycled views act on their current
        // position. This adapter does not check CheckBoxAvailability.flag, so taps always run.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String imageD = qd_coveredActivityDetailsArrayList.get(position).getImageDescription();

                // Both emptiness tests reject only "", so any non-null, non-empty description is
                // toasted.
                if (imageD != null && !imageD.equalsIgnoreCase("") && !imageD.isEmpty()) {
                    new GlobalToast().showToastMessage(context, qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                }

                // Levels up to 22 (LOLLIPOP_MR1) and above 33 (TIRAMISU) save directly; levels 23
                // to 33 must pass the gallery permission check first.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(), qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), context);


                }else {
                    // The cast throws ClassCastException if the adapter was built with a Context
                    // that is not an AppBaseActivity. When the check returns false, the save is
                    // skipped and a toast is shown instead.
                    if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(((AppBaseActivity) context))){
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(), qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), context);
                    }else {
                        new GlobalToast().showToastMessage(context,context.getResources().getString(R.string.app_not_work_desired));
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
