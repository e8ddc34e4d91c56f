/*
 * Holds a work permit type id and name with a selection flag. The flag starts false, and setting
 * it on one instance leaves every other instance unchanged, so nothing here keeps only one type
 * selected.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Type_Model {

    private boolean isSelected;
    private String workPermitTypeID;
    private String workPermitTypeName;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
    }

    public String getWorkPermitTypeName() {
        return workPermitTypeName;
    }

    public void setWorkPermitTypeName(String workPermitTypeName) {
        this.workPermitTypeName = workPermitTypeName;
    }
}
