/*
 * Groups four string keys (project, role, user and work permit type ids) into one serializable
 * object with a getter and setter each. None is checked or defaulted, so unset keys are null.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * The keys with which the work permit details of a type are loaded.
 */
public class LoadWorkPermitDetailsModel implements Serializable {

    private String projectID;
    private String roleID;
    private String userID;
    private String workPermitTypeID;

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
    }
}
