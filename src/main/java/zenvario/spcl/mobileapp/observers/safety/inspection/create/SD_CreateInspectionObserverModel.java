/*
 * Holds the state of an inspection being created, together with its member list and observation
 * list, and turns that state into JSON request bodies. Every setter except setLocationDetails
 * stores its value and then calls notifChangeInDataModel, so each registered java.util.Observable
 * observer is updated once per assignment. Three builders read the shared fields.
 * generateJSONRequest sends session data, inspection details and the full observation list.
 * generateInspectionWithoutObservationSaveRequest sends session data and inspection details with
 * the project and location but no observations. generateCloseInspection sends a flat body keyed by
 * an inspection id that the caller passes in.
 */
package zenvario.spcl.mobileapp.observers.safety.inspection.create;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SD_CreateInspectionObserverModel extends Observable {
    /**
     * Of the string fields below, the request builders read userID, roleName, projectID,
     * locationID, frequency and inspectionComments. The others (region, inspection id and date,
     * department, previous-inspection values, counts and manager ids) are only stored and returned
     * through their accessors.
     */
    private String regionID;
    private String projectID;
    private String locationID;
    private String locationDetails;
    private String inspectionID;
    private String frequency;
    private String inspectionDate;
    private String inspectionComments;
    private String inspectionByID;
    private String previousInspectionByName;
    private String qaqcManagerEnggID;
    private String previousQAQCManagerEngg;
    private String inspectionProjectManagerInchargeID;
    private String inspectionName;
    private String departmentName;
    private String currentRoleName;
    private String previousInspectionFrequency;
    private String previousInspectionDate;
    private String previousInspectionTypeName;
    private String roleName;
    private String userID;
    private String departmentID;
    private String inspectionNoOfDocs;
    private String inspectionNoOfPics;
    private String openObservationCount;
    private String openInspectionCount;
/**
 * Sent as part of the session block by both save builders but not by generateCloseInspection; the
 * string is passed through unparsed.
 */
private String  dataCreationDate;
    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    /**
     * isOfflineCreatedData goes into the session block of both save requests. No builder reads
     * isInspectionCompleted.
     */
    private boolean isInspectionCompleted,isOfflineCreatedData;

    /**
     * Inspection members, serialized into the "InspectionMembers" array by all three builders.
     * Null or empty produces an empty array rather than an error.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList;

    /**
     * Observations, read only by generateJSONRequest. That method calls size() on this list
     * without a null check, so it must be set before that call.
     */
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList;

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    /**
     * Each notifying setter assigns first and notifies second, so observers that call back into
     * getters during update already see the new value.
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

    public boolean isFromChecklist() {
        return isFromChecklist;
    }

    public void setFromChecklist(boolean fromChecklist) {
        isFromChecklist = fromChecklist;
        notifChangeInDataModel();
    }

    public String getCheckListResponseId() {
        return checkListResponseId;
    }

    public void setCheckListResponseId(String checkListResponseId) {
        this.checkListResponseId = checkListResponseId;
        notifChangeInDataModel();
    }

    /**
     * No builder reads isFromChecklist. checkListResponseId becomes the top-level
     * "CheckListResponseId" of generateJSONRequest only.
     */
    private boolean isFromChecklist;
    private String checkListResponseId;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    /**
     * Copied into all three requests under WP_HAS_ATTACHMENTS, next to the other mobile sync
     * flags.
     */
    private boolean hasAttachments;

    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        notifChangeInDataModel();
    }

    private boolean isSyncSuccessfullyFromMobile;

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifChangeInDataModel();
    }



    /**
     * The mobile GUID, device number and the added/updated/synced flags are written together by
     * every builder. In the two save requests they sit inside the inspection details; in the close
     * request they sit at the top level.
     */
    private String mobileGUID;

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifChangeInDataModel();
    }

    private String mobileDeviceNumber;

    public boolean isAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setAddedFromMobile(boolean addedFromMobile) {
        isAddedFromMobile = addedFromMobile;
        notifChangeInDataModel();
    }

    public boolean isUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
        notifChangeInDataModel();
    }

    private boolean isAddedFromMobile,isUpdatedFromMobile;

    public String getPreviousQAQCManagerEngg() {
        return previousQAQCManagerEngg;
    }

    public void setPreviousQAQCManagerEngg(String previousQAQCManagerEngg) {
        this.previousQAQCManagerEngg = previousQAQCManagerEngg;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionFrequency() {

        return previousInspectionFrequency;
    }

    public void setPreviousInspectionFrequency(String previousInspectionFrequency) {
        this.previousInspectionFrequency = previousInspectionFrequency;
        notifChangeInDataModel();
    }

    private String previousInspectionID;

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

    public boolean isInspectionCompleted() {
        return isInspectionCompleted;
    }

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
     * Returns the stored list itself, so items added through this reference appear in the next
     * generateJSONRequest output without any observer being notified.
     */
    public ArrayList<Inspection_Observation_Model> getInspection_observation_modelArrayList() {
        return inspection_observation_modelArrayList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list also reach the request builders.
     */
    public void setInspection_observation_modelArrayList(ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList) {
        this.inspection_observation_modelArrayList = inspection_observation_modelArrayList;
        notifChangeInDataModel();

    }

    /**
     * Same sharing as the observation list: the returned reference is the live member list used by
     * all three builders.
     */
    public ArrayList<ActionByDetail> getSd_inspection_member_name_modelArrayList() {
        return sd_inspection_member_name_modelArrayList;
    }

    public void setSd_inspection_member_name_modelArrayList(ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList) {
        this.sd_inspection_member_name_modelArrayList = sd_inspection_member_name_modelArrayList;
        notifChangeInDataModel();
    }

    public String getUserID() {
        return userID;
    }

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

    public String getInspectionComments() {
        return inspectionComments;
    }

    public void setInspectionComments(String inspectionComments) {
        this.inspectionComments = inspectionComments;
        notifChangeInDataModel();
    }

    public String getInspectionProjectManagerInchargeID() {
        return inspectionProjectManagerInchargeID;
    }

    public void setInspectionProjectManagerInchargeID(String inspectionProjectManagerInchargeID) {
        this.inspectionProjectManagerInchargeID = inspectionProjectManagerInchargeID;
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

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
        notifChangeInDataModel();
    }

    /**
     * setChanged is required because Observable.notifyObservers does nothing unless the changed
     * flag is set. notifyObservers() with no argument passes null as the update argument, so
     * observers must read state through the getters.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    /**
     * Builds the full create request in a fixed order: checklist id, session, inspection details
     * with members, then one entry per observation. Each observation has four nested objects:
     * detail, type details, best practices and SWN. The same member and flag layout appears in the
     * other save builder, except for the member id key.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jsonRequest = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a missing checklist id leaves
            // "CheckListResponseId" out of the request entirely. The same applies to every other
            // null string below.
            jsonRequest.put("CheckListResponseId",checkListResponseId);

            JSONObject sessionObject = new JSONObject();
            sessionObject.put(Constants.KEY_USER_ID,userID);
            // Department is always sent as id 1 named "HSE", whatever departmentID and
            // departmentName hold.
            sessionObject.put(Constants.KEY_DEPARTMENT_ID,1);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME,"HSE");
            sessionObject.put(Constants.KEY_CURRENT_ROLE_NAME,roleName);
            sessionObject.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            jsonRequest.put(Constants.KEY_SESSION_DATA,sessionObject);

            JSONObject inspectionDetails = new JSONObject();

            // The frequency string is sent under the frequency-id key as-is, so callers must store
            // the id, not a display label.
            inspectionDetails.put(Constants.KEY_INSPECTION_FREQUENCY_ID,frequency);
            inspectionDetails.put(Constants.KEY_INSPECTION_COMMENTS,inspectionComments);

            JSONArray members = new JSONArray();

            // A null or empty member list skips the loop. For example, with two members the array
            // gets two objects, each holding that member's action-by id and name.
            if(sd_inspection_member_name_modelArrayList != null && sd_inspection_member_name_modelArrayList.size()>0) {
                int inspectionUserCount = sd_inspection_member_name_modelArrayList.size();
                JSONObject memberDetails;
                for(int i =0 ;i < inspectionUserCount;i++) {
                    memberDetails = new JSONObject();
                    // Member ids go under KEY_INSPECTION_USER_ID here and in the close request,
                    // but under KEY_USER_ID in generateInspectionWithoutObservationSaveRequest.
                    memberDetails.put(Constants.KEY_INSPECTION_USER_ID,sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                    memberDetails.put(Constants.KEY_INSPECTION_USER_NAME,sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                    members.put(memberDetails);
                }
            }

            // Put unconditionally, so the request always carries an "InspectionMembers" array,
            // possibly empty.
            inspectionDetails.put("InspectionMembers",members);
            inspectionDetails.put(Constants.WP_HAS_ATTACHMENTS,hasAttachments);
            inspectionDetails.put(Constants.WP_IS_SYNC_FROM_MOBILE,isSyncSuccessfullyFromMobile);
            inspectionDetails.put(Constants.MOBILE_GUID,mobileGUID);
            inspectionDetails.put(Constants.MOBILE_DEVICE_NUMBER,mobileDeviceNumber);
            inspectionDetails.put(Constants.IS_ADDED_FROM_MOBILE,isAddedFromMobile);
            inspectionDetails.put(Constants.IS_UPDATED_FROM_MOBILE,isUpdatedFromMobile);

            // Attached only after all members and flags are added. Because JSONObject holds the
            // nested object by reference, this order is for readability, not correctness.
            jsonRequest.put(Constants.KEY_INSPECTION_DETAILS,inspectionDetails);

            JSONObject observationDetailsObject = new JSONObject();
            JSONArray observationJsonArray = new JSONArray();
            // The size is read once; with 3 observations the loop emits exactly 3 array entries,
            // in list order.
            int isObservationsListCount = inspection_observation_modelArrayList.size();
            // These holders are reassigned with fresh JSONObjects on every pass, so no entry
            // shares nested objects with another.
            JSONObject jsonObject,projectDetailsObject,bestPracticesObjects,swnObjects,observationTypeObjects;
            for(int i=0;i<isObservationsListCount;i++){
                jsonObject = new JSONObject();
                projectDetailsObject = new JSONObject();
                // Project, location, observation type and status are taken per observation here
                // rather than from the model's projectID and locationID.
                projectDetailsObject.put(Constants.KEY_PROJECT_ID,inspection_observation_modelArrayList.get(i).getProjectID());
                projectDetailsObject.put(Constants.KEY_PROJECT_LOCATION_ID,inspection_observation_modelArrayList.get(i).getLocationID());
                projectDetailsObject.put(Constants.KEY_PROJECT_LOCATION_NAME,inspection_observation_modelArrayList.get(i).getLocationName());
                projectDetailsObject.put(Constants.KEY_LOCATION_DETAILS,inspection_observation_modelArrayList.get(i).getLocationDetails());
                // Observation type id, type name and status id go into the detail object, not into
                // the type-details object built next.
                projectDetailsObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID, inspection_observation_modelArrayList.get(i).getObservationTypeID());
                projectDetailsObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME, inspection_observation_modelArrayList.get(i).getTypeObName());
                projectDetailsObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID, inspection_observation_modelArrayList.get(i).getObservationStatusID());
                jsonObject.put(Constants.KEY_OBSERVATION_DETAIL,projectDetailsObject);

                // Type details carry category, description, root cause, action-by, corrective
                // action, target date, impact and likelihood for this observation.
                observationTypeObjects = new JSONObject();
                observationTypeObjects.put(Constants.KEY_CATEGORY_ID,inspection_observation_modelArrayList.get(i).getCategoryID());

                observationTypeObjects.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION,inspection_observation_modelArrayList.get(i).getDescription());
                observationTypeObjects.put(Constants.KEY_ROOT_CAUSE_ID,inspection_observation_modelArrayList.get(i).getRootCauseID());

                observationTypeObjects.put(Constants.KEY_OTHER_ROOT_CAUSE,inspection_observation_modelArrayList.get(i).getOtherRootCause());

                // The other-root-cause description is sent under the generic KEY_COMMENT key.
                observationTypeObjects.put(Constants.KEY_COMMENT,inspection_observation_modelArrayList.get(i).getOtherRootCauseDescription());
                observationTypeObjects.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID,inspection_observation_modelArrayList.get(i).getActionByID());
                // Uses a literal key rather than a Constants entry; the value is the free-text
                // employee name used when no action-by id applies.
                observationTypeObjects.put("OtherActionBy",inspection_observation_modelArrayList.get(i).getOtherEmployeeName());
                observationTypeObjects.put(Constants.KEY_CORRECTIVE_ACTION_ID,inspection_observation_modelArrayList.get(i).getCorrectiveActionID());
                observationTypeObjects.put(Constants.KEY_OTHER_CORRECTIVE_ACTION,inspection_observation_modelArrayList.get(i).getOtherCorrectiveAction());
                observationTypeObjects.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION,inspection_observation_modelArrayList.get(i).getOtherCorrectiveActionDescription());
                observationTypeObjects.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE,inspection_observation_modelArrayList.get(i).getTargetDate());

                // Impact and likelihood ids are sent exactly as stored in the observation; nothing
                // is derived from them here.
                observationTypeObjects.put(Constants.KEY_IMPACT_ID,inspection_observation_modelArrayList.get(i).getImapctID());
                observationTypeObjects.put(Constants.KEY_LIKELIHOOD_ID,inspection_observation_modelArrayList.get(i).getLikelihoodID());

                jsonObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS,observationTypeObjects);

                // Best-practice level name, status id and description are grouped under
                // KEY_BEST_PRACTICES, one group for each observation.
                bestPracticesObjects = new JSONObject();

                bestPracticesObjects.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME,inspection_observation_modelArrayList.get(i).getBestPracticeLevelName());
                bestPracticesObjects.put(Constants.KEY_BEST_PRACTICES_STATUS_ID,inspection_observation_modelArrayList.get(i).getBestPracticeStatusId());
                bestPracticesObjects.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION,inspection_observation_modelArrayList.get(i).getBestPracticeDescription());

                jsonObject.put(Constants.KEY_BEST_PRACTICES,bestPracticesObjects);

                // SWN engineer/supervisor id and project manager id are grouped under KEY_SWN.
                swnObjects = new JSONObject();

                swnObjects.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID,inspection_observation_modelArrayList.get(i).getSwnEnggSupervisorID());
                swnObjects.put(Constants.KEY_SWN_PROJECT_MANAGER_ID,inspection_observation_modelArrayList.get(i).getSwnProjectManagerID());

                jsonObject.put(Constants.KEY_SWN,swnObjects);
                observationJsonArray.put(jsonObject);

            }

            // The observation array is wrapped in its own object under OBSERVATION_LIST_KEY before
            // being attached to the request.
            observationDetailsObject.put(Constants.OBSERVATION_LIST_KEY,observationJsonArray);

            jsonRequest.put(Constants.KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS,observationDetailsObject);


        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly built jsonRequest is
            // still returned, so a caller can receive a request missing its later sections rather
            // than null.
            e.printStackTrace();
        }

        return jsonRequest;
    }

    /**
     * Builds a save request for the inspection alone: session data plus inspection details, with
     * no checklist id and no observation list. Unlike generateJSONRequest, it sends the model's
     * projectID and locationID inside the inspection details.
     */
    public JSONObject generateInspectionWithoutObservationSaveRequest() {
        try {
            JSONObject jsonRequest = new JSONObject();
            JSONObject sessionObject = new JSONObject();
            // The session block matches generateJSONRequest's exactly, including the fixed
            // department 1 and "HSE".
            sessionObject.put(Constants.KEY_USER_ID,userID);
            sessionObject.put(Constants.KEY_DEPARTMENT_ID,1);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME,"HSE");
            sessionObject.put(Constants.KEY_CURRENT_ROLE_NAME,roleName);
            sessionObject.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            jsonRequest.put(Constants.KEY_SESSION_DATA,sessionObject);

            JSONObject inspectionDetails = new JSONObject();

            // Project and location come from the model fields, because there are no observations
            // to carry them.
            inspectionDetails.put(Constants.KEY_PROJECT_ID,projectID);
            inspectionDetails.put(Constants.KEY_PROJECT_LOCATION_ID,locationID);
            inspectionDetails.put(Constants.KEY_INSPECTION_FREQUENCY_ID,frequency);
            inspectionDetails.put(Constants.KEY_INSPECTION_COMMENTS,inspectionComments);

            JSONArray members = new JSONArray();

            if(sd_inspection_member_name_modelArrayList != null && sd_inspection_member_name_modelArrayList.size()>0) {
                int inspectionUserCount = sd_inspection_member_name_modelArrayList.size();
                JSONObject memberDetails;
                for(int i =0 ;i < inspectionUserCount;i++) {
                    memberDetails = new JSONObject();
                    // Member ids are keyed with KEY_USER_ID here, unlike the other two builders.
                    memberDetails.put(Constants.KEY_USER_ID,sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                    memberDetails.put(Constants.KEY_INSPECTION_USER_NAME,sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                    members.put(memberDetails);
                }
            }

            inspectionDetails.put("InspectionMembers",members);
            inspectionDetails.put(Constants.WP_HAS_ATTACHMENTS,hasAttachments);
            inspectionDetails.put(Constants.WP_IS_SYNC_FROM_MOBILE,isSyncSuccessfullyFromMobile);
            inspectionDetails.put(Constants.MOBILE_GUID,mobileGUID);
            inspectionDetails.put(Constants.MOBILE_DEVICE_NUMBER,mobileDeviceNumber);
            inspectionDetails.put(Constants.IS_ADDED_FROM_MOBILE,isAddedFromMobile);
            inspectionDetails.put(Constants.IS_UPDATED_FROM_MOBILE,isUpdatedFromMobile);

            jsonRequest.put(Constants.KEY_INSPECTION_DETAILS,inspectionDetails);

            // Returns the finished object from inside the try block.
            return jsonRequest;
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Reached only after a JSONException, so callers must handle a null result, unlike with
        // generateJSONRequest.
        return null;
    }

    /**
     * Builds a flat close request. The inspection id, comments, members and the mobile sync flags
     * all sit at the top level, with no session or inspection-details wrapper.
     */
    public JSONObject generateCloseInspection(String inspectionId) {
        try {
            JSONObject jsonRequest = new JSONObject();
            // Uses the id passed in, not the inspectionID field, so the caller decides which
            // inspection is closed.
            jsonRequest.put(Constants.KEY_SEARCH_INSPECTION_ID,inspectionId);
            // The comments are sent under the quality-inspection comments key rather than
            // KEY_INSPECTION_COMMENTS.
            jsonRequest.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);
            JSONArray members = new JSONArray();

            if(sd_inspection_member_name_modelArrayList != null && sd_inspection_member_name_modelArrayList.size()>0) {
                int inspectionUserCount = sd_inspection_member_name_modelArrayList.size();
                JSONObject memberDetails;
                for(int i =0 ;i < inspectionUserCount;i++) {
                    memberDetails = new JSONObject();
                    // Each member becomes an object with the action-by id and name, built the same
                    // way as in generateJSONRequest.
                    memberDetails.put(Constants.KEY_INSPECTION_USER_ID, sd_inspection_member_name_modelArrayList.get(i).getActionByID());
                    memberDetails.put(Constants.KEY_INSPECTION_USER_NAME, sd_inspection_member_name_modelArrayList.get(i).getActionByName());
                    members.put(memberDetails);
                }
            }
            jsonRequest.put("InspectionMembers",members);

            // The flags are placed directly on the request object instead of under
            // KEY_INSPECTION_DETAILS.
            jsonRequest.put(Constants.WP_HAS_ATTACHMENTS,hasAttachments);
            jsonRequest.put(Constants.WP_IS_SYNC_FROM_MOBILE,isSyncSuccessfullyFromMobile);
            jsonRequest.put(Constants.MOBILE_GUID,mobileGUID);
            jsonRequest.put(Constants.MOBILE_DEVICE_NUMBER,mobileDeviceNumber);
            jsonRequest.put(Constants.IS_ADDED_FROM_MOBILE,isAddedFromMobile);
            jsonRequest.put(Constants.IS_UPDATED_FROM_MOBILE,isUpdatedFromMobile);

            return jsonRequest;
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Returned only when a put throws JSONException; the stack trace has already been printed.
        return null;
    }


}
