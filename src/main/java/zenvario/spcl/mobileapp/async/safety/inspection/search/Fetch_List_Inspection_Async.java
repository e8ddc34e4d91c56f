/*
 * Turns the search criteria model into JSON and posts it as UTF-8 to the inspection search
 * endpoint. The body comes only from generateJSONRequest, so page and filters are whatever the
 * model holds at the time of the call. Results are reduced to the reply's flag and full text and
 * passed to one listener from success, from the three failure overloads, or from the catch.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.search.OnFetchedListInspection;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches HSE inspections, one page at a time.
 * The reply goes back through OnFetchedListInspection as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Fetch_List_Inspection_Async {

    /**
     * Calling this again with a changed model sends a new, independent request; nothing here
     * cancels or orders earlier ones, so replies may arrive in any order.
     */
    public void fetchListInspectionAPI(Context context, SD_Internal_Observation_Search_Criteria_Model model, final OnFetchedListInspection onFetchedListInspection) {
        String url = SPCPLWebServices.SEARCH_INSPECTION;
        // Read before the try, so a null model throws to the caller instead of reaching the
        // listener.
        JSONObject request = model.generateJSONRequest();
        System.out.println("SEARCH SAFETY INSPECTION URL :- " + url);
        System.out.println("SEARCH SAFETY INSPECTION REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("SEARCH SAFETY INSPECTION RESPONSE :- " + response.toString());
                    try {
                        // A response without the flag counts as false because of has(); getBoolean
                        // also takes the text "true" or "false".
                        onFetchedListInspection.onFetchedListInspection(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached for a flag like 1 or "yes"; the list body still goes to the
                        // caller.
                        onFetchedListInspection.onFetchedListInspection(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text; a null string becomes "".
                    onFetchedListInspection.onFetchedListInspection(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Failures with no reply at all come here with a null errorResponse.
                    onFetchedListInspection.onFetchedListInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // An error body that parses as a JSON array.
                    onFetchedListInspection.onFetchedListInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // The listener hears of this before fetchListInspectionAPI returns.
            onFetchedListInspection.onFetchedListInspection(false, "");
        }
    }
}
