/*
 * Carries one education entry as a Gson-mapped request body keyed by capitalized names such as
 * DegreeNameId. Several choices appear twice, as an Integer id and a text value (degree, degree
 * name, branch, institute), and the class stores each half independently without reconciling them.
 * Callers set what they have and serialize; there is no validation or call order, and unset boxed
 * fields stay null.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddUpdateEducation{

	/**
	 * Paired with DegreeName below; if both are set, both are sent, and nothing here checks that
	 * they describe the same item.
	 */
	@SerializedName("DegreeNameId")
	private Integer degreeNameId;
	@SerializedName("InstituteId")
	private Integer instituteId;
	@SerializedName("CourseTypeId")
	private Integer courseTypeId;
	/**
	 * Boxed, so leaving the year unset sends no YearId under Gson defaults instead of sending 0.
	 */
	@SerializedName("YearId")
	private Integer yearId;
	@SerializedName("Degree")
	private String degree;
	/**
	 * Sent in the body alongside the education data, and printed by toString.
	 */
	@SerializedName("AuthToken")
	private String authToken;
	@SerializedName("DegreeId")
	private Integer degreeId;
	@SerializedName("DegreeName")
	private String degreeName;
	/**
	 * Null unless set; under Gson defaults a null id is left out of the JSON, so the receiver sees
	 * no EducationId key at all.
	 */
	@SerializedName("EducationId")
	private Integer educationId;
	@SerializedName("BranchId")
	private Integer branchId;
	@SerializedName("BranchName")
	private String branchName;
	@SerializedName("InstituteName")
	private String instituteName;

	public void setDegreeNameId(Integer degreeNameId){
		this.degreeNameId = degreeNameId;
	}

	public Integer getDegreeNameId(){
		return degreeNameId;
	}

	public void setInstituteId(Integer instituteId){
		this.instituteId = instituteId;
	}

	public Integer getInstituteId(){
		return instituteId;
	}

	public void setCourseTypeId(Integer courseTypeId){
		this.courseTypeId = courseTypeId;
	}

	public Integer getCourseTypeId(){
		return courseTypeId;
	}

	public void setYearId(Integer yearId){
		this.yearId = yearId;
	}

	public Integer getYearId(){
		return yearId;
	}

	public void setDegree(String degree){
		this.degree = degree;
	}

	public String getDegree(){
		return degree;
	}

	public void setAuthToken(String authToken){
		this.authToken = authToken;
	}

	public String getAuthToken(){
		return authToken;
	}

	public void setDegreeId(Integer degreeId){
		this.degreeId = degreeId;
	}

	public Integer getDegreeId(){
		return degreeId;
	}

	public void setDegreeName(String degreeName){
		this.degreeName = degreeName;
	}

	public String getDegreeName(){
		return degreeName;
	}

	public void setEducationId(Integer educationId){
		this.educationId = educationId;
	}

	public Integer getEducationId(){
		return educationId;
	}

	public void setBranchId(Integer branchId){
		this.branchId = branchId;
	}

	public Integer getBranchId(){
		return branchId;
	}

	public void setBranchName(String branchName){
		this.branchName = branchName;
	}

	public String getBranchName(){
		return branchName;
	}

	public void setInstituteName(String instituteName){
		this.instituteName = instituteName;
	}

	public String getInstituteName(){
		return instituteName;
	}

	/**
	 * Null fields print as 'null' inside quotes, so the text cannot tell a missing value from the
	 * literal string null.
	 */
	@Override
 	public String toString(){
		return 
			"RequestAddUpdateEducation{" + 
			"degreeNameId = '" + degreeNameId + '\'' + 
			",instituteId = '" + instituteId + '\'' + 
			",courseTypeId = '" + courseTypeId + '\'' + 
			",yearId = '" + yearId + '\'' + 
			",degree = '" + degree + '\'' + 
			",authToken = '" + authToken + '\'' + 
			",degreeId = '" + degreeId + '\'' + 
			",degreeName = '" + degreeName + '\'' + 
			",educationId = '" + educationId + '\'' + 
			",branchId = '" + branchId + '\'' + 
			",branchName = '" + branchName + '\'' + 
			",instituteName = '" + instituteName + '\'' + 
			"}";
		}
}
