/*
 * Callback reporting a safety best-practice creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.safety.best_practices.create;

public interface OnCreatedBestPractices {
    void onCreatedBestPractices(boolean isCreated, String message);
}
