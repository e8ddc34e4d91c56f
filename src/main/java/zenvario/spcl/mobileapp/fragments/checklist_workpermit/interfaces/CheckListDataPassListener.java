/*
 * Passes one untyped object to a listener, which must cast it to the type it expects.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface CheckListDataPassListener {
    void onDataPassed(Object data);
}
