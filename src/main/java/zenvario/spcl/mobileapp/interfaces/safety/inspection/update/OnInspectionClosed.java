/*
 * Callback invoked with a success flag and a serialized string once closing finishes.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.update;

public interface OnInspectionClosed {

    void onInspectionClosed(boolean isSuccessful, String serializedBestPracticesLevelData);
}
