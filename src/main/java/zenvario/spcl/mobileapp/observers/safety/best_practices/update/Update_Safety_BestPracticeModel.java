/*
 * Holds the editable values of an existing best-practice safety observation, including both ids
 * and display names, and turns them into the same nested JSON request shape used when one is
 * created. Each setter stores a string and then calls notifyChangeInDataModel, so observers bound
 * to this model are called once per field change. generateJSONRequest reads the current fields and
 * combines them with fixed session and observation values into five sections. projectID must be a
 * numeric string before the request is built, because it is parsed without a null check. The other
 * parsed fields accept null and are sent as empty strings in that case.
 */
package zenvario.spcl.mobileapp.observers.safety.best_practices.update;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_Safety_BestPracticeModel extends Observable {

    /**
     * Ids and names come in pairs such as regionID and regionName. The names are kept for display,
     * and the request is built from the fields read below.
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
     * setChanged is needed before notifyObservers, because Observable only calls observers while
     * its changed flag is set and clears the flag afterwards. Observers receive a null argument,
     * so they must read the new state through the getters.
     */
    public void notifyChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public String getObservationId() {
        return observationId;
    }

    /**
     * Every setter here notifies straight after storing, so loading a whole record field by field
     * calls observers many times, once while the model is still partly filled.
     */
    public void setObservationId(String observationId) {
        this.observationId = observationId;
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

    /**
     * approvedById is the field sent under the approved-by key; approvedByName and
     * approvedByDesignation are never read by generateJSONRequest.
     */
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

    //Generate JSON request
    public JSONObject generateJSONRequest() {

        JSONObject jsonRequest = null;
        try {

            jsonRequest = new JSONObject();

            // The session block uses fixed literals, not model fields, so it is identical in every
            // request this model builds.
            JSONObject sessionDataObj = new JSONObject();
            sessionDataObj.put(Constants.KEY_USER_ID, 10);
            sessionDataObj.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            sessionDataObj.put(Constants.KEY_DEPARTMENT_ID, 5);
            sessionDataObj.put(Constants.KEY_DEPARTMENT_NAME, "Safety");

            JSONObject observationDetailObj = new JSONObject();
            observationDetailObj.put(Constants.KEY_OBSERVATION_TYPE_ID, 101); //101 is the id for best practices
            observationDetailObj.put(Constants.KEY_OBSERVATION_TYPE_NAME, "Best Practice");
            // Integer.parseInt gives 7 for "7" but throws NumberFormatException for null, "" or
            // "7a". That is not a JSONException, so it escapes the method rather than making it
            // return null.
            observationDetailObj.put(Constants.KEY_PROJECT_ID, Integer.parseInt(projectID));
            // locationID is sent as a string. If it is null, org.json put removes the key rather
            // than storing JSON null.
            observationDetailObj.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
            observationDetailObj.put(Constants.KEY_OBSERVATION_STATUS, "true");
            observationDetailObj.put(Constants.KEY_OBSERVATION_DATE, observationDate);
            observationDetailObj.put(Constants.KEY_OBSERVATION_STATUS_ID, 85);

            JSONObject observationTypeObj = new JSONObject();
            // All fields of this section except the description are sent as empty strings, so the
            // keys exist with blank values.
            observationTypeObj.put(Constants.KEY_CATEGORY_ID, "");
            observationTypeObj.put(Constants.KEY_CATEGORY_NAME, "");
            observationTypeObj.put(Constants.KEY_OBSERVATION_DESCRIPTION, description);
            observationTypeObj.put(Constants.KEY_ROOT_CAUSE_ID, "");
            observationTypeObj.put(Constants.KEY_OTHER_ROOT_CAUSE, "");
            observationTypeObj.put(Constants.KEY_ACTION_BY, "");
            observationTypeObj.put(Constants.KEY_CORRECTIVE_ACTION_ID, "");
            observationTypeObj.put(Constants.KEY_CORRECTIVE_ACTION_NAME, "");
            observationTypeObj.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, "");
            observationTypeObj.put(Constants.KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION, "");
            observationTypeObj.put(Constants.KEY_TARGET_DATE, "");
            observationTypeObj.put(Constants.KEY_COMMENT, "");
            observationTypeObj.put(Constants.KEY_IMPACT_ID, "");
            observationTypeObj.put(Constants.KEY_LIKELIHOOD_ID, "");

            JSONObject bestPracticesObj = new JSONObject();
            // The conditional yields an Integer or a String. A null levelID is sent as "", while
            // "2" is sent as the number 2; a non-numeric value throws NumberFormatException.
            // statusID three lines down is handled the same way.
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_LEVEL_ID, levelID != null ? Integer.valueOf(Integer.parseInt(levelID)) : "");
            // A null levelName, statusName, approvedById or approvedOn drops its key from the
            // object instead of sending null.
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, levelName);
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, description);
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, statusID != null ? Integer.valueOf(Integer.parseInt(statusID)) : "");
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_STATUS_NAME, statusName);
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, approvedById);
            bestPracticesObj.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, approvedOn);

            // This section is always sent with blank strings and reads nothing from the model.
            JSONObject swnObj = new JSONObject();
            swnObj.put(Constants.KEY_SWN_PROJECT_MANAGER_ID, "");
            swnObj.put(Constants.KEY_SWN_PROJECT_MANAGER_NAME, "");
            swnObj.put(Constants.KEY_SWN_ENGG_SUPERVISOR_NAME, "");

            // The five sections are attached under top-level keys only after each has been filled.
            jsonRequest.put(Constants.KEY_SESSION_DATA, sessionDataObj);
            jsonRequest.put(Constants.KEY_OBSERVATION_DETAIL, observationDetailObj);
            jsonRequest.put(Constants.KEY_OBSERVATION_TYPE, observationTypeObj);
            jsonRequest.put(Constants.KEY_BEST_PRACTICES, bestPracticesObj);
            jsonRequest.put(Constants.KEY_SWN, swnObj);

            // Logs the full request at verbose level, description text included.
            Log.v("JSON", " : " +jsonRequest.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the partly built request is discarded and null is returned, so the
            // caller must check for null before sending.
            return null;
        }
        return jsonRequest;
    }

}
