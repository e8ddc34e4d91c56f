/*
 * One region as Gson reads it; the boxed Integer id stays null when the reply has no RegionId.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * One region of the tagging lists.
 */
public class RegionListItem {

	@SerializedName("RegionId")
	private Integer regionId;

	@SerializedName("RegionName")
	private String regionName;

	public Integer getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}
}
