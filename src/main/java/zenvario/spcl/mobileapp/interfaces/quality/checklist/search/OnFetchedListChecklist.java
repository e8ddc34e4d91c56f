/*
 * Callback reporting a quality checklist list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.checklist.search;

public interface OnFetchedListChecklist {
    void onFetchedListChecklist(boolean isFetched, String message);
}
