/*
 * Callback reporting a safety best-practice list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.safety.best_practices.search;

public interface OnFetchedListBestPractices {
    void onFetchedListBestPractices(boolean isFetched, String message);
}
