/*
 * Callback with a boolean result flag and String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnResendOTP {
    void onResendOTP(boolean isSuccess,String response);
}
