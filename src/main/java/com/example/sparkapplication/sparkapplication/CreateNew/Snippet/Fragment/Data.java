/*
 * Gson model of a response that carries the lookup lists a form can offer: departments, levels,
 * projects, regions, standard keywords, tags and verticals, plus a status code and a message. Gson
 * fills each field from the JSON key named in its @SerializedName. A Java field can therefore be
 * renamed freely, but the annotation string must match the server key exactly, including
 * "verticaList" and "status_code". A list whose key is missing stays null, so callers must check
 * it before iterating.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("departmentList")
	private List<DepartmentListItem> departmentList;

	@SerializedName("levelList")
	private List<LevelListItem> levelList;

	/**
	 * Typed Object, so Gson keeps whatever JSON value arrives: a string, a number, a boolean, a
	 * list, a map or null.
	 */
	@SerializedName("message")
	private Object message;

	@SerializedName("projectList")
	private List<ProjectListItem> projectList;

	@SerializedName("regionList")
	private List<RegionListItem> regionList;

	@SerializedName("standardKeywordList")
	private List<StandardKeywordListItem> standardKeywordList;

	/**
	 * Integer rather than int, so a missing status_code reads as null, not 0.
	 */
	@SerializedName("status_code")
	private Integer statusCode;

	@SerializedName("tagList")
	private List<TagListItem> tagList;

	@SerializedName("verticaList")
	private List<VerticaListItem> verticaList;

	public void setProjectList(List<ProjectListItem> projectList){
		this.projectList = projectList;
	}

	public List<ProjectListItem> getProjectList(){
		return projectList;
	}

	public void setTagList(List<TagListItem> tagList){
		this.tagList = tagList;
	}

	public List<TagListItem> getTagList(){
		return tagList;
	}

	public void setStandardKeywordList(List<StandardKeywordListItem> standardKeywordList){
		this.standardKeywordList = standardKeywordList;
	}

	public List<StandardKeywordListItem> getStandardKeywordList(){
		return standardKeywordList;
	}

	public void setStatusCode(Integer statusCode){
		this.statusCode = statusCode;
	}

	public Integer getStatusCode(){
		return statusCode;
	}

	public void setRegionList(List<RegionListItem> regionList){
		this.regionList = regionList;
	}

	public List<RegionListItem> getRegionList(){
		return regionList;
	}

	public void setLevelList(List<LevelListItem> levelList){
		this.levelList = levelList;
	}

	public List<LevelListItem> getLevelList(){
		return levelList;
	}

	public void setVerticaList(List<VerticaListItem> verticaList){
		this.verticaList = verticaList;
	}

	public List<VerticaListItem> getVerticaList(){
		return verticaList;
	}

	public void setMessage(Object message){
		this.message = message;
	}

	public Object getMessage(){
		return message;
	}

	public void setDepartmentList(List<DepartmentListItem> departmentList){
		this.departmentList = departmentList;
	}

	public List<DepartmentListItem> getDepartmentList(){
		return departmentList;
	}

	@Override
 	public String toString(){
		// The text is labelled DataDropDownSuggestion, not Data, and each list is printed through
		// its items' own toString.
		return 
			"DataDropDownSuggestion{" + 
			"projectList = '" + projectList + '\'' + 
			",tagList = '" + tagList + '\'' + 
			",standardKeywordList = '" + standardKeywordList + '\'' + 
			",status_code = '" + statusCode + '\'' + 
			",regionList = '" + regionList + '\'' + 
			",levelList = '" + levelList + '\'' + 
			",verticaList = '" + verticaList + '\'' + 
			",message = '" + message + '\'' + 
			",departmentList = '" + departmentList + '\'' + 
			"}";
		}
}
