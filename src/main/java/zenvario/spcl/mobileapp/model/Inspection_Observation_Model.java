/*
 * Holds one observation record as a flat set of mutable fields, each read and written through a
 * plain getter and setter with no checks, defaults or derived values. Every String therefore
 * starts null, every boolean false and index 0 until a caller sets it. The fields fall into
 * groups: where the observation sits (project, region, location, department); what was seen and
 * how it was assessed (category, root cause, impact, likelihood, corrective action, target date);
 * best-practice approval; elevation from or to another observation; and four lists of image and
 * document attachments. The class is Serializable but marks those four lists transient, so a
 * serialized copy carries every field except the attachments. Lists are stored and returned by
 * reference, so a caller that edits a returned list also changes this object's list.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no explicit constructor, so the default no-argument one yields an instance with every field
 * unset, and values arrive only through the setters below.
 */
public class Inspection_Observation_Model implements Serializable {
    /**
     * Kept apart from observationNumber, and nothing here keeps the two consistent; setting one
     * leaves the other as it was.
     */
    private String observationID;
    private String observationNumber;
    /**
     * Plain int with no range check; it is 0 until setIndex is called, which cannot be told apart
     * from a real index of 0.
     */
    private int index;
    private String projectID;
    private String projectName;
    private String regionID;
    private String regionName;
    private String locationID;
    private String locationName;
    /**
     * Status is held twice, as text here and as observationStatusID below; each setter writes only
     * its own field, so a caller changing the status must set both.
     */
    private String observationStatus;
    private String observationStatusID;
    private String description;
    /**
     * Dates in this class are Strings that are never parsed or checked, so their format is
     * whatever the caller stored, and null means not set.
     */
    private String observationDate;
    /**
     * Like the other ID and name pairs in this class, the activity ID and name are independent
     * fields; setting the ID does not look up or clear the name.
     */
    private String constructionActivityID;
    private String constructionActivityName;
    private String categoryID;
    private String categoryName;
    private String rootCauseID;
    private String rootCauseName;
    /**
     * Free-text root cause and its description sit beside rootCauseID and rootCauseName; the class
     * does not require that only one of them is filled.
     */
    private String otherRootCause;
    private String otherRootCauseDescription;
    private String actionByID;
    private String actionByName;
    private String correctiveActionID;
    private String correctiveActionName;
    /**
     * Same arrangement as the root cause: free-text corrective action and description are stored
     * alongside correctiveActionID and correctiveActionName, with no rule between them.
     */
    private String otherCorrectiveAction;
    private String otherCorrectiveActionDescription;
    private String targetDate;
    private String comments;
    /**
     * The accessors keep this spelling: getImapctID, setImapctID, getImapctName and setImapctName.
     */
    private String imapctID;
    private String imapctName;
    private String likelihoodID;
    private String likelihoodName;
    private String observationTypeID;
    private String observationTypeName;
    private String departmentID;
    private String departmentName;
    private String currentRoleName;
    /**
     * For booleans with an is prefix the setter drops the prefix, so setShowCancel(true) writes
     * this field and isShowCancel() reads it back.
     */
    private boolean isShowCancel;
    private String userID;
    private String closureRemarks;
    private String locationDetails;


    /**
     * Best-practice fields are set one by one; setting an approver name or an approval date does
     * not change bestPracticeStatusId, bestPracticesStatusName or isBestPracticeApprover.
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
     * Read with isBestPracticeApprover() and written with setBestPracticeApprover(boolean); false
     * until set.
     */
    private boolean isBestPracticeApprover;

    /**
     * Each of the two roles has a separate ID field and name field with separate setters, so a
     * caller must set both to keep them matched.
     */
    private String swnEnggSupervisorName;
    private String swnEnggSupervisorID;
    private String swnProjectManagerID;
    private String swnProjectManagerName;


    /**
     * Despite the is prefix this holds a String, and its getter isElevated() returns that String,
     * so it can hold any text or null, not just true or false.
     */
    private String isElevated;
    /**
     * The elevation details (this number, elevatedDate and the two type IDs below) are written by
     * separate setters; nothing here fills them together or checks them against isElevated.
     */
    private String elevatedToObservationNumber;
    private String otherEmployeeName;
    private String processID;
    /**
     * Read with isOpenedAsNew() and written with setOpenedAsNew(boolean); false until set.
     */
    private boolean isOpenedAsNew;
    private String elevatedDate;
    private String bestPracticeClosureRemark;
    /**
     * Read with isNewObservation() and written with setNewObservation(boolean); defaults to false.
     */
    private boolean isNewObservation;
    private String elevatedToObservationTypeID;
    private String elevatedFromObservationTypeID;
    /**
     * Stored apart from actionByID, actionByName and otherEmployeeName; the class ties none of
     * them to this flag.
     */
    private boolean actionByOther;
    private String typeObName;
    /**
     * Field name starts with a capital letter; its setter assigns it without this, because the
     * parameter observationTypeNameConstant differs from it only in case.
     */
    private String ObservationTypeNameConstant;

    public String getBestPracticeClosureRemark() {
        return bestPracticeClosureRemark;
    }

    public void setBestPracticeClosureRemark(String bestPracticeClosureRemark) {
        this.bestPracticeClosureRemark = bestPracticeClosureRemark;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getTypeObName() {
        return typeObName;
    }

    public void setTypeObName(String typeObName) {
        this.typeObName = typeObName;
    }

    /**
     * Returns elevetedObConstant, which is declared after these accessors; field order inside a
     * class does not affect access.
     */
    public String getElevetedObConstant() {
        return elevetedObConstant;
    }

    public void setElevetedObConstant(String elevetedObConstant) {
        this.elevetedObConstant = elevetedObConstant;
    }

    /**
     * Not transient, so unlike the attachment lists it travels with a serialized copy.
     */
    private String elevetedObConstant;


    public String getObservationTypeNameConstant() {
        return ObservationTypeNameConstant;
    }

    public void setObservationTypeNameConstant(String observationTypeNameConstant) {
        // The parameter name begins with a lowercase o and does not shadow the field, so this
        // plain assignment writes the field.
        ObservationTypeNameConstant = observationTypeNameConstant;
    }






    public boolean isActionByOther() {
        return actionByOther;
    }

    public void setActionByOther(boolean actionByOther) {
        this.actionByOther = actionByOther;
    }

    public boolean isNewObservation() {
        return isNewObservation;
    }

    /**
     * Writes the isNewObservation field; the parameter newObservation does not shadow it, so no
     * this. is needed.
     */
    public void setNewObservation(boolean newObservation) {
        isNewObservation = newObservation;
    }

    public boolean isBestPracticeApprover() {
        return isBestPracticeApprover;
    }

    public void setBestPracticeApprover(boolean bestPracticeApprover) {
        isBestPracticeApprover = bestPracticeApprover;
    }

    public String getElevatedToObservationNumber() {
        return elevatedToObservationNumber;
    }

    public void setElevatedToObservationNumber(String elevatedToObservationNumber) {
        this.elevatedToObservationNumber = elevatedToObservationNumber;
    }


    public String getOtherEmployeeName() {
        return otherEmployeeName;
    }

    public void setOtherEmployeeName(String otherEmployeeName) {
        this.otherEmployeeName = otherEmployeeName;
    }


    /**
     * Returns the live closure image list, not a copy; null until a list is set, and null again in
     * any instance rebuilt by Java deserialization.
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getClosure_sd_best_practices_image_attachments_modelArrayList() {
        return closure_sd_best_practices_image_attachments_modelArrayList;
    }

    /**
     * Stores the caller's reference without copying, so later adds or removes on that list show
     * through this object.
     */
    public void setClosure_sd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList) {
        this.closure_sd_best_practices_image_attachments_modelArrayList = closure_sd_best_practices_image_attachments_modelArrayList;
    }

    /**
     * Returns the live closure document list; null until set and after deserialization, as for the
     * image list.
     */
    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getClosure_sd_best_practices_document_attachments_modelArrayList() {
        return closure_sd_best_practices_document_attachments_modelArrayList;
    }

    public void setClosure_sd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList) {
        this.closure_sd_best_practices_document_attachments_modelArrayList = closure_sd_best_practices_document_attachments_modelArrayList;
    }

    /**
     * Returns the non-closure image list, which is a different field from the closure image list
     * even though both hold the same element type.
     */
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getSd_best_practices_image_attachments_modelArrayList() {
        return sd_best_practices_image_attachments_modelArrayList;
    }

    public void setSd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList) {
        this.sd_best_practices_image_attachments_modelArrayList = sd_best_practices_image_attachments_modelArrayList;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document_attachments_modelArrayList() {
        return sd_best_practices_document_attachments_modelArrayList;
    }

    /**
     * Stores the reference as given; passing null clears the list, and no setter here copies or
     * validates the contents.
     */
    public void setSd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList) {
        this.sd_best_practices_document_attachments_modelArrayList = sd_best_practices_document_attachments_modelArrayList;
    }

    /**
     * transient: Java serialization writes none of these four lists, so a deserialized instance
     * has all four null and its attachments must be set again. The closure pair and the plain pair
     * are separate lists; setting one pair leaves the other untouched.
     */
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> closure_sd_best_practices_image_attachments_modelArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> closure_sd_best_practices_document_attachments_modelArrayList;
    private transient ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList;
    private transient ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList;


    public boolean isOpenedAsNew() {
        return isOpenedAsNew;
    }

    public void setOpenedAsNew(boolean openedAsNew) {
        isOpenedAsNew = openedAsNew;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    /**
     * Named like a boolean getter but returns the stored String as-is, null until setElevated is
     * called.
     */
    public String isElevated() {
        return isElevated;
    }

    /**
     * Takes a String, not a boolean, and writes it to the isElevated field.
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

    public String getElevatedFromObservationTypeID() {
        return elevatedFromObservationTypeID;
    }

    public void setElevatedFromObservationTypeID(String elevatedFromObservationTypeID) {
        this.elevatedFromObservationTypeID = elevatedFromObservationTypeID;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    /**
     * Returns the stored int, 0 for a new instance.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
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

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
    }

    /**
     * Reads the isShowCancel field; false until setShowCancel(true) is called.
     */
    public boolean isShowCancel() {
        return isShowCancel;
    }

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

    public void setObservationTypeID(String observationTypeID) {
        this.observationTypeID = observationTypeID;
    }

    public String getObservationTypeName() {
        return observationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        this.observationTypeName = observationTypeName;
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

    public String getObservationStatus() {
        return observationStatus;
    }

    public void setObservationStatus(String observationStatus) {
        this.observationStatus = observationStatus;
    }

    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
    }

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
    }

    public String getOtherRootCauseDescription() {
        return otherRootCauseDescription;
    }

    public void setOtherRootCauseDescription(String otherRootCauseDescription) {
        this.otherRootCauseDescription = otherRootCauseDescription;
    }

    public String getActionByID() {
        return actionByID;
    }

    public void setActionByID(String actionByID) {
        this.actionByID = actionByID;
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

    public String getOtherCorrectiveActionDescription() {
        return otherCorrectiveActionDescription;
    }

    public void setOtherCorrectiveActionDescription(String otherCorrectiveActionDescription) {
        this.otherCorrectiveActionDescription = otherCorrectiveActionDescription;
    }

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

    public String getImapctID() {
        return imapctID;
    }

    public void setImapctID(String imapctID) {
        this.imapctID = imapctID;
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

    public String getBestPracticesStatusName() {
        return bestPracticesStatusName;
    }

    public void setBestPracticesStatusName(String bestPracticesStatusName) {
        this.bestPracticesStatusName = bestPracticesStatusName;
    }

    public String getBestPracticeApprovedBy() {
        return bestPracticeApprovedBy;
    }

    public void setBestPracticeApprovedBy(String bestPracticeApprovedBy) {
        this.bestPracticeApprovedBy = bestPracticeApprovedBy;
    }

    public String getBestPracticeApprovedByName() {
        return bestPracticeApprovedByName;
    }

    public void setBestPracticeApprovedByName(String bestPracticeApprovedByName) {
        this.bestPracticeApprovedByName = bestPracticeApprovedByName;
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

    /**
     * Pairs with observationStatus; the two are read and written independently.
     */
    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

}
