/*
 * Posts a search filter object supplied by the caller to the incident search endpoint and returns
 * the outcome through a single listener. The request is sent as given, so paging and filter fields
 * are whatever the caller put in it. The result reaches the listener from the object success
 * handler, from one of three failure overloads that loopj picks by the shape of the error body, or
 * from the catch around the send.
 */
package zenvario.spcl.mobileapp.async.safety.incident_reporting.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.search.OnFetchedListIncidentReporting;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches incident reports with the filters the caller built, one page at a time.
 * The reply goes back through OnFetchedListIncidentReporting as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Fetch_List_Incident_Reporting_Async {

    public void fetchListIncidentReportingAPI(Context context, JSONObject request, final OnFetchedListIncidentReporting onFetchedListIncidentReporting) {
        String url = SPCPLWebServices.SEARCH_INCIDENT_OPERATION_URL;
        System.out.println("SEARCH INCIDENT REPORT URL :- " + url);
        System.out.println("SEARCH INCIDENT REPORT REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // No charset is passed, so StringEntity encodes the body with its default charset,
            // while the other requests here pass UTF-8.
            client.post(context, url, new StringEntity(request.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("SEARCH INCIDENT REPORT RESPONSE :- " + response.toString());
                    try {
                        // has() is checked first, so a missing flag short-circuits to false
                        // without reaching getBoolean. getBoolean accepts a boolean or the text
                        // "true"/"false" in any case, so a flag of "TRUE" counts as success.
                        onFetchedListIncidentReporting.onFetchedListIncidentReporting(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached when the flag holds anything else, e.g. 1 or "yes"; the body is
                        // still passed on so the caller can read it.
                        onFetchedListIncidentReporting.onFetchedListIncidentReporting(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onFetchedListIncidentReporting.onFetchedListIncidentReporting(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // loopj routes a failure that brought no reply at all, such as a timeout, to
                    // this overload with errorResponse null.
                    onFetchedListIncidentReporting.onFetchedListIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onFetchedListIncidentReporting.onFetchedListIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // A null request ends here too, because request.toString() throws inside the try.
            onFetchedListIncidentReporting.onFetchedListIncidentReporting(false, "");
        }
    }
}
