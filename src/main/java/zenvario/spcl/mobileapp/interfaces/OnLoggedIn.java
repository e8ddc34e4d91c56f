/*
 * Callback taking a success flag and the response as text.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnLoggedIn {
    void onLoggedIn(boolean isSuccess,String response);
}
