/*
 * Holds the state of an inspection being created or closed, tells observers when most of its
 * fields change, and turns that state into org.json request bodies. Screens fill the model through
 * its setters; the setters that call notifChangeInDataModel push a change notice to every
 * registered Observer, while the rest store silently. generateJSONRequestWithObservation and
 * generateJSONRequestWithoutObservation build create requests from the stored fields plus session
 * values taken from the statically imported Constants, and the two generateCloseInspection
 * overloads build a close request. The create builders read the member list, and respectively the
 * observation list or the inspection type name, without a null check, so these must be set before
 * building. Each builder returns null when org.json throws a JSONException.
 */
package zenvario.spcl.mobileapp.observers.safety.inspection.create;

import android.util.Log;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static zenvario.spcl.mobileapp.util.Constants.*;

/**
 * this model holds all the data related to creating new Inspection
 */
public class CreateHSEInspectionModel extends Observable {

    /**
     * The user, department and role fields notify observers when set, but neither create builder
     * reads them: both take the session values from USER_ID, DEPARTMENT_ID, DEPARTMENT_NAME and
     * ROLE_NAME in Constants.
     */
    private String userID, departmentID, departmentName, currentRoleName;
    /**
     * checkListResponseId is sent only by generateJSONRequestWithObservation, at the top level of
     * the request; locationDetails is only stored here, while each observation entry supplies its
     * own location details.
     */
    private String checkListResponseId, locationDetails;
    /**
     * Of these, the builders read inspectionID, projectID, locationID, inspectionComments,
     * inspectionTypeId and inspectionTypeName; inspectionTypeId goes out under the frequency-id
     * key, and inspectionTypeName only decides which keys the request without observations
     * contains.
     */
    private String inspectionID, regionID, regionName, projectID, projectName, locationID, locationName, inspectionDate, inspectionByID, inspectionByName, inspectionComments, inspectionProjectManagerInchargeID, inspectionNoOfDocs, inspectionNoOfPics, inspectionTypeName, inspectionTypeId, inspectionBy, frequency, previousInspectionDate;
    /**
     * The previous-inspection fields are plain holders: their setters do not notify observers and
     * no request builder reads them.
     */
    private String previousInspectionId, previousInspectionTypeId, previousInspectionTypeName, previousInspectionNumber,
            previousInspectionName, previousInspectionFrequencyId, previousInspectionFrequencyName,
            previousInspectionInspectionByRole, previousInspectionQaQcManagerEngineerId,
            previousInspectionQaQcManagerEngineerName, previousInspectionOpenObservationCount;
    /**
     * Stop work notification contacts stored on the model itself; the create request takes these
     * ids from each observation entry instead, so values set here never reach the payload.
     */
    private String swnProjectManagerID, swnProjectManagerName, swnEnggSupervisorID, swnEnggSupervisorName;
    /**
     * These values are kept as strings and their setters notify observers, but none of them is
     * written into a request.
     */
    private String openInspectionCount, openObservationCount, qaqcManagerEnggID;
    private String observationDate;
    /**
     * Written into the session block of both create requests.
     */
    private String dataCreationDate;
    private String customerName;
    /**
     * Sent as the mobile device number by both create requests, whereas the close requests send
     * mobileDeviceNumber instead.
     */
    private String deviceMACAddress;
    /**
     * isOfflineCreatedData goes into the session block of both create requests; fromCheckList is
     * only stored and read back.
     */
    private boolean isOfflineCreatedData, fromCheckList;
    /**
     * Serialised as id and name pairs by every builder; the create builders call size() on it
     * directly whenever they send members, so it must be non-null then, while the close builders
     * treat null as no members.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList;
    /**
     * Each entry becomes one element of the observation list array in
     * generateJSONRequestWithObservation; the list must be non-null, and each entry's observation
     * name and elevated flag must be non-null too, because equalsIgnoreCase is called on them.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * hasAttachments is sent by every builder; the other three flags are read only by the close
     * builders, the create builders writing fixed true, true and false in their place.
     */
    private boolean hasAttachments, isSyncSuccessfullyFromMobile, isAddedFromMobile, isUpdatedFromMobile;
    /**
     * Read only by the close builders; the create requests generate a fresh random UUID and use
     * deviceMACAddress instead.
     */
    private String mobileGUID, mobileDeviceNumber;


    //this method is used to get Project Manager Selected Id,Name while creating a stop work notification
    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    /**
     * Unlike most setters here, the four stop work notification setters store the value without
     * notifying observers.
     */
    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
    }

    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Stored without notifying observers; the create request takes the customer name from each
     * observation entry rather than from this field.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getObservationDate() {
        return observationDate;
    }

    /**
     * Stored silently and not read by any request builder.
     */
    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    /**
     * Notifies after storing, so an observer that reads the model during the update already sees
     * the new date.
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

    public boolean isFromCheckList() {
        return fromCheckList;
    }

    /**
     * Stored without notification, unlike the check list response id set below.
     */
    public void setFromCheckList(boolean fromCheckList) {
        this.fromCheckList = fromCheckList;
    }

    public String getCheckListResponseId() {
        return checkListResponseId;
    }

    public void setCheckListResponseId(String checkListResponseId) {
        this.checkListResponseId = checkListResponseId;
        notifChangeInDataModel();
    }

    /**
     * Shared by the notifying setters and callable directly; each call marks the model changed and
     * then notifies, so observers run synchronously on the calling thread and receive a null
     * argument.
     */
    public void notifChangeInDataModel() {
        // setChanged must come first: Observable.notifyObservers does nothing unless hasChanged is
        // true, and it clears that flag as part of notifying, so each call here produces one round
        // of updates.
        setChanged();
        notifyObservers();
    }

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    /**
     * Stored without notifying observers.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    /**
     * Written under the frequency-id key by both create requests.
     */
    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
        notifChangeInDataModel();
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    /**
     * Compared with equals in generateJSONRequestWithoutObservation, so a null value there throws
     * NullPointerException, which that builder does not catch.
     */
    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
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
     * Returns the stored list itself; adding or removing members through it changes what the
     * builders send but notifies no observer.
     */
    public ArrayList<ActionByDetail> getInspectionMemberArrayList() {
        return inspectionMemberArrayList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up in
     * every request built afterwards.
     */
    public void setInspectionMemberArrayList(ArrayList<ActionByDetail> inspectionMemberArrayList) {
        this.inspectionMemberArrayList = inspectionMemberArrayList;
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

    public String getInspectionBy() {
        return inspectionBy;
    }

    public void setInspectionBy(String inspectionBy) {
        this.inspectionBy = inspectionBy;
        notifChangeInDataModel();
    }

    public String getInspectionByID() {
        return inspectionByID;
    }

    public void setInspectionByID(String inspectionByID) {
        this.inspectionByID = inspectionByID;
        notifChangeInDataModel();
    }

    public String getInspectionByName() {
        return inspectionByName;
    }

    public void setInspectionByName(String inspectionByName) {
        this.inspectionByName = inspectionByName;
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

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifChangeInDataModel();
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifChangeInDataModel();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifChangeInDataModel();
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
        notifChangeInDataModel();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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
     * Returns the stored list itself; in-place edits change the next create request without
     * notifying observers.
     */
    public ArrayList<Quality_Inspection_Observation_Model> getInspectionObservationsArrayList() {
        return inspectionObservationsArrayList;
    }

    /**
     * Keeps the caller's reference, so entries added to that list later are still serialised.
     */
    public void setInspectionObservationsArrayList(ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList) {
        this.inspectionObservationsArrayList = inspectionObservationsArrayList;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionId() {
        return previousInspectionId;
    }

    public void setPreviousInspectionId(String previousInspectionId) {
        this.previousInspectionId = previousInspectionId;
    }

    public String getPreviousInspectionTypeId() {
        return previousInspectionTypeId;
    }

    public void setPreviousInspectionTypeId(String previousInspectionTypeId) {
        this.previousInspectionTypeId = previousInspectionTypeId;
    }

    public String getPreviousInspectionTypeName() {
        return previousInspectionTypeName;
    }

    public void setPreviousInspectionTypeName(String previousInspectionTypeName) {
        this.previousInspectionTypeName = previousInspectionTypeName;
    }

    public String getPreviousInspectionNumber() {
        return previousInspectionNumber;
    }

    public void setPreviousInspectionNumber(String previousInspectionNumber) {
        this.previousInspectionNumber = previousInspectionNumber;
    }

    public String getPreviousInspectionName() {
        return previousInspectionName;
    }

    public void setPreviousInspectionName(String previousInspectionName) {
        this.previousInspectionName = previousInspectionName;
    }

    public String getPreviousInspectionFrequencyId() {
        return previousInspectionFrequencyId;
    }

    public void setPreviousInspectionFrequencyId(String previousInspectionFrequencyId) {
        this.previousInspectionFrequencyId = previousInspectionFrequencyId;
    }

    public String getPreviousInspectionFrequencyName() {
        return previousInspectionFrequencyName;
    }

    public void setPreviousInspectionFrequencyName(String previousInspectionFrequencyName) {
        this.previousInspectionFrequencyName = previousInspectionFrequencyName;
    }

    public String getPreviousInspectionInspectionByRole() {
        return previousInspectionInspectionByRole;
    }

    public void setPreviousInspectionInspectionByRole(String previousInspectionInspectionByRole) {
        this.previousInspectionInspectionByRole = previousInspectionInspectionByRole;
    }

    public String getPreviousInspectionQaQcManagerEngineerId() {
        return previousInspectionQaQcManagerEngineerId;
    }

    public void setPreviousInspectionQaQcManagerEngineerId(String previousInspectionQaQcManagerEngineerId) {
        this.previousInspectionQaQcManagerEngineerId = previousInspectionQaQcManagerEngineerId;
    }

    public String getPreviousInspectionQaQcManagerEngineerName() {
        return previousInspectionQaQcManagerEngineerName;
    }

    public void setPreviousInspectionQaQcManagerEngineerName(String previousInspectionQaQcManagerEngineerName) {
        this.previousInspectionQaQcManagerEngineerName = previousInspectionQaQcManagerEngineerName;
    }

    public String getPreviousInspectionOpenObservationCount() {
        return previousInspectionOpenObservationCount;
    }

    public void setPreviousInspectionOpenObservationCount(String previousInspectionOpenObservationCount) {
        this.previousInspectionOpenObservationCount = previousInspectionOpenObservationCount;
    }

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
    }

    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
    }

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
    }

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
    }

    public boolean isAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setAddedFromMobile(boolean addedFromMobile) {
        isAddedFromMobile = addedFromMobile;
    }

    public boolean isUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    /**
     * Read only by generateCloseInspection(String); the no-argument overload always sends true.
     */
    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
    }


    /**
     * this method generates a json request as per the details provided by the user currently.
     */
    public JSONObject generateJSONRequestWithObservation() {
        // Every key is added inside one try block, so a JSONException from any put abandons the
        // whole request and the method falls through to return null; a NullPointerException from
        // an unset list or name is not caught here.
        try {
            JSONObject mainRequestObject = new JSONObject();
            // The check list response id sits at the top level, beside the session, inspection
            // details and create-observation objects.
            mainRequestObject.put("CheckListResponseId", checkListResponseId);

            JSONObject sessionObject = new JSONObject();
            // Session values come from the statically imported Constants, not from the userID,
            // departmentID, departmentName and currentRoleName fields of this model.
            sessionObject.put(KEY_USER_ID, Constants.USER_ID);
            sessionObject.put(KEY_DEPARTMENT_ID, DEPARTMENT_ID);
            sessionObject.put(KEY_DEPARTMENT_NAME, DEPARTMENT_NAME);
            sessionObject.put(KEY_CURRENT_ROLE_NAME, ROLE_NAME);
            sessionObject.put(KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(KEY_DATA_CREATION_DATE, dataCreationDate);

            mainRequestObject.put(KEY_SESSION_DATA, sessionObject);

            JSONObject inpectionDetailsObject = new JSONObject();
            // Unlike the request without observations, these inspection details carry no project
            // or location id; each observation carries its own.
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);

            //Frequency id
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);

            // Comments are sent for every inspection type here, while the request without
            // observations leaves them out for two types.
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            // ProjectManagerId is not a field of this class; it resolves through the static import
            // of Constants.
            inpectionDetailsObject.put("ProjectMangerId",ProjectManagerId);


            JSONArray inspectionMemberArray = new JSONArray();
            // An empty member list yields an empty JSON array, so the member key is present either
            // way.
            if (inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    JSONObject memberObject = new JSONObject();
                    memberObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    memberObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    inspectionMemberArray.put(memberObject);
                }
            }

            //Inspection Member Information
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, inspectionMemberArray);
            // hasAttachments is taken from the model, while the sync, added and updated flags are
            // fixed to true, true and false for a new record.
            inpectionDetailsObject.put(KEY_HAS_ATTACHMENT, hasAttachments);
            inpectionDetailsObject.put(KEY_IS_SYNC_SUCCESSFULLY, true);
            // A fresh random UUID is generated on every call, so building the same inspection
            // twice yields two different GUIDs; the mobileGUID field is not used here.
            inpectionDetailsObject.put(KEY_MOBILE_GUID, UUID.randomUUID());
            inpectionDetailsObject.put(KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            inpectionDetailsObject.put(KEY_IS_ADDED_FROM_MOBILE, true);
            inpectionDetailsObject.put(KEY_IS_UPDATED_FROM_MOBILE, false);

            mainRequestObject.put(KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inpectionDetailsObject);

            // The observation array is wrapped in its own object, which is attached under the
            // create-observation key at the end.
            JSONObject createObservationObject = new JSONObject();
            JSONArray createObservationArray = new JSONArray();
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                JSONObject observationObject = new JSONObject();
                // Each observation becomes a detail object, a type information object, a best
                // practice object, a stop work notification object and, when elevated, an elevate
                // object.
                JSONObject observationDetailObject = new JSONObject();


                // Project and location ids are taken per observation entry, not from the model's
                // own projectID and locationID.
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_ID, inspectionObservationsArrayList.get(i).getObservationID());
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, inspectionObservationsArrayList.get(i).getProjectID());
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(i).getLocationID());
                observationDetailObject.put(KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(i).getLocationName());
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(i).getLocationDetails());
                // Logs each observation's location details to logcat at debug level.
                Log.d("Value Location Details","Detail:- "+inspectionObservationsArrayList.get(i).getLocationDetails());
                // The type id is chosen by case-insensitive match on the observation name: for
                // example "Non Conformity (NC)" yields "101", and a name matching none of the four
                // yields the empty string; the four names differ, so at most one check matches.
                String SOSR_ID = "100", SOSR_STATUS ="";
                String NC_ID = "101";
                String SWN_ID = "102";
                String BP_ID = "103";
                if (inspectionObservationsArrayList.get(i).getObName().equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                    SOSR_STATUS = SOSR_ID;
                }
                if (inspectionObservationsArrayList.get(i).getObName().equalsIgnoreCase("Non Conformity (NC)")) {
                    SOSR_STATUS = NC_ID;
                }
                if (inspectionObservationsArrayList.get(i).getObName().equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    SOSR_STATUS = SWN_ID;
                }
                if (inspectionObservationsArrayList.get(i).getObName().equalsIgnoreCase("Best Practice (BP)")) {
                    SOSR_STATUS = BP_ID;
                }

                //Observation Type ID i.e SOSR ID, NC ID, SWN ID, BP ID
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, SOSR_STATUS);
                // The observation name is sent beside the derived id, so a name outside the four
                // known ones still goes out, paired with an empty type id.
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(i).getObName());

                //Status ID
                observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(i).getObservationStatusID());

                // The elevated key is written only when the flag equals "1" ignoring case; any
                // other value leaves the key out of the detail object instead of sending a false
                // value.
                if (inspectionObservationsArrayList.get(i).getIsElevated().equalsIgnoreCase("1")) {
                    System.out.println("Is Elevated :- 1 (True)");
                    observationDetailObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(i).getIsElevated());
                }


                observationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, observationDetailObject);

                //Observation Type Information
                JSONObject observationTypeInformationObject = new JSONObject();
                // Type information comes entirely from the observation entry; several keys below
                // share a source value or are written twice.
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(i).getConstructionActivityID());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(i).getCategoryID());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(i).getDescription());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(i).getRootCauseID());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(i).getRootCauseDescription());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(i).getActionByID());


                //Sub Activity Name
                observationTypeInformationObject.put("SubActivity", inspectionObservationsArrayList.get(i).getSubActivity());
                // OtherCategoryActivityDescription receives the same sub activity value as
                // SubActivity.
                observationTypeInformationObject.put("OtherCategoryActivityDescription", inspectionObservationsArrayList.get(i).getSubActivity());

                // This key was already set to the observation description above; JSONObject.put
                // replaces an existing mapping, so the payload carries the quality defect
                // description under it.
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(i).getQualityDefectDescription());
                //Defect Name
                observationTypeInformationObject.put("DefectName", inspectionObservationsArrayList.get(i).getQualityDefectName());
                //Defect Id
                observationTypeInformationObject.put("DefectId", inspectionObservationsArrayList.get(i).getQualityDefectID());

                // Prints the other action by name to standard output for every observation.
                System.out.println("API Other Action By Name :- " + inspectionObservationsArrayList.get(i).getOtherActionBy());

                //Other Action By Name
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(i).getOtherActionBy());
                //Corrective Action
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(i).getCorrectiveActionID());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(i).getOtherCorrectiveAction());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(i).getCorrectiveActionDescription());
                //Target Date
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(i).getTargetDate());
                //Impact, Likelihood
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(i).getImpactID());
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(i).getLikelihoodID());

                // The root cause description is sent twice, under the other root cause key above
                // and under the root cause description key here.
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_DESCRIPTION, inspectionObservationsArrayList.get(i).getRootCauseDescription());


                // Read from the observation entry, not from the model's customerName field.
                observationTypeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(i).getCustomerName());

                observationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, observationTypeInformationObject);

                System.out.println("====================================== Send To API ====================================");
                //Best Practice Information
                System.out.println("Best Practice Status ID :- " + inspectionObservationsArrayList.get(i).getBestPracticeStatusId());
                // Built and attached for every observation whatever its type; keys whose value is
                // null are simply absent, because put with a null value removes the mapping.
                JSONObject bestPracticeInformationObject = new JSONObject();

                bestPracticeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_LEVEL_NAME, inspectionObservationsArrayList.get(i).getBestPracticeLevelName());
                bestPracticeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_STATUS_ID, inspectionObservationsArrayList.get(i).getBestPracticeStatusId());
                bestPracticeInformationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_DESCRIPTION, inspectionObservationsArrayList.get(i).getBestPracticeDescription());

                observationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, bestPracticeInformationObject);

                //SWNEngineerSupervisor ID
                JSONObject swnObject=new JSONObject();
                // Stop work notification ids come from each observation entry, and this object is
                // attached even for observations of other types.
                swnObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID,(inspectionObservationsArrayList.get(i)).getSwnEnggSupervisorID());
                swnObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID,(inspectionObservationsArrayList.get(i)).getSwnProjectManagerID());

                observationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_OBJECT, swnObject);


                //ELEVATE
                if (inspectionObservationsArrayList.get(i).getIsElevated().equalsIgnoreCase("1")) {
                    // Only elevated entries get an elevate object; the others carry no elevate key
                    // at all.
                    JSONObject elevateObject = new JSONObject();
                    System.out.println("==================================== Send to API ====================================");
                    System.out.println("GET ELEVATED TO OBSERVATION TYPE ID :- " + inspectionObservationsArrayList.get(i).getElevatedToObservationTypeID());
                    System.out.println("GET ELEVATED FROM OBSERVATION ID :- " + inspectionObservationsArrayList.get(i).getElevatedFromObservationID());

                    // A Java null passed to put would drop the key, which is why the
                    // from-observation id below maps null to JSONObject.NULL while the to-type id
                    // is put as it is.
                    elevateObject.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, inspectionObservationsArrayList.get(i).getElevatedToObservationTypeID());
                    //a missing id is sent as JSON null
                    elevateObject.put(KEY_ELEVATED_FROM_OBSERVATION_ID, inspectionObservationsArrayList.get(i).getElevatedFromObservationID() == null ?
                            JSONObject.NULL : inspectionObservationsArrayList.get(i).getElevatedFromObservationID());
                    observationObject.put(KEY_ELEVATE, elevateObject);
                }
                // The observation is appended only after all its sub-objects are attached, so the
                // array keeps the order of the model's list.
                createObservationArray.put(observationObject);
            }
            createObservationObject.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, createObservationArray);
            mainRequestObject.put(KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, createObservationObject);
            return mainRequestObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers must handle a null request.
        return null;
    }

    /**
     * this method generates a json request for creating inspection without observations as per the details provided by the user currently.
     */
    public JSONObject generateJSONRequestWithoutObservation() {
        // Builds the inspection-only create request; unlike the variant with observations it sends
        // project and location ids at inspection level and has no check list response id, project
        // manager id or observation list.
        try {
            JSONObject mainRequestObject = new JSONObject();
            JSONObject sessionObject = new JSONObject();

            // Session block is built exactly as in the request with observations.
            sessionObject.put(KEY_USER_ID, Constants.USER_ID);
            sessionObject.put(KEY_DEPARTMENT_ID, DEPARTMENT_ID);
            sessionObject.put(KEY_DEPARTMENT_NAME, DEPARTMENT_NAME);
            sessionObject.put(KEY_CURRENT_ROLE_NAME, ROLE_NAME);
            sessionObject.put(KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(KEY_DATA_CREATION_DATE, dataCreationDate);

            mainRequestObject.put(KEY_SESSION_DATA, sessionObject);

            JSONObject inpectionDetailsObject = new JSONObject();
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_PROJECT_ID, projectID);
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_LOCATION_ID, locationID);

            //Frequency id
            inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);

            // For the internal observation and customer complaint types, comments and members are
            // left out entirely; every other name, including one matching neither constant, sends
            // both, and a null inspectionTypeName throws here.
            if (inspectionTypeName.equals(KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) || inspectionTypeName.equals(KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                //no comments or members are sent for these inspection types
            } else {

                //Comments
                inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);


                JSONArray inspectionMemberArray = new JSONArray();
                // An empty member list gives an empty array rather than leaving the key out.
                if (inspectionMemberArrayList.size() != 0) {
                    for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                        JSONObject memberObject = new JSONObject();
                        memberObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                        memberObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                        inspectionMemberArray.put(memberObject);
                    }
                }

                //Inspection Member Information
                inpectionDetailsObject.put(KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, inspectionMemberArray);
            }


            // Same offline fields as the request with observations: a new random GUID on each call
            // and fixed true, true and false flags.
            inpectionDetailsObject.put(KEY_HAS_ATTACHMENT, hasAttachments);
            inpectionDetailsObject.put(KEY_IS_SYNC_SUCCESSFULLY, true);
            inpectionDetailsObject.put(KEY_MOBILE_GUID, UUID.randomUUID());
            inpectionDetailsObject.put(KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            inpectionDetailsObject.put(KEY_IS_ADDED_FROM_MOBILE, true);
            inpectionDetailsObject.put(KEY_IS_UPDATED_FROM_MOBILE, false);


            mainRequestObject.put(KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inpectionDetailsObject);
            return mainRequestObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException.
        return null;
    }


    /**
     * this method generates a json request for closing the inspection as per the details provided by the user currently.
     */
    public JSONObject generateCloseInspection() {
        // Builds the close request from the stored inspection id; its offline-field keys are the
        // WP_ and plain constants, not the KEY_ constants used by the create requests.
        try {
            JSONObject json = new JSONObject();
            //Inspection ID
            json.put(KEY_SEARCH_INSPECTION_ID, inspectionID);
            json.put(KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray memberArray = new JSONArray();
            // A null member list and an empty one both give an empty InspectionMembers array.
            if (inspectionMemberArrayList != null && inspectionMemberArrayList.size() > 0) {
                int inspectionMemberTotal = inspectionMemberArrayList.size();
                for (int i = 0; i < inspectionMemberTotal; i++) {
                    JSONObject memberObject = new JSONObject();
                    memberObject.put(KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    memberObject.put(KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    memberArray.put(memberObject);
                }
            }
            json.put("InspectionMembers", memberArray);

            //close inspection offline fields
            json.put(WP_HAS_ATTACHMENTS, hasAttachments);
            // Sync, added, GUID and device number come from the model's fields rather than the
            // fixed or generated values the create builders use.
            json.put(WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            json.put(MOBILE_GUID, mobileGUID);
            json.put(MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            json.put(IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // This overload always marks the record as updated from mobile, whatever
            // isUpdatedFromMobile holds.
            json.put(IS_UPDATED_FROM_MOBILE, true);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null signals a JSONException; no partial object is returned.
        return null;
    }

    /**
     * Same close request as the no-argument overload, except that the inspection id comes from the
     * argument rather than the inspectionID field and the updated flag comes from
     * isUpdatedFromMobile.
     */
    public JSONObject generateCloseInspection(String inspectionId) {
        try {
            JSONObject json = new JSONObject();
            //Inspection ID
            json.put(KEY_SEARCH_INSPECTION_ID, inspectionId);
            json.put(KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray memberArray = new JSONArray();
            if (inspectionMemberArrayList != null && inspectionMemberArrayList.size() > 0) {
                int inspectionMemberTotal = inspectionMemberArrayList.size();
                for (int i = 0; i < inspectionMemberTotal; i++) {
                    JSONObject memberObject = new JSONObject();
                    memberObject.put(KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    memberObject.put(KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    memberArray.put(memberObject);
                }
            }
            json.put("InspectionMembers", memberArray);

            //close inspection offline fields
            json.put(WP_HAS_ATTACHMENTS, hasAttachments);
            json.put(WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            json.put(MOBILE_GUID, mobileGUID);
            json.put(MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            json.put(IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // Here the updated flag reflects the stored field, so a caller that needs true must
            // set it before building.
            json.put(IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only after a JSONException.
        return null;
    }
}
