/*
 * Requests notification data from a remote service over an asynchronous HTTP client and hands each
 * reply to a Notification_page_sync callback supplied by the caller. Each public method returns as
 * soon as the request is queued, and results reach the callback later from the response handler.
 * get_noti_data and getNotificationCount show a loader first and hide it on every success, failure
 * and exception path, while get_notification_module_data shows none. get_noti_data keeps its
 * SPCL_UniversalFunctions in a field that its handlers read when they fire, whereas
 * getNotificationCount uses a local one.
 */
package zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class Notification_Page_Data {
    private Context context;
    /**
     * Replaced on every get_noti_data call, and that call's handlers read this field when the
     * reply arrives, so overlapping calls hide the loader through whichever instance was stored
     * last.
     */
    SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Fetches one page of notifications for a user and passes a JSON-object reply to getNotiData.
     * On any failure the loader is hidden but the callback is never invoked, so the caller hears
     * nothing.
     */
    public void get_noti_data(Context context, String userId, Boolean isAll, int pageNo, Notification_page_sync notification_page_sync) {
        this.context = context;
        // All three values go into the path as text: userId "42", isAll true and pageNo 2 give
        // .../NotificationModuleList/42/true/2, and a null isAll is written as "null".
        String NotificationList_URL = "https://api.example/NotificationModuleList/" + userId + "/" + isAll + "/" + pageNo;
        System.out.println(" splash List  Url   :- " + NotificationList_URL);
        spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The entity argument is null, so the request carries no body.
            client.get(context, NotificationList_URL, null, "application/json",
                    new JsonHttpResponseHandler() {

                        // Only a reply whose body parses as a JSON object arrives here; other
                        // successful body shapes go to handler methods that are not overridden.
                        @Override
                        public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            // The loader is hidden before the callback runs, so it is gone even if
                            // getNotiData throws.
                            spcl_universalFunctions.hideSpaceLoader(context);
                            System.out.println(" noti List  Response   :- " + response);
                            notification_page_sync.getNotiData(response);
                        }

                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            System.out.println(" noti List  Response   :- " + responseString);
                            spcl_universalFunctions.hideSpaceLoader(context);
                        }

                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable e, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);
                            System.out.println(" noti List  Response   :- " + errorResponse);
                            spcl_universalFunctions.hideSpaceLoader(context);
                        }

                        // A JSON-array error body lands here, and unlike the other failure paths
                        // it is not logged.
                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable e, org.json.JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);
                            spcl_universalFunctions.hideSpaceLoader(context);

                        }
                    });


        } catch (Exception e) {

            // Hides the loader when queuing the request throws, since no handler would then run to
            // hide it.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }

    /**
     * Sends the caller's JSON request as the body of a GET to the NotificationList endpoint. It
     * forwards the reply as text to getNotiAlllist with status true whether the call succeeded or
     * failed, so the receiver has to tell the two apart from the text itself.
     */
    public void get_notification_module_data(Context context, JSONObject request, Notification_page_sync notification_page_sync) {

        // request.toString() runs before the try, so a null request throws straight to the caller.
        System.out.println("Search list data_Request :" + request.toString());
        System.out.println("Search list data_URL :" + "https://api.example/NotificationList");
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            StringEntity entity = null;
            // The StringEntity constructor declares a checked encoding exception, which the catch
            // below absorbs.
            entity = new StringEntity(request.toString());
            client.get(context, "https://api.example/NotificationList", entity, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            System.out.println("GETNOTIMODULEDATA : " + response.toString());
                            // Status is true here and on every failure path, so it does not mark
                            // success.
                            notification_page_sync.getNotiAlllist(true, (response).toString());

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                            super.onFailure(statusCode, headers, responseString, e);
                            notification_page_sync.getNotiAlllist(true, responseString.toString());

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);

                            // When the failure carries no JSON object, no callback is made at all.
                            if (errorResponse != null) {
                                notification_page_sync.getNotiAlllist(true, errorResponse.toString());
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);
                            notification_page_sync.getNotiAlllist(true, errorResponse.toString());
                        }
                    });


        } catch (Exception e) {
            // Setup failures are only printed, and the caller receives no callback.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the statistics object for a profile id and passes a JSON-object reply to
     * getNotificationCount; failures only hide the loader and do not notify the caller.
     */
    public void getNotificationCount(Context context, String user_profile_id, Notification_page_sync notification_page_sync) {
        this.context = context;
        String HomeList_URL = "https://api.example/LandingPage/GetStatistics/" + user_profile_id;
        System.out.println(" homepage List  Url   :- " + HomeList_URL);
        // This local shadows the field, so each call's handlers hide exactly the loader this call
        // showed.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {

            client.get(context, HomeList_URL, null, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            System.out.println(" Notification List  Response   :- " + response);
                            spcl_universalFunctions.hideSpaceLoader(context);
                            notification_page_sync.getNotificationCount(response);
                        }

                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            spcl_universalFunctions.hideSpaceLoader(context);

                        }

                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable e, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);

                            spcl_universalFunctions.hideSpaceLoader(context);
                        }

                        @Override
                        public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable e, org.json.JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, e, errorResponse);

                            spcl_universalFunctions.hideSpaceLoader(context);
                        }
                    });


        } catch (Exception e) {

            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }
}
