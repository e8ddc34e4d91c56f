/*
 * Holds one inspection member as a String id, name and role. The id and name have getters and
 * setters, while the role has only a getter and starts as null.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A member of an inspection and the role he has in it.
 */
public class SD_InspectionMemberDetails implements Serializable {

    private String memberID;
    private String memberName;
    private String memberRole;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberRole() {
        return memberRole;
    }
}
