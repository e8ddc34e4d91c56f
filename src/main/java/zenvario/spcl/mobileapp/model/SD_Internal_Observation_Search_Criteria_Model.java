/*
 * Collects filter, paging and session values for an observation or inspection search and turns
 * them into a JSON request body in generateJSONRequest. Callers fill the fields through setters
 * first. The isFromInspectionSearch flag decides which keys the dates, observation types and
 * number go under, and whether statuses and the escalated-to user are sent. The region, project,
 * status, observation-type and inspection-type lists hold numeric strings that are parsed into
 * integers. The class is Serializable, but InspectionType is transient and is not carried through
 * Java serialization.
 */
package zenvario.spcl.mobileapp.model;

import static zenvario.spcl.mobileapp.util.Constants.*;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SD_Internal_Observation_Search_Criteria_Model implements Serializable {
    private String userID;
    private String roleID;
    private String department;
    private String departmentID;

    public String getEscalatedToUser() {
        return escalatedToUser;
    }

    public void setEscalatedToUser(String escalatedToUser) {
        this.escalatedToUser = escalatedToUser;
    }

    /**
     * Read with isEmpty in the observation-search branch of generateJSONRequest, so it must be set
     * to a non-null value before a non-inspection request is built.
     */
    private String escalatedToUser;
    private ArrayList<String> regions;
    private ArrayList<String> projects;
    /**
     * Capture dates are sent as the strings given. Both must be non-null when a request is built,
     * and an empty string is sent as JSON null.
     */
    private String observationStartDate;
    private String observationEndDate;

    /**
     * Read with isEmpty in both branches of generateJSONRequest, so it must be non-null whenever a
     * request is built.
     */
    private String actionBy;
    private String observationNumber;
    private ArrayList<String> observationTypes;

    /**
     * Transient, so Java serialization skips it. After deserialization it is null, because field
     * initializers of a Serializable class do not run then. It is attached to the request as-is.
     */
    private transient JSONArray InspectionType = new JSONArray();
    public JSONArray getInspectionType() {
        return InspectionType;
    }

    public void setInspectionType(JSONArray inspectionType) {
        InspectionType = inspectionType;
    }
    private String description;
    private ArrayList<String> statuss;
    private String pageSize;
    private String selectedPageNumber;
    private String sortOrder;
    private String sortColumn;
    private String pageNumber;
    private ArrayList<String> inspectionTypes;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public ArrayList<String> getInspectionTypes() {
        return inspectionTypes;
    }

    public void setInspectionTypes(ArrayList<String> inspectionTypes) {
        this.inspectionTypes = inspectionTypes;
    }

    /**
     * Chooses which key layout generateJSONRequest writes. It defaults to false, which selects the
     * observation-search layout.
     */
    private boolean isFromInspectionSearch;
    /**
     * Target dates are read only in the inspection-search branch, where they must be non-null.
     */
    private String targetStartDate;
    private String targetEndDate;

    public boolean isFromInspectionSearch() {
        return isFromInspectionSearch;
    }

    public void setFromInspectionSearch(boolean fromInspectionSearch) {
        isFromInspectionSearch = fromInspectionSearch;
    }

    public String getTargetStartDate() {
        return targetStartDate;
    }

    public void setTargetStartDate(String targetStartDate) {
        this.targetStartDate = targetStartDate;
    }

    public String getTargetEndDate() {
        return targetEndDate;
    }

    public void setTargetEndDate(String targetEndDate) {
        this.targetEndDate = targetEndDate;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getObservationNumber() {
        return observationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        this.observationNumber = observationNumber;
    }

    public ArrayList<String> getObservationTypes() {
        return observationTypes;
    }

    public void setObservationTypes(ArrayList<String> observationTypes) {
        this.observationTypes = observationTypes;
    }

    public ArrayList<String> getStatuss() {
        return statuss;
    }

    public void setStatuss(ArrayList<String> statuss) {
        this.statuss = statuss;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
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

    public String getObservationStartDate() {
        return observationStartDate;
    }

    public void setObservationStartDate(String observationStartDate) {
        this.observationStartDate = observationStartDate;
    }

    public String getObservationEndDate() {
        return observationEndDate;
    }

    public void setObservationEndDate(String observationEndDate) {
        this.observationEndDate = observationEndDate;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * Builds the search request in this order: a nested session object, the region, project and
     * inspection-type ID arrays, the mode-specific keys, then the description and fixed paging and
     * sorting. It returns null only when the JSON library throws JSONException. A non-numeric ID
     * throws NumberFormatException and is not caught. The regions and projects lists must also be
     * non-null before calling.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonObject = new JSONObject();

            // User, role, department ID and department name go in their own nested object under
            // the session-data key, not at the top level.
            JSONObject jsonSessionData = new JSONObject();
            jsonSessionData.put(KEY_USER_ID,userID);
            jsonSessionData.put(KEY_ROLE_ID,roleID);
            jsonSessionData.put(KEY_DEPARTMENT_ID,departmentID);
System.out.println("============================ Send to API Department ID :- "+departmentID);
            jsonSessionData.put(KEY_DEPARTMENT_NAME,department);
            jsonObject.put(KEY_SESSION_DATA,jsonSessionData);

            // Each region string is parsed to an int, so the array carries numbers: ["3", "12"]
            // becomes [3, 12].
            JSONArray jsonRegionsIDS = new JSONArray();
            for ( int i = 0 ; i < regions.size() ; i++ ) {
                jsonRegionsIDS.put(Integer.parseInt(regions.get(i)));
            }

            // Same conversion for projects. Like regions, this list is read without a null check.
            JSONArray jsonProjectIDS = new JSONArray();
            for ( int i = 0 ; i < projects.size() ; i++ ) {
                jsonProjectIDS.put(Integer.parseInt(projects.get(i)));
            }

            // Statuses, observation types and inspection types may be null. A null list yields an
            // empty JSON array.
            JSONArray jsonStatusIDS = new JSONArray();
            if ( statuss != null ) {
                for ( int i = 0; i < statuss.size(); i++) {
                    jsonStatusIDS.put(Integer.parseInt(statuss.get(i)));
                }
            }

            JSONArray jsonObservationTypes = new JSONArray();
            if ( observationTypes != null ) {
                for ( int i = 0; i < observationTypes.size(); i++) {
                    jsonObservationTypes.put(Integer.parseInt(observationTypes.get(i)));
                }
            }

            JSONArray jsonInspectionTypes = new JSONArray();
            if ( inspectionTypes != null ) {
                for ( int i = 0; i < inspectionTypes.size(); i++) {
                    jsonInspectionTypes.put(Integer.parseInt(inspectionTypes.get(i)));
                }
            }

            // The region, project and inspection-type arrays are sent in both modes.
            jsonObject.put(KEY_SEARCH_CHECKLIST_REGIONS_ID,jsonRegionsIDS);
            jsonObject.put(KEY_SEARCH_CHECKLIST_PROJECTS_ID,jsonProjectIDS);


            jsonObject.put(KEY_SEARCH_INSPECTION_TYPE,jsonInspectionTypes);


            // Inspection search puts observation types, capture dates and the number under
            // inspection-specific keys and adds the target dates. It sends no statuses and no
            // escalated-to user.
            if (isFromInspectionSearch) {
                jsonObject.put(KEY_SEARCH_INSPECTION_OBSERVATION_TYPES,jsonObservationTypes);
                // An empty date string becomes JSON null rather than "". For example, an empty
                // capture start date sends null for that key.
                jsonObject.put(KEY_SEARCH_INSPECTION_CAPTURE_START_DATE, observationStartDate.isEmpty() ? JSONObject.NULL : observationStartDate);
                jsonObject.put(KEY_SEARCH_INSPECTION_END_DATE, observationEndDate.isEmpty() ? JSONObject.NULL : observationEndDate);

                jsonObject.put(KEY_SEARCH_OBSERVATION_TARGET_START_DATE, targetStartDate.isEmpty() ? JSONObject.NULL : targetStartDate);
                jsonObject.put(KEY_SEARCH_OBSERVATION_TARGET_END_DATE, targetEndDate.isEmpty() ? JSONObject.NULL : targetEndDate);

                // A null number falls back to an empty string, whereas the dates become JSON null
                // when they are empty.
                jsonObject.put(KEY_SEARCH_INSPECTION_NUMBER, observationNumber == null ? "" : observationNumber);

                // In this branch an empty action-by becomes JSON null. The observation branch
                // sends an empty string for the same case.
                jsonObject.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ACTION_BY_ID, actionBy.isEmpty() ? JSONObject.NULL : actionBy);
            }
            else {
                // Observation search puts the same values under observation keys and adds the
                // parsed status array, the escalated-to user and action-by.
                jsonObject.put(KEY_SEARCH_OBSERVATION_TYPES,jsonObservationTypes);
                jsonObject.put(KEY_SEARCH_OBSERVATION_CAPTURE_START_DATE, observationStartDate.isEmpty() ? JSONObject.NULL : observationStartDate);
                jsonObject.put(KEY_SEARCH_OBSERVATION_END_DATE, observationEndDate.isEmpty() ? JSONObject.NULL : observationEndDate);

                jsonObject.put(KEY_OBSERVATION_NUMBER, observationNumber == null ? "" : observationNumber);
                jsonObject.put(KEY_SEARCH_OBSERVATION_STATUSS, jsonStatusIDS);


                // escalatedToUser and actionBy must be non-null here, because isEmpty is called on
                // them.
                jsonObject.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_ESCALATED_TO_USER, escalatedToUser.isEmpty() ? "" : escalatedToUser);
                jsonObject.put(KEY_CUSTOMER_COMPLAINT_OBSERVATION_RAISED_BY_ACTION_BY_ID, actionBy.isEmpty() ? "" : actionBy);
            }

            // A null description is sent as an empty string, so this key is always present.
            jsonObject.put(KEY_SEARCH_OBSERVATION_DESCRIPTION,description != null ? description : "");

            // Page size comes from the shared constant and the page number from pageNumber. Sort
            // order is always "desc" and the sort column is always JSON null.
            jsonObject.put(KEY_SEARCH_CHECKLIST_PAGE_SIZE,SEARCH_LIST_PAGE_SIZE);
            jsonObject.put(KEY_SEARCH_CHECKLIST_SELECTED_PAGE_NUMBER,pageNumber);
            jsonObject.put(KEY_SEARCH_CHECKLIST_SORT_ORDER,"desc");
            jsonObject.put(KEY_SEARCH_CHECKLIST_SORT_COLUMN, JSONObject.NULL);

            // The raw array of selected inspection types is attached separately from the parsed
            // inspectionTypes array above. It is empty unless setInspectionType replaced it.
            jsonObject.put(KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type,getInspectionType());

            return jsonObject;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
