package com.example.sparkapplication.sparkapplication.Accounts;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that registers the device's push token for a user.
 */
public class AddFCMTokenRequest {

	@SerializedName("TokenId")
	private String tokenId;

	@SerializedName("UserId")
	private int userId;

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
