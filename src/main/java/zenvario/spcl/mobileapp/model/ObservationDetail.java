/*
 * Plain holder for one observation as read for display. It covers ids, the reference number,
 * category and sub-category with their other-text variants, description, location, root cause,
 * action by and corrective action. It also covers target date, status id and name, likelyhood,
 * severity, min and max values, risk score, project incharge and site officer, three names, and a
 * list of GridDetail pictures. Every value except the picture list is a String, and each accessor
 * only stores or returns its field without trimming, parsing or validating, so any field never set
 * reads as null.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

/**
 * Unlike ObservationDetailObservable, its setters notify nobody. It is also not Serializable, so
 * it cannot be passed where Serializable is required.
 */
public class ObservationDetail {
    /**
     * Kept as a String. Code that needs the numeric id must parse it, as ObservationClosureModel
     * does with Integer.parseInt, so only decimal digit strings convert there.
     */
    private String observationId;
    private String observationRefNumber;
    /**
     * Category and other-category are separate fields, and nothing here clears one when the other
     * is set, so both can hold values at once; the same holds for the sub-category pair.
     */
    private String observationCategory;
    private String observationOtherCategory;
    private String observationSubCategory;
    private String observationOtherSubCategory;
    private String observationDescription;
    private String observationLocation;
    private String observationRootCause;
    /**
     * Action by, project incharge and site officer are free text here; whatever a caller sets is
     * returned unchanged.
     */
    private String observationActionBy;
    private String observationCorrecticeAction;
    /**
     * The target date is free text. No date format is checked here, so parsing it and handling
     * failures sit with the caller.
     */
    private String observationTargetDate;
    /**
     * Status id and status name are stored independently. Setting one does not update the other,
     * so callers keep them consistent.
     */
    private String observationStatusId;
    private String observationStatusName;
    private String observationLikelyhood;
    private String observationSeverity;
    /**
     * Min value, max value and risk score are Strings, so comparing them as text misorders
     * numbers: "10" sorts before "9". Parse them before any numeric comparison.
     */
    private String observationMinValue;
    private String observationMaxValue;
    private String observationRiskScore;
    private String observationProjectIncharge;
    private String observationSiteOfficer;
    /**
     * Held by reference: the getter returns the list passed to the setter, so adding or removing
     * items through either affects this object. It stays null until set.
     */
    private ArrayList<GridDetail> observationPicsArrayList;
    private String observationName;
    private String moduleName;
    private String observationDisplayName;

    /**
     * The display name is its own field. It is not derived from observationName or moduleName, so
     * each must be set separately.
     */
    public String getObservationDisplayName() {
        return observationDisplayName;
    }

    public void setObservationDisplayName(String observationDisplayName) {
        this.observationDisplayName = observationDisplayName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public String getObservationRefNumber() {
        return observationRefNumber;
    }

    public void setObservationRefNumber(String observationRefNumber) {
        this.observationRefNumber = observationRefNumber;
    }

    public String getObservationCategory() {
        return observationCategory;
    }

    public void setObservationCategory(String observationCategory) {
        this.observationCategory = observationCategory;
    }

    public String getObservationOtherCategory() {
        return observationOtherCategory;
    }

    public void setObservationOtherCategory(String observationOtherCategory) {
        this.observationOtherCategory = observationOtherCategory;
    }

    public String getObservationSubCategory() {
        return observationSubCategory;
    }

    public void setObservationSubCategory(String observationSubCategory) {
        this.observationSubCategory = observationSubCategory;
    }

    public String getObservationOtherSubCategory() {
        return observationOtherSubCategory;
    }

    public void setObservationOtherSubCategory(String observationOtherSubCategory) {
        this.observationOtherSubCategory = observationOtherSubCategory;
    }

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
    }

    public String getObservationLocation() {
        return observationLocation;
    }

    public void setObservationLocation(String observationLocation) {
        this.observationLocation = observationLocation;
    }

    public String getObservationRootCause() {
        return observationRootCause;
    }

    public void setObservationRootCause(String observationRootCause) {
        this.observationRootCause = observationRootCause;
    }

    public String getObservationActionBy() {
        return observationActionBy;
    }

    public void setObservationActionBy(String observationActionBy) {
        this.observationActionBy = observationActionBy;
    }

    public String getObservationCorrecticeAction() {
        return observationCorrecticeAction;
    }

    public void setObservationCorrecticeAction(String observationCorrecticeAction) {
        this.observationCorrecticeAction = observationCorrecticeAction;
    }

    public String getObservationTargetDate() {
        return observationTargetDate;
    }

    public void setObservationTargetDate(String observationTargetDate) {
        this.observationTargetDate = observationTargetDate;
    }

    public String getObservationStatusId() {
        return observationStatusId;
    }

    public void setObservationStatusId(String observationStatusId) {
        this.observationStatusId = observationStatusId;
    }

    public String getObservationStatusName() {
        return observationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        this.observationStatusName = observationStatusName;
    }

    public String getObservationLikelyhood() {
        return observationLikelyhood;
    }

    public void setObservationLikelyhood(String observationLikelyhood) {
        this.observationLikelyhood = observationLikelyhood;
    }

    public String getObservationSeverity() {
        return observationSeverity;
    }

    public void setObservationSeverity(String observationSeverity) {
        this.observationSeverity = observationSeverity;
    }

    public String getObservationMinValue() {
        return observationMinValue;
    }

    public void setObservationMinValue(String observationMinValue) {
        this.observationMinValue = observationMinValue;
    }

    public String getObservationMaxValue() {
        return observationMaxValue;
    }

    public void setObservationMaxValue(String observationMaxValue) {
        this.observationMaxValue = observationMaxValue;
    }

    public String getObservationRiskScore() {
        return observationRiskScore;
    }

    public void setObservationRiskScore(String observationRiskScore) {
        this.observationRiskScore = observationRiskScore;
    }

    public String getObservationProjectIncharge() {
        return observationProjectIncharge;
    }

    public void setObservationProjectIncharge(String observationProjectIncharge) {
        this.observationProjectIncharge = observationProjectIncharge;
    }

    public String getObservationSiteOfficer() {
        return observationSiteOfficer;
    }

    public void setObservationSiteOfficer(String observationSiteOfficer) {
        this.observationSiteOfficer = observationSiteOfficer;
    }

    public ArrayList<GridDetail> getObservationPicsArrayList() {
        return observationPicsArrayList;
    }

    public void setObservationPicsArrayList(ArrayList<GridDetail> observationPicsArrayList) {
        this.observationPicsArrayList = observationPicsArrayList;
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
    }

}
