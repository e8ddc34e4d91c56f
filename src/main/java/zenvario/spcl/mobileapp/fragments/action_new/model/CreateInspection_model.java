/*
 * Holds the form fields of an action request as strings, ints and a flag, filled through setters,
 * and turns them into a JSON request body with generateJsONRequest. The region, vertical, project
 * and function id fields hold JSON array text and are parsed into arrays when the body is built.
 * Their name fields are sent as JSON null whatever was set. The body also carries the logged-in
 * user id, read from Constants at the moment of the call, so that value has to be in place before
 * building.
 */
package zenvario.spcl.mobileapp.fragments.action_new.model;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateInspection_model extends Observable implements Serializable {
    private int ActionRequestId;
    /**
     * This id string and the other id strings below are passed to new JSONArray when the request
     * is built, so they must hold array text such as [3,7] rather than a bare value.
     */
    private String RegionId;
    private String RegionName;
    private String VerticalId;
    private String VerticalName;
    private String ProjectId;
    private String ProjectName;
    private String FunctionId;
    private String FunctionName;
    /**
     * Stored and returned by its accessors, but the request always sends null under this key.
     */
    private String FunctionNames;
    /**
     * The selection ints keep Java's default of 0 until their setters run, and 0 is what goes out
     * in the request in that case.
     */
    private int SelectedRequestTypeId;
    private int SelectedRequestTypeRole;
    private int SelectedRequestSubTypeId;
    private int SelectedRequestCategoryId;
    private String StartDate;
    private String StartTime;
    private String EndDate;
    private String EndTime;
    private String Topic;
    private String RequestLocation;
    private String RequestDescription;
    private boolean IsMeetingReschedule;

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
     * Builds a fresh JSONObject from the current field values on every call, so setter calls made
     * afterwards only affect later calls. A JSONException, for example from RegionId holding "3"
     * instead of "[3]", is rethrown as an unchecked RuntimeException, so callers do not see a
     * checked error.
     */
    public JSONObject generateJsONRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActionRequestId", ActionRequestId);
            // RegionId and VerticalId are parsed without the null check that ProjectId and
            // FunctionId get below.
            jsonObject.put("RegionId", new JSONArray(RegionId));
            // Whatever name was set is ignored here; the request identifies the region, and
            // likewise the vertical, project and function, only through the id arrays.
            jsonObject.put("RegionName", JSONObject.NULL);
            jsonObject.put("VerticalId", new JSONArray(VerticalId));
            jsonObject.put("VerticalName", JSONObject.NULL);
            // A null ProjectId is sent as an empty array: null gives "ProjectId":[] while "[12]"
            // gives [12].
            if (ProjectId != null) {
                jsonObject.put("ProjectId", new JSONArray(ProjectId));
            } else {
                jsonObject.put("ProjectId", new JSONArray());
            }
            jsonObject.put("ProjectName", JSONObject.NULL);
            // Same null handling as ProjectId, so an unset function id becomes an empty array
            // rather than a parse call.
            if (FunctionId != null) {
                jsonObject.put("FunctionId", new JSONArray(FunctionId));
            } else {
                jsonObject.put("FunctionId", new JSONArray());
            }
            jsonObject.put("FunctionName", JSONObject.NULL);
            jsonObject.put("FunctionNames", JSONObject.NULL);
            jsonObject.put("SelectedRequestTypeId", SelectedRequestTypeId);
            jsonObject.put("SelectedRequestTypeRole", SelectedRequestTypeRole);
            jsonObject.put("SelectedRequestSubTypeId", SelectedRequestSubTypeId);
            jsonObject.put("SelectedRequestCategoryId", SelectedRequestCategoryId);
            // org.json drops a key whose value is null, so an unset date, time, topic, location or
            // description is left out of the body rather than sent as null.
            jsonObject.put("StartDate", StartDate);
            jsonObject.put("StartTime", StartTime);
            jsonObject.put("EndDate", EndDate);
            jsonObject.put("EndTime", EndTime);
            jsonObject.put("Topic", Topic);
            jsonObject.put("RequestLocation", RequestLocation);
            jsonObject.put("RequestDescription", RequestDescription);
            jsonObject.put("IsMeetingReschedule", IsMeetingReschedule);
            jsonObject.put("IsMeetingReschedule", IsMeetingReschedule);
            // Comes from shared static state at build time, not from the model, so two models
            // built in a row carry whatever id Constants holds then.
            jsonObject.put("LoggedInUserID", Constants.USER_ID);

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
