/*
 * Asks the server for an inspection's observations and reports the result to an
 * OnViewedObservation listener. The body comes from generateJSONObservationRequest, not
 * generateJSONRequest, even though it uses the same view model as the inspection fetch. Responses
 * are handled as in that fetch: true only when the flag key is present and true, otherwise false
 * with the response, parse-error text or failure body.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.view;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedObservation;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Observation_Async {

	////// function to view  inspection observations from API
	public void fetchObservationInspectionAPI(Context context,SD_Internal_Observation_View_Model sd_internal_observation_view_model ,final OnViewedObservation listener){
		System.out.println("FETCH SAFETY  REQUEST :"+sd_internal_observation_view_model.generateJSONObservationRequest().toString());
		AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
		try {
			// The entity is built before the post so that one object is both logged and sent; the
			// log line prints the entity's toString, not its JSON text.
			StringEntity st =  new StringEntity(sd_internal_observation_view_model.generateJSONObservationRequest().toString());
			Log.d("Observation Detail","Location Detail:-"+st);
			client.post(context, "https://app.example/Inspection/GetObservations/",st , "application/json", new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					System.out.println("FETCH SAFETY OBSERVATION SUCCESS RESPONSE :- "+response.toString());
					try {
						// If the flag is absent or false, the listener still gets the full
						// response text, so callers can show a server message even when the call
						// fails.
						if(response.has(Constants.KEY_FLAG)){
							if(response.getBoolean(Constants.KEY_FLAG))
							{
								listener.OnViewedObservation(true,response.toString());
							} else {
								listener.OnViewedObservation(false,response.toString());
							}
						} else {
							listener.OnViewedObservation(false,response.toString());
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.OnViewedObservation(false,e.toString());
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					// Runs when the failure body is not JSON; responseString can be null if the
					// server sent nothing.
					listener.OnViewedObservation(false,responseString);
				}

				@Override
				public void onFailure(int status, Header[] headers, Throwable e, JSONObject errorResponse) {
					super.onFailure(status, headers, e, errorResponse);
					// A JSON failure with no body falls back to the throwable's text, so the
					// listener always gets a string here.
					listener.OnViewedObservation(false,errorResponse != null ? errorResponse.toString() : String.valueOf(e));
				}

				@Override
				public void onFailure(int status, Header[] headers, Throwable e, JSONArray errorResponse) {
					super.onFailure(status, headers, e, errorResponse);
					listener.OnViewedObservation(false,errorResponse.toString());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
