/*
 * Carries a department's id and name plus a selection flag, as a serializable bean with a getter
 * and setter per field.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A department/function of the cached lookups, with its selection state.
 */
public class DepartmentModel implements Serializable {

    private String departmentID;
    private String departmentName;
    /**
     * Defaults to false, so a new instance counts as unselected until setDepartmentSelected(true).
     */
    private boolean departmentSelected;

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isDepartmentSelected() {
        return departmentSelected;
    }

    public void setDepartmentSelected(boolean departmentSelected) {
        this.departmentSelected = departmentSelected;
    }
}
