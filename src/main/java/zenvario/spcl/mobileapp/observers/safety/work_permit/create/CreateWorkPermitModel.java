/*
 * Holds the state of one work permit form in plain fields and lists, and tells registered
 * observers after each setter runs, except setWorkPermitID. Question answers are kept in
 * stringArrayList as JSON object strings. generateJSONRequest parses those strings into one
 * request together with the header fields, members and additional information. getData,
 * checkForPageNumber and checkForOptions re-parse the same strings and merge response types 13 to
 * 16 into one entry per type. requestForCloseCancel builds a small four-field request, and
 * checkDateValidation limits manualDate to today or the two days before; stringArrayList starts
 * null, so it has to be set before any of the four JSON walkers runs.
 */
package zenvario.spcl.mobileapp.observers.safety.work_permit.create;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.SD_WP_Question_Response_Model;
import zenvario.spcl.mobileapp.model.SampleModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable gives watchers a single change channel, and Serializable lets the whole model be
 * written out and restored. Observable is not itself Serializable, so on deserialization its
 * no-arg constructor runs and the restored model has no observers and a cleared changed flag. The
 * transient fields come back null, while the other fields, lists included, go through normal
 * serialization, so their element types have to be serializable too.
 */
public class CreateWorkPermitModel extends Observable implements Serializable {

    /**
     * Sent as GUID in the request body built by generateJSONRequest.
     */
    private String guid;
    private String mappingGUID;
    private int primaryKey;
    private String date;
    private String fromTime;
    private String toTime;
    private String attachmentFileName;
    private String additionalPrecautions;
    private String allAbovePreacautionsPutInPlace;
    private String number;
    /**
     * Sent as SystemCaptureTimeString next to systemCaptureDate, and printed to standard output
     * each time generateJSONRequest runs.
     */
    private String time;
    private String weight;
    private String length;
    private String height;
    private String width;
    private String observationInformation;
    private String permitClosedDate;
    private String permitClosedTime;
    private String locationID;
    private String locationName;
    private String mlContractorSubContractorID;
    private String mlContractorSubContractorName;
    private String mlNameEnggID;
    private String mlNameEnggName;
    private String mlNameHSEOfficerID;
    private String mlNameHSEOfficerName;
    private String mlIssueAuthorityID;
    private String mlIssueAuthorityName;
    private String toolsEquipmentsInvolved;
    private String proposedDate;
    private String permitRequiredTime;
    /**
     * Starts null like most list fields here and is not written by generateJSONRequest.
     */
    private ArrayList<ActionByDetail> workerInvolvedInActivitiesList;
    private String mlpermiteeID;
    private String mlpermiteeName;
    private String mlHSEOfficerID;
    private String mlHSEOfficerName;
    private String workPermitNumber;
    /**
     * Each element is the text of one JSON object for a question. The walkers read it by key as
     * WorkPermitQuestionId, Question and a QuestionResponses array whose items carry
     * ResponseTypeID as a numeric string, ResponseValue, and optionally ResponseTypeName and
     * ResponseOptions; getData also reads an optional WorkPermitResponseId. The field starts null,
     * and generateJSONRequest, getData, checkForPageNumber and checkForOptions all call size() on
     * it without a null check.
     */
    private ArrayList<String> stringArrayList;
    private String subContractorName;
    private String subContractorSupervisorName;
    private String issueDate;
    private String issueTime;
    private boolean isSubmitted;
    private ArrayList<SD_WP_Question_Response_Model> sd_wp_question_response_modelArrayList;
    private ArrayList<SD_WP_Question_Response_Model> jobDescriptions;
    private String delayDescription;
    /**
     * A null list leaves WorkPermitAdditionalInformationList out of the request entirely.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList;
    /**
     * Both attachment lists are transient, so serializing the model drops them and a restored
     * model holds them as null; none of the request builders here reads them.
     */
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList;
    private boolean isAdditionalDtoPageShown;
    /**
     * Sent at the top level of the request object, next to the session data, not inside the body
     * object where the other flags go.
     */
    private boolean isFromSpace;
    private boolean isFromMobile;
    private boolean isSaveAsDraft;

    /**
     * These six sync values, mobileGUID, mobileDeviceNumber and the four booleans below them, are
     * copied into the request body under their Constants keys.
     */
    private String mobileGUID;
    private String mobileDeviceNumber;
    private boolean isAddedFromMobile;
    private boolean isUpdatedFromMobile;
    private boolean hasAttachments;
    private boolean isSyncSuccessfullyFromMobile;

    public JSONArray getWorkPermitResponseArray() {
        return workPermitResponseArray;
    }

    public void setWorkPermitResponseArray(JSONArray workPermitResponseArray) {
        this.workPermitResponseArray = workPermitResponseArray;
        notifyChangeInDataModel();
    }

    /**
     * Both JSON arrays are transient, so they are lost when the model is serialized and come back
     * null; no method in this class reads them apart from their getters.
     */
    private transient JSONArray groupQuectionArray;
    private transient JSONArray workPermitResponseArray;

    public boolean isOfflineRecord() {
        return isOfflineRecord;
    }

    public void setOfflineRecord(boolean offlineRecord) {
        isOfflineRecord = offlineRecord;
        notifyChangeInDataModel();
    }

    private boolean isOfflineRecord;

    public ArrayList<ActionByDetail> getPMVInchargeList() {
        return pmvInchargeList;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null from then on, despite
     * the empty initial value.
     */
    public void setPMVInchargeList(ArrayList<ActionByDetail> pmvInchargeList) {
        this.pmvInchargeList = pmvInchargeList;
        notifyChangeInDataModel();
    }

    /**
     * This list and the HSE officer and project in-charge lists start as empty ArrayLists rather
     * than null, so their getters return a usable list until a setter passes null; none of the
     * three is written into any request here.
     */
    private ArrayList<ActionByDetail> pmvInchargeList = new ArrayList<>();

    public ArrayList<ActionByDetail> getHSEOfficerList() {
        return hseOfficerList;
    }

    public void setHSEOfficerList(ArrayList<ActionByDetail> HSEOfficerList) {
        this.hseOfficerList = HSEOfficerList;
        notifyChangeInDataModel();
    }

    private ArrayList<ActionByDetail> hseOfficerList = new ArrayList<>();

    public ArrayList<ActionByDetail> getProjectInchargeList() {
        return projectInchargeList;
    }

    public void setProjectInchargeList(ArrayList<ActionByDetail> projectInchargeList) {
        this.projectInchargeList = projectInchargeList;
        notifyChangeInDataModel();
    }

    private ArrayList<ActionByDetail> projectInchargeList = new ArrayList<>();

    private boolean isMemberRequired;

    public boolean isMemberRequired() {
        return isMemberRequired;
    }

    public void setMemberRequired(boolean memberRequired) {
        isMemberRequired = memberRequired;
        notifyChangeInDataModel();
    }



    public JSONArray getGroupQuectionArray() {
        return groupQuectionArray;
    }

    public void setGroupQuectionArray(JSONArray groupQuectionArray) {
        this.groupQuectionArray = groupQuectionArray;
        notifyChangeInDataModel();
    }

    public String getMappingGUID() {
        return mappingGUID;
    }

    public void setMappingGUID(String mappingGUID) {
        this.mappingGUID = mappingGUID;
        notifyChangeInDataModel();
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
        notifyChangeInDataModel();
    }

    public boolean isFromSpace() {
        return isFromSpace;
    }

    public void setFromSpace(boolean fromSpace) {
        isFromSpace = fromSpace;
        notifyChangeInDataModel();
    }

    /**
     * This pair and the pair named getSd_WorkPermit_member_name_modelArrayList read and write the
     * same field, so either spelling changes the MemberList sent by generateJSONRequest.
     */
    public ArrayList<ActionByDetail> getSd_workpermit_member_name_modelArrayList() {
        return sd_workpermit_member_name_modelArrayList;
    }

    public void setSd_workpermit_member_name_modelArrayList(ArrayList<ActionByDetail> sd_workpermit_member_name_modelArrayList) {
        this.sd_workpermit_member_name_modelArrayList = sd_workpermit_member_name_modelArrayList;
        notifyChangeInDataModel();
    }

    /**
     * Source of the MemberList array: for each entry the action-by ID goes under the user ID key
     * and the action-by name under UserNameDesignation. Null or empty means the MemberList key is
     * left out of the request entirely.
     */
    private ArrayList<ActionByDetail> sd_workpermit_member_name_modelArrayList;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
        notifyChangeInDataModel();
    }

    public boolean isAdditionalDtoPageShown() {
        return isAdditionalDtoPageShown;
    }

    public void setAdditionalDtoPageShown(boolean additionalDtoPageShown) {
        isAdditionalDtoPageShown = additionalDtoPageShown;
        notifyChangeInDataModel();
    }

    /**
     * Getter without the is prefix for isIssued; the value is sent as IsIssued in the request
     * body.
     */
    public boolean issued() {
        return isIssued;
    }

    public void setIssued(boolean issued) {
        isIssued = issued;
        notifyChangeInDataModel();
    }

    private boolean isIssued;

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getSd_best_practices_image_attachments_modelArrayList() {
        return sd_best_practices_image_attachments_modelArrayList;
    }

    public void setSd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList) {
        this.sd_best_practices_image_attachments_modelArrayList = sd_best_practices_image_attachments_modelArrayList;
        notifyChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document_attachments_modelArrayList() {
        return sd_best_practices_document_attachments_modelArrayList;
    }

    public void setSd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList) {
        this.sd_best_practices_document_attachments_modelArrayList = sd_best_practices_document_attachments_modelArrayList;
        notifyChangeInDataModel();
    }

    public boolean isAttachmentRequired() {
        return isAttachmentRequired;
    }

    public void setAttachmentRequired(boolean attachmentRequired) {
        isAttachmentRequired = attachmentRequired;
        notifyChangeInDataModel();
    }

    /**
     * Sent in the body under the attachment-required key, and always present there because it is a
     * primitive boolean.
     */
    private boolean isAttachmentRequired;

    public String getSystemCaptureDate() {
        return systemCaptureDate;
    }

    public void setSystemCaptureDate(String systemCaptureDate) {
        this.systemCaptureDate = systemCaptureDate;
        notifyChangeInDataModel();
    }

    /**
     * Sent as SystemCaptureDateString in the request body, paired with time as the capture time.
     */
    private String systemCaptureDate;

    public String getManualDate() {
        return manualDate;
    }

    public void setManualDate(String manualDate) {
        this.manualDate = manualDate;
        notifyChangeInDataModel();
    }

    /**
     * Must be a dd/MM/yyyy string for checkDateValidation, which parses it with that pattern;
     * generateJSONRequest sends it unchanged as the issue date string.
     */
    private String manualDate;
    /**
     * Sent under WORK_PERMIT_ID in the request body and as the generated work permit ID in
     * requestForCloseCancel.
     */
    private String workPermitID;

    public String getWorkPermitID() {
        return workPermitID;
    }

    /**
     * Unlike every other setter in the class, this one does not call notifyChangeInDataModel, so
     * observers are not told when the ID changes.
     */
    public void setWorkPermitID(String workPermitID) {
        this.workPermitID = workPermitID;
    }

    public String getStatusListPSEName() {
        return statusListPSEName;
    }

    public void setStatusListPSEName(String statusListPSEName) {
        this.statusListPSEName = statusListPSEName;
        notifyChangeInDataModel();
    }

    private String statusListPSEName;
    private String statusListSSEName;

    public String getStatusListSSEName() {
        return statusListSSEName;
    }

    public void setStatusListSSEName(String statusListSSEName) {
        this.statusListSSEName = statusListSSEName;
        notifyChangeInDataModel();
    }

    public String getWorkPermitNumber() {
        return workPermitNumber;
    }

    public void setWorkPermitNumber(String workPermitNumber) {
        this.workPermitNumber = workPermitNumber;
        notifyChangeInDataModel();
    }

    public boolean isFromMobile() {
        return isFromMobile;
    }

    public void setFromMobile(boolean fromMobile) {
        isFromMobile = fromMobile;
        notifyChangeInDataModel();
    }

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
        notifyChangeInDataModel();
    }

    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        notifyChangeInDataModel();
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifyChangeInDataModel();
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifyChangeInDataModel();
    }

    public boolean isAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setAddedFromMobile(boolean addedFromMobile) {
        isAddedFromMobile = addedFromMobile;
        notifyChangeInDataModel();
    }

    public boolean isUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
        notifyChangeInDataModel();
    }


    /**
     * Returns the live list, not a copy, so elements added or edited through it are seen by the
     * JSON walkers without any observer being notified.
     */
    public ArrayList<String> getStringArrayList() {
        return stringArrayList;
    }

    /**
     * Stores the caller's list reference; later changes to that list alter what
     * generateJSONRequest and the check methods read, and only this call itself notifies
     * observers.
     */
    public void setStringArrayList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
        notifyChangeInDataModel();
    }

    public boolean isSaveAsDraft() {
        return isSaveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        isSaveAsDraft = saveAsDraft;
        notifyChangeInDataModel();
    }

    public ArrayList<ActionByDetail> getSd_WorkPermit_member_name_modelArrayList() {
        return sd_workpermit_member_name_modelArrayList;
    }

    public void setSd_WorkPermit_member_name_modelArrayList(ArrayList<ActionByDetail> sd_workpermit_member_name_modelArrayList) {
        this.sd_workpermit_member_name_modelArrayList = sd_workpermit_member_name_modelArrayList;
        notifyChangeInDataModel();
    }

    public ArrayList<AdditionalDTOModel> getAdditionalDTOModelArrayList() {
        return additionalDTOModelArrayList;
    }

    public void setAdditionalDTOModelArrayList(ArrayList<AdditionalDTOModel> additionalDTOModelArrayList) {
        this.additionalDTOModelArrayList = additionalDTOModelArrayList;
        notifyChangeInDataModel();
    }

    public ArrayList<SD_WP_Question_Response_Model> getJobDescriptions() {
        return jobDescriptions;
    }

    public void setJobDescriptions(ArrayList<SD_WP_Question_Response_Model> jobDescriptions) {
        this.jobDescriptions = jobDescriptions;
        notifyChangeInDataModel();
    }

    public String getStatusListDate() {
        return statusListDate;
    }

    public void setStatusListDate(String statusListDate) {
        this.statusListDate = statusListDate;
        notifyChangeInDataModel();
    }

    public String getStatusListStatus() {
        return statusListStatus;
    }

    public void setStatusListStatus(String statusListStatus) {
        this.statusListStatus = statusListStatus;
        notifyChangeInDataModel();
    }

    public String getStatusListPSEID() {
        return statusListPSEID;
    }

    public void setStatusListPSEID(String statusListPSEID) {
        this.statusListPSEID = statusListPSEID;
        notifyChangeInDataModel();
    }


    public String getStatusListSSEID() {
        return statusListSSEID;
    }

    public void setStatusListSSEID(String statusListSSEID) {
        this.statusListSSEID = statusListSSEID;
        notifyChangeInDataModel();
    }


    /**
     * The PSE and SSE IDs and names are sent in the body, while statusListDate and
     * statusListStatus are only stored on the model.
     */
    private String statusListPSEID;

    private String statusListSSEID;

    private String statusListDate;
    private String statusListStatus;


    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
        notifyChangeInDataModel();
    }

    public String getAttachmentDescription() {
        return attachmentDescription;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
        notifyChangeInDataModel();
    }

    private String attachmentDescription;

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
        notifyChangeInDataModel();
    }

    /**
     * Sent as the status date beside statusID and statusName in the request body.
     */
    private String statusDate;
    private String statusID;

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
        notifyChangeInDataModel();
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
        notifyChangeInDataModel();
    }

    /**
     * Sent in the body as the status name and again as the status in requestForCloseCancel.
     */
    private String statusName;


    public ArrayList<SD_WP_Question_Response_Model> getSd_wp_question_response_modelArrayList() {
        return sd_wp_question_response_modelArrayList;
    }

    public void setSd_wp_question_response_modelArrayList(ArrayList<SD_WP_Question_Response_Model> sd_wp_question_response_modelArrayList) {
        this.sd_wp_question_response_modelArrayList = sd_wp_question_response_modelArrayList;
        notifyChangeInDataModel();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        notifyChangeInDataModel();
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
        notifyChangeInDataModel();
    }

    /**
     * Goes into the session data object of generateJSONRequest, under the same user ID key each
     * MemberList entry uses, and directly into requestForCloseCancel; roleID is sent by neither.
     */
    private String userID;
    private String roleID;

    public String getDelayDescription() {
        return delayDescription;
    }

    public void setDelayDescription(String delayDescription) {
        this.delayDescription = delayDescription;
        notifyChangeInDataModel();
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
        notifyChangeInDataModel();
    }

    public String getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
        notifyChangeInDataModel();
    }

    private String systemDate;


    public String getMlContractorSubContractorID() {
        return mlContractorSubContractorID;
    }

    public void setMlContractorSubContractorID(String mlContractorSubContractorID) {
        this.mlContractorSubContractorID = mlContractorSubContractorID;
        notifyChangeInDataModel();
    }

    public String getMlContractorSubContractorName() {
        return mlContractorSubContractorName;
    }

    public void setMlContractorSubContractorName(String mlContractorSubContractorName) {
        this.mlContractorSubContractorName = mlContractorSubContractorName;
        notifyChangeInDataModel();
    }

    public String getMlNameEnggID() {
        return mlNameEnggID;
    }

    public void setMlNameEnggID(String mlNameEnggID) {
        this.mlNameEnggID = mlNameEnggID;
        notifyChangeInDataModel();
    }

    public String getMlNameEnggName() {
        return mlNameEnggName;
    }

    public void setMlNameEnggName(String mlNameEnggName) {
        this.mlNameEnggName = mlNameEnggName;
        notifyChangeInDataModel();
    }

    public String getMlNameHSEOfficerID() {
        return mlNameHSEOfficerID;
    }

    public void setMlNameHSEOfficerID(String mlNameHSEOfficerID) {
        this.mlNameHSEOfficerID = mlNameHSEOfficerID;
        notifyChangeInDataModel();
    }

    public String getMlNameHSEOfficerName() {
        return mlNameHSEOfficerName;
    }

    public void setMlNameHSEOfficerName(String mlNameHSEOfficerName) {
        this.mlNameHSEOfficerName = mlNameHSEOfficerName;
        notifyChangeInDataModel();
    }


    public String getToolsEquipmentsInvolved() {
        return toolsEquipmentsInvolved;
    }

    public void setToolsEquipmentsInvolved(String toolsEquipmentsInvolved) {
        this.toolsEquipmentsInvolved = toolsEquipmentsInvolved;
        notifyChangeInDataModel();
    }

    public String getProposedDate() {
        return proposedDate;
    }

    public void setProposedDate(String proposedDate) {
        this.proposedDate = proposedDate;
        notifyChangeInDataModel();
    }

    public String getPermitRequiredTime() {
        return permitRequiredTime;
    }

    public void setPermitRequiredTime(String permitRequiredTime) {
        this.permitRequiredTime = permitRequiredTime;
        notifyChangeInDataModel();
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        notifyChangeInDataModel();
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
        notifyChangeInDataModel();
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
        notifyChangeInDataModel();
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
        notifyChangeInDataModel();
    }

    public String getObservationInformation() {
        return observationInformation;
    }

    public void setObservationInformation(String observationInformation) {
        this.observationInformation = observationInformation;
        notifyChangeInDataModel();
    }

    public ArrayList<ActionByDetail> getWorkerInvolvedInActivitiesList() {
        return workerInvolvedInActivitiesList;
    }

    public void setWorkerInvolvedInActivitiesList(ArrayList<ActionByDetail> workerInvolvedInActivitiesList) {
        this.workerInvolvedInActivitiesList = workerInvolvedInActivitiesList;
        notifyChangeInDataModel();
    }

    public String getMlpermiteeID() {
        return mlpermiteeID;
    }

    public void setMlpermiteeID(String mlpermiteeID) {
        this.mlpermiteeID = mlpermiteeID;
        notifyChangeInDataModel();
    }

    public String getMlpermiteeName() {
        return mlpermiteeName;
    }

    public void setMlpermiteeName(String mlpermiteeName) {
        this.mlpermiteeName = mlpermiteeName;
        notifyChangeInDataModel();
    }

    public String getMlHSEOfficerID() {
        return mlHSEOfficerID;
    }

    public void setMlHSEOfficerID(String mlHSEOfficerID) {
        this.mlHSEOfficerID = mlHSEOfficerID;
        notifyChangeInDataModel();
    }

    public String getMlHSEOfficerName() {
        return mlHSEOfficerName;
    }

    public void setMlHSEOfficerName(String mlHSEOfficerName) {
        this.mlHSEOfficerName = mlHSEOfficerName;
        notifyChangeInDataModel();
    }

    public String getMlIssueAuthorityID() {
        return mlIssueAuthorityID;
    }

    public void setMlIssueAuthorityID(String mlIssueAuthorityID) {
        this.mlIssueAuthorityID = mlIssueAuthorityID;
        notifyChangeInDataModel();
    }

    public String getMlIssueAuthorityName() {
        return mlIssueAuthorityName;
    }

    public void setMlIssueAuthorityName(String mlIssueAuthorityName) {
        this.mlIssueAuthorityName = mlIssueAuthorityName;
        notifyChangeInDataModel();
    }

    public String getPermitClosedDate() {
        return permitClosedDate;
    }

    public void setPermitClosedDate(String permitClosedDate) {
        this.permitClosedDate = permitClosedDate;
        notifyChangeInDataModel();
    }

    public String getPermitClosedTime() {
        return permitClosedTime;
    }

    public void setPermitClosedTime(String permitClosedTime) {
        this.permitClosedTime = permitClosedTime;
        notifyChangeInDataModel();
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
        notifyChangeInDataModel();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifyChangeInDataModel();
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifyChangeInDataModel();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyChangeInDataModel();
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
        notifyChangeInDataModel();
    }

    public String getWorkPermitTypeName() {
        return workPermitTypeName;
    }

    public void setWorkPermitTypeName(String workPermitTypeName) {
        this.workPermitTypeName = workPermitTypeName;
        notifyChangeInDataModel();
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyChangeInDataModel();
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
        notifyChangeInDataModel();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyChangeInDataModel();
    }

    public String getSubContractorName() {
        return subContractorName;
    }

    public void setSubContractorName(String subContractorName) {
        this.subContractorName = subContractorName;
        notifyChangeInDataModel();
    }

    public String getSubContractorSupervisorName() {
        return subContractorSupervisorName;
    }

    public void setSubContractorSupervisorName(String subContractorSupervisorName) {
        this.subContractorSupervisorName = subContractorSupervisorName;
        notifyChangeInDataModel();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyChangeInDataModel();
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyChangeInDataModel();
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
        notifyChangeInDataModel();
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
        notifyChangeInDataModel();
    }

    public String getJobDescriptionFieldOne() {
        return jobDescriptionFieldOne;
    }

    public void setJobDescriptionFieldOne(String jobDescriptionFieldOne) {
        this.jobDescriptionFieldOne = jobDescriptionFieldOne;
        notifyChangeInDataModel();
    }

    public String getJobDescriptionFieldTwo() {
        return jobDescriptionFieldTwo;
    }

    public void setJobDescriptionFieldTwo(String jobDescriptionFieldTwo) {
        this.jobDescriptionFieldTwo = jobDescriptionFieldTwo;
        notifyChangeInDataModel();
    }

    public String getNameOfSiteEnggID() {
        return nameOfSiteEnggID;
    }

    public void setNameOfSiteEnggID(String nameOfSiteEnggID) {
        this.nameOfSiteEnggID = nameOfSiteEnggID;
        notifyChangeInDataModel();
    }

    public String getNameOfSiteEnggName() {
        return nameOfSiteEnggName;
    }

    public void setNameOfSiteEnggName(String nameOfSiteEnggName) {
        this.nameOfSiteEnggName = nameOfSiteEnggName;
        notifyChangeInDataModel();
    }

    public String getNameOfHSEOfficerID() {
        return nameOfHSEOfficerID;
    }

    public void setNameOfHSEOfficerID(String nameOfHSEOfficerID) {
        this.nameOfHSEOfficerID = nameOfHSEOfficerID;
        notifyChangeInDataModel();
    }

    public String getNameOfHSEOfficerName() {
        return nameOfHSEOfficerName;
    }

    public void setNameOfHSEOfficerName(String nameOfHSEOfficerName) {
        this.nameOfHSEOfficerName = nameOfHSEOfficerName;
        notifyChangeInDataModel();
    }

    public String getAdditionalPrecautions() {
        return additionalPrecautions;
    }

    public void setAdditionalPrecautions(String additionalPrecautions) {
        this.additionalPrecautions = additionalPrecautions;
        notifyChangeInDataModel();
    }

    public String getAllAbovePreacautionsPutInPlace() {
        return allAbovePreacautionsPutInPlace;
    }

    public void setAllAbovePreacautionsPutInPlace(String allAbovePreacautionsPutInPlace) {
        this.allAbovePreacautionsPutInPlace = allAbovePreacautionsPutInPlace;
        notifyChangeInDataModel();
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
        notifyChangeInDataModel();
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
        notifyChangeInDataModel();
    }

    public String getIssuedPMVInchargeID() {
        return issuedPMVInchargeID;
    }

    public void setIssuedPMVInchargeID(String issuedPMVInchargeID) {
        this.issuedPMVInchargeID = issuedPMVInchargeID;
        notifyChangeInDataModel();
    }

    public String getIssuedPMVInchargeName() {
        return issuedPMVInchargeName;
    }

    public void setIssuedPMVInchargeName(String issuedPMVInchargeName) {
        this.issuedPMVInchargeName = issuedPMVInchargeName;
        notifyChangeInDataModel();
    }

    public String getVerifiedByHSEOfficerID() {
        return verifiedByHSEOfficerID;
    }

    public void setVerifiedByHSEOfficerID(String verifiedByHSEOfficerID) {
        this.verifiedByHSEOfficerID = verifiedByHSEOfficerID;
        notifyChangeInDataModel();
    }

    public String getVerifiedByHSEOfficerName() {
        return verifiedByHSEOfficerName;
    }

    public void setVerifiedByHSEOfficerName(String verifiedByHSEOfficerName) {
        this.verifiedByHSEOfficerName = verifiedByHSEOfficerName;
        notifyChangeInDataModel();
    }

    public String getProjectInchargeID() {
        return projectInchargeID;
    }

    public void setProjectInchargeID(String projectInchargeID) {
        this.projectInchargeID = projectInchargeID;
        notifyChangeInDataModel();
    }

    public String getProjectInchargeName() {
        return projectInchargeName;
    }

    public void setProjectInchargeName(String projectInchargeName) {
        this.projectInchargeName = projectInchargeName;
        notifyChangeInDataModel();
    }

    public String getCancelledByHSEOfficerID() {
        return cancelledByHSEOfficerID;
    }

    public void setCancelledByHSEOfficerID(String cancelledByHSEOfficerID) {
        this.cancelledByHSEOfficerID = cancelledByHSEOfficerID;
        notifyChangeInDataModel();
    }

    public String getCancelledByHSEOfficerName() {
        return cancelledByHSEOfficerName;
    }

    public void setCancelledByHSEOfficerName(String cancelledByHSEOfficerName) {
        this.cancelledByHSEOfficerName = cancelledByHSEOfficerName;
        notifyChangeInDataModel();
    }

    /**
     * Region, project and work permit type are each sent as an ID and name pair in the body.
     */
    private String regionID;
    private String regionName;

    private String projectID;
    private String projectName;

    private String workPermitTypeID;
    private String workPermitTypeName;

    private String jobDescriptionFieldOne;
    private String jobDescriptionFieldTwo;

    /**
     * Only the site engineer ID reaches the request, while the HSE officer below it is sent with
     * both ID and name.
     */
    private String nameOfSiteEnggID;
    private String nameOfSiteEnggName;

    private String nameOfHSEOfficerID;
    private String nameOfHSEOfficerName;


    /**
     * The issuing in-charge, verifying HSE officer, project in-charge and cancelling HSE officer
     * are each sent as ID and name pairs in the body.
     */
    private String issuedPMVInchargeID;
    private String issuedPMVInchargeName;

    private String verifiedByHSEOfficerID;
    private String verifiedByHSEOfficerName;

    private String projectInchargeID;
    private String projectInchargeName;

    /**
     * requestForCloseCancel sends only this cancelling officer's ID, not the name.
     */
    private String cancelledByHSEOfficerID;
    private String cancelledByHSEOfficerName;

    /**
     * Observable.notifyObservers does nothing unless setChanged was called first, and it clears
     * the flag after notifying, so both calls are needed on every change. Observers get a null
     * argument and must read what they need back from the model. The update runs synchronously on
     * the caller's thread once per setter, so filling many fields fires many separate updates.
     */
    public void notifyChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    /**
     * Builds one request object and changes no model state. isFromSpace, the session data, the
     * optional member and additional information arrays and the question list sit at the top
     * level, and the permit's own fields go into a body object stored under ADDITONAL_WORK_PERMIT.
     * Questions are copied exactly as parsed from stringArrayList, unlike getData, which rebuilds
     * and merges them.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jardResponse = new JSONObject();

        try {
            jardResponse.put("isFromSpace", isFromSpace);
            //Session Data
            JSONObject jsonSession = new JSONObject();
            // The session object carries only the user ID.
            jsonSession.put(Constants.KEY_USER_ID, userID);
            jardResponse.put(Constants.KEY_SESSION_DATA, jsonSession);

            JSONArray memberNameArray = new JSONArray();

            // The size check means an empty member list sends no MemberList key at all, not an
            // empty array.
            if (sd_workpermit_member_name_modelArrayList != null && sd_workpermit_member_name_modelArrayList.size() > 0) {

                for (int i = 0; i < sd_workpermit_member_name_modelArrayList.size(); i++) {
                    JSONObject responseObject = new JSONObject();
                    responseObject.put(Constants.KEY_USER_ID, sd_workpermit_member_name_modelArrayList.get(i).getActionByID());
                    responseObject.put("UserNameDesignation", sd_workpermit_member_name_modelArrayList.get(i).getActionByName());
                    memberNameArray.put(responseObject);
                }

                jardResponse.put("MemberList", memberNameArray);
            }

            // The loop below also runs for an empty list, so an empty list still sends
            // WorkPermitAdditionalInformationList, as an empty array.
            if (additionalDTOModelArrayList != null) {

                JSONArray additionalInformationArray = new JSONArray();

                for (int i = 0; i < additionalDTOModelArrayList.size(); i++) {

                    JSONObject answerObject = new JSONObject();
                    // Additional information items expose checklist-named IDs, which are sent
                    // under WorkPermit-named keys, with the field value, type ID, field name and
                    // type name beside them.
                    answerObject.put("WorkPermitAdditionalInformationId", additionalDTOModelArrayList.get(i).getCheckListAdditionalInformationId());
                    answerObject.put("WorkPermitAdditionalInformationFieldId", additionalDTOModelArrayList.get(i).getCheckListAdditionalInformationFieldId());
                    answerObject.put("FieldValue", additionalDTOModelArrayList.get(i).getFieldValue());
                    answerObject.put("FieldTypeId", additionalDTOModelArrayList.get(i).getFieldTypeID());
                    answerObject.put("FieldName", additionalDTOModelArrayList.get(i).getFieldName());
                    answerObject.put("FieldType", additionalDTOModelArrayList.get(i).getFieldTypeName());
                    additionalInformationArray.put(answerObject);
                }

                jardResponse.put("WorkPermitAdditionalInformationList", additionalInformationArray);
            }


            JSONArray additionalWorkPermitResArray = new JSONArray();
            // Each question string is parsed back into a JSONObject and sent whole, including
            // every response of types 13 to 16 rather than the merged entry getData builds. A null
            // stringArrayList throws NullPointerException, which the catch does not handle; a
            // string that is not a JSON object throws JSONException, which ends the build before
            // the body is added.
            for (int i = 0; i < stringArrayList.size(); i++) {
                JSONObject getDataObject = new JSONObject(stringArrayList.get(i));
                additionalWorkPermitResArray.put(getDataObject);
            }

            // The key is written even when stringArrayList is empty, as an empty array.
            jardResponse.put("AdditionalWorkPermitResponseList", additionalWorkPermitResArray);

            //Body Data
            JSONObject jsonBody = new JSONObject();
            // org.json removes a key when put is given a null value, so any string field below
            // that is still null is simply absent from the body rather than sent as null.
            jsonBody.put("GUID", guid);
            jsonBody.put(Constants.WORK_PERMIT_ID, workPermitID);
            jsonBody.put(Constants.NEW_WORK_PERMIT_TYPE_ID, workPermitTypeID);
            jsonBody.put(Constants.NEW_WORK_PERMIT_TYPE_NAME, workPermitTypeName);

            // Region uses the Constants entries whose names refer to incidents; the actual body
            // keys are whatever strings those constants hold.
            jsonBody.put(Constants.KEY_CREATE_INCIDENT_REGION_ID, regionID);
            jsonBody.put(Constants.KEY_INCIDENT_REGION_NAME, regionName);

            jsonBody.put(Constants.KEY_PROJECT_ID, projectID);
            jsonBody.put(Constants.PROJECT_NAME_KEY, projectName);

            jsonBody.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
            jsonBody.put(Constants.KEY_PROJECT_LOCATION_NAME, locationName);


            // Status ID, name and date come from the status fields, while the PSE and SSE pairs
            // below come from the statusList fields.
            jsonBody.put(Constants.KEY_WORK_PERMIT_STATUS_ID, statusID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_STATUS, statusName);
            jsonBody.put(Constants.NEW_WORK_PERMIT_STATUS_DATE, statusDate);

            jsonBody.put(Constants.KEY_WORK_PERMIT_PSE_ID, statusListPSEID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_PSE_NAME, statusListPSEName);

            jsonBody.put(Constants.KEY_WORK_PERMIT_SSE_ID, statusListSSEID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_SSE_NAME, statusListSSEName);

            // The capture date comes from systemCaptureDate and the capture time from time;
            // systemDate is not sent.
            jsonBody.put("SystemCaptureDateString", systemCaptureDate);
            jsonBody.put("SystemCaptureTimeString", time);

            // Writes the capture time to standard output on every call.
            System.out.println("The time is goingSystemCaptureTimeString="+time);

            // manualDate, the value checkDateValidation checks, is sent as the issue date string.
            jsonBody.put(Constants.KEY_WORK_PERMIT_ISSUE_DATE_STRING, manualDate);

            jsonBody.put(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION, delayDescription);

            jsonBody.put(Constants.KEY_WORK_PERMIT_SITE_ENGG_ID, nameOfSiteEnggID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_HSE_OFFICER_ID, nameOfHSEOfficerID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_HSE_OFFICER_NAME, nameOfHSEOfficerName);

            jsonBody.put(Constants.KEY_WORK_PERMIT_ISSUE_BY_INCHARGE_ENGG_ID, issuedPMVInchargeID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_ISSUE_BY_INCHARGE_ENGG_NAME, issuedPMVInchargeName);

            jsonBody.put(Constants.KEY_WORK_PERMIT_VERIFIED_BY_HSE_OFFICER_ID, verifiedByHSEOfficerID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_VERIFIED_BY_HSE_OFFICER_NAME, verifiedByHSEOfficerName);

            jsonBody.put(Constants.KEY_WORK_PERMIT_PROJECT_INCHARGE_ID, projectInchargeID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_PROJECT_INCHARGE_NAME, projectInchargeName);

            jsonBody.put(Constants.KEY_WORK_PERMIT_CANCELLED_BY_HSE_OFFICER_ID, cancelledByHSEOfficerID);
            jsonBody.put(Constants.KEY_WORK_PERMIT_CANCELLED_BY_HSE_OFFICER_NAME, cancelledByHSEOfficerName);

            jsonBody.put(Constants.WP_ADDITIONAL_PRECAUTIONS, additionalPrecautions);
            jsonBody.put(Constants.WP_PRECAUTIONS_IN_PLACE, allAbovePreacautionsPutInPlace);

            // Primitive booleans are always present in the body; only the two string sync values
            // can be absent when null.
            jsonBody.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            jsonBody.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            jsonBody.put(Constants.MOBILE_GUID, mobileGUID);
            jsonBody.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            jsonBody.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            jsonBody.put(Constants.IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);
            jsonBody.put(Constants.IS_FROM_MOBILE, isFromMobile);

            jsonBody.put(Constants.KEY_WORK_PERMIT_IS_ATTACHMENT_REQUIRED, isAttachmentRequired);

            // This key is a literal string rather than a Constants entry.
            jsonBody.put("IsIssued", isIssued);

            // The body is attached only after every put above has succeeded, so an earlier
            // JSONException returns an object with no body at all.
            jardResponse.put(Constants.ADDITONAL_WORK_PERMIT, jsonBody);

        } catch (JSONException e) {
            // Only JSONException is caught, and the partly filled object is still returned, so
            // callers cannot tell from the return value that the build stopped early.
            e.printStackTrace();
        }
        return jardResponse;
    }

    /**
     * Rebuilds each question string from stringArrayList into a trimmed copy and returns the
     * copies as strings in the same order, changing nothing in the model. Each copy keeps the
     * question ID and text, plus WorkPermitResponseId when isFromSubmit is true and the source has
     * one. Its QuestionResponses array lists types 13 to 16 first, reduced to one entry per type,
     * followed by all other responses in their original order.
     */
    public ArrayList<String> getData(boolean isFromSubmit) {
        ArrayList<String> workPermitRes = new ArrayList<>();
        try {

            for (int i = 0; i < stringArrayList.size(); i++) {

                JSONObject getDataObject = new JSONObject(stringArrayList.get(i));
                // A fresh object is built per question, so any source key not copied explicitly
                // below is dropped from the copy.
                JSONObject jardResponse = new JSONObject();

                // Without isFromSubmit the response ID is dropped even when the source has one.
                if (isFromSubmit) {
                    if(getDataObject.has("WorkPermitResponseId")) {
                        jardResponse.put("WorkPermitResponseId", getDataObject.getString("WorkPermitResponseId"));
                    }
                }

                // getString throws JSONException when the key is missing, which ends the loop and
                // returns only the questions already converted.
                jardResponse.put("WorkPermitQuestionId", getDataObject.getString("WorkPermitQuestionId"));

                jardResponse.put("Question", getDataObject.getString("Question"));

                JSONArray choices = new JSONArray();

                // getJSONArray throws JSONException if a question has no QuestionResponses array,
                // with the same early stop as a missing ID.
                JSONArray questionResponse = getDataObject.getJSONArray("QuestionResponses");

                // Response types 13-16 are grouped: one entry per type, preferring a non-empty value
                Map<Integer, SampleModel> groupQuestion = new HashMap<>();
                // Walking from the last response back to the first, the first entry stored for a
                // type is the last one in the array, and it is replaced only while the stored
                // value is empty. So the last non-empty value wins, and if all are empty the first
                // entry wins. For type 14 values x, empty, y the walk stores y and keeps it; for
                // x, empty, empty it stores the last, replaces it with the middle, then with x.
                for (int j = questionResponse.length() - 1; j >= 0; j--) {
                    // ResponseTypeID must be a numeric string: Integer.parseInt throws
                    // NumberFormatException otherwise, which is not a JSONException and so leaves
                    // the method uncaught.
                    if (Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(questionResponse.getJSONObject(j).getString("ResponseTypeID"));
                        if (questionResponse.getJSONObject(j).has("ResponseTypeName")) {
                            sampleModel.setResponseTypeName(questionResponse.getJSONObject(j).getString("ResponseTypeName"));
                        }

                        sampleModel.setResponseValue(questionResponse.getJSONObject(j).getString("ResponseValue"));
                        // The options are stored on the SampleModel, but the loop that writes the
                        // merged entries does not copy them out.
                        if (questionResponse.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(questionResponse.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        if (groupQuestion.containsKey(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel sampleModel1 = new SampleModel();
                            sampleModel1 = groupQuestion.get(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")));
                            if (sampleModel1.getResponseValue().isEmpty()) {
                                groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                // Merged entries are written first, in HashMap iteration order, which is
                // unspecified and not tied to their position in the source array; each carries
                // only type ID, type name and value.
                for (Map.Entry<Integer, SampleModel> entry : groupQuestion.entrySet()) {
                    JSONObject questionResponsed = new JSONObject();
                    questionResponsed.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    questionResponsed.put("ResponseTypeName", entry.getValue().getResponseTypeName());
                    questionResponsed.put("ResponseValue", entry.getValue().getResponseValue());

                    choices.put(questionResponsed);
                }


                // The second pass keeps every other response type in source order, duplicates
                // included, copying ResponseTypeName and ResponseOptions only when present.
                for (int j = 0; j < questionResponse.length(); j++) {
                    if (!(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16)) {
                        JSONObject questionResponsed = new JSONObject();
                        // This reads the same array as questionResponse, looked up again through
                        // getDataObject for each key.
                        questionResponsed.put("ResponseTypeID", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeID"));
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseTypeName")) {
                            questionResponsed.put("ResponseTypeName", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeName"));
                        }
                        questionResponsed.put("ResponseValue", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseValue"));
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseOptions")) {
                            questionResponsed.put("ResponseOptions", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        choices.put(questionResponsed);
                    }
                }


                jardResponse.put("QuestionResponses", choices);
                // Each copy is stored as its compact JSON text, matching the string form of
                // stringArrayList.
                workPermitRes.add(jardResponse.toString());
            }
        } catch (JSONException e) {
            // A JSONException leaves the list holding every question converted before the failing
            // one, and that shorter list is returned.
            e.printStackTrace();
        }

        return workPermitRes;
    }

    /**
     * Builds a four-field request from workPermitID, statusName, userID and
     * cancelledByHSEOfficerID; fields that are null are left out, since org.json removes keys put
     * with null.
     */
    public JSONObject requestForCloseCancel() {
        JSONObject jardResponse = new JSONObject();
        try {
            jardResponse.put(Constants.KEY_GENERATED_WORK_PERMIT_ID, workPermitID);
            jardResponse.put(Constants.KEY_WORK_PERMIT_STATUS, statusName);
            jardResponse.put(Constants.KEY_USER_ID, userID);

            jardResponse.put(Constants.KEY_WORK_PERMIT_CANCELLED_BY_HSE_OFFICER_ID, cancelledByHSEOfficerID);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike generateJSONRequest, a JSONException here returns null instead of a partial
            // object, so callers have to check for null.
            jardResponse = null;
        }
        return jardResponse;
    }


    /**
     * Walks the questions in stringArrayList and stops at the first non-grouped response whose
     * value is empty, returning that question's WorkPermitQuestionId parsed as an int. If none is
     * empty it returns the number of questions, or 1 for an empty list. Types 13 to 16 are merged
     * as in getData but never trigger the early return, so an empty answer of those types is not
     * reported.
     */
    public int checkForPageNumber() {
        ArrayList<String> workPermitRes = new ArrayList<>();
        int k = 0;
        int i = 0;
        JSONObject getDataObject = null;
        try {

            // i is declared outside the loop so the catch block can use the index of the question
            // that failed.
            for (; i < stringArrayList.size(); i++) {

                // Each question is parsed again from its string on every call; nothing from an
                // earlier call is kept.
                getDataObject = new JSONObject(stringArrayList.get(i));
                JSONObject jardResponse = new JSONObject();

                jardResponse.put("WorkPermitQuestionId", getDataObject.getString("WorkPermitQuestionId"));

                jardResponse.put("Question", getDataObject.getString("Question"));

                JSONArray choices = new JSONArray();

                JSONArray questionResponse = getDataObject.getJSONArray("QuestionResponses");

                // Response types 13-16 are grouped: one entry per type, preferring a non-empty value
                Map<Integer, SampleModel> groupQuestion = new HashMap<>();
                // Same merge of types 13 to 16 as getData: the last non-empty value per type is
                // kept, or the first entry when all are empty.
                for (int j = questionResponse.length() - 1; j >= 0; j--) {
                    if (Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(questionResponse.getJSONObject(j).getString("ResponseTypeID"));
                        if (questionResponse.getJSONObject(j).has("ResponseTypeName")) {
                            sampleModel.setResponseTypeName(questionResponse.getJSONObject(j).getString("ResponseTypeName"));
                        }

                        sampleModel.setResponseValue(questionResponse.getJSONObject(j).getString("ResponseValue"));
                        if (questionResponse.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(questionResponse.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        if (groupQuestion.containsKey(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel sampleModel1 = new SampleModel();
                            sampleModel1 = groupQuestion.get(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")));
                            if (sampleModel1.getResponseValue().isEmpty()) {
                                groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                for (Map.Entry<Integer, SampleModel> entry : groupQuestion.entrySet()) {
                    JSONObject questionResponsed = new JSONObject();
                    questionResponsed.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    questionResponsed.put("ResponseTypeName", entry.getValue().getResponseTypeName());
                    questionResponsed.put("ResponseValue", entry.getValue().getResponseValue());

                    choices.put(questionResponsed);
                }


                for (int j = 0; j < questionResponse.length(); j++) {
                    if (!(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16)) {
                        JSONObject questionResponsed = new JSONObject();
                        questionResponsed.put("ResponseTypeID", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeID"));
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseTypeName")) {
                            questionResponsed.put("ResponseTypeName", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeName"));
                        }
                        questionResponsed.put("ResponseValue", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseValue"));
                        // Example: if the second question has WorkPermitQuestionId 7 and one of
                        // its non-grouped answers is empty, the method returns 7, a question ID
                        // rather than a position. A non-numeric question ID throws
                        // NumberFormatException, which is not caught here.
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseValue").equals("")) {
                            k = Integer.parseInt(jardResponse.getString("WorkPermitQuestionId"));
                            return k;
                        }
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseOptions")) {
                            questionResponsed.put("ResponseOptions", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        choices.put(questionResponsed);
                    }
                }

                jardResponse.put("QuestionResponses", choices);
                workPermitRes.add(jardResponse.toString());
                // k holds the index of the last question whose non-grouped answers were all
                // filled.
                k = i;
            }
            // After a full pass k is the last index plus one, which is the question count: three
            // answered questions set k to 0, 1, 2 and then 3. With no questions k stays 0 and
            // becomes 1.
            k = k + 1;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException at question i returns i + 1, so a failure on the third question
            // returns 3, the same as a full pass over three answered questions.
            k = i + 1;
        }
        return k;
    }


    /**
     * Returns true only when every non-grouped response of every question in stringArrayList has a
     * non-empty ResponseValue; types 13 to 16 are merged as in getData and may be empty. An empty
     * list returns true and any JSONException returns false, while a null list or a non-numeric
     * ResponseTypeID throws instead of returning.
     */
    public boolean checkForOptions() {
        ArrayList<String> workPermitRes = new ArrayList<>();

        try {

            for (int i = 0; i < stringArrayList.size(); i++) {

                JSONObject getDataObject = new JSONObject(stringArrayList.get(i));
                JSONObject jardResponse = new JSONObject();

                jardResponse.put("WorkPermitQuestionId", getDataObject.getString("WorkPermitQuestionId"));

                jardResponse.put("Question", getDataObject.getString("Question"));

                JSONArray choices = new JSONArray();

                JSONArray questionResponse = getDataObject.getJSONArray("QuestionResponses");

                // Response types 13-16 are grouped: one entry per type, preferring a non-empty value
                Map<Integer, SampleModel> groupQuestion = new HashMap<>();
                // Same merge of types 13 to 16 as getData; the merged entries are not checked for
                // empty values.
                for (int j = questionResponse.length() - 1; j >= 0; j--) {
                    if (Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(questionResponse.getJSONObject(j).getString("ResponseTypeID"));
                        if (questionResponse.getJSONObject(j).has("ResponseTypeName")) {
                            sampleModel.setResponseTypeName(questionResponse.getJSONObject(j).getString("ResponseTypeName"));
                        }

                        sampleModel.setResponseValue(questionResponse.getJSONObject(j).getString("ResponseValue"));
                        if (questionResponse.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(questionResponse.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        if (groupQuestion.containsKey(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel sampleModel1 = new SampleModel();
                            sampleModel1 = groupQuestion.get(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")));
                            if (sampleModel1.getResponseValue().isEmpty()) {
                                groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            groupQuestion.put(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                for (Map.Entry<Integer, SampleModel> entry : groupQuestion.entrySet()) {
                    JSONObject questionResponsed = new JSONObject();
                    questionResponsed.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    questionResponsed.put("ResponseTypeName", entry.getValue().getResponseTypeName());
                    questionResponsed.put("ResponseValue", entry.getValue().getResponseValue());

                    choices.put(questionResponsed);
                }


                for (int j = 0; j < questionResponse.length(); j++) {
                    if (!(Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 13
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 14
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 15
                            || Integer.parseInt(questionResponse.getJSONObject(j).getString("ResponseTypeID")) == 16)) {
                        JSONObject questionResponsed = new JSONObject();
                        questionResponsed.put("ResponseTypeID", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeID"));
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseTypeName")) {
                            questionResponsed.put("ResponseTypeName", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseTypeName"));
                        }
                        questionResponsed.put("ResponseValue", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseValue"));
                        // The first empty non-grouped value ends the whole check at once, and
                        // later questions are not read.
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getString("ResponseValue").isEmpty()) {
                            return false;
                        }
                        if (getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).has("ResponseOptions")) {
                            questionResponsed.put("ResponseOptions", getDataObject.getJSONArray("QuestionResponses").getJSONObject(j).getJSONArray("ResponseOptions"));
                        }

                        choices.put(questionResponsed);
                    }
                }

                jardResponse.put("QuestionResponses", choices);
                workPermitRes.add(jardResponse.toString());

            }
        } catch (JSONException e) {
            // A missing key or a malformed question string counts as incomplete rather than being
            // passed on to the caller.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Accepts manualDate only when it falls on today or one of the two days before, by the
     * device's default time zone. If today is day D, then D, D-1 and D-2 pass, while D+1 and D-3
     * fail.
     */
    public boolean checkDateValidation() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // Formatting and parsing back with the same pattern drops the time of day, so all three
        // dates compare at midnight and the check works on whole days.
        String todayDate = sdf.format(calendar.getTime());
        // Calendar.add carries the subtraction across month and year boundaries, so two days
        // before the first of a month falls in the previous month.
        calendar.add(Calendar.DATE, -2);
        String twoDaysPreviousDate = sdf.format(calendar.getTime());

        try {
            Date todayDate1 = sdf.parse(todayDate);
            Date twoDaysPreviousDate1 = sdf.parse(twoDaysPreviousDate);
            // SimpleDateFormat is lenient by default and parse reads only the leading part that
            // matches the pattern, so a day such as 32 rolls into the next month and trailing text
            // is ignored.
            Date date = sdf.parse(manualDate);
            // With all three dates at midnight, the strictly-between test can only match the day
            // before today; the two compareTo checks add today and the day before that.
            if ((date.before(todayDate1) && date.after(twoDaysPreviousDate1))
                    || todayDate1.compareTo(date) == 0
                    || twoDaysPreviousDate1.compareTo(date) == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception, including a ParseException for an unparseable string or a
            // NullPointerException when manualDate is null, makes the method return true, so those
            // inputs pass the check.
            e.printStackTrace();
            return true;
        }
    }
}
