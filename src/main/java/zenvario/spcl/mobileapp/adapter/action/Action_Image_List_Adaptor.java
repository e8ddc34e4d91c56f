/*
 * Binds a list of image attachment models to rows showing a description and a thumbnail, and turns
 * a tap on a thumbnail into a toast of the description plus a save or download of that attachment.
 * getView picks each row's thumbnail source: a ready Bitmap first, otherwise the imageBase64
 * string, decoded as base64 when its leading characters look like base64 and read as a file path
 * when they do not. Each click listener reads its row through the captured position and uses the
 * SPCL_UniversalFunctions instance last stored by getView.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class Action_Image_List_Adaptor extends BaseAdapter {

    /**
     * Row holder with the same two fields as the SD_Best_Practices_Image_Attachments_Adapter
     * holder that getView actually stores as each row's tag.
     */
    public static class ViewHolder {

        public CustomTextView customTextView;

        public ImageView imageView;

    }

    private LayoutInflater inflater = null;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Held by reference, so changes made by the caller show up on the next getCount or getView,
     * once the list view is told to refresh.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;

    public Action_Image_List_Adaptor(Context context,
                                            ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return qd_coveredActivityDetailsArrayList.size();
    }

    public Object getItem(int position) {
        return qd_coveredActivityDetailsArrayList.get(position);
    }

    /**
     * The id is just the position, so ids do not stay attached to an item when the list is
     * reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View vi, ViewGroup parent) {
        // A new helper is built on every bind and replaces the field, so a click listener uses
        // whichever instance the latest getView call created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        SD_Best_Practices_Image_Attachments_Adapter.ViewHolder holder;

        if (vi == null) {

            // Inflating with a null parent means the row root's layout params are not applied from
            // a parent.
            vi = inflater.inflate(R.layout.action_attachment_image_list, null);
            holder = new SD_Best_Practices_Image_Attachments_Adapter.ViewHolder();

            holder.imageView = (ImageView) vi.findViewById(R.id.imageViewItem);
            holder.customTextView = (CustomTextView) vi.findViewById(R.id.textView_Description);
            vi.setTag(holder);
        } else {

            // A recycled row must have come from this method, since its tag is cast straight to
            // the holder type.
            holder = (SD_Best_Practices_Image_Attachments_Adapter.ViewHolder) vi.getTag();
        }
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position)
                .getImageDescription());

        // The Bitmap held in the model takes priority over the string form.
        if (qd_coveredActivityDetailsArrayList.get(position).getBitmap() != null) {

            holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());


        } else {

            // The literal text "null", an empty string and a real null are all treated as no
            // image.
            if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64() != null
                    && !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty() &&
                    !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")) {

                // Only the first 200 characters are checked to tell base64 data from a file path
                String lessStr = "";
                // For example, a 10,000-character payload is cut to its first 200 characters,
                // which is 50 groups of four and can still match the pattern below.
                if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64().length() > 200) {

                    lessStr = qd_coveredActivityDetailsArrayList.get(position).getImageBase64().substring(0, 200);

                } else {

                    lessStr = qd_coveredActivityDetailsArrayList.get(position).getImageBase64();
                }

                // For example, "iVBORw0K" matches as two four-character groups, while a path such
                // as "/sdcard/a.jpg" fails on the '.', which is not in the base64 alphabet.
                if (lessStr.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")) {

                    try {

                        byte[] decodedString = Base64.decode
                                (qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), Base64.DEFAULT);

                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        holder.imageView.setImageBitmap(decodedByte);

                    } catch (OutOfMemoryError e) {

                        // An OutOfMemoryError while decoding is printed and swallowed, so the
                        // image view keeps whatever it showed before.
                        e.printStackTrace();

                    }

                } else {

                    // Anything that fails the base64 test is read as a file path; decodeFile
                    // returns null for a missing or unreadable file, which clears the image.
                    File imgFile = new File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64());

                    String imagePath = imgFile.getAbsolutePath();

                    holder.imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));

                }

            } else {


                // getBitmap() is known to be null here, so this clears any image left on a
                // recycled row.
                holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());
            }

        }

        // The listener is replaced on every bind and captures this position, so it always acts on
        // the row currently shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared static flag is reset and then set to true, so it is always true once
                // a click reaches this point.
                CheckBoxAvailability.flag = false;
                if (!CheckBoxAvailability.flag) {
                    Log.d("onClick", "inside 1st if");
                    CheckBoxAvailability.flag = true;
                    // A toast is shown only when the description is non-null and non-empty.
                    if (qd_coveredActivityDetailsArrayList.get(position).getImageDescription() != null &&
                            !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().equalsIgnoreCase("") &&
                            !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().isEmpty()) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(context, qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                        Log.d("onClick", "qd_coveredActivityDetailsArrayList");
                    }

                    // The SDK test chooses between writing the stored imageBase64 to storage under
                    // the model's file name and handing the file URL to the download service.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                            && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        Log.d("onClick", "inside last else");
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(),
                                qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), context);
                    } else {
                        Log.d("onClick", "inside main if");
                        String fileUrl = "";
                        String fileName = "";
                        // The context must be a View_Issue_Activity here or the cast throws;
                        // whether or not permission is granted, the URL and name come from the
                        // same model fields.
                        if (spcl_universalFunctions.checkAndRequestPermissionsForGallery((View_Issue_Activity) context)) {
                            Log.d("onClick", "inside checkAndRequestPermissionsForGallery if");
                            fileUrl = qd_coveredActivityDetailsArrayList.get(position).getFileUrl();
                            fileName = qd_coveredActivityDetailsArrayList.get(position).getFileName();

                        } else {
                            Log.d("onClick", "inside checkAndRequestPermissionsForGallery else");
                            fileUrl = qd_coveredActivityDetailsArrayList.get(position).getFileUrl();
                            fileName = qd_coveredActivityDetailsArrayList.get(position).getFileName();
                        }

                        // DownloadFileService receives the URL and file name as the "url" and
                        // "filename" extras, and the download is started even when either value is
                        // null.
                        Intent mServiceIntent = new Intent(context, DownloadFileService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", fileUrl);
                        bundle.putString("filename", fileName);
                        mServiceIntent.putExtras(bundle);
                        context.startService(mServiceIntent);
                    }
                }
            }
        });

        return vi;

    }
}
