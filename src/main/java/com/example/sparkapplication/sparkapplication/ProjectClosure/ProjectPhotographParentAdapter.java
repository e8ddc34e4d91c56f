/*
 * Shows a list of photograph groups, where each row has a description and a two-column grid of
 * that group's attachments. onCreateViewHolder inflates the row layout and builds a MyViewHolder
 * whose inner grid is set up once. onBindViewHolder then fills the description and attaches a new
 * child adapter for that group's attachment list. setDataClear swaps in a whole new list and
 * redraws every row.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.RecyclerViewItemDecorator;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.PhotographViewModelItem;
import com.talvotix.kms.R;

import java.util.List;

public class ProjectPhotographParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder; it must be non-null, because size() is
     * called on it directly.
     */
    List<PhotographViewModelItem> listdata;
    Activity context;

    ProjectPhotographParentAdapter(List<PhotographViewModelItem> listdata, Activity context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photograph_parent, parent, false);
        // Every view type gets a MyViewHolder, which is what lets onBindViewHolder cast the holder
        // without checking.
        return new MyViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        PhotographViewModelItem myListData = listdata.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.txtDescription.setText(myListData.getDescription());

        //Creating Child Recyclerview
        ProjectPhotographChildAdapter childAdapter = new ProjectPhotographChildAdapter(myListData.getProjectClosurePhotographAttachment(), context);
        // A new child adapter is created on each bind, so a recycled row shows only the
        // attachments of the item now bound to it.
        myViewHolder.recyclerViewPhotographs.setAdapter(childAdapter);
    }

    public void setDataClear(List<PhotographViewModelItem> listdataClear) {
        this.listdata = listdataClear;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtDescription;
        RecyclerView recyclerViewPhotographs;

        public MyViewHolder(View v, Activity activity) {
            super(v);
            txtDescription = v.findViewById(R.id.txtDescription);
            recyclerViewPhotographs = v.findViewById(R.id.recyclerViewPhotographs);
            // Grid setup and decoration happen once per holder, here rather than in
            // onBindViewHolder, where another decoration would be stacked each time the row is
            // recycled.
            recyclerViewPhotographs.setLayoutManager(new GridLayoutManager(activity, 2));
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            recyclerViewPhotographs.setNestedScrollingEnabled(false);
            recyclerViewPhotographs.addItemDecoration(new RecyclerViewItemDecorator(5));
        }
    }
}
