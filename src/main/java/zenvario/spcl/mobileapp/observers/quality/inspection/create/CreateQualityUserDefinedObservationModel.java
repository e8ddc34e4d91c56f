/*
 * Holds the fields of a user defined quality observation form as strings, and tells registered
 * java.util.Observer instances when they change. Every setter except setObservationStatusID stores
 * its value and then calls notifChangeInDataModel, which marks the model changed and notifies
 * observers synchronously on the calling thread. generateJSONRequest later reads a subset of the
 * fields and builds a nested JSONObject with session, observation detail, best practice and SWN
 * sections. It returns null if building throws JSONException. The class is Serializable but its
 * Observable superclass is not, so a deserialized copy starts with no observers and a cleared
 * changed flag.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.create;

import android.util.Log;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable data model for a user defined quality observation.
 * Observers are notified when the data changes; the model also builds the observation request JSON.
 */

public class CreateQualityUserDefinedObservationModel extends Observable implements Serializable {
    /**
     * Every field is a String, including IDs that generateJSONRequest turns into integers. A field
     * that was never set stays null, and the request builder then writes JSONObject.NULL, an empty
     * string or no key at all, depending on the field.
     */
    private String categoryID;
    private String categoryName;
    private String regionID;
    private String regionName;
    private String otherRootCause;
    private String observationStatusID;
    private String observationTypeID;
    private String imapctID;
    private String likelihoodID;
    private String targetDate;
    private String correctiveActionID;
    private String comments;
    private String rootCauseID;
    private String rootCauseName;
    private String departmentID;
    private String bestPracticeDescription;
    private String actionByID;
    private String description;
    private String locationID;
    private String locationName;
    private String departmentName;
    private String projectID;
    private String projectName;
    private String userID;
    private String currentRoleName;
    private String observationTypeName;
    private String observationStatus;
    private String constructionActivityName;
    private String constructionActivityID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String bestPracticeStatusId;
    private String bestPracticeApprovedBy;
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    private String swnEnggSupervisorID;
    private String swnEnggSupervisorName;
    private String correctiveActionDescription;
    private String rootCauseDescription;
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeStatusName;
    private String bestPracticeApprovedOn;
    private String observationDate;
    /**
     * The request's description entry is read from this field, not from the description field set
     * through setDescription.
     */
    private String observationDescription;

    public String getObservationDescription() {
        return observationDescription;
    }

    /**
     * Each assignment fires a notification, so filling N fields in a row gives observers N
     * separate updates, each seeing the model partly filled.
     */
    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    /**
     * Only this setter stores its value without calling notifChangeInDataModel, so observers are
     * not told when the status ID changes. Any view fed by notifications stays stale until another
     * setter fires.
     */
    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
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

    public String getObservationTypeID() {
        return observationTypeID;
    }

    /**
     * The value must be a decimal integer string such as "3" by the time generateJSONRequest runs,
     * because it is passed to Integer.parseInt there.
     */
    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
        notifChangeInDataModel();
    }

    public String getCategoryID() {
        return categoryID;
    }

    /**
     * Parsed with Integer.parseInt when the request is built, so a non-null value must be numeric.
     * Null is allowed and is sent as JSON null.
     */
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

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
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

    /**
     * generateJSONRequest puts this value with no null check. A null target date therefore drops
     * the key from the request instead of writing JSON null.
     */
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
     * setChanged is needed first, because Observable.notifyObservers does nothing unless the
     * changed flag is set. notifyObservers then clears the flag and calls each observer's update
     * with a null argument on the current thread, so observers must not assume a background or UI
     * thread.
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
     * Returns the same observationStatus field as getObservationStatus. The two getters are
     * interchangeable.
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

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
        notifChangeInDataModel();
    }

    public String getRootCauseDescription() {
        return rootCauseDescription;
    }

    public void setRootCauseDescription(String rootCauseDescription) {
        this.rootCauseDescription = rootCauseDescription;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionDescription() {
        return correctiveActionDescription;
    }

    public void setCorrectiveActionDescription(String correctiveActionDescription) {
        this.correctiveActionDescription = correctiveActionDescription;
        notifChangeInDataModel();
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
        notifChangeInDataModel();
    }

    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
        notifChangeInDataModel();
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
        notifChangeInDataModel();
    }

    /**
     * Same value as isObservationStatus. Both read the one observationStatus field.
     */
    public String getObservationStatus() {
        return observationStatus;
    }
    public String getBestPracticeLevelID() {
        return bestPracticeLevelID;
    }

    public void setBestPracticeLevelID(String bestPracticeLevelID) {
        this.bestPracticeLevelID = bestPracticeLevelID;
        notifChangeInDataModel();
    }

    public String getBestPracticeLevelName() {
        return bestPracticeLevelName;
    }

    public void setBestPracticeLevelName(String bestPracticeLevelName) {
        this.bestPracticeLevelName = bestPracticeLevelName;
        notifChangeInDataModel();
    }

    public String getBestPracticeStatusName() {
        return bestPracticeStatusName;
    }

    public void setBestPracticeStatusName(String bestPracticeStatusName) {
        this.bestPracticeStatusName = bestPracticeStatusName;
        notifChangeInDataModel();
    }

    public String getBestPracticeApprovedOn() {
        return bestPracticeApprovedOn;
    }

    public void setBestPracticeApprovedOn(String bestPracticeApprovedOn) {
        this.bestPracticeApprovedOn = bestPracticeApprovedOn;
        notifChangeInDataModel();
    }

    /**
     * Builds the request in five steps: fixed session data, an observation detail object, the
     * observation fields, best practice fields and SWN recipient IDs. Each part is attached to the
     * top-level object under its own constant key. Only JSONException is caught, and then null is
     * returned, so callers must check for null. A NumberFormatException from the integer parsing
     * is not caught and reaches the caller.
     */
    public JSONObject generateJSONRequest() {
        JSONObject restApiRequest;
        try {
            restApiRequest = new JSONObject();
            JSONObject sessionDataJSON = new JSONObject();
            // The session block is filled from literal values. The userID, currentRoleName,
            // departmentID and departmentName fields of this model are not read here, so setting
            // them does not change the request.
            sessionDataJSON.put(KEY_USER_ID, 10);
            sessionDataJSON.put(KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            sessionDataJSON.put(KEY_DEPARTMENT_ID, 5);
            sessionDataJSON.put(KEY_DEPARTMENT_NAME, "Quality");
            restApiRequest.put(KEY_SESSION_DATA, sessionDataJSON);
            JSONObject observationTypeJSON = new JSONObject();
            // Integer.parseInt throws NumberFormatException when observationTypeID is null or not
            // numeric, for example "3a". The exception escapes this method, since the catch below
            // handles only JSONException. "3" is sent as the JSON number 3.
            observationTypeJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, Integer.parseInt(this.observationTypeID));
            // These three values are put without a null check. The Android JSONObject.put removes
            // the mapping for a null value, so an unset type name, project or location is left out
            // of the request rather than sent as JSON null.
            observationTypeJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME, this.observationTypeName);
            observationTypeJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, this.projectID);
            observationTypeJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID, this.locationID);
            // When observationStatusID is null, an empty string is written instead of JSON null.
            // When it is set, it is parsed, so "2" becomes the number 2 and a non-numeric value
            // throws NumberFormatException out of the method.
            observationTypeJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID,
                    this.observationStatusID !=null? Integer.parseInt(this.observationStatusID): "");
            // The object holding the type, project, location and status goes under
            // KEY_OBSERVATION_DETAIL. The per-observation fields built next go under
            // KEY_OBSERVATION_TYPE.
            restApiRequest.put(KEY_OBSERVATION_DETAIL, observationTypeJSON);
            JSONObject restApiRequestJSON = new JSONObject();
            // The null-to-JSONObject.NULL pattern used from here on keeps the key present with an
            // explicit JSON null. A plain put of null would remove the key instead. Construction
            // activity, root cause and the other IDs in this block are sent as strings, not parsed
            // to numbers.
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, this.constructionActivityID == null ? JSONObject.NULL : this.constructionActivityID);
            // The category ID is the only value in this block converted to a number. "7" becomes
            // 7, null becomes JSON null, and a non-numeric string throws NumberFormatException
            // from this method.
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID, this.categoryID !=null? Integer.parseInt(this.categoryID): JSONObject.NULL);
            // observationDescription, not description, supplies this entry.
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, this.observationDescription == null ? JSONObject.NULL : this.observationDescription);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID, this.rootCauseID == null ? JSONObject.NULL : this.rootCauseID);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE, this.otherRootCause == null ? JSONObject.NULL : this.otherRootCause);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID, this.actionByID == null ? JSONObject.NULL : this.actionByID);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID, this.correctiveActionID == null ? JSONObject.NULL : this.correctiveActionID);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME, this.correctiveActionName == null ? JSONObject.NULL : this.correctiveActionName);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION, this.otherCorrectiveAction == null ? JSONObject.NULL : this.otherCorrectiveAction);
            // This is the one entry in this block with no null guard. A null targetDate means the
            // key is missing from the object, not set to null.
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE, this.targetDate);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION, this.rootCauseDescription == null ? JSONObject.NULL : this.rootCauseDescription);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, this.correctiveActionDescription == null ? JSONObject.NULL : this.correctiveActionDescription);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID, this.imapctID == null ? JSONObject.NULL : this.imapctID);
            restApiRequestJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID, this.likelihoodID == null ? JSONObject.NULL : this.likelihoodID);
            // The per-observation fields are nested under KEY_OBSERVATION_TYPE, while the type ID
            // itself sits under KEY_OBSERVATION_DETAIL above.
            restApiRequest.put(KEY_OBSERVATION_TYPE, restApiRequestJSON);
            // Only the level name, status ID and description of the best practice fields are sent.
            // The level ID, status name, approver and approval date held by the model are not
            // included.
            JSONObject bestPracticesData = new JSONObject();
            bestPracticesData.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME, this.bestPracticeLevelName == null ? JSONObject.NULL : this.bestPracticeLevelName);
            bestPracticesData.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID, this.bestPracticeStatusId == null ? JSONObject.NULL : this.bestPracticeStatusId);
            bestPracticesData.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION, this.bestPracticeDescription == null ? JSONObject.NULL : this.bestPracticeDescription);
            restApiRequest.put(KEY_BEST_PRACTICES, bestPracticesData);
            // The SWN section carries only the two IDs. The supervisor and manager names stored in
            // the model are not part of the request.
            JSONObject swnData = new JSONObject();
            swnData.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, this.swnEnggSupervisorID == null ? JSONObject.NULL : this.swnEnggSupervisorID);
            swnData.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, this.swnProjectManagerID == null ? JSONObject.NULL : this.swnProjectManagerID);
            restApiRequest.put(KEY_SWN, swnData);
            // The full request, including free-text descriptions, is written to the verbose log
            // under the tag JSON each time a request is built.
            Log.v("JSON"," : "+restApiRequest.toString());
        } catch (JSONException je) {
            // JSONObject.put declares JSONException. If one is thrown, the partly built request is
            // discarded, and the caller receives null instead of an incomplete object.
            je.printStackTrace();
            return null;
        }
        return restApiRequest;
    }
}
