/*
 * Gson target for the payload of a token response. It carries the signed-in user's identity, role,
 * level, department, access flags, token details and several lists. Each field is filled from the
 * JSON key named in its annotation, and every accessor just reads or writes that field.
 * DmsTokenResponse holds one instance under its Data key.
 */
package com.example.sparkapplication.sparkapplication.DMS.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * List<Object> lets each element take whatever JSON shape arrives; Gson turns objects into
	 * maps and numbers into Double, and keeps strings as String.
	 */
	@SerializedName("YourSpace")
	private List<Object> yourSpace;

	@SerializedName("NotificationList")
	private List<Object> notificationList;

	/**
	 * Kept as the raw JSON string; nothing here parses it into a date or time.
	 */
	@SerializedName("ExpiresOn")
	private String expiresOn;

	/**
	 * Primitive boolean, so an absent or null key leaves it false.
	 */
	@SerializedName("LoggedInUserHavingQualityAssignment")
	private boolean loggedInUserHavingQualityAssignment;

	@SerializedName("SafetySpace")
	private List<Object> safetySpace;

	/**
	 * Typed as Object, so a string, number, object or null from the server is accepted as is;
	 * callers must check the runtime type before use.
	 */
	@SerializedName("DeptName")
	private Object deptName;

	/**
	 * Primitive int: a missing TokenId reads as 0, the same as a real 0.
	 */
	@SerializedName("TokenId")
	private int tokenId;

	@SerializedName("EmployeId")
	private Object employeId;

	@SerializedName("UserName")
	private Object userName;

	@SerializedName("FirstName")
	private Object firstName;

	@SerializedName("Title")
	private Object title;

	/**
	 * The field name starts with "is", so its getter becomes isIsQualityViewAccess. Gson maps
	 * through the field itself, so accessor names do not affect parsing.
	 */
	@SerializedName("IsQualityViewAccess")
	private boolean isQualityViewAccess;

	/**
	 * Like TokenId and UserId, an int that reads as 0 when the key is absent.
	 */
	@SerializedName("RoleId")
	private int roleId;

	@SerializedName("DeptId")
	private Object deptId;

	@SerializedName("RoleName")
	private Object roleName;

	@SerializedName("IssuedOn")
	private String issuedOn;

	/**
	 * Another primitive int that defaults to 0 when the key is absent.
	 */
	@SerializedName("UserId")
	private int userId;

	@SerializedName("IsHSEViewAccess")
	private boolean isHSEViewAccess;

	@SerializedName("LevelName")
	private Object levelName;

	/**
	 * The token string from the response. It is a plain String and, like every field, appears in
	 * toString output.
	 */
	@SerializedName("AuthToken")
	private String authToken;

	@SerializedName("LoggedInUserHavingHSEAssignment")
	private boolean loggedInUserHavingHSEAssignment;

	@SerializedName("LastName")
	private Object lastName;

	@SerializedName("QualitySpace")
	private List<Object> qualitySpace;

	/**
	 * LevelId, DeptId and EmployeId are Object rather than numeric, so an id sent as a JSON number
	 * arrives as a Double.
	 */
	@SerializedName("LevelId")
	private Object levelId;

	@SerializedName("OurSpace")
	private List<Object> ourSpace;

	/**
	 * List setters store the reference as given and the getters return that same list, so edits
	 * made through either side are shared.
	 */
	public void setYourSpace(List<Object> yourSpace){
		this.yourSpace = yourSpace;
	}

	public List<Object> getYourSpace(){
		return yourSpace;
	}

	public void setNotificationList(List<Object> notificationList){
		this.notificationList = notificationList;
	}

	public List<Object> getNotificationList(){
		return notificationList;
	}

	public void setExpiresOn(String expiresOn){
		this.expiresOn = expiresOn;
	}

	public String getExpiresOn(){
		return expiresOn;
	}

	public void setLoggedInUserHavingQualityAssignment(boolean loggedInUserHavingQualityAssignment){
		this.loggedInUserHavingQualityAssignment = loggedInUserHavingQualityAssignment;
	}

	public boolean isLoggedInUserHavingQualityAssignment(){
		return loggedInUserHavingQualityAssignment;
	}

	public void setSafetySpace(List<Object> safetySpace){
		this.safetySpace = safetySpace;
	}

	public List<Object> getSafetySpace(){
		return safetySpace;
	}

	public void setDeptName(Object deptName){
		this.deptName = deptName;
	}

	public Object getDeptName(){
		return deptName;
	}

	public void setTokenId(int tokenId){
		this.tokenId = tokenId;
	}

	public int getTokenId(){
		return tokenId;
	}

	public void setEmployeId(Object employeId){
		this.employeId = employeId;
	}

	public Object getEmployeId(){
		return employeId;
	}

	public void setUserName(Object userName){
		this.userName = userName;
	}

	public Object getUserName(){
		return userName;
	}

	public void setFirstName(Object firstName){
		this.firstName = firstName;
	}

	public Object getFirstName(){
		return firstName;
	}

	public void setTitle(Object title){
		this.title = title;
	}

	public Object getTitle(){
		return title;
	}

	public void setIsQualityViewAccess(boolean isQualityViewAccess){
		this.isQualityViewAccess = isQualityViewAccess;
	}

	public boolean isIsQualityViewAccess(){
		return isQualityViewAccess;
	}

	public void setRoleId(int roleId){
		this.roleId = roleId;
	}

	public int getRoleId(){
		return roleId;
	}

	public void setDeptId(Object deptId){
		this.deptId = deptId;
	}

	public Object getDeptId(){
		return deptId;
	}

	public void setRoleName(Object roleName){
		this.roleName = roleName;
	}

	public Object getRoleName(){
		return roleName;
	}

	public void setIssuedOn(String issuedOn){
		this.issuedOn = issuedOn;
	}

	public String getIssuedOn(){
		return issuedOn;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setIsHSEViewAccess(boolean isHSEViewAccess){
		this.isHSEViewAccess = isHSEViewAccess;
	}

	public boolean isIsHSEViewAccess(){
		return isHSEViewAccess;
	}

	public void setLevelName(Object levelName){
		this.levelName = levelName;
	}

	public Object getLevelName(){
		return levelName;
	}

	public void setAuthToken(String authToken){
		this.authToken = authToken;
	}

	/**
	 * Returns the token as parsed or last set, or null if the key was missing or null in the JSON.
	 */
	public String getAuthToken(){
		return authToken;
	}

	public void setLoggedInUserHavingHSEAssignment(boolean loggedInUserHavingHSEAssignment){
		this.loggedInUserHavingHSEAssignment = loggedInUserHavingHSEAssignment;
	}

	public boolean isLoggedInUserHavingHSEAssignment(){
		return loggedInUserHavingHSEAssignment;
	}

	public void setLastName(Object lastName){
		this.lastName = lastName;
	}

	public Object getLastName(){
		return lastName;
	}

	public void setQualitySpace(List<Object> qualitySpace){
		this.qualitySpace = qualitySpace;
	}

	public List<Object> getQualitySpace(){
		return qualitySpace;
	}

	public void setLevelId(Object levelId){
		this.levelId = levelId;
	}

	public Object getLevelId(){
		return levelId;
	}

	public void setOurSpace(List<Object> ourSpace){
		this.ourSpace = ourSpace;
	}

	public List<Object> getOurSpace(){
		return ourSpace;
	}

	/**
	 * Builds one line listing all 25 fields in declaration order, with each value in single
	 * quotes; nested lists and maps print through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"yourSpace = '" + yourSpace + '\'' + 
			",notificationList = '" + notificationList + '\'' + 
			",expiresOn = '" + expiresOn + '\'' + 
			",loggedInUserHavingQualityAssignment = '" + loggedInUserHavingQualityAssignment + '\'' + 
			",safetySpace = '" + safetySpace + '\'' + 
			",deptName = '" + deptName + '\'' + 
			",tokenId = '" + tokenId + '\'' + 
			",employeId = '" + employeId + '\'' + 
			",userName = '" + userName + '\'' + 
			",firstName = '" + firstName + '\'' + 
			",title = '" + title + '\'' + 
			",isQualityViewAccess = '" + isQualityViewAccess + '\'' + 
			",roleId = '" + roleId + '\'' + 
			",deptId = '" + deptId + '\'' + 
			",roleName = '" + roleName + '\'' + 
			",issuedOn = '" + issuedOn + '\'' + 
			",userId = '" + userId + '\'' + 
			",isHSEViewAccess = '" + isHSEViewAccess + '\'' + 
			",levelName = '" + levelName + '\'' + 
			",authToken = '" + authToken + '\'' + 
			",loggedInUserHavingHSEAssignment = '" + loggedInUserHavingHSEAssignment + '\'' + 
			",lastName = '" + lastName + '\'' + 
			",qualitySpace = '" + qualitySpace + '\'' + 
			",levelId = '" + levelId + '\'' + 
			",ourSpace = '" + ourSpace + '\'' + 
			"}";
		}
}
