/*
 * Mutable record of one configurable field entry. It holds numeric IDs for the entry, its field
 * type, configuration and submission, creator and modifier IDs with OffsetDateTime timestamps, an
 * active flag, and the field name and type as text. It extends android.database.Observable, which
 * keeps a list of registered observers, but no method here notifies them; the setters only store
 * values.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.observation;

import android.database.Observable;

import java.time.OffsetDateTime;

public class test extends Observable {

    /**
     * The long IDs start at 0 until set, so 0 stands both for unset and for a real 0.
     */
    private long  createdBy;
    private long additionalInformationId;
    private long fieldTypeId;
    private boolean isActive;

    private long submissionId;

    /**
     * OffsetDateTime is immutable, so a stored timestamp can change only through its setter. Both
     * dates start null.
     */
    private OffsetDateTime createdDate;
    private long   additionalInfoConfigurationId;
    private long modifiedBy;
    private OffsetDateTime modifiedDate;

    /**
     * fieldName and fieldType are free text with no check against fieldTypeId; keeping them
     * consistent is up to the caller.
     */
    private String fieldName;
    private String   fieldType;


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

    /**
     * Returns isActive, which stays false until setIsActive(true) runs.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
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
