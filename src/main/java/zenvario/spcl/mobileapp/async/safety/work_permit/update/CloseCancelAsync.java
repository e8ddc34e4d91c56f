/*
 * requestForCloseCancel supplies the body, which is logged and posted as UTF-8 JSON. The listener
 * learns the outcome later from the handler, with true only when the reply is a JSON object whose
 * flag reads true.
 */
package zenvario.spcl.mobileapp.async.safety.work_permit.update;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.update.OnClosedCancelled;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Closes or cancels a work permit (the status the model holds) and reports a success flag plus the
 * response text.
 */
public class CloseCancelAsync {

    public void closeCancelAPI(Context context, CreateWorkPermitModel model, final OnClosedCancelled listener) {
        try {
            // Building the request inside the try means a model that throws here is only logged,
            // with no listener call.
            String request = model.requestForCloseCancel().toString();
            System.out.println("#@ CLOSE_CANCEL_WORKPERMIT : " + SPCPLWebServices.CLOSE_CANCEL_WORKPERMIT + " " + request);
            // The charset is named so that non-ASCII text in the request is encoded as UTF-8
            // rather than in the entity's default ISO-8859-1.
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.CLOSE_CANCEL_WORKPERMIT, new StringEntity(request, "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // For example, a flag of true or "true" gives true, while a missing flag or a
                    // number gives false.
                    listener.onClosedCancelled(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The plain-text error body is forwarded unchanged.
                    listener.onClosedCancelled(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf yields "null" when the error carries no JSON body.
                    listener.onClosedCancelled(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // JSON-array error bodies are reported the same way.
                    listener.onClosedCancelled(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
