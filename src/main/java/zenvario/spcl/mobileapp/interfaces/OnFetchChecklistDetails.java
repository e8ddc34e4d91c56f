/*
 * Callback delivering a success flag, raw string response and type tag.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnFetchChecklistDetails {
    void onFetchChecklistDetails(boolean isSuccess, String response, String type);
}
