/*
 * One user entry from a knowledge item's UserList, as Gson reads it: image, email, user id,
 * content id, NameLogo and name. It only holds data through getters and setters.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import com.google.gson.annotations.SerializedName;

public class UserListItem {

	/**
	 * The JSON key comes from the annotation, so renaming this capitalised field does not change
	 * the mapping.
	 */
	@SerializedName("UserImage")
	private String UserImage;

	@SerializedName("Email")
	private String email;

	/**
	 * Boxed Integer, so it stays null when the response omits UserId; contentId below behaves the
	 * same way.
	 */
	@SerializedName("UserId")
	private Integer userId;

	@SerializedName("ContentId")
	private Integer contentId;

	@SerializedName("NameLogo")
	private String nameLogo;

	@SerializedName("Name")
	private String name;

	public String getUserImage() {
		return UserImage;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setUserId(Integer userId){
		this.userId = userId;
	}

	public Integer getUserId(){
		return userId;
	}

	public void setContentId(Integer contentId){
		this.contentId = contentId;
	}

	public Integer getContentId(){
		return contentId;
	}

	public void setNameLogo(String nameLogo){
		this.nameLogo = nameLogo;
	}

	public String getNameLogo(){
		return nameLogo;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

}
