/*
 * Holds one internal observation status option as an id, a name and a selected flag. Each is read
 * and written through plain accessors with no validation.
 */
package zenvario.spcl.mobileapp.model.quality.internal_observation;

public class ObservationStatusModel {

    /**
     * The id is stored as a String, not a number, so callers compare it as text.
     */
    private String observationStatusId;
    private String observationStatusName;
    /**
     * Defaults to false. Selecting one instance leaves every other instance unchanged.
     */
    private boolean statusSelected;

    public String getObservationStatusId() {
        return observationStatusId;
    }

    public void setObservationStatusId(String observationStatusId) {
        this.observationStatusId = observationStatusId;
    }

    public String getObservationStatusName() {
        return observationStatusName;
    }

    public void setObservationStatusName(String observationStatusName) {
        this.observationStatusName = observationStatusName;
    }

    public boolean isStatusSelected() {
        return statusSelected;
    }

    public void setStatusSelected(boolean statusSelected) {
        this.statusSelected = statusSelected;
    }
}
