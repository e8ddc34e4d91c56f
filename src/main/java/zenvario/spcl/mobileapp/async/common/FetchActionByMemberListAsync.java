/*
 * Builds a project-specific address, runs one blocking GET with a freshly made client carrying the
 * saved token, and reports the outcome through one listener method. Each outcome, success or
 * failure, carries the projectId the method was called with, so replies for several projects can
 * be told apart. SyncHttpClient holds the calling thread until a handler has run.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.interfaces.OnActionByMemberListFetched;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Downloads the users that actions of one project can be assigned to, on the calling service
 * thread. The reply's Data.ActionByUserList holds Key/Value items; the listener gets the project id
 * back so the rows can be stored against it.
 */
public class FetchActionByMemberListAsync {

    public void fetchActionByMemberListProcess(Context context, final String projectId, final OnActionByMemberListFetched listener) {
        // The encrypted project id is appended with no separator, so the base address must already
        // end where the id belongs.
        String url = SPCPLWebServices.FETCH_ACTION_BY_MEMBER_LIST_URL + new SPCL_UniversalFunctions(context).getEncryptedID(projectId);
        SyncHttpClient client = new SyncHttpClient();
        // The token is read from Constants.authToken when the client is built, so it must be set
        // before this call.
        client.addHeader("Token", Constants.authToken);
        client.addHeader("Accept", "application/json");
        client.addHeader("Content-type", "application/json");
        // Both time-outs are 1000000 ms, about 16.7 minutes, so a stalled server can hold the
        // thread that long.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A missing flag reads as false, but the full reply text is forwarded either
                    // way.
                    listener.onActionByMemberListFetched(response.optBoolean(Constants.KEY_FLAG, false), response.toString(), projectId);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    listener.onActionByMemberListFetched(false, responseString, projectId);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // With no JSON error body the listener receives null text, while the project
                    // id is still passed.
                    listener.onActionByMemberListFetched(false, errorResponse == null ? null : errorResponse.toString(), projectId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
