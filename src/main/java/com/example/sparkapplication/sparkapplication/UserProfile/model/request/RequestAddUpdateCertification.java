/*
 * Carries one certification entry, including its own Id, as a Gson-mapped request body, with each
 * field written under the capitalized JSON key in its annotation. Nothing here validates values or
 * requires any order of setter calls, and unset boxed fields stay null.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddUpdateCertification{

	/**
	 * The name text and CertificationNameId below are held independently; the class does not
	 * require one or the other, so either, both or neither may be set.
	 */
	@SerializedName("CertificationName")
	private String certificationName;
	@SerializedName("YearId")
	private Integer yearId;
	@SerializedName("CertificationNameId")
	private Integer certificationNameId;
	@SerializedName("CertificateInstituteName")
	private String certificateInstituteName;
	/**
	 * Travels inside the JSON body with the other fields, and toString prints its value too.
	 */
	@SerializedName("AuthToken")
	private String authToken;
	/**
	 * The only id typed as String here, so Gson writes it quoted, e.g. "4" instead of 4.
	 */
	@SerializedName("CertificationTypeId")
	private String certificationTypeId;
	/**
	 * Null unless set; under Gson defaults it is then left out of the JSON rather than sent as 0.
	 */
	@SerializedName("Id")
	private Integer id;
	@SerializedName("CertificateInstituteId")
	private Integer certificateInstituteId;

	public void setCertificationName(String certificationName){
		this.certificationName = certificationName;
	}

	public String getCertificationName(){
		return certificationName;
	}

	public void setYearId(Integer yearId){
		this.yearId = yearId;
	}

	public Integer getYearId(){
		return yearId;
	}

	public void setCertificationNameId(Integer certificationNameId){
		this.certificationNameId = certificationNameId;
	}

	public Integer getCertificationNameId(){
		return certificationNameId;
	}

	public void setCertificateInstituteName(String certificateInstituteName){
		this.certificateInstituteName = certificateInstituteName;
	}

	public String getCertificateInstituteName(){
		return certificateInstituteName;
	}

	public void setAuthToken(String authToken){
		this.authToken = authToken;
	}

	public String getAuthToken(){
		return authToken;
	}

	public void setCertificationTypeId(String certificationTypeId){
		this.certificationTypeId = certificationTypeId;
	}

	public String getCertificationTypeId(){
		return certificationTypeId;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setCertificateInstituteId(Integer certificateInstituteId){
		this.certificateInstituteId = certificateInstituteId;
	}

	public Integer getCertificateInstituteId(){
		return certificateInstituteId;
	}

	@Override
 	public String toString(){
		return 
			"RequestAddUpdateCertification{" + 
			"certificationName = '" + certificationName + '\'' + 
			",yearId = '" + yearId + '\'' + 
			",certificationNameId = '" + certificationNameId + '\'' + 
			",certificateInstituteName = '" + certificateInstituteName + '\'' + 
			",authToken = '" + authToken + '\'' + 
			",certificationTypeId = '" + certificationTypeId + '\'' + 
			",id = '" + id + '\'' + 
			",certificateInstituteId = '" + certificateInstituteId + '\'' + 
			"}";
		}
}
