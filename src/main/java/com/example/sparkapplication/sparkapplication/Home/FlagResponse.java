package com.example.sparkapplication.sparkapplication.Home;

import com.google.gson.annotations.SerializedName;

/**
 * One reason a card can be reported for.
 */
public class FlagResponse {

	@SerializedName("Id")
	private Integer id;

	@SerializedName("Name")
	private String name;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
