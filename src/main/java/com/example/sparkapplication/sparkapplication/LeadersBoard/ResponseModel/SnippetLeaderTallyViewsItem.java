/*
 * Holds one leaderboard row about a piece of content as Gson maps it from JSON. A row has a
 * content id and region id, title, author, name and region strings, a profile picture, and five
 * int point counts. Each field is filled from its @SerializedName key, with ints defaulting to 0
 * and strings to null when a key is absent. It has no engagement, case-study or contribution
 * fields, unlike the other leaderboard items. The accessors are plain pass-throughs.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class SnippetLeaderTallyViewsItem {

	/**
	 * This field starts with a capital letter. Its setter assigns without this. because the
	 * parameter name differs in case.
	 */
	@SerializedName("ProfilePicture")
	private String ProfilePicture;

	public String getProfilePicture() {
		return ProfilePicture;
	}

	public void setProfilePicture(String profilePicture) {
		ProfilePicture = profilePicture;
	}

	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("SharePoints")
	private int sharePoints;

	@SerializedName("RegionName")
	private String regionName;

	/**
	 * Comes from "AuthorsName", separate from the "Name" key below. Nothing here relates the two,
	 * so either may be null on its own.
	 */
	@SerializedName("AuthorsName")
	private String authorsName;

	@SerializedName("LikePoints")
	private int likePoints;

	@SerializedName("CommentPoints")
	private int commentPoints;

	@SerializedName("Title")
	private String title;

	/**
	 * Zero when the key is absent, which looks the same as an id of 0.
	 */
	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("RegionId")
	private int regionId;

	/**
	 * Kept as received. This class never adds the view, share, like and comment points to produce
	 * it.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("Name")
	private String name;

	public void setViewPoints(int viewPoints){
		this.viewPoints = viewPoints;
	}

	public int getViewPoints(){
		return viewPoints;
	}

	public void setSharePoints(int sharePoints){
		this.sharePoints = sharePoints;
	}

	public int getSharePoints(){
		return sharePoints;
	}

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public String getRegionName(){
		return regionName;
	}

	public void setAuthorsName(String authorsName){
		this.authorsName = authorsName;
	}

	public String getAuthorsName(){
		return authorsName;
	}

	public void setLikePoints(int likePoints){
		this.likePoints = likePoints;
	}

	public int getLikePoints(){
		return likePoints;
	}

	public void setCommentPoints(int commentPoints){
		this.commentPoints = commentPoints;
	}

	public int getCommentPoints(){
		return commentPoints;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setRegionId(int regionId){
		this.regionId = regionId;
	}

	public int getRegionId(){
		return regionId;
	}

	public void setTotalPoints(int totalPoints){
		this.totalPoints = totalPoints;
	}

	public int getTotalPoints(){
		return totalPoints;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Prints eleven quoted values in a fixed order. The profile picture is omitted, so it never
	 * appears in these log lines.
	 */
	@Override
 	public String toString(){
		return 
			"SnippetLeaderTallyViewsItem{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",regionName = '" + regionName + '\'' + 
			",authorsName = '" + authorsName + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",title = '" + title + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
