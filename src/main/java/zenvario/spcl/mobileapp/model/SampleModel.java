/*
 * Holds one response entry: a type name, a type id, a current value kept as a string, and a
 * JSONArray of options.
 */
package zenvario.spcl.mobileapp.model;

import org.json.JSONArray;

public class SampleModel {

    private String responseTypeName;
    private String responseTypeID;
    private String responseValue;
    private JSONArray responseOptions;

    public String getResponseTypeName() {
        return responseTypeName;
    }

    public void setResponseTypeName(String responseTypeName) {
        this.responseTypeName = responseTypeName;
    }

    public String getResponseTypeID() {
        return responseTypeID;
    }

    public void setResponseTypeID(String responseTypeID) {
        this.responseTypeID = responseTypeID;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    /**
     * Returns the same JSONArray object that was set, not a copy, so changes made through the
     * returned array are seen by every holder of this model.
     */
    public JSONArray getResponseOptions() {
        return responseOptions;
    }

    public void setResponseOptions(JSONArray responseOptions) {
        this.responseOptions = responseOptions;
    }
}
