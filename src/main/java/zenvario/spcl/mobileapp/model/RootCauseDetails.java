/*
 * Describes one root cause with its id, name, department, a selected flag and a filter id. All are
 * held in Serializable fields and set through plain accessors.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class RootCauseDetails implements Serializable {
    private String rootCauseID;
    private String rootCauseName;
    private String department;
    /**
     * The field is named isDefectSelected, but its accessors are setDefectSelected and
     * isDefectSelected. It starts false.
     */
    private boolean isDefectSelected;


    /**
     * Despite its constant-style name, this is an ordinary instance field. Each object has its own
     * value, which is null until set.
     */
    private String KEY_ROOT_CAUSE_FILTERID;

    public String getKEY_ROOT_CAUSE_FILTERID() {
        return KEY_ROOT_CAUSE_FILTERID;
    }

    public void setKEY_ROOT_CAUSE_FILTERID(String KEY_ROOT_CAUSE_FILTERID) {
        this.KEY_ROOT_CAUSE_FILTERID = KEY_ROOT_CAUSE_FILTERID;
    }

    public void setDefectSelected(boolean defectSelected) {
        isDefectSelected = defectSelected;
    }

    public boolean isDefectSelected() {
        return isDefectSelected;
    }

    public String getRootCauseID() {
        return rootCauseID;
    }

    public void setRootCauseID(String rootCauseID) {
        this.rootCauseID = rootCauseID;
    }

    public String getRootCauseName() {
        return rootCauseName;
    }

    public void setRootCauseName(String rootCauseName) {
        this.rootCauseName = rootCauseName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
