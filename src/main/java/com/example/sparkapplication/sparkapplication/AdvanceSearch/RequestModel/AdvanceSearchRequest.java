/*
 * Holds the criteria of an advanced search as read from JSON by Gson, with each @SerializedName
 * linking a capitalised JSON key such as "Departments" to its field. Gson fills the fields
 * directly by reflection, so the setters are only for code that builds a request by hand. Every
 * filter is a list of integer ids, and Search is a free-text string. A key missing from the JSON
 * leaves its field null, so readers must allow for null as well as an empty list. The getters
 * return the stored list itself, so a change a caller makes to it also shows up in this object.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchRequest {

	/**
	 * The JSON key is capitalised and the field is not, so renaming either side breaks the
	 * mapping.
	 */
	@SerializedName("Departments")
	private List<Integer> departments;

	@SerializedName("ContentTypes")
	private List<Integer> contentTypes;

	@SerializedName("Search")
	private String search;

	@SerializedName("Levels")
	private List<Integer> levels;

	@SerializedName("Projects")
	private List<Integer> projects;

	@SerializedName("Regions")
	private List<Integer> regions;

	@SerializedName("Verticals")
	private List<Integer> verticals;

	public List<Integer> getVerticals() {
		return verticals;
	}

	public void setVerticals(List<Integer> verticals) {
		this.verticals = verticals;
	}

	public void setDepartments(List<Integer> departments){
		this.departments = departments;
	}

	public List<Integer> getDepartments(){
		return departments;
	}

	public void setContentTypes(List<Integer> contentTypes){
		this.contentTypes = contentTypes;
	}

	public List<Integer> getContentTypes(){
		return contentTypes;
	}

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setLevels(List<Integer> levels){
		this.levels = levels;
	}

	public List<Integer> getLevels(){
		return levels;
	}

	public void setProjects(List<Integer> projects){
		this.projects = projects;
	}

	public List<Integer> getProjects(){
		return projects;
	}

	public void setRegions(List<Integer> regions){
		this.regions = regions;
	}

	public List<Integer> getRegions(){
		return regions;
	}

	@Override
 	public String toString(){
		// Builds a debug string by concatenation. A null field prints as null, and a list prints
		// in List.toString form, for example departments = '[3, 7]'.
		return 
			"AdvanceSearchRequest{" + 
			"departments = '" + departments + '\'' + 
			",contentTypes = '" + contentTypes + '\'' + 
			",search = '" + search + '\'' + 
			",levels = '" + levels + '\'' + 
			",projects = '" + projects + '\'' + 
			",regions = '" + regions + '\'' + 
			"}";
		}
}
