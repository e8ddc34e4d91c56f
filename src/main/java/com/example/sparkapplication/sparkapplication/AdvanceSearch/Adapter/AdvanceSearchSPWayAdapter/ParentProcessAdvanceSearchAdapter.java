/*
 * Lists the top-level search results as collapsible rows, with at most one expanded, tracked by
 * mExpandedPosition. Each bind builds a new SubProcessAdvancSearchAdapter from that row's sub
 * processes and attaches it to the row's nested list. The nested list is shown only when the row
 * is expanded. An expanded row gathers the documents of all its sub processes into getalldocuments
 * and shows a download-all icon that passes their IDs to DownloadDocument. Tapping a row changes
 * the expanded position and rebinds every row.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceSearchSPWayAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.AdvanceSearchSPWayResponseItem;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.DocumentsItem;
import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.SPWay.SPWayActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class ParentProcessAdvanceSearchAdapter  extends RecyclerView.Adapter<ParentProcessAdvanceSearchAdapter.Viewholder>  {
    List<AdvanceSearchSPWayResponseItem> spWayList = new ArrayList<>();
    Context ctx;
    /**
     * Shared by all rows but refilled only while an expanded row binds. The download-all click
     * reads it at tap time, so it holds the documents of the expanded row.
     */
    List<DocumentsItem> getalldocuments = new ArrayList<>();
    /**
     * -1 means no row is expanded; any other value is the adapter position of the one expanded
     * row.
     */
    int mExpandedPosition = -1;
    int sposition ;
    private DownloadDocument downloadDocument;
    /**
     * Keeps the caller's list as the backing list rather than copying it. setData later clears and
     * refills this same object.
     */
    public ParentProcessAdvanceSearchAdapter(Context ctx, List<AdvanceSearchSPWayResponseItem> spWayList) {
        this.ctx = ctx;
        this.spWayList = spWayList;
    }


    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        final boolean isExpanded = position == mExpandedPosition;
        holder.itemView.setActivated(isExpanded);
        // A new nested adapter is created on every bind, so anything selected inside the sub
        // process rows is lost whenever this row rebinds.
        final SubProcessAdvancSearchAdapter adapter = new SubProcessAdvancSearchAdapter(ctx);

        final boolean finalIsExpanded = isExpanded;

        final AdvanceSearchSPWayResponseItem mData = spWayList.get(position);

        adapter.setData(mData.getSubProcesses());
        adapter.notifyDataSetChanged();
        holder.mRecyclerviewsubprocess.setLayoutManager(new LinearLayoutManager(holder.mRecyclerviewsubprocess.getContext(), RecyclerView.VERTICAL, false));
        holder.mRecyclerviewsubprocess.setAdapter(adapter);

        holder.textViewName.setText(mData.getName());

        if (isExpanded) {
            holder.mRecyclerviewsubprocess.setVisibility(View.VISIBLE);
            try {
                holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));

                // With no sub processes, nothing is gathered and the download-all icon stays
                // hidden.
                if (mData.getSubProcesses().size()>0){
                    getalldocuments.clear();

                    /* Collect the documents of every sub process */
                    for (int i = 0; i < mData.getSubProcesses().size(); i++) {
                        // The lists are concatenated in sub process order. For example, sub
                        // processes with 2 and 3 documents give 5 entries. Any exception raised
                        // here is caught and logged below.
                        getalldocuments.addAll(mData.getSubProcesses().get(i).getDocuments());
                    }
                    Log.d("DOCUMENT SIZE", "" + getalldocuments.size());
                    // The icon appears only when at least one document was gathered. Sub processes
                    // that all have empty document lists keep it hidden.
                    if (getalldocuments.size() > 0) {
                        holder.imgdownloadAll.setVisibility(View.VISIBLE);

                    } else {
                        holder.imgdownloadAll.setVisibility(View.GONE);
                    }

                }else {
                    holder.imgdownloadAll.setVisibility(View.GONE);
                }
            /* To Download All The Documents */
                holder.imgdownloadAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the document IDs as strings, in the same order as
                        // getalldocuments.
                        ArrayList<String> alldocumentId = new ArrayList<>();
                        for (int i = 0; i < getalldocuments.size(); i++) {
                            alldocumentId.add(String.valueOf(getalldocuments.get(i).getDocumentId()));
                        }
                        boolean b = ctx instanceof SPWayActivity;
                        downloadDocument = new DownloadDocument(ctx, alldocumentId);
                        // Hands the full ID list to a new DownloadDocument and runs it. The
                        // instance stored in the field just above is a separate object that is not
                        // run.
                        new DownloadDocument(ctx,alldocumentId).execute();
                    }
                });
                holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
            }catch (Exception e){
                Log.e("TAG",e.getMessage());
            }
        } else {
            // Collapsed rows hide both the nested list and the download-all icon, so a recycled
            // holder never shows a previous row's expanded state.
            holder.mRecyclerviewsubprocess.setVisibility(View.GONE);
            holder.imgdownloadAll.setVisibility(View.GONE);
            holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow));
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the expansion state captured at bind time. Tapping the expanded row sets
                // -1, which collapses it. Tapping any other row sets its position, so with row 2
                // expanded, tapping row 5 makes 5 the only expanded row. A full rebind then
                // updates both rows' arrows and nested lists.
                mExpandedPosition = finalIsExpanded ? -1 : position;
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return spWayList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView imgExpandSPSubprocess,imgdownloadAll;
        RecyclerView mRecyclerviewsubprocess;
        TextView textViewName;
        RelativeLayout rlspproject;

        public Viewholder(View itemView) {
            super(itemView);
            mRecyclerviewsubprocess = (RecyclerView) itemView.findViewById(R.id.rvsubprocess);
            textViewName = (TextView) itemView.findViewById(R.id.txtspprojectname);
            rlspproject = (RelativeLayout) itemView.findViewById(R.id.relspproject);
            imgExpandSPSubprocess = (ImageView) itemView.findViewById(R.id.imgExpandSPSubprocess);
            imgdownloadAll = (ImageView) itemView.findViewById(R.id.img_downloadall);
        }
    }
    /**
     * Clears and refills the backing list without notifying; the caller must call
     * notifyDataSetChanged for the rows to update.
     */
    public void setData(List<AdvanceSearchSPWayResponseItem> spWayList) {
        this.spWayList.clear();
        this.spWayList.addAll(spWayList);
        Log.d("SPWAY LIST","" + this.spWayList.size());
    }

}
