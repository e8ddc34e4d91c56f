/*
 * Holds a summary of one observation: number, status, type, escalation to NCR or SWN with dates,
 * project, region, the related inspection and a record count. Every value except close is a
 * String, including the flags and the count, and each field has a plain getter and setter with no
 * checks. Unlike Inspection_Observation_Model it does not implement Serializable, so writing it
 * through an ObjectOutputStream throws NotSerializableException.
 */
package zenvario.spcl.mobileapp.model;

public class InternalObservationDetail {
    private String observationID;
    private String observationNumber;
    private String observationStatus;
    /**
     * Capitalised field; its setter assigns it without this because the parameter differs only in
     * case.
     */
    private String ObservationTypeNameConstant;
    private String observationStatusID;
    private String observationDescription;
    private String observationDate;
    private String observationType;
    /**
     * Escalation flags are Strings, not booleans, so they hold whatever text was set, and nothing
     * here maps them to true or false.
     */
    private String isEscalatedToNCR;
    private String isEscalatedToSWN;
    /**
     * Each escalation has a flag, a value and a date in separate fields, and each setter updates
     * only its own field.
     */
    private String elevateSWNDate;
    private String elevateSWN;
    private String project;
    private String region;
    /**
     * The accessors keep this spelling as getElvateNC, setElvateNC, getElvateNCDate and
     * setElvateNCDate.
     */
    private String elvateNC;
    private String elvateNCDate;
    private String escalatedToUser;
    /**
     * Stored apart from elvateNC and isEscalatedToNCR; the three fields are set independently,
     * with no rule linking them.
     */
    private String elevateNCR;
    private String raisedByActionBy;
    /**
     * The only boolean here: false until setClose(true), read through isClose().
     */
    private boolean close;

    /**
     * Inspection ID and status are plain fields with no link to the observation fields above.
     */
    private String inspectionID;
    private String inspectionStatus;

    /**
     * The count is a String on each record; a caller needing a number must parse it, and
     * Integer.parseInt throws NumberFormatException on null or on text such as "12a".
     */
    private String totalRecordCount;

    public String getRaisedByActionBy() {
        return raisedByActionBy;
    }

    public void setRaisedByActionBy(String raisedByActionBy) {
        this.raisedByActionBy = raisedByActionBy;
    }

    public String getEscalatedToUser() {
        return escalatedToUser;
    }

    public void setEscalatedToUser(String escalatedToUser) {
        this.escalatedToUser = escalatedToUser;
    }

    public String getObservationTypeNameConstant() {
        return ObservationTypeNameConstant;
    }

    public void setObservationTypeNameConstant(String observationTypeNameConstant) {
        // Writes the capitalised ObservationTypeNameConstant field; the lowercase parameter does
        // not shadow it.
        ObservationTypeNameConstant = observationTypeNameConstant;
    }

    public String getIsEscalatedToNCR() {
        return isEscalatedToNCR;
    }

    public void setIsEscalatedToNCR(String isEscalatedToNCR) {
        this.isEscalatedToNCR = isEscalatedToNCR;
    }

    public String getIsEscalatedToSWN() {
        return isEscalatedToSWN;
    }

    public void setIsEscalatedToSWN(String isEscalatedToSWN) {
        this.isEscalatedToSWN = isEscalatedToSWN;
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

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public String getElevateNCR() {
        return elevateNCR;
    }

    public void setElevateNCR(String elevateNCR) {
        this.elevateNCR = elevateNCR;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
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

    public String getElvateNC() {
        return elvateNC;
    }

    public void setElvateNC(String elvateNC) {
        this.elvateNC = elvateNC;
    }

    public String getElvateNCDate() {
        return elvateNCDate;
    }

    public void setElvateNCDate(String elvateNCDate) {
        this.elvateNCDate = elvateNCDate;
    }

    public String getElevateSWNDate() {
        return elevateSWNDate;
    }

    public void setElevateSWNDate(String elevateSWNDate) {
        this.elevateSWNDate = elevateSWNDate;
    }

    public String getElevateSWN() {
        return elevateSWN;
    }

    public void setElevateSWN(String elevateSWN) {
        this.elevateSWN = elevateSWN;
    }

    public String getObservationStatus() {
        return observationStatus;
    }

    public void setObservationStatus(String observationStatus) {
        this.observationStatus = observationStatus;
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

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
