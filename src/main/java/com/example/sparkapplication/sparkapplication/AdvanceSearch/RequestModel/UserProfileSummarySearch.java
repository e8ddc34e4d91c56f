/*
 * Holds the filters of a profile-summary search, read from JSON by Gson with lower-case keys.
 * Interests, cadre, location, department, skills and desgination are lists of integer ids. The
 * search and the start and end dates are strings, and permanentEmployee and isActive are booleans.
 * The booleans are primitive, so an absent key reads as false, the same as an explicit false.
 * Absent lists and strings stay null.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileSummarySearch {

	@SerializedName("professionalInterest")
	private List<Integer> professionalInterest;

	@SerializedName("search")
	private String search;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("cadre")
	private List<Integer> cadre;

	/**
	 * A primitive boolean cannot hold null, so an absent key reads as false, the same as an
	 * explicit false.
	 */
	@SerializedName("permanentEmployee")
	private boolean permanentEmployee;

	@SerializedName("location")
	private List<Integer> location;

	/**
	 * The JSON key includes the "is" prefix, so the client must send "isActive" and not "active".
	 */
	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("department")
	private List<Integer> department;

	@SerializedName("professionalSkills")
	private List<Integer> professionalSkills;

	@SerializedName("desgination")
	private List<Integer> desgination;

	@SerializedName("startDate")
	private String startDate;

	public void setProfessionalInterest(List<Integer> professionalInterest){
		this.professionalInterest = professionalInterest;
	}

	public List<Integer> getProfessionalInterest(){
		return professionalInterest;
	}

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setCadre(List<Integer> cadre){
		this.cadre = cadre;
	}

	public List<Integer> getCadre(){
		return cadre;
	}

	public void setPermanentEmployee(boolean permanentEmployee){
		this.permanentEmployee = permanentEmployee;
	}

	public boolean isPermanentEmployee(){
		return permanentEmployee;
	}

	public void setLocation(List<Integer> location){
		this.location = location;
	}

	public List<Integer> getLocation(){
		return location;
	}

	/**
	 * The accessor names are built from the full field name isActive, giving setIsActive and
	 * isIsActive, and callers must use those names.
	 */
	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setDepartment(List<Integer> department){
		this.department = department;
	}

	public List<Integer> getDepartment(){
		return department;
	}

	public void setProfessionalSkills(List<Integer> professionalSkills){
		this.professionalSkills = professionalSkills;
	}

	public List<Integer> getProfessionalSkills(){
		return professionalSkills;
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
		// Booleans print as true or false, and since they default to false they never print as
		// null, unlike the lists and strings.
		return 
			"UserProfileSummarySearch{" + 
			"professionalInterest = '" + professionalInterest + '\'' + 
			",search = '" + search + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",cadre = '" + cadre + '\'' + 
			",permanentEmployee = '" + permanentEmployee + '\'' + 
			",location = '" + location + '\'' + 
			",isActive = '" + isActive + '\'' + 
			",department = '" + department + '\'' + 
			",professionalSkills = '" + professionalSkills + '\'' + 
			",desgination = '" + desgination + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
