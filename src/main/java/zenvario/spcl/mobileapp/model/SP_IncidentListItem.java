/*
 * Holds one incident of the list as a String id and name, each with a getter and setter. It
 * implements Serializable for Java object serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An incident of the incident list.
 */
public class SP_IncidentListItem implements Serializable {

    private String incidentID;
    private String incidentName;

    public String getIncidentID() {
        return incidentID;
    }

    public void setIncidentID(String incidentID) {
        this.incidentID = incidentID;
    }

    public String getIncidentName() {
        return incidentName;
    }

    public void setIncidentName(String incidentName) {
        this.incidentName = incidentName;
    }
}
