/*
 * Posts a JSON search body for pending requests and delivers the parsed rows to a listener as a
 * list of PendingListModel. getAllPendingReqList stores the context in a field, sends the request,
 * and routes a successful reply, or a failure that still carries a JSON object body, to
 * jsonParsing. jsonParsing shows the reply's Message as a toast, then builds the list when
 * WasSuccessful is true and passes an empty list otherwise. The context field is read by
 * jsonParsing for the toast, so getAllPendingReqList must run first on the same instance.
 */
package zenvario.spcl.mobileapp.async.action.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingReqListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.PendingListModel;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetPendingReqList {

    Context context;

    public GetPendingReqList() {

    }

    /**
     * Building the entity and sending the post share one try, so if the entity cannot be built no
     * request is sent and the listener is never called.
     */
    public void getAllPendingReqList(final Context context, JSONObject param, final GetPendingReqListner getPendingReqListner) {

        this.context = context;
        System.out.println("#@ Pending list URL : https://mspace.example/Action/Request/SearchPendingRequestForAPI");

        System.out.println("#@ Pending list Req : " + param.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity entity = null;
        try {
            entity = new StringEntity(param.toString());


            client.post(context, "https://mspace.example/Action/Request/SearchPendingRequestForAPI", entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    jsonParsing(response, getPendingReqListner);
                }

                // Plain-text and JSON-array failure bodies produce no callback, so the listener
                // hears nothing in those cases.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String throwable, Throwable errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // An error body that is itself a JSON object goes through the same parsing, so
                    // a reply with WasSuccessful false still yields a toast and an empty-list
                    // callback.
                    if (errorResponse != null) {
                        jsonParsing(errorResponse, getPendingReqListner);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void jsonParsing(JSONObject response, GetPendingReqListner getPendingReqListner) {

        System.out.println("#@ Pending list Res : " + response.toString());

        ArrayList<PendingListModel> list = new ArrayList<>();

        try {

            // The toast is shown before the success check, so the Message appears for both
            // outcomes; a missing Message throws here and skips the callback.
            new GlobalToast().showToastMessage(context, response.getString("Message").toString().toString());

            if (response.getBoolean("WasSuccessful")) {

                JSONArray data = response.getJSONArray("Data");

                for (int i = 0; i < data.length(); i++) {

                    JSONObject jsonObject = data.getJSONObject(i);

                    PendingListModel model = new PendingListModel();

                    // Every field here is required: a missing key makes getInt or getString throw,
                    // the catch below swallows it, and the listener gets nothing, not even the
                    // rows already built.
                    model.setCompleteByDateChangeRequestId(jsonObject.getInt("CompleteByDateChangeRequestId"));
                    model.setIssueId(jsonObject.getInt("IssueId"));
                    model.setIssueNumber(jsonObject.getString("IssueNumber"));
                    model.setIssue(jsonObject.getString("Issue"));
                    model.setMeetingType(jsonObject.getString("MeetingType"));
                    model.setRaisedByName(jsonObject.getString("RaisedByName"));
                    model.setCreatedDateString(jsonObject.getString("CreatedDateString"));
                    model.setUsername(jsonObject.getString("Username"));
                    model.setCompleteByDateString(jsonObject.getString("CompleteByDateString"));
                    model.setRequestedOnDateString(jsonObject.getString("RequestedOnDateString"));
                    model.setStatus(jsonObject.getString("Status"));
                    model.setDateDifferenceinDays(jsonObject.getInt("dateDifferenceinDays"));
                    model.setTotalRecordCount(jsonObject.getInt("TotalRecordCount"));

                    list.add(model);


                }//for

                getPendingReqListner.getPendingReqList(list);

            } else {
                // An unsuccessful reply still calls back, with the empty list created above.
                getPendingReqListner.getPendingReqList(list);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
