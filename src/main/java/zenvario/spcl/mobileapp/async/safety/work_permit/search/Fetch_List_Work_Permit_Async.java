/*
 * Serialises the criteria once, logs the address and body, and posts them with the async client. A
 * JSON object reply gives the flag through optBoolean, while any error reply gives false with its
 * text.
 */
package zenvario.spcl.mobileapp.async.safety.work_permit.search;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.search.OnFetchedListWorkPermit;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches the work permits by the given criteria (one page at a time) and reports a success flag
 * plus the response text; the caller reads Data[...] and TotalRecordCount.
 */
public class Fetch_List_Work_Permit_Async {

    public void fetchListWorkPermitAPI(Context context, SD_Work_Permit_Search_Criteria_Model criteria, final OnFetchedListWorkPermit listener) {
        try {
            // The criteria are turned into a String at call time, so later changes to the criteria
            // object do not affect this request.
            String request = criteria.generateJSONRequest().toString();
            System.out.println("#@ FETCH_WORK_PERMIT_LIST : " + SPCPLWebServices.FETCH_WORK_PERMIT_LIST + " " + request);
            // Returns before the reply arrives; the listener is called from the handler below.
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.FETCH_WORK_PERMIT_LIST, new StringEntity(request, "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // A reply without a boolean flag counts as a failure, but its full text is
                    // still passed so the caller can read its fields.
                    listener.onFetchedListWorkPermit(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Forwards the non-JSON error body as it arrives.
                    listener.onFetchedListWorkPermit(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf writes "null" for a missing JSON error body.
                    listener.onFetchedListWorkPermit(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // An error body parsed as a JSON array takes the same path.
                    listener.onFetchedListWorkPermit(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            // Exceptions from building or sending are only logged, with no listener call.
            e.printStackTrace();
        }
    }
}
