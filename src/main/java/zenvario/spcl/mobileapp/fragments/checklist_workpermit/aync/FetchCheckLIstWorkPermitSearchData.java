/*
 * Sends checklist work-permit requests to the server and passes the outcome to caller-supplied
 * callbacks. searchData posts a JSON search body and reports through SearchResult_Interface:
 * display receives any JSON-object reply, and error receives HTTP failures.
 * getCheckListWorkPermitSubmissionDetails sends a GET for one submission and reports through
 * SearchedDataListener. Both use the AsyncHttpClient from Asny_Object, so each returns before the
 * reply arrives and the caller learns the result only through those callbacks. Neither method
 * keeps state between calls.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SearchedDataListener;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.search.SearchResult_Interface;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchCheckLIstWorkPermitSearchData {

    /**
     * The request object is serialized once with toString and sent unchanged as the body. The
     * method returns as soon as the post is issued, and the outcome reaches searchResult later.
     */
    public static void searchData(Context context, JSONObject object, final SearchResult_Interface searchResult) {

        Log.d("CHKWOR:", "--------------------------------------");

        System.out.println("REQUEST CHECKLIST-WORKPERMIT SEARCH URL : " + "https://mspace.example/CheckListWorkPermit/Search");
        System.out.println("REQUEST CHECKLIST-WORKPERMIT Request : " + object.toString());

        final AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The StringEntity is built with an explicit UTF-8 charset so non-ASCII search text is
            // encoded correctly. Its constructor can throw UnsupportedEncodingException, which is
            // why the post sits inside the try.
            client.post(context, "https://mspace.example/CheckListWorkPermit/Search",
                    new StringEntity(object.toString(), "UTF-8"), "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            Log.d("======Reponse======", response.toString());
                            System.out.println("#@ Response of search check list : " + response.toString());
                            try {
                                // The reply counts as a success only when the KEY_FLAG entry is
                                // present and true. A false flag or a missing one gives
                                // display(false, whole reply text), so the caller can still read
                                // the server's message. For example, a reply without the key
                                // reaches display with false and its full JSON.
                                if (response.has(Constants.KEY_FLAG)) {
                                    if (response.getBoolean(Constants.KEY_FLAG)) {
                                        searchResult.display(true,response.toString());
                                    } else {
                                        searchResult.display(false, response.toString());
                                    }

                                } else {
                                    searchResult.display(false, response.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                searchResult.display(false, e.toString());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);

                            // For a plain-text failure, error receives only the raw body. The
                            // status code and throwable are not passed on.
                            searchResult.error(responseString);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            // JSON failure bodies are serialized back to text, and null is passed
                            // when no body was parsed, so every implementation of error must
                            // accept null.
                            searchResult.error(errorResponse != null ? errorResponse.toString() : null);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            searchResult.error(errorResponse != null ? errorResponse.toString() : null);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Both IDs go into the URL path in encrypted form: first submission_id, then Constants.USER_ID
     * as it stands at the moment of the call.
     */
    public static void getCheckListWorkPermitSubmissionDetails(Context context, String submission_id, final SearchedDataListener searchedDataListener) {
        SPCL_UniversalFunctions UF = new SPCL_UniversalFunctions();
        final String GET_CHECKLIST_WORK_PERMIT_SUBMISSION_DETAILS="https://mspace.example/CheckListWorkPermit/GetSubmissionDetails/" +UF.getEncryptedID(submission_id)+ "/" +UF.getEncryptedID(Constants.USER_ID);
        System.out.println("REQUEST CHECKLIST-WORKPERMIT GETSUBMISSIONDETAILS URL : " +GET_CHECKLIST_WORK_PERMIT_SUBMISSION_DETAILS);
        System.out.println("GET DECRYPTED SUBMISSION ID : " + submission_id);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.get(context, GET_CHECKLIST_WORK_PERMIT_SUBMISSION_DETAILS, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);

                    // Unlike searchData, this passes the reply on as a JSONObject without checking
                    // KEY_FLAG, so a reply whose flag is false still arrives through
                    // searchData_Success with true.
                    searchedDataListener.searchData_Success(true,response);
                }

                // The string-body, JSON-object and JSON-array failures are all passed to
                // searchedDataListener by this handler.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // Each failure variant reports only searchData_Error(false). The status code
                    // and any error body are dropped, so the listener cannot tell one kind of
                    // failure from another.
                    searchedDataListener.searchData_Error(false);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    searchedDataListener.searchData_Error(false);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    searchedDataListener.searchData_Error(false);

                }
            });
        } catch (Exception e) {
            // An exception raised while starting the GET is rethrown unchecked to the caller,
            // whereas searchData only prints its exception.
            throw new RuntimeException(e);
        }
    }
}
