/*
 * Describes one inspection: its identifiers, project, region and date, three observation counts
 * and a status given both as an ID and as a name. Every field is a String held in plain getters
 * and setters, so the class does no parsing or counting of its own.
 */
package zenvario.spcl.mobileapp.model;

public class InspectionDetail {

    private String inspectionID;
    private String inspectionNumber;
    private String project;
    private String region;
    private String inspectionDate;
    /**
     * The three counts are Strings; for example, "4" open and "2" closed are never added or
     * compared here, and a non-numeric value is accepted unchanged.
     */
    private String openObservationCount;
    private String closeObservationCount;
    private String bestPracticeCount;
    /**
     * Stored separately from inspectionStatus with no link between them, so setting one leaves the
     * other as it was; callers must update both together.
     */
    private String inspectionStatusId;
    private String inspectionStatus;

    /**
     * Every field starts as null, including the counts, so a count that is never set reads as null
     * rather than "0".
     */
    public InspectionDetail() {
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public String getInspectionID() {
        return inspectionID;
    }

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getOpenObservationCount() {
        return openObservationCount;
    }

    public void setOpenObservationCount(String openObservationCount) {
        this.openObservationCount = openObservationCount;
    }

    public String getCloseObservationCount() {
        return closeObservationCount;
    }

    public void setCloseObservationCount(String closeObservationCount) {
        this.closeObservationCount = closeObservationCount;
    }

    public String getBestPracticeCount() {
        return bestPracticeCount;
    }

    public void setBestPracticeCount(String bestPracticeCount) {
        this.bestPracticeCount = bestPracticeCount;
    }

    public String getInspectionStatusId() {
        return inspectionStatusId;
    }

    public void setInspectionStatusId(String inspectionStatusId) {
        this.inspectionStatusId = inspectionStatusId;
    }
}
