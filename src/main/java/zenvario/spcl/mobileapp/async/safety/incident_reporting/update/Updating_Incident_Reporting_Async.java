/*
 * Builds the URL by appending the encrypted incident ID to the update endpoint, takes the body
 * from the model, and posts it as UTF-8 JSON. The model is read twice before the network call,
 * once for the ID and once for the body, so both must be ready when this is called. Success and
 * each of the three JSON failure overloads of the loopj handler are folded into a flag and the
 * reply text for one listener.
 */
package zenvario.spcl.mobileapp.async.safety.incident_reporting.update;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.update.OnUpdatedIncidentReporting;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves an edited incident report under its encrypted ID.
 * The reply goes back through OnUpdatedIncidentReporting as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Updating_Incident_Reporting_Async {

    /**
     * A null model fails on the first line that reads it, before the try, so the exception goes to
     * the caller and the listener is not called.
     */
    public void updateIncidentReportingAPI(Context context, UpdateIncidentReportingModel model, final OnUpdatedIncidentReporting onUpdatedIncidentReporting) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // The encrypted ID is joined with no separator, so any slash between path and ID comes
        // from the constant; e.g. a constant ending in "/" and an encrypted ID E give ".../E".
        String url = SPCPLWebServices.UPDATE_INCIDENT_OPERATION_URL + universalFunctions.getEncryptedID(model.getIncidentId());
        JSONObject request = model.generateJSONRequest();
        System.out.println("UPDATE INCIDENT REPORT URL :- " + url);
        System.out.println("UPDATE INCIDENT REPORT REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // UTF-8 is named explicitly so non-ASCII text in the report is encoded as UTF-8 rather
            // than the StringEntity default.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("UPDATE INCIDENT REPORT RESPONSE :- " + response.toString());
                    try {
                        // Only a flag that is true, or the text "true" in any case, counts as
                        // saved; a missing flag short-circuits before getBoolean.
                        onUpdatedIncidentReporting.onUpdatedIncidentReporting(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A flag of another type, such as 0, lands here and is reported as not
                        // saved, with the body attached.
                        onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text comes here; null becomes "" so this path never hands the
                    // listener a null string.
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A failure without any reply, e.g. no network, arrives here with
                    // errorResponse null.
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // The listener learns of the failure at once, on the calling thread, before this
            // method returns.
            onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, "");
        }
    }
}
