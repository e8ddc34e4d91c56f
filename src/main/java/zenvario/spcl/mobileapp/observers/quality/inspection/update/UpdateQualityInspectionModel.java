/*
 * Holds the state of one quality inspection being edited on the device and turns it into JSON
 * request bodies for the server. The class extends java.util.Observable: most setters for
 * current-inspection fields store the value and then call notifChangeInDataModel, so registered
 * observers hear about each change, while the previous-inspection, index, attachment, creator,
 * device and mobile-sync setters store silently. The request builders read three kinds of input:
 * this model's fields and the global session values in Constants; the first element of
 * inspectionObservationsArrayList (the two escalation builders) or of
 * temp_inspectionObservationsArrayList (the update builder); and static values held by
 * SPCL_Application and by an SWN tab fragment. Each builder creates a fresh JSONObject on every
 * call and returns null when org.json raises JSONException, so callers must fill the needed fields
 * and lists before building and must check the result for null.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.update;

import android.text.TextUtils;

import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_SWN_Tab_One_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static zenvario.spcl.mobileapp.util.Constants.*;

/**
 * The class implements Serializable while its superclass Observable does not, so serialization
 * writes only the fields declared here. On deserialization Observable's no-argument constructor
 * runs, so the copy starts with no observers and with the changed flag cleared. Observers must
 * therefore be registered again on the deserialized instance. The JSON builders below never read
 * the observer list, so they work the same on either instance.
 */
public class UpdateQualityInspectionModel extends Observable implements Serializable {
    /**
     * The index is only stored and returned; no builder reads it, and its setter does not notify
     * observers.
     */
    private int index;
    /**
     * The userID is stored and observed, but every request builder takes the session user from
     * Constants.USER_ID instead of this field.
     */
    private String userID;
    private String locationID;
    /**
     * This field has two setters. setLocatioName notifies observers and setLocationName does not,
     * so pick the one whose notification behaviour the caller needs.
     */
    private String locationName;
    /**
     * The setter for this id notifies observers, but none of the request builders send it.
     */
    private String qaqcManagerEnggID;


    /**
     * This field is package-private while every other field is private, so classes in this package
     * can read or write it directly and bypass the accessor. It and the previousInspection* fields
     * below change without any observer notification.
     */
    boolean previousInspectionAvailable;
    private String previousInspectionId;
    private String previousInspectionTypeId;
    private String previousInspectionTypeName;
    private String previousInspectionNumber;
    private String previousInspectionDate;
    private String previousInspectionName;
    private String previousInspectionFrequencyId;
    private String previousInspectionFrequencyName;
    private String previousInspectionInspectionByRole;
    private String previousInspectionQaQcManagerEngineerId;
    private String previousInspectionQaQcManagerEngineerName;
    private String previousInspectionOpenObservationCount;


    /**
     * These are the fields of the inspection being edited; each setter stores the value and then
     * notifies observers. inspectionID is sent by both update builders and by the close request,
     * but the escalation builders take the inspection id as a parameter instead.
     */
    private String inspectionID;
    private String inspectionNumber;
    private String inspectionName;
    private String inspectionStatusId;
    private String inspectionStatusName;
    private String inspectionProjectManagerInChargeId;
    private String inspectionProjectManagerInChargeName;
    private String inspectionTypeId;
    private String inspectionTypeName;

    /**
     * frequencyId is sent only by the update-with-observation builder; the
     * update-without-observation builder sends inspectionTypeId under the same frequency key.
     */
    private String frequencyId;
    private String frequencyName;
    private String inspectionByID;
    private String inspectionByName;
    private String inspectionByRole;
    private String inspectionDate;
    private String openInspectionCount;
    private String openObservationCount;
    /**
     * The escalation builders copy projectID and projectName into their observation detail instead
     * of the observation's own project. projectID also goes into the update-without-observation
     * request.
     */
    private String projectID;
    private String projectName;
    private String regionID;
    private String regionName;

    /**
     * departmentID, departmentName and currentRoleName are stored and observed, but the builders
     * put the department and role from Constants into SessionData instead.
     */
    private String departmentID;
    /**
     * The comments are sent in both update requests and in the close request. A null value makes
     * org.json drop that key from the request.
     */
    private String inspectionComments;
    private String currentRoleName;
    private String departmentName;


    /**
     * The counts are kept as strings, exactly as they are set, and none of the builders read them.
     */
    private String inspectionImagesCount;

    private String inspectionDocumentsCount;
    /**
     * These two capitalised fields have silent setters that assign without the this prefix, since
     * their names differ from the parameter names only by the first letter's case.
     */
    private String CurrentInspectionClosedObsCount;
    private String CurrentInspectionOpenObsCount;


    /**
     * The creator is only stored and returned; its setter does not notify observers.
     */
    private String inspectionCreatedBy;

    public String getInspectionCreatedBy() {
        return inspectionCreatedBy;
    }

    public void setInspectionCreatedBy(String inspectionCreatedBy) {
        this.inspectionCreatedBy = inspectionCreatedBy;
    }

    public String getCurrentInspectionClosedObsCount() {
        return CurrentInspectionClosedObsCount;
    }

    public void setCurrentInspectionClosedObsCount(String currentInspectionClosedObsCount) {
        CurrentInspectionClosedObsCount = currentInspectionClosedObsCount;
    }

    public String getCurrentInspectionOpenObsCount() {
        return CurrentInspectionOpenObsCount;
    }

    public void setCurrentInspectionOpenObsCount(String currentInspectionOpenObsCount) {
        CurrentInspectionOpenObsCount = currentInspectionOpenObsCount;
    }

    /**
     * The update builders send this value as the mobile device number. Its setter does not notify,
     * so observers are not told when it changes.
     */
    private String deviceMACAddress;

    /**
     * The two escalation builders read this list, and they use only element 0. An empty list makes
     * get(0) throw IndexOutOfBoundsException, which is not caught by their JSONException handlers.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * Only updategenerateJSONRequestWithObservation reads this list, not
     * inspectionObservationsArrayList. Each list must therefore be filled for the builder that
     * uses it.
     */
    private ArrayList<Quality_Inspection_Observation_Model> temp_inspectionObservationsArrayList;

    /**
     * Each ActionByDetail in this list becomes one member entry carrying its action-by id and
     * name. The two update builders call size() on the list directly, so it must be non-null for
     * them; the close builder accepts null.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList;

    public boolean isiSFromNotificationPage() {
        return iSFromNotificationPage;
    }

    public void setiSFromNotificationPage(boolean iSFromNotificationPage) {
        this.iSFromNotificationPage = iSFromNotificationPage;
    }

    /**
     * iSFromNotificationPage is only stored and returned. Its accessors sit above the field and
     * its setter does not notify observers.
     */
    private boolean iSFromNotificationPage;
    /**
     * The offline flag and the creation date go into SessionData of both update requests. Their
     * setters notify observers.
     */
    private boolean isOfflineCreatedData;
    private String dataCreationDate;

    /**
     * These mobile-sync values are sent only by generateCloseInspection. The update builders send
     * fixed values and a newly generated UUID instead.
     */
    private boolean isSyncSuccessfullyFromMobile;
    private String mobileGUID;
    private String mobileDeviceNumber;
    private boolean isAddedFromMobile;
    private boolean isUpdatedFromMobile;
    /**
     * The close request sends this flag as stored, while both update requests always send false
     * for attachments.
     */
    private boolean hasAttachments;

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    public void setDataCreationDate(String dataCreationDate) {
        this.dataCreationDate = dataCreationDate;
        // Notification comes after the assignment, so an observer that calls getDataCreationDate
        // inside update already sees the new value.
        notifChangeInDataModel();
    }

    public boolean isOfflineCreatedData() {
        return isOfflineCreatedData;
    }

    public void setOfflineCreatedData(boolean offlineCreatedData) {
        isOfflineCreatedData = offlineCreatedData;
        notifChangeInDataModel();
    }

    public ArrayList<Quality_Inspection_Observation_Model> getTemp_inspectionObservationsArrayList() {
        return temp_inspectionObservationsArrayList;
    }

    public void setTemp_inspectionObservationsArrayList(ArrayList<Quality_Inspection_Observation_Model> temp_inspectionObservationsArrayList) {
        // The caller's list object itself is stored, so later edits to that list reach the update
        // builder without triggering a notification; only replacing the list through this setter
        // notifies.
        this.temp_inspectionObservationsArrayList = temp_inspectionObservationsArrayList;
        notifChangeInDataModel();
    }

    /**
     * setChanged must run first because Observable.notifyObservers does nothing unless the changed
     * flag is set. notifyObservers then clears the flag and calls each observer's update on the
     * current thread with a null argument. Every notifying setter therefore runs all observer code
     * before it returns.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    public void setDeviceMACAddress(String deviceMACAddress) {
        // Assignment only, with no notification, unlike most setters of current-inspection fields.
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
        notifChangeInDataModel();
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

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

    public ArrayList<ActionByDetail> getInspectionMemberArrayList() {
        return inspectionMemberArrayList;
    }

    public void setInspectionMemberArrayList(ArrayList<ActionByDetail> inspectionMemberArrayList) {
        // The stored member list is the caller's own object, so entries added to it later appear
        // in the next built request without notifying observers.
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


    public String getInspectionDocumentsCount() {
        return inspectionDocumentsCount;
    }

    public void setInspectionDocumentsCount(String inspectionDocumentsCount) {
        this.inspectionDocumentsCount = inspectionDocumentsCount;
        notifChangeInDataModel();
    }


    public String getInspectionImagesCount() {
        return inspectionImagesCount;
    }

    public void setInspectionImagesCount(String inspectionImagesCount) {
        this.inspectionImagesCount = inspectionImagesCount;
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


    public String getFrequencyId() {
        return frequencyId;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
        notifChangeInDataModel();
    }


    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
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

    public String getInspectionByRole() {
        return inspectionByRole;
    }

    public void setInspectionByRole(String inspectionByRole) {
        this.inspectionByRole = inspectionByRole;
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

    public void setProjectName(String inspectionLocationBaseDataModelName) {
        // The parameter name differs from the field, but the value is stored in projectName and
        // observers are notified.
        this.projectName = inspectionLocationBaseDataModelName;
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

    public void setLocatioName(String locationName) {
        // This setter notifies observers after storing the name; setLocationName further down
        // stores the same field silently.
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

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
        notifChangeInDataModel();
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
        notifChangeInDataModel();
    }


    public String getInspectionStatusId() {
        return inspectionStatusId;
    }

    public void setInspectionStatusId(String inspectionStatusId) {
        this.inspectionStatusId = inspectionStatusId;
        notifChangeInDataModel();
    }

    public String getInspectionStatusName() {
        return inspectionStatusName;
    }

    public void setInspectionStatusName(String inspectionStatusName) {
        this.inspectionStatusName = inspectionStatusName;
        notifChangeInDataModel();
    }

    public ArrayList<Quality_Inspection_Observation_Model> getInspectionObservationsArrayList() {
        return inspectionObservationsArrayList;
    }

    public void setInspectionObservationsArrayList(ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList) {
        // Replacing the whole list notifies observers, but adding or removing elements of the
        // stored list does not.
        this.inspectionObservationsArrayList = inspectionObservationsArrayList;
        notifChangeInDataModel();
    }

    public boolean isPreviousInspectionAvailable() {
        return previousInspectionAvailable;
    }

    public void setPreviousInspectionAvailable(boolean previousInspectionAvailable) {
        // This setter and the previousInspection* setters below only assign values and never
        // notify observers.
        this.previousInspectionAvailable = previousInspectionAvailable;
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

    public String getPreviousInspectionDate() {
        return previousInspectionDate;
    }

    public void setPreviousInspectionDate(String previousInspectionDate) {
        this.previousInspectionDate = previousInspectionDate;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // Assignment only, with no notification.
        this.index = index;
    }

    public void setLocationName(String locationName) {
        // This is the silent counterpart of setLocatioName; both write locationName.
        this.locationName = locationName;
    }


    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        // The close request reads this flag, and the update builders ignore it.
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
        // The close request sends this GUID, while the update builders generate a new random one
        // on every call instead.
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

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        // The close request ignores this flag and always sends true under IS_UPDATED_FROM_MOBILE.
        isUpdatedFromMobile = updatedFromMobile;
    }


    /**
     * Builds the escalation request for the first observation of inspectionObservationsArrayList
     * and marks it as NC, both in SessionData and in the customer-complaint object. The top level
     * carries eleven empty lookup arrays and the customer-complaint object (session data,
     * observation detail, observation type, elevate target and flags). It also carries blank
     * strings for best practice and SWN, two empty closure-commitment objects, and a
     * create-observation object whose list array has no entries. An empty list throws
     * IndexOutOfBoundsException and a null type name throws NullPointerException; both propagate,
     * because only JSONException is caught.
     */
    public JSONObject escalateNCSWN_ReqObj(String InspectionId) {
        JSONObject request = null;
        try {
            request = new JSONObject();
            JSONArray array0 = new JSONArray();
            JSONArray array1 = new JSONArray();
            JSONArray array2 = new JSONArray();
            JSONArray array3 = new JSONArray();
            JSONArray array4 = new JSONArray();
            JSONArray array5 = new JSONArray();
            JSONArray array6 = new JSONArray();
            JSONArray array7 = new JSONArray();
            JSONArray array8 = new JSONArray();
            JSONArray array9 = new JSONArray();
            JSONArray array10 = new JSONArray();

            // Each lookup key gets its own empty JSONArray. The key names resolve through the
            // static import of Constants.
            request.put(regions, array0);
            request.put(Projects, array1);
            request.put(Locations, array2);
            request.put(ConstructionActivity, array3);
            request.put(Categorys, array4);
            request.put(Defects, array5);
            request.put(RootCauses, array6);
            request.put(AnalysedRootCauses, array7);
            request.put(BestPracticeLevels, array8);
            request.put(BestPracticeStatuss, array9);
            request.put(ProjectLocations, array10);


            // This object gathers all observation content and is attached to request near the end
            // under KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT.
            JSONObject customercomplaint = new JSONObject();
            // SessionData
            JSONObject sessiondata_Obj = new JSONObject();
            // The session identity comes from the static Constants values, not from this model's
            // userID or department fields. IsNC is true here, while the SWN builder sets it to
            // false.
            sessiondata_Obj.put(KEY_USER_ID, Constants.USER_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            sessiondata_Obj.put(KEY_IsNC, true);
            customercomplaint.put(KEY_SESSION_DATA, sessiondata_Obj);

            // Create Observation
            // => Observation List (array)
            JSONObject create_observation_Obj = new JSONObject();

            JSONArray observation_List = new JSONArray();

            // The list size is printed to standard output before element 0 is read, and the caller
            // must ensure that size is at least 1.
            System.out.println(" Send TO API Observation Array List Size :- " + inspectionObservationsArrayList.size());

            JSONObject obs_list_Entry;

            // => Observation Detail
            obs_list_Entry = new JSONObject();
            JSONObject create_observation_DetailObj = new JSONObject();

            // Every observation value here comes from element 0 and other elements are ignored, so
            // one call escalates exactly one observation.
            create_observation_DetailObj.put(KEY_OBSERVATION_ID, inspectionObservationsArrayList.get(0).getObservationID());
            create_observation_DetailObj.put(KEY_OBSERVATION_NUMBER, inspectionObservationsArrayList.get(0).getObservationNumber());
            create_observation_DetailObj.put(KEY_OBSERVATION_DATE, inspectionObservationsArrayList.get(0).getObservationDate());
            // Values the device does not hold are sent as empty strings, which keeps those keys in
            // the body with an empty value.
            create_observation_DetailObj.put(KEY_OBSERVATION_DATE_DT, "");
            // The project id and name come from this model, while the location, region, status and
            // creator come from the observation.
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
            create_observation_DetailObj.put(PROJECT_NAME_KEY, projectName);
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(0).getLocationID());
            create_observation_DetailObj.put(KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(0).getLocationName());
            create_observation_DetailObj.put(SourceType_Key, "");

            // The type id is chosen by an exact, case-sensitive match on the type name: the SOSR
            // name gives "90", the NC name gives "91", and any other name leaves the type-id key
            // out. For example, a name differing only in letter case matches neither branch.
            if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "90");
            } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "91");
            }

            // The type name is sent exactly as stored, whichever id branch was taken above.
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(0).getObservationTypeName());
            create_observation_DetailObj.put(ObservationTypeNameConstant_Key, "");
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(0).getObservationStatusID());
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_NAME, inspectionObservationsArrayList.get(0).getObservationStatusName());
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive, "");
            create_observation_DetailObj.put("RegionId", inspectionObservationsArrayList.get(0).getRegionID());
            create_observation_DetailObj.put(KEY_INCIDENT_REGION_NAME, inspectionObservationsArrayList.get(0).getRegionName());
            create_observation_DetailObj.put(ProjectCode_Key, "");
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(0).getIsElevated());
            create_observation_DetailObj.put(Constants.KEY_OBSERVATION_STATUS, inspectionObservationsArrayList.get(0).getObservationStatusName());
            create_observation_DetailObj.put(KEY_CreatedBy, inspectionObservationsArrayList.get(0).getCreatedByUserId());
            create_observation_DetailObj.put(KEY_ACTION_BY, inspectionObservationsArrayList.get(0).getActionByID());
            create_observation_DetailObj.put(KEY_CreatedByUser, "");
            // The caller's InspectionId parameter, not the inspectionID field, links the
            // observation to its inspection in this request.
            create_observation_DetailObj.put(KEY_SEARCH_INSPECTION_ID, InspectionId);
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(0).getLocationDetails());
            create_observation_DetailObj.put(CapturedById_Key, "");
            create_observation_DetailObj.put(CapturedByName_Key, "");
            // The detail object is nested inside customercomplaint, not inside the
            // create-observation list.
            customercomplaint.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, create_observation_DetailObj);

            // => ObservationTypeObj
            JSONObject create_observation_type_Obj = new JSONObject();

            // The observation-type object takes activity, category, defect, root cause, corrective
            // action, dates, impact, likelihood and customer values from element 0. Name keys the
            // device does not fill are sent as empty strings.
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(0).getConstructionActivityID());
            create_observation_type_Obj.put(KEY_CONSTRUCTION_ACTIVITY_NAME, inspectionObservationsArrayList.get(0).getConstructionActivityName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(0).getCategoryID());
            create_observation_type_Obj.put(KEY_CATEGORY_NAME, inspectionObservationsArrayList.get(0).getCategoryName());
            create_observation_type_Obj.put(KEY_OtherCategoryActivityDescription, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(0).getDescription());
            // The literal key strings in this object, such as "DefectId" and "RootcauseName", do
            // not go through Constants, so changing a Constants key leaves them as they are.
            create_observation_type_Obj.put("DefectId", inspectionObservationsArrayList.get(0).getQualityDefectID());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(0).getRootCauseID());
            create_observation_type_Obj.put("RootcauseName", inspectionObservationsArrayList.get(0).getRootCauseName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(0).getOtherRootCause());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(0).getActionByID());
            create_observation_type_Obj.put(KEY_ActionByName, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(0).getOtherActionBy());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(0).getCorrectiveActionID());
            create_observation_type_Obj.put(KEY_CORRECTIVE_ACTION_NAME, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(0).getOtherCorrectiveAction());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(0).getCorrectiveActionDescription());
            create_observation_type_Obj.put("SubActivity", inspectionObservationsArrayList.get(0).getSubActivity());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(0).getTargetDate());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(0).getImpactID());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(0).getLikelihoodID());
            create_observation_type_Obj.put(KEY_COMMENT, "");
            // The attachment entry holds the observation's document attachment list object itself.
            // The SWN builder puts attchIDList under the same key instead.
            create_observation_type_Obj.put(KEY_AttachmentString, inspectionObservationsArrayList.get(0).getObservationDocumentAttachmentsArrayList());
            create_observation_type_Obj.put(KEY_ObservationAttachments, "");
            create_observation_type_Obj.put(KEY_ImpactName, inspectionObservationsArrayList.get(0).getImpactName());
            create_observation_type_Obj.put(KEY_LIKELIHOOD_NAME, inspectionObservationsArrayList.get(0).getLikelihoodName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(0).getCustomerName());
            create_observation_type_Obj.put("OtherActionBy", inspectionObservationsArrayList.get(0).getOtherActionBy());

            // The type object sits beside the detail object inside customercomplaint.
            customercomplaint.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, create_observation_type_Obj);

            //BEST PRACTICE OBJECT- blank
            request.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, "");

            //SWN Object- blank
            request.put(Key_Observation_Type_SWN, "");


            // Both closure-commitment entries go out as empty JSON objects in this request.
            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            request.put("ClosureCommitment", json2);
            request.put(ClosureCommitmentRequest_Key, json3);

            // Elevate Obj
            JSONObject elevate_Obj = new JSONObject();
            // The elevate target repeats the type-id mapping above: the SOSR name gives "90" and
            // the NC name gives "91". Any other name leaves the elevate object empty but still
            // present.
            if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                elevate_Obj.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "90");
            } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                elevate_Obj.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "91");
            }

            customercomplaint.put(Constants.KEY_ELEVATE, elevate_Obj);


            // The mobile flag is true and the escalate flag is false in both escalation builders.
            // IsNC is sent here as true, matching SessionData.
            customercomplaint.put(IS_FROM_MOBILE, true);
            customercomplaint.put(KEY_isEscalateToNCSWN, false);
            customercomplaint.put(KEY_IsNC, true);


            // Closure remark
            JSONObject json4 = new JSONObject();
            if (inspectionObservationsArrayList.get(0).getClosureRemarks() != null &&
                    !inspectionObservationsArrayList.get(0).getClosureRemarks().isEmpty() &&
                    !inspectionObservationsArrayList.get(0).getClosureRemarks().equals("null")) {
                json4.put("ClosureRemark", inspectionObservationsArrayList.get(0).getClosureRemarks());
            }


            JSONObject placeswn = new JSONObject();
            placeswn.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, getInspectionObservationsArrayList().get(0).getSwnEnggSupervisorID());
            placeswn.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, getInspectionObservationsArrayList().get(0).getSwnProjectManagerID());


            // customercomplaint is attached only at this point, after its elevate object and flags
            // were added.
            request.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, customercomplaint);


            // The list array goes out with no entries in this request, because the observation
            // travels inside customercomplaint instead.
            create_observation_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observation_List);

            request.put(KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, create_observation_Obj);


        } catch (JSONException e) {
            // Any JSONException discards the partly built request and yields null, so callers must
            // check the result before sending it.
            e.printStackTrace();
            return null;
        }
        return request;
    }

    /**
     * Builds the SWN escalation request for the first observation of
     * inspectionObservationsArrayList, with the same layout as escalateNCSWN_ReqObj apart from a
     * few points. IsNC is false both in SessionData and in the customer-complaint object. Both the
     * SOSR and NC names map to type id "91" in the detail and elevate objects, and the attachment
     * value is attchIDList. The SWN entry is an object built from static ids held by the SWN tab
     * fragment. The same preconditions hold: the list must have an element 0, and that element's
     * type name must be non-null.
     */
    public JSONObject escalate_SWN_ReqObj(String InspectionId) {
        JSONObject request = null;
        try {
            request = new JSONObject();
            JSONArray array0 = new JSONArray();
            JSONArray array1 = new JSONArray();
            JSONArray array2 = new JSONArray();
            JSONArray array3 = new JSONArray();
            JSONArray array4 = new JSONArray();
            JSONArray array5 = new JSONArray();
            JSONArray array6 = new JSONArray();
            JSONArray array7 = new JSONArray();
            JSONArray array8 = new JSONArray();
            JSONArray array9 = new JSONArray();
            JSONArray array10 = new JSONArray();

            request.put(regions, array0);
            request.put(Projects, array1);
            request.put(Locations, array2);
            request.put(ConstructionActivity, array3);
            request.put(Categorys, array4);
            request.put(Defects, array5);
            request.put(RootCauses, array6);
            request.put(AnalysedRootCauses, array7);
            request.put(BestPracticeLevels, array8);
            request.put(BestPracticeStatuss, array9);
            request.put(ProjectLocations, array10);


            JSONObject customercomplaint = new JSONObject();
            // SessionData
            JSONObject sessiondata_Obj = new JSONObject();
            sessiondata_Obj.put(KEY_USER_ID, Constants.USER_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            // This is the only SessionData difference from the NC builder: IsNC is false here.
            sessiondata_Obj.put(KEY_IsNC, false);
            customercomplaint.put(KEY_SESSION_DATA, sessiondata_Obj);

            // Create Observation
            // => Observation List (array)
            JSONObject create_observation_Obj = new JSONObject();

            JSONArray observation_List = new JSONArray();

            // The size is printed before element 0 is read, and a list of size 0 fails at the
            // first get(0) below.
            System.out.println(" Send TO API Observation Array List Size :- " + inspectionObservationsArrayList.size());

            JSONObject obs_list_Entry;

            // => Observation Detail
            obs_list_Entry = new JSONObject();
            JSONObject create_observation_DetailObj = new JSONObject();

            create_observation_DetailObj.put(KEY_OBSERVATION_ID, inspectionObservationsArrayList.get(0).getObservationID());
            create_observation_DetailObj.put(KEY_OBSERVATION_NUMBER, inspectionObservationsArrayList.get(0).getObservationNumber());
            create_observation_DetailObj.put(KEY_OBSERVATION_DATE, inspectionObservationsArrayList.get(0).getObservationDate());
            create_observation_DetailObj.put(KEY_OBSERVATION_DATE_DT, "");
            // As in the NC builder, the project comes from this model and the location from the
            // observation.
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
            create_observation_DetailObj.put(PROJECT_NAME_KEY, projectName);

            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(0).getLocationID());
            create_observation_DetailObj.put(KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(0).getLocationName());
            create_observation_DetailObj.put(SourceType_Key, "");

            // Both recognised type names map to "91" here. Any other name leaves the type-id key
            // out of the detail object.
            if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "91");
            } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "91");
            }

            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(0).getObservationTypeName());
            create_observation_DetailObj.put(ObservationTypeNameConstant_Key, "");
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(0).getObservationStatusID());
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_NAME, inspectionObservationsArrayList.get(0).getObservationStatusName());
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive, "");
            create_observation_DetailObj.put("RegionId", inspectionObservationsArrayList.get(0).getRegionID());
            create_observation_DetailObj.put(KEY_INCIDENT_REGION_NAME, inspectionObservationsArrayList.get(0).getRegionName());
            create_observation_DetailObj.put(ProjectCode_Key, "");
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(0).getIsElevated());
            create_observation_DetailObj.put(Constants.KEY_OBSERVATION_STATUS, inspectionObservationsArrayList.get(0).getObservationStatusName());
            create_observation_DetailObj.put(KEY_CreatedBy, inspectionObservationsArrayList.get(0).getCreatedByUserId());
            create_observation_DetailObj.put(KEY_ACTION_BY, inspectionObservationsArrayList.get(0).getActionByID());
            create_observation_DetailObj.put(KEY_CreatedByUser, "");
            // The inspection is identified by the InspectionId parameter, as in the NC builder.
            create_observation_DetailObj.put(KEY_SEARCH_INSPECTION_ID, InspectionId);
            create_observation_DetailObj.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(0).getLocationDetails());
            create_observation_DetailObj.put(CapturedById_Key, "");
            create_observation_DetailObj.put(CapturedByName_Key, "");
            customercomplaint.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, create_observation_DetailObj);

            // => ObservationTypeObj
            JSONObject create_observation_type_Obj = new JSONObject();

            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(0).getConstructionActivityID());
            create_observation_type_Obj.put(KEY_CONSTRUCTION_ACTIVITY_NAME, inspectionObservationsArrayList.get(0).getConstructionActivityName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(0).getCategoryID());
            create_observation_type_Obj.put(KEY_CATEGORY_NAME, inspectionObservationsArrayList.get(0).getCategoryName());
            create_observation_type_Obj.put(KEY_OtherCategoryActivityDescription, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(0).getDescription());
            create_observation_type_Obj.put("DefectId", inspectionObservationsArrayList.get(0).getQualityDefectID());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(0).getRootCauseID());
            create_observation_type_Obj.put("RootcauseName", inspectionObservationsArrayList.get(0).getRootCauseName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(0).getOtherRootCause());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(0).getActionByID());
            create_observation_type_Obj.put(KEY_ActionByName, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(0).getOtherActionBy());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(0).getCorrectiveActionID());
            create_observation_type_Obj.put(KEY_CORRECTIVE_ACTION_NAME, "");
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(0).getOtherCorrectiveAction());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(0).getCorrectiveActionDescription());
            create_observation_type_Obj.put("SubActivity", inspectionObservationsArrayList.get(0).getSubActivity());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(0).getTargetDate());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(0).getImpactID());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(0).getLikelihoodID());
            create_observation_type_Obj.put(KEY_COMMENT, "");
            // attchIDList is not a field of this class; it resolves through the static import of
            // Constants, so its value is shared across the app rather than held per observation.
            create_observation_type_Obj.put(KEY_AttachmentString, attchIDList);
            create_observation_type_Obj.put(KEY_ObservationAttachments, "");
            create_observation_type_Obj.put(KEY_ImpactName, inspectionObservationsArrayList.get(0).getImpactName());
            create_observation_type_Obj.put(KEY_LIKELIHOOD_NAME, inspectionObservationsArrayList.get(0).getLikelihoodName());
            create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(0).getCustomerName());
            create_observation_type_Obj.put("OtherActionBy", inspectionObservationsArrayList.get(0).getOtherActionBy());

            customercomplaint.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, create_observation_type_Obj);

            //BEST PRACTICE OBJECT- blank
            request.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, "");

            // SWN Object
            JSONObject json5 = new JSONObject();
            // The SWN recipient and project manager ids are read at call time from static fields
            // of the SWN tab fragment, so that tab must have set them before this builder runs.
            json5.put("SWNTo", Update_Quality_Internal_Observation_SWN_Tab_One_Fragment.engineerSupervisorId);
            // Names, designations and the HSE officer fields are sent as empty strings, and only
            // the two ids carry values.
            json5.put("SWNToName", "");
            json5.put("SWNToDesignation", "");
            json5.put("SWNHSEOfficerId", "");
            json5.put("SWNHSEOfficerDesignation", "");
            json5.put("SWNProjectManagerId", Update_Quality_Internal_Observation_SWN_Tab_One_Fragment.projectManagerId);
            json5.put("SWNProjectManagerName", "");
            request.put(Key_Observation_Type_SWN, json5);
            // customercomplaint is attached here and again further down. JSONObject keeps the
            // reference, so the elevate object and flags added after this line still appear, and
            // the second put just replaces the entry with the same object.
            request.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, customercomplaint);


            JSONObject json2 = new JSONObject();
            JSONObject json3 = new JSONObject();
            request.put("ClosureCommitment", json2);
            request.put(ClosureCommitmentRequest_Key, json3);

            // Elevate Obj
            JSONObject elevate_Obj = new JSONObject();
            // Either recognised name gives an elevate target of "91", and other names leave the
            // elevate object empty.
            if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                elevate_Obj.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "91");
            } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                elevate_Obj.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "91");
            }

            customercomplaint.put(Constants.KEY_ELEVATE, elevate_Obj);


            customercomplaint.put(IS_FROM_MOBILE, true);
            customercomplaint.put(KEY_isEscalateToNCSWN, false);
            // IsNC is false here, matching SessionData. The escalate flag stays false, as in the
            // NC builder.
            customercomplaint.put(KEY_IsNC, false);


            // Closure remark
            JSONObject json4 = new JSONObject();
            if (inspectionObservationsArrayList.get(0).getClosureRemarks() != null &&
                    !inspectionObservationsArrayList.get(0).getClosureRemarks().isEmpty() &&
                    !inspectionObservationsArrayList.get(0).getClosureRemarks().equals("null")) {
                json4.put("ClosureRemark", inspectionObservationsArrayList.get(0).getClosureRemarks());
            }


            JSONObject placeswn = new JSONObject();
            placeswn.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, getInspectionObservationsArrayList().get(0).getSwnEnggSupervisorID());
            placeswn.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, getInspectionObservationsArrayList().get(0).getSwnProjectManagerID());


            request.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, customercomplaint);


            // The list array is empty in this request as well.
            create_observation_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observation_List);

            request.put(KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, create_observation_Obj);


        } catch (JSONException e) {
            // On JSONException the partial request is dropped and null is returned.
            e.printStackTrace();
            return null;
        }
        return request;
    }

    // Quality Inspection update request without observation

    public JSONObject generateJSONRequestWithoutObservation() {
        // The result starts as null and is replaced by the built object, and null is returned on
        // JSONException. The member list must be non-null: size() on null throws
        // NullPointerException, which this handler does not catch.
        JSONObject request = null;
        try {
            request = new JSONObject();
            // SessionData
            JSONObject sessiondata_Obj = new JSONObject();
            sessiondata_Obj.put(KEY_USER_ID, Constants.USER_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            // The role, like the user and department, comes from the static Constants values.
            sessiondata_Obj.put(KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            // The offline flag and creation date are the only SessionData values taken from this
            // model. A null dataCreationDate makes org.json drop that key.
            sessiondata_Obj.put(KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessiondata_Obj.put(KEY_DATA_CREATION_DATE, dataCreationDate);
            request.put(KEY_SESSION_DATA, sessiondata_Obj);

            JSONObject inspection_detail_Obj = new JSONObject();
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_PROJECT_ID, projectID);
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_LOCATION_ID, locationID);
            // The frequency key carries inspectionTypeId here, whereas the update-with-observation
            // builder gives it frequencyId.
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            // Quality Inspection Members (Array)
            JSONArray array1 = new JSONArray();

            // An empty list skips the loop and sends an empty array. Otherwise each member becomes
            // an object with its action-by id and name, in list order; for example, two members
            // give a two-entry array.
            if (inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    // Entry Object Creation
                    JSONObject array1Entry = new JSONObject();
                    array1Entry.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    array1Entry.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());

                    array1.put(array1Entry);
                }
            }


            // The member array is attached even when it is empty, so the key is always present.
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, array1);


            // The mobile-sync values are fixed here rather than read from the mobile fields: no
            // attachment, synced, not added from mobile, and updated from mobile.
            inspection_detail_Obj.put(KEY_HAS_ATTACHMENT, false);
            inspection_detail_Obj.put(KEY_IS_SYNC_SUCCESSFULLY, true);
            // A new random UUID is generated on every call, so building this request twice gives
            // two different GUIDs. The mobileGUID field is neither read nor updated.
            inspection_detail_Obj.put(KEY_MOBILE_GUID, UUID.randomUUID());
            // deviceMACAddress serves as the device number, and a null value makes org.json leave
            // the key out.
            inspection_detail_Obj.put(KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            inspection_detail_Obj.put(KEY_IS_ADDED_FROM_MOBILE, false);
            inspection_detail_Obj.put(KEY_IS_UPDATED_FROM_MOBILE, true);

            // The details object is attached last, after all its keys are filled.
            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspection_detail_Obj);


        } catch (JSONException e) {
            // Any JSONException yields null instead of a partial request.
            e.printStackTrace();
            return null;
        }
        return request;
    }


    /**
     * Builds the close-inspection request: inspection id, comments, a member array and the
     * mobile-sync values taken from this model's fields. Unlike the update builders, it accepts a
     * null member list and sends an empty array in that case. IS_UPDATED_FROM_MOBILE is always
     * sent as true, whatever isUpdatedFromMobile holds. This request has no SessionData object.
     */
    public JSONObject generateCloseInspection() {
        JSONObject request = null;
        try {
            request = new JSONObject();
            // The keys here (KEY_SEARCH_INSPECTION_ID, KEY_INSPECTION_USER_ID, and the WP_ and
            // MOBILE_ names) are not the ones the update builders use, so changing one builder's
            // keys does not change the other's.
            request.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionID);
            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);
            JSONArray array = new JSONArray();
            // The null check and the size check both guard the loop; a null or empty list leaves
            // the array empty. For example, three members give three entries in list order.
            if (inspectionMemberArrayList != null && inspectionMemberArrayList.size() > 0) {
                int length = inspectionMemberArrayList.size();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonEntry = new JSONObject();
                    jsonEntry.put(KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    jsonEntry.put(KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    array.put(jsonEntry);
                }
            }
            // The member array goes out under a literal key string rather than a Constants key.
            request.put("InspectionMembers", array);
            request.put(WP_HAS_ATTACHMENTS, hasAttachments);
            request.put(WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            // mobileGUID and mobileDeviceNumber are sent as stored, and a null value makes
            // org.json leave the key out.
            request.put(MOBILE_GUID, mobileGUID);
            request.put(MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            request.put(IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // The literal true is sent whatever isUpdatedFromMobile holds.
            request.put(IS_UPDATED_FROM_MOBILE, true);

        } catch (JSONException e) {
            // On JSONException null is returned.
            e.printStackTrace();
            return null;
        }
        return request;
    }


    /**
     * Builds the inspection update request together with at most one observation, taken from
     * element 0 of temp_inspectionObservationsArrayList. Session data and inspection details
     * follow generateJSONRequestWithoutObservation, except that the frequency key carries
     * frequencyId and no project or location ids are sent. An empty temp list still yields a
     * request whose observation list is empty. A null temp list or member list throws
     * NullPointerException, which is not caught.
     */
    public JSONObject updategenerateJSONRequestWithObservation() {
        JSONObject request = null;
        try {
            request = new JSONObject();
            // SessionData
            JSONObject sessiondata_Obj = new JSONObject();
            // SessionData is built the same way as in the update request without observations.
            sessiondata_Obj.put(KEY_USER_ID, Constants.USER_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessiondata_Obj.put(KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            sessiondata_Obj.put(KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            sessiondata_Obj.put(KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessiondata_Obj.put(KEY_DATA_CREATION_DATE, dataCreationDate);
            request.put(KEY_SESSION_DATA, sessiondata_Obj);

            JSONObject inspection_detail_Obj = new JSONObject();
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            // Here the frequency key carries frequencyId, not inspectionTypeId.
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, frequencyId);
            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            // Quality Inspection Members (Array)
            JSONArray array1 = new JSONArray();

            // The member entries are built exactly as in the update request without observations,
            // and a null list fails at size().
            if (inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    // Entry Object Creation
                    JSONObject array1Entry = new JSONObject();
                    array1Entry.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    array1Entry.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());

                    array1.put(array1Entry);
                }
            }


            inspection_detail_Obj.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, array1);


            inspection_detail_Obj.put(KEY_HAS_ATTACHMENT, false);
            inspection_detail_Obj.put(KEY_IS_SYNC_SUCCESSFULLY, true);
            // A new random GUID is generated per call, as in the update request without
            // observations.
            inspection_detail_Obj.put(KEY_MOBILE_GUID, UUID.randomUUID());
            inspection_detail_Obj.put(KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            inspection_detail_Obj.put(KEY_IS_ADDED_FROM_MOBILE, false);
            inspection_detail_Obj.put(KEY_IS_UPDATED_FROM_MOBILE, true);

            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspection_detail_Obj);


            // Create Observation
            // => Observation List (array)
            JSONObject create_observation_Obj = new JSONObject();

            JSONArray observation_List = new JSONArray();

            // The size is printed before the list is checked, so a null temp list fails on this
            // line.
            System.out.println(" Send TO API Observation Array List Size :- " + temp_inspectionObservationsArrayList.size());

            JSONObject obs_list_Entry;
            // With zero elements no entry is added and the list array goes out empty. With two or
            // more elements only the first is sent; for example, a size of 3 still gives a
            // one-entry array.
            if (temp_inspectionObservationsArrayList.size() > 0) {

                // => Observation Detail
                obs_list_Entry = new JSONObject();
                JSONObject create_observation_DetailObj = new JSONObject();

                create_observation_DetailObj.put(KEY_OBSERVATION_ID, temp_inspectionObservationsArrayList.get(0).getObservationID());
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
                // Unlike in the escalation builders, the type id comes from the observation itself
                // rather than from a match on the type name.
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, temp_inspectionObservationsArrayList.get(0).getObservationTypeID());
                create_observation_DetailObj.put(KEY_PROJECT_LOCATION_ID, temp_inspectionObservationsArrayList.get(0).getLocationID());
                create_observation_DetailObj.put(KEY_PROJECT_LOCATION_NAME, temp_inspectionObservationsArrayList.get(0).getLocationName());

                create_observation_DetailObj.put(KEY_LOCATION_DETAILS, temp_inspectionObservationsArrayList.get(0).getLocationDetails());


                // TextUtils.isEmpty treats null and the empty string alike. In either case the
                // observation type name is sent under the type-name key; otherwise getObName is
                // sent.
                if (TextUtils.isEmpty(temp_inspectionObservationsArrayList.get(0).getObName())) {
                    create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, temp_inspectionObservationsArrayList.get(0).getObservationTypeName());
                } else {
                    create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, temp_inspectionObservationsArrayList.get(0).getObName());
                }
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, temp_inspectionObservationsArrayList.get(0).getObservationStatusID());
                create_observation_DetailObj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, temp_inspectionObservationsArrayList.get(0).getIsElevated());

                obs_list_Entry.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, create_observation_DetailObj);

                // => ObservationTypeObj
                JSONObject create_observation_type_Obj = new JSONObject();

                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, temp_inspectionObservationsArrayList.get(0).getConstructionActivityID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, temp_inspectionObservationsArrayList.get(0).getCategoryID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getDescription());
                // The root cause id, and further down the root cause name, come from
                // SPCL_Application's static getters rather than from the observation, so whatever
                // values are held there at call time are sent.
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, SPCL_Application.getRootCauseID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, temp_inspectionObservationsArrayList.get(0).getOtherRootCause());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, temp_inspectionObservationsArrayList.get(0).getActionByID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, temp_inspectionObservationsArrayList.get(0).getOtherActionBy());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, temp_inspectionObservationsArrayList.get(0).getCorrectiveActionID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, temp_inspectionObservationsArrayList.get(0).getOtherCorrectiveAction());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getCorrectiveActionDescription());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, temp_inspectionObservationsArrayList.get(0).getTargetDate());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, temp_inspectionObservationsArrayList.get(0).getImpactID());
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, temp_inspectionObservationsArrayList.get(0).getLikelihoodID());
                // Putting null removes any mapping under KEY_LIKELIHOOD_ID at this point in
                // org.json. This line therefore leaves that key absent instead of sending a JSON
                // null.
                create_observation_type_Obj.put(KEY_LIKELIHOOD_ID, null);
                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getRootCauseDescription());

                create_observation_type_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, temp_inspectionObservationsArrayList.get(0).getCustomerName());

                // The sub-activity and the defect id, name and description use literal key strings
                // and come from the observation.
                create_observation_type_Obj.put("SubActivity", temp_inspectionObservationsArrayList.get(0).getSubActivity());

                create_observation_type_Obj.put("DefectId", temp_inspectionObservationsArrayList.get(0).getQualityDefectID());
                create_observation_type_Obj.put("DefectName", temp_inspectionObservationsArrayList.get(0).getQualityDefectName());
                create_observation_type_Obj.put("DefectDescription", temp_inspectionObservationsArrayList.get(0).getQualityDefectDescription());
                create_observation_type_Obj.put("RootcauseName", SPCL_Application.getRootCauseName());

                obs_list_Entry.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, create_observation_type_Obj);

                // BEST PRACTICE OBJECT
                JSONObject best_practice_Obj = new JSONObject();
                // The best-practice object is always built and attached, even for observations
                // that carry no best-practice data.
                best_practice_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_LEVEL_NAME, temp_inspectionObservationsArrayList.get(0).getBestPracticeLevelName());
                best_practice_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_STATUS_ID, temp_inspectionObservationsArrayList.get(0).getBestPracticeStatusId());
                best_practice_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getBestPracticeDescription());
                // Approved by, approved on and closure remark are sent as JSON null when missing
                best_practice_Obj.put(KEY_BEST_PRACTICES_APPROVED_BY, temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedById() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedById() : JSONObject.NULL);
                // Every double-quote character is stripped from the approved-on text, so a stored
                // value of "\"abc\"" is sent as abc.
                best_practice_Obj.put(KEY_BEST_PRACTICES_APPROVED_ON, temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedOn() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedOn().replaceAll("\"", "") : JSONObject.NULL);
                best_practice_Obj.put(KEY_BEST_PRACTICES_CLOSURE_REMARK, temp_inspectionObservationsArrayList.get(0).getBestPracticeClosureRemark() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeClosureRemark() : JSONObject.NULL);
                obs_list_Entry.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, best_practice_Obj);

                // Elevate Obj
                JSONObject elevate_Obj = new JSONObject();
                // A null elevate target id makes org.json drop that key, whereas a null source
                // observation id is sent as an explicit JSON null.
                elevate_Obj.put(KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, temp_inspectionObservationsArrayList.get(0).getElevatedToObservationTypeID());
                elevate_Obj.put(KEY_ELEVATED_FROM_OBSERVATION_ID, temp_inspectionObservationsArrayList.get(0).getElevatedFromObservationID() != null ? temp_inspectionObservationsArrayList.get(0).getElevatedFromObservationID() : JSONObject.NULL);
                obs_list_Entry.put(KEY_ELEVATE, elevate_Obj);


                // Closure Commitment
                if (temp_inspectionObservationsArrayList.get(0).getClosureRemarks() != null &&
                        !temp_inspectionObservationsArrayList.get(0).getClosureRemarks().isEmpty() &&
                        !temp_inspectionObservationsArrayList.get(0).getClosureRemarks().equals("null")) {
                    // This block runs only for a remark that is non-null, non-empty and not the
                    // literal text "null". For example, a remark of "" or "null" leaves the
                    // ClosureCommitment key out of the entry.
                    JSONObject closurecommitment_Obj = new JSONObject();
                    closurecommitment_Obj.put("ClosureRemark", temp_inspectionObservationsArrayList.get(0).getClosureRemarks());
                    closurecommitment_Obj.put("AnalysedRootCauseId", temp_inspectionObservationsArrayList.get(0).getAnalysedRootCauseId());
                    closurecommitment_Obj.put("AnalysedRootCauseDescription", temp_inspectionObservationsArrayList.get(0).getAnalysedRootCauseDescription());
                    // The attachment ids come from the shared attchIDList resolved through
                    // Constants, not from the observation.
                    closurecommitment_Obj.put(KEY_AttachmentString, attchIDList);
                    obs_list_Entry.put("ClosureCommitment", closurecommitment_Obj);
                }


                //Swn object
                JSONObject swn_Obj = new JSONObject();
                // Unlike in the SWN escalation builder, these ids come from the observation
                // itself. A null id becomes JSON null, so both keys are always present.
                swn_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, temp_inspectionObservationsArrayList.get(0).getSwnEnggSupervisorID() != null ? temp_inspectionObservationsArrayList.get(0).getSwnEnggSupervisorID() : JSONObject.NULL);
                swn_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, temp_inspectionObservationsArrayList.get(0).getSwnProjectManagerID() != null ? temp_inspectionObservationsArrayList.get(0).getSwnProjectManagerID() : JSONObject.NULL);
                obs_list_Entry.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_OBJECT, swn_Obj);


                // This is the only place an entry is added, so the list never holds more than one
                // observation.
                observation_List.put(obs_list_Entry);

            }


            // The list array is attached even when empty, so the create-observation key is always
            // present in the request.
            create_observation_Obj.put(KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observation_List);

            request.put(KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, create_observation_Obj);

        } catch (JSONException e) {
            // Any JSONException yields null instead of a partial request, so callers must check
            // the result.
            e.printStackTrace();
            return null;
        }
        return request;
    }
}
