/*
 * Callback reporting an HST attendee list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create;

public interface OnGetHSTAttendeeList {
    void onGetHSTAttendeeList(boolean isFetched, String message);
}
