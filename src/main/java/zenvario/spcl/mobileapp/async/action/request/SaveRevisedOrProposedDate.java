/*
 * Sends two save requests as UTF-8 JSON POST bodies. One saves a revised or proposed date, with
 * autoId added to the path. The other saves an approve or reject decision. Both show a loader,
 * hide it on every reply path, and report only the reply's WasSuccessful value to the same
 * SaveReviseOrProposeListner method. On any failure reply, or a success body without a usable
 * WasSuccessful, the listener is not called, so the caller receives no result rather than false.
 */
package zenvario.spcl.mobileapp.async.action.request;

import android.app.ProgressDialog;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.SaveReviseOrProposeListner;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveRevisedOrProposedDate {
    ProgressDialog progressDialog;


    /**
     * autoId is appended to the path as it is, with no encoding; a null autoId is appended as the
     * text null by string concatenation. object must be non-null, because toString is called on
     * it.
     */
    public void saveReviseOrProposedDate(Context context, String autoId, JSONObject object, final SaveReviseOrProposeListner listner) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        System.out.println("#@ Save Revise or Propose URL : https://mobile.portal.example/Action/Request/SaveProposedORRevisedAutoAprovalCompleteByDate/"+autoId);
        System.out.println("#@ Save Revise or Propose Req : "+object.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // The UTF-8 charset keeps non-Latin text in the body intact. This constructor can
            // throw UnsupportedEncodingException, which the outer catch takes.
            StringEntity entity = new StringEntity(object.toString(), "UTF-8");
            client.post(context, "https://mobile.portal.example/Action/Request/SaveProposedORRevisedAutoAprovalCompleteByDate/" + autoId, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("#@ Save propsed or Revise Res : "+response.toString());
                    // The loader is hidden before parsing, so it goes away even when the body
                    // lacks WasSuccessful.
                    spcl_universalFunctions.hideSpaceLoader(context);
                    try {
                        boolean status =response.getBoolean("WasSuccessful");

                        // The listener receives the server's own true or false. getBoolean also
                        // accepts the strings true and false in any letter case. Any other value
                        // throws, and then the listener is not called.
                        listner.onClickOfSaveReviseOrPropose(status);

                    } catch (JSONException e) {
                        spcl_universalFunctions.hideSpaceLoader(context);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    try {
                        spcl_universalFunctions.hideSpaceLoader(context);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

            });
        } catch (Exception e) {
            // Reached only if the request cannot be set up. No handler runs then, so the loader is
            // not hidden and the listener is not called.
            e.printStackTrace();
        }


    }


    /**
     * Follows the same flow as saveReviseOrProposedDate, but posts to a fixed path and hides the
     * loader after the listener has run. Any UI work the listener does therefore happens while the
     * loader is still shown.
     */
    public void getApproveReject(Context context, JSONObject object, final SaveReviseOrProposeListner listner) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        System.out.println("#@ Approve Rejec URL : https://mobile.portal.example/Action/SaveApproveRejectPopup/SaveCompleteByDateRevisedDetails");
        System.out.println("#@ SApprove Rejec Req : "+object.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.post(context, "https://mobile.portal.example/Action/SaveApproveRejectPopup/SaveCompleteByDateRevisedDetails", new StringEntity(object.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("#@ Approve Reject Res : "+response.toString());


                    try {
                        boolean status =response.getBoolean("WasSuccessful");

                        // The same listener method as the date save, so the callback cannot tell
                        // which of the two requests produced the flag.
                        listner.onClickOfSaveReviseOrPropose(status);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try and catch, so it runs whether or not WasSuccessful
                    // could be read.
                    spcl_universalFunctions.hideSpaceLoader(context);

                }


                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    try {
                        spcl_universalFunctions.hideSpaceLoader(context);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

            });
        } catch (Exception e) {
            // Reached only if the request cannot be set up. No handler runs then, so neither the
            // listener nor hideSpaceLoader is called from this method.
            e.printStackTrace();
        }
    }
}
