/*
 * Describes one open observation by id, description and category, with a close flag that starts
 * false. The flag is a plain field: setting it changes nothing else, and setting it back to false
 * turns a closed observation open again.
 */
package zenvario.spcl.mobileapp.model;

public class Safety_OpenObservationDetail {

    private String observationID;
    private String observationDescription;
    private String observationCategory;
    private boolean close;

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getObservationDescription() {
        return observationDescription;
    }

    public void setObservationDescription(String observationDescription) {
        this.observationDescription = observationDescription;
    }

    public String getObservationCategory() {
        return observationCategory;
    }

    public void setObservationCategory(String observationCategory) {
        this.observationCategory = observationCategory;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
