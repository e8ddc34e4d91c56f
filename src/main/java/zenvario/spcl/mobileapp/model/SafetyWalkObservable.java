/*
 * Keeps the state of one safety walk (identity, type, region, project, timing, officer, earlier
 * walk details, comments and attachment counts) and tells registered observers whenever any part
 * changes. Each setter stores its value and then calls updateObject, which marks the object
 * changed and notifies observers, so a listener added with addObserver sees every single-field
 * update as its own event. Getters only read fields and never notify. Setting several fields in a
 * row therefore raises one notification per field, and observers run on the thread that calls the
 * setter.
 */
package zenvario.spcl.mobileapp.model;

import java.util.Observable;

public class SafetyWalkObservable extends Observable {

    private String walkID;
    private String walkName;
    /**
     * Read through isCompletedWalk and written through setCompleteWalk; starts false.
     */
    private boolean completeWalk;

    private String walkType;
    private String walkBy;
    private String walkFrequency;

    private String regionId;
    private String regionName;
    private String projectId;
    private String projectName;

    private String walkDateTime;
    private String walkHSEOfficer;

    private String previousWalkDate;
    private String previousOpenObservation;
    private String comments;
    private String projectIncharge;

    /**
     * Image and document totals are kept as strings, so nothing here checks that they are numbers
     * or non-negative.
     */
    private String totalImages;
    private String totalDocuments;

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * changed flag is set, and it clears that flag after notifying, so each call produces exactly
     * one round of update calls. No argument is passed, so observers receive null and must read
     * the new values through the getters.
     */
    private void updateObject() {
        setChanged();
        notifyObservers();
    }


    public String getWalkID() {
        return walkID;
    }

    public void setWalkID(String walkID) {
        this.walkID = walkID;

        // Observers are notified even if the id did not change, because no setter compares the old
        // and new values first.
        updateObject();
    }

    public String getWalkName() {
        return walkName;
    }

    public void setWalkName(String walkName) {
        this.walkName = walkName;
        updateObject();
    }

    public String getWalkType() {
        return walkType;
    }

    public void setWalkType(String walkType) {
        this.walkType = walkType;
        updateObject();
    }

    public String getWalkBy() {
        return walkBy;
    }

    public void setWalkBy(String walkBy) {
        this.walkBy = walkBy;
        updateObject();
    }

    public String getWalkFrequency() {
        return walkFrequency;
    }

    public void setWalkFrequency(String walkFrequency) {
        this.walkFrequency = walkFrequency;
        updateObject();
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        updateObject();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        updateObject();
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
        updateObject();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        updateObject();
    }

    public String getWalkDateTime() {
        return walkDateTime;
    }

    public void setWalkDateTime(String walkDateTime) {
        this.walkDateTime = walkDateTime;
        updateObject();
    }

    public String getWalkHSEOfficer() {
        return walkHSEOfficer;
    }

    public void setWalkHSEOfficer(String walkHSEOfficer) {
        this.walkHSEOfficer = walkHSEOfficer;
        updateObject();
    }

    public String getPreviousWalkDate() {
        return previousWalkDate;
    }

    public void setPreviousWalkDate(String previousWalkDate) {
        this.previousWalkDate = previousWalkDate;
        updateObject();
    }

    public String getPreviousOpenObservation() {
        return previousOpenObservation;
    }

    public void setPreviousOpenObservation(String previousOpenObservation) {
        this.previousOpenObservation = previousOpenObservation;
        updateObject();
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        updateObject();
    }

    public String getProjectIncharge() {
        return projectIncharge;
    }

    public void setProjectIncharge(String projectIncharge) {
        this.projectIncharge = projectIncharge;
        updateObject();
    }

    public String getTotalImages() {
        return totalImages;
    }

    public void setTotalImages(String totalImages) {
        this.totalImages = totalImages;
        updateObject();
    }

    public String getTotalDocuments() {
        return totalDocuments;
    }

    public void setTotalDocuments(String totalDocuments) {
        this.totalDocuments = totalDocuments;
        updateObject();
    }

    public boolean isCompletedWalk() {
        return completeWalk;
    }

    public void setCompleteWalk(boolean completeWalk) {
        this.completeWalk = completeWalk;
        updateObject();
    }

}
