/*
 * Holds the editable state of one quality internal observation while it is being updated, and
 * turns part of that state into a JSON request body. Each field has a getter and a setter. Most
 * setters store the value and then call notifChangeInDataModel, which sends a change notice to
 * every registered Observer, but a few setters store the value without any notice. The attachment
 * lists are transient, so Java serialization drops them. generateJSONRequest reads the fields at
 * call time, so every field it dereferences must already be set when it is called.
 */
package zenvario.spcl.mobileapp.observers.quality.internal_observation.update;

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
 * Extends java.util.Observable so that other code can subscribe with addObserver and get
 * update(this, null) after each notifying setter. Observable itself is not Serializable, so its
 * observer list is never written out. On deserialization Observable's no-arg constructor runs, and
 * the copy starts with no observers and no pending change, so observers must be registered again.
 */
public class UpdateQualityInternalObservationModel extends Observable implements Serializable
{
	private String DefectId;
	private String DefectDescription;
	private String DefectName;

	/**
	 * Its setter notifies observers, unlike the setters for the bestPracticeClosureRemark and
	 * locationDetails fields declared next.
	 */
	private String analysedRootCauseDescriptionID;

	private String bestPracticeClosureRemark;

	private String locationDetails;
	private String ObCreatedByName;
	private String ObCreatedByUserId;
	/**
	 * The field itself carries the is prefix. Its accessors are isActionBy and setActionBy, and
	 * setActionBy writes the value without notifying observers.
	 */
	private boolean isActionBy;
	private String elevetedObConstant;
	private String constOBName;
	private String SubActivity;

	private boolean isBestPracticeApprover;

	/**
	 * Both flags are only stored and returned in this class. Their setters notify observers on
	 * every call, even when the new value equals the old one, because setChanged is called
	 * unconditionally.
	 */
	private boolean showCancel;
	private boolean update;

	private String inspectionTypeId;
	private String inspectionTypeName;

	private String observationID;
	private String observationName;
	private String observationNumber;
	private String sourceType;
	private String constructionActivityDescription;

	private String observationStatusID;
	private String observationStatusName;
	private String inspectionStatusId;
	private String inspectionStatusName;

	/**
	 * Dates are held as plain Strings, and this class does no parsing or format check on them.
	 * targetDate is sent in the request exactly as stored.
	 */
	private String observationDate;

	private String regionID;
	private String regionName;

	private String projectID;
	private String projectName;

	private String locationID;
	private String locationName;

	private String customerName;

	private String observationTypeID;
	private String observationTypeName;
	private String categoryID;
	private String categoryName;

	private String observationDescription;

	/**
	 * rootCauseName is never sent. The request carries rootCauseID, otherRootCause and
	 * rootCauseDescription instead.
	 */
	private String rootCauseID;
	private String rootCauseName;
	private String otherRootCause;

	private String correctiveActionID;
	private String correctiveActionName;
	private String otherCorrectiveAction;

	/**
	 * Only the impact and likelihood ids reach the request. The matching names are stored and
	 * notified but not sent.
	 */
	private String impactID;
	private String impactName;

	private String likelihoodID;
	private String likelihoodName;

	private String comments;

	private String targetDate;

	private String actionByID;
	private String actionByName;
	private String otherActionBy;
	private String userID;
	private String currentRoleName;
	private String departmentID;
	private String departmentName;
	/**
	 * Only the two SWN ids are sent by generateJSONRequest. The matching names stay in this model.
	 */
	private String swnEnggSupervisorID;

	private String swnEnggSupervisorName;
	private String swnProjectManagerID;
	private String swnProjectManagerName;
	private String rootCauseDescription;

	private String correctiveActionDescription;
	private String constructionActivityID;
	private String constructionActivityName;

	/**
	 * Of the best-practice fields, only level name, status id and description reach the request.
	 * Level id, status name and the approval fields are never read by generateJSONRequest.
	 */
	private String bestPracticeLevelID;
	private String bestPracticeLevelName;

	private String bestPracticeStatusId;
	private String bestPracticeStatusName;

	private String bestPracticeDescription;

	private String bestPracticeApprovedById;
	private String bestPracticeApprovedByName;
	private String bestPracticeApprovedByRole;
	private String bestPracticeApprovedOn;
	private String bestPracticeApprovedBy;

	private String closureRemarks;

	private String analysedRootCause;
	private String analysedRootCauseDescription;

	/**
	 * Every elevation setter notifies observers, and generateJSONRequest sends none of these
	 * fields.
	 */
	private String elevatedToObservationTypeID;
	private String elevatedToObservationTypeName;
	private String elevatedToObservationID;
	private String elevatedToObservationNumber;
	private String elevatedFromObservationTypeID;
	private String elevatedFromObservationID;
	private String elevatedDate;
	private String elevatedBy;
	/**
	 * Kept as a String rather than a boolean, so callers compare text, not a flag.
	 */
	private String isElevated;

	/**
	 * processID is stored and notified but is not part of the request.
	 */
	private String processID;

	/**
	 * Plain int, 0 until set. setIndex notifies observers, so changing it triggers the same notice
	 * as a data edit.
	 */
	private int index;

	/**
	 * The six attachment lists are transient, so Java serialization skips them and a deserialized
	 * copy has all six as null, even if they were filled before. None of the six is read by
	 * generateJSONRequest.
	 */
	private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList;

	private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList;

	private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList;

	private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList;

	private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList;

	private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList;


	

	public String getDefectId() {
		return DefectId;
	}

	/**
	 * Stores the value without notifying. The three Defect setters change their values silently,
	 * so observers learn of the change only when some later setter notifies.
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

	public String getAnalysedRootCauseDescriptionID() {
		return analysedRootCauseDescriptionID;
	}

	public void setAnalysedRootCauseDescriptionID(String analysedRootCauseDescriptionID) {
		this.analysedRootCauseDescriptionID = analysedRootCauseDescriptionID;
		notifChangeInDataModel();
	}

	public String getBestPracticeClosureRemark() {
		return bestPracticeClosureRemark;
	}

	/**
	 * Silent setter: no observer update follows.
	 */
	public void setBestPracticeClosureRemark(String bestPracticeClosureRemark) {
		this.bestPracticeClosureRemark = bestPracticeClosureRemark;
	}

	public String getLocationDetails() { return locationDetails; }

	public void setLocationDetails(String locationDetails) { this.locationDetails = locationDetails; }

	public String getObCreatedByName() {
		return ObCreatedByName;
	}

	/**
	 * The creator name and creator id setters are both silent, so recording them raises no notice.
	 */
	public void setObCreatedByName(String obCreatedByName) {
		ObCreatedByName = obCreatedByName;
	}

	public String getObCreatedByUserId() {
		return ObCreatedByUserId;
	}

	public void setObCreatedByUserId(String obCreatedByUserId) {
		ObCreatedByUserId = obCreatedByUserId;
	}

	/**
	 * Boolean getter and setter pair for the isActionBy field.
	 */
	public boolean isActionBy() { return isActionBy; }

	public void setActionBy(boolean actionBy) { isActionBy = actionBy; }

	/**
	 * The setters for elevetedObConstant, constOBName and SubActivity all store their values
	 * without notifying.
	 */
	public String getElevetedObConstant() { return elevetedObConstant; }

	public void setElevetedObConstant(String elevetedObConstant) { this.elevetedObConstant = elevetedObConstant; }

	public String getConstOBName() { return constOBName; }

	public void setConstOBName(String constOBName) { this.constOBName = constOBName; }

	public String getSubActivity() { return SubActivity; }

	public void setSubActivity(String subActivity) { SubActivity = subActivity; }

	public boolean isBestPracticeApprover() {
		return isBestPracticeApprover;
	}

	/**
	 * Stores the approver flag and notifies, so observers are told about it at once.
	 */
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

	/**
	 * Assigns, then notifies synchronously: every observer's update runs on the calling thread
	 * before this method returns.
	 */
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
	 * Stores the value without notifying, while setObservationStatusName does notify. A caller
	 * that sets both gets exactly one notice from the pair. generateJSONRequest parses this value
	 * as an int when it is non-null.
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

	/**
	 * Both inspection status setters are silent, and neither value is sent in the request.
	 */
	public void setInspectionStatusId(String inspectionStatusId) {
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

	/**
	 * Silent setter. customerName is not sent by generateJSONRequest.
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getObservationTypeID() {
		return observationTypeID;
	}

	/**
	 * generateJSONRequest parses this value with Integer.parseInt and has no null check for it. It
	 * must therefore hold a decimal integer string before the request is built.
	 */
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

	public void setOtherActionBy(String otherActionBy) {
		this.otherActionBy = otherActionBy;
		notifChangeInDataModel();
	}

	/**
	 * setChanged marks the object as changed, then notifyObservers calls update(this, null) on
	 * each observer and clears the flag. Without setChanged first, notifyObservers would do
	 * nothing. The method is public, so callers can force a notice after changing state through a
	 * silent setter or by editing an attachment list in place.
	 */
	public void notifChangeInDataModel(){
		setChanged();
		notifyObservers();
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * The userID, currentRoleName, departmentID and departmentName setters store and notify.
	 * generateJSONRequest fills its session block from literal values, not from these fields.
	 */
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

	/**
	 * The approved-by id, name and role setters are silent, while setBestPracticeApprovedBy and
	 * setBestPracticeApprovedOn notify.
	 */
	public void setBestPracticeApprovedById(String bestPracticeApprovedById) {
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

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this model
	 * without notifying. The result is null until a setter runs, and again after deserialization.
	 */
	public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
		return observationImageAttachmentsArrayList;
	}

	/**
	 * Keeps the caller's list reference. Later edits the caller makes to that list are shared with
	 * this model and raise no notice. The same holds for the other five attachment setters.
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
	 * Builds the update request as one JSON object with five nested blocks: session data,
	 * observation detail, observation type fields, best practice and SWN. It returns null only
	 * when a JSONException is raised. A NumberFormatException from non-numeric text, or a
	 * NullPointerException from a null field passed to isEmpty, is not caught and reaches the
	 * caller.
	 */
	public JSONObject generateJSONRequest()
	{
		// Starts as null, and the catch path returns null, so callers must treat null as a failed
		// build.
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject();

			// Every value in the session block is a fixed literal: user id 10, the role and
			// department name as written, and department id 5. The block is identical on every
			// call, whatever the model's fields hold.
			JSONObject sessionData = new JSONObject();
			sessionData.put(Constants.KEY_USER_ID, 10);
			sessionData.put(Constants.KEY_CURRENT_ROLE_NAME, "CorporateSafetyHead");
			sessionData.put(Constants.KEY_DEPARTMENT_ID, 5);
			sessionData.put(Constants.KEY_DEPARTMENT_NAME,"Quality");
			// Attaching this block early does not let it escape on failure: a later exception
			// discards the whole object.
			jsonObject.put(Constants.KEY_SESSION_DATA, sessionData);

			JSONObject observationObject = new JSONObject();
			// Integer.parseInt has no null guard here, so a null or non-numeric observationTypeID
			// throws before anything is returned. org.json's put removes the key when given a
			// plain null, so a null observationTypeName, projectID or locationID leaves that key
			// out rather than writing null.
			observationObject.put(Constants.KEY_OBSERVATION_TYPE_ID, Integer.parseInt(observationTypeID));
			observationObject.put(Constants.KEY_OBSERVATION_TYPE_NAME, observationTypeName);
			observationObject.put(Constants.KEY_PROJECT_ID, projectID);
			observationObject.put(Constants.KEY_PROJECT_LOCATION_ID, locationID);
			// Null becomes an empty string and anything else becomes an int, so this key's JSON
			// type varies. For example, "3" gives 3 and null gives "". Non-numeric text throws
			// NumberFormatException.
			observationObject.put(Constants.KEY_OBSERVATION_STATUS_ID, observationStatusID != null ?Integer.parseInt(observationStatusID) : "");
			jsonObject.put(Constants.KEY_OBSERVATION_DETAIL, observationObject);

			JSONObject observationType = new JSONObject();
			// The isEmpty calls in this block need non-null fields. constructionActivityID,
			// constructionActivityDescription, otherRootCause, correctiveActionName,
			// otherCorrectiveAction, rootCauseDescription and correctiveActionDescription must all
			// be set, at least to empty strings. Here "" becomes JSONObject.NULL, written as a
			// JSON null, while "12" stays the string "12", not a number.
			observationType.put(Constants.KEY_CONSTRUCTION_ACTIVITY_ID, constructionActivityID.isEmpty() ? JSONObject.NULL : constructionActivityID);
			// Null maps to JSONObject.NULL, which stays in the output as null. A plain null passed
			// to put would drop the key instead.
			observationType.put(Constants.KEY_CATEGORY_ID, categoryID != null ? Integer.parseInt(categoryID) :JSONObject.NULL );
			observationType.put(Constants.KEY_CONSTRUCTION_ACTIVITY_DESCRIPTION, constructionActivityDescription.isEmpty() ? "" : constructionActivityDescription );
			// Null gives "" here, while categoryID, impactID and likelihoodID give JSON null when
			// unset. Receivers therefore see two different empty forms within this block.
			observationType.put(Constants.KEY_ROOT_CAUSE_ID, rootCauseID != null ? Integer.parseInt(rootCauseID) : "");
			observationType.put(Constants.KEY_OTHER_ROOT_CAUSE, otherRootCause.isEmpty() ? JSONObject.NULL : otherRootCause);
			// categoryName is sent as stored, while categoryID is parsed to an int. A null name
			// drops the key.
			observationType.put(Constants.KEY_CATEGORY_NAME, categoryName);
			observationType.put(Constants.KEY_OBSERVATION_DESCRIPTION,constructionActivityDescription.isEmpty() ? "" : constructionActivityDescription);
			// actionByID and otherActionBy are both parsed as integers when non-null, so
			// otherActionBy must also be numeric text. An empty string counts as non-null, and
			// Integer.parseInt("") throws NumberFormatException.
			observationType.put(Constants.KEY_ACTION_BY, actionByID != null ? Integer.parseInt(actionByID) : "");
			observationType.put(Constants.KEY_OTHER_ACTION_BY, otherActionBy != null ? Integer.parseInt(otherActionBy) : "");
			observationType.put(Constants.KEY_CORRECTIVE_ACTION_ID, correctiveActionID != null ? Integer.parseInt(correctiveActionID) : "");
			observationType.put(Constants.KEY_CORRECTIVE_ACTION_NAME, correctiveActionName.isEmpty() ? JSONObject.NULL : correctiveActionName);
			observationType.put(Constants.KEY_OTHER_CORRECTIVE_ACTION, otherCorrectiveAction.isEmpty() ? JSONObject.NULL : otherCorrectiveAction);
			// targetDate passes through unchanged. A null value removes the key from the block.
			observationType.put(Constants.KEY_TARGET_DATE, targetDate);
			observationType.put(Constants.KEY_COMMENT, rootCauseDescription.isEmpty() ? JSONObject.NULL : rootCauseDescription);
			observationType.put(Constants.KEY_OTHER_CORRECTIVE_ACTION_DESCRIPTION,correctiveActionDescription.isEmpty() ? "" : correctiveActionDescription);
			observationType.put(Constants.KEY_IMPACT_ID, impactID != null ? Integer.parseInt(impactID) :JSONObject.NULL);
			observationType.put(Constants.KEY_LIKELIHOOD_ID, likelihoodID != null ? Integer.parseInt(likelihoodID) :JSONObject.NULL );
			jsonObject.put(Constants.KEY_OBSERVATION_TYPE, observationType);

			JSONObject bestPracticeObject = new JSONObject();
			// Each best-practice value is parsed as an int when non-null and written as JSON null
			// otherwise. Any non-numeric text here throws NumberFormatException out of the method.
			bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_LEVEL_NAME, bestPracticeLevelName != null ? Integer.parseInt(bestPracticeLevelName) : JSONObject.NULL);
			bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_STATUS_ID, bestPracticeStatusId != null ? Integer.parseInt(bestPracticeStatusId) : JSONObject.NULL);
			bestPracticeObject.put(Constants.KEY_BEST_PRACTICES_DESCRIPTION, bestPracticeDescription != null ? Integer.parseInt(bestPracticeDescription) : JSONObject.NULL);
			jsonObject.put(Constants.KEY_BEST_PRACTICES, bestPracticeObject);

			JSONObject swnObject = new JSONObject();
			// Both SWN ids follow the same pattern: numeric text such as "42" becomes 42, and null
			// becomes JSON null.
			swnObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_TO_ID, swnEnggSupervisorID != null ? Integer.parseInt(swnEnggSupervisorID) : JSONObject.NULL);
			swnObject.put(Constants.KEY_CREATE_QUALITY_INTERNAL_OBSERVATION_SWN_PROJECT_MANAGER_ID, swnProjectManagerID != null ? Integer.parseInt(swnProjectManagerID) : JSONObject.NULL);
			jsonObject.put(Constants.KEY_SWN, swnObject);

			// Logs the full request at verbose level under the tag JSON, including every field
			// value, before returning it.
			Log.v("JSON"," : " +jsonObject.toString());

		}
		catch(JSONException ex)
		{
			// Prints the stack trace and returns null. The partly built object is discarded, so no
			// half-filled request reaches the caller.
			ex.printStackTrace();
			return null;
		}
		// Reached only when every put succeeded. The object is built fresh on each call, so
		// callers may modify it without touching this model.
		return jsonObject;
	}
}
