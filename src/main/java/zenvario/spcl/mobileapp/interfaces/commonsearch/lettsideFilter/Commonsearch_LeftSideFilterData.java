/*
 * One callback delivers a JSONObject of filter data, and onError delivers a message string.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter;

import org.json.JSONObject;

public interface Commonsearch_LeftSideFilterData {
    void getLeftSideFilterData(JSONObject object);
    void onError(String message);

}
