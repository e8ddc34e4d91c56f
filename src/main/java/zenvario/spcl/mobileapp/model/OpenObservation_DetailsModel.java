/*
 * Holds one open observation as listed to the user: its id and number, date, type and type id,
 * description, who raised it and who acts on it, project, region and status names, the inspection
 * it belongs to, and escalation details. The two counts, open observations and ongoing
 * inspections, are ints that start at 0. Every other field is a String that starts null, including
 * the total record count. There is no logic, only getters and setters, so the meaning and format
 * of each value come from whoever fills it.
 */
package zenvario.spcl.mobileapp.model;

public class OpenObservation_DetailsModel {

    private String ObservationId;
    /**
     * As ints these counts read 0 when never set, so a caller cannot tell an unset count from a
     * real zero.
     */
    private int OpenObservationCount;
    private int OngoingInspectionCount;
    private String ObservationNumber;
    private String ObservationDate;
    private String ObservationType;
    /**
     * EscalatedTo and ObservationEscalatedTo are two separate fields with separate accessors;
     * setting one leaves the other unchanged.
     */
    private String EscalatedTo;
    private String ObservationDescription;
    private String ObservationRaisedByName;
    private String ObservationActionByName;
    private String ObservationEscalatedTo;
    private String ObservationProjectName;
    private String ObservationRegionName;
    private String ObservationStatusName;
    /**
     * Unlike the two int counts, the total record count is text and must be parsed before it can
     * be used as a number.
     */
    private String ObservationTotalRecordCount;
    private String InspectionId;
    /**
     * Type id and type name are set separately, so nothing here keeps them consistent with each
     * other.
     */
    private String ObservationTypeId;
    /**
     * The escalation flags are Strings, so checks must compare text, and null means the flag was
     * never set.
     */
    private String isEscalatedToNCR;
    private String isEscalatedToSWN;
    /**
     * These three fields describe the target observation; their accessor names differ in the case
     * of "to", so getEscalatedtoObservationId and getEscalatedToObservationNumber must be spelled
     * as written.
     */
    private String EscalatedtoObservationId;
    private String EscalatedtoObservationType;
    private String EscalatedToObservationNumber;

    /**
     * Stored as given text and never parsed as a date.
     */
    private String EscalatedDate;

    public String getEscalatedtoObservationId() {
        return EscalatedtoObservationId;
    }

    public void setEscalatedtoObservationId(String escalatedtoObservationId) {
        EscalatedtoObservationId = escalatedtoObservationId;
    }

    public String getEscalatedtoObservationType() {
        return EscalatedtoObservationType;
    }

    public void setEscalatedtoObservationType(String escalatedtoObservationType) {
        EscalatedtoObservationType = escalatedtoObservationType;
    }

    public String getEscalatedToObservationNumber() {
        return EscalatedToObservationNumber;
    }

    public void setEscalatedToObservationNumber(String escalatedToObservationNumber) {
        EscalatedToObservationNumber = escalatedToObservationNumber;
    }



    public String getEscalatedDate() {
        return EscalatedDate;
    }

    public void setEscalatedDate(String escalatedDate) {
        EscalatedDate = escalatedDate;
    }

    /**
     * The getter keeps the field's is prefix inside its name, giving getIsEscalatedToNCR and
     * setIsEscalatedToNCR.
     */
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

    public String getEscalatedTo() {
        return EscalatedTo;
    }

    public void setEscalatedTo(String escalatedTo) {
        EscalatedTo = escalatedTo;
    }

    public String getObservationTypeId() {
        return ObservationTypeId;
    }

    public void setObservationTypeId(String observationTypeId) {
        ObservationTypeId = observationTypeId;
    }

    public String getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(String inspectionId) {
        InspectionId = inspectionId;
    }

    public int getOpenObservationCount() {
        return OpenObservationCount;
    }

    public void setOpenObservationCount(int openObservationCount) {
        OpenObservationCount = openObservationCount;
    }

    public int getOngoingInspectionCount() {
        return OngoingInspectionCount;
    }

    public void setOngoingInspectionCount(int ongoingInspectionCount) {
        OngoingInspectionCount = ongoingInspectionCount;
    }

    public String getObservationNumber() {
        return ObservationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        ObservationNumber = observationNumber;
    }

    public String getObservationDate() {
        return ObservationDate;
    }

    public void setObservationDate(String observationDate) {
        ObservationDate = observationDate;
    }

    public String getObservationType() {
        return ObservationType;
    }

    public void setObservationType(String observationType) {
        ObservationType = observationType;
    }

    public String getObservationDescription() {
        return ObservationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        ObservationDescription = observationDescription;
    }

    public String getObservationRaisedByName() {
        return ObservationRaisedByName;
    }

    public void setObservationRaisedByName(String observationRaisedByName) {
        ObservationRaisedByName = observationRaisedByName;
    }

    public String getObservationActionByName() {
        return ObservationActionByName;
    }

    public void setObservationActionByName(String observationActionByName) {
        ObservationActionByName = observationActionByName;
    }

    public String getObservationEscalatedTo() {
        return ObservationEscalatedTo;
    }

    public void setObservationEscalatedTo(String observationEscalatedTo) {
        ObservationEscalatedTo = observationEscalatedTo;
    }

    public String getObservationProjectName() {
        return ObservationProjectName;
    }

    public void setObservationProjectName(String observationProjectName) {
        ObservationProjectName = observationProjectName;
    }

    public String getObservationRegionName() {
        return ObservationRegionName;
    }

    public void setObservationRegionName(String observationRegionName) {
        ObservationRegionName = observationRegionName;
    }

    public String getObservationStatusName() {
        return ObservationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        ObservationStatusName = observationStatusName;
    }

    public String getObservationTotalRecordCount() {
        return ObservationTotalRecordCount;
    }

    public void setObservationTotalRecordCount(String observationTotalRecordCount) {
        ObservationTotalRecordCount = observationTotalRecordCount;
    }

    public String getObservationId() {
        return ObservationId;
    }

    public void setObservationId(String observationId) {
        ObservationId = observationId;
    }
}
