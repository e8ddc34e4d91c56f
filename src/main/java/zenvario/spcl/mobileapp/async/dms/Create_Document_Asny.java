package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Creates a DMS document (its level, verticals, regions, projects, functions, positions, title and
 * keywords) before any file is attached to it.
 */
public class Create_Document_Asny {

    /**
     * Posts the Create_Document.getRequest body as JSON. The reply (WasSuccessful, Message and
     * Data{DocumentId, DocumentMasterId}) goes back as text with true; a failure body with false.
     */
    public static void Post_Documet_Async(final Context context, JSONObject requestParam, final GetAPICallBack callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        String url = SPCPLWebServices.CREATE_DOCUMENT;
        System.out.println("#@ Create document " + url + " : " + requestParam);
        try {
            client.post(context, url, new StringEntity(requestParam.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Create document response " + response.toString());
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
