/*
 * Collects search filters for a checklist list and turns them into the JSON body of a search call.
 * Callers fill the fields through setters and then call generateCheckListSearchJSONRequest. That
 * method builds a fresh JSONObject on each call: a new SessionDataResponse first writes its data
 * into it, then one key per filter is added under names taken from Constants. Null fields are
 * handled per key: some are sent as JSON null, some are replaced by defaults, and the rest drop
 * the key.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistSearchRequestModel implements Serializable {


    /**
     * The three id arrays and Location start null. In org.json, put with a null value removes the
     * key, so an unset array is left out of the request rather than sent as null.
     */
    private JSONArray SelectedRegionIds = null;
    private JSONArray SelectedProjectIds = null;
    private String CaptureStartDate;
    private String CaptureEndDate;
    private String CheckListId;
    private String LevelId;
    private JSONArray SelectedVerticalIds = null;
    private String Status;
    private String checklistNumber = null;
    private JSONArray Location = null;   // type JsonArray
    private String CheckListTypeId = null;  // Optional parameter
    private String PageSize;
    private String SelectedPageNumber;
    private String SortOrder;
    private String SortColumn = null;
    private String AssignedToMe;
    private String AssignedByMe;
    private String MyTeam;
    private String RaisedBy;
    private String ActionBy;


    private SessionDataResponse sessionData;

    public SessionDataResponse getSessionData() {
        return sessionData;
    }

    public void setSessionData(SessionDataResponse sessionData) {
        this.sessionData = sessionData;
    }

    public JSONArray getSelectedRegionIds() {
        return SelectedRegionIds;
    }

    public void setSelectedRegionIds(JSONArray selectedRegionIds) {
        SelectedRegionIds = selectedRegionIds;
    }

    public JSONArray getSelectedProjectIds() {
        return SelectedProjectIds;
    }

    public void setSelectedProjectIds(JSONArray selectedProjectIds) {
        SelectedProjectIds = selectedProjectIds;
    }

    public String getCaptureStartDate() {
        return CaptureStartDate;
    }

    public void setCaptureStartDate(String captureStartDate) {
        CaptureStartDate = captureStartDate;
    }

    public String getCaptureEndDate() {
        return CaptureEndDate;
    }

    public void setCaptureEndDate(String captureEndDate) {
        CaptureEndDate = captureEndDate;
    }

    public String getCheckListId() {
        return CheckListId;
    }

    public void setCheckListId(String checkListId) {
        CheckListId = checkListId;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public JSONArray getSelectedVerticalIds() {
        return SelectedVerticalIds;
    }

    public void setSelectedVerticalIds(JSONArray selectedVerticalIds) {
        SelectedVerticalIds = selectedVerticalIds;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getChecklistNumber() {
        return checklistNumber;
    }

    public void setChecklistNumber(String checklistNumber) {
        this.checklistNumber = checklistNumber;
    }

    public JSONArray getLocation() {
        return Location;
    }

    public void setLocation(JSONArray location) {
        Location = location;
    }

    public String getCheckListTypeId() {
        return CheckListTypeId;
    }

    public void setCheckListTypeId(String checkListTypeId) {
        CheckListTypeId = checkListTypeId;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getSelectedPageNumber() {
        return SelectedPageNumber;
    }

    public void setSelectedPageNumber(String selectedPageNumber) {
        SelectedPageNumber = selectedPageNumber;
    }

    public String getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(String sortOrder) {
        SortOrder = sortOrder;
    }

    public String getSortColumn() {
        return SortColumn;
    }

    public void setSortColumn(String sortColumn) {
        SortColumn = sortColumn;
    }

    public String getAssignedToMe() {
        return AssignedToMe;
    }

    public void setAssignedToMe(String assignedToMe) {
        AssignedToMe = assignedToMe;
    }

    public String getAssignedByMe() {
        return AssignedByMe;
    }

    public void setAssignedByMe(String assignedByMe) {
        AssignedByMe = assignedByMe;
    }

    public String getMyTeam() {
        return MyTeam;
    }

    public void setMyTeam(String myTeam) {
        MyTeam = myTeam;
    }

    public String getRaisedBy() {
        return RaisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        RaisedBy = raisedBy;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }


    /**
     * Builds the search body from the current field values. If any put throws JSONException, it
     * prints the stack trace and returns null, so callers must check for null before sending.
     * Example: with Status, CaptureEndDate and CheckListId all unset, the result holds Status as
     * "", the end-date key mapped to JSON null, and no checklist-id key.
     */
    public JSONObject generateCheckListSearchJSONRequest() {
        JSONObject searchCheckListJSONRequest = null;
        searchCheckListJSONRequest = new JSONObject();

        try {
            // A fresh SessionDataResponse writes session keys into the same object before any
            // filter key is added. A filter put later under the same key name would replace that
            // session value.
            SessionDataResponse sessionData = new SessionDataResponse();
            sessionData.generateSessionDataResponseForChecklist(searchCheckListJSONRequest);   // Generate SessionData for checklist Module

            // Null arrays remove their key here rather than sending JSON null.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_REGIONS_ID, this.SelectedRegionIds);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_PROJECTS_ID, this.SelectedProjectIds);
            // When unset, the start and end dates are sent as JSONObject.NULL, so both keys are
            // present in every object this method returns. The if/else below has the same effect
            // as this ternary.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_CAPTURE_START_DATE, this.CaptureStartDate != null ? this.CaptureStartDate : JSONObject.NULL);
            if (this.CaptureEndDate != null) {
                searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_END_DATE, this.CaptureEndDate);
            } else {
                searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_END_DATE, JSONObject.NULL);
            }
            // Plain string fields such as CheckListId, LevelId and checklistNumber are missing
            // from the JSON when they are null.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_ID, this.CheckListId);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_LEVEL_ID, this.LevelId);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_VERTICALS_ID, this.SelectedVerticalIds);
            // Status is sent as an empty string instead of being dropped, so its key is present
            // even when no status was chosen.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_STATUS, this.Status != null ? this.Status : "");
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_NUMBER, this.checklistNumber);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_LOCATIONS_ID, this.Location);

            // Assign 114 when no checklist type is given
           if (this.CheckListTypeId != null){
               // A non-null type id is sent as given, even an empty string. Only null falls
               // through to the default below.
               searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_TYPE_ID, this.CheckListTypeId);
           }else {
               searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_TYPE_ID,"114");
           }

            // Page size comes from Constants.SEARCH_LIST_PAGE_SIZE, and sort order and sort column
            // are fixed to "desc" and JSON null, whatever the matching fields hold.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            // The page number is sent as the string that was set, and a null page number drops the
            // key.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_SELECTED_PAGE_NUMBER, this.SelectedPageNumber);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_ORDER, "desc");
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_SORT_COLUMN, JSONObject.NULL);
            // The five assignment filters are plain strings and, like the other string fields, are
            // left out when null.
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_ASSIGNED_BY_ME, this.AssignedByMe);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_ASSIGNED_TO_ME, this.AssignedToMe);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_MY_TEAM, this.MyTeam);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_RAISED_BY, this.RaisedBy);
            searchCheckListJSONRequest.put(Constants.KEY_SEARCH_CHECKLIST_ACTION_BY, this.ActionBy);
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the partly filled object is discarded and null is returned, so a
            // half-built request is not passed back.
            searchCheckListJSONRequest = null;
        }
        return searchCheckListJSONRequest;
    }


}
