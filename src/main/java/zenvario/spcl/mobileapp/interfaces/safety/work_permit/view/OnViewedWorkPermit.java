/*
 * Callback delivering a success flag and serialized data for the viewed record as text.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.view;

public interface OnViewedWorkPermit {

    void onViewedWorkPermit(boolean isSuccessful, String serializedWorkPermitLevelData);
}
