/*
 * Holds one incident report's identifiers, location, dates, type, counts and primary-investigation
 * settings through plain accessors. Almost every value is kept as a String exactly as supplied,
 * with no parsing or checks. The one numeric field is TotalRecordCount.
 */
package zenvario.spcl.mobileapp.model;

public class IncidentReportDetail {

    private String incidentReportId;
    private String incidentReportNumber;
    private String project;
    private String region;
    private String date;
    private String type;
    private String reportAvailable;
    /**
     * Kept as text, so a value like "3" is not summed or compared numerically here; any arithmetic
     * needs the caller to parse it first.
     */
    private String manDaysLostCount;
    private String description;
    /**
     * The only primitive number in the class; it defaults to 0 until setTotalRecordCount is
     * called, so 0 cannot be told apart from "never set".
     */
    private int TotalRecordCount;
    /**
     * A second date alongside date; both are Strings and are stored independently, so nothing
     * orders or reconciles them.
     */
    private String CreatedDate;
    /**
     * Each capitalised field from here down is assigned in its setter without "this." because the
     * parameter differs in case and does not hide the field.
     */
    private String PrimaryInvestigationAccess;
    private String PrimaryIncidentTypeIdIncidentType;
    /**
     * A String rather than a boolean, so callers must compare its text; any value, including null,
     * is kept exactly as given.
     */
    private String IsPrimaryInvestigationEditable;

    public IncidentReportDetail() {
    }

    public String getIsPrimaryInvestigationEditable() {
        return IsPrimaryInvestigationEditable;
    }

    public void setIsPrimaryInvestigationEditable(String isPrimaryInvestigationEditable) {
        IsPrimaryInvestigationEditable = isPrimaryInvestigationEditable;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    public String getIncidentReportId() {
        return incidentReportId;
    }

    public void setIncidentReportId(String incidentReportId) {
        this.incidentReportId = incidentReportId;
    }

    public String getIncidentReportNumber() {
        return incidentReportNumber;
    }

    public void setIncidentReportNumber(String incidentReportNumber) {
        this.incidentReportNumber = incidentReportNumber;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReportAvailable() {
        return reportAvailable;
    }

    public void setReportAvailable(String reportAvailable) {
        this.reportAvailable = reportAvailable;
    }

    public String getManDaysLostCount() {
        return manDaysLostCount;
    }

    public void setManDaysLostCount(String manDaysLostCount) {
        this.manDaysLostCount = manDaysLostCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrimaryIncidentTypeIdIncidentType() {
        return PrimaryIncidentTypeIdIncidentType;
    }

    public void setPrimaryIncidentTypeIdIncidentType(String primaryIncidentTypeIdIncidentType) {
        PrimaryIncidentTypeIdIncidentType = primaryIncidentTypeIdIncidentType;
    }

    public String getPrimaryInvestigationAccess() {
        return PrimaryInvestigationAccess;
    }

    public void setPrimaryInvestigationAccess(String primaryInvestigationAccess) {
        PrimaryInvestigationAccess = primaryInvestigationAccess;
    }
}
