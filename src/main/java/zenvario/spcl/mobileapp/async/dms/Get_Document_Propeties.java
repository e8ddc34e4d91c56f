/*
 * Requests the properties of one document with a GET request, sending the request parameter as the
 * last path segment, and returns the raw response text to the callback. Every handler passes true
 * as the flag, failures included, so callers have to look at the text to tell success from
 * failure. The loader shown at the start is hidden in each handler.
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
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Document_Propeties {
   /**
    * requestPRAM is appended to the URL as it is, so it must already be encoded for use in a path.
    */
   public static void GetDocument_Propeties_Async(final Context context, String requestPRAM, final GetAPICallBack getAPICallBack) {
         System.out.println("requestPRAM -> " + requestPRAM);

      final SPCL_UniversalFunctions
              spcl_universalFunctions = new SPCL_UniversalFunctions();
      spcl_universalFunctions.showSpaceLoader(context);

      String url = "https://portal.example//DMS/GetDocumentProperties/" + requestPRAM;
      System.out.println("Download History " + url);
      AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

      try {

         new StringEntity(requestPRAM.toString());


         // No request body is sent; the parameter travels only in the URL.
         client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
               super.onSuccess(statusCode, headers, response);
               System.out.println("Download History" + response.toString());
               spcl_universalFunctions.hideSpaceLoader(context);
               getAPICallBack.getResponce(true, response.toString());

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
               // For a null JSON object failure body, the throwable text is passed instead.
               if (errorResponse != null) {
                  try {


                     // The loader is hidden here and again after the branch, so it closes on both
                     // branches, including the null-body one.
                     spcl_universalFunctions.hideSpaceLoader(context);

                     getAPICallBack.getResponce(true, errorResponse.toString());

                  } catch (NullPointerException ex) {
                     GlobalToast globalToast = new GlobalToast();
                     globalToast.showToastMessage(context, "Something went wrong.");
                  }
               } else {
                  // When the JSON body is null, the throwable's text, or "null" if it is absent,
                  // is sent so the callback still receives a string.
                  getAPICallBack.getResponce(true, String.valueOf(throwable));
               }
               spcl_universalFunctions.hideSpaceLoader(context);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
               super.onFailure(statusCode, headers, throwable, errorResponse);
               spcl_universalFunctions.hideSpaceLoader(context);
               // Array-shaped error bodies are passed on as text with the same true flag.
               getAPICallBack.getResponce(true, errorResponse.toString());
            }
         });


      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
