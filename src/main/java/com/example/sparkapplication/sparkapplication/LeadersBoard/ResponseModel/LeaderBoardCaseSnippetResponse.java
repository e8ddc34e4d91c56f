/*
 * Holds one leaderboard row about a piece of content (title, content id, author, region) and its
 * view, share, like, comment and total points, read by Gson from the keys in the @SerializedName
 * annotations. It uses the same keys as CaseStudyLeaderTallyViewsItem, except that the picture
 * comes from UserProfilePictures and a String UserId is added.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardCaseSnippetResponse {

	/**
	 * The field is called ProfilePicture but Gson fills it from the UserProfilePictures key. A
	 * JSON object that only has ProfilePicture leaves it null.
	 */
	@SerializedName("UserProfilePictures")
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

	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("RegionId")
	private int regionId;

	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("Name")
	private String name;

	/**
	 * UserId is a String, so Gson reads a JSON number here as its text, turning 42 into "42".
	 * Callers comparing it with an int id must convert it first.
	 */
	@SerializedName("UserId")
	private String UserId;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getProfilePicture() {
		return ProfilePicture;
	}

	public void setProfilePicture(String profilePicture) {
		ProfilePicture = profilePicture;
	}

	/**
	 * Setters and getters copy values straight through. Any validation of points or ids has to
	 * happen in the caller.
	 */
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
		// UserId is printed last, after name, with every value in single quotes like the other
		// fields.
		return 
			"LeaderBoardCaseSnippetResponse{" + 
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
			",UserId = '" + UserId + '\'' +
			"}";
		}
}
