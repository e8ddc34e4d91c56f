/*
 * Collects the work permit search filters through setters and builds a new JSONObject from them on
 * each generateJSONRequest call, so a setter must run before that call for its value to be sent.
 * The id lists pass through toIntArray, and blank issue dates become JSON null. The sort order and
 * sort column are fixed. Apart from these fields the object holds no state.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search filters for work permits, passed between the screens as a Serializable and turned into
 * the body of the work permit search by generateJSONRequest (built like the checklist search's:
 * the session data, the id lists as int arrays, the issue dates, the issued filter, the constant
 * page size and the page number). The name lists are for display only and are not sent.
 */
public class SD_Work_Permit_Search_Criteria_Model implements Serializable {

    private String userID;
    private String roleID;
    private String department;
    /**
     * Each list starts empty, so a filter that is never set goes out as an empty array. The
     * setters store the caller's list itself, so later edits to that list reach the next request.
     */
    private ArrayList<String> regions = new ArrayList<>();
    private ArrayList<String> regionsNames = new ArrayList<>();
    private ArrayList<String> projects = new ArrayList<>();
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> typesNames = new ArrayList<>();
    private ArrayList<String> statuss = new ArrayList<>();
    private String issueStartDate;
    private String issueEndDate;
    private String isIssuedHdn;
    private String selectedPageNumber;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRegions(ArrayList<String> regions) {
        this.regions = regions;
    }

    public void setRegionsNames(ArrayList<String> regionsNames) {
        this.regionsNames = regionsNames;
    }

    public void setProjects(ArrayList<String> projects) {
        this.projects = projects;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public void setTypesNames(ArrayList<String> typesNames) {
        this.typesNames = typesNames;
    }

    public void setStatuss(ArrayList<String> statuss) {
        this.statuss = statuss;
    }

    public void setIssueStartDate(String issueStartDate) {
        this.issueStartDate = issueStartDate;
    }

    public void setIssueEndDate(String issueEndDate) {
        this.issueEndDate = issueEndDate;
    }

    public void setIsIssuedHdn(String isIssuedHdn) {
        this.isIssuedHdn = isIssuedHdn;
    }

    public void setSelectedPageNumber(String selectedPageNumber) {
        this.selectedPageNumber = selectedPageNumber;
    }

    /** Null when org.json raises a JSONException. */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject sessionObject = new JSONObject();
            // Under org.json, put with a null value removes the key, so a null userID, roleID or
            // department drops that key from the session object.
            sessionObject.put(Constants.KEY_USER_ID, userID);
            sessionObject.put(Constants.KEY_ROLE_ID, roleID);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME, department);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.KEY_SESSION_DATA, sessionObject);
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_REGIONS_ID, toIntArray(regions));
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_PROJECTS_ID, toIntArray(projects));
            jsonObject.put(Constants.KEY_SEARCH_WORK_PERMIT_TYPE, toIntArray(types));
            jsonObject.put(Constants.KEY_SEARCH_WORK_PERMIT_STATUSS, toIntArray(statuss));
            // Null or empty dates are written as JSONObject.NULL, so the key is present with a
            // JSON null. A blank string such as " " is not empty and is sent as is.
            jsonObject.put(Constants.WORK_PERMIT_ISSUE_START_DATE, issueStartDate == null || issueStartDate.isEmpty() ? JSONObject.NULL : issueStartDate);
            jsonObject.put(Constants.WORK_PERMIT_ISSUE_END_DATE, issueEndDate == null || issueEndDate.isEmpty() ? JSONObject.NULL : issueEndDate);
            // The same null rule applies here: a null isIssuedHdn or selectedPageNumber leaves its
            // key out, unlike the dates above.
            jsonObject.put(Constants.KEY_SHOW_ALL_FOR_MOBILE, isIssuedHdn);
            // The page size comes from Constants, so every request asks for the same page size;
            // only the page number varies.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SELECTED_PAGE_NUMBER, selectedPageNumber);
            // Sorting is fixed to descending with a null sort column, and no setter changes it.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SORT_ORDER, "desc");
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SORT_COLUMN, JSONObject.NULL);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses each id with Integer.parseInt, so ["3", "17"] becomes [3, 17], and a null list gives
     * []. An empty or non-numeric id throws NumberFormatException. The JSONException catch in
     * generateJSONRequest does not handle that, so it reaches the caller.
     */
    private static JSONArray toIntArray(ArrayList<String> ids) {
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (String id : ids) array.put(Integer.parseInt(id));
        }
        return array;
    }
}
