/*
 * Wraps the list of top-level items for this search, which Gson fills from a JSON member named
 * AdvanceSearchSPWayResponse. Each item nests sub-processes, and each sub-process nests documents.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchSPWayResponse{

	@SerializedName("AdvanceSearchSPWayResponse")
	private List<AdvanceSearchSPWayResponseItem> advanceSearchSPWayResponse;

	public void setAdvanceSearchSPWayResponse(List<AdvanceSearchSPWayResponseItem> advanceSearchSPWayResponse){
		this.advanceSearchSPWayResponse = advanceSearchSPWayResponse;
	}

	public List<AdvanceSearchSPWayResponseItem> getAdvanceSearchSPWayResponse(){
		return advanceSearchSPWayResponse;
	}

	@Override
 	public String toString(){
		// A populated instance prints through List.toString into every item, sub-process and
		// document, so the output grows with the whole tree.
		return 
			"AdvanceSearchSPWayResponse{" + 
			"advanceSearchSPWayResponse = '" + advanceSearchSPWayResponse + '\'' + 
			"}";
		}
}
