/*
 * Carries the values for adding one experience record as a Gson-mapped request body whose JSON
 * keys are capitalized, such as FunctionId. Callers fill it with the setters and hand it to
 * serialization; nothing is validated and no call order is needed. Ids are boxed Integers, so an
 * unset id stays null, and with Gson's default settings a null field is left out of the JSON
 * rather than sent.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddSPECExperience{

	@SerializedName("FunctionId")
	private Integer functionId;
	/**
	 * Free text as far as this class goes; no date format or range is checked before it is sent.
	 */
	@SerializedName("BothDate")
	private String bothDate;
	@SerializedName("VerticalId")
	private Integer verticalId;
	@SerializedName("ProjectId")
	private Integer projectId;
	@SerializedName("RegionId")
	private Integer regionId;
	@SerializedName("Achievement")
	private String achievement;
	/**
	 * Kept as a String, so Gson writes it quoted even if it holds true or false; the accepted
	 * values are not checked here.
	 */
	@SerializedName("IsCurrentRole")
	private String isCurrentRole;
	@SerializedName("LevelId")
	private Integer levelId;
	@SerializedName("SpId")
	private Integer spId;
	@SerializedName("DesginationId")
	private Integer desginationId;

	public void setFunctionId(Integer functionId){
		this.functionId = functionId;
	}

	public Integer getFunctionId(){
		return functionId;
	}

	public void setBothDate(String bothDate){
		this.bothDate = bothDate;
	}

	public String getBothDate(){
		return bothDate;
	}

	public void setVerticalId(Integer verticalId){
		this.verticalId = verticalId;
	}

	public Integer getVerticalId(){
		return verticalId;
	}

	public void setProjectId(Integer projectId){
		this.projectId = projectId;
	}

	public Integer getProjectId(){
		return projectId;
	}

	public void setRegionId(Integer regionId){
		this.regionId = regionId;
	}

	public Integer getRegionId(){
		return regionId;
	}

	public void setAchievement(String achievement){
		this.achievement = achievement;
	}

	public String getAchievement(){
		return achievement;
	}

	public void setIsCurrentRole(String isCurrentRole){
		this.isCurrentRole = isCurrentRole;
	}

	public String getIsCurrentRole(){
		return isCurrentRole;
	}

	public void setLevelId(Integer levelId){
		this.levelId = levelId;
	}

	public Integer getLevelId(){
		return levelId;
	}

	public void setSpId(Integer spId){
		this.spId = spId;
	}

	public Integer getSpId(){
		return spId;
	}

	public void setDesginationId(Integer desginationId){
		this.desginationId = desginationId;
	}

	public Integer getDesginationId(){
		return desginationId;
	}

	/**
	 * Each value is wrapped in single quotes, so a missing id prints as 'null' and an id of 5
	 * prints as '5'.
	 */
	@Override
 	public String toString(){
		return 
			"RequestAddSPECExperience{" + 
			"functionId = '" + functionId + '\'' + 
			",bothDate = '" + bothDate + '\'' + 
			",verticalId = '" + verticalId + '\'' + 
			",projectId = '" + projectId + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",achievement = '" + achievement + '\'' + 
			",isCurrentRole = '" + isCurrentRole + '\'' + 
			",levelId = '" + levelId + '\'' + 
			",spId = '" + spId + '\'' + 
			",desginationId = '" + desginationId + '\'' + 
			"}";
		}
}
