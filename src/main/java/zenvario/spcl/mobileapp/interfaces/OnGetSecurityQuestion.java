/*
 * Single-method callback: boolean outcome plus raw String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnGetSecurityQuestion {
    void onGetSecurityQuestion(boolean isSuccess, String response);
}
