/*
 * Holds one region's leaderboard scores as Gson reads them from JSON, pairing each key like
 * "RegionName" or "LikePoints" with the field annotated by it. Two fields are strings, the region
 * name and an image path. The other twelve are ints that stay 0 when their key is absent or null.
 * The accessors only store and return values, and toString gives a quoted dump of most of them.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class LeaderRegionResponseModel {

	@SerializedName("ViewPoints")
	private int viewPoints;

	/**
	 * The field is spelled Imagepath while its key is "ImagePath". Gson matches on the annotation,
	 * so only the key has to agree with the server.
	 */
	@SerializedName("ImagePath")
	private String Imagepath;

	/**
	 * These accessors sit among the field declarations. Gson ignores declaration order, so moving
	 * them changes nothing.
	 */
	public String getImagepath() {
		return Imagepath;
	}

	public void setImagepath(String imagepath) {
		// Assigns without this. because the parameter name imagepath differs in case from the
		// field Imagepath. Renaming the parameter to Imagepath would shadow the field and turn
		// this line into a self-assignment that stores nothing.
		Imagepath = imagepath;
	}

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	@SerializedName("Snippet")
	private int snippet;

	/**
	 * Taken as sent. No code here derives it from the separate point fields, so callers get
	 * whatever total the response carried.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("CaseStudy")
	private int caseStudy;

	@SerializedName("SharePoints")
	private int sharePoints;

	@SerializedName("SPSPSocial")
	private int sPSPSocial;

	/**
	 * Null when the key is absent. The class never checks or replaces it, so callers displaying it
	 * need their own fallback.
	 */
	@SerializedName("RegionName")
	private String regionName;

	@SerializedName("LikePoints")
	private int likePoints;

	@SerializedName("CommentPoints")
	private int commentPoints;

	@SerializedName("TotalContributionsPoints")
	private int totalContributionsPoints;

	@SerializedName("ContributeProject")
	private int contributeProject;

	@SerializedName("EngageProject")
	private int engageProject;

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

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public String getRegionName(){
		return regionName;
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

	public void setContributeProject(int contributeProject){
		this.contributeProject = contributeProject;
	}

	public int getContributeProject(){
		return contributeProject;
	}

	public void setEngageProject(int engageProject){
		this.engageProject = engageProject;
	}

	public int getEngageProject(){
		return engageProject;
	}

	/**
	 * Lists thirteen values with single quotes around each, as in viewPoints = '3'. The image path
	 * is not among them, so a log line from here will not show it even when it was received.
	 */
	@Override
 	public String toString(){
		return 
			"LeaderRegionResponseModel{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",engagingPoints = '" + engagingPoints + '\'' + 
			",snippet = '" + snippet + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",caseStudy = '" + caseStudy + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",sPSPSocial = '" + sPSPSocial + '\'' + 
			",regionName = '" + regionName + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",totalContributionsPoints = '" + totalContributionsPoints + '\'' + 
			",contributeProject = '" + contributeProject + '\'' + 
			",engageProject = '" + engageProject + '\'' + 
			"}";
		}
}
