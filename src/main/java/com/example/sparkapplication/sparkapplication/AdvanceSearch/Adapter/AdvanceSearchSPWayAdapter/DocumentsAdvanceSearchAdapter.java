/*
 * Shows one sub process's documents as rows with check boxes and keeps the checked documents in
 * selecteddocuments, which the sub process row's download icon reads when tapped. setData fills
 * the rows and setFlag switches between "select everything" and per-row toggling. Rows only
 * reflect either change after the caller notifies.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceSearchSPWayAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.DocumentsItem;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentsAdvanceSearchAdapter extends RecyclerView.Adapter<DocumentsAdvanceSearchAdapter.ViewHolder> {
   /**
    * Rows shown by this adapter, indexed by the bind position. setData refills this list in place,
    * so the reference never changes.
    */
   List<DocumentsItem> documentsItemList = new ArrayList<>();
    /**
     * Checked documents. Each row's click adds or removes its own item, and contains/remove rely
     * on DocumentsItem equality.
     */
    List<DocumentsItem> selecteddocuments = new ArrayList<>();
    boolean isselected=false;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spdocuments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DocumentsItem mData = documentsItemList.get(position);
        Log.d("DOC -->> SIZE",""+documentsItemList.size());
        // A row with a null or empty number is hidden but still counted by getItemCount.
        // Select-all adds it to the selection too, because addAll takes the whole list.
        if (mData.getDocumentNumber() != null && !mData.getDocumentNumber().equals("")) {
            holder.constraint_document.setVisibility(View.VISIBLE);
            // The flag from setFlag controls both the check mark and the selection. When it is
            // set, the selection becomes the whole list; when it is clear, each check mark shows
            // whether that item is in the selection.
            if (isselected){
                // Every bound row repeats this step, so clearing first keeps each item listed
                // once. For example, binding 3 rows clears and refills the list three times and
                // still leaves 3 entries.
                selecteddocuments.clear();
                holder.cb_document.setChecked(true);
                selecteddocuments.addAll( documentsItemList);
            }else {
                holder.cb_document.setChecked(selecteddocuments.contains(mData));
            }
            holder.txtdocumentNo.setText(mData.getDocumentNumber());
            holder.txtdocumentdescription.setText(mData.getName());
            // A fresh listener is set on each bind, so a recycled holder toggles the item it now
            // shows rather than the one it showed before.
            holder.cb_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ONCLICK CALLED","YES");
                    if (selecteddocuments.contains(mData)){
                        selecteddocuments.remove(mData);
                    }else {
                        selecteddocuments.add(mData);
                    }
                }
            });

        }else {
            holder.constraint_document.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return documentsItemList.size();
    }
    /**
     * Copies the given items into this adapter's own list without notifying. The sub process
     * adapter calls notifyDataSetChanged right after.
     */
    public void setData(List<DocumentsItem> documentsItemList) {
        this.documentsItemList.clear();
        this.documentsItemList.addAll(documentsItemList);
    }
    /**
     * Clearing a set flag removes every listed item from the selection; check marks only update
     * when rows rebind, so callers follow this with notifyDataSetChanged.
     */
    public void setFlag(boolean flag) {
        if (this.isselected && !flag) {
            selecteddocuments.removeAll(documentsItemList);
        }
        this.isselected = flag;
    }
    /**
     * Caches the row's views once per inflated layout, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView  txtdocumentNo,txtdocumentdescription;
         CheckBox cb_document;
         ConstraintLayout constraint_document;
        public ViewHolder(View itemView) {
            super(itemView);

            txtdocumentdescription=itemView.findViewById(R.id.txtdocumentdescription);
            txtdocumentNo=itemView.findViewById(R.id.txtdocumentno);
            cb_document=itemView.findViewById(R.id.cb_document);
            constraint_document=itemView.findViewById(R.id.constraint_document);
        }
    }

}
