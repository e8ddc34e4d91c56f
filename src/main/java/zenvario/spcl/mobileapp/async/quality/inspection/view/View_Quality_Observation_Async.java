/*
 * Fetches observation details for one request and hands the result to one of two callbacks.
 * fetchSpecificObservationAPI first picks the endpoint from the shared static
 * Constants.escale_swn_data_fill. It then posts the JSONObject as a JSON body asynchronously and
 * returns at once. On success or on a JSON parse error, the result goes to closureRemarkInterface
 * when Constants.isAddScreenClosure or Constants.isObservationClickCall is true, and to the
 * OnViewedQualityObservation listener otherwise; every failure callback reports only to the
 * listener. Those static flags are read when the reply arrives, not when the request is sent, so
 * they must still hold their values at that time.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.view;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Quality_Observation_Async {

    public void fetchSpecificObservationAPI(final Context mContext,
                                            final JSONObject item,
                                            final OnViewedQualityObservation listener,
                                            Closure_Remark_Interface closureRemarkInterface) {

        long startTime = System.currentTimeMillis();
        System.out.println("START TIME :- " + startTime);

        // Both branches below assign url, so this empty starting value is never posted.
        String url = "";
        // This log line names the default endpoint even when the escalation endpoint is chosen
        // below.
        System.out.println("FETCH QUALITY OBSERVATION DETAILS URL :- https://api.example/Inspection/GetObservations/");

        // The escalate flag is consumed once and routes this call to the escalation endpoint
        if (Constants.escale_swn_data_fill.equals("YES")){

            Constants.escale_swn_data_fill = "";
            url = "https://api.example/Observation/Search/GetObservationDetailsForEscalateToNCorSWN";

        }else {

            // Any value other than exactly YES, which is case-sensitive, selects this endpoint.
            // Because the equals call sits outside the try block, a null flag throws
            // NullPointerException back to the caller before any request is made.
            url = "https://api.example/Inspection/GetObservations/";

        }

        System.out.println("FETCH QUALITY OBSERVATION DETAILS REQUEST :- " + item.toString());

        AsyncHttpClient apiCall = Asny_Object.ObjectAsynhttpClient();

        StringEntity entity;
        try {
            // Unlike the inspection request, no charset is passed here, so the body is encoded
            // with the entity's default charset.
            entity = new StringEntity(item.toString());
            apiCall.post(mContext,
                    url,
                    entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            super.onSuccess(statusCode, headers, jsonObject);
                            long endTime = System.currentTimeMillis();
                            System.out.println("END TIME :- " + endTime);

                            System.out.println("FETCH QUALITY OBSERVATION DETAILS SUCCESS RESPONSE :- " + jsonObject.toString());

                            try {
                                // Routing example: flag true with isAddScreenClosure true gives
                                // closureRemarkInterface(true, text), while flag true with both
                                // statics false gives the listener (true, text). A missing or
                                // false flag follows the same routing with false.
                                if (jsonObject.has(Constants.KEY_FLAG))
                                    if (jsonObject.getBoolean(Constants.KEY_FLAG))
                                        if (!Constants.isAddScreenClosure && !Constants.isObservationClickCall)
                                            listener.onViewedQualityObservation(true, jsonObject.toString());
                                        else
                                            closureRemarkInterface.Closure_Remark_Interface(true, jsonObject.toString());
                                    else
                                        if (!Constants.isAddScreenClosure && !Constants.isObservationClickCall)
                                            listener.onViewedQualityObservation(false, jsonObject.toString());
                                        else
                                            closureRemarkInterface.Closure_Remark_Interface(false, jsonObject.toString());
                                else
                                    if (!Constants.isAddScreenClosure && !Constants.isObservationClickCall)
                                        listener.onViewedQualityObservation(false, jsonObject.toString());
                                    else
                                        closureRemarkInterface.Closure_Remark_Interface(false, jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();

                                // Parse errors use the same routing as success but pass the
                                // exception text instead of the response.
                                if (!Constants.isAddScreenClosure && !Constants.isObservationClickCall)
                                    listener.onViewedQualityObservation(false, e.toString());
                                else
                                    closureRemarkInterface.Closure_Remark_Interface(false, e.toString());

                            }

                        }

                        // The non-JSON error text is dropped, and the listener always receives an
                        // empty string here.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            listener.onViewedQualityObservation(false, "");

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject jsonException) {
                            super.onFailure(statusCode, headers, errorResponse, jsonException);

                            // A NullPointerException thrown inside this block, for example by a
                            // null listener, is printed and goes no further.
                            try {

                                // When no JSON body arrived, the listener is notified with an
                                // empty string.
                                if (jsonException == null){
                                    listener.onViewedQualityObservation(false, "");
                                }else {

                                    listener.onViewedQualityObservation(false, jsonException.toString());

                                }

                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }

                        }

                        // A JSON array error body is reported by its text form.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            listener.onViewedQualityObservation(false, errorResponse.toString());
                        }
                    });
        } catch (Exception e) {
            // Errors while building the entity or starting the post are only printed, so neither
            // callback fires for this request.
            e.printStackTrace();
        }


    }
}
