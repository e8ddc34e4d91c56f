package com.example.sparkapplication.sparkapplication.CaseStudies.Response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the comment list: status_code, message and one page of top-level comments.
 */
public class GetCommentResponse {

	@SerializedName("status_code")
	private int status_code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<DataItem> data;

	public int getStatus_code() {
		return status_code;
	}

	public String getMessage() {
		return message;
	}

	public List<DataItem> getData() {
		return data;
	}
}
