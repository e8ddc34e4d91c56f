/*
 * Four callbacks hand over an org.json JSONObject, and two of them also pass a success flag;
 * onError carries only a message string.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

import org.json.JSONObject;

public interface CommonSearch_SearchResultModuleI_Interface {
    void getTABMODULE(JSONObject response);

    void searchResultModule_onSuccess(boolean isSuccess, JSONObject response);

    void searchResultWithDepartment_Types(JSONObject response);

    void onError(String message);

    void get_dataFromSubModuleChange(boolean isSuccess, JSONObject response);
}
