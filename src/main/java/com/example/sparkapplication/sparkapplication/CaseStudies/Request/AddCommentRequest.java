/*
 * Gson-mapped request body for adding a comment: the article id, the comment text and the
 * creator's id, each sent under the JSON key named in its annotation.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Request;

import com.google.gson.annotations.SerializedName;

public class AddCommentRequest{

	@SerializedName("ArticleId")
	private int articleId;

	@SerializedName("Comment")
	private String comment;

	/**
	 * The key here is "Createdby" with a lower-case b, and Gson matches keys exactly.
	 */
	@SerializedName("Createdby")
	private int createdby;

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public void setCreatedby(int createdby){
		this.createdby = createdby;
	}

	public int getCreatedby(){
		return createdby;
	}

	public void setArticleId(int articleId){
		this.articleId = articleId;
	}

	public int getArticleId(){
		return articleId;
	}

	@Override
 	public String toString(){
		return 
			"AddCommentRequest{" + 
			"comment = '" + comment + '\'' + 
			",createdby = '" + createdby + '\'' + 
			",articleId = '" + articleId + '\'' + 
			"}";
		}
}
