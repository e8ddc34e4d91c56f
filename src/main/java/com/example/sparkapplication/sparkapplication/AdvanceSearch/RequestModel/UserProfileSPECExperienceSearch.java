/*
 * Holds the filters of a SPEC experience search on user profiles, read from JSON by Gson. The
 * free-text search and the start and end dates are strings, and every other filter is a list of
 * integer ids. The lists are for projects, level, function, location, spdesignation, department,
 * verticals, rO and desgination. Both spdesignation and desgination are kept, each read only from
 * its own key. An absent key leaves a null field, and the lists pass by reference through the
 * getters and setters.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileSPECExperienceSearch {

	@SerializedName("search")
	private String search;

	@SerializedName("projects")
	private List<Integer> projects;

	@SerializedName("level")
	private List<Integer> level;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("function")
	private List<Integer> function;

	@SerializedName("location")
	private List<Integer> location;

	/**
	 * This list is filled from the "spdesignation" key, kept apart from the desgination list
	 * further down.
	 */
	@SerializedName("spdesignation")
	private List<Integer> spdesignation;

	@SerializedName("department")
	private List<Integer> department;

	@SerializedName("verticals")
	private List<Integer> verticals;

	/**
	 * The key matches the field name exactly, including the capital O.
	 */
	@SerializedName("rO")
	private List<Integer> rO;

	/**
	 * The JSON key uses the spelling desgination, so a correctly spelled key in the request would
	 * not be read into this field.
	 */
	@SerializedName("desgination")
	private List<Integer> desgination;

	@SerializedName("startDate")
	private String startDate;

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setProjects(List<Integer> projects){
		this.projects = projects;
	}

	public List<Integer> getProjects(){
		return projects;
	}

	public void setLevel(List<Integer> level){
		this.level = level;
	}

	public List<Integer> getLevel(){
		return level;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setFunction(List<Integer> function){
		this.function = function;
	}

	public List<Integer> getFunction(){
		return function;
	}

	public void setLocation(List<Integer> location){
		this.location = location;
	}

	public List<Integer> getLocation(){
		return location;
	}

	public void setSpdesignation(List<Integer> spdesignation){
		this.spdesignation = spdesignation;
	}

	public List<Integer> getSpdesignation(){
		return spdesignation;
	}

	public void setDepartment(List<Integer> department){
		this.department = department;
	}

	public List<Integer> getDepartment(){
		return department;
	}

	public void setVerticals(List<Integer> verticals){
		this.verticals = verticals;
	}

	public List<Integer> getVerticals(){
		return verticals;
	}

	/**
	 * The accessors capitalise the field's second letter, giving setRO and getRO, and callers must
	 * use those names.
	 */
	public void setRO(List<Integer> rO){
		this.rO = rO;
	}

	public List<Integer> getRO(){
		return rO;
	}

	public void setDesgination(List<Integer> desgination){
		this.desgination = desgination;
	}

	public List<Integer> getDesgination(){
		return desgination;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	@Override
 	public String toString(){
		// Builds a debug string of all twelve fields in declaration order. Null lists print as
		// null, and lists print in List.toString form.
		return 
			"UserProfileSPECExperienceSearch{" + 
			"search = '" + search + '\'' + 
			",projects = '" + projects + '\'' + 
			",level = '" + level + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",function = '" + function + '\'' + 
			",location = '" + location + '\'' + 
			",spdesignation = '" + spdesignation + '\'' + 
			",department = '" + department + '\'' + 
			",verticals = '" + verticals + '\'' + 
			",rO = '" + rO + '\'' + 
			",desgination = '" + desgination + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
