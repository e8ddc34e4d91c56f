/*
 * Describes the receiving user of a notification, filled by Gson from bellNotificationFor_UserTo.
 * ViewedNotificationFragment reads the sender and data parts of each item but not this one.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

public class BellNotificationForUserTo{

	@SerializedName("Email")
	private String email;

	/**
	 * An int, so a missing UserToId becomes 0.
	 */
	@SerializedName("UserToId")
	private int userToId;

	/**
	 * Declared as Object, so Gson accepts any JSON value here: null, a string, or a map for a
	 * nested object.
	 */
	@SerializedName("UserToSelfie")
	private Object userToSelfie;

	@SerializedName("Name")
	private String name;

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setUserToId(int userToId){
		this.userToId = userToId;
	}

	public int getUserToId(){
		return userToId;
	}

	public void setUserToSelfie(Object userToSelfie){
		this.userToSelfie = userToSelfie;
	}

	public Object getUserToSelfie(){
		return userToSelfie;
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
			"BellNotificationForUserTo{" + 
			"email = '" + email + '\'' + 
			",userToId = '" + userToId + '\'' + 
			",userToSelfie = '" + userToSelfie + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
