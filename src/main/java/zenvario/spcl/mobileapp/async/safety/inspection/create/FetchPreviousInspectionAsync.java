/*
 * Asks the server for the previous inspection of one project and department, with both IDs
 * encrypted and joined into the GET path. Nothing is sent in a body; the reply JSON is logged,
 * reduced to its flag and handed on whole as text. Each failure overload of the loopj JSON handler
 * maps to false with whatever error text exists.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.create.OnFetchedPreviousInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the previous inspection of a project for a department (GET, both IDs encrypted in the
 * path).
 * The reply goes back through OnFetchedPreviousInspection as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class FetchPreviousInspectionAsync {

    public void fetchPreviousInspectionAPI(Context context, String projectID, String departmentID, final OnFetchedPreviousInspection onFetchedPreviousInspection) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // Order matters: project first, then department, separated by "/"; e.g. encrypted values P
        // and D give the base constant followed by "P/D". Swapping the arguments would request a
        // different path.
        String url = SPCPLWebServices.FETCH_PREVIOUS_INSPECTION + universalFunctions.getEncryptedID(projectID) + "/" + universalFunctions.getEncryptedID(departmentID);
        System.out.println("FETCH SAFETY PREVIOUS INSPECTION URL :- " + url);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // A null entity makes this a plain GET with no body.
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH SAFETY PREVIOUS INSPECTION RESPONSE :- " + response.toString());
                    try {
                        // A true flag marks the lookup as successful; the listener receives the
                        // full body either way.
                        onFetchedPreviousInspection.onFetchedPreviousInspection(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A flag that is not a boolean or its text, e.g. 1, ends here as false.
                        onFetchedPreviousInspection.onFetchedPreviousInspection(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text; null is swapped for "" so this path never passes null
                    // on.
                    onFetchedPreviousInspection.onFetchedPreviousInspection(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Error bodies that parse as a JSON object come here, and so do failures with
                    // no reply at all, which arrive with null.
                    onFetchedPreviousInspection.onFetchedPreviousInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Error bodies that parse as a JSON array are passed on as their text.
                    onFetchedPreviousInspection.onFetchedPreviousInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // Exceptions thrown by client.get itself are reported as false with empty text, before
            // this method returns; getEncryptedID runs earlier, outside the try.
            onFetchedPreviousInspection.onFetchedPreviousInspection(false, "");
        }
    }
}
