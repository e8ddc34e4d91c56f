/*
 * Holds the values of an existing quality best-practice observation being edited, including
 * display names alongside the IDs, and builds the nested JSON request body for the update. Each
 * setter stores its value and then calls notifyChangeInDataModel, so observers are told of each
 * field change one at a time. generateJSONRequest takes a snapshot of the fields and assembles
 * five sub-objects: session data, observation detail, observation type, best practices and an SWN
 * block of empty strings. The layout follows the one built by the create model in this document,
 * except that the approver is sent by ID.
 */
package zenvario.spcl.mobileapp.observers.quality.best_practices.update;

import android.util.Log;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the create model this class is not Serializable; it is a plain Observable, so each
 * observer added to it stays referenced until it is removed.
 */
public class Update_Quality_BestPracticeModel extends Observable
{

    /**
     * Like every field here, a plain string that stays null until set; the numeric ones are parsed
     * only when the request is built.
     */
    private String observationId;
    private String observationNumber;
    private String observationDate;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;


    private String levelID;
    private String levelName;
    private String description;
    private String statusID;
    private String statusName;
    private String approvedById;
    private String approvedByName;
    private String approvedByDesignation;
    private String approvedOn;

    /**
     * Notify the changes in data model to observers
     */
    public void notifyChangeInDataModel() {
        // setChanged is needed before notifyObservers, which otherwise returns without calling
        // anyone; observers receive a null argument and must read the getters to learn what
        // changed.
        setChanged();
        notifyObservers();
    }

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
        // Each setter notifies at once, so filling the model from a loaded record fires one
        // notification per field and observers may see a half-filled model.
        notifyChangeInDataModel();
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
        notifyChangeInDataModel();
    }

    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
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

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
        notifyChangeInDataModel();
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
        notifyChangeInDataModel();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyChangeInDataModel();
    }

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

    public String getApprovedById() {
        return approvedById;
    }

    public void setApprovedById(String approvedById) {
        this.approvedById = approvedById;
        notifyChangeInDataModel();
    }

    public String getApprovedByName() {
        return approvedByName;
    }

    public void setApprovedByName(String approvedByName) {
        this.approvedByName = approvedByName;
        notifyChangeInDataModel();
    }

    public String getApprovedByDesignation() {
        return approvedByDesignation;
    }

    public void setApprovedByDesignation(String approvedByDesignation) {
        this.approvedByDesignation = approvedByDesignation;
        notifyChangeInDataModel();
    }

    public String getApprovedOn() {
        return approvedOn;
    }

    public void setApprovedOn(String approvedOn) {
        this.approvedOn = approvedOn;
        notifyChangeInDataModel();
    }


    /**
     * Returns the request built from the current field values, or null when org.json raises a
     * JSONException. Parsing failures are NumberFormatExceptions, which the catch does not cover,
     * so they propagate to the caller.
     */
    public JSONObject generateJSONRequest() {
        try{
            JSONObject RequestParams = new JSONObject();

            // 1. Generate Session Data block
            JSONObject sessionData = new JSONObject();
            sessionData.put(KEY_USER_ID,10);
            sessionData.put(KEY_CURRENT_ROLE_NAME,"CorporateSafetyHead");
            sessionData.put(KEY_DEPARTMENT_ID,5);
            // Session values are fixed literals, not taken from the model's fields.
            sessionData.put(KEY_DEPARTMENT_NAME,"Safety");
            RequestParams.put(KEY_SESSION_DATA,sessionData);

            // 2. Generate observation detail block
            JSONObject observationDetail = new JSONObject();
            observationDetail.put(KEY_OBSERVATION_TYPE_ID,101);
            observationDetail.put(KEY_OBSERVATION_TYPE_NAME,"Best Practice");
            // projectID must hold a decimal integer: "42" is sent as 42, while null or an empty
            // string throws NumberFormatException out of this method.
            observationDetail.put(KEY_PROJECT_ID,Integer.parseInt(projectID));
            observationDetail.put(KEY_PROJECT_LOCATION_ID,locationID);
            observationDetail.put(KEY_OBSERVATION_STATUS,"true");
            observationDetail.put(KEY_OBSERVATION_DATE,observationDate);
            observationDetail.put(KEY_OBSERVATION_STATUS_ID,85);
            RequestParams.put(KEY_OBSERVATION_DETAIL,observationDetail);

            // 3. Generate observation type block
            JSONObject asbuiltDetail = new JSONObject();
            asbuiltDetail.put(KEY_CATEGORY_ID,"");
            asbuiltDetail.put(KEY_CATEGORY_NAME,"");
            // A null description removes rather than sets the key, following Android's
            // JSONObject.put, so the key is missing from this block and from the best-practices
            // block.
            asbuiltDetail.put(KEY_OBSERVATION_DESCRIPTION,description);
            asbuiltDetail.put(KEY_ROOT_CAUSE_ID,"");
            asbuiltDetail.put(KEY_OTHER_ROOT_CAUSE,"");
            asbuiltDetail.put(KEY_ACTION_BY,"");
            asbuiltDetail.put(KEY_CORRECTIVE_ACTION_ID,"");
            asbuiltDetail.put(KEY_CORRECTIVE_ACTION_NAME,"");
            asbuiltDetail.put(KEY_OTHER_CORRECTIVE_ACTION,"");
            asbuiltDetail.put(KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION,"");
            asbuiltDetail.put(KEY_TARGET_DATE,"");
            asbuiltDetail.put(KEY_COMMENT,"");
            asbuiltDetail.put(KEY_IMPACT_ID,"");
            asbuiltDetail.put(KEY_LIKELIHOOD_ID,"");
            RequestParams.put(KEY_OBSERVATION_TYPE,asbuiltDetail);

            // 4. Generate best practices block
            JSONObject utilityInspectionDetail = new JSONObject();
            // A null levelID is sent as ""; "2" is sent as the integer 2; any non-numeric non-null
            // text, including "", throws before the request is finished.
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_LEVEL_ID,levelID!=null? Integer.valueOf(Integer.parseInt(levelID)): "");
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_LEVEL_NAME,levelName);
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_DESCRIPTION,description);
            // statusID follows the same rule as levelID: null gives "", a numeric string gives an
            // int, anything else throws.
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_STATUS_ID,statusID!=null? Integer.valueOf(Integer.parseInt(statusID)): "");
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_STATUS_NAME,statusName);
            // Only the approver's ID is placed under the approved-by key; the name and designation
            // fields are not added to the request.
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_APPROVED_BY,approvedById);
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_APPROVED_ON,approvedOn);
            RequestParams.put(KEY_BEST_PRACTICES,utilityInspectionDetail);

            // 5. Generate empty SWN block
            JSONObject SWNdetail = new JSONObject();
            SWNdetail.put(KEY_SWN_PROJECT_MANAGER_ID,"");
            SWNdetail.put(KEY_SWN_PROJECT_MANAGER_NAME,"");
            SWNdetail.put(KEY_SWN_ENGG_SUPERVISOR_NAME,"");
            RequestParams.put(KEY_SWN,SWNdetail);

            // Logs the whole serialized request at verbose level under the tag JSON.
            Log.v("JSON"," : "+RequestParams.toString());
            return RequestParams;
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        // Reached only after a JSONException; the partly built object is dropped.
        return null;
    }

}
