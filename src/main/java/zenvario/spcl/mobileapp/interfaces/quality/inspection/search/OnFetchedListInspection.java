/*
 * Callback reporting a quality inspection list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.search;

public interface OnFetchedListInspection {
    void onFetchedListInspection(boolean isFetched, String message);
}
