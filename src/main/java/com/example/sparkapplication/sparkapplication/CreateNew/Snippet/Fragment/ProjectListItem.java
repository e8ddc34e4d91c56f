/*
 * One project as Gson reads it; the boxed Integer id stays null when the reply has no ProjectId.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One project of the tagging lists.
 */
public class ProjectListItem {

	@SerializedName("ProjectId")
	private Integer projectId;

	@SerializedName("ProjectName")
	private String projectName;

	public Integer getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}
}
