/*
 * Pairs an HSE officer identifier with a name as two strings through plain accessors. Nothing is
 * validated, and both start null.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_HSE_Officer_Model {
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
