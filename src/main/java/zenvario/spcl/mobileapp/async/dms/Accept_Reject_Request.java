package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.Request_Accept_Reject_API;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accepts (with an access type) or rejects access requests.
 */
public class Accept_Reject_Request {

    /**
     * Posts the array [{AccessRequestId, documentId, DocumentNumber, RequestBy, ShareType, AccessType}]
     * as JSON to the address followed by the encrypted user id. The reply goes back as text with the
     * row position it was sent for.
     */
    public static void Post_Accept_Reject_Request_Async(final Context context, JSONArray requestParam, final Request_Accept_Reject_API callBack, String encryptedUserId, final int position) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        String url = SPCPLWebServices.ACCEPTREJECTREQUEST + encryptedUserId;
        System.out.println("#@ Accept reject request " + url + " : " + requestParam);
        try {
            client.post(context, url, new StringEntity(requestParam.toString()), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Accept reject request response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onAcceptRejectRequest(true, response.toString(), position);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onAcceptRejectRequest(false, responseString, position);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.onAcceptRejectRequest(false, errorResponse != null ? errorResponse.toString() : "", position);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onAcceptRejectRequest(false, errorResponse != null ? errorResponse.toString() : "", position);
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }
}
