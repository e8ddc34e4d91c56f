/*
 * Holds one inspection search row as plain mutable fields with paired getters and setters. Nothing
 * is validated, converted or derived, so each getter returns exactly what its setter last stored.
 * A field that was never set returns the Java default: false, 0 or null. There is only the
 * implicit no-argument constructor, so callers fill an instance one setter at a time.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchInspectionResultList_Model {
    /**
     * Defaults to false until setAllowToRedirect is called. Under JavaBeans naming, the
     * isAllowToRedirect/setAllowToRedirect pair forms a property called allowToRedirect, not the
     * field's own name.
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
     * ObjectId is a long while RecordId is an int. Moving ObjectId into an int needs a cast, but
     * the other direction does not.
     */
    private long ObjectId;
    private int TotalCount;
    private String InspectionNumber;
    private String ProjectName;
    private String RegionName;
    /**
     * InspectionDate and InspectionDateStr are set independently and neither is computed from the
     * other, so callers must fill both if both will be read.
     */
    private String InspectionDate;
    private String InspectionDateStr;
    private String RaisedByName;
    private String ActionByName;
    /**
     * The page number is kept as a String, unlike the int counters, and stays null until set.
     */
    private String pageNumber;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Prints the ids, the count and the strings but leaves out IsAllowToRedirect and pageNumber. A
     * null string shows as null inside the quotes, for example InspectionNumber='null'.
     */
    @Override
    public String toString() {
        return "CommonSearchInspectionResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", TotalCount=" + TotalCount +
                ", InspectionNumber='" + InspectionNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", InspectionDate='" + InspectionDate + '\'' +
                ", InspectionDateStr='" + InspectionDateStr + '\'' +
                ", RaisedByName='" + RaisedByName + '\'' +
                ", ActionByName='" + ActionByName + '\'' +
                '}';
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

    public String getInspectionNumber() {
        return InspectionNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        InspectionNumber = inspectionNumber;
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

    public String getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        InspectionDate = inspectionDate;
    }

    public String getInspectionDateStr() {
        return InspectionDateStr;
    }

    public void setInspectionDateStr(String inspectionDateStr) {
        InspectionDateStr = inspectionDateStr;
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
