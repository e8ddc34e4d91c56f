/*
 * Holds one inspection entry, made of its identifier, department and name, plus a selection flag.
 * Each field is set and read through plain accessors with no validation.
 */
package zenvario.spcl.mobileapp.model;

public class SD_InspectionDetails_Model {
    private String inspectionID;
    private String departmentName;
    private String inspectionName;
    /**
     * Selection state kept with the data. It starts false and changes only through
     * setInspectionSelected.
     */
    private boolean isInspectionSelected;

    public boolean isInspectionSelected() {
        return isInspectionSelected;
    }

    public void setInspectionSelected(boolean inspectionSelected) {
        isInspectionSelected = inspectionSelected;
    }

    public String getInspectionID() {
        return inspectionID;
    }

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
