/*
 * Holds one case-study leaderboard row, with its title, author, region and per-action points,
 * filled by Gson from the JSON keys named in each @SerializedName annotation. Gson sets the fields
 * directly, the getters hand the values to callers unchanged, and toString prints them on one
 * line.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class CaseStudyLeaderTallyViewsItem {

	/**
	 * This class reads the picture from the ProfilePicture key, while
	 * LeaderBoardCaseSnippetResponse reads it from UserProfilePictures. Parsing one response shape
	 * into the other class leaves the picture null.
	 */
	@SerializedName("ProfilePicture")
	private String ProfilePicture;

	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("SharePoints")
	private int sharePoints;

	@SerializedName("RegionName")
	private String regionName;

	@SerializedName("AuthorsName")
	private String authorsName;

	@SerializedName("LikePoints")
	private int likePoints;

	@SerializedName("CommentPoints")
	private int commentPoints;

	@SerializedName("Title")
	private String title;

	/**
	 * ContentId and RegionId are plain ints. A row with no such key reads as id 0 and cannot be
	 * told apart from a real id of 0.
	 */
	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("RegionId")
	private int regionId;

	/**
	 * TotalPoints is taken from the JSON as sent. No code here adds the view, share, like and
	 * comment points together, so callers should not expect it to be recomputed.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("Name")
	private String name;

	public String getProfilePicture() {
		return ProfilePicture;
	}

	public void setProfilePicture(String profilePicture) {
		ProfilePicture = profilePicture;
	}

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

	@Override
 	public String toString(){
		// Values print in declared order from viewPoints to name, each inside single quotes.
		return 
			"CaseStudyLeaderTallyViewsItem{" + 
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
