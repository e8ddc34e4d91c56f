/*
 * Shows one row per document from the caller's list, with theme-tinted action icons whose
 * visibility follows the row's view, upload and download flags. onCreateViewHolder reads the theme
 * color before it builds each holder, because the holder constructor tints its text and icons with
 * it. onBindViewHolder fills the texts, sets which icons show and wires each icon to the
 * OnClickSerachList callback with the row position. A row with none of the three permissions shows
 * only the request-access icon, next to the properties icon that is always shown.
 */
package zenvario.spcl.mobileapp.adapter.dms_search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.OnClickSerachList;
import zenvario.spcl.mobileapp.model.dms.SearchListDms;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class DMS_DocumentList_ViewUpdate_Adapter extends RecyclerView.Adapter<DMS_DocumentList_ViewUpdate_Adapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_doc_no, textView_File_Name, textView_created_by;
        TextView textView_doc_date, textView_doc_created_on, textView_doc_updated_by, textView_doc_updated_on;
        ImageView img_View, img_Doc_Properties, img_Download, img_Upload,img_Request;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Resolves every child view once per holder so that binding only sets text, visibility
            // and listeners.
            textView_File_Name = (TextView) itemView.findViewById(R.id.textView_File_Name);
            textView_doc_no = (TextView) itemView.findViewById(R.id.textView_doc_no);
            textView_doc_date = (TextView) itemView.findViewById(R.id.textView_doc_date);
            textView_created_by = (TextView) itemView.findViewById(R.id.textView_created_by);
            textView_doc_created_on = (TextView) itemView.findViewById(R.id.textView_doc_created_by);
            textView_doc_updated_by = (TextView) itemView.findViewById(R.id.textView_doc_updated_by);
            textView_doc_updated_on = (TextView) itemView.findViewById(R.id.textView_doc_updated_on);
            img_View = (ImageView) itemView.findViewById(R.id.img_View);
            img_Doc_Properties = (ImageView) itemView.findViewById(R.id.img_Doc_Properties);
            img_Download = (ImageView) itemView.findViewById(R.id.img_Download);
            img_Upload = (ImageView) itemView.findViewById(R.id.img_Upload);
            img_Request = (ImageView) itemView.findViewById(R.id.img_Request);

            // Reads the adapter's colorTheme field, so the adapter must assign it before
            // constructing the holder; Color.parseColor cannot parse a missing color string.
            textView_doc_no.setTextColor(Color.parseColor(colorTheme));

            // Each icon is wrapped before tinting so the tint applies to this wrapper rather than
            // being set straight on the drawable created from the resource.
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_view_1, null));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            img_View.setImageDrawable(drawable);

            Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_document_1, null));
            DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
            img_Doc_Properties.setImageDrawable(drawable1);

            Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_download_1, null));
            DrawableCompat.setTint(drawable2, Color.parseColor(colorTheme));
            img_Download.setImageDrawable(drawable2);

            Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_uplode_status_1, null));
            DrawableCompat.setTint(drawable3, Color.parseColor(colorTheme));
            img_Upload.setImageDrawable(drawable3);

            Drawable drawable4 = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.dms_request_for_access, null));
            DrawableCompat.setTint(drawable4, Color.parseColor(colorTheme));
            img_Request.setImageDrawable(drawable4);

        }
    }

    /**
     * Receives every icon tap from this adapter, always as the adapter position of the tapped row.
     */
    OnClickSerachList onClickSerachList;
    private Context mContext;
    /**
     * Holds the list passed to the constructor, not a copy, so row count and content follow that
     * list.
     */
    ArrayList<SearchListDms> mLit_Deatils;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string, written in onCreateViewHolder and read by each new holder's constructor.
     */
    private String colorTheme;

    public DMS_DocumentList_ViewUpdate_Adapter(Context mContext, ArrayList<SearchListDms> messageList,
                                               OnClickSerachList onClickSerachList) {

        this.mContext = mContext;
        this.mLit_Deatils = messageList;
        this.onClickSerachList = onClickSerachList;

    }


    @Override
    public DMS_DocumentList_ViewUpdate_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshes the theme on every holder creation, so a theme change reaches holders created
        // afterwards.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dms_upload_view_adapter_layout, null);

        // Must stay before the holder is constructed on the next line, since its constructor
        // parses this color.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DMS_DocumentList_ViewUpdate_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SearchListDms SM = mLit_Deatils.get(position);

        // Download first becomes visible only when a file name exists. The isDownload check below
        // can still hide it, so for example a file name with isDownload false ends up GONE.
        if (!TextUtils.isEmpty(SM.getFileName())) {
            // With an empty file name the name text is left unset, so a recycled holder can keep
            // the previous row's name.
            holder.textView_File_Name.setText(SM.getFileName());
            holder.img_Download.setVisibility(View.VISIBLE);
        } else {

            holder.img_Download.setVisibility(View.GONE);
        }


        holder.textView_doc_no.setText(SM.getDocumentNumber());
        holder.textView_doc_date.setText(SM.getDocumentDate());

        holder.textView_created_by.setText(SM.getUploadedBy());
        holder.textView_doc_created_on.setText(SM.getUploadedOn());

        holder.textView_doc_updated_by.setText(SM.getLastUpdatedBy());
        holder.textView_doc_updated_on.setText(SM.getLastUpdatedDate());
        // There is no VISIBLE branch here: this check can only hide the icon, and only the
        // file-name check above can make it visible.
        if(!SM.isDownload())
        {
            holder.img_Download.setVisibility(View.GONE);
        }
        if(!SM.isUpload())
        {
            holder.img_Upload.setVisibility(View.GONE);
        }
        else
        {
            holder.img_Upload.setVisibility(View.VISIBLE);
        }
        if(!SM.isView())
        {
            holder.img_View.setVisibility(View.GONE);
        }
        else
        {
            holder.img_View.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position passed to this bind call, and the callback receives
        // that index.
        holder.img_Upload.setOnClickListener(view -> onClickSerachList.onClickUpload(position));

        // No permission at all: offer a request for access instead
        if(SM.isDownload()==false && SM.isUpload()==false && SM.isView()==false)
        {
            holder.img_Request.setVisibility(View.VISIBLE);
            holder.img_Request.setOnClickListener(view -> onClickSerachList.onClickRequestAccess(position));
        }
        else
        {
            holder.img_Request.setVisibility(View.GONE);
        }
        holder.img_View.setOnClickListener(view -> onClickSerachList.onClickView(position));

        holder.img_Doc_Properties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Properties always opens with the fixed string "Access" as the second argument,
                // whatever the row's flags.
                onClickSerachList.onClickDocumentinfo(position,"Access");
            }
        });

        holder.img_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSerachList.onClickDownload(position);
            }
        });

    }


    /**
     * Lowercases only the text between the first and second dot, turning "Report.PDF" into
     * "Report.pdf". Any later parts are dropped, and a key with no dot throws
     * ArrayIndexOutOfBoundsException.
     */
    private String makeLowerCase(String key) {
        String[] parts = key.split("\\.");
        String type = parts[1];
        String lowercase = type.toLowerCase();
        String file_name = parts[0] + "." + lowercase;
        return file_name;
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list size, so an item added outside shows up only after the caller
        // notifies this adapter.
        return mLit_Deatils.size();
    }
}
