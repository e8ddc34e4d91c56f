/*
 * Posts saves or escalations of existing quality and HSE inspections, and reports the result to an
 * OnUpdatedInspection callback. The endpoint and body are chosen from static fields in Constants.
 * When escalateNC equals "NCescale", the request goes to the escalation endpoint, with a body
 * picked by escalation_option, and for HSE also by fromHSE. Otherwise the save endpoint depends on
 * whether the model has observations. The success handlers write back into Constants, setting
 * escalation_API_hit and NC_success or SWN_success. Those fields must therefore be set before a
 * call and read only after the callback.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.update;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Quality_Inspection_Async {

    /**
     * @param context  - Context used for the request
     * @param data     - UpdateQualityInspectionModel instance
     * @param response - callback notified with the result
     *                 Updating Inspection API
     */
    public void updateInspectionAPI(Context context, UpdateQualityInspectionModel data, final OnUpdatedInspection response) {
        // The helper is used only in the save branches to encrypt the inspection ID for the URL
        // path.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        JSONObject request = new JSONObject();
        // This default URL is the escalation endpoint. It stays in place only when the escalation
        // branch is taken.
        String url = "https://mobile-api.example/api/Observation/saveObservationDetailsForEscalateToNCorSWN";

        System.out.println("$$$$$" + Constants.escalateNC);

        // The two option checks are independent, exact string comparisons. "NC" builds the body
        // with escalateNCSWN_ReqObj and "SWN" with escalate_SWN_ReqObj. Any other value leaves the
        // empty object, which is still posted to the escalation endpoint.
        if (Constants.escalateNC.equals("NCescale")) {
            if (Constants.escalation_option.equals("NC"))
                request = data.escalateNCSWN_ReqObj(data.getInspectionID());

            if (Constants.escalation_option.equals("SWN"))
                request = data.escalate_SWN_ReqObj(data.getInspectionID());

        } else {

            // A non-empty observation list sends the body with observations to the Inspection/Save
            // path. An empty list sends the body without observations to the SaveInspection path.
            // Both paths end with the encrypted ID.
            if (data.getInspectionObservationsArrayList().size() > 0) {
                url = "https://mobile-api.example/Inspection/Save/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
                System.out.println("UPDATE QUALITY INSPECTION URL :- " + url);
                request = data.updategenerateJSONRequestWithObservation();
            } else {
                url = "https://mobile-api.example/SaveInspection/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
                System.out.println("UPDATE QUALITY INSPECTION URL :- " + url);
                request = data.generateJSONRequestWithoutObservation();
            }
        }
        System.out.println("UPDATE QUALITY INSPECTION URL #######:- " + url);
        System.out.println("UPDATE QUALITY INSPECTION REQUEST :- " + request.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The post is asynchronous, so the Constants fields written in onSuccess change only
            // after this method has returned.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                    // When from_elevation_tab is not "YES", escalation_API_hit becomes "YES" for
                    // either option. The NC check runs before the super call and the SWN check
                    // after it. This happens before the flag is read, so a response that reports
                    // false still marks the call as made.
                    if (!Constants.from_elevation_tab.equals("YES")) {
                        if (Constants.escalation_option.equals("NC"))
                            Constants.escalation_API_hit = "YES";
                    }
                    super.onSuccess(statusCode, headers, res);
                    if (!Constants.from_elevation_tab.equals("YES")) {
                        if (Constants.escalation_option.equals("SWN"))
                            Constants.escalation_API_hit = "YES";
                    }
                    System.out.println("UPDATE QUALITY INSPECTION SUCCESS RESPONSE :- " + res.toString());
                    try {
                        if (res.has(Constants.KEY_FLAG)) {
                            if (res.getBoolean(Constants.KEY_FLAG)) {
                                // IsSuccessful is read with optBoolean, so a missing or
                                // non-boolean value counts as false without throwing. It is only
                                // consulted when KEY_FLAG is true. The stored value is "Yes",
                                // which differs in case from the "YES" used for
                                // escalation_API_hit.
                                if (res.optBoolean("IsSuccessful")) {
                                    if (Constants.escalation_option.equals("NC"))
                                        Constants.NC_success = "Yes";
                                    else if (Constants.escalation_option.equals("SWN"))
                                        Constants.SWN_success = "Yes";
                                }
                                response.onUpdatedInspection(true, res.toString());
                            } else
                                response.onUpdatedInspection(false, res.toString());
                        } else
                            response.onUpdatedInspection(false, res.toString());
                    } catch (JSONException e) {
                        // If KEY_FLAG holds a value getBoolean cannot read, only the trace is
                        // printed and the callback is never invoked.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A plain-text failure body is forwarded unchanged, unlike in the close class,
                    // which discards it.
                    response.onUpdatedInspection(false, responseBody);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorRes) {
                    super.onFailure(statusCode, headers, error, errorRes);
                    // A null error object becomes an empty message.
                    response.onUpdatedInspection(false, errorRes != null ? errorRes.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // A JSON array error is passed on as its text.
                    response.onUpdatedInspection(false, errorResponse.toString());

                }

            });
        } catch (Exception e) {
            // This catch covers only exceptions raised while starting the post. In that case no
            // callback follows.
            e.printStackTrace();
        }
    }

    /**
     * HSE counterpart of updateInspectionAPI. It differs in how the escalation body is chosen, and
     * it assigns the escalation URL inside that branch rather than as a default.
     */
    public void updateInspectionAPIForHSE(Context context, UpdateHSEInspectionModel data, final OnUpdatedInspection response) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        JSONObject request = new JSONObject();
        String url;

        if (Constants.escalateNC.equals("NCescale")) {
            url = "https://mobile-api.example/api/Observation/saveObservationDetailsForEscalateToNCorSWN";
            System.out.println("URL hse escalate :- " + url);
            // The else belongs to the inner fromHSE check, so NC and SWN both pick a body the same
            // way. If fromHSE is "YES", the body comes from escalateNC_HSE_ReqObj and fromHSE is
            // cleared, so the next escalation falls back to escalateNCSWN_ReqObj unless the flag
            // is set again.
            if (Constants.escalation_option.equals("NC"))
                if (Constants.fromHSE.equals("YES")) {
                    request = data.escalateNC_HSE_ReqObj(data.getInspectionID());
                    Constants.fromHSE = "";
                } else
                    request = data.escalateNCSWN_ReqObj(data.getInspectionID());

            if (Constants.escalation_option.equals("SWN")) {
                if (Constants.fromHSE.equals("YES")) {
                    request = data.escalateNC_HSE_ReqObj(data.getInspectionID());
                    Constants.fromHSE = "";
                } else
                    request = data.escalateNCSWN_ReqObj(data.getInspectionID());

            }
        } else {

            // As in the quality update, an empty observation list selects the SaveInspection path
            // and the body without observations.
            if (data.getInspectionObservationsArrayList().size() > 0) {
                url = "https://mobile-api.example/Inspection/Save/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
                System.out.println("UPDATE HSE INSPECTION WITH OBSERVATION URL :- " + url);
                request = data.updategenerateJSONRequestWithObservation();
            } else {
                url = "https://mobile-api.example/SaveInspection/" + spcl_universalFunctions.getEncryptedID(data.getInspectionID());
                System.out.println("UPDATE HSE INSPECTION WITHOUT OBSERVATION URL :- " + url);
                request = data.generateJSONRequestWithoutObservation();
            }
        }
        System.out.println("UPDATE HSE INSPECTION URL :- " + url);
        System.out.println("UPDATE HSE INSPECTION REQUEST :- " + request.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                    // This sets escalation_API_hit in the same way as the quality handler, before
                    // the response flag is checked.
                    if (!Constants.from_elevation_tab.equals("YES")) {
                        if (Constants.escalation_option.equals("NC"))
                            Constants.escalation_API_hit = "YES";
                    }
                    super.onSuccess(statusCode, headers, res);

                    if (!Constants.from_elevation_tab.equals("YES")) {
                        if (Constants.escalation_option.equals("SWN"))
                            Constants.escalation_API_hit = "YES";
                    }
                    System.out.println("UPDATE QUALITY INSPECTION SUCCESS RESPONSE :- " + res.toString());
                    try {
                        if (res.has(Constants.KEY_FLAG)) {
                            if (res.getBoolean(Constants.KEY_FLAG)) {

                                // NC_success or SWN_success is set only when both KEY_FLAG and
                                // IsSuccessful are true, and the choice follows escalation_option
                                // as it stands when the response arrives.
                                if (res.optBoolean("IsSuccessful")) {
                                    if (Constants.escalation_option.equals("NC"))
                                        Constants.NC_success = "Yes";
                                    else if (Constants.escalation_option.equals("SWN"))
                                        Constants.SWN_success = "Yes";
                                }
                                response.onUpdatedInspection(true, res.toString());
                            } else
                                response.onUpdatedInspection(false, res.toString());
                        } else
                            response.onUpdatedInspection(false, res.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // The plain-text failure body is forwarded as the message.
                    response.onUpdatedInspection(false, responseBody);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorRes) {
                    super.onFailure(statusCode, headers, error, errorRes);
                    response.onUpdatedInspection(false, errorRes != null ? errorRes.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    response.onUpdatedInspection(false, errorResponse.toString());

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
