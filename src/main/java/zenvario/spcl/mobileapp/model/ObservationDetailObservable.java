/*
 * Keeps the editable fields of one observation and tells registered observers each time any of
 * them is set. Every setter first stores its value and then calls updateObject, which marks the
 * object changed and notifies. An observer that reads the getters in its update callback therefore
 * already sees the new value. Observers must be added through the inherited addObserver before
 * fields are set, or they miss those changes.
 */
package zenvario.spcl.mobileapp.model;

import java.util.Observable;

public class ObservationDetailObservable extends Observable {
    private String referenceNumber;
    private String category;
    private String otherCategory;
    private String subCategory;
    private String otherSubCategory;
    private String location;
    private String description;
    private String rootCause;
    private String actionBy;
    private String correctiveAction;
    /**
     * A plain String with no format check; observers simply receive whatever text is set.
     */
    private String rargetDate;
    private String status;
    private String peopleInvolved;
    private String riskScore;
    private String likelyhood;
    private String severity;
    /**
     * Defaults to false. Like every string field, setting it notifies observers.
     */
    private boolean completed;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        // Notification fires even when the new value equals the old one, since nothing compares
        // them; setting the same reference number twice notifies twice.
        this.referenceNumber = referenceNumber;
        updateObject();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        updateObject();
    }

    public String getOtherCategory() {
        return otherCategory;
    }

    public void setOtherCategory(String otherCategory) {
        this.otherCategory = otherCategory;
        updateObject();
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
        updateObject();
    }

    public String getOtherSubCategory() {
        return otherSubCategory;
    }

    public void setOtherSubCategory(String otherSubCategory) {
        this.otherSubCategory = otherSubCategory;
        updateObject();
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        updateObject();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        updateObject();
    }

    public String getRootCause() {
        return rootCause;
    }

    public void setRootCause(String rootCause) {
        this.rootCause = rootCause;
        updateObject();
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
        updateObject();
    }

    public String getCorrectiveAction() {
        return correctiveAction;
    }

    public void setCorrectiveAction(String correctiveAction) {
        this.correctiveAction = correctiveAction;
        updateObject();
    }

    public String getRargetDate() {
        return rargetDate;
    }

    public void setRargetDate(String rargetDate) {
        this.rargetDate = rargetDate;
        updateObject();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        updateObject();
    }

    public String getPeopleInvolved() {
        return peopleInvolved;
    }

    public void setPeopleInvolved(String peopleInvolved) {
        this.peopleInvolved = peopleInvolved;
        updateObject();
    }

    public String getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(String riskScore) {
        this.riskScore = riskScore;
        updateObject();
    }

    public String getLikelyhood() {
        return likelyhood;
    }

    public void setLikelyhood(String likelyhood) {
        this.likelyhood = likelyhood;
        updateObject();
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
        updateObject();
    }

    /**
     * setChanged is required because notifyObservers does nothing unless the changed flag is set.
     * notifyObservers then clears the flag and calls each observer's update on the current thread
     * with a null argument. Observers therefore cannot tell which field changed and must re-read
     * what they need.
     */
    private void updateObject() {
        setChanged();
        notifyObservers();
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        updateObject();
    }

}
