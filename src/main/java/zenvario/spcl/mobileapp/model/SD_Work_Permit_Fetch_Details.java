/*
 * Carries the keys of one work permit as mutable String properties: its project, permit, permit
 * type, role and user ids. The first three can be set and read back.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * The keys of one work permit to fetch from the server.
 */
public class SD_Work_Permit_Fetch_Details implements Serializable {

    private String projectID;
    private String workPermitID;
    private String workPermitTypeID;
    /**
     * The role and user ids have setters but no getters in this class.
     */
    private String roleID;
    private String userID;

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getWorkPermitID() {
        return workPermitID;
    }

    public void setWorkPermitID(String workPermitID) {
        this.workPermitID = workPermitID;
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
