/*
 * Carries user, role, department and an observation or inspection identifier, and builds one of
 * two flat JSON request bodies from them. generateJSONRequest sends observationID under the
 * inspection-ID key when isFromInspection is true. Otherwise it sends observationID under the
 * observation-ID key together with the elevated flag. generateJSONObservationRequest writes both
 * the InspectionID field and observationID. Both methods return null if JSONException is thrown.
 */
package zenvario.spcl.mobileapp.model;

import static zenvario.spcl.mobileapp.util.Constants.*;

import org.json.JSONException;
import org.json.JSONObject;

public class SD_Internal_Observation_View_Model {
    private String userID;
    private String roleID;
    private String department;
    /**
     * In inspection mode this value is what generateJSONRequest sends as the inspection ID. The
     * InspectionID field is read only by generateJSONObservationRequest.
     */
    private String observationID;
    private boolean isElevated;
    private String InspectionID;
    private boolean isFromInspection;

    public String getInspectionID() {
        return InspectionID;
    }

    public void setInspectionID(String inspectionID) {
        InspectionID = inspectionID;
    }

    public boolean isFromInspection() {
        return isFromInspection;
    }

    public void setFromInspection(boolean fromInspection) {
        isFromInspection = fromInspection;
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

    public String getObservationID() {
        return observationID;
    }

    public void setObservationID(String observationID) {
        this.observationID = observationID;
    }

    public boolean isElevated() {
        return isElevated;
    }

    public void setElevated(boolean elevated) {
        isElevated = elevated;
    }

    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_USER_ID, userID);
            jsonObject.put(KEY_ROLE_ID, roleID);
            jsonObject.put(KEY_DEPARTMENT_NAME, department);

            // isElevated is sent only in the observation branch. In inspection mode it has no
            // effect on the request.
            if (isFromInspection) {
                jsonObject.put(KEY_SEARCH_INSPECTION_ID, observationID);
            }

            else {
                jsonObject.put(KEY_OBSERVATION_ID, observationID);
                jsonObject.put(KEY_IS_ELEVATED, isElevated);
            }

            return  jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses no mode flag. InspectionID and observationID are both always written, and isElevated is
     * never sent.
     */
    public JSONObject generateJSONObservationRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_USER_ID, userID);
            jsonObject.put(KEY_ROLE_ID, roleID);
            jsonObject.put(KEY_DEPARTMENT_NAME, department);
            jsonObject.put(KEY_SEARCH_INSPECTION_ID, InspectionID);
            jsonObject.put(KEY_OBSERVATION_ID, observationID);

            return  jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
