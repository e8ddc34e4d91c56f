package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the global search: the text typed.
 */
public class GlobalSearchRequest {

	@SerializedName("Search")
	private String search;

	public void setSearch(String search) {
		this.search = search;
	}
}
