/*
 * Callback reporting an internal observation fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.internal_observation.search;

public interface OnFetchedInternalObservation {
    void onFetchedInternalObservation(boolean isFetched, String message);
}
