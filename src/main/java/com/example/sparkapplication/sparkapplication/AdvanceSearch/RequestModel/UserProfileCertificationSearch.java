/*
 * Holds the filters of a certification search on user profiles, read from JSON by Gson with
 * lower-case keys that match the field names. Every filter except the free-text search is a list
 * of integer ids. A list whose key is absent stays null rather than empty. The getters hand back
 * the stored lists themselves, and the setters store whatever list they are given, so any list can
 * be shared with the caller.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileCertificationSearch {

	@SerializedName("search")
	private String search;

	@SerializedName("certificationType")
	private List<Integer> certificationType;

	/**
	 * Years arrive as integers in a list, for example [2019, 2021], not as a date range.
	 */
	@SerializedName("year")
	private List<Integer> year;

	@SerializedName("certificationName")
	private List<Integer> certificationName;

	@SerializedName("institute")
	private List<Integer> institute;

	@SerializedName("location")
	private List<Integer> location;

	@SerializedName("department")
	private List<Integer> department;

	/**
	 * The key is spelled exactly like the field, desgination, so a client must send this spelling;
	 * renaming the field needs the annotation kept as it is.
	 */
	@SerializedName("desgination")
	private List<Integer> desgination;


	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setCertificationType(List<Integer> certificationType){
		this.certificationType = certificationType;
	}

	public List<Integer> getCertificationType(){
		return certificationType;
	}

	public void setYear(List<Integer> year){
		this.year = year;
	}

	public List<Integer> getYear(){
		return year;
	}

	public void setCertificationName(List<Integer> certificationName){
		this.certificationName = certificationName;
	}

	public List<Integer> getCertificationName(){
		return certificationName;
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

	@Override
 	public String toString(){
		// Builds a debug string of the fields in declaration order, printing null for each absent
		// list and the list contents otherwise, for example year = '[2019]'.
		return 
			"UserProfileCertificationSearch{" + 
			"search = '" + search + '\'' + 
			",certificationType = '" + certificationType + '\'' + 
			",year = '" + year + '\'' + 
			",certificationName = '" + certificationName + '\'' + 
			",institute = '" + institute + '\'' + 
			",location = '" + location + '\'' + 
			",department = '" + department + '\'' + 
			",desgination = '" + desgination + '\'' + 
			"}";
		}
}
