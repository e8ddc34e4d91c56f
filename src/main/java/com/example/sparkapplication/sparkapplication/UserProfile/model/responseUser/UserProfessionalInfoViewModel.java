/*
 * Holds the professional-information block of the profile response. Department and location each
 * come as an Integer id plus a name, alongside a summary. Skills and interests each come in two
 * forms: a plain string and a list of item objects. Gson fills every field from its own annotated
 * key, and the accessors only store and return references. No member keeps the string and list
 * forms in step.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfessionalInfoViewModel{

	/**
	 * The keys mix lower camel case, such as professionalIntersets and objprofessionalSkills, with
	 * Pascal case, such as Department. Gson matching is case-sensitive, so each string must stay
	 * exactly as the server spells it.
	 */
	@SerializedName("professionalIntersets")
	private String professionalIntersets;

	/**
	 * department holds the id and departmentName the label. Both come from separate keys, and
	 * nothing here checks that they belong together; location and locationName work the same way.
	 */
	@SerializedName("Department")
	private Integer department;

	@SerializedName("ProfessionalSummary")
	private String professionalSummary;

	/**
	 * Gson builds an ArrayList of items from the JSON array, an empty array gives an empty list,
	 * and a missing key leaves null. The getter returns that same list, so a caller that modifies
	 * it changes this object too.
	 */
	@SerializedName("objprofessionalSkills")
	private List<ObjprofessionalSkillsItem> objprofessionalSkills;

	@SerializedName("objprofessionalIntersetIds")
	private List<ObjprofessionalIntersetIdsItem> objprofessionalIntersetIds;

	@SerializedName("DepartmentName")
	private String departmentName;

	@SerializedName("professionalSkillIds")
	private String professionalSkillIds;

	@SerializedName("professionalIntersetIds")
	private String professionalIntersetIds;

	@SerializedName("professionalSkills")
	private String professionalSkills;

	@SerializedName("LocationName")
	private String locationName;

	@SerializedName("Location")
	private Integer location;

	public void setProfessionalIntersets(String professionalIntersets){
		this.professionalIntersets = professionalIntersets;
	}

	public String getProfessionalIntersets(){
		return professionalIntersets;
	}

	public void setDepartment(Integer department){
		this.department = department;
	}

	public Integer getDepartment(){
		return department;
	}

	public void setProfessionalSummary(String professionalSummary){
		this.professionalSummary = professionalSummary;
	}

	public String getProfessionalSummary(){
		return professionalSummary;
	}

	public void setObjprofessionalSkills(List<ObjprofessionalSkillsItem> objprofessionalSkills){
		this.objprofessionalSkills = objprofessionalSkills;
	}

	public List<ObjprofessionalSkillsItem> getObjprofessionalSkills(){
		return objprofessionalSkills;
	}

	public void setObjprofessionalIntersetIds(List<ObjprofessionalIntersetIdsItem> objprofessionalIntersetIds){
		this.objprofessionalIntersetIds = objprofessionalIntersetIds;
	}

	public List<ObjprofessionalIntersetIdsItem> getObjprofessionalIntersetIds(){
		return objprofessionalIntersetIds;
	}

	public void setDepartmentName(String departmentName){
		this.departmentName = departmentName;
	}

	public String getDepartmentName(){
		return departmentName;
	}

	public void setProfessionalSkillIds(String professionalSkillIds){
		this.professionalSkillIds = professionalSkillIds;
	}

	public String getProfessionalSkillIds(){
		return professionalSkillIds;
	}

	public void setProfessionalIntersetIds(String professionalIntersetIds){
		this.professionalIntersetIds = professionalIntersetIds;
	}

	public String getProfessionalIntersetIds(){
		return professionalIntersetIds;
	}

	public void setProfessionalSkills(String professionalSkills){
		this.professionalSkills = professionalSkills;
	}

	public String getProfessionalSkills(){
		return professionalSkills;
	}

	public void setLocationName(String locationName){
		this.locationName = locationName;
	}

	public String getLocationName(){
		return locationName;
	}

	public void setLocation(Integer location){
		this.location = location;
	}

	public Integer getLocation(){
		return location;
	}

	/**
	 * List fields print through the list's own toString, so the items appear in brackets as their
	 * own toString renders them. A null list prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"UserProfessionalInfoViewModel{" + 
			"professionalIntersets = '" + professionalIntersets + '\'' + 
			",department = '" + department + '\'' + 
			",professionalSummary = '" + professionalSummary + '\'' + 
			",objprofessionalSkills = '" + objprofessionalSkills + '\'' + 
			",objprofessionalIntersetIds = '" + objprofessionalIntersetIds + '\'' + 
			",departmentName = '" + departmentName + '\'' + 
			",professionalSkillIds = '" + professionalSkillIds + '\'' + 
			",professionalIntersetIds = '" + professionalIntersetIds + '\'' + 
			",professionalSkills = '" + professionalSkills + '\'' + 
			",locationName = '" + locationName + '\'' + 
			",location = '" + location + '\'' + 
			"}";
		}
}
