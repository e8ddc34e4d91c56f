/*
 * Stores the editable fields of a customer complaint and its linked observation as strings, and
 * builds them into one nested JSON request. Every setter stores its value and then calls
 * notifChangeInDataModel, so each registered Observer is told about every single field change,
 * without any argument. generateJSONRequest reads the fields only when it is called, so callers
 * should set every field they need before building the request. A field that was never set stays
 * null.
 */
package zenvario.spcl.mobileapp.observers.quality.customer_complaint.update;

import android.util.Log;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends java.util.Observable, so views or controllers register with addObserver and re-read
 * state through the getters when notified. Notification is synchronous and runs on whichever
 * thread called the setter.
 */
public class UpdateCustomerComplaintModel extends Observable {
    /**
     * All fields are plain strings with no validation or trimming. IDs, names, dates and free text
     * are stored exactly as given, and each one starts as null until its setter runs.
     */
    private String complaintID, complaintNumber, observationID, observationNumber, regionID, regionName, projectID,
            projectName, qaqcManagerEngineerId, qaqcManagerEngineerName, userID, complaintDate,
            complaintTypeId, complaintTypeName, engineerSupervisorId, engineerSupervisorName,
            engineerSupervisorDesignation, projectManagerId, projectManagerName,
            constructionActivityID, constructionActivityName, description, suggestion, correctiveActionID,
            correctiveActionName, otherCorrectiveAction, correctiveActionDescription,
            rootCauseID, rootCauseName, otherRootCause, rootCauseDescription,
            remark, comments, statusId, statusName, targetDate, actionByID, actionByName;

    /**
     * Public, so a caller can also force a refresh after changing nothing. Each setter calls it
     * once. Setting three fields in a row, such as project ID, project name and region ID,
     * therefore sends three separate notifications.
     */
    public void notifChangeInDataModel() {
        // Observable.notifyObservers does nothing unless the changed flag is set first. Without
        // this line no Observer would ever be called. notifyObservers clears the flag again
        // afterwards.
        setChanged();
        // The no-argument form passes null as the update argument, so observers cannot tell which
        // field changed and must read whatever they need.
        notifyObservers();
    }

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
        // Notifies even when the new value equals the old one or is null. Writing the same ID
        // twice triggers two updates.
        notifChangeInDataModel();
    }

    public String getComplaintNumber() {
        return complaintNumber;
    }

    public void setComplaintNumber(String complaintNumber) {
        this.complaintNumber = complaintNumber;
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

    public String getQaQcManagerEngineerId() {
        return qaqcManagerEngineerId;
    }

    public void setQaQcManagerEngineerId(String qaqcManagerEngineerId) {
        this.qaqcManagerEngineerId = qaqcManagerEngineerId;
        notifChangeInDataModel();
    }

    public String getQaQcManagerEngineerName() {
        return qaqcManagerEngineerName;
    }

    public void setQaQcManagerEngineerName(String qaqcManagerEngineerName) {
        this.qaqcManagerEngineerName = qaqcManagerEngineerName;
        notifChangeInDataModel();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        notifChangeInDataModel();
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
        notifChangeInDataModel();
    }

    /**
     * Goes into the request as the observation type ID, inside the observation details object, not
     * as a complaint-level field.
     */
    public String getComplaintTypeId() { return complaintTypeId; }

    /**
     * Observers are notified here just as for every other setter, even though this pair sits on
     * one line.
     */
    public void setComplaintTypeId(String complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
        notifChangeInDataModel();
    }

    public String getComplaintTypeName() {
        return complaintTypeName;
    }

    public void setComplaintTypeName(String complaintTypeName) {
        this.complaintTypeName = complaintTypeName;
        notifChangeInDataModel();
    }

    public String getEngineerSupervisorId() {
        return engineerSupervisorId;
    }

    public void setEngineerSupervisorId(String engineerSupervisorId) {
        this.engineerSupervisorId = engineerSupervisorId;
        notifChangeInDataModel();
    }

    public String getEngineerSupervisorName() {
        return engineerSupervisorName;
    }

    public void setEngineerSupervisorName(String engineerSupervisorName) {
        this.engineerSupervisorName = engineerSupervisorName;
        notifChangeInDataModel();
    }

    /**
     * Held on the model for display. generateJSONRequest never reads it, so changing it does not
     * change the request.
     */
    public String getEngineerSupervisorDesignation() {
        return engineerSupervisorDesignation;
    }

    public void setEngineerSupervisorDesignation(String engineerSupervisorDesignation) {
        this.engineerSupervisorDesignation = engineerSupervisorDesignation;
        notifChangeInDataModel();
    }

    public String getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(String projectManagerId) {
        this.projectManagerId = projectManagerId;
        notifChangeInDataModel();
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifChangeInDataModel();
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    /**
     * Sent together with otherCorrectiveAction and correctiveActionDescription in the observation
     * type details. The name counterpart is not sent.
     */
    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
        notifChangeInDataModel();
    }

    public String getOtherCorrectiveAction() {
        return otherCorrectiveAction;
    }

    public void setOtherCorrectiveAction(String otherCorrectiveAction) {
        this.otherCorrectiveAction = otherCorrectiveAction;
        notifChangeInDataModel();
    }

    public String getCorrectiveActionDescription() {
        return correctiveActionDescription;
    }

    public void setCorrectiveActionDescription(String correctiveActionDescription) {
        this.correctiveActionDescription = correctiveActionDescription;
        notifChangeInDataModel();
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    /**
     * Sent alongside otherRootCause and rootCauseDescription in the observation type details.
     * rootCauseName stays on the model only.
     */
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

    public String getRootCauseDescription() {
        return rootCauseDescription;
    }

    public void setRootCauseDescription(String rootCauseDescription) {
        this.rootCauseDescription = rootCauseDescription;
        notifChangeInDataModel();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifChangeInDataModel();
    }

    public String getStatusId() {
        return statusId;
    }

    /**
     * Placed in the observation details object of the request. statusName is not sent.
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
        notifChangeInDataModel();
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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
     * Sent as-is in the observation type details. No date format is checked or converted here, so
     * the caller must supply whatever format the receiver expects.
     */
    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
        notifChangeInDataModel();
    }

    public String getActionByID() {
        return actionByID;
    }

    /**
     * Sent in the observation type details. actionByName is not sent.
     */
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
     * Builds a new JSONObject tree on every call from the current field values, with three
     * top-level entries. The first is the session data, the second is the complaint details and
     * the third is a create-observation wrapper. That wrapper holds one observation object with
     * three children: observation details, observation type details and SWN details. The method
     * returns null if any put throws JSONException.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject requestJSON = new JSONObject();

            JSONObject sessionDataJSON = new JSONObject();
            // The user and department values come from statics in Constants, not from this model's
            // userID field. Setting userID therefore has no effect on the request.
            sessionDataJSON.put(KEY_USER_ID, USER_ID);
            // Fills the department ID key from ROLE_ID exactly as written here.
            sessionDataJSON.put(KEY_DEPARTMENT_ID, ROLE_ID);
            // The department name and current role name are fixed literals. Every request carries
            // them regardless of which fields were set.
            sessionDataJSON.put(KEY_DEPARTMENT_NAME, "Quality");
            sessionDataJSON.put(KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            requestJSON.put(KEY_SESSION_DATA, sessionDataJSON);

            // Complaint-level data: project, complaint date, QA/QC manager engineer member and the
            // complaint ID itself. With org.json, putting a null value removes or omits the key,
            // so unset fields simply leave their keys out.
            JSONObject complaintDetailJSON = new JSONObject();
            complaintDetailJSON.put(KEY_CUSTOMER_COMPLAINT_PROJECT_ID, projectID);
            complaintDetailJSON.put(KEY_CUSTOMER_COMPLAINT_DATES, complaintDate);
            complaintDetailJSON.put(KEY_CUSTOMER_COMPLAINT_QA_QC_MANAGER_ENGINEER_MEMBER_ID, qaqcManagerEngineerId);
            complaintDetailJSON.put(KEY_CUSTOMER_COMPLAINT_ID, complaintID);

            // Attached only after its four entries are filled. Since JSONObject holds a reference,
            // later puts into complaintDetailJSON would still show in requestJSON.
            requestJSON.put(KEY_CUSTOMER_COMPLAINT_DETAILS, complaintDetailJSON);

            // Extra wrapper level. It holds only the observation object, under
            // KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT.
            JSONObject createObservationJSON = new JSONObject();

            JSONObject observationObjectJSON = new JSONObject();
            // Observation identity and classification: observation ID, the complaint type ID and
            // name, and the status ID.
            JSONObject observationDetailsJSON = new JSONObject();
            observationDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ID, observationID);
            observationDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID, complaintTypeId);
            observationDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME, complaintTypeName);
            observationDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID, statusId);
            observationObjectJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_DETAILS, observationDetailsJSON);

            // Holds the construction activity, the description, root cause and corrective action
            // IDs with their "other" and description texts, plus the action-by ID and the target
            // date. Only IDs and free text go here, never the display names.
            JSONObject observationTypeDetailJSON = new JSONObject();
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, constructionActivityID);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION, description);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_ID, rootCauseID);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_ROOT_CAUSE, otherRootCause);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID, actionByID);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_ID, correctiveActionID);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, correctiveActionDescription);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE, targetDate);
            observationTypeDetailJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_DESCRIPTION, rootCauseDescription);
            observationObjectJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS, observationTypeDetailJSON);

            // Carries only the engineer/supervisor ID and the project manager ID. Their names and
            // the designation are left out.
            JSONObject SWNDetailsJSON = new JSONObject();
            SWNDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID, engineerSupervisorId);
            SWNDetailsJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_PROJECT_MANAGER_ID, projectManagerId);
            observationObjectJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_DETAILS, SWNDetailsJSON);

            // The wrapper is attached to the request only after all three children are in the
            // observation object.
            createObservationJSON.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, observationObjectJSON);

            requestJSON.put(KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS, createObservationJSON);

            // Logs the entire request at verbose level, including every free-text field, each time
            // the method runs.
            Log.v("JSON", " : " + requestJSON.toString());
            return requestJSON;
        } catch (JSONException e) {
            // The exception is printed and not rethrown. Control falls through to the null return
            // below.
            e.printStackTrace();
        }
        // Reached only when a put failed. Callers must check for null before sending the result.
        return null;
    }
}
