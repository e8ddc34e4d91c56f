/*
 * One-method callback: success flag plus the unparsed response string.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnFetchedDashboardDetailsList {
    void onFetchedDashboardDetailsList(boolean isSuccess, String response);
}
