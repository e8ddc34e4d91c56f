/*
 * Gson model for one survey entry in a survey list response, where each field is filled from the
 * JSON key named in its annotation. Only status, name, summary, the two dates, id and isOpenAll
 * have concrete types. Every other field is declared Object, so Gson fills it with whatever
 * generic value it builds from the JSON. toString joins all fields into one string for logging.
 */
package com.example.sparkapplication.sparkapplication.SurveyPolls.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSurveyList{

	@SerializedName("Status")
	private String status;

	/**
	 * Declared as Object, so Gson gives a list for a JSON array, a map for a JSON object, a Double
	 * for a number, and null for JSON null or an absent key; callers must check the runtime type
	 * before casting. The other Object fields below behave the same way.
	 */
	@SerializedName("Departments")
	private Object departments;

	@SerializedName("VerticalId")
	private Object verticalId;

	@SerializedName("IsPrivateOrPublic")
	private Object isPrivateOrPublic;

	@SerializedName("PositionId")
	private Object positionId;

	@SerializedName("ProjectId")
	private Object projectId;

	@SerializedName("Projects")
	private Object projects;

	@SerializedName("Regions")
	private Object regions;

	/**
	 * Kept as the raw JSON string with no parsing, so any date format handling is left to the
	 * caller; startDate is treated the same way.
	 */
	@SerializedName("EndDate")
	private String endDate;

	@SerializedName("Name")
	private String name;

	@SerializedName("QuestionTypes")
	private Object questionTypes;

	@SerializedName("StartDate")
	private String startDate;

	@SerializedName("LevelList")
	private Object levelList;

	/**
	 * A primitive, so an absent or null "IsOpenAll" key leaves it false.
	 */
	@SerializedName("IsOpenAll")
	private boolean isOpenAll;

	@SerializedName("Search")
	private Object search;

	@SerializedName("Positions")
	private Object positions;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("Levels")
	private Object levels;

	@SerializedName("Questions")
	private Object questions;

	/**
	 * A primitive, so a response without "Id" yields 0, the same value as a real id of 0.
	 */
	@SerializedName("Id")
	private int id;

	@SerializedName("RegionId")
	private Object regionId;

	@SerializedName("DepartmentId")
	private Object departmentId;

	@SerializedName("LevelId")
	private Object levelId;

	@SerializedName("Verticals")
	private Object verticals;

	/**
	 * Gson sets fields by reflection and does not call these setters, so logic added to them would
	 * not run during parsing.
	 */
	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setDepartments(Object departments){
		this.departments = departments;
	}

	public Object getDepartments(){
		return departments;
	}

	public void setVerticalId(Object verticalId){
		this.verticalId = verticalId;
	}

	public Object getVerticalId(){
		return verticalId;
	}

	public void setIsPrivateOrPublic(Object isPrivateOrPublic){
		this.isPrivateOrPublic = isPrivateOrPublic;
	}

	public Object getIsPrivateOrPublic(){
		return isPrivateOrPublic;
	}

	public void setPositionId(Object positionId){
		this.positionId = positionId;
	}

	public Object getPositionId(){
		return positionId;
	}

	public void setProjectId(Object projectId){
		this.projectId = projectId;
	}

	public Object getProjectId(){
		return projectId;
	}

	public void setProjects(Object projects){
		this.projects = projects;
	}

	public Object getProjects(){
		return projects;
	}

	public void setRegions(Object regions){
		this.regions = regions;
	}

	public Object getRegions(){
		return regions;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setQuestionTypes(Object questionTypes){
		this.questionTypes = questionTypes;
	}

	public Object getQuestionTypes(){
		return questionTypes;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setLevelList(Object levelList){
		this.levelList = levelList;
	}

	public Object getLevelList(){
		return levelList;
	}

	public void setIsOpenAll(boolean isOpenAll){
		this.isOpenAll = isOpenAll;
	}

	/**
	 * Gson reads and writes the field directly rather than through this getter, so renaming the
	 * getter does not change the "IsOpenAll" key.
	 */
	public boolean isIsOpenAll(){
		return isOpenAll;
	}

	public void setSearch(Object search){
		this.search = search;
	}

	public Object getSearch(){
		return search;
	}

	public void setPositions(Object positions){
		this.positions = positions;
	}

	public Object getPositions(){
		return positions;
	}

	public void setSummary(String summary){
		this.summary = summary;
	}

	public String getSummary(){
		return summary;
	}

	public void setLevels(Object levels){
		this.levels = levels;
	}

	public Object getLevels(){
		return levels;
	}

	public void setQuestions(Object questions){
		this.questions = questions;
	}

	public Object getQuestions(){
		return questions;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setRegionId(Object regionId){
		this.regionId = regionId;
	}

	public Object getRegionId(){
		return regionId;
	}

	public void setDepartmentId(Object departmentId){
		this.departmentId = departmentId;
	}

	public Object getDepartmentId(){
		return departmentId;
	}

	public void setLevelId(Object levelId){
		this.levelId = levelId;
	}

	public Object getLevelId(){
		return levelId;
	}

	public void setVerticals(Object verticals){
		this.verticals = verticals;
	}

	public Object getVerticals(){
		return verticals;
	}

	@Override
 	public String toString(){
		// Each value goes through string concatenation, so null fields print as "null" and Object
		// fields print with their own toString. For example, a JSON list prints as "[...]" and a
		// whole number from JSON prints as a Double such as "3.0".
		return 
			"ResponseSurveyList{" + 
			"status = '" + status + '\'' + 
			",departments = '" + departments + '\'' + 
			",verticalId = '" + verticalId + '\'' + 
			",isPrivateOrPublic = '" + isPrivateOrPublic + '\'' + 
			",positionId = '" + positionId + '\'' + 
			",projectId = '" + projectId + '\'' + 
			",projects = '" + projects + '\'' + 
			",regions = '" + regions + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",name = '" + name + '\'' + 
			",questionTypes = '" + questionTypes + '\'' + 
			",startDate = '" + startDate + '\'' + 
			",levelList = '" + levelList + '\'' + 
			",isOpenAll = '" + isOpenAll + '\'' + 
			",search = '" + search + '\'' + 
			",positions = '" + positions + '\'' + 
			",summary = '" + summary + '\'' + 
			",levels = '" + levels + '\'' + 
			",questions = '" + questions + '\'' + 
			",id = '" + id + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",departmentId = '" + departmentId + '\'' + 
			",levelId = '" + levelId + '\'' + 
			",verticals = '" + verticals + '\'' + 
			"}";
		}
}
