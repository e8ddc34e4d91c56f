package com.example.sparkapplication.sparkapplication.Accounts;

import com.google.gson.annotations.SerializedName;

/**
 * The login reply's data: the session token and the user's id.
 */
public class LoginResponse {

	@SerializedName("AuthToken")
	private String authToken;

	@SerializedName("UserId")
	private int userId;

	public String getAuthToken() {
		return authToken;
	}

	public int getUserId() {
		return userId;
	}
}
