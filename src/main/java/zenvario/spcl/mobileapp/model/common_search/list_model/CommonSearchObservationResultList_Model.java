/*
 * Holds one observation search row as plain mutable fields with getters and setters, carrying its
 * own identifiers plus an inspection identifier. Nothing is validated or derived, so each getter
 * returns the last stored value, or false, 0 or null by default. ObjectId is stored as an int but
 * read back as a long, so its getter and setter use different types.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchObservationResultList_Model {
    /**
     * False until set. The accessor pair exposes it as the bean property allowToRedirect.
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
     * Declared as an int, so the stored range is that of an int even though getObjectId returns a
     * long.
     */
    private int ObjectId;
    /**
     * InspectionId is a long, unlike ObjectId here, and is set independently of it.
     */
    private long InspectionId;
    private int TotalCount;
    private String ObservationNumber;
    private String ProjectName;
    private String RegionName;
    /**
     * The date and its Str form are stored separately, and neither is derived from the other.
     */
    private String ObservationDate;
    private String ObservationDateStr;
    private String RaisedByName;
    private String ActionByName;
    /**
     * A String page number that is null until set and omitted from toString.
     */
    private String pageNumber;



    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Prints all fields except IsAllowToRedirect and pageNumber. For example, an unset
     * InspectionId shows as InspectionId=0 and an unset ObservationNumber shows as
     * ObservationNumber='null'.
     */
    @Override
    public String toString() {
        return "CommonSearchObservationResultList_Model{" +
                "RecordId=" + RecordId +
                ", ObjectId=" + ObjectId +
                ", InspectionId=" + InspectionId +
                ", TotalCount=" + TotalCount +
                ", ObservationNumber='" + ObservationNumber + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", ObservationDate='" + ObservationDate + '\'' +
                ", ObservationDateStr='" + ObservationDateStr + '\'' +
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

    /**
     * Widens the int field to a long, so a stored 42 comes back as 42L.
     */
    public long getObjectId() {
        return ObjectId;
    }

    /**
     * Takes an int to match the field, so passing the long from getObjectId back in requires an
     * explicit cast.
     */
    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public long getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(long inspectionId) {
        InspectionId = inspectionId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getObservationNumber() {
        return ObservationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        ObservationNumber = observationNumber;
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

    public String getObservationDate() {
        return ObservationDate;
    }

    public void setObservationDate(String observationDate) {
        ObservationDate = observationDate;
    }

    public String getObservationDateStr() {
        return ObservationDateStr;
    }

    public void setObservationDateStr(String observationDateStr) {
        ObservationDateStr = observationDateStr;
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
