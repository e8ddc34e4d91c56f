/*
 * Shows user-profile search results as cards with name, role, email, shared-connection count and a
 * rounded profile picture. A tap on a card opens UserProfileActivity for that user. The picture
 * comes from the item's image string: a default icon when it is missing, decoded Base64 bytes when
 * it is a data:image URI, and otherwise the string itself loaded through Glide.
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
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchUserProfileResponse;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.ArrayList;

public class UserProfileListAdapter extends RecyclerView.Adapter<UserProfileListAdapter.UserlistViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up after the caller
     * notifies the adapter.
     */
    ArrayList<AdvanceSearchUserProfileResponse.ProfilePropItem> list;
    /**
     * Used both for Glide requests and to start the profile activity.
     */
    Context context;

    public UserProfileListAdapter(ArrayList<AdvanceSearchUserProfileResponse.ProfilePropItem> responses, Context context) {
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
        final AdvanceSearchUserProfileResponse.ProfilePropItem mData = list.get(position);

        holder.txtusername.setText(mData.getName());
        holder.txtuserposition.setText(mData.getRole());
        holder.txtuseremail.setText(mData.getEmail());
        // The count is followed by a fixed label, so 3 is shown as 3 Shared Connection.
        holder.txtuserconnection.setText(mData.getSharedConnection() + " " + "Shared Connection");

        // Each image is center-cropped to the view first and then given a 16-pixel corner radius.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));

        // A null or empty image string falls back to the bundled profile icon.
        if (mData.getUserImage() == null || mData.getUserImage().equals("")) {
            Glide.with(context).load(R.drawable.profile_icon)
                    .placeholder(R.drawable.profile_icon)
                    .apply(requestOptions)
                    .into(holder.imguser);
        } else {

            if (mData.getUserImage().startsWith("data:image/")) {
                try {

                    // The string passes through Utility.getBase64Images before Base64.decode, and
                    // the bytes are loaded as a bitmap; if Glide later fails to decode them, the
                    // placeholder is shown.
                    Glide.with(context).asBitmap()
                            .load(Base64.decode(Utility.getBase64Images(mData.getUserImage()), Base64.DEFAULT))
                            .error(R.drawable.placeholder)
                            .apply(requestOptions)
                            .into(holder.imguser);
                } catch (Exception itemViewHolder) {
                    // Only exceptions thrown while the request is being built reach this catch,
                    // such as Base64.decode rejecting its input; the raw string, with every tilde
                    // removed, is then given to Glide instead.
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



        holder.userprofilecardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a String extra named UserId, whatever its numeric type.
                String userId = String.valueOf(mData.getUserId());
                Intent i = new Intent(context, UserProfileActivity.class);
                i.putExtra("UserId", userId);
                context.startActivity(i);

            }
        });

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
