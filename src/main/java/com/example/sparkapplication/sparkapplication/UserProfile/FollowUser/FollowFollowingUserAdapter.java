/*
 * Binds follow records to RecyclerView rows that show a circular avatar, a name and an optional
 * Follow/Unfollow button, and sends follow toggles to the server. The isShowButton flag decides
 * the mode for the whole adapter. In button mode, rows show UserName and the button. Otherwise
 * they show the Username field, hide the button, and open the user's profile on tap. Each row's
 * position goes into view tags in onBindViewHolder, and the click listeners built once in the
 * ViewHolder constructor use those tags to find the entry in lstUser. After a successful toggle,
 * that entry's IsFollow flag flips in place and the whole list is rebound.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.FollowUser;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowFollowingUserAdapter extends RecyclerView.Adapter<FollowFollowingUserAdapter.ViewHolder>
{
    /**
     * The caller's list, held by reference; toggles change its entries directly.
     */
    List<ResponseFollowFollowingUser> lstUser;
    Context ctx;
    /**
     * true for a followers list (toggles send FollowId); false for a following list (toggles send
     * FollowerId).
     */
    boolean isFollowers;
    /**
     * Fixed per adapter; chooses name field, button visibility and whether rows open a profile.
     */
    boolean isShowButton;

    public FollowFollowingUserAdapter(List<ResponseFollowFollowingUser> lstUser, Context ctx, boolean isFollowers, boolean isShowButton) {
        this.lstUser = lstUser;
        this.ctx = ctx;
        this.isFollowers = isFollowers;
        this.isShowButton = isShowButton;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.row_follow_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        ResponseFollowFollowingUser user = lstUser.get(position);

        // The two modes show different JSON fields: "UserName" with the button, "Username"
        // without.
        if (isShowButton)
            holder.txtUserName.setText(user.getUserName());
        else
            holder.txtUserName.setText(user.getUserNameAnchor());



        // A non-empty URL is loaded with the placeholder shown meanwhile. An empty or missing one
        // loads the placeholder drawable itself, circle-cropped like a photo.
        if(user.getProfileImg()!=null && !user.getProfileImg().isEmpty()) {
            try {
                // Glide ties the load to ctx and, on a recycled holder, replaces any load still
                // pending for imgUser, so a stale avatar does not land in a reused row.
                Glide.with(ctx)
                        .load(user.getProfileImg())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(holder.imgUser);
            } catch (Exception ex) {
                Glide.with(ctx)
                        .load(user.getProfileImg())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(holder.imgUser);
            }
        } else {
            Glide.with(ctx)
                    .load(R.drawable.profile_icon)
                    .circleCrop()
                    .placeholder(R.drawable.profile_icon)
                    .into(holder.imgUser);
        }


        if (isShowButton)
        {
            // A followed user gets a gray Unfollow button; an unfollowed one gets a blue Follow
            // button, based on the cached IsFollow flag.
            if (user.isIsFollow())
            {
                holder.btnFollowUnfollow.setText(ctx.getResources().getString(R.string.unfollow));
                holder.btnFollowUnfollow.setBackgroundTintList(ctx.getResources().getColorStateList(R.color.gray_button));
            }
            else
            {
                holder.btnFollowUnfollow.setText(ctx.getResources().getString(R.string.follow));
                holder.btnFollowUnfollow.setBackgroundTintList(ctx.getResources().getColorStateList(R.color.blue_button));
            }
            // This tag is what the button listener reads back. It is set only in button mode, the
            // only mode where the button can be clicked.
            holder.btnFollowUnfollow.setTag(position);
        }
        else
            holder.btnFollowUnfollow.setVisibility(View.GONE);

        // Always set, though the row listener uses it only when the button is hidden.
        holder.relRoot.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lstUser.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgUser;
        TextView txtUserName;
        TextView txtUserDesignation;
        MaterialButton btnFollowUnfollow;
        RelativeLayout relRoot;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            imgUser = itemView.findViewById(R.id.imgUser);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtUserDesignation = itemView.findViewById(R.id.txtUserDesignation);
            btnFollowUnfollow = itemView.findViewById(R.id.btnFollowUnfollow);
            relRoot = itemView.findViewById(R.id.relRoot);

            btnFollowUnfollow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The position comes from the bind; for example, the first row reads 0 and
                    // toggles lstUser.get(0).
                    int position = (int) view.getTag();

                    if (NetworkUtils.isNetworkConnected(ctx))
                    {
                        // Recorded before the request, whatever its outcome.
                        SharedConfig.getInstance(ctx).setEditFollowUnfollow(true);

                        String token = SharedConfig.getInstance(ctx).getAuthToken();
                        RequestFollowFollowing request = new RequestFollowFollowing();

                        // Only one id is sent, under the FollowerId key, and which row field fills
                        // it depends on the list type.
                        if (isFollowers)
                            request.setFollowerId(lstUser.get(position).getFollowId());
                        else
                            request.setFollowerId(lstUser.get(position).getFollowerId());

                        Call<ResponseBooleanBaseModel> call = Request.create().followUnFollow(token, request);
                        // Retrofit delivers the result asynchronously on Android's main thread,
                        // which lets the callback touch the adapter.
                        call.enqueue(new Callback<ResponseBooleanBaseModel>()
                        {
                            @Override
                            public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response)
                            {
                                try
                                {
                                    // The body's own statusCode decides success, compared as the
                                    // string "200". A null body throws into the catch, and the
                                    // list is not rebound.
                                    boolean isSuccess = String.valueOf(response.body().getStatusCode()).equals("200");

                                    if (isSuccess)
                                    {
                                        if (response.body().getMessage() != null)
                                        {
                                            Toast.makeText(ctx, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            // Flips only on status 200 with a non-null message.
                                            // For example, a row showing Follow (false) becomes
                                            // true and is rebound as a gray Unfollow.
                                            lstUser.get(position).setFollow(!lstUser.get(position).isIsFollow());
                                        }
                                    }
                                    else if (response.body().getMessage() != null)
                                        Toast.makeText(ctx, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                    // Runs after any parsed response, so every row is redrawn from
                                    // the flags in lstUser.
                                    notifyDataSetChanged();
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t)
                            {
                                // String.valueOf gives the text "null" when the throwable has no
                                // message, so the log call always receives a string.
                                Log.e("Error", String.valueOf(t.getMessage()));
                            }
                        });
                    }
                    else
                        Toast.makeText(ctx, ctx.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                }
            });

            relRoot.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Profile navigation is offered only when the follow button is hidden.
                    if (!isShowButton)
                    {
                        int pos = (int) view.getTag();

                        Intent intent = new Intent(ctx, UserProfileActivity.class);
                        // The numeric user id travels as a string extra named "UserId".
                        intent.putExtra("UserId", String.valueOf(lstUser.get(pos).getUserId()));
                        ctx.startActivity(intent);
                    }
                }
            });
        }
    }
}
