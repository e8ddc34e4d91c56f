/*
 * Holds one meeting row of a common-search result list: a long id, number, type and category text,
 * requester name, start time in two string forms, status, open-point count and a total count, plus
 * a page number and a redirect flag. Every accessor only reads or stores a field. Nothing is
 * parsed or converted, so the two start-time strings are kept as received and nothing keeps them
 * consistent with each other.
 */
package zenvario.spcl.mobileapp.model.common_search.list_model;

public class CommonSearchActionMeetingResultList_Model {

    /**
     * Long id; 0 when unset.
     */
    private long ActionMeetingId;
    private String MeetingNumber,SubType,Category,RequestByName,ScheduleStartDateTime,ScheduleStartDateTimeStr,MeetingStatus;
    /**
     * TotalCount is held on each row rather than on any list object; both counts default to 0.
     */
    private int OpenPoints, TotalCount;

    /**
     * False unless setAllowToRedirect(true) has been called.
     */
    public boolean isAllowToRedirect() {
        return IsAllowToRedirect;
    }

    public void setAllowToRedirect(boolean allowToRedirect) {
        IsAllowToRedirect = allowToRedirect;
    }

    private boolean IsAllowToRedirect;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Page number is kept as a String, so any caller doing arithmetic on it must parse it and
     * allow for null.
     */
    private String pageNumber;

    @Override
    public String toString() {
        // Leaves out pageNumber and IsAllowToRedirect.
        return "CommonSearchActionMeetingResultList_Model{" +
                "ActionMeetingId=" + ActionMeetingId +
                ", TotalCount=" + TotalCount +
                ", MeetingNumber='" + MeetingNumber + '\'' +
                ", SubType='" + SubType + '\'' +
                ", Category='" + Category + '\'' +
                ", RequestByName='" + RequestByName + '\'' +
                ", ScheduleStartDateTime='" + ScheduleStartDateTime + '\'' +
                ", ScheduleStartDateTimeStr='" + ScheduleStartDateTimeStr + '\'' +
                ", MeetingStatus='" + MeetingStatus + '\'' +
                ", OpenPoints=" + OpenPoints +
                '}';
    }

    public long getActionMeetingId() {
        return ActionMeetingId;
    }

    public void setActionMeetingId(long actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getMeetingNumber() {
        return MeetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        MeetingNumber = meetingNumber;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getRequestByName() {
        return RequestByName;
    }

    public void setRequestByName(String requestByName) {
        RequestByName = requestByName;
    }

    public String getScheduleStartDateTime() {
        return ScheduleStartDateTime;
    }

    public void setScheduleStartDateTime(String scheduleStartDateTime) {
        ScheduleStartDateTime = scheduleStartDateTime;
    }

    public String getScheduleStartDateTimeStr() {
        return ScheduleStartDateTimeStr;
    }

    public void setScheduleStartDateTimeStr(String scheduleStartDateTimeStr) {
        ScheduleStartDateTimeStr = scheduleStartDateTimeStr;
    }

    public String getMeetingStatus() {
        return MeetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        MeetingStatus = meetingStatus;
    }

    public int getOpenPoints() {
        return OpenPoints;
    }

    public void setOpenPoints(int openPoints) {
        OpenPoints = openPoints;
    }

}
