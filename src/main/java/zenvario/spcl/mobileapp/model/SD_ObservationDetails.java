/*
 * Holds one observation's identifier, name, category and type as strings, plus a warning flag.
 * Each accessor simply reads or writes its field without validation or conversion.
 */
package zenvario.spcl.mobileapp.model;

public class SD_ObservationDetails {
    private String observationID;
    private String observationName;
    private String observationCategory;
    private String observationType;
    /**
     * Defaults to false until setWarning is called. The string fields default to null until set.
     */
    private boolean warning;

    public String getObservationType() {
        return observationType;
    }

    public void setObservationType(String observationType) {
        this.observationType = observationType;
    }

    public String getObservationCategory() {
        return observationCategory;
    }

    public void setObservationCategory(String observationCategory) {
        this.observationCategory = observationCategory;
    }

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }
}
