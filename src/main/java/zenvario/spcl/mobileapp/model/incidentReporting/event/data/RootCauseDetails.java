/*
 * Wraps a single root cause string passed to the constructor; the getter returns the last value
 * stored, null included.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class RootCauseDetails {

    private String rootCauseValue;

    public RootCauseDetails(String rootCauseValue) {
        this.rootCauseValue = rootCauseValue;
    }

    public String getRootCauseValue() {
        return rootCauseValue;
    }

    public void setRootCauseValue(String rootCauseValue) {
        this.rootCauseValue = rootCauseValue;
    }
}
