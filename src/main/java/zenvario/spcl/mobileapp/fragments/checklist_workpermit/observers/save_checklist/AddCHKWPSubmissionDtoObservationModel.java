/*
 * Mutable data holder for one checklist or work-permit submission, where every field has a plain
 * getter and setter that read or write it directly with no checks. It extends
 * java.util.Observable, but no method here calls setChanged or notifyObservers, so setting a field
 * notifies no observer. Because setChanged is protected and never called here, a notifyObservers
 * call from code that is not a subclass reaches no observer. Unset fields keep Java defaults: 0
 * for the long IDs, false for the flags, and null for strings, dates and lists.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Observable;

public class AddCHKWPSubmissionDtoObservationModel extends Observable {
    /**
     * Type identifier stored as a long; it reads 0 until setChkwpTypeId is called.
     */
    private long chkwpTypeId;
    /**
     * Defaults to false; like every boolean here it is read through a getIs-prefixed accessor, for
     * example getIsSubmited.
     */
    private boolean isSubmited;
    private String annexureNumber;
    private String frequency;
    private String mobileDeviceNumber;
    /**
     * The manager's name is kept apart from projectManagerId below; setting one never fills in the
     * other.
     */
    private String projectManager;
    /**
     * Each site engineer has a separate ID field and name field, and the pair is not linked, so a
     * caller that changes one must set the other itself.
     */
    private long primarySiteEngineerId;
    private String secondarySiteEngineerName;
    private long projectId;
    private long vendorId;
    private long locationId;
    private long subLocationId;
    private long regionId;
    private long levelId;
    /**
     * The required-from and required-to dates and date-times are plain strings; nothing parses
     * them or checks that a date and its date-time agree, so any text set is returned unchanged.
     */
    private String requiredFromDate;
    private String requiredFromDateTime;
    private String requiredToDate;
    private String requiredToDateTime;
    /**
     * User IDs held as longs, 0 until set.
     */
    private long modifiedBy;
    /**
     * Three independent mobile flags (sync, updated, added); nothing in this class keeps them
     * consistent with one another.
     */
    private boolean isSyncSuccessfullyFromMobile;
    private long projectManagerId;
    private String processNumber;
    private boolean isUpdatedFromMobile;
    /**
     * Submission ID, 0 until set; nothing here ties it to mobileGUID.
     */
    private long submissionId;
    private long functionId;
    /**
     * Free-form string; this class neither generates nor validates it.
     */
    private String mobileGUID;
    private boolean isAddedFromMobile;
    private String primarySiteEngineer;
    private long createdBy;
    /**
     * statusId, status, statusTime and statusDate are separate fields, so updating one leaves the
     * others as they were.
     */
    private long statusId;
    private String statusTime;
    private long verticalId;
    private boolean isActive;
    private long templateCategoryId;
    private long templateId;
    private long secondarySiteEngineerId;
    private String status;
    /**
     * These three times use java.time.OffsetDateTime rather than strings, so they carry a UTC
     * offset; each stays null until set.
     */
    private OffsetDateTime modifiedDate;
    private OffsetDateTime submissionDate;
    private OffsetDateTime createdDate;
    private long workPermitNameId;
    private String statusDate;
    /**
     * These four longs have names that start with get, so their accessors become
     * getGetCHKTypeName, getGetCHKTypeId, getGetWPTypeName and getGetWPTypeId.
     */
    private long getCHKTypeName;
    private long getCHKTypeId;
    private long getWPTypeName;
    private long getWPTypeId;
    private long checklistNameId;
    /**
     * The capture date and date-time are also free strings, stored exactly as given.
     */
    private String captureDate;
    private String captureDateTime;
    /**
     * The vendor and material lists are typed List<Object>, so elements have no compile-time type
     * and callers must cast them; both are null until set.
     */
    private List<Object> vendorList;
    private List<Object> materialList;
    private boolean isWithdrawable;
    private long materialId;
    /**
     * Independent of submissionDate; setting either leaves the other untouched.
     */
    private OffsetDateTime submissionDateTime;

    public long getChkwpTypeId() {
        return chkwpTypeId;
    }

    /**
     * Plain store with no range check, so zero and negative values are accepted as they are.
     */
    public void setChkwpTypeId(long chkwpTypeId) {
        this.chkwpTypeId = chkwpTypeId;
    }

    /**
     * Returns false for a new instance, because the boolean field default applies.
     */
    public boolean getIsSubmited() {
        return isSubmited;
    }

    public void setIsSubmited(boolean isSubmited) {
        this.isSubmited = isSubmited;
    }

    public String getAnnexureNumber() {
        return annexureNumber;
    }

    public void setAnnexureNumber(String annexureNumber) {
        this.annexureNumber = annexureNumber;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
    }

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    public long getPrimarySiteEngineerId() {
        return primarySiteEngineerId;
    }

    public void setPrimarySiteEngineerId(long primarySiteEngineerId) {
        this.primarySiteEngineerId = primarySiteEngineerId;
    }

    public String getSecondarySiteEngineerName() {
        return secondarySiteEngineerName;
    }

    public void setSecondarySiteEngineerName(String secondarySiteEngineerName) {
        this.secondarySiteEngineerName = secondarySiteEngineerName;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getSubLocationId() {
        return subLocationId;
    }

    public void setSubLocationId(long subLocationId) {
        this.subLocationId = subLocationId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public String getRequiredFromDate() {
        return requiredFromDate;
    }

    public void setRequiredFromDate(String requiredFromDate) {
        this.requiredFromDate = requiredFromDate;
    }

    public String getRequiredFromDateTime() {
        return requiredFromDateTime;
    }

    public void setRequiredFromDateTime(String requiredFromDateTime) {
        this.requiredFromDateTime = requiredFromDateTime;
    }

    public String getRequiredToDate() {
        return requiredToDate;
    }

    public void setRequiredToDate(String requiredToDate) {
        this.requiredToDate = requiredToDate;
    }

    public String getRequiredToDateTime() {
        return requiredToDateTime;
    }

    public void setRequiredToDateTime(String requiredToDateTime) {
        this.requiredToDateTime = requiredToDateTime;
    }

    public long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public boolean getIsSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setIsSyncSuccessfullyFromMobile(boolean isSyncSuccessfullyFromMobile) {
        this.isSyncSuccessfullyFromMobile = isSyncSuccessfullyFromMobile;
    }

    public long getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(long projectManagerId) {
        this.projectManagerId = projectManagerId;
    }

    public String getProcessNumber() {
        return processNumber;
    }

    public void setProcessNumber(String processNumber) {
        this.processNumber = processNumber;
    }

    public boolean getIsUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setIsUpdatedFromMobile(boolean isUpdatedFromMobile) {
        this.isUpdatedFromMobile = isUpdatedFromMobile;
    }

    public long getSubmissionId() {
        return submissionId;
    }

    /**
     * Any long is accepted; the value is not compared with other IDs.
     */
    public void setSubmissionId(long submissionId) {
        this.submissionId = submissionId;
    }

    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long functionId) {
        this.functionId = functionId;
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    /**
     * Null is accepted and simply stored.
     */
    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
    }

    public boolean getIsAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setIsAddedFromMobile(boolean isAddedFromMobile) {
        this.isAddedFromMobile = isAddedFromMobile;
    }

    public String getPrimarySiteEngineer() {
        return primarySiteEngineer;
    }

    public void setPrimarySiteEngineer(String primarySiteEngineer) {
        this.primarySiteEngineer = primarySiteEngineer;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getStatusId() {
        return statusId;
    }

    /**
     * Changing the status ID leaves the status text, time and date fields unchanged.
     */
    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public long getVerticalId() {
        return verticalId;
    }

    public void setVerticalId(long verticalId) {
        this.verticalId = verticalId;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public long getTemplateCategoryId() {
        return templateCategoryId;
    }

    public void setTemplateCategoryId(long templateCategoryId) {
        this.templateCategoryId = templateCategoryId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public long getSecondarySiteEngineerId() {
        return secondarySiteEngineerId;
    }

    public void setSecondarySiteEngineerId(long secondarySiteEngineerId) {
        this.secondarySiteEngineerId = secondarySiteEngineerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Accepts null, which clears the stored time.
     */
    public void setModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public OffsetDateTime getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(OffsetDateTime submissionDate) {
        this.submissionDate = submissionDate;
    }

    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
    }

    public long getWorkPermitNameId() {
        return workPermitNameId;
    }

    public void setWorkPermitNameId(long workPermitNameId) {
        this.workPermitNameId = workPermitNameId;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public long getGetCHKTypeName() {
        return getCHKTypeName;
    }

    /**
     * Stores a long despite the Name in its name; no lookup happens here.
     */
    public void setGetCHKTypeName(long getCHKTypeName) {
        this.getCHKTypeName = getCHKTypeName;
    }

    public long getGetCHKTypeId() {
        return getCHKTypeId;
    }

    public void setGetCHKTypeId(long getCHKTypeId) {
        this.getCHKTypeId = getCHKTypeId;
    }

    public long getGetWPTypeName() {
        return getWPTypeName;
    }

    public void setGetWPTypeName(long getWPTypeName) {
        this.getWPTypeName = getWPTypeName;
    }

    public long getGetWPTypeId() {
        return getWPTypeId;
    }

    public void setGetWPTypeId(long getWPTypeId) {
        this.getWPTypeId = getWPTypeId;
    }

    public long getChecklistNameId() {
        return checklistNameId;
    }

    public void setChecklistNameId(long checklistNameId) {
        this.checklistNameId = checklistNameId;
    }

    /**
     * Returns the stored string exactly as set, or null if it was never set.
     */
    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
    }

    public String getCaptureDateTime() {
        return captureDateTime;
    }

    public void setCaptureDateTime(String captureDateTime) {
        this.captureDateTime = captureDateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<Object> getVendorList() {
        return vendorList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this object's contents
     * too.
     */
    public void setVendorList(List<Object> vendorList) {
        this.vendorList = vendorList;
    }

    public List<Object> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<Object> materialList) {
        this.materialList = materialList;
    }

    public boolean getIsWithdrawable() {
        return isWithdrawable;
    }

    public void setIsWithdrawable(boolean isWithdrawable) {
        this.isWithdrawable = isWithdrawable;
    }

    public long getMaterialId() {
        return materialId;
    }

    /**
     * Stored independently of materialList; the two are never reconciled here.
     */
    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public OffsetDateTime getSubmissionDateTime() {
        return submissionDateTime;
    }

    /**
     * Accepts null, and performs no check against submissionDate.
     */
    public void setSubmissionDateTime(OffsetDateTime submissionDateTime) {
        this.submissionDateTime = submissionDateTime;
    }
}
