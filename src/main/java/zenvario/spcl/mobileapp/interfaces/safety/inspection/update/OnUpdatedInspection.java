/*
 * Callback giving a success flag and the serialized string returned by an update.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.update;

public interface OnUpdatedInspection {

    void onUpdatedInspection(boolean isSuccessful, String serializedBestPracticesLevelData);
}
