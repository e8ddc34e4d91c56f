/*
 * Requests level details for a key from two endpoints, a general one and a DMS one, and passes the
 * raw JSON text to an InGetLevelList listener through getLevelListAPI. Both methods return at once
 * and report later from the response callbacks. Only getAllDeatils shows the loader and hides it
 * again in each callback; getAllDeatilsForDMS does not touch the loader. Success and failure
 * bodies reach the same listener method, so the listener must tell them apart from the text
 * itself.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetLevelTask {
    /**
     * Key is appended to the path as given. A text failure always reaches the listener. A JSON
     * object or JSON array failure reaches it only when the body is present, so a null body means
     * no call.
     */
    public void getAllDeatils(final Context context, String Key, final InGetLevelList onMemberAssigmentDeatails){

        final SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();

        spcl_universalFunctions.showSpaceLoader(context);
        String URl_assigment="https://api.example/GetLevelDetails/"+Key;

        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();

        try {
            client.get(context, URl_assigment, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // On success the listener is called before the loader is hidden; in the
                    // failure callbacks the loader is hidden first.
                    onMemberAssigmentDeatails.getLevelListAPI(response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    spcl_universalFunctions.hideSpaceLoader(context);
                    onMemberAssigmentDeatails.getLevelListAPI(responseString.toString());

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    if(errorResponse!=null){
                        onMemberAssigmentDeatails.getLevelListAPI(errorResponse.toString());
                    }


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    if(errorResponse!=null){
                        onMemberAssigmentDeatails.getLevelListAPI(errorResponse.toString());
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sends the same kind of request to the DMS endpoint, with no loader handling. A null JSON
     * object error body is reported as empty text, but a null JSON array error body produces no
     * call at all.
     */
    public void getAllDeatilsForDMS(final Context context, String Key, final InGetLevelList onMemberAssigmentDeatails){
        String URl_assigment="https://api.example/GetLevelDetailsForDMS/"+Key;

        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();

        try {
            client.get(context, URl_assigment, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    onMemberAssigmentDeatails.getLevelListAPI(response.toString());

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    onMemberAssigmentDeatails.getLevelListAPI(responseString.toString());

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Unlike above, a missing JSON error body still produces a callback, with empty text.
                    if(errorResponse!=null){
                        onMemberAssigmentDeatails.getLevelListAPI(errorResponse.toString());
                    } else {
                        onMemberAssigmentDeatails.getLevelListAPI("");
                    }


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if(errorResponse!=null){
                        onMemberAssigmentDeatails.getLevelListAPI(errorResponse.toString());
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
