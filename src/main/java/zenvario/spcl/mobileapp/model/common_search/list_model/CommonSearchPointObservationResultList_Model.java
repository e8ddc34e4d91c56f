/*
 * Holds one action point search row as plain mutable fields with getters and setters. It carries
 * an identifier, a count, created and resolution dates each in two String forms, two person names,
 * priority, status, two type labels and three boolean flags. It has no RecordId or ObjectId, so
 * ActionPointId is its only identifier. Nothing is validated or derived, so each getter returns
 * the last stored value, or false, 0 or null.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchPointObservationResultList_Model {
    private long ActionPointId;
    private int TotalCount;
    private String PointNumber;
    private String PointDiscussed;
    /**
     * CreatedDate and CreatedDateStr are stored independently, as are the two resolution date
     * fields below. None of them is derived from another.
     */
    private String CreatedDate;
    private String CreatedDateStr;
    private String ResolutionDate;
    private String ResolutionDateStr;
    private String RaisedByName;
    /**
     * The getter and setter keep this exact spelling: getResoulvedByName and setResoulvedByName.
     */
    private String ResoulvedByName;
    /**
     * Priority and PointStatus are free-form Strings, and no allowed values are enforced here.
     */
    private String Priority;
    private String PointStatus;
    private String ObservationType;
    private String MeetingType;
    /**
     * Both flags default to false and are set independently, so a row can have both true, both
     * false, or one of each.
     */
    private boolean IsInfomativePoint;
    private boolean IsMeetingPoint;

    public String getObservationType() {
        return ObservationType;
    }

    public void setObservationType(String observationType) {
        ObservationType = observationType;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    /**
     * The accessors drop the Is prefix and keep the field's spelling, giving the bean property
     * infomativePoint.
     */
    public boolean isInfomativePoint() {
        return IsInfomativePoint;
    }

    public void setInfomativePoint(boolean infomativePoint) {
        IsInfomativePoint = infomativePoint;
    }

    public boolean isMeetingPoint() {
        return IsMeetingPoint;
    }

    public void setMeetingPoint(boolean meetingPoint) {
        IsMeetingPoint = meetingPoint;
    }

    /**
     * Declared mid-class, after the flag accessors. It defaults to false, and its accessors form
     * the bean property allowToRedirect.
     */
    private boolean IsAllowToRedirect;

    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    /**
     * The page number is a String that stays null until set.
     */
    private String pageNumber;

    /**
     * Prints fields only up to PointStatus, leaving out ObservationType, MeetingType, all three
     * boolean flags and pageNumber. As a result, two rows that differ only in those fields print
     * identically.
     */
    @Override
    public String toString() {
        return "CommonSearchPointObservationResultList_Model{" +
                "ActionPointId=" + ActionPointId +
                ", TotalCount=" + TotalCount +
                ", PointNumber='" + PointNumber + '\'' +
                ", PointDiscussed='" + PointDiscussed + '\'' +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", CreatedDateStr='" + CreatedDateStr + '\'' +
                ", ResolutionDate='" + ResolutionDate + '\'' +
                ", ResolutionDateStr='" + ResolutionDateStr + '\'' +
                ", RaisedByName='" + RaisedByName + '\'' +
                ", ResoulvedByName='" + ResoulvedByName + '\'' +
                ", Priority='" + Priority + '\'' +
                ", PointStatus='" + PointStatus + '\'' +
                '}';
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public long getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(long actionPointId) {
        ActionPointId = actionPointId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getPointNumber() {
        return PointNumber;
    }

    public void setPointNumber(String pointNumber) {
        PointNumber = pointNumber;
    }

    public String getPointDiscussed() {
        return PointDiscussed;
    }

    public void setPointDiscussed(String pointDiscussed) {
        PointDiscussed = pointDiscussed;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedDateStr() {
        return CreatedDateStr;
    }

    public void setCreatedDateStr(String createdDateStr) {
        CreatedDateStr = createdDateStr;
    }

    public String getResolutionDate() {
        return ResolutionDate;
    }

    public void setResolutionDate(String resolutionDate) {
        ResolutionDate = resolutionDate;
    }

    public String getResolutionDateStr() {
        return ResolutionDateStr;
    }

    public void setResolutionDateStr(String resolutionDateStr) {
        ResolutionDateStr = resolutionDateStr;
    }

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

    public String getResoulvedByName() {
        return ResoulvedByName;
    }

    public void setResoulvedByName(String resoulvedByName) {
        ResoulvedByName = resoulvedByName;
    }

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getPointStatus() {
        return PointStatus;
    }

    public void setPointStatus(String pointStatus) {
        PointStatus = pointStatus;
    }
}
