/*
 * Callback reporting a previous inspection fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.create;

public interface OnFetchedPreviousInspection {
    void onFetchedPreviousInspection(boolean isFetched, String message);
}
