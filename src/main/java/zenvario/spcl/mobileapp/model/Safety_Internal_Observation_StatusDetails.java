/*
 * Holds one observation status of the cached lookups: a String id and name plus a boolean
 * selection flag, each set and read through an accessor pair. It is Serializable for Java object
 * serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An observation status of the cached lookups, with its selection state.
 */
public class Safety_Internal_Observation_StatusDetails implements Serializable {

    private String statusID;
    private String statusName;
    /**
     * False on construction; only setStatusSelected changes it.
     */
    private boolean statusSelected;

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isStatusSelected() {
        return statusSelected;
    }

    public void setStatusSelected(boolean statusSelected) {
        this.statusSelected = statusSelected;
    }
}
