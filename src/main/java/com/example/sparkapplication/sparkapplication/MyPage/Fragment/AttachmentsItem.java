/*
 * Gson model for one attachment entry: each field is filled from the JSON key named in its
 * annotation, and toString renders all three values for logging. It is the element type of the
 * Attachments list in EditArticleResponseDataClass.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import com.google.gson.annotations.SerializedName;

public class AttachmentsItem{

	@SerializedName("ProvisionalDocumentMasterID")
	private String provisionalDocumentMasterID;

	@SerializedName("SourceFile")
	private String sourceFile;

	/**
	 * Stays 0 when the key is absent from the JSON, since an int cannot be null.
	 */
	@SerializedName("AttachmentId")
	private int attachmentId;

	public void setProvisionalDocumentMasterID(String provisionalDocumentMasterID){
		this.provisionalDocumentMasterID = provisionalDocumentMasterID;
	}

	public String getProvisionalDocumentMasterID(){
		return provisionalDocumentMasterID;
	}

	public void setSourceFile(String sourceFile){
		this.sourceFile = sourceFile;
	}

	public String getSourceFile(){
		return sourceFile;
	}

	public void setAttachmentId(int attachmentId){
		this.attachmentId = attachmentId;
	}

	public int getAttachmentId(){
		return attachmentId;
	}

	@Override
 	public String toString(){
		return 
			"AttachmentsItem{" + 
			"provisionalDocumentMasterID = '" + provisionalDocumentMasterID + '\'' + 
			",sourceFile = '" + sourceFile + '\'' + 
			",attachmentId = '" + attachmentId + '\'' + 
			"}";
		}
}
