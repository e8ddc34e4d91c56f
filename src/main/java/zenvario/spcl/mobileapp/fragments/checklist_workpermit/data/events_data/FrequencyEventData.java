/*
 * Holds one frequency value as a string, set by the constructor and changeable through the setter,
 * with no check on its content.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class FrequencyEventData {
    private String frequencyValue;

    public FrequencyEventData(String frequencyValue) {
        this.frequencyValue = frequencyValue;
    }

    public String getFrequencyValue() {
        return frequencyValue;
    }

    public void setFrequencyValue(String frequencyValue) {
        this.frequencyValue = frequencyValue;
    }
}
