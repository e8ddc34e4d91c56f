/*
 * Models one certification record as Gson reads it from a user-profile response. Each field is
 * filled from the JSON key in its @SerializedName, and the getters and setters only store and
 * return values. Names, ids and audit fields sit side by side with nothing in this class linking
 * them, so an id and its matching name must be set separately. toString prints every field except
 * DocumnetId.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class CertificationListItem {

    /**
     * The field name keeps the capitalised spelling of its key. The setter below assigns it
     * without "this." because its parameter is named differently.
     */
    @SerializedName("DocumnetId")
    private String DocumnetId;

    /**
     * lastModifiedBy and createdBy are Strings here, while EducationListItem types createdBy as
     * Integer, so these values cannot move between the two classes without conversion.
     */
    @SerializedName("LastModifiedBy")
    private String lastModifiedBy;

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * yearId, certificationNameId, certificationTypeId, certificatefile and certificateInstituteId
     * are primitive ints. A missing or JSON null key leaves them at 0, so 0 cannot be told apart
     * from an absent value, unlike the Integer userId and id.
     */
    @SerializedName("YearId")
    private int yearId;

    @SerializedName("CertificationNameId")
    private int certificationNameId;

    @SerializedName("CertificateInstituteName")
    private String certificateInstituteName;

    /**
     * Date values stay as the raw JSON strings; nothing here parses or checks their format.
     */
    @SerializedName("LastModifiedOn")
    private String lastModifiedOn;

    /**
     * This field is a String, unlike the Object-typed collection fields below, so a JSON array or
     * object under "CertificateNameCollections" makes Gson fail to read the record.
     */
    @SerializedName("CertificateNameCollections")
    private String certificateNameCollections;

    @SerializedName("CertificationName")
    private String certificationName;

    @SerializedName("Year")
    private String year;

    @SerializedName("UserId")
    private Integer userId;

    @SerializedName("InstitutesCollections")
    private String institutesCollections;

    /**
     * Bound to the key "AttachmentFileName" even though the Java name differs. Renaming the field
     * is harmless, but changing this string changes which JSON key fills it.
     */
    @SerializedName("AttachmentFileName")
    private String certificateDoc;

    @SerializedName("CertificationTypeId")
    private int certificationTypeId;

    /**
     * Read as an int, so a non-numeric JSON value under "Certificatefile" makes Gson fail the
     * parse.
     */
    @SerializedName("Certificatefile")
    private int certificatefile;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("CertificateInstituteId")
    private int certificateInstituteId;

    @SerializedName("CreatedOn")
    private String createdOn;

    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a map for an object, a list
     * for an array, a String, a Boolean, or a Double for any number. For example, 5 comes back as
     * 5.0.
     */
    @SerializedName("CertificateTypesCollections")
    private Object certificateTypesCollections;

    @SerializedName("CertificationTypeName")
    private String certificationTypeName;

    /**
     * Handled the same way as certificateTypesCollections, so callers must check the runtime type
     * before casting.
     */
    @SerializedName("YearsCollections")
    private Object yearsCollections;

    public String getDocumnetId() {
        return DocumnetId;
    }

    public void setDocumnetId(String documnetId) {
        DocumnetId = documnetId;
    }

    public void setLastModifiedBy(String lastModifiedBy){
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedBy(){
        return lastModifiedBy;
    }

    public void setCreatedBy(String createdBy){
        this.createdBy = createdBy;
    }

    public String getCreatedBy(){
        return createdBy;
    }

    public void setYearId(int yearId){
        this.yearId = yearId;
    }

    public int getYearId(){
        return yearId;
    }

    public void setCertificationNameId(int certificationNameId){
        this.certificationNameId = certificationNameId;
    }

    public int getCertificationNameId(){
        return certificationNameId;
    }

    public void setCertificateInstituteName(String certificateInstituteName){
        this.certificateInstituteName = certificateInstituteName;
    }

    public String getCertificateInstituteName(){
        return certificateInstituteName;
    }

    public void setLastModifiedOn(String lastModifiedOn){
        this.lastModifiedOn = lastModifiedOn;
    }

    public String getLastModifiedOn(){
        return lastModifiedOn;
    }

    public void setCertificateNameCollections(String certificateNameCollections){
        this.certificateNameCollections = certificateNameCollections;
    }

    public String getCertificateNameCollections(){
        return certificateNameCollections;
    }

    public void setCertificationName(String certificationName){
        this.certificationName = certificationName;
    }

    public String getCertificationName(){
        return certificationName;
    }

    public void setYear(String year){
        this.year = year;
    }

    public String getYear(){
        return year;
    }

    public void setUserId(Integer userId){
        this.userId = userId;
    }

    public Integer getUserId(){
        return userId;
    }

    public void setInstitutesCollections(String institutesCollections){
        this.institutesCollections = institutesCollections;
    }

    public String getInstitutesCollections(){
        return institutesCollections;
    }

    public void setCertificateDoc(String certificateDoc){
        this.certificateDoc = certificateDoc;
    }

    public String getCertificateDoc(){
        return certificateDoc;
    }

    public void setCertificationTypeId(int certificationTypeId){
        this.certificationTypeId = certificationTypeId;
    }

    public int getCertificationTypeId(){
        return certificationTypeId;
    }

    public void setCertificatefile(int certificatefile){
        this.certificatefile = certificatefile;
    }

    public int getCertificatefile(){
        return certificatefile;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public Integer getId(){
        return id;
    }

    public void setCertificateInstituteId(int certificateInstituteId){
        this.certificateInstituteId = certificateInstituteId;
    }

    public int getCertificateInstituteId(){
        return certificateInstituteId;
    }

    public void setCreatedOn(String createdOn){
        this.createdOn = createdOn;
    }

    public String getCreatedOn(){
        return createdOn;
    }

    public void setCertificateTypesCollections(Object certificateTypesCollections){
        this.certificateTypesCollections = certificateTypesCollections;
    }

    public Object getCertificateTypesCollections(){
        return certificateTypesCollections;
    }

    public void setCertificationTypeName(String certificationTypeName){
        this.certificationTypeName = certificationTypeName;
    }

    public String getCertificationTypeName(){
        return certificationTypeName;
    }

    public void setYearsCollections(Object yearsCollections){
        this.yearsCollections = yearsCollections;
    }

    public Object getYearsCollections(){
        return yearsCollections;
    }

    /**
     * Quotes every value, including numbers and nulls, so a yearId of 0 prints as yearId = '0' and
     * a missing userId prints as userId = 'null'. DocumnetId is not printed.
     */
    @Override
    public String toString(){
        return
                "CertificationListItem{" +
                        "lastModifiedBy = '" + lastModifiedBy + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",yearId = '" + yearId + '\'' +
                        ",certificationNameId = '" + certificationNameId + '\'' +
                        ",certificateInstituteName = '" + certificateInstituteName + '\'' +
                        ",lastModifiedOn = '" + lastModifiedOn + '\'' +
                        ",certificateNameCollections = '" + certificateNameCollections + '\'' +
                        ",certificationName = '" + certificationName + '\'' +
                        ",year = '" + year + '\'' +
                        ",userId = '" + userId + '\'' +
                        ",institutesCollections = '" + institutesCollections + '\'' +
                        ",certificateDoc = '" + certificateDoc + '\'' +
                        ",certificationTypeId = '" + certificationTypeId + '\'' +
                        ",certificatefile = '" + certificatefile + '\'' +
                        ",id = '" + id + '\'' +
                        ",certificateInstituteId = '" + certificateInstituteId + '\'' +
                        ",createdOn = '" + createdOn + '\'' +
                        ",certificateTypesCollections = '" + certificateTypesCollections + '\'' +
                        ",certificationTypeName = '" + certificationTypeName + '\'' +
                        ",yearsCollections = '" + yearsCollections + '\'' +
                        "}";
    }
}
