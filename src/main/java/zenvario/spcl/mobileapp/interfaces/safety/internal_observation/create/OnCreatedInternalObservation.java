/*
 * Callback reporting creation success together with an input JSON string for the implementer.
 */
package zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create;

public interface OnCreatedInternalObservation {

    void onCreatedInternalObservation(boolean isSuccessful, String inputJsonString);
}
