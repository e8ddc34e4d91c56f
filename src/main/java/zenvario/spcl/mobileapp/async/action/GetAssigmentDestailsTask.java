/*
 * Fetches a member's assignment details by email address and turns the JSON reply into an
 * AssigmentDeatilsModel for an OnMemberAssigmentDeatails listener. getAllDeatils sends the GET
 * request and routes the body of every outcome, success or failure, into onJsonPasing.
 * onJsonPasing alone decides whether the listener is called. It builds one list per category
 * (function, project, region, vertical) and passes them, with the user ID and email, in a single
 * model. A parse error or an IsSuccessful value of false ends without any callback.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetAssigmentDestailsTask {



    /**
     * EmailID is appended to the request path as given. The method returns before the reply
     * arrives. Each callback hides the loader, and the caller only receives data through
     * onJsonPasing.
     */
    public void getAllDeatils(final Context context, String EmailID, final OnMemberAssigmentDeatails onMemberAssigmentDeatails){

        final SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions();
        String URl_assigment="https://api.example/GetAssignmentDetails/"+EmailID;

        System.out.println("getAllDeatils URL : "+URl_assigment);

        AsyncHttpClient client= Asny_Object.ObjectAsynhttpClient();

        try {
            client.get(context, URl_assigment, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("getAllDeatils Response: "+response.toString());
                    // Parsing, and with it the listener call, happens before hideSpaceLoader.
                    onJsonPasing(response.toString(), onMemberAssigmentDeatails);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // Failure text goes through the same parser. If the text is not a JSON object,
                    // the parser throws and catches the exception, so no callback follows.
                    onJsonPasing(responseString.toString(), onMemberAssigmentDeatails);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A failure with no JSON body is dropped here and never reaches the parser.
                    if(errorResponse!=null){
                        onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    spcl_universalFunctions.hideSpaceLoader(context);
                    onJsonPasing(errorResponse.toString(), onMemberAssigmentDeatails);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a boolean IsSuccessful. When that is true, it also needs a Data
     * object holding UserId, EmailId and four arrays named Function, Project, Region and Vertical.
     * A missing key or a wrong type throws JSONException, which the catch below prints, and the
     * listener is not called.
     */
    private void onJsonPasing(String response, OnMemberAssigmentDeatails onMemberAssigmentDeatails) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // When IsSuccessful is false, nothing is built or reported.
            if(jsonObject.getBoolean("IsSuccessful")){
                JSONObject dataResponse = jsonObject.getJSONObject("Data");

                String UserId= dataResponse.getString("UserId");
                String EmailId= dataResponse.getString("EmailId");

                JSONArray fun_array=dataResponse.getJSONArray("Function");
                JSONArray proj_array=dataResponse.getJSONArray("Project");
                JSONArray Region_array=dataResponse.getJSONArray("Region");
                JSONArray vertical_array=dataResponse.getJSONArray("Vertical");


                // Each list keeps the order in which the server sent its entries; there is no
                // sorting or de-duplication.
                ArrayList<Deatils_Assigment_Cascading_Model> list_function=new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Project=new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Region=new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_vertical=new ArrayList<>();


                // Each Function entry becomes one model with its integer Key, its Value, and the
                // integers from its FilterArray. For example, Key 3, Value "Ops" and FilterArray
                // [1, 4] give a model with key 3, value Ops and filter list [1, 4].
                for(int i=0;i<fun_array.length();i++){
                    // A new list for each entry keeps every model's filter values separate from
                    // the next entry's.
                    ArrayList<Integer> FilterArray_functionn=new ArrayList<>();
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model=new Deatils_Assigment_Cascading_Model();
                      JSONObject fun_object= fun_array.getJSONObject(i);
                        deatils_assigment_cascading_model.setKey(fun_object.getInt("Key"));
                                        JSONArray FilterArray_function= fun_object.getJSONArray("FilterArray");

                       for(int j=0;j<FilterArray_function.length();j++){
                           FilterArray_functionn.add(FilterArray_function.getInt(j));
                       }
                    deatils_assigment_cascading_model.setValue(fun_object.getString("Value"));
                    deatils_assigment_cascading_model.setFilterArray(FilterArray_functionn);
                    list_function.add(deatils_assigment_cascading_model);
                }

                // Project entries are read the same way as Function entries, except that Value is
                // set before the filter list is built.
                for(int i=0;i<proj_array.length();i++){
                    ArrayList<Integer> FilterArray_function_Project=new ArrayList<>();
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_project=new Deatils_Assigment_Cascading_Model();
                      JSONObject project_object=proj_array.getJSONObject(i);
                    deatils_assigment_cascading_project.setKey(project_object.getInt("Key"));
                           deatils_assigment_cascading_project.setValue(project_object.getString("Value"));
                    JSONArray FilterArray_project=project_object.getJSONArray("FilterArray");
                        for (int j=0;j<FilterArray_project.length();j++){
                            FilterArray_function_Project.add(FilterArray_project.getInt(j));
                        }
                    deatils_assigment_cascading_project.setFilterArray(FilterArray_function_Project);
                    list_Project.add(deatils_assigment_cascading_project);
                }

                // Region entries have the same Key, Value and FilterArray shape, and each one gets
                // its own integer list.
                for(int i=0;i<Region_array.length();i++){
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_Region=new Deatils_Assigment_Cascading_Model();
                    JSONObject object_region= Region_array.getJSONObject(i);
                    ArrayList<Integer>intRegion=new ArrayList<>();
                    deatils_assigment_cascading_Region.setKey(object_region.getInt("Key"));
                    deatils_assigment_cascading_Region.setValue(object_region.getString("Value"));
                    JSONArray FilterArray=object_region.getJSONArray("FilterArray");
                    for(int j=0;j<FilterArray.length();j++){
                        intRegion.add(FilterArray.getInt(j));
                    }
                    deatils_assigment_cascading_Region.setFilterArray(intRegion);

                    list_Region.add(deatils_assigment_cascading_Region);
                }

                ArrayList<Integer>Filter_Vertical=new ArrayList<>();
                // Vertical entries keep only Key and Value. Any FilterArray they carry is not
                // read, so their models get no filter list here.
                for(int i=0;i<vertical_array.length();i++){
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model_vertical=new Deatils_Assigment_Cascading_Model();
                    JSONObject vertical_object= vertical_array.getJSONObject(i);
                    deatils_assigment_cascading_model_vertical.setKey(vertical_object.getInt("Key"));
                    deatils_assigment_cascading_model_vertical.setValue(vertical_object.getString("Value"));

                    list_vertical.add(deatils_assigment_cascading_model_vertical);
                }




                AssigmentDeatilsModel assigmentDeatilsModel=new AssigmentDeatilsModel();
                assigmentDeatilsModel.setUser_Id(UserId);
                assigmentDeatilsModel.setEmailId(EmailId);
                assigmentDeatilsModel.setListFunctionn(list_function);
                assigmentDeatilsModel.setList_Projectn(list_Project);
                assigmentDeatilsModel.setList_Regionn(list_Region);
                assigmentDeatilsModel.setList_Verticaln(list_vertical);

                // The listener is called once per successful parse and receives all four lists,
                // even when some of them are empty.
                onMemberAssigmentDeatails.responseAssigment(assigmentDeatilsModel);



            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
