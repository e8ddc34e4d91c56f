/*
 * Sends GET requests for the notification screens and hands the parsed JSON back through listener
 * interfaces. Each method builds its URL by appending its arguments as path segments, logs it, and
 * starts an asynchronous request on the client from Asny_Object. The method returns at once, and
 * results arrive later in the response handler. A JSON object body goes to the listener's success
 * method with a flag that is true only when its IsSuccessful field is true. Request failures go to
 * the listener's error method as text, and get_notification_module_data also sends a JSON body and
 * shows a loader that its handler hides.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationModuleInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Notification_Group_Interface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state. Four methods are static and get_notification_module_data needs an instance, but
 * each call builds its own handler and touches only its arguments.
 */
public class NotificationAsync {
    public static void showNotificationList(final Context context, String userid, Boolean isFav, final NotificationInterface notificationInterface) {
        // Example: userid "42" and isFav true give .../ListViewNotification/42/true. A null isFav
        // is written as "null" in the path, because string concatenation converts it.
        Log.e("SEND_M_INVITE:", "https://mobile.portal.example/Space/SmartNotification/ListViewNotification/" + userid + "/" + isFav);
        AsyncHttpClient clientAsyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            // The handler runs after the response arrives, so nothing after this call can rely on
            // the result. The surrounding catch only covers errors thrown while the request is
            // being set up.
            clientAsyncHttpClient.get(context, "https://mobile.portal.example/Space/SmartNotification/ListViewNotification/" + userid + "/" + isFav, null, "application/json", new JsonHttpResponseHandler() {
                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A success body that parses as a JSON array or plain string reaches no
                    // override here, so the listener is not called for it.
                    super.onSuccess(statusCode, headers, response);

                    Log.d("=Notification_List=", response.toString());

                    try {
                        // A body without IsSuccessful still reaches the listener, with false, so
                        // the listener sees every JSON object the server returns and must inspect
                        // it itself.
                        if (response.has("IsSuccessful")) {
                            // getBoolean throws JSONException when the field holds something other
                            // than a boolean or the strings "true"/"false". The catch then only
                            // prints it, and the listener gets no callback at all.
                            if (response.getBoolean("IsSuccessful")) {
                                notificationInterface.onSuccess(true, response);
                            } else {
                                notificationInterface.onSuccess(false, response);
                            }
                        } else {
                            notificationInterface.onSuccess(false, response);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Chosen when the error body is not JSON. The raw text goes to the listener with
                // false.
                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("Request json", " responseString : " + errorResponse);
                    notificationInterface.onError(false, errorResponse);

                }

                // Chosen when the error body is a JSON object or absent. String.valueOf turns a
                // missing body into the text "null" rather than throwing.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    notificationInterface.onError(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*UsedFor-Priority wise list*/
    public static void getPriorityWiseList(final Context context, String userid, int priority, final PriorityInterface priorityInterface) {
        // Example: userid "42" and priority 3 request .../GetPriorityWiseList/42/3. The handler
        // follows the same IsSuccessful routing as showNotificationList but reports through
        // PriorityInterface.
        Log.e("SEND_M_INVITE:", "https://mobile.portal.example/Space/SmartNotification/GetPriorityWiseList/" + userid + "/" + priority);
        AsyncHttpClient clientAsyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            clientAsyncHttpClient.get(context, "https://mobile.portal.example/Space/SmartNotification/GetPriorityWiseList/" + userid + "/" + priority, null, "application/json", new JsonHttpResponseHandler() {
                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("=Notification_List=", response.toString());

                    try {
                        // As above, a missing field or a false value both give
                        // onPrioritySuccess(false, response), and a non-boolean value gives no
                        // callback.
                        if (response.has("IsSuccessful")) {
                            if (response.getBoolean("IsSuccessful")) {
                                priorityInterface.onPrioritySuccess(true, response);
                            } else {
                                priorityInterface.onPrioritySuccess(false, response);
                            }
                        } else {
                            priorityInterface.onPrioritySuccess(false, response);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("Request json", " responseString : " + errorResponse);
                    priorityInterface.onPriorityError(false, errorResponse);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    priorityInterface.onPriorityError(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*UsedFor-count wise list*/
    public static void getPriorityWiseCount(final Context context, String userid, final PrirityCountInterface prirityCountInterface) {
        // Takes only the user ID, so for userid "42" the URL ends at .../GetPriorityList/42.
        // Results go to PrirityCountInterface.
        Log.e("SEND_M_INVITE:", "https://mobile.portal.example/Space/SmartNotification/GetPriorityList/" + userid);
        AsyncHttpClient clientAsyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            clientAsyncHttpClient.get(context, "https://mobile.portal.example/Space/SmartNotification/GetPriorityList/" + userid, null, "application/json", new JsonHttpResponseHandler() {
                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("=Notification_List=", response.toString());

                    try {
                        if (response.has("IsSuccessful")) {
                            if (response.getBoolean("IsSuccessful")) {
                                prirityCountInterface.onPriorityCountSuccess(true, response);
                            } else {
                                prirityCountInterface.onPriorityCountSuccess(false, response);
                            }
                        } else {
                            prirityCountInterface.onPriorityCountSuccess(false, response);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("Request json", " responseString : " + errorResponse);
                    prirityCountInterface.onPriorityCountError(false, errorResponse);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    prirityCountInterface.onPriorityCountError(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This path sits directly under the site root rather than under Space/SmartNotification.
     * Example: userid "42", isFav false and module 5 give .../NotificationModuleList/42/false/5.
     */
    public static void NotificationModuleCount(final Context context, String getuserid, Boolean getisFav, int getmoduleid, final NotificationModuleInterface notificationModuleInterface) {
        Log.e("Notification_Module:", "https://mobile.portal.example/NotificationModuleList/" + getuserid + "/" + getisFav + "/" + getmoduleid);
        AsyncHttpClient clientAsyncHttpClient = Asny_Object.ObjectAsynhttpClient();

        try {
            clientAsyncHttpClient.get(context, "https://mobile.portal.example/NotificationModuleList/" + getuserid + "/" + getisFav + "/" + getmoduleid, null, "application/json", new JsonHttpResponseHandler() {
                @Override

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.d("Module_list=", response.toString());

                    try {
                        // Routing matches the other methods, with onModuleSuccess receiving the
                        // flag and the JSONObject unchanged.
                        if (response.has("IsSuccessful")) {
                            if (response.getBoolean("IsSuccessful")) {
                                notificationModuleInterface.onModuleSuccess(true, response);
                            } else {
                                notificationModuleInterface.onModuleSuccess(false, response);
                            }
                        } else {
                            notificationModuleInterface.onModuleSuccess(false, response);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("Request json", " responseString : " + errorResponse);
                    notificationModuleInterface.onModuleError(false, errorResponse);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    notificationModuleInterface.onModuleError(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Used_For- group listview*/
    public void get_notification_module_data(final Context context, JSONObject request, final Notification_Group_Interface notification_page_sync) {

        // The request object is serialised into the body of the GET. A null request throws here,
        // before the try and before any loader appears.
        System.out.println("Search list data_Request :" + request.toString());
        System.out.println("Search list data_URL :" + "https://mobile.portal.example/NotificationList");

        AsyncHttpClient Asny_client = Asny_Object.ObjectAsynhttpClient();
        // The handler captures this instance, so the same object that shows the loader also hides
        // it.
        final SPCL_UniversalFunctions TQ_universalFunctions = new SPCL_UniversalFunctions();
        TQ_universalFunctions.showSpaceLoader(context);

        try {
            // new StringEntity can throw UnsupportedEncodingException. The outer catch prints it,
            // and in that case the loader shown above stays visible and no listener method runs.
            Asny_client.get(context, "https://mobile.portal.example/NotificationList",
                    new StringEntity(request.toString()), "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            try {
                                // Each branch hides the loader before calling ongroupSuccess. The
                                // listener receives the response as a string rather than a
                                // JSONObject, so it has to parse it again.
                                if (response.has("IsSuccessful")) {
                                    if (response.getBoolean("IsSuccessful")) {
                                        TQ_universalFunctions.hideSpaceLoader(context);
                                        notification_page_sync.ongroupSuccess(true, response.toString());
                                    } else {
                                        TQ_universalFunctions.hideSpaceLoader(context);
                                        notification_page_sync.ongroupSuccess(false, response.toString());
                                    }
                                } else {
                                    TQ_universalFunctions.hideSpaceLoader(context);
                                    notification_page_sync.ongroupSuccess(false, response.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // These error callbacks pass true as the first argument, while the other
                        // methods' error callbacks pass false. String.valueOf turns a null body
                        // into "null".
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseBody, throwable);
                            TQ_universalFunctions.hideSpaceLoader(context);
                            notification_page_sync.ongroupError(true, String.valueOf(responseBody));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            // A null body hides the loader too and reaches ongroupError as "null".
                            TQ_universalFunctions.hideSpaceLoader(context);
                            notification_page_sync.ongroupError(true, String.valueOf(errorResponse));
                        }

                        // Chosen when the error body is a JSON array. It is passed on in its text
                        // form after the loader is hidden.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            TQ_universalFunctions.hideSpaceLoader(context);
                            notification_page_sync.ongroupError(true, errorResponse.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
