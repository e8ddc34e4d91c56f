/*
 * Holds one additional-information entry of a submission: IDs, the entered text, audit fields and
 * field-type, field-name and vendor labels, with plain getters and setters and a one-line
 * toString. It extends java.util.Observable, yet no setter calls setChanged or notifyObservers.
 * Observers added to an instance are therefore not told about changes made through these setters.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

import java.util.Observable;

/**
 * equals and hashCode are not overridden, so instances compare by identity. Two objects with equal
 * IDs are still unequal, and each counts as a separate key in hash-based collections.
 */
public class CHKWPSubmissionAdditionalInfoDto extends Observable {
    /**
     * The int IDs default to 0 and the String fields to null until a setter runs.
     */
    private int AdditionalInformationId;
    private int SubmissionId;
    private int AdditionalInfoConfigurationId;
    private String Information;
    /**
     * The accessors for this flag are isActive and setActive, and the flag starts as false.
     */
    private boolean IsActive;
    private int CreatedBy;
    private String CreatedDate;
    private int ModifiedBy;
    private String ModifiedDate;
    private int FieldTypeId;
    private String FieldType;
    private String FieldName;
    private String VendorName;

    @Override
    public String toString() {
        // Lists every field in declaration order. CreatedDate, ModifiedDate, FieldType, FieldName
        // and VendorName are wrapped in single quotes, but Information is not. So an Information
        // value of "a b" prints as Information=a b, while a null VendorName prints as
        // VendorName='null'.
        return "CHKWPSubmissionAdditionalInfoDto{" +
                "AdditionalInformationId=" + AdditionalInformationId +
                ", SubmissionId=" + SubmissionId +
                ", AdditionalInfoConfigurationId=" + AdditionalInfoConfigurationId +
                ", Information=" + Information +
                ", IsActive=" + IsActive +
                ", CreatedBy=" + CreatedBy +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", ModifiedBy=" + ModifiedBy +
                ", ModifiedDate='" + ModifiedDate + '\'' +
                ", FieldTypeId=" + FieldTypeId +
                ", FieldType='" + FieldType + '\'' +
                ", FieldName='" + FieldName + '\'' +
                ", VendorName='" + VendorName + '\'' +
                '}';
    }

    public int getAdditionalInformationId() {
        return AdditionalInformationId;
    }

    public void setAdditionalInformationId(int additionalInformationId) {
        AdditionalInformationId = additionalInformationId;
    }

    public int getSubmissionId() {
        return SubmissionId;
    }

    public void setSubmissionId(int submissionId) {
        SubmissionId = submissionId;
    }

    public int getAdditionalInfoConfigurationId() {
        return AdditionalInfoConfigurationId;
    }

    public void setAdditionalInfoConfigurationId(int additionalInfoConfigurationId) {
        AdditionalInfoConfigurationId = additionalInfoConfigurationId;
    }

    /**
     * Returns the stored text as given, or null if setInformation was never called.
     */
    public String getInformation() {
        return Information;
    }

    public void setInformation(String information) {
        Information = information;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public int getFieldTypeId() {
        return FieldTypeId;
    }

    public void setFieldTypeId(int fieldTypeId) {
        FieldTypeId = fieldTypeId;
    }

    public String getFieldType() {
        return FieldType;
    }

    public void setFieldType(String fieldType) {
        FieldType = fieldType;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    /**
     * Returns the vendor name as stored; this class neither trims nor checks it.
     */
    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }
}
