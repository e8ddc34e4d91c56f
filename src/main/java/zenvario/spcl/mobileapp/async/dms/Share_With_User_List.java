package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches what a document can be shared with, for one share type: "Users", "UserGroup", "Mass"
 * (levels, verticals, regions, projects, functions, positions) or "External".
 */
public class Share_With_User_List {

    /**
     * GET with the share type appended; the reply (WasSuccessful, Message, Data{lists, DMSDocumentShare
     * {ShareToId}}) goes back as text.
     */
    public static void get_Share_With_User_List(final Context context, String shareType, final GetAPICallBack callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        String url = SPCPLWebServices.SHARE_WITH_USER + shareType;
        System.out.println("#@ Share with user list " + url);
        try {
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Share with user list response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getResponce(true, response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getResponce(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.getResponce(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getResponce(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }
}
