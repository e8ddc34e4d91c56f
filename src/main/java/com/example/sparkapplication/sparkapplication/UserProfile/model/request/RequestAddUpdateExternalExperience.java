/*
 * Carries one experience entry as a Gson-mapped request body. Company, industry, function, role
 * and location each come as an Integer id plus a String under a matching ...Data key, and the two
 * halves are stored and sent independently. No field is validated and no call order is needed;
 * unset boxed values stay null and, with Gson's default settings, are left out of the JSON.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddUpdateExternalExperience{

	/**
	 * Despite its name this holds an id, not the company text, which goes in companyData;
	 * Industry, Role, Function and Location follow the same split.
	 */
	@SerializedName("Company")
	private Integer company;
	/**
	 * One string with no format checked here, sent as given.
	 */
	@SerializedName("BothDate")
	private String bothDate;
	@SerializedName("IndustryData")
	private String industryData;
	/**
	 * Gson writes and reads this exact key, so changing its spelling changes the JSON that is
	 * produced.
	 */
	@SerializedName("EmployementTypeId")
	private Integer employementTypeId;
	@SerializedName("FunctionData")
	private String functionData;
	@SerializedName("RoleData")
	private String roleData;
	@SerializedName("Industry")
	private Integer industry;
	@SerializedName("Role")
	private Integer role;
	@SerializedName("Function")
	private Integer function;
	@SerializedName("CompanyData")
	private String companyData;
	@SerializedName("LocationData")
	private String locationData;
	/**
	 * The key here is Achievements, while RequestAddSPECExperience uses Achievement, so the two
	 * bodies are not interchangeable.
	 */
	@SerializedName("Achievements")
	private String achievements;
	/**
	 * Null unless set, and then omitted under Gson defaults rather than sent as 0.
	 */
	@SerializedName("Id")
	private Integer id;
	@SerializedName("Location")
	private Integer location;

	public void setCompany(Integer company){
		this.company = company;
	}

	public Integer getCompany(){
		return company;
	}

	public void setBothDate(String bothDate){
		this.bothDate = bothDate;
	}

	public String getBothDate(){
		return bothDate;
	}

	public void setIndustryData(String industryData){
		this.industryData = industryData;
	}

	public String getIndustryData(){
		return industryData;
	}

	public void setEmployementTypeId(Integer employementTypeId){
		this.employementTypeId = employementTypeId;
	}

	public Integer getEmployementTypeId(){
		return employementTypeId;
	}

	public void setFunctionData(String functionData){
		this.functionData = functionData;
	}

	public String getFunctionData(){
		return functionData;
	}

	public void setRoleData(String roleData){
		this.roleData = roleData;
	}

	public String getRoleData(){
		return roleData;
	}

	public void setIndustry(Integer industry){
		this.industry = industry;
	}

	public Integer getIndustry(){
		return industry;
	}

	public void setRole(Integer role){
		this.role = role;
	}

	public Integer getRole(){
		return role;
	}

	public void setFunction(Integer function){
		this.function = function;
	}

	public Integer getFunction(){
		return function;
	}

	public void setCompanyData(String companyData){
		this.companyData = companyData;
	}

	public String getCompanyData(){
		return companyData;
	}

	public void setLocationData(String locationData){
		this.locationData = locationData;
	}

	public String getLocationData(){
		return locationData;
	}

	public void setAchievements(String achievements){
		this.achievements = achievements;
	}

	public String getAchievements(){
		return achievements;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setLocation(Integer location){
		this.location = location;
	}

	public Integer getLocation(){
		return location;
	}

	/**
	 * Lists all fourteen fields in declaration order, each quoted, so a null id prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"RequestAddUpdateExternalExperience{" + 
			"company = '" + company + '\'' + 
			",bothDate = '" + bothDate + '\'' + 
			",industryData = '" + industryData + '\'' + 
			",employementTypeId = '" + employementTypeId + '\'' + 
			",functionData = '" + functionData + '\'' + 
			",roleData = '" + roleData + '\'' + 
			",industry = '" + industry + '\'' + 
			",role = '" + role + '\'' + 
			",function = '" + function + '\'' + 
			",companyData = '" + companyData + '\'' + 
			",locationData = '" + locationData + '\'' + 
			",achievements = '" + achievements + '\'' + 
			",id = '" + id + '\'' + 
			",location = '" + location + '\'' + 
			"}";
		}
}
