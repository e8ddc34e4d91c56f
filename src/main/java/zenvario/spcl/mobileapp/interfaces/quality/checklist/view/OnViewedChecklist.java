/*
 * Callback reporting a quality checklist view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.checklist.view;

public interface OnViewedChecklist {
    void onViewedChecklist(boolean isFetched, String message);
}
