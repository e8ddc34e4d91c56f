package zenvario.spcl.mobileapp.async.safety.inspection.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new HSE inspection: with its observations at Inspection/Save, or the inspection alone at
 * SaveInspection.
 * The reply goes back through OnCreatedInspection as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class Create_Inspection_Async {

    /** withObservations picks the endpoint and the body, as the offline queue of the caller does. */
    public void createInspectionAPI(Context context, SD_CreateInspectionObserverModel model, boolean withObservations, final OnCreatedInspection onCreatedInspection) {
        String url = withObservations ? SPCPLWebServices.CREATE_INSPECTION : SPCPLWebServices.CREATE_INSPECTION_WITHOUT_OBSERVATION;
        JSONObject request = withObservations ? model.generateJSONRequest() : model.generateInspectionWithoutObservationSaveRequest();
        System.out.println("CREATE SAFETY INSPECTION URL :- " + url);
        System.out.println("CREATE SAFETY INSPECTION REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CREATE SAFETY INSPECTION RESPONSE :- " + response.toString());
                    try {
                        onCreatedInspection.onCreatedInspection(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onCreatedInspection.onCreatedInspection(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onCreatedInspection.onCreatedInspection(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            onCreatedInspection.onCreatedInspection(false, "");
        }
    }
}
