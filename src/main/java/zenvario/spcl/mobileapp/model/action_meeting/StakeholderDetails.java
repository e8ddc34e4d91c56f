/*
 * Describes one meeting stakeholder (name, user id, email, titles, role and the preside, presence
 * and default-creator flags) and builds a JSON request through generateJSONRequest. Only seven
 * keys reach that request: the action request id, the IsSPCPLEmployee flag, name, user id, email,
 * role and the logged-in user id. Titles, RoleName, IsPreside, IsPresentInMeeting, StakeholderId
 * and StakeholderList are held only on the object. Unlike the other meeting models shown, this
 * class extends nothing and is not Serializable.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import zenvario.spcl.mobileapp.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class StakeholderDetails {
    /**
     * ActionRequestId is sent as a number and defaults to 0 when never set.
     */
    private int ActionRequestId;
    private boolean IsSPCPLEmployee;
    private String StakeholderName;
    /**
     * UserId is a String while StakeholderId and LoggedInUserID are ints, so generateJSONRequest
     * sends the user id as a JSON string.
     */
    private String UserId;
    private String Title;
    private String UserTitle;
    private String EmailId;
    private boolean IsPreside;
    private boolean IsPresentInMeeting;
    private int StakeholderId;
    private int Role;
    private String RoleName;
    private boolean IsDefualtcreator;
    /**
     * LoggedInUserID has accessors, but generateJSONRequest sends Constants.USER_ID instead, so
     * setting this field does not change the request.
     */
    private int LoggedInUserID;
    /**
     * StakeholderList is held as one String, and nothing here parses it into individual
     * stakeholders.
     */
    private String StakeholderList;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getStakeholderId() {
        return StakeholderId;
    }

    public void setStakeholderId(int stakeholderId) {
        StakeholderId = stakeholderId;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public String getStakeholderName() {
        return StakeholderName;
    }

    public void setStakeholderName(String stakeholderName) {
        StakeholderName = stakeholderName;
    }

    public String getUserTitle() {
        return UserTitle;
    }

    public void setUserTitle(String userTitle) {
        UserTitle = userTitle;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public boolean isPreside() {
        return IsPreside;
    }

    public void setPreside(boolean preside) {
        IsPreside = preside;
    }

    public boolean isPresentInMeeting() {
        return IsPresentInMeeting;
    }

    public void setPresentInMeeting(boolean presentInMeeting) {
        IsPresentInMeeting = presentInMeeting;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public boolean isDefualtcreator() {
        return IsDefualtcreator;
    }

    public void setDefualtcreator(boolean defualtcreator) {
        IsDefualtcreator = defualtcreator;
    }

    public int getActionRequestId() {
        return ActionRequestId;
    }

    public void setActionRequestId(int actionRequestId) {
        ActionRequestId = actionRequestId;
    }

    public int getLoggedInUserID() {
        return LoggedInUserID;
    }

    public void setLoggedInUserID(int loggedInUserID) {
        LoggedInUserID = loggedInUserID;
    }

    public String getStakeholderList() {
        return StakeholderList;
    }

    public void setStakeholderList(String stakeholderList) {
        StakeholderList = stakeholderList;
    }

    /**
     * Builds a new object on each call. StakeholderName, UserId and EmailId are put directly, and
     * org.json drops a key whose value is null, so an unset one is simply absent. A JSONException
     * is rethrown as a RuntimeException.
     */
    public JSONObject generateJSONRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("ActionRequestId", this.ActionRequestId);
            request.put("IsSPCPLEmployee", this.IsSPCPLEmployee);
            request.put("StakeholderName", this.StakeholderName);
            request.put("UserId", this.UserId);
            request.put("EmailId", this.EmailId);
            request.put("Role", this.Role);
            request.put("LoggedInUserID", Constants.USER_ID);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return request;
    }


}
