/*
 * Searches internal observations with the given criteria and reports the result to
 * OnFetchedListInternalObservation. The criteria model's generateJSONRequest output is sent as a
 * UTF-8 JSON body, and each step is printed to stdout with a "#@" prefix. The handler gives true
 * only when the response object has the flag key set to true. Otherwise it gives false with the
 * response text, the parse-error text, or the failure body. A JSON error with no body falls back
 * to the throwable's text.
 */
package zenvario.spcl.mobileapp.async.safety.internal_observation.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.search.OnFetchedListInternalObservation;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_List_Internal_Observation_Async {

    ////// function to search internal observations from API
    public void fetchListInternalObservationAPI(Context context, SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model , final OnFetchedListInternalObservation listener){
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {

            // The entity is built once with UTF-8 encoding, but the criteria are serialized again
            // for the log line below, so each search turns the model into JSON twice.
            StringEntity st =  new StringEntity(sd_internal_observation_search_criteria_model.generateJSONRequest().toString(), "UTF-8");
            System.out.println("#@ URL : "+"https://app.example/Observation/Search/");
            System.out.println("#@ String Request : "+sd_internal_observation_search_criteria_model.generateJSONRequest().toString());
            client.post(context, "https://app.example/Observation/Search/",st , "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // This log line shows which endpoint answered, not the response content.
                    System.out.println("#@ Reponse success : "+"https://app.example/Observation/Search/");
                    try {
                        // A missing flag key counts as a failed search, with the response text
                        // still passed along.
                        if(response.has(Constants.KEY_FLAG)){
                            if(response.getBoolean(Constants.KEY_FLAG))
                            {
                                listener.onFetchedListInternalObservation(true,response.toString());
                            } else {
                                listener.onFetchedListInternalObservation(false,response.toString());
                            }
                        } else {
                            listener.onFetchedListInternalObservation(false,response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A flag value that getBoolean cannot read, such as a number, is reported
                        // as false with the exception text.
                        listener.onFetchedListInternalObservation(false,e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    System.out.println("#@ Reponse onFailure : "+"https://app.example/Observation/Search/");
                    // Runs when the failure body is not valid JSON; the raw text, which may be
                    // null, goes to the listener.
                    listener.onFetchedListInternalObservation(false,responseString);
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    // Prints "null" when the server sent no JSON body.
                    System.out.println("#@ data : "+errorResponse);
                    // A JSON failure with no body reports the exception text instead.
                    if(errorResponse!=null){
                        listener.onFetchedListInternalObservation(false,errorResponse.toString());
                    } else {
                        listener.onFetchedListInternalObservation(false,String.valueOf(e));
                    }

                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONArray errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    // Runs when the error body parses as a JSON array rather than an object.
                    listener.onFetchedListInternalObservation(false,errorResponse.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
