/*
 * Holds the form values for a new quality best-practice observation as strings and turns them into
 * the nested JSON request body sent on creation. Every setter stores its value and then calls
 * notifyChangeInDataModel, so each registered observer hears about every single field change, with
 * a null argument, on the caller's thread. generateJSONRequest reads the current fields once and
 * builds five sub-objects under the request: session data, observation detail, observation type,
 * best practices and SWN, many of whose values are fixed literals or empty strings. Because the
 * Observable superclass is not Serializable, a deserialized copy gets a fresh, empty observer list
 * and no change flag.
 */
package zenvario.spcl.mobileapp.observers.quality.best_practices.create;

import android.util.Log;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable data model for creating a quality best practice observation
 */
public class Create_Quality_BestPracticeModel extends Observable implements Serializable
{

    /**
     * Values are kept as the strings the form supplies; numeric IDs among them are parsed only
     * when the request is built, so a bad value shows up there rather than at set time.
     */
    private String number;
    private String observationDate;
    private String regionID;
    private String projectID;
    private String locationID;

    private String levelID;
    private String levelName;
    private String description;
    private String statusID;
    private String statusName;
    private String approvedBy;
    private String approvedOn;
    private String observationTypeID;

    /**
     * Notify the changes in data model to observers
     */
    public void notifyChangeInDataModel() {
        // setChanged must come first, because java.util.Observable's notifyObservers does nothing
        // unless the changed flag is set, and it clears the flag after notifying.
        setChanged();
        notifyObservers();
    }


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        // Notifies at once, so setting several fields in a row fires one notification per field,
        // and observers can see a partly filled model in between.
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

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifyChangeInDataModel();
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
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

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
        notifyChangeInDataModel();
    }

    public String getApprovedOn() {
        return approvedOn;
    }

    public void setApprovedOn(String approvedOn) {
        this.approvedOn = approvedOn;
        notifyChangeInDataModel();
    }

    public String getObservationTypeID() {
        return observationTypeID;
    }

    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
        notifyChangeInDataModel();
    }

    /**
     * Builds the request from the fields as they stand at call time and returns it, or null if
     * org.json throws a JSONException, so callers must check for null. A NumberFormatException
     * from the integer parsing below is not caught here and reaches the caller.
     */
    public JSONObject generateJSONRequest() {
        try{
            JSONObject RequestParams = new JSONObject();

            // 1. Generate Session Data block
            JSONObject sessionData = new JSONObject();
            sessionData.put(KEY_USER_ID,10);
            sessionData.put(KEY_CURRENT_ROLE_NAME,"CorporateSafetyHead");
            sessionData.put(KEY_DEPARTMENT_ID,5);
            sessionData.put(KEY_DEPARTMENT_NAME,"Quality");
            RequestParams.put(KEY_SESSION_DATA,sessionData);

            // 2. Generate observation detail block
            JSONObject observationDetail = new JSONObject();
            observationDetail.put(KEY_OBSERVATION_TYPE_ID,101);
            observationDetail.put(KEY_OBSERVATION_TYPE_NAME,"Best Practice");
            // projectID must be a decimal integer string: "42" becomes the number 42, while null
            // or "" make Integer.parseInt throw; locationID, by contrast, is sent as a string.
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
            // With Android's org.json, putting a null value removes the key, so a null description
            // leaves the key out here and in the best-practices block instead of sending an empty
            // string.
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
            // A null levelID is sent as an empty string; otherwise it must parse, e.g. "3" goes
            // out as the integer 3, while "" or "abc" throws NumberFormatException past the catch
            // below.
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_LEVEL_ID,levelID!=null? Integer.valueOf(Integer.parseInt(levelID)): "");
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_LEVEL_NAME,levelName);
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_DESCRIPTION,description);
            // Same rule as the level: a null statusID becomes "", a numeric string becomes an int.
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_STATUS_ID,statusID!=null? Integer.valueOf(Integer.parseInt(statusID)): "");
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_STATUS_NAME,statusName);
            utilityInspectionDetail.put(KEY_BEST_PRACTICES_APPROVED_BY,approvedBy);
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
