/*
 * Gson model of one article as returned for editing. It holds scalar text such as title, body,
 * summary and dates, plus pairs of display-name lists and id lists for authors, projects,
 * departments, regions, verticals, credits, keywords and tagged people. Gson fills each field from
 * the exact JSON key in its annotation, and the plain setters and getters let callers read or
 * overwrite values afterwards. Attachments and tagged-people ids use the nested types
 * AttachmentsItem and TagpeopleIdsItem, and toString joins every field into one string for
 * logging.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditArticleResponseDataClass {

	/**
	 * Dates arrive and stay as raw strings; this class does no parsing or format check, so callers
	 * must interpret the server's format.
	 */
	@SerializedName("PublishDate")
	private String publishDate;

	@SerializedName("ExpiryDate")
	private String expiryDate;

	/**
	 * These ids are kept apart from the matching Departments names; nothing here keeps the two
	 * lists the same length or in the same order.
	 */
	@SerializedName("DepartmentsIds")
	private List<Integer> departmentsIds;

	@SerializedName("Authors")
	private List<String> authors;

	/**
	 * Numeric fields stay 0 when their key is missing, so after parsing a real 0 cannot be told
	 * apart from an absent value.
	 */
	@SerializedName("ContentTypeId")
	private int contentTypeId;

	@SerializedName("Projects")
	private List<String> projects;

	/**
	 * ProjectsIds pairs with Projects in the same way; a null list and an empty list stay distinct
	 * after parsing.
	 */
	@SerializedName("ProjectsIds")
	private List<Integer> projectsIds;

	@SerializedName("Attachments")
	private List<AttachmentsItem> attachments;

	/**
	 * Tagged people come as names here, but under TagpeopleIds they are TagpeopleIdsItem objects,
	 * not plain integers like the other id lists.
	 */
	@SerializedName("Tagpeoples")
	private List<String> tagpeoples;

	/**
	 * Body, Summary and References are free text held exactly as given; this class applies no
	 * length limit or escaping.
	 */
	@SerializedName("Body")
	private String body;

	@SerializedName("Verticals")
	private List<String> verticals;

	/**
	 * Status holds the numeric code and StatusName its text; the two are set independently and are
	 * not checked against each other.
	 */
	@SerializedName("Status")
	private int status;

	@SerializedName("Departments")
	private List<String> departments;

	@SerializedName("RegionsIds")
	private List<Integer> regionsIds;

	@SerializedName("Banner")
	private String banner;

	@SerializedName("ContentTypeName")
	private String contentTypeName;

	/**
	 * AuthorIds and CreditIds follow the same name-plus-id pattern as the other paired lists.
	 */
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
	 * Unlike StandardKeywordIds, this id is a single String rather than a list of integers.
	 */
	@SerializedName("NonStandardKeywordId")
	private String nonStandardKeywordId;

	@SerializedName("StandardKeywordIds")
	private List<Integer> standardKeywordIds;

	/**
	 * This key starts in lower case, unlike the others; Gson matches names exactly, so changing it
	 * to FormTab would stop this field from filling.
	 */
	@SerializedName("formTab")
	private int formTab;

	@SerializedName("Credits")
	private List<String> credits;

	@SerializedName("StandardKeywords")
	private List<String> standardKeywords;

	@SerializedName("References")
	private String references;

	@SerializedName("TagpeopleIds")
	private List<TagpeopleIdsItem> tagpeopleIds;

	/**
	 * If this object is serialized with Gson, the token is written out along with the other
	 * fields.
	 */
	@SerializedName("AuthToken")
	private String authToken;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("CreditIds")
	private List<Integer> creditIds;

	@SerializedName("ContentId")
	private int contentId;

	/**
	 * Level carries the text and LevelId the number; as with Status, this class does not keep the
	 * two in step.
	 */
	@SerializedName("Level")
	private String level;

	@SerializedName("LevelId")
	private int levelId;

	/**
	 * Gson fills this boolean from Ispublishedradio and leaves it false when the key is missing;
	 * the getter uses the is-prefix form, isIspublishedradio.
	 */
	@SerializedName("Ispublishedradio")
	private boolean ispublishedradio;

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

	public void setIspublishedradio(boolean ispublishedradio){
		this.ispublishedradio = ispublishedradio;
	}

	public boolean isIspublishedradio(){
		return ispublishedradio;
	}

	/**
	 * Each setter stores the reference it is given without copying, so later changes to a passed
	 * list show through the getter.
	 */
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

	public void setContentTypeId(int contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public int getContentTypeId(){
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

	/**
	 * Attachments may be null when the key is absent, so callers that iterate over it must check
	 * for null first.
	 */
	public void setAttachments(List<AttachmentsItem> attachments){
		this.attachments = attachments;
	}

	public List<AttachmentsItem> getAttachments(){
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

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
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

	public void setFormTab(int formTab){
		this.formTab = formTab;
	}

	public int getFormTab(){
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

	/**
	 * Replaces the whole list; there is no add method, so adding one tagged person means building
	 * a new list or changing the returned one.
	 */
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

	public void setCreditIds(List<Integer> creditIds){
		this.creditIds = creditIds;
	}

	public List<Integer> getCreditIds(){
		return creditIds;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setLevel(String level){
		this.level = level;
	}

	public String getLevel(){
		return level;
	}

	public void setLevelId(int levelId){
		this.levelId = levelId;
	}

	public int getLevelId(){
		return levelId;
	}

	/**
	 * Fields print in a fixed order that differs slightly from declaration order (ispublishedradio
	 * comes third). Each value is wrapped in single quotes, numbers and lists included, and the
	 * leading label is ResponseDummy rather than the class name.
	 */
	@Override
 	public String toString(){
		return 
			"ResponseDummy{" + 
			"publishDate = '" + publishDate + '\'' + 
			",expiryDate = '" + expiryDate + '\'' + 
			",ispublishedradio = '" + ispublishedradio + '\'' + 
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
			",creditIds = '" + creditIds + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",level = '" + level + '\'' + 
			",levelId = '" + levelId + '\'' + 
			"}";
		}
}
