/*
 * Sends common-search requests to the REST service through the AsyncHttpClient returned by
 * Asny_Object and hands the JSON replies to callback interfaces supplied by the caller. Two
 * methods issue a GET whose path is built from a module name and a sub-module name. The other four
 * POST a caller-built JSONObject as a UTF-8 JSON body. Every method returns as soon as the request
 * is queued, so results reach the caller only later, through its callback. Success handlers mostly
 * read the Constants.KEY_FLAG field of the reply to choose which callback runs or what boolean it
 * gets. Failure handlers pass error text to the interface's onError or commonSearch_onError.
 */
package zenvario.spcl.mobileapp.async.common_search;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.Common_serach_response_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so calls share nothing but the client from Asny_Object. Each call builds its
 * own anonymous handler that captures the callback passed to it.
 */
public class CommonSearch_Async {
    /**
     * Appends ModuleName and subModulename as two path segments: module "A" with sub-module "B"
     * requests .../GetDataOnSubModuleNameChange/A/B. The request is a GET with no parameters, and
     * the caller learns the outcome only through the interface argument.
     */
    public static void GetDataOnSubModuleNameChange(Context context, String ModuleName, String subModulename, final CommonSearch_SearchResultModuleI_Interface commonSearch_searchResultModuleI_interface) {
        System.out.println("COMMON SEARCH TAB MODULE START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON SEARCH TAB MODULE URL :- " + "https://api.example/" + "CommonSearch/GetDataOnSubModuleNameChange/" + ModuleName + "/" + subModulename);

        // Created here so the JSONArray failure handler below can hide the loader. The anonymous
        // handler captures it as an effectively final local.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // Passing null as the parameters argument sends only the path, with no query string.
            client.get(context, "https://api.example/" + "CommonSearch/GetDataOnSubModuleNameChange/" + ModuleName + "/" + subModulename, null, "application/json", new JsonHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    System.out.println("COMMON SEARCH TAB MODULE TIME :- " + System.currentTimeMillis());
                    System.out.println("COMMON SEARCH TAB RESPONSE :- " + response);
                    // The base class is called before the callbacks. This handler does not consult
                    // the flag field, unlike the POST methods further down.
                    super.onSuccess(statusCode, headers, response);
                    // Two callbacks receive the same response object, in this order:
                    // get_dataFromSubModuleChange with true, then getTABMODULE.
                    commonSearch_searchResultModuleI_interface.get_dataFromSubModuleChange(true, response);
                    commonSearch_searchResultModuleI_interface.getTABMODULE(response);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Used when the server's reply could not be parsed as JSON, so the raw body
                    // text is forwarded.
                    commonSearch_searchResultModuleI_interface.onError(responseString.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // Any NullPointerException thrown inside the caller's onError is caught and
                    // printed here, so it does not propagate back into the handler dispatch.
                    try {
                        // When errorResponse is null, onError receives the error text instead.
                        commonSearch_searchResultModuleI_interface.onError(errorResponse != null ? errorResponse.toString() : String.valueOf(error));
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                // Used when the failure body is a JSON array.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
                    super.onFailure(statusCode, headers, e, response);
                    // The loader is hidden before onError runs, and only this overload does it, so
                    // the other failure paths leave the loader as it is.
                    spcl_universalFunctions.hideSpaceLoader(context);
                    commonSearch_searchResultModuleI_interface.onError(response.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jobj must be non-null, because it is serialized for logging and then again as the body. The
     * result reaches common_serach_response_interface asynchronously.
     */
    public static void GetCommonSearchWithModuleList(final Context context, final JSONObject jobj, final Common_serach_response_Interface common_serach_response_interface) {
        System.out.println("COMMON SEARCH START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON SEARCH LIST URL :- " + "https://api.example/" + "CommonSearch/GetCommonSearchWithModuleList");
        System.out.println("COMMON SEARCH LIST REQUEST :- " + jobj.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // The StringEntity constructor that takes an encoding name declares
            // UnsupportedEncodingException. The surrounding try/catch handles it, printing the
            // trace without calling the callback.
            client.post(context, "https://api.example/" + "CommonSearch/GetCommonSearchWithModuleList", new StringEntity(jobj.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("COMMON SEARCH END TIME :- " + System.currentTimeMillis());
                    System.out.println("COMMON SEARCH SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // If the flag is present, its boolean value is passed straight through: a
                        // reply containing the flag set to false gives
                        // commonSearch_onSuccess(false, response).
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {

                                common_serach_response_interface.commonSearch_onSuccess(true, response);

                            } else {
                                common_serach_response_interface.commonSearch_onSuccess(false, response);
                            }
                        } else {
                            // If the reply has no flag field, only the toast appears and neither
                            // callback is invoked, so the caller receives no notification for that
                            // reply.
                            new GlobalToast().showToastMessage(context, "No Record Found");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        common_serach_response_interface.commonSearch_onError(e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // This method has no JSONArray failure override, unlike the GET methods.
                    common_serach_response_interface.commonSearch_onError(responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // A null errorResponse is reported with the error text.
                    if (errorResponse != null) {
                        common_serach_response_interface.commonSearch_onError(errorResponse.toString());
                    } else {
                        common_serach_response_interface.commonSearch_onError(String.valueOf(error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts jobj to ProvideSearchResultForCountData. It matches GetCommonSearchWithModuleList
     * except in how it handles a reply without a flag field.
     */
    public static void provide_search_result_for_count_data_mainfilter(final Context context, final JSONObject jobj, final Common_serach_response_Interface common_serach_response_interface) {
        System.out.println("COMMON SEARCH START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON SEARCH LIST URL :- " + "https://api.example/" + "CommonSearch/ProvideSearchResultForCountData");
        System.out.println("COMMON SEARCH LIST REQUEST :- " + jobj.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            client.post(context, "https://api.example/" + "CommonSearch/ProvideSearchResultForCountData", new StringEntity(jobj.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("COMMON SEARCH END TIME :- " + System.currentTimeMillis());
                    System.out.println("COMMON SEARCH SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // Both the false flag and the absent flag call
                        // commonSearch_onSuccess(false, response), so the caller cannot tell those
                        // two cases apart. Only a true flag passes true.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {

                                common_serach_response_interface.commonSearch_onSuccess(true, response);

                            } else {
                                common_serach_response_interface.commonSearch_onSuccess(false, response);
                            }
                        } else {
                            common_serach_response_interface.commonSearch_onSuccess(false, response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        common_serach_response_interface.commonSearch_onError(e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    common_serach_response_interface.commonSearch_onError(responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    if (errorResponse != null) {
                        common_serach_response_interface.commonSearch_onError(errorResponse.toString());
                    } else {
                        common_serach_response_interface.commonSearch_onError(String.valueOf(error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts jobj to ProvideSearchResultAsPerCriteria, and the reply goes to
     * searchResultWithDepartment_Types on the module interface.
     */
    public static void provideSearchResultAsPerCriteria(final Context context, final JSONObject jobj, final CommonSearch_SearchResultModuleI_Interface commonSearch_searchResultModuleI_interface) {
        System.out.println("COMMON SEARCH START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON_SEARCH_PROVIDE_SEARCH_RESULT_AS_PER_CRITERIA URL :- " + "https://api.example/" + "CommonSearch/ProvideSearchResultAsPerCriteria");
        System.out.println("COMMON_SEARCH_PROVIDE_SEARCH_RESULT_AS_PER_CRITERIA REQUEST :- " + jobj.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            client.post(context, "https://api.example/" + "CommonSearch/ProvideSearchResultAsPerCriteria", new StringEntity(jobj.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- " + System.currentTimeMillis());
                    System.out.println("COMMON_SEARCH_PROVIDE_SEARCH_RESULT_AS_PER_CRITERIA RESPONSE :- " + response.toString());

                    try {
                        // All three branches make the same call with the unchanged response. The
                        // flag therefore matters only because getBoolean can throw, which sends a
                        // non-boolean flag to onError instead.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                commonSearch_searchResultModuleI_interface.searchResultWithDepartment_Types(response);
                            } else {
                                commonSearch_searchResultModuleI_interface.searchResultWithDepartment_Types(response);
                            }
                        } else {
                            commonSearch_searchResultModuleI_interface.searchResultWithDepartment_Types(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        commonSearch_searchResultModuleI_interface.onError(e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    commonSearch_searchResultModuleI_interface.onError(responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // A null errorResponse is reported with the error text.
                    if (errorResponse != null) {
                        commonSearch_searchResultModuleI_interface.onError(errorResponse.toString());
                    } else {
                        commonSearch_searchResultModuleI_interface.onError(String.valueOf(error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts jobj to GetCommonSearchGenericFilterList, and the outcome goes to
     * searchResultModule_onSuccess on the module interface.
     */
    public static void GetCommonSearchGenericFilterList(final Context context, final JSONObject jobj, final CommonSearch_SearchResultModuleI_Interface commonSearch_searchResultModuleI_interface) {
        System.out.println("COMMON SEARCH START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON SEARCH LIST URL :- " + "https://api.example/" + "CommonSearch/GetCommonSearchGenericFilterList");
        System.out.println("COMMON SEARCH LIST REQUEST :- " + jobj.toString());

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            client.post(context, "https://api.example/" + "CommonSearch/GetCommonSearchGenericFilterList", new StringEntity(jobj.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- " + System.currentTimeMillis());
                    System.out.println("SEARCH QUALITY INSPECTION LIST SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // searchResultModule_onSuccess gets true only when the flag is present and
                        // true. A false flag or a missing flag both give false with the full
                        // response, so the caller must inspect the response to tell them apart.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                commonSearch_searchResultModuleI_interface.searchResultModule_onSuccess(true, response);

                            } else {
                                commonSearch_searchResultModuleI_interface.searchResultModule_onSuccess(false, response);
                            }
                        } else {
                            commonSearch_searchResultModuleI_interface.searchResultModule_onSuccess(false, response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        commonSearch_searchResultModuleI_interface.onError(e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    commonSearch_searchResultModuleI_interface.onError(responseString);
                }

                // A JSON error body is sent to onError as text. A null body falls back to the
                // Throwable's string form.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // A null errorResponse is reported with the error text.
                    if (errorResponse != null) {
                        commonSearch_searchResultModuleI_interface.onError(errorResponse.toString());
                    } else {
                        commonSearch_searchResultModuleI_interface.onError(String.valueOf(error));
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the same GetDataOnSubModuleNameChange path as the first method, but sends the reply
     * only to getLeftSideFilterData on a different callback interface. The interface therefore
     * decides how the same data is used.
     */
    public static void GetLeftSideFilter_data(Context context, String ModuleName, String subModulename, final Commonsearch_LeftSideFilterData commonsearch_leftSideFilterData) {
        System.out.println("COMMON SEARCH TAB MODULE START TIME :- " + System.currentTimeMillis());
        System.out.println("COMMON SEARCH TAB MODULE URL :- " + "https://api.example/" + "CommonSearch/GetDataOnSubModuleNameChange/" + ModuleName + "/" + subModulename);

        // Kept in a local variable so the JSONArray failure handler can hide the loader.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            client.get(context, "https://api.example/" + "CommonSearch/GetDataOnSubModuleNameChange/" + ModuleName + "/" + subModulename, null, "application/json", new JsonHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    System.out.println("COMMON SEARCH TAB MODULE TIME :- " + System.currentTimeMillis());
                    System.out.println("COMMON SEARCH TAB RESPONSE :- " + response);
                    super.onSuccess(statusCode, headers, response);

                    // Unlike the first method, exactly one callback runs, with the
                    // unparsed-by-this-class response object.
                    commonsearch_leftSideFilterData.getLeftSideFilterData(response);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Forwards the raw body text for replies that were not valid JSON.
                    commonsearch_leftSideFilterData.onError(responseString.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    // Any NullPointerException raised from the callback's onError is caught here
                    // and printed.
                    try {
                        // When errorResponse is null, onError receives the error text instead.
                        commonsearch_leftSideFilterData.onError(errorResponse != null ? errorResponse.toString() : String.valueOf(error));
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
                    super.onFailure(statusCode, headers, e, response);
                    // As in the first GET method, only the JSON-array failure path hides the
                    // loader before reporting the error.
                    spcl_universalFunctions.hideSpaceLoader(context);
                    commonsearch_leftSideFilterData.onError(response.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
