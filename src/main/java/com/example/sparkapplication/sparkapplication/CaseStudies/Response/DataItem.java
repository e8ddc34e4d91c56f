/*
 * Gson-mapped top-level comment. Besides the author, message, content id and creation time, it
 * carries its replies as a nested list of CommentReplyItem, which Gson fills from the
 * "CommentReply" JSON array. Replies share most field names and keys with this class but have no
 * reply list of their own, so a thread is two levels deep: comments and their direct replies.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("UserImage")
	private String UserImage;

	@SerializedName("CreatedName")
	private String createdName;

	@SerializedName("Id")
	private int id;

	@SerializedName("ParentId")
	private int parentId;

	/**
	 * Stays null when the JSON omits the "CommentReply" key, since no default list is created, so
	 * callers must check for null as well as for an empty list.
	 */
	@SerializedName("CommentReply")
	private List<CommentReplyItem> commentReply;

	@SerializedName("Message")
	private String message;

	@SerializedName("UserId")
	private int userId;

	@SerializedName("ContentId")
	private int contentId;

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

	public void setCommentReply(List<CommentReplyItem> commentReply){
		this.commentReply = commentReply;
	}

	public List<CommentReplyItem> getCommentReply(){
		return commentReply;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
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

	/**
	 * The reply list is printed through its own toString, which in turn prints each
	 * CommentReplyItem.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"createdName = '" + createdName + '\'' + 
			",parentId = '" + parentId + '\'' + 
			",commentReply = '" + commentReply + '\'' + 
			",message = '" + message + '\'' + 
			",userId = '" + userId + '\'' + 
			",contentId = '" + contentId + '\'' + 
			",createdOn = '" + createdOn + '\'' + 
			",id = '" + id + '\'' + 
			",nameLogo = '" + nameLogo + '\'' + 
			"}";
		}
}
