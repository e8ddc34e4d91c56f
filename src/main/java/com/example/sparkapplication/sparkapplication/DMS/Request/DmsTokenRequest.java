package com.example.sparkapplication.sparkapplication.DMS.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the DMS token call: the user it is issued for.
 */
public class DmsTokenRequest {

	@SerializedName("UserDetails")
	private UserDetails userDetails;

	public void setUserDetails(UserDetails userDetails) {
		this.userDetails = userDetails;
	}

	public static class UserDetails {

		@SerializedName("UserId")
		private int userId;

		@SerializedName("Email")
		private String email;

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setEmail(String email) {
			this.email = email;
		}
	}
}
