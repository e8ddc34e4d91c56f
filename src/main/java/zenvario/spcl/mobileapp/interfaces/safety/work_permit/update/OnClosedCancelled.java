/*
 * Callback giving a success flag and a serialized string after closing or cancelling.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.update;

public interface OnClosedCancelled {

    void onClosedCancelled(boolean isSuccessful, String serializedBestPracticesLevelData);
}
