/*
 * Posts a JSON request body to the project-manager search endpoint with the shared async HTTP
 * client and reports the outcome through one OnFetchedAllDataInspection callback, as a boolean
 * plus a string. The callback gets true only when a JSON object response carries a flag key whose
 * value is true; every other response, and a failure that arrives as text or as a JSON object,
 * gives false with the response or error text. The call is asynchronous, so
 * fetchProjectManagerNameAPI returns before any callback runs.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_ProjectManager_Name {

    /**
     * The request body is jsonObject.toString(), and context is passed both to the HTTP client and
     * to the toast shown on a text failure.
     */
    public void fetchProjectManagerNameAPI(final Context context, JSONObject jsonObject, final OnFetchedAllDataInspection onFetchedAllDataInspection) {

        System.out.println("START TIME :- " + System.currentTimeMillis());
        System.out.println("Project_Manager_Name_API_URL :- https://app.example//Observation/Search/GetProjectManager");
        System.out.println("Project_Manager_Name_API_REQUEST :- " + jsonObject);
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        // If building the entity throws, the exception is only printed and the callback is never
        // called, so the caller gets no result at all.
        try {

            StringEntity stringEntity = new StringEntity(jsonObject.toString());
            asyncHttpClient.post(context, "https://app.example//Observation/Search/GetProjectManager", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("END TIME :- " + System.currentTimeMillis());
                    System.out.println("Project_Manager_Name_API_RESPONSE :- " + response.toString());


                    try {

                        // A missing flag and a false flag both give false with the raw response,
                        // so a caller must parse the body itself to tell them apart.
                        if (response.has(Constants.KEY_FLAG)) {

                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onFetchedAllDataInspection.onFetchedAllDataInspection(true, response.toString());
                            } else {
                                onFetchedAllDataInspection.onFetchedAllDataInspection(false, response.toString());
                            }
                        } else {
                            onFetchedAllDataInspection.onFetchedAllDataInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFetchedAllDataInspection.onFetchedAllDataInspection(false, e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    onFetchedAllDataInspection.onFetchedAllDataInspection(false, responseString);

                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(context, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // errorResponse is null when the request failed without a response body
                    onFetchedAllDataInspection.onFetchedAllDataInspection(false, errorResponse != null ? errorResponse.toString() : null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onFetchedAllDataInspection.onFetchedAllDataInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
