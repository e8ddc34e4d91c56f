/*
 * Loads one earlier inspection observation from the server with a GET and reports it to an
 * OnFetchedPreviousInspection listener. The URL carries two path segments, the inspection ID and
 * the observation ID, each passed through getEncryptedID. The reply goes through a
 * JsonHttpResponseHandler that calls the listener after the method has returned. The listener
 * receives true only when the reply holds KEY_FLAG set to true, and it receives false with
 * whatever text is available otherwise.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedPreviousInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchQualityPreviousInspectionAsync {

    /**
     * Both IDs must be non-null values that getEncryptedID accepts, because both are placed in the
     * path before any request is made.
     */
    public void fetchPreviousInspectionAPI(Context context, String inspectionID, String inspectionObservationID, OnFetchedPreviousInspection onFetchedInspection) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // For example, inspection "5" and observation "9" give Inspection/ + getEncryptedID("5") +
        // "/" + getEncryptedID("9"), and the order of the two segments matters.
        String strFetchInspectionAPI = "https://api.example/Inspection/" + universalFunctions.getEncryptedID(inspectionID) + "/" + universalFunctions.getEncryptedID(inspectionObservationID);
        System.out.println("FETCH QUALITY PREVIOUS INSPECTION DETAILS URL :- " + strFetchInspectionAPI);
        AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            // No request parameters are sent, so both IDs travel only in the path.
            httpClient.get(context, strFetchInspectionAPI, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A missing KEY_FLAG key and a false value are treated alike: both report
                        // false with the full response text.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onFetchedInspection.onFetchedPreviousInspection(true, response.toString());
                            } else {
                                onFetchedInspection.onFetchedPreviousInspection(false, response.toString());
                            }
                        } else {
                            onFetchedInspection.onFetchedPreviousInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Used when the reply is not JSON, and the raw text is forwarded.
                    onFetchedInspection.onFetchedPreviousInspection(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A null JSON-object error body becomes "", so the listener never receives
                    // null here.
                    onFetchedInspection.onFetchedPreviousInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON-array error body is forwarded as its text.
                    onFetchedInspection.onFetchedPreviousInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
