package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that loads a draft for editing: its content id.
 */
public class EditArticleRequestDataClass {

	@SerializedName("Id")
	private Integer id;

	public void setId(Integer id) {
		this.id = id;
	}
}
