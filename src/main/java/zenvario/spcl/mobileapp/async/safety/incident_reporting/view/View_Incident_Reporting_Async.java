/*
 * Fetches a single incident report by GET, placing the encrypted ID after the fetch endpoint and
 * sending no body. The reply is printed, checked for the flag, and passed on whole as text, so the
 * listener has the full report to read. The three failure overloads of the loopj JSON handler
 * cover error bodies that are text, a JSON object or a JSON array.
 */
package zenvario.spcl.mobileapp.async.safety.incident_reporting.view;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one incident report (GET, ID encrypted in the path).
 * The reply goes back through OnViewedIncidentReporting as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class View_Incident_Reporting_Async {

    public void fetchSpecificIncidentReportingAPI(Context context, String incidentId, final OnViewedIncidentReporting onViewedIncidentReporting) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // getEncryptedID runs on every call; its result is appended directly, with no separator
        // added here.
        String url = SPCPLWebServices.FETCH_INCIDENT_OPERATION_URL + universalFunctions.getEncryptedID(incidentId);
        System.out.println("VIEW INCIDENT REPORT URL :- " + url);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The entity argument is null, so no body is sent and the URL alone identifies the
            // report.
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("VIEW INCIDENT REPORT RESPONSE :- " + response.toString());
                    try {
                        // A reply whose flag is true yields true; a reply without the flag yields
                        // false yet still carries its text for the caller to show.
                        onViewedIncidentReporting.onViewedIncidentReproting(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached only when the flag exists but is neither a boolean nor
                        // "true"/"false" text.
                        onViewedIncidentReporting.onViewedIncidentReproting(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // An HTML error page or other non-JSON body arrives here as raw text.
                    onViewedIncidentReporting.onViewedIncidentReproting(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Connection failures without a reply also land here, with errorResponse null,
                    // so the listener gets "".
                    onViewedIncidentReporting.onViewedIncidentReproting(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onViewedIncidentReporting.onViewedIncidentReproting(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // The try covers the whole client.get call, so any exception it throws while starting
            // the request reports false with an empty text.
            onViewedIncidentReporting.onViewedIncidentReproting(false, "");
        }
    }
}
