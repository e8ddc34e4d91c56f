/*
 * Sends HTTP GET requests for one issue's details and for its log, then hands the JSON text back
 * through an onIssuefetchDeatils listener as a success flag plus a string. Each call gets a client
 * from the Asny_Object factory and returns at once. Results arrive later in the response handler
 * callbacks. fetchIssue_Log shows a loader before its request and hides it on every outcome.
 * fetchData passes both success and failure bodies to the listener.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class FetchIssueDetailsTask {

    /**
     * Builds the request path from issueID and then issueType, as two path segments. The listener
     * receives true with the JSON object text on success, and false with the error body on
     * failure.
     */
    public void fetchData(final Context context, final String issueID, final String issueType, final onIssuefetchDeatils onIssuefetchDeatils){
     final   SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();
        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();

            System.out.println("Url for action https://api.example/Issue/" + issueID + "/" + issueType);
            // If setting up the request throws, the exception is printed and the listener is never
            // called.
            try {
                // The library picks the callback. onSuccess runs for a JSON object body. On
                // failure, the onFailure overload depends on whether the error body parsed as a
                // JSON object, as a JSON array, or only as text.
                client.get(context, "https://api.example/Issue/" + issueID + "/" + issueType, null, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The object is turned back into a string, so the listener has to parse it
                        // again.
                        onIssuefetchDeatils.getDeatils(true, response.toString());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // A plain-text failure body is passed through unchanged as the failure
                        // message.
                        onIssuefetchDeatils.getDeatils(false, responseString.toString());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // A failure with no JSON body gives a null errorResponse. The listener then
                        // gets false with the throwable's text instead.
                        try {
                            onIssuefetchDeatils.getDeatils(false, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // In fetchData, only this failure path calls hideSpaceLoader.
                        spcl_universalFunctions.hideSpaceLoader(context);
                        onIssuefetchDeatils.getDeatils(false, errorResponse.toString());

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

    }//------------------------------------------------------------------------------------------//


    public void updateReferencPointDate(final Context context, final String issueID, final String referencePoinDate, final onIssuefetchDeatils onIssuefetchDeatils){


    }


    /**
     * Shows the loader first, then requests the log for issueID. Every callback hides the loader
     * again, so each call pairs one show with one hide. Only a success reaches the listener, with
     * true and the JSON text; failures never call it.
     */
    public void fetchIssue_Log(final Context context, final String issueID, final onIssuefetchDeatils onIssuefetchDeatils){

        final   SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();
        try {
            System.out.println("#@ Issue log URL : "+issueID);
            System.out.println("#@ Issue log URL : https://api.example/IssueLogDetails/" + issueID);

            client.get(context, "https://api.example/IssueLogDetails/" + issueID, null,"application/json" , new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Issue Log Res : "+response.toString());
                    // The listener is called before the loader is hidden.
                    onIssuefetchDeatils.getDeatils(true, response.toString());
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
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
