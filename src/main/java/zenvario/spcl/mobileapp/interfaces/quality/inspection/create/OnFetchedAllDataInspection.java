/*
 * Callback reporting the full inspection data load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.create;

public interface OnFetchedAllDataInspection {
    void onFetchedAllDataInspection(boolean isFetched, String message);
}
