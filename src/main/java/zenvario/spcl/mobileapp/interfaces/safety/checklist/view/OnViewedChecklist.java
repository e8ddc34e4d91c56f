/*
 * Single callback carrying a success flag and a serialized string for a view.
 */
package zenvario.spcl.mobileapp.interfaces.safety.checklist.view;

public interface OnViewedChecklist {

    void onViewedChecklist(boolean isSuccessful, String serializedBestPracticesLevelData);
}
