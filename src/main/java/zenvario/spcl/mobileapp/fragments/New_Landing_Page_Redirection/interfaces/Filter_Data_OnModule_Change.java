/*
 * Single-method callback through which a filter response arrives as a JSONObject.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

import org.json.JSONObject;

public interface Filter_Data_OnModule_Change {
    void onFilterSuccess(JSONObject filterResponse);
}
