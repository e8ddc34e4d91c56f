/*
 * Holds an object id with object and process constants, and builds a JSON request body for a user
 * profile attachment.
 */
package zenvario.spcl.mobileapp.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileImageModel {
    private String ObjectId;
    private String ObjectConstant;
    private String ProcessConstant;

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getObjectConstant() {
        return ObjectConstant;
    }

    public void setObjectConstant(String objectConstant) {
        ObjectConstant = objectConstant;
    }

    public String getProcessConstant() {
        return ProcessConstant;
    }

    public void setProcessConstant(String processConstant) {
        ProcessConstant = processConstant;
    }

    /**
     * Creates a new JSONObject on each call holding ObjectId plus two constant keys; if ObjectId
     * is null, org.json's put removes that key, so the request then has no ObjectId entry. If put
     * throws JSONException, the stack trace is printed and null is returned instead of a partial
     * object, so callers must check for null.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject object = new JSONObject();

            object.put("ObjectId", ObjectId);
            object.put("ObjectConstant", "USER_PROFILE");
            object.put("ProcessConstant", "USER_ATTACHMENT");

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
