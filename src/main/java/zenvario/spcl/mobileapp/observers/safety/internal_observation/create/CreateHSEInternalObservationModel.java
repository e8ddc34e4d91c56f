/*
 * Holds the form state for one HSE internal observation and turns it into a JSON request body.
 * Most setters store the value and then call notifChangeInDataModel, which marks the object
 * changed and notifies registered observers straight away, so bound views refresh after every
 * field edit. The setters for locationDetails, SubActivity, the defect ID, name and details, the
 * impact and likelihood names, OtherCategoryActivityDescription and actionByOther only store the
 * value. generateJSONRequest reads the fields into five nested objects (session data, observation
 * detail, observation type, best practices and SWN) and returns null if a JSONException occurs.
 * Setters can be called in any order, but observationTypeID must hold a numeric string before the
 * request is built.
 */
package zenvario.spcl.mobileapp.observers.safety.internal_observation.create;

import android.util.Log;

import zenvario.spcl.mobileapp.model.V_ImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the quality model and adds its own private fields; generateJSONRequest reads only the
 * fields declared here and values from Constants.
 */
public class CreateHSEInternalObservationModel extends CreateQualityInternalObservationModel implements Serializable{

    /**
     * Sent unchanged in the ObservationDetail block, so a null value drops that key; its setter
     * does not notify observers.
     */
    private String locationDetails;
    /**
     * Capitalised field name kept as it is; its setter stores the value without notifying
     * observers.
     */
    private String SubActivity;

    /**
     * The defect, impact-name and likelihood-name fields are held for the screen only;
     * generateJSONRequest writes none of them.
     */
    private String defectDetails, imapctName, likelihoodName;
    private String  defectDescription, defectName, defectID;

    /**
     * The elevation fields are all strings set through notifying setters; none of them is written
     * into the JSON request.
     */
    private String  ElevatedToObservationTypeID;
    private String  ElevatedToObservationTypeName;
    private String  ElevatedFromObservationTypeID, ElevatedFromObservationID;
    private String  ElevatedDate;
    private String  ElevatedBy, ElevatedToObservationID, ElevatedToObservationNumber;
    /**
     * Display flag for a cancel control; changing it through its setter fires an observer
     * notification like the data fields do.
     */
    private boolean  showCancel;
    /**
     * IDs are kept as strings even where the server takes numbers; generateJSONRequest parses only
     * observationTypeID, observationStatusID and categoryID to int, and sends the rest as strings.
     */
    private String userID,  observationTypeID, description, rootCauseName, otherRootCause, rootCauseID, correctiveActionID, constructionActivityID, constructionActivityName,
            otherCorrectiveAction, otherActionBy, imapctID, likelihoodID, comments, targetDate,
            actionByID, actionByName, isElevated, departmentID, categoryID, categoryName, correctiveActionName, locationID, locationName;
    private String ObservationID;
    private String currentRoleName, observationTypeName, OtherCategoryActivityDescription;
    private String departmentName, bestPracticeStatusId, bestPracticeApprovedBy, bestPracticeDescription;
    private String swnProjectManagerID, rootCauseDescription, correctiveActionDescription, swnEnggSupervisorID, swnEnggSupervisorName, swnProjectManagerName;
    private String bestPracticeLevelID, bestPracticeLevelName, bestPracticeStatusName, bestPracticeApprovedOn;
    /**
     * The only list the constructor allocates, so its getter never returns null unless a caller
     * sets null.
     */
    private ArrayList<V_ImageModel> v_imageModelArrayList;
    /**
     * These attachment lists start as null and stay null until a setter supplies a list; callers
     * must check before iterating.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList, bestPracticeImageAttachmentsArrayList, closureImageAttachmentsArrayList;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model>  observationDocumentAttachmentsArrayList, bestPracticeDocumentAttachmentsArrayList, closureDocumentAttachmentsArrayList;
    /**
     * Plain flags with notifying setters; generateJSONRequest reads neither.
     */
    private boolean isNewObservation, update;
    /**
     * Defaults to 0 because it is a primitive int; setting it notifies observers like the other
     * fields.
     */
    private int index;
    private String inspectionTypeId, inspectionTypeName, observationDescription, observationStatusID, observationStatusName, observationDate, regionID, regionName, projectID, projectName, customerName;
    /**
     * Primitive flag that defaults to false; its setter does not notify observers.
     */
    private boolean actionByOther;

    /**
     * Only the V_ImageModel list is created here; every String field starts as null, and most of
     * the request builder turns those nulls into JSON null.
     */
    public CreateHSEInternalObservationModel() {
        v_imageModelArrayList = new ArrayList<>();
    }

    public String getOtherCategoryActivityDescription() {
        return OtherCategoryActivityDescription;
    }

    /**
     * Stores only, with no observer notification, so a view bound to the model is not refreshed by
     * this change alone.
     */
    public void setOtherCategoryActivityDescription(String otherCategoryActivityDescription) {
        OtherCategoryActivityDescription = otherCategoryActivityDescription;
    }

    public String getDefectID()
    {
        return defectID;
    }
    /**
     * Stores the ID without notifying observers, like the other defect setters in this group.
     */
    public void setDefectID(String defectID)
    {
        this.defectID=defectID;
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

    public String getImapctName() {
        return imapctName;
    }

    public void setImapctName(String imapctName) {
        this.imapctName = imapctName;
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    /**
     * Assigns the capitalised field directly; no notification follows, so observers learn of the
     * change only on the next notifying setter.
     */
    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    /**
     * Does not notify; the value is read later when generateJSONRequest builds the
     * ObservationDetail block.
     */
    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public boolean isUpdate() {
        return update;
    }

    /**
     * Assign first, then notify, so observers that read isUpdate() during the callback already see
     * the new value.
     */
    public void setUpdate(boolean update) {
        this.update = update;
        notifChangeInDataModel();
    }

    public boolean isNewObservation() {
        return isNewObservation;
    }

    /**
     * Same pattern: the field is written before notifChangeInDataModel runs, so the callback reads
     * the updated flag.
     */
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

    /**
     * The inspection type is kept for the screen; the request builder does not include it.
     */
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

    /**
     * Capitalised field assigned directly; the notification fires even when the same ID is set
     * again.
     */
    public void setObservationID(String observationID) {
        ObservationID = observationID;
        notifChangeInDataModel();
    }

    public String getObservationDescription() {
        return observationDescription;
    }

    /**
     * This field, not the separate description field, is sent under the observation description
     * key, with JSON null when unset.
     */
    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
        notifChangeInDataModel();
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    /**
     * Must be null or a numeric string: null is sent as an empty string, "3" is sent as the number
     * 3, and any other text makes parseInt throw during generateJSONRequest.
     */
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

    /**
     * Stored as a string in whatever format the caller supplies; no parsing or validation happens
     * here.
     */
    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
        notifChangeInDataModel();
    }

    public String getRegionID() {
        return regionID;
    }

    /**
     * Region values are kept for the screen only and are not part of the request body.
     */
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

    /**
     * Sent as a string in ObservationDetail; if it is still null when the request is built, the
     * project ID key is dropped from the JSON.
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

    public String getLocationID() {
        return locationID;
    }

    /**
     * Sent as a string; a null location ID drops that key from ObservationDetail, unlike the
     * ObservationType fields, which fall back to JSON null.
     */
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

    /**
     * Precondition for generateJSONRequest: the value must be a numeric string such as "2",
     * because it is parsed to int with no null check, and a null or non-numeric value throws
     * NumberFormatException.
     */
    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
        notifChangeInDataModel();
    }

    public String getCategoryID() {
        return categoryID;
    }

    /**
     * Optional; when non-null it must be numeric, because generateJSONRequest sends
     * Integer.parseInt(categoryID), for example "12" becomes 12.
     */
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
        notifChangeInDataModel();
    }

    public String getDescription() {
        return description;
    }

    /**
     * Kept separate from observationDescription; this field is not written into the request.
     */
    public void setDescription(String description) {
        this.description = description;
        notifChangeInDataModel();
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    /**
     * Sent as a string, not parsed, so "7" goes out as the string "7"; null becomes JSON null.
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

    /**
     * The field name is spelled imapct throughout; the value is sent as a string, or JSON null
     * when unset.
     */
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
     * Sent with no null fallback, so an unset target date removes its key from the ObservationType
     * block.
     */
    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
        notifChangeInDataModel();
    }

    public String getActionByID() {
        return actionByID;
    }

    /**
     * Sent as a string, or JSON null when unset; it is independent of the actionByOther flag,
     * which the builder does not read.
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
     * Shared notification step for the notifying setters. setChanged must come first, because
     * notifyObservers does nothing unless the changed flag is set, and the flag is cleared again
     * after delivery. Observers run on the calling thread before the setter returns.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The session block in generateJSONRequest takes the user ID from Constants.USER_ID, so
     * setting this field does not change the request.
     */
    public void setUserID(String userID) {
        this.userID = userID;
        notifChangeInDataModel();
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }
    /**
     * The request's role name is a fixed literal, so this value affects observers only.
     */
    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
        notifChangeInDataModel();
    }

    public String getDepartmentID() {
        return departmentID;
    }

    /**
     * Department ID and name in the session block are fixed literals, not this field or
     * departmentName.
     */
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
     * Sent as a string in the BestPractices block, with JSON null when unset.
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

    /**
     * Sent under the SWN project manager key as a string, or JSON null when unset.
     */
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

    public String getDefectDescription() {
        return defectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        this.defectDescription = defectDescription;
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

    /**
     * This supervisor ID fills the SWN "to" key in the request; the supervisor and manager names
     * are not sent.
     */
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
     * The request sends the level name, not this ID, so only bestPracticeLevelName affects the
     * BestPractices block.
     */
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
        return ElevatedToObservationTypeID;
    }

    /**
     * The elevation setters all follow the same store-then-notify pattern and feed observers only.
     */
    public void setElevatedToObservationTypeID(String elevatedToObservationTypeID) {
        ElevatedToObservationTypeID = elevatedToObservationTypeID;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationTypeName() {
        return ElevatedToObservationTypeName;
    }

    public void setElevatedToObservationTypeName(String elevatedToObservationTypeName) {
        ElevatedToObservationTypeName = elevatedToObservationTypeName;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationID() {
        return ElevatedToObservationID;
    }

    public void setElevatedToObservationID(String elevatedToObservationID) {
        ElevatedToObservationID = elevatedToObservationID;
        notifChangeInDataModel();
    }

    public String getElevatedToObservationNumber() {
        return ElevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        ElevatedToObservationNumber = elevatedToObservationNumber;
        notifChangeInDataModel();
    }

    public String getElevatedFromObservationTypeID() {
        return ElevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        ElevatedFromObservationTypeID = elevatedFromObservationTypeID;
        notifChangeInDataModel();
    }

    public String getElevatedFromObservationID() {
        return ElevatedFromObservationID;
    }

    public void setElevatedFromObservationID(String elevatedFromObservationID) {
        ElevatedFromObservationID = elevatedFromObservationID;
        notifChangeInDataModel();
    }

    public String getElevatedDate() {
        return ElevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        ElevatedDate = elevatedDate;
        notifChangeInDataModel();
    }

    public String getElevatedBy() {
        return ElevatedBy;
    }

    public void setElevatedBy(String elevatedBy) {
        ElevatedBy = elevatedBy;
        notifChangeInDataModel();
    }

    public String getIsElevated() {
        return isElevated;
    }

    /**
     * Held as a String, not a boolean, so callers compare text values when reading it.
     */
    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
        notifChangeInDataModel();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Notifies like the data setters, so an index change also triggers observer refreshes.
     */
    public void setIndex(int index) {
        this.index = index;
        notifChangeInDataModel();
    }

    /**
     * Returns the internal list itself; adding or removing items through it changes the model
     * without any observer notification.
     */
    public ArrayList<V_ImageModel> getV_imageModelArrayList() {
        return v_imageModelArrayList;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here, and only this
     * set call fires a notification.
     */
    public void setV_imageModelArrayList(ArrayList<V_ImageModel> v_imageModelArrayList) {
        this.v_imageModelArrayList = v_imageModelArrayList;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
        return observationImageAttachmentsArrayList;
    }

    /**
     * Stores the reference as given, and null is accepted; the same applies to the other five
     * attachment-list setters.
     */
    public void setObservationImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList) {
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

    /**
     * As with the other attachment lists, changing the returned list's contents later does not
     * notify observers; call the setter again to trigger a refresh.
     */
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

    /**
     * Free-text name for the action owner; it is stored and notified but not written into the
     * request.
     */
    public void setOtherActionBy(String otherActionBy) {
        this.otherActionBy = otherActionBy;
        notifChangeInDataModel();
    }
    public boolean isActionByOther() {
        return actionByOther;
    }

    /**
     * Unlike the neighbouring setters, this one never calls notifChangeInDataModel, so observers
     * are not told the flag changed.
     */
    public void setActionByOther(boolean actionByOther) {
        this.actionByOther = actionByOther;
    }

    /**
     * Builds a fresh JSONObject on each call from the current field values; it does not modify the
     * model or notify observers. A NumberFormatException from the int parsing below is not caught
     * and reaches the caller.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonRequest = new JSONObject();

            // Add USER_ID, CURRENT_ROLE_NAME and department into JSON Object Session_Data
            JSONObject jsonObjectSession= new JSONObject();
            // The session block comes from Constants.USER_ID and fixed literals, so it does not
            // reflect the model's user, role or department fields.
            jsonObjectSession.put(Constants.KEY_USER_ID, Constants.USER_ID);
            jsonObjectSession.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            jsonObjectSession.put(Constants.KEY_DEPARTMENT_ID, 5);
            jsonObjectSession.put(Constants.KEY_DEPARTMENT_NAME, "Quality");
            jsonRequest.put(Constants.KEY_SESSION_DATA, jsonObjectSession);

            // Add Observation Details into JSON Object ObservationDetail
            JSONObject jsonObjectObservationDetail = new JSONObject();
            // Parsed with no null guard; this line is where a missing or non-numeric
            // observationTypeID throws.
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_TYPE_NAME, observationTypeName);
            // Plain puts without a JSONObject.NULL fallback: with org.json, put with a null value
            // removes the key, so unset fields here are absent rather than null.
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, projectID);
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_PROJECT_LOCATION_ID, locationID);
            jsonObjectObservationDetail.put(Constants.KEY_PROJECT_LOCATION_NAME, locationName);
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LOCATION_DETAILS, locationDetails);
            // The ternary mixes an int and a String, so the key is present either as a number or
            // as an empty string when the status is unset.
            jsonObjectObservationDetail.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.parseInt(observationStatusID) : "");
            jsonRequest.put(Constants.KEY_OBSERVATION_DETAIL, jsonObjectObservationDetail);

            // Add Observation Type into JSON Object ObservationType
            JSONObject jsonObjectObservationType = new JSONObject();
            // JSONObject.NULL keeps the key present with a JSON null value, whereas passing a
            // plain null would drop the key entirely.
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CONSTRUCTION_ACTIVITY_ID, constructionActivityID == null ? JSONObject.NULL: constructionActivityID);
            // Non-null category IDs are sent as numbers after parsing, for example "4" becomes 4;
            // null stays JSON null.
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CATEGORY_ID, categoryID != null ? Integer.parseInt(categoryID) : JSONObject.NULL);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, observationDescription == null ? JSONObject.NULL :observationDescription);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_ID, rootCauseID == null ? JSONObject.NULL : rootCauseID);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_ROOT_CAUSE, otherRootCause == null ? JSONObject.NULL:otherRootCause);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID, actionByID == null ? JSONObject.NULL:actionByID);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_ID, correctiveActionID == null ? JSONObject.NULL:correctiveActionID);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_NAME, correctiveActionName == null ? JSONObject.NULL:correctiveActionName);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction == null ? JSONObject.NULL:otherCorrectiveAction);
            // This key has no JSONObject.NULL fallback, so a null targetDate omits it from the
            // ObservationType block.
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION__TARGET_DATE, targetDate);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_ROOT_CAUSE_DESCRIPTION, rootCauseDescription == null ? JSONObject.NULL:rootCauseDescription);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_CORRECTIVE_ACTION_DESCRIPTION, correctiveActionDescription == null ? JSONObject.NULL:correctiveActionDescription );
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_IMPACT_ID, imapctID == null ? JSONObject.NULL : imapctID);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_LIKELIHHOD_ID, likelihoodID == null ? JSONObject.NULL : likelihoodID);
            jsonObjectObservationType.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SubActivity, (likelihoodID == null ? JSONObject.NULL : SubActivity));
            jsonRequest.put(Constants.KEY_OBSERVATION_TYPE, jsonObjectObservationType);

            // Add Best Practices into JSON Object BestPractices
            JSONObject jsonObjectBestPractices = new JSONObject();
            // The BestPractices block carries three values: level name, status ID and description,
            // each falling back to JSON null.
            jsonObjectBestPractices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName == null ? JSONObject.NULL : bestPracticeLevelName);
            jsonObjectBestPractices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId == null ? JSONObject.NULL : bestPracticeStatusId);
            jsonObjectBestPractices.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription == null ? JSONObject.NULL : bestPracticeDescription);
            jsonRequest.put(Constants.KEY_BEST_PRACTICES, jsonObjectBestPractices);

            // Add SWN into JSON Object SWN
            JSONObject jsonObjectSWN = new JSONObject();
            // The supervisor ID is written under the SWN "to" key; both SWN values fall back to
            // JSON null.
            jsonObjectSWN.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID == null ? JSONObject.NULL : swnEnggSupervisorID);
            jsonObjectSWN.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID == null ? JSONObject.NULL : swnProjectManagerID);
            jsonRequest.put(Constants.KEY_SWN, jsonObjectSWN);

            // Logs the whole request body at verbose level, including all free-text fields.
            Log.v("Created JSON of SubActivity is the " , " : " + jsonRequest.toString());
            return jsonRequest;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
