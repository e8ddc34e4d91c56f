/*
 * Backs an AdapterView of image attachments. Each row shows the attachment's description and an
 * image, taken in order of preference from a ready bitmap, a Base64 string or a file path. Rows
 * are recycled through a holder stored in each view's tag. Tapping an image shows its description
 * as a toast and starts DownloadFileService with the attachment's URL and file name; the tap
 * handler needs the adapter's context to be the ActionInspection activity.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class MPOS_Action_Image_List_Adaptor extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;

    /**
     * Attachments are shown in list order, and getItemId simply returns the position.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    //constructor
    public MPOS_Action_Image_List_Adaptor(Context con, ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList){
        context = con;
        qd_coveredActivityDetailsArrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    //View holder class
    public static class ViewHolder{
        public ImageView imageView;
        public CustomTextView customTextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SD_Best_Practices_Image_Attachments_Adapter.ViewHolder viewHolder;
        final View view;
        // A new helper is created on every getView call and stored in the field; click handlers
        // read the field when tapped, so they use the most recently created helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();

        // The tag holds an SD_Best_Practices_Image_Attachments_Adapter.ViewHolder, so any view
        // passed back as convertView must have been created by this branch.
        if(convertView == null) {
            view = inflater.inflate(R.layout.action_attachment_image_list,null);
            viewHolder = new SD_Best_Practices_Image_Attachments_Adapter.ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.imageViewItem);
            viewHolder.customTextView = view.findViewById(R.id.textView_Description);
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder=(SD_Best_Practices_Image_Attachments_Adapter.ViewHolder)view.getTag();
        }

        //Setting the text
        viewHolder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
        // A bitmap already in memory wins; the string is tried only when it is non-empty and is
        // not the literal text "null".
        if (qd_coveredActivityDetailsArrayList.get(position).getBitmap() != null){
            viewHolder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());
        }
        else if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64() != null && !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty()
                && !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")){

            // Only the first 200 characters are checked to tell Base64 data from a file path
            String imageString = qd_coveredActivityDetailsArrayList.get(position).getImageBase64().length() > 200 ?
                    qd_coveredActivityDetailsArrayList.get(position).getImageBase64().substring(0, 200) : qd_coveredActivityDetailsArrayList.get(position).getImageBase64() ;
            // The prefix must consist of Base64 groups of four, with optional padding at the end;
            // a 200-character prefix is exactly 50 groups. Example: "abcd" matches, "abc" fails on
            // length, and any text containing "." (such as a file name) fails and is treated as a
            // path.
            if (imageString.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")) {
                try {
                    // The full string is decoded, not just the prefix. If the bitmap is too large
                    // to allocate, the OutOfMemoryError is printed and the row keeps whatever
                    // image it had.
                    byte[] byteArray = Base64.decode(qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), Base64.DEFAULT);
                    viewHolder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }else {
                File file = new File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64());
                // decodeFile returns null when the path is missing or isn't an image, which leaves
                // the view without a bitmap.
                Bitmap mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                viewHolder.imageView.setImageBitmap(mBitmap);
            }

        } else {
            // In this branch getBitmap() is null, so the row shows no bitmap rather than the image
            // left from a recycled view.
            viewHolder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());
        }

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is reset just before it is tested, so the block runs on every
                // tap and leaves the flag true afterwards.
                CheckBoxAvailability.flag = false;
                if (!CheckBoxAvailability.flag) {
                    Log.d("onClick", "inside 1st if");
                    CheckBoxAvailability.flag = true;
                    // The toast appears only when the description is non-null and non-empty.
                    if (qd_coveredActivityDetailsArrayList.get(position).getImageDescription() != null && !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().equalsIgnoreCase("")
                            && !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().isEmpty()) {
                        new GlobalToast().showToastMessage(context ,qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                        Log.d("onClick", "qd_coveredActivityDetailsArrayList");

                    }

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        Log.d("onClick", "inside last else");
                        spcl_universalFunctions.saveFileToSDCard(qd_coveredActivityDetailsArrayList.get(position).getFileName(),
                                qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), context);
                    } else {
                        Log.d("onClick", "inside main if");
                        String fileURL,fileName;
                        // The cast requires the adapter's context to be the ActionInspection
                        // activity; otherwise the tap throws ClassCastException. The same URL and
                        // file name are read whichever way the permission check goes.
                        if (spcl_universalFunctions.checkAndRequestPermissionsForGallery((ActionInspection) context)) {
                            Log.d("onClick", "inside checkAndRequestPermissionsForGallery if");
                            fileURL = qd_coveredActivityDetailsArrayList.get(position).getFileUrl();
                            fileName = qd_coveredActivityDetailsArrayList.get(position).getFileName();
                        } else {
                            Log.d("onClick", "inside checkAndRequestPermissionsForGallery else");
                            fileURL = qd_coveredActivityDetailsArrayList.get(position).getFileUrl();
                            fileName = qd_coveredActivityDetailsArrayList.get(position).getFileName();
                        }
                        // The service gets the attachment's URL under "url" and its name under
                        // "filename".
                        Intent intent = new Intent(context, DownloadFileService.class);
                        Bundle extras = new Bundle();
                        extras.putString("url", fileURL);
                        extras.putString("filename", fileName);
                        intent.putExtras(extras);
                        context.startService(intent);
                    }
                }
            }
        });

        return view;
    }
}
