package com.example.sparkapplication.sparkapplication.DMS.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the DMS download: the document numbers, comma-separated.
 */
public class DMSDowloadDocumentRequest {

	@SerializedName("DocumentId")
	private String documentId;

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
}
