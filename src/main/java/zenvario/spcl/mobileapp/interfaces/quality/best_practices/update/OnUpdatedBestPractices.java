/*
 * Callback reporting a quality best-practice update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.best_practices.update;

public interface OnUpdatedBestPractices {
    void onUpdatedBestPractices(boolean isUpdated, String message);
}
