/*
 * Top-level payload of the notification endpoint, read by ViewedNotificationFragment through
 * ResponseBaseModel.getData(). It holds the list of typed groups plus a total count.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponseModel{

	/**
	 * The groups, in the order the server sends them, which becomes the order of rows after
	 * flattening.
	 */
	@SerializedName("bellNotificationTypes")
	private List<BellNotificationTypesItem> bellNotificationTypes;

	/**
	 * Declared as Integer, so a missing TotalCount stays null. Unboxing it into an int, as the
	 * fragment does, throws instead of giving 0.
	 */
	@SerializedName("TotalCount")
	private Integer totalCount;

	public void setTotalCount(Integer totalCount){
		this.totalCount = totalCount;
	}

	public Integer getTotalCount(){
		return totalCount;
	}

	public void setBellNotificationTypes(List<BellNotificationTypesItem> bellNotificationTypes){
		this.bellNotificationTypes = bellNotificationTypes;
	}

	public List<BellNotificationTypesItem> getBellNotificationTypes(){
		return bellNotificationTypes;
	}

	@Override
 	public String toString(){
		return 
			"NotificationResponseModel{" + 
			"totalCount = '" + totalCount + '\'' + 
			",bellNotificationTypes = '" + bellNotificationTypes + '\'' + 
			"}";
		}
}
