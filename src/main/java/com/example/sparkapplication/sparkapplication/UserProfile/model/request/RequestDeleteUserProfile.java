package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the calls that delete one entry of a profile section.
 */
public class RequestDeleteUserProfile {

	@SerializedName("Id")
	private Integer id;

	public void setId(Integer id) {
		this.id = id;
	}
}
