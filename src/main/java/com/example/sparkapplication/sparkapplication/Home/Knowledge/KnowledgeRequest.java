/*
 * Request body for one knowledge page. Gson writes the page index, sort id and content type id
 * under the keys PageIndex, SortId and ContentTypeId.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import com.google.gson.annotations.SerializedName;

public class KnowledgeRequest {

	/**
	 * KnowledgeFragment sends 1 for the first page and after that the number of items already
	 * loaded, so later values are item counts such as 15 or 30.
	 */
	@SerializedName("PageIndex")
	private Integer pageIndex;

	@SerializedName("SortId")
	private Integer sortId;

	@SerializedName("ContentTypeId")
	private Integer contentTypeId;

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageIndex(){
		return pageIndex;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getContentTypeId() {
		return contentTypeId;
	}

	public void setContentTypeId(Integer contentTypeId) {
		this.contentTypeId = contentTypeId;
	}


}
