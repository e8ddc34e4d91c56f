/*
 * Holds one fire-drill row of a common-search result list: an int record id, a long object id, a
 * total count, drill number, project and region names, a drill date in two string forms, an
 * objective text, a page number and a redirect flag. Each method only stores or returns a field;
 * nothing is parsed or derived.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchFireDrillResultList_Model {
    /**
     * Both default to 0; TotalCount is held per row.
     */
    private int RecordId,TotalCount;
    /**
     * Long, while RecordId is int.
     */
    private long ObjectId;
    /**
     * FireDrillDate and FireDrillDateStr are unlinked strings, each null until set.
     */
    private String FireDrillNumber,ProjectName,RegionName,FireDrillDate,FireDrillDateStr, FireDrillObjective;
    /**
     * Page number as a String; callers must parse it and allow for null.
     */
    private String pageNumber;

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchFireDrillResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", FireDrillNumber='" + FireDrillNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", FireDrillDate='" + FireDrillDate + '\'' +
                ", FireDrillDateStr='" + FireDrillDateStr + '\'' +
                ", FireDrillObjective='" + FireDrillObjective + '\'' +
                '}';
    }

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    /**
     * False unless setAllowToRedirect(true) has been called.
     */
    private boolean IsAllowToRedirect;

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

    public String getFireDrillNumber() {
        return FireDrillNumber;
    }

    public void setFireDrillNumber(String fireDrillNumber) {
        FireDrillNumber = fireDrillNumber;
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

    public String getFireDrillDate() {
        return FireDrillDate;
    }

    public void setFireDrillDate(String fireDrillDate) {
        FireDrillDate = fireDrillDate;
    }

    public String getFireDrillDateStr() {
        return FireDrillDateStr;
    }

    public void setFireDrillDateStr(String fireDrillDateStr) {
        FireDrillDateStr = fireDrillDateStr;
    }

    public String getFireDrillObjective() {
        return FireDrillObjective;
    }

    public void setFireDrillObjective(String fireDrillObjective) {
        FireDrillObjective = fireDrillObjective;
    }
}
