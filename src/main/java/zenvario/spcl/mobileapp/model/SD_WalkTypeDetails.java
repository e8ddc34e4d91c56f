/*
 * Pairs a walk type's identifier with its name as two strings, exposed through plain accessors
 * without checks or conversion.
 */
package zenvario.spcl.mobileapp.model;

public class SD_WalkTypeDetails {
    private String walkTypeID;
    private String walkTypeName;

    public String getWalkTypeID() {
        return walkTypeID;
    }

    public void setWalkTypeID(String walkTypeID) {
        this.walkTypeID = walkTypeID;
    }

    public String getWalkTypeName() {
        return walkTypeName;
    }

    public void setWalkTypeName(String walkTypeName) {
        this.walkTypeName = walkTypeName;
    }
}
