package com.example.sparkapplication.sparkapplication.UserProfile;

import com.google.gson.annotations.SerializedName;

/**
 * One badge of a year: getId gives the badge image path.
 */
public class BadgeYearData {

	@SerializedName("Id")
	private String id;

	public String getId() {
		return id;
	}
}
