/*
 * Holds the editable state of an internal safety observation as string fields, flags and
 * attachment lists, and turns part of it into a JSON request body. Most setters store the value
 * and then call notifChangeInDataModel, which marks the inherited Observable as changed and calls
 * the registered observers on the current thread, so a bound screen can refresh after each
 * assignment; a number of setters store silently instead. generateJSONRequest reads the fields
 * directly, parses many of them as integers, and assembles nested session, detail, type,
 * best-practice and swn objects. The class is Serializable, but its six attachment lists are
 * transient and Observable is not serializable, so a deserialized copy has no attachments and
 * starts with no observers.
 */
package zenvario.spcl.mobileapp.observers.safety.internal_observation.update;

import android.util.Log;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observers added through the inherited addObserver receive update(this, null) from each notifying
 * setter; the argument is always null, so an observer learns nothing about which field changed and
 * must re-read the getters it depends on.
 */
public class UpdateHSEInternalObservationModel extends Observable implements Serializable {

    /**
     * Display numbers and the project name are kept as text, never parsed here; all three setters
     * for these notify observers.
     */
    private String
            projectName,
            observationNumber,
            elevatedToObservationNumber;
    /**
     * Only setActionBy stores its flag silently; setUpdate and setShowCancel notify on every
     * assignment, even when the new value equals the old one.
     */
    private boolean
            isActionBy,
            update,
            showCancel;

    /**
     * The inspection type id, type name and observation name setters notify, while the inspection
     * status name and device MAC address setters do not.
     */
    private String inspectionTypeName,
            inspectionStatusName,
            deviceMACAddress,
            observationName,
            inspectionTypeId;

    /**
     * Identifiers are held as strings. The ones generateJSONRequest converts with Integer.parseInt
     * (observation type, status, category, root cause, action-by, corrective action, impact,
     * likelihood) must hold a plain decimal integer when set; "7" becomes the number 7, but "7a"
     * or " 7" throws NumberFormatException out of that method. userID, currentRoleName,
     * departmentID and departmentName are stored and notified but not read when the request is
     * built.
     */
    private String
            projectID,
            observationID,
            regionID,
            observationStatusID,
            inspectionStatusId,
            userID,
            locationID,
            observationTypeID,
            constOBName,
            rootCauseID,
            actionByID,
            correctiveActionID,
            impactID,
            likelihoodID,
            currentRoleName,
            departmentID,
            departmentName,
            constructionActivityID,
            categoryID,
            analysedRootCauseDescriptionID,
            bestPracticeApprovedBy,
            elevatedToObservationTypeID,
            elevatedToObservationID,
            elevatedFromObservationTypeID,
            elevatedFromObservationID,
            elevatedDate,
            elevatedBy,
            processID;

    /**
     * Names, free text and dates, all strings. generateJSONRequest calls isEmpty() on
     * constructionActivityDescription, otherRootCause, correctiveActionName,
     * otherCorrectiveAction, rootCauseDescription and correctiveActionDescription, so these must
     * be non-null, at least "", before a request is built. otherActionBy, bestPracticeLevelName,
     * bestPracticeStatusId and bestPracticeDescription are parsed as integers there when non-null.
     * isElevated is text, not a boolean.
     */
    private String
            constructionActivityDescription,
            elevetedObConstant,
            SubActivity,
            regionName,
            observationTypeName,
            locationName,
            observationStatusName,
            customerName,
            rootCauseName,
            comments,
            targetDate,
            otherRootCause,
            otherCorrectiveAction,
            otherActionBy,
            constructionActivityName,
            categoryName,
            closureRemarks,
            correctiveActionName,
            impactName,
            likelihoodName,
            OtherCategoryActivityDescription,
            dataCreationDate,
            bestPracticeStatusId,
            bestPracticeApprovedById,
            rootCauseDescription,
            correctiveActionDescription,
            bestPracticeLevelID,
            bestPracticeLevelName,
            bestPracticeStatusName,
            bestPracticeApprovedByName,
            bestPracticeApprovedByRole,
            bestPracticeApprovedOn,
            analysedRootCause,
            analysedRootCauseDescription,
            inspectionID,
            frequencyID,
            inspectionComments,
            observationDescription,
            bestPracticeDescription,
            bestPracticeClosureRemark,
            DefectId,
            DefectName,
            DefectDescription,
            locationDetails,
            sourceType,
            ObCreatedByName,
            ObCreatedByUserId,
            isElevated,
            observationDate,
            actionByName,
            elevatedToObservationTypeName;

    /**
     * Supervisor and project manager ids and names; only the two ids reach the request, under the
     * swn object, parsed as integers when non-null and sent as JSON null otherwise.
     */
    private String
            swnEnggSupervisorID, swnEnggSupervisorName, swnProjectManagerID, swnProjectManagerName;

    /**
     * setOfflineCreatedData stores without notifying; setBestPracticeApprover notifies.
     */
    private boolean
            isOfflineCreatedData,
            isBestPracticeApprover;

    /**
     * Plain int position, defaulting to 0; setIndex notifies observers.
     */
    private int index;

    /**
     * Transient, so Java serialization skips every attachment list and a deserialized instance
     * holds null here until a setter runs again. The getters hand out the stored list itself, so
     * adding to or removing from it changes the model without any notification.
     */
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList;
    /**
     * Closure attachments follow the same rules as the observation and best-practice lists:
     * transient, stored by reference, and replaced only through notifying setters.
     */
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList;

    /**
     * Leaves every String and list field null, booleans false and index 0. generateJSONRequest on
     * such an instance throws NumberFormatException at once, from parsing the null
     * observationTypeID.
     */
    public UpdateHSEInternalObservationModel() {
    }

    public String getDefectId() {
        return DefectId;
    }

    /**
     * The defect id, name and description setters store the value without notifying observers.
     */
    public void setDefectId(String defectId) {
        DefectId = defectId;
    }

    public String getDefectDescription() {
        return DefectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        DefectDescription = defectDescription;
    }

    public String getDefectName() {
        return DefectName;
    }

    public void setDefectName(String defectName) {
        DefectName = defectName;
    }

    public String getDataCreationDate() {
        return dataCreationDate;
    }

    /**
     * Creation date and the inspection id, frequency and comments setters below store silently,
     * without a notification.
     */
    public void setDataCreationDate(String dataCreationDate) {
        this.dataCreationDate = dataCreationDate;
    }

    public String getInspectionID() {
        return inspectionID;
    }

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
    }

    public String getFrequencyID() {
        return frequencyID;
    }

    public void setFrequencyID(String frequencyID) {
        this.frequencyID = frequencyID;
    }

    public String getInspectionComments() {
        return inspectionComments;
    }

    public void setInspectionComments(String inspectionComments) {
        this.inspectionComments = inspectionComments;
    }

    /**
     * Not transient, unlike the attachment lists, so these two lists are written when the model is
     * serialized; writing succeeds only if any elements they hold are themselves serializable.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList;

    private ArrayList<Inspection_Observation_Model> temp_inspection_observation_modelArrayList;

    public ArrayList<ActionByDetail> getSd_inspection_member_name_modelArrayList() {
        return sd_inspection_member_name_modelArrayList;
    }

    /**
     * Keeps the caller's list reference as given and sends no notification, so later edits through
     * either reference are shared.
     */
    public void setSd_inspection_member_name_modelArrayList(ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList) {
        this.sd_inspection_member_name_modelArrayList = sd_inspection_member_name_modelArrayList;
    }

    public ArrayList<Inspection_Observation_Model> getTemp_inspection_observation_modelArrayList() {
        return temp_inspection_observation_modelArrayList;
    }

    public void setTemp_inspection_observation_modelArrayList(ArrayList<Inspection_Observation_Model> temp_inspection_observation_modelArrayList) {
        this.temp_inspection_observation_modelArrayList = temp_inspection_observation_modelArrayList;
    }

    public boolean isOfflineCreatedData() {
        return isOfflineCreatedData;
    }

    /**
     * Stores the offline flag silently; observers see it only after some later notifying setter
     * runs.
     */
    public void setOfflineCreatedData(boolean offlineCreatedData) {
        isOfflineCreatedData = offlineCreatedData;
    }

    public String getAnalysedRootCauseDescriptionID() {
        return analysedRootCauseDescriptionID;
    }

    public void setAnalysedRootCauseDescriptionID(String analysedRootCauseDescriptionID) {
        this.analysedRootCauseDescriptionID = analysedRootCauseDescriptionID;
        // Notifies unconditionally, because notifChangeInDataModel calls setChanged before
        // notifyObservers regardless of whether the value differs.
        notifChangeInDataModel();
    }

    public String getBestPracticeClosureRemark() {
        return bestPracticeClosureRemark;
    }

    public void setBestPracticeClosureRemark(String bestPracticeClosureRemark) {
        this.bestPracticeClosureRemark = bestPracticeClosureRemark;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    /**
     * Location details, device address and creator fields below are set without notifying
     * observers.
     */
    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getObCreatedByName() {
        return ObCreatedByName;
    }

    public void setObCreatedByName(String obCreatedByName) {
        ObCreatedByName = obCreatedByName;
    }

    public String getObCreatedByUserId() {
        return ObCreatedByUserId;
    }

    public void setObCreatedByUserId(String obCreatedByUserId) {
        ObCreatedByUserId = obCreatedByUserId;
    }

    public boolean isActionBy() {
        return isActionBy;
    }

    public void setActionBy(boolean actionBy) {
        // Stores the action-by flag without notifying, unlike setActionByID and setActionByName.
        isActionBy = actionBy;
    }

    public String getElevetedObConstant() {
        return elevetedObConstant;
    }

    public void setElevetedObConstant(String elevetedObConstant) {
        // Constant and sub-activity setters here store silently.
        this.elevetedObConstant = elevetedObConstant;
    }

    public String getConstOBName() {
        return constOBName;
    }

    public void setConstOBName(String constOBName) {
        this.constOBName = constOBName;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    public boolean isBestPracticeApprover() {
        return isBestPracticeApprover;
    }

    public void setBestPracticeApprover(boolean bestPracticeApprover) {
        isBestPracticeApprover = bestPracticeApprover;
        notifChangeInDataModel();
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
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
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
        notifChangeInDataModel();
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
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
     * The status id is stored silently while setObservationStatusName notifies, so an observer
     * keyed to status changes sees the new id only once a notifying setter is called.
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

    public String getInspectionStatusId() {
        return inspectionStatusId;
    }

    public void setInspectionStatusId(String inspectionStatusId) {
        // Inspection status id and name both store without notifying.
        this.inspectionStatusId = inspectionStatusId;
    }

    public String getInspectionStatusName() {
        return inspectionStatusName;
    }

    public void setInspectionStatusName(String inspectionStatusName) {
        this.inspectionStatusName = inspectionStatusName;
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
        // Customer name is stored silently and is not part of the generated request.
        this.customerName = customerName;
    }

    public String getObservationTypeID() {
        return observationTypeID;
    }

    public void setObservationTypeID(String observationTypeID) {
        // The type id set here is parsed with no null check in generateJSONRequest, so it must be
        // set to a decimal integer before a request is built.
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

    public void setOtherActionBy(String otherActionBy) {
        this.otherActionBy = otherActionBy;
        notifChangeInDataModel();
    }

    /**
     * setChanged must come first because Observable.notifyObservers does nothing while the changed
     * flag is clear; notifyObservers then clears the flag and calls each observer's update
     * synchronously on the calling thread. It is public, so code that edits a returned list in
     * place can call it to push that change to observers.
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

    public String getBestPracticeApprovedById() {
        return bestPracticeApprovedById;
    }

    public void setBestPracticeApprovedById(String bestPracticeApprovedById) {
        // The approver id, name and role setters store silently, while setBestPracticeApprovedBy
        // and setBestPracticeApprovedOn notify.
        this.bestPracticeApprovedById = bestPracticeApprovedById;
    }

    public String getBestPracticeApprovedByName() {
        return bestPracticeApprovedByName;
    }

    public void setBestPracticeApprovedByName(String bestPracticeApprovedByName) {
        this.bestPracticeApprovedByName = bestPracticeApprovedByName;
    }

    public String getBestPracticeApprovedByRole() {
        return bestPracticeApprovedByRole;
    }

    public void setBestPracticeApprovedByRole(String bestPracticeApprovedByRole) {
        this.bestPracticeApprovedByRole = bestPracticeApprovedByRole;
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

    public String getOtherCategoryActivityDescription() {
        return OtherCategoryActivityDescription;
    }

    public void setOtherCategoryActivityDescription(String otherCategoryActivityDescription) {
        // Stores without notifying; this description is not read by generateJSONRequest.
        OtherCategoryActivityDescription = otherCategoryActivityDescription;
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
        // A non-null status id is parsed as an integer when the request is built, so it must be
        // numeric text such as "2".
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
        // Set text here is passed to Integer.parseInt in generateJSONRequest when non-null, so any
        // non-numeric description makes that method throw NumberFormatException.
        this.bestPracticeDescription = bestPracticeDescription;
        notifChangeInDataModel();
    }

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        // Parsed as an integer under the swn object when non-null; a null id is sent as JSON null.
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
        // Parsed as an integer in generateJSONRequest when non-null, so this name must be numeric
        // text for a request to be built.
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

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
        notifChangeInDataModel();
    }

    public String getAnalysedRootCause() {
        return analysedRootCause;
    }

    public void setAnalysedRootCause(String analysedRootCause) {
        this.analysedRootCause = analysedRootCause;
        notifChangeInDataModel();
    }

    public String getAnalysedRootCauseDescription() {
        return analysedRootCauseDescription;
    }

    public void setAnalysedRootCauseDescription(String analysedRootCauseDescription) {
        this.analysedRootCauseDescription = analysedRootCauseDescription;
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
        // The elevation flag is kept as a string and is not interpreted anywhere in this class.
        this.isElevated = isElevated;
        notifChangeInDataModel();
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
        notifChangeInDataModel();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
        return observationImageAttachmentsArrayList;
    }

    public void setObservationImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList) {
        // Replacing the whole list notifies observers; mutating the list returned by the getter
        // does not.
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

    /**
     * Builds the request body from the current fields and returns it, or null when a JSONException
     * is thrown. NumberFormatException from a parse and NullPointerException from isEmpty() on a
     * null field are not caught, so they reach the caller. Fields are read directly rather than
     * through getters, and the model is neither changed nor notified.
     */
    public JSONObject generateJSONRequest() {
        // create the request body parameter
        JSONObject json_main_obj = new JSONObject();
        try {
            // One JSONObject per section; each is filled and then attached to the main object
            // under its Constants key.
            JSONObject sessionData = new JSONObject();
            JSONObject observationDetail = new JSONObject();
            JSONObject observationType = new JSONObject();
            JSONObject bestPractices = new JSONObject();
            JSONObject swn = new JSONObject();

            // set the session data
            sessionData.put(Constants.KEY_USER_ID, 10);
            // The session block is filled from literal values, user id 10 and department id 5 plus
            // the two strings, so the userID, currentRoleName, departmentID and departmentName
            // fields have no effect on the request.
            sessionData.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
            sessionData.put(Constants.KEY_DEPARTMENT_ID, 5);
            sessionData.put(Constants.KEY_DEPARTMENT_NAME, "Quality");

            json_main_obj.put(Constants.KEY_SESSION_DATA, sessionData);

            // set observation detail object
            observationDetail.put(Constants.KEY_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
            // The type id above is parsed with no null check, so a null or non-numeric value
            // throws NumberFormatException. org.json drops a key whose value is a Java null, so
            // observationTypeName, projectID and locationID, sent as plain strings, are left out
            // of the body when unset rather than sent as JSON null.
            observationDetail.put(Constants.KEY_OBSERVATION_TYPE_NAME, observationTypeName);
            observationDetail.put(Constants.KEY_PROJECT_ID, projectID);
            observationDetail.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
            // A missing status id is sent as an empty string, not JSON null; a present one such as
            // "3" is sent as the number 3. The ternary mixes Integer and String, so the put
            // receives an Object of either type.
            observationDetail.put(Constants.KEY_OBSERVATION_STATUS_ID, observationStatusID != null ? Integer.valueOf(Integer.parseInt(observationStatusID)) : "");

            json_main_obj.put(Constants.KEY_OBSERVATION_DETAIL, observationDetail);


            // observation type
            observationType.put(Constants.KEY_CONSTRUCTION_ACTIVITY_ID, constructionActivityID.isEmpty() ? JSONObject.NULL : constructionActivityID);
            // A null category id becomes JSONObject.NULL, which keeps the key with a JSON null
            // value, whereas missing root cause, action-by and corrective action ids below become
            // empty strings. The activity id on the line above is sent as text; an empty one
            // becomes JSON null, but a null field throws NullPointerException.
            observationType.put(Constants.KEY_CATEGORY_ID, categoryID != null ? Integer.valueOf(Integer.parseInt(categoryID)) : JSONObject.NULL);
            // Mapping "" to "" sends the field's own text either way; the isEmpty() call only
            // matters in that a null description throws.
            observationType.put(Constants.KEY_CONSTRUCTION_ACTIVITY_DESCRIPTION, constructionActivityDescription.isEmpty() ? "" : constructionActivityDescription);
            // Example: rootCauseID "4" is sent as the number 4; null is sent as "".
            observationType.put(Constants.KEY_ROOT_CAUSE_ID, rootCauseID != null ? Integer.valueOf(Integer.parseInt(rootCauseID)) : "");
            // An empty other-root-cause text is sent as JSON null; non-empty text is sent
            // unchanged.
            observationType.put(Constants.KEY_OTHER_ROOT_CAUSE, otherRootCause.isEmpty() ? JSONObject.NULL : otherRootCause);
            // A null category name omits the key entirely, since org.json removes mappings for
            // Java null.
            observationType.put(Constants.KEY_CATEGORY_NAME, categoryName);
            // The observation description key is also filled from constructionActivityDescription;
            // the observationDescription field is not read here.
            observationType.put(Constants.KEY_OBSERVATION_DESCRIPTION, constructionActivityDescription.isEmpty() ? "" : constructionActivityDescription);



            // A null action-by id is sent as "", a numeric one as an integer.
            observationType.put(Constants.KEY_ACTION_BY, actionByID != null ? Integer.valueOf(Integer.parseInt(actionByID)) : "");
            // otherActionBy is parsed as an integer as well, so any non-null text that is not a
            // decimal number throws NumberFormatException.
            observationType.put(Constants.KEY_OTHER_ACTION_BY, otherActionBy != null ? Integer.valueOf(Integer.parseInt(otherActionBy)) : "");

            // Corrective action id follows the same rule: number when set, empty string when null.
            observationType.put(Constants.KEY_CORRECTIVE_ACTION_ID, correctiveActionID != null ? Integer.valueOf(Integer.parseInt(correctiveActionID)) : "");
            // Empty name and empty other-action text are sent as JSON null; both fields must be
            // non-null.
            observationType.put(Constants.KEY_CORRECTIVE_ACTION_NAME, correctiveActionName.isEmpty() ? JSONObject.NULL : correctiveActionName);
            observationType.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction.isEmpty() ? JSONObject.NULL : otherCorrectiveAction);

            // targetDate goes out as the stored string with no parsing or formatting; when null
            // the key is omitted.
            observationType.put(Constants.KEY_TARGET_DATE, targetDate);
            // The comment key carries rootCauseDescription, with "" mapped to JSON null; the
            // comments field is not read here.
            observationType.put(Constants.KEY_COMMENT, rootCauseDescription.isEmpty() ? JSONObject.NULL : rootCauseDescription);
            // Both branches send the field's own text, so an empty description goes out as ""; the
            // test only has an effect by throwing on null.
            observationType.put(Constants.KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION, !correctiveActionDescription.isEmpty() ? correctiveActionDescription : "");

            // Impact and likelihood ids become integers when set and JSON null when null, so the
            // keys are always present.
            observationType.put(Constants.KEY_IMPACT_ID, impactID != null ? Integer.valueOf(Integer.parseInt(impactID)) : JSONObject.NULL);
            observationType.put(Constants.KEY_LIKELIHOOD_ID, likelihoodID != null ? Integer.valueOf(Integer.parseInt(likelihoodID)) : JSONObject.NULL);

            // Attached only after all of its keys are filled; an exception partway leaves nothing
            // returned.
            json_main_obj.put(Constants.KEY_OBSERVATION_TYPE, observationType);

            // set best practices json obj
            bestPractices.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName != null ? Integer.parseInt(bestPracticeLevelName): JSONObject.NULL);
            // Level name on the line above, status id here and description below are each parsed
            // as integers when non-null and sent as JSON null otherwise; non-numeric text in any
            // of them throws NumberFormatException.
            bestPractices.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId != null ? Integer.parseInt(bestPracticeStatusId): JSONObject.NULL);
            bestPractices.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription != null ? Integer.parseInt(bestPracticeDescription): JSONObject.NULL);

            // Best practices are always included, even when all three values are JSON null.
            json_main_obj.put(Constants.KEY_BEST_PRACTICES, bestPractices);


            //swn
            swn.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID != null ? Integer.parseInt(swnEnggSupervisorID): JSONObject.NULL);
            // The supervisor id goes under the "to" key and the project manager id under its own
            // key; both are integers or JSON null.
            swn.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID != null ? Integer.parseInt(swnProjectManagerID): JSONObject.NULL);
            // Added last, so by this point every other section is already in the main object.
            json_main_obj.put(Constants.KEY_SWN, swn);

            // Logs the entire body at verbose level under the tag "JSON", including every field
            // value sent.
            Log.v("JSON", " : " + json_main_obj.toString());

        } catch (JSONException ex) {
            // Returns null rather than a partly built body, so callers must check for null before
            // sending.
            ex.printStackTrace();
            return null;
        }
        // finalized JSON request body
        return json_main_obj;
    }

}
