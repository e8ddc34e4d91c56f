/*
 * Callback giving a success flag, raw response and a type String.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnSWNDetailsFetched {
    void onSWNDetailsFetched(boolean isSuccess, String response, String type);
}
