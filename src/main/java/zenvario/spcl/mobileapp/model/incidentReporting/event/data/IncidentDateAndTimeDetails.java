/*
 * Keeps an incident date and time as one unparsed string; the constructor sets it and the setter
 * replaces it, so its format is whatever the caller supplied.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class IncidentDateAndTimeDetails {

    private String IncidentDateAndTimeValue;

    public IncidentDateAndTimeDetails(String incidentDateAndTimeValue) {
        IncidentDateAndTimeValue = incidentDateAndTimeValue;
    }

    public String getIncidentDateAndTimeValue() {
        return IncidentDateAndTimeValue;
    }

    public void setIncidentDateAndTimeValue(String incidentDateAndTimeValue) {
        IncidentDateAndTimeValue = incidentDateAndTimeValue;
    }
}
