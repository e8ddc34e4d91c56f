/*
 * Two no-argument callbacks, SwitchToNextFragment and SwitchPriviousFragment, for implementers to
 * supply.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface SwitchToNextFragment {
    void SwitchToNextFragment();
    void SwitchPriviousFragment();

}
