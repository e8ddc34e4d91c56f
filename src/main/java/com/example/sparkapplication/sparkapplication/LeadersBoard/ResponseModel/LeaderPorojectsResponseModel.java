/*
 * Holds one project's leaderboard scores as Gson reads them from a JSON response. Gson fills each
 * field from the key named in its @SerializedName, such as "ProjectName" or "TotalPoints". Apart
 * from the project name, all twelve values are ints, so a key that is absent or null in the JSON
 * leaves its field at 0 rather than failing. The setters and getters only store and return fields,
 * and toString prints all thirteen values for logging.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class LeaderPorojectsResponseModel{

	/**
	 * The annotation string, not the Java field name, is the key Gson reads and writes. Renaming
	 * the field changes nothing on the wire, but editing the string stops this value from being
	 * filled.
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
	 * Stored exactly as received. Nothing in this class adds up the other point fields to produce
	 * it, so a total that disagrees with its parts passes through unchanged.
	 */
	@SerializedName("TotalPoints")
	private int totalPoints;

	@SerializedName("CaseStudy")
	private int caseStudy;

	@SerializedName("SharePoints")
	private int sharePoints;

	/**
	 * The JSON key keeps the spelling "SPSPSocial" and the accessors below use the same capitals,
	 * while the field itself starts lower-case. Only the annotation has to match the server.
	 */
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
	 * Accepts null. Gson also leaves projectName null when the key is absent, and toString then
	 * prints it as 'null'.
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
	 * Builds a one-line dump with every value wrapped in single quotes, ints included, and no
	 * space after each comma. For example, viewPoints 5 and a null name begin
	 * "LeaderPorojectsResponseModel{viewPoints = '5',projectName = 'null',".
	 */
	@Override
 	public String toString(){
		return 
			"LeaderPorojectsResponseModel{" + 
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
