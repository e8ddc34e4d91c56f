/*
 * Loads the search options for issues and delivers them to an inSearchIssueDeatilsElements
 * listener as four lists of key/value models. getAllDeatils shows the loader, sends one GET
 * request, and hides the loader in each callback. A success body, or a JSON object error body,
 * goes to JsonParsing, which builds the lists and calls the listener once. Text and JSON array
 * failures only hide the loader, so the listener hears nothing in those cases.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetProjectDeatilsTask {
    /**
     * One helper instance per task object handles both showing and hiding the loader, so the show
     * and hide calls for a request go through the same object.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();
    /**
     * Takes no query input; the request path is fixed.
     */
    public void getAllDeatils(final Context context, final inSearchIssueDeatilsElements inSearchIssueDeatilsElements){
        spcl_universalFunctions.showSpaceLoader(context);
        String URl_assigment="https://api.example//PrepareSearch";

        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();

        try {
            client.get(context, URl_assigment,null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Parsing and the listener call finish before the loader is hidden.
                    JsonParsing(response.toString(), inSearchIssueDeatilsElements);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorMessage, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorMessage, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A JSON error body is parsed like a success body, so the listener gets lists
                    // only if the error reply carries all four arrays. The null checks keep a
                    // missing body or a missing listener away from the parser.
                    if(errorResponse!=null && inSearchIssueDeatilsElements!=null) {
                        JsonParsing(errorResponse.toString(), inSearchIssueDeatilsElements);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the top-level keys VerticalList, RegionList, ProjectList and FunctionList, each an
     * array of objects with Key and Value. If any one is missing, the exception is caught and
     * printed and the listener is not called, so a partial result is never delivered.
     */
    private void JsonParsing(String response, inSearchIssueDeatilsElements inSearchIssueDeatilsElements) {
        try {

            JSONObject jsonObject=new JSONObject(response);
            JSONArray array_verticallist= jsonObject.getJSONArray("VerticalList");
            JSONArray array_Regionlist= jsonObject.getJSONArray("RegionList");
            JSONArray array_ProjectList=jsonObject.getJSONArray("ProjectList");
            JSONArray array_FunctionList=jsonObject.getJSONArray("FunctionList");
            ArrayList<Issue_Search_Model_Project>Verticallist=new ArrayList<>();
            ArrayList<Issue_Search_Model_Project>Vertical_Region=new ArrayList<>();
            ArrayList<Issue_Search_Model_Project>ProjectList=new ArrayList<>();
            ArrayList<Issue_Search_Model_Project>Vertical_Function=new ArrayList<>();

            for(int i=0;i<array_verticallist.length();i++){
                JSONObject object=array_verticallist.getJSONObject(i);
                Issue_Search_Model_Project issue_Search_Model_Project=new Issue_Search_Model_Project();
                // Key is read as a string, so a numeric key such as 5 is stored as "5".
                issue_Search_Model_Project.setKey(object.getString("Key"));
                issue_Search_Model_Project.setValue(object.getString("Value"));
                Verticallist.add(issue_Search_Model_Project);
            }

            for(int i=0;i<array_Regionlist.length();i++){
                JSONObject object=array_Regionlist.getJSONObject(i);
                Issue_Search_Model_Project issue_Search_Model_Project=new Issue_Search_Model_Project();
                issue_Search_Model_Project.setKey(object.getString("Key"));
                issue_Search_Model_Project.setValue(object.getString("Value"));
                Vertical_Region.add(issue_Search_Model_Project);
            }
            for(int i=0;i<array_ProjectList.length();i++){
                JSONObject object=array_ProjectList.getJSONObject(i);
                Issue_Search_Model_Project issue_Search_Model_Project=new Issue_Search_Model_Project();
                issue_Search_Model_Project.setKey(object.getString("Key"));
                issue_Search_Model_Project.setValue(object.getString("Value"));
                ProjectList.add(issue_Search_Model_Project);
            }
            for(int i=0;i<array_FunctionList.length();i++){
                JSONObject object=array_FunctionList.getJSONObject(i);
                Issue_Search_Model_Project issue_Search_Model_Project=new Issue_Search_Model_Project();
                issue_Search_Model_Project.setKey(object.getString("Key"));
                issue_Search_Model_Project.setValue(object.getString("Value"));
                Vertical_Function.add(issue_Search_Model_Project);
            }

            // The lists are passed in the order vertical, region, project, function, and the
            // listener's parameters must match that order.
            inSearchIssueDeatilsElements.getAllElements(Verticallist, Vertical_Region, ProjectList,Vertical_Function);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
