/*
 * Pairs a cancelling officer's identifier with a name as two strings, exposed through plain
 * getters and setters. Both start null and are never validated or converted.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Cancelled_By_HSE_Officer_Model {
    private  String cancelledByHSEOfficerID;
    private  String cancelledByHSEOfficerName;

    public String getCancelledByHSEOfficerID() {
        return cancelledByHSEOfficerID;
    }

    public void setCancelledByHSEOfficerID(String cancelledByHSEOfficerID) {
        this.cancelledByHSEOfficerID = cancelledByHSEOfficerID;
    }

    public String getCancelledByHSEOfficerName() {
        return cancelledByHSEOfficerName;
    }

    public void setCancelledByHSEOfficerName(String cancelledByHSEOfficerName) {
        this.cancelledByHSEOfficerName = cancelledByHSEOfficerName;
    }
}
