/*
 * Carries an incident type's id and name plus a selection flag, as a serializable bean with a
 * getter and setter per field.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An incident type of the cached lookups, with its selection state.
 */
public class IncidentReportingTypesModel implements Serializable {

    private String typeID;
    private String typeName;
    /**
     * Defaults to false, so a new instance counts as unselected until setTypeSelected(true).
     */
    private boolean typeSelected;

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isTypeSelected() {
        return typeSelected;
    }

    public void setTypeSelected(boolean typeSelected) {
        this.typeSelected = typeSelected;
    }
}
