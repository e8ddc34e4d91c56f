package com.example.sparkapplication.sparkapplication.UserProfile.model;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a profile dropdown or chip list: the text shown and its id (Value). The
 * suggestion lists of DataDropDownSuggestion and the skill and interest ids are all of this form.
 */
public class DropDownItem {

	@SerializedName("Text")
	private String text;

	@SerializedName("Value")
	private Integer value;

	public DropDownItem() {
	}

	public DropDownItem(Integer value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public Integer getValue() {
		return value;
	}

	@Override
	public String toString() {
		return text;
	}
}
