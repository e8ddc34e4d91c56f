package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One person or community that can be tagged: the text shown, its id (Value) and its type
 * (Name).
 */
public class TagListItem {

	@SerializedName("Text")
	private String text;

	@SerializedName("Value")
	private Integer value;

	@SerializedName("Name")
	private String name;

	public String getText() {
		return text;
	}

	public Integer getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
