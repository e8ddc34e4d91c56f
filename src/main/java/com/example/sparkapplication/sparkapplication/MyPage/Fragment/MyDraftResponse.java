/*
 * Maps one JSON object of content data onto Java fields through Gson's @SerializedName keys, and
 * exposes each field through a plain getter and setter pair that does no checking or conversion.
 * Gson fills the private fields directly by reflection, so the accessors matter only to code that
 * builds or reads the object by hand. Several attributes (departments, regions, projects,
 * verticals, keywords, people) arrive in more than one form: a single id, a text value and one or
 * two untyped lists, each bound to its own key and filled independently. Dates stay as the strings
 * received, and boxed numbers and flags stay null whenever their key is missing or null in the
 * JSON.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no explicit constructor, so both Gson and callers use the implicit no-argument one and every
 * field starts as null. Nothing here links related fields, so setting departmentId leaves
 * departmentIds, departmentList and departments unchanged.
 */
public class MyDraftResponse {

	/**
	 * Boolean rather than boolean, so an absent key leaves null instead of false; this matters
	 * wherever isAllShare() is unboxed.
	 */
	@SerializedName("AllShare")
	private Boolean allShare;

	@SerializedName("AttachmentPath")
	private String attachmentPath;

	/**
	 * Elements are typed Object, so Gson chooses their runtime type from the JSON: objects become
	 * maps, strings become String, and numbers become Double. An id written as 7 in this list, or
	 * in any other List<Object> here, reads back as 7.0.
	 */
	@SerializedName("Attachments")
	private List<Object> attachments;

	@SerializedName("AuthorId")
	private String authorId;

	/**
	 * Filled from a different key than the single authorId string, so either one may be null while
	 * the other is set.
	 */
	@SerializedName("AuthorIds")
	private List<Object> authorIds;

	@SerializedName("Authors")
	private String authors;

	@SerializedName("Banner")
	private String banner;

	@SerializedName("BannerPath")
	private String bannerPath;

	/**
	 * Declared as Object, so a JSON object here arrives as a map and a plain string as a String;
	 * callers must check the runtime type before casting.
	 */
	@SerializedName("BaseAttachment")
	private Object baseAttachment;

	@SerializedName("BaseAttachmentList")
	private List<Object> baseAttachmentList;

	@SerializedName("BaseBanner")
	private Object baseBanner;

	@SerializedName("Body")
	private String body;

	@SerializedName("Comment")
	private String comment;

	/**
	 * Gson binds by exact, case-sensitive key text, so this string, like every key in the class,
	 * must match the payload's spelling character for character or the field silently stays null.
	 */
	@SerializedName("CompetitonParentId")
	private Integer competitonParentId;

	/**
	 * Integer, not int: a missing or null ContentId stays null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	@SerializedName("ContentId")
	private Integer contentId;

	@SerializedName("ContentTypeId")
	private Integer contentTypeId;

	@SerializedName("ContentTypeName")
	private String contentTypeName;

	@SerializedName("CreatedBy")
	private Integer createdBy;

	/**
	 * Kept as the raw text from the JSON, as are the publish, expiry and last-modified values; no
	 * date format is parsed or checked, so comparing or displaying them needs parsing first.
	 */
	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("CreditId")
	private String creditId;

	@SerializedName("CreditIds")
	private List<Object> creditIds;

	@SerializedName("Credits")
	private String credits;

	/**
	 * departmentId, departmentIds, departmentList, departments and departmentsIds come from five
	 * separate keys; DepartmentIds and DepartmentsIds differ by one letter and map to different
	 * types (String and List<Object>).
	 */
	@SerializedName("DepartmentId")
	private Integer departmentId;

	@SerializedName("DepartmentIds")
	private String departmentIds;

	@SerializedName("DepartmentList")
	private List<Object> departmentList;

	@SerializedName("Departments")
	private String departments;

	@SerializedName("DepartmentsIds")
	private List<Object> departmentsIds;

	@SerializedName("ExpiryDate")
	private String expiryDate;

	/**
	 * Key starts in lower case, as does txtBody, while most keys here start in upper case; the
	 * annotation carries the exact text either way.
	 */
	@SerializedName("formTab")
	private Integer formTab;

	@SerializedName("Ispublishedradio")
	private Boolean ispublishedradio;

	@SerializedName("LastModifiedBy")
	private Integer lastModifiedBy;

	@SerializedName("LastModifiedOn")
	private String lastModifiedOn;

	@SerializedName("LevelId")
	private Integer levelId;

	@SerializedName("LevelList")
	private List<Object> levelList;

	@SerializedName("NonStandardKeywordId")
	private String nonStandardKeywordId;

	@SerializedName("ProjectId")
	private Integer projectId;

	@SerializedName("ProjectIds")
	private String projectIds;

	@SerializedName("ProjectList")
	private List<Object> projectList;

	@SerializedName("Projects")
	private String projects;

	@SerializedName("ProjectsIds")
	private List<Object> projectsIds;

	@SerializedName("PublishDate")
	private String publishDate;

	@SerializedName("References")
	private String references;

	@SerializedName("RegionId")
	private Integer regionId;

	@SerializedName("RegionIds")
	private String regionIds;

	@SerializedName("RegionList")
	private List<Object> regionList;

	@SerializedName("Regions")
	private String regions;

	@SerializedName("RegionsIds")
	private List<Object> regionsIds;

	@SerializedName("SearchableContent")
	private String searchableContent;

	@SerializedName("ShareGroup")
	private String shareGroup;

	@SerializedName("ShareGroupId")
	private String shareGroupId;

	@SerializedName("ShareUser")
	private String shareUser;

	@SerializedName("ShareUserId")
	private String shareUserId;

	@SerializedName("SharedUserGroupList")
	private List<Object> sharedUserGroupList;

	@SerializedName("SharedUserList")
	private List<Object> sharedUserList;

	@SerializedName("StandardKeywordId")
	private String standardKeywordId;

	@SerializedName("StandardKeywordIds")
	private List<Object> standardKeywordIds;

	@SerializedName("StandardKeywords")
	private String standardKeywords;

	/**
	 * status is read as a number and statusName as text from separate keys, so nothing here keeps
	 * the two in agreement.
	 */
	@SerializedName("Status")
	private Integer status;

	@SerializedName("StatusName")
	private String statusName;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("TagpeopleId")
	private String tagpeopleId;

	@SerializedName("TagpeopleIds")
	private List<Object> tagpeopleIds;

	@SerializedName("Tagpeoples")
	private String tagpeoples;

	@SerializedName("Title")
	private String title;

	@SerializedName("TraineeBatch")
	private String traineeBatch;

	@SerializedName("TraineeProgram")
	private String traineeProgram;

	/**
	 * Held apart from body; each is stored exactly as received, with no conversion between them.
	 */
	@SerializedName("txtBody")
	private String txtBody;

	@SerializedName("VerticalId")
	private Integer verticalId;

	@SerializedName("VerticalIds")
	private String verticalIds;

	@SerializedName("VerticalList")
	private List<Object> verticalList;

	@SerializedName("Verticals")
	private String verticals;

	@SerializedName("VerticalsIds")
	private List<Object> verticalsIds;

	@SerializedName("YoutubeURL")
	private String youtubeURL;

	/**
	 * Each setter stores the given value as is, with no null check; a list passed to a list setter
	 * is kept by reference, so later changes the caller makes to it show through the matching
	 * getter.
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

	public void setTagpeopleId(String tagpeopleId){
		this.tagpeopleId = tagpeopleId;
	}

	public String getTagpeopleId(){
		return tagpeopleId;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to or clears the returned list changes
	 * this object's state.
	 */
	public void setDepartmentsIds(List<Object> departmentsIds){
		this.departmentsIds = departmentsIds;
	}

	public List<Object> getDepartmentsIds(){
		return departmentsIds;
	}

	public void setAllShare(Boolean allShare){
		this.allShare = allShare;
	}

	/**
	 * Returns the boxed value, which is null when AllShare was absent; the caller must handle null
	 * before using it as a plain boolean.
	 */
	public Boolean isAllShare(){
		return allShare;
	}

	public void setAuthors(String authors){
		this.authors = authors;
	}

	public String getAuthors(){
		return authors;
	}

	public void setContentTypeId(Integer contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public Integer getContentTypeId(){
		return contentTypeId;
	}

	public void setDepartmentIds(String departmentIds){
		this.departmentIds = departmentIds;
	}

	public String getDepartmentIds(){
		return departmentIds;
	}

	public void setShareUser(String shareUser){
		this.shareUser = shareUser;
	}

	public String getShareUser(){
		return shareUser;
	}

	public void setTagpeoples(String tagpeoples){
		this.tagpeoples = tagpeoples;
	}

	public String getTagpeoples(){
		return tagpeoples;
	}

	public void setDepartmentList(List<Object> departmentList){
		this.departmentList = departmentList;
	}

	public List<Object> getDepartmentList(){
		return departmentList;
	}

	public void setLevelList(List<Object> levelList){
		this.levelList = levelList;
	}

	public List<Object> getLevelList(){
		return levelList;
	}

	public void setCreditId(String creditId){
		this.creditId = creditId;
	}

	public String getCreditId(){
		return creditId;
	}

	public void setProjectIds(String projectIds){
		this.projectIds = projectIds;
	}

	public String getProjectIds(){
		return projectIds;
	}

	public void setCompetitonParentId(Integer competitonParentId){
		this.competitonParentId = competitonParentId;
	}

	public Integer getCompetitonParentId(){
		return competitonParentId;
	}

	public void setStatus(Integer status){
		this.status = status;
	}

	public Integer getStatus(){
		return status;
	}

	public void setCreatedBy(Integer createdBy){
		this.createdBy = createdBy;
	}

	public Integer getCreatedBy(){
		return createdBy;
	}

	public void setTxtBody(String txtBody){
		this.txtBody = txtBody;
	}

	public String getTxtBody(){
		return txtBody;
	}

	public void setStatusName(String statusName){
		this.statusName = statusName;
	}

	public String getStatusName(){
		return statusName;
	}

	public void setRegions(String regions){
		this.regions = regions;
	}

	public String getRegions(){
		return regions;
	}

	public void setStandardKeywordIds(List<Object> standardKeywordIds){
		this.standardKeywordIds = standardKeywordIds;
	}

	public List<Object> getStandardKeywordIds(){
		return standardKeywordIds;
	}

	public void setFormTab(Integer formTab){
		this.formTab = formTab;
	}

	public Integer getFormTab(){
		return formTab;
	}

	public void setSearchableContent(String searchableContent){
		this.searchableContent = searchableContent;
	}

	public String getSearchableContent(){
		return searchableContent;
	}

	public void setTraineeProgram(String traineeProgram){
		this.traineeProgram = traineeProgram;
	}

	public String getTraineeProgram(){
		return traineeProgram;
	}

	public void setStandardKeywords(String standardKeywords){
		this.standardKeywords = standardKeywords;
	}

	public String getStandardKeywords(){
		return standardKeywords;
	}

	public void setTagpeopleIds(List<Object> tagpeopleIds){
		this.tagpeopleIds = tagpeopleIds;
	}

	public List<Object> getTagpeopleIds(){
		return tagpeopleIds;
	}

	public void setBaseAttachmentList(List<Object> baseAttachmentList){
		this.baseAttachmentList = baseAttachmentList;
	}

	public List<Object> getBaseAttachmentList(){
		return baseAttachmentList;
	}

	public void setStandardKeywordId(String standardKeywordId){
		this.standardKeywordId = standardKeywordId;
	}

	public String getStandardKeywordId(){
		return standardKeywordId;
	}

	public void setBannerPath(String bannerPath){
		this.bannerPath = bannerPath;
	}

	public String getBannerPath(){
		return bannerPath;
	}

	public void setYoutubeURL(String youtubeURL){
		this.youtubeURL = youtubeURL;
	}

	public String getYoutubeURL(){
		return youtubeURL;
	}

	public void setLastModifiedBy(Integer lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public Integer getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setIspublishedradio(Boolean ispublishedradio){
		this.ispublishedradio = ispublishedradio;
	}

	/**
	 * Like isAllShare(), may return null rather than false.
	 */
	public Boolean isIspublishedradio(){
		return ispublishedradio;
	}

	public void setVerticalId(Integer verticalId){
		this.verticalId = verticalId;
	}

	public Integer getVerticalId(){
		return verticalId;
	}

	public void setLastModifiedOn(String lastModifiedOn){
		this.lastModifiedOn = lastModifiedOn;
	}

	public String getLastModifiedOn(){
		return lastModifiedOn;
	}

	public void setProjects(String projects){
		this.projects = projects;
	}

	public String getProjects(){
		return projects;
	}

	public void setVerticalList(List<Object> verticalList){
		this.verticalList = verticalList;
	}

	public List<Object> getVerticalList(){
		return verticalList;
	}

	public void setProjectsIds(List<Object> projectsIds){
		this.projectsIds = projectsIds;
	}

	public List<Object> getProjectsIds(){
		return projectsIds;
	}

	public void setAttachments(List<Object> attachments){
		this.attachments = attachments;
	}

	public List<Object> getAttachments(){
		return attachments;
	}

	/**
	 * Accepts any Object, so nothing stops a caller from storing a type that other readers of this
	 * field do not expect.
	 */
	public void setBaseAttachment(Object baseAttachment){
		this.baseAttachment = baseAttachment;
	}

	public Object getBaseAttachment(){
		return baseAttachment;
	}

	public void setTraineeBatch(String traineeBatch){
		this.traineeBatch = traineeBatch;
	}

	public String getTraineeBatch(){
		return traineeBatch;
	}

	public void setProjectList(List<Object> projectList){
		this.projectList = projectList;
	}

	public List<Object> getProjectList(){
		return projectList;
	}

	public void setCreatedOn(String createdOn){
		this.createdOn = createdOn;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public void setBody(String body){
		this.body = body;
	}

	public String getBody(){
		return body;
	}

	public void setSharedUserList(List<Object> sharedUserList){
		this.sharedUserList = sharedUserList;
	}

	public List<Object> getSharedUserList(){
		return sharedUserList;
	}

	public void setVerticals(String verticals){
		this.verticals = verticals;
	}

	public String getVerticals(){
		return verticals;
	}

	public void setShareGroupId(String shareGroupId){
		this.shareGroupId = shareGroupId;
	}

	public String getShareGroupId(){
		return shareGroupId;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setDepartments(String departments){
		this.departments = departments;
	}

	public String getDepartments(){
		return departments;
	}

	public void setAuthorId(String authorId){
		this.authorId = authorId;
	}

	public String getAuthorId(){
		return authorId;
	}

	public void setSharedUserGroupList(List<Object> sharedUserGroupList){
		this.sharedUserGroupList = sharedUserGroupList;
	}

	public List<Object> getSharedUserGroupList(){
		return sharedUserGroupList;
	}

	public void setRegionsIds(List<Object> regionsIds){
		this.regionsIds = regionsIds;
	}

	public List<Object> getRegionsIds(){
		return regionsIds;
	}

	public void setRegionIds(String regionIds){
		this.regionIds = regionIds;
	}

	public String getRegionIds(){
		return regionIds;
	}

	public void setBanner(String banner){
		this.banner = banner;
	}

	public String getBanner(){
		return banner;
	}

	public void setProjectId(Integer projectId){
		this.projectId = projectId;
	}

	public Integer getProjectId(){
		return projectId;
	}

	public void setContentTypeName(String contentTypeName){
		this.contentTypeName = contentTypeName;
	}

	public String getContentTypeName(){
		return contentTypeName;
	}

	public void setAuthorIds(List<Object> authorIds){
		this.authorIds = authorIds;
	}

	public List<Object> getAuthorIds(){
		return authorIds;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setVerticalsIds(List<Object> verticalsIds){
		this.verticalsIds = verticalsIds;
	}

	public List<Object> getVerticalsIds(){
		return verticalsIds;
	}

	public void setShareGroup(String shareGroup){
		this.shareGroup = shareGroup;
	}

	public String getShareGroup(){
		return shareGroup;
	}

	public void setNonStandardKeywordId(String nonStandardKeywordId){
		this.nonStandardKeywordId = nonStandardKeywordId;
	}

	public String getNonStandardKeywordId(){
		return nonStandardKeywordId;
	}

	public void setShareUserId(String shareUserId){
		this.shareUserId = shareUserId;
	}

	public String getShareUserId(){
		return shareUserId;
	}

	public void setCredits(String credits){
		this.credits = credits;
	}

	public String getCredits(){
		return credits;
	}

	public void setVerticalIds(String verticalIds){
		this.verticalIds = verticalIds;
	}

	public String getVerticalIds(){
		return verticalIds;
	}

	public void setAttachmentPath(String attachmentPath){
		this.attachmentPath = attachmentPath;
	}

	public String getAttachmentPath(){
		return attachmentPath;
	}

	public void setReferences(String references){
		this.references = references;
	}

	public String getReferences(){
		return references;
	}

	public void setSummary(String summary){
		this.summary = summary;
	}

	public String getSummary(){
		return summary;
	}

	/**
	 * Same untyped contract as baseAttachment: the stored value may be a map, a String or null.
	 */
	public void setBaseBanner(Object baseBanner){
		this.baseBanner = baseBanner;
	}

	public Object getBaseBanner(){
		return baseBanner;
	}

	public void setCreditIds(List<Object> creditIds){
		this.creditIds = creditIds;
	}

	public List<Object> getCreditIds(){
		return creditIds;
	}

	public void setContentId(Integer contentId){
		this.contentId = contentId;
	}

	public Integer getContentId(){
		return contentId;
	}

	public void setRegionId(Integer regionId){
		this.regionId = regionId;
	}

	public Integer getRegionId(){
		return regionId;
	}

	public void setDepartmentId(Integer departmentId){
		this.departmentId = departmentId;
	}

	public Integer getDepartmentId(){
		return departmentId;
	}

	public void setRegionList(List<Object> regionList){
		this.regionList = regionList;
	}

	public List<Object> getRegionList(){
		return regionList;
	}

	/**
	 * Paired with levelList only by meaning; the two are set separately.
	 */
	public void setLevelId(Integer levelId){
		this.levelId = levelId;
	}

	/**
	 * Returns null, not 0, when LevelId was missing from the JSON.
	 */
	public Integer getLevelId(){
		return levelId;
	}
}
