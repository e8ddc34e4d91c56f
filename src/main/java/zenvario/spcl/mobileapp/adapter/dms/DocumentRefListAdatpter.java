/*
 * Fills one doc_reference_list_layout row for each DocumentRefListModel: document number, file
 * name, creator and updater with their dates, and a remark that expands or collapses on tap. The
 * theme colour string, read from SPCL_UniversalFunctions when a holder is created, tints the
 * document number and both icons, so it must be a value Color.parseColor accepts. Taps on the view
 * icon and the deleted-document icon go to OnDocumentRefCallBack with the bound position, and a
 * view tap also carries the item's no-access flag.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import at.blogc.android.views.ExpandableTextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.OnDocumentRefCallBack;
import zenvario.spcl.mobileapp.model.dms.DocumentRefListModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class DocumentRefListAdatpter extends RecyclerView.Adapter<DocumentRefListAdatpter.DocRefListViewHolder> {
    private Context context;
    private ArrayList<DocumentRefListModel> list_DocumentRef;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Assigned from globalTheme() in onCreateViewHolder; onBindViewHolder parses it and relies on
     * a holder having been created first.
     */
    private String colorTheme;
    OnDocumentRefCallBack onDocumentRefCallBack;

    public DocumentRefListAdatpter(Context context, ArrayList<DocumentRefListModel> list_DocumentRef, OnDocumentRefCallBack onDocumentRefCallBack) {
        this.context = context;
        this.list_DocumentRef = list_DocumentRef;
        this.onDocumentRefCallBack = onDocumentRefCallBack;
    }

    @NonNull
    @NotNull
    @Override
    public DocumentRefListAdatpter.DocRefListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.doc_reference_list_layout, null);
        // Read before the holder is returned, so any bind of that holder finds colorTheme already
        // set; Color.parseColor throws IllegalArgumentException on a string it doesn't recognise.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DocumentRefListAdatpter.DocRefListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DocumentRefListAdatpter.DocRefListViewHolder holder, int position) {
        DocumentRefListModel documentData = list_DocumentRef.get(position);
        holder.textView_doc_no.setText(documentData.getDocumentNumber());
        holder.textView_File_Name.setText(documentData.getUploadFileName());
        holder.textView_created_by.setText(documentData.getCreatedByName());
        holder.textView_doc_created_on.setText(documentData.getCreatedOnStr());
        holder.textView_doc_updated_by.setText(documentData.getUpdatedByName());
        holder.textView_doc_updated_on.setText(documentData.getUpdatedOnStr());
        holder.textView_Remark_Value.setText(documentData.getRemark());
        // No access always hides the deleted icon, whatever the delete flag says; otherwise the
        // icon shows only when isDeleteRef() is true. Example: noAccess true and deleteRef true
        // gives a hidden icon, while noAccess false and deleteRef true shows it.
        if (documentData.isNoAccess()) {
            holder.img_View.setColorFilter(Color.parseColor(colorTheme));
            holder.img_Doc_Deleted.setVisibility(View.GONE);

        } else {
            if (documentData.isDeleteRef()) {
                holder.img_View.setColorFilter(Color.parseColor(colorTheme));
                holder.img_Doc_Deleted.setVisibility(View.VISIBLE);

            } else {
                holder.img_Doc_Deleted.setVisibility(View.GONE);
            }
        }
        documentData.isDeleteReference();


        // Each tap flips the ExpandableTextView between its expanded and collapsed states.
        holder.textView_Remark_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.textView_Remark_Value.isExpanded()) {
                    holder.textView_Remark_Value.collapse();
                } else {
                    holder.textView_Remark_Value.expand();
                }
            }
        });

        holder.img_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time from the item captured at bind, and the callback
                // receives it together with the position.
                boolean noaccess = documentData.isNoAccess();
                onDocumentRefCallBack.onClick_View(position, noaccess);
            }
        });

        holder.img_Doc_Deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDocumentRefCallBack.onClick_Delete(position);

            }
        });
        // These tints run on every bind after the branch above, so all three views end up in the
        // theme colour whichever branch ran.
        holder.textView_doc_no.setTextColor(Color.parseColor(colorTheme));
        holder.img_View.setColorFilter(Color.parseColor(colorTheme));
        holder.img_Doc_Deleted.setColorFilter(Color.parseColor(colorTheme));


    }


    @Override
    public int getItemCount() {
        return list_DocumentRef.size();
    }

    public class DocRefListViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView_doc_no, textView_File_Name, textView_created_by, textView_doc_created_on, textView_doc_updated_by, textView_doc_updated_on;
        ExpandableTextView textView_Remark_Value;
        ImageView img_View, img_Doc_Deleted;

        public DocRefListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView_doc_no = itemView.findViewById(R.id.textView_doc_no);
            textView_File_Name = itemView.findViewById(R.id.textView_File_Name);
            textView_created_by = itemView.findViewById(R.id.textView_created_by);
            textView_doc_created_on = itemView.findViewById(R.id.textView_doc_created_on);
            textView_doc_updated_by = itemView.findViewById(R.id.textView_doc_updated_by);
            textView_doc_updated_on = itemView.findViewById(R.id.textView_doc_updated_on);
            textView_Remark_Value = itemView.findViewById(R.id.textView_Remark_Value);
            img_View = itemView.findViewById(R.id.img_View);
            img_Doc_Deleted = itemView.findViewById(R.id.img_Doc_Deleted);
        }
    }
}
