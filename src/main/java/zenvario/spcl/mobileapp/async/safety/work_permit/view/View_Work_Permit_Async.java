/*
 * Requests one work permit by GET and reports the result through OnViewedWorkPermit. The request
 * path is built from the permit, permit-type and project IDs of an SD_Work_Permit_Fetch_Details
 * plus a separate SD ID, each passed through getEncryptedID. On every handler path that calls the
 * listener, it receives a boolean and the response text. The boolean is true only when the JSON
 * body holds Constants.KEY_FLAG set to true. A JSON read error, or an exception while starting the
 * request, is only printed, so the listener then hears nothing.
 */
package zenvario.spcl.mobileapp.async.safety.work_permit.view;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Work_Permit_Async {

    public View_Work_Permit_Async() {
    }

    /**
     * Path segments follow a fixed order: permit ID, permit type ID, project ID, then
     * WorkPermitSDID. The printed request line repeats the same expression, so it matches the URL
     * actually requested. The call returns at once, and the listener fires later from the handler.
     */
    public void fetchSpecificWorkPermitAPI(Context mContext,
                                           SD_Work_Permit_Fetch_Details wpfd,
                                           String WorkPermitSDID,
                                           OnViewedWorkPermit listner) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        System.out.println("fetchSpecificWorkPermitAPI Request :- " + "https://api.example/WorkPermit/" +
                ""
                + spcl_universalFunctions.getEncryptedID(wpfd.getWorkPermitID()) + "/"
                + spcl_universalFunctions.getEncryptedID(wpfd.getWorkPermitTypeID()) + "/"
                + spcl_universalFunctions.getEncryptedID(wpfd.getProjectID()) + "/"
                + spcl_universalFunctions.getEncryptedID(WorkPermitSDID));
        try {
            asyncHttpClient.get(mContext, "https://api.example/WorkPermit/" +
                    ""
                    + spcl_universalFunctions.getEncryptedID(wpfd.getWorkPermitID()) + "/"
                    + spcl_universalFunctions.getEncryptedID(wpfd.getWorkPermitTypeID()) + "/"
                    + spcl_universalFunctions.getEncryptedID(wpfd.getProjectID()) + "/"
                    + spcl_universalFunctions.getEncryptedID(WorkPermitSDID), null,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);
                            Log.v("Response", responce.toString());
                            System.out.println("fetchSpecificWorkPermitAPI Response :- "+responce.toString());

                            try {
                                // The body is parsed again from its text and only the copy is
                                // inspected; the listener still gets the original text.
                                JSONObject json = new JSONObject(responce.toString());
                                // Example: a body whose flag key holds true yields (true, body),
                                // while false or no flag key yields (false, body). getBoolean also
                                // accepts the strings "true" and "false", so a quoted flag behaves
                                // the same.
                                if (json.has(Constants.KEY_FLAG)) {
                                    if (json.getBoolean(Constants.KEY_FLAG)) {
                                        listner.onViewedWorkPermit(true,responce.toString());

                                    } else {
                                        listner.onViewedWorkPermit(false,responce.toString());
                                    }
                                } else {
                                    listner.onViewedWorkPermit(false,responce.toString());
                                }

                            } catch (JSONException e) {
                                // A flag of any other type lands here, and no callback is made.
                                e.printStackTrace();
                            }
                        }

                        // Reached when the failure body is not JSON; the raw text goes to the
                        // listener with false.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            listner.onViewedWorkPermit(false,responseString);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            // errorResponse is null when the request failed without a body
                            listner.onViewedWorkPermit(false,String.valueOf(errorResponse));

                        }

                        // Reached when the failure body is a JSON array; its text is passed on
                        // with false.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            listner.onViewedWorkPermit(false,errorResponse.toString());
                        }
                    });

        } catch (Exception e) {
            // Only exceptions thrown while building the URL or starting the request reach this
            // catch; they are printed and the listener is not called.
            e.printStackTrace();
        }
    }
}
