/*
 * Represents one document under a sub-process, as Gson maps it from JSON: a sub-process id, a
 * numeric id, a string document id, a document number and a name. It implements Parcelable so the
 * parent SubProcessesItem can flatten and rebuild its document list. Reads in the Parcel
 * constructor and writes in writeToParcel follow one fixed field order.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentsItem implements Parcelable{

	/**
	 * Both subProcessId and id are ints, so a key missing from the JSON leaves them at 0, while
	 * the String fields stay null.
	 */
	@SerializedName("SubProcessId")
	private int subProcessId;

	@SerializedName("DocumentId")
	private String documentId;

	@SerializedName("Id")
	private int id;

	@SerializedName("DocumentNumber")
	private String documentNumber;

	@SerializedName("Name")
	private String name;

	protected DocumentsItem(Parcel in) {
		// Reads int, String, int, String, String in that order. Reading them in any other order
		// than writeToParcel wrote them would hand one field's bytes to another field.
		subProcessId = in.readInt();
		documentId = in.readString();
		id = in.readInt();
		documentNumber = in.readString();
		name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(subProcessId);
		dest.writeString(documentId);
		dest.writeInt(id);
		dest.writeString(documentNumber);
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DocumentsItem> CREATOR = new Creator<DocumentsItem>() {
		@Override
		public DocumentsItem createFromParcel(Parcel in) {
			return new DocumentsItem(in);
		}

		@Override
		public DocumentsItem[] newArray(int size) {
			return new DocumentsItem[size];
		}
	};

	public void setSubProcessId(int subProcessId){
		this.subProcessId = subProcessId;
	}

	public int getSubProcessId(){
		return subProcessId;
	}

	public void setDocumentId(String documentId){
		this.documentId = documentId;
	}

	public String getDocumentId(){
		return documentId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setDocumentNumber(String documentNumber){
		this.documentNumber = documentNumber;
	}

	public String getDocumentNumber(){
		return documentNumber;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/**
	 * Ints and Strings alike are wrapped in single quotes, so a null name prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DocumentsItem{" + 
			"subProcessId = '" + subProcessId + '\'' + 
			",documentId = '" + documentId + '\'' + 
			",id = '" + id + '\'' + 
			",documentNumber = '" + documentNumber + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
