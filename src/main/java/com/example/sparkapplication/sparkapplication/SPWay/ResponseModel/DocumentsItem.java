package com.example.sparkapplication.sparkapplication.SPWay.ResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * One SP Way document: its number (used to download it), DMS id and description.
 */
public class DocumentsItem {

	@SerializedName("DocumentNumber")
	private String documentNumber;

	@SerializedName("DmsDocumentId")
	private String dmsDocumentId;

	@SerializedName("Description")
	private String description;

	public String getDocumentNumber() {
		return documentNumber;
	}

	public String getDmsDocumentId() {
		return dmsDocumentId;
	}

	public String getDescription() {
		return description;
	}
}
