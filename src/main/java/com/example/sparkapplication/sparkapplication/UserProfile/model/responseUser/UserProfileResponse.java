/*
 * Top-level shape of the user-profile JSON, holding the detail and professional-info objects plus
 * five lists of item types. Gson recurses into each annotated field's type, so the whole tree is
 * filled in one pass from one response. Accessors only store and return references. A section
 * absent from the JSON stays null rather than becoming an empty object or list.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileResponse{

	@SerializedName("EducationList")
	private List<EducationListItem> educationList;

	@SerializedName("userDetailViewModel")
	private UserDetailViewModel userDetailViewModel;

	@SerializedName("CertificationList")
	private List<CertificationListItem> certificationList;

	@SerializedName("ProfessionalMembershipList")
	private List<ProfessionalMembershipListItem> professionalMembershipList;

	@SerializedName("userProfessionalInfoViewModel")
	private UserProfessionalInfoViewModel userProfessionalInfoViewModel;

	/**
	 * The JSON key userSP_ExperienceList has an underscore that the Java field lacks. The
	 * annotation bridges the two, and toString prints the key spelling.
	 */
	@SerializedName("userSP_ExperienceList")
	private List<UserSPExperienceListItem> userSPExperienceList;

	@SerializedName("ExtExperienceList")
	private List<ExtExperienceListItem> extExperienceList;

	public void setEducationList(List<EducationListItem> educationList){
		this.educationList = educationList;
	}

	public List<EducationListItem> getEducationList(){
		return educationList;
	}

	public void setUserDetailViewModel(UserDetailViewModel userDetailViewModel){
		this.userDetailViewModel = userDetailViewModel;
	}

	public UserDetailViewModel getUserDetailViewModel(){
		return userDetailViewModel;
	}

	public void setCertificationList(List<CertificationListItem> certificationList){
		this.certificationList = certificationList;
	}

	public List<CertificationListItem> getCertificationList(){
		return certificationList;
	}

	public void setProfessionalMembershipList(List<ProfessionalMembershipListItem> professionalMembershipList){
		this.professionalMembershipList = professionalMembershipList;
	}

	public List<ProfessionalMembershipListItem> getProfessionalMembershipList(){
		return professionalMembershipList;
	}

	public void setUserProfessionalInfoViewModel(UserProfessionalInfoViewModel userProfessionalInfoViewModel){
		this.userProfessionalInfoViewModel = userProfessionalInfoViewModel;
	}

	public UserProfessionalInfoViewModel getUserProfessionalInfoViewModel(){
		return userProfessionalInfoViewModel;
	}

	public void setUserSPExperienceList(List<UserSPExperienceListItem> userSPExperienceList){
		this.userSPExperienceList = userSPExperienceList;
	}

	public List<UserSPExperienceListItem> getUserSPExperienceList(){
		return userSPExperienceList;
	}

	public void setExtExperienceList(List<ExtExperienceListItem> extExperienceList){
		this.extExperienceList = extExperienceList;
	}

	public List<ExtExperienceListItem> getExtExperienceList(){
		return extExperienceList;
	}

	/**
	 * Each nested object and list prints through its own toString, so one call dumps the whole
	 * profile, including every item of every list. The string grows with the size of the profile.
	 */
	@Override
 	public String toString(){
		return 
			"UserProfileResponse{" + 
			"educationList = '" + educationList + '\'' + 
			",userDetailViewModel = '" + userDetailViewModel + '\'' + 
			",certificationList = '" + certificationList + '\'' + 
			",professionalMembershipList = '" + professionalMembershipList + '\'' + 
			",userProfessionalInfoViewModel = '" + userProfessionalInfoViewModel + '\'' + 
			",userSP_ExperienceList = '" + userSPExperienceList + '\'' + 
			",extExperienceList = '" + extExperienceList + '\'' + 
			"}";
		}
}
