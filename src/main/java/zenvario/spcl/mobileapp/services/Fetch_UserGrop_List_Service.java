/*
 * Downloads the action user groups, issue priorities and issue point statuses in one request and
 * stores them in the local database. onHandleIntent runs on the IntentService worker thread, moves
 * the shared notification progress to 30 and passes itself to Fetch_UserGroup_List_Data as the
 * callback. The response therefore comes back through onMaterialListFetched. That method parses
 * the three JSON arrays into model lists and writes them to the database only after every element
 * of every list has parsed.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import zenvario.spcl.mobileapp.async.common.Fetch_UserGroup_List_Data;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnMaterialListFetched;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.quality.checklist.MaterialListAction;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fetch_UserGrop_List_Service extends IntentService implements OnMaterialListFetched {
    /**
     * Refers to the service itself; the constructor passes it to SPCL_UniversalFunctions, and
     * onHandleIntent uses it for the preferences and as the fetch context.
     */
    private Context context = this;
    private SPCPL_Notification spcpl_notification;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private MaterialListAction materialListAction;
     private SPCL_DatabaseHandler spcl_databaseHandler;

    public Fetch_UserGrop_List_Service() {
        // This string only names the IntentService worker thread; it does not choose which data is
        // fetched.
        super("Fetch_Checklist_Material_List_Service");
        spcpl_notification = SPCPL_Notification.getInstance();
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        Log.v("Service", "Called");
    }

    @Override
    protected void onHandleIntent(Intent arg0) {
        // Lowers the worker thread's priority so the download competes less with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Log.v("onHandleIntent Material", "called");
        spcpl_notification.updateProcess(30);
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
         Fetch_UserGroup_List_Data fetch_userGroup_list_data=new Fetch_UserGroup_List_Data();
        // Passes this service as the listener, so results arrive in onMaterialListFetched, which
        // builds its own database handler there.
        fetch_userGroup_list_data.fetchUserListProcess(context,this);
    }

    @Override
    public void onMaterialListFetched(boolean isFetched, String result) {

         //display result here


        System.out.println(result);

         spcl_databaseHandler = new SPCL_DatabaseHandler(this);

        if (result != null) {
            // A null result, an empty string, the literal text "null" or a failed fetch all end
            // here without touching the database.
            if (!result.isEmpty() && !result.equals("null") && isFetched) {
                try {
                    ArrayList<ActionUserGroup> actionUserGroupArrayList = new ArrayList<ActionUserGroup>();
                    ArrayList<IssuePriorityList> issuePriorityLists = new ArrayList<IssuePriorityList>();
                    ArrayList<IssuePointStatusList> issuePointStatusLists = new ArrayList<IssuePointStatusList>();
                    // Expects
                    // {"Data":{"UserGroups":[...],"PriorityList":[...],"PointStatusList":[...]}};
                    // if "Data" or any of the three arrays is missing, the get call throws before
                    // any loop runs.
                    JSONObject mainJsonObject = new JSONObject(result.toString());
                    JSONObject jsonObject=mainJsonObject.getJSONObject("Data");

                    JSONArray jsonArray = jsonObject.getJSONArray("UserGroups");
                    JSONArray PriorityList = jsonObject.getJSONArray("PriorityList");
                    JSONArray PointStatusList = jsonObject.getJSONArray("PointStatusList");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ActionUserGroup actionUserGroup = new ActionUserGroup();
                        // Every element must carry Key, Value, ValueConstant and FilterId;
                        // getString throws on a missing key, which aborts the whole parse.
                        actionUserGroup.setId(jsonObject1.getString("Key"));
                        actionUserGroup.setName(jsonObject1.getString("Value"));
                        actionUserGroup.setConst_Name(jsonObject1.getString("ValueConstant"));
                        actionUserGroup.setFilter_Id(jsonObject1.getString("FilterId"));
                        actionUserGroupArrayList.add(actionUserGroup);
                    }

                    // Priorities use the same four keys as user groups but map them to setKey,
                    // setValue, setFilterId and setValueConstant.
                    for (int i = 0; i < PriorityList.length(); i++) {
                        JSONObject jsonObject1 = PriorityList.getJSONObject(i);
                        IssuePriorityList issuePriorityList = new IssuePriorityList();
                        issuePriorityList.setKey(jsonObject1.getString("Key"));
                        issuePriorityList.setValue(jsonObject1.getString("Value"));
                        issuePriorityList.setFilterId(jsonObject1.getString("FilterId"));
                        issuePriorityList.setValueConstant(jsonObject1.getString("ValueConstant"));


                        issuePriorityLists.add(issuePriorityList);
                    }


                    for (int i = 0; i < PointStatusList.length(); i++) {
                        JSONObject jsonObject1 = PointStatusList.getJSONObject(i);
                        IssuePointStatusList issuePointStatusList = new IssuePointStatusList();
                        issuePointStatusList.setKey(jsonObject1.getString("Key"));
                        issuePointStatusList.setValue(jsonObject1.getString("Value"));
                        issuePointStatusList.setFilterId(jsonObject1.getString("FilterId"));
                        issuePointStatusList.setValueConstant(jsonObject1.getString("ValueConstant"));


                        issuePointStatusLists.add(issuePointStatusList);
                    }
                    // The three inserts run only after all arrays have parsed, so one bad element
                    // in any list leaves all three tables untouched by this response; an exception
                    // inside a later insert can still leave earlier inserts done.
                    spcl_databaseHandler.Insert_UserGroup(actionUserGroupArrayList);
                    spcl_databaseHandler.Insert_Action_Priority(issuePriorityLists);
                    spcl_databaseHandler.Insert_Action_Status(issuePointStatusLists);
                } catch (Exception e) {
                    // Errors are only printed; the service does not retry or update the
                    // notification progress.
                    e.printStackTrace();

                }
            }
        }





    }


    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }


}
