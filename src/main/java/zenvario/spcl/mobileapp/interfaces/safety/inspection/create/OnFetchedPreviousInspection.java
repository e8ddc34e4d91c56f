/*
 * Callback that returns a success flag together with a single observation ID string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.create;

public interface OnFetchedPreviousInspection {

    void onFetchedPreviousInspection(boolean isSuccessful, String observationId);
}
