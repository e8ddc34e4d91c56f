/*
 * Sends one inspection lookup request and reports its outcome through OnViewedInspection.
 * fetchSpecificInspectionAPI turns the given JSONObject into a UTF-8 JSON body and posts it
 * asynchronously. The method returns before any reply arrives; the anonymous
 * JsonHttpResponseHandler later calls onViewedInspection with a success boolean and a text
 * payload. A reply counts as success only when it carries the Constants.KEY_FLAG field set to
 * true. The failure callbacks also call hideSpaceLoader on the SPCL_UniversalFunctions instance,
 * which the success path does not.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.view;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Quality_Inspection_Async {

    public void fetchSpecificInspectionAPI(final Context mContext, final JSONObject item, final OnViewedInspection listener) {

        // Start and end times are only printed and their difference is never computed, so elapsed
        // time has to be read from the two log lines.
        long startTime = System.currentTimeMillis();
        System.out.println("START TIME :- " + startTime);

        System.out.println("FETCH QUALITY INSPECTION DETAILS URL :- https://api.example/Inspection/GetInspection/");
        System.out.println("FETCH QUALITY INSPECTION DETAILS REQUEST :- " + item.toString());

        // Declared final so that the anonymous handler below can capture it for its failure
        // callbacks.
        final SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions();

        AsyncHttpClient apiCall = Asny_Object.ObjectAsynhttpClient();

        StringEntity entity;
        try {
            // The StringEntity constructor that takes a charset name can throw
            // UnsupportedEncodingException, which is why building the entity sits inside the try
            // block.
            entity = new StringEntity(item.toString(), "UTF-8");
            apiCall.post(mContext,
                    "https://api.example/Inspection/GetInspection/",
                    entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            super.onSuccess(statusCode, headers, jsonObject);
                            long endTime = System.currentTimeMillis();
                            System.out.println("END TIME :- " + endTime);

                            System.out.println("FETCH QUALITY INSPECTION DETAILS SUCCESS RESPONSE :- " + jsonObject.toString());

                            try {
                                // There are three outcomes: flag present and true gives true; flag
                                // present and false, or flag absent, gives false; each passes on
                                // the whole response text. getBoolean throws JSONException when
                                // the value is neither a boolean nor the string true or false in
                                // any letter case, for example 1, and that case lands in the catch
                                // below.
                                if (jsonObject.has(Constants.KEY_FLAG))
                                    if (jsonObject.getBoolean(Constants.KEY_FLAG))
                                        listener.onViewedInspection(true, jsonObject.toString());
                                    else
                                        listener.onViewedInspection(false, jsonObject.toString());
                                else
                                    listener.onViewedInspection(false, jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onViewedInspection(false, e.toString());
                            }

                        }

                        // Called when the error body is not JSON, and the raw text goes to the
                        // listener.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            listener.onViewedInspection(false, responseString);
                            universalFunctions.hideSpaceLoader(mContext);
                        }

                        // A null JSON error body becomes an empty string here rather than the text
                        // null.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject jsonException) {
                            super.onFailure(statusCode, headers, errorResponse, jsonException);
                            listener.onViewedInspection(false, jsonException != null ? jsonException.toString() : "");
                            universalFunctions.hideSpaceLoader(mContext);
                        }

                        // Used when the error body parses as a JSON array, and its text form is
                        // passed on.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            listener.onViewedInspection(false, errorResponse.toString());
                            universalFunctions.hideSpaceLoader(mContext);
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building the entity or starting the post are only printed; on
            // this path the listener is not called and the loader is not hidden.
            e.printStackTrace();
        }

    }

}
