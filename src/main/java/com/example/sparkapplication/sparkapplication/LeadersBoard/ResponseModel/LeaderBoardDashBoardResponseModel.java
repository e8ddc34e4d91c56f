/*
 * Holds the whole leaderboard dashboard response: one list per board (case studies, badges,
 * snippets, projects, points score and regions) plus a content type id, a region id and a region
 * image list. Gson fills each list from the key named on it, building the element type from the
 * list's generic type, and callers read each board through its getter. Lists absent from the JSON
 * stay null rather than empty, so callers must check before iterating.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoardDashBoardResponseModel {

	/**
	 * The list keys start in lower case, while ContentTypeId, RegionImgList and RegionId start in
	 * upper case. Gson matches keys exactly, so each annotation must keep the casing the JSON
	 * uses.
	 */
	@SerializedName("caseStudyLeaderTallyViews")
	private List<CaseStudyLeaderTallyViewsItem> caseStudyLeaderTallyViews;

	@SerializedName("badgesLeaderTallyViews")
	private List<BadgesLeaderTallyViewsItem> badgesLeaderTallyViews;

	@SerializedName("snippetLeaderTallyViews")
	private List<SnippetLeaderTallyViewsItem> snippetLeaderTallyViews;

	@SerializedName("projectsLeaderTallyViews")
	private List<ProjectsLeaderTallyViewsItem> projectsLeaderTallyViews;

	/**
	 * ContentTypeId and RegionId are ints, so a response without them reads as 0.
	 */
	@SerializedName("ContentTypeId")
	private int contentTypeId;

	/**
	 * Typed as Object, so Gson keeps whatever JSON it finds: an array becomes a List of maps
	 * rather than RegionImgListItem objects, numbers inside become Double, and callers must cast
	 * or convert it themselves. GetRegionListResponseDataClass maps the same key to a typed list.
	 */
	@SerializedName("RegionImgList")
	private Object regionImgList;

	@SerializedName("RegionId")
	private int regionId;

	@SerializedName("pointsScoreLeaderTallyViews")
	private List<PointsScoreLeaderTallyViewsItem> pointsScoreLeaderTallyViews;

	@SerializedName("regionsLeaderTallyViews")
	private List<RegionsLeaderTallyViewsItem> regionsLeaderTallyViews;

	/**
	 * Setters store the given list itself, so the model and the caller share one list.
	 */
	public void setCaseStudyLeaderTallyViews(List<CaseStudyLeaderTallyViewsItem> caseStudyLeaderTallyViews){
		this.caseStudyLeaderTallyViews = caseStudyLeaderTallyViews;
	}

	public List<CaseStudyLeaderTallyViewsItem> getCaseStudyLeaderTallyViews(){
		return caseStudyLeaderTallyViews;
	}

	public void setBadgesLeaderTallyViews(List<BadgesLeaderTallyViewsItem> badgesLeaderTallyViews){
		this.badgesLeaderTallyViews = badgesLeaderTallyViews;
	}

	public List<BadgesLeaderTallyViewsItem> getBadgesLeaderTallyViews(){
		return badgesLeaderTallyViews;
	}

	public void setSnippetLeaderTallyViews(List<SnippetLeaderTallyViewsItem> snippetLeaderTallyViews){
		this.snippetLeaderTallyViews = snippetLeaderTallyViews;
	}

	public List<SnippetLeaderTallyViewsItem> getSnippetLeaderTallyViews(){
		return snippetLeaderTallyViews;
	}

	public void setProjectsLeaderTallyViews(List<ProjectsLeaderTallyViewsItem> projectsLeaderTallyViews){
		this.projectsLeaderTallyViews = projectsLeaderTallyViews;
	}

	public List<ProjectsLeaderTallyViewsItem> getProjectsLeaderTallyViews(){
		return projectsLeaderTallyViews;
	}

	public void setContentTypeId(int contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public int getContentTypeId(){
		return contentTypeId;
	}

	public void setRegionImgList(Object regionImgList){
		this.regionImgList = regionImgList;
	}

	public Object getRegionImgList(){
		return regionImgList;
	}

	public void setRegionId(int regionId){
		this.regionId = regionId;
	}

	public int getRegionId(){
		return regionId;
	}

	public void setPointsScoreLeaderTallyViews(List<PointsScoreLeaderTallyViewsItem> pointsScoreLeaderTallyViews){
		this.pointsScoreLeaderTallyViews = pointsScoreLeaderTallyViews;
	}

	public List<PointsScoreLeaderTallyViewsItem> getPointsScoreLeaderTallyViews(){
		return pointsScoreLeaderTallyViews;
	}

	public void setRegionsLeaderTallyViews(List<RegionsLeaderTallyViewsItem> regionsLeaderTallyViews){
		this.regionsLeaderTallyViews = regionsLeaderTallyViews;
	}

	public List<RegionsLeaderTallyViewsItem> getRegionsLeaderTallyViews(){
		return regionsLeaderTallyViews;
	}

	@Override
 	public String toString(){
		// Each list prints through List.toString, which calls every row's own toString, so a long
		// board produces one long line. Null lists print as null.
		return 
			"LeaderBoardDashBoardResponseModel{" + 
			"caseStudyLeaderTallyViews = '" + caseStudyLeaderTallyViews + '\'' + 
			",badgesLeaderTallyViews = '" + badgesLeaderTallyViews + '\'' + 
			",snippetLeaderTallyViews = '" + snippetLeaderTallyViews + '\'' + 
			",projectsLeaderTallyViews = '" + projectsLeaderTallyViews + '\'' + 
			",contentTypeId = '" + contentTypeId + '\'' + 
			",regionImgList = '" + regionImgList + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",pointsScoreLeaderTallyViews = '" + pointsScoreLeaderTallyViews + '\'' + 
			",regionsLeaderTallyViews = '" + regionsLeaderTallyViews + '\'' + 
			"}";
		}
}
