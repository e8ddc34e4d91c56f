/*
 * Callback carrying a success flag and response String.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnResetPassword {
    void onResetPassword(boolean isSuccess, String response);
}
