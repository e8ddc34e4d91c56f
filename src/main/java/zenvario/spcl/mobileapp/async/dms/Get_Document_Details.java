/*
 * Requests the details of one document by id with a GET request and hands the callback a success
 * flag with the raw response text. Parsing is left to the caller. Every handler hides the loader
 * before invoking the callback. Success sends true with the JSON text; each failure form sends
 * false with whatever body text exists.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Document_Details {


    /**
     * docId is logged and appended unencoded to the request path.
     */
    public void getAllDeatils(final Context context, String docId,final GetAPICallBack getAPICallBack) {

        final SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        System.out.println("#@ Request for doc details "+docId);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        System.out.println("#@ getDocument details UAThttps://portal.example/DMS/GetDocumentDetails/"+docId);

        try {

            client.get(context, "https://portal.example/DMS/GetDocumentDetails/"+docId, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    System.out.println("#@ Doc details response  "+response.toString());
                    // The whole object goes back as a string, so the caller must parse it again.
                    getAPICallBack.getResponce(true,response.toString());

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // responseString is passed through unchanged and may be null if the server
                    // sent no text.
                    getAPICallBack.getResponce(false,responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // When the failing body is null the callback still gets false, with no text.
                    // A NullPointerException thrown inside the callback is turned into a
                    // toast instead of propagating.
                    if (errorResponse != null) {
                        try {
                            getAPICallBack.getResponce(false,errorResponse.toString());

                        } catch (NullPointerException ex) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(context, "Something went wrong.");
                        }
                    } else {
                        getAPICallBack.getResponce(false, null);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // The array's text is passed with false, so a caller must be ready for
                    // array-shaped JSON on failure.
                    getAPICallBack.getResponce(false,errorResponse.toString());
                }
            });


        }

        catch (Exception e)
        {
            e.printStackTrace();
        }


    }
}
