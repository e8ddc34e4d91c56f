/*
 * Holds one vertical value string from the constructor, which the setter may overwrite and the
 * getter returns as stored.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class VerticalEventData {

    private String verticalValue;

    public VerticalEventData(String verticalValue) {
        this.verticalValue = verticalValue;
    }

    public String getVerticalValue() {
        return verticalValue;
    }

    public void setVerticalValue(String verticalValue) {
        this.verticalValue = verticalValue;
    }
}
