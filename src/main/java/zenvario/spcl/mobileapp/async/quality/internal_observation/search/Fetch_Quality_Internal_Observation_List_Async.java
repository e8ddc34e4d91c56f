/*
 * Runs the internal observation search and reports the result through
 * OnFetchedInternalObservation. fetchListInternalObservationAPI posts the given JSONObject as a
 * UTF-8 JSON body and returns before the reply arrives. The handler then calls
 * onFetchedInternalObservation with a success boolean and a text payload. Success needs
 * Constants.KEY_FLAG to be present and true in the response object, and every callback outcome
 * reports false.
 */
package zenvario.spcl.mobileapp.async.quality.internal_observation.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.search.OnFetchedInternalObservation;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Quality_Internal_Observation_List_Async {

    public void fetchListInternalObservationAPI(final Context mContext, final JSONObject item, final OnFetchedInternalObservation listener) {

        System.out.println("SEARCH QUALITY INTERNAL OBSERVATION LIST URL :- https://api.example/Observation/Search/");
        System.out.println("SEARCH QUALITY INTERNAL OBSERVATION LIST REQUEST :- " + item.toString());

        AsyncHttpClient apiCall = Asny_Object.ObjectAsynhttpClient();
        // Initialised to null only because it is assigned inside the try, and it is used right
        // after that assignment.
        StringEntity entity = null;


        try {
            // The body is encoded as UTF-8, and the constructor's UnsupportedEncodingException is
            // caught by the outer catch.
            entity = new StringEntity(item.toString(), "UTF-8");
            // post returns immediately, and the handler's callbacks run later, when the reply or
            // an error arrives.
            apiCall.post(mContext,
                    "https://api.example/Observation/Search/",
                    entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            super.onSuccess(statusCode, headers, jsonObject);

                            System.out.println("SEARCH QUALITY INTERNAL OBSERVATION LIST SUCCESS RESPONSE :- " + jsonObject.toString());
                            try {
                                // Example: a response whose flag field is true gives (true, full
                                // response text), while a false or missing flag gives (false, full
                                // response text). A flag value that is not a boolean or the string
                                // true or false makes getBoolean throw, and the catch then reports
                                // (false, exception text).
                                if (jsonObject.has(Constants.KEY_FLAG))
                                    if (jsonObject.getBoolean(Constants.KEY_FLAG))
                                        listener.onFetchedInternalObservation(true, jsonObject.toString());
                                    else
                                        listener.onFetchedInternalObservation(false, jsonObject.toString());
                                else
                                    listener.onFetchedInternalObservation(false, jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFetchedInternalObservation(false, e.toString());
                            }

                        }

                        // Non-JSON error bodies are passed on as raw text.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            listener.onFetchedInternalObservation(false, responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject jsonException) {
                            super.onFailure(statusCode, headers, errorResponse, jsonException);
                            // This print runs before the listener is notified, so the log shows
                            // the error body even if the listener throws.
                            System.out.println("error is " + jsonException);
                            try {

                                // A null JSON body is passed on as the text "null", so the
                                // listener is still called.
                                listener.onFetchedInternalObservation(false, String.valueOf(jsonException));
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }

                        }

                        // For a JSON array error body, its text form is passed on.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            listener.onFetchedInternalObservation(false, errorResponse.toString());
                        }
                    });
        } catch (Exception e) {
            // Failures while building the entity or starting the post are only printed, and the
            // listener is not called for them.
            e.printStackTrace();
        }

    }

}
