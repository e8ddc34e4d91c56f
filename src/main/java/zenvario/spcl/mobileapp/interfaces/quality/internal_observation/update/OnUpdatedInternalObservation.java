/*
 * Callback reporting an internal observation update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.internal_observation.update;

public interface OnUpdatedInternalObservation {
    void onUpdatedInternalObservation(boolean isUpdated, String message);
}
