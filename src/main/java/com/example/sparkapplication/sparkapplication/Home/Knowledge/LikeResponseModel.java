package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the like call: status_code 200 and data true when the content is now liked.
 */
public class LikeResponseModel {

	@SerializedName("status_code")
	private int status_code;

	@SerializedName("data")
	private Boolean data;

	public int getStatus_code() {
		return status_code;
	}

	public Boolean getData() {
		return data;
	}
}
