/*
 * Holds one professional-membership entry from the user-profile JSON. Gson fills it by matching
 * each JSON key to the field whose @SerializedName text equals it exactly, and it writes the
 * fields directly rather than through the setters. The accessors only store and return values,
 * with no checks or conversion. Every field is a reference type, so a key missing from the JSON
 * leaves its field null.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class ProfessionalMembershipListItem{

	/**
	 * The annotation string decides which JSON key fills the field, not the Java name. Renaming
	 * the field is harmless, but editing the string breaks the match.
	 */
	@SerializedName("LastModifiedBy")
	private Integer lastModifiedBy;

	@SerializedName("InstituteId")
	private Integer instituteId;

	/**
	 * CreatedBy, YearId, CertificationNameId, Year and CreatedOn are typed Object, so Gson keeps
	 * whatever JSON shape arrives: a number becomes a Double, text a String, and an object a map.
	 * Callers must check the runtime type before casting; for example, an id sent as 5 reads back
	 * as 5.0.
	 */
	@SerializedName("CreatedBy")
	private Object createdBy;

	@SerializedName("YearId")
	private Object yearId;

	@SerializedName("CertificationNameId")
	private Object certificationNameId;

	@SerializedName("Title")
	private String title;

	/**
	 * Dates stay as raw strings in whatever format the server sends. Nothing here parses them, so
	 * an empty or malformed date passes through unchanged.
	 */
	@SerializedName("LastModifiedOn")
	private String lastModifiedOn;

	@SerializedName("EndDate")
	private String endDate;

	@SerializedName("InstituteName")
	private String instituteName;

	@SerializedName("StartDate")
	private String startDate;

	@SerializedName("Year")
	private Object year;

	@SerializedName("CertificationName")
	private String certificationName;

	@SerializedName("UserId")
	private Integer userId;

	@SerializedName("Id")
	private Integer id;

	@SerializedName("CreatedOn")
	private Object createdOn;

	public void setLastModifiedBy(Integer lastModifiedBy){
		this.lastModifiedBy = lastModifiedBy;
	}

	public Integer getLastModifiedBy(){
		return lastModifiedBy;
	}

	public void setInstituteId(Integer instituteId){
		this.instituteId = instituteId;
	}

	public Integer getInstituteId(){
		return instituteId;
	}

	public void setCreatedBy(Object createdBy){
		this.createdBy = createdBy;
	}

	public Object getCreatedBy(){
		return createdBy;
	}

	public void setYearId(Object yearId){
		this.yearId = yearId;
	}

	public Object getYearId(){
		return yearId;
	}

	public void setCertificationNameId(Object certificationNameId){
		this.certificationNameId = certificationNameId;
	}

	public Object getCertificationNameId(){
		return certificationNameId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setLastModifiedOn(String lastModifiedOn){
		this.lastModifiedOn = lastModifiedOn;
	}

	public String getLastModifiedOn(){
		return lastModifiedOn;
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

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setYear(Object year){
		this.year = year;
	}

	public Object getYear(){
		return year;
	}

	public void setCertificationName(String certificationName){
		this.certificationName = certificationName;
	}

	public String getCertificationName(){
		return certificationName;
	}

	public void setUserId(Integer userId){
		this.userId = userId;
	}

	public Integer getUserId(){
		return userId;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setCreatedOn(Object createdOn){
		this.createdOn = createdOn;
	}

	public Object getCreatedOn(){
		return createdOn;
	}

	/**
	 * String concatenation prints a null field as the word null inside the quotes, giving for
	 * example lastModifiedBy = 'null'. The output therefore cannot tell a missing key from the
	 * literal text null.
	 */
	@Override
 	public String toString(){
		return 
			"ProfessionalMembershipListItem{" + 
			"lastModifiedBy = '" + lastModifiedBy + '\'' + 
			",instituteId = '" + instituteId + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",yearId = '" + yearId + '\'' + 
			",certificationNameId = '" + certificationNameId + '\'' + 
			",title = '" + title + '\'' + 
			",lastModifiedOn = '" + lastModifiedOn + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",instituteName = '" + instituteName + '\'' + 
			",startDate = '" + startDate + '\'' + 
			",year = '" + year + '\'' + 
			",certificationName = '" + certificationName + '\'' + 
			",userId = '" + userId + '\'' + 
			",id = '" + id + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			"}";
		}
}
