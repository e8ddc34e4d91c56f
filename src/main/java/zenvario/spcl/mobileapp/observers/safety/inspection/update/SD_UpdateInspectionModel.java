/*
 * Holds the state of one inspection being edited as an Observable model and turns it into org.json
 * request bodies. Every setter except four (location details, the two current-inspection
 * observation counts and the notification flag) stores its value and then calls
 * notifChangeInDataModel, so registered observers hear about each single field change
 * synchronously on the calling thread. Four builders read the fields. generateJSONRequest and
 * updateGenerateJSONRequest nest session data, inspection details with members, and one entry per
 * observation, taken from the main or the temp observation list respectively.
 * generateInspectionWithoutObservationSaveRequest sends project, location and mobile sync flags
 * with no observations, and generateCloseInspection builds a flat object. Each builder returns
 * null when org.json throws JSONException, so fields must be set before building and callers must
 * check the result.
 */
package zenvario.spcl.mobileapp.observers.safety.inspection.update;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SD_UpdateInspectionModel - Data Model / Observable Class
 */

public class SD_UpdateInspectionModel extends Observable {

    /**
     * Sent as the session user ID by the three builders that include a session block;
     * generateCloseInspection does not send it.
     */
    private String userID;
    /**
     * Stored and announced to observers like the other fields, but every builder with a session
     * block sends a fixed department ID of 1 rather than this value.
     */
    private String departmentID;
    /**
     * Sent under the search inspection ID key by generateJSONRequest, updateGenerateJSONRequest
     * and generateCloseInspection. The save-without-observations request does not send it; it
     * sends the project and location IDs instead.
     */
    private String inspectionID;
    private String inspectionName;
    private String regionID;
    private String regionName;
    /**
     * Among the builders, read only by generateInspectionWithoutObservationSaveRequest.
     * Per-observation project IDs come from each list item, not from this field.
     */
    private String projectID;
    private String projectName;
    /**
     * Like projectID, read only by generateInspectionWithoutObservationSaveRequest. Each
     * observation entry sends its own location ID from the list item.
     */
    private String locationID;
    private String locationName;
    private String inspectionTypeID;
    private String inspectionTypeName;
    private String inspectionDate;
    private String inspectionByID;
    private String inspectionByName;
    private String qaqcManagerEnggID;
    /**
     * The builders send the fixed text "HSE" as the department name, so changing this field alone
     * does not change any request.
     */
    private String departmentName;
    /**
     * Sent as the inspection frequency ID by the three builders that produce an inspection-details
     * block; generateCloseInspection leaves it out.
     */
    private String frequencyID;
    private String frequency;
    private String previousInspectionDate;
    private String openObservationCount;
    private String openInspectionCount;
    private String inspectionNoOfPics;
    private String inspectionNoOfDocs;
    /**
     * Sent by all four builders. generateCloseInspection puts it under
     * KEY_CREATE_QUALITY_INSPECTION_COMMENTS, while the others use KEY_INSPECTION_COMMENTS inside
     * the inspection details.
     */
    private String inspectionComments;
    private String inspectionProjectManagerInChargeId;
    private String inspectionProjectManagerInChargeName;
    /**
     * Copied into the session block of each request that has one, next to the user ID.
     */
    private String currentRoleName;
    private boolean isInspectionCompleted;
    private boolean isPreviousInspectionAvailable;
    private boolean isUpdatedFromMobile;
    private boolean isAddedFromMobile;
    private String inspectionStatusName;
    private String inspectionStatusID;
    /**
     * This flag and the mobile GUID, device number, added and updated flags below are sent only by
     * generateCloseInspection (at the top level) and
     * generateInspectionWithoutObservationSaveRequest (inside the inspection details).
     */
    private boolean isSyncSuccessfullyFromMobile;
    private String mobileDeviceNumber;
    private String mobileGUID;
    private String inspectionNumber;
    private String previousInspectionID;
    /**
     * Sent with the mobile sync flags by the close and save-without-observations builders.
     */
    private boolean hasAttachments;
    private String inspectionCreatedBy;
    private String observationID;
    private String previousInspectionQAQCEngg;
    private String previousInspectionFrequency;
    private String previousInspectionByName;
    private String previousInspectionTypeName;
    /**
     * Observation list read by updateGenerateJSONRequest. It must be assigned before that call,
     * because its size is read without a null check and a NullPointerException is not caught
     * there.
     */
    private ArrayList<Inspection_Observation_Model> temp_inspection_observation_modelArrayList;
    /**
     * Observation list read by generateJSONRequest. As with the temp list, it must be non-null
     * before building, since only JSONException is caught.
     */
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList;
    /**
     * Inspection members, read by every builder. A null or empty list yields an empty
     * InspectionMembers array, never a missing key.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList;
    /**
     * This creation date and the offline flag below are sent in the session block, so they take
     * effect only in the three builders that include one.
     */
    private String dataCreationDate;
    private boolean isOfflineCreatedData;
    /**
     * Not read by any builder, and its setter does not notify observers.
     */
    private boolean isFromNotification;
    /**
     * This count and the closed count below have setters that do not notify observers, and no
     * builder sends them.
     */
    private String CurrentInspectionOpenObsCount;
    private String CurrentInspectionClosedObsCount;
    /**
     * Inspection-level value. Each observation entry sends the location details stored on its own
     * list item instead.
     */
    private String locationDetails;

    public String getLocationDetails() {
        return locationDetails;
    }

    /**
     * Unlike most setters, this one does not call notifChangeInDataModel, so observers are not
     * told when location details change.
     */
    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getCurrentInspectionOpenObsCount() {
        return CurrentInspectionOpenObsCount;
    }

    /**
     * Does not notify observers; a view that depends on this count must re-read it itself after
     * setting it.
     */
    public void setCurrentInspectionOpenObsCount(String currentInspectionOpenObsCount) {
        CurrentInspectionOpenObsCount = currentInspectionOpenObsCount;
    }

    public String getCurrentInspectionClosedObsCount() {
        return CurrentInspectionClosedObsCount;
    }

    /**
     * Like the open-count setter, this stores the value without notifying observers.
     */
    public void setCurrentInspectionClosedObsCount(String currentInspectionClosedObsCount) {
        CurrentInspectionClosedObsCount = currentInspectionClosedObsCount;
    }

    public boolean isFromNotification() {
        return isFromNotification;
    }

    /**
     * Stores the flag silently, with no notifChangeInDataModel call, and no builder reads it.
     */
    public void setFromNotification(boolean fromNotification) {
        isFromNotification = fromNotification;
    }

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    /**
     * Notifies observers after each call. Setting N fields one by one therefore triggers N
     * separate notifications, each seeing the model partly updated.
     */
    public void setDataCreationDate(String dataCreationDate) {
        this.dataCreationDate = dataCreationDate;
        notifChangeInDataModel();
    }

    public boolean isOfflineCreatedData() {
        return isOfflineCreatedData;
    }

    public void setOfflineCreatedData(boolean offlineCreatedData) {
        isOfflineCreatedData = offlineCreatedData;
        notifChangeInDataModel();
    }

    /**
     * Returns the stored list itself, so callers that add to or remove from it change what
     * updateGenerateJSONRequest will send.
     */
    public ArrayList<Inspection_Observation_Model> getTemp_inspection_observation_modelArrayList() {
        return temp_inspection_observation_modelArrayList;
    }

    /**
     * Stores the caller's list reference without copying it and notifies once. Later in-place
     * edits to that list do not trigger observers unless notifChangeInDataModel is called
     * explicitly.
     */
    public void setTemp_inspection_observation_modelArrayList(ArrayList<Inspection_Observation_Model> temp_inspection_observation_modelArrayList) {
        this.temp_inspection_observation_modelArrayList = temp_inspection_observation_modelArrayList;
        notifChangeInDataModel();
    }

    public String getInspectionCreatedBy() {
        return inspectionCreatedBy;
    }

    public void setInspectionCreatedBy(String inspectionCreatedBy) {
        this.inspectionCreatedBy = inspectionCreatedBy;
        notifChangeInDataModel();
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionID() {
        return previousInspectionID;
    }

    public void setPreviousInspectionID(String previousInspectionID) {
        this.previousInspectionID = previousInspectionID;
        notifChangeInDataModel();
    }

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
        notifChangeInDataModel();
    }

    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    /**
     * Sent by the close and save-without-observations builders under WP_IS_SYNC_FROM_MOBILE;
     * setting it notifies observers like the other mobile flags.
     */
    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        notifChangeInDataModel();
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifChangeInDataModel();
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifChangeInDataModel();
    }

    public boolean isAddedFromMobile() {
        return isAddedFromMobile;
    }

    /**
     * Sent under IS_ADDED_FROM_MOBILE by the same two builders that send the sync flag.
     */
    public void setAddedFromMobile(boolean addedFromMobile) {
        isAddedFromMobile = addedFromMobile;
        notifChangeInDataModel();
    }

    public boolean isUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    /**
     * Sent under IS_UPDATED_FROM_MOBILE alongside the added flag; the two are independent booleans
     * and both may be true.
     */
    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
        notifChangeInDataModel();
    }

    public boolean isPreviousInspectionAvailable() {
        return isPreviousInspectionAvailable;
    }

    public void setPreviousInspectionAvailable(boolean previousInspectionAvailable) {
        isPreviousInspectionAvailable = previousInspectionAvailable;
        notifChangeInDataModel();
    }

    public String getInspectionStatusName() {
        return inspectionStatusName;
    }

    public void setInspectionStatusName(String inspectionStatusName) {
        this.inspectionStatusName = inspectionStatusName;
        notifChangeInDataModel();
    }

    public String getInspectionStatusID() {
        return inspectionStatusID;
    }

    public void setInspectionStatusID(String inspectionStatusID) {
        this.inspectionStatusID = inspectionStatusID;
        notifChangeInDataModel();
    }

    public String getFrequencyID() {
        return frequencyID;
    }

    /**
     * Stored as a string and sent as-is. The builders do not parse or validate it.
     */
    public void setFrequencyID(String frequencyID) {
        this.frequencyID = frequencyID;
        notifChangeInDataModel();
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionQAQCEngg() {
        return previousInspectionQAQCEngg;
    }

    public void setPreviousInspectionQAQCEngg(String previousInspectionQAQCEngg) {
        this.previousInspectionQAQCEngg = previousInspectionQAQCEngg;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionFrequency() {
        return previousInspectionFrequency;
    }

    public void setPreviousInspectionFrequency(String previousInspectionFrequency) {
        this.previousInspectionFrequency = previousInspectionFrequency;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionByName() {
        return previousInspectionByName;
    }

    public void setPreviousInspectionByName(String previousInspectionByName) {
        this.previousInspectionByName = previousInspectionByName;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionTypeName() {
        return previousInspectionTypeName;
    }

    public void setPreviousInspectionTypeName(String previousInspectionTypeName) {
        this.previousInspectionTypeName = previousInspectionTypeName;
        notifChangeInDataModel();
    }

    public String getInspectionByName() {
        return inspectionByName;
    }

    public void setInspectionByName(String inspectionByName) {
        this.inspectionByName = inspectionByName;
        notifChangeInDataModel();
    }

    public String getInspectionTypeID() {
        return inspectionTypeID;
    }

    /**
     * This is the inspection's own type. The observation type branching in the builders uses each
     * observation's type ID, not this one.
     */
    public void setInspectionTypeID(String inspectionTypeID) {
        this.inspectionTypeID = inspectionTypeID;
        notifChangeInDataModel();
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
        notifChangeInDataModel();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifChangeInDataModel();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifChangeInDataModel();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifChangeInDataModel();
    }

    public boolean isInspectionCompleted() {
        return isInspectionCompleted;
    }

    /**
     * Stored and announced to observers only; no builder sends this flag.
     */
    public void setInspectionCompleted(boolean inspectionCompleted) {
        isInspectionCompleted = inspectionCompleted;
        notifChangeInDataModel();
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
        notifChangeInDataModel();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifChangeInDataModel();
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
        notifChangeInDataModel();
    }

    /**
     * Returns the live list that generateJSONRequest iterates, so it must be fully populated
     * before that builder runs.
     */
    public ArrayList<Inspection_Observation_Model> getInspection_observation_modelArrayList() {
        return inspection_observation_modelArrayList;
    }

    /**
     * Keeps the caller's reference and notifies once. Items added to the list afterwards reach the
     * next generateJSONRequest but not the observers.
     */
    public void setInspection_observation_modelArrayList(ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList) {
        this.inspection_observation_modelArrayList = inspection_observation_modelArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<ActionByDetail> getSd_inspection_member_name_modelArrayList() {
        return sd_inspection_member_name_modelArrayList;
    }

    /**
     * Keeps the reference as given. Each element's action-by ID and name become one
     * InspectionMembers entry in every builder.
     */
    public void setSd_inspection_member_name_modelArrayList(ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList) {
        this.sd_inspection_member_name_modelArrayList = sd_inspection_member_name_modelArrayList;
        notifChangeInDataModel();
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The user ID set here becomes the session user ID. Setting it after building has no effect on
     * an already returned request.
     */
    public void setUserID(String userID) {
        this.userID = userID;
        notifChangeInDataModel();
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
        notifChangeInDataModel();
    }

    public String getInspectionProjectManagerInChargeId() {
        return inspectionProjectManagerInChargeId;
    }

    public void setInspectionProjectManagerInChargeId(String inspectionProjectManagerInChargeId) {
        this.inspectionProjectManagerInChargeId = inspectionProjectManagerInChargeId;
        notifChangeInDataModel();
    }

    public String getInspectionProjectManagerInChargeName() {
        return inspectionProjectManagerInChargeName;
    }

    public void setInspectionProjectManagerInChargeName(String inspectionProjectManagerInChargeName) {
        this.inspectionProjectManagerInChargeName = inspectionProjectManagerInChargeName;
        notifChangeInDataModel();
    }

    public String getInspectionComments() {
        return inspectionComments;
    }

    /**
     * Every builder reads this field, so a change here affects all four requests.
     */
    public void setInspectionComments(String inspectionComments) {
        this.inspectionComments = inspectionComments;
        notifChangeInDataModel();
    }

    public String getInspectionNoOfDocs() {
        return inspectionNoOfDocs;
    }

    public void setInspectionNoOfDocs(String inspectionNoOfDocs) {
        this.inspectionNoOfDocs = inspectionNoOfDocs;
        notifChangeInDataModel();
    }

    public String getInspectionNoOfPics() {
        return inspectionNoOfPics;
    }

    public void setInspectionNoOfPics(String inspectionNoOfPics) {
        this.inspectionNoOfPics = inspectionNoOfPics;
        notifChangeInDataModel();
    }

    public String getOpenInspectionCount() {
        return openInspectionCount;
    }

    public void setOpenInspectionCount(String openInspectionCount) {
        this.openInspectionCount = openInspectionCount;
        notifChangeInDataModel();
    }

    public String getOpenObservationCount() {
        return openObservationCount;
    }

    public void setOpenObservationCount(String openObservationCount) {
        this.openObservationCount = openObservationCount;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionDate() {
        return previousInspectionDate;
    }

    public void setPreviousInspectionDate(String previousInspectionDate) {
        this.previousInspectionDate = previousInspectionDate;
        notifChangeInDataModel();
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
        notifChangeInDataModel();
    }

    public String getInspectionByID() {
        return inspectionByID;
    }

    public void setInspectionByID(String inspectionByID) {
        this.inspectionByID = inspectionByID;
        notifChangeInDataModel();
    }

    public String getQaqcManagerEnggID() {
        return qaqcManagerEnggID;
    }

    public void setQaqcManagerEnggID(String qaqcManagerEnggID) {
        this.qaqcManagerEnggID = qaqcManagerEnggID;
        notifChangeInDataModel();
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
        notifChangeInDataModel();
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
        notifChangeInDataModel();
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifChangeInDataModel();
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
        notifChangeInDataModel();
    }

    public String getInspectionID() {
        return inspectionID;
    }

    /**
     * Needed by generateJSONRequest, updateGenerateJSONRequest and generateCloseInspection, which
     * send it as the search inspection ID.
     */
    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
        notifChangeInDataModel();
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * changed flag is set, and it clears the flag afterwards. The no-argument call passes null as
     * the update argument, so observers must read fields back from the model. Being public, it can
     * be called after editing a list in place.
     */
    public void notifChangeInDataModel() // notify observers on data changes
    {
        setChanged();
        notifyObservers();

    }

    /**
     * Builds the full update request from the main observation list. The result has a session
     * block, inspection details with ID, frequency, comments and members, and an observation list
     * where each entry has a detail block plus type-dependent blocks. Besides returning null on
     * JSONException, the method lets NullPointerException and NumberFormatException from unset
     * lists, dates or non-numeric type IDs escape.
     */
    public JSONObject generateJSONRequest()
    {
        JSONObject jsonRequest = null;
        try
        {
            jsonRequest = new JSONObject();

            JSONObject jsonSession = new JSONObject();
            // The department ID and name on the next two lines are fixed at 1 and "HSE"; the
            // departmentID and departmentName fields are not consulted.
            jsonSession.put(Constants.KEY_USER_ID, userID);
            jsonSession.put(Constants.KEY_DEPARTMENT_ID, 1);
            jsonSession.put(Constants.KEY_DEPARTMENT_NAME, "HSE");
            jsonSession.put(Constants.KEY_CURRENT_ROLE_NAME, currentRoleName);
            // org.json stores the boolean directly. A null String value such as an unset
            // dataCreationDate removes the key instead of writing a JSON null.
            jsonSession.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            jsonSession.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            jsonRequest.put(Constants.KEY_SESSION_DATA, jsonSession);

            JSONObject jsonInsepctionData = new JSONObject();
            jsonInsepctionData.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_FREQUENCY_ID, frequencyID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_COMMENTS, inspectionComments);

            // Both a null list and an empty list leave this array empty. Otherwise each element
            // adds one object with the user ID and user name keys, in list order.
            JSONArray jsonArrayMembers = new JSONArray();
            if (sd_inspection_member_name_modelArrayList!=null)
            {
                if (sd_inspection_member_name_modelArrayList.size() > 0)
                {
                    int memLength = sd_inspection_member_name_modelArrayList.size();
                    for (int i = 0; i < memLength; i++)
                    {
                        JSONObject jsonMember = new JSONObject();
                        jsonMember.put(Constants.KEY_INSPECTION_USER_ID, sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                        jsonMember.put(Constants.KEY_INSPECTION_USER_NAME, sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                        jsonArrayMembers.put(jsonMember);
                    }
                }
            }



            // Always written, even when empty, so the receiving side always sees an
            // InspectionMembers array.
            jsonInsepctionData.put("InspectionMembers", jsonArrayMembers);

            jsonRequest.put(Constants.KEY_INSPECTION_DETAILS, jsonInsepctionData);

            JSONObject jsonObsData = new JSONObject();
            JSONArray jsonObsArray = new JSONArray();
            // Size is read without a null check, so an unset main list throws here. An empty list
            // produces an observation list with no entries.
            int length = inspection_observation_modelArrayList.size();

            // Each index yields exactly one output entry. The detail block and elevate block are
            // always present, while complaint, SWN, best-practice and closure blocks depend on the
            // item.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObs = new JSONObject();
                JSONObject jsonObservationDetail = new JSONObject();


                jsonObservationDetail.put(Constants.KEY_OBSERVATION_ID, inspection_observation_modelArrayList.get(i).getObservationID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_ID, inspection_observation_modelArrayList.get(i).getProjectID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_LOCATION_ID, inspection_observation_modelArrayList.get(i).getLocationID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_LOCATION_NAME, inspection_observation_modelArrayList.get(i).getLocationName());
                jsonObservationDetail.put(Constants.KEY_LOCATION_DETAILS, inspection_observation_modelArrayList.get(i).getLocationDetails());
                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID, inspection_observation_modelArrayList.get(i).getObservationTypeID());

                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME, inspection_observation_modelArrayList.get(i).getObservationTypeName());
                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID, inspection_observation_modelArrayList.get(i).getObservationStatusID());

                jsonObs.put(Constants.KEY_OBSERVATION_DETAIL, jsonObservationDetail);

                // The type ID is parsed as an int for each comparison, so a non-numeric or null ID
                // throws out of the method. For example, type "101" gets complaint details only,
                // "102" gets complaint details and an SWN block, and "103" gets neither but gets
                // best practices.
                if ((Integer.parseInt(inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 100) || (Integer.parseInt(inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 101) || (Integer.parseInt(inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 102))
                 {
                     JSONObject jsonComplaintDetails = new JSONObject();
                     jsonComplaintDetails.put(Constants.KEY_CATEGORY_ID, inspection_observation_modelArrayList.get(i).getCategoryID());
                     jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION, inspection_observation_modelArrayList.get(i).getDescription());
                     jsonComplaintDetails.put(Constants.KEY_ROOT_CAUSE_ID, inspection_observation_modelArrayList.get(i).getRootCauseID());
                     jsonComplaintDetails.put(Constants.KEY_OTHER_ROOT_CAUSE, inspection_observation_modelArrayList.get(i).getOtherRootCause());

                     jsonComplaintDetails.put(Constants.KEY_COMMENT, inspection_observation_modelArrayList.get(i).getOtherRootCauseDescription());
                     jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID, inspection_observation_modelArrayList.get(i).getActionByID());
                     jsonComplaintDetails.put("OtherActionBy", inspection_observation_modelArrayList.get(i).getOtherEmployeeName());
                     jsonComplaintDetails.put(Constants.KEY_CORRECTIVE_ACTION_ID, inspection_observation_modelArrayList.get(i).getCorrectiveActionID());
                     jsonComplaintDetails.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, inspection_observation_modelArrayList.get(i).getOtherCorrectiveAction());
                     jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, inspection_observation_modelArrayList.get(i).getOtherCorrectiveActionDescription());
                     // Double quote characters are stripped from the target date. The date must be
                     // non-null for types 100 to 102, or replaceAll throws NullPointerException.
                     jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE, inspection_observation_modelArrayList.get(i).getTargetDate().replaceAll("\"", ""));
                     jsonComplaintDetails.put(Constants.KEY_IMPACT_ID, inspection_observation_modelArrayList.get(i).getImapctID());

                     jsonComplaintDetails.put(Constants.KEY_LIKELIHOOD_ID, inspection_observation_modelArrayList.get(i).getLikelihoodID());
                     jsonObs.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS, jsonComplaintDetails);

                 }

                // Type 102 passes the earlier check as well, so its entry carries both the
                // complaint details and this SWN block with the engineer and project manager IDs.
                if (Integer.parseInt(inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 102) {
                    JSONObject jsonSWN = new JSONObject();
                    jsonSWN.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID, inspection_observation_modelArrayList.get(i).getSwnEnggSupervisorID());
                    jsonSWN.put(Constants.KEY_SWN_PROJECT_MANAGER_ID, inspection_observation_modelArrayList.get(i).getSwnProjectManagerID());
                    jsonObs.put(Constants.KEY_SWN, jsonSWN);
                }

                // Type 103 entries get a best-practice block instead of complaint details. The
                // block variable reuses the SWN name but is written under KEY_BEST_PRACTICES.
                if (Integer.parseInt(inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 103) {
                    JSONObject jsonSWN = new JSONObject();
                    // This builder reads the best-practice level ID for the level-name key,
                    // whereas updateGenerateJSONRequest reads the level name there.
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, inspection_observation_modelArrayList.get(i).getBestPracticeLevelID());
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, inspection_observation_modelArrayList.get(i).getBestPracticeStatusId());
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, inspection_observation_modelArrayList.get(i).getBestPracticeDescription());
                    // An explicit JSONObject.NULL keeps the approved-by key present with a JSON
                    // null. A plain null value would drop the key.
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, (inspection_observation_modelArrayList.get(i).getBestPracticeApprovedBy()!=null ? inspection_observation_modelArrayList.get(i).getBestPracticeApprovedBy() : JSONObject.NULL));
                    // When the approval date is present, double quotes are stripped from it; when
                    // it is null, the key is written as JSON null.
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, (inspection_observation_modelArrayList.get(i).getBestPracticeApprovedOn()!=null ? inspection_observation_modelArrayList.get(i).getBestPracticeApprovedOn().replaceAll("\"", "") : JSONObject.NULL));
                    jsonObs.put(Constants.KEY_BEST_PRACTICES, jsonSWN);
                }

                // The elevate block is added to every entry. The elevated-to type ID is copied
                // as-is, so a null value simply omits that one key.
                JSONObject jsonElevateDetail = new JSONObject();
                jsonElevateDetail.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, inspection_observation_modelArrayList.get(i).getElevatedToObservationTypeID());

                 // A null, empty or literal "null" elevated-from ID becomes JSON null, and so does
                 // "0" in the inner check. For example, "0" sends null, "null" sends null, and
                 // "57" sends "57".
                 if (inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID() != null && !inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().isEmpty() && !inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().equals("null"))
                 {
                     if (inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().equalsIgnoreCase("0")) {
                         jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, JSONObject.NULL);
                     } else {
                         jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID());
                     }
                 }
                else
                 {
                        jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, JSONObject.NULL);

                 }
                jsonObs.put(Constants.KEY_ELEVATE, jsonElevateDetail);

                // The closure commitment is added only for a non-null, non-empty remark that is
                // not the text "null". In any other case the ClosureCommitment key is absent, not
                // null.
                if ((inspection_observation_modelArrayList.get(i).getClosureRemarks() != null && !inspection_observation_modelArrayList.get(i).getClosureRemarks().isEmpty() && !inspection_observation_modelArrayList.get(i).getClosureRemarks().equals("null")))
                {
                    JSONObject jsonObsColsure = new JSONObject();
                    jsonObsColsure.put("ClosureRemark", inspection_observation_modelArrayList.get(i).getClosureRemarks());
                    jsonObs.put("ClosureCommitment", jsonObsColsure);
                }
                jsonObsArray.put(jsonObs);
            }
            // The observation array is wrapped in its own object under OBSERVATION_LIST_KEY, and
            // that wrapper is then attached to the request.
            jsonObsData.put(Constants.OBSERVATION_LIST_KEY, jsonObsArray);
            jsonRequest.put(Constants.KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS, jsonObsData);
        }
        catch(JSONException e)
        {
            // Any JSONException from a put discards the partly built object. The caller receives
            // null and must check for it.
            e.printStackTrace();
            return null;
        }
        return jsonRequest;
    }


    /**
     * Builds a flat object with no session or observation data: inspection ID, comments, members,
     * and the attachment and mobile sync flags, all at the top level. Only JSONException is
     * caught, and it makes the method return null.
     */
    public JSONObject generateCloseInspection()
    {
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();

            // The comments go under KEY_CREATE_QUALITY_INSPECTION_COMMENTS here, unlike the
            // inspection-comments key used inside the other builders' inspection details.
            jsonRequest.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionID);
            jsonRequest.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            // Same member handling as generateJSONRequest: null or empty gives an empty array, and
            // each element gives one user ID and user name object.
            JSONArray jsonArrayMembers = new JSONArray();
            if (sd_inspection_member_name_modelArrayList!=null)
            {
                if (sd_inspection_member_name_modelArrayList.size() > 0)
                {
                    int memLength = sd_inspection_member_name_modelArrayList.size();
                    for (int i = 0; i < memLength; i++)
                    {
                        JSONObject jsonMember = new JSONObject();
                        jsonMember.put(Constants.KEY_INSPECTION_USER_ID, sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                        jsonMember.put(Constants.KEY_INSPECTION_USER_NAME, sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                        jsonArrayMembers.put(jsonMember);
                    }
                }
            }


            jsonRequest.put("InspectionMembers", jsonArrayMembers);
            // These six flags and identifiers sit beside the inspection ID rather than inside a
            // nested details object. An unset GUID or device number is omitted because its value
            // is null.
            jsonRequest.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            jsonRequest.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            jsonRequest.put(Constants.MOBILE_GUID, mobileGUID);
            jsonRequest.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            jsonRequest.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            jsonRequest.put(Constants.IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonRequest;
    }

    /**
     * Builds a request carrying a session block and inspection details, without an observation
     * list and without the inspection ID. It uses projectID and locationID to place the inspection
     * and adds the attachment and mobile sync flags inside the details block.
     */
    public JSONObject generateInspectionWithoutObservationSaveRequest()
    {
        JSONObject jsonRequest = null;
        try
        {
            jsonRequest = new JSONObject();

            JSONObject jsonSession = new JSONObject();
            jsonSession.put(Constants.KEY_USER_ID, userID);
            jsonSession.put(Constants.KEY_DEPARTMENT_ID, 1);
            jsonSession.put(Constants.KEY_DEPARTMENT_NAME, "HSE");
            jsonSession.put(Constants.KEY_CURRENT_ROLE_NAME, currentRoleName);
            jsonSession.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            jsonSession.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            jsonRequest.put(Constants.KEY_SESSION_DATA, jsonSession);

            JSONObject jsonInsepctionData = new JSONObject();
            // Project and location IDs take the place of the search inspection ID used by the
            // other detail-building methods.
            jsonInsepctionData.put(Constants.KEY_PROJECT_ID, projectID);
            jsonInsepctionData.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_FREQUENCY_ID, frequencyID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray jsonArrayMembers = new JSONArray();
            if (sd_inspection_member_name_modelArrayList!=null)
            {
                if (sd_inspection_member_name_modelArrayList.size() > 0)
                {
                    int memLength = sd_inspection_member_name_modelArrayList.size();
                    for (int i = 0; i < memLength; i++)
                    {
                        JSONObject jsonMember = new JSONObject();
                        // Member IDs go under KEY_USER_ID here, whereas every other builder writes
                        // them under KEY_INSPECTION_USER_ID.
                        jsonMember.put(Constants.KEY_USER_ID, sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                        jsonMember.put(Constants.KEY_INSPECTION_USER_NAME, sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                        jsonArrayMembers.put(jsonMember);
                    }
                }
            }

            jsonInsepctionData.put("InspectionMembers", jsonArrayMembers);
            // The mobile flags are nested inside the inspection details here, while
            // generateCloseInspection writes the same keys at the top level.
            jsonInsepctionData.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            jsonInsepctionData.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            jsonInsepctionData.put(Constants.MOBILE_GUID, mobileGUID);
            jsonInsepctionData.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            jsonInsepctionData.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            jsonInsepctionData.put(Constants.IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);

            jsonRequest.put(Constants.KEY_INSPECTION_DETAILS, jsonInsepctionData);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonRequest;
    }


    /**
     * Same shape as generateJSONRequest, but it reads the temp observation list, also sends
     * complaint details for type 90, reads the best-practice level name, and adds a best-practice
     * closure remark. It has the same unchecked exceptions as generateJSONRequest, plus a null
     * return on JSONException.
     */
    public JSONObject updateGenerateJSONRequest()
    {
        JSONObject jsonRequest = null;
        try
        {
            jsonRequest = new JSONObject();

            JSONObject jsonSession = new JSONObject();
            jsonSession.put(Constants.KEY_USER_ID, userID);
            jsonSession.put(Constants.KEY_DEPARTMENT_ID, 1);
            jsonSession.put(Constants.KEY_DEPARTMENT_NAME, "HSE");
            jsonSession.put(Constants.KEY_CURRENT_ROLE_NAME, currentRoleName);
            jsonSession.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            jsonSession.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            jsonRequest.put(Constants.KEY_SESSION_DATA, jsonSession);

            JSONObject jsonInsepctionData = new JSONObject();
            jsonInsepctionData.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_FREQUENCY_ID, frequencyID);
            jsonInsepctionData.put(Constants.KEY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray jsonArrayMembers = new JSONArray();
            if (sd_inspection_member_name_modelArrayList!=null)
            {
                if (sd_inspection_member_name_modelArrayList.size() > 0)
                {
                    int memLength = sd_inspection_member_name_modelArrayList.size();
                    for (int i = 0; i < memLength; i++)
                    {
                        JSONObject jsonMember = new JSONObject();
                        jsonMember.put(Constants.KEY_INSPECTION_USER_ID, sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                        jsonMember.put(Constants.KEY_INSPECTION_USER_NAME, sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                        jsonArrayMembers.put(jsonMember);
                    }
                }
            }



            jsonInsepctionData.put("InspectionMembers", jsonArrayMembers);

            jsonRequest.put(Constants.KEY_INSPECTION_DETAILS, jsonInsepctionData);

            JSONObject jsonObsData = new JSONObject();
            JSONArray jsonObsArray = new JSONArray();
            // The temp list must be assigned before this call; an empty temp list yields an empty
            // observation array.
            int length = temp_inspection_observation_modelArrayList.size();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObs = new JSONObject();
                JSONObject jsonObservationDetail = new JSONObject();

                jsonObservationDetail.put(Constants.KEY_OBSERVATION_ID, temp_inspection_observation_modelArrayList.get(i).getObservationID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_ID, temp_inspection_observation_modelArrayList.get(i).getProjectID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_LOCATION_ID, temp_inspection_observation_modelArrayList.get(i).getLocationID());
                jsonObservationDetail.put(Constants.KEY_PROJECT_LOCATION_NAME, temp_inspection_observation_modelArrayList.get(i).getLocationName());
                jsonObservationDetail.put(Constants.KEY_LOCATION_DETAILS, temp_inspection_observation_modelArrayList.get(i).getLocationDetails());
                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID, temp_inspection_observation_modelArrayList.get(i).getObservationTypeID());
                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME, temp_inspection_observation_modelArrayList.get(i).getObservationTypeName());
                jsonObservationDetail.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID, temp_inspection_observation_modelArrayList.get(i).getObservationStatusID());

                jsonObs.put(Constants.KEY_OBSERVATION_DETAIL, jsonObservationDetail);

                // Type 90 is accepted here in addition to 100, 101 and 102. For example, an entry
                // with type "90" gets complaint details in this builder but not in
                // generateJSONRequest.
                if ((Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 100) || (Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 101) || (Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 102) || ((Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 90)))
                {
                    JSONObject jsonComplaintDetails = new JSONObject();
                    jsonComplaintDetails.put(Constants.KEY_CATEGORY_ID, temp_inspection_observation_modelArrayList.get(i).getCategoryID());
                    jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION, temp_inspection_observation_modelArrayList.get(i).getDescription());
                    jsonComplaintDetails.put(Constants.KEY_ROOT_CAUSE_ID, temp_inspection_observation_modelArrayList.get(i).getRootCauseID());

                    jsonComplaintDetails.put(Constants.KEY_OTHER_ROOT_CAUSE, temp_inspection_observation_modelArrayList.get(i).getOtherRootCause());
                    jsonComplaintDetails.put(Constants.KEY_COMMENT, temp_inspection_observation_modelArrayList.get(i).getOtherRootCauseDescription());
                    jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID, temp_inspection_observation_modelArrayList.get(i).getActionByID());
                    jsonComplaintDetails.put("OtherActionBy", temp_inspection_observation_modelArrayList.get(i).getOtherEmployeeName());
                    jsonComplaintDetails.put(Constants.KEY_CORRECTIVE_ACTION_ID, temp_inspection_observation_modelArrayList.get(i).getCorrectiveActionID());
                    jsonComplaintDetails.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, temp_inspection_observation_modelArrayList.get(i).getOtherCorrectiveAction());
                    jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, temp_inspection_observation_modelArrayList.get(i).getOtherCorrectiveActionDescription());
                    // As in the other builder, quotes are stripped and a null target date throws
                    // for every type handled by this branch, including 90.
                    jsonComplaintDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE, temp_inspection_observation_modelArrayList.get(i).getTargetDate().replaceAll("\"", ""));
                    jsonComplaintDetails.put(Constants.KEY_IMPACT_ID, temp_inspection_observation_modelArrayList.get(i).getImapctID());

                    jsonComplaintDetails.put(Constants.KEY_LIKELIHOOD_ID, temp_inspection_observation_modelArrayList.get(i).getLikelihoodID());
                    jsonObs.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS, jsonComplaintDetails);
                }

                // Type 102 is matched again, so its entry gets this SWN block on top of the
                // complaint details from the branch above.
                if (Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 102) {
                    JSONObject jsonSWN = new JSONObject();
                    jsonSWN.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID, temp_inspection_observation_modelArrayList.get(i).getSwnEnggSupervisorID());
                    jsonSWN.put(Constants.KEY_SWN_PROJECT_MANAGER_ID, temp_inspection_observation_modelArrayList.get(i).getSwnProjectManagerID());
                    jsonObs.put(Constants.KEY_SWN, jsonSWN);
                }

                if (Integer.parseInt(temp_inspection_observation_modelArrayList.get(i).getObservationTypeID()) == 103) {
                    JSONObject jsonSWN = new JSONObject();
                    // This builder sends the level name for the level-name key, whereas
                    // generateJSONRequest reads the level ID.
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, temp_inspection_observation_modelArrayList.get(i).getBestPracticeLevelName());
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, temp_inspection_observation_modelArrayList.get(i).getBestPracticeStatusId());
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, temp_inspection_observation_modelArrayList.get(i).getBestPracticeDescription());
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, (temp_inspection_observation_modelArrayList.get(i).getBestPracticeApprovedBy()!=null ? temp_inspection_observation_modelArrayList.get(i).getBestPracticeApprovedBy() : JSONObject.NULL));
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, (temp_inspection_observation_modelArrayList.get(i).getBestPracticeApprovedOn()!=null ? temp_inspection_observation_modelArrayList.get(i).getBestPracticeApprovedOn().replaceAll("\"", "") : JSONObject.NULL));
                    // Only this builder sends the best-practice closure remark, written as JSON
                    // null when the item has none.
                    jsonSWN.put(Constants.KEY_BEST_PRACTICES_CLOSURE_REMARK, (temp_inspection_observation_modelArrayList.get(i).getBestPracticeClosureRemark()!=null ? temp_inspection_observation_modelArrayList.get(i).getBestPracticeClosureRemark() : JSONObject.NULL));
                    jsonObs.put(Constants.KEY_BEST_PRACTICES, jsonSWN);
                }

                JSONObject jsonElevateDetail = new JSONObject();
                jsonElevateDetail.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, temp_inspection_observation_modelArrayList.get(i).getElevatedToObservationTypeID());

                // The same mapping as in generateJSONRequest: null, empty, "null" or "0" becomes
                // JSON null, and any other string is sent unchanged.
                if (temp_inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID() != null && !temp_inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().isEmpty() && !temp_inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().equals("null"))
                {
                    if (temp_inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID().equalsIgnoreCase("0")) {
                        jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, JSONObject.NULL);
                    } else {
                        jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, temp_inspection_observation_modelArrayList.get(i).getElevatedFromObservationTypeID());
                    }
                }
                else
                {
                    jsonElevateDetail.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, JSONObject.NULL);

                }
                jsonObs.put(Constants.KEY_ELEVATE, jsonElevateDetail);

                // The ClosureCommitment block appears only for a real remark; an empty string or
                // the text "null" leaves the key out.
                if ((temp_inspection_observation_modelArrayList.get(i).getClosureRemarks() != null && !temp_inspection_observation_modelArrayList.get(i).getClosureRemarks().isEmpty() && !temp_inspection_observation_modelArrayList.get(i).getClosureRemarks().equals("null")))
                {
                    JSONObject jsonObsColsure = new JSONObject();
                    jsonObsColsure.put("ClosureRemark", temp_inspection_observation_modelArrayList.get(i).getClosureRemarks());
                    jsonObs.put("ClosureCommitment", jsonObsColsure);
                }
                jsonObsArray.put(jsonObs);
            }
            // The finished array goes under OBSERVATION_LIST_KEY inside the
            // create-observation-details wrapper, which mirrors generateJSONRequest.
            jsonObsData.put(Constants.OBSERVATION_LIST_KEY, jsonObsArray);
            jsonRequest.put(Constants.KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS, jsonObsData);
        }
        catch(JSONException e)
        {
            // A JSONException from any put throws away the request built so far and returns null.
            e.printStackTrace();
            return null;
        }
        return jsonRequest;
    }

}
