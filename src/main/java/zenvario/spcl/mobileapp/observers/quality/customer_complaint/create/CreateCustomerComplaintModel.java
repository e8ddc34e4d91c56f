/*
 * Holds, as string fields, everything a customer-complaint creation screen collects, and turns
 * part of it into a JSON request. The class is an Observable, and most setters store their value
 * and then call notifChangeInDataModel, so registered observers such as a view are told after each
 * edit. The usual order is to fill the fields through the setters and then call
 * generateJSONRequest. That method reads the current field values together with session constants
 * and nests them into one request object, or returns null if building the JSON fails.
 */
package zenvario.spcl.mobileapp.observers.quality.customer_complaint.create;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable does not implement Serializable, so only this class's own fields are serialized; on
 * deserialization Observable's no-arg constructor runs, leaving the copy with no observers and its
 * changed flag cleared.
 */
public class CreateCustomerComplaintModel extends Observable implements Serializable {

	/**
	 * Every field is a String that starts as null; ids and display names are kept in separate
	 * fields, and only some of them are read by generateJSONRequest.
	 */
	private String projectID;
	private String projectName;
	private String regionID;
	private String regionName;
	private String locationID;
	private String locationName;
	private String qaqcManagerEngineerId;
	private String qaqcManagerEngineerName;
	private String userID;
	private String complaintDate;
	private String complaintTypeId;
	private String complaintTypeName;
	private String engineerSupervisorId;
	private String engineerSupervisorName;
	private String observationTypeID;
	private String observationTypeName;
	private String projectManagerId;
	private String projectManagerName;
	private String constructionActivityID;
	private String description;
	private String suggestion;
	private String correctiveActionID;
	private String correctiveActionName;
	/**
	 * otherCorrectiveAction and otherRootCause hold free text, sent beside the matching id fields
	 * in the type-details object of the request.
	 */
	private String otherCorrectiveAction;
	private String correctiveActionDescription;
	private String rootCauseID;
	private String rootCauseName;
	private String otherRootCause;
	private String rootCauseDescription;
	private String remark;
	private String statusId;
	private String statusName;
	private String comments;
	/**
	 * targetDate and complaintDate are passed into the request as the caller formatted them;
	 * nothing here parses or checks them.
	 */
	private String targetDate;
	private String actionByID;

	/**
	 * setChanged must come first: Observable.notifyObservers does nothing while the changed flag
	 * is clear. It then calls update on each observer with a null argument, on the calling thread,
	 * and clears the flag, so observers must re-read the getters to see what changed.
	 */
	public void notifChangeInDataModel() {
		setChanged();
		notifyObservers();
	}

	public String getProjectID() {
		return projectID;
	}

	/**
	 * Each setter of this shape stores the value, even null, and then fires a notification, so
	 * setting n fields one after another causes n separate observer updates.
	 */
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

	public String getComplaintTypeId() {
		return complaintTypeId;
	}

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

	/**
	 * Same store-then-notify pattern as the other setters.
	 */
	public void setCorrectiveActionDescription(
			String correctiveActionDescription) {
		this.correctiveActionDescription = correctiveActionDescription;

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

	public String getObservationTypeID() {
		return observationTypeID;
	}

	public void setObservationTypeID(String observationTypeID) {
		this.observationTypeID = observationTypeID;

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
	 * Builds the request in a fixed nesting: the root holds session data, complaint details and
	 * create-observation details, and the last wraps an observation object with observation, type
	 * and supervisor-and-manager sub-objects. On Android's org.json, put with a null value removes
	 * the key, so any field never set is left out of the JSON rather than sent as null. For
	 * example, if only projectID was set, the complaint-details object holds just that one key.
	 */
	public JSONObject generateJSONRequest() {
		try {
			/*-----------------------------Building A Request--------------------------------------*/
			JSONObject request = new JSONObject();

			JSONObject sessionData = new JSONObject();
			// The user id and department id sent here come from Constants, not from this model's
			// userID field, so calling setUserID does not change the session block.
			sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
			sessionData.put(Constants.KEY_DEPARTMENT_ID, Constants.ROLE_ID);
			// The department name and current role name are fixed literals, so every request built
			// here carries the same values for them.
			sessionData.put(Constants.KEY_DEPARTMENT_NAME, "Quality");
			sessionData.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
			request.put(Constants.KEY_SESSION_DATA, sessionData);

			// Complaint-level fields are the project id, complaint date and QA/QC manager or
			// engineer id; the name fields are not sent.
			JSONObject checklistDetails = new JSONObject();
			checklistDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_PROJECT_ID, projectID);
			checklistDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_DATES, complaintDate);
			checklistDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_QA_QC_MANAGER_ENGINEER_MEMBER_ID, qaqcManagerEngineerId);
			request.put(Constants.KEY_CUSTOMER_COMPLAINT_DETAILS, checklistDetails);

			// createObservationDetails wraps observationObject, which in turn collects the three
			// sub-objects built below, so each sub-object must be put into observationObject
			// before observationObject is put into createObservationDetails.
			JSONObject createObservationDetails = new JSONObject();
			JSONObject observationObject = new JSONObject();
			JSONObject observationDetails = new JSONObject();
			// The observation type id and name keys are filled from the complaint type fields, not
			// from observationTypeID or observationTypeName.
			observationDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_ID, complaintTypeId);
			observationDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_NAME, complaintTypeName);
			observationDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_STATUS_ID, statusId);

			observationObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_DETAILS, observationDetails);

			// Type details carry the activity, description, root cause and corrective action ids
			// with their free-text and description fields, plus the action-by id and target date.
			JSONObject typeDetails = new JSONObject();
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, constructionActivityID);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_DESCRIPTION, description);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_ID, rootCauseID);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_ROOT_CAUSE, otherRootCause);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID, actionByID);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_ID, correctiveActionID);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, correctiveActionDescription);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TARGET_DATE, targetDate);
			typeDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_ROOT_CAUSE_DESCRIPTION, rootCauseDescription);
			observationObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_TYPE_DETAILS, typeDetails);

			// Carries only the engineer or supervisor id and the project manager id; their name
			// fields are not sent.
			JSONObject swnDetails = new JSONObject();
			swnDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_ENGINEER_ID, engineerSupervisorId);
			swnDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_PROJECT_MANAGER_ID, projectManagerId);
			observationObject.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_SWN_DETAILS, swnDetails);

			createObservationDetails.put(Constants.KEY_CUSTOMER_COMPLAINT_OBSERVATION_OBJECT, observationObject);
			request.put(Constants.KEY_CUSTOMER_COMPLAINT_CREATE_OBSERVATION_DETAILS, createObservationDetails);

			// The whole request, including session data, is written to the verbose log under the
			// tag JSON each time this method runs.
			Log.v("JSON", " : " + request.toString());
			return request;
		} catch (JSONException e) {
			// A JSONException stops building at that point; the partly built request is dropped
			// and the method falls through to return null.
			e.printStackTrace();
		}

		// Reached only after a JSONException, so callers must check for null before sending or
		// reading the request.
		return null;
	}

}
