/*
 * Adapter for the top list of processes, shown as an accordion where at most one row is open. Each
 * bind creates a SubProcessAdapter for that row's sub-processes and nests it in the row's inner
 * RecyclerView, and the expanded row also shows a download-all button. mExpandedPosition is the
 * only expansion state, and row taps change it and rebind everything. getalldocuments is shared by
 * all rows and refilled whenever the expanded row binds, so download-all works on whichever row
 * was bound open last.
 */
package com.example.sparkapplication.sparkapplication.SPWay.Adapter;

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

import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.DocumentsItem;
import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.SPWayResponseModel;
import com.example.sparkapplication.sparkapplication.SPWay.SPWayActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class ParentProcessAdapter extends RecyclerView.Adapter<ParentProcessAdapter.Viewholder> {

    List<SPWayResponseModel> spWayList = new ArrayList<>();
    /**
     * Flattened documents of the expanded row's sub-processes; there is one list for the whole
     * adapter, not one per row.
     */
    List<DocumentsItem> getalldocuments = new ArrayList<>();
    private DownloadDocument downloadDocument;
    int sposition;
    Context ctx;
    /**
     * Index of the open row, or -1 when none is open.
     */
    int mExpandedPosition = -1;

    public ParentProcessAdapter(Context context) {
        this.ctx = context;
    }


    @Override
    public ParentProcessAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ParentProcessAdapter.Viewholder(v);
    }

    @Override
    public void onBindViewHolder(ParentProcessAdapter.Viewholder holder, int position) {

        // The activated state lets the row's background selector reflect expansion.
        final boolean isExpanded = position==mExpandedPosition;
        holder.itemView.setActivated(isExpanded);

        // A new child adapter per bind means selections made in nested document lists do not
        // survive a rebind, including the rebind that every row tap triggers.
        final SubProcessAdapter childRecyclerViewAdapter = new SubProcessAdapter(ctx);
        final SPWayResponseModel data = spWayList.get(position);
        childRecyclerViewAdapter.setData(data.getSubProcess());
        childRecyclerViewAdapter.notifyDataSetChanged();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(holder.mRecyclerviewsubprocess.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerviewsubprocess.setLayoutManager(layoutManager);
        holder.mRecyclerviewsubprocess.setAdapter(childRecyclerViewAdapter);

        holder.textViewName.setText(data.getProcessName());

        // Both branches set the list, the button and the arrow because holders are recycled;
        // skipping one would keep the state of the row the holder showed before.
        if (isExpanded) {
            holder.mRecyclerviewsubprocess.setVisibility(View.VISIBLE);

            try {

                holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                // For example, sub-processes with 2, 0 and 3 documents give five entries and a
                // visible button. If every sub-process has zero documents, or there are no
                // sub-processes, the button is hidden.
                if (data.getSubProcess().size() > 0) {
                    getalldocuments.clear();
                    for (int i = 0; i < data.getSubProcess().size(); i++) {
                        getalldocuments.addAll(data.getSubProcess().get(i).getDocuments());
                    }
                    Log.d("DOCUMENT SIZE", "" + getalldocuments.size());


                    if (getalldocuments.size() > 0)
                        holder.imgdownloadAll.setVisibility(View.VISIBLE);
                    else holder.imgdownloadAll.setVisibility(View.GONE);
                } else holder.imgdownloadAll.setVisibility(View.GONE);

                // Reads getalldocuments at tap time, not bind time, so it downloads the documents
                // of the row most recently bound open. Document numbers pass through
                // String.valueOf, so a null number becomes the text "null".
                holder.imgdownloadAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> checkArrayList = new ArrayList<>();
                        for (int i = 0; i < getalldocuments.size(); i++) {
                            checkArrayList.add(String.valueOf(getalldocuments.get(i).getDocumentNumber()));
                        }
                        boolean isShowNotify=true;
                        if( ctx instanceof SPWayActivity)
                            isShowNotify=false;

                        downloadDocument= new DownloadDocument(ctx,checkArrayList);
                        new DownloadDocument(ctx, checkArrayList).execute();
                    }
                });
                holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
            } catch (Exception e) {
                // Any exception in the expanded branch is logged, and the remaining steps of that
                // branch are skipped for this row.
                Log.e("TAG", e.getMessage());
            }


        } else {
            holder.mRecyclerviewsubprocess.setVisibility(View.GONE);
            holder.imgdownloadAll.setVisibility(View.GONE);
            holder.imgExpandSPSubprocess.setBackground(holder.mRecyclerviewsubprocess.getContext().getResources().getDrawable(R.drawable.ic_white_filled_arrow));
        }
        // position and isExpanded are captured at bind time. They stay current because every tap
        // calls notifyDataSetChanged, which rebinds all rows with fresh values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With none open (-1), tapping row 2 opens it, and tapping row 2 again closes it
                // (-1). Tapping row 3 while row 2 is open moves expansion to row 3.
                mExpandedPosition = isExpanded ? -1:position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return spWayList.size();
    }

    /**
     * Replaces the rows without notifying, so the caller follows with notifyDataSetChanged, as
     * SPWayActivity does. mExpandedPosition is kept as is, so the same index stays open after new
     * data.
     */
    public void setData(List<SPWayResponseModel> sPWayResponseModels) {
        this.spWayList.clear();
        this.spWayList.addAll(sPWayResponseModels);
        Log.d("SPWAY LIST", "" + spWayList.size());
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerviewsubprocess;
        TextView textViewName;
        RelativeLayout rlspproject;
        ImageView imgExpandSPSubprocess, imgdownloadAll;

        public Viewholder(View itemView) {
            super(itemView);
            mRecyclerviewsubprocess = (RecyclerView) itemView.findViewById(R.id.rvsubprocess);
            textViewName = (TextView) itemView.findViewById(R.id.txtspprojectname);
            rlspproject = (RelativeLayout) itemView.findViewById(R.id.relspproject);
            imgExpandSPSubprocess = (ImageView) itemView.findViewById(R.id.imgExpandSPSubprocess);
            imgdownloadAll = (ImageView) itemView.findViewById(R.id.img_downloadall);
        }
    }
}
