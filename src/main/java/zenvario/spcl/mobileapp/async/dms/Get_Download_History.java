/*
 * Posts a JSON request object to the download history endpoint and gives the callback the raw
 * reply text. A loader is shown first and hidden in each handler before the callback runs. As in
 * the properties request, the flag is true in every handler, so the caller must read the text to
 * tell a failed request from a good one.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Download_History {
    /**
     * requestPRAM forms the request body, so its fields determine which history entries the server
     * returns.
     */
    public static void GetDownload_History_Async(final Context context, JSONObject requestPRAM, final GetAPICallBack getAPICallBack) {

        final SPCL_UniversalFunctions
                spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        System.out.println("Download History " + "https://portal.example/DMS/DownloadHistory/");
        Log.d("downloadHistory", "GetDownload_History_Async: " +requestPRAM);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {

                // The JSON is sent as its string form in a StringEntity, with content type
                // application/json. If building the entity throws, the outer catch handles it and
                // no request is sent.
                client.post(context, "https://portal.example/DMS/DownloadHistory/", new StringEntity(requestPRAM.toString()), "application/json", new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        System.out.println("Download History" + response.toString());
                        spcl_universalFunctions.hideSpaceLoader(context);
                       getAPICallBack.getResponce(true,response.toString());

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        spcl_universalFunctions.hideSpaceLoader(context);

                        getAPICallBack.getResponce(true, responseString.toString());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        spcl_universalFunctions.hideSpaceLoader(context);

                        // String.valueOf turns a null error body into the text "null" rather than
                        // throwing, so the callback always runs.
                        getAPICallBack.getResponce(true, String.valueOf(errorResponse));

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        spcl_universalFunctions.hideSpaceLoader(context);
                        // Array error bodies are forwarded as their JSON text.
                        getAPICallBack.getResponce(true, errorResponse.toString());

                    }
                });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
