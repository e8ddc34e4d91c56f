/*
 * Holds one experience record from the profile response. It pairs Integer ids with display names
 * for function, vertical, project, region, level and designation, and adds dates, an achievement
 * text and a current-role marker. Gson fills the fields directly by their exact annotated keys,
 * and the accessors do no validation. A missing id stays null and must be checked before unboxing
 * to int.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class UserSPExperienceListItem{

	@SerializedName("FunctionId")
	private Integer functionId;

	/**
	 * BothDate is a string separate from StartDate and EndDate. Nothing here derives it from them,
	 * so changing the two dates leaves it unchanged.
	 */
	@SerializedName("BothDate")
	private String bothDate;

	@SerializedName("VerticalId")
	private Integer verticalId;

	@SerializedName("ProjectName")
	private String projectName;

	/**
	 * Gson's Integer reading accepts a JSON number or numeric text such as "12". It fails with
	 * JsonSyntaxException on a fraction such as 1.5, and that exception ends the whole parse; the
	 * same holds for every Integer field here.
	 */
	@SerializedName("ProjectId")
	private Integer projectId;

	/**
	 * IsCurrentRole is a String, not a Boolean. Gson turns a JSON true into the text "true" and a
	 * number into its digits, so callers must compare text.
	 */
	@SerializedName("IsCurrentRole")
	private String isCurrentRole;

	@SerializedName("EndDate")
	private String endDate;

	@SerializedName("StartDate")
	private String startDate;

	@SerializedName("FunctionName")
	private String functionName;

	@SerializedName("RegionName")
	private String regionName;

	@SerializedName("LevelName")
	private String levelName;

	@SerializedName("RegionId")
	private Integer regionId;

	@SerializedName("Achievement")
	private String achievement;

	/**
	 * The annotation strings DesginationName and DesginationId must keep this exact spelling to
	 * match the JSON keys. The getter and setter names follow the same spelling.
	 */
	@SerializedName("DesginationName")
	private String desginationName;

	@SerializedName("LevelId")
	private Integer levelId;

	@SerializedName("VerticalName")
	private String verticalName;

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

	public void setProjectName(String projectName){
		this.projectName = projectName;
	}

	public String getProjectName(){
		return projectName;
	}

	public void setProjectId(Integer projectId){
		this.projectId = projectId;
	}

	public Integer getProjectId(){
		return projectId;
	}

	public void setIsCurrentRole(String isCurrentRole){
		this.isCurrentRole = isCurrentRole;
	}

	public String getIsCurrentRole(){
		return isCurrentRole;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setFunctionName(String functionName){
		this.functionName = functionName;
	}

	public String getFunctionName(){
		return functionName;
	}

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public String getRegionName(){
		return regionName;
	}

	public void setLevelName(String levelName){
		this.levelName = levelName;
	}

	public String getLevelName(){
		return levelName;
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

	public void setDesginationName(String desginationName){
		this.desginationName = desginationName;
	}

	public String getDesginationName(){
		return desginationName;
	}

	public void setLevelId(Integer levelId){
		this.levelId = levelId;
	}

	public Integer getLevelId(){
		return levelId;
	}

	public void setVerticalName(String verticalName){
		this.verticalName = verticalName;
	}

	public String getVerticalName(){
		return verticalName;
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
	 * Fields print in declaration order, with unset ones shown as 'null'. For example, an item
	 * carrying only projectName X prints functionId = 'null', bothDate = 'null', verticalId =
	 * 'null', then projectName = 'X'.
	 */
	@Override
 	public String toString(){
		return 
			"UserSPExperienceListItem{" + 
			"functionId = '" + functionId + '\'' + 
			",bothDate = '" + bothDate + '\'' + 
			",verticalId = '" + verticalId + '\'' + 
			",projectName = '" + projectName + '\'' + 
			",projectId = '" + projectId + '\'' + 
			",isCurrentRole = '" + isCurrentRole + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",startDate = '" + startDate + '\'' + 
			",functionName = '" + functionName + '\'' + 
			",regionName = '" + regionName + '\'' + 
			",levelName = '" + levelName + '\'' + 
			",regionId = '" + regionId + '\'' + 
			",achievement = '" + achievement + '\'' + 
			",desginationName = '" + desginationName + '\'' + 
			",levelId = '" + levelId + '\'' + 
			",verticalName = '" + verticalName + '\'' + 
			",spId = '" + spId + '\'' + 
			",desginationId = '" + desginationId + '\'' + 
			"}";
		}
}
