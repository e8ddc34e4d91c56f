/*
 * Holds the editable state of one quality observation being updated, with every value stored as a
 * string, and turns part of that state into a JSON request body. Most setters store the value and
 * then call notifChangeInDataModel, so each change reaches every registered java.util.Observer at
 * once, on the calling thread. The source, identifier, number and elevation setters only store.
 * Fields can be filled in any order. Before generateJSONRequest runs, observationTypeID must hold
 * a decimal integer, and categoryID and observationStatusID must each be null or a decimal
 * integer.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.update;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable is not Serializable, so its observer list and changed flag are not written out. On
 * deserialization Observable's no-arg constructor runs, which means a restored copy starts with no
 * observers, and any observer must be added to it again.
 */
public class UpdateQualityUserDefinedObservationModel extends Observable implements Serializable {

    // Variable for Observation Details
    private String observationDescription;
    /**
     * currentRoleName and userID notify observers when set, but generateJSONRequest does not read
     * either of them.
     */
    private String currentRoleName;
    private String userID;
    /**
     * projectID and locationID go into the request as strings with no parsing, so any text is
     * accepted as it is.
     */
    private String projectID;
    private String locationID;
    /**
     * observationStatusID is parsed to an int for the request when it is non-null.
     * observationStatusName and observationDate are only held here and announced to observers.
     */
    private String observationStatusID;
    private String observationStatusName;
    private String observationDate;

    /**
     * generateJSONRequest reads none of the fields in this group. sourceType, observationID and
     * observationNumber are stored by setters that do not notify, so observers do not hear about
     * those changes.
     */
    private String regionID;
    private String regionName;
    private String projectName;
    private String locationName;
    private String sourceType;
    private String observationID;
    private String observationNumber;

    // Variables for Source Observations
    private String observationTypeID;
    /**
     * observationTypeName is sent with the request next to observationTypeID. observationTypeID is
     * the only field that generateJSONRequest parses with no null check.
     */
    private String observationTypeName;
    private String categoryID;
    /**
     * generateJSONRequest does not read this field. Its description entry is filled from
     * observationDescription instead.
     */
    private String description;
    private String rootCauseID;
    /**
     * Of the ID/name pairs, the request carries only the IDs, plus correctiveActionName.
     * rootCauseName, actionByName, impactName, likelihoodName, constructionActivityName and
     * comments are only held and announced.
     */
    private String rootCauseName;
    private String otherRootCause;
    private String correctiveActionID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String actionByID;
    private String actionByName;
    private String comments;
    private String targetDate;
    private String impactID;
    private String impactName;
    private String likelihoodID;
    private String likelihoodName;
    private String rootCauseDescription;
    private String correctiveActionDescription;
    private String constructionActivityID;
    private String constructionActivityName;


    // Variables for Best Practices
    private String bestPracticeStatusId;
    /**
     * generateJSONRequest sends bestPracticeLevelName, bestPracticeStatusId and
     * bestPracticeDescription. It does not read approvedBy, approvedOn, levelID or
     * bestPracticesStatusName.
     */
    private String bestPracticeApprovedBy;
    private String bestPracticeDescription;
    private String bestPracticeApprovedOn;
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticesStatusName;
    //Variables for SWN
    private String swnProjectManagerID;
    /**
     * The request sends swnEnggSupervisorID under the SWN "TO" ID key and swnProjectManagerID
     * under the project-manager key. The matching name fields further down are not sent.
     */
    private String swnEnggSupervisorID;



    /**
     * Two getters return this field: isObservationStatus and getObservationStatus. Both return the
     * same string.
     */
    private String observationStatus;
    private String departmentID;
    private String departmentName;
    private String categoryName;


    /**
     * Elevation data. Every setter in this group only stores the value, without notifying, and
     * generateJSONRequest reads none of these fields.
     */
    private String elevatedToObservationTypeName;
    private String isElevated;
    private String elevatedToObservationNumber;
    private String swnProjectManagerName;
    private String swnEnggSupervisorName;
    private String elevatedToObservationTypeID;
    private String elevatedToObservationID;
    private String elevatedFromObservationTypeID;
    private String elevatedFromObservationID;
    private String elevatedDate;
    private String elevatedBy;

    public String getObservationDescription() {
        return observationDescription;
    }

    /**
     * Like most setters here, this one assigns the field before it notifies. An observer that
     * reads the model inside update() therefore already sees the new value. Swapping the two steps
     * would hand observers the old value.
     */
    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
        notifChangeInDataModel();
    }

    public String getObservationStatusName() {
        return observationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        this.observationStatusName = observationStatusName;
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

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Stores without notifying. Observers see a new source type only when some notifying setter
     * runs later and prompts them to read the model again.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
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

    public String getImpactID() {
        return impactID;
    }

    public void setImpactID(String impactID) {
        this.impactID = impactID;
        notifChangeInDataModel();
    }

    public String getImpactName() {
        return impactName;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
        notifChangeInDataModel();
    }

    public String getLikelihoodID() {
        return likelihoodID;
    }

    public void setLikelihoodID(String likelihoodID) {
        this.likelihoodID = likelihoodID;
        notifChangeInDataModel();
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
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

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
        notifChangeInDataModel();
    }

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, so setChanged must
     * come first. notifyObservers clears the flag and then calls each observer's update with a
     * null argument, synchronously, so observers have to read the fields themselves. Filling ten
     * notifying fields one after another produces ten separate update callbacks. An observer that
     * calls a notifying setter from update() enters this method again before the outer round of
     * notification has finished.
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
     * Returns the observationStatus string, the same value getObservationStatus returns. Despite
     * its prefix it does not return a boolean.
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

    public String getBestPracticesStatusName() {
        return bestPracticesStatusName;
    }

    public void setBestPracticesStatusName(String bestPracticesStatusName) {
        this.bestPracticesStatusName = bestPracticesStatusName;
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
     * From here down, the elevation getters and setters are plain accessors. A change to any of
     * them reaches observers only when a later notifying setter fires.
     */
    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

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

    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
    }

    /**
     * Builds a fresh top-level object on each call, holding five nested objects under the session,
     * observation-detail, observation-type, best-practice and SWN keys. It logs the result and
     * returns it. On a JSONException it returns null. A NumberFormatException from one of the
     * parseInt calls is not caught and propagates to the caller.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject sessionObj = new JSONObject();

            // The session block is built from literal values, the same on every call, and no model
            // field is read for it.
            sessionObj.put(Constants.KEY_USER_ID, 10);
            sessionObj.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            sessionObj.put(Constants.KEY_DEPARTMENT_ID, 5);
            sessionObj.put(Constants.KEY_DEPARTMENT_NAME, "Quality");

            jsonObject.put(Constants.KEY_SESSION_DATA, sessionObj);

            JSONObject observationObj = new JSONObject();

            // Integer.parseInt accepts only a decimal integer. For example "7" becomes 7, while
            // null, "" or " 7" throws NumberFormatException, which escapes the JSONException
            // handler below.
            observationObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            observationObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME, observationTypeName);

            // JSONObject.put with a null value removes the key rather than writing JSON null. So
            // if projectID or locationID is null, that key is simply absent from the detail
            // object.
            observationObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, projectID);
            observationObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID, locationID);
            // A null status ID becomes an empty string, not JSON null. A value such as "3" is sent
            // as the number 3.
            observationObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.parseInt(observationStatusID) : "");

            jsonObject.put(Constants.KEY_OBSERVATION_DETAIL, observationObj);


            JSONObject observationTypeObject = new JSONObject();

            // In this block each nullable field maps null to JSONObject.NULL, which keeps the key
            // present with a JSON null value. For example, a null rootCauseID is sent as the key
            // with null, not omitted. Non-null IDs other than categoryID are sent as strings.
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, constructionActivityID == null ? JSONObject.NULL : constructionActivityID);
            // categoryID is converted to a number only when it is non-null. For example "12"
            // becomes 12, and a non-numeric value throws NumberFormatException.
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID, categoryID != null ? Integer.parseInt(categoryID) : JSONObject.NULL);
            // The description entry is taken from observationDescription, not from the description
            // field.
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, observationDescription == null ? JSONObject.NULL : observationDescription);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID, rootCauseID == null ? JSONObject.NULL : rootCauseID);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE, otherRootCause == null ? JSONObject.NULL : otherRootCause);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID, actionByID == null ? JSONObject.NULL : actionByID);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID, correctiveActionID == null ? JSONObject.NULL : correctiveActionID);
            // correctiveActionName is the one display name in this block, and it is sent next to
            // correctiveActionID.
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME, correctiveActionName == null ? JSONObject.NULL : correctiveActionName);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction == null ? JSONObject.NULL : otherCorrectiveAction);
            // targetDate is passed straight to put without mapping to JSONObject.NULL. A null
            // target date therefore leaves this key out of the object instead of sending JSON
            // null.
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE, targetDate);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION, rootCauseDescription == null ? JSONObject.NULL : rootCauseDescription);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, correctiveActionDescription == null ? JSONObject.NULL : correctiveActionDescription);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID, impactID == null ? JSONObject.NULL : impactID);
            observationTypeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID, likelihoodID == null ? JSONObject.NULL : likelihoodID);

            jsonObject.put(Constants.KEY_OBSERVATION_TYPE, observationTypeObject);


            // Each of the three best-practice values is sent as a string, or as JSON null when the
            // field is null.
            JSONObject bestPracticeObject = new JSONObject();
            bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName == null ? JSONObject.NULL : bestPracticeLevelName);
            bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId == null ? JSONObject.NULL : bestPracticeStatusId);
            bestPracticeObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription == null ? JSONObject.NULL : bestPracticeDescription);

            jsonObject.put(Constants.KEY_BEST_PRACTICES, bestPracticeObject);

            JSONObject swnObj = new JSONObject();

            // The supervisor ID fills the "TO" key. Both SWN IDs fall back to JSON null when
            // unset.
            swnObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID == null ? JSONObject.NULL : swnEnggSupervisorID);
            swnObj.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID == null ? JSONObject.NULL : swnProjectManagerID);
            jsonObject.put(Constants.KEY_SWN, swnObj);

            // Logs the whole serialized payload at verbose level, including free-text descriptions
            // and comments from the form.
            Log.v("JSON", " : " + jsonObject.toString());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers must check for null before they send the
        // request.
        return null;
    }
}
