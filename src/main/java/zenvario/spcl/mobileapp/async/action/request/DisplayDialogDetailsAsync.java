/*
 * Fetches complete-by-date change-request data over HTTP and turns the JSON replies into model
 * objects handed to listener callbacks. getDisplayDetails posts a JSON body, shows a loader until
 * a reply or failure arrives, and on success passes the body to parseJson, which builds one
 * DisplayDialogDetailsModel from the Data object and its two nested detail objects.
 * getPendingReqId sends a GET with its parameter appended to the path and passes the reply to
 * parseData, which emits one LetestRequestModel per entry of the Data array. The context and
 * listner fields are set by getDisplayDetails and read later by parseJson, so parseJson depends on
 * that call having run first on the same instance.
 */
package zenvario.spcl.mobileapp.async.action.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.DisplayDialogDetailsModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.LetestRequestModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps only the latest caller's context and listener, so a second getDisplayDetails
 * call made before the first reply arrives replaces the listener that the first reply will be
 * delivered to.
 */
public class DisplayDialogDetailsAsync {

    Context context;
    /**
     * Read by parseJson when the reply arrives; if parseJson runs before getDisplayDetails has set
     * it, the callback throws and the catch in parseJson swallows the error.
     */
    GetDisplayDialogDetailsListner listner;

    /**
     * The result arrives later through listner_.getDisplayDetailsCallback, and only when the reply
     * parses and reports WasSuccessful true; on an HTTP failure, a parse error or an unsuccessful
     * reply the listener is never called.
     */
    public void getDisplayDetails(Context context, JSONObject param, GetDisplayDialogDetailsListner listner_) {
        this.context = context;
        this.listner = listner_;
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        // The loader is shown here and hidden when the reply or a failure arrives.
        spcl_universalFunctions.showSpaceLoader(this.context);

        System.out.println("#@ Display details Req : " + param.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity entity = null;
        try {
            entity = new StringEntity(param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The two failure overloads only hide the loader, so the caller gets no callback when the
        // request fails.
        client.post(this.context, SPCPLWebServices.GET_PENDING_REQUEST_ID, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Hiding before parsing means the loader goes away even when parseJson throws or
                // finds WasSuccessful false.
                spcl_universalFunctions.hideSpaceLoader(context);
                parseJson(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                spcl_universalFunctions.hideSpaceLoader(context);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                spcl_universalFunctions.hideSpaceLoader(context);
            }
        });

    }

    /**
     * Every Data field is copied only when present and non-null, so absent keys leave the model's
     * defaults in place. A JSONException, including one from a missing WasSuccessful, Data or
     * CompleteByDateProposedDetails, is caught and printed, and no callback is made.
     */
    public void parseJson(JSONObject response) {
        System.out.println("#@ Display dialog Res : " + response.toString());

        try {

            // When WasSuccessful is false nothing is built and no callback fires.
            if (response.getBoolean("WasSuccessful")) {

                DisplayDialogDetailsModel ddd_model = new DisplayDialogDetailsModel();
                JSONObject data = response.getJSONObject("Data");

                // isNull is true both for a missing key and for an explicit JSON null, so a reply
                // with "ActionPointId": null leaves the id unset instead of making getInt throw.
                if (!data.isNull("CompleteByDateChangeRequestId")) {
                    ddd_model.setCompleteByDateChangeRequestId(data.getInt("CompleteByDateChangeRequestId"));
                }
                if (!data.isNull("ActionPointId")) {
                    ddd_model.setActionPointId(data.getInt("ActionPointId"));
                }

                //***** json object in json

                JSONObject completeByDateProposedDetails = data.getJSONObject("CompleteByDateProposedDetails");

                // Reaching here means CompleteByDateProposedDetails was present as an object; had
                // it been missing or null, getJSONObject above would have thrown into the catch
                // and no callback would fire.
                if (!completeByDateProposedDetails.isNull("RequestedBy")) {
                    ddd_model.setRequestedBy(completeByDateProposedDetails.getInt("RequestedBy"));
                }
                if (!completeByDateProposedDetails.isNull("RequestedByName")) {
                    ddd_model.setRequestedByName(completeByDateProposedDetails.getString("RequestedByName"));
                }
                if (!completeByDateProposedDetails.isNull("RequestedAs")) {
                    ddd_model.setRequestedAs(completeByDateProposedDetails.getString("RequestedAs"));
                }
                if (!completeByDateProposedDetails.isNull("PreviousCompleteByDate")) {
                    ddd_model.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));
                }
                if (!completeByDateProposedDetails.isNull("ProposedCompleteByDate")) {
                    ddd_model.setProposedCompleteByDate(completeByDateProposedDetails.getString("ProposedCompleteByDate"));
                }
                if (!completeByDateProposedDetails.isNull("ProposedDifferanceDays")) {
                    ddd_model.setProposedDifferanceDays(completeByDateProposedDetails.getInt("ProposedDifferanceDays"));
                }
                if (!completeByDateProposedDetails.isNull("RequestReason")) {
                    ddd_model.setRequestReason(completeByDateProposedDetails.getString("RequestReason"));
                }

                //***** json object in json

                JSONObject completeByDateRevisedDetails = data.isNull("CompleteByDateRevisedDetails") ? new JSONObject() : data.getJSONObject("CompleteByDateRevisedDetails");

                // The revised block, unlike the proposed one, may be null or absent; it is then
                // replaced by an empty object, so every isNull check here is true and all revised
                // fields stay unset without an exception.
                if (!completeByDateRevisedDetails.isNull("ActionTakenBy")) {
                    ddd_model.setActionTakenBy(completeByDateRevisedDetails.getInt("ActionTakenBy"));
                }
                if (!completeByDateRevisedDetails.isNull("ActionTakenByName")) {
                    ddd_model.setActionTakenByName(completeByDateRevisedDetails.getString("ActionTakenByName"));
                }
                if (!completeByDateRevisedDetails.isNull("ActionTakenRemark")) {
                    ddd_model.setActionTakenRemark(completeByDateRevisedDetails.getString("ActionTakenRemark"));
                }
                if (!completeByDateRevisedDetails.isNull("ActionTakenAs")) {
                    ddd_model.setActionTakenAs(completeByDateRevisedDetails.getString("ActionTakenAs"));
                }
                if (!completeByDateRevisedDetails.isNull("RevisedCompleteByDate")) {
                    ddd_model.setRevisedCompleteByDate(completeByDateRevisedDetails.getString("RevisedCompleteByDate"));
                }
                if (!completeByDateRevisedDetails.isNull("ApprovedDifferanceDays")) {
                    ddd_model.setApprovedDifferanceDays(completeByDateRevisedDetails.getInt("ApprovedDifferanceDays"));
                }

                //***** remaining json object

                if (!data.isNull("RequestStatus")) {
                    ddd_model.setRequestStatus(data.getInt("RequestStatus"));
                }
                if (!data.isNull("IsActive")) {
                    ddd_model.setActive(data.getBoolean("IsActive"));
                }
                if (!data.isNull("CreatedBy")) {
                    ddd_model.setCreatedBy(data.getInt("CreatedBy"));
                }
                if (!data.isNull("ModifiedBy")) {
                    ddd_model.setModifiedBy(data.getInt("ModifiedBy"));
                }
                if (!data.isNull("ProposeOrReviseAccess")) {
                    ddd_model.setProposeOrReviseAccess(data.getString("ProposeOrReviseAccess"));
                }
                if (!data.isNull("IsFromRequestsScreen")) {
                    ddd_model.setFromRequestsScreen(data.getBoolean("IsFromRequestsScreen"));
                }
                if (!data.isNull("IsEditableActionPoint")) {
                    ddd_model.setEditableActionPoint(data.getBoolean("IsEditableActionPoint"));
                }
                if (!data.isNull("IsSpaceAdmin")) {
                    ddd_model.setSpaceAdmin(data.getBoolean("IsSpaceAdmin"));
                }
                if (!data.isNull("IsInvalidRequestExist")) {
                    ddd_model.setInvalidRequestExist(data.getBoolean("IsInvalidRequestExist"));
                }

                // The callback runs inside the try, so an exception thrown by the listener itself
                // is also caught and printed here.
                listner.getDisplayDetailsCallback(ddd_model);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // method for getting the latest request of an action

    public void getPendingReqId(final Context context, String param,
                                final LetestReqestListner letestReqestListner) {

        // Captured by the handler below so that it can hide the loader when the request ends.
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        System.out.println("#@ pending Request Param: " + param);

        System.out.println("#@ pending req Url : https://mspace.example/SearchLatestRequestByActionId/" + param);

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // param goes straight onto the path with no encoding, so it must already form a valid
            // path segment; no body is sent with the GET.
            client.get(context, "https://mspace.example/SearchLatestRequestByActionId/" + param, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("#@ Res of Pending REQ ID : " + response.toString());

                    // parseData catches only JSONException; this outer catch also traps other
                    // runtime errors, such as one thrown by the listener, so the loader below is
                    // still hidden.
                    try {
                        parseData(response, letestReqestListner);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                // Three failure overloads cover a plain-text, a JSON-object and a JSON-array error
                // body; each only hides the loader, so the listener gets no callback when the
                // request fails.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String throwable, Throwable errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    try {
                        spcl_universalFunctions.hideSpaceLoader(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    spcl_universalFunctions.hideSpaceLoader(context);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls listner_ once per element of the Data array, each time with the reply's WasSuccessful
     * flag, so a Data array of three requests gives three callbacks; an empty array gives none,
     * and a missing or null Data gives one callback with a null model.
     */
    public void parseData(JSONObject jsonresponse, LetestReqestListner listner_) {

        try {

            if (!jsonresponse.isNull("Data")) {

                JSONArray jsonArray = jsonresponse.getJSONArray("Data");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    LetestRequestModel model = new LetestRequestModel();

                    // Every field is optional here: a missing or null key leaves that field of the
                    // model at its default.
                    if (!jsonObject.isNull("CompleteByDateChangeRequestId")) {
                        model.setCompleteByDateChangeRequestId(jsonObject.getInt("CompleteByDateChangeRequestId"));
                    }

                    if (!jsonObject.isNull("IssueId")) {
                        model.setIssueId(jsonObject.getInt("IssueId"));
                    }

                    if (!jsonObject.isNull("IssueNumber")) {
                        model.setIssueNumber(jsonObject.getString("IssueNumber"));
                    }

                    if (!jsonObject.isNull("RaisedByName")) {
                        model.setRaisedByName(jsonObject.getString("RaisedByName"));
                    }

                    if (!jsonObject.isNull("CurrentCompleteByDateString")) {
                        model.setCurrentCompleteByDateString(jsonObject.getString("CurrentCompleteByDateString"));
                    }

                    if (!jsonObject.isNull("ActionByName")) {
                        model.setActionByName(jsonObject.getString("ActionByName"));
                    }

                    if (!jsonObject.isNull("PreviousCompleteByDateString")) {
                        model.setPreviousCompleteByDateString(jsonObject.getString("PreviousCompleteByDateString"));
                    }

                    if (!jsonObject.isNull("ProposedCompleteByDateString")) {
                        model.setProposedCompleteByDateString(jsonObject.getString("ProposedCompleteByDateString"));
                    }

                    if (!jsonObject.isNull("RevisedCompleteByDateString")) {
                        model.setRevisedCompleteByDateString(jsonObject.getString("RevisedCompleteByDateString"));
                    }

                    if (!jsonObject.isNull("RequestedOnDateString")) {
                        model.setRequestedOnDateString(jsonObject.getString("RequestedOnDateString"));
                    }

                    if (!jsonObject.isNull("Status")) {
                        model.setStatus(jsonObject.getString("Status"));
                    }

                    if (!jsonObject.isNull("RequestStatus")) {
                        model.setRequestStatus(jsonObject.getString("RequestStatus"));
                    }

                    if (!jsonObject.isNull("RequestStatusId")) {
                        model.setRequestStatusId(jsonObject.getInt("RequestStatusId"));
                    }

                    if (!jsonObject.isNull("dateDifferenceinDays")) {
                        model.setDateDifferenceinDays(jsonObject.getInt("dateDifferenceinDays"));
                    }

                    if (!jsonObject.isNull("RequestReason")) {
                        model.setRequestReason(jsonObject.getString("RequestReason"));
                    }

                    if (!jsonObject.isNull("ActionTakenRemark")) {
                        model.setActionTakenRemark(jsonObject.getString("ActionTakenRemark"));
                    }

                    if (!jsonObject.isNull("ProposedDifferanceDays")) {
                        model.setProposedDifferanceDays(jsonObject.getInt("ProposedDifferanceDays"));
                    }

                    // WasSuccessful is read on each pass after the model is built; if it is
                    // missing, getBoolean throws on the first element, so no callback fires at
                    // all.
                    listner_.getLetestRequestDetails(model, jsonresponse.getBoolean("WasSuccessful"));

                }

            } else {
                listner_.getLetestRequestDetails(null, jsonresponse.getBoolean("WasSuccessful"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
