/*
 * Holds one work permit search row as plain mutable fields with getters and setters. It carries
 * status and project identifiers alongside the record and object ids. No value is checked or
 * derived, so each getter returns the last stored value, or false, 0 or null by default. Here
 * ObjectId is an int in the field, getter and setter alike.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchWorkPermitResultList_Model {
    /**
     * False until setAllowToRedirect is called. The accessor pair names the bean property
     * allowToRedirect.
     */
    private boolean IsAllowToRedirect;

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    private int RecordId;
    /**
     * ObjectId is an int while StatusId and ProjectId are longs. Assigning a long id into ObjectId
     * therefore needs a cast, though the reverse does not.
     */
    private int ObjectId;
    private long StatusId;
    /**
     * ProjectId sits beside ProjectName with no link between them, so setting one leaves the other
     * unchanged.
     */
    private long ProjectId;
    private int TotalCount;
    private String WorkPermitNumber;
    private String ProjectName;
    private String RegionName;
    /**
     * IssueDate and IssueDateStr are stored separately, and neither is derived from the other.
     */
    private String IssueDate;
    private String IssueDateStr;
    private String RaisedByName;
    private String ActionByName;
    /**
     * The page number is a String that stays null until set and is left out of toString.
     */
    private String pageNumber;

    public int getRecordId() {
        return RecordId;
    }

    public void setRecordId(int recordId) {
        RecordId = recordId;
    }

    /**
     * Returns the int as stored, unlike the observation row, whose getObjectId widens to a long.
     */
    public int getObjectId() {
        return ObjectId;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public long getStatusId() {
        return StatusId;
    }

    public void setStatusId(long statusId) {
        StatusId = statusId;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getWorkPermitNumber() {
        return WorkPermitNumber;
    }

    public void setWorkPermitNumber(String workPermitNumber) {
        WorkPermitNumber = workPermitNumber;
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

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getIssueDateStr() {
        return IssueDateStr;
    }

    public void setIssueDateStr(String issueDateStr) {
        IssueDateStr = issueDateStr;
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

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Prints every field except IsAllowToRedirect and pageNumber. With nothing set, it shows
     * RecordId=0, ObjectId=0, StatusId=0, ProjectId=0 and TotalCount=0, and 'null' for each
     * string.
     */
    @Override
    public String toString() {
        return "CommonSearchWorkPermitResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", StatusId=" + StatusId +
                ", ProjectId=" + ProjectId +
                ", TotalCount=" + TotalCount +
                ", WorkPermitNumber='" + WorkPermitNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", IssueDate='" + IssueDate + '\'' +
                ", IssueDateStr='" + IssueDateStr + '\'' +
                ", RaisedByName='" + RaisedByName + '\'' +
                ", ActionByName='" + ActionByName + '\'' +
                '}';
    }
}
