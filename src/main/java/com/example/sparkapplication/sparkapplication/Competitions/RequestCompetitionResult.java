package com.example.sparkapplication.sparkapplication.Competitions;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the competition result list: the competition's id.
 */
public class RequestCompetitionResult {

	@SerializedName("Id")
	private int id;

	public void setId(int id) {
		this.id = id;
	}
}
