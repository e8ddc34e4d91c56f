package com.example.sparkapplication.sparkapplication.LandingPage;

/**
 * One badge of the user: its name and icon.
 */
public class MyBadgesDataClass {

	private String myBadgesName;

	private int myBadgespath;

	public MyBadgesDataClass(String myBadgesName, int myBadgespath) {
		this.myBadgesName = myBadgesName;
		this.myBadgespath = myBadgespath;
	}

	public String getMyBadgesName() {
		return myBadgesName;
	}

	public int getMyBadgespath() {
		return myBadgespath;
	}
}
