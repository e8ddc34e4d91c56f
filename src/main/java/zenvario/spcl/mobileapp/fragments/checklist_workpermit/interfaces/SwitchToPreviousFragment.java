/*
 * No-argument callback telling the implementer to return to the previous fragment.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface SwitchToPreviousFragment {
    void onSwitchingToPreviousFragment();
}
