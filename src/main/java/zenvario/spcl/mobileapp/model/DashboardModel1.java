/*
 * Holds dashboard filter values as strings and turns them into JSON request bodies for inspection,
 * incident type, incident category, pending observation and customer complaint queries. A caller
 * first fills the fields through the setters, then calls one generateJSONRequestFor method. Each
 * builder reads the current field values into a fresh JSONObject, so the same instance can be
 * reused after the filters change. The type, category and observation id fields and datesArray
 * must hold JSON array text, because the builders parse them with new JSONArray. Any
 * JSONException, including a failure to parse that text, is printed and the builder returns null,
 * so callers must null-check the result.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardModel1 {

    private String regionId;
    private String projectId;
    private String userId;
    private String roleId;
    /**
     * JSON array text such as "[3,5]", parsed into InspectionTypeId. Only the pending observation
     * builder allows it to be null; that builder then leaves the key out.
     */
    private String inspectionTypeId;
    private String incidentTypeId;
    private String incidentCategoryId;
    private String observationTypeId;
    /**
     * Sent as a plain value and not parsed, unlike the type id fields.
     */
    private String customerComplaintId;
    private String departmentId;
    private String toDate;
    private String fromDate;
    /**
     * JSON array text parsed into ArrDate by every builder; text that is not an array makes that
     * builder return null.
     */
    private String datesArray;
    private String objectId;
    /**
     * The incident builders send the level from Constants.INCIDENTLEVEL_ID, not from this field,
     * so setting it does not change those requests.
     */
    private String level_Id;
    private String verticalid;

    private String objectName;
    private String objectCount;
    private String incidentCount;
    private String manDaysLostCount;
    /**
     * Optional. Every builder adds StartIndex only when this is non-null, so leaving it unset
     * omits the key.
     */
    private String startIndex;

    public String getLevel_Id() {
        return level_Id;
    }

    public void setLevel_Id(String level_Id) {
        this.level_Id = level_Id;
    }

    public String getVerticalid() {
        return verticalid;
    }

    public void setVerticalid(String verticalid) {
        this.verticalid = verticalid;
    }

    /**
     * Read only by generateJSONRequestForCustomerComplaintsDatas, which sends it as IsOpen.
     */
    private boolean isCheck;


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectCount() {
        return objectCount;
    }

    public void setObjectCount(String objectCount) {
        this.objectCount = objectCount;
    }

    public String getIncidentCount() {
        return incidentCount;
    }

    public void setIncidentCount(String incidentCount) {
        this.incidentCount = incidentCount;
    }

    public String getManDaysLostCount() {
        return manDaysLostCount;
    }

    public void setManDaysLostCount(String manDaysLostCount) {
        this.manDaysLostCount = manDaysLostCount;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(String inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
    }

    public String getIncidentTypeId() {
        return incidentTypeId;
    }

    public void setIncidentTypeId(String incidentTypeId) {
        this.incidentTypeId = incidentTypeId;
    }

    public String getIncidentCategoryId() {
        return incidentCategoryId;
    }

    public void setIncidentCategoryId(String incidentCategoryId) {
        this.incidentCategoryId = incidentCategoryId;
    }

    public String getObservationTypeId() {
        return observationTypeId;
    }

    public void setObservationTypeId(String observationTypeId) {
        this.observationTypeId = observationTypeId;
    }

    public String getCustomerComplaintId() {
        return customerComplaintId;
    }

    public void setCustomerComplaintId(String customerComplaintId) {
        this.customerComplaintId = customerComplaintId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getDatesArray() {
        return datesArray;
    }

    public void setDatesArray(String datesArray) {
        this.datesArray = datesArray;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Builds the inspection request. Ids and dates go in as plain values, while inspectionTypeId
     * and datesArray must parse as arrays; for example, "[3,5]" becomes InspectionTypeId [3,5].
     */
    public JSONObject generateJSONRequestForInspectionData() {
        JSONObject jObj = null;
        try {
            jObj = new JSONObject();
            jObj.put("RegionId", regionId);
            jObj.put("ProjectId", projectId);
            jObj.put("UserId", userId);
            jObj.put("RoleId", roleId);
            jObj.put("InspectionTypeId", new JSONArray(inspectionTypeId));
            jObj.put("DepartmentId", departmentId);
            jObj.put("FromDate", fromDate);
            jObj.put("ToDate", toDate);
            jObj.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jObj.put("StartIndex", startIndex);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Returning null discards the keys already put, so callers never get a half-filled
            // request.
            return null;
        }
        return jObj;
    }

    /**
     * Builds the incident-type request with plural RegionIds and ProjectIds keys whose shape
     * depends on the value, and adds the level from Constants and the vertical id. regionId and
     * projectId must be non-null, because equals is called on them first and a
     * NullPointerException is not caught by the JSONException handler.
     */
    public JSONObject generateJSONRequestForIncidentTypeData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A real id is wrapped in a one-element array, so "12" becomes ["12"]. A value of "0"
            // or "" is sent unwrapped as the plain string, so RegionIds is "0".
            if (!regionId.equals("0") && !regionId.equals("") && !regionId.equals(null)) {
                JSONArray jValue = new JSONArray();
                jValue.put(regionId);
                jsonObject.put("RegionIds", jValue);
            } else {
                jsonObject.put("RegionIds", regionId);
            }

            // The same rule applies to the project: "7" gives ProjectIds ["7"], while "0" stays
            // "0".
            if (!projectId.equals("0") && !projectId.equals("") && !projectId.equals(null)) {
                JSONArray jValue = new JSONArray();
                jValue.put(projectId);
                jsonObject.put("ProjectIds", jValue);
            } else {
                jsonObject.put("ProjectIds", projectId);

            }

            jsonObject.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, Constants.INCIDENTLEVEL_ID);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);

            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            // incidentTypeId must be JSON array text; otherwise the catch below returns null.
            JSONArray jArray = new JSONArray(incidentTypeId);
            jsonObject.put("IncidentTypeId", jArray);
            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Same body as generateJSONRequestForIncidentTypeData, except that region and project go under
     * the singular RegionId and ProjectId keys as plain strings, with no wrapping and no equals
     * checks.
     */
    public JSONObject generateJSONRequestForIncidentTypeData_Log() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("RegionId", regionId);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, Constants.INCIDENTLEVEL_ID);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);

            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            JSONArray jArray = new JSONArray(incidentTypeId);
            jsonObject.put("IncidentTypeId", jArray);
            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Category counterpart of the incident-type builder. It uses the same RegionIds and ProjectIds
     * wrapping and the same level and vertical keys, but parses incidentCategoryId into
     * IncidentCategoryId.
     */
    public JSONObject generateJSONRequestForIncidentCategoryData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // Region "12" becomes ["12"]; "0" or "" is passed through unchanged.
            if (!regionId.equals("0") && !regionId.equals("") && !regionId.equals(null)) {
                JSONArray jValue = new JSONArray();
                jValue.put(regionId);
                jsonObject.put("RegionIds", jValue);
            } else {
                jsonObject.put("RegionIds", regionId);
            }

            if (!projectId.equals("0") && !projectId.equals("") && !projectId.equals(null)) {
                JSONArray jValue = new JSONArray();
                jValue.put(projectId);
                jsonObject.put("ProjectIds", jValue);
            } else {
                jsonObject.put("ProjectIds", projectId);

            }
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, Constants.INCIDENTLEVEL_ID);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);

            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            JSONArray jArray = new JSONArray(incidentCategoryId);
            jsonObject.put("IncidentCategoryId", jArray);

            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Category request with plain singular RegionId and ProjectId strings, mirroring
     * generateJSONRequestForIncidentTypeData_Log.
     */
    public JSONObject generateJSONRequestForIncidentCategoryData_Log() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("RegionId", regionId);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, Constants.INCIDENTLEVEL_ID);
            jsonObject.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);

            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            JSONArray jArray = new JSONArray(incidentCategoryId);
            jsonObject.put("IncidentCategoryId", jArray);

            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Builds the pending-observation request. observationTypeId and datesArray must be JSON array
     * text, while inspectionTypeId is optional.
     */
    public JSONObject generateJSONRequestForPendingObservationData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("RegionId", regionId);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            // When this is null the body has no InspectionTypeId key; non-null text must still
            // parse as an array.
            if (inspectionTypeId != null) {
                jsonObject.put("InspectionTypeId", new JSONArray(inspectionTypeId));
            }
            jsonObject.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Builds the customer-complaint request. customerComplaintId goes in as a plain value, and
     * observationTypeId and datesArray are parsed as arrays.
     */
    public JSONObject generateJSONRequestForCustomerComplaintsData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("RegionId", regionId);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            jsonObject.put("CustomerComplaintId", customerComplaintId);
            jsonObject.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));

            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Same body as generateJSONRequestForCustomerComplaintsData plus IsOpen, a JSON boolean taken
     * from isCheck, which is false if setCheck was never called.
     */
    public JSONObject generateJSONRequestForCustomerComplaintsDatas() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("RegionId", regionId);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put("UserId", userId);
            jsonObject.put("RoleId", roleId);
            jsonObject.put("CustomerComplaintId", customerComplaintId);
            jsonObject.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObject.put("DepartmentId", departmentId);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("ArrDate", new JSONArray(datesArray));
            jsonObject.put("IsOpen", isCheck);

            if (startIndex != null) {
                jsonObject.put("StartIndex", startIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }
}
