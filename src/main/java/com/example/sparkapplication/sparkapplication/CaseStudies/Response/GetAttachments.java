/*
 * Gson-mapped wrapper for a "GetAttachments" JSON array, where each entry gives an attachment's
 * display name and its document id.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAttachments{

	/**
	 * The key matches the class name, so the JSON is an object with one array field, and an absent
	 * key leaves this list null.
	 */
	@SerializedName("GetAttachments")
	private List<GetAttachmentsItem> getAttachments;

	public void setGetAttachments(List<GetAttachmentsItem> getAttachments){
		this.getAttachments = getAttachments;
	}

	public List<GetAttachmentsItem> getGetAttachments(){
		return getAttachments;
	}

	@Override
 	public String toString(){
		return 
			"GetAttachments{" + 
			"getAttachments = '" + getAttachments + '\'' + 
			"}";
		}

	public class GetAttachmentsItem{

		@SerializedName("AttachmentName")
		private String attachmentName;

		/**
		 * The document id is held as a String, unlike the int ids in the comment classes, so it
		 * passes through unchanged as text.
		 */
		@SerializedName("DocumentId")
		private String documentId;

		public void setAttachmentName(String attachmentName){
			this.attachmentName = attachmentName;
		}

		public String getAttachmentName(){
			return attachmentName;
		}

		public void setDocumentId(String documentId){
			this.documentId = documentId;
		}

		public String getDocumentId(){
			return documentId;
		}

		@Override
		public String toString(){
			return
					"GetAttachmentsItem{" +
							"attachmentName = '" + attachmentName + '\'' +
							",documentId = '" + documentId + '\'' +
							"}";
		}
	}
}
