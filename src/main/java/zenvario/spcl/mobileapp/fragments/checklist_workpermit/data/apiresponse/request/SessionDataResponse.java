package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request;

import org.json.JSONException;
import org.json.JSONObject;

import zenvario.spcl.mobileapp.util.Constants;

/**
 * Session data sent with the checklist/work-permit search requests. A value that was not set
 * falls back to the signed-in user's (Constants.USER_ID, Constants.ROLE_ID).
 */
public class SessionDataResponse {
    private String userId;
    private String roleId;
    private String departmentName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Puts "SessionData" {UserId, RoleId, DepartmentName when set} into the given request.
     */
    public void generateSessionDataResponseForChecklist(JSONObject request) throws JSONException {
        JSONObject sessionData = new JSONObject();
        sessionData.put(Constants.KEY_USER_ID, userId != null ? userId : Constants.USER_ID);
        sessionData.put(Constants.KEY_ROLE_ID, roleId != null ? roleId : Constants.ROLE_ID);
        sessionData.putOpt("DepartmentName", departmentName);
        request.put("SessionData", sessionData);
    }
}
