/*
 * Callback whose one method passes a success flag and a serialized string value.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.view;

public interface OnViewedObservation {

    void OnViewedObservation(boolean isSuccessful, String serializedBestPracticesLevelData);
}
