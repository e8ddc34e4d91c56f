/*
 * Callback reporting a quality inspection update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.update;

public interface OnUpdatedInspection {
    void onUpdatedInspection(boolean isUpdated, String message);
}
