package com.example.sparkapplication.sparkapplication.LeadersBoard.RequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the leaderboard lists: the region chosen and, for the content boards, the content
 * type (1 case study, 2 snippet).
 */
public class LeaderBoardRequestClass {

	@SerializedName("RegionId")
	private int regionId;

	@SerializedName("ContentTypeID")
	private int contentTypeID;

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setContentTypeID(int contentTypeID) {
		this.contentTypeID = contentTypeID;
	}
}
