/*
 * Callback receiving a success flag plus the serialized string produced by an update.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.update;

public interface OnUpdatedWorkPermit {

    void onUpdatedWorkPermit(boolean isSuccessful, String serializedBestPracticesLevelData);
}
