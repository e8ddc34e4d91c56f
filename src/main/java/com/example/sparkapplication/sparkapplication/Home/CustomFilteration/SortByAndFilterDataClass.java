package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

/**
 * One row of the sort or filter sheet: its label and icon, the content type and the sort code
 * that choosing it applies.
 */
public class SortByAndFilterDataClass {

	private String sortByName;

	public int image;

	private int contentType;

	public int sort;

	public SortByAndFilterDataClass(String sortByName, int image, int contentType, int sort) {
		this.sortByName = sortByName;
		this.image = image;
		this.contentType = contentType;
		this.sort = sort;
	}

	public String getSortByName() {
		return sortByName;
	}

	public int getContentType() {
		return contentType;
	}
}
