/*
 * Collects the values for creating or rescheduling a meeting and turns them into a JSON request
 * body through generateJSONRequest. Setters store values unchanged, and all shaping happens at
 * serialization. At that step, id strings holding JSON array text are parsed into arrays and name
 * fields are always sent as JSON null. The logged-in user is taken from Constants.USER_ID rather
 * than from this object. The class extends java.util.Observable, but no setter calls setChanged or
 * notifyObservers.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateMeeting_Model extends Observable implements Serializable {

    private int ActionRequestId;
    /**
     * RegionId, VerticalId, ProjectId and FunctionId hold JSON array text such as "[3,5]", not a
     * single id. generateJSONRequest parses them with new JSONArray, so a bare value like "3"
     * makes serialization throw.
     */
    private String RegionId;
    private String RegionName;
    private String VerticalId;
    private String VerticalName;
    private String ProjectId;
    private String ProjectName;
    private String FunctionId;
    private String FunctionName;
    private String FunctionNames;
    /**
     * The Selected* ints default to 0 when never set, and 0 is what gets sent in the request.
     */
    private int SelectedRequestTypeId;
    private int SelectedRequestTypeRole;
    private int SelectedRequestSubTypeId;
    private int SelectedRequestCategoryId;
    /**
     * Dates and times are separate strings passed through as-is; neither their format nor the
     * order of start and end is checked here.
     */
    private String StartDate;
    private String StartTime;
    private String EndDate;
    private String EndTime;
    private String Topic;
    private String RequestLocation;
    private String RequestDescription;
    /**
     * IsSameDateMeeting is set independently and is not derived by comparing StartDate with
     * EndDate.
     */
    private boolean IsMeetingReschedule;
    private boolean IsSameDateMeeting;
    /**
     * presidedBy is not written into the object built by generateJSONRequest.
     */
    private String presidedBy;

    public boolean isSameDateMeeting() {
        return IsSameDateMeeting;
    }

    public void setSameDateMeeting(boolean sameDateMeeting) {
        IsSameDateMeeting = sameDateMeeting;
    }

    public String getPresidedBy() {
        return presidedBy;
    }

    public void setPresidedBy(String presidedBy) {
        this.presidedBy = presidedBy;
    }

    public String getRequestLocation() {
        return RequestLocation;
    }

    public void setRequestLocation(String requestLocation) {
        RequestLocation = requestLocation;
    }

    public String getFunctionNames() {
        return FunctionNames;
    }

    public void setFunctionNames(String functionNames) {
        FunctionNames = functionNames;
    }

    public String getVerticalName() {
        return VerticalName;
    }

    public void setVerticalName(String verticalName) {
        VerticalName = verticalName;
    }

    public int getActionRequestId() {
        return ActionRequestId;
    }

    public void setActionRequestId(int actionRequestId) {
        ActionRequestId = actionRequestId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getVerticalId() {
        return VerticalId;
    }

    public void setVerticalId(String verticalId) {
        VerticalId = verticalId;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(String functionId) {
        FunctionId = functionId;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public int getSelectedRequestTypeId() {
        return SelectedRequestTypeId;
    }

    public void setSelectedRequestTypeId(int selectedRequestTypeId) {
        SelectedRequestTypeId = selectedRequestTypeId;
    }

    public int getSelectedRequestTypeRole() {
        return SelectedRequestTypeRole;
    }

    public void setSelectedRequestTypeRole(int selectedRequestTypeRole) {
        SelectedRequestTypeRole = selectedRequestTypeRole;
    }

    public int getSelectedRequestSubTypeId() {
        return SelectedRequestSubTypeId;
    }

    public void setSelectedRequestSubTypeId(int selectedRequestSubTypeId) {
        SelectedRequestSubTypeId = selectedRequestSubTypeId;
    }

    public int getSelectedRequestCategoryId() {
        return SelectedRequestCategoryId;
    }

    public void setSelectedRequestCategoryId(int selectedRequestCategoryId) {
        SelectedRequestCategoryId = selectedRequestCategoryId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getRequestDescription() {
        return RequestDescription;
    }

    public void setRequestDescription(String requestDescription) {
        RequestDescription = requestDescription;
    }

    public boolean isMeetingReschedule() {
        return IsMeetingReschedule;
    }

    public void setMeetingReschedule(boolean meetingReschedule) {
        IsMeetingReschedule = meetingReschedule;
    }


    /**
     * Builds a new JSONObject on every call without changing the model. Any JSONException, for
     * example from unparsable id text, is rethrown as a RuntimeException, so callers never receive
     * a partial object.
     */
    public JSONObject generateJSONRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("ActionRequestId", this.ActionRequestId);
            // RegionId and VerticalId are parsed with no null fallback, so they must hold valid
            // array text before this runs; for example "[1,4]" becomes the JSON array [1,4].
            request.put("RegionId", new JSONArray(this.RegionId));
            // Name fields are sent as explicit JSON null whatever the setters stored, so only the
            // ids describe region, vertical, project and function.
            request.put("RegionName", JSONObject.NULL);
            request.put("VerticalId", new JSONArray(this.VerticalId));
            request.put("VerticalName", JSONObject.NULL);
            // A null ProjectId becomes an empty array [] instead of being omitted; a non-null
            // value must still be valid array text. FunctionId below follows the same rule.
            if (this.ProjectId != null) {
                request.put("ProjectId", new JSONArray(this.ProjectId));
            } else {
                request.put("ProjectId", new JSONArray());
            }
            request.put("ProjectName", JSONObject.NULL);
            if (this.FunctionId != null) {
                request.put("FunctionId", new JSONArray(this.FunctionId));
            } else {
                request.put("FunctionId", new JSONArray());
            }
            request.put("FunctionName", JSONObject.NULL);
            request.put("FunctionNames", JSONObject.NULL);
            request.put("SelectedRequestTypeId", this.SelectedRequestTypeId);
            request.put("SelectedRequestTypeRole", this.SelectedRequestTypeRole);
            request.put("SelectedRequestSubTypeId", this.SelectedRequestSubTypeId);
            request.put("SelectedRequestCategoryId", this.SelectedRequestCategoryId);
            // In org.json, putting a null value removes the key, so an unset StartDate, Topic or
            // other String field is absent from the body rather than sent as null.
            request.put("StartDate", this.StartDate);
            request.put("StartTime", this.StartTime);
            request.put("EndDate", this.EndDate);
            request.put("EndTime", this.EndTime);
            request.put("Topic", this.Topic);
            request.put("RequestLocation", this.RequestLocation);
            request.put("RequestDescription", this.RequestDescription);
            request.put("IsMeetingReschedule", this.IsMeetingReschedule);
            request.put("IsMeetingReschedule", this.IsMeetingReschedule);
            request.put("IsSameDateMeeting", this.IsSameDateMeeting);
            // Constants.USER_ID is read at call time, so the request carries whoever is logged in
            // when it is built, not when the fields were filled.
            request.put("LoggedInUserID", Constants.USER_ID);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return request;
    }

}
