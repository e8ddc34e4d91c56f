/*
 * Wraps a single string as an event object. The constructor requires the value, and the setter can
 * replace it later, with nothing checked.
 */
package zenvario.spcl.mobileapp.model;

public class Material_List_Completed_Event {

    private String materialListCompletedEvent;

    public Material_List_Completed_Event(String materialListCompletedEvent) {
        this.materialListCompletedEvent = materialListCompletedEvent;
    }

    public String getMaterialListCompletedEvent() {
        return materialListCompletedEvent;
    }

    public void setMaterialListCompletedEvent(String materialListCompletedEvent) {
        this.materialListCompletedEvent = materialListCompletedEvent;
    }
}
