package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the delete reply: whether it was deleted and the server's message.
 */
public class DeleteArticleResponseDataClass {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Message")
	private String message;

	public boolean isStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
