package com.example.sparkapplication.sparkapplication.CaseStudies.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the article detail call (counts, like state, attachments and recommended articles).
 */
public class RecommendedArticleRequest {

	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("ContentTypeId")
	private int contentTypeId;

	@SerializedName("CreatedBy")
	private int createdBy;

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setContentTypeId(int contentTypeId) {
		this.contentTypeId = contentTypeId;
	}

	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}
}
