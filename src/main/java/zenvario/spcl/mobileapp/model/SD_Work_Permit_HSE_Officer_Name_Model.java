/*
 * Has the same two string fields and accessors as SD_Work_Permit_HSE_Officer_Model, with an
 * identifier and a name and no validation.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_HSE_Officer_Name_Model {
    private String hseOfficerID;
    private String hseOfficerName;

    public String getHseOfficerID() {
        return hseOfficerID;
    }

    public void setHseOfficerID(String hseOfficerID) {
        this.hseOfficerID = hseOfficerID;
    }

    public String getHseOfficerName() {
        return hseOfficerName;
    }

    public void setHseOfficerName(String hseOfficerName) {
        this.hseOfficerName = hseOfficerName;
    }
}
