/*
 * Bundles one notification: its content, the sending user and the receiving user, each a nested
 * JSON object under the underscore keys below. ViewedNotificationFragment splits each item,
 * putting the content and the sender into two lists at the same index so the adapter can pair them
 * again.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

public class GetFinaldataItem{

	/**
	 * These keys contain underscores and differ from the field names, so renaming a field does not
	 * change parsing, but the annotation strings must match the server's keys exactly.
	 */
	@SerializedName("bellNotificationFor_UserBy")
	private BellNotificationForUserBy bellNotificationForUserBy;

	@SerializedName("bellNotification_Data")
	private BellNotificationData bellNotificationData;

	@SerializedName("bellNotificationFor_UserTo")
	private BellNotificationForUserTo bellNotificationForUserTo;

	public void setBellNotificationForUserBy(BellNotificationForUserBy bellNotificationForUserBy){
		this.bellNotificationForUserBy = bellNotificationForUserBy;
	}

	public BellNotificationForUserBy getBellNotificationForUserBy(){
		return bellNotificationForUserBy;
	}

	public void setBellNotificationData(BellNotificationData bellNotificationData){
		this.bellNotificationData = bellNotificationData;
	}

	public BellNotificationData getBellNotificationData(){
		return bellNotificationData;
	}

	public void setBellNotificationForUserTo(BellNotificationForUserTo bellNotificationForUserTo){
		this.bellNotificationForUserTo = bellNotificationForUserTo;
	}

	public BellNotificationForUserTo getBellNotificationForUserTo(){
		return bellNotificationForUserTo;
	}

	/**
	 * Labels the parts with their JSON keys and nests each part's own toString output.
	 */
	@Override
 	public String toString(){
		return 
			"GetFinaldataItem{" + 
			"bellNotificationFor_UserBy = '" + bellNotificationForUserBy + '\'' + 
			",bellNotification_Data = '" + bellNotificationData + '\'' + 
			",bellNotificationFor_UserTo = '" + bellNotificationForUserTo + '\'' + 
			"}";
		}
}
