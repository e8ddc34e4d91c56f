/*
 * Fetches the DMS user search list from the portal with a GET request and shows a loader until a
 * response arrives. A JSON object reply is parsed into user records and into a list of distinct
 * status strings, and both go to the callback. The status list is an instance field that the
 * parser clears and refills, so after each reply it holds only that reply's statuses; the parsed
 * users are also kept in the dmsUserData field. The JSON-array success handler and both failure
 * handlers only hide the loader, so the callback is not called in those cases.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllDMSUser {

    /**
     * Holds the users from the most recent successful object reply; it is replaced, not appended
     * to, on each parse.
     */
    ArrayList<DMS_User_Data> dmsUserData = new ArrayList<>();
    /**
     * Distinct status values in first-seen order, rebuilt by JsonParsing and passed to the
     * callback next to the user list.
     */
    ArrayList<String> statusList = new ArrayList<>();

    public void getAllDMSUserList(final Context context, String roleOptionSelctd, final GetAllDMS_UserList getAllDms_userList) {

        final SPCL_UniversalFunctions
                spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();


        try {

            client.get(context, "https://portal.example/DMS/GetDMSSearchUserList", null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    // The log line below calls JsonParsing a second time, but statusList is
                    // cleared at the start of each parse, so it ends with the same distinct
                    // statuses rather than doubled ones.
                    dmsUserData = JsonParsing(response);

                    Log.e("TAG", "onSuccess: "+JsonParsing(response));
                    Log.e("TAG", "onSuccess:1 "+response);
                    Log.e("TAG", "onSuccess1: https://portal.example/DMS/GetDMSSearchUserList");
                    // The callback runs before the loader is hidden and gets this object's own
                    // lists, so keeping those references keeps them tied to this instance.
                    getAllDms_userList.onGetAllDMS_user(dmsUserData,statusList);

                    spcl_universalFunctions.hideSpaceLoader(context);


                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    super.onSuccess(statusCode, headers, response);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }
            });
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new list on each call and returns it empty when WasSuccessful is false. If a
     * required key is missing partway through, the caught exception ends the loop, and the entries
     * parsed so far are returned.
     */
    private ArrayList<DMS_User_Data> JsonParsing(JSONObject response) {


        ArrayList<DMS_User_Data>  dmsUserDataArrayList = new ArrayList<>();
        // Cleared first so that statuses from an earlier response do not carry over.
        statusList.clear();

        try {
            boolean status = response.getBoolean("WasSuccessful");

            if (status) {


                JSONArray typeArray = response.getJSONArray("Data");
                for (int i = 0; i < typeArray.length(); i++) {
                    DMS_User_Data dmsUserData = new DMS_User_Data();
                    JSONObject jsonObject = typeArray.getJSONObject(i);

                    dmsUserData.setKey(jsonObject.getInt("Key"));
                    dmsUserData.setValue(jsonObject.getString("Value"));
                    dmsUserData.setCategory(jsonObject.getString("Category"));
                    dmsUserData.setSortSequence(jsonObject.getInt("SortSequence"));
                    dmsUserData.setSortOrderByFirstName(jsonObject.getString("SortOrderByFirstName"));
                    dmsUserData.setStatus(jsonObject.getString("Status"));


                    dmsUserDataArrayList.add(dmsUserData);

                    // The linear contains check keeps statusList free of duplicates, in first-seen
                    // order; for example, statuses Active, Inactive, Active give [Active,
                    // Inactive].
                    if (!statusList.contains(jsonObject.getString("Status")))
                        statusList.add(jsonObject.getString("Status"));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dmsUserDataArrayList;

    }


}
