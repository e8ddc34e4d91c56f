package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One tagged person or community: its id and type (the tag list's Name).
 */
public class TagpeopleIdsItem {

	@SerializedName("Type")
	private String type;

	@SerializedName("Id")
	private Integer id;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
