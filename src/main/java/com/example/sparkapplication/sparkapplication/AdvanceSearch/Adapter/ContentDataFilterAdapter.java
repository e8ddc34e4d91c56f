/*
 * Shows a list of search hits as cards and turns a tap on a card into a launch of the article
 * screen for that hit. The list and activity are passed in by the caller and only read here by
 * position. A caller that changes the list must notify the adapter itself.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.List;

/**
 * The content found by the advanced search filters: every hit as a card (title and summary);
 * tapping one opens the article.
 */
public class ContentDataFilterAdapter extends RecyclerView.Adapter<ContentDataFilterAdapter.MyViewHolder> {

    private final List<SearchResultItem> listdata;
    private final Activity context;

    public ContentDataFilterAdapter(List<SearchResultItem> listdata, Activity context) {
        this.listdata = listdata;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener can capture it. The listener is set again on every bind, so
        // a recycled card always opens the hit it now shows.
        final SearchResultItem mData = listdata.get(position);
        holder.txtTitle.setText(mData.getName());
        holder.txtDescription.setText(mData.getSummary());
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strings, read back as Strings; without a content type the article screen takes
                // it from the article's detail.
                Intent intent = new Intent(context, CaseStudyActivity.class);
                // All three extras are Strings because CaseStudyActivity reads them with its
                // parse, which turns null or non-numeric text into 0.
                intent.putExtra("id", "" + mData.getId());
                // A null type is sent as an empty string, and parse on the article screen reads
                // that as 0.
                intent.putExtra("contenttypeId", mData.getContentTypeId() == null ? "" : "" + mData.getContentTypeId());
                // Not the content's author: this is the user id stored in SharedConfig, read at
                // the moment of the tap.
                intent.putExtra("createdby", "" + SharedConfig.getInstance(context).getUserId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Finds the three views once per inflated row, so binding only sets text and the listener.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDescription;
        MaterialCardView cardview;

        MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }
}
