/*
 * Callback passing a success flag and the response as a String.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnForgotPassword {
    void onForgotPassword(boolean isSuccess, String response);
}
