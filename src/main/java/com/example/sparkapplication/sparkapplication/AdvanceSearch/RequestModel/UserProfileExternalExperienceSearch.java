/*
 * Holds the filters of a search over external work experience, read from JSON by Gson. The
 * free-text search, startDate and endDate are strings, and every other filter is a list of integer
 * ids. The dates are stored as sent, with no parsing or format check, so any date rule must be
 * applied by the code that reads them. Both exlocation and location are kept, each filled from its
 * own key. A missing key leaves its field null.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileExternalExperienceSearch {

	@SerializedName("search")
	private String search;

	@SerializedName("role")
	private List<Integer> role;

	/**
	 * This list is filled only from the "exlocation" key, apart from the location list filled from
	 * "location".
	 */
	@SerializedName("exlocation")
	private List<Integer> exlocation;

	@SerializedName("employmentType")
	private List<Integer> employmentType;

	/**
	 * The raw text from the JSON is stored unparsed, so whatever format the client sends reaches
	 * the reader of this object unchanged.
	 */
	@SerializedName("endDate")
	private String endDate;

	@SerializedName("function")
	private List<Integer> function;

	@SerializedName("company")
	private List<Integer> company;

	@SerializedName("industry")
	private List<Integer> industry;

	@SerializedName("location")
	private List<Integer> location;

	@SerializedName("department")
	private List<Integer> department;

	@SerializedName("desgination")
	private List<Integer> desgination;

	/**
	 * The field is declared last but mapped by key, so its place in the JSON does not matter to
	 * Gson.
	 */
	@SerializedName("startDate")
	private String startDate;

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setRole(List<Integer> role){
		this.role = role;
	}

	public List<Integer> getRole(){
		return role;
	}

	public void setExlocation(List<Integer> exlocation){
		this.exlocation = exlocation;
	}

	public List<Integer> getExlocation(){
		return exlocation;
	}

	public void setEmploymentType(List<Integer> employmentType){
		this.employmentType = employmentType;
	}

	public List<Integer> getEmploymentType(){
		return employmentType;
	}

	/**
	 * The setter takes the date as a string and does no validation.
	 */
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

	public void setCompany(List<Integer> company){
		this.company = company;
	}

	public List<Integer> getCompany(List<Integer> companies){
		return company;
	}

	public void setIndustry(List<Integer> industry){
		this.industry = industry;
	}

	public List<Integer> getIndustry(){
		return industry;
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
		// Lists the twelve fields in declaration order, putting startDate last and quoting the raw
		// date strings as they were received.
		return 
			"UserProfileExternalExperienceSearch{" + 
			"search = '" + search + '\'' + 
			",role = '" + role + '\'' + 
			",exlocation = '" + exlocation + '\'' + 
			",employmentType = '" + employmentType + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",function = '" + function + '\'' + 
			",company = '" + company + '\'' + 
			",industry = '" + industry + '\'' + 
			",location = '" + location + '\'' + 
			",department = '" + department + '\'' + 
			",desgination = '" + desgination + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
