/*
 * Request body for the follow/unfollow call, serialized by Gson with the one id under the JSON key
 * "FollowerId"; the list adapters fill it with either a row's FollowId or its FollowerId.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.FollowUser;

import com.google.gson.annotations.SerializedName;

public class RequestFollowFollowing
{
    @SerializedName("FollowerId")
    private Integer followerId;

    public void setFollowerId(Integer followerId) {
        this.followerId = followerId;
    }

    public Integer getFollowerId() {
        return followerId;
    }

    @Override
    public String toString() {
        return
                "RequestFollowFollowing{" +
                        ",followerId = '" + followerId + '\'' +
                        "}";
    }
}
