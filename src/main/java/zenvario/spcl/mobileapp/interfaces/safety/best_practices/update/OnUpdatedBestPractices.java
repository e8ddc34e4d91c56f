/*
 * Callback reporting a safety best-practice update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.safety.best_practices.update;

public interface OnUpdatedBestPractices {
    void onUpdatedBestPractices(boolean isUpdated, String message);
}
