/*
 * Describes one work permit row with String fields for the date, ids, names, status and type, the
 * raw JSON request text, an int key, and two flags that mark local draft and offline rows. The
 * static serverRecordCount counts rows of a list using the offline flag alone.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A work permit row of a search result or of the local drafts/offline queue.
 */
public class WorkPermitDetail implements Serializable {

    private String date;
    /**
     * Stored as plain text; it is not parsed here.
     */
    private String jsonRequest;
    /**
     * Kept as given; nothing here generates or checks it.
     */
    private String mappingGUID;
    /**
     * Int key that stays 0 until setPrimaryKey is called.
     */
    private int primaryKey;
    private String project;
    private String projectID;
    private String projectName;
    private String regionName;
    private String status;
    private String type;
    /**
     * The id sits beside the display name in type. The two are set separately, and nothing keeps
     * them in step.
     */
    private String typeID;
    private String workPermitId;
    private String workPermitNumber;
    /**
     * Both flags start false, so a new row counts as a server row until setOfflineRecord(true) is
     * called.
     */
    private boolean draftRecord;
    private boolean offlineRecord;
    private String location;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJsonRequest() {
        return jsonRequest;
    }

    public void setJsonRequest(String jsonRequest) {
        this.jsonRequest = jsonRequest;
    }

    public String getMappingGUID() {
        return mappingGUID;
    }

    public void setMappingGUID(String mappingGUID) {
        this.mappingGUID = mappingGUID;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getProject() {
        return project;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getWorkPermitId() {
        return workPermitId;
    }

    public void setWorkPermitId(String workPermitId) {
        this.workPermitId = workPermitId;
    }

    public String getWorkPermitNumber() {
        return workPermitNumber;
    }

    public void setWorkPermitNumber(String workPermitNumber) {
        this.workPermitNumber = workPermitNumber;
    }

    public boolean isDraftRecord() {
        return draftRecord;
    }

    public void setDraftRecord(boolean draftRecord) {
        this.draftRecord = draftRecord;
    }

    public boolean isOfflineRecord() {
        return offlineRecord;
    }

    public void setOfflineRecord(boolean offlineRecord) {
        this.offlineRecord = offlineRecord;
    }

    /** The rows that came from the server, leaving out local drafts and offline records. */
    public static int serverRecordCount(List<WorkPermitDetail> details) {
        // Only isOfflineRecord is tested, so a row whose draft flag is true but whose offline flag
        // is false is still counted. For three rows flagged offline, neither, and draft only, the
        // result is 2. An empty list gives 0, while a null list or a null entry throws
        // NullPointerException.
        int count = 0;
        for (WorkPermitDetail detail : details) {
            if (!detail.isOfflineRecord()) {
                count++;
            }
        }
        return count;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
