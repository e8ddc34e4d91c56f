/*
 * Posts inspection search queries and fetches region and project lookup data. The two search
 * methods send the caller's JSON query as a UTF-8 body and pass the result to an
 * OnFetchedListInspection listener, which gets true only for a reply object whose flag is true.
 * Both post only when the string argument s is empty, and the HSE variant also shows a loader from
 * SPCL_UniversalFunctions that it hides on every exit path. fetchRegionListAPI takes no listener:
 * it parses the Region and Project arrays of the reply into lists and stores them through
 * SPCL_DatabaseHandler. Every method returns before its reply arrives.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.search;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.search.OnFetchedListInspection;
import zenvario.spcl.mobileapp.model.ProjectDetail1;
import zenvario.spcl.mobileapp.model.RegionDetail1;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Quality_Inspection_List_Async {
    /**
     * The query is posted only when s equals the empty string; any other value sends nothing and
     * the listener is not called. s must not be null, because equals is called on it.
     */
    public void fetchListInspectionAPI(Context cntxt, JSONObject jsonObject, final OnFetchedListInspection listInspection, String s) {
        // This start time and the end time printed on success both come from
        // System.currentTimeMillis, so their difference is the round trip. For example, 1000 and
        // 1850 mean 850 ms.
        System.out.println("START TIME :- "+System.currentTimeMillis());

        System.out.println("SEARCH 1QUALITY INSPECTION LIST URL :- https://api.example/Inspection/Search");
        System.out.println("SEARCH QUALITY INSPECTION LIST REQUEST :- "+jsonObject);

        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The entity is built inside the try, so an encoding failure lands in the catch below
            // and no request is sent.
            StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
            if(s.equals("")) {
                client.post(cntxt, "https://api.example/Inspection/Search", entity, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        System.out.println("END TIME :- "+System.currentTimeMillis());
                        System.out.println("SEARCH QUALITY INSPECTION LIST SUCCESS RESPONSE :- " + response.toString());

                        try {
                            // Only a flag that is present and true reports success. A reply whose
                            // flag is false or missing still reaches the listener as false with
                            // its full text, so the caller can show server messages.
                            if (response.has(Constants.KEY_FLAG)) {
                                if (response.getBoolean(Constants.KEY_FLAG)) {
                                    listInspection.onFetchedListInspection(true, response.toString());
                                } else {
                                    listInspection.onFetchedListInspection(false, response.toString());
                                }
                            } else {
                                listInspection.onFetchedListInspection(false, response.toString());
                            }
                        } catch (JSONException e) {
                            // When getBoolean cannot read the flag, the exception text replaces
                            // the reply text.
                            e.printStackTrace();
                            listInspection.onFetchedListInspection(false, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);

                        // The plain-text failure body is forwarded unchanged.
                        listInspection.onFetchedListInspection(false, responseString);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        // errorResponse is null when no response body was received
                        listInspection.onFetchedListInspection(false, errorResponse != null ? errorResponse.toString() : "");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same query and flag rules as fetchListInspectionAPI but shows a loader for the
     * whole call. Every branch that ends the call hides it again, including a non-empty s and a
     * thrown exception. Any new exit path must hide it too, or the loader stays on screen.
     */
    public void fetchListInspectionAPIForHSE(Context cntxt, JSONObject jsonObject, final OnFetchedListInspection listInspection, String s) {
        System.out.println("START TIME :- " + System.currentTimeMillis());

        System.out.println("SEARCH 2QUALITY INSPECTION LIST URL :- https://api.example/Inspection/Search");
        System.out.println("SEARCH QUALITY INSPECTION LIST REQUEST :- " + jsonObject);

        // The instance is final so the handler callbacks can reach it. The same instance shows the
        // loader here and hides it later.
        final SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions();
        universalFunctions.showSpaceLoader(cntxt);

        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
            if(s.equals("")) {
                client.post(cntxt, "https://api.example/Inspection/Search", entity, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        System.out.println("END TIME :- " + System.currentTimeMillis());
                        System.out.println("SEARCH QUALITY INSPECTION LIST SUCCESS RESPONSE :- " + response.toString());

                        try {
                            if (response.has(Constants.KEY_FLAG)) {
                                if (response.getBoolean(Constants.KEY_FLAG)) {
                                    listInspection.onFetchedListInspection(true, response.toString());
                                } else {
                                    listInspection.onFetchedListInspection(false, response.toString());
                                }
                            } else {
                                listInspection.onFetchedListInspection(false, response.toString());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            listInspection.onFetchedListInspection(false, e.toString());
                        }

                        // The loader is hidden only after the listener returns, so it stays
                        // visible while the listener handles the reply.
                        universalFunctions.hideSpaceLoader(cntxt);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);

                        listInspection.onFetchedListInspection(false, responseString);

                        universalFunctions.hideSpaceLoader(cntxt);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        // errorResponse is null when no response body was received
                        listInspection.onFetchedListInspection(false, errorResponse != null ? errorResponse.toString() : "");

                        universalFunctions.hideSpaceLoader(cntxt);
                    }

                    // Unlike fetchListInspectionAPI, this method also overrides the failure case
                    // for a JSON array error body and forwards that array's text.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);

                        listInspection.onFetchedListInspection(false, errorResponse.toString());

                        universalFunctions.hideSpaceLoader(cntxt);
                    }
                });
            } else {
                // With a non-empty s nothing is posted, so the loader shown above is hidden at
                // once.
                universalFunctions.hideSpaceLoader(cntxt);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The loader is hidden here as well, because no callback will run to hide it after an
            // exception.
            universalFunctions.hideSpaceLoader(cntxt);
        }
    }

    /**
     * Fetches the region and project lookup lists and writes them to the local database. There is
     * no listener, so callers must read the database afterwards to see the result.
     */
    public void fetchRegionListAPI(Context context, JSONObject jsonObject, final String s) {
        System.out.println("START TIME :- " + System.currentTimeMillis());

        System.out.println("SEARCH 3QUALITY INSPECTION LIST URL :- https://api.example/Inspection/Search");
       System.out.println("SEARCH QUALITY INSPECTION LIST REQUEST :- " + jsonObject);

        // Creating HttpClient from Asynchttp
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // No charset is given here, so the body uses the library's default encoding rather
            // than UTF-8.
            final StringEntity entity = new StringEntity(jsonObject.toString());
            // The database handler is created before the request and captured by the callback,
            // which does the writes when the reply arrives.
            final SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(context);

            client.post(context, "https://api.example/GetRegionAndProjectForObservation", entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println("EARCH QUALITY INSPECTION LIST RESPONSE" + response);

                    try {

                        // getJSONArray throws if either key is missing or does not hold an array.
                        // The catch is then reached and nothing is written.
                        JSONArray regionArray = response.getJSONArray("Region");
                        JSONArray projectArray = response.getJSONArray("Project");


                        // Each region element must carry the string fields Key, Value, FilterId
                        // and ValueConstant. getString throws on a missing key, which abandons the
                        // whole parse.
                        List<RegionDetail1> regionDetailDefaultList = new ArrayList<RegionDetail1>();
                        for (int regionDetailDefaultCounter = 0; regionDetailDefaultCounter < regionArray.length(); regionDetailDefaultCounter++) {
                            RegionDetail1 regionDetailDefault = new RegionDetail1();
                            regionDetailDefault.setKey(regionArray.getJSONObject(regionDetailDefaultCounter)
                                    .getString("Key"));
                            regionDetailDefault.setValue(regionArray.getJSONObject(regionDetailDefaultCounter)
                                    .getString("Value"));
                            regionDetailDefault.setFilterId(regionArray.getJSONObject(regionDetailDefaultCounter)
                                    .getString("FilterId"));
                            regionDetailDefault.setValueConstant(regionArray.getJSONObject(regionDetailDefaultCounter)
                                    .getString("ValueConstant"));

                            regionDetailDefaultList.add(regionDetailDefault);
                        }

                        // Project elements use the same four fields and are mapped into
                        // ProjectDetail1.
                        List<ProjectDetail1> projectDetailsList = new ArrayList<ProjectDetail1>();
                        for (int projectDetailDefaultCounter = 0; projectDetailDefaultCounter < projectArray.length(); projectDetailDefaultCounter++) {
                            ProjectDetail1 regionDetailDefault = new ProjectDetail1();
                            regionDetailDefault.setKey(projectArray.getJSONObject(projectDetailDefaultCounter)
                                    .getString("Key"));
                            regionDetailDefault.setValue(projectArray.getJSONObject(projectDetailDefaultCounter)
                                    .getString("Value"));
                            regionDetailDefault.setFilterId(projectArray.getJSONObject(projectDetailDefaultCounter)
                                    .getString("FilterId"));
                            regionDetailDefault.setValueConstant(projectArray.getJSONObject(projectDetailDefaultCounter)
                                    .getString("ValueConstant"));
                            projectDetailsList.add(regionDetailDefault);
                        }

                        // Both lists are fully built before the first write, so a bad element in
                        // either array leaves both tables untouched. For example, 3 regions and 5
                        // projects that parse cleanly reach addregion and addproject as lists of 3
                        // and 5, with regions written first.
                        db.addregion(regionDetailDefaultList);
                        db.addproject(projectDetailsList);

                    } catch (JSONException e) {
                        // Parse errors are only printed, and the caller is not told.
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode,headers,responseString,throwable);
                    Log.e("REGIONWISEPROJECT",responseString);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
