/*
 * Wraps one String in a Serializable object; it has no no-argument constructor, so each instance
 * starts with the value passed in, which the setter can later replace.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class Inspection_Observation_Save_Event implements Serializable{
    private String observationSaved;

    public Inspection_Observation_Save_Event(String observationSaved) {
        this.observationSaved = observationSaved;
    }

    public String getObservationSaved() {
        return observationSaved;
    }

    public void setObservationSaved(String observationSaved) {
        this.observationSaved = observationSaved;
    }
}
