package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile calls: whose profile.
 */
public class RequestGetUserProfile {

	@SerializedName("UserId")
	private Integer userId;

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
