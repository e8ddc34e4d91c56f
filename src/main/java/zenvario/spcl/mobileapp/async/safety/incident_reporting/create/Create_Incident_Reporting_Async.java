/*
 * Offers two overloads that post an incident report to the same address through the shared async
 * client, one taking the request model and one the HSE form model. Both log the address, body and
 * success reply, and both report to the same listener with the same failure rules. They differ
 * only in how the success flag is read, and both yield true only for a boolean-true flag. Each
 * model's generateJSONRequest runs before the try, so an exception from it goes to the caller.
 */
package zenvario.spcl.mobileapp.async.safety.incident_reporting.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create.OnCreatedIncidentReporting;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new incident report; the new incident's ID comes back in Data.
 * The reply goes back through OnCreatedIncidentReporting as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Create_Incident_Reporting_Async {

    /**
     * Which overload runs depends on the model type, and both share the listener interface, so
     * callers handle replies the same way.
     */
    public void createIncidentReportingAPI(Context context, IncidentReportingCreateRequestModel model, final OnCreatedIncidentReporting onCreatedIncidentReporting) {
        String url = SPCPLWebServices.CREATE_INCIDENT_OPERATION_URL;
        // Built outside the try, so an exception here is not caught below and the listener is not
        // told.
        JSONObject request = model.generateJSONRequest();
        System.out.println("CREATE INCIDENT REPORT URL :- " + url);
        System.out.println("CREATE INCIDENT REPORT REQUEST :- " + request);
        // The shared client is fetched before sending; the body is wrapped in a UTF-8 entity
        // inside the try.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CREATE INCIDENT REPORT RESPONSE :- " + response.toString());
                    try {
                        // has() guards the missing case, so getBoolean only throws when the flag
                        // holds something org.json cannot read as a boolean. For example,
                        // {"flag":"yes"} throws and goes to the catch, while {"flag":"true"} gives
                        // true.
                        onCreatedIncidentReporting.onCreatedIncidentReporting(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unreadable flag is treated as failure, but the reply text still
                        // reaches the listener.
                        onCreatedIncidentReporting.onCreatedIncidentReporting(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Null bodies become "" here, so this listener never gets null on failure,
                    // unlike the checklist calls that send "null".
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // With no JSON body the listener gets "", matching the text-failure case.
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON-array error body is passed on as text; a null one becomes "".
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            onCreatedIncidentReporting.onCreatedIncidentReporting(false, "");
        }
    }

    /**
     * The same save for the HSE incident form, whose model builds its own request; the reply goes
     * back the same way.
     */
    public void createIncidentReportingAPI(Context context, CreateIncidentReportingModel model, final OnCreatedIncidentReporting onCreatedIncidentReporting) {
        // Same address and logging as the other overload; only the model type and the flag read
        // differ.
        String url = SPCPLWebServices.CREATE_INCIDENT_OPERATION_URL;
        JSONObject request = model.generateJSONRequest();
        System.out.println("CREATE INCIDENT REPORT URL :- " + url);
        System.out.println("CREATE INCIDENT REPORT REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CREATE INCIDENT REPORT RESPONSE :- " + response.toString());
                    // optBoolean with one argument defaults to false, so a missing or unreadable
                    // flag gives false without throwing. For example, {"flag":"yes"} gives false
                    // here, the same result the other overload reaches through its catch.
                    onCreatedIncidentReporting.onCreatedIncidentReporting(response.optBoolean(Constants.KEY_FLAG), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // As in the other overload, a null failure body is turned into "".
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A missing JSON error body gives "" rather than null.
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON-array error body is sent on as text, and a null one as "".
                    onCreatedIncidentReporting.onCreatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            onCreatedIncidentReporting.onCreatedIncidentReporting(false, "");
        }
    }
}
