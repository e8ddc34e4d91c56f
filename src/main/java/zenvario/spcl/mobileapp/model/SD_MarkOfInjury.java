/*
 * Pairs an injury type's identifier with its display name as two strings, set and read through
 * accessors without checks.
 */
package zenvario.spcl.mobileapp.model;

public class SD_MarkOfInjury {
    private String injuryTypeID;
    private String injuryTypeName;

    public String getInjuryTypeID() {
        return injuryTypeID;
    }

    public void setInjuryTypeID(String injuryTypeID) {
        this.injuryTypeID = injuryTypeID;
    }

    public String getInjuryTypeName() {
        return injuryTypeName;
    }

    public void setInjuryTypeName(String injuryTypeName) {
        this.injuryTypeName = injuryTypeName;
    }
}
