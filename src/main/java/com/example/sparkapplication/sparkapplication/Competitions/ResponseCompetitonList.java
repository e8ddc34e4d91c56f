/*
 * One competition as Gson reads it from the list reply, each field filled from the JSON key in its
 * annotation. The class has only getters, so its values come from parsing alone, and any missing
 * key leaves its field null or 0.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import com.google.gson.annotations.SerializedName;

/**
 * One competition: id, title, summary, banner and its dates.
 */
public class ResponseCompetitonList {

	@SerializedName("Id")
	private int id;

	@SerializedName("Title")
	private String title;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("Banner")
	private String banner;

	/**
	 * Both dates stay as the server's strings; nothing here parses or compares them.
	 */
	@SerializedName("PublishDate")
	private String publishDate;

	@SerializedName("ExpiryDate")
	private String expiryDate;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getBanner() {
		return banner;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getExpiryDate() {
		return expiryDate;
	}
}
