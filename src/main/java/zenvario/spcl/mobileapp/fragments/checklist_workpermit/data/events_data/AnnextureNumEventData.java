/*
 * Wraps one annexture number string, set by the constructor and replaceable through the setter;
 * null is accepted and returned unchanged.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class AnnextureNumEventData {
    private String annextureNumValue;

    public AnnextureNumEventData(String annextureNumValue) {
        this.annextureNumValue = annextureNumValue;
    }

    public String getAnnextureNumValue() {
        return annextureNumValue;
    }

    public void setAnnextureNumValue(String annextureNumValue) {
        this.annextureNumValue = annextureNumValue;
    }
}
