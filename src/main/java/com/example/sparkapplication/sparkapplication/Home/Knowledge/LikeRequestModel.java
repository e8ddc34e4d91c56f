/*
 * Body of the like toggle request. KnowledgeFragment fills it from an item's parsed id, its
 * content type id and its parsed creator id. The fields carry no @SerializedName, so a Gson
 * converter would use the field names ContentId, ContentTypeId and CreatedBy as the keys.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

public class LikeRequestModel {

	int ContentId;
	int ContentTypeId;
	int CreatedBy;

	public int getContentId() {
		return ContentId;
	}

	public void setContentId(int contentId) {
		ContentId = contentId;
	}

	public int getContentTypeId() {
		return ContentTypeId;
	}

	/**
	 * Takes a primitive int, so the Integer passed from LandingPagesItem is unboxed at the call.
	 */
	public void setContentTypeId(int contentTypeId) {
		ContentTypeId = contentTypeId;
	}

	public int getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(int createdBy) {
		CreatedBy = createdBy;
	}
}
