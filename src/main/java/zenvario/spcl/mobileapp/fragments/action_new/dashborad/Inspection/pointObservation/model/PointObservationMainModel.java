/*
 * Holds a point observation as plain mutable state: every field is public and also has a getter
 * and setter that only read or assign it, so both routes reach the same value. The class extends
 * java.util.Observable, but no setter calls setChanged or notifyObservers, so observers added to
 * an instance hear nothing from these setters. Until set, int fields read 0, boolean fields false,
 * and String, Object, Date and list fields null. Ids are of mixed types: most are int, levelId and
 * userId are String, and several are Object, so callers must know what runtime type they store.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

public class PointObservationMainModel extends Observable {

    public int observationSectionId;

    /**
     * The four id lists hold ids as Strings, unlike the int ids below. They start null rather than
     * empty, so calling size() before assigning one throws NullPointerException.
     */
    public ArrayList<String> verticalIdsArray;

    public ArrayList<String> functionIdsArray;

    public ArrayList<String> projectIdsArray;

    public ArrayList<String> regionIdsArray;

    /**
     * Elements are typed Object, so any item type can be stored and readers must cast each one.
     */
    public ArrayList<Object> actionPointReferenceList;

    /**
     * A String id, unlike the int ids, so an unset value is null rather than 0.
     */
    public String levelId;

    public int actionPointId;

    public int observationTypeId;

    /**
     * The id and the description are set independently, and nothing here keeps them consistent.
     * The same holds for the category and probable root cause pairs.
     */
    public int proposedCorrectiveActionId;

    public String proposedCorrectiveActionDescription;

    /**
     * A String, while createdBy and modifiedBy are int, so comparing them needs a conversion by
     * the caller.
     */
    public String userId;

    public int projectLocationId;

    public int subLocationId;

    public String locationDetails;

    /**
     * Object-typed fields such as this one return exactly the reference assigned, with no
     * conversion or type check.
     */
    public Object bestPracticeLevelId;

    public Object bestPracticeLevel;

    public Object bestPracticeStatusId;

    public Object bestPracticeActionBy;

    /**
     * Kept as a String, unlike createdDate, so this class does no date parsing or formatting.
     */
    public String bestPracticeActionDate;

    public Object issuedToUserId;

    public int projectManagerId;

    public int defectId;

    public int categoryId;

    public String categoryDescription;

    public int probableRootCauseId;

    public String probableRootCauseDescription;

    /**
     * impactId and likelihoodId are separate ints, and this class never combines them.
     */
    public int impactId;

    public int likelihoodId;

    /**
     * The accessors keep this spelling, so the bean property name derived from them is
     * cunstructionActivityId.
     */
    public Object cunstructionActivityId;

    public String subActivity;

    /**
     * For a boolean field named isActive, the accessors are isActive() and setActive(), so the
     * bean property is "active" while the public field stays isActive. isSPCPLEmployee follows the
     * same pattern.
     */
    public boolean isActive;

    public int createdBy;

    /**
     * A mutable java.util.Date stored and returned by reference, so changing the returned object
     * changes this model's value.
     */
    public Date createdDate;

    public int modifiedBy;

    public int pointActionById;

    public String actionBy;

    public String actionByName;

    public String actionByEmail;

    public Object actionByGroupID;

    public boolean isSPCPLEmployee;


    /**
     * Like every accessor here, this performs no validation, so zero or negative ids are accepted
     * unchanged.
     */
    public int getObservationSectionId() {
        return observationSectionId;
    }

    public void setObservationSectionId(int observationSectionId) {
        this.observationSectionId = observationSectionId;
    }

    public int getActionPointId() {
        return actionPointId;
    }

    public void setActionPointId(int actionPointId) {
        this.actionPointId = actionPointId;
    }

    public int getObservationTypeId() {
        return observationTypeId;
    }

    public void setObservationTypeId(int observationTypeId) {
        this.observationTypeId = observationTypeId;
    }

    public int getProposedCorrectiveActionId() {
        return proposedCorrectiveActionId;
    }

    public void setProposedCorrectiveActionId(int proposedCorrectiveActionId) {
        this.proposedCorrectiveActionId = proposedCorrectiveActionId;
    }

    public String getProposedCorrectiveActionDescription() {
        return proposedCorrectiveActionDescription;
    }

    public void setProposedCorrectiveActionDescription(String proposedCorrectiveActionDescription) {
        this.proposedCorrectiveActionDescription = proposedCorrectiveActionDescription;
    }

    public int getProjectLocationId() {
        return projectLocationId;
    }

    public void setProjectLocationId(int projectLocationId) {
        this.projectLocationId = projectLocationId;
    }

    public int getSubLocationId() {
        return subLocationId;
    }

    public void setSubLocationId(int subLocationId) {
        this.subLocationId = subLocationId;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public Object getBestPracticeLevelId() {
        return bestPracticeLevelId;
    }

    public void setBestPracticeLevelId(Object bestPracticeLevelId) {
        this.bestPracticeLevelId = bestPracticeLevelId;
    }

    public Object getBestPracticeLevel() {
        return bestPracticeLevel;
    }

    public void setBestPracticeLevel(Object bestPracticeLevel) {
        this.bestPracticeLevel = bestPracticeLevel;
    }

    public Object getBestPracticeStatusId() {
        return bestPracticeStatusId;
    }

    public void setBestPracticeStatusId(Object bestPracticeStatusId) {
        this.bestPracticeStatusId = bestPracticeStatusId;
    }

    public Object getBestPracticeActionBy() {
        return bestPracticeActionBy;
    }

    public void setBestPracticeActionBy(Object bestPracticeActionBy) {
        this.bestPracticeActionBy = bestPracticeActionBy;
    }

    public String getBestPracticeActionDate() {
        return bestPracticeActionDate;
    }

    public void setBestPracticeActionDate(String bestPracticeActionDate) {
        this.bestPracticeActionDate = bestPracticeActionDate;
    }

    public Object getIssuedToUserId() {
        return issuedToUserId;
    }

    public void setIssuedToUserId(Object issuedToUserId) {
        this.issuedToUserId = issuedToUserId;
    }

    public int getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(int projectManagerId) {
        this.projectManagerId = projectManagerId;
    }

    public int getDefectId() {
        return defectId;
    }

    public void setDefectId(int defectId) {
        this.defectId = defectId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public int getProbableRootCauseId() {
        return probableRootCauseId;
    }

    public void setProbableRootCauseId(int probableRootCauseId) {
        this.probableRootCauseId = probableRootCauseId;
    }

    public String getProbableRootCauseDescription() {
        return probableRootCauseDescription;
    }

    public void setProbableRootCauseDescription(String probableRootCauseDescription) {
        this.probableRootCauseDescription = probableRootCauseDescription;
    }

    public int getImpactId() {
        return impactId;
    }

    public void setImpactId(int impactId) {
        this.impactId = impactId;
    }

    public int getLikelihoodId() {
        return likelihoodId;
    }

    public void setLikelihoodId(int likelihoodId) {
        this.likelihoodId = likelihoodId;
    }

    public Object getCunstructionActivityId() {
        return cunstructionActivityId;
    }

    public void setCunstructionActivityId(Object cunstructionActivityId) {
        this.cunstructionActivityId = cunstructionActivityId;
    }

    public String getSubActivity() {
        return subActivity;
    }

    public void setSubActivity(String subActivity) {
        this.subActivity = subActivity;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The parameter name differs from the field, which is why the unqualified assignment reaches
     * isActive.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getPointActionById() {
        return pointActionById;
    }

    public void setPointActionById(int pointActionById) {
        this.pointActionById = pointActionById;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getActionByName() {
        return actionByName;
    }

    public void setActionByName(String actionByName) {
        this.actionByName = actionByName;
    }

    public String getActionByEmail() {
        return actionByEmail;
    }

    public void setActionByEmail(String actionByEmail) {
        this.actionByEmail = actionByEmail;
    }

    public Object getActionByGroupID() {
        return actionByGroupID;
    }

    public void setActionByGroupID(Object actionByGroupID) {
        this.actionByGroupID = actionByGroupID;
    }

    public boolean isSPCPLEmployee() {
        return isSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        // The parameter is capitalised like a type name, but the assignment still targets the
        // field isSPCPLEmployee.
        isSPCPLEmployee = SPCPLEmployee;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes the model's
     * list. The other list getters behave the same way.
     */
    public ArrayList<String> getVerticalIdsArray() {
        return verticalIdsArray;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this model.
     * Passing null returns the field to its unset state.
     */
    public void setVerticalIdsArray(ArrayList<String> verticalIdsArray) {
        this.verticalIdsArray = verticalIdsArray;
    }

    public ArrayList<String> getProjectIdsArray() {
        return projectIdsArray;
    }

    public void setProjectIdsArray(ArrayList<String> projectIdsArray) {
        this.projectIdsArray = projectIdsArray;
    }

    public ArrayList<String> getFunctionIdsArray() {
        return functionIdsArray;
    }

    public void setFunctionIdsArray(ArrayList<String> functionIdsArray) {
        this.functionIdsArray = functionIdsArray;
    }

    public ArrayList<String> getRegionIdsArray() {
        return regionIdsArray;
    }

    public void setRegionIdsArray(ArrayList<String> regionIdsArray) {
        this.regionIdsArray = regionIdsArray;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Elements come back as Object, so a caller iterating the result must cast each one.
     */
    public ArrayList<Object> getActionPointReferenceList() {
        return actionPointReferenceList;
    }

    public void setActionPointReferenceList(ArrayList<Object> actionPointReferenceList) {
        // Stored by reference like the other list setters, with any mix of element types accepted.
        this.actionPointReferenceList = actionPointReferenceList;
    }
}
