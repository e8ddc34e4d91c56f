/*
 * Gson-mapped item that pairs a numeric vertical id with its name, filled from the JSON keys
 * VerticalId and VerticalName.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

public class VerticaListItem{

	/**
	 * Boxed Integer, so a missing or null VerticalId stays null instead of becoming 0.
	 */
	@SerializedName("VerticalId")
	private Integer verticalId;

	@SerializedName("VerticalName")
	private String verticalName;

	public void setVerticalId(Integer verticalId){
		this.verticalId = verticalId;
	}

	public Integer getVerticalId(){
		return verticalId;
	}

	public void setVerticalName(String verticalName){
		this.verticalName = verticalName;
	}

	public String getVerticalName(){
		return verticalName;
	}

	@Override
 	public String toString(){
		return 
			"VerticaListItem{" + 
			"verticalId = '" + verticalId + '\'' + 
			",verticalName = '" + verticalName + '\'' + 
			"}";
		}
}
