/*
 * Callback carrying a boolean outcome and the response as a String.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnSendEmailNotification {
    void onSendEmailNotification(boolean isSuccess, String response);
}
