/*
 * Data holder for one additional-information entry of a submission, with each field stored and
 * returned by a plain accessor pair. It extends the raw android.database.Observable, whose
 * registerObserver, unregisterObserver and unregisterAll manage a list of observers;
 * registerObserver rejects a null or already-registered observer with IllegalArgumentException.
 * That class has no notify method, and nothing here walks the observer list, so the setters alert
 * no one.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import android.database.Observable;

import java.time.OffsetDateTime;

public class CHKWPSubmissionAdditionalInfoListObservationModel extends Observable {
    private String fieldName;
    private long createdBy;
    private long additionalInformationId;
    /**
     * Numeric type ID kept separately from the fieldType string; setting one never updates the
     * other.
     */
    private long fieldTypeId;
    /**
     * Defaults to false until setIsActive is called.
     */
    private boolean isActive;
    private long submissionId;
    /**
     * The creation and modification times are OffsetDateTime values, unlike the string dates in
     * the checkpoint model, and stay null until set.
     */
    private OffsetDateTime createdDate;
    private long additionalInfoConfigurationId;
    /**
     * The entry's value as free text; any string, including null, is stored unchanged.
     */
    private String information;
    private long modifiedBy;
    private OffsetDateTime modifiedDate;
    private String fieldType;

    public String getFieldType() {
        return fieldType;
    }

    /**
     * Plain store; the value is not checked against fieldTypeId.
     */
    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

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

    /**
     * Any long is accepted, with 0 left as the default when this is never called.
     */
    public void setAdditionalInfoConfigurationId(long additionalInfoConfigurationId) {
        this.additionalInfoConfigurationId = additionalInfoConfigurationId;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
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
}
