/*
 * Pairs a serialized request with the values shown for one draft row: the checklist's id, name and
 * type, project, region, location, a manual date and a mapping id. Every field is a String with a
 * plain getter and setter, so no parsing, validation or defaults apply and unset fields stay null.
 * The object is serializable, so it can be passed whole between components.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A checklist saved locally as draft: its request JSON and the values shown in the draft list.
 */
public class DraftChecklistRequestDetails implements Serializable {

    private String checklistID;
    private String checklistName;
    private String checklistTypeName;
    /**
     * A text flag rather than a boolean; the values it may take are not checked here.
     */
    private String isDraftRecord;
    /**
     * Stored as one opaque string; this class never parses it, so whatever text is set is returned
     * as is.
     */
    private String jsonRequest;
    private String locationName;
    /**
     * Kept as text, so its format is whatever the setter received.
     */
    private String manualDate;
    private String mappingID;
    private String projectName;
    private String regionName;

    public String getChecklistID() {
        return checklistID;
    }

    public void setChecklistID(String checklistID) {
        this.checklistID = checklistID;
    }

    public String getChecklistName() {
        return checklistName;
    }

    public void setChecklistName(String checklistName) {
        this.checklistName = checklistName;
    }

    public String getChecklistTypeName() {
        return checklistTypeName;
    }

    public void setChecklistTypeName(String checklistTypeName) {
        this.checklistTypeName = checklistTypeName;
    }

    public String getIsDraftRecord() {
        return isDraftRecord;
    }

    public void setIsDraftRecord(String isDraftRecord) {
        this.isDraftRecord = isDraftRecord;
    }

    public String getJsonRequest() {
        return jsonRequest;
    }

    public void setJsonRequest(String jsonRequest) {
        this.jsonRequest = jsonRequest;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getManualDate() {
        return manualDate;
    }

    public void setManualDate(String manualDate) {
        this.manualDate = manualDate;
    }

    public String getMappingID() {
        return mappingID;
    }

    public void setMappingID(String mappingID) {
        this.mappingID = mappingID;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
