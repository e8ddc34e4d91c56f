/*
 * Gson-mapped request for one page of comments on a piece of content, given by its content id and
 * a page index.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Request;

import com.google.gson.annotations.SerializedName;

public class GetCommentRequest{

	@SerializedName("ContentId")
	private int contentId;

	/**
	 * Primitive ints are always serialised, so a request built without setPageIndex asks for page
	 * index 0.
	 */
	@SerializedName("PageIndex")
	private int pageIndex;

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}

	public int getPageIndex(){
		return pageIndex;
	}

	@Override
 	public String toString(){
		return 
			"GetCommentRequest{" + 
			",contentId = '" + contentId + '\'' + 
			",pageIndex = '" + pageIndex + '\'' + 
			"}";
		}
}
