/*
 * Groups notifications under a type label. ViewedNotificationFragment walks each group's
 * GetFinaldata list in order and flattens all the groups into one list, without reading the label.
 */
package com.example.sparkapplication.sparkapplication.Notification.NotificationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BellNotificationTypesItem{

	/**
	 * If the JSON lacks GetFinaldata, this field stays null rather than an empty list.
	 */
	@SerializedName("GetFinaldata")
	private List<GetFinaldataItem> getFinaldata;

	@SerializedName("NotificationType")
	private String notificationType;

	public void setGetFinaldata(List<GetFinaldataItem> getFinaldata){
		this.getFinaldata = getFinaldata;
	}

	public List<GetFinaldataItem> getGetFinaldata(){
		return getFinaldata;
	}

	public void setNotificationType(String notificationType){
		this.notificationType = notificationType;
	}

	public String getNotificationType(){
		return notificationType;
	}

	@Override
 	public String toString(){
		return 
			"BellNotificationTypesItem{" + 
			"getFinaldata = '" + getFinaldata + '\'' + 
			",notificationType = '" + notificationType + '\'' + 
			"}";
		}
}
