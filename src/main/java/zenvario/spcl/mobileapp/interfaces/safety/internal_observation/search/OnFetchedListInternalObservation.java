/*
 * Callback that delivers a success flag and the fetched list as one serialized string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.internal_observation.search;

public interface OnFetchedListInternalObservation {

    void onFetchedListInternalObservation(boolean isSuccessful, String serializedBestPracticesLevelData);
}
