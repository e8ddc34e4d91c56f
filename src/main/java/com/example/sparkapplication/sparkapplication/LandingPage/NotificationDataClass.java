/*
 * Holds a notification's title, date and time as strings; the constructor sets them once, and with
 * no setters the getters return those values.
 */
package com.example.sparkapplication.sparkapplication.LandingPage;

/**
 * One notification as its row shows it.
 */
public class NotificationDataClass {

	private String title;

	private String date;

	private String time;

	public NotificationDataClass(String title, String date, String time) {
		this.title = title;
		this.date = date;
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}
}
