/*
 * Callback reporting, through one boolean, whether a notification redirection took place.
 */
package zenvario.spcl.mobileapp.interfaces.notificationi;

public interface Interface_NotificationRedirection {
    public void onNotificationRedirection(boolean isRedirected);
}
