package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One standard keyword: its text and id (Value).
 */
public class StandardKeywordListItem {

	@SerializedName("Text")
	private String text;

	@SerializedName("Value")
	private Integer value;

	public String getText() {
		return text;
	}

	public Integer getValue() {
		return value;
	}
}
