/*
 * Posts the edited title, content information, date and keywords of a document as JSON and reports
 * to a Get_Document_Update callback. A space loader covers the call. Each overridden handler hides
 * the loader first and then passes a flag and the reply text. The same callback type serves
 * Request_For_Access, so a screen can route both replies through update_Document.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.Get_Document_Update;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saves a document's title, content information, date and keywords again.
 */
public class Update_Document_Properties {

    /**
     * Posts the Create_Document.update_DocumentPropeties body as JSON; the reply (WasSuccessful,
     * Message) goes back as text, with true on success and false on failure.
     */
    public static void Update_Document_Async(final Context context, JSONObject requestParam, final Get_Document_Update callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        // Every overridden handler and the catch block hide this loader again; a new branch must
        // do the same.
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        String url = SPCPLWebServices.UPDATE_DOCUMENT_PROPERTIES;
        System.out.println("#@ Update document properties " + url + " : " + requestParam);
        try {
            // The context tag allows cancelling by screen. UTF-8 keeps non-ASCII titles and
            // keywords intact.
            client.post(context, url, new StringEntity(requestParam.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Update document properties response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A true flag only reports that a JSON object arrived. The caller checks
                    // WasSuccessful before treating the properties as saved.
                    callBack.update_Document(true, response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.update_Document(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.update_Document(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // An array-shaped error body is handed on as its text.
                    callBack.update_Document(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            // When requestParam is null, toString throws here before the post. update_Document is
            // never called, and the loader is hidden.
            e.printStackTrace();
        }
    }
}
