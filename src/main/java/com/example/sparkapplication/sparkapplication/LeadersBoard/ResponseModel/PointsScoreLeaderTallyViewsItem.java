/*
 * Holds one person's row in a points leaderboard as Gson reads it from JSON. Each row carries a
 * numeric user id, employee name and profile picture strings, ten int point counts, and an
 * EngageUser value of no fixed type. Every field is set from the key in its @SerializedName. Ints
 * with no key stay 0 and strings stay null. The accessors only pass values through, and toString
 * prints most of them for logging.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class PointsScoreLeaderTallyViewsItem {

	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	/**
	 * The key "Trans_User_Id" has underscores that the field name drops. Because this is an int,
	 * an absent key reads as 0, which cannot be told apart from a real id of 0.
	 */
	@SerializedName("Trans_User_Id")
	private int transUserId;

	@SerializedName("Snippet")
	private int snippet;

	/**
	 * Kept as the response gave it. This class never sums the point fields, so any relation
	 * between them is the server's.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	/**
	 * Declared as Object, so Gson picks the Java type from the JSON itself: an object becomes a
	 * Map, an array a List, a number a Double, a string a String, and null stays null. Callers
	 * must check the type before casting.
	 */
	@SerializedName("EngageUser")
	private Object engageUser;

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

	@SerializedName("EmployeeName")
	private String employeeName;

	/**
	 * This field starts with a capital letter. Its setter assigns without this. because the
	 * parameter name differs only in case.
	 */
	@SerializedName("ProfilePicture")
	private String ProfilePicture;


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

	public void setTotalPoints(int totalPoints){
		this.totalPoints = totalPoints;
	}

	public int getTotalPoints(){
		return totalPoints;
	}

	public void setEngageUser(Object engageUser){
		this.engageUser = engageUser;
	}

	public Object getEngageUser(){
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

	public void setEmployeeName(String employeeName){
		this.employeeName = employeeName;
	}

	public String getEmployeeName(){
		return employeeName;
	}

	/**
	 * Prints thirteen values in single quotes under a label spelled trans_User_Id for the id. The
	 * profile picture is left out. engageUser appears through its own toString, so a Map shows as
	 * {key=value} inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"PointsScoreLeaderTallyViewsItem{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",engagingPoints = '" + engagingPoints + '\'' + 
			",trans_User_Id = '" + transUserId + '\'' + 
			",snippet = '" + snippet + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",engageUser = '" + engageUser + '\'' + 
			",caseStudy = '" + caseStudy + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",sPSPSocial = '" + sPSPSocial + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",totalContributionsPoints = '" + totalContributionsPoints + '\'' + 
			",employeeName = '" + employeeName + '\'' + 
			"}";
		}
}
