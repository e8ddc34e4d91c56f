/*
 * Carries a single dangerous occurrence value as a string, given to the constructor and
 * replaceable through the setter, with no checks on null or empty input.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class DangarousOccuranceEventData {

    private String DangerousOccurrenceValue;

    public DangarousOccuranceEventData(String dangerousOccurrenceValue) {
        DangerousOccurrenceValue = dangerousOccurrenceValue;
    }

    public String getDangerousOccurrenceValue() {
        return DangerousOccurrenceValue;
    }

    public void setDangerousOccurrenceValue(String dangerousOccurrenceValue) {
        DangerousOccurrenceValue = dangerousOccurrenceValue;
    }
}
