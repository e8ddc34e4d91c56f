/*
 * Describes the user who sent a notification, filled by Gson from the bellNotificationFor_UserBy
 * object. ViewedNotificationFragment collects one of these per notification, alongside its
 * BellNotificationData.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

public class BellNotificationForUserBy{

	@SerializedName("Email")
	private String email;

	/**
	 * Declared as Object, so Gson accepts any JSON value here: null, a string, or a map for a
	 * nested object.
	 */
	@SerializedName("UserBySelfie")
	private Object userBySelfie;

	/**
	 * An int, so a missing UserById becomes 0.
	 */
	@SerializedName("UserById")
	private int userById;

	@SerializedName("Name")
	private String name;

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setUserBySelfie(Object userBySelfie){
		this.userBySelfie = userBySelfie;
	}

	public Object getUserBySelfie(){
		return userBySelfie;
	}

	public void setUserById(int userById){
		this.userById = userById;
	}

	public int getUserById(){
		return userById;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
 	public String toString(){
		return 
			"BellNotificationForUserBy{" + 
			"email = '" + email + '\'' + 
			",userBySelfie = '" + userBySelfie + '\'' + 
			",userById = '" + userById + '\'' + 
			",name = '" + name + '\'' +
			"}";
		}
}
