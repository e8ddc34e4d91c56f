/*
 * Fetches the upload status of one DMS document by id with a GET request and passes the raw JSON
 * text to a GetAPICallBack. The callback receives true on success and false on each failure path.
 * The loader is shown before the request and hidden from the response handlers.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Uploaded_Status {
    ProgressDialog progressDialog;

    /**
     * documentid is joined into the status path without encoding, so an id of "42" requests the
     * status path ending in "/42".
     */
    public void getAllDeatils(final Context context, String documentid, final GetAPICallBack getAPICallBack) {
        // This helper is built without a Context, so the context is passed to each show and hide
        // call instead.
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        System.out.println("Link db " + "https://mspace.example//DMS/UploadStatus/" + documentid);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            client.get(context, "https://mspace.example//DMS/UploadStatus/" + documentid, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The callback runs before the loader is hidden, so code in getResponce runs
                    // while the loader is still on screen.
                    getAPICallBack.getResponce(true, response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    Log.d("DMS Navigation ", response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    super.onFailure(statusCode, headers, res, t);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A plain-text failure body is forwarded to the callback unchanged.
                    getAPICallBack.getResponce(false, res);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A failure without a JSON body passes null to the callback; the loader is
                    // still hidden below.
                    if (errorResponse != null) {
                        try {
                            getAPICallBack.getResponce(false, errorResponse.toString());
                        } catch (NullPointerException e) {
                            new GlobalToast().showToastMessage(context, "Something went wrong.");
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        getAPICallBack.getResponce(false, null);
                    }
                    // The loader is hidden after either branch, so it closes whether or not a JSON
                    // body came back.
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // A JSON array error body is converted to its string form before it is passed
                    // to the callback.
                    getAPICallBack.getResponce(false, errorResponse.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
