/*
 * Gson model for the data part of the knowledge page response. KnowledgeFragment reads only
 * getLandingPages from it: a non-empty list is appended to the shown items, and a list of exactly
 * 15 leaves paging open. The other fields map attachments, the totals (kept as strings) and a
 * Boolean like flag. toString prints only the landing pages and the user list.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import com.example.sparkapplication.sparkapplication.CaseStudies.Response.GetAttachments;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowledgeResponse {

	@SerializedName("landingPages")
	private List<LandingPagesItem> landingPages;

	/**
	 * Declared as Object, so Gson fills it with whatever JSON shape arrives (map, list or
	 * primitive) instead of a typed model.
	 */
	@SerializedName("UserList")
	private Object userList;

	@SerializedName("GetAttachmentdownloads")
	private List<GetAttachments.GetAttachmentsItem> attachmentList;

	/**
	 * A primitive int, so a missing key leaves 0, whereas the boxed and String fields stay null.
	 */
	@SerializedName("ContentTypeName")
	private int ContentTypeName;

	@SerializedName("DisplayContentTypeName")
	private String DisplayContentTypeName;

	@SerializedName("TotalLike")
	private String TotalLike;

	@SerializedName("TotalComment")
	private String TotalComment;

	@SerializedName("TotalShare")
	private String TotalShare;

	@SerializedName("TotalViews")
	private String TotalViews;

	/**
	 * Boolean here, while each LandingPagesItem carries its like flag as an Integer 1 or 0.
	 */
	@SerializedName("Islike")
	private Boolean isLike;

	public String getTotalLike() {
		return TotalLike;
	}

	public void setTotalLike(String totalLike) {
		TotalLike = totalLike;
	}

	public String getTotalComment() {
		return TotalComment;
	}

	public void setTotalComment(String totalComment) {
		TotalComment = totalComment;
	}

	public String getTotalShare() {
		return TotalShare;
	}

	public void setTotalShare(String totalShare) {
		TotalShare = totalShare;
	}

	public String getTotalViews() {
		return TotalViews;
	}

	public void setTotalViews(String totalViews) {
		TotalViews = totalViews;
	}

	/**
	 * Returns the Islike flag, not a like count.
	 */
	public Boolean getLike() {
		return isLike;
	}

	public void setLike(Boolean like) {
		isLike = like;
	}

	public String getDisplayContentTypeName() {
		return DisplayContentTypeName;
	}

	public int getContentTypeName() {
		return ContentTypeName;
	}

	public void setContentTypeName(int contentTypeName) {
		ContentTypeName = contentTypeName;
	}

	public void setDisplayContentTypeName(String displayContentTypeName) {
		DisplayContentTypeName = displayContentTypeName;
	}

	public List<GetAttachments.GetAttachmentsItem> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<GetAttachments.GetAttachmentsItem> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public void setLandingPages(List<LandingPagesItem> landingPages){
		this.landingPages = landingPages;
	}

	public List<LandingPagesItem> getLandingPages(){
		return landingPages;
	}

	public void setUserList(Object userList){
		this.userList = userList;
	}

	public Object getUserList(){
		return userList;
	}

	@Override
 	public String toString(){
		return 
			"KnowledgeResponse{" + 
			"landingPages = '" + landingPages + '\'' + 
			",userList = '" + userList + '\'' + 
			"}";
		}
}
