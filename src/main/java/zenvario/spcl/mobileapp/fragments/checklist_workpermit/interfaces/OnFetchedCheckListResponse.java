/*
 * Reports whether a checklist response fetch succeeded, together with an accompanying message
 * string.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface OnFetchedCheckListResponse {
    void onFetchedChecklistResponseListener(boolean isResponse, String message);
}
