/*
 * Declares a single-method callback that hands a string to its implementer.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

public interface approve_reject_interface {
    void getApproveReject(String strings);
}
