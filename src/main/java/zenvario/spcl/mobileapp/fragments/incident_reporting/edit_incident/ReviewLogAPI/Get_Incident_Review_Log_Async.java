/*
 * Fetches an incident's review log and the current user's access status for an incident. Each
 * method is one asynchronous GET whose URL ends in IDs passed through getEncryptedID, using a
 * client from Asny_Object.ObjectAsynhttpClient(). The method returns at once and the result
 * arrives later through the listener it was given. A JSON object reply is read for the boolean
 * under Constants.KEY_FLAG, and that value, or false if the key is absent, is passed on with the
 * raw reply text. Failure replies are passed on as false with whatever error body came back.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.ReviewLogAPI;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.GetAccessComm_Serach_Incident;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.GetAllIncidentReviewLog;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Get_Incident_Review_Log_Async {

    /**
     * The listener gets a boolean and the reply text; callers must parse the text themselves.
     * Nothing is returned here, and the listener is called only from the response handlers below.
     */
    public void fetchIncidentReviewLogAPI(Context context, String incidentID, final GetAllIncidentReviewLog listener) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        // The URL is built twice, once here for the log and once for the request, so a change to
        // the path must be made in both places.
        System.out.println("FETCH INCIDENT REVIEW LOG URL :- "+ "https://mspace.example/IncidentReviewLogDetails/"+spcl_universalFunctions.getEncryptedID(incidentID));

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {

            // The request params are null and the content type is "application/json", so this GET
            // sends no body; everything the server needs is in the path.
            client.get(context, "https://mspace.example/IncidentReviewLogDetails/"+
                            spcl_universalFunctions.getEncryptedID(incidentID), null,"application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            System.out.println("FETCH INCIDENT REVIEW LOG SUCCESS RESPONSE :- " + response);
                            try {
                                // Example: a reply carrying the flag as true reaches the listener
                                // as (true, text). The flag set to false, or no flag key at all,
                                // gives (false, text). The text is passed in all three cases.
                                if (response.has(Constants.KEY_FLAG)) {
                                    if (response.getBoolean(Constants.KEY_FLAG)) {
                                        listener.getAllIncidentReviewLog(true, response.toString());
                                    } else {
                                        listener.getAllIncidentReviewLog(false, response.toString());
                                    }
                                } else {
                                    listener.getAllIncidentReviewLog(false, response.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            listener.getAllIncidentReviewLog(false, responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            listener.getAllIncidentReviewLog(false, errorResponse != null ? errorResponse.toString() : null);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            listener.getAllIncidentReviewLog(false, errorResponse.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for access status using the encrypted incident ID followed by the encrypted
     * Constants.USER_ID. Replies that parse as a JSON object go to onSuccess, even when the flag
     * is false, while transport or error-body failures go to onError.
     */
    public void fetchGetIncidentAccessStatus(Context context, String incidentID, final GetAccessComm_Serach_Incident getAccessCommSerachIncident) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        System.out.println("FETCH INCIDENT ACCESS URL :- "+ "https://mspace.example/GetInicidentAccessStatus/"+spcl_universalFunctions.getEncryptedID(incidentID)+
                "/"+spcl_universalFunctions.getEncryptedID(Constants.USER_ID));

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {

            client.get(context, "https://mspace.example/GetInicidentAccessStatus/"+
                            spcl_universalFunctions.getEncryptedID(incidentID)+
                            "/"+spcl_universalFunctions.getEncryptedID(Constants.USER_ID), null,"application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            System.out.println("FETCH INCIDENT REVIEW LOG SUCCESS RESPONSE :- " + response);
                            try {
                                if (response.has(Constants.KEY_FLAG)) {
                                    if (response.getBoolean(Constants.KEY_FLAG)) {
                                        // incidentID is passed back with every parsed reply so the
                                        // listener can match the status to the incident it asked
                                        // about.
                                        getAccessCommSerachIncident.onSuccess(true, response.toString(), incidentID);
                                    } else {
                                        getAccessCommSerachIncident.onSuccess(false, response.toString(), incidentID);
                                    }
                                } else {
                                    getAccessCommSerachIncident.onSuccess(false, response.toString(), incidentID);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            // onError receives no incident ID, so on failure the listener cannot
                            // tell which incident the request was for.
                            getAccessCommSerachIncident.onError(false, responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            getAccessCommSerachIncident.onError(false, errorResponse != null ? errorResponse.toString() : null);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            getAccessCommSerachIncident.onError(false, errorResponse.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
