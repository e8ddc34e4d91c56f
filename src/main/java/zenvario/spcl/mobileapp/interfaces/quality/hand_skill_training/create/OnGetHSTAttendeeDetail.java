/*
 * Callback reporting an HST attendee detail fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create;

public interface OnGetHSTAttendeeDetail {
    void onGetHSTAttendeeDetail(boolean isFetched, String message);
}
