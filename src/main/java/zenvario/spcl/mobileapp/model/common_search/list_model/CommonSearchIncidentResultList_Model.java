/*
 * Holds one incident row of a common-search result list: an int record id, a long object id, a
 * total count, incident number, project and region names, an incident date in two string forms,
 * the raised-by and action-by names, a page number and a redirect flag. Each method only stores or
 * returns a field, with no parsing, checking or conversion between values.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchIncidentResultList_Model {

    /**
     * All text is null until set; IncidentDate and IncidentDateStr are independent, and setting
     * one never changes the other.
     */
    private String RaisedByName,ActionByName,IncidentNumber,ProjectName,RegionName,IncidentDate, IncidentDateStr;
    /**
     * Both default to 0; TotalCount is carried on each row.
     */
    private int RecordId,TotalCount;
    /**
     * Long id, unlike the int RecordId.
     */
    private long ObjectId;

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    /**
     * False by default.
     */
    private boolean IsAllowToRedirect;

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchIncidentResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", IncidentNumber='" + IncidentNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", IncidentDate='" + IncidentDate + '\'' +
                ", IncidentDateStr='" + IncidentDateStr + '\'' +
                ", RaisedByName='" + RaisedByName + '\'' +
                ", ActionByName='" + ActionByName + '\'' +
                '}';
    }

    /**
     * Stored as a String, so any caller treating it as a number must parse it and handle null.
     */
    private String pageNumber;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getRecordId() {
        return RecordId;
    }

    public void setRecordId(int recordId) {
        RecordId = recordId;
    }

    public long getObjectId() {
        return ObjectId;
    }

    public void setObjectId(long objectId) {
        ObjectId = objectId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getIncidentNumber() {
        return IncidentNumber;
    }

    public void setIncidentNumber(String incidentNumber) {
        IncidentNumber = incidentNumber;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentDateStr() {
        return IncidentDateStr;
    }

    public void setIncidentDateStr(String incidentDateStr) {
        IncidentDateStr = incidentDateStr;
    }

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }
}
