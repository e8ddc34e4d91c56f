/*
 * Callback carrying a success flag and the raw response string.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnFetchDashboardData {
    void onFetchDashboardData(boolean isSuccess,String response);
}
