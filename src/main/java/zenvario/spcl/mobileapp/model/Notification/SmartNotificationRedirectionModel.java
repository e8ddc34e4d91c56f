/*
 * Holds five package-private String values: an image key, module name, filter id, a notification
 * count and a view status. Even the count is text, so callers must parse it before doing
 * arithmetic. Other classes in this package can read and write the fields directly, bypassing the
 * accessors.
 */
package zenvario.spcl.mobileapp.model.Notification;

public class SmartNotificationRedirectionModel {

    String ImageKey;
    String ModuleName;
    String FilterId;
    String notificationCount;
    String notificationViewStatus;

    public String getImageKey() {
        return ImageKey;
    }

    public void setImageKey(String imageKey) {
        ImageKey = imageKey;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getFilterId() {
        return FilterId;
    }

    public void setFilterId(String filterId) {
        FilterId = filterId;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getNotificationViewStatus() {
        return notificationViewStatus;
    }

    public void setNotificationViewStatus(String notificationViewStatus) {
        this.notificationViewStatus = notificationViewStatus;
    }
}
