/*
 * Gson model for one competition result entry, where each SerializedName maps a capitalised JSON
 * key to a field. Keys missing from the JSON leave the int fields at 0 and the string fields null.
 * This is why the adapter checks createdDate before formatting it.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import com.google.gson.annotations.SerializedName;

public class ResponseCompetitionResult {

	@SerializedName("Ranking")
	private int ranking;

	@SerializedName("UserId")
	private int userId;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("Selfie")
	private String selfie;

	@SerializedName("EmployeeId")
	private String employeeId;

	@SerializedName("Name")
	private String name;

	public void setRanking(int ranking){
		this.ranking = ranking;
	}

	public int getRanking(){
		return ranking;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setSelfie(String selfie){
		this.selfie = selfie;
	}

	public String getSelfie(){
		return selfie;
	}

	public void setEmployeeId(String employeeId){
		this.employeeId = employeeId;
	}

	public String getEmployeeId(){
		return employeeId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Lists every field with its value in quotes, for logging.
	 */
	@Override
 	public String toString(){
		return 
			"ResponseCompetitionResult{" + 
			"ranking = '" + ranking + '\'' + 
			",userId = '" + userId + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",selfie = '" + selfie + '\'' + 
			",employeeId = '" + employeeId + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
