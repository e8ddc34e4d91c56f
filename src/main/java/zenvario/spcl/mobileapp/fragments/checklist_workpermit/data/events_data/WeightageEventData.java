/*
 * Holds the weightage as a string rather than a number, so no numeric check or conversion happens
 * here; callers must parse it themselves.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class WeightageEventData {
    private String weightageValue;

    public WeightageEventData(String weightageValue) {
        this.weightageValue = weightageValue;
    }

    public String getWeightageValue() {
        return weightageValue;
    }

    public void setWeightageValue(String weightageValue) {
        this.weightageValue = weightageValue;
    }
}
