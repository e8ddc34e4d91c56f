/*
 * Callback delivering a success flag and a serialized string once a view completes.
 */
package zenvario.spcl.mobileapp.interfaces.safety.internal_observation.view;

public interface OnViewedInternalObservation {

    void onViewedInternalObservation(boolean successful, String serializedBestPracticesLevelData);
}
