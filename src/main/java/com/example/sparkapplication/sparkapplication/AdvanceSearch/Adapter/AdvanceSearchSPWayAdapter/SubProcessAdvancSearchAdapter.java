/*
 * Lists the sub processes of one top-level result, each with its own nested list of documents.
 * Every bind creates a new DocumentsAdvanceSearchAdapter for the row, and both the select-all
 * check box and the download icon act on that instance. Select-all passes its state to the
 * documents adapter through setFlag and rebinds it. The download icon collects the IDs in that
 * adapter's selection and passes them to DownloadDocument.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceSearchSPWayAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.SubProcessesItem;
import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class SubProcessAdvancSearchAdapter extends RecyclerView.Adapter<SubProcessAdvancSearchAdapter.Viewholder> {
    List<SubProcessesItem> subProcessItemList  = new ArrayList<>();
    Context ctx;
    /**
     * One value shared by every row, overwritten by whichever select-all box changed last. Each
     * row's documents adapter receives the value at the moment of its own change.
     */
    public boolean isSelectall =false;
    public SubProcessAdvancSearchAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_spway_subprocess, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {


        final SubProcessesItem mData = subProcessItemList.get(position);
        // A fresh adapter per bind means each rebind starts the row with an empty selection and a
        // cleared flag. The select-all box is unchecked below to match.
        final DocumentsAdvanceSearchAdapter documentsAdapter=new DocumentsAdvanceSearchAdapter();
        holder.rl_spdata.setVisibility(View.VISIBLE);

        holder.txtsubprocessname.setText(mData.getName());
        // Detaching the old listener first keeps the reset to unchecked from firing a recycled
        // row's listener against the previous row's documents adapter.
        holder.cb_selectall.setOnCheckedChangeListener(null);
        holder.cb_selectall.setChecked(false);

        if (mData.getDocuments() != null) {
            if (mData.getDocuments().size() > 0) {
                holder.img_download.setVisibility(View.VISIBLE);
                // Select-all appears only for two or more documents. With exactly one it is gone.
                // With none, or a null list, both controls are made INVISIBLE and keep their space
                // in the layout.
                if (mData.getDocuments().size()>1) {
                    holder.cb_selectall.setVisibility(View.VISIBLE);
                }
                else {
                    holder.cb_selectall.setVisibility(View.GONE);
                }
            }else{
                holder.img_download.setVisibility(View.INVISIBLE);
                holder.cb_selectall.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.img_download.setVisibility(View.INVISIBLE);
            holder.cb_selectall.setVisibility(View.INVISIBLE);
        }
        // Reads the selection at tap time. If nothing is checked, an empty ID list is still passed
        // to DownloadDocument.
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("DATA=SIZE",""+documentsAdapter.selecteddocuments.size());
                ArrayList<String> alldocumentId = new ArrayList<>();
                for (int i = 0; i <  documentsAdapter.selecteddocuments.size(); i++) {
                    alldocumentId.add(String.valueOf( documentsAdapter.selecteddocuments.get(i).getDocumentId()));
                }
                new DownloadDocument(ctx,alldocumentId).execute();

            }
        });


        if (mData.getDocuments() != null) {
            if (mData.getDocuments().size() > 0) {
                // Attached only when the row has documents; otherwise the box keeps the null
                // listener set above.
                holder.cb_selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isCheckedall) {

                        // Checking makes every document row rebind as checked and fills the
                        // selection with the whole list. Unchecking removes those items from the
                        // selection and rebinds so each check mark reflects membership.
                        if (isCheckedall) {
                            isSelectall=true;
                            documentsAdapter.setFlag(isSelectall);
                            documentsAdapter.notifyDataSetChanged();
                        }else {
                            isSelectall=false;
                            documentsAdapter.setFlag(isSelectall);
                            documentsAdapter.notifyDataSetChanged();
                        }

                    }
                });

                holder.mRecyclerViewdocuments.setVisibility(View.VISIBLE);
                // The data is loaded and notified before the adapter is attached, so the nested
                // list's first layout already has its rows.
                documentsAdapter.setData(mData.getDocuments());
                documentsAdapter.notifyDataSetChanged();
                holder.mRecyclerViewdocuments.setLayoutManager(new LinearLayoutManager(holder.mRecyclerViewdocuments.getContext(), RecyclerView.VERTICAL, false));
                holder.mRecyclerViewdocuments.setAdapter(documentsAdapter);
            }else{
                holder.mRecyclerViewdocuments.setVisibility(View.GONE);
            }


        }else {
            holder.mRecyclerViewdocuments.setVisibility(View.GONE);

        }

    }


    @Override
    public int getItemCount() {
        return subProcessItemList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        RecyclerView  mRecyclerViewdocuments;
        TextView txtsubprocessname;
        ImageView img_download;
        RelativeLayout rl_spdata;
        CheckBox cb_selectall;
        public Viewholder(View itemView) {
            super(itemView);
            mRecyclerViewdocuments = itemView.findViewById(R.id.rv_spdocuments);
            txtsubprocessname=itemView.findViewById(R.id.txtsubprocessname);
            img_download=itemView.findViewById(R.id.img_download);
            rl_spdata=itemView.findViewById(R.id.rl_spdata);
            cb_selectall=itemView.findViewById(R.id.cb_selectall);
        }
    }
    /**
     * Copies the sub processes into this adapter's own list without notifying; the parent adapter
     * calls notifyDataSetChanged right after.
     */
    public void setData(List<SubProcessesItem> subProcessesItemList) {
        this.subProcessItemList.clear();
        this.subProcessItemList.addAll(subProcessesItemList);
    }
}
