/*
 * A plain holder for one work permit request in a draft listing: display names, an issue date
 * string, the request body kept as JSON text, a mapping GUID and a drafted flag.
 */
package zenvario.spcl.mobileapp.model;

public class DraftWorkPermitRequestDetails {

    private String workPermitTypeID;
    private String workPermitTypeName;
    private String regionName;
    private String projectName;
    private String locationName;
    /**
     * Kept as a string with no format enforced here.
     */
    private String issueDate;

    /**
     * The serialized request text is stored as given; nothing here parses or checks it, so code
     * that reads it must handle malformed JSON.
     */
    private String jsonRequest;
    private String mappingGUID;
    /**
     * Starts false and changes only through setDrafted.
     */
    private boolean isDrafted;


    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
    }

    public String getWorkPermitTypeName() {
        return workPermitTypeName;
    }

    public void setWorkPermitTypeName(String workPermitTypeName) {
        this.workPermitTypeName = workPermitTypeName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getJsonRequest() {
        return jsonRequest;
    }

    public void setJsonRequest(String jsonRequest) {
        this.jsonRequest = jsonRequest;
    }

    public boolean isDrafted() {
        return isDrafted;
    }

    public void setDrafted(boolean drafted) {
        isDrafted = drafted;
    }

    public String getMappingGUID() {
        return mappingGUID;
    }

    public void setMappingGUID(String mappingGUID) {
        this.mappingGUID = mappingGUID;
    }
}
