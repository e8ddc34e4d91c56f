/*
 * Holds one row of a badge leaderboard as read from JSON by Gson, which matches each key named in
 * @SerializedName to the field under it and writes the field directly, without calling the
 * setters. Callers read the values through the getters. The setters only overwrite a field and do
 * no checking. toString joins the values into one line for logging.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so any key missing from the
 * JSON leaves its int field at 0 and its String field null.
 */
public class BadgesLeaderTallyViewsItem {

	/**
	 * Gson matches key names case-sensitively, so a response spelling this key as profilePicture
	 * leaves the field null.
	 */
	@SerializedName("ProfilePicture")
	private String ProfilePicture;

	/**
	 * Each points field is a Java int. A JSON value outside the int range, or with a non-zero
	 * fraction such as 1.5, makes Gson fail the whole parse rather than round it, while 1.0 is
	 * accepted as 1.
	 */
	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	/**
	 * Gson maps by the annotation string, not by the field name. Renaming the Java field keeps the
	 * mapping, but changing Trans_User_Id breaks it.
	 */
	@SerializedName("Trans_User_Id")
	private int transUserId;

	@SerializedName("Snippet")
	private int snippet;

	@SerializedName("Badge")
	private String badge;

	/**
	 * TotalPoints and TotalContributionsPoints are separate keys copied as sent. Nothing in this
	 * class derives either of them from the other point fields.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("EngageUser")
	private int engageUser;

	@SerializedName("CaseStudy")
	private int caseStudy;

	@SerializedName("SharePoints")
	private int sharePoints;

	@SerializedName("SPSPSocial")
	private int sPSPSocial;

	@SerializedName("LikePoints")
	private int likePoints;

	@SerializedName("CommentPoints")
	private int commentPoints;

	@SerializedName("TotalContributionsPoints")
	private int totalContributionsPoints;

	@SerializedName("Level")
	private String level;

	@SerializedName("EmployeeName")
	private String employeeName;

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

	public void setEngagingPoints(int engagingPoints){
		this.engagingPoints = engagingPoints;
	}

	public int getEngagingPoints(){
		return engagingPoints;
	}

	public void setTransUserId(int transUserId){
		this.transUserId = transUserId;
	}

	public int getTransUserId(){
		return transUserId;
	}

	public void setSnippet(int snippet){
		this.snippet = snippet;
	}

	public int getSnippet(){
		return snippet;
	}

	public void setBadge(String badge){
		this.badge = badge;
	}

	public String getBadge(){
		return badge;
	}

	public void setTotalPoints(int totalPoints){
		this.totalPoints = totalPoints;
	}

	public int getTotalPoints(){
		return totalPoints;
	}

	public void setEngageUser(int engageUser){
		this.engageUser = engageUser;
	}

	public int getEngageUser(){
		return engageUser;
	}

	public void setCaseStudy(int caseStudy){
		this.caseStudy = caseStudy;
	}

	public int getCaseStudy(){
		return caseStudy;
	}

	public void setSharePoints(int sharePoints){
		this.sharePoints = sharePoints;
	}

	public int getSharePoints(){
		return sharePoints;
	}

	public void setSPSPSocial(int sPSPSocial){
		this.sPSPSocial = sPSPSocial;
	}

	public int getSPSPSocial(){
		return sPSPSocial;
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

	public void setTotalContributionsPoints(int totalContributionsPoints){
		this.totalContributionsPoints = totalContributionsPoints;
	}

	public int getTotalContributionsPoints(){
		return totalContributionsPoints;
	}

	public void setLevel(String level){
		this.level = level;
	}

	public String getLevel(){
		return level;
	}

	public void setEmployeeName(String employeeName){
		this.employeeName = employeeName;
	}

	public String getEmployeeName(){
		return employeeName;
	}

	@Override
 	public String toString(){
		// Every value is wrapped in single quotes, numbers included, so 12 view points print as
		// viewPoints = '12' and a null String prints as the word null.
		return 
			"BadgesLeaderTallyViewsItem{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",engagingPoints = '" + engagingPoints + '\'' + 
			",trans_User_Id = '" + transUserId + '\'' + 
			",snippet = '" + snippet + '\'' + 
			",badge = '" + badge + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",engageUser = '" + engageUser + '\'' + 
			",caseStudy = '" + caseStudy + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",sPSPSocial = '" + sPSPSocial + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",totalContributionsPoints = '" + totalContributionsPoints + '\'' + 
			",level = '" + level + '\'' + 
			",employeeName = '" + employeeName + '\'' + 
			"}";
		}
}
