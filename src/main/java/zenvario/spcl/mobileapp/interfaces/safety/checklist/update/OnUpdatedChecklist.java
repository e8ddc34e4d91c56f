/*
 * Callback receiving a success flag plus the serialized string produced by the update.
 */
package zenvario.spcl.mobileapp.interfaces.safety.checklist.update;

public interface OnUpdatedChecklist {

    void onUpdatedChecklist(boolean isSuccessful, String serializedBestPracticesLevelData);
}
