/*
 * Holds one row of a checklist search result list: response id, checklist, project, location and
 * region names, capture date, total record count, draft request text and a mapping GUID. All are
 * set and read through plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Search_Item_Model {
    /**
     * The drafted flag is a String, and isDraftedRecord returns that String rather than a boolean,
     * so callers compare its text. It is null until setDraftedRecord runs.
     */
    private String isDraftedRecord;
    /**
     * primaryKey is an int and reads 0 when never set. checkListResponseId is a separate string
     * id.
     */
    private int primaryKey;
    private String checkListResponseId;
    private String checkListName;
    private String captureDate;
    private String projectName;
    private String projectLocationName;
    private String regionName;
    /**
     * The total count is stored on each row as a string, so a caller needing a number must parse
     * it and handle null.
     */
    private String totalRecordCount;
    /**
     * The draft request is kept as plain text, and nothing here parses or checks it.
     */
    private String draftJsonRequest;
    private String mappingGUID;


    public String getMappingGUID() {
        return mappingGUID;
    }

    public void setMappingGUID(String mappingGUID) {
        this.mappingGUID = mappingGUID;
    }
    public String isDraftedRecord() {
        return isDraftedRecord;
    }

    public void setDraftedRecord(String draftedRecord) {
        isDraftedRecord = draftedRecord;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getDraftJsonRequest() {
        return draftJsonRequest;
    }

    public void setDraftJsonRequest(String draftJsonRequest) {
        this.draftJsonRequest = draftJsonRequest;
    }

    public String getCheckListResponseId() {
        return checkListResponseId;
    }

    public void setCheckListResponseId(String checkListResponseId) {
        this.checkListResponseId = checkListResponseId;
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

    public String getProjectLocationName() {
        return projectLocationName;
    }

    public void setProjectLocationName(String projectLocationName) {
        this.projectLocationName = projectLocationName;
    }

    public String getCheckListName() {
        return checkListName;
    }

    public void setCheckListName(String checkListName) {
        this.checkListName = checkListName;
    }

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
    }
    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }
}
