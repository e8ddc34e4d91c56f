/*
 * Search callback giving a flag and the raw JSONObject on success, and only a flag on error.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

import org.json.JSONObject;

public interface SearchedDataListener {
    void searchData_Success(boolean isSubmitted, JSONObject responseJSONObject);
    void searchData_Error(boolean iserror);
}
