/*
 * Creates a new internal observation on the server and reports the outcome through
 * OnCreatedInternalObservation. The model's generateJSONRequest output is sent as a UTF-8 JSON
 * body. The handler reports true only when the response object has the flag key set to true. A
 * false or missing flag passes false with the response text, and the failure overloads pass the
 * error body, or the throwable's text when a JSON error has no body.
 */
package zenvario.spcl.mobileapp.async.safety.internal_observation.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.create.OnCreatedInternalObservation;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Create_Internal_Observation_Async {

    public void createInternalObservationAPI(Context context,CreateInternalObservationModel createInternalObservationModel ,final OnCreatedInternalObservation listener){
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The body is encoded as UTF-8 here, so characters outside Latin-1 in the
            // observation's text reach the server as typed.
            client.post(context, "https://app.example/api/Observation/CreateObservationModel/", new StringEntity(createInternalObservationModel.generateJSONRequest().toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // For example, a response without the flag key is reported as false with
                        // its whole JSON text, just like a false flag.
                        if(response.has(Constants.KEY_FLAG)){
                            if(response.getBoolean(Constants.KEY_FLAG))
                            {
                                listener.onCreatedInternalObservation(true,response.toString());
                            } else {
                                listener.onCreatedInternalObservation(false,response.toString());
                            }
                        } else {
                            listener.onCreatedInternalObservation(false,response.toString());
                        }
                    } catch (JSONException e) {
                        // A flag that getBoolean cannot read is only printed here, and no listener
                        // call follows on this path.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    listener.onCreatedInternalObservation(false,responseString);
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    // A null JSON error body falls back to the throwable's text.
                    listener.onCreatedInternalObservation(false,errorResponse != null ? errorResponse.toString() : String.valueOf(e));
                }

                @Override
                public void onFailure(int status, Header[] headers, Throwable e, JSONArray errorResponse) {
                    super.onFailure(status, headers, e, errorResponse);
                    // Runs for an error body that parses as a JSON array.
                    listener.onCreatedInternalObservation(false,errorResponse.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
