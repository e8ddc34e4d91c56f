/*
 * Callback whose one method gets a success flag and response string.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnListFetched {
    void onFetchedList(boolean isSuccess, String response);
}
