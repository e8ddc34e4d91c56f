/*
 * Models one sub-process as Gson maps it from JSON: its id, the id of its parent process, a name
 * and the documents under it. It sits between AdvanceSearchSPWayResponseItem and DocumentsItem.
 * Its Parcelable code carries the nested document list along, so one parcel holds a whole branch
 * of the tree.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubProcessesItem implements Parcelable{

	@SerializedName("Documents")
	public List<DocumentsItem> documents;

	@SerializedName("Id")
	private int id;

	@SerializedName("ProcessId")
	private int processId;

	@SerializedName("Name")
	private String name;

	protected SubProcessesItem(Parcel in) {
		// Reads documents, id, processId, name, matching writeToParcel. Because id and processId
		// are both ints, swapping one pair of reads would not fail; it would silently exchange
		// their values.
		documents = in.createTypedArrayList(DocumentsItem.CREATOR);
		id = in.readInt();
		processId = in.readInt();
		name = in.readString();
	}

	public static final Creator<SubProcessesItem> CREATOR = new Creator<SubProcessesItem>() {
		@Override
		public SubProcessesItem createFromParcel(Parcel in) {
			return new SubProcessesItem(in);
		}

		@Override
		public SubProcessesItem[] newArray(int size) {
			return new SubProcessesItem[size];
		}
	};

	public void setDocuments(List<DocumentsItem> documents){
		this.documents = documents;
	}

	public List<DocumentsItem> getDocuments(){
		return documents;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setProcessId(int processId){
		this.processId = processId;
	}

	public int getProcessId(){
		return processId;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
 	public String toString(){
		return 
			"SubProcessesItem{" + 
			"documents = '" + documents + '\'' + 
			",id = '" + id + '\'' + 
			",processId = '" + processId + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes a length, or a marker for null, then writes each document through
		// its own writeToParcel.
		dest.writeTypedList(documents);
		dest.writeInt(id);
		dest.writeInt(processId);
		dest.writeString(name);
	}
}
