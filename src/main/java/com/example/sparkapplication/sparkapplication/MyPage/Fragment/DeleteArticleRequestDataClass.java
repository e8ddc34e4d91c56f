/*
 * Gson request body carrying one content id under the ContentId key; by default Gson leaves out a
 * null id.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

public class DeleteArticleRequestDataClass {

	@SerializedName("ContentId")
	private Integer contentId;



	public void setContentId(Integer contentId){
		this.contentId = contentId;
	}

	public Integer getContentId(){
		return contentId;
	}
}
