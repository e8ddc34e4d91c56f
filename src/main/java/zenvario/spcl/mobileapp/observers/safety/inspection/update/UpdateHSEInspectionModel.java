/*
 * Holds the editable state of one inspection and its observations, and turns that state into JSON
 * request bodies. Most setters store a value and then call notifChangeInDataModel, which marks the
 * Observable as changed and notifies its registered observers. Several setters only store the
 * value, among them those for the previous-inspection values, the mobile sync fields, index,
 * device address and setLocationName. Five builders read the stored fields at call time: two
 * escalation builders, two inspection-detail builders that wrap session data, and a close builder.
 * The observation lists, the member list and the observation type names must be set before the
 * builders that dereference them run, and every builder returns null when org.json raises a
 * JSONException.
 */
package zenvario.spcl.mobileapp.observers.safety.inspection.update;

import android.text.TextUtils;

import zenvario.spcl.mobileapp.application.SPCL_Application;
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

/**
 * Observable is not Serializable, so serialization writes only this class's own fields. A
 * deserialized copy therefore comes back with an empty observer list and a cleared changed flag,
 * and observers must register on it again. Serializing also needs every element held in the
 * observation and member lists to be serializable; otherwise writing the object throws
 * NotSerializableException.
 */
public class UpdateHSEInspectionModel extends Observable implements Serializable {

    /**
     * Id of the inspection being edited. It is sent as the inspection id by
     * generateJSONRequestWithoutObservation and updategenerateJSONRequestWithObservation, and
     * under the search-inspection key by generateCloseInspection.
     */
    private String inspectionID;
    private String inspectionNumber;
    private String inspectionName;
    private String inspectionStatusId;
    private String inspectionStatusName;
    /**
     * Project id of the inspection. It is copied into every observation detail built by the
     * escalation builders and the update builder, and into the inspection detail of
     * generateJSONRequestWithoutObservation, so all observations in a request are filed under this
     * one project.
     */
    private String projectID;
    /**
     * Sent as the project name of each observation detail, and only by the two escalation
     * builders.
     */
    private String projectName;
    /**
     * Sent only by generateJSONRequestWithoutObservation. Observation payloads carry each
     * observation's own location id and name instead of this inspection-level value.
     */
    private String locationID;
    private String locationName;
    private String regionID;
    private String regionName;
    private String inspectionDate;
    private String qaqcManagerEnggID;
    private String inspectionByID;
    private String inspectionByName;
    private String inspectionByRole;
    /**
     * Sent under the frequency key by updategenerateJSONRequestWithObservation.
     */
    private String frequencyId;
    private String frequencyName;
    /**
     * generateJSONRequestWithoutObservation sends this value under the frequency key, while
     * updategenerateJSONRequestWithObservation sends frequencyId under that same key.
     */
    private String inspectionTypeId;
    private String inspectionTypeName;

    /**
     * Full observation list of the inspection. escalateNCSWN_ReqObj reads it at the same index as
     * each entry of the pending list, so it must hold at least as many entries as the pending
     * list. escalateNC_HSE_ReqObj reads only its first element, so it needs one entry whenever the
     * pending list is non-empty.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * Pending observations. Their count sets how many times the escalation loops run, and their
     * first element supplies the observation payload of updategenerateJSONRequestWithObservation.
     * Every builder that uses this list prints its size first, so it must be non-null even when
     * there is nothing to send.
     */
    private ArrayList<Quality_Inspection_Observation_Model> temp_inspectionObservationsArrayList;



    /**
     * The counts are kept as strings, so any arithmetic or comparison on them needs parsing by the
     * caller. None of the builders sends them.
     */
    private String openObservationCount;
    private String openInspectionCount;
    private String inspectionImagesCount;
    private String inspectionDocumentsCount;
    private String inspectionProjectManagerInChargeName;
    private String inspectionProjectManagerInChargeId;
    /**
     * Sent as comments by both inspection-detail builders and by generateCloseInspection. A null
     * value drops the key, because org.json removes a mapping when put is given null.
     */
    private String inspectionComments ;
    private String departmentID ;
    private String userID ;
    /**
     * Members of the inspection; each becomes an id/name object in the detail builders and in
     * generateCloseInspection. The two detail builders call size() on this list without a null
     * check, so it must be set, if only to an empty list, before they run. generateCloseInspection
     * accepts null and sends an empty array.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList;
    private String currentRoleName;
    private String departmentName;
    private String inspectionCreatedBy;
    private int index;


    /**
     * Open and closed observation counts for the current inspection, held as strings. Their
     * setters do not notify observers.
     */
    private String CurrentInspectionOpenObsCount;
    private String CurrentInspectionClosedObsCount;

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
     * Flag held for callers only. Its setter does not notify observers, and no builder puts it
     * into a request.
     */
    private boolean iSFromNotificationPage;


    public boolean isiSFromNotificationPage() {
        return iSFromNotificationPage;
    }

    public void setiSFromNotificationPage(boolean iSFromNotificationPage) {
        this.iSFromNotificationPage = iSFromNotificationPage;
    }




    /**
     * Whether the record was created offline. Both inspection-detail builders copy this flag,
     * together with dataCreationDate, into the session object; the escalation and close builders
     * do not send it.
     */
    private boolean isOfflineCreatedData ;
    /**
     * Kept as text and sent unchanged. A null value makes org.json drop the creation-date key from
     * the session object.
     */
    private String dataCreationDate ;
    public boolean isOfflineCreatedData() {
        return isOfflineCreatedData;
    }

    /**
     * Notifies observers, so a screen watching the model sees the offline flag change at once.
     */
    public void setOfflineCreatedData(boolean offlineCreatedData) {
        isOfflineCreatedData = offlineCreatedData;
        notifChangeInDataModel();
    }

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    public void setDataCreationDate(String dataCreationDate) {
        this.dataCreationDate = dataCreationDate;
        notifChangeInDataModel();
    }

    /**
     * Returns the stored list itself rather than a copy. Adding or removing entries through it
     * changes what the builders send, but raises no notification until notifChangeInDataModel is
     * called.
     */
    public ArrayList<Quality_Inspection_Observation_Model> getTemp_inspectionObservationsArrayList() {
        return temp_inspectionObservationsArrayList;
    }

    /**
     * Keeps the caller's list by reference and notifies observers once. Later edits the caller
     * makes to that same list are seen by the builders but raise no further notification.
     */
    public void setTemp_inspectionObservationsArrayList(ArrayList<Quality_Inspection_Observation_Model> temp_inspectionObservationsArrayList) {
        this.temp_inspectionObservationsArrayList = temp_inspectionObservationsArrayList;
        notifChangeInDataModel();
    }

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, so setChanged must
     * come first. notifyObservers then clears the flag and calls update on each observer with a
     * null argument, synchronously on the calling thread. Because this method is public, it can
     * also be called after a list is edited in place, to notify observers without replacing the
     * list.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    /**
     * Sent under the mobile device-number key by both inspection-detail builders. Its setter
     * stores the value without notifying observers.
     */
    private String deviceMACAddress ;

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    public void setDeviceMACAddress(String deviceMACAddress) {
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

    public String getInspectionCreatedBy() {
        return inspectionCreatedBy;
    }

    /**
     * Stores the value without notifying observers, unlike most of the inspection setters around
     * it.
     */
    public void setInspectionCreatedBy(String inspectionCreatedBy) {
        this.inspectionCreatedBy = inspectionCreatedBy;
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
     * Returns the stored member list by reference; the builders read whatever it holds when they
     * are called.
     */
    public ArrayList<ActionByDetail> getInspectionMemberArrayList() {
        return inspectionMemberArrayList;
    }

    /**
     * Keeps the caller's list by reference and notifies observers. Passing null here makes both
     * inspection-detail builders throw NullPointerException later.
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

    /**
     * Assigns locationName and notifies observers. setLocationName further down assigns the same
     * field without notifying, so the caller must choose by whether observers should refresh.
     */
    public void setLocatioName(String locatioName) {
        this.locationName = locatioName;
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

    /**
     * Returns the full observation list by reference. The escalation builders index into it at
     * call time, so changes made through this reference affect the next request built.
     */
    public ArrayList<Quality_Inspection_Observation_Model> getInspectionObservationsArrayList() {
        return inspectionObservationsArrayList;
    }

    /**
     * Keeps the caller's list by reference and notifies observers once. Later edits made in place
     * by the caller raise no notification.
     */
    public void setInspectionObservationsArrayList(ArrayList<Quality_Inspection_Observation_Model>
                                                           inspectionObservationsArrayList) {
        this.inspectionObservationsArrayList = inspectionObservationsArrayList;
        notifChangeInDataModel();
    }

    /**
     * This flag is package-private, unlike the other fields, so code in the same package can read
     * it directly as well as through isPreviousInspectionAvailable. The previous-inspection values
     * below are stored without notifying observers, and no builder sends them.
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


    public boolean isPreviousInspectionAvailable() {
        return previousInspectionAvailable;
    }

    public void setPreviousInspectionAvailable(boolean previousInspectionAvailable) {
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
        this.index = index;
    }

    /**
     * Writes the same field as setLocatioName but skips notification, so observers keep showing
     * the old location until some other setter or notifChangeInDataModel fires.
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }


    /**
     * Mobile sync state. generateCloseInspection reads the first five of these fields; it always
     * sends true for the updated flag instead of isUpdatedFromMobile. The two inspection-detail
     * builders ignore these fields and send fixed flags and a freshly generated GUID.
     */
    private boolean hasAttachments;
    private boolean isSyncSuccessfullyFromMobile;
    private String mobileGUID;
    private String mobileDeviceNumber;
    private boolean isAddedFromMobile;

    private boolean isUpdatedFromMobile;

    /**
     * Leaves every field at its default: strings and lists null, flags false and index 0. The
     * builders dereference the observation and member lists, so those must be set before any
     * request is built.
     */
    public UpdateHSEInspectionModel() {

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

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        isUpdatedFromMobile = updatedFromMobile;
    }

    /**
     * Builds an escalation request. The root gets eleven empty lookup arrays and one
     * customer-complaint object that carries session data from Constants with the NC flag set. For
     * each index of the pending list, it builds a detail object and a type object from the
     * full-list element at that index and puts both into that same customer-complaint object.
     * Because put replaces an existing key, a pending list of three leaves only the third
     * observation's values. inspectionNo is sent as each detail's inspection id.
     */
    public JSONObject escalateNCSWN_ReqObj(String inspectionNo) {
        try {
            JSONObject rootJsonObject = new JSONObject();

            // The lookup arrays are created empty and attached before the loop, so the root
            // carries these eleven keys even when no observation is processed.
            JSONArray regionArray = new JSONArray();
            JSONArray projectArray = new JSONArray();
            JSONArray locationArray = new JSONArray();
            JSONArray constructionActivityArray = new JSONArray();
            JSONArray categoryArray = new JSONArray();
            JSONArray defectArray = new JSONArray();
            JSONArray rootCauseArray = new JSONArray();
            JSONArray analysedRootCauseArray = new JSONArray();
            JSONArray bestPracticeLevelArray = new JSONArray();
            JSONArray bestPracticeStatusArray = new JSONArray();
            JSONArray projectLocationArray = new JSONArray();

            rootJsonObject.put(Constants.regions, regionArray);
            rootJsonObject.put(Constants.Projects, projectArray);
            rootJsonObject.put(Constants.Locations, locationArray);
            rootJsonObject.put(Constants.ConstructionActivity, constructionActivityArray);
            rootJsonObject.put(Constants.Categorys, categoryArray);
            rootJsonObject.put(Constants.Defects, defectArray);
            rootJsonObject.put(Constants.RootCauses, rootCauseArray);
            rootJsonObject.put(Constants.AnalysedRootCauses, analysedRootCauseArray);
            rootJsonObject.put(Constants.BestPracticeLevels, bestPracticeLevelArray);
            rootJsonObject.put(Constants.BestPracticeStatuss, bestPracticeStatusArray);
            rootJsonObject.put(Constants.ProjectLocations, projectLocationArray);


            JSONObject customerComplaintObservationObject = new JSONObject();

            // User, department and department name come from static fields on Constants at call
            // time, not from this model's userID or departmentID fields.
            JSONObject sessionData = new JSONObject();
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            sessionData.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessionData.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            sessionData.put(Constants.KEY_IsNC, true);
            customerComplaintObservationObject.put(Constants.KEY_SESSION_DATA, sessionData);

            JSONObject createObservationObject = new JSONObject();
            JSONArray observationListArray = new JSONArray();

            JSONObject swnObject;
            JSONObject elevateObject;
            JSONObject closureCommitmentRequest;
            JSONObject closureCommitment;
            JSONObject observationTypeObject;
            JSONObject observationDetailObject;


            // Both prints dereference their lists, so a null full or pending list throws
            // NullPointerException here. Only JSONException is caught, so that exception reaches
            // the caller instead of producing a null return.
            System.out.println(" Send TO API Observation Array List Size :- " + inspectionObservationsArrayList.size());
            System.out.println(" Send TO API Observation Array List Size :- " + temp_inspectionObservationsArrayList.size());


                // Runs once per pending observation but reads the full list at the same index.
                // With two pending entries and only one full-list entry, the second pass throws an
                // uncaught IndexOutOfBoundsException. With an empty pending list the body never
                // runs, and the root then lacks the customer-complaint, best-practice, SWN and
                // closure keys.
                for (int i = 0; i < temp_inspectionObservationsArrayList.size(); i++) {

                     // A fresh detail object is made on each pass, so keys from one observation
                     // never carry over into the next.
                     observationDetailObject = new JSONObject();
                    observationDetailObject.put(Constants.KEY_OBSERVATION_ID, inspectionObservationsArrayList.get(i).getObservationID());
                    observationDetailObject.put(Constants.KEY_OBSERVATION_NUMBER, inspectionObservationsArrayList.get(i).getObservationNumber());
                    observationDetailObject.put(Constants.KEY_OBSERVATION_DATE, inspectionObservationsArrayList.get(i).getObservationDate());
                    // Several keys are sent as empty strings, so they appear in the payload with
                    // an empty value rather than being left out.
                    observationDetailObject.put(Constants.KEY_OBSERVATION_DATE_DT, "");
                    // Project id and name come from the inspection, not from the observation, so
                    // every escalated observation is filed under the inspection's project.
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
                    observationDetailObject.put(Constants.PROJECT_NAME_KEY,projectName);
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(i).getLocationID());
                    observationDetailObject.put(Constants.KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(i).getLocationName());
                    observationDetailObject.put(Constants.SourceType_Key, "");
                   
                    // Maps the display name to a type id: "Site Observation and Surveillance
                    // Report (SOSR)" gives "101" and "Non Conformity (NC)" gives "102". Any other
                    // name leaves the type-id key out, and a null name throws NullPointerException
                    // from equals, which is not caught.
                    if (inspectionObservationsArrayList.get(i).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                        observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "101");
                    } else if (inspectionObservationsArrayList.get(i).getObservationTypeName().equals("Non Conformity (NC)")) {
                        observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "102");
                    }
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(i).getObservationTypeName());

                    observationDetailObject.put(Constants.ObservationTypeNameConstant_Key, "");

                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(i).getObservationStatusID());
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_NAME, inspectionObservationsArrayList.get(i).getObservationStatusName());
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive, "");

                    // The region id goes under the literal key RegionId rather than a Constants
                    // key, so renaming that key means editing this literal.
                    observationDetailObject.put("RegionId", inspectionObservationsArrayList.get(i).getRegionID());
                    observationDetailObject.put(Constants.KEY_INCIDENT_REGION_NAME, inspectionObservationsArrayList.get(i).getRegionName());
                    observationDetailObject.put(Constants.ProjectCode_Key, "");
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(i).getIsElevated()); // True / False

                    observationDetailObject.put(Constants.KEY_OBSERVATION_STATUS, inspectionObservationsArrayList.get(i).getObservationStatusName()); // Pass Status Name
                    observationDetailObject.put(Constants.KEY_CreatedBy, inspectionObservationsArrayList.get(i).getCreatedByUserId());

                    observationDetailObject.put(Constants.KEY_ACTION_BY, inspectionObservationsArrayList.get(i).getActionByID());
                    observationDetailObject.put(Constants.KEY_CreatedByUser, "");
                    // The caller's inspectionNo, not this model's inspectionID, links the
                    // observation to its inspection in this payload.
                    observationDetailObject.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionNo);
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(i).getLocationDetails());
                    observationDetailObject.put(Constants.CapturedById_Key, "");
                    observationDetailObject.put(Constants.CapturedByName_Key, "");

                    // Put on every pass, so the customer-complaint object ends up holding the
                    // detail built on the last pass.
                    customerComplaintObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, observationDetailObject);

                     // A new type object is built on each pass, covering activity, category,
                     // description, defect, root cause, action-by, corrective action, target date,
                     // impact, likelihood and customer.
                     observationTypeObject = new JSONObject();

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(i).getConstructionActivityID());
                    observationTypeObject.put(Constants.KEY_CONSTRUCTION_ACTIVITY_NAME, inspectionObservationsArrayList.get(i).getConstructionActivityName());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(i).getCategoryID());
                    observationTypeObject.put(Constants.KEY_CATEGORY_NAME, inspectionObservationsArrayList.get(i).getCategoryName());

                    observationTypeObject.put(Constants.KEY_OtherCategoryActivityDescription, "");

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(i).getDescription());
                    observationTypeObject.put("DefectId", inspectionObservationsArrayList.get(i).getQualityDefectID());

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(i).getRootCauseID());
                    observationTypeObject.put("RootcauseName", inspectionObservationsArrayList.get(i).getRootCauseName());

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(i).getOtherRootCause());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(i).getActionByID());

                    observationTypeObject.put(Constants.KEY_ActionByName, "");

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(i).getOtherActionBy());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(i).getCorrectiveActionID());

                    observationTypeObject.put(Constants.KEY_CORRECTIVE_ACTION_NAME, "");

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(i).getOtherCorrectiveAction());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(i).getCorrectiveActionDescription());

                    observationTypeObject.put("SubActivity", inspectionObservationsArrayList.get(i).getSubActivity());

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(i).getTargetDate());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(i).getImpactID());
                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(i).getLikelihoodID());

                    observationTypeObject.put(Constants.KEY_COMMENT, ""); // Static
                    observationTypeObject.put(Constants.KEY_AttachmentString, inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList());
                    observationTypeObject.put(Constants.KEY_ObservationAttachments, "");

                    observationTypeObject.put(Constants.KEY_ImpactName, inspectionObservationsArrayList.get(i).getImpactName());
                    observationTypeObject.put(Constants.KEY_LIKELIHOOD_NAME, inspectionObservationsArrayList.get(i).getLikelihoodName());

                    observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(i).getCustomerName());
                    observationTypeObject.put("OtherActionBy", inspectionObservationsArrayList.get(i).getOtherActionBy());

                    customerComplaintObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, observationTypeObject);


                    // These root entries are rewritten with the same values on every pass: best
                    // practice and SWN as empty strings, and fresh empty ClosureCommitment and
                    // ClosureCommitmentRequest objects. They appear only when the loop runs at
                    // least once.
                    rootJsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, "");
                    rootJsonObject.put(Constants.Key_Observation_Type_SWN, "");
                     closureCommitment = new JSONObject();
                     closureCommitmentRequest = new JSONObject();
                    rootJsonObject.put("ClosureCommitment", closureCommitment);
                    rootJsonObject.put(Constants.ClosureCommitmentRequest_Key, closureCommitmentRequest);

                     // The elevate target uses the same name-to-id mapping as the detail type id,
                     // so an SOSR observation targets "101" and an NC observation targets "102".
                     // An unmatched name yields an empty elevate object.
                     elevateObject = new JSONObject();

                    if (inspectionObservationsArrayList.get(i).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                        elevateObject.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "101");
                    } else if (inspectionObservationsArrayList.get(i).getObservationTypeName().equals("Non Conformity (NC)")) {
                        elevateObject.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "102");
                    }

                    customerComplaintObservationObject.put(Constants.KEY_ELEVATE, elevateObject);

                    // The mobile-origin, escalate-to-NC-SWN and NC flags are fixed, whatever the
                    // observation's own data.
                    customerComplaintObservationObject.put(Constants.IS_FROM_MOBILE, true);
                    customerComplaintObservationObject.put(Constants.KEY_isEscalateToNCSWN, false);
                    customerComplaintObservationObject.put(Constants.KEY_IsNC, true);

                    if(inspectionObservationsArrayList.get(i).getClosureRemarks()!=null && !inspectionObservationsArrayList.get(i).getClosureRemarks().isEmpty()
                            && !inspectionObservationsArrayList.get(i).getClosureRemarks().equals("null")){
                        JSONObject tempClosureRemakrsObj = new JSONObject();
                        tempClosureRemakrsObj.put("ClosureRemark", inspectionObservationsArrayList.get(i).getClosureRemarks());
                    }


                     swnObject = new JSONObject();

                    swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, getInspectionObservationsArrayList().get(i).getSwnEnggSupervisorID());
                    swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, getInspectionObservationsArrayList().get(i).getSwnProjectManagerID());

                    // Re-putting the same customer-complaint object on each pass only replaces it
                    // with itself, so the root holds one such object whatever the list length.
                    rootJsonObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, customerComplaintObservationObject);


           }
            // createObservationObject wraps observationListArray and is attached to the root after
            // the loop, so it is present even when the pending list is empty.
            createObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observationListArray);


            rootJsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, createObservationObject);
            return rootJsonObject;
        } catch (JSONException ex) {
            // On JSONException the trace is printed and control falls through to return null, so
            // callers must check for null before sending.
            ex.printStackTrace();
        }
        return null;
    }
    // NC HSE
    public JSONObject escalateNC_HSE_ReqObj(String inspectionNo) {
        // Builds the same root layout as escalateNCSWN_ReqObj, but every observation value is read
        // from the first full-list element, whatever the loop index. The loop still runs once per
        // pending observation, and each pass rewrites the same keys with identical values, so the
        // result equals a single pass. The full list therefore needs one entry whenever the
        // pending list is non-empty.
        try {
            JSONObject rootJsonObject = new JSONObject();

            JSONArray regionArray = new JSONArray();
            JSONArray projectArray = new JSONArray();
            JSONArray locationArray = new JSONArray();
            JSONArray constructionActivityArray = new JSONArray();
            JSONArray categoryArray = new JSONArray();
            JSONArray defectArray = new JSONArray();
            JSONArray rootCauseArray = new JSONArray();
            JSONArray analysedRootCauseArray = new JSONArray();
            JSONArray bestPracticeLevelArray = new JSONArray();
            JSONArray bestPracticeStatusArray = new JSONArray();
            JSONArray projectLocationArray = new JSONArray();

            // The same eleven empty lookup arrays as in escalateNCSWN_ReqObj are attached before
            // the loop, so they are present even with no pending observations.
            rootJsonObject.put(Constants.regions, regionArray);
            rootJsonObject.put(Constants.Projects, projectArray);
            rootJsonObject.put(Constants.Locations, locationArray);
            rootJsonObject.put(Constants.ConstructionActivity, constructionActivityArray);
            rootJsonObject.put(Constants.Categorys, categoryArray);
            rootJsonObject.put(Constants.Defects, defectArray);
            rootJsonObject.put(Constants.RootCauses, rootCauseArray);
            rootJsonObject.put(Constants.AnalysedRootCauses, analysedRootCauseArray);
            rootJsonObject.put(Constants.BestPracticeLevels, bestPracticeLevelArray);
            rootJsonObject.put(Constants.BestPracticeStatuss, bestPracticeStatusArray);
            rootJsonObject.put(Constants.ProjectLocations, projectLocationArray);


            JSONObject customerComplaintObservationObject = new JSONObject();

            JSONObject sessionData = new JSONObject();
            // Session values come from Constants at call time, with the NC flag set to true,
            // exactly as in the SWN escalation builder.
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            sessionData.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessionData.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            sessionData.put(Constants.KEY_IsNC, true);
            customerComplaintObservationObject.put(Constants.KEY_SESSION_DATA, sessionData);

            JSONObject createObservationObject = new JSONObject();
            JSONArray observationListArray = new JSONArray();

            JSONObject swnObject;
            JSONObject elevateObject;
            JSONObject closureCommitmentRequest;
            JSONObject closureCommitment;
            JSONObject observationTypeObject;
            JSONObject observationDetailObject;


            // Both lists must be non-null: these prints dereference them, and the resulting
            // NullPointerException is not caught.
            System.out.println(" Send TO API Observation Array List Size :- " + inspectionObservationsArrayList.size());
            System.out.println(" Send TO API Observation Array List Size :- " + temp_inspectionObservationsArrayList.size());


            // With an empty pending list the body is skipped, and the root then has only the
            // lookup arrays and the create-observation object.
            for (int i = 0; i < temp_inspectionObservationsArrayList.size(); i++) {

                observationDetailObject = new JSONObject();
                // The fixed index 0 means every detail value comes from the first full-list
                // observation on every pass.
                observationDetailObject.put(Constants.KEY_OBSERVATION_ID, inspectionObservationsArrayList.get(0).getObservationID());
                observationDetailObject.put(Constants.KEY_OBSERVATION_NUMBER, inspectionObservationsArrayList.get(0).getObservationNumber());
                observationDetailObject.put(Constants.KEY_OBSERVATION_DATE, inspectionObservationsArrayList.get(0).getObservationDate());
                observationDetailObject.put(Constants.KEY_OBSERVATION_DATE_DT, "");
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
                observationDetailObject.put(Constants.PROJECT_NAME_KEY,projectName);
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(0).getLocationID());
                observationDetailObject.put(Constants.KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(0).getLocationName());
                observationDetailObject.put(Constants.SourceType_Key, "");

                // "Site Observation and Surveillance Report (SOSR)" maps to "101" and "Non
                // Conformity (NC)" to "102". Any other name omits the type id, and a null name
                // throws NullPointerException.
                if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "101");
                } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, "102");
                }
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(0).getObservationTypeName());

                observationDetailObject.put(Constants.ObservationTypeNameConstant_Key, "");

                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(0).getObservationStatusID());
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_NAME, inspectionObservationsArrayList.get(0).getObservationStatusName());
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IsActive, "");

                observationDetailObject.put("RegionId", inspectionObservationsArrayList.get(0).getRegionID());
                observationDetailObject.put(Constants.KEY_INCIDENT_REGION_NAME, inspectionObservationsArrayList.get(0).getRegionName());
                observationDetailObject.put(Constants.ProjectCode_Key, "");
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(0).getIsElevated()); // True / False

                observationDetailObject.put(Constants.KEY_OBSERVATION_STATUS, inspectionObservationsArrayList.get(0).getObservationStatusName()); // Pass Status Name
                observationDetailObject.put(Constants.KEY_CreatedBy, inspectionObservationsArrayList.get(0).getCreatedByUserId());

                observationDetailObject.put(Constants.KEY_ACTION_BY, inspectionObservationsArrayList.get(0).getActionByID());
                observationDetailObject.put(Constants.KEY_CreatedByUser, "");
                // The caller's inspectionNo is sent as the inspection id, independent of this
                // model's inspectionID.
                observationDetailObject.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionNo);
                observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(0).getLocationDetails());
                observationDetailObject.put(Constants.CapturedById_Key, "");
                observationDetailObject.put(Constants.CapturedByName_Key, "");

                // Replaces the detail stored on the previous pass; since every pass reads index 0,
                // the stored value is the same each time.
                customerComplaintObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, observationDetailObject);

                observationTypeObject = new JSONObject();

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(0).getConstructionActivityID());
                observationTypeObject.put(Constants.KEY_CONSTRUCTION_ACTIVITY_NAME, inspectionObservationsArrayList.get(0).getConstructionActivityName());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(0).getCategoryID());
                observationTypeObject.put(Constants.KEY_CATEGORY_NAME, inspectionObservationsArrayList.get(0).getCategoryName());

                observationTypeObject.put(Constants.KEY_OtherCategoryActivityDescription, "");

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(0).getDescription());
                observationTypeObject.put("DefectId", inspectionObservationsArrayList.get(0).getQualityDefectID());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(0).getRootCauseID());
                observationTypeObject.put("RootcauseName", inspectionObservationsArrayList.get(0).getRootCauseName());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(0).getOtherRootCause());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(0).getActionByID());

                observationTypeObject.put(Constants.KEY_ActionByName, "");

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(0).getOtherActionBy());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(0).getCorrectiveActionID());

                observationTypeObject.put(Constants.KEY_CORRECTIVE_ACTION_NAME, "");

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(0).getOtherCorrectiveAction());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(0).getCorrectiveActionDescription());

                observationTypeObject.put("SubActivity", inspectionObservationsArrayList.get(0).getSubActivity());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(0).getTargetDate());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(0).getImpactID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(0).getLikelihoodID());

                observationTypeObject.put(Constants.KEY_COMMENT, ""); // Static
                observationTypeObject.put(Constants.KEY_AttachmentString, inspectionObservationsArrayList.get(0).getObservationDocumentAttachmentsArrayList());
                observationTypeObject.put(Constants.KEY_ObservationAttachments, "");

                observationTypeObject.put(Constants.KEY_ImpactName, inspectionObservationsArrayList.get(0).getImpactName());
                observationTypeObject.put(Constants.KEY_LIKELIHOOD_NAME, inspectionObservationsArrayList.get(0).getLikelihoodName());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(0).getCustomerName());
                observationTypeObject.put("OtherActionBy", inspectionObservationsArrayList.get(0).getOtherActionBy());

                customerComplaintObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, observationTypeObject);


                // Best-practice and SWN entries are empty strings, and both closure entries are
                // fresh empty objects, set again on each pass.
                rootJsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, "");
                rootJsonObject.put(Constants.Key_Observation_Type_SWN, "");
                closureCommitment = new JSONObject();
                closureCommitmentRequest = new JSONObject();
                rootJsonObject.put("ClosureCommitment", closureCommitment);
                rootJsonObject.put(Constants.ClosureCommitmentRequest_Key, closureCommitmentRequest);

                elevateObject = new JSONObject();

                // The elevate target follows the same name-to-id mapping as the detail type id; an
                // unmatched name leaves the elevate object empty.
                if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Site Observation and Surveillance Report (SOSR)")) {
                    elevateObject.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "101");
                } else if (inspectionObservationsArrayList.get(0).getObservationTypeName().equals("Non Conformity (NC)")) {
                    elevateObject.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, "102");
                }

                customerComplaintObservationObject.put(Constants.KEY_ELEVATE, elevateObject);

                // These flags are constants, identical to those set by the SWN escalation builder.
                customerComplaintObservationObject.put(Constants.IS_FROM_MOBILE, true);
                customerComplaintObservationObject.put(Constants.KEY_isEscalateToNCSWN, false);
                customerComplaintObservationObject.put(Constants.KEY_IsNC, true);

                if(inspectionObservationsArrayList.get(0).getClosureRemarks()!=null && !inspectionObservationsArrayList.get(0).getClosureRemarks().isEmpty()
                        && !inspectionObservationsArrayList.get(0).getClosureRemarks().equals("null")){
                    JSONObject tempClosureRemakrsObj = new JSONObject();
                    tempClosureRemakrsObj.put("ClosureRemark", inspectionObservationsArrayList.get(0).getClosureRemarks());
                }


                swnObject = new JSONObject();

                swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, getInspectionObservationsArrayList().get(0).getSwnEnggSupervisorID());
                swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, getInspectionObservationsArrayList().get(0).getSwnProjectManagerID());

                // The root always ends up with one customer-complaint object, re-put with itself
                // on each pass.
                rootJsonObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, customerComplaintObservationObject);




            }
            // The create-observation object is attached after the loop, so it is present even when
            // no pass ran.
            createObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observationListArray);


            rootJsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, createObservationObject);
            return rootJsonObject;
        } catch (JSONException ex) {
            // On JSONException the trace is printed and null is returned, so callers must check
            // for null.
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * Builds an inspection update with session data and inspection details but no
     * create-observation section. User, department and role come from Constants, while the offline
     * flag and creation date come from this model. The detail carries the inspection, project and
     * location ids, inspectionTypeId under the frequency key, comments, the member array and fixed
     * mobile flags.
     */
    public JSONObject generateJSONRequestWithoutObservation() {
        try {
            JSONObject inspectionMainObject = new JSONObject();

            JSONObject sessionObject = new JSONObject();
            sessionObject.put(Constants.KEY_USER_ID,Constants.USER_ID);
            sessionObject.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            sessionObject.put(Constants.KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            sessionObject.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(Constants.KEY_DATA_CREATION_DATE,dataCreationDate);
            sessionObject.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);

            System.out.println("DeptId::::"+Constants.DEPARTMENT_ID);
            System.out.println("DeptName:::"+Constants.DEPARTMENT_NAME);

            inspectionMainObject.put(Constants.KEY_SESSION_DATA, sessionObject);

            JSONObject inspectionDetailObject = new JSONObject();
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_PROJECT_ID, projectID);
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_LOCATION_ID, locationID);
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);

            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            // size() is called without a null check, so a null member list throws an uncaught
            // NullPointerException. An empty list gives an empty members array.
            JSONArray inspectionMemberArray = new JSONArray();

            if(inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    JSONObject inspectionMemberObject = new JSONObject();
                    // Each member becomes an object holding its action-by id and name, so a list
                    // of two members yields a two-element array in list order.
                    inspectionMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    inspectionMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    inspectionMemberArray.put(inspectionMemberObject);
                }
            }

            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, inspectionMemberArray);

            // The flags are fixed rather than taken from the stored mobile fields: no attachment,
            // synced, not added and updated from mobile.
            inspectionDetailObject.put(Constants.KEY_HAS_ATTACHMENT, false);
            inspectionDetailObject.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // A new random UUID is generated on every call, so building this request twice
            // produces two different GUIDs; the stored mobileGUID is not read here.
            inspectionDetailObject.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            // deviceMACAddress is sent under the device-number key, and a null address drops the
            // key.
            inspectionDetailObject.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);

            inspectionDetailObject.put(Constants.KEY_IS_ADDED_FROM_MOBILE, false);
            inspectionDetailObject.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, true);

            // The details sit in a nested object beside the session object, not at the top level.
            inspectionMainObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspectionDetailObject);

    return inspectionMainObject;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a flat close request: inspection id, comments, a members array and the stored mobile
     * sync fields, with the updated-from-mobile flag always true. Unlike the two inspection-detail
     * builders, it adds no session data, does not read the observation lists and accepts a null
     * member list.
     */
    public JSONObject generateCloseInspection() {
        try {
            JSONObject closeInspectionObject = new JSONObject();


            closeInspectionObject.put(Constants.KEY_SEARCH_INSPECTION_ID,inspectionID);
            closeInspectionObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS,inspectionComments);

            JSONArray inspectionMemberArray = new JSONArray();
            // Null and empty member lists both produce an empty members array, so the key is
            // always present.
            if (inspectionMemberArrayList != null && inspectionMemberArrayList.size() > 0) {
                int memberlistSize = inspectionMemberArrayList.size();
                for (int i = 0; i < memberlistSize; i++) {
                    JSONObject memberObject = new JSONObject();
                    // Members here use the inspection user id and name keys, which differ from the
                    // member-information keys used by the two inspection-detail builders.
                    memberObject.put(Constants.KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    memberObject.put(Constants.KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    inspectionMemberArray.put(memberObject);
                }
            }
            // The members array goes under the literal key InspectionMembers rather than a
            // Constants key.
            closeInspectionObject.put("InspectionMembers", inspectionMemberArray);

            closeInspectionObject.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            closeInspectionObject.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            // mobileGUID and mobileDeviceNumber come from the stored fields, so a null value drops
            // its key; unlike the detail builders, no new GUID is generated.
            closeInspectionObject.put(Constants.MOBILE_GUID, mobileGUID);
            closeInspectionObject.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            closeInspectionObject.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // Always sent as true, whatever isUpdatedFromMobile holds.
            closeInspectionObject.put(Constants.IS_UPDATED_FROM_MOBILE, true);

            return closeInspectionObject;

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }


        /**
         * Builds an inspection update that carries at most one observation. The session object
         * hard-codes department id "1" and name "HSE" instead of reading Constants, and the detail
         * sends frequencyId under the frequency key. Member handling and the fixed mobile flags
         * match generateJSONRequestWithoutObservation. The create-observation section is always
         * present; its list holds one observation built from the first pending element, or none
         * when the pending list is empty.
         */
        public JSONObject updategenerateJSONRequestWithObservation() {
        try {

            JSONObject inspectionMainObject = new JSONObject();

            JSONObject sessionObject = new JSONObject();
            sessionObject.put(Constants.KEY_USER_ID, Constants.USER_ID);
            // Because these two values are literals, changes to the department fields on Constants
            // do not reach this request.
            sessionObject.put(Constants.KEY_DEPARTMENT_ID, "1");
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME,  "HSE");
            sessionObject.put(Constants.KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            sessionObject.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            sessionObject.put(Constants.KEY_DATA_CREATION_DATE,dataCreationDate);
            inspectionMainObject.put(Constants.KEY_SESSION_DATA, sessionObject);

            JSONObject inspectionDetailObject = new JSONObject();
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, frequencyId);

            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray inspectionMemberArray = new JSONArray();

            // Needs a non-null member list, since size() is called without a check; an empty list
            // gives an empty array.
            if(inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    JSONObject inspectionMemberObject = new JSONObject();
                    inspectionMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    inspectionMemberObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    inspectionMemberArray.put(inspectionMemberObject);
                }
            }

            inspectionDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, inspectionMemberArray);

            inspectionDetailObject.put(Constants.KEY_HAS_ATTACHMENT, false);
            inspectionDetailObject.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // A fresh random GUID is generated on every call, as in
            // generateJSONRequestWithoutObservation.
            inspectionDetailObject.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            inspectionDetailObject.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);

            inspectionDetailObject.put(Constants.KEY_IS_ADDED_FROM_MOBILE, false);
            inspectionDetailObject.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, true);

            inspectionMainObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspectionDetailObject);


            JSONObject createObservationObject = new JSONObject();
            JSONArray observationListArray = new JSONArray();

            // The pending list must be non-null, because this print dereferences it outside any
            // null check.
            System.out.println(" Send TO API Observation Array List Size :- " + temp_inspectionObservationsArrayList.size());


            // Only the first pending observation is sent
            if (temp_inspectionObservationsArrayList.size() > 0) {

                // observationObject collects the detail, type, best-practice, elevate, optional
                // closure and SWN sections, and is the only entry ever added to the list array.
                JSONObject observationObject = new JSONObject();

                    JSONObject observationDetailObject = new JSONObject();

                    // Unlike the escalation builders, every observation value here comes from the
                    // pending list, and the type id is the observation's own value rather than one
                    // mapped from its name.
                    observationDetailObject.put(Constants.KEY_OBSERVATION_ID, temp_inspectionObservationsArrayList.get(0).getObservationID());
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, projectID);
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, temp_inspectionObservationsArrayList.get(0).getObservationTypeID());
                    observationDetailObject.put(Constants.KEY_PROJECT_LOCATION_ID, temp_inspectionObservationsArrayList.get(0).getLocationID());
                    observationDetailObject.put(Constants.KEY_PROJECT_LOCATION_NAME, temp_inspectionObservationsArrayList.get(0).getLocationName());
                    observationDetailObject.put(Constants.KEY_LOCATION_DETAILS, temp_inspectionObservationsArrayList.get(0).getLocationDetails());
                    // Use the observation's own type name when set, otherwise the stored type name
                    if (TextUtils.isEmpty(temp_inspectionObservationsArrayList.get(0).getObName())) {
                        // TextUtils.isEmpty is true for both null and "", so either falls back to
                        // the observation type name. A name made only of a space counts as set and
                        // is sent unchanged.
                        observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, temp_inspectionObservationsArrayList.get(0).getObservationTypeName());
                    } else {
                        observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, temp_inspectionObservationsArrayList.get(0).getObName());
                    }

                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, temp_inspectionObservationsArrayList.get(0).getObservationStatusID());
                    // The elevated flag is passed through as the observation holds it.
                    observationDetailObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, temp_inspectionObservationsArrayList.get(0).getIsElevated());

                    observationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, observationDetailObject);

                JSONObject observationTypeObject = new JSONObject();
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, temp_inspectionObservationsArrayList.get(0).getConstructionActivityID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, temp_inspectionObservationsArrayList.get(0).getCategoryID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getDescription());
                // The root cause id comes from the application-wide
                // SPCL_Application.getRootCauseID(), not from the observation, so it reflects
                // whatever was last stored there.
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, SPCL_Application.getRootCauseID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, temp_inspectionObservationsArrayList.get(0).getOtherRootCause());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, temp_inspectionObservationsArrayList.get(0).getActionByID());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, temp_inspectionObservationsArrayList.get(0).getOtherActionBy());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, temp_inspectionObservationsArrayList.get(0).getCorrectiveActionID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, temp_inspectionObservationsArrayList.get(0).getOtherCorrectiveAction());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getCorrectiveActionDescription());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, temp_inspectionObservationsArrayList.get(0).getTargetDate());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, temp_inspectionObservationsArrayList.get(0).getImpactID());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, temp_inspectionObservationsArrayList.get(0).getLikelihoodID());

                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getRootCauseDescription());
                observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, temp_inspectionObservationsArrayList.get(0).getCustomerName());

                observationTypeObject.put("SubActivity", temp_inspectionObservationsArrayList.get(0).getSubActivity());
                observationTypeObject.put("OtherCategoryActivityDescription", temp_inspectionObservationsArrayList.get(0).getSubActivity());
                observationTypeObject.put("DefectId", temp_inspectionObservationsArrayList.get(0).getQualityDefectID());
                observationTypeObject.put("DefectName", temp_inspectionObservationsArrayList.get(0).getQualityDefectName() );
                observationTypeObject.put("DefectDescription", temp_inspectionObservationsArrayList.get(0).getQualityDefectDescription());
                // The root cause name is read from the static Constants.isRootCauseName at call
                // time, not from the observation.
                observationTypeObject.put("RootcauseName", Constants.isRootCauseName);

                observationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, observationTypeObject);

                    // Level name, status id and description use plain put, so each of them
                    // disappears from the object when null.
                    JSONObject bestPracticeObject = new JSONObject();
                    bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_LEVEL_NAME, temp_inspectionObservationsArrayList.get(0).getBestPracticeLevelName());
                    bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_STATUS_ID, temp_inspectionObservationsArrayList.get(0).getBestPracticeStatusId());
                    bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_DESCRIPTION, temp_inspectionObservationsArrayList.get(0).getBestPracticeDescription());

                    // Nullable values are mapped to JSONObject.NULL so the key stays present with
                    // a JSON null; a plain null would make put remove the key.
                    bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedById() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedById() : JSONObject.NULL);
                    // Double quotes are stripped from the approved-on text first, so a value
                    // stored with surrounding quotes, such as "X" in quotes, is sent as X.
                    bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedOn() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeApprovedOn().replaceAll("\"", "") : JSONObject.NULL);
                    bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_CLOSURE_REMARK, temp_inspectionObservationsArrayList.get(0).getBestPracticeClosureRemark() != null ? temp_inspectionObservationsArrayList.get(0).getBestPracticeClosureRemark() : JSONObject.NULL);
                    observationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, bestPracticeObject);

                    // The elevate target type id is the observation's own value, and the
                    // elevated-from id becomes JSON null when absent.
                    JSONObject elevateObject = new JSONObject();
                    elevateObject.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, temp_inspectionObservationsArrayList.get(0).getElevatedToObservationTypeID());
                    elevateObject.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, temp_inspectionObservationsArrayList.get(0).getElevatedFromObservationID() != null ? temp_inspectionObservationsArrayList.get(0).getElevatedFromObservationID() : JSONObject.NULL);
                    observationObject.put(Constants.KEY_ELEVATE, elevateObject);


                // The closure section is added only when closure remarks are present. Null, "" and
                // the four-letter text "null" all count as absent, so remarks holding the text
                // null leave ClosureCommitment out entirely.
                if (temp_inspectionObservationsArrayList.get(0).getClosureRemarks() != null && !temp_inspectionObservationsArrayList.get(0).getClosureRemarks().isEmpty()
                        && !temp_inspectionObservationsArrayList.get(0).getClosureRemarks().equals("null")) {
                    JSONObject closureCommitment = new JSONObject();
                    closureCommitment.put("ClosureRemark", temp_inspectionObservationsArrayList.get(0).getClosureRemarks());
                    closureCommitment.put("AnalysedRootCauseId", temp_inspectionObservationsArrayList.get(0).getAnalysedRootCauseId());
                    closureCommitment.put("AnalysedRootCauseDescription", temp_inspectionObservationsArrayList.get(0).getAnalysedRootCauseDescription());
                    // The attachment list comes from the static Constants.attchIDList, not from
                    // the observation, so it carries whatever that shared field holds at call
                    // time.
                    closureCommitment.put(Constants.KEY_AttachmentString, Constants.attchIDList);

                    observationObject.put("ClosureCommitment", closureCommitment);
                }

                // Both SWN ids are sent as JSON null when absent, so both keys are always present
                // in the SWN object.
                JSONObject swnObject = new JSONObject();
                swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID,
                        temp_inspectionObservationsArrayList.get(0).getSwnEnggSupervisorID() != null ?
                        temp_inspectionObservationsArrayList.get(0).getSwnEnggSupervisorID() : JSONObject.NULL);

                    swnObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID,
                            temp_inspectionObservationsArrayList.get(0).getSwnProjectManagerID() != null ?
                            temp_inspectionObservationsArrayList.get(0).getSwnProjectManagerID() : JSONObject.NULL);

                    observationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_OBJECT, swnObject);

                // Added once. With an empty pending list this line is skipped and the list array
                // stays empty.
                observationListArray.put(observationObject);


            }

            // The create-observation object is attached whether or not an observation was added.
            createObservationObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, observationListArray);
            inspectionMainObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, createObservationObject);

            return inspectionMainObject;
        } catch (JSONException ex) {
            // On JSONException the trace is printed and null is returned. Any other exception,
            // such as a NullPointerException from an unset list, propagates to the caller.
            ex.printStackTrace();
        }
        return null;
    }
}
