/*
 * Callback reporting an open observation list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.search;

public interface OnFetchedListOpenObservation {
    void onFetchedListOpenObservation(boolean isFetched, String message);
}
