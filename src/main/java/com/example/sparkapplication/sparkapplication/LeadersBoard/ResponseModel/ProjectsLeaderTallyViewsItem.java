/*
 * Holds one project's row in a projects leaderboard list as Gson maps it from JSON. It carries the
 * same score keys as LeaderPorojectsResponseModel plus a "ProfilePicture" string. The two strings,
 * project name and profile picture, are null when absent. The twelve int fields default to 0 when
 * their key is absent or null. The accessors store and return values unchanged, and toString logs
 * all but the picture.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ProjectsLeaderTallyViewsItem {

	/**
	 * This field starts with a capital letter. The setter below relies on its parameter
	 * profilePicture differing in case, so it can assign without this.
	 */
	@SerializedName("ProfilePicture")
	private String ProfilePicture;

	public String getProfilePicture() {
		return ProfilePicture;
	}

	public void setProfilePicture(String profilePicture) {
		ProfilePicture = profilePicture;
	}

	/**
	 * The order of field declarations does not matter to Gson, which matches by key name. Fields
	 * can be rearranged freely as long as each annotation stays with its field.
	 */
	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("ProjectName")
	private String projectName;

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	@SerializedName("Snippet")
	private int snippet;

	/**
	 * Stored as received. No method here recomputes it from viewPoints, likePoints or the other
	 * counts.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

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

	/**
	 * Accepts null, and Gson leaves it null if the "ProjectName" key is absent. Code that displays
	 * it must handle that case.
	 */
	public void setProjectName(String projectName){
		this.projectName = projectName;
	}

	public String getProjectName(){
		return projectName;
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
	 * Produces thirteen quoted values, for example "ProjectsLeaderTallyViewsItem{viewPoints =
	 * '7',projectName = 'A',...}". The profile picture is not printed, so its absence from a log
	 * line does not mean it was null.
	 */
	@Override
 	public String toString(){
		return 
			"ProjectsLeaderTallyViewsItem{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",projectName = '" + projectName + '\'' + 
			",engagingPoints = '" + engagingPoints + '\'' + 
			",snippet = '" + snippet + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",caseStudy = '" + caseStudy + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",sPSPSocial = '" + sPSPSocial + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",totalContributionsPoints = '" + totalContributionsPoints + '\'' + 
			",contributeProject = '" + contributeProject + '\'' + 
			",engageProject = '" + engageProject + '\'' + 
			"}";
		}
}
