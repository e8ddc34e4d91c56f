/*
 * Callback reporting a quality inspection view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.view;

public interface OnViewedInspection {
    void onViewedInspection(boolean isFetched, String message);
}
