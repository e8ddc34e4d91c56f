/*
 * Gson fills the sub-process name and its Documents list from the keys in the annotations; a field
 * stays null when its key is absent.
 */
package com.example.sparkapplication.sparkapplication.SPWay.ResponseModel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One sub-process with its documents.
 */
public class SubProcessItem {

	@SerializedName("SubProcessName")
	private String subProcessName;

	@SerializedName("Documents")
	private List<DocumentsItem> documents;

	public String getSubProcessName() {
		return subProcessName;
	}

	public List<DocumentsItem> getDocuments() {
		return documents;
	}
}
