/*
 * Declares one no-argument callback, SwitchToPreviousFragment, left to implementers.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface SwitchToPreviousFragment {
    void SwitchToPreviousFragment();
}
