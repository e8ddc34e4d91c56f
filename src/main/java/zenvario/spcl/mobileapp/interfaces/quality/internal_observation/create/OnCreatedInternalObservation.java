/*
 * Callback reporting an internal observation creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.internal_observation.create;

public interface OnCreatedInternalObservation {
    void onCreatedInternalObservation(boolean isCreated, String message);
}
