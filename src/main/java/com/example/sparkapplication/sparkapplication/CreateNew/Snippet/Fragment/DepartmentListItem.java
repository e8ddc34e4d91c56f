/*
 * One department as Gson reads it from the tagging list reply; the id is a boxed Integer, so it
 * stays null when the key is missing.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One department of the tagging lists.
 */
public class DepartmentListItem {

	@SerializedName("DepartmentId")
	private Integer departmentId;

	@SerializedName("DepartmentName")
	private String departmentName;

	public Integer getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}
}
