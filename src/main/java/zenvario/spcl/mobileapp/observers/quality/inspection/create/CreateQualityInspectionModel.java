/*
 * Holds the state of one quality inspection as it is filled in on the device and turns it into
 * org.json request bodies that create or close that inspection. The class extends
 * java.util.Observable. Most setters store their value and then call notifChangeInDataModel, so
 * registered observers hear about each change synchronously. The location-details, checklist,
 * device-address, attachment and mobile-sync setters, and the previous-inspection setters other
 * than the date, store their value without notifying. Four builders read the fields and return a
 * JSONObject, or null if org.json throws a JSONException. Session user, department and role in the
 * create requests come from static values on Constants, not from this object's own fields.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.create;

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

/**
 * Observers added with addObserver receive update(this, null), because notifChangeInDataModel
 * calls notifyObservers without an argument. They must therefore read the new values back through
 * the getters.
 */
public class CreateQualityInspectionModel extends Observable
{
    /**
     * Stored and notified on change, but both create builders take the user id from
     * Constants.USER_ID, so this field does not reach those requests.
     */
    private String userID;

    /**
     * Sent as CheckListResponseId only by generateJSONRequestWithObservation. A null value leaves
     * that key out, because org.json's put with a null value removes the mapping instead of
     * storing a JSON null.
     */
    private String checkListResponseId;
    /**
     * Like userID, the department id, department name and role name are stored and observed, but
     * the session object in both create requests is filled from the matching Constants values
     * instead.
     */
    private String departmentID;
    private String departmentName;
    private String currentRoleName;
    /**
     * Sent as is in the session object of both create requests, together with dataCreationDate.
     */
    private boolean isOfflineCreatedData;
    private String dataCreationDate;
    /**
     * Read by all four builders. The two create builders call size() on it without a null check,
     * so it must be set before they run; an empty list is accepted and yields an empty member
     * array. The close builders accept null and then send an empty array.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList;

    /**
     * Sent as the inspection id by both create builders and by the no-argument close builder. The
     * one-argument close overload ignores it and uses its parameter.
     */
    private String inspectionID;
    /**
     * Not read by any builder here. Likewise, the fields from inspectionProjectManagerInchargeID
     * through locationName below are only stored and observed, except projectID and locationID,
     * which generateJSONRequestWithoutObservation sends.
     */
    private String inspectionDate;
    /**
     * Sent under the frequency-id key in both create requests. The separate frequency field is not
     * sent by any builder.
     */
    private String inspectionTypeId;
    /**
     * generateJSONRequestWithoutObservation compares this with two type-name constants to decide
     * whether comments and members are sent. It must be non-null there, because equals is called
     * on it directly.
     */
    private String inspectionTypeName;
    private String inspectionComments;
    private String inspectionProjectManagerInchargeID;
    private String inspectionNoOfDocs;
    private String inspectionNoOfPics;
    private String openInspectionCount;
    private String openObservationCount;
    private String previousInspectionDate;
    private String frequency;
    private String inspectionBy;
    private String inspectionByID;
    private String inspectionByName;
    private String qaqcManagerEnggID;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;
    private String locationDetails;
    /**
     * Each element becomes one entry of the observation array in
     * generateJSONRequestWithObservation, in list order. The list must be non-null there, and each
     * element's getIsElevated value must be non-null, because equalsIgnoreCase is called on it
     * twice per element.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    /**
     * The previous-inspection fields from here on are plain values: their setters do not notify,
     * and no builder here reads them.
     */
    private String previousInspectionId;
    private String previousInspectionTypeId;
    private String previousInspectionTypeName;
    private String previousInspectionNumber;
    private String previousInspectionName;
    private String previousInspectionFrequencyId;
    private String previousInspectionFrequencyName;
    private String previousInspectionInspectionByRole;
    private String previousInspectionQaQcManagerEngineerId;
    private String previousInspectionQaQcManagerEngineerName;
    private String previousInspectionOpenObservationCount;

    /**
     * Sent by all four builders, under KEY_HAS_ATTACHMENT in create requests and
     * WP_HAS_ATTACHMENTS in close requests.
     */
    private boolean hasAttachments;
    /**
     * Read only by the close builders. The create builders always send true for the sync flag
     * instead.
     */
    private boolean isSyncSuccessfullyFromMobile;
    /**
     * Sent only by the close builders. The create builders generate a new random UUID on every
     * call and do not store it here.
     */
    private String mobileGUID;
    /**
     * Sent by the close builders. The create builders send deviceMACAddress under their own
     * device-number key instead.
     */
    private String mobileDeviceNumber;
    /**
     * Read only by the close builders; the create builders always send true.
     */
    private boolean isAddedFromMobile;
    /**
     * Read only by the close overload that takes an inspection id. The no-argument close builder
     * always sends true, and the create builders always send false.
     */
    private boolean isUpdatedFromMobile;
    /**
     * Sent as the mobile device number in both create requests. Its setter does not notify
     * observers.
     */
    private String deviceMACAddress;

    /**
     * Stored without notification and not read by any builder in this class.
     */
    private boolean fromCheckList;

    public String getLocationDetails()
    {
        return locationDetails;
    }

    /**
     * Unlike most setters here, this one does not notify observers. It is also separate from each
     * observation's own location details, which are what the observation request sends.
     */
    public void setLocationDetails(String locationDetails)
    {
        this.locationDetails = locationDetails;
    }


    public String getDataCreationDate()
    {
        return dataCreationDate;
    }

    public void setDataCreationDate(String dataCreationDate)
    {
        this.dataCreationDate = dataCreationDate;
        notifChangeInDataModel();
    }

    public boolean isOfflineCreatedData()
    {
        return isOfflineCreatedData;
    }

    public void setOfflineCreatedData(boolean offlineCreatedData)
    {
        isOfflineCreatedData = offlineCreatedData;
        notifChangeInDataModel();
    }

    public boolean isFromCheckList()
    {
        return fromCheckList;
    }

    public void setFromCheckList(boolean fromCheckList)
    {
        this.fromCheckList = fromCheckList;
    }

    public String getCheckListResponseId()
    {
        return checkListResponseId;
    }

    public void setCheckListResponseId(String checkListResponseId)
    {
        this.checkListResponseId = checkListResponseId;
        notifChangeInDataModel();
    }
    /**
     * setChanged must come first. Observable.notifyObservers returns without calling anyone unless
     * the changed flag is set, and it clears the flag once it notifies. Observers run on the
     * calling thread before the setter returns. A notification fires on every call, even when the
     * new value equals the old one, so setting ten fields in a row triggers ten updates.
     */
    public void notifChangeInDataModel()
    {
        setChanged();
        notifyObservers();
    }
    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    /**
     * Stores silently, so observers are not told when the device address changes.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getInspectionTypeId()
    {
        return inspectionTypeId;
    }

    /**
     * The type id and type name are set separately, each with its own notification. An observer
     * can therefore briefly see a new id alongside the old name.
     */
    public void setInspectionTypeId(String inspectionTypeId)
    {
        this.inspectionTypeId = inspectionTypeId;
        notifChangeInDataModel();
    }

    public String getInspectionTypeName()
    {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName)
    {
        this.inspectionTypeName = inspectionTypeName;
        notifChangeInDataModel();
    }

    public String getDepartmentName()
    {
        return departmentName;
    }

    public void setDepartmentName(String departmentName)
    {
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

    public ArrayList<ActionByDetail> getInspectionMemberArrayList()
    {
        return inspectionMemberArrayList;
    }

    /**
     * Stores the caller's list reference itself. Later additions to that list are seen by the
     * builders, but they do not notify observers; only calling this setter does.
     */
    public void setInspectionMemberArrayList(ArrayList<ActionByDetail> inspectionMemberArrayList)
    {
        this.inspectionMemberArrayList = inspectionMemberArrayList;
        notifChangeInDataModel();
    }

    public String getUserID()
    {
        return userID;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
        notifChangeInDataModel();
    }

    public String getDepartmentID()
    {
        return departmentID;
    }

    public void setDepartmentID(String departmentID)
    {
        this.departmentID = departmentID;
        notifChangeInDataModel();
    }

    public String getInspectionComments()
    {
        return inspectionComments;
    }

    public void setInspectionComments(String inspectionComments)
    {
        this.inspectionComments = inspectionComments;
        notifChangeInDataModel();
    }

    public String getInspectionProjectManagerInchargeID()
    {
        return inspectionProjectManagerInchargeID;
    }

    public void setInspectionProjectManagerInchargeID(String inspectionProjectManagerInchargeID)
    {
        this.inspectionProjectManagerInchargeID = inspectionProjectManagerInchargeID;
        notifChangeInDataModel();
    }

    public String getInspectionNoOfDocs()
    {
        return inspectionNoOfDocs;
    }

    public void setInspectionNoOfDocs(String inspectionNoOfDocs)
    {
        this.inspectionNoOfDocs = inspectionNoOfDocs;
        notifChangeInDataModel();
    }

    public String getInspectionNoOfPics()
    {
        return inspectionNoOfPics;
    }

    public void setInspectionNoOfPics(String inspectionNoOfPics)
    {
        this.inspectionNoOfPics = inspectionNoOfPics;
        notifChangeInDataModel();
    }

    public String getOpenInspectionCount()
    {
        return openInspectionCount;
    }

    public void setOpenInspectionCount(String openInspectionCount)
    {
        this.openInspectionCount = openInspectionCount;
        notifChangeInDataModel();
    }

    public String getOpenObservationCount()
    {
        return openObservationCount;
    }

    public void setOpenObservationCount(String openObservationCount)
    {
        this.openObservationCount = openObservationCount;
        notifChangeInDataModel();
    }

    public String getPreviousInspectionDate()
    {
        return previousInspectionDate;
    }

    public void setPreviousInspectionDate(String previousInspectionDate)
    {
        this.previousInspectionDate = previousInspectionDate;
        notifChangeInDataModel();
    }

    public String getFrequency()
    {
        return frequency;
    }

    public void setFrequency(String frequency)
    {
        this.frequency = frequency;
        notifChangeInDataModel();
    }

    public String getInspectionBy()
    {
        return inspectionBy;
    }

    public void setInspectionBy(String inspectionBy)
    {
        this.inspectionBy = inspectionBy;
        notifChangeInDataModel();
    }

    public String getInspectionByID()
    {
        return inspectionByID;
    }

    public void setInspectionByID(String inspectionByID)
    {
        this.inspectionByID = inspectionByID;
        notifChangeInDataModel();
    }

    public String getInspectionByName()
    {
        return inspectionByName;
    }

    public void setInspectionByName(String inspectionByName)
    {
        this.inspectionByName = inspectionByName;
        notifChangeInDataModel();
    }

    public String getQaqcManagerEnggID()
    {
        return qaqcManagerEnggID;
    }

    public void setQaqcManagerEnggID(String qaqcManagerEnggID)
    {
        this.qaqcManagerEnggID = qaqcManagerEnggID;
        notifChangeInDataModel();
    }

    public String getInspectionDate()
    {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate)
    {
        this.inspectionDate = inspectionDate;
        notifChangeInDataModel();
    }

    public String getRegionID()
    {
        return regionID;
    }

    public void setRegionID(String regionID)
    {
        this.regionID = regionID;
        notifChangeInDataModel();
    }

    public String getRegionName()
    {
        return regionName;
    }

    public void setRegionName(String regionName)
    {
        this.regionName = regionName;
        notifChangeInDataModel();
    }

    public String getProjectID()
    {
        return projectID;
    }

    public void setProjectID(String projectID)
    {
        this.projectID = projectID;
        notifChangeInDataModel();
    }

    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
        notifChangeInDataModel();
    }

    public String getLocationID()
    {
        return locationID;
    }

    public void setLocationID(String locationID)
    {
        this.locationID = locationID;
        notifChangeInDataModel();
    }

    public String getLocationName()
    {
        return locationName;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
        notifChangeInDataModel();
    }

    public String getInspectionID()
    {
        return inspectionID;
    }

    public void setInspectionID(String inspectionID)
    {
        this.inspectionID = inspectionID;
        notifChangeInDataModel();
    }

    public ArrayList<Quality_Inspection_Observation_Model> getInspectionObservationsArrayList() {
        return inspectionObservationsArrayList;
    }

    /**
     * Stores the reference as given. Observations added to the list afterwards are included the
     * next time generateJSONRequestWithObservation runs, without any notification.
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

    /**
     * The attachment and mobile-sync accessors from here on store silently, with no observer
     * notification.
     */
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
     * Builds the create request that carries both the inspection details and the observation list.
     * The result holds CheckListResponseId, a session object, an inspection-details object and an
     * observation wrapper object that contains the list array. It returns null when a put throws
     * JSONException. Other exceptions, such as a NullPointerException from a null member list, a
     * null observation list or a null elevated flag, propagate to the caller.
     */
    public JSONObject generateJSONRequestWithObservation()
    {
        try {
            JSONObject request = new JSONObject();
            request.put("CheckListResponseId", checkListResponseId);

            // Session details JSON Child object;
            JSONObject session_data = new JSONObject();
            // Session identity comes from static Constants values, so it reflects whatever those
            // hold at call time, not this object's userID or department fields.
            session_data.put(Constants.KEY_USER_ID, Constants.USER_ID);
            session_data.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            session_data.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            session_data.put(Constants.KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            session_data.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            session_data.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            request.put(Constants.KEY_SESSION_DATA, session_data);

            // Inspection Details JSON Child object 1st;
            JSONObject inspection_details = new JSONObject();
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            // The inspection type id goes under the frequency-id key. Any field here whose value
            // is null is left out of the object by put.
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);
            // The project manager id is read from Constants.ProjectManagerId, not from
            // inspectionProjectManagerInchargeID.
            inspection_details.put("ProjectMangerId", Constants.ProjectManagerId);

            // Member Information JSON Array = 1st
            JSONArray member_info = new JSONArray();

            // The size check only skips the loop; member_info is still added below, so an empty
            // list sends an empty array. For example, two members give an array of two objects,
            // each with a user id from getActionByID and a name from getActionByName.
            if(inspectionMemberArrayList.size() != 0) {
                for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                    JSONObject member = new JSONObject();
                    member.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    member.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());

                    member_info.put(member);
                }
            }
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, member_info);

            inspection_details.put(Constants.KEY_HAS_ATTACHMENT, hasAttachments);
            // Create requests always mark the record as synced, added from mobile and not updated,
            // whatever the matching fields on this object hold.
            inspection_details.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);

            // A fresh random UUID is generated on each call and is not stored in mobileGUID, so
            // building the request twice yields two different GUIDs. The UUID is written as its
            // string form when the JSON is serialized.
            inspection_details.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            inspection_details.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);

            inspection_details.put(Constants.KEY_IS_ADDED_FROM_MOBILE, true);
            inspection_details.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, false);

            // Inspection Details JSON Child object 1st push to Main-Request JSON Object;
            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspection_details);

            // Wrapper object: the observation array is nested one level down under the list-array
            // key, not placed directly on the request.
            JSONObject obs_array_info = new JSONObject();
            // Observation Array JSON Array = 2nd
            JSONArray obs_array = new JSONArray();

            // Each observation produces one object with four sub-objects (detail, type, best
            // practice, SWN), plus a fifth, elevate, only for elevated observations.
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {

                JSONObject observation_array_object = new JSONObject();

                //First
                JSONObject observation_detail_object = new JSONObject();

                // Detail values come from the observation's own getters; its project and location
                // ids are sent here, while the inspection-level projectID and locationID are not
                // sent by this builder.
                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_ID, inspectionObservationsArrayList.get(i).getObservationID());
                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_PROJECT_ID, inspectionObservationsArrayList.get(i).getProjectID());
                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_ID, inspectionObservationsArrayList.get(i).getLocationID());
                observation_detail_object.put(Constants.KEY_PROJECT_LOCATION_NAME, inspectionObservationsArrayList.get(i).getLocationName());
                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LOCATION_DETAILS, inspectionObservationsArrayList.get(i).getLocationDetails());
                // Debug output only; it writes the observation's location details to logcat and
                // does not affect the request.
                Log.d("Value Location Details", "Detail:- " + inspectionObservationsArrayList.get(i).getLocationDetails());

                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, inspectionObservationsArrayList.get(i).getObservationTypeID());
                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_NAME, inspectionObservationsArrayList.get(i).getObName());

                observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_STATUS_ID, inspectionObservationsArrayList.get(i).getObservationStatusID());

                // The elevated flag is written only when getIsElevated equals "1", ignoring case.
                // A non-elevated observation therefore sends no such key at all, rather than "0".
                if (inspectionObservationsArrayList.get(i).getIsElevated().equalsIgnoreCase("1"))
                {
                    System.out.println("Is Elevated :- 1 (True)");
                    observation_detail_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_IS_ELEVATED, inspectionObservationsArrayList.get(i).getIsElevated());
                }

                // Adding the finished detail object under its key attaches it to this
                // observation's entry.
                observation_array_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_DETAIL_OBJECT, observation_detail_object);

                // 2nd - observation type details
                JSONObject observation_type_object = new JSONObject();

                // The type object collects activity, category, description, root cause, action-by,
                // defect, corrective action, target date, impact, likelihood and customer values
                // for this observation.
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CONSTRUCTION_ACTIVITY_ID, inspectionObservationsArrayList.get(i).getConstructionActivityID());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CATEGORY_ID, inspectionObservationsArrayList.get(i).getCategoryID());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(i).getDescription());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_ID, inspectionObservationsArrayList.get(i).getRootCauseID());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ROOT_CAUSE, inspectionObservationsArrayList.get(i).getRootCauseDescription());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ACTION_BY_ID, inspectionObservationsArrayList.get(i).getActionByID());

                // SubActivity, DefectName and DefectId use literal key strings rather than
                // Constants keys, so renaming them means editing this method directly.
                observation_type_object.put("SubActivity", inspectionObservationsArrayList.get(i).getSubActivity());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBSERVATION_DESCRIPTION, inspectionObservationsArrayList.get(i).getQualityDefectDescription());

                observation_type_object.put("DefectName", inspectionObservationsArrayList.get(i).getQualityDefectName());
                observation_type_object.put("DefectId", inspectionObservationsArrayList.get(i).getQualityDefectID());

                // Console output only; it has no effect on the request.
                System.out.println("API Other Action By Name :- " + inspectionObservationsArrayList.get(i).getOtherActionBy());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_ACTION_BY, inspectionObservationsArrayList.get(i).getOtherActionBy());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_ID, inspectionObservationsArrayList.get(i).getCorrectiveActionID());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OTHER_CORRECTIVE_ACTION, inspectionObservationsArrayList.get(i).getOtherCorrectiveAction());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CORRECTIVE_ACTION_DESCRIPTION, inspectionObservationsArrayList.get(i).getCorrectiveActionDescription());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_TARGET_DATE, inspectionObservationsArrayList.get(i).getTargetDate());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_IMPACT_ID, inspectionObservationsArrayList.get(i).getImpactID());
                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_LIKELIHOOD_ID, inspectionObservationsArrayList.get(i).getLikelihoodID());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_ROOT_CAUSE_DESCRIPTION, inspectionObservationsArrayList.get(i).getRootCauseDescription());

                observation_type_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_CUSTOMER_NAME, inspectionObservationsArrayList.get(i).getCustomerName());

                // The type object is attached after all its keys are set. A null getter value
                // leaves that key absent, not null.
                observation_array_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_TYPE_OBJECT, observation_type_object);

                // 3rd - best practice details
                System.out.println("====================================== Send To API ====================================");
                System.out.println("Best Practice Status ID :- " + inspectionObservationsArrayList.get(i).getBestPracticeStatusId());
                // Best-practice level, status id and description are sent for every observation;
                // the status id is also printed above for debugging.
                JSONObject obs_best_practice_object = new JSONObject();

                obs_best_practice_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_LEVEL_NAME, inspectionObservationsArrayList.get(i).getBestPracticeLevelName());
                obs_best_practice_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_STATUS_ID, inspectionObservationsArrayList.get(i).getBestPracticeStatusId());
                obs_best_practice_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_DESCRIPTION, inspectionObservationsArrayList.get(i).getBestPracticeDescription());

                observation_array_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_BEST_PRACTICE_OBJECT, obs_best_practice_object);

                // 4th - SWN details
                JSONObject obs_swn_object = new JSONObject();

                // getInspectionObservationsArrayList returns the same field, so these calls read
                // the same element as inspectionObservationsArrayList.get(i).
                obs_swn_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_ENGINEER_SUPERVISOR_ID, getInspectionObservationsArrayList().get(i).getSwnEnggSupervisorID());
                obs_swn_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_PROJECT_MANAGER_ID, getInspectionObservationsArrayList().get(i).getSwnProjectManagerID());

                observation_array_object.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_SWN_OBJECT, obs_swn_object);

                // 5th - elevation details, only for elevated observations
                if (inspectionObservationsArrayList.get(i).getIsElevated().equalsIgnoreCase("1"))
                {
                    // Built only inside the elevated branch, so the elevate key appears exactly
                    // when the detail object carries the elevated flag.
                    JSONObject obs_elevate_object = new JSONObject();

                    System.out.println("==================================== Send to API ====================================");
                    System.out.println("GET ELEVATED TO OBSERVATION TYPE ID :- " + inspectionObservationsArrayList.get(i).getElevatedToObservationTypeID());
                    System.out.println("GET ELEVATED FROM OBSERVATION ID :- " + inspectionObservationsArrayList.get(i).getElevatedFromObservationID());

                    obs_elevate_object.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, inspectionObservationsArrayList.get(i).getElevatedToObservationTypeID());
                    // JSONObject.NULL is used because put with a Java null would remove the key.
                    // With it, the field is sent as an explicit JSON null. For example, a null
                    // elevated-from id gives that key with value null, while a null elevated-to
                    // type id above is simply left out.
                    obs_elevate_object.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, inspectionObservationsArrayList.get(i).getElevatedFromObservationID()!=null?inspectionObservationsArrayList.get(i).getElevatedFromObservationID():JSONObject.NULL);
                    observation_array_object.put(Constants.KEY_ELEVATE, obs_elevate_object);
                }

                // Entries are appended in list order, so array index i matches
                // inspectionObservationsArrayList index i.
                obs_array.put(observation_array_object);
            }

            obs_array_info.put(Constants.KEY_CREATE_QUALITY_INSPECTION_OBSERVATION_LIST_ARRAY, obs_array);

            // Observation Info Array JSON Child object to Main-Request JSON Object;
            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_CREATE_OBSERVATION_OBJECT, obs_array_info);

            return request;

        } catch (JSONException j) {
            // The stack trace is printed and null is returned, so callers must check for null
            // before sending.
            j.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a create request with session data and inspection details only. Unlike the
     * observation variant, it has no CheckListResponseId, ProjectMangerId or observation wrapper,
     * but it does send projectID and locationID. It returns null on JSONException; a null
     * inspectionTypeName or member list throws instead.
     */
    public JSONObject generateJSONRequestWithoutObservation()
    {
        try {
            JSONObject request = new JSONObject();

            // Session details JSON Child object;
            JSONObject session_data = new JSONObject();
            // The same Constants-based session block as the observation variant, with the offline
            // flag and creation date taken from this object.
            session_data.put(Constants.KEY_USER_ID, Constants.USER_ID);
            session_data.put(Constants.KEY_DEPARTMENT_ID, Constants.DEPARTMENT_ID);
            session_data.put(Constants.KEY_DEPARTMENT_NAME, Constants.DEPARTMENT_NAME);
            session_data.put(Constants.KEY_CURRENT_ROLE_NAME, Constants.ROLE_NAME);
            session_data.put(Constants.KEY_IS_OFFLINE_CREATED, isOfflineCreatedData);
            session_data.put(Constants.KEY_DATA_CREATION_DATE, dataCreationDate);
            request.put(Constants.KEY_SESSION_DATA, session_data);

            // Inspection Details JSON Child object 1st;
            JSONObject inspection_details = new JSONObject();

            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_ID, inspectionID);
            // Null project or location ids are omitted, because put drops null values.
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_PROJECT_ID, projectID);
            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_LOCATION_ID, locationID);

            inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_FREQUENCY_ID, inspectionTypeId);

            // Internal observations and customer complaints carry no comments or members
            if(!inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)&&!inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
            {
                // This line runs only when inspectionTypeName differs from both type-name
                // constants. For either of those two types, neither comments nor member
                // information is sent. For example, if the type name matches the
                // internal-observation constant, the details object holds only ids, the attachment
                // flag and the mobile flags.
                inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

                // Member Information JSON Array = 1st
                JSONArray member_info = new JSONArray();

                // Within this branch, an empty member list still sends an empty array, since
                // member_info is added regardless of the size check.
                if(inspectionMemberArrayList.size() != 0) {
                    for (int i = 0; i < inspectionMemberArrayList.size(); i++) {
                        JSONObject member = new JSONObject();
                        member.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                        member.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());

                        member_info.put(member);
                    }
                }
                inspection_details.put(Constants.KEY_CREATE_QUALITY_INSPECTION_MEMBER_INFORMATION, member_info);
            }


            inspection_details.put(Constants.KEY_HAS_ATTACHMENT, hasAttachments);
            // These flags repeat the fixed values of the observation variant: synced true, added
            // true, updated false.
            inspection_details.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);

            // A new UUID per call, independent of mobileGUID and of any GUID from an earlier
            // build.
            inspection_details.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            inspection_details.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);

            inspection_details.put(Constants.KEY_IS_ADDED_FROM_MOBILE, true);
            inspection_details.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, false);

            // Inspection Details JSON Child object 1st push to Main-Request JSON Object;
            request.put(Constants.KEY_CREATE_QUALITY_INSPECTION_INSPECTION_DETAILS_OBJECT, inspection_details);

            return request;

        } catch (JSONException j) {
            j.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the close request for inspectionID. It sends the id, the comments, an
     * InspectionMembers array and mobile-sync values from this object's fields, with the
     * updated-from-mobile flag always true. It returns null on JSONException.
     */
    public JSONObject generateCloseInspection()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Uses the search-inspection id key, not the create-inspection id key used by the
            // create builders.
            jsonObject.put(Constants.KEY_SEARCH_INSPECTION_ID, inspectionID);
            jsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray jsonArrayUsers = new JSONArray();
            // Null-safe: a null or empty member list both send an empty InspectionMembers array.
            if(null != inspectionMemberArrayList && inspectionMemberArrayList.size() > 0)
            {
                JSONObject jsonObjectUser;
                // The size is read once when the loop starts, so the list must not change size
                // while the request is being built.
                for (int i = 0, inspectionMemberArrayListSize = inspectionMemberArrayList.size(); i < inspectionMemberArrayListSize; i++)
                {
                    jsonObjectUser = new JSONObject();
                    // Member entries use the KEY_INSPECTION_USER_* keys, which differ from the
                    // member keys in the create requests.
                    jsonObjectUser.put(Constants.KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    jsonObjectUser.put(Constants.KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    jsonArrayUsers.put(jsonObjectUser);
                }
            }
            jsonObject.put("InspectionMembers", jsonArrayUsers);

            jsonObject.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            // Unlike the create builders, these values come from the fields. Booleans default to
            // false and the strings to null; a null GUID or device number is left out of the
            // object.
            jsonObject.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            jsonObject.put(Constants.MOBILE_GUID, mobileGUID);
            jsonObject.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            jsonObject.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // Always true here. The overload below sends isUpdatedFromMobile instead.
            jsonObject.put(Constants.IS_UPDATED_FROM_MOBILE, true);

            return jsonObject;
        }
        catch (JSONException j)
        {
            j.printStackTrace();
            return null;
        }
    }

    /**
     * Same as the no-argument close request, except that the inspection id comes from the
     * parameter and the updated flag from isUpdatedFromMobile. A null argument leaves the id key
     * out.
     */
    public JSONObject generateCloseInspection(String sInspectionIdOfLastIndex)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // The parameter replaces inspectionID, so this object's own id is ignored by this
            // overload.
            jsonObject.put(Constants.KEY_SEARCH_INSPECTION_ID, sInspectionIdOfLastIndex);
            jsonObject.put(Constants.KEY_CREATE_QUALITY_INSPECTION_COMMENTS, inspectionComments);

            JSONArray jsonArrayUsers = new JSONArray();
            if(null != inspectionMemberArrayList && inspectionMemberArrayList.size() > 0)
            {
                JSONObject jsonObjectUser;
                for (int i = 0, inspectionMemberArrayListSize = inspectionMemberArrayList.size(); i < inspectionMemberArrayListSize; i++)
                {
                    jsonObjectUser = new JSONObject();
                    jsonObjectUser.put(Constants.KEY_INSPECTION_USER_ID, inspectionMemberArrayList.get(i).getActionByID());
                    jsonObjectUser.put(Constants.KEY_INSPECTION_USER_NAME, inspectionMemberArrayList.get(i).getActionByName());
                    jsonArrayUsers.put(jsonObjectUser);
                }
            }
            jsonObject.put("InspectionMembers", jsonArrayUsers);

            jsonObject.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);
            jsonObject.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);
            jsonObject.put(Constants.MOBILE_GUID, mobileGUID);
            jsonObject.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);
            jsonObject.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);
            // Taken from the field, which is false unless setUpdatedFromMobile(true) has been
            // called.
            jsonObject.put(Constants.IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);

            return jsonObject;
        }
        catch (JSONException j)
        {
            // As in the other builders, failure is reported only through the stack trace and a
            // null return value.
            j.printStackTrace();
            return null;
        }
    }

}
