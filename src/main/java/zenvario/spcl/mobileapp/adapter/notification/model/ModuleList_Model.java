/*
 * Mutable holder for one module-list notification entry: ids, department, read and redirect flags,
 * creator, creation date and time, title, message, action and priority. Every field is set and
 * read through plain accessors with no validation, so values come back exactly as the caller
 * stored them.
 */
package zenvario.spcl.mobileapp.adapter.notification.model;

public class ModuleList_Model {

    /**
     * Only InspectionId and IsAllowedRedirect are private; the fields below are package-private,
     * so classes in this package can bypass the accessors.
     */
    private String InspectionId;
    /**
     * Defaults to false until setAllowedRedirect is called; unlike IsRead it is a real boolean.
     */
    private boolean IsAllowedRedirect;
    String UserId;
    String ModuleId;
    String ParentModuleId;
    String DepartmentName;
    /**
     * This and IsRead are stored as Strings, not booleans, so callers compare text and must handle
     * null when never set.
     */
    String IsObservationRedirectionNeeded;
    String IsRead;
    String CreatedBy;
    String CreatedUser;
    String CreatedOnDate;
    String CreatedOnTime;
    String notf_id;
    String action;
    String msg;
    String NotificationTitle;
    /**
     * Primitive int, so an unset priority reads as 0 rather than null.
     */
    int PriorityID;

    /**
     * The boolean getter and setter drop the Is prefix and are named isAllowedRedirect and
     * setAllowedRedirect.
     */
    public boolean isAllowedRedirect() {
        return IsAllowedRedirect;
    }

    public void setAllowedRedirect(boolean allowedRedirect) {
        IsAllowedRedirect = allowedRedirect;
    }

    public String getNotificationTitle() {
        return NotificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        NotificationTitle = notificationTitle;
    }


    public String getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(String inspectionId) {
        InspectionId = inspectionId;
    }

    public String getNotf_id() {
        return notf_id;
    }

    public void setNotf_id(String notf_id) {
        this.notf_id = notf_id;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Returns the raw string, possibly null, without converting it to a boolean.
     */
    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }


    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getParentModuleId() {
        return ParentModuleId;
    }

    public void setParentModuleId(String parentModuleId) {
        ParentModuleId = parentModuleId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getIsObservationRedirectionNeeded() {
        return IsObservationRedirectionNeeded;
    }

    public void setIsObservationRedirectionNeeded(String isObservationRedirectionNeeded) {
        IsObservationRedirectionNeeded = isObservationRedirectionNeeded;
    }


    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedUser() {
        return CreatedUser;
    }

    public void setCreatedUser(String createdUser) {
        CreatedUser = createdUser;
    }

    public String getCreatedOnDate() {
        return CreatedOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        CreatedOnDate = createdOnDate;
    }

    public String getCreatedOnTime() {
        return CreatedOnTime;
    }

    public void setCreatedOnTime(String createdOnTime) {
        CreatedOnTime = createdOnTime;
    }
    public int getPriorityID() {
        return PriorityID;
    }

    /**
     * Stores any int without range checks.
     */
    public void setPriorityID(int priorityID) {
        PriorityID = priorityID;
    }
}
