/*
 * Carries the injured person's department as a single string passed to the constructor; the setter
 * overwrites it and the getter returns the current value without any checking.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class InjuredPersonDepartmentDetails {

    private String injuredPersonDepartmentValue;

    public InjuredPersonDepartmentDetails(String injuredPersonDepartmentValue) {
        this.injuredPersonDepartmentValue = injuredPersonDepartmentValue;
    }

    public String getInjuredPersonDepartmentValue() {
        return injuredPersonDepartmentValue;
    }

    public void setInjuredPersonDepartmentValue(String injuredPersonDepartmentValue) {
        this.injuredPersonDepartmentValue = injuredPersonDepartmentValue;
    }
}
