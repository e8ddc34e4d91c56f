/*
 * Callback delivering a success flag and serialized string data for a viewed item.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.view;

public interface OnViewedInspection {

    void onViewedInspection(boolean isSuccessful, String serializedBestPracticesLevelData);
}
