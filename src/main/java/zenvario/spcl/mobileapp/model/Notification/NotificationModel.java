/*
 * Holds one notification's data as plain mutable fields, each read and written through a getter
 * and setter with no checks or conversions. The creation moment is kept twice: as separate date
 * and time strings and as a java.util.Date, and nothing here keeps them in step. Identifier types
 * are mixed: priority and recipient ids are ints, while the notification, module and parent ids
 * are Strings, so callers must convert before comparing across them.
 */
package zenvario.spcl.mobileapp.model.Notification;

import java.util.Date;

public class NotificationModel {


    /**
     * Primitive fields default to 0 or false, so a model that was never filled reports priority 0,
     * unread and no redirect permission rather than null.
     */
    private int priorityId;
    private boolean isRead;
    private String departmentName;
    private String notificationText;
    /**
     * Date and time are separate display strings that are never parsed here; their format is
     * whatever the setter received.
     */
    private String CreatedOnDate;
    private String CreatedOnTime;
    private int notificationRecipientId;
    private int totalNotification;
    private String priorityName;
    private String notificationTitle;
    private String moduleId;
    private String parentID;
    /**
     * The field name starts with a capital letter while its accessors are isAllowedRedirect and
     * setAllowedRedirect, so anything that binds by field name sees IsAllowedRedirect, not
     * allowedRedirect.
     */
    private boolean IsAllowedRedirect;
    private String createdUserInitials;
    private String NotificationType;
    private String notificationId;
    private String actionPoint;
    private Date createdOn;


    public String getCreatedUserInitials() {
        return createdUserInitials;
    }

    public void setCreatedUserInitials(String createdUserInitials) {
        this.createdUserInitials = createdUserInitials;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public boolean isAllowedRedirect() {
        return IsAllowedRedirect;
    }

    public void setAllowedRedirect(boolean allowedRedirect) {
        IsAllowedRedirect = allowedRedirect;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }


    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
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

    public int getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public int getNotificationRecipientId() {
        return notificationRecipientId;
    }

    public void setNotificationRecipientId(int notificationRecipientId) {
        this.notificationRecipientId = notificationRecipientId;
    }

    /**
     * The field isRead is read through isRead() and written through setRead(), following the
     * boolean bean naming pattern rather than the field name.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * totalNotification is an int stored per instance and is not computed from any other field
     * here.
     */
    public int getTotalNotification() {
        return totalNotification;
    }

    public void setTotalNotification(int totalNotification) {
        this.totalNotification = totalNotification;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }
}
