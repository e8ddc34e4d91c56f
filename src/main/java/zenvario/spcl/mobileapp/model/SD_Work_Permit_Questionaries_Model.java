/*
 * Carries user, role and work-permit type values and turns them into a three-key JSON request
 * body. Callers set the fields first, then call generateJSONRequest, which reads them as they
 * stand at that moment.
 */
package zenvario.spcl.mobileapp.model;

import static zenvario.spcl.mobileapp.util.Constants.*;

import org.json.JSONException;
import org.json.JSONObject;

public class SD_Work_Permit_Questionaries_Model {
    private String userID;
    private String roleID;
    private String workPermitTypeID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getWorkPermitTypeID() {
        return workPermitTypeID;
    }

    public void setWorkPermitTypeID(String workPermitTypeID) {
        this.workPermitTypeID = workPermitTypeID;
    }

    /**
     * The workPermitTypeID value is written under the work-permit ID key, next to the user and
     * role keys. It returns null if JSONException occurs, so callers must check the result before
     * sending it.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_USER_ID, userID);
            jsonObject.put(KEY_ROLE_ID, roleID);
            jsonObject.put(KEY_WORK_PERMIT_ID, workPermitTypeID);

            return  jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
