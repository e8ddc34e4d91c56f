/*
 * Holds one leaderboard entry for a user, with badge, level, two picture fields, two ids and a
 * breakdown of points, read by Gson from the keys in the @SerializedName annotations. Gson writes
 * the fields directly, so their scattered order in the class does not matter, and callers read the
 * values through the getters. Two getter and setter pairs reach sPSPSocial. engageUser is untyped,
 * so the Java type of its value depends on the JSON.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class LeaderComponentsListResponseDataClassItem {

	@SerializedName("Badge")
	private String Badge;

	/**
	 * The picture keys cross the field names. ProfilePicture holds the UserProfilePictures key and
	 * UserProfile holds the ProfilePicture key, so getProfilePicture and getUserProfile return
	 * different JSON values.
	 */
	@SerializedName("UserProfilePictures")
	private String ProfilePicture;

	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	/**
	 * Two ids are kept: transUserId as an int from Trans_User_Id, and UserId as a String from
	 * UserId. A JSON number for UserId is read as its text, so 42 becomes "42".
	 */
	@SerializedName("Trans_User_Id")
	private int transUserId;

	@SerializedName("UserId")
	private  String UserId;

	@SerializedName("Level")
	private String Level;

	@SerializedName("ProfilePicture")
	private String UserProfile;

	public String getBadge() {
		return Badge;
	}

	public void setBadge(String badge) {
		Badge = badge;
	}

	/**
	 * Reads the same field as getSPSPSocial further down, and setsPSPSocial writes the same field
	 * as setSPSPSocial, so either pair works. The field is declared after these methods, which
	 * Java allows for instance fields.
	 */
	public int getsPSPSocial() {
		return sPSPSocial;
	}

	public void setsPSPSocial(int sPSPSocial) {
		this.sPSPSocial = sPSPSocial;
	}

	@SerializedName("Snippet")
	private int snippet;


	@SerializedName("TotalPoints")
	private int totalPoints ;

	/**
	 * Declared as Object, so Gson stores a JSON number here as a Double (3 becomes 3.0), a string
	 * as a String and an object as a Map. Callers must check the type before casting. In
	 * BadgesLeaderTallyViewsItem the same key is an int.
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

	/**
	 * Like the other point fields this is an int, so a missing key reads as 0 and a fractional
	 * value such as 2.5 fails the parse.
	 */
	@SerializedName("TotalContributionsPoints")
	private int totalContributionsPoints;

	@SerializedName("EmployeeName")
	private String employeeName;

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

	public String getLevel() {
		return Level;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public String getUserProfile() {
		return UserProfile;
	}

	public void setUserProfile(String userProfile) {
		UserProfile = userProfile;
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

	@Override
 	public String toString(){
		// Values print in declared order inside single quotes. engageUser prints through its own
		// toString, so a Double read from 3 shows as engageUser = '3.0'.
		return 
			"LeaderComponentsListResponseDataClassItem{" + 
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
