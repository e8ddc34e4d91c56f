/*
 * Holds the state of one checklist or work-permit submission form as a java.util.Observable, and
 * turns that state into the JSON body used to save it. Most setters store their value and then
 * call notifChangeInDataModel, which notifies every registered observer; setWeightage, setSubtype,
 * setUserId and the two attachment setters do not notify. Many accessor pairs with AdditionalInfo,
 * Checkpoints or MemberDto suffixes share one field (createdBy, modifiedBy, isActive, createdDate,
 * modifiedDate or submissionId), so the last write through any of them wins. generateJSONRequest
 * reads the top-level fields, four child lists and the remark object to build one JSONObject, and
 * returns null on JSONException. checkForMaterialMandatory separately scans the additional-info
 * list for Material entries that have an empty field name.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.ImageAttachmentModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observers register through Observable.addObserver. The fields are declared throughout the class
 * body and start at Java defaults of 0, false or null. generateJSONRequest maps these defaults to
 * 0, to JSON null or to fixed text, and which one it uses depends on the key.
 */
public class SaveChecklistObservationModel extends Observable {
     /**
      * Kept for callers only. setWeightage fires no notification, and the request sends JSON null
      * under Weightage on every call without reading this field.
      */
     private String Weightage;
     /**
      * Like Weightage, this value is not written to the request: the SubType key is always JSON
      * null, and setSubtype fires no notification.
      */
     private String subtype;

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        Weightage = weightage;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * setChanged must come first, because Observable.notifyObservers calls observers only while
     * the changed flag is set and then clears it. Each observer's update runs on the calling
     * thread with a null argument, so observers must read back what they need. Setters call this
     * unconditionally, so assigning an unchanged value still notifies every observer.
     */
    public void notifChangeInDataModel()
    {
        setChanged();
        notifyObservers();
    }
     /**
      * Together with the other location-hierarchy ids, this is sent as a plain number, and the
      * default 0 goes out as 0.
      */
     private long subLocationId;
     private long checklistNameId;
     private String secondarySiteEngineerName;

     /**
      * Device identification strings. When either one is null, the request sends an empty string
      * under MobileGUID or MobileDeviceNumber, so both keys are always present.
      */
     private String mobileGUID;
     private String mobileDeviceNumber;
     /**
      * These mobile-status flags, together with isWithdrawable, isSubmited and
      * isSyncSuccessfullyFromMobile, can be read through their getters. generateJSONRequest sends
      * false for every one of the matching keys and does not read these fields.
      */
     private boolean isAddedFromMobile;
     private boolean isUpdatedFromMobile;

     private boolean isWithdrawable;
     private boolean isSubmited;
     private boolean isSyncSuccessfullyFromMobile;

     /**
      * materialList and vendorList hold raw elements that are handed to JSONArray's collection
      * constructor when the request is built. A null list becomes an empty JSON array.
      */
     private List<Object> materialList;
     private long materialId;
     private long vendorId;
     private List<Object> vendorList;
     private String locationDetails;
     private String primarySiteEngineer;
     /**
      * The two type ids handle zero differently in the request. chkwpTypeId goes out as
      * CHKWPTypeId and becomes JSON null when it is 0. getCHKTypeId goes out as GetCHKTypeId and
      * stays 0 when it is 0.
      */
     private long chkwpTypeId;
     private long getCHKTypeId;
     private String processNumber;
     /**
      * createdBy, modifiedBy, isActive and createdDate each back the header accessors and also the
      * same-named AdditionalInfo, Checkpoints and MemberDto accessors. Writing through any of them
      * changes the one stored value that the request header's CreatedBy, ModifiedBy and
      * CreatedDate read.
      */
     private long createdBy;
     private long modifiedBy;
     private boolean isActive;
     private OffsetDateTime createdDate;
     /**
      * Unlike the long ids around it, this is an int. It is sent under TemplateId, and the default
      * 0 goes out as 0.
      */
     private int templateId;


    public long getSubLocationId() {
        return subLocationId;
    }

    public void setSubLocationId(long subLocationId) {
        this.subLocationId = subLocationId;
        notifChangeInDataModel();
    }

    public long getChecklistNameId() {
        return checklistNameId;
    }

    public void setChecklistNameId(long checklistNameId) {
        this.checklistNameId = checklistNameId;
        notifChangeInDataModel();
    }

    public String getPrimarySiteEngineer() {
        return primarySiteEngineer;
    }

    public void setPrimarySiteEngineer(String primarySiteEngineer) {
        this.primarySiteEngineer = primarySiteEngineer;
        notifChangeInDataModel();
    }

    public long getChkwpTypeId() {
        return chkwpTypeId;
    }

    public void setChkwpTypeId(long chkwpTypeId) {
        this.chkwpTypeId = chkwpTypeId;
        notifChangeInDataModel();
    }

    public long getGetCHKTypeId() {
        return getCHKTypeId;
    }

    public void setGetCHKTypeId(long getCHKTypeId) {
        this.getCHKTypeId = getCHKTypeId;
        notifChangeInDataModel();
    }

    /**
     * The OffsetDateTime object itself goes into the request when it is set. When it is null, a
     * fixed timestamp string is written instead, so the SubmissionDate key is always present.
     */
    public OffsetDateTime getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(OffsetDateTime submissionDate) {
        this.submissionDate = submissionDate;
        notifChangeInDataModel();
    }

    public long getCHKWPSubmissionModifiedby() {
        return modifiedBy;
    }

    /**
     * Writes the shared modifiedBy field, which the AdditionalInfo, Checkpoints and MemberDto
     * modified-by setters also write. The header's ModifiedBy key reads it.
     */
    public void setCHKWPSubmissionModifiedby(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }

    public boolean getIsSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setIsSyncSuccessfullyFromMobile(boolean isSyncSuccessfullyFromMobile) {
        this.isSyncSuccessfullyFromMobile = isSyncSuccessfullyFromMobile;
        notifChangeInDataModel();
    }

    public long getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(long projectManagerId) {
        this.projectManagerId = projectManagerId;
        notifChangeInDataModel();
    }

    /**
     * Returns the stored list itself. Edits made through the returned list show up in the next
     * request, but they notify no observer.
     */
    public List<Object> getVendorList() {
        return vendorList;
    }

    /**
     * Stores the caller's list reference as it is. Any later change to that list skips
     * notifChangeInDataModel, but generateJSONRequest still sees it.
     */
    public void setVendorList(List<Object> vendorList) {
        this.vendorList = vendorList;
        notifChangeInDataModel();
    }

    public String getProcessNumber() {
        return processNumber;
    }

    /**
     * A null process number is sent as a single space rather than as JSON null.
     */
    public void setProcessNumber(String processNumber) {
        this.processNumber = processNumber;
        notifChangeInDataModel();
    }

    public boolean getIsUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setIsUpdatedFromMobile(boolean isUpdatedFromMobile) {
        this.isUpdatedFromMobile = isUpdatedFromMobile;
        notifChangeInDataModel();
    }

    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long functionId) {
        this.functionId = functionId;
        notifChangeInDataModel();
    }
    private long functionId;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifChangeInDataModel();
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
        notifChangeInDataModel();
    }

    public long getCHKWPSubmissionCreatedBy() {
        return createdBy;
    }

    /**
     * Writes the shared createdBy field. The setters with AdditionalInfo, Checkpoints and
     * MemberDto suffixes write the same field, so whichever runs last sets the header's CreatedBy.
     */
    public void setCHKWPSubmissionCreatedBy(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    /**
     * Only getAnnexureNumber reads this value. The request's AnnexureNumber key always holds the
     * fixed text Not Applicable.
     */
    public String getAnnexureNumber() {
        return annexureNumber;
    }

    public void setAnnexureNumber(String annexureNumber) {
        this.annexureNumber = annexureNumber;
        notifChangeInDataModel();
    }

    /**
     * Like getVendorList, this returns the live list reference, so edits through it are not
     * announced to observers.
     */
    public List<Object> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<Object> materialList) {
        this.materialList = materialList;
        notifChangeInDataModel();
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifChangeInDataModel();
    }

    /**
     * Held as a ready-formatted string and copied into RequiredFromDateTime as it is. Nothing in
     * this class parses it or checks it against RequiredToDateTime.
     */
    public String getRequiredFromDateTime() {
        return requiredFromDateTime;
    }

    public void setRequiredFromDateTime(String requiredFromDateTime) {
        this.requiredFromDateTime = requiredFromDateTime;
        notifChangeInDataModel();
    }

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
        notifChangeInDataModel();
    }

    /**
     * Handled the same way as submissionDate: the object goes into SubmissionDateTime when set,
     * and a fixed timestamp string is written when it is null.
     */
    public OffsetDateTime getSubmissionDateTime() {
        return submissionDateTime;
    }

    public void setSubmissionDateTime(OffsetDateTime submissionDateTime) {
        this.submissionDateTime = submissionDateTime;
        notifChangeInDataModel();
    }
    private OffsetDateTime submissionDateTime;

    public boolean getIsAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setIsAddedFromMobile(boolean isAddedFromMobile) {
        this.isAddedFromMobile = isAddedFromMobile;
        notifChangeInDataModel();
    }

    /**
     * Returns chkTypeId, which the request sends under CHKTypeId. A value of 0 becomes JSON null
     * there.
     */
    public long chkTypeId() {
        return chkTypeId;
    }

    public void setchkTypeId(long chkTypeId) {
        this.chkTypeId = chkTypeId;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared createdDate field. setCHKWPSubmissionCreatedDate and the three suffixed
     * created-date setters all write this same field.
     */
    public OffsetDateTime getCreatedDate() {
        return createdDate;
    }

    public void setCHKWPSubmissionCreatedDate(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }
    /**
     * Sent under StatusId as a plain number. It is separate from the status text, which is sent
     * under Status.
     */
    private long statusId;
    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
        notifChangeInDataModel();
    }

    public String getSecondarySiteEngineerName() {
        return secondarySiteEngineerName;
    }

    public void setSecondarySiteEngineerName(String secondarySiteEngineerName) {
        this.secondarySiteEngineerName = secondarySiteEngineerName;
        notifChangeInDataModel();
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifChangeInDataModel();
    }
    private OffsetDateTime submissionDate;
    public long getVerticalId() {
        return verticalId;
    }

    public void setVerticalId(long verticalId) {
        this.verticalId = verticalId;
        notifChangeInDataModel();
    }
    /**
     * Reads the shared isActive flag. The request header always sends true under IsActive, and
     * each child entry sends false, so none of them reads this flag.
     */
    public boolean getCHKWPSubmissionIsActive() {
        return isActive;
    }

    public void setCHKWPSubmissionIsActive(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }
    /**
     * Sent under VendorId exactly as stored, with no zero check.
     */
    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
        notifChangeInDataModel();
    }
    /**
     * A date-only string. When it is null, RequiredFromDate is sent as JSON null.
     */
    public String getRequiredFromDate() {
        return requiredFromDate;
    }

    public void setRequiredFromDate(String requiredFromDate) {
        this.requiredFromDate = requiredFromDate;
        notifChangeInDataModel();
    }

    /**
     * Returns the shared modifiedDate field. The header's ModifiedDate key is a fixed timestamp
     * string and does not read it.
     */
    public OffsetDateTime getModifiedDate() {
        return modifiedDate;
    }

    public void setCHKWPSubmissionModifiedDate(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime modifiedDate;
    /**
     * Copied as it is into CaptureDateTime, or sent as JSON null when it is null.
     */
    public String getCaptureDateTime() {
        return captureDateTime;
    }

    public void setCaptureDateTime(String captureDateTime) {
        this.captureDateTime = captureDateTime;
        notifChangeInDataModel();
    }
    private String captureDateTime;
    public boolean getIsWithdrawable() {
        return isWithdrawable;
    }

    public void setIsWithdrawable(boolean isWithdrawable) {
        this.isWithdrawable = isWithdrawable;
        notifChangeInDataModel();
    }
    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
        notifChangeInDataModel();
    }

    /**
     * Holds a long. It is sent under GetCHKTypeName, where 0 stays 0.
     */
    public long getGetCHKTypeName() {
        return getCHKTypeName;
    }

    public void setGetCHKTypeName(long getCHKTypeName) {
        this.getCHKTypeName = getCHKTypeName;
        notifChangeInDataModel();
    }
    private long projectId;

    private String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
        notifChangeInDataModel();
    }

    /**
     * Sent under PrimarySiteEngineerId. The engineer's name is sent separately under
     * PrimarySiteEngineer, where null becomes JSON null.
     */
    public long getPrimarySiteEngineerId() {
        return primarySiteEngineerId;
    }

    public void setPrimarySiteEngineerId(long primarySiteEngineerId) {
        this.primarySiteEngineerId = primarySiteEngineerId;
        notifChangeInDataModel();
    }

    /**
     * statusTime and statusDate are strings that are copied to StatusTime and StatusDate, and each
     * becomes JSON null when it is null.
     */
    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
        notifChangeInDataModel();
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
        notifChangeInDataModel();
    }
    private long locationId;

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
        notifChangeInDataModel();
    }

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
        notifChangeInDataModel();
    }
    private String captureDate;
    /**
     * Sent twice in the request. For example, 5 gives GetWPTypeId 5 and WPTypeId 5, while 0 gives
     * GetWPTypeId 0 and WPTypeId JSON null.
     */
    private long getWPTypeId;

    public long getGetWPTypeId() {
        return getWPTypeId;
    }

    public void setGetWPTypeId(long getWPTypeId) {
        this.getWPTypeId = getWPTypeId;
        notifChangeInDataModel();
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
        notifChangeInDataModel();
    }
    /**
     * The end of the required window, copied as a string. The request makes no check that it comes
     * after RequiredFromDateTime.
     */
    private String requiredToDateTime;

    public String getRequiredToDateTime() {
        return requiredToDateTime;
    }

    public void setRequiredToDateTime(String requiredToDateTime) {
        this.requiredToDateTime = requiredToDateTime;
        notifChangeInDataModel();
    }
    private long secondarySiteEngineerId;

    public long getSecondarySiteEngineerId() {
        return secondarySiteEngineerId;
    }

    public void setSecondarySiteEngineerId(long secondarySiteEngineerId) {
        this.secondarySiteEngineerId = secondarySiteEngineerId;
        notifChangeInDataModel();
    }

    /**
     * Sent under TemplateCategoryId. The TemplateCategory key next to it is always JSON null.
     */
    public long getTemplateCategoryId() {
        return templateCategoryId;
    }

    public void setTemplateCategoryId(long templateCategoryId) {
        this.templateCategoryId = templateCategoryId;
        notifChangeInDataModel();
    }
    private String requiredToDate;

    public String getRequiredToDate() {
        return requiredToDate;
    }

    public void setRequiredToDate(String requiredToDate) {
        this.requiredToDate = requiredToDate;
        notifChangeInDataModel();
    }

    public long getWorkPermitNameId() {
        return workPermitNameId;
    }

    public void setWorkPermitNameId(long workPermitNameId) {
        this.workPermitNameId = workPermitNameId;
        notifChangeInDataModel();
    }

    public boolean getIsSubmited() {
        return isSubmited;
    }

    public void setIsSubmited(boolean isSubmited) {
        this.isSubmited = isSubmited;
        notifChangeInDataModel();
    }

    /**
     * Reads the shared submissionId, which setCHKWPSubmissionId and the AdditionalInfo and
     * MemberDto submission-id setters all write. The header's SubmissionId and the SubmissionId of
     * every other-question entry read it.
     */
    public long getCHKWPSubmissionId() {
        return submissionId;
    }

    public void setCHKWPSubmissionId(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }

    /**
     * Holds a long that is sent under two keys: GetWPTypeName keeps 0 as 0, while WPType turns 0
     * into JSON null.
     */
    public long getGetWPTypeName() {
        return getWPTypeName;
    }

    public void setGetWPTypeName(long getWPTypeName) {
        this.getWPTypeName = getWPTypeName;
        notifChangeInDataModel();
    }

    /**
     * Sent under Frequency, or as JSON null when it is null.
     */
    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
        notifChangeInDataModel();
    }
    private long getCHKTypeName;

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
        notifChangeInDataModel();
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
        notifChangeInDataModel();
    }
    private String frequency;

    /**
     * generateJSONRequest does not read this field. The checkpoint response object nested in each
     * entry always sends DataTypeId 0.
     */
    public long getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(long dataTypeId) {
        this.dataTypeId = dataTypeId;
        notifChangeInDataModel();
    }
    private long regionId;

    /**
     * Shares the responseControlId field with getResponseControlId and setResponseControlId.
     * Checkpoint entries send each list element's own control id, not this value.
     */
    public long getCHKWPResponseControlId() {
        return responseControlId;
    }

    public void setCHKWPResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
        notifChangeInDataModel();
    }
    private long levelId;

    public long getCreatedByCHKWPSubmissionAdditionalInfo() {
        return createdBy;
    }

    /**
     * Writes the shared createdBy, so it changes the header's CreatedBy. Additional-info entries
     * in the request send CreatedBy 0.
     */
    public void setCreatedByCHKWPSubmissionAdditionalInfo(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    /**
     * The request takes AdditionalInformationId from each element of
     * chkwpSubmissionAdditionalInfoList, not from this field.
     */
    public long getAdditionalInformationId() {
        return additionalInformationId;
    }

    public void setAdditionalInformationId(long additionalInformationId) {
        this.additionalInformationId = additionalInformationId;
        notifChangeInDataModel();
    }
    private long dataTypeId;

    /**
     * Additional-info entries in the request send FieldTypeId 0, with FieldType and FieldName as
     * JSON null.
     */
    public long getFieldTypeId() {
        return fieldTypeId;
    }

    public void setFieldTypeId(long fieldTypeId) {
        this.fieldTypeId = fieldTypeId;
        notifChangeInDataModel();
    }
    private long responseControlId;

    public boolean getIsActiveCHKWPSubmissionAdditionalInfo() {
        return isActive;
    }

    /**
     * Writes the shared isActive flag. Additional-info entries send IsActive false whatever this
     * holds.
     */
    public void setIsActiveCHKWPSubmissionAdditionalInfo(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }
    private long createdByCHKWPSubmissionAdditionalInfo;

    public long getSubmissionIdCHKWPSubmissionAdditionalInfo() {
        return submissionId;
    }

    /**
     * Writes the shared submissionId, so it also changes the header's SubmissionId and the
     * SubmissionId of each other-question entry.
     */
    public void setSubmissionIdCHKWPSubmissionAdditionalInfo(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }
    private long submissionIdCHKWPSubmissionAdditionalInfo;
    private long additionalInformationId;

    public OffsetDateTime getCreatedDateCHKWPSubmissionAdditionalInfo() {
        return createdDate;
    }

    /**
     * Writes the shared createdDate, which is the header's CreatedDate. Additional-info entries in
     * the request use a fixed timestamp string.
     */
    public void setCreatedDateCHKWPSubmissionAdditionalInfo(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime createdDateCHKWPSubmissionAdditionalInfo;
    private long fieldTypeId;

    /**
     * The request reads the configuration id and the information text from each list element, not
     * from these two fields.
     */
    public long getAdditionalInfoConfigurationId() {
        return additionalInfoConfigurationId;
    }

    public void setAdditionalInfoConfigurationId(long additionalInfoConfigurationId) {
        this.additionalInfoConfigurationId = additionalInfoConfigurationId;
        notifChangeInDataModel();
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
        notifChangeInDataModel();
    }
    private boolean isActiveCHKWPSubmissionAdditionalInfo;

    public long getModifiedByCHKWPSubmissionAdditionalInfo() {
        return modifiedBy;
    }

    /**
     * Writes the shared modifiedBy that the header's ModifiedBy uses, and also the value returned
     * by the Checkpoints and MemberDto modified-by getters.
     */
    public void setModifiedByCHKWPSubmissionAdditionalInfo(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }
    private long modifiedByCHKWPSubmissionAdditionalInfo;

    public OffsetDateTime getModifiedDateCHKWPSubmissionAdditionalInfo() {
        return modifiedDate;
    }

    /**
     * Writes the shared modifiedDate. Each additional-info entry in the request sends a fixed
     * timestamp string under ModifiedDate.
     */
    public void setModifiedDateCHKWPSubmissionAdditionalInfo(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime modifiedDateCHKWPSubmissionAdditionalInfo;


    private long additionalInfoConfigurationId;
    private String information;
    /**
     * For each entry, generateJSONRequest builds a new chkwpCheckpointQuestionResponse object with
     * fixed nulls and zeros. It does not read this field.
     */
    private ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse; //model
    public ChkwpCheckpointQuestionResponseObservationModel getChkwpCheckpointQuestionResponse() {
        return chkwpCheckpointQuestionResponse;
    }

    public void setChkwpCheckpointQuestionResponse(ChkwpCheckpointQuestionResponseObservationModel chkwpCheckpointQuestionResponse) {
        this.chkwpCheckpointQuestionResponse = chkwpCheckpointQuestionResponse;
        notifChangeInDataModel();
    }
    private long createdByCHKWPSubmissionCheckpoints;
    public long getCreatedByCHKWPSubmissionCheckpoints() {
        return createdBy;
    }

    /**
     * Writes the shared createdBy. Checkpoint entries in the request always send CreatedBy 0.
     */
    public void setCreatedByCHKWPSubmissionCheckpoints(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }

    /**
     * Each checkpoint entry in the request takes its CheckPointQuestionId from its own list
     * element, not from this field.
     */
    public long getCheckPointQuestionId() {
        return checkPointQuestionId;
    }

    public void setCheckPointQuestionId(long checkPointQuestionId) {
        this.checkPointQuestionId = checkPointQuestionId;
        notifChangeInDataModel();
    }
    private long checkPointQuestionId;

    public boolean getIsActiveCHKWPSubmissionCheckpoints() {
        return isActive;
    }

    /**
     * Writes the shared isActive flag. Checkpoint entries send IsActive false.
     */
    public void setIsActiveCHKWPSubmissionCheckpoints(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }
    private boolean isActiveCHKWPSubmissionCheckpoints;

    /**
     * Checkpoint entries always send ResponseDetailId 0, so setting this changes nothing in the
     * request.
     */
    public long getResponseDetailId() {
        return responseDetailId;
    }

    public void setResponseDetailId(long responseDetailId) {
        this.responseDetailId = responseDetailId;
        notifChangeInDataModel();
    }
    private long responseDetailId;

    public long getModifiedByCHKWPSubmissionCheckpoints() {
        return modifiedBy;
    }

    /**
     * Writes the shared modifiedBy, which the header's ModifiedBy reads. Checkpoint entries send
     * ModifiedBy 0.
     */
    public void setModifiedByCHKWPSubmissionCheckpoints(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }
    private long modifiedByCHKWPSubmissionCheckpoints;

    public OffsetDateTime getModifiedDateCHKWPSubmissionCheckpoints() {
        return modifiedDate;
    }

    public void setModifiedDateCHKWPSubmissionCheckpoints(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime modifiedDateCHKWPSubmissionCheckpoints;

    /**
     * The request reads Response, QuestionRemark and ResponseTypeID from each checkpoint list
     * element, not from these fields on this object.
     */
    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
        notifChangeInDataModel();
    }
    private String response;

    /**
     * Checkpoint entries always send IsArchived false.
     */
    public boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
        notifChangeInDataModel();
    }

    public OffsetDateTime getCreatedDateCHKWPSubmissionCheckpoints() {
        return createdDate;
    }

    /**
     * Writes the shared createdDate that the header's CreatedDate uses.
     */
    public void setCreatedDateCHKWPSubmissionCheckpoints(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime createdDateCHKWPSubmissionCheckpoints;

    /**
     * The same field as getCHKWPResponseControlId, so a write through either pair is visible
     * through the other.
     */
    public long getResponseControlId() {
        return responseControlId;
    }

    public void setResponseControlId(long responseControlId) {
        this.responseControlId = responseControlId;
        notifChangeInDataModel();
    }
    private long responseControlIdCHKWPSubmissionCheckpoints;

    public long getResponseTypeID() {
        return responseTypeID;
    }

    public void setResponseTypeID(long responseTypeID) {
        this.responseTypeID = responseTypeID;
        notifChangeInDataModel();
    }
    private long responseTypeID;


    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
        notifChangeInDataModel();
    }
    private String questionRemark;

    /**
     * Backed by rowId. Every member entry in the request copies rowId into its RowId, so all
     * members carry the same value. getRowId reads a different field.
     */
    public long getRowIdCHKWPSubmissionMemberDto() {
        return rowId;
    }

    public void setRowIdCHKWPSubmissionMemberDto(long rowId) {
        this.rowId = rowId;
        notifChangeInDataModel();
    }
    private long rowId;

    /**
     * A long and not a boolean. It is copied into the IsDeleted key of every member entry.
     */
    public long getIsDeletedCHKWPSubmissionMemberDto() {
        return isDeleted;
    }

    public void setIsDeletedCHKWPSubmissionMemberDto(long isDeleted) {
        this.isDeleted = isDeleted;
        notifChangeInDataModel();
    }
    private long isDeleted;

    public long getCreatedByCHKWPSubmissionMemberDto() {
        return createdBy;
    }

    /**
     * Writes the shared createdBy, which the header's CreatedBy reads.
     */
    public void setCreatedByCHKWPSubmissionMemberDto(long createdBy) {
        this.createdBy = createdBy;
        notifChangeInDataModel();
    }
    private long createdByCHKWPSubmissionMemberDto;

    public long getSubmissionMemberId() {
        return submissionMemberId;
    }

    public void setSubmissionMemberId(long submissionMemberId) {
        this.submissionMemberId = submissionMemberId;
        notifChangeInDataModel();
    }
    private long submissionMemberId;

    public boolean getIsActiveCHKWPSubmissionMemberDto() {
        return isActive;
    }

    /**
     * Writes the shared isActive flag. Member entries send IsActive false.
     */
    public void setIsActiveCHKWPSubmissionMemberDto(boolean isActive) {
        this.isActive = isActive;
        notifChangeInDataModel();
    }
    private boolean isActiveCHKWPSubmissionMemberDto;

    public long getModifiedByCHKWPSubmissionMemberDto() {
        return modifiedBy;
    }

    /**
     * Writes the shared modifiedBy, which the header's ModifiedBy reads.
     */
    public void setModifiedByCHKWPSubmissionMemberDto(long modifiedBy) {
        this.modifiedBy = modifiedBy;
        notifChangeInDataModel();
    }
    private long modifiedByCHKWPSubmissionMemberDto;

    public OffsetDateTime getModifiedDateCHKWPSubmissionMemberDto() {
        return modifiedDate;
    }

    public void setModifiedDateCHKWPSubmissionMemberDto(OffsetDateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime modifiedDateCHKWPSubmissionMemberDto;

    /**
     * Member entries in the request take MemberUserId, MemberUserName, MemberType and MemberEmail
     * from each element of chkwpSubmissionMemberDtoList, not from these fields.
     */
    public long getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
        notifChangeInDataModel();
    }
    private long memberUserId;

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
        notifChangeInDataModel();
    }
    private String memberUserName;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
        notifChangeInDataModel();
    }
    private String memberType;

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
        notifChangeInDataModel();
    }
    private String memberEmail;

    public long getSubmissionIdCHKWPSubmissionMemberDto() {
        return submissionId;
    }

    /**
     * Writes the shared submissionId, the same field as setCHKWPSubmissionId.
     */
    public void setSubmissionIdCHKWPSubmissionMemberDto(long submissionId) {
        this.submissionId = submissionId;
        notifChangeInDataModel();
    }
    private long submissionId;
    private long submissionIdCHKWPSubmissionMemberDto;

    public OffsetDateTime getCreatedDateCHKWPSubmissionMemberDto() {
        return createdDate;
    }

    /**
     * Writes the shared createdDate. Member entries read a separate
     * createdDateCHKWPSubmissionMemberDto field for their CreatedDate.
     */
    public void setCreatedDateCHKWPSubmissionMemberDto(OffsetDateTime createdDate) {
        this.createdDate = createdDate;
        notifChangeInDataModel();
    }
    private OffsetDateTime createdDateCHKWPSubmissionMemberDto;

    /**
     * Member entries always send IschkExternal false and IschkSPCPL true, so neither flag field
     * reaches the request.
     */
    public boolean getIschkExternal() {
        return ischkExternal;
    }

    public void setIschkExternal(boolean ischkExternal) {
        this.ischkExternal = ischkExternal;
        notifChangeInDataModel();
    }
    private boolean ischkExternal;

    /**
     * Copied into the AddedByUserId key of every member entry, where 0 stays 0.
     */
    public long getAddedByUserId() {
        return addedByUserId;
    }

    public void setAddedByUserId(long addedByUserId) {
        this.addedByUserId = addedByUserId;
        notifChangeInDataModel();
    }
    private long addedByUserId;

    public boolean getIschkSPCPL() {
        return ischkSPCPL;
    }

    public void setIschkSPCPL(boolean ischkSPCPL) {
        this.ischkSPCPL = ischkSPCPL;
        notifChangeInDataModel();
    }
    private boolean ischkSPCPL;

    /**
     * Reads rowIdCHKWPSubmissionOtherQuestionDto, not the rowId used by the MemberDto accessors.
     * Other-question entries send RowId 0 either way.
     */
    public long getRowId() {
        return rowIdCHKWPSubmissionOtherQuestionDto;
    }

    public void setRowId(long rowIdCHKWPSubmissionOtherQuestionDto) {
        this.rowIdCHKWPSubmissionOtherQuestionDto = rowIdCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private long rowIdCHKWPSubmissionOtherQuestionDto;

    /**
     * Reads isDeletedCHKWPSubmissionOtherQuestionDto, which is separate from the isDeleted that
     * member entries copy. Other-question entries send IsDeleted 0.
     */
    public long getIsDeleted() {
        return isDeletedCHKWPSubmissionOtherQuestionDto;
    }

    public void setIsDeleted(long isDeletedCHKWPSubmissionOtherQuestionDto) {
        this.isDeletedCHKWPSubmissionOtherQuestionDto = isDeletedCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private long isDeletedCHKWPSubmissionOtherQuestionDto;

    /**
     * Copied into every other-question entry, so all entries share one OtherQuestionId.
     */
    public long getOtherQuestionId() {
        return otherQuestionId;
    }

    public void setOtherQuestionId(long otherQuestionId) {
        this.otherQuestionId = otherQuestionId;
        notifChangeInDataModel();
    }
    private long otherQuestionId;

    /**
     * Other-question entries take CreatedBy from each list element's getCreatedBy, not from this
     * field.
     */
    public long getCreatedByCHKWPSubmissionOtherQuestionDto() {
        return createdByCHKWPSubmissionOtherQuestionDto;
    }

    public void setCreatedByCHKWPSubmissionOtherQuestionDto(long createdByCHKWPSubmissionOtherQuestionDto) {
        this.createdByCHKWPSubmissionOtherQuestionDto = createdByCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private long createdByCHKWPSubmissionOtherQuestionDto;

    public boolean getIsActiveCHKWPSubmissionOtherQuestionDto() {
        return isActiveCHKWPSubmissionOtherQuestionDto;
    }

    public void setIsActiveCHKWPSubmissionOtherQuestionDto(boolean isActiveCHKWPSubmissionOtherQuestionDto) {
        this.isActiveCHKWPSubmissionOtherQuestionDto = isActiveCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private boolean isActiveCHKWPSubmissionOtherQuestionDto;

    public long getModifiedByCHKWPSubmissionOtherQuestionDto() {
        return modifiedByCHKWPSubmissionOtherQuestionDto;
    }

    public void setModifiedByCHKWPSubmissionOtherQuestionDto(long modifiedByCHKWPSubmissionOtherQuestionDto) {
        this.modifiedByCHKWPSubmissionOtherQuestionDto = modifiedByCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private long modifiedByCHKWPSubmissionOtherQuestionDto;

    public OffsetDateTime getModifiedDateCHKWPSubmissionOtherQuestionDto() {
        return modifiedDateCHKWPSubmissionOtherQuestionDto;
    }

    public void setModifiedDateCHKWPSubmissionOtherQuestionDto(OffsetDateTime modifiedDateCHKWPSubmissionOtherQuestionDto) {
        this.modifiedDateCHKWPSubmissionOtherQuestionDto = modifiedDateCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private OffsetDateTime modifiedDateCHKWPSubmissionOtherQuestionDto;

    /**
     * Backed by a field named remark. Other-question entries send each list element's own
     * getRemark value instead.
     */
    public String getRemarkCHKWPSubmissionOtherQuestionDto() {
        return remark;
    }

    public void setRemarkCHKWPSubmissionOtherQuestionDto(String remark) {
        this.remark = remark;
        notifChangeInDataModel();
    }
    private String remark;

    /**
     * Used for ReportedByUserId in each other-question entry when it is non-zero. When it is 0,
     * Constants.USER_ID is used.
     */
    public long getReportedByUserIdCHKWPSubmissionOtherQuestionDto() {
        return reportedByUserId;
    }

    public void setReportedByUserIdCHKWPSubmissionOtherQuestionDto(long reportedByUserId) {
        this.reportedByUserId = reportedByUserId;
        notifChangeInDataModel();
    }
    private long reportedByUserId;

    /**
     * Reads its own field. Other-question entries send the shared submissionId, not this value.
     */
    public long getSubmissionIdCHKWPSubmissionOtherQuestionDto() {
        return submissionIdCHKWPSubmissionOtherQuestionDto;
    }

    public void setSubmissionIdCHKWPSubmissionOtherQuestionDto(long submissionIdCHKWPSubmissionOtherQuestionDto) {
        this.submissionIdCHKWPSubmissionOtherQuestionDto = submissionIdCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private long submissionIdCHKWPSubmissionOtherQuestionDto;

    public OffsetDateTime getCreatedDateCHKWPSubmissionOtherQuestionDto() {
        return createdDateCHKWPSubmissionOtherQuestionDto;
    }

    public void setCreatedDateCHKWPSubmissionOtherQuestionDto(OffsetDateTime createdDateCHKWPSubmissionOtherQuestionDto) {
        this.createdDateCHKWPSubmissionOtherQuestionDto = createdDateCHKWPSubmissionOtherQuestionDto;
        notifChangeInDataModel();
    }
    private OffsetDateTime createdDateCHKWPSubmissionOtherQuestionDto;

    /**
     * Other-question entries send each list element's getQuestion, not this field.
     */
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifChangeInDataModel();
    }
    private String question;

    /**
     * setUserId fires no notification. The request's SessionData.UserId comes from
     * Constants.USER_ID, not from this field.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    private String userId;

    /**
     * The image and document attachment lists are held by reference, and their setters fire no
     * notification. generateJSONRequest does not include either list.
     */
    public ArrayList<ImageAttachmentModel> getCWImageAttachment() {
        return list_Image_Attach;
    }

    public void setCWImageAttachment(ArrayList<ImageAttachmentModel> list_Image_Attach) {
        this.list_Image_Attach = list_Image_Attach;
    }
    ArrayList<ImageAttachmentModel> list_Image_Attach;


    public ArrayList<DocumentAttachmentModel> getCWDocumentAttachment() {
        return this.list_Doc_Attach;
    }

    public void setCWDocumentAttachment(ArrayList<DocumentAttachmentModel> list_Doc_Attach) {
        this.list_Doc_Attach = list_Doc_Attach;
    }
    ArrayList<DocumentAttachmentModel> list_Doc_Attach;

    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoList;
    public List<CHKWPSubmissionOtherQuestionDtoListObservationModel> getChkwpSubmissionOtherQuestionDtoList() {
        return chkwpSubmissionOtherQuestionDtoList;
    }

    /**
     * The request's SessionData block is built from Constants.USER_ID alone and does not read the
     * object stored here.
     */
    public SessionDataObservationModel getSessionData(){return sessionDataObservationModel;}
    public void setSessionData(SessionDataObservationModel sessionDataObservationModel){ this.sessionDataObservationModel = sessionDataObservationModel;
        notifChangeInDataModel();}
    private SessionDataObservationModel sessionDataObservationModel;

    /**
     * A null list leaves the CHKWPSubmissionOtherQuestionDtoList key out of the request, while an
     * empty list sends an empty array.
     */
    public void setChkwpSubmissionOtherQuestionDtoList(List<CHKWPSubmissionOtherQuestionDtoListObservationModel> chkwpSubmissionOtherQuestionDtoList) {
        this.chkwpSubmissionOtherQuestionDtoList = chkwpSubmissionOtherQuestionDtoList;
        notifChangeInDataModel();
    }

    /**
     * Read by generateJSONRequest and by checkForMaterialMandatory. A null list passes the
     * material check and leaves the key out of the request.
     */
    private List<CHKWPSubmissionAdditionalInfoListObservationModel> chkwpSubmissionAdditionalInfoList; //model
    public List<CHKWPSubmissionAdditionalInfoListObservationModel> getChkwpSubmissionAdditionalInfoList() {
        return chkwpSubmissionAdditionalInfoList;
    }

    public void setChkwpSubmissionAdditionalInfoList(List<CHKWPSubmissionAdditionalInfoListObservationModel> chkwpSubmissionAdditionalInfoList) {
        this.chkwpSubmissionAdditionalInfoList = chkwpSubmissionAdditionalInfoList;
        notifChangeInDataModel();
    }

    /**
     * Must be set to a non-null object before generateJSONRequest runs, because that method calls
     * its getters without a null check.
     */
    private CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDto;//model
    public CHKWPSubmissionRemarkDtoObservationModel getChkwpSubmissionRemarkDto() {
        return chkwpSubmissionRemarkDto;
    }

    public void setChkwpSubmissionRemarkDto(CHKWPSubmissionRemarkDtoObservationModel chkwpSubmissionRemarkDto) {
        this.chkwpSubmissionRemarkDto = chkwpSubmissionRemarkDto;
        notifChangeInDataModel();
    }

    /**
     * When this is non-null, its key appears in the request even if the list is empty. A null list
     * omits the key.
     */
    private List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList;
    public List<CHKWPSubmissionCheckpointsListObservationModel> getChkwpSubmissionCheckpointsResponseDetailDtoList() {
        return chkwpSubmissionCheckpointsResponseDetailDtoList;
    }

    public void setChkwpSubmissionCheckpointsResponseDetailDtoList(List<CHKWPSubmissionCheckpointsListObservationModel> chkwpSubmissionCheckpointsResponseDetailDtoList) {
        this.chkwpSubmissionCheckpointsResponseDetailDtoList = chkwpSubmissionCheckpointsResponseDetailDtoList;
        notifChangeInDataModel();
    }

    /**
     * The request's AddCHKWPSubmissionDto block is built from this object's own top-level fields.
     * This nested model is not read there.
     */
    private AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDto; //model
    public AddCHKWPSubmissionDtoObservationModel getAddCHKWPSubmissionDto() {
        return addCHKWPSubmissionDto;
    }

    public void setAddCHKWPSubmissionDto(AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDto) {
        this.addCHKWPSubmissionDto = addCHKWPSubmissionDto;
        notifChangeInDataModel();
    }

    /**
     * When this is non-null, CHKWPSubmissionMemberDtoList is sent, as an empty array if the list
     * has no elements.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> chkwpSubmissionMemberDtoList;
    public List<CHKWPSubmissionMemberDtoListObservationModel> getChkwpSubmissionMemberDtoList() {
        return chkwpSubmissionMemberDtoList;
    }

    public void setChkwpSubmissionMemberDtoList(List<CHKWPSubmissionMemberDtoListObservationModel> chkwpSubmissionMemberDtoList) {
        this.chkwpSubmissionMemberDtoList = chkwpSubmissionMemberDtoList;
        notifChangeInDataModel();
    }

    SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Builds up to seven top-level keys: the header, four child arrays, the remark object and
     * SessionData. The three single objects are present whenever no exception is thrown. Each call
     * builds fresh JSON objects, changes no field and notifies no observer. On JSONException the
     * partly built request is dropped and null is returned, so callers must check for null.
     */
    public JSONObject generateJSONRequest(){

        JSONObject request = new JSONObject();
        try {
            JSONObject addCHKWPSubmissionDto = new JSONObject();
            // Each expression of the form x != 0 ? x : 0 in this block evaluates to x, so a field
            // left at 0 goes out as 0. Only keys that are explicitly given JSONObject.NULL become
            // JSON null.
            addCHKWPSubmissionDto.put("SubmissionId", submissionId != 0 ? submissionId : 0);
            addCHKWPSubmissionDto.put("ProjectId", projectId != 0 ? projectId : 0);
            addCHKWPSubmissionDto.put("LocationId", locationId != 0 ? locationId : 0);
            // When subLocationId is 0, 0 is sent.
            addCHKWPSubmissionDto.put("SubLocationId", subLocationId != 0 ? subLocationId : 0);
            addCHKWPSubmissionDto.put("FunctionId", functionId != 0 ? functionId : 0);
            addCHKWPSubmissionDto.put("LevelId", levelId != 0 ? levelId : 0);
            addCHKWPSubmissionDto.put("VerticalId", verticalId != 0 ? verticalId : 0);
            addCHKWPSubmissionDto.put("RegionId", regionId != 0 ? regionId : 0);
            addCHKWPSubmissionDto.put("GetWPTypeId", getWPTypeId != 0 ? getWPTypeId : 0);
            addCHKWPSubmissionDto.put("GetWPTypeName", getWPTypeName != 0 ? getWPTypeName : 0);
            addCHKWPSubmissionDto.put("GetCHKTypeId", getCHKTypeId != 0 ? getCHKTypeId : 0);
            addCHKWPSubmissionDto.put("GetCHKTypeName",getCHKTypeName  != 0 ? getCHKTypeName : 0);
            // LocationDetails is JSON null when locationDetails is unset. Its getter is private.
            addCHKWPSubmissionDto.put("LocationDetails",locationDetails != null ? locationDetails : JSONObject.NULL);
            addCHKWPSubmissionDto.put("TemplateId",templateId != 0 ? templateId : 0);
            // SubmissionNumber is always a single space.
            addCHKWPSubmissionDto.put("SubmissionNumber"," ");
            // When the field is null, JSON null is sent. The three DateTime keys use
            // a hyphen-separated date with a time. The date-only keys further down use a
            // slash-separated date with no time.
            addCHKWPSubmissionDto.put("CaptureDateTime",captureDateTime == null ? JSONObject.NULL : captureDateTime);
            addCHKWPSubmissionDto.put("RequiredFromDateTime",requiredFromDateTime == null ? JSONObject.NULL : requiredFromDateTime);
            addCHKWPSubmissionDto.put("RequiredToDateTime",requiredToDateTime == null ? JSONObject.NULL : requiredToDateTime);
            // A set OffsetDateTime is stored as an object and written through its toString form
            // when the request is serialized. A null value gets a fixed timestamp string, so the
            // key is always present.
            addCHKWPSubmissionDto.put("SubmissionDate",submissionDate != null ? submissionDate : "0001-01-01T00:00:00");
            addCHKWPSubmissionDto.put("SubmissionDateTime",submissionDateTime != null ? submissionDateTime : "0001-01-01T00:00:00");
            addCHKWPSubmissionDto.put("StatusId",statusId != 0 ? statusId : 0);
            // When projectManagerId is 0, 0 is sent, like most neighbouring ids.
            addCHKWPSubmissionDto.put("ProjectManagerId",projectManagerId != 0 ? projectManagerId : 0);
            addCHKWPSubmissionDto.put("PrimarySiteEngineerId",primarySiteEngineerId != 0 ? primarySiteEngineerId : 0);
            // The secondary site engineer id goes out under two spellings with different empty
            // handling. With secondarySiteEngineerId = 0, this key gets 0 while
            // SecorndarySiteEngineerId below gets JSON null.
            addCHKWPSubmissionDto.put("SecondarySiteEngineerId",secondarySiteEngineerId != 0 ? secondarySiteEngineerId : 0);
            // These lookup keys are always JSON null. JSONObject.NULL is used because putting a
            // Java null would remove the key rather than write a null value.
            addCHKWPSubmissionDto.put("GroupGUID",JSONObject.NULL);
            // The header's IsActive is fixed at true regardless of the shared isActive field.
            addCHKWPSubmissionDto.put("IsActive",true);
            addCHKWPSubmissionDto.put("CreatedBy",createdBy != 0 ? createdBy : 0);
            addCHKWPSubmissionDto.put("CreatedDate",createdDate != null ? createdDate : "0001-01-01T00:00:00");
            addCHKWPSubmissionDto.put("ModifiedBy",modifiedBy != 0 ? modifiedBy : 0);
            // ModifiedDate is fixed text, even though ModifiedBy above reads the shared
            // modifiedBy.
            addCHKWPSubmissionDto.put("ModifiedDate","0001-01-01T00:00:00");
            addCHKWPSubmissionDto.put("Regions",JSONObject.NULL);
            addCHKWPSubmissionDto.put("Projects",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectLocations",JSONObject.NULL);
            addCHKWPSubmissionDto.put("Levels",JSONObject.NULL);
            addCHKWPSubmissionDto.put("Functions",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectSubLocations",JSONObject.NULL);
            addCHKWPSubmissionDto.put("Verticals",JSONObject.NULL);
            addCHKWPSubmissionDto.put("RegionsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectLocationsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("LevelsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("FunctionsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectSubLocationsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("VerticalsId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("ProjectLocationDetail",JSONObject.NULL);
            addCHKWPSubmissionDto.put("CHKType",JSONObject.NULL);
            // These four keys turn 0 into JSON null. For example, chkTypeId 0 sends CHKTypeId
            // null, while chkTypeId 4 sends 4.
            addCHKWPSubmissionDto.put("CHKTypeId",(chkTypeId != 0 ? chkTypeId : JSONObject.NULL));
            addCHKWPSubmissionDto.put("CHKWPTypeId",(chkwpTypeId != 0 ? chkwpTypeId : JSONObject.NULL));
            addCHKWPSubmissionDto.put("WPType",(getWPTypeName != 0 ? getWPTypeName : JSONObject.NULL));
            addCHKWPSubmissionDto.put("WPTypeId",(getWPTypeId != 0 ? getWPTypeId : JSONObject.NULL));
            addCHKWPSubmissionDto.put("CHKWPName",JSONObject.NULL);
            addCHKWPSubmissionDto.put("CHKWPNameId",JSONObject.NULL);
            addCHKWPSubmissionDto.put("SubType",JSONObject.NULL);
            // Frequency passes the string through as it is, with null becoming JSON null.
            addCHKWPSubmissionDto.put("Frequency",frequency != null ? frequency : JSONObject.NULL);
            addCHKWPSubmissionDto.put("Weightage",JSONObject.NULL);
            // Null becomes a single space here, whereas most string keys use JSON null.
            addCHKWPSubmissionDto.put("ProcessNumber",processNumber != null ? processNumber : " ");
            // AnnexureNumber is constant text and does not read annexureNumber.
            addCHKWPSubmissionDto.put("AnnexureNumber","Not Applicable");
            addCHKWPSubmissionDto.put("TemplateCategory",JSONObject.NULL);
            addCHKWPSubmissionDto.put("TemplateCategoryId",templateCategoryId != 0 ? templateCategoryId : 0);
            addCHKWPSubmissionDto.put("CheckListNumber",JSONObject.NULL);
            addCHKWPSubmissionDto.put("WorkPermitNumber",JSONObject.NULL);
            // The three date-only strings are copied as they are, and each becomes JSON null when
            // it is null.
            addCHKWPSubmissionDto.put("CaptureDate",captureDate != null ? captureDate : JSONObject.NULL);
            addCHKWPSubmissionDto.put("RequiredFromDate",requiredFromDate != null ? requiredFromDate : JSONObject.NULL);
            addCHKWPSubmissionDto.put("RequiredToDate",requiredToDate != null ? requiredToDate : JSONObject.NULL);
            // The secondary engineer name is sent under two keys with different fallbacks. A null
            // name gives SecorndarySiteEngineer JSON null and SecondarySiteEngineerName a single
            // space.
            addCHKWPSubmissionDto.put("SecorndarySiteEngineer",(secondarySiteEngineerName != null ? secondarySiteEngineerName : JSONObject.NULL));
            addCHKWPSubmissionDto.put("SecorndarySiteEngineerId",(secondarySiteEngineerId != 0 ? secondarySiteEngineerId : JSONObject.NULL));
            addCHKWPSubmissionDto.put("ChecklistNameId",(checklistNameId != 0 ? checklistNameId : JSONObject.NULL));
            // WorkPermitNameId is a constant. Its field and setter have no effect on the request.
            addCHKWPSubmissionDto.put("WorkPermitNameId",0);
            addCHKWPSubmissionDto.put("SecondarySiteEngineerName",secondarySiteEngineerName != null ? secondarySiteEngineerName : " ");
            // Status, StatusDate and StatusTime each fall back to JSON null independently.
            addCHKWPSubmissionDto.put("Status",status != null ?status : JSONObject.NULL);
            addCHKWPSubmissionDto.put("StatusDate",statusDate != null ? statusDate : JSONObject.NULL);
            addCHKWPSubmissionDto.put("StatusTime",statusTime != null ? statusTime : JSONObject.NULL);
            // A null project manager name becomes a single space, while a null primary site
            // engineer name becomes JSON null.
            addCHKWPSubmissionDto.put("ProjectManager",projectManager != null ? projectManager  : " ");
            addCHKWPSubmissionDto.put("PrimarySiteEngineer",primarySiteEngineer != null ? primarySiteEngineer : JSONObject.NULL);
            // VendorId and MaterialId are sent as they are stored, with no zero check.
            addCHKWPSubmissionDto.put("VendorId",vendorId);
            // Each list element becomes an array item. For example, a vendorList of [3, 7] gives
            // [3,7], and a null list gives [].
            addCHKWPSubmissionDto.put("VendorList",vendorList != null ? new JSONArray(vendorList) : new JSONArray());
            addCHKWPSubmissionDto.put("MaterialId",materialId);
            addCHKWPSubmissionDto.put("MaterialList",materialList != null ? new JSONArray(materialList) : new JSONArray());
            // These six status flags are sent as false on every call.
            addCHKWPSubmissionDto.put("IsWithdrawable",false);
            addCHKWPSubmissionDto.put("IsSubmited",false);
            addCHKWPSubmissionDto.put("IsSyncSuccessfullyFromMobile",false);
            // Null becomes an empty string, so MobileGUID is always present as a string.
            addCHKWPSubmissionDto.put("MobileGUID",mobileGUID != null ? mobileGUID : "");
            addCHKWPSubmissionDto.put("MobileDeviceNumber",mobileDeviceNumber != null ? mobileDeviceNumber : "");
            addCHKWPSubmissionDto.put("IsAddedFromMobile",false);
            addCHKWPSubmissionDto.put("IsUpdatedFromMobile",false);
            // The header goes into the request first, and the optional sections follow in the
            // order shown below.
            request.put("AddCHKWPSubmissionDto", addCHKWPSubmissionDto);

            /*CHKWPSubmissionAdditionalInfoList*/

            JSONArray aaddChkwpSubmissionAdditionalInfoList = new JSONArray();

            // A null list leaves this key out of the request entirely.
            if (chkwpSubmissionAdditionalInfoList != null)
            {
                // Each element produces one JSON object. Besides the three values read from the
                // element, the keys hold constants or this object's fields.
                for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {
                    JSONObject request_aaddChkwpSubmissionAdditionalInfoList = new JSONObject();
                    // The two ids and the information are the only values read from the list
                    // entry. The other keys come from this object's own fields or from constants,
                    // so every element gets the same SubmissionId.
                    request_aaddChkwpSubmissionAdditionalInfoList.put("AdditionalInformationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInformationId());
                    request_aaddChkwpSubmissionAdditionalInfoList.put("SubmissionId", submissionIdCHKWPSubmissionAdditionalInfo != 0 ? submissionIdCHKWPSubmissionAdditionalInfo : 0);
                    // The entry's configuration id is sent as it is.
                    request_aaddChkwpSubmissionAdditionalInfoList.put("AdditionalInfoConfigurationId", chkwpSubmissionAdditionalInfoList.get(i).getAdditionalInfoConfigurationId());
                    request_aaddChkwpSubmissionAdditionalInfoList.put("Information", chkwpSubmissionAdditionalInfoList.get(i).getInformation());
                    // IsActive false, CreatedBy 0, fixed timestamps, FieldTypeId 0 and null field
                    // descriptors are the same for every additional-info entry.
                    request_aaddChkwpSubmissionAdditionalInfoList.put("IsActive", false);
                    request_aaddChkwpSubmissionAdditionalInfoList.put("CreatedBy", 0);
                    request_aaddChkwpSubmissionAdditionalInfoList.put("CreatedDate", "0001-01-01T00:00:00");
                    request_aaddChkwpSubmissionAdditionalInfoList.put("ModifiedBy", modifiedByCHKWPSubmissionAdditionalInfo != 0 ? modifiedByCHKWPSubmissionAdditionalInfo : 0);
                    request_aaddChkwpSubmissionAdditionalInfoList.put("ModifiedDate", "0001-01-01T00:00:00");
                    request_aaddChkwpSubmissionAdditionalInfoList.put("FieldTypeId", 0);
                    request_aaddChkwpSubmissionAdditionalInfoList.put("FieldType", JSONObject.NULL);
                    request_aaddChkwpSubmissionAdditionalInfoList.put("FieldName", JSONObject.NULL);
                    aaddChkwpSubmissionAdditionalInfoList.put(request_aaddChkwpSubmissionAdditionalInfoList);
                    // The key is put inside the loop, so it appears only after the first element.
                    // A null list and an empty list both omit it, and putting the same array again
                    // on later passes still leaves a single key.
                    request.put("CHKWPSubmissionAdditionalInfoList", aaddChkwpSubmissionAdditionalInfoList);
                }
            }

            /*CHKWPSubmissionCheckpointsResponseDetailDtoList*/

            JSONArray aaddChkwpSubmissionCheckpoints = new JSONArray();

            // Unlike the additional-info block, a non-null but empty list still writes an empty
            // array under this key.
            if (chkwpSubmissionCheckpointsResponseDetailDtoList != null)
            {
                for (int i = 0; i < chkwpSubmissionCheckpointsResponseDetailDtoList.size(); i++) {
                    JSONObject request_aaddChkwpSubmissionCheckpoints = new JSONObject();
                    // Every checkpoint entry sends ResponseDetailId 0 regardless of the element's
                    // own id.
                    request_aaddChkwpSubmissionCheckpoints.put("ResponseDetailId", 0);
                    // Writes each question id to standard output while the request is built.
                    System.out.println("GET CHECKPOINT QUESTION ID"+chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    request_aaddChkwpSubmissionCheckpoints.put("CheckPointQuestionId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getCheckPointQuestionId());
                    request_aaddChkwpSubmissionCheckpoints.put("Response", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponse());
                    request_aaddChkwpSubmissionCheckpoints.put("QuestionRemark", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getQuestionRemark());
                    // The archive and active flags, creator, modifier and timestamps are fixed for
                    // every checkpoint entry.
                    request_aaddChkwpSubmissionCheckpoints.put("IsArchived", false);
                    request_aaddChkwpSubmissionCheckpoints.put("IsActive", false);
                    request_aaddChkwpSubmissionCheckpoints.put("CreatedBy", 0);
                    request_aaddChkwpSubmissionCheckpoints.put("CreatedDate", "0001-01-01T00:00:00");
                    request_aaddChkwpSubmissionCheckpoints.put("ModifiedBy", 0);
                    request_aaddChkwpSubmissionCheckpoints.put("ModifiedDate", "0001-01-01T00:00:00");
                    // ResponseControlId and ResponseTypeID are read from the element, so they can
                    // differ between entries.
                    request_aaddChkwpSubmissionCheckpoints.put("ResponseControlId", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseControlId());
                    request_aaddChkwpSubmissionCheckpoints.put("ResponseTypeID", chkwpSubmissionCheckpointsResponseDetailDtoList.get(i).getResponseTypeID());

                    // A new nested object with fixed nulls and zeros is attached to every entry,
                    // whatever the element holds.
                    JSONObject request_chkwpCheckpointQuestionResponse = new JSONObject();
                    request_chkwpCheckpointQuestionResponse.put("Remark", (JSONObject.NULL));
                    request_chkwpCheckpointQuestionResponse.put("ResponseControlId", 0);
                    request_chkwpCheckpointQuestionResponse.put("DataTypeId", 0);
                    request_chkwpCheckpointQuestionResponse.put("ResponseValue", (JSONObject.NULL));
                    request_chkwpCheckpointQuestionResponse.put("ResponseOptions", (JSONObject.NULL));
                    request_aaddChkwpSubmissionCheckpoints.put("chkwpCheckpointQuestionResponse", request_chkwpCheckpointQuestionResponse);
                    aaddChkwpSubmissionCheckpoints.put(request_aaddChkwpSubmissionCheckpoints);
                }
                request.put("CHKWPSubmissionCheckpointsResponseDetailDtoList", aaddChkwpSubmissionCheckpoints);
            }

            /*CHKWPSubmissionMemberDtoList*/

            JSONArray aaddChkwpSubmissionMemberDto = new JSONArray();

            // A null list omits the member key. A non-null list sends one object per element.
            if (chkwpSubmissionMemberDtoList != null)
            {
                for (int i = 0; i < chkwpSubmissionMemberDtoList.size(); i++) {
                    JSONObject request_aaddChkwpSubmissionMemberDto = new JSONObject();
                    // SubmissionMemberId comes from a field of this object and SubmissionId is
                    // fixed at 0, so neither differs between member entries.
                    request_aaddChkwpSubmissionMemberDto.put("SubmissionMemberId", submissionIdCHKWPSubmissionMemberDto != 0 ? submissionIdCHKWPSubmissionMemberDto : 0);
                    request_aaddChkwpSubmissionMemberDto.put("SubmissionId", 0);
                    // MemberType, user id, name and email are taken from the list entry. A null
                    // name or email is sent as "" so the key is always present.
                    request_aaddChkwpSubmissionMemberDto.put("MemberType", chkwpSubmissionMemberDtoList.get(i).getMemberType());
                    request_aaddChkwpSubmissionMemberDto.put("UserList", JSONObject.NULL);
                    request_aaddChkwpSubmissionMemberDto.put("MemberUserId", chkwpSubmissionMemberDtoList.get(i).getMemberUserId());
                    request_aaddChkwpSubmissionMemberDto.put("MemberUserName", chkwpSubmissionMemberDtoList.get(i).getMemberUserName() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberUserName() : "");
                    request_aaddChkwpSubmissionMemberDto.put("MemberEmail", chkwpSubmissionMemberDtoList.get(i).getMemberEmail() != null ? chkwpSubmissionMemberDtoList.get(i).getMemberEmail() : "");
                    // AddedByUserId comes from this object, so all members report the same adder.
                    request_aaddChkwpSubmissionMemberDto.put("AddedByUserId", addedByUserId != 0 ? addedByUserId : 0);
                    request_aaddChkwpSubmissionMemberDto.put("AddedDate", JSONObject.NULL);
                    request_aaddChkwpSubmissionMemberDto.put("IsActive", false);
                    request_aaddChkwpSubmissionMemberDto.put("CreatedBy", createdByCHKWPSubmissionMemberDto != 0 ? createdByCHKWPSubmissionMemberDto : 0);
                    // Both timestamps come from this object's MemberDto-suffixed fields, with a
                    // fixed timestamp string when a field is null.
                    request_aaddChkwpSubmissionMemberDto.put("CreatedDate", createdDateCHKWPSubmissionMemberDto != null ? createdDateCHKWPSubmissionMemberDto : "0001-01-01T00:00:00");
                    request_aaddChkwpSubmissionMemberDto.put("ModifiedBy", modifiedByCHKWPSubmissionMemberDto != 0 ? modifiedByCHKWPSubmissionMemberDto : 0);
                    request_aaddChkwpSubmissionMemberDto.put("ModifiedDate", modifiedDateCHKWPSubmissionMemberDto != null ? modifiedDateCHKWPSubmissionMemberDto : "0001-01-01T00:00:00");
                    // RowId and IsDeleted are taken from this object's rowId and isDeleted, so
                    // they are the same in every member entry.
                    request_aaddChkwpSubmissionMemberDto.put("RowId", rowId != 0 ? rowId : 0);
                    request_aaddChkwpSubmissionMemberDto.put("IsDeleted", isDeleted != 0 ? isDeleted : 0);
                    // Every member entry is sent with IschkSPCPL true and IschkExternal false.
                    request_aaddChkwpSubmissionMemberDto.put("IschkSPCPL", true);
                    request_aaddChkwpSubmissionMemberDto.put("IschkExternal", false);
                    aaddChkwpSubmissionMemberDto.put(request_aaddChkwpSubmissionMemberDto);
                }
                request.put("CHKWPSubmissionMemberDtoList", aaddChkwpSubmissionMemberDto);
                // Prints the finished member array to standard output.
                System.out.println("CHKWPSubmissionMemberDtoList"+aaddChkwpSubmissionMemberDto);
            }

            /*CHKWPSubmissionOtherQuestionDtoList*/

            JSONArray aaddChkwpSubmissionOtherQuestionDto = new JSONArray();

            // A null list omits the other-question key. An empty list sends an empty array.
            if (chkwpSubmissionOtherQuestionDtoList != null)
            {
                for (int i = 0; i < chkwpSubmissionOtherQuestionDtoList.size(); i++) {
                    JSONObject request_aaddChkwpSubmissionOtherQuestionDto = new JSONObject();
                    // OtherQuestionId and SubmissionId come from this object, so every
                    // other-question entry shares them.
                    request_aaddChkwpSubmissionOtherQuestionDto.put("OtherQuestionId", otherQuestionId != 0 ? otherQuestionId : 0);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("SubmissionId", submissionId != 0 ? submissionId : 0);
                    // Prints the shared submissionId once for each entry.
                    System.out.println("SubmissionId-----------------"+submissionId);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("Question", chkwpSubmissionOtherQuestionDtoList.get(i).getQuestion());
                    request_aaddChkwpSubmissionOtherQuestionDto.put("Remark", chkwpSubmissionOtherQuestionDtoList.get(i).getRemark());
                    // For example, reportedByUserId 0 sends Constants.USER_ID, while
                    // reportedByUserId 42 sends 42.
                    request_aaddChkwpSubmissionOtherQuestionDto.put("ReportedByUserId", reportedByUserId != 0 ? reportedByUserId : Constants.USER_ID);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("ReportedDate", JSONObject.NULL);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("IsActive", false);
                    // CreatedBy is read from each element, unlike the other-question audit fields,
                    // which are constants.
                    request_aaddChkwpSubmissionOtherQuestionDto.put("CreatedBy", chkwpSubmissionOtherQuestionDtoList.get(i).getCreatedBy());
                    request_aaddChkwpSubmissionOtherQuestionDto.put("ReportedByUserName", JSONObject.NULL);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("CreatedDate", "0001-01-01T00:00:00");
                    request_aaddChkwpSubmissionOtherQuestionDto.put("ModifiedBy", 0);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("ModifiedDate", "0001-01-01T00:00:00");
                    // RowId and IsDeleted are fixed at 0 for every other-question entry.
                    request_aaddChkwpSubmissionOtherQuestionDto.put("RowId", 0);
                    request_aaddChkwpSubmissionOtherQuestionDto.put("IsDeleted", 0);
                    aaddChkwpSubmissionOtherQuestionDto.put(request_aaddChkwpSubmissionOtherQuestionDto);

                }
                request.put("CHKWPSubmissionOtherQuestionDtoList", aaddChkwpSubmissionOtherQuestionDto);
                System.out.println("otherQuestionDtoList"+aaddChkwpSubmissionOtherQuestionDto);
            }

            /*CHKWPSubmissionRemarkDto*/
            JSONObject chkwpSubmissionRemarkDto_j = new JSONObject();
            // Dereferences chkwpSubmissionRemarkDto without a null check. If it is null, a
            // NullPointerException escapes, because the handler below catches only JSONException.
            chkwpSubmissionRemarkDto_j.put("SubmissionRemarkId",chkwpSubmissionRemarkDto.getSubmissionRemarkId() != 0 ? chkwpSubmissionRemarkDto.getSubmissionRemarkId() : 0);
            chkwpSubmissionRemarkDto_j.put("SubmissionId", chkwpSubmissionRemarkDto.getSubmissionId() != 0 ? chkwpSubmissionRemarkDto.getSubmissionId() : 0);
            // A null remark becomes an empty string. The zero checks on the ids around it leave
            // the ids unchanged.
            chkwpSubmissionRemarkDto_j.put("Remark", chkwpSubmissionRemarkDto.getRemark() != null ? chkwpSubmissionRemarkDto.getRemark() : "");
            chkwpSubmissionRemarkDto_j.put("ReportedByUserId", chkwpSubmissionRemarkDto.getReportedByUserId() != 0 ? chkwpSubmissionRemarkDto.getReportedByUserId() : 0L);
            chkwpSubmissionRemarkDto_j.put("ReportedDate", JSONObject.NULL);
            // IsActive, the creator, the modifier and both dates are copied from the remark model
            // without any fallback.
            chkwpSubmissionRemarkDto_j.put("IsActive", chkwpSubmissionRemarkDto.getIsActive());
            chkwpSubmissionRemarkDto_j.put("CreatedBy", chkwpSubmissionRemarkDto.getCreatedBy());
            chkwpSubmissionRemarkDto_j.put("CreatedDate", chkwpSubmissionRemarkDto.getCreatedDate());
            chkwpSubmissionRemarkDto_j.put("ModifiedBy", chkwpSubmissionRemarkDto.getModifiedBy());
            chkwpSubmissionRemarkDto_j.put("ModifiedDate", chkwpSubmissionRemarkDto.getModifiedDate());
            request.put("CHKWPSubmissionRemarkDto",  chkwpSubmissionRemarkDto_j);
            System.out.println("CHKWPSubmissionRemarkDto"+ chkwpSubmissionRemarkDto_j);

            /*Session Data*/
            JSONObject SessionData_j = new JSONObject();
            // UserId is read from Constants.USER_ID on every call.
            SessionData_j.put("UserId", Constants.USER_ID);
            request.put("SessionData", SessionData_j);
            System.out.println("SessionData"+SessionData_j);
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("GET RESPONSE EXCEPTION"+e.getLocalizedMessage());
            System.out.println("GET RESPONSE EXCEPTION"+e.getMessage());
            // Returning null discards every section built so far, so the caller gets no partial
            // request.
            return null;
        }
        return request;
    }

    /**
     * Returns false as soon as an additional-info entry whose field type equals Material, ignoring
     * case, has an empty field name. Otherwise it returns true, including when the list is null or
     * empty.
     */
    public boolean checkForMaterialMandatory()
    {boolean touch=true;
        if(chkwpSubmissionAdditionalInfoList != null)
        {
            for (int i = 0; i < chkwpSubmissionAdditionalInfoList.size(); i++) {

                // The null, empty and "null"-text checks come before the comparison. For example,
                // types Text and material with empty names skip the first entry and match the
                // second.
                if((chkwpSubmissionAdditionalInfoList.get(i).getFieldType() != null && !chkwpSubmissionAdditionalInfoList.get(i).getFieldType().isEmpty() && !chkwpSubmissionAdditionalInfoList.get(i).getFieldType().equals("null")) && chkwpSubmissionAdditionalInfoList.get(i).getFieldType().equalsIgnoreCase("Material"))
                {
                    // getFieldName is called without a null check, so a Material entry with a null
                    // field name throws NullPointerException instead of returning false.
                    if(chkwpSubmissionAdditionalInfoList.get(i).getFieldName().isEmpty())
                      return false;
                }
            }
        }
        return touch;
    }

    /**
     * These fields are declared after the methods that use them. Java allows this, and the same
     * setter and notification rules apply to them as to the rest.
     */
    private String statusTime;
    private String statusDate;
    private String projectManager;
    private String requiredFromDate;
    private long projectManagerId;
    private long templateCategoryId;
    private String annexureNumber;
    private long verticalId;
    /**
     * The request's WorkPermitNameId key does not read this field.
     */
    private long workPermitNameId;
    /**
     * Holds a long. It is sent under GetWPTypeName and also under WPType.
     */
    private long getWPTypeName;
    private long chkTypeId;
    /**
     * Only getIsArchived reads this field. Checkpoint entries always send IsArchived false.
     */
    private boolean isArchived;
    private long primarySiteEngineerId;
    private String requiredFromDateTime;
}
