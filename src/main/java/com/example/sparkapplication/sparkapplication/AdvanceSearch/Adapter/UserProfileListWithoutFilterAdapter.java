/*
 * Shows the same profile cards as UserProfileListAdapter, but for the standalone ProfilePropItem
 * type: name, role, email, shared-connection count and a rounded picture. A tap opens
 * UserProfileActivity for that user. The image string decides the source: a default icon when it
 * is missing, decoded Base64 bytes for a data:image URI, and otherwise the string itself passed to
 * Glide.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.ProfilePropItem;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.ArrayList;

public class UserProfileListWithoutFilterAdapter extends RecyclerView.Adapter<UserProfileListWithoutFilterAdapter.UserlistViewHolder> {

    /**
     * Kept by reference from the constructor, so the caller's later edits to it appear after the
     * caller notifies the adapter.
     */
    ArrayList<ProfilePropItem> list;
    /**
     * Serves both as the Glide request context and as the context for starting the profile screen.
     */
    Context context;

    public UserProfileListWithoutFilterAdapter(ArrayList<ProfilePropItem> responses, Context context) {
        this.list = responses;
        this.context = context;
    }

    @Override
    public UserlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userprofile_search_result_list_item, parent, false);
        UserlistViewHolder viewHolder = new UserlistViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UserlistViewHolder holder, int position) {
        final ProfilePropItem mData = list.get(position);

        holder.txtusername.setText(mData.getName());
        holder.txtuserposition.setText(mData.getRole());
        holder.txtuseremail.setText(mData.getEmail());
        // The count is joined to a fixed label, so 5 is shown as 5 Shared Connection.
        holder.txtuserconnection.setText(mData.getSharedConnection() + " " + "Shared Connection");

        // Center-crop runs first, then corners are rounded with a 16-pixel radius.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        // The listener captures this position's item, and it is set again on every bind so
        // recycled cards open the right user.
        holder.userprofilecardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is turned into a String before it is put in the UserId extra.
                String userId = String.valueOf(mData.getUserId());
                Intent i = new Intent(context, UserProfileActivity.class);
                i.putExtra("UserId", userId);
                context.startActivity(i);

            }
        });

        // A null or empty image string loads the bundled profile icon.
        if (mData.getUserImage() == null || mData.getUserImage().equals("")) {
            Glide.with(context).load(R.drawable.profile_icon)
                    .placeholder(R.drawable.profile_icon)
                    .apply(requestOptions)
                    .into(holder.imguser);
        } else {

            if (mData.getUserImage().startsWith("data:image/")) {
                try {

                    // For data:image values, Utility.getBase64Images prepares the string for
                    // Base64.decode, and the resulting bytes load as a bitmap, with the
                    // placeholder shown if Glide cannot decode them.
                    Glide.with(context).asBitmap()
                            .load(Base64.decode(Utility.getBase64Images(mData.getUserImage()), Base64.DEFAULT))
                            .error(R.drawable.placeholder)
                            .apply(requestOptions)
                            .into(holder.imguser);
                } catch (Exception itemViewHolder) {
                    // This catch receives only exceptions raised while the request is being built,
                    // such as invalid Base64; it retries with the raw string, every tilde removed,
                    // as a Glide source.
                    Glide.with(context).load(mData.getUserImage().replace("~", ""))
                            .placeholder(R.drawable.placeholder)
                            .apply(requestOptions)
                            .into(holder.imguser);
                }

            } else {
                Glide.with(context)
                        .load(mData.getUserImage() != "" ? mData.getUserImage() : R.drawable.profile_icon)
                        .placeholder(R.drawable.profile_icon)
                        .apply(requestOptions)
                        .into(holder.imguser);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class UserlistViewHolder extends RecyclerView.ViewHolder {
        TextView txtusername, txtuserposition, txtuseremail, txtuserconnection;
        ImageView imguser;
        MaterialCardView userprofilecardview;

        public UserlistViewHolder(View itemView) {
            super(itemView);

            this.imguser = itemView.findViewById(R.id.userProfileImg);
            this.txtusername = itemView.findViewById(R.id.userNameTxt);
            this.txtuserposition = itemView.findViewById(R.id.userPositionTxt);
            this.txtuseremail = itemView.findViewById(R.id.userEmailTxt);
            this.txtuserconnection = itemView.findViewById(R.id.userConnectionTxt);
            this.userprofilecardview = itemView.findViewById(R.id.userprofilecardview);

        }

    }


}
