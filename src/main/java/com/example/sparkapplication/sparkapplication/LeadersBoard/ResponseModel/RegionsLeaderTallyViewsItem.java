/*
 * Holds one region's row in a regions leaderboard as Gson reads it from JSON. A row has a region
 * id and name, an image path, and twelve int score fields. Each field is set from the key in its
 * @SerializedName; ints stay 0 and strings null when a key is absent or null. Unlike
 * LeaderRegionResponseModel, the image path is an ordinary lower-case field and appears in
 * toString. The accessors only store and return values.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class RegionsLeaderTallyViewsItem {

	@SerializedName("ViewPoints")
	private int viewPoints;

	@SerializedName("EngagingPoints")
	private int engagingPoints;

	@SerializedName("Snippet")
	private int snippet;

	/**
	 * Passed through as sent. This class never checks it against the individual point fields.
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
	 * Null when the response omits "RegionName". Nothing here substitutes a default.
	 */
	@SerializedName("RegionName")
	private String regionName;

	/**
	 * Same "ImagePath" key as LeaderRegionResponseModel, but the accessors here are getImagePath
	 * and setImagePath. Code moving between the two models must switch from getImagepath.
	 */
	@SerializedName("ImagePath")
	private String imagePath;

	@SerializedName("LikePoints")
	private int likePoints;

	@SerializedName("CommentPoints")
	private int commentPoints;

	@SerializedName("TotalContributionsPoints")
	private int totalContributionsPoints;

	/**
	 * An int, so a response without "RegionId" yields 0. A caller cannot distinguish that from a
	 * region whose id really is 0.
	 */
	@SerializedName("RegionId")
	private int regionId;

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

	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}

	public String getImagePath(){
		return imagePath;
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

	public void setRegionId(int regionId){
		this.regionId = regionId;
	}

	public int getRegionId(){
		return regionId;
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
	 * Prints all fifteen fields, each quoted, including imagePath and regionId. For instance,
	 * regionId 4 with no image gives ",imagePath = 'null',...,regionId = '4'".
	 */
	@Override
 	public String toString(){
		return 
			"RegionsLeaderTallyViewsItem{" + 
			"viewPoints = '" + viewPoints + '\'' + 
			",engagingPoints = '" + engagingPoints + '\'' + 
			",snippet = '" + snippet + '\'' + 
			",totalPoints = '" + totalPoints + '\'' + 
			",caseStudy = '" + caseStudy + '\'' + 
			",sharePoints = '" + sharePoints + '\'' + 
			",sPSPSocial = '" + sPSPSocial + '\'' + 
			",regionName = '" + regionName + '\'' + 
			",imagePath = '" + imagePath + '\'' + 
			",likePoints = '" + likePoints + '\'' + 
			",commentPoints = '" + commentPoints + '\'' + 
			",totalContributionsPoints = '" + totalContributionsPoints + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",contributeProject = '" + contributeProject + '\'' + 
			",engageProject = '" + engageProject + '\'' + 
			"}";
		}
}
