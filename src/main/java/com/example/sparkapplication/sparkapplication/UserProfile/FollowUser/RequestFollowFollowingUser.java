package com.example.sparkapplication.sparkapplication.UserProfile.FollowUser;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the follower and following lists: whose lists.
 */
public class RequestFollowFollowingUser {

	@SerializedName("UserId")
	private Integer userId;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
