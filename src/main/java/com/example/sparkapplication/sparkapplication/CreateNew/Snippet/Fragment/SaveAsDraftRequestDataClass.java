/*
 * Request body for saving content as a draft, built by setting fields and then serialized with
 * Gson. Each @SerializedName gives the JSON key, so the keys sent are the annotation strings,
 * mostly capitalized plus the lowercase formTab, not the Java names. Display names and ids travel
 * as separate lists, such as Authors with AuthorIds and Regions with RegionsIds, and nothing here
 * checks that paired lists line up. Setters store values and references as given, and getters
 * return them unchanged.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.example.sparkapplication.sparkapplication.MyPage.Fragment.TagpeopleIdsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAsDraftRequestDataClass {

	/**
	 * Publish and expiry dates are plain strings; the format the server expects is not checked
	 * here.
	 */
	@SerializedName("PublishDate")
	private String publishDate;

	@SerializedName("ExpiryDate")
	private String expiryDate;

	/**
	 * Ids are Integer lists and names are String lists; this id list pairs with the Departments
	 * name list below.
	 */
	@SerializedName("DepartmentsIds")
	private List<Integer> departmentsIds;

	@SerializedName("Authors")
	private List<String> authors;

	/**
	 * Boxed Integer, so an unset id stays null rather than becoming 0; with a default Gson, a null
	 * field is left out of the JSON entirely.
	 */
	@SerializedName("ContentTypeId")
	private Integer contentTypeId;

	@SerializedName("Projects")
	private List<String> projects;

	@SerializedName("ProjectsIds")
	private List<Integer> projectsIds;

	/**
	 * Attachments are a list of strings; no content or encoding is applied to them here.
	 */
	@SerializedName("Attachments")
	private List<String> attachments;

	/**
	 * Tagpeoples carries names as strings, while TagpeopleIds below carries TagpeopleIdsItem
	 * objects.
	 */
	@SerializedName("Tagpeoples")
	private List<String> tagpeoples;

	/**
	 * Body, Summary, Title and References are free-text strings sent as given, with no length or
	 * emptiness checks.
	 */
	@SerializedName("Body")
	private String body;

	@SerializedName("Verticals")
	private List<String> verticals;

	/**
	 * status and statusName are both sent; nothing here derives one from the other.
	 */
	@SerializedName("Status")
	private Integer status;

	@SerializedName("Departments")
	private List<String> departments;

	@SerializedName("RegionsIds")
	private List<Integer> regionsIds;

	@SerializedName("Banner")
	private String banner;

	@SerializedName("ContentTypeName")
	private String contentTypeName;

	@SerializedName("AuthorIds")
	private List<Integer> authorIds;

	@SerializedName("Title")
	private String title;

	@SerializedName("StatusName")
	private String statusName;

	@SerializedName("Regions")
	private List<String> regions;

	@SerializedName("VerticalsIds")
	private List<Integer> verticalsIds;

	/**
	 * A single String, not a list, unlike StandardKeywordIds.
	 */
	@SerializedName("NonStandardKeywordId")
	private String nonStandardKeywordId;

	@SerializedName("StandardKeywordIds")
	private List<Integer> standardKeywordIds;

	/**
	 * The key is lowercase formTab, unlike the capitalized keys around it; Gson matches keys
	 * case-sensitively, so the server key must match exactly.
	 */
	@SerializedName("formTab")
	private Integer formTab;

	/**
	 * Credits carries names only; this request has no credit id list, unlike credit_ids in
	 * AddDetailSharedPrefDataClass.
	 */
	@SerializedName("Credits")
	private List<String> credits;

	@SerializedName("StandardKeywords")
	private List<String> standardKeywords;

	@SerializedName("References")
	private String references;

	@SerializedName("TagpeopleIds")
	private List<TagpeopleIdsItem> tagpeopleIds;

	/**
	 * The auth token travels inside the request body under AuthToken; nothing here adds it as a
	 * header.
	 */
	@SerializedName("AuthToken")
	private String authToken;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("ContentId")
	private Integer contentId;

	/**
	 * Matches AddDetailSharedPrefDataClass.level_ids, which is also a String.
	 */
	@SerializedName("LevelId")
	private String levelId;

	/**
	 * Setters keep the exact reference passed, so edits to a list after setting it but before
	 * serialization are included in the request.
	 */
	public void setPublishDate(String publishDate){
		this.publishDate = publishDate;
	}

	public String getPublishDate(){
		return publishDate;
	}

	public void setExpiryDate(String expiryDate){
		this.expiryDate = expiryDate;
	}

	public String getExpiryDate(){
		return expiryDate;
	}

	public void setDepartmentsIds(List<Integer> departmentsIds){
		this.departmentsIds = departmentsIds;
	}

	public List<Integer> getDepartmentsIds(){
		return departmentsIds;
	}

	public void setAuthors(List<String> authors){
		this.authors = authors;
	}

	public List<String> getAuthors(){
		return authors;
	}

	public void setContentTypeId(Integer contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public Integer getContentTypeId(){
		return contentTypeId;
	}

	public void setProjects(List<String> projects){
		this.projects = projects;
	}

	public List<String> getProjects(){
		return projects;
	}

	public void setProjectsIds(List<Integer> projectsIds){
		this.projectsIds = projectsIds;
	}

	public List<Integer> getProjectsIds(){
		return projectsIds;
	}

	public void setAttachments(List<String> attachments){
		this.attachments = attachments;
	}

	public List<String> getAttachments(){
		return attachments;
	}

	public void setTagpeoples(List<String> tagpeoples){
		this.tagpeoples = tagpeoples;
	}

	public List<String> getTagpeoples(){
		return tagpeoples;
	}

	public void setBody(String body){
		this.body = body;
	}

	public String getBody(){
		return body;
	}

	public void setVerticals(List<String> verticals){
		this.verticals = verticals;
	}

	public List<String> getVerticals(){
		return verticals;
	}

	public void setStatus(Integer status){
		this.status = status;
	}

	public Integer getStatus(){
		return status;
	}

	public void setDepartments(List<String> departments){
		this.departments = departments;
	}

	public List<String> getDepartments(){
		return departments;
	}

	public void setRegionsIds(List<Integer> regionsIds){
		this.regionsIds = regionsIds;
	}

	public List<Integer> getRegionsIds(){
		return regionsIds;
	}

	public void setBanner(String banner){
		this.banner = banner;
	}

	public String getBanner(){
		return banner;
	}

	public void setContentTypeName(String contentTypeName){
		this.contentTypeName = contentTypeName;
	}

	public String getContentTypeName(){
		return contentTypeName;
	}

	public void setAuthorIds(List<Integer> authorIds){
		this.authorIds = authorIds;
	}

	public List<Integer> getAuthorIds(){
		return authorIds;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setStatusName(String statusName){
		this.statusName = statusName;
	}

	public String getStatusName(){
		return statusName;
	}

	public void setRegions(List<String> regions){
		this.regions = regions;
	}

	public List<String> getRegions(){
		return regions;
	}

	public void setVerticalsIds(List<Integer> verticalsIds){
		this.verticalsIds = verticalsIds;
	}

	public List<Integer> getVerticalsIds(){
		return verticalsIds;
	}

	public void setNonStandardKeywordId(String nonStandardKeywordId){
		this.nonStandardKeywordId = nonStandardKeywordId;
	}

	public String getNonStandardKeywordId(){
		return nonStandardKeywordId;
	}

	public void setStandardKeywordIds(List<Integer> standardKeywordIds){
		this.standardKeywordIds = standardKeywordIds;
	}

	public List<Integer> getStandardKeywordIds(){
		return standardKeywordIds;
	}

	/**
	 * Accepts null, and with Gson defaults that drops formTab from the request.
	 */
	public void setFormTab(Integer formTab){
		this.formTab = formTab;
	}

	public Integer getFormTab(){
		return formTab;
	}

	public void setCredits(List<String> credits){
		this.credits = credits;
	}

	public List<String> getCredits(){
		return credits;
	}

	public void setStandardKeywords(List<String> standardKeywords){
		this.standardKeywords = standardKeywords;
	}

	public List<String> getStandardKeywords(){
		return standardKeywords;
	}

	public void setReferences(String references){
		this.references = references;
	}

	public String getReferences(){
		return references;
	}

	public void setTagpeopleIds(List<TagpeopleIdsItem> tagpeopleIds){
		this.tagpeopleIds = tagpeopleIds;
	}

	public List<TagpeopleIdsItem> getTagpeopleIds(){
		return tagpeopleIds;
	}

	public void setAuthToken(String authToken){
		this.authToken = authToken;
	}

	public String getAuthToken(){
		return authToken;
	}

	public void setSummary(String summary){
		this.summary = summary;
	}

	public String getSummary(){
		return summary;
	}

	public void setContentId(Integer contentId){
		this.contentId = contentId;
	}

	public Integer getContentId(){
		return contentId;
	}

	public void setLevelId(String levelId){
		this.levelId = levelId;
	}

	public String getLevelId(){
		return levelId;
	}

	@Override
 	public String toString(){
		// Prints the Java field names rather than the JSON keys, in a fixed order, with nested
		// lists and items rendered by their own toString; a null field prints as null.
		return 
			"SaveAsDraftRequestDataClass{" +
			",publishDate = '" + publishDate + '\'' + 
			",expiryDate = '" + expiryDate + '\'' + 
			",departmentsIds = '" + departmentsIds + '\'' + 
			",authors = '" + authors + '\'' + 
			",contentTypeId = '" + contentTypeId + '\'' + 
			",projects = '" + projects + '\'' + 
			",projectsIds = '" + projectsIds + '\'' + 
			",attachments = '" + attachments + '\'' + 
			",tagpeoples = '" + tagpeoples + '\'' + 
			",body = '" + body + '\'' + 
			",verticals = '" + verticals + '\'' + 
			",status = '" + status + '\'' + 
			",departments = '" + departments + '\'' + 
			",regionsIds = '" + regionsIds + '\'' + 
			",banner = '" + banner + '\'' + 
			",contentTypeName = '" + contentTypeName + '\'' + 
			",authorIds = '" + authorIds + '\'' + 
			",title = '" + title + '\'' + 
			",statusName = '" + statusName + '\'' + 
			",regions = '" + regions + '\'' + 
			",verticalsIds = '" + verticalsIds + '\'' + 
			",nonStandardKeywordId = '" + nonStandardKeywordId + '\'' + 
			",standardKeywordIds = '" + standardKeywordIds + '\'' + 
			",formTab = '" + formTab + '\'' + 
			",credits = '" + credits + '\'' + 
			",standardKeywords = '" + standardKeywords + '\'' + 

			",references = '" + references + '\'' + 
			",tagpeopleIds = '" + tagpeopleIds + '\'' + 
			",authToken = '" + authToken + '\'' + 
			",summary = '" + summary + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",levelId = '" + levelId + '\'' + 
			"}";
		}
}
