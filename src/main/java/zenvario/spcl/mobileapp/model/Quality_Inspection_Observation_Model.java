/*
 * Holds one quality-inspection observation as a flat set of mutable fields with plain get/set
 * pairs and no logic of its own: identity and status, region, project, location and department
 * scope, activity and defect classification, root cause and corrective action, best-practice
 * approval, elevation links, and six attachment lists. Values are stored exactly as passed in,
 * mostly as Strings, including dates and some yes/no values, so any parsing, defaulting or
 * validation is left to callers. The class implements Serializable but marks the attachment lists
 * transient, so a serialized copy keeps the scalar fields while the lists come back null. Nothing
 * ties an ID field to its matching name field, so callers set both.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every String and list null, index 0 and the three boolean flags false, and are then filled
 * through the setters. No serialVersionUID is declared, so the runtime computes one from the class
 * structure; adding, removing or retyping a field changes that value, and instances serialized
 * before such a change no longer deserialize into the new class.
 */
public class Quality_Inspection_Observation_Model implements Serializable {
    /**
     * Identity and status of the observation; ID, number, name and status are separate values, and
     * nothing here derives one from another or checks that they belong together.
     */
    private String observationID;
    private String observationStatusID;
    private String observationName;
    private String observationNumber;
    private String observationStatusName;
    private String observationDate;
    /**
     * Plain int that no code in this class assigns except setIndex, so it stays 0 on a fresh
     * instance until a caller sets it.
     */
    private int index;
    /**
     * A String rather than a boolean, so it holds whatever text the caller stores and null means
     * never set; two accessor pairs, isElevated/setElevated and getIsElevated/setIsElevated, read
     * and write this one field.
     */
    private String isElevated;
    /**
     * Elevation fields come in a From group and a To group, each held as independent ID, number,
     * name or type strings; this class never checks that the two sides, or the ID and name within
     * a side, agree.
     */
    private String elevatedFromObservationName;
    private String elevatedFromObservationID;
    private String elevatedToObservationNumber;
    private String elevatedToObservationID;
    private String elevatedToObservationTypeName;
    private String elevatedToObservationTypeID;
    private String elevatedFromObservationTypeID;
    /**
     * Kept as an unparsed String, like observationDate, targetDate and bestPracticeApprovedOn; its
     * format is whatever the code filling the model supplies.
     */
    private String elevatedDate;
    private String elevatedBy;
    private String closureRemarks;
    /**
     * Details of the current user, stored alongside the observation data rather than derived from
     * any other field.
     */
    private String userID;
    private String currentRoleName;
    private String departmentID;
    private String departmentName;
    private String observationTypeID;
    private String observationTypeName;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String locationID;
    private String locationName;
    private String sourceType;
    private String customerName;
    private String constructionActivityID;
    private String constructionActivityName;
    private String categoryID;
    private String categoryName;
    /**
     * Capitalised field name; its setter assigns without this. and relies on the parameter name
     * differing in case, so renaming the field to match the parameter would make that assignment
     * write the parameter to itself and leave the field null.
     */
    private String OtherCategoryActivityDescription;
    private String description;
    private String inspectionStatusId;
    private String inspectionStatusName;
    /**
     * Root cause, action-by and corrective action each come as an ID, a display name and an
     * other-text field; they are stored side by side, and setting the ID neither fills the name
     * nor clears the other-text.
     */
    private String rootCauseID;
    private String rootCauseName;
    private String otherRootCause;
    private String rootCauseDescription;
    private String actionByID;
    private String actionByName;
    private String actionByRole;
    private String otherActionBy;
    private String correctiveActionID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String correctiveActionDescription;
    private String targetDate;
    private String comments;
    /**
     * Impact and likelihood are held as ID and name strings only; no score or combination of the
     * two is computed in this class.
     */
    private String impactID;
    private String impactName;
    private String likelihoodID;
    private String likelihoodName;
    /**
     * Best-practice fields for level, description, status and approver, each an independent string
     * that callers set one by one.
     */
    private String bestPracticeLevelID;
    private String bestPracticeLevelName;
    private String bestPracticeDescription;
    private String bestPracticeStatusId;
    private String bestPracticeStatusName;
    private String bestPracticeApprovedById;
    private String bestPracticeApprovedByName;
    private String bestPracticeApprovedByRole;
    private String bestPracticeApprovedOn;
    /**
     * Fields prefixed swn, held as name, role and ID strings in the same way as the other person
     * references.
     */
    private String swnEnggSupervisorName;
    private String swnEnggSupervisorRole;
    private String swnEnggSupervisorID;
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    /**
     * Primitive flags, false on a new instance; their accessors follow the boolean bean pattern
     * isX/setX, with the is prefix dropped from the setter name.
     */
    private boolean isShowCancel;
    private boolean isNewObservation;
    private boolean isBestPracticeApprover;
    /**
     * The six attachment lists are transient, so Java serialization skips them and a deserialized
     * copy has all six as null even if the original held items; code that reads them after such a
     * round trip has to handle null. Three hold image models and three hold document models,
     * grouped as observation, best practice and closure.
     */
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList;
    /**
     * Closure remark for the best-practice section, stored apart from closureRemarks; setting one
     * leaves the other unchanged.
     */
    private String bestPracticeClosureRemark;
    /**
     * Another yes/no value kept as a String; this class neither interprets nor defaults it.
     */
    private String isObservationLogAvailable;
    private String processID;
    private String inspectionTypeId;
    private String inspectionTypeName;
    private String inspectionComments;
    /**
     * Capitalised like OtherCategoryActivityDescription, with setters that depend on the case
     * difference from their parameters to reach the field.
     */
    private String CreatedByUserName;
    private String CreatedByUserId;
    /**
     * obName and the two Constant fields are passed through unchanged; this class attaches no
     * meaning to their contents.
     */
    private String obName;
    private String ObservationTypeNameConstant;
    private String elevatedObConstant;
    private String SubActivity;
    /**
     * The analysed root cause is held apart from rootCauseID and rootCauseDescription, and setting
     * one pair does not touch the other.
     */
    private String AnalysedRootCauseId;
    private String AnalysedRootCauseDescription;
    /**
     * Quality defect as description, ID and name, plus locationDetails as free text that is
     * distinct from locationID and locationName.
     */
    private String qualityDefectDescription;
    private String qualityDefectID;
    private String qualityDefectName;
    private String locationDetails;

    /**
     * Getters in this class return the stored value as is, which is null if the setter was never
     * called; no default is substituted.
     */
    public String getBestPracticeClosureRemark() {
        return bestPracticeClosureRemark;
    }

    public void setBestPracticeClosureRemark(String bestPracticeClosureRemark) {
        this.bestPracticeClosureRemark = bestPracticeClosureRemark;
    }

    public String getIsObservationLogAvailable() {
        return isObservationLogAvailable;
    }

    public void setIsObservationLogAvailable(String isObservationLogAvailable) {
        this.isObservationLogAvailable = isObservationLogAvailable;
    }

    public String getAnalysedRootCauseId() {
        return AnalysedRootCauseId;
    }

    /**
     * Assigns the capitalised field without this.; the lower-case parameter name is what keeps
     * this from being a self-assignment.
     */
    public void setAnalysedRootCauseId(String analysedRootCauseId) {
        AnalysedRootCauseId = analysedRootCauseId;
    }

    public String getAnalysedRootCauseDescription() {
        return AnalysedRootCauseDescription;
    }

    public void setAnalysedRootCauseDescription(String analysedRootCauseDescription) {
        AnalysedRootCauseDescription = analysedRootCauseDescription;
    }

    public String getQualityDefectDescription() {
        return qualityDefectDescription;
    }

    public void setQualityDefectDescription(String qualityDefectDescription) {
        this.qualityDefectDescription = qualityDefectDescription;
    }

    public String getQualityDefectID() {
        return qualityDefectID;
    }

    public void setQualityDefectID(String qualityDefectID) {
        this.qualityDefectID = qualityDefectID;
    }

    public String getQualityDefectName() {
        return qualityDefectName;
    }

    public void setQualityDefectName(String qualityDefectName) {
        this.qualityDefectName = qualityDefectName;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getCreatedByUserName() {
        return CreatedByUserName;
    }

    /**
     * Same case-dependent assignment as the other capitalised fields.
     */
    public void setCreatedByUserName(String createdByUserName) {
        CreatedByUserName = createdByUserName;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getObName() {
        return obName;
    }

    public void setObName(String obName) {
        this.obName = obName;
    }

    public String getObservationTypeNameConstant() {
        return ObservationTypeNameConstant;
    }

    public void setObservationTypeNameConstant(String observationTypeNameConstant) {
        ObservationTypeNameConstant = observationTypeNameConstant;
    }

    public String getElevatedObConstant() {
        return elevatedObConstant;
    }

    public void setElevatedObConstant(String elevatedObConstant) {
        this.elevatedObConstant = elevatedObConstant;
    }

    public String getSubActivity() {
        return SubActivity;
    }

    public void setSubActivity(String subActivity) {
        SubActivity = subActivity;
    }

    /**
     * Returns false until setBestPracticeApprover(true) is called; the flag is only stored here
     * and is not derived from currentRoleName or any approver field.
     */
    public boolean isBestPracticeApprover() {
        return isBestPracticeApprover;
    }

    /**
     * Because the is prefix is dropped, bean introspection sees this pair as a property named
     * bestPracticeApprover.
     */
    public void setBestPracticeApprover(boolean bestPracticeApprover) {
        isBestPracticeApprover = bestPracticeApprover;
    }

    /**
     * False on a fresh instance, so code creating a new observation has to set it to true
     * explicitly.
     */
    public boolean isNewObservation() {
        return isNewObservation;
    }

    public void setNewObservation(boolean newObservation) {
        isNewObservation = newObservation;
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
    }

    public String getInspectionTypeName() {
        return inspectionTypeName;
    }

    public void setInspectionTypeName(String inspectionTypeName) {
        this.inspectionTypeName = inspectionTypeName;
    }

    /**
     * Despite the is prefix this returns the String field, not a boolean, giving the same value as
     * getIsElevated; bean introspection only treats is-methods returning boolean as getters, so
     * tools see this field through getIsElevated instead.
     */
    public String isElevated() {
        return isElevated;
    }

    /**
     * Writes the same field as setIsElevated, so whichever of the two runs last decides the stored
     * value.
     */
    public void setElevated(String elevated) {
        isElevated = elevated;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getElevatedDate() {
        return elevatedDate;
    }

    public void setElevatedDate(String elevatedDate) {
        this.elevatedDate = elevatedDate;
    }

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
    }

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

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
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

    public String getElevatedFromObservationID() {
        return elevatedFromObservationID;
    }

    public void setElevatedFromObservationID(String elevatedFromObservationID) {
        this.elevatedFromObservationID = elevatedFromObservationID;
    }

    public String getElevatedFromObservationName() {
        return elevatedFromObservationName;
    }

    public void setElevatedFromObservationName(String elevatedFromObservationName) {
        this.elevatedFromObservationName = elevatedFromObservationName;
    }

    public String getElevatedBy() {
        return elevatedBy;
    }

    public void setElevatedBy(String elevatedBy) {
        this.elevatedBy = elevatedBy;
    }

    /**
     * Second getter for the isElevated field, returning exactly what isElevated() returns.
     */
    public String getIsElevated() {
        return isElevated;
    }

    /**
     * Writes the isElevated field, the same one setElevated writes.
     */
    public void setIsElevated(String isElevated) {
        this.isElevated = isElevated;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    /**
     * Returns 0 for an instance whose index was never set, which a caller cannot tell apart from a
     * real position 0.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Accepts any int, including negatives; no range is enforced here.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getImpactName() {
        return impactName;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
    }

    /**
     * False by default; only setShowCancel changes it.
     */
    public boolean isShowCancel() {
        return isShowCancel;
    }

    /**
     * Bean introspection names this property showCancel, since the setter drops the is prefix.
     */
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getObservationTypeID() {
        return observationTypeID;
    }

    /**
     * Updating the type ID here leaves observationTypeName as it was, so both setters must be
     * called together to keep the pair consistent.
     */
    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
    }

    public String getObservationTypeName() {
        return observationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        this.observationTypeName = observationTypeName;
    }

    public String getInspectionComments() {
        return inspectionComments;
    }

    public void setInspectionComments(String inspectionComments) {
        this.inspectionComments = inspectionComments;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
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
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getObservationStatusName() {
        return observationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        this.observationStatusName = observationStatusName;
    }

    /**
     * Returns the date string as stored; no parsing or format check happens here.
     */
    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConstructionActivityID() {
        return constructionActivityID;
    }

    public void setConstructionActivityID(String constructionActivityID) {
        this.constructionActivityID = constructionActivityID;
    }

    public String getConstructionActivityName() {
        return constructionActivityName;
    }

    public void setConstructionActivityName(String constructionActivityName) {
        this.constructionActivityName = constructionActivityName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getOtherCategoryActivityDescription() {
        return OtherCategoryActivityDescription;
    }

    /**
     * Capitalised target field, reached only because the parameter's case differs.
     */
    public void setOtherCategoryActivityDescription(String otherCategoryActivityDescription) {
        OtherCategoryActivityDescription = otherCategoryActivityDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInspectionStatusId() {
        return inspectionStatusId;
    }

    public void setInspectionStatusId(String inspectionStatusId) {
        this.inspectionStatusId = inspectionStatusId;
    }

    public String getInspectionStatusName() {
        return inspectionStatusName;
    }

    public void setInspectionStatusName(String inspectionStatusName) {
        this.inspectionStatusName = inspectionStatusName;
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
    }

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
    }

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
    }

    public String getRootCauseDescription() {
        return rootCauseDescription;
    }

    public void setRootCauseDescription(String rootCauseDescription) {
        this.rootCauseDescription = rootCauseDescription;
    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
    }

    public String getActionByRole() {
        return actionByRole;
    }

    public void setActionByRole(String actionByRole) {
        this.actionByRole = actionByRole;
    }

    public String getOtherActionBy() {
        return otherActionBy;
    }

    public void setOtherActionBy(String otherActionBy) {
        this.otherActionBy = otherActionBy;
    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
    }

    public String getOtherCorrectiveAction() {
        return otherCorrectiveAction;
    }

    public void setOtherCorrectiveAction(String otherCorrectiveAction) {
        this.otherCorrectiveAction = otherCorrectiveAction;
    }

    public String getCorrectiveActionDescription() {
        return correctiveActionDescription;
    }

    public void setCorrectiveActionDescription(String correctiveActionDescription) {
        this.correctiveActionDescription = correctiveActionDescription;
    }

    /**
     * Held as a String with no comparison against observationDate, so ordering between the two
     * dates is not enforced here.
     */
    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getImpactID() {
        return impactID;
    }

    public void setImpactID(String impactID) {
        this.impactID = impactID;
    }

    public String getLikelihoodID() {
        return likelihoodID;
    }

    public void setLikelihoodID(String likelihoodID) {
        this.likelihoodID = likelihoodID;
    }

    public String getBestPracticeLevelID() {
        return bestPracticeLevelID;
    }

    public void setBestPracticeLevelID(String bestPracticeLevelID) {
        this.bestPracticeLevelID = bestPracticeLevelID;
    }

    public String getBestPracticeLevelName() {
        return bestPracticeLevelName;
    }

    public void setBestPracticeLevelName(String bestPracticeLevelName) {
        this.bestPracticeLevelName = bestPracticeLevelName;
    }

    public String getBestPracticeDescription() {
        return bestPracticeDescription;
    }

    public void setBestPracticeDescription(String bestPracticeDescription) {
        this.bestPracticeDescription = bestPracticeDescription;
    }

    public String getBestPracticeStatusId() {
        return bestPracticeStatusId;
    }

    public void setBestPracticeStatusId(String bestPracticeStatusId) {
        this.bestPracticeStatusId = bestPracticeStatusId;
    }

    public String getBestPracticeStatusName() {
        return bestPracticeStatusName;
    }

    public void setBestPracticeStatusName(String bestPracticeStatusName) {
        this.bestPracticeStatusName = bestPracticeStatusName;
    }

    public String getBestPracticeApprovedById() {
        return bestPracticeApprovedById;
    }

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

    public String getBestPracticeApprovedOn() {
        return bestPracticeApprovedOn;
    }

    public void setBestPracticeApprovedOn(String bestPracticeApprovedOn) {
        this.bestPracticeApprovedOn = bestPracticeApprovedOn;
    }

    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
    }

    public String getSwnEnggSupervisorRole() {
        return swnEnggSupervisorRole;
    }

    public void setSwnEnggSupervisorRole(String swnEnggSupervisorRole) {
        this.swnEnggSupervisorRole = swnEnggSupervisorRole;
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
    }

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen through
     * this model; it is null if never set or after deserialization.
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getObservationImageAttachmentsArrayList() {
        return observationImageAttachmentsArrayList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this model, and passing null clears it.
     */
    public void setObservationImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList) {
        this.observationImageAttachmentsArrayList = observationImageAttachmentsArrayList;
    }

    /**
     * Same rules as the image list: the live reference is returned, and it is null when never set
     * or after a serialization round trip.
     */
    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getObservationDocumentAttachmentsArrayList() {
        return observationDocumentAttachmentsArrayList;
    }

    public void setObservationDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList) {
        this.observationDocumentAttachmentsArrayList = observationDocumentAttachmentsArrayList;
    }

    /**
     * Best-practice image list, shared by reference with whoever supplied it and null after
     * deserialization.
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getBestPracticeImageAttachmentsArrayList() {
        return bestPracticeImageAttachmentsArrayList;
    }

    /**
     * Keeps the passed reference as is, so the caller and this model share one list.
     */
    public void setBestPracticeImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPracticeImageAttachmentsArrayList) {
        this.bestPracticeImageAttachmentsArrayList = bestPracticeImageAttachmentsArrayList;
    }

    /**
     * Best-practice document list, returned by reference under the same null rules as the other
     * transient lists.
     */
    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getBestPracticeDocumentAttachmentsArrayList() {
        return bestPracticeDocumentAttachmentsArrayList;
    }

    public void setBestPracticeDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPracticeDocumentAttachmentsArrayList) {
        this.bestPracticeDocumentAttachmentsArrayList = bestPracticeDocumentAttachmentsArrayList;
    }

    /**
     * Closure image list, null until set and null again on any deserialized copy.
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosureImageAttachmentsArrayList() {
        return closureImageAttachmentsArrayList;
    }

    public void setClosureImageAttachmentsArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closureImageAttachmentsArrayList) {
        this.closureImageAttachmentsArrayList = closureImageAttachmentsArrayList;
    }

    /**
     * Closure document list, returned by reference and null when never set or after
     * deserialization.
     */
    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosureDocumentAttachmentsArrayList() {
        return closureDocumentAttachmentsArrayList;
    }

    /**
     * Stores the reference unchanged, so clearing or editing the caller's list also changes what
     * this model returns.
     */
    public void setClosureDocumentAttachmentsArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closureDocumentAttachmentsArrayList) {
        this.closureDocumentAttachmentsArrayList = closureDocumentAttachmentsArrayList;
    }
}
