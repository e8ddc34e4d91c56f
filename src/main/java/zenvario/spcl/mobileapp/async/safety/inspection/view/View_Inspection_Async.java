/*
 * Asks the server for one inspection and reports the result to a listener as a success flag plus
 * text. The two methods send the same request and differ only in the listener they call back and
 * in how they handle a JSON error with no body. Each method gets a client from Asny_Object and
 * posts the model's generateJSONRequest output as a JSON string body. An anonymous
 * JsonHttpResponseHandler then decides the outcome: true only when the response object has the
 * flag key set to true, and false with the response or error text in the other cases. Both methods
 * return at once, and the listener is called later from the handler.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.view;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetInspectionHse;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, and each call makes a new anonymous handler that holds only its own listener, so
 * separate fetches keep their results apart.
 */
public class View_Inspection_Async {

    ////// function to view  inspection from API
    public void fetchSpecificInspectionAPI(Context context,SD_Internal_Observation_View_Model sd_internal_observation_view_model ,final OnViewedInspection listener){
        Log.v("FETCH SAFETY INSPECTION URL", "https://app.example/Inspection/GetInspection/");
        // The model is turned into JSON here for the log and again for the post, so it is
        // serialized twice for each call.
        Log.v("FETCH SAFETY INSPECTION REQUEST :- ", sd_internal_observation_view_model.generateJSONRequest().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // This StringEntity is given no charset, so HttpCore encodes the body with its default
            // ISO-8859-1, while the content-type argument sets the request header to
            // application/json.
            client.post(context, "https://app.example/Inspection/GetInspection/", new StringEntity(sd_internal_observation_view_model.generateJSONRequest().toString()), "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A missing flag key and a false flag both give false, so the listener
                        // sees true only for a response such as a flag set to true; getBoolean
                        // also takes the strings "true" and "false" in any letter case.
                        if(response.has(Constants.KEY_FLAG)){
                            if(response.getBoolean(Constants.KEY_FLAG))
                            {
                                listener.onViewedInspection(true,response.toString());
                            } else {
                                listener.onViewedInspection(false,response.toString());
                            }
                        } else {
                            listener.onViewedInspection(false,response.toString());
                        }
                    } catch (JSONException e) {
                        // A flag value that getBoolean cannot read, such as the number 1, ends up
                        // here, and the exception text is sent in place of the response.
                        e.printStackTrace();
                        listener.onViewedInspection(false,e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // This overload runs when the body cannot be parsed as JSON, for example an
                    // HTML error page, so the raw text is passed on; it can be null when no body
                    // came back.
                    listener.onViewedInspection(false,responseString);
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);

                    // When there is no body, errorResponse.equals(null) throws
                    // NullPointerException, and the catch turns that into a callback with the
                    // throwable's text; a real JSONObject is never equal to null, so the first
                    // branch sends the body.
                    try {
                        if(!errorResponse.equals(null)) {
                            listener.onViewedInspection(false, errorResponse.toString());
                        }
                    } catch (NullPointerException g){
                        g.printStackTrace();
                        listener.onViewedInspection(false, String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONArray errorResponse) {
                    // Runs when the error body parses as a JSON array rather than an object.
                    super.onFailure(status, headers, e, errorResponse);
                    listener.onViewedInspection(false,errorResponse.toString());
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request land here; they are
            // printed and the listener gets no callback.
            e.printStackTrace();
        }
    }

    ////// function to view  inspection from API
    public void fetchSpecificInspectionAPINot(Context context,SD_Internal_Observation_View_Model sd_internal_observation_view_model ,final GetInspectionHse listener){
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, "https://app.example/Inspection/GetInspection/", new StringEntity(sd_internal_observation_view_model.generateJSONRequest().toString()), "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if(response.has(Constants.KEY_FLAG)){
                            if(response.getBoolean(Constants.KEY_FLAG))
                            {
                                listener.onViewedInspectionHSE(true,response.toString());
                            } else {
                                listener.onViewedInspectionHSE(false,response.toString());
                            }
                        } else {
                            listener.onViewedInspectionHSE(false,response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onViewedInspectionHSE(false,e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    listener.onViewedInspectionHSE(false,responseString);
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    // When the JSON error body is null, a conditional sends the throwable's text
                    // instead, with no exception involved.
                    listener.onViewedInspectionHSE(false,errorResponse != null ? errorResponse.toString() : String.valueOf(e));
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONArray errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    listener.onViewedInspectionHSE(false,errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
