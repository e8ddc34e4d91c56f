/*
 * Holds one top-level search result: a numeric id, a name and a list of sub-processes, filled by
 * Gson from the keys in each SerializedName and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the fields in one fixed order (sub-process
 * list, then id, then name), because a Parcel stores values by position, without keys.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchSPWayResponseItem implements Parcelable{

	@SerializedName("SubProcesses")
	public List<SubProcessesItem> subProcesses;

	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	protected AdvanceSearchSPWayResponseItem(Parcel in) {
		// The sub-process list is rebuilt through SubProcessesItem.CREATOR, which in turn rebuilds
		// each document list. A list written as null comes back as null, not empty.
		subProcesses = in.createTypedArrayList(SubProcessesItem.CREATOR);
		id = in.readInt();
		name = in.readString();
	}

	public static final Creator<AdvanceSearchSPWayResponseItem> CREATOR = new Creator<AdvanceSearchSPWayResponseItem>() {
		@Override
		public AdvanceSearchSPWayResponseItem createFromParcel(Parcel in) {
			return new AdvanceSearchSPWayResponseItem(in);
		}

		@Override
		public AdvanceSearchSPWayResponseItem[] newArray(int size) {
			return new AdvanceSearchSPWayResponseItem[size];
		}
	};

	public void setSubProcesses(List<SubProcessesItem> subProcesses){
		this.subProcesses = subProcesses;
	}

	public List<SubProcessesItem> getSubProcesses(){
		return subProcesses;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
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
			"AdvanceSearchSPWayResponseItem{" + 
			"subProcesses = '" + subProcesses + '\'' + 
			",id = '" + id + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order mirrors the read order in the Parcel constructor, so a new field must go in
		// at the same position in both methods.
		dest.writeTypedList(subProcesses);
		dest.writeInt(id);
		dest.writeString(name);
	}
}
