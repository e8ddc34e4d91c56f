/*
 * Gson-mapped reply to a comment, as found in DataItem's CommentReply list. It holds the reply's
 * own id, the parent and child ids that place it in the thread, the content it belongs to, the
 * author's id, name, image and name logo, the message and the creation time. All values arrive as
 * plain strings or ints, and createdOn stays as unparsed text.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Response;

import com.google.gson.annotations.SerializedName;

public class CommentReplyItem{

	/**
	 * The field is named UserImage with a capital U, so the setter assigns it without this, while
	 * the getter and setter keep camel-case names.
	 */
	@SerializedName("UserImage")
	private String UserImage;

	@SerializedName("CreatedName")
	private String createdName;

	@SerializedName("Id")
	private int id;

	@SerializedName("ParentId")
	private int parentId;

	@SerializedName("Message")
	private String message;

	@SerializedName("ChildId")
	private int childId;

	@SerializedName("UserId")
	private int userId;

	@SerializedName("ContentId")
	private int contentId;

	/**
	 * Kept as the raw JSON string, and this class does no date parsing.
	 */
	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("NameLogo")
	private String nameLogo;

	public String getUserImage() {
		return UserImage;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public void setCreatedName(String createdName){
		this.createdName = createdName;
	}

	public String getCreatedName(){
		return createdName;
	}

	public void setParentId(int parentId){
		this.parentId = parentId;
	}

	public int getParentId(){
		return parentId;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setChildId(int childId){
		this.childId = childId;
	}

	public int getChildId(){
		return childId;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setCreatedOn(String createdOn){
		this.createdOn = createdOn;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setNameLogo(String nameLogo){
		this.nameLogo = nameLogo;
	}

	public String getNameLogo(){
		return nameLogo;
	}

	@Override
 	public String toString(){
		return 
			"CommentReplyItem{" + 
			"createdName = '" + createdName + '\'' + 
			",parentId = '" + parentId + '\'' + 
			",message = '" + message + '\'' + 
			",childId = '" + childId + '\'' + 
			",userId = '" + userId + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			",id = '" + id + '\'' + 
			",nameLogo = '" + nameLogo + '\'' + 
			"}";
		}
}
