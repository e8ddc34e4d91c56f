/*
 * Reports a details fetch with a success flag, a message, and the submission ID as a string.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface OnFetchedChecklistWorkpermitDetails {
    void onFetchedChecklistWorkpermitDetails(boolean isResponse, String message, String submissionID);
}
