package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

/**
 * Posted on the event bus when an incident type is picked; carries the type name as given.
 */
public class TypeEventData {

    private String typeValue;

    public TypeEventData(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
