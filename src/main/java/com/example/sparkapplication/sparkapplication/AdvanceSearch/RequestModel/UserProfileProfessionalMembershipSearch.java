/*
 * Holds the filters of a professional-membership search on user profiles, read from JSON by Gson
 * with lower-case keys. Apart from the free-text search and the two date strings, each filter is a
 * list of integer ids for institute, location, department, desgination or membership title. A
 * missing key leaves its field null, and the date strings are kept unparsed. The getters and
 * setters pass the lists by reference.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileProfessionalMembershipSearch {

	@SerializedName("search")
	private String search;

	/**
	 * The date is kept as the JSON text with no parsing, so it is compared and formatted only by
	 * whatever code reads it.
	 */
	@SerializedName("endDate")
	private String endDate;

	@SerializedName("institute")
	private List<Integer> institute;

	@SerializedName("location")
	private List<Integer> location;

	@SerializedName("department")
	private List<Integer> department;

	@SerializedName("desgination")
	private List<Integer> desgination;

	@SerializedName("startDate")
	private String startDate;

	/**
	 * This is a list of ids, like the other filters here, and not a title string.
	 */
	@SerializedName("membershipTitle")
	private List<Integer> membershipTitle;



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

	public void setDesgination(List<Integer> desgination){
		this.desgination = desgination;
	}

	public List<Integer> getDesgination(){
		return desgination;
	}

	/**
	 * The setter stores the string as given, with no check that it forms a date or falls before
	 * endDate.
	 */
	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setMembershipTitle(List<Integer> membershipTitle){
		this.membershipTitle = membershipTitle;
	}

	public List<Integer> getMembershipTitle(){
		return membershipTitle;
	}

	@Override
 	public String toString(){
		// Prints the eight fields in declaration order, with null for any field whose key was
		// missing.
		return 
			"UserProfileProfessionalMembershipSearch{" + 
			"search = '" + search + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",institute = '" + institute + '\'' + 
			",location = '" + location + '\'' + 
			",department = '" + department + '\'' + 
			",desgination = '" + desgination + '\'' + 
			",startDate = '" + startDate + '\'' + 
			",membershipTitle = '" + membershipTitle + '\'' + 
			"}";
		}
}
