/*
 * Holds the entries of a quality customer complaint observation form as string fields and builds
 * the JSON request body for the server from them. Because the class extends Observable, screens
 * can register as observers. Most setters store their value and then call notifChangeInDataModel,
 * which notifies every registered observer on the calling thread. The ID, status ID, elevation,
 * isElevated and index setters store their value without notifying. generateJSONRequest reads the
 * fields at the moment it is called, so every value the request needs must be set before that
 * call.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.create;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable covers only the fields declared here. Observable itself does not implement
 * Serializable, so its observer list and changed flag are not written out. A deserialized copy
 * gets them from Observable's no-arg constructor: it has no observers, and they must be registered
 * again.
 */
public class CreateQualityCustomerComplaintObservationModel extends Observable implements Serializable{

    /**
     * Identifier of an existing observation. Its setter does not notify observers, and
     * generateJSONRequest does not put it in the request.
     */
    private String ObservationID;

    /**
     * This is the text generateJSONRequest sends as the observation description. The separate
     * description field below is not read by the request builder.
     */
    private String observationDescription;
    /**
     * Holds a numeric string. When it is non-null, generateJSONRequest parses it with
     * Integer.parseInt, so "3" is sent as the number 3.
     */
    private String observationStatusID;
    private String observationDate;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;
    /**
     * Must hold a parseable integer before generateJSONRequest runs, because that method parses it
     * without a null check.
     */
    private String observationTypeID;
    /**
     * When non-null it is parsed to an int for the request. It is the only ID in the observation
     * type section sent as a number.
     */
    private String categoryID;
    private String description;
    private String rootCauseID;
    private String rootCauseName;
    private String otherRootCause;
    private String correctiveActionID;
    private String otherCorrectiveAction;
    /**
     * The spelling stands as written. generateJSONRequest sends its value under the impact key.
     */
    private String imapctID;
    private String likelihoodID;
    private String comments;
    private String targetDate;
    private String actionByID;
    private String userID;
    private String currentRoleName;
    private String departmentID;
    private String departmentName;
    private String observationTypeName;
    /**
     * Returned by both isObservationStatus and getObservationStatus, which give the same String.
     */
    private String observationStatus;
    private String constructionActivityID;
    private String constructionActivityName;
    private String categoryName;
    private String correctiveActionName;
    private String bestPracticeStatusId;
    private String bestPracticeApprovedBy;
    private String bestPracticeDescription;
    private String swnProjectManagerID;
    private String rootCauseDescription;
    private String correctiveActionDescription;
    private String swnEnggSupervisorID;
    private String swnEnggSupervisorName;
    private String swnProjectManagerName;

    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeStatusName;
    private String bestPracticeApprovedOn;

    /**
     * The elevation fields in this group have setters that do not call notifChangeInDataModel, so
     * observers are not told when they change. generateJSONRequest does not read them.
     */
    private String elevatedToObservationTypeID;
    private String elevatedToObservationTypeName;

    private String elevatedToObservationID;
    private String elevatedToObservationNumber;

    private String elevatedFromObservationTypeID;
    private String elevatedFromObservationID;
    private String elevatedDate;
    private String elevatedBy;

    private boolean update;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test it directly.
     */
    private String isElevated;
    /**
     * Defaults to 0 until set. setIndex does not notify observers.
     */
    private int index;


    public boolean isUpdate() {
        return update;
    }

    /**
     * Notifies observers like the other form setters, even though the flag is not part of the
     * request body.
     */
    public void setUpdate(boolean update)
    {
        this.update=update;
        this.notifChangeInDataModel();
    }

    public String getObservationID()
    {
        return ObservationID;
    }

    /**
     * Stores silently. Observers are not notified when the observation ID changes.
     */
    public void setObservationID(String observationID)
    {
        ObservationID=observationID;

    }

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
        this.notifChangeInDataModel();
    }


    public String getObservationStatusID() {
        return observationStatusID;
    }

    /**
     * Does not notify. Code that relies on an observer firing after a status change must notify
     * some other way.
     */
    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;

        this.notifChangeInDataModel();
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
        this.notifChangeInDataModel();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        this.notifChangeInDataModel();

    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        this.notifChangeInDataModel();

    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        this.notifChangeInDataModel();

    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;

        this.notifChangeInDataModel();

    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;

        this.notifChangeInDataModel();

    }

    public String getObservationTypeID() {
        return observationTypeID;
    }

    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
        this.notifChangeInDataModel();

    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
        this.notifChangeInDataModel();

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        this.notifChangeInDataModel();

    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
        this.notifChangeInDataModel();

    }

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
        this.notifChangeInDataModel();

    }

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
        this.notifChangeInDataModel();

    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
        this.notifChangeInDataModel();

    }

    public String getOtherCorrectiveAction() {
        return otherCorrectiveAction;
    }

    public void setOtherCorrectiveAction(String otherCorrectiveAction) {
        this.otherCorrectiveAction = otherCorrectiveAction;
        this.notifChangeInDataModel();

    }

    public String getImapctID() {
        return imapctID;
    }

    public void setImapctID(String imapctID) {
        this.imapctID = imapctID;
        this.notifChangeInDataModel();

    }

    public String getLikelihoodID() {
        return likelihoodID;
    }

    public void setLikelihoodID(String likelihoodID) {
        this.likelihoodID = likelihoodID;
        this.notifChangeInDataModel();

    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        this.notifChangeInDataModel();

    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
        this.notifChangeInDataModel();

    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
        this.notifChangeInDataModel();

    }

    /**
     * setChanged must come first, because Observable.notifyObservers returns without doing
     * anything unless the changed flag is set. notifyObservers clears the flag and then calls each
     * observer's update with a null argument, synchronously on the calling thread. An observer
     * that calls a notifying setter from update therefore starts a nested notification round
     * before the outer round finishes.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();


    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        this.notifChangeInDataModel();

    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
        this.notifChangeInDataModel();

    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
        this.notifChangeInDataModel();

    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        this.notifChangeInDataModel();

    }

    public String getObservationTypeName() {
        return observationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        this.observationTypeName = observationTypeName;
        this.notifChangeInDataModel();

    }

    /**
     * Same result as getObservationStatus further down, even though the name suggests a boolean.
     */
    public String isObservationStatus() {
        return observationStatus;
    }

    public void setObservationStatus(String observationStatus) {
        this.observationStatus = observationStatus;

        this.notifChangeInDataModel();
    }

    public String getConstructionActivityID() {
        return constructionActivityID;
    }

    public void setConstructionActivityID(String constructionActivityID) {
        this.constructionActivityID = constructionActivityID;
        this.notifChangeInDataModel();


    }

    public String getConstructionActivityName() {
        return constructionActivityName;
    }

    public void setConstructionActivityName(String constructionActivityName) {
        this.constructionActivityName = constructionActivityName;
        this.notifChangeInDataModel();

    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;

        this.notifChangeInDataModel();

    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
        this.notifChangeInDataModel();

    }

    public String getBestPracticeStatusId() {
        return bestPracticeStatusId;
    }

    public void setBestPracticeStatusId(String bestPracticeStatusId) {
        this.bestPracticeStatusId = bestPracticeStatusId;
        this.notifChangeInDataModel();

    }

    public String getBestPracticeApprovedBy() {
        return bestPracticeApprovedBy;
    }

    public void setBestPracticeApprovedBy(String bestPracticeApprovedBy) {
        this.bestPracticeApprovedBy = bestPracticeApprovedBy;
        this.notifChangeInDataModel();

    }


    public String getBestPracticeDescription() {
        return bestPracticeDescription;
    }

    public void setBestPracticeDescription(String bestPracticeDescription) {
        this.bestPracticeDescription = bestPracticeDescription;
        this.notifChangeInDataModel();

    }



    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
        this.notifChangeInDataModel();

    }

    public String getRootCauseDescription() {
        return rootCauseDescription;
    }

    public void setRootCauseDescription(String rootCauseDescription) {
        this.rootCauseDescription = rootCauseDescription;
        this.notifChangeInDataModel();

    }

    public String getCorrectiveActionDescription() {
        return correctiveActionDescription;
    }

    public void setCorrectiveActionDescription(String correctiveActionDescription) {
        this.correctiveActionDescription = correctiveActionDescription;
        this.notifChangeInDataModel();

    }


    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
        this.notifChangeInDataModel();

    }


    //swnEnggSupervisorName



    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
        this.notifChangeInDataModel();

    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
        this.notifChangeInDataModel();

    }

    /**
     * Returns the same observationStatus value that isObservationStatus returns.
     */
    public String getObservationStatus() {
        return observationStatus;
    }

    public String getBestPracticeLevelID() {
        return bestPracticeLevelID;
    }

    public void setBestPracticeLevelID(String bestPracticeLevelID) {
        this.bestPracticeLevelID = bestPracticeLevelID;
        this.notifChangeInDataModel();

    }

    public String getBestPracticeLevelName() {
        return bestPracticeLevelName;
    }

    public void setBestPracticeLevelName(String bestPracticeLevelName) {
        this.bestPracticeLevelName = bestPracticeLevelName;
        this.notifChangeInDataModel();

    }

    public String getBestPracticeStatusName() {
        return bestPracticeStatusName;
    }

    public void setBestPracticeStatusName(String bestPracticeStatusName) {
        this.bestPracticeStatusName = bestPracticeStatusName;
        this.notifChangeInDataModel();

    }

    public String getBestPracticeApprovedOn() {
        return bestPracticeApprovedOn;
    }

    public void setBestPracticeApprovedOn(String bestPracticeApprovedOn) {
        this.bestPracticeApprovedOn = bestPracticeApprovedOn;
        this.notifChangeInDataModel();

    }

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    /**
     * Like the other elevation setters below, this one stores the value without notifying
     * observers.
     */
    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        this.elevatedToObservationTypeID = elevatedToObservationTypeID;
    }

    public String getElevatedToObservationTypeName() {
        return elevatedToObservationTypeName;
    }

    public void setElevatedToObservationTypeName(String elevatedToObservationTypeName) {
        this.elevatedToObservationTypeName = elevatedToObservationTypeName;
    }

    public String getElevatedToObservationID() {
        return elevatedToObservationID;
    }

    public void setElevatedToObservationID(String elevatedToObservationID) {
        this.elevatedToObservationID = elevatedToObservationID;
    }

    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
    }

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
    }

    public String getElevatedFromObservationID() {
        return elevatedFromObservationID;
    }

    public void setElevatedFromObservationID(String elevatedFromObservationID) {
        this.elevatedFromObservationID = elevatedFromObservationID;
    }

    public String getElevatedDate() {
        return elevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        this.elevatedDate = elevatedDate;
    }

    public String getElevatedBy() {
        return elevatedBy;
    }

    public void setElevatedBy(String elevatedBy) {
        this.elevatedBy = elevatedBy;
    }

    public String getIsElevated() {
        return isElevated;
    }

    /**
     * Stores silently. Observers are not told when the elevation marker changes.
     */
    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores silently. Changing the index never triggers observers.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds a new JSONObject with five nested objects: session data, observation detail,
     * observation type, best practices and swn. Each nested object is filled and then attached
     * under its Constants key. The method returns null if a JSONException is thrown, so callers
     * must check for null before sending. A NumberFormatException from the Integer.parseInt calls
     * is not caught here and reaches the caller.
     */
    public JSONObject generateJSONRequest() {

        try {

            JSONObject mainObject = new JSONObject();

            JSONObject session_data = new JSONObject();

            // The user id comes from Constants.USER_ID, and the role name, department id and
            // department name are literals. As a result, this block does not change with the
            // model's userID, currentRoleName, departmentID or departmentName setters. The
            // department id is sent as a JSON number.
            session_data.put(Constants.KEY_USER_ID, Constants.USER_ID);
            session_data.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            session_data.put(Constants.KEY_DEPARTMENT_ID, 5);
            session_data.put(Constants.KEY_DEPARTMENT_NAME, "Quality");

            mainObject.put(Constants.KEY_SESSION_DATA, session_data);

            JSONObject observation_detail = new JSONObject();

            // Parsed with no null check. A null or non-numeric observationTypeID throws
            // NumberFormatException here, and that exception is not caught by the JSONException
            // handler below. For example, "2" is sent as the number 2.
            observation_detail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            // The type name, projectID and locationID are put without a JSONObject.NULL fallback.
            // Android's JSONObject.put removes the key when the value is null, so a missing
            // project or location drops the key instead of sending null.
            observation_detail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME, observationTypeName);
            observation_detail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, projectID);
            observation_detail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID, locationID);
            // A null status ID becomes an empty string rather than JSONObject.NULL. Otherwise the
            // ID is parsed to an int, so "4" is sent as 4, and a non-numeric value throws
            // NumberFormatException.
            observation_detail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID, (observationStatusID != null) ? Integer.parseInt(observationStatusID) : "");

            mainObject.put(Constants.KEY_OBSERVATION_DETAIL, observation_detail);

            JSONObject observation_type = new JSONObject();

            // From this line on, most null fields become JSONObject.NULL, so their keys are still
            // present with an explicit JSON null. The IDs stay strings except categoryID: a
            // rootCauseID of "7" is sent as "7", while a categoryID of "7" is sent as 7.
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, (constructionActivityID != null) ? constructionActivityID : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID, (categoryID != null) ? Integer.parseInt(categoryID) : JSONObject.NULL);
            // The observation description field is sent here, not the description field.
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, (observationDescription != null) ? observationDescription : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID, (rootCauseID != null) ? rootCauseID : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE, (otherRootCause != null) ? otherRootCause : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID, (actionByID != null) ? actionByID : JSONObject.NULL);
            // The corrective action ID and the corrective action name set by the caller are both
            // sent, each with its own null fallback.
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID, (correctiveActionID != null) ? correctiveActionID : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME, (correctiveActionName != null) ? correctiveActionName : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION, (otherCorrectiveAction != null) ? otherCorrectiveAction : JSONObject.NULL);
            // targetDate has no JSONObject.NULL fallback. When it is null, put removes the key, so
            // the request carries no target date entry at all.
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE, targetDate);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION, (rootCauseDescription != null) ? rootCauseDescription : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, (correctiveActionDescription != null) ? correctiveActionDescription : JSONObject.NULL);
            // Impact and likelihood IDs are sent as strings, or as JSON null when unset.
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID, (imapctID != null) ? imapctID : JSONObject.NULL);
            observation_type.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID, (likelihoodID != null) ? likelihoodID : JSONObject.NULL);

            mainObject.put(Constants.KEY_OBSERVATION_TYPE, observation_type);

            JSONObject best_practices = new JSONObject();

            // Three best-practice fields are read: level name, status ID and description. Level
            // ID, status name, approved-by and approved-on are held by the model but are not part
            // of this object.
            best_practices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME, (bestPracticeLevelName != null) ? bestPracticeLevelName : JSONObject.NULL);
            best_practices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID, (bestPracticeStatusId != null) ? bestPracticeStatusId : JSONObject.NULL);
            best_practices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION, (bestPracticeDescription != null) ? bestPracticeDescription : JSONObject.NULL);

            mainObject.put(Constants.KEY_BEST_PRACTICES, best_practices);

            JSONObject swn = new JSONObject();

            // The swnEnggSupervisorID value goes under the SWN_TO_ID key. Only the two swn IDs are
            // sent, not the supervisor or project manager names.
            swn.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, (swnEnggSupervisorID != null) ? swnEnggSupervisorID : JSONObject.NULL);
            swn.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, (swnProjectManagerID != null) ? swnProjectManagerID : JSONObject.NULL);

            mainObject.put(Constants.KEY_SWN, swn);

            // Writes the whole request body, including session values, to logcat at verbose level
            // on every call.
            Log.v("JSON", " : " + mainObject.toString());

            return mainObject;

        } catch (JSONException e) {

            // The stack trace goes to standard error, and null is returned in place of a partially
            // built request.
            e.printStackTrace();
            return null;
        }

    }

}
