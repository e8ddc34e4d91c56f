/*
 * Request body for fetching the users linked to a profile word; Gson writes table, word and wordId
 * under their annotated keys. wordId is a boxed Integer, so it stays null when not set, and Gson
 * by default leaves null fields out of the JSON.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.AnchorUser;

import com.google.gson.annotations.SerializedName;

public class RequestAnchorUserField{

	@SerializedName("WordId")
	private Integer wordId;

	@SerializedName("Table")
	private String table;

	@SerializedName("Word")
	private String word;

	public void setWordId(Integer wordId){
		this.wordId = wordId;
	}

	public Integer getWordId(){
		return wordId;
	}

	public void setTable(String table){
		this.table = table;
	}

	public String getTable(){
		return table;
	}

	public void setWord(String word){
		this.word = word;
	}

	public String getWord(){
		return word;
	}

	@Override
 	public String toString(){
		return 
			"RequestAnchorUserField{" + 
			"wordId = '" + wordId + '\'' + 
			",table = '" + table + '\'' + 
			",word = '" + word + '\'' + 
			"}";
		}
}
