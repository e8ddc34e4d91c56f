/*
 * Holds the state of one internal observation form as mutable string, flag and list fields, and
 * turns that state into the nested JSON request body sent for the observation. Because the class
 * extends java.util.Observable, most setters store their value and then call
 * notifChangeInDataModel, so every registered observer's update runs synchronously on the calling
 * thread once per such setter call. generateJSONRequest reads the fields directly and groups them
 * into session data, observation detail, observation type, best practices, SWN, optional closure
 * and elevate objects, parsing many ID strings to integers on the way. clearData resets every
 * field in one pass and fires a single notification, so one instance can be reused for the next
 * form.
 */
package zenvario.spcl.mobileapp.observers.safety.internal_observation.create;

import android.util.Log;

import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable while its superclass Observable is not: Java serialization skips Observable's state
 * and rebuilds it with Observable's no-arg constructor, so a deserialized copy starts with no
 * observers and a cleared changed flag, and observers must be registered on it again before it
 * notifies anyone.
 */
public class CreateInternalObservationModel extends Observable implements Serializable {

    /**
     * userID, currentRoleName and departmentID go into the session data block of the request;
     * departmentName is stored and notified but the request sends a fixed literal under the
     * department name key instead of this field.
     */
    private String userID;
    private String currentRoleName;
    private String departmentID;
    private String departmentName;
    /**
     * observationTypeID, projectID and locationID are parsed with Integer.parseInt in
     * generateJSONRequest without a null check, so they must hold decimal integer strings before a
     * request is built; a null or non-numeric value throws NumberFormatException there.
     */
    private String observationTypeID;
    private String observationTypeName;
    private String regionID;
    private String projectID;
    private String locationID;
    /**
     * regionID, regionName, projectName and locationName are kept on the model but none of them is
     * placed in the request; the three name setters also store their value without notifying
     * observers.
     */
    private String regionName;
    private String projectName;
    private String locationName;
    /**
     * observationStatus is never read by generateJSONRequest, which always sends the literal
     * string "true" under the status key; isObservationStatus and getObservationStatus both return
     * this same field.
     */
    private String observationStatus;
    private String observationDate;
    private String constructionActivityID;
    private String constructionActivityName;
    private String categoryID;
    private String categoryName;
    private String customerName;
    private String defectID;
    private String defectName;
    private String inspectionTypeName;
    private String OtherCategoryActivityDescription;
    private String DefectDescription;
    private String locationDetails;
    /**
     * Sent under the observation description key, with null turned into an empty string.
     */
    private String description;
    private String rootCauseID;
    private String rootCauseName;
    private String otherRootCause;
    private String otherRootCauseDescription;
    private String actionByID;
    private String actionByName;
    private String correctiveActionID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String otherCorrectiveActionDescription;
    private String targetDate;
    /**
     * Stored and notified but not sent; the request's comment key is filled from
     * otherRootCauseDescription instead of this field.
     */
    private String comments;
    /**
     * imapctID and likelihoodID are sent as JSON integers when non-null and as an empty string
     * when null, so a non-null value must be numeric.
     */
    private String imapctID;
    private String likelihoodID;

    /**
     * Best practice fields form the best practices block of the request: level and status IDs are
     * parsed to integers when non-null, the other values go out as strings with null turned into
     * an empty string, and bestPracticeApprovedByName is never sent.
     */
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeDescription;
    private String bestPracticeStatusId;
    private String bestPracticesStatusName;
    private String bestPracticeApprovedBy;
    private String bestPracticeApprovedByName;
    private String bestPracticeApprovedOn;

    /**
     * SWN manager and supervisor fields are sent as plain strings, IDs included, so unlike most
     * IDs here they are not parsed and need not be numeric.
     */
    private String swnEnggSupervisorName;
    private String swnEnggSupervisorID;
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    /**
     * Parsed to an integer for the observation detail block when non-null; null is sent as an
     * empty string.
     */
    private String observationStatusID;

    private boolean isOtherRootCauseSelected;
    private boolean isShowCancel;
    /**
     * Must be non-null when generateJSONRequest runs, because it calls isEmpty on this value; an
     * empty string leaves the ClosureCommitment block out of the request entirely.
     */
    private String closureRemarks;
    /**
     * Must be non-null when a request is built, since generateJSONRequest calls isEmpty on it; an
     * empty string is sent as null, which leaves the key out of the elevate block.
     */
    private String elevatedToObservationTypeID;
    private int index;
    private String observationID;
    private String elevatedFromObservationTypeID;
    private String elevatedDate;
    private String processID;
    /**
     * Held as a String, not a boolean, and returned as such by isElevated.
     */
    private String isElevated;
    private String likelihoodName;
    private String imapctName;
    private String observationNumber;

    /**
     * Attachment lists are held as the caller's list reference, so adding to a list taken from a
     * getter changes this model without any notification; none of the four lists is sent by
     * generateJSONRequest.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList;
    /**
     * Sent unchanged under the OtherActionBy key; a null value leaves that key out, because
     * org.json removes a key when it is put with a null value.
     */
    private String otherEmployeeName;
    private String elevatedToObservationNumber;
    private boolean isBestPracticeApprover;
    private boolean isOtherCorrectiveActionSelected;
    private boolean isNewObservation;
    private boolean actionByOther;

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Unlike most setters here, this one and the category description, inspection type, defect and
     * location detail setters below store the value without notifying observers, and none of these
     * values is sent in the request.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOtherCategoryActivityDescription() {
        return OtherCategoryActivityDescription;
    }

    public void setOtherCategoryActivityDescription(String otherCategoryActivityDescription) {
        OtherCategoryActivityDescription = otherCategoryActivityDescription;
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
    }

    public String getDefectDescription() {
        return DefectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        DefectDescription = defectDescription;
    }

    public String getDefectID() {
        return defectID;
    }

    public void setDefectID(String defectID) {
        this.defectID = defectID;
    }

    public String getDefectName() {
        return defectName;
    }

    public void setDefectName(String defectName) {
        this.defectName = defectName;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }


    public boolean isActionByOther() {
        return actionByOther;
    }

    /**
     * Notifies observers after storing the flag; the flag itself is not sent by
     * generateJSONRequest, which reads only otherEmployeeName for the OtherActionBy key.
     */
    public void setActionByOther(boolean actionByOther) {
        this.actionByOther = actionByOther;
        notifChangeInDataModel();
    }

    public boolean isNewObservation() {
        return isNewObservation;
    }

    /**
     * Notifies observers so that views depending on whether the observation is new can refresh
     * after this flag changes.
     */
    public void setNewObservation(boolean newObservation) {
        isNewObservation = newObservation;
        notifChangeInDataModel();
    }

    public boolean isOtherCorrectiveActionSelected() {
        return isOtherCorrectiveActionSelected;
    }

    public void setOtherCorrectiveActionSelected(boolean otherCorrectiveActionSelected) {
        isOtherCorrectiveActionSelected = otherCorrectiveActionSelected;
        notifChangeInDataModel();
    }

    public boolean isBestPracticeApprover() {
        return isBestPracticeApprover;
    }

    public void setBestPracticeApprover(boolean bestPracticeApprover) {
        isBestPracticeApprover = bestPracticeApprover;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
        notifChangeInDataModel();
    }

    public String getOtherEmployeeName() {
        return otherEmployeeName;
    }

    public void setOtherEmployeeName(String otherEmployeeName) {
        this.otherEmployeeName = otherEmployeeName;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosure_sd_best_practices_image_attachments_modelArrayList() {
        return closure_sd_best_practices_image_attachments_modelArrayList;
    }

    /**
     * Keeps the caller's list reference and notifies observers; the document list setter below
     * stores its list without notifying.
     */
    public void setClosure_sd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList) {
        this.closure_sd_best_practices_image_attachments_modelArrayList = closure_sd_best_practices_image_attachments_modelArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosure_sd_best_practices_document_attachments_modelArrayList() {
        return closure_sd_best_practices_document_attachments_modelArrayList;
    }

    /**
     * Stores the list without calling notifChangeInDataModel, so observers learn of this change
     * only on the next notifying setter or clearData.
     */
    public void setClosure_sd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList) {
        this.closure_sd_best_practices_document_attachments_modelArrayList = closure_sd_best_practices_document_attachments_modelArrayList;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getSd_best_practices_image_attachments_modelArrayList() {
        return sd_best_practices_image_attachments_modelArrayList;
    }

    public void setSd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList) {
        this.sd_best_practices_image_attachments_modelArrayList = sd_best_practices_image_attachments_modelArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document_attachments_modelArrayList() {
        return sd_best_practices_document_attachments_modelArrayList;
    }

    public void setSd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList) {
        this.sd_best_practices_document_attachments_modelArrayList = sd_best_practices_document_attachments_modelArrayList;
        notifChangeInDataModel();
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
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

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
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
     * Returns the String field despite the boolean-style name, so callers compare its text rather
     * than test it as a flag.
     */
    public String isElevated() {
        return isElevated;
    }

    public void setElevated(String elevated) {
        isElevated = elevated;
        notifChangeInDataModel();
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
        notifChangeInDataModel();
    }

    public String getElevatedDate() {
        return elevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        this.elevatedDate = elevatedDate;
        notifChangeInDataModel();
    }

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
        notifChangeInDataModel();
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
        notifChangeInDataModel();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Notifies observers after each change; generateJSONRequest does not read this value.
     */
    public void setIndex(int index) {
        this.index = index;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        this.elevatedToObservationTypeID = elevatedToObservationTypeID;
        notifChangeInDataModel();
    }

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
        notifChangeInDataModel();
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        notifChangeInDataModel();
    }

    public boolean isOtherRootCauseSelected() {
        return isOtherRootCauseSelected;
    }

    public void setOtherRootCauseSelected(boolean otherRootCauseSelected) {
        isOtherRootCauseSelected = otherRootCauseSelected;
        notifChangeInDataModel();
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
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
     * setChanged must come first: Observable.notifyObservers calls observers only while the
     * changed flag is set and clears it afterwards, so each call delivers exactly one update with
     * a null argument to every registered observer.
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
     * Returns the same field as getObservationStatus below; both names read one value.
     */
    public String isObservationStatus() {
        return observationStatus;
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

    public String getBestPracticeApprovedByName() {
        return bestPracticeApprovedByName;
    }

    public void setBestPracticeApprovedByName(String bestPracticeApprovedByName) {
        this.bestPracticeApprovedByName = bestPracticeApprovedByName;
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

    public String getOtherRootCauseDescription() {
        return otherRootCauseDescription;
    }

    public void setOtherRootCauseDescription(String otherRootCauseDescription) {
        this.otherRootCauseDescription = otherRootCauseDescription;
        notifChangeInDataModel();
    }

    public String getOtherCorrectiveActionDescription() {
        return otherCorrectiveActionDescription;
    }

    public void setOtherCorrectiveActionDescription(String otherCorrectiveActionDescription) {
        this.otherCorrectiveActionDescription = otherCorrectiveActionDescription;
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

    public void setObservationStatus(String observationStatus) {
        this.observationStatus = observationStatus;
        notifChangeInDataModel();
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

    //generate JSon format
    public JSONObject generateJSONRequest() {
        // Builds the request top-down; a JSONException stops building, prints its stack trace and
        // makes the method return null, so callers must check for null. A NumberFormatException
        // from the integer parsing below is not caught here and reaches the caller.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject_sessionData = new JSONObject();
            // Session values are put as they stand; if one of them is null, org.json removes that
            // key, so it is absent from the session data block.
            jsonObject_sessionData.put(Constants.KEY_USER_ID, userID);
            jsonObject_sessionData.put(Constants.KEY_CURRENT_ROLE_NAME, currentRoleName);
            jsonObject_sessionData.put(Constants.KEY_DEPARTMENT_ID, departmentID);
            // The department name key always carries this literal, whatever departmentName holds.
            jsonObject_sessionData.put(Constants.KEY_DEPARTMENT_NAME, "HSE");
            jsonObject.put(Constants.KEY_SESSION_DATA, jsonObject_sessionData);

            JSONObject jsonObject_observation_detail = new JSONObject();
            // No null check on these three IDs: "7" becomes the JSON number 7, while null or text
            // that is not a decimal integer throws NumberFormatException out of this method.
            jsonObject_observation_detail.put(Constants.KEY_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            jsonObject_observation_detail.put(Constants.KEY_OBSERVATION_TYPE_NAME, observationTypeName == null ? "" : observationTypeName);
            jsonObject_observation_detail.put(Constants.KEY_PROJECT_ID, Integer.parseInt(projectID));
            jsonObject_observation_detail.put(Constants.KEY_PROJECT_LOCATION_ID, Integer.parseInt(locationID));
            // Sent as the string "true", not a JSON boolean, whatever observationStatus holds.
            jsonObject_observation_detail.put(Constants.KEY_OBSERVATION_STATUS, "true");
            jsonObject_observation_detail.put(Constants.KEY_OBSERVATION_DATE, observationDate == null ? "" : observationDate);
            // The conditional mixes Integer and String, so the value is put as an Object: a status
            // ID of "3" is sent as the number 3, null is sent as the empty string, and a non-null
            // but non-numeric value such as "" throws NumberFormatException.
            jsonObject_observation_detail.put(Constants.KEY_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.parseInt(observationStatusID) : "");
            jsonObject.put(Constants.KEY_OBSERVATION_DETAIL, jsonObject_observation_detail);

            JSONObject jsonObject_observation_type = new JSONObject();
            // Each optional ID follows the same rule: for example categoryID "12" yields 12,
            // categoryID null yields "", so the receiving side must accept either a number or an
            // empty string per key.
            jsonObject_observation_type.put(Constants.KEY_CATEGORY_ID, categoryID != null ? Integer.parseInt(categoryID) : "");
            jsonObject_observation_type.put(Constants.KEY_CATEGORY_NAME, categoryName == null ? "" : categoryName);
            jsonObject_observation_type.put(Constants.KEY_OBSERVATION_DESCRIPTION, description == null ? "" : description);
            jsonObject_observation_type.put(Constants.KEY_ROOT_CAUSE_ID, rootCauseID != null ? Integer.parseInt(rootCauseID) : "");
            jsonObject_observation_type.put(Constants.KEY_OTHER_ROOT_CAUSE, otherRootCause == null ? "" : otherRootCause);
            // The action by key carries the chosen employee ID; a free-text name for someone
            // outside the list goes separately under OtherActionBy.
            jsonObject_observation_type.put(Constants.KEY_ACTION_BY, actionByID != null ? Integer.parseInt(actionByID) : "");
            jsonObject_observation_type.put(Constants.KEY_CORRECTIVE_ACTION_ID, correctiveActionID != null ? Integer.parseInt(correctiveActionID) : "");
            jsonObject_observation_type.put(Constants.KEY_CORRECTIVE_ACTION_NAME, correctiveActionName == null ? "" : correctiveActionName);
            jsonObject_observation_type.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction == null ? "" : otherCorrectiveAction);
            jsonObject_observation_type.put(Constants.KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION, otherCorrectiveActionDescription == null ? "" : otherCorrectiveActionDescription);
            // Put without a null default, so a null targetDate removes the key instead of sending
            // an empty string.
            jsonObject_observation_type.put(Constants.KEY_TARGET_DATE, targetDate);
            // The comment key is filled from otherRootCauseDescription, not from the comments
            // field.
            jsonObject_observation_type.put(Constants.KEY_COMMENT, otherRootCauseDescription == null ? "" : otherRootCauseDescription);
            jsonObject_observation_type.put(Constants.KEY_IMPACT_ID, imapctID != null ? Integer.parseInt(imapctID) : "");
            jsonObject_observation_type.put(Constants.KEY_LIKELIHOOD_ID, likelihoodID != null ? Integer.parseInt(likelihoodID) : "");
            // Uses a literal key rather than a Constants entry; a null otherEmployeeName leaves
            // this key out.
            jsonObject_observation_type.put("OtherActionBy", otherEmployeeName);
            jsonObject.put(Constants.KEY_OBSERVATION_TYPE, jsonObject_observation_type);

            JSONObject jsonObject_bestPractices = new JSONObject();
            // Level and status IDs are parsed like the other optional IDs, while the approver
            // value below goes out as a string without parsing.
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_LEVEL_ID, bestPracticeLevelID != null ? Integer.parseInt(bestPracticeLevelID) : "");
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName == null ? "" : bestPracticeLevelName);
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription == null ? "" : bestPracticeDescription);
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId != null ? Integer.parseInt(bestPracticeStatusId) : "");
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_STATUS_NAME, bestPracticesStatusName == null ? "" : bestPracticesStatusName);
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_APPROVED_BY, bestPracticeApprovedBy == null ? "" : bestPracticeApprovedBy);
            jsonObject_bestPractices.put(Constants.KEY_BEST_PRACTICES_APPROVED_ON, bestPracticeApprovedOn == null ? "" : bestPracticeApprovedOn);
            jsonObject.put(Constants.KEY_BEST_PRACTICES, jsonObject_bestPractices);

            JSONObject jsonObject_swn = new JSONObject();
            // Each SWN value is sent as a string with null turned into "", so a missing manager
            // yields an empty string key rather than an absent one.
            jsonObject_swn.put(Constants.KEY_SWN_PROJECT_MANAGER_ID, swnProjectManagerID == null ? "" : swnProjectManagerID);
            jsonObject_swn.put(Constants.KEY_SWN_PROJECT_MANAGER_NAME, swnProjectManagerName == null ? "" : swnProjectManagerName);
            jsonObject_swn.put(Constants.KEY_SWN_ENGG_SUPERVISOR_NAME, swnEnggSupervisorName == null ? "" : swnEnggSupervisorName);
            jsonObject_swn.put(Constants.KEY_SWN_NAME_OF_ENGG_SUPERVISOR_ID, swnEnggSupervisorID == null ? "" : swnEnggSupervisorID);
            jsonObject.put(Constants.KEY_SWN, jsonObject_swn);

            // Only a non-empty remark adds the ClosureCommitment block; for example "" omits it
            // and "Done" yields {"ClosureRemark":"Done"}. A null closureRemarks throws
            // NullPointerException here, which is not caught.
            if (!closureRemarks.isEmpty()) {
                JSONObject jsonObject_closureCommitment = new JSONObject();
                jsonObject_closureCommitment.put("ClosureRemark", closureRemarks);
                jsonObject.put("ClosureCommitment", jsonObject_closureCommitment);
            }

            JSONObject jsonObject_elevate = new JSONObject();
            // An empty ID is put as null, which removes the key, so with both IDs empty the
            // elevate block is sent as an empty object; non-empty IDs are sent as strings, not
            // parsed to integers.
            jsonObject_elevate.put(Constants.KEY_ELEVATED_TO_OBSERVATION_TYPE_ID, elevatedToObservationTypeID.isEmpty() ? null : elevatedToObservationTypeID);
            jsonObject_elevate.put(Constants.KEY_ELEVATED_FROM_OBSERVATION_ID, elevatedFromObservationTypeID.isEmpty() ? null : elevatedFromObservationTypeID);
            jsonObject.put(Constants.KEY_ELEVATE, jsonObject_elevate);

            // Logs the whole request body, session values included, at verbose level before
            // returning it.
            Log.v("JSON", " : " + jsonObject.toString());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException was caught above.
        return null;
    }

    /**
     * Assigns fields directly instead of going through the setters, so observers get one update at
     * the end rather than one per field. Afterwards all IDs are null, so observationTypeID,
     * projectID, locationID, closureRemarks and both elevated IDs must be set again before
     * generateJSONRequest can build a request.
     */
    public void clearData() {
        userID = null;
        currentRoleName = null;
        departmentID = null;
        departmentName = null;
        observationTypeID = null;
        observationTypeName = null;
        regionID = null;
        projectID = null;
        locationID = null;
        regionName = null;
        projectName = null;
        locationName = null;
        observationStatus = null;
        observationDate = null;
        constructionActivityID = null;
        constructionActivityName = null;
        categoryID = null;
        categoryName = null;
        defectID = null;
        defectName = null;
        customerName = null;
        inspectionTypeName = null;
        DefectDescription = null;
        OtherCategoryActivityDescription = null;
        locationDetails = null;
        description = null;
        rootCauseID = null;
        rootCauseName = null;
        otherRootCause = null;
        otherRootCauseDescription = null;
        actionByID = null;
        actionByName = null;
        correctiveActionID = null;
        correctiveActionName = null;
        otherCorrectiveAction = null;
        otherCorrectiveActionDescription = null;
        targetDate = null;
        comments = null;
        imapctID = null;
        likelihoodID = null;

        //best practices
        bestPracticeLevelID = null;
        bestPracticeLevelName = null;
        bestPracticeDescription = null;
        bestPracticeStatusId = null;
        bestPracticesStatusName = null;
        bestPracticeApprovedBy = null;
        bestPracticeApprovedByName = null;
        bestPracticeApprovedOn = null;

        swnEnggSupervisorName = null;
        swnEnggSupervisorID = null;
        swnProjectManagerID = null;
        swnProjectManagerName = null;
        observationStatusID = null;

        // Flags go back to false and index back to 0, the same values a new instance starts with.
        isOtherRootCauseSelected = false;
        isShowCancel = false;
        closureRemarks = null;
        elevatedToObservationTypeID = null;
        index = 0;
        observationID = null;
        elevatedFromObservationTypeID = null;
        elevatedDate = null;
        processID = null;
        isElevated = null;
        likelihoodName = null;
        imapctName = null;
        observationNumber = null;
        // Lists are dropped to null rather than emptied, so a list a caller still holds keeps its
        // contents and is no longer linked to this model.
        sd_best_practices_image_attachments_modelArrayList = null;
        sd_best_practices_document_attachments_modelArrayList = null;
        closure_sd_best_practices_image_attachments_modelArrayList = null;
        closure_sd_best_practices_document_attachments_modelArrayList = null;
        otherEmployeeName = null;
        elevatedToObservationNumber = null;
        isBestPracticeApprover = false;
        isOtherCorrectiveActionSelected = false;
        isNewObservation = false;
        actionByOther = false;
        // One change signal for the whole reset; setChanged is needed first, as in
        // notifChangeInDataModel, or notifyObservers would do nothing.
        setChanged();
        notifyObservers();
    }
}
