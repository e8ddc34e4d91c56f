/*
 * Hands the listener one filter type string through the sendChecklistTypeID method.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface SendChecklistTypeID {
    void sendChecklistTypeID(String filterType);
}
