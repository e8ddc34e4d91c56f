/*
 * Adapter for the sub-processes inside one expanded process row. Each bind creates a
 * DocumentsAdapter for that sub-process's documents. It wires the row's select-all checkbox to
 * that adapter's setFlag, and the download button to send the adapter's current selection to
 * DownloadDocument. The checkbox, the download button and the nested list all reference the same
 * DocumentsAdapter from one bind. Selection state therefore lives in that instance and is gone
 * once the row is bound again.
 */
package com.example.sparkapplication.sparkapplication.SPWay.Adapter;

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

import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.SubProcessItem;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class SubProcessAdapter extends RecyclerView.Adapter<SubProcessAdapter.Viewholder> {

    List<SubProcessItem> subProcessItemList = new ArrayList<>();
    Context ctx;
    /**
     * Holds the last value from any row's select-all checkbox; it is written on each toggle and
     * passed to the documents adapter through setFlag.
     */
    public boolean isSelectall = false;


    public SubProcessAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_spway_subprocess, parent, false);
        return new SubProcessAdapter.Viewholder(v);
    }

    @Override
    public void onBindViewHolder(final SubProcessAdapter.Viewholder holder, final int position) {

        // Created fresh per bind so that the listeners below and the nested list share this one
        // instance; a rebind starts with an empty selection.
        final DocumentsAdapter documentsAdapter = new DocumentsAdapter();
        final SubProcessItem data = subProcessItemList.get(position);


        holder.rl_spdata.setVisibility(View.VISIBLE);
        holder.txtsubprocessname.setText(data.getSubProcessName());
        // The listener is removed before the checkbox is reset; otherwise setChecked(false) on a
        // recycled holder could fire the old listener against the previous row's documents
        // adapter.
        holder.cb_selectall.setOnCheckedChangeListener(null);
        holder.cb_selectall.setChecked(false);

        // Two or more documents show both select-all and download, while one document shows only
        // download. With none, both are made INVISIBLE, so they still take up their space in the
        // row.
        if (data.getDocuments().size() > 0) {
            holder.img_download.setVisibility(View.VISIBLE);
            if (data.getDocuments().size() > 1)
                holder.cb_selectall.setVisibility(View.VISIBLE);
            else holder.cb_selectall.setVisibility(View.GONE);
        } else {
            holder.img_download.setVisibility(View.INVISIBLE);
            holder.cb_selectall.setVisibility(View.INVISIBLE);
        }
        // Sends the numbers of the documents selected at tap time in this bind's adapter. With
        // nothing selected, the list passed on is empty.
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("DATA=SIZE", "" + documentsAdapter.selecteddocuments.size());

                ArrayList<String> checkArrayList = new ArrayList<>();
                for (int i = 0; i < documentsAdapter.selecteddocuments.size(); i++) {
                    checkArrayList.add(String.valueOf(documentsAdapter.selecteddocuments.get(i).getDocumentNumber()));
                }
                new DownloadDocument(ctx, checkArrayList).execute();

            }
        });

        if (data.getDocuments().size() > 0) {
            // Both branches hand the new state to setFlag and rebind all document rows. Turning it
            // off also drops the list's items from the selection inside setFlag.
            holder.cb_selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {

                        isSelectall = true;
                        documentsAdapter.setFlag(isSelectall);
                        documentsAdapter.notifyDataSetChanged();

                    } else {
                        isSelectall = false;
                        documentsAdapter.setFlag(isSelectall);
                        documentsAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.mRecyclerViewdocuments.setVisibility(View.VISIBLE);
            // setData does not notify, so notifyDataSetChanged follows. The adapter is then
            // attached with a new vertical layout manager on each bind.
            documentsAdapter.setData(data.getDocuments());
            documentsAdapter.notifyDataSetChanged();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(holder.mRecyclerViewdocuments.getContext(), LinearLayoutManager.VERTICAL, false);
            holder.mRecyclerViewdocuments.setLayoutManager(layoutManager);
            holder.mRecyclerViewdocuments.setAdapter(documentsAdapter);
        } else holder.mRecyclerViewdocuments.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return subProcessItemList.size();
    }


    /**
     * Replaces the rows without notifying; ParentProcessAdapter calls notifyDataSetChanged right
     * after.
     */
    public void setData(List<SubProcessItem> subProcessItems) {
        this.subProcessItemList.clear();
        this.subProcessItemList.addAll(subProcessItems);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerViewdocuments;
        ImageView img_download;
        TextView txtsubprocessname;
        RelativeLayout rl_spdata;
        CheckBox cb_selectall;

        public Viewholder(View itemView) {
            super(itemView);
            mRecyclerViewdocuments = (RecyclerView) itemView.findViewById(R.id.rv_spdocuments);
            txtsubprocessname = (TextView) itemView.findViewById(R.id.txtsubprocessname);
            img_download = (ImageView) itemView.findViewById(R.id.img_download);
            rl_spdata = (RelativeLayout) itemView.findViewById(R.id.rl_spdata);
            cb_selectall = (CheckBox) itemView.findViewById(R.id.cb_selectall);


        }
    }
}
