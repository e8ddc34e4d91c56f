/*
 * Holds the state of one quality observation being edited on the device as a set of string fields,
 * and lets screens follow it through java.util.Observable. Nearly every setter stores its value
 * and then calls notifChangeInDataModel, so each registered observer's update runs once per
 * change. When editing is done, generateJSONRequest reads the fields and builds a nested JSON
 * request with five sections: session data, observation detail, observation-type detail, best
 * practices and the KEY_SWN block. The string fields that this method tests with isEmpty() must be
 * set to non-null values before it is called.
 */
package zenvario.spcl.mobileapp.observers.quality.inspection.update;

import android.util.Log;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable itself is not Serializable, so when an instance is serialized only this class's
 * fields are written. On deserialization Observable's no-argument constructor runs, so the copy
 * starts with no observers and a cleared changed flag, and any screen must register again.
 */
public class UpdateQualityCustomerComplaintObservationModel extends Observable implements Serializable {

    //session data
    private String userID;
    private String currentRoleName;
    private String departmentID;
    private String departmentName;

    // observation details
    private String observationTypeID;
    private String observationTypeName;
    private String constructionActivityID;
    private String constructionActivityName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;
    /**
     * Read through both isObservationStatus and getObservationStatus, which return this same
     * value. It is never put into the request; generateJSONRequest sends observationStatusID
     * instead.
     */
    private String observationStatus;
    private String observationID;
    private String observationNumber;
    private String constructionActivityDescription;
    private String sourceType;
    private String impactID;
    private String impactName;
    private String likelihoodID;
    private String likelihoodName;
    private String categoryID;
    private String categoryName;
    private String rootCauseID;
    private String rootCauseName;
    private String otherRootCause;
    private String rootCauseDescription;
    private String actionByID;
    private String actionByName;
    private String otherActionBy;
    private String correctiveActionID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String correctiveActionDescription;
    private String targetDate;
    private String comments;

    private String observationDescription;
    private String observationDate;
    private String regionID;
    private String regionName;
    private String bestPracticeDescription;
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeStatusId;
    private String bestPracticesStatusName;
    private String bestPracticeApprovedBy;
    private String bestPracticeApprovedOn;
    private String swnEnggSupervisorID;
    private String swnEnggSupervisorName;
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    private String closureRemarks;
    // elevation data
    private String elevatedBy;
    private String elevatedDate;
    private String isElevated;
    private String elevatedToObservationTypeID;
    private String elevatedToObservationTypeName;
    private String elevatedToObservationID;
    private String elevatedToObservationNumber;
    private String elevatedFromObservationTypeID;
    private String elevatedFromObservationID;
    /**
     * When not null, this must hold an integer string, because generateJSONRequest parses it with
     * Integer.parseInt. A non-numeric value such as "open" throws NumberFormatException, which
     * that method does not catch.
     */
    private String observationStatusID;
    private String observationStatusName;

    /**
     * A plain flag that callers set and read through isUpdate and setUpdate. Nothing in this class
     * branches on it, and generateJSONRequest does not include it.
     */
    private boolean update;

    /**
     * Defaults to 0 until set. Its setter does not notify observers, so changing it alone does not
     * refresh any screen.
     */
    private int index;
    /**
     * Stored and returned as is. It does not appear in the generated request.
     */
    private String processID;

    public boolean isUpdate() {
        return update;
    }

    /**
     * Notifies observers even when the new value equals the old one, because
     * notifChangeInDataModel does not compare values.
     */
    public void setUpdate(boolean update) {
        this.update = update;
        notifChangeInDataModel();
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
        notifChangeInDataModel();
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
        notifChangeInDataModel();
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
        notifChangeInDataModel();
    }

    public String getConstructionActivityDescription() {
        return constructionActivityDescription;
    }

    public void setConstructionActivityDescription(String constructionActivityDescription) {
        this.constructionActivityDescription = constructionActivityDescription;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    /**
     * Unlike most setters, this one stores the value without calling notifChangeInDataModel.
     * Observers see the new status ID only after some later notifying setter runs. A screen that
     * needs an immediate refresh can set the status name afterwards, since that setter does
     * notify.
     */
    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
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

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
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

    public String getOtherActionBy() {
        return otherActionBy;
    }

    /**
     * Stores without notifying observers. The value is also not read by generateJSONRequest.
     */
    public void setOtherActionBy(String otherActionBy) {
        this.otherActionBy = otherActionBy;
    }

    /**
     * setChanged must come before notifyObservers, because Observable only notifies while its
     * changed flag is set, and notifyObservers clears the flag afterwards. Calling notifyObservers
     * alone would do nothing. The no-argument form passes null as the update argument, so
     * observers learn that something changed but not which field, and must re-read whatever they
     * display.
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
     * Returns the same field as getObservationStatus further down. Either accessor can be used,
     * and both always return the same value.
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
     * Shares its field with isObservationStatus. This class has no setter for that field other
     * than setObservationStatus, which does notify.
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

    public String getClosureRemarks() {
        return closureRemarks;
    }

    /**
     * Stores without notifying. The value is not part of the generated request.
     */
    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
    }

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    /**
     * This setter and the other elevation setters, along with setProcessID and setIndex, store
     * their value without notifying observers. A screen bound to this model will not redraw for
     * them until a notifying setter runs.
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
     * isElevated is kept as a string rather than a boolean, so callers compare whatever text they
     * stored. No parsing happens in this class.
     */
    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Assembles the nested request object from the current field values. Any null ID field whose
     * line has a ternary is mapped to either "" or JSONObject.NULL; other strings are put as
     * stored. It returns null only when org.json throws JSONException. Integer.parseInt failures
     * (NumberFormatException, including on a null argument) and isEmpty() calls on null fields
     * (NullPointerException) are not caught. Both propagate to the caller, so every ID read here
     * must be numeric and every isEmpty-tested field must be non-null.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject root = new JSONObject();
            JSONObject sessionDataJSON = new JSONObject();
            // The session section is filled from the fixed values on these lines. The userID,
            // currentRoleName, departmentID and departmentName fields are not read here.
            sessionDataJSON.put(KEY_USER_ID, 10);
            sessionDataJSON.put(KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            sessionDataJSON.put(KEY_DEPARTMENT_ID, 5);
            sessionDataJSON.put(KEY_DEPARTMENT_NAME, "Quality");
            root.put(KEY_SESSION_DATA, sessionDataJSON);
            JSONObject observationDetailJSON = new JSONObject();
            // observationTypeID has no null check, so it must already hold an integer string. For
            // example, "3" becomes the JSON number 3, while a null value makes Integer.parseInt
            // throw NumberFormatException out of this method.
            observationDetailJSON.put(KEY_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            // org.json removes a key when put is given a Java null, so a null observationTypeName
            // leaves this key out of the object entirely. The same holds for the project and
            // location IDs below.
            observationDetailJSON.put(KEY_OBSERVATION_TYPE_NAME, observationTypeName);
            observationDetailJSON.put(KEY_PROJECT_ID, projectID);
            observationDetailJSON.put(KEY_PROJECT_LOCATION_ID, locationID);
            // The value type depends on the input. A status ID of "2" is sent as the number 2,
            // while null is sent as an empty JSON string "", not JSON null. The receiving side
            // therefore has to accept both types.
            observationDetailJSON.put(KEY_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.parseInt(observationStatusID): "");
            root.put(KEY_OBSERVATION_DETAIL, observationDetailJSON);

            JSONObject observationTypeDetailJSON = new JSONObject();
            // An empty string is sent as JSON null, and any other value is sent as the raw string
            // without parsing. A null field throws NullPointerException at isEmpty(), so the
            // caller must use "" for "no activity".
            observationTypeDetailJSON.put(KEY_CONSTRUCTION_ACTIVITY_ID, constructionActivityID.isEmpty() ? JSONObject.NULL : constructionActivityID);
            // categoryID null becomes JSONObject.NULL, which serialises as a JSON null; "12"
            // becomes the number 12. Compare rootCauseID two lines down, where null becomes ""
            // instead.
            observationTypeDetailJSON.put(KEY_CATEGORY_ID, categoryID != null ? Integer.parseInt(categoryID): JSONObject.NULL);
            observationTypeDetailJSON.put(KEY_CONSTRUCTION_ACTIVITY_DESCRIPTION, constructionActivityDescription.isEmpty() ? JSONObject.NULL : constructionActivityDescription);
            // A null root cause ID is sent as an empty string, while "4" is sent as the number 4.
            observationTypeDetailJSON.put(KEY_ROOT_CAUSE_ID, rootCauseID !=null ? Integer.parseInt(rootCauseID) : "");
            // otherRootCause must be non-null. An empty free-text cause is sent as JSON null so
            // that the key is still present.
            observationTypeDetailJSON.put(KEY_OTHER_ROOT_CAUSE, otherRootCause.isEmpty() ? JSONObject.NULL : otherRootCause);
            // Put directly, so a null categoryName drops the key, as described at the type-name
            // line.
            observationTypeDetailJSON.put(KEY_CATEGORY_NAME, categoryName);
            // The KEY_OBSERVATION_DESCRIPTION entry takes its value from
            // constructionActivityDescription under the same empty-to-null rule. The
            // observationDescription field is not read anywhere in this method.
            observationTypeDetailJSON.put(KEY_OBSERVATION_DESCRIPTION, constructionActivityDescription.isEmpty() ? JSONObject.NULL : constructionActivityDescription);
            // actionByID goes under KEY_ACTION_BY as an integer, or "" when null. The actionByName
            // and otherActionBy fields are not sent.
            observationTypeDetailJSON.put(KEY_ACTION_BY, actionByID != null ? Integer.parseInt(actionByID): "");
            observationTypeDetailJSON.put(KEY_CORRECTIVE_ACTION_ID, correctiveActionID != null ? Integer.parseInt(correctiveActionID): "");
            // Both corrective-action text fields must be non-null before this runs. Empty values
            // become JSON null.
            observationTypeDetailJSON.put(KEY_CORRECTIVE_ACTION_NAME, correctiveActionName.isEmpty() ? JSONObject.NULL : correctiveActionName);
            observationTypeDetailJSON.put(KEY_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction.isEmpty() ? JSONObject.NULL : otherCorrectiveAction);
            // targetDate is sent unparsed in whatever text format the caller stored. If it is
            // null, the key is omitted.
            observationTypeDetailJSON.put(KEY_TARGET_DATE, targetDate);
            // The KEY_COMMENT entry is filled from rootCauseDescription, not from the comments
            // field, which this method never reads. An empty description becomes JSON null.
            observationTypeDetailJSON.put(KEY_COMMENT, rootCauseDescription.isEmpty() ? JSONObject.NULL : rootCauseDescription);
            observationTypeDetailJSON.put(KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION, correctiveActionDescription.isEmpty() ? JSONObject.NULL : correctiveActionDescription);
            // For impact and likelihood, a null ID becomes JSON null, while an empty string would
            // reach Integer.parseInt and throw NumberFormatException. Callers should therefore
            // clear these fields with null, not "".
            observationTypeDetailJSON.put(KEY_IMPACT_ID, impactID != null ? Integer.parseInt(impactID) : JSONObject.NULL);
            observationTypeDetailJSON.put(KEY_LIKELIHOOD_ID, likelihoodID != null ? Integer.parseInt(likelihoodID): JSONObject.NULL);
            root.put(KEY_OBSERVATION_TYPE, observationTypeDetailJSON);

            // Every best-practice value below is passed through Integer.parseInt when non-null.
            // Each non-null field here must therefore hold an integer string, or
            // NumberFormatException escapes the method. A null in any of the three is sent as JSON
            // null.
            JSONObject bestPracticesJSON = new JSONObject();
            bestPracticesJSON.put(KEY_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName != null ? Integer.parseInt(bestPracticeLevelName) : JSONObject.NULL);
            bestPracticesJSON.put(KEY_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId != null ? Integer.parseInt(bestPracticeStatusId): JSONObject.NULL);
            bestPracticesJSON.put(KEY_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription != null ? Integer.parseInt(bestPracticeDescription) : JSONObject.NULL);
            root.put(KEY_BEST_PRACTICES, bestPracticesJSON);

            // The two SWN IDs follow the same rule: null gives JSON null, and "8" gives the number
            // 8. The name fields for these two people are not sent.
            JSONObject swnJSON = new JSONObject();
            swnJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID != null ? Integer.parseInt(swnEnggSupervisorID): JSONObject.NULL);
            swnJSON.put(KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID != null ? Integer.parseInt(swnProjectManagerID): JSONObject.NULL);
            root.put(KEY_SWN, swnJSON);
            // Logs the full request at verbose level, including every value put above, before
            // handing the object back.
            Log.v("JSON"," : " + root.toString());
            return root;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
