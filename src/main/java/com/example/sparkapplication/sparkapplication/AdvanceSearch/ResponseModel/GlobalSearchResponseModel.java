/*
 * Wraps a list of GlobalSearchResponseModelItem entries that Gson fills from the JSON member named
 * GlobalSearchResponseModel. The field stays null if that key is missing.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalSearchResponseModel{

	@SerializedName("GlobalSearchResponseModel")
	private List<GlobalSearchResponseModelItem> globalSearchResponseModel;

	public void setGlobalSearchResponseModel(List<GlobalSearchResponseModelItem> globalSearchResponseModel){
		this.globalSearchResponseModel = globalSearchResponseModel;
	}

	public List<GlobalSearchResponseModelItem> getGlobalSearchResponseModel(){
		return globalSearchResponseModel;
	}

	@Override
 	public String toString(){
		// The list renders through each item's own toString.
		return 
			"GlobalSearchResponseModel{" + 
			"globalSearchResponseModel = '" + globalSearchResponseModel + '\'' + 
			"}";
		}
}
