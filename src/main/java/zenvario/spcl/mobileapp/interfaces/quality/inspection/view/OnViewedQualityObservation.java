/*
 * Callback reporting a quality observation view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.view;

public interface OnViewedQualityObservation {
    void onViewedQualityObservation(boolean isFetched, String message);
}
