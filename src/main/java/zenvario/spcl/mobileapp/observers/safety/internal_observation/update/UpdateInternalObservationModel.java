/*
 * Holds the editable state of one internal safety observation being updated, as a
 * java.util.Observable in which every setter stores a String and then notifies registered
 * observers through notifChangeInDataModel. Callers fill the fields through the setters, and each
 * call produces its own synchronous notification. They then call generateJSONRequest, which turns
 * a subset of the fields into a nested JSONObject. That request groups values into session,
 * observation detail, observation type, best practice, swn and elevate objects, each keyed by
 * constants from Constants. Fields are never validated; nulls are kept as they are and decide
 * which keys appear in the request.
 */
package zenvario.spcl.mobileapp.observers.safety.internal_observation.update;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observers register through Observable's addObserver and receive update(this, null) after each
 * change, on whichever thread called the setter.
 */
public class UpdateInternalObservationModel extends Observable {

    /**
     * Every field is a String, including IDs and dates, so values pass through without parsing and
     * any ID is written into the request as a JSON string; all fields start as null until their
     * setter runs.
     */
    private String userID;
    private String currentRoleName;
    private String departmentID;
    private String departmentName;
    private String observationNumber;
    private String observationDate;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;
    private String observationTypeID;
    private String observationTypeName;
    private String observationStatus;
    private String constructionActivityID;
    private String constructionActivityName;
    private String categoryID;
    private String categoryName;
    private String description;
    private String rootCauseID;
    private String otherRootCause;
    private String actionByID;
    private String correctiveActionID;
    private String otherCorrectiveAction;
    private String imapctID;
    private String likelihoodID;
    private String comments;

    /**
     * Kept in String form and written as-is under the target date key; no parsing or formatting
     * happens in this class, so the text must already be in the form the request should carry.
     */
    private String targetDate;

    /**
     * generateJSONRequest sends these five best practice values, while bestPracticeLevelID,
     * bestPracticeStatusName and bestPracticesStatus are only stored and returned by their
     * accessors.
     */
    private String bestPracticeLevel;
    private String bestPracticeStatusId;
    private String bestPracticeDescription;
    private String bestPracticeApprovedBy;
    private String bestPracticeApprovedDate;

    /**
     * Of this group, only observationID and elevatedToObservationTypeID reach the request;
     * observationNumberID, bestPracticesStatus and elevatedFromObservationTypeID are read only
     * through their getters.
     */
    private String observationID;
    private String observationNumberID;
    private String bestPracticesStatus;
    private String elevatedToObservationTypeID;
    private String elevatedFromObservationTypeID;

    /**
     * Several of these pair a name with an ID kept above. In the request only
     * correctiveActionName, observationStatusID, swnProjectManagerID, swnEnggSupervisorID,
     * otherCorrectiveActionDescription and otherRootCauseDescription are written; the rest stay
     * local to the model.
     */
    private String elevatedDate;
    private String elevatedToObservationNumber;
    private String observationStatusName;
    private String correctiveActionName;
    private String closureRemarks;
    private String bestPracticeLevelID;
    private String observationStatusID;
    private String bestPracticeStatusName;
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    private String swnEnggSupervisorID;
    private String swnHSEOfficerId;
    private String swnHSEOfficerDesignation;
    private String actionByName;
    private String otherCorrectiveActionDescription;
    private String otherRootCauseDescription;
    private String imapctName;
    private String likelihoodName;

    public String getObservationStatusName() {
        return observationStatusName;
    }

    /**
     * Like every setter here, this assigns without any check and then notifies, so observers hear
     * about the change even when the new value equals the old one or is null. Setting ten fields
     * in a row yields ten separate notifications.
     */
    public void setObservationStatusName(String observationStatusName) {
        this.observationStatusName = observationStatusName;
        notifChangeInDataModel();
    }

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
        notifChangeInDataModel();
    }

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
        notifChangeInDataModel();
    }

    public String getImapctName() {
        return imapctName;
    }

    public void setImapctName(String imapctName) {
        this.imapctName = imapctName;
        notifChangeInDataModel();
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        this.elevatedToObservationTypeID = elevatedToObservationTypeID;
        notifChangeInDataModel();
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
        notifChangeInDataModel();
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
        notifChangeInDataModel();
    }

    public String getBestPracticeApprovedDate() {
        return bestPracticeApprovedDate;
    }

    public void setBestPracticeApprovedDate(String bestPracticeApprovedDate) {
        this.bestPracticeApprovedDate = bestPracticeApprovedDate;
        notifChangeInDataModel();
    }

    public String getBestPracticeStatusName() {
        return bestPracticeStatusName;
    }

    public void setBestPracticeStatusName(String bestPracticeStatusName) {
        this.bestPracticeStatusName = bestPracticeStatusName;
        notifChangeInDataModel();
    }

    public String getBestPracticeLevelID() {
        return bestPracticeLevelID;
    }

    public void setBestPracticeLevelID(String bestPracticeLevelID) {
        this.bestPracticeLevelID = bestPracticeLevelID;
        notifChangeInDataModel();
    }

    public String getElevatedDate() {
        return elevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        this.elevatedDate = elevatedDate;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
        notifChangeInDataModel();
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
        notifChangeInDataModel();
    }

    public String getOtherCorrectiveActionDescription() {
        return otherCorrectiveActionDescription;
    }

    public void setOtherCorrectiveActionDescription(String otherCorrectiveActionDescription) {
        this.otherCorrectiveActionDescription = otherCorrectiveActionDescription;
        notifChangeInDataModel();
    }

    public String getOtherRootCauseDescription() {
        return otherRootCauseDescription;
    }

    public void setOtherRootCauseDescription(String otherRootCauseDescription) {
        this.otherRootCauseDescription = otherRootCauseDescription;
        notifChangeInDataModel();
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
        notifChangeInDataModel();
    }

    public String getSwnHSEOfficerId() {
        return swnHSEOfficerId;
    }

    public void setSwnHSEOfficerId(String swnHSEOfficerId) {
        this.swnHSEOfficerId = swnHSEOfficerId;
        notifChangeInDataModel();
    }

    public String getSwnHSEOfficerDesignation() {
        return swnHSEOfficerDesignation;
    }

    public void setSwnHSEOfficerDesignation(String swnHSEOfficerDesignation) {
        this.swnHSEOfficerDesignation = swnHSEOfficerDesignation;
        notifChangeInDataModel();
    }

    public String getObservationNumberID() {
        return observationNumberID;
    }

    public void setObservationNumberID(String observationNumberID) {
        this.observationNumberID = observationNumberID;
        notifChangeInDataModel();
    }

    /**
     * Returns the same field as isObservationStatus, so reads through either accessor always
     * agree.
     */
    public String getObservationStatus() {
        return observationStatus;
    }

    /**
     * Returns the same field as isBestPracticesStatus; the two accessors cannot disagree.
     */
    public String getBestPracticesStatus() {
        return bestPracticesStatus;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
        notifChangeInDataModel();
    }

    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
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

    public String getObservationTypeID() {
        return observationTypeID;
    }

    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
        notifChangeInDataModel();
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
        notifChangeInDataModel();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifChangeInDataModel();
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
        notifChangeInDataModel();
    }

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
        notifChangeInDataModel();
    }

    public String getOtherCorrectiveAction() {
        return otherCorrectiveAction;
    }

    public void setOtherCorrectiveAction(String otherCorrectiveAction) {
        this.otherCorrectiveAction = otherCorrectiveAction;
        notifChangeInDataModel();
    }

    public String getImapctID() {
        return imapctID;
    }

    public void setImapctID(String imapctID) {
        this.imapctID = imapctID;
        notifChangeInDataModel();
    }

    public String getLikelihoodID() {
        return likelihoodID;
    }

    public void setLikelihoodID(String likelihoodID) {
        this.likelihoodID = likelihoodID;
        notifChangeInDataModel();
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        notifChangeInDataModel();
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
        notifChangeInDataModel();
    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
        notifChangeInDataModel();
    }

    /**
     * setChanged must come first because Observable.notifyObservers does nothing unless the
     * changed flag is set. notifyObservers then clears the flag and calls update on each observer
     * with a null argument, so observers must read the new values back through the getters. Being
     * public, it also lets a caller force a refresh without changing any field.
     */
    public void notifChangeInDataModel(){
        setChanged();
        notifyObservers();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        notifChangeInDataModel();
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
        notifChangeInDataModel();
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
        notifChangeInDataModel();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifChangeInDataModel();
    }

    public String getObservationTypeName() {
        return observationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        this.observationTypeName = observationTypeName;
        notifChangeInDataModel();
    }

    /**
     * Despite the is prefix, this returns the String status rather than a boolean, the same value
     * getObservationStatus gives.
     */
    public String isObservationStatus() {
        return observationStatus;
    }

    public void setObservationStatus(String observationStatus) {
        this.observationStatus = observationStatus;
        notifChangeInDataModel();
    }

    public String getConstructionActivityID() {
        return constructionActivityID;
    }

    public void setConstructionActivityID(String constructionActivityID) {
        this.constructionActivityID = constructionActivityID;
        notifChangeInDataModel();
    }

    public String getConstructionActivityName() {
        return constructionActivityName;
    }

    public void setConstructionActivityName(String constructionActivityName) {
        this.constructionActivityName = constructionActivityName;
        notifChangeInDataModel();
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
        notifChangeInDataModel();
    }

    public String getBestPracticeLevel() {
        return bestPracticeLevel;
    }

    public void setBestPracticeLevel(String bestPracticeLevel) {
        this.bestPracticeLevel = bestPracticeLevel;
        notifChangeInDataModel();
    }

    public String getBestPracticeStatusId() {
        return bestPracticeStatusId;
    }

    public void setBestPracticeStatusId(String bestPracticeStatusId) {
        this.bestPracticeStatusId = bestPracticeStatusId;
        notifChangeInDataModel();
    }

    public String getBestPracticeApprovedBy() {
        return bestPracticeApprovedBy;
    }

    public void setBestPracticeApprovedBy(String bestPracticeApprovedBy) {
        this.bestPracticeApprovedBy = bestPracticeApprovedBy;
        notifChangeInDataModel();
    }

    public String getBestPracticeDescription() {
        return bestPracticeDescription;
    }

    public void setBestPracticeDescription(String bestPracticeDescription) {
        this.bestPracticeDescription = bestPracticeDescription;
        notifChangeInDataModel();
    }

    /**
     * Returns the String bestPracticesStatus field, the same value getBestPracticesStatus gives;
     * it is not a boolean test.
     */
    public String isBestPracticesStatus() {
        return bestPracticesStatus;
    }

    public void setBestPracticesStatus(String bestPracticesStatus) {
        this.bestPracticesStatus = bestPracticesStatus;
        notifChangeInDataModel();
    }

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
        notifChangeInDataModel();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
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

    /**
     * Builds the update request from the current field values and returns it, or returns null if
     * org.json throws, so callers must check for null before sending. It reads fields directly,
     * except otherCorrectiveActionDescription, which it reads through its getter. It changes no
     * state, so calling it triggers no observer notification.
     */
    public JSONObject generateJSONRequest(){
        try {
            // Root object that collects the six section objects, each placed under its own
            // Constants key.
            JSONObject rootObj = new JSONObject();

            // The session entries are put as literal values: the user and department IDs go in as
            // JSON numbers and the role and department names as strings.
            JSONObject sessionDataObj = new JSONObject();
            sessionDataObj.put(Constants.KEY_USER_ID, 10);
            sessionDataObj.put(Constants.KEY_CURRENT_ROLE_NAME, "RegionalQAHead");
            sessionDataObj.put(Constants.KEY_DEPARTMENT_ID, 6);
            sessionDataObj.put(Constants.KEY_DEPARTMENT_NAME, "Safety");
            rootObj.put(Constants.KEY_SESSION_DATA, sessionDataObj);

            JSONObject observationDetailObj = new JSONObject();
            // org.json's put with a null value removes the mapping instead of storing JSON null.
            // Any field still null at this point is therefore absent from the detail object. For
            // example, if setObservationID was never called, the detail object has no observation
            // ID key at all.
            observationDetailObj.put(Constants.KEY_OBSERVATION_ID, observationID);
            observationDetailObj.put(Constants.KEY_OBSERVATION_NUMBER, observationNumber);
            observationDetailObj.put(Constants.KEY_OBSERVATION_DATE, observationDate);
            observationDetailObj.put(Constants.KEY_OBSERVATION_TYPE_ID, observationTypeID);
            observationDetailObj.put(Constants.KEY_OBSERVATION_TYPE_NAME, observationTypeName);
            observationDetailObj.put(Constants.KEY_PROJECT_ID, projectID);
            observationDetailObj.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
            observationDetailObj.put(Constants.KEY_OBSERVATION_STATUS, observationStatus);
            observationDetailObj.put(Constants.KEY_OBSERVATION_STATUS_ID, observationStatusID);
            rootObj.put(Constants.KEY_OBSERVATION_DETAIL, observationDetailObj);

            // Despite its key, this object carries the category, description, root cause,
            // action-by, corrective action, target date, comment, impact and likelihood values.
            JSONObject observationTypeObj = new JSONObject();
            observationTypeObj.put(Constants.KEY_CATEGORY_ID, categoryID);
            observationTypeObj.put(Constants.KEY_CATEGORY_NAME, categoryName);
            // A null or empty description is replaced by the literal dummy, so this key is always
            // present with non-empty text. For example, "" is sent as dummy, while a single space
            // is not empty and is sent unchanged.
            observationTypeObj.put(Constants.KEY_OBSERVATION_DESCRIPTION, ((description == null || description.isEmpty()) ? "dummy" : description));
            observationTypeObj.put(Constants.KEY_ROOT_CAUSE_ID, rootCauseID);
            observationTypeObj.put(Constants.KEY_OTHER_ROOT_CAUSE, otherRootCause);
            // The action-by key takes the ID; actionByName is not sent.
            observationTypeObj.put(Constants.KEY_ACTION_BY, actionByID);
            observationTypeObj.put(Constants.KEY_CORRECTIVE_ACTION_ID, correctiveActionID);
            observationTypeObj.put(Constants.KEY_CORRECTIVE_ACTION_NAME, correctiveActionName);
            // Filled through the getter, which returns otherCorrectiveActionDescription; the
            // otherCorrectiveAction field is not read here.
            observationTypeObj.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, getOtherCorrectiveActionDescription());
            observationTypeObj.put(Constants.KEY_TARGET_DATE, targetDate);
            // The comment key is filled from otherRootCauseDescription; the comments field is not
            // read by this method.
            observationTypeObj.put(Constants.KEY_COMMENT, otherRootCauseDescription);
            // The impact and likelihood go as IDs only; imapctName and likelihoodName are not
            // included.
            observationTypeObj.put(Constants.KEY_IMPACT_ID, imapctID);
            observationTypeObj.put(Constants.KEY_LIKELIHOOD_ID, likelihoodID);
            rootObj.put(Constants.KEY_OBSERVATION_TYPE, observationTypeObj);

            JSONObject bestPractices = new JSONObject();
            // The level is sent from bestPracticeLevel under the level-name key;
            // bestPracticeLevelID is not read here.
            bestPractices.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevel);
            bestPractices.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId);
            bestPractices.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription);
            bestPractices.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, bestPracticeApprovedBy);
            bestPractices.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, bestPracticeApprovedDate);
            rootObj.put(Constants.KEY_BEST_PRACTICES, bestPractices);

            // Only the two swn IDs are sent; swnProjectManagerName and both HSE officer values are
            // not.
            JSONObject swnObj = new JSONObject();
            swnObj.put(Constants.KEY_SWN_PROJECT_MANAGER_ID, swnProjectManagerID);
            swnObj.put(Constants.KEY_SWN_NAME_OF_ENGG_SUPERVISOR_ID, swnEnggSupervisorID);
            rootObj.put(Constants.KEY_SWN, swnObj);

            JSONObject elevateObj = new JSONObject();
            // Unlike every other section, a null target type is turned into an empty string, so
            // the elevate object always contains this key. A null field gives "", and any set
            // value passes through unchanged.
            String temp = elevatedToObservationTypeID;
            if(temp == null){
                temp = "";
            }
            elevateObj.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, temp);
            rootObj.put(Constants.KEY_ELEVATE, elevateObj);
            // Logs the whole request at verbose level under the JSON tag before returning it,
            // including every field value it contains.
            Log.v("JSON", " : "+rootObj.toString());
            return rootObj;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
