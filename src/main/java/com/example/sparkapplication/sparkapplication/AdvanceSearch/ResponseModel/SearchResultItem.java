package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One search hit: content (TypeName "Sparkcontent") or a filter value of the given type.
 * Serializable, as lists of hits travel between screens as intent extras.
 */
public class SearchResultItem implements Serializable {

	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	@SerializedName("Summary")
	private String summary;

	@SerializedName("TypeName")
	private String typeName;

	@SerializedName("ContentTypeId")
	private Integer contentTypeId;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSummary() {
		return summary;
	}

	public String getTypeName() {
		return typeName;
	}

	public Integer getContentTypeId() {
		return contentTypeId;
	}
}
