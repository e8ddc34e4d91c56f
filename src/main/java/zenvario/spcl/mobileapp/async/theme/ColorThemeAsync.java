/*
 * Fetches the colour theme and the festive theme by GET from two fixed endpoints with no
 * parameters. Each JSON object body is passed to the matching Theme_page_sync callback. Both
 * methods return as soon as the request is queued, and results arrive later through the response
 * handlers. The colour request only prints failures and hides the space loader only if starting
 * the request throws. The festive request instead hides the loader after its callback and on each
 * failure, but not when starting throws.
 */
package zenvario.spcl.mobileapp.async.theme;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.theme.Theme_page_sync;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class ColorThemeAsync {

    /**
     * Assigned by get_festive_theme_data to the latest context passed in.
     */
    private Context context;

    public ColorThemeAsync() {
    }

    /**
     * Only a JSON object body reaches ths.getThemeData. Any failure leaves the Theme_page_sync
     * without a call, so a caller waiting on it cannot rely on one arriving.
     */
    public void getColorTheme(Context mContext,final Theme_page_sync ths) {
        System.out.println(" Color Theme  Url   :- https://api.example/GetColorTheme");
        SPCL_UniversalFunctions spl = new SPCL_UniversalFunctions();
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        System.out.println("TOKENID: " + asyncHttpClient.toString());
        try {

            asyncHttpClient.get(mContext, "https://api.example/GetColorTheme", null,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);

                            System.out.println(" Color theme  Response   :- " + responce);
                            ths.getThemeData(responce);


                        }

                        // Text, object and array failure bodies are each only printed, with no
                        // callback and no loader change.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);


                            System.out.println("OnFailure  :- " + responseString);


                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            System.out.println("OnFailure  :- " + errorResponse);



                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);


                            System.out.println("OnFailure  :- " + errorResponse);

                        }
                    });

        } catch (Exception e) {
            // The loader is hidden only when issuing the request throws; a successful or failed
            // response leaves it as it was.
            spl.hideSpaceLoader(mContext);
            e.printStackTrace();
        }
    }


    /**
     * Unlike getColorTheme, this method handles the loader once the request is running: every
     * response path, success or failure, ends by hiding it.
     */
    public void get_festive_theme_data(Context mContext,final Theme_page_sync ths) {
        this.context=mContext;
        System.out.println(" Festive Theme  Url   :- https://api.example/GetFestiveTheme");
        SPCL_UniversalFunctions spl = new SPCL_UniversalFunctions();
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();


        try {

            asyncHttpClient.get(mContext, "https://api.example/GetFestiveTheme", null,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);

                            System.out.println(" Festive Theme  Response   :- " + responce);
                            // The callback runs before the loader is hidden, so ths receives the
                            // data before the loader is dismissed.
                            ths.getFestiveThemeData(responce);
                            spl.hideSpaceLoader(mContext);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);

                            spl.hideSpaceLoader(mContext);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            spl.hideSpaceLoader(mContext);

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            spl.hideSpaceLoader(mContext);

                        }
                    });

        } catch (Exception e) {

            // If starting the request throws, the exception is only printed and the loader is left
            // alone, the reverse of getColorTheme.
            e.printStackTrace();
        }
    }


}
