/*
 * Holds the filters of an education search on user profiles, read from JSON by Gson with
 * lower-case keys. A free-text search string comes with nine lists of integer ids covering course
 * type, year, degree name, degree, institute, location, department, branch and desgination. Any
 * filter whose key is missing stays null, so code that reads this object must check for null
 * before iterating. The lists are stored and returned by reference, with no copying in either
 * direction.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileEducationSearch {

	@SerializedName("search")
	private String search;

	@SerializedName("courseType")
	private List<Integer> courseType;

	@SerializedName("year")
	private List<Integer> year;

	/**
	 * The key keeps the lower-case "of" in nameofDegree, so JSON sending nameOfDegree would leave
	 * this field null.
	 */
	@SerializedName("nameofDegree")
	private List<Integer> nameofDegree;

	/**
	 * This list is separate from nameofDegree, and each is read from its own key.
	 */
	@SerializedName("degree")
	private List<Integer> degree;

	@SerializedName("institute")
	private List<Integer> institute;

	@SerializedName("location")
	private List<Integer> location;

	@SerializedName("department")
	private List<Integer> department;

	@SerializedName("branch")
	private List<Integer> branch;

	/**
	 * The key uses the spelling desgination, the same as in the other user-profile search models
	 * here.
	 */
	@SerializedName("desgination")
	private List<Integer> desgination;

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setCourseType(List<Integer> courseType){
		this.courseType = courseType;
	}

	public List<Integer> getCourseType(){
		return courseType;
	}

	public void setYear(List<Integer> year){
		this.year = year;
	}

	public List<Integer> getYear(){
		return year;
	}

	public void setNameofDegree(List<Integer> nameofDegree){
		this.nameofDegree = nameofDegree;
	}

	public List<Integer> getNameofDegree(){
		return nameofDegree;
	}

	public void setDegree(List<Integer> degree){
		this.degree = degree;
	}

	public List<Integer> getDegree(){
		return degree;
	}

	public void setInstitute(List<Integer> institute){
		this.institute = institute;
	}

	public List<Integer> getInstitute(){
		return institute;
	}

	public void setLocation(List<Integer> location){
		this.location = location;
	}

	public List<Integer> getLocation(){
		return location;
	}

	public void setDepartment(List<Integer> department){
		this.department = department;
	}

	public List<Integer> getDepartment(){
		return department;
	}

	public void setBranch(List<Integer> branch){
		this.branch = branch;
	}

	public List<Integer> getBranch(){
		return branch;
	}

	public void setDesgination(List<Integer> desgination){
		this.desgination = desgination;
	}

	public List<Integer> getDesgination(){
		return desgination;
	}

	@Override
 	public String toString(){
		// Prints every field in declaration order, from search to desgination, with null for any
		// list that was never set.
		return 
			"UserProfileEducationSearch{" + 
			"search = '" + search + '\'' + 
			",courseType = '" + courseType + '\'' + 
			",year = '" + year + '\'' + 
			",nameofDegree = '" + nameofDegree + '\'' + 
			",degree = '" + degree + '\'' + 
			",institute = '" + institute + '\'' + 
			",location = '" + location + '\'' + 
			",department = '" + department + '\'' + 
			",branch = '" + branch + '\'' + 
			",desgination = '" + desgination + '\'' + 
			"}";
		}
}
