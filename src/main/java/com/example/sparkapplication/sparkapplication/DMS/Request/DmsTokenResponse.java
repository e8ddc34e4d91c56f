/*
 * Gson target for a token reply: a message, a success flag and a nested Data object that carries
 * the user and token details.
 */
package com.example.sparkapplication.sparkapplication.DMS.Request;

import com.google.gson.annotations.SerializedName;

public class DmsTokenResponse{

	@SerializedName("Message")
	private String message;

	/**
	 * Primitive, so a reply without WasSuccessful reads as false.
	 */
	@SerializedName("WasSuccessful")
	private boolean wasSuccessful;

	/**
	 * Null when the reply has no Data key or sends null for it.
	 */
	@SerializedName("Data")
	private Data data;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setWasSuccessful(boolean wasSuccessful){
		this.wasSuccessful = wasSuccessful;
	}

	public boolean isWasSuccessful(){
		return wasSuccessful;
	}

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"DmsTokenResponse{" + 
			"message = '" + message + '\'' + 
			",wasSuccessful = '" + wasSuccessful + '\'' + 
			",data = '" + data + '\'' + 
			"}";
		}
}
