/*
 * Callback reporting a quality best-practice view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.best_practices.view;

public interface OnViewedBestPractices {
    void onViewedBestPractices(boolean isFetched, String message);
}
