/*
 * Callback reporting a quality inspection creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.create;

public interface OnCreatedInspection {
    void onCreatedInspection(boolean isCreated, String message);
}
