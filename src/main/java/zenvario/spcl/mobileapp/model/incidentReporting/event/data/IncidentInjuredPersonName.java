/*
 * Wraps one injured person's name string, set by the constructor declared after the accessors and
 * changeable through the setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class IncidentInjuredPersonName {

    private String injuredPersonName;

    public String getInjuredPersonName() {
        return injuredPersonName;
    }

    public void setInjuredPersonName(String injuredPersonName) {
        this.injuredPersonName = injuredPersonName;
    }

    public IncidentInjuredPersonName(String injuredPersonName) {
        this.injuredPersonName = injuredPersonName;
    }
}
