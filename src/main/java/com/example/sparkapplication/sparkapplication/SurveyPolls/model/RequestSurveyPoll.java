/*
 * Holds the page index that Gson writes under the "PageIndex" key of a survey poll list request;
 * it is 0 until set.
 */
package com.example.sparkapplication.sparkapplication.SurveyPolls.model;

import com.google.gson.annotations.SerializedName;

public class RequestSurveyPoll{

	@SerializedName("PageIndex")
	private int pageIndex;

	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}

	public int getPageIndex(){
		return pageIndex;
	}

	@Override
 	public String toString(){
		return 
			"RequestSurveyPoll{" +
			",pageIndex = '" + pageIndex + '\'' + 
			"}";
		}
}
