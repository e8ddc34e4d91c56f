/*
 * Loads the cascading lookup data for a folder with a GET request and turns the reply into five
 * lists (Function, Project, Region, Vertical, Position) inside one Cascading_Data object, which is
 * handed to the callback. Two entry points send the same request: getAllDeatils shows and hides a
 * loader, and getAllDeatilsForDMS shows none. Both pass success bodies, and most failure bodies,
 * through the shared onJsonPasing parser. A failure body therefore reaches the callback only if it
 * has the same five-array shape; any other body fails to parse, the exception is caught, and the
 * callback is never called.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.Cascd_Data;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.dms.Cascading_Data;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

//This Class Is Used to get all the cascading data (functions, projects, regions, verticals, positions) used by the DMS module
public class Get_Cascading_Data {
    /**
     * Shows the loader, requests the cascading data for folderId, and hides the loader in every
     * handler. Unlike the other handlers, the success path parses first and then hides the loader.
     */
    public void getAllDeatils(final Context context, String folderId, final Cascd_Data onMemberAssigmentDeatails) {

        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        System.out.println("Link db https://portal.example/DMS/GetCascadingData/" + folderId);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {

            // folderId is appended to the path as it is, with no encoding, so it must already be a
            // valid path segment.
            client.get(context, "https://portal.example/DMS/GetCascadingData/" + folderId, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println(" Cascading Data " + response.toString());
                    Log.d("Cascading data", response.toString());

                    // The response is turned back into text because onJsonPasing parses from a
                    // string, which lets success and failure bodies share one parser.
                    onJsonPasing(response.toString(), onMemberAssigmentDeatails);
                    spcl_universalFunctions.hideSpaceLoader(context);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // Here the loader is hidden before the parse, so the screen is released even
                    // if the parse throws.
                    onJsonPasing(responseString.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);

                    // A null JSON body skips the parse, so the callback is not called for this
                    // failure.
                    if (errorResponse != null)
                        onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // The parser builds a JSONObject, so an array body's text fails at the first
                    // step; the exception is caught and no callback follows.
                    onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the same request as getAllDeatils but shows no loader, which suits callers that load
     * in the background; isShowLD is not read here.
     */
    public void getAllDeatilsForDMS(final Context context, String folderId, final Cascd_Data onMemberAssigmentDeatails, boolean isShowLD) {

        System.out.println("Link db https://portal.example/DMS/GetCascadingData/" + folderId);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {

            // The handlers below repeat getAllDeatils minus the loader calls, so any change to one
            // parsing path should be made in both methods.
            client.get(context, "https://portal.example/DMS/GetCascadingData/" + folderId, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    System.out.println(" Cascading Data " + response.toString());
                    onJsonPasing(response.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    onJsonPasing(responseString.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (errorResponse != null)
                        onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * @param responce Parses the cascading data into function, project, region, vertical and position lists
     */
    private void onJsonPasing(String responce, Cascd_Data onMemberAssigmentDeatails) {
        // All five top-level arrays are read before any list is built, so a reply missing any one
        // of them aborts the whole parse, and the callback gets nothing rather than partial data.
        try {
            JSONObject jsonObject = new JSONObject(responce);
            JSONArray functionAry = jsonObject.getJSONArray("Function");
            JSONArray projectAry = jsonObject.getJSONArray("Project");
            JSONArray regionAry = jsonObject.getJSONArray("Region");
            JSONArray verticalAry = jsonObject.getJSONArray("Vertical");
            JSONArray positionAry = jsonObject.getJSONArray("Position");
            ArrayList<Deatils_Assigment_Cascading_Model> functionArry = new ArrayList<>();
            ArrayList<Deatils_Assigment_Cascading_Model> projectArry = new ArrayList<>();
            ArrayList<Deatils_Assigment_Cascading_Model> regionArry = new ArrayList<>();
            ArrayList<Deatils_Assigment_Cascading_Model> verticalArry = new ArrayList<>();
            ArrayList<Deatils_Assigment_Cascading_Model> positionArry = new ArrayList<>();

            //Parsing Function Array
            for (int i = 0; i < functionAry.length(); i++) {

                // A fresh list for each entry keeps every model's filter array separate; reusing
                // one list would give all entries the same filters.
                ArrayList<Integer> intArry = new ArrayList<>();

                Deatils_Assigment_Cascading_Model designation_modal = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObjectn = functionAry.getJSONObject(i);
                designation_modal.setKey(jsonObjectn.getInt("Key"));
                // FilterArray must be present on every Function, Project and Region entry, and
                // each of its elements must be an int. For example,
                // {"Key":3,"Value":"Finance","FilterArray":[1,2]} becomes a model with key 3,
                // value Finance and filters [1,2].
                JSONArray filterAryn = jsonObjectn.getJSONArray("FilterArray");
                for (int j = 0; j < filterAryn.length(); j++) {
                    intArry.add(filterAryn.getInt(j));
                }
                designation_modal.setValue(jsonObjectn.getString("Value"));

                designation_modal.setFilterArray(intArry);
                functionArry.add(designation_modal);
            }

            //Parsing Project Array
            for (int i = 0; i < projectAry.length(); i++) {
                Deatils_Assigment_Cascading_Model designation_modal = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObjectn = projectAry.getJSONObject(i);
                ArrayList<Integer> intArry = new ArrayList<>();

                designation_modal.setKey(jsonObjectn.getInt("Key"));
                designation_modal.setValue(jsonObjectn.getString("Value"));
                JSONArray filterAryn = jsonObjectn.getJSONArray("FilterArray");

                for (int j = 0; j < filterAryn.length(); j++) {
                    intArry.add(filterAryn.getInt(j));
                }
                designation_modal.setFilterArray(intArry);

                projectArry.add(designation_modal);

            }
            //Parsing Region Array
            for (int i = 0; i < regionAry.length(); i++) {
                Deatils_Assigment_Cascading_Model designation_modal = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObjectn = regionAry.getJSONObject(i);
                ArrayList<Integer> intArry = new ArrayList<>();

                designation_modal.setKey(jsonObjectn.getInt("Key"));
                designation_modal.setValue(jsonObjectn.getString("Value"));
                JSONArray filterAryn = jsonObjectn.getJSONArray("FilterArray");

                for (int j = 0; j < filterAryn.length(); j++) {
                    intArry.add(filterAryn.getInt(j));
                }

                designation_modal.setFilterArray(intArry);

                regionArry.add(designation_modal);

            }

            //Parsing Vertical Array
            ArrayList<Deatils_Assigment_Cascading_Model> reportingPerson = new ArrayList<>();
            // Vertical entries are read for Key and Value only; no FilterArray is parsed, so
            // setFilterArray is never called on these models.
            for (int i = 0; i < verticalAry.length(); i++) {
                Deatils_Assigment_Cascading_Model designation_modal = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObjectn = verticalAry.getJSONObject(i);
                designation_modal.setKey(jsonObjectn.getInt("Key"));
                designation_modal.setValue(jsonObjectn.getString("Value"));

                verticalArry.add(designation_modal);

            }

            //Parsing Position Array
            for (int i = 0; i < positionAry.length(); i++) {
                Deatils_Assigment_Cascading_Model designation_modal = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObjectn = positionAry.getJSONObject(i);
                designation_modal.setKey(jsonObjectn.getInt("Key"));
                designation_modal.setValue(jsonObjectn.getString("Value"));

                positionArry.add(designation_modal);

            }

            // This point is reached only when every entry of all five arrays has parsed, so the
            // callback always receives five complete lists, some of which may be empty.
            Cascading_Data cascadingData = new Cascading_Data();

            cascadingData.setListFunctionn(functionArry);
            cascadingData.setList_Projectn(projectArry);
            cascadingData.setList_Regionn(regionArry);
            cascadingData.setList_Verticaln(verticalArry);
            cascadingData.setList_Position(positionArry);
            onMemberAssigmentDeatails.cascding_Deatils(cascadingData);
//Calls An Interface To get data back which was parsed

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
