package com.example.sparkapplication.sparkapplication.Notification;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that marks a notification seen.
 */
public class SeenNotificationRequest {

	@SerializedName("NotificationId")
	private int notificationId;

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}
}
