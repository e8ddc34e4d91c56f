/*
 * Collects the filters for a checklist search and turns them into a JSON request body. Setters
 * fill the user, role, department, region and project ids, dates, checklist ids and paging values.
 * generateJSONRequest reads these fields, fills defaults for missing ones and returns a new
 * JSONObject on each call, or null if building it raised JSONException. Because the class is
 * Serializable, a filled object can be passed on or kept as one value.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SD_Checklist_Search_Criteria_Model implements Serializable {
    private String userID;
    private String roleID;
    /**
     * The id lists start empty, so a fresh object sends empty region and project arrays. Replacing
     * either list with null through its setter makes generateJSONRequest throw
     * NullPointerException at size().
     */
    private ArrayList<String> regions = new ArrayList<>();
    private ArrayList<String> projects = new ArrayList<>();
    private String captureStartDate;
    private String captureEndDate;
    private String checklistID;
    private String checklistTypeID;

    private String pageSize;
    private String selectedPageNumber;
    private String sortOrder;
    private String sortColumn;
    private String department;

    private ArrayList<String> regionsNames=new ArrayList<>();
    private ArrayList<String> projectsNames =new ArrayList<>();
private String checklistTypeName;
    /**
     * The selected page number sent in the request comes from this field, so setPageNumber must
     * run before each request.
     */
    private String pageNumber;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getChecklistTypeName() {
        return checklistTypeName;
    }

    public void setChecklistTypeName(String checklistTypeName) {
        this.checklistTypeName = checklistTypeName;
    }

    public ArrayList<String> getRegionsNames() {
        return regionsNames;
    }

    public void setRegionsNames(ArrayList<String> regionsNames) {
        this.regionsNames = regionsNames;
    }

    public ArrayList<String> getProjectsNames() {
        return projectsNames;
    }

    public void setProjectsNames(ArrayList<String> projectsNames) {
        this.projectsNames = projectsNames;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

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

    public ArrayList<String> getRegions() {
        return regions;
    }

    public void setRegions(ArrayList<String> regions) {
        this.regions = regions;
    }

    public ArrayList<String> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<String> projects) {
        this.projects = projects;
    }

    public String getCaptureStartDate() {
        return captureStartDate;
    }

    public void setCaptureStartDate(String captureStartDate) {
        this.captureStartDate = captureStartDate;
    }

    public String getCaptureEndDate() {
        return captureEndDate;
    }

    public void setCaptureEndDate(String captureEndDate) {
        this.captureEndDate = captureEndDate;
    }

    public String getChecklistID() {
        return checklistID;
    }

    public void setChecklistID(String checklistID) {
        this.checklistID = checklistID;
    }

    public String getChecklistTypeID() {
        return checklistTypeID;
    }

    public void setChecklistTypeID(String checklistTypeID) {
        this.checklistTypeID = checklistTypeID;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSelectedPageNumber() {
        return selectedPageNumber;
    }

    public void setSelectedPageNumber(String selectedPageNumber) {
        this.selectedPageNumber = selectedPageNumber;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public JSONObject generateJSONRequest(){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONObject sessionObject = new JSONObject();
            sessionObject.put(Constants.KEY_USER_ID, userID);
            sessionObject.put(Constants.KEY_ROLE_ID, roleID);
            sessionObject.put(Constants.KEY_DEPARTMENT_NAME,department);

            jsonObject.put(Constants.KEY_SESSION_DATA, sessionObject);

            JSONArray regionsArray=new JSONArray();
            // Each region id string is parsed to an int so the array holds numbers; for example,
            // ["3", "12"] becomes [3, 12]. A non-numeric or null entry throws
            // NumberFormatException. The JSONException catch below does not handle it, so the
            // exception leaves this method.
            for (int count=0;count<regions.size();count++){
                regionsArray.put(Integer.parseInt(regions.get(count)));
            }
            JSONArray projectsArray=new JSONArray();
            // Project ids are parsed the same way as region ids and fail the same way on bad
            // entries.
            for (int count=0;count<projects.size();count++){
                projectsArray.put(Integer.parseInt(projects.get(count)));
            }
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_REGIONS_ID, regionsArray);
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_PROJECTS_ID,projectsArray);
            // A null or empty start date is sent as JSONObject.NULL, an explicit JSON null.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_CAPTURE_START_DATE,captureStartDate==null||captureStartDate.isEmpty()?JSONObject.NULL:captureStartDate);
            // Only a null end date is replaced. It becomes today's date in the default time zone,
            // formatted as two-digit day, two-digit month and four-digit year separated by
            // slashes. An empty end date is sent as the empty string, unlike the start date.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_END_DATE,captureEndDate==null? new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()):captureEndDate);
            // Missing checklist and type ids are sent as empty strings rather than JSON null.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_ID, checklistID==null?"":checklistID);
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_TYPE_ID, checklistTypeID==null?"":checklistTypeID);
            // Page size is taken from Constants.SEARCH_LIST_PAGE_SIZE for every request.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);

            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SELECTED_PAGE_NUMBER, pageNumber);
            // Sort order is fixed at "desc" and the sort column is JSON null in every request.
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SORT_ORDER, "desc");
            jsonObject.put(Constants.KEY_SEARCH_CHECKLIST_SORT_COLUMN, JSONObject.NULL);


        } catch (JSONException e) {
            // On JSONException the half-built object is dropped and null is returned, so callers
            // must check for null before sending.
            e.printStackTrace();
            jsonObject=null;
        }

        return jsonObject;
    }
}
