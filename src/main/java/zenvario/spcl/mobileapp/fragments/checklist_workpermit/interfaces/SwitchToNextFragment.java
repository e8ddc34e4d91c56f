/*
 * No-argument callback telling the implementer to advance to the next fragment.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface SwitchToNextFragment {
    void onSwitchingToNextFragment();
}
