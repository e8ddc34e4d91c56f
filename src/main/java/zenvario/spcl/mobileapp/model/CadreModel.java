/*
 * Holds a cadre's id and name as a serializable bean with a getter and setter per field; both stay
 * null until set.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A cadre of an injured person.
 */
public class CadreModel implements Serializable {

    private String cadreID;
    private String cadreName;

    public String getCadreID() {
        return cadreID;
    }

    public void setCadreID(String cadreID) {
        this.cadreID = cadreID;
    }

    public String getCadreName() {
        return cadreName;
    }

    public void setCadreName(String cadreName) {
        this.cadreName = cadreName;
    }
}
