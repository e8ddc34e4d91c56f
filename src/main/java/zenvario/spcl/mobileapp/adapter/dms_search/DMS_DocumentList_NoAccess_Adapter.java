/*
 * Lists search results for documents the user cannot open, showing the file name, document number
 * and date, plus the creator and last-update details. Each row has a view icon that asks the
 * OnClickSerachList callback for document info with the tag "NoAccess". It also has a request
 * button that passes the row position to onClickRequestAccess. onCreateViewHolder stores the theme
 * colour before it builds each holder. The holder constructor then uses that colour for the
 * document number text and to tint both icons.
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

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.OnClickSerachList;
import zenvario.spcl.mobileapp.model.dms.SearchListDms;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class DMS_DocumentList_NoAccess_Adapter extends RecyclerView.Adapter<DMS_DocumentList_NoAccess_Adapter.MyViewHolder> {
    private ArrayList<SearchListDms> mLit_Deatils;
    private Context mContext;
    private OnClickSerachList onClickSerachList;
    /**
     * Theme colour string; MyViewHolder's constructor reads it, so it has to be set before any
     * holder is created.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public DMS_DocumentList_NoAccess_Adapter(Context mContext, ArrayList<SearchListDms> mLit_Deatils, OnClickSerachList onClickSerachList) {
        this.mContext = mContext;
        this.mLit_Deatils = mLit_Deatils;
        this.onClickSerachList = onClickSerachList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dms_no_access_adapter_layout, null);
        // Assigned before new MyViewHolder below, which is the order the holder constructor relies
        // on to parse the colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchListDms searchListDms = mLit_Deatils.get(position);
        // TextUtils.isEmpty treats null and "" alike. In either case setText is skipped and the
        // view keeps the text it already had.
        if (!TextUtils.isEmpty(searchListDms.getFileName())) {
            holder.textView_File_Name.setText(searchListDms.getFileName());
        }

        // The remaining fields are set without checks; a null value passed to setText leaves the
        // TextView empty.
        holder.textView_doc_no.setText(searchListDms.getDocumentNumber());
        holder.textView_doc_date.setText(searchListDms.getDocumentDate());
        holder.textView_created_by.setText(searchListDms.getUploadedBy());
        holder.textView_doc_created_on.setText(searchListDms.getUploadedOn());
        holder.textView_doc_updated_by.setText(searchListDms.getLastUpdatedBy());
        holder.textView_doc_updated_on.setText(searchListDms.getLastUpdatedDate());

        holder.img_View.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the fixed tag "NoAccess" along with the bind-time position.
                        onClickSerachList.onClickDocumentinfo(position, "NoAccess");
                    }
                }
        );
        holder.btnRequestAccess.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request access is reported by position alone, using the index captured
                        // when this row was bound.
                        onClickSerachList.onClickRequestAccess(position);
                    }
                }
        );
    }

    /**
     * Splits on a literal dot and lowercases only the second piece, so "Report.PDF" becomes
     * "Report.pdf". Only the first two pieces are kept: "a.b.TXT" gives "a.b". A name with no dot
     * throws ArrayIndexOutOfBoundsException at splitData[1].
     */
    private String makeLowerCase(String fileName) {
        String fileNameLCase;
        String[] splitData = fileName.split("\\.");
        String fileNameC = splitData[1];
        String finalName;
        fileNameLCase = fileNameC.toLowerCase();
        finalName = splitData[0] + '.' + fileNameLCase;
        return finalName;
    }

    @Override
    public int getItemCount() {
        return mLit_Deatils.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_File_Name, textView_doc_no, textView_doc_date, textView_created_by, textView_doc_created_on, textView_doc_updated_by, textView_doc_updated_on;
        ImageView img_View, btnRequestAccess;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            btnRequestAccess = itemView.findViewById(R.id.btnRequestAccess);
            textView_File_Name = itemView.findViewById(R.id.textView_File_Name);
            textView_doc_no = itemView.findViewById(R.id.textView_doc_no);
            textView_doc_date = itemView.findViewById(R.id.textView_doc_date);
            textView_created_by = itemView.findViewById(R.id.textView_created_by);
            textView_doc_created_on = itemView.findViewById(R.id.textView_doc_created_by);
            textView_doc_updated_by = itemView.findViewById(R.id.textView_doc_updated_by);
            textView_doc_updated_on = itemView.findViewById(R.id.textView_doc_updated_on);
            img_View = itemView.findViewById(R.id.img_View);

            // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour
            // string it recognises.
            textView_doc_no.setTextColor(Color.parseColor(colorTheme));
            // Both icons are created and tinted once per holder; wrapping through DrawableCompat
            // lets the tint apply on older platform versions as well.
            Drawable icon1 = VectorDrawableCompat.create(mContext.getResources(), R.drawable.dms_request_for_access, null);
            Drawable iconnew1 = DrawableCompat.wrap(icon1);
            DrawableCompat.setTint(iconnew1, Color.parseColor(colorTheme));
            btnRequestAccess.setImageDrawable(iconnew1);
            Drawable icon = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_document_1, null);
            Drawable iconnew = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(iconnew, Color.parseColor(colorTheme));
            img_View.setImageDrawable(iconnew);


        }
    }
}
