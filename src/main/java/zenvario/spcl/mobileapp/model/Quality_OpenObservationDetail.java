/*
 * Carries one observation record between the code that fills it and the code that reads it. Each
 * field is set through its own setter and read back unchanged through its getter, with no
 * validation, conversion or link between fields. Identifiers, dates and statuses are all plain
 * strings, so callers do any parsing or date handling. With no declared constructor, a new
 * instance holds null in every string field and false in close until setters run.
 */
package zenvario.spcl.mobileapp.model;

public class Quality_OpenObservationDetail {
    private String observationID;
    private String region;
    private String project;
    private String observationDescription;
    private String observationNumber;
    private String observationDate;
    private String observationType;
    /**
     * The status is stored twice, as an id and as a name. The two setters are independent, so
     * nothing keeps them matching.
     */
    private String observationStatusId;
    private String observationStatusName;
    /**
     * Each elevate value has its own date string, and setting either one leaves the other as it
     * was. The elevateSWN pair below works the same way.
     */
    private String elevateNCR;
    private String  elevateNCRDate;

    private String elevateSWN;
    private String elevateSWNDate;
    /**
     * This is a primitive boolean, so a record whose close flag was never set reads as false from
     * isClose, never null.
     */
    private boolean close;
    /**
     * This is kept apart from the observation status fields above, and no code here derives one
     * from the other.
     */
    private String inspectionStatus;

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    public String getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
    }

    public String getObservationType() {
        return observationType;
    }

    public void setObservationType(String observationType) {
        this.observationType = observationType;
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

    public String getElevateNCR() {
        return elevateNCR;
    }

    public void setElevateNCR(String elevateNCR) {
        this.elevateNCR = elevateNCR;
    }

    public String getElevateNCRDate() {
        return elevateNCRDate;
    }

    public void setElevateNCRDate(String elevateNCRDate) {
        this.elevateNCRDate = elevateNCRDate;
    }

    public String getElevateSWN() {
        return elevateSWN;
    }

    public void setElevateSWN(String elevateSWN) {
        this.elevateSWN = elevateSWN;
    }

    public String getElevateSWNDate() {
        return elevateSWNDate;
    }

    public void setElevateSWNDate(String elevateSWNDate) {
        this.elevateSWNDate = elevateSWNDate;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }
}
