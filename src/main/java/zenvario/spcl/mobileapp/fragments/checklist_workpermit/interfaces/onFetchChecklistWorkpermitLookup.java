/*
 * Reports whether a lookup fetch succeeded, together with a message string for the listener.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface onFetchChecklistWorkpermitLookup {
    void onFetchChecklistWorkPermitLookupListener(boolean isFetched, String message);
}
