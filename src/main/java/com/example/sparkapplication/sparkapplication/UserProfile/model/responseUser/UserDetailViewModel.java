/*
 * Holds the user's detail block of the profile response: name, contact, identity and employee ids,
 * follower counts, points, role summary and dates. Gson fills each field from the key named in its
 * @SerializedName. Setters store and getters return values unchanged. Two accessor pairs reach
 * isActive, and toString builds a readable one-line dump of most fields.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class UserDetailViewModel{

	@SerializedName("DateOfBirth")
	private String dateOfBirth;

	@SerializedName("Following")
	private Integer following;

	@SerializedName("IdentityId")
	private String identityId;

	@SerializedName("Cadre")
	private String cadre;

	@SerializedName("Selfie")
	private String selfie;

	@SerializedName("Name")
	private String name;

	@SerializedName("UserId")
	private Integer userId;

	@SerializedName("Followers")
	private Integer followers;

	@SerializedName("Email")
	private String email;

	@SerializedName("ContactNo")
	private String contactNo;

	/**
	 * DateOfBirth and Dob are separate keys mapped to separate fields. Setting one never updates
	 * the other, so a caller reading only one may see null when the server filled the other.
	 */
	@SerializedName("Dob")
	private String dob;

	@SerializedName("MyPoints")
	private Integer myPoints;

	@SerializedName("EmployeeId")
	private String employeeId;

	/**
	 * The field name starts with a capital letter, but Gson goes by the annotation, so the JSON
	 * key BadgePath still lands here. Its accessors are getBadgepath and setBadgepath.
	 */
	@SerializedName("BadgePath")
	private String Badgepath;

	/**
	 * Boolean rather than boolean lets an absent or null IsActive stay null instead of false.
	 * Unboxing that null, for example in an if condition, throws NullPointerException.
	 */
	@SerializedName("IsActive")
	private Boolean isActive;

	@SerializedName("RoleSummary")
	private String roleSummary;

	@SerializedName("JoiningDate")
	private String joiningDate;

	/**
	 * Unlike the other numeric fields this is a primitive int, so a missing or null IsFollow
	 * leaves it at 0 rather than null.
	 */
	@SerializedName("IsFollow")
	private int isFollow;

	/**
	 * getActive/setActive and setIsActive/isIsActive read and write the same isActive field, so
	 * the two pairs always agree and either may be used.
	 */
	public Boolean getActive() {
		return isActive;
	}

	public void setActive(Boolean active) {
		isActive = active;
	}

	public String getBadgepath() {
		return Badgepath;
	}

	public void setBadgepath(String badgepath) {
		Badgepath = badgepath;
	}

	public void setDateOfBirth(String dateOfBirth){
		this.dateOfBirth = dateOfBirth;
	}

	public String getDateOfBirth(){
		return dateOfBirth;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setCadre(String cadre){
		this.cadre = cadre;
	}

	public String getCadre(){
		return cadre;
	}

	public void setIsActive(Boolean isActive){
		this.isActive = isActive;
	}

	public Boolean isIsActive(){
		return isActive;
	}

	public void setFollowing(Integer following){
		this.following = following;
	}

	public Integer getFollowing(){
		return following;
	}

	public void setSelfie(String selfie){
		this.selfie = selfie;
	}

	public String getSelfie(){
		return selfie;
	}

	public void setFollowers(Integer followers){
		this.followers = followers;
	}

	public Integer getFollowers(){
		return followers;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setContactNo(String contactNo){
		this.contactNo = contactNo;
	}

	public String getContactNo(){
		return contactNo;
	}

	public void setMyPoints(Integer myPoints){
		this.myPoints = myPoints;
	}

	public Integer getMyPoints(){
		return myPoints;
	}

	public void setUserId(Integer userId){
		this.userId = userId;
	}

	public Integer getUserId(){
		return userId;
	}

	public void setDob(String dob){
		this.dob = dob;
	}

	public String getDob(){
		return dob;
	}

	public void setIdentityId(String identityId){
		this.identityId = identityId;
	}

	public String getIdentityId(){
		return identityId;
	}

	public void setEmployeeId(String employeeId){
		this.employeeId = employeeId;
	}

	public String getEmployeeId(){
		return employeeId;
	}

	public void setRoleSummary(String roleSummary){
		this.roleSummary = roleSummary;
	}

	public String getRoleSummary(){
		return roleSummary;
	}

	public String getJoiningDate() {
		return joiningDate;
	}

	public void setJoiningDate(String joiningDate) {
		this.joiningDate = joiningDate;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	/**
	 * The string covers fifteen of the eighteen fields. Badge path, joining date and the follow
	 * flag are left out, so they never show in this output.
	 */
	@Override
 	public String toString(){
		return 
			"UserDetailViewModel{" + 
			"dateOfBirth = '" + dateOfBirth + '\'' + 
			",email = '" + email + '\'' + 
			",cadre = '" + cadre + '\'' + 
			",isActive = '" + isActive + '\'' + 
			",following = '" + following + '\'' + 
			",selfie = '" + selfie + '\'' + 
			",followers = '" + followers + '\'' + 
			",name = '" + name + '\'' + 
			",contactNo = '" + contactNo + '\'' + 
			",myPoints = '" + myPoints + '\'' + 
			",userId = '" + userId + '\'' + 
			",dob = '" + dob + '\'' + 
			",identityId = '" + identityId + '\'' + 
			",employeeId = '" + employeeId + '\'' + 
			",roleSummary = '" + roleSummary + '\'' + 
			"}";
		}
}
