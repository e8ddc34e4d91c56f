package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Receives the raw reply of an action-point create or update call.
 */
public interface onAddIssue {

    void onIssue(String response);
}
