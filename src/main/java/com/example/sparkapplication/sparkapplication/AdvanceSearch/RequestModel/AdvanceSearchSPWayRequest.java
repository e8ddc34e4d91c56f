/*
 * Holds a search request whose process, sub-process, document description and document number
 * filters are each a single int, read together with a free-text Search string from JSON by Gson.
 * The JSON keys do not share one casing: spWayDocumentNumber differs in case from the other keys
 * and Search is capitalised. A key must match its annotation exactly to be read.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel;

import com.google.gson.annotations.SerializedName;

public class AdvanceSearchSPWayRequest {

	/**
	 * An int field cannot be null, so a key absent from the JSON leaves it at 0, the same value as
	 * an explicit 0. The same holds for the other three int fields.
	 */
	@SerializedName("spwayDocumentDescription")
	private int spwayDocumentDescription;

	@SerializedName("Search")
	private String search;

	@SerializedName("spwaySubProcess")
	private int spwaySubProcess;

	@SerializedName("spwayProcess")
	private int spwayProcess;

	/**
	 * The key's capital W differs from the other spway keys, so a client must send this exact
	 * casing for the value to be read.
	 */
	@SerializedName("spWayDocumentNumber")
	private int spWayDocumentNumber;

	public void setSpwayDocumentDescription(int spwayDocumentDescription){
		this.spwayDocumentDescription = spwayDocumentDescription;
	}

	public int getSpwayDocumentDescription(){
		return spwayDocumentDescription;
	}

	public void setSearch(String search){
		this.search = search;
	}

	public String getSearch(){
		return search;
	}

	public void setSpwaySubProcess(int spwaySubProcess){
		this.spwaySubProcess = spwaySubProcess;
	}

	public int getSpwaySubProcess(){
		return spwaySubProcess;
	}

	public void setSpwayProcess(int spwayProcess){
		this.spwayProcess = spwayProcess;
	}

	public int getSpwayProcess(){
		return spwayProcess;
	}

	public void setSpWayDocumentNumber(int spWayDocumentNumber){
		this.spWayDocumentNumber = spWayDocumentNumber;
	}

	public int getSpWayDocumentNumber(){
		return spWayDocumentNumber;
	}

	@Override
 	public String toString(){
		// Each int prints as a number, for example spwayProcess = '0' when the key was absent.
		return 
			"AdvanceSearchSPWayRequest{" + 
			"spwayDocumentDescription = '" + spwayDocumentDescription + '\'' + 
			",search = '" + search + '\'' + 
			",spwaySubProcess = '" + spwaySubProcess + '\'' + 
			",spwayProcess = '" + spwayProcess + '\'' + 
			",spWayDocumentNumber = '" + spWayDocumentNumber + '\'' + 
			"}";
		}
}
