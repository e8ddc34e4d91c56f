/*
 * Runs two server lookups for the request screens and hands their results to callers through
 * listener interfaces. getAllSubmittedReqList posts the caller's JSON search body and shows a
 * loader. A JSON object reply goes to jsonParsing, whether it arrives as a success or as a
 * non-null failure body. jsonParsing toasts the server Message, builds SubmittedReqModel items
 * from Data when WasSuccessful is true, and calls the listener with the list and the filter flag.
 * getAllStatuseReq sends a GET with no parameters, and parseGetStatuseReq maps each Data entry to
 * a GetAllStatuseDataModel. The request methods store context and filter on the instance for the
 * later callbacks, so a second call before the first reply arrives overwrites them.
 */
package zenvario.spcl.mobileapp.async.action.request;

import android.app.ProgressDialog;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetAllStatuseDataCallBack;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetSubmitReqListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.GetAllStatuseDataModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SubmittedReqModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSubmittedReqList {
    private ProgressDialog progressDialog;
    /**
     * Sent back to the listener with the parsed list. It is kept on the instance because parsing
     * runs in a callback after getAllSubmittedReqList has returned.
     */
    boolean filter;

    /**
     * Used by jsonParsing for its toast. Each request method sets it, so it holds the context of
     * the most recent call.
     */
    Context context;

    /**
     * Returns as soon as the request is queued; the listener is called later from a response
     * handler. jsonObject must be non-null, because toString is called on it. The listener is
     * called only for JSON object replies. A string or array failure body only hides the loader,
     * so the caller gets no callback in those cases.
     */
    public void getAllSubmittedReqList(Context context, JSONObject jsonObject, boolean filter, GetSubmitReqListner getSubmitReqListner) {

        this.context = context;
        this.filter = filter;
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        // Every handler override below calls hideSpaceLoader, so each reply path removes this
        // loader.
        spcl_universalFunctions.showSpaceLoader(context);
        System.out.println("#@ Submitted list URL : https://mobile.portal.example/Action/Request/SearchSubmittedRequestForAPI");
        System.out.println("#@ Submitted list Req : " + jsonObject.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // No charset is passed here, unlike the two save calls, so the body uses
            // StringEntity's default encoding. The constructor can throw
            // UnsupportedEncodingException, which the outer catch takes.
            client.post(context, "https://mobile.portal.example/Action/Request/SearchSubmittedRequestForAPI", new StringEntity(jsonObject.toString()), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    // jsonParsing catches its own exceptions, so the next line still hides the
                    // loader after a malformed body.
                    jsonParsing(response, getSubmitReqListner);
                    spcl_universalFunctions.hideSpaceLoader(context);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // Error bodies go through the same parser, so the server's Message is still
                    // shown as a toast. A null error body is not parsed.
                    if (errorResponse != null) {
                        jsonParsing(errorResponse, getSubmitReqListner);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }


            });
        } catch (Exception e) {
            // Reached only if the request cannot be set up. No handler runs then, so neither the
            // listener nor hideSpaceLoader is called from this method.
            e.printStackTrace();
        }
    }


    /**
     * Public and shared by the success and error handlers. Message and WasSuccessful are both
     * required: if either is missing, a JSONException jumps to the catch and the listener is not
     * called. Message is read and toasted before the status is checked.
     */
    public void jsonParsing(JSONObject response1, GetSubmitReqListner getSubmitReqListner) {

        System.out.println("#@ Submitted list Res : " + response1.toString());

        try {
            // Starts empty and is delivered even when WasSuccessful is false, so a failed search
            // reaches the listener as an empty list.
            ArrayList<SubmittedReqModel> submittedReqModelArrayList = new ArrayList<>();

            String message = response1.getString("Message");

            GlobalToast globalToast = new GlobalToast();
            // Shown for successful and unsuccessful replies alike, using the context stored by the
            // last request method.
            globalToast.showToastMessage(context, message);
            boolean status = response1.getBoolean("WasSuccessful");

            if (status) {

                JSONArray data = response1.getJSONArray("Data");

                // Each item's top-level keys are read with getInt or getString, so all of them are
                // required. One bad item abandons the whole list. For example, with three items
                // where the second lacks Status, the exception at index 1 skips the listener call
                // entirely, and the first item is never delivered.
                for (int i = 0; i < data.length(); i++) {

                    JSONObject item = data.getJSONObject(i);
                    // Required as well: getJSONObject throws when the key is missing or is not an
                    // object.
                    JSONObject issueLog = item.getJSONObject("actionPointIssueLog");

                    SubmittedReqModel submittedreq1 = new SubmittedReqModel();
                    // ActionPointIssueLog is an inner class, so it is created through the outer
                    // model instance it will be attached to.
                    SubmittedReqModel.ActionPointIssueLog actionPointIssueLog = submittedreq1.new ActionPointIssueLog();

                    submittedreq1.setCompleteByDateChangeRequestId(item.getInt("CompleteByDateChangeRequestId"));
                    submittedreq1.setIssueId(item.getInt("IssueId"));
                    submittedreq1.setIssueNumber(item.getString("IssueNumber"));
                    submittedreq1.setIssue(item.getString("Issue"));
                    submittedreq1.setMeetingType(item.getString("MeetingType"));
                    submittedreq1.setRaisedByName(item.getString("RaisedByName"));
                    submittedreq1.setCreatedDateString(item.getString("CreatedDateString"));
                    submittedreq1.setUsername(item.getString("Username"));
                    submittedreq1.setCompleteByDateString(item.getString("CompleteByDateString"));
                    submittedreq1.setRequestedOnDateString(item.getString("RequestedOnDateString"));
                    submittedreq1.setStatus(item.getString("Status"));
                    submittedreq1.setRequestStatus(item.getString("RequestStatus"));
                    submittedreq1.setRequestStatusId(item.getInt("RequestStatusId"));
                    submittedreq1.setDateDifferenceinDays(item.getInt("dateDifferenceinDays"));
                    submittedreq1.setTotalRecordCount(item.getInt("TotalRecordCount"));

                    // Optional fields of the issue log are only set when present
                    if (!issueLog.isNull("actionPointIssueLog")) {
                        // Read with getInt. Most other issue-log fields are read as strings,
                        // including the id-like ones further down.
                        actionPointIssueLog.setActionPointId(issueLog.getInt("actionPointIssueLog"));
                    }
                    if (!issueLog.isNull("ActionBy")) {
                        actionPointIssueLog.setActionBy(issueLog.getString("ActionBy"));
                    }
                    if (!issueLog.isNull("Reason")) {
                        actionPointIssueLog.setReason(issueLog.getString("Reason"));
                    }
                    if (!issueLog.isNull("CompleteByList")) {
                        actionPointIssueLog.setCompleteByList(issueLog.getString("CompleteByList"));
                    }
                    if (!issueLog.isNull("PreviousCompleteByDate")) {
                        actionPointIssueLog.setPreviousCompleteByDate(issueLog.getString("PreviousCompleteByDate"));
                    }
                    if (!issueLog.isNull("RevisedCompleteByDate")) {
                        actionPointIssueLog.setRevisedCompleteByDate(issueLog.getString("RevisedCompleteByDate"));
                    }
                    if (!issueLog.isNull("ProposedCompleteByDate")) {
                        actionPointIssueLog.setProposedCompleteByDate(issueLog.getString("ProposedCompleteByDate"));
                        if (!issueLog.isNull("RevisedCompleteByDate")) {
                            actionPointIssueLog.setRevisedCompleteByDate(issueLog.getString("RevisedCompleteByDate"));
                        }
                    }
                    if (!issueLog.isNull("ApprovedDifferanceDays")) {
                        actionPointIssueLog.setApprovedDifferanceDays(issueLog.getString("ApprovedDifferanceDays"));
                    }
                    if (!issueLog.isNull("ProposedDifferanceDays")) {
                        actionPointIssueLog.setProposedDifferanceDays(issueLog.getString("ProposedDifferanceDays"));
                    }
                    if (!issueLog.isNull("ActionTakenRemark")) {
                        actionPointIssueLog.setActionTakenRemark(issueLog.getString("ActionTakenRemark"));
                    }
                    if (!issueLog.isNull("RequestedBy")) {
                        actionPointIssueLog.setRequestedBy(issueLog.getString("RequestedBy"));
                    }
                    if (!issueLog.isNull("RequestedOn")) {
                        actionPointIssueLog.setRequestedOn(issueLog.getString("RequestedOn"));
                    }
                    if (!issueLog.isNull("ApprovedBy")) {
                        actionPointIssueLog.setApprovedBy(issueLog.getString("ApprovedBy"));
                    }
                    if (!issueLog.isNull("ApprovedOn")) {
                        actionPointIssueLog.setApprovedOn(issueLog.getString("ApprovedOn"));
                    }
                    if (!issueLog.isNull("RejectedBy")) {
                        actionPointIssueLog.setRejectedBy(issueLog.getString("RejectedBy"));
                    }
                    if (!issueLog.isNull("RejectionOn")) {
                        actionPointIssueLog.setRejectionOn(issueLog.getString("RejectionOn"));
                    }
                    if (!issueLog.isNull("ExpiredOn")) {
                        actionPointIssueLog.setExpiredOn(issueLog.getString("ExpiredOn"));
                    }
                    if (!issueLog.isNull("CompleteByDateChangeRequestId")) {
                        // Read here as a string, while the item-level
                        // CompleteByDateChangeRequestId above is read with getInt.
                        actionPointIssueLog.setCompleteByDateChangeRequestId(issueLog.getString("CompleteByDateChangeRequestId"));
                    }
                    if (!issueLog.isNull("ChangeRequestStatusId")) {
                        actionPointIssueLog.setChangeRequestStatusId(issueLog.getString("ChangeRequestStatusId"));
                    }
                    if (!issueLog.isNull("ChangeRequestStatus")) {
                        actionPointIssueLog.setChangeRequestStatus(issueLog.getString("ChangeRequestStatus"));
                    }
                    if (!issueLog.isNull("RequestedAs")) {
                        actionPointIssueLog.setRequestedAs(issueLog.getString("RequestedAs"));
                    }
                    if (!issueLog.isNull("RequestReason")) {
                        actionPointIssueLog.setRequestReason(issueLog.getString("RequestReason"));
                    }

                    // The log object is always attached, even when none of its optional fields
                    // were present, so getActionPointIssueLog on a parsed item is not null.
                    submittedreq1.setActionPointIssueLog(actionPointIssueLog);

                    submittedReqModelArrayList.add(submittedreq1);


                }


            }

            // Runs outside the status check, so the listener gets either the parsed items or an
            // empty list, together with the filter value from the request.
            getSubmitReqListner.getSubmittedReqList(submittedReqModelArrayList, filter);

        } catch (Exception e) {
            // The listener call sits inside this try, so an exception thrown by the listener is
            // also caught and printed here.
            e.printStackTrace();
        }

    }


    /**
     * Sets only context; the filter field keeps whatever value an earlier getAllSubmittedReqList
     * call stored.
     */
    public void getAllStatuseReq(Context context, final GetAllStatuseDataCallBack getAllStatuseDataCallBack) {
        this.context = context;
        filter = filter;
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        System.out.println("#@ Statuse list URL : https://mobile.portal.example/Action/Request/GetAllComplteByRequestStatusDetails");

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {

            // A GET with null request params. The content-type argument describes a body, and this
            // request sends none.
            client.get(context, "https://mobile.portal.example/Action/Request/GetAllComplteByRequestStatusDetails", null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    // parseGetStatuseReq catches JSONException itself, so the loader is still
                    // hidden after a malformed body.
                    parseGetStatuseReq(response, getAllStatuseDataCallBack);
                    spcl_universalFunctions.hideSpaceLoader(context);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Non-object failure bodies only hide the loader, so the callback is not
                    // called.
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);


                    // The error body must also carry Data. A null body is not parsed.
                    if (errorResponse != null) {
                        parseGetStatuseReq(errorResponse, getAllStatuseDataCallBack);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike jsonParsing, this method checks neither Message nor WasSuccessful and shows no toast.
     * Only Data is needed. Each entry must have Key, Value, FilterId and ValueConstant. Any
     * missing key aborts the whole list, and the callback is not called. An empty Data array
     * yields a callback with an empty list.
     */
    public void parseGetStatuseReq(JSONObject response, GetAllStatuseDataCallBack getAllStatuseDataCallBack) {

        System.out.println("#@ res of all status : " +response.toString());

        // Built before the try but delivered only inside it, so a parse error means no callback,
        // not a partial list.
        ArrayList<GetAllStatuseDataModel> strings = new ArrayList<>();

        try {
            JSONArray Data = response.getJSONArray("Data");

            for (int i = 0; i < Data.length(); i++) {
                JSONObject jsonObject = Data.getJSONObject(i);

                GetAllStatuseDataModel getAllStatuseDataModel = new GetAllStatuseDataModel();
                getAllStatuseDataModel.setKey(jsonObject.getString("Key"));
                getAllStatuseDataModel.setValue(jsonObject.getString("Value"));
                getAllStatuseDataModel.setFilterId(jsonObject.getInt("FilterId"));
                getAllStatuseDataModel.setValueConstant(jsonObject.getString("ValueConstant"));

                strings.add(getAllStatuseDataModel);
            }

            getAllStatuseDataCallBack.getAllStatus(strings);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
