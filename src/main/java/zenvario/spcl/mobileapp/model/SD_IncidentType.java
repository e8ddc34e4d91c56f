/*
 * Pairs an incident type's display name with its id as two String properties set through setters,
 * and is Serializable like the other lookup models.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An incident type.
 */
public class SD_IncidentType implements Serializable {

    private String incidentTypeName;
    private String incidentTypeID;

    public String getIncidentTypeName() {
        return incidentTypeName;
    }

    public void setIncidentTypeName(String incidentTypeName) {
        this.incidentTypeName = incidentTypeName;
    }

    public void setIncidentTypeID(String incidentTypeID) {
        this.incidentTypeID = incidentTypeID;
    }
}
