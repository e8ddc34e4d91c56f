/*
 * Holds one subtype string, set by the constructor and replaceable by the setter, with no check on
 * its content.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class SubtypeEventData {
    private String subtypeValue;

    public SubtypeEventData(String subtypeValue) {
        this.subtypeValue = subtypeValue;
    }

    public String getSubtypeValue() {
        return subtypeValue;
    }

    public void setSubtypeValue(String subtypeValue) {
        this.subtypeValue = subtypeValue;
    }
}
