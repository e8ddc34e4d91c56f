/*
 * Sends dashboard queries to a remote HTTP service and passes each reply to an
 * OnFetchDashboardData listener. Every method follows the same path. It picks a URL, builds a JSON
 * body from a DashboardModel or DashboardModel1, logs both, wraps the body in a StringEntity and
 * posts it asynchronously. The JSON reply or failure is then mapped to a boolean and a text
 * payload. The two details methods choose their endpoint and body from an int type code, and their
 * last branch takes every value not matched earlier. No state is kept between calls: each
 * request's callbacks use only the context and listener given to that call, and results arrive
 * after the method has returned.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.DashboardModel;
import zenvario.spcl.mobileapp.model.DashboardModel1;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method posts one JSON request to a dashboard endpoint and reports back through
 * OnFetchDashboardData with a success flag and a text payload. The payload is the whole response
 * JSON when the server answers, or the error body text when the request fails (in most calls,
 * the text "null" when the failure carries no body).
 */
public class FetchDashboardDataAsync {
    /**
     * Declares no fields, so one instance can serve any number of the calls below, in any order.
     */
    public FetchDashboardDataAsync() {
    }

    /**
     * Fetch data of all inspection/walk for the dashboard
     *
     * @param context  ,
     * @param listener
     */
    public void fetchDashboardInspectionDataAPI(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Fixed endpoint for the inspection counts. The body comes from the DashboardModel passed
        // in, and its generator runs twice in this method: once for the log line and once for the
        // request entity.
        String url = "https://dashboard.example/Dashboard/GetWalkCount/";
        System.out.println("FETCH DASHBOARD INSPECTION DATA URL :- " + url);
        // This line runs outside the try below, so a null obj throws here and the exception
        // reaches the caller instead of being printed.
        System.out.println("FETCH DASHBOARD INSPECTION DATA REQUEST  :- " + obj.generateJSONRequestForInspectionData().toString());
        // post() only queues the request, so this method returns before any callback below runs
        // and gives its caller nothing directly.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        // The String constructor of StringEntity declares an encoding exception, which is why the
        // entity is built inside this try. Any exception here is only printed, and then no request
        // is sent and the listener is never called.
        try {
            // The body text is generated again here rather than reusing the logged string, so the
            // logged and posted bodies come from two separate calls to the generator.
            stringEntity = new StringEntity(obj.generateJSONRequestForInspectionData().toString());
            // The handler parses the reply body and calls the overload that matches its shape.
            // Only the JSONObject success overload is overridden, so other success shapes never
            // reach the listener through this handler.
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The reply is printed before the flag is checked, so every JSON object reply
                    // is logged even when the listener later gets false.
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // The flag is read only when the KEY_FLAG key exists, and a missing key
                        // and a false value end the same way. Example: a reply whose KEY_FLAG
                        // value is true gives (true, whole JSON text); a reply without that key
                        // gives (false, whole JSON text).
                        if (response.has(Constants.KEY_FLAG)) {
                            // getBoolean also accepts the strings "true" and "false" in any case.
                            // Any other value throws JSONException, which the catch below only
                            // prints, so the listener gets no call for that reply.
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                // The payload is the full response text, not just a data part, so
                                // the listener must parse it again to read the counts.
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    if (error != null) {
                        try {
                            listener.onFetchDashboardData(false, error.toString());
                        } catch (NullPointerException e) {
                            // Reached only if the listener call throws NullPointerException, for
                            // example when listener is null. The user then sees a generic toast
                            // and no callback happens.
                            new GlobalToast().showToastMessage(context, "Something went wrong.");
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch data of all incident types for the dashboard
     *
     * @param context  ,
     * @param listener
     */
    public void fetchDashboardIncidentTypeDataAPI(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Incident-type counts endpoint. Request and reply handling match the inspection call,
        // except for the null-body case noted below. The body comes from
        // generateJSONRequestForIncidentTypeData.
        String url = "https://dashboard.example/Dashboard/GetIncidentManDaysLost/";
        System.out.println("FETCH DASHBOARD INCIDENT TYPE DATA URL :- " + url);
        System.out.println("FETCH DASHBOARD INCIDENT TYPE DATA REQUEST  :- " + obj.generateJSONRequestForIncidentTypeData().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(obj.generateJSONRequestForIncidentTypeData().toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                // A false result can come from five places: a success reply whose
                                // flag is false, a success reply without the flag, or any of the
                                // three failure overloads. Only the payload text tells them apart.
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    // Unlike the inspection call, a failure without an error body still reaches
                    // the listener, with the text "null" as payload.
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch data of all incident category for the dashboard
     *
     * @param context  ,
     * @param listener
     */
    public void fetchDashboardIncidentCategoryDataAPI(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Incident-category counts endpoint, with the body from
        // generateJSONRequestForIncidentCategoryData. The reply handling matches the incident-type
        // call, including the null-body rule.
        String url = "https://dashboard.example/Dashboard/GetIncidentCategory/";
        System.out.println("FETCH DASHBOARD INCIDENT CATEGORY DATA URL :- " + url);
        System.out.println("FETCH DASHBOARD INCIDENT CATEGORY DATA REQUEST  :- " + obj.generateJSONRequestForIncidentCategoryData().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(obj.generateJSONRequestForIncidentCategoryData().toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    // String.valueOf turns a null error into the four-character text "null", so
                    // this overload always gives the listener a non-null payload.
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch data of all pending observations for the dashboard
     *
     * @param context  ,
     * @param listener
     */
    public void fetchDashboardPendingObservationDataAPI(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Pending-observation counts endpoint, with the body from
        // generateJSONRequestForPendingObservationData. Everything after the body is built follows
        // the same rules as the incident calls.
        String url = "https://dashboard.example/Dashboard/GetPendingObservations/";
        System.out.println("FETCH DASHBOARD PENDING OBSERVATION DATA URL :- " + url);
        System.out.println("FETCH DASHBOARD PENDING OBSERVATION DATA REQUEST  :- " + obj.generateJSONRequestForPendingObservationData().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(obj.generateJSONRequestForPendingObservationData().toString());
            // A new anonymous handler is created on each call and captures that call's context and
            // listener, so overlapping requests each report to their own listener.
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch data of customer complaints for the dashboard
     *
     * @param context  ,
     * @param listener
     */
    public void fetchDashboardCustomerComplaintsDataAPI(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Customer-complaint counts endpoint.
        // GetCustomerComplaintCount_for_getting_Client_observations posts to this same URL with a
        // body from a different generator.
        String url = "https://dashboard.example/Dashboard/GetIncidentCustomerComplaintCount/";
        System.out.println("FETCH DASHBOARD CUSTOMER COMPLAINTS DATA URL :- " + url);
        System.out.println("FETCH DASHBOARD CUSTOMER COMPLAINTS DATA REQUEST  :- " + obj.generateJSONRequestForCustomerComplaintsData().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(obj.generateJSONRequestForCustomerComplaintsData().toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch Quality dashboard details
     *
     * @param context  ,
     * @param type(0-Inspection-1-Observation-2-Customer-complaint)
     * @param obj      ,
     * @param listener
     */
    public void fetchQualityDashboardDetailsListAPI(final Context context, int type, DashboardModel1 obj, final OnFetchDashboardData listener) {
        // Both locals start with placeholder values, but every branch of the if/else chain below
        // assigns both, so neither starting value is ever posted.
        String url = "";
        JSONObject json_data = new JSONObject();
        // Type codes: 0 selects the inspection details endpoint and body, and 1 selects the
        // pending-observation ones. Any other value, such as 2 or -1, falls into the
        // customer-complaint branch. Example: type 2 posts to GetCustomerComplaintDetails.
        if (type == 0) {
            url = "https://dashboard.example/Dashboard/GetWalkCountDetailsByInspectionType/";
            System.out.println("SEARCH QUALITY DASHBOARD INSPECTION DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetWalkCountDetailsByInspectionType/");
            // The body for this method comes from DashboardModel1, a different model class from
            // the DashboardModel the count calls take.
            json_data = obj.generateJSONRequestForInspectionData();
            // The null check guards only this log line. A null body still reaches
            // json_data.toString() inside the try below, where the exception is printed and no
            // request or callback follows.
            if (json_data != null) System.out.println("SEARCH QUALITY DASHBOARD INSPECTION DETAILS LIST REQUEST :- " + json_data.toString());
        } else if (type == 1) {
            url = "https://dashboard.example/Dashboard/GetPendingObservationsDetailsByObseravtionType/";
            System.out.println("SEARCH QUALITY DASHBOARD PENDING OBSERVATION DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetPendingObservationsDetailsByObseravtionType/");
            json_data = obj.generateJSONRequestForPendingObservationData();
            if (json_data != null) System.out.println("SEARCH QUALITY DASHBOARD PENDING OBSERVATION DETAILS LIST REQUEST :- " + json_data.toString());
        } else {
            url = "https://dashboard.example/Dashboard/GetCustomerComplaintDetails/";
            System.out.println("SEARCH QUALITY DASHBOARD CUSTOMER COMPLAINT DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetCustomerComplaintDetails/");
            json_data = obj.generateJSONRequestForPendingObservationData();
            if (json_data != null) System.out.println("SEARCH QUALITY DASHBOARD CUSTOMER COMPLAINT DETAILS LIST REQUEST :- " + json_data.toString());
        }
        // From here on the flow matches the count calls: the chosen JSON is posted, and the reply
        // is mapped by the same flag and failure rules.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            // json_data is whichever object the chosen branch produced, so the endpoint and body
            // always come from the same branch.
            stringEntity = new StringEntity(json_data.toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch Safety dashboard details
     *
     * @param context  ,
     * @param type(0-Inspection-1-Observation-2-incident_type-3-incident_category)
     * @param obj      ,
     * @param listener
     */
    public void fetchSafetyDashboardDetailsListAPI(final Context context, int type, DashboardModel1 obj, final OnFetchDashboardData listener) {
        // The safety variant uses four type codes: 0 for inspection, 1 for pending observations, 2
        // for incident type, and any other value for incident category. So type 3 and an
        // unexpected 9 both post to GetIncidentCategoryDetails.
        String url = "";
        JSONObject json_data = new JSONObject();
        if (type == 0) {
            url = "https://dashboard.example/Dashboard/GetWalkCountDetailsByInspectionType/";
            System.out.println("SEARCH SAFETY DASHBOARD INSPECTION DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetWalkCountDetailsByInspectionType/");
            json_data = obj.generateJSONRequestForInspectionData();
            if (json_data != null) System.out.println("SEARCH SAFETY DASHBOARD INSPECTION DETAILS LIST REQUEST :- " + json_data.toString());
        } else if (type == 1) {
            url = "https://dashboard.example/Dashboard/GetPendingObservationsDetailsByObseravtionType/";
            System.out.println("SEARCH SAFETY DASHBOARD PENDING OBSERVATION DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetPendingObservationsDetailsByObseravtionType/");
            json_data = obj.generateJSONRequestForPendingObservationData();
            if (json_data != null) System.out.println("SEARCH SAFETY DASHBOARD PENDING OBSERVATION DETAILS LIST REQUEST :- " + json_data.toString());
        } else if (type == 2) {
            // The incident-type and incident-category details requests use the _Log generators of
            // DashboardModel1, not the generators the count calls use on DashboardModel.
            url = "https://dashboard.example/Dashboard/GetIncidentManDaysLostDetails/";
            System.out.println("SEARCH SAFETY DASHBOARD INCIDENT TYPE DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetIncidentManDaysLostDetails/");
            json_data = obj.generateJSONRequestForIncidentTypeData_Log();
            if (json_data != null) System.out.println("SEARCH SAFETY DASHBOARD INCIDENT_TYPE DETAILS LIST REQUEST :- " + json_data.toString());
        } else {
            url = "https://dashboard.example/Dashboard/GetIncidentCategoryDetails/";
            System.out.println("SEARCH SAFETY DASHBOARD INCIDENT_CATEGORY DETAILS LIST URL :- " + "https://dashboard.example/Dashboard/GetIncidentCategoryDetails/");
            json_data = obj.generateJSONRequestForIncidentCategoryData_Log();
            if (json_data != null) System.out.println("SEARCH SAFETY DASHBOARD INCIDENT_CATEGORY DETAILS LIST REQUEST :- " + json_data.toString());
        }

        // The posting and reply mapping below repeat those of the quality details method, so the
        // same null-body and flag rules apply to all four type codes.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(json_data.toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * to get Observations details
     *
     * @param context  ,
     * @param listener
     */
    public void GetCustomerComplaintCount_for_getting_Client_observations(final Context context, DashboardModel obj, final OnFetchDashboardData listener) {
        // Posts to the same count endpoint as fetchDashboardCustomerComplaintsDataAPI. Only the
        // request body differs, built by generateJSONRequestForCustomerComplaintsDatas, so the
        // reply handling and payload rules are the same.
        String url = "https://dashboard.example/Dashboard/GetIncidentCustomerComplaintCount/";
        System.out.println("FETCH DASHBOARD INCIDENT CATEGORY DATA URL :- " + url);
        System.out.println("FETCH DASHBOARD INCIDENT CATEGORY DATA REQUEST  :- " + obj.generateJSONRequestForCustomerComplaintsDatas().toString());
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        StringEntity stringEntity = null;
        try {
            // As in the other count calls, the body generator runs again here after the log line,
            // and any exception thrown while building the entity is only printed.
            stringEntity = new StringEntity(obj.generateJSONRequestForCustomerComplaintsDatas().toString());
            client.post(context, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("FETCH DASHBOARD REGION DATA SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                listener.onFetchDashboardData(true, response.toString());
                            } else {
                                listener.onFetchDashboardData(false, response.toString());
                            }
                        } else {
                            listener.onFetchDashboardData(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
                    super.onFailure(statusCode, headers, error, throwable);
                    listener.onFetchDashboardData(false, error.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    // Like every method after the inspection call, a failure with no error body
                    // still reaches the listener here, as false with the text "null".
                    listener.onFetchDashboardData(false, String.valueOf(error));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray error) {
                    super.onFailure(statusCode, headers, throwable, error);
                    listener.onFetchDashboardData(false, error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
