/*
 * Reports a definition fetch with a success flag, a message, and the fetched definition as a
 * string.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface FetchChecklistWorkpermitDefinition {
    void onFetchCheckListWorkpermitDefinition(boolean isDefinion, String message, String getDefinition);
}
