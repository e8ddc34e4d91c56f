/*
 * Turns the search criteria into JSON, logs it with the address, and posts it as a UTF-8 body
 * through the shared async client. The listener gets one call per answer, with a flag and text.
 * Error bodies go through String.valueOf, so when there is no body the listener gets "null" as
 * text. Paging lives entirely in the criteria; one call fetches one page.
 */
package zenvario.spcl.mobileapp.async.safety.checklist.search;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.search.OnFetchedListChecklist;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Criteria_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches the HSE/quality checklists by the given criteria (one page at a time) and reports a
 * success flag plus the response text; the caller reads Data[...] and TotalRecordCount.
 */
public class Fetch_List_Checklist_Async {

    public void fetchListChecklistAPI(Context context, SD_Checklist_Search_Criteria_Model criteria, final OnFetchedListChecklist listener) {
        try {
            // Building the criteria request inside the try means its exceptions end up at the
            // catch below rather than with the caller.
            String request = criteria.generateJSONRequest().toString();
            System.out.println("#@ SEARCH_CHECKLIST : " + SPCPLWebServices.SEARCH_CHECKLIST + " " + request);
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.SEARCH_CHECKLIST, new StringEntity(request, "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Only a JSON-object reply reaches this point; the flag defaults to false when
                    // absent.
                    listener.onFetchedListChecklist(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The failure body is handed on as raw text and may be null.
                    listener.onFetchedListChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // With no JSON body, errorResponse is null and String.valueOf makes it "null".
                    listener.onFetchedListChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON-array error body arrives here and is passed on as its text.
                    listener.onFetchedListChecklist(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            // Only logged. A failure to build or send the request reaches no listener, so a
            // waiting screen gets no answer.
            e.printStackTrace();
        }
    }
}
