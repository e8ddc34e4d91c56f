/*
 * Callback passing a notification's new read state together with its list position.
 */
package zenvario.spcl.mobileapp.interfaces.notificationi;

public interface interface_Read_UnreadStatus {
    void ReadStatusChanged(boolean isRead, int position);
}
