/*
 * Feeds a best-practice record's image attachments to a list widget through BaseAdapter, one row
 * per model, each with its image and description. getView reuses a recycled row through a
 * ViewHolder kept in the view's tag, then picks the image source in order: an in-memory Bitmap
 * first, then the imageBase64 string read either as Base64 data or as a file path, otherwise no
 * image. Tapping the image toasts its description when one is present.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.create;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

public class SD_Best_Practices_Image_Attachments_Adapter extends BaseAdapter {
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Context context;
    /**
     * Obtained from the system service once in the constructor and reused for every newly inflated
     * row.
     */
    private LayoutInflater inflater = null;

    public SD_Best_Practices_Image_Attachments_Adapter(
            Context mContext, ArrayList<SD_Best_Practices_Image_Attachments_Model> qd_coveredActivityDetailsArrayList) {
        context = mContext;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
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
        return position;
    }

    /**
     * Row view cache stored as the root view's tag, so a recycled convertView skips the
     * findViewById calls.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public CustomTextView customTextView;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View vi = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a fresh one is inflated and
        // tagged. Otherwise the tag set here is read back.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.sd_image_item_exapnded, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) vi.findViewById(R.id.imageViewItem);
            holder.customTextView = (CustomTextView) vi
                    .findViewById(R.id.textView_Description);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.customTextView.setText(qd_coveredActivityDetailsArrayList.get(position).getImageDescription());

        // Source order matters: a Bitmap already on the model wins, and the string is consulted
        // only when no Bitmap is set.
        if (qd_coveredActivityDetailsArrayList.get(position).getBitmap() != null)
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());

        else if (qd_coveredActivityDetailsArrayList.get(position).getImageBase64() != null && !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().isEmpty() && !qd_coveredActivityDetailsArrayList.get(position).getImageBase64().equals("null")) {
            // At most the first 200 characters are tested, which keeps the regex work fixed for
            // long strings. For a 5000-character string, only its 200-character prefix is checked;
            // shorter strings are tested whole.
            String temp = qd_coveredActivityDetailsArrayList.get(position).getImageBase64().length() > 200 ? qd_coveredActivityDetailsArrayList.get(position).getImageBase64().substring(0, 200) : qd_coveredActivityDetailsArrayList.get(position).getImageBase64();
            // Accepts only Base64 characters in groups of four, with optional = or == padding at
            // the end. A path such as "/sdcard/a.jpg" fails on the dot and goes to the file
            // branch, and so does a short string whose length is not a multiple of four.
            boolean flag = temp.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");
            if (flag) {
                //Image is Base64
                byte[] binaryProfilePhoto = Base64.decode(qd_coveredActivityDetailsArrayList.get(position).getImageBase64(), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a supported image, which
                // leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(binaryProfilePhoto, 0, binaryProfilePhoto.length);
                holder.imageView.setImageBitmap(bitmap);
            } else {
                //Image is file Path
                File file = new File(qd_coveredActivityDetailsArrayList.get(position).getImageBase64());
                // decodeFile likewise yields null for a missing or unreadable file, clearing the
                // image.
                Bitmap bitmapFromFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                holder.imageView.setImageBitmap(bitmapFromFile);
            }
        } else {
            // getBitmap is null on this path, so this clears any picture left on a recycled row.
            holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(position).getBitmap());
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A description of only spaces still produces a toast; a null or empty one does
                // not.
                if (qd_coveredActivityDetailsArrayList.get(position).getImageDescription() != null &&
                        !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().equalsIgnoreCase("") &&
                        !qd_coveredActivityDetailsArrayList.get(position).getImageDescription().isEmpty()) {
                    new GlobalToast().showToastMessage(v.getContext(), qd_coveredActivityDetailsArrayList.get(position).getImageDescription());
                }
            }
        });


        return vi;
    }

}
