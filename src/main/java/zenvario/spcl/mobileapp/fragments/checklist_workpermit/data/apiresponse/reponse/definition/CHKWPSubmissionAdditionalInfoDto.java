/*
 * Holds one additional-information entry of a submission as a plain mutable bean. It carries ids
 * that tie the entry to a configuration, a submission and a field type, the field's name and type
 * text, an active flag, and who created or last changed it and when. Data keeps a list of these
 * objects. Nothing here validates or links the values: each getter returns what the matching
 * setter last stored.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

import java.time.OffsetDateTime;

class CHKWPSubmissionAdditionalInfoDto {
    /**
     * The six long ids start at 0 and isActive starts false until their setters run, so a zero
     * here can't be told apart from a value that was never set.
     */
    private long additionalInfoConfigurationId;
    private long additionalInformationId;
    private long createdBy;
    private long fieldTypeId;
    private boolean isActive;
    private long modifiedBy;
    private long submissionId;
    /**
     * Both timestamps and the two strings start as null and are returned unchanged, so readers
     * must allow for null.
     */
    private OffsetDateTime createdDate;
    private OffsetDateTime modifiedDate;

    /**
     * fieldType is free text kept beside the numeric fieldTypeId, and nothing in this class checks
     * that the two agree.
     */
    private String fieldName;
    private String fieldType;

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getAdditionalInformationId() {
        return additionalInformationId;
    }

    public void setAdditionalInformationId(long additionalInformationId) {
        this.additionalInformationId = additionalInformationId;
    }

    public long getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(long fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public long getAdditionalInfoConfigurationId() {
        return additionalInfoConfigurationId;
    }

    public void setAdditionalInfoConfigurationId(long additionalInfoConfigurationId) {
        this.additionalInfoConfigurationId = additionalInfoConfigurationId;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
