/*
 * Packages a list of observation ids and one closure remark into the JSON body used to close them.
 * Set both through the setters, then call generateJSONRequest, which turns the string ids into
 * integers.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObservationClosureModel {
    private ArrayList<String> observationIDArrayList;
    private String closureRemarks;

    public ArrayList<String> getObservationIDArrayList() {
        return observationIDArrayList;
    }

    public void setObservationIDArrayList(ArrayList<String> observationIDArrayList) {
        this.observationIDArrayList = observationIDArrayList;
    }

    public String getClosureRemarks() {
        return closureRemarks;
    }

    public void setClosureRemarks(String closureRemarks) {
        this.closureRemarks = closureRemarks;
    }

    /**
     * Ids are parsed with Integer.parseInt, so ["12", "7"] becomes [12, 7] and an empty list gives
     * an empty array. A non-numeric id throws NumberFormatException and a null list throws
     * NullPointerException, neither caught here; a JSONException returns null.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < observationIDArrayList.size(); i++) {
                jsonArray.put(Integer.parseInt(observationIDArrayList.get(i)));
            }
            jsonObject.put(Constants.KEY_CLOSE_OBSERVATION_ID, jsonArray);
            // A null remark is sent as an explicit JSON null so the key is always present. Passing
            // plain null to put would remove the key instead.
            jsonObject.put(Constants.KEY_CLOSURE_REMARKS, (closureRemarks == null) ? JSONObject.NULL : closureRemarks);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

}
