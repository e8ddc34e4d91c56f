/*
 * Gson model of a reply holding a Boolean data flag, a message and a status code. getData and
 * isData return the same field, which is null when the key is absent, so check it before unboxing
 * it in a condition.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("data")
	private Boolean data;

	@SerializedName("message")
	private String message;

	@SerializedName("status_code")
	private Integer statusCode;




	public void setStatusCode(Integer statusCode){
		this.statusCode = statusCode;
	}

	public Boolean getData() {
		return data;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	public void setData(Boolean data) {
		this.data = data;
	}

	public Boolean isData() {
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}


}
