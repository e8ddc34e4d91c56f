/*
 * Callback receiving a success flag and the serialized string that results from an update.
 */
package zenvario.spcl.mobileapp.interfaces.safety.internal_observation.update;

public interface OnUpdatedInternalObservation {

    void onUpdatedInternalObservation(boolean isSuccessful, String serializedBestPracticesLevelData);
}
