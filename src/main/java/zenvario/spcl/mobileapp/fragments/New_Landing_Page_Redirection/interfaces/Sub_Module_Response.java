/*
 * Callback delivering sub-module data as a JSONObject, or a failure message string.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

import org.json.JSONObject;

public interface Sub_Module_Response {


    void subModule_Failure(String error);
    void getSubModule_Data(JSONObject jsonObject);
}
