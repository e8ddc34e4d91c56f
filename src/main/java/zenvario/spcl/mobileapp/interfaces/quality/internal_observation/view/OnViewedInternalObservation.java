/*
 * Callback reporting an internal observation view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.internal_observation.view;

public interface OnViewedInternalObservation {
    void onViewedInternalObservation(boolean isFetched, String message);
}
