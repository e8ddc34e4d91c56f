/*
 * Wraps a list of top-level ProfilePropItem profiles, which Gson fills from the JSON member
 * ProfileProp. Unlike AdvanceSearchUserProfileResponse, it has no other fields and no Parcelable
 * support.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfiles{

	@SerializedName("ProfileProp")
	private List<ProfilePropItem> profileProp;

	public void setProfileProp(List<ProfilePropItem> profileProp){
		this.profileProp = profileProp;
	}

	public List<ProfilePropItem> getProfileProp(){
		return profileProp;
	}

	@Override
 	public String toString(){
		return 
			"UserProfiles{" + 
			"profileProp = '" + profileProp + '\'' + 
			"}";
		}
}
