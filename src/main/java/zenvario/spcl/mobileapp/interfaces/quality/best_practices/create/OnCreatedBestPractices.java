/*
 * Callback reporting a quality best-practice creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.best_practices.create;

public interface OnCreatedBestPractices {
    void onCreatedBestPractices(boolean isCreated, String message);
}
