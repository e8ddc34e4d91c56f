/*
 * Shows follow records in a RecyclerView and lets the user follow or unfollow from each row. The
 * isShowButton flag set at construction picks one mode for all rows: with the button, rows show
 * UserName and a Follow/Unfollow button that posts to the follow endpoint; without it, rows show
 * the Username field, the button is hidden, and tapping a row opens that user's profile.
 * onBindViewHolder stores each row's position as a view tag, and the listeners created once per
 * holder read that tag back, so they always act on the row last bound.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.AnchorUser;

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

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.RequestFollowFollowing;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.ResponseFollowFollowingUser;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder>
{
    /**
     * Kept by reference from the caller; a successful toggle changes its entries in place.
     */
    List<ResponseFollowFollowingUser> lstUser;
    Context ctx;
    /**
     * Chooses which id a toggle sends: true sends the row's FollowId, false its FollowerId.
     */
    boolean isFollowers;
    /**
     * Chooses the mode for all rows: true shows the button and UserName; false hides the button,
     * shows Username and makes rows open profiles.
     */
    boolean isShowButton;

    public UserListAdapter(List<ResponseFollowFollowingUser> lstUser, Context ctx, boolean isFollowers, boolean isShowButton) {
        this.lstUser = lstUser;
        this.ctx = ctx;
        this.isFollowers = isFollowers;
        this.isShowButton = isShowButton;
    }

    @NonNull
    @Override
    public UserListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new UserListAdapter.ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.row_follow_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserListAdapter.ViewHolder holder, int position)
    {
        ResponseFollowFollowingUser user = lstUser.get(position);

        // The two modes read different JSON keys: "UserName" with the button, "Username" without.
        if (isShowButton)
            holder.txtUserName.setText(user.getUserName());
        else
            holder.txtUserName.setText(user.getUserNameAnchor());

        if (isShowButton)
        {
            // The label follows the cached IsFollow flag: a followed user gets a gray Unfollow
            // button, anyone else a blue Follow button.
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
            // A recycled holder gets a new tag here, so its one listener always sees the current
            // row.
            holder.btnFollowUnfollow.setTag(position);
        }
        else
            holder.btnFollowUnfollow.setVisibility(View.GONE);

        // Set for every row, but the row listener reads it only when isShowButton is false.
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
                    // For example, a tap on the third row reads 2 and works on lstUser.get(2).
                    int position = (int) view.getTag();

                    if (NetworkUtils.isNetworkConnected(ctx))
                    {
                        // Set before the request is sent, so it is stored whether or not the call
                        // succeeds.
                        SharedConfig.getInstance(ctx).setEditFollowUnfollow(true);

                        String token = SharedConfig.getInstance(ctx).getAuthToken();
                        RequestFollowFollowing request = new RequestFollowFollowing();

                        // A followers list sends the row's FollowId and a following list its
                        // FollowerId. Both go under the request's single FollowerId key.
                        if (isFollowers)
                            request.setFollowerId(lstUser.get(position).getFollowId());
                        else
                            request.setFollowerId(lstUser.get(position).getFollowerId());

                        Call<ResponseBooleanBaseModel> call = Request.create().followUnFollow(token, request);
                        // Retrofit runs the call off the main thread and delivers the callbacks on
                        // it on Android, so the list can be rebound from there.
                        call.enqueue(new Callback<ResponseBooleanBaseModel>()
                        {
                            @Override
                            public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response)
                            {
                                try
                                {
                                    // Success comes from the statusCode inside the body, turned
                                    // into a string and compared with "200", not from the HTTP
                                    // status. A missing body throws here and goes to the catch,
                                    // which skips the rebind.
                                    boolean isSuccess = String.valueOf(response.body().getStatusCode()).equals("200");

                                    if (isSuccess)
                                    {
                                        if (response.body().getMessage() != null)
                                        {
                                            Toast.makeText(ctx, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            // The flag flips only when the status is 200 and a
                                            // message came back. For example, IsFollow true
                                            // becomes false, and the rebind then shows a blue
                                            // Follow button.
                                            lstUser.get(position).setFollow(!lstUser.get(position).isIsFollow());
                                        }
                                    }
                                    else if (response.body().getMessage() != null)
                                        Toast.makeText(ctx, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                    // Rebinds every row after any parsed response so that each
                                    // button matches its flag in lstUser.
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
                                // A network or conversion failure is only logged, and the row
                                // keeps its state.
                                Log.e("Error", t.getMessage());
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
                    // Rows open a profile only in the mode without the button.
                    if (!isShowButton)
                    {
                        int pos = (int) view.getTag();

                        Intent intent = new Intent(ctx, UserProfileActivity.class);
                        // The id is sent as a string under the "UserId" extra.
                        intent.putExtra("UserId", String.valueOf(lstUser.get(pos).getUserId()));
                        ctx.startActivity(intent);
                    }
                }
            });
        }
    }
}
