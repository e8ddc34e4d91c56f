/*
 * Holds the form state for creating or editing a quality internal observation and turns it into
 * the nested JSON request for that screen. Most setters store a value and then call
 * notifChangeInDataModel, so each registered Observer is told synchronously, on the caller's
 * thread, after each field change. A few setters store silently. generateJSONRequest reads the
 * stored fields directly, converts some ID strings to integers, and puts JSONObject.NULL in place
 * of many absent values. It groups the values into session, observation detail, observation type,
 * best practice and SWN blocks. The model must be populated before that call, because nothing is
 * validated beyond what the integer parsing enforces.
 */
package zenvario.spcl.mobileapp.observers.quality.internal_observation.create;

import android.util.Log;

import zenvario.spcl.mobileapp.model.V_ImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable supplies the observer list and the changed flag that notifChangeInDataModel uses.
 * Observable itself is not Serializable, so Java serialization does not write its state. A
 * deserialized copy gets a fresh, empty observer list from Observable's constructor, and observers
 * must be registered on it again. Serializing also fails if any element in the list fields is not
 * serializable at run time.
 */
public class CreateQualityInternalObservationModel extends Observable implements Serializable {

    /**
     * Written into the request only when likelihoodID is non-null. Its setter does not notify
     * observers.
     */
    private String SubActivity;
    /**
     * Each of these three flags notifies observers when set, but generateJSONRequest reads none of
     * them.
     */
    private boolean isNewObservation,update,showCancel;
    /**
     * IDs and names are kept as separate strings. In the request, observationTypeID,
     * observationStatusID and categoryID are parsed as integers, while projectID and locationID
     * are sent as stored text. customerName, regionID, regionName, projectName, observationDate,
     * observationStatusName, ObservationID, the inspection type fields and the three defect fields
     * are not written into the request built here.
     */
    private String customerName, defectID,defectName,defectDetails, locationID,locationName,locationDetails, projectID, projectName, regionID, regionName, observationStatusID, observationStatusName, observationDate,
            observationDescription, ObservationID,inspectionTypeId,inspectionTypeName;

    /**
     * Stored and broadcast like other fields. The request's session block instead takes the user
     * ID from Constants and uses fixed literals for role and department.
     */
    private String userID,currentRoleName,departmentID;
    /**
     * Defaults to 0 until set. Setting it notifies observers the same way a data field does.
     */
    private int index;

    /**
     * Observation-type values. The request sends observationDescription under the description key
     * rather than the description field below. categoryName, constructionActivityName,
     * rootCauseName, actionByName and comments are held here but are not part of the request.
     */
    private String
            observationTypeID,
            observationTypeName,
            categoryID,
            categoryName,
            constructionActivityID,
            constructionActivityName,
            description,
            rootCauseID,
            otherRootCause,
            rootCauseName,
            correctiveActionID,
            correctiveActionName,
            otherCorrectiveAction,
            actionByID,
            actionByName,
            imapctID,
            likelihoodID,
            comments,targetDate,rootCauseDescription,correctiveActionDescription;


    /**
     * Only the level name, status ID and description from this group go into the request, each as
     * JSONObject.NULL when unset.
     */
    private String
            bestPracticeLevelName,bestPracticeLevelID,
            bestPracticeStatusId,bestPracticeStatusName,
            bestPracticeDescription,
            bestPracticeApprovedBy,bestPracticeApprovedOn;

    /**
     * The two IDs feed the SWN block of the request. The two names are stored and broadcast but
     * not sent.
     */
    private String swnEnggSupervisorID,swnEnggSupervisorName,
            swnProjectManagerID,swnProjectManagerName;




    /**
     * These lists stay null until their setters run, unlike v_imageModelArrayList. Getters hand
     * back the stored list itself, so adding to it in place changes the model without notifying
     * observers.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model>
            observationImageAttachmentsArrayList,
            bestPracticeImageAttachmentsArrayList,
            closureImageAttachmentsArrayList;

    /**
     * Follows the same rules as the image lists above: null until set, shared by reference, and
     * not part of the generated request.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model>
            observationDocumentAttachmentsArrayList,
            bestPracticeDocumentAttachmentsArrayList,
            closureDocumentAttachmentsArrayList;

    /**
     * Starts as an empty list, so its getter does not return null unless a caller has passed null
     * to the setter.
     */
    private ArrayList<V_ImageModel> v_imageModelArrayList = new ArrayList<>();
    // Elevation
    private String elevatedToObservationTypeID;

    /**
     * None of the elevation fields is written into the request. The elevation flag isElevated,
     * declared below, is held as a String rather than a boolean.
     */
    private String elevatedToObservationID;
    private String elevatedToObservationNumber;

    private String elevatedToObservationTypeName;
    private String elevatedFromObservationTypeID;
    private String elevatedFromObservationID;
    private String elevatedDate;
    private String elevatedBy;

    /**
     * Defaults to false. Its setter stores the value without notifying observers.
     */
    private boolean actionByOther;
    //others
    private String isElevated;

    private String otherActionBy;

    public String getDefectID() {
        return defectID;
    }

    /**
     * Unlike most setters, this one and the defect name and details setters only store the value.
     * A view that refreshes through Observer will not update from these calls alone.
     */
    public void setDefectID(String defectID) {
        this.defectID = defectID;
    }

    public String getDefectName() {
        return defectName;
    }

    public void setDefectName(String defectName) {
        this.defectName = defectName;
    }

    public String getDefectDetails() {
        return defectDetails;
    }

    public void setDefectDetails(String defectDetails) {
        this.defectDetails = defectDetails;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    /**
     * Stores the value silently. It reaches the request only when likelihoodID is also non-null.
     */
    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    /**
     * Stores the value silently. It is still sent in the observation detail block, and a null
     * value makes that key drop out rather than appear as JSON null.
     */
    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
        // Every notifying setter assigns first and then broadcasts, so an observer that reads the
        // model inside update already sees the new value.
        notifChangeInDataModel();
    }

    public boolean isNewObservation() {
        return isNewObservation;
    }

    public void setNewObservation(boolean newObservation) {
        isNewObservation = newObservation;
        notifChangeInDataModel();
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        notifChangeInDataModel();
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
        notifChangeInDataModel();
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
        notifChangeInDataModel();
    }

    public String getObservationID() {
        return ObservationID;
    }

    public void setObservationID(String observationID) {
        ObservationID = observationID;
        notifChangeInDataModel();
    }

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        // Must hold decimal integer text or null when generateJSONRequest runs, because any other
        // text makes Integer.parseInt throw there.
        this.observationStatusID = observationStatusID;
        notifChangeInDataModel();
    }

    public String getObservationStatusName() {
        return observationStatusName;
    }

    public void setObservationStatusName(String observationSatuausName) {
        this.observationStatusName = observationSatuausName;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifChangeInDataModel();
    }

    public String getObservationTypeID() {
        return observationTypeID;
    }

    public void setObservationTypeID(String observationTypeID) {
        // Must be set before generateJSONRequest. That method parses this value with
        // Integer.parseInt and no null check, so null or non-numeric text throws
        // NumberFormatException. Its JSONException handler does not catch that exception.
        this.observationTypeID = observationTypeID;
        notifChangeInDataModel();
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        // Parsed as an integer in the request when non-null, so it must be numeric text such as
        // "12".
        this.categoryID = categoryID;
        notifChangeInDataModel();
    }

    public String getDescription() {
        return description;
    }

    /**
     * Not the value sent as the request's description; generateJSONRequest uses
     * observationDescription for that key.
     */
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
        // Besides being sent itself, a non-null likelihood ID is the condition that lets
        // SubActivity into the request.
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
        // Sent without a null substitution. When targetDate is null, its key is absent from the
        // observation-type block rather than present as JSON null.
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
     * Marks the model changed, then pushes it to every registered Observer with a null argument.
     * Observable clears the changed flag after notifying, so each broadcast needs its own
     * setChanged. Observers run synchronously, so an observer that throws aborts the setter that
     * triggered it after the value has already been stored. Because this method is public, it can
     * also be called after editing a list obtained from a getter.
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

    public String getObservationTypeName() {
        return observationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        this.observationTypeName = observationTypeName;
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

    /**
     * Sent to the request as the stored string, not parsed, unlike the observation status ID.
     */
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
        // Goes into the SWN block, and becomes JSON null there when unset.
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
    /**
     * Declared among the methods rather than with the other fields. It has its own notifying
     * setter and is not sent in the request.
     */
    private String DefectDescription;

    public String getDefectDescription(){return DefectDescription;}

    public void setDefectDescription(String DefectDescription){
        this.DefectDescription=DefectDescription;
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
        // Sent under the SWN block's SWN_TO_ID key, and becomes JSON null when unset.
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

    public String getElevatedToObservationTypeID() {
        return elevatedToObservationTypeID;
    }

    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        this.elevatedToObservationTypeID = elevatedToObservationTypeID;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationTypeName() {
        return elevatedToObservationTypeName;
    }

    public void setElevatedToObservationTypeName(String elevatedToObservationTypeName) {
        this.elevatedToObservationTypeName = elevatedToObservationTypeName;
        notifChangeInDataModel();
    }
    public String getElevatedToObservationID() {
        return elevatedToObservationID;
    }

    public void setElevatedToObservationID(String elevatedToObservationID) {
        this.elevatedToObservationID = elevatedToObservationID;
        notifChangeInDataModel();
    }
    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
        notifChangeInDataModel();
    }
    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
        notifChangeInDataModel();
    }
    public String getElevatedFromObservationID() {
        return elevatedFromObservationID;
    }

    public void setElevatedFromObservationID(String elevatedFromObservationID) {
        this.elevatedFromObservationID = elevatedFromObservationID;
        notifChangeInDataModel();
    }
    public String getElevatedDate() {
        return elevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        this.elevatedDate = elevatedDate;
        notifChangeInDataModel();
    }
    public String getElevatedBy() {
        return elevatedBy;
    }

    public void setElevatedBy(String elevatedBy) {
        this.elevatedBy = elevatedBy;
        notifChangeInDataModel();
    }

    public String getIsElevated() {
        return isElevated;
    }

    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
        notifChangeInDataModel();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // Changing the index notifies observers the same way a data field change does.
        this.index = index;
        notifChangeInDataModel();
    }

    public ArrayList<V_ImageModel> getV_imageModelArrayList() {
        // Returns the live list, not a copy, so edits through it are not broadcast.
        return v_imageModelArrayList;
    }

    public void setV_imageModelArrayList(ArrayList<V_ImageModel> v_imageModelArrayList) {
        // Replacing the list notifies observers once. Later edits to either the old list or the
        // new one do not.
        this.v_imageModelArrayList = v_imageModelArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
        return observationImageAttachmentsArrayList;
    }

    public void setObservationImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList) {
        // Keeps the caller's list reference, so later edits made through the caller's variable
        // change this model too, without a notification.
        this.observationImageAttachmentsArrayList = observationImageAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getObservationDocumentAttachmentsArrayList() {
        return observationDocumentAttachmentsArrayList;
    }

    public void setObservationDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList) {
        this.observationDocumentAttachmentsArrayList = observationDocumentAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getBestPracticeImageAttachmentsArrayList() {
        return bestPracticeImageAttachmentsArrayList;
    }

    public void setBestPracticeImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList) {
        this.bestPracticeImageAttachmentsArrayList = bestPracticeImageAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getBestPracticeDocumentAttachmentsArrayList() {
        return bestPracticeDocumentAttachmentsArrayList;
    }

    public void setBestPracticeDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList) {
        this.bestPracticeDocumentAttachmentsArrayList = bestPracticeDocumentAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosureImageAttachmentsArrayList() {
        return closureImageAttachmentsArrayList;
    }

    public void setClosureImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList) {
        this.closureImageAttachmentsArrayList = closureImageAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosureDocumentAttachmentsArrayList() {
        return closureDocumentAttachmentsArrayList;
    }

    public void setClosureDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList) {
        this.closureDocumentAttachmentsArrayList = closureDocumentAttachmentsArrayList;
        notifChangeInDataModel();
    }

    public String getOtherActionBy() {
        return otherActionBy;
    }

    public void setOtherActionBy(String otherActionBy) {
        // Notifies observers, whereas the matching actionByOther flag setter does not.
        this.otherActionBy = otherActionBy;
        notifChangeInDataModel();

    }

    public boolean isActionByOther() {
        return actionByOther;
    }

    public void setActionByOther(boolean actionByOther) {
        // The only boolean setter that stores its value without notifying observers.
        this.actionByOther = actionByOther;
    }

    /**
     * Builds the request in a fixed shape: session data, observation detail, observation type,
     * best practices and SWN, each a nested JSONObject under a Constants key. On success it
     * returns the filled object from inside the try. On a JSONException it prints the stack trace
     * and returns null, so callers must check for null. A NumberFormatException from the integer
     * conversions is not caught here and reaches the caller.
     */
    public JSONObject generateJSONRequest() {
        // Never assigned after this line. The final return therefore yields null, and that return
        // is reached only when a JSONException is caught.
        JSONObject jsonResponse = null;
        try {
            JSONObject object_request = new JSONObject();
            {
                JSONObject requestSessionDetailObject = new JSONObject();
                // The user ID comes from Constants.USER_ID. The role name, the department ID 5 and
                // the department name are literals, not this model's currentRoleName or
                // departmentID.
                requestSessionDetailObject.put(Constants.KEY_USER_ID, Constants.USER_ID);
                requestSessionDetailObject.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
                requestSessionDetailObject.put(Constants.KEY_DEPARTMENT_ID, 5);
                requestSessionDetailObject.put(Constants.KEY_DEPARTMENT_NAME,"Quality");
                object_request.put(Constants.KEY_SESSION_DATA, requestSessionDetailObject);

                //Parent Obj
                JSONObject objPA = new JSONObject();
                // Throws NumberFormatException for null or non-numeric text. For example, "7"
                // becomes the number 7, but "" or null aborts the whole build.
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME, observationTypeName);

                // projectID and locationID go out as the stored strings, not as integers. A null
                // in any of these detail puts removes the key instead of writing JSON null.
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, projectID);
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID, locationID);
                objPA.put(Constants.KEY_PROJECT_LOCATION_NAME, locationName);
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, locationDetails);

                // The status ID has its own fallback. For example, "4" is sent as the number 4,
                // while null is sent as an empty string rather than JSON null. Non-numeric text
                // still throws.
                objPA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.parseInt(observationStatusID) : "" );

                object_request.put(Constants.KEY_OBSERVATION_DETAIL, objPA);

                //child Obj
                JSONObject objCA = new JSONObject();
                // Most values in this block use JSONObject.NULL when unset, so the key stays
                // present with an explicit null. Putting a plain null would drop the key instead.
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, constructionActivityID == null? JSONObject.NULL : constructionActivityID);
                // Category goes out as an integer, so "12" becomes 12. Null becomes JSON null, and
                // non-numeric text throws.
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID,  categoryID != null ? Integer.parseInt(categoryID) : JSONObject.NULL );
                // The description key carries observationDescription, not the description field.
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, observationDescription ==null ? JSONObject.NULL: observationDescription );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID,  rootCauseID ==null ? JSONObject.NULL:  rootCauseID);
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE,  otherRootCause ==null ? JSONObject.NULL: otherRootCause );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID, actionByID ==null ? JSONObject.NULL: actionByID );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID, correctiveActionID ==null ? JSONObject.NULL: correctiveActionID );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME, correctiveActionName ==null ? JSONObject.NULL: correctiveActionName );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction ==null ? JSONObject.NULL: otherCorrectiveAction );
                // No null fallback here: a null targetDate leaves this key out of objCA.
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE,  targetDate );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION, rootCauseDescription ==null ? JSONObject.NULL: rootCauseDescription);
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION,  correctiveActionDescription  ==null ? JSONObject.NULL:  correctiveActionDescription );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID,  imapctID  ==null ? JSONObject.NULL:  imapctID );
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID,  likelihoodID  ==null ? JSONObject.NULL:  likelihoodID );
                // The condition tests likelihoodID, not SubActivity. With likelihoodID "2" and
                // SubActivity "Piling", "Piling" is written. With likelihoodID null, JSON null is
                // written whatever SubActivity holds. With likelihoodID "2" and SubActivity null,
                // the key is removed.
                objCA.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SubActivity, likelihoodID !=null? SubActivity  : JSONObject.NULL );





                // The observation-type block sits under KEY_OBSERVATION_TYPE, next to the detail
                // block stored earlier under KEY_OBSERVATION_DETAIL.
                object_request.put(Constants.KEY_OBSERVATION_TYPE, objCA);

                //Best Practices
                JSONObject objBP = new JSONObject();
                // The level ID, status name, approver and approval date are not sent; only these
                // three best-practice values are.
                objBP.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName == null? JSONObject.NULL : bestPracticeLevelName);
                objBP.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId == null ? JSONObject.NULL: bestPracticeStatusId);
                objBP.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription ==null ? JSONObject.NULL: bestPracticeDescription);
                object_request.put(Constants.KEY_BEST_PRACTICES, objBP);

               //SWN
                JSONObject objSWN = new JSONObject();
                // The engineering supervisor ID is sent under the SWN_TO_ID key. Neither person's
                // name is included.
                objSWN.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID==null ? JSONObject.NULL: swnEnggSupervisorID);
                objSWN.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID==null? JSONObject.NULL :swnProjectManagerID);
                object_request.put(Constants.KEY_SWN, objSWN);

                // Logs the whole request at verbose level, including every field value, each time
                // a request is built.
                Log.v("Created JSON of SubActivity is the "," : " +object_request.toString());
                // Returning here skips the trailing return, so a successful call never yields
                // null.
                return object_request;
            }

        } catch (JSONException e) {
            // Prints the exception and carries on. Execution falls through to the final return of
            // null.
            e.printStackTrace();
        }
        return jsonResponse;
    }
}
