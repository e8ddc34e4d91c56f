/*
 * Builds the closure body from the model and posts it as UTF-8 JSON to the observation closure
 * endpoint; the URL holds no ID, so which observations close depends entirely on the body. The
 * listener gets the flag and the reply text from success, from each of the three JSON failure
 * overloads, or from the catch around the post.
 */
package zenvario.spcl.mobileapp.async.safety.inspection.search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes the selected observations with one closure remark.
 * The reply goes back through OnCloseObservations as (true, reply text) only when it carries KEY_FLAG set to
 * true; a false or missing flag gives (false, reply text), a failure without a body (false, "").
 */
public class CloseObservationAsync {

    /**
     * The model is read before the try, so a null model throws to the caller and the listener is
     * not called.
     */
    public void closeObservationAPI(Context context, ObservationClosureModel model, final OnCloseObservations onCloseObservations) {
        String url = SPCPLWebServices.CLOSE_OBSERVATION;
        JSONObject request = model.generateJSONRequest();
        System.out.println("CLOSE SAFETY OBSERVATIONS URL :- " + url);
        System.out.println("CLOSE SAFETY OBSERVATIONS REQUEST :- " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // UTF-8 keeps non-ASCII characters in the closure remark intact on the wire.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("CLOSE SAFETY OBSERVATIONS RESPONSE :- " + response.toString());
                    try {
                        // Without the flag, getBoolean is skipped and the result is false; a flag
                        // of true or "true" gives true.
                        onCloseObservations.onCloseObservations(response.has(Constants.KEY_FLAG) && response.getBoolean(Constants.KEY_FLAG), response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // e.g. a flag of 1 throws in getBoolean and is reported as not closed,
                        // body attached.
                        onCloseObservations.onCloseObservations(false, response.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Non-JSON error text; null turns into "".
                    onCloseObservations.onCloseObservations(false, responseString != null ? responseString : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Also reached when no reply arrived, e.g. a timeout, with errorResponse null.
                    onCloseObservations.onCloseObservations(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCloseObservations.onCloseObservations(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built, so no request went out.
            e.printStackTrace();
            // Reported synchronously, before closeObservationAPI returns.
            onCloseObservations.onCloseObservations(false, "");
        }
    }
}
