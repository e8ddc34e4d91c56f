/*
 * Models a profile search result with three parts, each mapped by Gson from the key named in
 * SerializedName: a list of matching user profiles, a list of summary entries and a category value
 * of unspecified JSON type. The class implements Parcelable itself. It nests a Parcelable
 * ProfilePropItem whose read and write methods follow one fixed order of nine fields, and a plain
 * inner class, UserSearchLeftItem, with no Parcel support.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchUserProfileResponse implements Parcelable{

	/**
	 * Inside this class the simple name ProfilePropItem refers to the nested class below, not to
	 * the top-level ProfilePropItem in the same package. They are distinct types even though they
	 * use the same JSON keys.
	 */
	@SerializedName("ProfileProp")
	private List<ProfilePropItem> profileProp;

	@SerializedName("UserSearchLeft")
	private List<UserSearchLeftItem> userSearchLeft;

	/**
	 * Declared as Object, so Gson chooses the Java type from the JSON value: a string, number,
	 * boolean, list or map. Numbers arrive as Double and JSON objects as maps.
	 */
	@SerializedName("CategoryType")
	private Object categoryType;

	protected AdvanceSearchUserProfileResponse(Parcel in) {
	}

	public void setProfileProp(List<ProfilePropItem> profileProp){
		this.profileProp = profileProp;
	}

	public List<ProfilePropItem> getProfileProp(){
		return profileProp;
	}

	public void setUserSearchLeft(List<UserSearchLeftItem> userSearchLeft){
		this.userSearchLeft = userSearchLeft;
	}

	public List<UserSearchLeftItem> getUserSearchLeft(){
		return userSearchLeft;
	}

	public void setCategoryType(Object categoryType){
		this.categoryType = categoryType;
	}

	public Object getCategoryType(){
		return categoryType;
	}

	@Override
 	public String toString(){
		return 
			"AdvanceSearchUserProfileResponse{" + 
			"profileProp = '" + profileProp + '\'' + 
			",userSearchLeft = '" + userSearchLeft + '\'' + 
			",categoryType = '" + categoryType + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	/**
	 * Because it is static, it can be created and parceled without an enclosing response. It
	 * repeats the fields of the top-level ProfilePropItem and adds Parcelable support.
	 */
	public static class ProfilePropItem implements Parcelable {

		@SerializedName("Role")
		private String role;

		@SerializedName("SharedConnection")
		private int sharedConnection;

		@SerializedName("Email")
		private String email;

		@SerializedName("UserImage")
		private String userImage;

		@SerializedName("UserId")
		private int userId;

		@SerializedName("EmployeeId")
		private String employeeId;

		@SerializedName("NameLogo")
		private String nameLogo;

		@SerializedName("Name")
		private String name;

		@SerializedName("IsFollow")
		private int isFollow;

		/**
		 * Reads role, sharedConnection, email, userImage, userId, employeeId, nameLogo, name,
		 * isFollow. Ints and Strings alternate irregularly, so reordering writeToParcel without
		 * the same change here shifts every later field.
		 */
		protected ProfilePropItem(Parcel in) {
			role = in.readString();
			sharedConnection = in.readInt();
			email = in.readString();
			userImage = in.readString();
			userId = in.readInt();
			employeeId = in.readString();
			nameLogo = in.readString();
			name = in.readString();
			isFollow = in.readInt();
		}

		/**
		 * Parcel.createTypedArrayList and readTypedList need this Creator to rebuild a list of
		 * these objects from a parcel.
		 */
		public static final Creator<ProfilePropItem> CREATOR = new Creator<ProfilePropItem>() {
			@Override
			public ProfilePropItem createFromParcel(Parcel in) {
				return new ProfilePropItem(in);
			}

			@Override
			public ProfilePropItem[] newArray(int size) {
				return new ProfilePropItem[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes six Strings and three ints in exactly the constructor's read order. A null String
		 * is written with a marker and comes back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(role);
			dest.writeInt(sharedConnection);
			dest.writeString(email);
			dest.writeString(userImage);
			dest.writeInt(userId);
			dest.writeString(employeeId);
			dest.writeString(nameLogo);
			dest.writeString(name);
			dest.writeInt(isFollow);
		}

		public void setRole(String role){
			this.role = role;
		}

		public String getRole(){
			return role;
		}

		public void setSharedConnection(int sharedConnection){
			this.sharedConnection = sharedConnection;
		}

		public int getSharedConnection(){
			return sharedConnection;
		}

		public void setEmail(String email){
			this.email = email;
		}

		public String getEmail(){
			return email;
		}

		public void setUserImage(String userImage){
			this.userImage = userImage;
		}

		public String getUserImage(){
			return userImage;
		}

		public void setUserId(int userId){
			this.userId = userId;
		}

		public int getUserId(){
			return userId;
		}

		public void setEmployeeId(String employeeId){
			this.employeeId = employeeId;
		}

		public String getEmployeeId(){
			return employeeId;
		}

		public void setNameLogo(String nameLogo){
			this.nameLogo = nameLogo;
		}

		public String getNameLogo(){
			return nameLogo;
		}

		public void setName(String name){
			this.name = name;
		}

		public String getName(){
			return name;
		}

		public void setIsFollow(int isFollow){
			this.isFollow = isFollow;
		}

		public int getIsFollow(){
			return isFollow;
		}

		@Override
	 	public String toString(){
			return 
				"ProfilePropItem{" + 
				"role = '" + role + '\'' + 
				",sharedConnection = '" + sharedConnection + '\'' + 
				",email = '" + email + '\'' + 
				",userImage = '" + userImage + '\'' + 
				",userId = '" + userId + '\'' + 
				",employeeId = '" + employeeId + '\'' + 
				",nameLogo = '" + nameLogo + '\'' + 
				",name = '" + name + '\'' + 
				",isFollow = '" + isFollow + '\'' + 
				"}";
			}
	}

	/**
	 * Because it is a non-static inner class, each instance holds a hidden reference to an
	 * enclosing AdvanceSearchUserProfileResponse, and code outside can only construct one through
	 * an instance of it. It has no Parcel methods, so it does not travel in a parcel the way
	 * ProfilePropItem does.
	 */
	public class UserSearchLeftItem {

		@SerializedName("TypeName")
		private String typeName;

		@SerializedName("Summary")
		private String summary;

		@SerializedName("Id")
		private int id;

		@SerializedName("Name")
		private String name;

		public void setTypeName(String typeName){
			this.typeName = typeName;
		}

		public String getTypeName(){
			return typeName;
		}

		public void setSummary(String summary){
			this.summary = summary;
		}

		public String getSummary(){
			return summary;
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

		/**
		 * Prints the four mapped fields. id shows 0 when the JSON had no Id key.
		 */
		@Override
		public String toString(){
			return 
				"UserSearchLeftItem{" +
				"typeName = '" + typeName + '\'' + 
				",summary = '" + summary + '\'' + 
				",id = '" + id + '\'' + 
				",name = '" + name + '\'' + 
				"}";
			}
		}

	/**
	 * Parcel calls this Creator's createFromParcel with the parcel positioned at this object's
	 * data, and newArray supplies typed arrays for array reads.
	 */
	public static final Parcelable.Creator<AdvanceSearchUserProfileResponse> CREATOR = new Parcelable.Creator<AdvanceSearchUserProfileResponse>() {
		@Override
		public AdvanceSearchUserProfileResponse createFromParcel(Parcel in) {
			return new AdvanceSearchUserProfileResponse(in);
		}

		@Override
		public AdvanceSearchUserProfileResponse[] newArray(int size) {
			return new AdvanceSearchUserProfileResponse[size];
		}
	};
}
