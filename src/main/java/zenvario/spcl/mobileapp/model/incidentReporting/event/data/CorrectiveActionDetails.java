/*
 * Wraps one corrective action string set at construction; the setter replaces it and the getter
 * returns whatever was last stored, null included.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class CorrectiveActionDetails {

    private String correctiveActionValue;

    public CorrectiveActionDetails(String correctiveActionDetailsValue) {
        this.correctiveActionValue = correctiveActionDetailsValue;
    }

    public String getCorrectiveActionValue() {
        return correctiveActionValue;
    }

    public void setCorrectiveActionValue(String correctiveActionValue) {
        this.correctiveActionValue = correctiveActionValue;
    }
}
