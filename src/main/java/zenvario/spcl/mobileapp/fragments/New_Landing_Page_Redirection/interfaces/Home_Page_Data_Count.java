/*
 * Callback pair: one method takes a JSONObject of counts, the other an error string.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

import org.json.JSONObject;

public interface Home_Page_Data_Count {

    void onError_count(String error);

    void home_page_moduleCount(JSONObject jsonObject);
}
