/*
 * Lists a project photograph's attachments by file name, and tapping a name starts a
 * DownloadDocument task for that attachment's document id.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.projectClosurePhotographAttachment;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One view type only: every row is a MyViewHolder holding one title view from
 * row_photograph_child.
 */
public class ProjectPhotographChildAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    List<projectClosurePhotographAttachment> listdata;

    /**
     * The list is kept by reference, not copied; setDataClear can replace it later.
     */
    ProjectPhotographChildAdapter(List<projectClosurePhotographAttachment> listdata, Activity context) {

        this.listdata = listdata;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photograph_child, parent, false);
        return new MyViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final projectClosurePhotographAttachment mData = listdata.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each row shows only the attachment's file name.
        myViewHolder.txtTitle.setText(mData.getAttachmentFileName());

        myViewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download task takes a list of ids; here it holds a single id for this row.
                ArrayList<String> arr =  new ArrayList<>();
                arr.add(mData.getDocumnetId());
                // Each tap starts a new task, so two taps start two downloads.
                new DownloadDocument(context,arr).execute();
            }
        });

    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDataClear(List<projectClosurePhotographAttachment> listdata){
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from listdata, so the list must not be null.
        return listdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;


        public MyViewHolder(View itemView, Activity context) {
            super(itemView);
            this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);

        }
    }

}
