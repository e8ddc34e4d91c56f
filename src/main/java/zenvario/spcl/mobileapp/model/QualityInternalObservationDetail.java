/*
 * Carries one internal observation record as a flat set of fields: identifiers, region and
 * project, description, type and status names, dates, and elevateNCR and elevateSWN values with
 * their dates. Every value except the two flags is held as a String, so numbers and dates are
 * stored exactly as the caller supplies them, with no parsing or validation. Only the default
 * constructor exists, so the String fields start null and may be filled in any order. Each getter
 * returns whatever its setter last stored.
 */
package zenvario.spcl.mobileapp.model;

public class QualityInternalObservationDetail {

    private String observationID;
    private String region;
    private String project;
    private String observationDescription;
    /**
     * Unlike its siblings, this field name starts with an uppercase letter, yet its accessors
     * still use the getObservationTypeNameConstant and setObservationTypeNameConstant form.
     */
    private String ObservationTypeNameConstant;
    private String observationStatusName;
    private String observationNumber;
    /**
     * Kept as text in whatever format the caller supplies. Comparing two dates as strings sorts
     * them correctly only if that format orders that way.
     */
    private String observationDate;
    private String observationType;
    private String elevateNCR;
    private String elevateNCRDate;
    private String elevateSWN;
    private String elevateSWNDate;
    /**
     * The count is held as text, so callers needing a number must parse it, and Integer.parseInt
     * throws on null or non-numeric input.
     */
    private String totalRecordCount;
    /**
     * Independent of observationStatusName; setting one never updates the other.
     */
    private String observationStatusID;
    private String inspectionID;
    /**
     * Primitive flags, so unlike the String fields they read false, not null, before any setter
     * runs.
     */
    private boolean close;
    private boolean inspectionClose;

    public String getObservationTypeNameConstant() {
        return ObservationTypeNameConstant;
    }

    public void setObservationTypeNameConstant(String observationTypeNameConstant) {
        // No this qualifier is needed here because the lowercase parameter does not shadow the
        // uppercase field.
        ObservationTypeNameConstant = observationTypeNameConstant;
    }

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

    /**
     * Reads only close; inspectionClose is a separate flag with its own accessors, and neither
     * setter touches the other.
     */
    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public String getObservationStatusID() {
        return observationStatusID;
    }

    public void setObservationStatusID(String observationStatusID) {
        this.observationStatusID = observationStatusID;
    }

    public String getInspectionID() {
        return inspectionID;
    }

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
    }

    public boolean isInspectionClose() {
        return inspectionClose;
    }

    public void setInspectionClose(boolean inspectionClose) {
        this.inspectionClose = inspectionClose;
    }
}
