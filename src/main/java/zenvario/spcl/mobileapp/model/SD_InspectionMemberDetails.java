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

    public String getMemberName() {
        return memberName;
    }

    public String getMemberRole() {
        return memberRole;
    }
}
