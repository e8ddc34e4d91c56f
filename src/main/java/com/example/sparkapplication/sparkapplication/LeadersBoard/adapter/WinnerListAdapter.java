/*
 * Lists the people who share one leaderboard entry, one row per name, each showing the name and a
 * profile picture loaded with Picasso. Only the first element of the given list is read. Its
 * names, ids and image arrays are indexed in parallel by row position, and the row count is the
 * length of the names array. Tapping a row opens UserProfileActivity with that person's id.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.LeadersBoard.WinnerUserListModel;
import com.example.sparkapplication.sparkapplication.SimpleClasses.CircleTransform;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.ViewHolder> {
    /**
     * Must hold at least one element, since both getItemCount and binding read index 0. Later
     * elements are never read.
     */
    List<WinnerUserListModel> userList;


    public WinnerListAdapter(List<WinnerUserListModel> userList) {
        this.userList = userList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winner_user_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Context mContext = holder.nameTxt.getContext();
        // The three arrays are read on each bind and indexed by the same position, so ids and
        // image paths need at least as many entries as names.
        final String[] authornames = userList.get(0).getAuthornames();
        final String[] id = userList.get(0).getAuthorid();
        final String[] authorimageurl = userList.get(0).getAuthorimageurl();
        Log.d("getImages", "" + authorimageurl[position]);
        Log.d("getImages-Size", "" + authorimageurl.length);
        Log.d("getAuthorNames", "" + authornames.length);
        holder.nameTxt.setText(authornames[position]);
        holder.singleUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(holder.nameTxt.getContext(), UserProfileActivity.class);
                in.putExtra("UserId", id[position]);
                // The id for this row goes under the "UserId" extra, taken from the array captured
                // when the row was bound.
                mContext.startActivity(in);
            }
        });

        // Paths starting with "~" are relative to the server root
        if (authorimageurl.length > 0 && !authorimageurl[position].trim().startsWith("~")) {
            // A path that does not start with ~ after trimming is loaded as a full address. It
            // goes through CircleTransform, with the profile icon as placeholder.
            Picasso.get().load(authorimageurl[position].trim()).transform(new CircleTransform())
                    .placeholder(R.drawable.profile_icon).into(holder.imgUserProfile);

        } else {
            Log.d("URL IS", "https://kms.example/" + authorimageurl[position].replace("~", ""));
            // For ~ paths, surrounding spaces are trimmed and every ~ is removed before the base
            // address is prepended, so " ~/u/p.jpg" becomes base + "/u/p.jpg".
            Picasso.get().load("https://kms.example/" + authorimageurl[position].trim().replace("~", ""))
                    .transform(new CircleTransform()).placeholder(R.drawable.profile_icon)
                    .into(holder.imgUserProfile);
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from the first model's names array, which matches the index range
        // onBindViewHolder uses on all three arrays.
        return userList.get(0).getAuthornames().length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTxt;
        RelativeLayout singleUserList;
        ImageView imgUserProfile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTxt = itemView.findViewById(R.id.txtUserName);
            singleUserList = itemView.findViewById(R.id.relRoot);
            imgUserProfile = itemView.findViewById(R.id.ivProfileAuthor);
        }
    }
}
