/*
 * Single-method callback delivering a success flag and a serialized string result.
 */
package zenvario.spcl.mobileapp.interfaces.safety.best_practices.view;

public interface OnViewedBestPractices {

    void onViewedBestPractices(boolean isSuccessful, String serializedBestPracticesLevelData);
}
