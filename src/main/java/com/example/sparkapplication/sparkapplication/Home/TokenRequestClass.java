package com.example.sparkapplication.sparkapplication.Home;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the SP Way process list: the page asked for.
 */
public class TokenRequestClass {

	@SerializedName("PageIndex")
	private int pageIndex;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
