package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

/**
 * One entry of the sort spinner: label and icon.
 */
public class SortBySpinner {

	private String name;

	private int image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}
}
