/*
 * Reports an operation's outcome to a listener: success or error, each with a message.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface AddPointObservationCHKWP_Interface {
    void onSuccess(boolean isSuccess, String message);
    void onError(boolean isError, String message);
}
