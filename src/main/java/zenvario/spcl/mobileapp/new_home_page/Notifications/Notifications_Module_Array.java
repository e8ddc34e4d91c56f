package zenvario.spcl.mobileapp.new_home_page.Notifications;

public class Notifications_Module_Array {
    String msg;
    String UserId;
    String IsRead;
    String ModuleId;
    String ParentModuleId;
    String DepartmentName;
    String IsObservationRedirectionNeeded;
    String CreatedBy;
    String CreatedUser;
    String CreatedOnDate;
    String CreatedOnTime;
    String action;
    String notf_id;

    String NotificationTitle;
    String NotificationType;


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

    public String getNotificationTitle() {
        return NotificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        NotificationTitle = notificationTitle;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }
}
