/*
 * Posts an incident report as JSON to the portal's Incident/Save endpoint and reports the outcome
 * through an OnUpdatedIncidentReporting callback. The body comes from the model's
 * generateJSONRequestForSave(submitState), and the incident id passes through getEncryptedID
 * before it is added to the URL path. The method returns as soon as the request is queued, and the
 * callback fires later from the response handler. It passes true only when the response carries a
 * flag field that is true; other responses and the HTTP failures shown pass false with the body or
 * the throwable text.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.APIAsync;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.update.OnUpdatedIncidentReporting;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Save_Incident_Reporting_Async {


    public void saveIncidentReportingSaveAPI(final Context context, boolean submitState, UpdateIncidentReportingRequestModel updateRequestModel, final OnUpdatedIncidentReporting onUpdatedIncidentReporting) {

        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        // This URL expression is built again for the post call below, so both must change together
        // or the log will show a different address than the one used.
        System.out.println("UPDATE INCIDENT REPORT URL :- "+ "https://portal.example/Incident/Save/"+universalFunctions.getEncryptedID(String.valueOf(updateRequestModel.getIncidentId())));
        // submitState is passed straight through to the model, which decides what goes into the
        // body for a save versus a submit.
        JSONObject updateIncidentReportObj = updateRequestModel.generateJSONRequestForSave(submitState);
        System.out.println("UPDATE INCIDENT REPORT REQUEST :- " + updateIncidentReportObj.toString());

        // The client comes from the shared Asny_Object factory rather than being built here.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity entity;
        try {
            // UTF-8 encoding of the body can throw, and the broad catch below swallows it, so no
            // request is sent and the callback is never called.
            entity = new StringEntity(updateIncidentReportObj.toString(), "UTF-8");


            // The body is sent with content type application/json, and the anonymous handler below
            // receives the result asynchronously.
            client.post(context, "https://portal.example/Incident/Save/"+universalFunctions.getEncryptedID(String.valueOf(updateRequestModel.getIncidentId())), entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("UPDATE INCIDENT REPORT SUCCESS RSPONSE :- " + response.toString());
                    try {
                        // A response without the flag key is treated as a failure, and the raw
                        // response is still handed to the callback.
                        if (response.has(Constants.KEY_FLAG)) {
                            // getBoolean throws JSONException if the flag value cannot be read as
                            // a boolean; the catch below only prints it, so the callback is not
                            // invoked in that case.
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onUpdatedIncidentReporting.onUpdatedIncidentReporting(true, response.toString());
                            } else {
                                onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, response.toString());
                            }
                        } else {
                            onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // The throwable's text is the fallback when there is no JSON body, so the
                    // callback always gets a string, possibly "null".
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // errorResponse is null when no response body arrived (e.g. connection failure)
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onUpdatedIncidentReporting.onUpdatedIncidentReporting(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
