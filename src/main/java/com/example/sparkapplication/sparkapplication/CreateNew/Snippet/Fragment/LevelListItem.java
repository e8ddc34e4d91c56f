/*
 * Gson model of one level choice, with the JSON keys LevelId and LevelName filling levelId and
 * levelName. The id is an Integer here but a String in SaveAsDraftRequestDataClass, so it needs
 * converting when copied across.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

public class LevelListItem{

	@SerializedName("LevelId")
	private Integer levelId;

	@SerializedName("LevelName")
	private String levelName;

	public void setLevelName(String levelName){
		this.levelName = levelName;
	}

	public String getLevelName(){
		return levelName;
	}

	public void setLevelId(Integer levelId){
		this.levelId = levelId;
	}

	public Integer getLevelId(){
		return levelId;
	}

	@Override
 	public String toString(){
		return 
			"LevelListItem{" + 
			"levelName = '" + levelName + '\'' + 
			",levelId = '" + levelId + '\'' + 
			"}";
		}
}
