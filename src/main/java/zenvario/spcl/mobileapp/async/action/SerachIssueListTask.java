/*
 * Sends JSON POST requests for an issue search, for observation closure details and for a closure
 * approve or reject, and hands the raw response text to a callback supplied by the caller. Each
 * method logs the request and URL, gets a client from Asny_Object.ObjectAsynhttpClient, starts an
 * asynchronous post and returns at once, so results arrive later through the anonymous
 * JsonHttpResponseHandler. The search and closure calls report through
 * list_Serach_Issue.getListAllIssue, while the approve call reports through
 * approve_reject_interface and wraps the request in a loader from SPCL_UniversalFunctions.
 * onJsonParsing maps a response's Data array into Search_Issue_List_Model objects.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.approve_reject_interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and the class holds no fields, so each call builds its own handler and
 * concurrent requests never share callbacks.
 */
public class SerachIssueListTask {

    /**
     * Returns before the response arrives, and the listener fires later. Its flag argument is true
     * on success and on every failure path, so callers must read the returned text, for example an
     * IsSuccessful field as onJsonParsing does, to tell the outcomes apart.
     */
    public static void SearchIssueList(Context context, JSONObject object, list_Serach_Issue list_serach_all) {

        SPCL_UniversalFunctions uu = new SPCL_UniversalFunctions();

        System.out.println("Search list data_Request :" + object.toString());
        System.out.println("Search list data_URL :" + "https://portal.example/Issue/Search");

        AsyncHttpClient AC = Asny_Object.ObjectAsynhttpClient();

        try {
            // The body is the filter object serialized and encoded as UTF-8.
            // JsonHttpResponseHandler parses the reply and picks an override by its shape: an
            // object goes to the JSONObject variants, an array goes to the JSONArray one, and a
            // body that is not JSON goes to the String failure variant.
            AC.post(context, "https://portal.example/Issue/Search", new StringEntity(object.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    System.out.println("ActionSearchData_Response : " + responseBody.toString());
                    // The parsed object is turned back into a string, so the listener receives
                    // plain text on every path.
                    list_serach_all.getListAllIssue(true, responseBody.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // A non-JSON error body, such as an HTML error page, is passed through
                    // unchanged as text.
                    list_serach_all.getListAllIssue(true, responseString.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // With no JSON error body the listener gets the throwable's text instead.
                    if (errorResponse != null) {
                        list_serach_all.getListAllIssue(true, errorResponse.toString());
                    } else {
                        list_serach_all.getListAllIssue(true, String.valueOf(throwable));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    list_serach_all.getListAllIssue(true, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as SearchIssueList against the closure details endpoint and uses the
     * same listener type and the same flag value of true. One list_Serach_Issue implementation can
     * therefore receive either kind of response.
     */
    public static void Closure_request(Context context, JSONObject object, list_Serach_Issue list_serach_all) {

        System.out.println("Search list data_Request :" + object.toString());
        System.out.println("Search list data_URL :" + "https://portal.example/Observation/Search/GetObservationClosureDetails");

        AsyncHttpClient AC = Asny_Object.ObjectAsynhttpClient();

        try {
            // Unlike the other two posts, this one gives no charset, so the entity uses
            // StringEntity's default charset.
            AC.post(context, "https://portal.example/Observation/Search/GetObservationClosureDetails", new StringEntity(object.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    System.out.println("ActionSearchData_Response : " + responseBody.toString());
                    list_serach_all.getListAllIssue(true, responseBody.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    list_serach_all.getListAllIssue(true, responseString.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Like the search call, a missing JSON error body makes the listener receive
                    // the throwable's text instead.
                    if (errorResponse != null) {
                        list_serach_all.getListAllIssue(true, errorResponse.toString());
                    } else {
                        list_serach_all.getListAllIssue(true, String.valueOf(throwable));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    list_serach_all.getListAllIssue(true, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loader before posting, and the same uu instance, captured by the handler, hides it
     * again in each callback.
     */
    public static void Approve_request(final Context context, JSONObject object, final approve_reject_interface approve_reject_data) {

        final SPCL_UniversalFunctions uu = new SPCL_UniversalFunctions();
        uu.showSpaceLoader(context);

        System.out.println("ADD_DELETE_CLOSURE_REQUEST data_Request :" + object.toString());
        System.out.println("ADD_DELETE_CLOSURE_REQUEST data_URL :" + "https://portal.example/Observation/closurecommentApproveorReject");

        AsyncHttpClient AC = Asny_Object.ObjectAsynhttpClient();

        try {
            AC.post(context, "https://portal.example/Observation/closurecommentApproveorReject", new StringEntity(object.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    System.out.println("ADD_DELETE_CLOSURE_REQUEST_Response : " + responseBody.toString());
                    approve_reject_data.getApproveReject(responseBody.toString());
                    // On success the callback runs before the loader is hidden, while the failure
                    // paths hide the loader first.
                    uu.hideSpaceLoader(context);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    uu.hideSpaceLoader(context);
                    approve_reject_data.getApproveReject(responseString.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    uu.hideSpaceLoader(context);
                    // When the error body is null, the loader is still hidden but getApproveReject
                    // is not called, so the caller gets no result for that case.
                    if (errorResponse != null) {
                        approve_reject_data.getApproveReject(errorResponse.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    uu.hideSpaceLoader(context);
                    approve_reject_data.getApproveReject(errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads IsSuccessful and Message first. org.json's getBoolean and getString throw a
     * JSONException when a key is missing, and the catch below prints it.
     */
    private static void onJsonParsing(JSONObject response, list_Serach_Issue list_serach_raised) {

        try {
            JSONArray jsonArray;
            boolean IsSuccessful = response.getBoolean("IsSuccessful");
            String Message = response.getString("Message");

            // Data entries are mapped only when IsSuccessful is true, and a false value skips the
            // loop entirely.
            if (IsSuccessful) {
                ArrayList<Search_Issue_List_Model> pickup = new ArrayList<Search_Issue_List_Model>();
                jsonArray = response.getJSONArray("Data");
                // Every field is read with a throwing getter, so one bad record ends the whole
                // loop. With three records where the second lacks Priority, only the first is
                // added before the exception.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Search_Issue_List_Model vendor_model = new Search_Issue_List_Model();
                    JSONObject json_Object = jsonArray.getJSONObject(i);
                    vendor_model.setIssueId(json_Object.getString("IssueId"));
                    vendor_model.setActionMeetingId(json_Object.getString("ActionMeetingId"));
                    vendor_model.setIssueNumber(json_Object.getString("IssueNumber"));
                    vendor_model.setIssue(json_Object.getString("Issue"));
                    vendor_model.setMeetingType(json_Object.getString("MeetingType"));
                    vendor_model.setCompleteByDate(json_Object.getString("CompleteByDate"));
                    vendor_model.setUsername(json_Object.getString("Username"));
                    vendor_model.setPriority(json_Object.getString("Priority"));
                    vendor_model.setStatus(json_Object.getString("Status"));
                    // getBoolean and getInt also accept the strings "true"/"false" and numeric
                    // strings, but any other value throws and stops the parse.
                    vendor_model.setEditable(json_Object.getBoolean("IsEditable"));
                    vendor_model.setTotalRecordCount(json_Object.getInt("TotalRecordCount"));
                    vendor_model.setRaisedByName(json_Object.getString("RaisedByName"));
                    vendor_model.setReportedDate(json_Object.getString("ReportedDate"));
                    vendor_model.setActionById(json_Object.getString("ActionById"));
                    vendor_model.setCompleteByDateString(json_Object.getString("CompleteByDateString"));
                    vendor_model.setReportedDateString(json_Object.getString("ReportedDateString"));
                    vendor_model.setCreatedDate(json_Object.getString("CreatedDate"));
                    pickup.add(vendor_model);
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed, and nothing is returned to the caller.
            e.printStackTrace();
        }
    }
}
