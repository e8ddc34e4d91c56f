/*
 * Carries one internal observation record as a flat set of strings covering user and department,
 * project, region and location, status and date, classification and description, root cause and
 * corrective action, and best-practice data. Every value, dates and IDs included, is a String with
 * no parsing, so format and range checks fall to whoever fills or reads it. Each setter overwrites
 * one field without checks and touches no other field.
 */
package zenvario.spcl.mobileapp.model;

public class View_SD_Internal_Observation_Model {

    /**
     * Set independently of currentRoleName; nothing here ties a role to this user ID or checks
     * either one.
     */
    private String userID;
    private String currentRoleName;
    /**
     * departmentID and departmentName, like every ID and name pair in this class, are separate
     * fields, so changing one leaves the other stale; callers that show a name must set it along
     * with the ID.
     */
    private String departmentID;
    private String departmentName;

    /**
     * Kept as text, so leading zeros or non-digit characters in the number survive exactly as
     * given.
     */
    private String observationNumber;
    private String observationTypeID;
    private String observationTypeName;
    private String projectID;
    private String regionID;
    private String locationID;

    /**
     * observationStatus and observationStatusID, declared at the end, are unrelated here; setting
     * one never updates the other, so an instance can hold a status text that does not match the
     * ID.
     */
    private String observationStatus;
    /**
     * Stored as plain text, so comparing two of these values with String methods compares
     * characters, not dates; for instance a value starting with an unpadded 9 sorts after one
     * starting with 10. Parsing and format are left to the caller.
     */
    private String observationDate;
    private String constructionActivityID;
    private String constructionActivityName;

    private String categoryID;
    private String categoryName;
    private String description;

    /**
     * rootCauseID sits beside otherRootCause and otherRootCauseDescription with no logic choosing
     * between them, so all three can be set at once and readers must decide which applies.
     */
    private String rootCauseID;
    private String otherRootCause;
    private String otherRootCauseDescription;

    /**
     * actionByID is a lone ID with no matching name field here.
     */
    private String actionByID;
    /**
     * The corrective action fields follow the root cause pattern: an ID and a name plus two
     * free-text other fields, none checked against another.
     */
    private String correctiveActionID;
    private String correctiveActionName;
    private String otherCorrectiveAction;
    private String otherCorrectiveActionDescription;

    /**
     * Also plain text; nothing keeps it on or after observationDate.
     */
    private String targetDate;
    private String comments;
    /**
     * The accessors keep this exact name, getImapctID and setImapctID, so callers must use it as
     * spelled.
     */
    private String imapctID;
    private String likelihoodID;

    //Best Practices
    private String bestPracticeLevelID;
    /**
     * bestPracticeLevelID and bestPracticeLevelName are independent strings, like the other ID and
     * name pairs.
     */
    private String bestPracticeLevelName;
    private String bestPracticeDescription;
    /**
     * Each accessor follows its field's own name, so the ID uses getBestPracticeStatusId and the
     * name uses getBestPracticesStatusName; the two differ in plural and in case.
     */
    private String bestPracticeStatusId;
    private String bestPracticesStatusName;
    private String bestPracticeApprovedBy;
    /**
     * A date held as text, with no link enforced to bestPracticeApprovedBy or to the status
     * fields.
     */
    private String bestPracticeApprovedOn;
    /**
     * swnProjectManagerID and swnProjectManagerName form a pair, while swnEnggSupervisorName has
     * no ID field beside it.
     */
    private String swnProjectManagerID;
    private String swnProjectManagerName;
    private String swnEnggSupervisorName;
    private String observationStatusID;

    /**
     * Every getter returns the stored reference unchanged, which is null until its setter has run;
     * no defaults are filled in.
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Every setter accepts null or empty strings as given and does nothing besides the assignment.
     */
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

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    /**
     * observationTypeID and observationTypeName likewise move independently; the name getter
     * returns a name only if a caller stored one.
     */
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

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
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
     * Returns the status ID exactly as set, without reference to getObservationStatus.
     */
    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }
}
