/*
 * Binds each Upload_File in the list to a row of the dms_item_file_list layout, filling in file
 * name, size, remarks, error note, uploader, upload date and version. Tapping a row, the download
 * icon or the edit-version icon sends the row's bound position to the onClickItem or
 * Attachment_Access callback, and those callbacks carry out the action. The download icon's
 * visibility comes from a flag fixed at construction. The edit-version icon appears only on files
 * whose uploader id matches Constants.USER_ID.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.Attachment_Access;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

public class Attached_File_Adaptor extends RecyclerView.Adapter<Attached_File_Adaptor.ViewHolder> {

    private Context context;
    /**
     * Gets the position of a tapped row; only the whole-item click listener calls it.
     */
    private onClickItem onClickitem;
    private ArrayList<Upload_File> list_Upload_File;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Receives download and edit-version requests by position; the adapter itself does neither.
     */
    Attachment_Access attachment_access;
    /**
     * Fixed at construction and applied to every row: true shows the download icon, false hides it
     * with GONE, so it takes no space.
     */
    boolean visibility;

    public interface onClickItem {
        void onClickofItem(int position);
    }

    public Attached_File_Adaptor(Context context,
                                 onClickItem onClickitem,
                                 ArrayList<Upload_File> list_Upload_File,
                                 Attachment_Access attachment_access,
                                 boolean visibility) {
        this.context = context;
        this.onClickitem = onClickitem;
        this.list_Upload_File = list_Upload_File;
        this.attachment_access = attachment_access;
        this.visibility=visibility;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // A new helper is built from the parent's context for each created holder, and fontTheme
        // runs on it before the row layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.dms_item_file_list, null);
        return new Attached_File_Adaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must hold at least
        // getItemCount() items and stay in step with any change notifications.
        final Upload_File upload_file = list_Upload_File.get(position);
        holder.textView_File_Name_label.setText(upload_file.getFileName());
        holder.textView_File_Size_Value.setText(upload_file.getFileSize());
        if(visibility)
        {
            holder.button_Download.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.button_Download.setVisibility(View.GONE);
        }
        // All three branches render the remarks the same way: as HTML with LinkMovementMethod, so
        // links inside it respond to taps. Because the text is set on every path, a recycled row
        // never shows the previous row's remark.
        if (!TextUtils.isEmpty(upload_file.getRemarks())) {
            System.out.println("#@ Remark in adaper : "+upload_file.getRemarks());
            if (!upload_file.getRemarks().equalsIgnoreCase("null") && !upload_file.getRemarks().isEmpty()) {
                Spanned spanned = Html.fromHtml(upload_file.getRemarks());
                holder.textView_Remark_Value.setMovementMethod(LinkMovementMethod.getInstance());
                holder.textView_Remark_Value.setText(spanned);
            }
            else
            {
                Spanned spanned = Html.fromHtml(upload_file.getRemarks());
                holder.textView_Remark_Value.setMovementMethod(LinkMovementMethod.getInstance());
                holder.textView_Remark_Value.setText(spanned);
            }
        }
        else
        {
            Spanned spanned = Html.fromHtml(upload_file.getRemarks());
            holder.textView_Remark_Value.setMovementMethod(LinkMovementMethod.getInstance());
            holder.textView_Remark_Value.setText(spanned);
        }

        // Every row's rich editor is made read-only.
        holder.edit_Point_Issue.setInputEnabled(false);

        // The error note shows only when it is non-empty, is not the text "null" in any letter
        // case, and isNullSet() returns true. Every other case sets "", so a recycled row loses
        // its old note; for example, a note of "NULL" shows blank.
        if (!TextUtils.isEmpty(upload_file.getErrorNotes())) {
            if (!upload_file.getErrorNotes().equalsIgnoreCase("null") && upload_file.isNullSet()) {
                holder.text_ErrorNote.setText(upload_file.getErrorNotes());
            } else {
                holder.text_ErrorNote.setText("");
            }
        } else {
            holder.text_ErrorNote.setText("");
        }

        holder.textView_Uploaded_By_value.setText(upload_file.getUploadedBy());
        holder.textView_Uploaded_On_value.setText(upload_file.getUploadedOnDateString());
        // Float.valueOf followed by string concatenation renders the version as a float, so a
        // version of 2 displays as "2.0".
        holder.textView_Version_value.setText("" + Float.valueOf(upload_file.getFileVersion()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured when this row was bound; it is not read again at
                // click time.
                onClickitem.onClickofItem(position);
            }
        });

        holder.button_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachment_access.Download(position);

            }
        });

        holder.button_Edit_Version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachment_access.EditVersion(position);
            }
        });

        // The match ignores case, and both outcomes set visibility explicitly so a recycled row
        // doesn't keep the other state. The uploader id must be non-null, because equalsIgnoreCase
        // is called on it.
        if(upload_file.getUploadedByUserId().equalsIgnoreCase(Constants.USER_ID))
        {
            holder.button_Edit_Version.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.button_Edit_Version.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list_Upload_File.size();
    }

    /**
     * Looks up every child view once, when the holder is created; textView_File_Name_label is
     * bound to the R.id.textView_File_Name_Value view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView button_Download,button_Edit_Version;
        RichEditor edit_Point_Issue;
        TextView textView_File_Name_label;
        TextView textView_File_Size_Value;
        TextView textView_Remark_Value;
        TextView text_ErrorNote;
        TextView textView_Uploaded_By_value;
        TextView textView_Uploaded_On_value;
        TextView textView_Version_value;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView_File_Name_label = itemView.findViewById(R.id.textView_File_Name_Value);
            textView_File_Size_Value = itemView.findViewById(R.id.textView_File_Size_Value);
            textView_Remark_Value = itemView.findViewById(R.id.textView_Remark_Value);
            text_ErrorNote = itemView.findViewById(R.id.textView_ErrorAttended);
            textView_Uploaded_By_value = itemView.findViewById(R.id.textView_Uploaded_By_value);
            textView_Uploaded_On_value = itemView.findViewById(R.id.textView_Uploaded_On_value);
            textView_Version_value = itemView.findViewById(R.id.textView_Version_value);
            button_Download = itemView.findViewById(R.id.img_download);
            button_Edit_Version = itemView.findViewById(R.id.img_EditVersion);
            edit_Point_Issue = itemView.findViewById(R.id.edit_Point_Issue);
        }
    }
}
