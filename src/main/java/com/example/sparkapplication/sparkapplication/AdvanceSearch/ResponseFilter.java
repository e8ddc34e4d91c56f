package com.example.sparkapplication.sparkapplication.AdvanceSearch;

/**
 * One pickable filter value of the advanced search: its id, the title shown, the category
 * it belongs to (null for the content filters) and whether it is ticked.
 */
public class ResponseFilter {

	private int id;

	private String title;

	private String categoryname;

	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
