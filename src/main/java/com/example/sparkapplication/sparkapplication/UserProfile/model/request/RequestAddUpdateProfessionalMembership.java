/*
 * Carries one professional membership entry as a Gson-mapped request body with capitalized JSON
 * keys, holding the institute as both an id and a name, plus a title and start and end dates.
 * Nothing is validated, and unset fields stay null.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddUpdateProfessionalMembership{

	/**
	 * Dates are plain strings; neither format nor order is checked, so an end before the start is
	 * passed through unchanged.
	 */
	@SerializedName("StartDate")
	private String startDate;
	@SerializedName("InstituteId")
	private Integer instituteId;
	@SerializedName("Title")
	private String title;
	@SerializedName("Id")
	private Integer id;
	@SerializedName("EndDate")
	private String endDate;
	/**
	 * Stored apart from InstituteId; both are sent if set, with no check that they match.
	 */
	@SerializedName("InstituteName")
	private String instituteName;

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setInstituteId(Integer instituteId){
		this.instituteId = instituteId;
	}

	public Integer getInstituteId(){
		return instituteId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setInstituteName(String instituteName){
		this.instituteName = instituteName;
	}

	public String getInstituteName(){
		return instituteName;
	}

	@Override
 	public String toString(){
		return 
			"RequestAddUpdateProfessionalMembership{" + 
			"startDate = '" + startDate + '\'' + 
			",instituteId = '" + instituteId + '\'' + 
			",title = '" + title + '\'' + 
			",id = '" + id + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",instituteName = '" + instituteName + '\'' + 
			"}";
		}
}
