/*
 * Callback reporting module-count results as a JSONObject, or failures as an error string.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

import org.json.JSONObject;

public interface Module_Count_Response {

    void moduleCount_Error(String error);
    void moduleCount_Response(JSONObject jsonObject);
}
