/*
 * Declares one no-argument callback, hideAndShowButtonClick, for implementers.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface hideAndShowButtonInterface {
    void hideAndShowButtonClick();
}
