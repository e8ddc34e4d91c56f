/*
 * Shows a fixed array of badge entries in a RecyclerView, one card per element. The adapter
 * inflates the card layout for each holder. The holder looks up its icon and name views once, and
 * binding copies the element's name text and image resource id into them.
 */
package com.example.sparkapplication.sparkapplication.LandingPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

public class MyBadgesRecycleViewAdapter extends RecyclerView.Adapter<MyBadgesRecycleViewAdapter.MyViewHolder> {

    private MyBadgesDataClass[] listdata;

    /**
     * Keeps the given array as is. getItemCount reads its length, so a null array fails at the
     * first count.
     */
    public MyBadgesRecycleViewAdapter(MyBadgesDataClass[] listdata) {
        this.listdata = listdata;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the card the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View listItem= layoutInflater.inflate(R.layout.card_mybadges, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(listItem);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MyBadgesDataClass myListData = listdata[position];
        holder.textViewName.setText(listdata[position].getMyBadgesName());
        holder.imageViewIcon.setImageResource(listdata[position].getMyBadgespath());
    }


    @Override
    public int getItemCount() {
        return listdata.length;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView imageViewIcon;
        TextView textViewName;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageViewIcon);
            this.textViewName = (TextView) itemView.findViewById(R.id.textViewName);
        }
    }

}
