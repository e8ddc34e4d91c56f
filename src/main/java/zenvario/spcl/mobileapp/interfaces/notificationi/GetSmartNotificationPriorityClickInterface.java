/*
 * Callback handing over a chosen smart-notification priority value as a plain string.
 */
package zenvario.spcl.mobileapp.interfaces.notificationi;

public interface GetSmartNotificationPriorityClickInterface {

    void GetSmartNotificationPriorityValue(String PriorityValue);
}
