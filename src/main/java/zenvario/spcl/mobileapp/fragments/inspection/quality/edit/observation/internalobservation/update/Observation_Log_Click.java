/*
 * Callback reporting a list position with its escalation, partner and status strings.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

public interface Observation_Log_Click {
    void getEscalatedStatus(int position,String escalationStatus,String SentToPartnerStatus,String statusId);
}
