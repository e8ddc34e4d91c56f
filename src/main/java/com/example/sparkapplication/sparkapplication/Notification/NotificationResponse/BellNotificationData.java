/*
 * Holds the content of one notification, which Gson maps from the JSON keys named in each
 * @SerializedName, with plain getters and setters and a toString for logging. Fields absent from
 * the JSON keep Java defaults: 0 for the ints, false for IsSeen and null for the strings.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

public class BellNotificationData{

	/**
	 * ContentId and ContentTypeId are the values ViewedNotificationFragment forwards to
	 * CaseStudyActivity when a row is tapped.
	 */
	@SerializedName("ContentId")
	private int contentId;

	@SerializedName("ContentTitle")
	private String contentTitle;

	@SerializedName("ContentTypeId")
	private int contentTypeId;

	/**
	 * Date, Time and dateTime are kept as the raw strings the server sends; nothing here parses
	 * them.
	 */
	@SerializedName("Date")
	private String date;

	/**
	 * Unlike the other keys this one starts in lower case, so the JSON must spell it dateTime
	 * exactly for Gson to fill it.
	 */
	@SerializedName("dateTime")
	private String dateTime;

	@SerializedName("Description")
	private String description;

	@SerializedName("IsSeen")
	private boolean isSeen;

	@SerializedName("Link")
	private String link;

	@SerializedName("NotificationId")
	private int notificationId;

	@SerializedName("Time")
	private String time;

	@SerializedName("Title")
	private String title;

	public void setDateTime(String dateTime){
		this.dateTime = dateTime;
	}

	public String getDateTime(){
		return dateTime;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setNotificationId(int notificationId){
		this.notificationId = notificationId;
	}

	public int getNotificationId(){
		return notificationId;
	}

	public void setContentTypeId(int contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public int getContentTypeId(){
		return contentTypeId;
	}

	public void setIsSeen(boolean isSeen){
		this.isSeen = isSeen;
	}

	/**
	 * The boolean getter is named isIsSeen after the field. Gson fills the field directly, so this
	 * name has no effect on parsing.
	 */
	public boolean isIsSeen(){
		return isSeen;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getTime(){
		return time;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setLink(String link){
		this.link = link;
	}

	public String getLink(){
		return link;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setContentTitle(String contentTitle){
		this.contentTitle = contentTitle;
	}

	public String getContentTitle(){
		return contentTitle;
	}

	@Override
	public String toString(){
		return 
			"BellNotificationData{" + 
			"dateTime = '" + dateTime + '\'' + 
			",description = '" + description + '\'' + 
			",notificationId = '" + notificationId + '\'' + 
			",contentTypeId = '" + contentTypeId + '\'' + 
			",isSeen = '" + isSeen + '\'' + 
			",title = '" + title + '\'' + 
			",time = '" + time + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",link = '" + link + '\'' + 
			",date = '" + date + '\'' + 
			",contentTitle = '" + contentTitle + '\'' + 
			"}";
		}
}
