package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A role of the user.
 */
public class SPCL_UserRoleDetails implements Serializable {

    private String userRoleName;

    public String getUserRoleName() {
        return userRoleName;
    }
}
