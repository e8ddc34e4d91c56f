/*
 * Pairs an HSE officer id with a name as plain strings; both stay null until set and the setters
 * accept any value, including empty or null.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Verified_By_HSE_Officer_Model {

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
