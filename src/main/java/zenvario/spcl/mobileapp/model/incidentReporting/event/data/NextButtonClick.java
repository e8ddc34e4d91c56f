/*
 * Holds one primitive boolean click flag, set by the constructor and read through isClickValue, so
 * it can never be null.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class NextButtonClick {

    private boolean clickValue;

    public boolean isClickValue() {
        return clickValue;
    }

    public void setClickValue(boolean clickValue) {
        this.clickValue = clickValue;
    }

    public NextButtonClick(boolean clickValue) {
        this.clickValue = clickValue;
    }
}
