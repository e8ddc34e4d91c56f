/*
 * Pairs a Category string with a free-text Search string for searching user profiles, read from
 * JSON by Gson under the capitalised keys "Category" and "Search". A missing key leaves its field
 * null.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

public class AdvanceSearchUserProfileRequest {

	@SerializedName("Category")
	private String category;

	@SerializedName("Search")
	private String search;

	public void setCategory(String category){
		this.category = category;
	}

	public String getCategory(){
		return category;
	}

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	/**
	 * A null category or search prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"AdvanceSearchUserProfileRequest{" + 
			"category = '" + category + '\'' + 
			",search = '" + search + '\'' + 
			"}";
		}
}
