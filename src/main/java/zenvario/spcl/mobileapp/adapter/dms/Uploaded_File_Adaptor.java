/*
 * Shows uploaded files as cards with name, size, uploader, upload date and a preview, plus a share
 * checkbox and a delete icon. The set of ticked files is kept in checkedFiles rather than in the
 * recycled CheckBox views. Each tick or untick is reported through Share_Element.isDocumentShare
 * with the file's id, name, size and version, and the delete icon reports through isDocumetDelete.
 * The holder constructor reads the theme colour from the SPCL_UniversalFunctions helper, so
 * onCreateViewHolder must create that helper first.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.Share_Element;
import zenvario.spcl.mobileapp.model.dms.File_Upload_Server;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Uploaded_File_Adaptor extends RecyclerView.Adapter<Uploaded_File_Adaptor.ViewHolder> {
    private Context context;
    private ArrayList<File_Upload_Server> listData;
    private Share_Element share_element;
    /**
     * Set inside the ViewHolder constructor and read later by the checkbox listener to re-tint the
     * button.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the ticked state per file object, so a recycled holder can restore its checkbox for
     * whatever file it is bound to next. Membership follows File_Upload_Server's equals and
     * hashCode.
     */
    private final Set<File_Upload_Server> checkedFiles = new HashSet<>();


    public Uploaded_File_Adaptor(Context mcontext, ArrayList<File_Upload_Server> listData, Share_Element share_element) {
        this.context = mcontext;
        this.listData = listData;
        this.share_element = share_element;
    }


    @NonNull
    @Override
    public Uploaded_File_Adaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be assigned before the ViewHolder is constructed, because the constructor calls
        // globalTheme() on this field.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        spcl_universalFunctions.fontTheme();
        View layout = LayoutInflater.from(context).inflate(R.layout.dms_upload_file, null);
        return new Uploaded_File_Adaptor.ViewHolder(layout);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final File_Upload_Server file_upload = listData.get(position);
        Log.d("fileDetailsofCard", "onBindViewHolder: " + file_upload.getFile_name() + " , file pathe " + file_upload.getFile_Path());
        holder.textView_File_Name_Value.setText(file_upload.getFile_name());
        holder.textView_File_Size_Value.setText("" + file_upload.getFile_Size());
        holder.textView_Uploaded_By.setText(file_upload.getUploadedByName());
        holder.textView_Uploaded_On.setText(file_upload.getUploadedOn());
        // Only png, jpg and jpeg extensions, compared without regard to case, use the file's
        // bitmap as the preview. All other files show the drawable resource id returned by
        // getImgage().
        if (file_upload.getFileExt().equalsIgnoreCase("png") || file_upload.getFileExt().equalsIgnoreCase("jpg") || file_upload.getFileExt().equalsIgnoreCase("jpeg")) {
            holder.img_preview.setImageBitmap(file_upload.getBitmap());

            // Prints the document and provisional ids of every file in the list, not just this
            // row, each time an image row is bound.
            for (int i = 0; i < listData.size(); i++) {
                System.out.println("Document ID is :" + listData.get(i).getDocumentId());
                System.out.println("Document Prov ID is :" + listData.get(i).getProvisionalDocumentId());
            }

        } else
            holder.img_preview.setImageDrawable(context.getResources().getDrawable(file_upload.getImgage()));
        // Delete reports the bind-time position first and then unticks the box if it was ticked.
        // That untick fires the listener below, which removes the file from checkedFiles and sends
        // isDocumentShare(false, ...).
        holder.dms_reject_request.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        share_element.isDocumetDelete(position);
                        if (holder.radio_Share.isChecked()) {
                            holder.radio_Share.setChecked(false);
                        }
                    }
                }
        );
        // The listener is detached before the saved state is restored. Otherwise setChecked on a
        // recycled view would fire the previous row's listener and report a share change the user
        // never made.
        holder.radio_Share.setOnCheckedChangeListener(null);
        holder.radio_Share.setChecked(checkedFiles.contains(file_upload));
        holder.radio_Share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Re-applies the theme tint on every toggle, using the colorTheme captured by the
                // most recently created holder.
                holder.radio_Share.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                if (b) {
                    checkedFiles.add(file_upload);
                } else {
                    checkedFiles.remove(file_upload);
                }
                // Both branches send the same fields and differ only in the flag. The values are
                // read from listData at the bind-time position rather than from file_upload.
                if (b) {
                    share_element.isDocumentShare(true, listData.get(position).getDocumentId(), listData.get(position).getFile_name(), listData.get(position).getFile_Size(), listData.get(position).getFileVersion());
                } else {
                    share_element.isDocumentShare(false, listData.get(position).getDocumentId(), listData.get(position).getFile_name(), listData.get(position).getFile_Size(), listData.get(position).getFileVersion());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_File_Name_Value, textView_File_Size_Value, textView_Uploaded_By, textView_Uploaded_On;
        ImageView dms_reject_request, img_preview;
        CheckBox radio_Share;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView_File_Name_Value = itemView.findViewById(R.id.textView_File_Name_Value);
            this.textView_File_Size_Value = itemView.findViewById(R.id.textView_File_Size_Value);
            this.textView_Uploaded_By = itemView.findViewById(R.id.textView_Uploaded_By_value);
            this.textView_Uploaded_On = itemView.findViewById(R.id.textView_Uploaded_On_value);
            this.dms_reject_request = itemView.findViewById(R.id.img_Cancle);
            this.img_preview = itemView.findViewById(R.id.img_preview);
            this.radio_Share = itemView.findViewById(R.id.radio_Share);


            // colorTheme is a field of the outer adapter, so each new holder overwrites it with
            // the current theme value.
            colorTheme = spcl_universalFunctions.globalTheme();
            radio_Share.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


            // The cross icon is created and tinted once per holder here rather than on each bind.
            Drawable cross_Icon = VectorDrawableCompat.create(itemView.getResources(), R.drawable.ic_cancel_1, null);
            Drawable cross_Icon_Wrap = DrawableCompat.wrap(cross_Icon);
            DrawableCompat.setTint(cross_Icon_Wrap, Color.parseColor(colorTheme));
            dms_reject_request.setImageDrawable(cross_Icon_Wrap);
        }
    }
}
