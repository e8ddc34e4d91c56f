/*
 * Holds one checklist row of a common-search result list: an int record id, a long object id, a
 * total count, checklist number, project and region names, a capture date in two string forms, the
 * raised-by and action-by names, a page number and a redirect flag. Each method only stores or
 * returns a field, with no parsing, checking or conversion between values.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchCheckListResultList_Model {
    /**
     * Both ints default to 0; TotalCount sits on each row.
     */
    private int RecordId,TotalCount;
    /**
     * Long while RecordId is int, so the two ids cannot be swapped without a cast.
     */
    private long ObjectId;
    /**
     * CaptureDate and CaptureDateStr are separate strings with no link between them; setting one
     * leaves the other unchanged.
     */
    private String CheckListNumber,ProjectName,RegionName,CaptureDate,CaptureDateStr,RaisedByName,ActionByName;
    /**
     * False by default.
     */
    private boolean IsAllowToRedirect;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Stored as a String; callers must parse it and allow for null.
     */
    private String pageNumber;

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchCheckListResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", CheckListNumber='" + CheckListNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", CaptureDate='" + CaptureDate + '\'' +
                ", CaptureDateStr='" + CaptureDateStr + '\'' +
                ", RaisedByName='" + RaisedByName + '\'' +
                ", ActionByName='" + ActionByName + '\'' +
                '}';
    }

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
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

    public String getCheckListNumber() {
        return CheckListNumber;
    }

    public void setCheckListNumber(String checkListNumber) {
        CheckListNumber = checkListNumber;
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

    public String getCaptureDate() {
        return CaptureDate;
    }

    public void setCaptureDate(String captureDate) {
        CaptureDate = captureDate;
    }

    public String getCaptureDateStr() {
        return CaptureDateStr;
    }

    public void setCaptureDateStr(String captureDateStr) {
        CaptureDateStr = captureDateStr;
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
