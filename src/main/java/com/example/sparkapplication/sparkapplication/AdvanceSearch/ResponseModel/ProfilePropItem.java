/*
 * Holds one user profile as Gson maps it from JSON: role, email, image, employee id, name logo and
 * name as strings, plus the int fields userId, sharedConnection and isFollow. It has the same nine
 * keys as the ProfilePropItem nested in AdvanceSearchUserProfileResponse but no Parcelable
 * support. It is the element type of UserProfiles.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ProfilePropItem{

	@SerializedName("Role")
	private String role;

	/**
	 * Because this is an int, a missing or null SharedConnection key leaves 0, which cannot be
	 * told apart from an explicit zero.
	 */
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

	/**
	 * The same holds for IsFollow and UserId: Gson leaves 0 when the key is missing. A JSON
	 * boolean in either key fails to parse as an int.
	 */
	@SerializedName("IsFollow")
	private int isFollow;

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

	/**
	 * Every value, numeric or not, is printed inside single quotes.
	 */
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
