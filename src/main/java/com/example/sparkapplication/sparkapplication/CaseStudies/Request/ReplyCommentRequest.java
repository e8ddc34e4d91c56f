/*
 * Gson-mapped request body for replying to an existing comment: the reply text, the replying user,
 * the article and the comment being answered.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Request;

import com.google.gson.annotations.SerializedName;

public class ReplyCommentRequest{

	@SerializedName("Comment")
	private String comment;

	/**
	 * Here the key is "CreatedBy" with a capital B, unlike the "Createdby" key of
	 * AddCommentRequest.
	 */
	@SerializedName("CreatedBy")
	private int createdBy;

	@SerializedName("ArticleId")
	private int articleId;

	/**
	 * Links the reply to its parent comment; as a primitive int it is sent as 0 when never set.
	 */
	@SerializedName("ParentCommentId")
	private int parentCommentId;

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setCreatedBy(int createdBy){
		this.createdBy = createdBy;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public void setArticleId(int articleId){
		this.articleId = articleId;
	}

	public int getArticleId(){
		return articleId;
	}

	public void setParentCommentId(int parentCommentId){
		this.parentCommentId = parentCommentId;
	}

	public int getParentCommentId(){
		return parentCommentId;
	}

	@Override
 	public String toString(){
		return 
			"ReplyCommentRequest{" + 
			"comment = '" + comment + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",articleId = '" + articleId + '\'' + 
			",parentCommentId = '" + parentCommentId + '\'' + 
			"}";
		}
}
