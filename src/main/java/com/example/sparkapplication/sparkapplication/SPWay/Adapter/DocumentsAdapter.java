/*
 * Recycler adapter that lists one sub-process's documents with a checkbox each and tracks the
 * picked ones in selecteddocuments, which the owning adapter reads when its download button is
 * tapped. setData fills the rows, setFlag switches select-all mode, and a rebind applies that
 * mode. In select-all mode every bind refills the selection with the whole list; otherwise each
 * checkbox mirrors membership and a tap toggles it. Rows whose document number is null or empty
 * collapse to GONE but still count in getItemCount.
 */
package com.example.sparkapplication.sparkapplication.SPWay.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.DocumentsItem;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder> {

    List<DocumentsItem> documentsItemList = new ArrayList<>();
    /**
     * The selection, read directly by SubProcessAdapter; its entries are the same objects held in
     * documentsItemList.
     */
    List<DocumentsItem> selecteddocuments = new ArrayList<>();
    /**
     * Select-all mode flag, changed only through setFlag.
     */
    boolean isselected = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spdocuments, parent, false);
        return new DocumentsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DocumentsAdapter.ViewHolder holder, int position) {

        final DocumentsItem mData = documentsItemList.get(position);
        Log.d("DOC -->> SIZE", "" + documentsItemList.size());

        if (mData.getDocumentNumber() != null && mData.getDocumentNumber().equals("") == false) {
            holder.constraint_document.setVisibility(View.VISIBLE);

            // In select-all mode, every bind resets the selection to the whole list, including
            // hidden rows. With the flag off, the checkbox shows whether this item is selected.
            if (isselected) {
                // Clearing before addAll keeps duplicates out: with three items, every bind leaves
                // exactly three entries, whatever taps changed in between.
                selecteddocuments.clear();
                holder.cb_document.setChecked(true);
                selecteddocuments.addAll(documentsItemList);
            } else {
                // Holders are recycled, so the checked state must be reset here from the selection
                // or it would show a previous row's state.
                holder.cb_document.setChecked(selecteddocuments.contains(mData));
            }

            holder.txtdocumentNo.setText(mData.getDmsDocumentId());
            holder.txtdocumentdescription.setText(mData.getDescription());

            // A fresh listener per bind captures this row's item, so a recycled holder never
            // toggles the item it showed before. The toggle does not notify, so the checkbox's own
            // visual change is the only feedback.
            holder.cb_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ONCLICK CALLED", "YES");


                    if (selecteddocuments.contains(mData)) {
                        selecteddocuments.remove(mData);
                    } else selecteddocuments.add(mData);
                }
            });
        } else {
            holder.constraint_document.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return documentsItemList.size();
    }

    /**
     * Replaces the rows without notifying, so callers call notifyDataSetChanged afterwards. The
     * selection is left untouched.
     */
    public void setData(List<DocumentsItem> documentsItems) {
        this.documentsItemList.clear();
        this.documentsItemList.addAll(documentsItems);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtdocumentNo, txtdocumentdescription;
        CheckBox cb_document;
        ConstraintLayout constraint_document;

        public ViewHolder(View itemView) {
            super(itemView);
            txtdocumentdescription = (TextView) itemView.findViewById(R.id.txtdocumentdescription);
            txtdocumentNo = (TextView) itemView.findViewById(R.id.txtdocumentno);
            cb_document = (CheckBox) itemView.findViewById(R.id.cb_document);
            constraint_document = (ConstraintLayout) itemView.findViewById(R.id.constraint_document);
        }
    }

    /**
     * Leaving select-all mode removes every listed item from the selection, so three selected
     * become zero. Turning the mode on changes nothing until the next bind, which is why callers
     * follow with notifyDataSetChanged.
     */
    public void setFlag(boolean isSelectall) {
        if (this.isselected && !isSelectall) {
            selecteddocuments.removeAll(documentsItemList);
        }
        this.isselected = isSelectall;
    }
}
