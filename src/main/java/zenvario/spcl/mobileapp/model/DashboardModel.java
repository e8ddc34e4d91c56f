/*
 * Holds dashboard filter values set through its setters and turns them into org.json request
 * objects, with one builder for each kind of dashboard data. Every builder starts from a fresh
 * JSONObject, so calls don't affect one another and can be repeated after a setter changes. Most
 * builders share one pattern: regionId and projectId of 0 become empty arrays and any other value
 * a one-element array, several String fields are parsed as JSON array text, and StartIndex is
 * added only when set. Any JSONException inside a builder is printed and the builder returns null,
 * so callers must check for null before sending.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardModel {

    /**
     * Primitive ints default to 0. The array-building builders send 0 as an empty array and any
     * other value as a one-element array, so at most one region and one project go out per
     * request.
     */
    private int regionId;
    private int projectId;
    private String userId;
    /**
     * Sent under Constants.KEY_CREATE_INCIDENT_LEVEL_ID by both incident-type builders and by
     * generateJSONRequestForIncidentCategoryData. The category log builder does not read it.
     */
    private String level_Id;
    private String verticalid;
    private String roleId;
    /**
     * This field, incidentTypeId, incidentCategoryId, observationTypeId and datesArray hold JSON
     * array text such as "[3,5]", which the builders parse with new JSONArray. Text that isn't a
     * JSON array makes that builder return null.
     */
    private String inspectionTypeId;
    private String incidentTypeId;
    private String incidentCategoryId;
    private String observationTypeId;
    private String customerComplaintId;
    private String departmentId;
    private String fromDate;
    private String toDate;
    private String datesArray;
    /**
     * Kept as a String, so StartIndex goes out as a JSON string, for example "20", not as a
     * number.
     */
    private String startIndex;
    /**
     * Read only by generateJSONRequestForCustomerComplaintsDatas, as the IsOpen value.
     */
    private boolean isCheck;
    private String objectId;
    private String objectName;
    private String objectCount;
    private String incidentCount;
    private String manDaysLostCount;
    private boolean isOpen;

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

    /**
     * Returns 0 when never set, which the array builders turn into an empty RegionIds array.
     */
    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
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

    /**
     * Returns the stored text unparsed; parsing happens only inside the builders.
     */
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
     * Builds the inspection request. Trace: regionId 0, projectId 12, inspectionTypeId "[3]" and
     * datesArray "[]" give RegionIds [], ProjectIds [12], InspectionTypeId [3] and ArrDate [],
     * plus the plain string keys.
     */
    public JSONObject generateJSONRequestForInspectionData() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            // Sends an empty array, not [0], when no region was set. Every builder repeats this
            // branch except generateJSONRequestForIncidentTypeData_Log.
            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }

            // org.json drops a key whose value is null, so an unset userId, roleId, departmentId,
            // fromDate or toDate leaves that key out of the request rather than sending null.
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            // Parsed without a null guard, unlike the optional arrays in the category and
            // observation builders. Text that isn't a valid array sends the whole request to the
            // catch below.
            jsonObjectRequest.put("InspectionTypeId", new JSONArray(inspectionTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            // Every builder requires datesArray, and its text must be a JSON array, for example
            // "[]" for no dates.
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            // Leaving startIndex null leaves StartIndex out of the request.
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            // The error is only printed; control falls through to return null, so no partly built
            // object reaches the caller.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the inspection request plus the level and vertical keys named in Constants, with
     * incidentTypeId parsed into IncidentTypeId in place of InspectionTypeId.
     */
    public JSONObject generateJSONRequestForIncidentTypeData() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, level_Id);
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            // incidentTypeId must hold valid JSON array text; there is no null guard here.
            jsonObjectRequest.put("IncidentTypeId", new JSONArray(incidentTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other builders, RegionIds and ProjectIds are the raw ints. So regionId 0 and
     * projectId 12 go out as RegionIds 0 and ProjectIds 12 rather than [] and [12]. All other keys
     * match generateJSONRequestForIncidentTypeData.
     */
    public JSONObject generateJSONRequestForIncidentTypeData_Log() {


        try {
            JSONObject jsonObjectRequest = new JSONObject();

            jsonObjectRequest.put("RegionIds", regionId);


            jsonObjectRequest.put("ProjectIds", projectId);
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, level_Id);
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            jsonObjectRequest.put("IncidentTypeId", new JSONArray(incidentTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Incident-category request: it has the level and vertical keys of the incident-type builder,
     * and adds IncidentCategoryId only when incidentCategoryId is non-null.
     */
    public JSONObject generateJSONRequestForIncidentCategoryData() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, level_Id);
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            // Null skips the key. Non-null text is parsed and must be a valid array; for example
            // "[7]" gives IncidentCategoryId [7].
            if (incidentCategoryId != null) {
                JSONArray empArray = new JSONArray(incidentCategoryId);
                jsonObjectRequest.put("IncidentCategoryId", empArray);
            }
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as generateJSONRequestForIncidentCategoryData except for the level key, which takes a
     * fixed constant.
     */
    public JSONObject generateJSONRequestForIncidentCategoryData_Log() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }
            // Uses Constants.INCIDENTLEVEL_ID rather than level_Id, so calling setLevel_Id does
            // not change this request.
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_LEVEL_ID, Constants.INCIDENTLEVEL_ID);
            jsonObjectRequest.put(Constants.KEY_CREATE_INCIDENT_VERTICAL_ID, verticalid);
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            if (incidentCategoryId != null) {
                JSONArray empArray = new JSONArray(incidentCategoryId);
                jsonObjectRequest.put("IncidentCategoryId", empArray);
            }
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pending-observation request: there are no level or vertical keys, InspectionTypeId is
     * optional, and ObservationTypeId is required.
     */
    public JSONObject generateJSONRequestForPendingObservationData() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }

            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            // A null inspectionTypeId leaves InspectionTypeId out. Here it is optional, unlike in
            // generateJSONRequestForInspectionData.
            if (inspectionTypeId != null) {
                JSONArray inspectionArray = new JSONArray(inspectionTypeId);
                jsonObjectRequest.put("InspectionTypeId", inspectionArray);
            }

            // observationTypeId has no null guard, so it must hold valid JSON array text or this
            // request is not built.
            jsonObjectRequest.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Customer-complaint request: CustomerComplaintId is sent as the plain string field, not
     * parsed as an array, along with ObservationTypeId and a fixed open flag.
     */
    public JSONObject generateJSONRequestForCustomerComplaintsData() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }

            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }

            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            jsonObjectRequest.put("CustomerComplaintId", customerComplaintId);
            jsonObjectRequest.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            // Always true under the key Isopen, whatever isCheck or isOpen hold.
            jsonObjectRequest.put("Isopen", true);
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same keys as generateJSONRequestForCustomerComplaintsData except the open flag, which here
     * comes from the value given to setCheck.
     */
    public JSONObject generateJSONRequestForCustomerComplaintsDatas() {

        try {
            JSONObject jsonObjectRequest = new JSONObject();

            if (regionId == 0) {
                jsonObjectRequest.put("RegionIds", new JSONArray());
            } else {
                JSONArray regionArray = new JSONArray();
                regionArray.put(regionId);
                jsonObjectRequest.put("RegionIds", regionArray);
            }
            if (projectId == 0) {
                jsonObjectRequest.put("ProjectIds", new JSONArray());
            } else {
                JSONArray projectArray = new JSONArray();
                projectArray.put(projectId);
                jsonObjectRequest.put("ProjectIds", projectArray);
            }
            jsonObjectRequest.put("UserId", userId);
            jsonObjectRequest.put("RoleId", roleId);
            jsonObjectRequest.put("CustomerComplaintId", customerComplaintId);
            jsonObjectRequest.put("ObservationTypeId", new JSONArray(observationTypeId));
            jsonObjectRequest.put("DepartmentId", departmentId);
            jsonObjectRequest.put("FromDate", fromDate);
            jsonObjectRequest.put("ToDate", toDate);
            jsonObjectRequest.put("ArrDate", new JSONArray(datesArray));
            // The key is spelled IsOpen here but Isopen in the previous builder, and JSON keys are
            // case-sensitive, so the two requests carry different keys. The value is isCheck,
            // false unless setCheck(true) was called.
            jsonObjectRequest.put("IsOpen", isCheck);
            if (startIndex != null) {
                jsonObjectRequest.put("StartIndex", startIndex);
            }
            return jsonObjectRequest;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
