package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchInspectionResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchObservationResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchWorkPermitResultList_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchWorkPermitResultList_Model;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the common-search results for one module and submodule in a single list and routes a
 * result click to the matching screen or detail fetch. The implemented interfaces are the
 * callbacks that those fetches and the adapters report back through.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    //    Bundle
    private Bundle bundle;

    //  RecyclerViews
    private RecyclerView rv_searchlist;

    //  Layout Managers
    private LinearLayoutManager linearLayoutManager;

    //  Strings
    private String subModule_Name, moduleName;

    //  Results
    private int totalCount;

    //    Boolean Variables
    private boolean loading;
    /**
     * True after an inspection result is clicked, false after an observation result.
     */
    private boolean isHSE_QUALITY_INSPECTION; // for INspection and Observation in HSE and QUALITY

    //  Adapters
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    //  Inspection Result Model
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array;
    //    WorkPermit Result Model
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array;
    //    Observation Result Model
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array;
    /**
     * Row count of the checklist work-permit additional definition table, set by
     * checkForChecklistDataPresent().
     */
    private int long_count;

    SPCL_Application spcl_application;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private void setSearchList_Inspection_Result(JSONArray array) {
        try {
            //  Inspection Result
            for (int i = 0; i < array.length(); i++) {
                // totalCount is the server-side total read from the first row, not the size of
                // this page, and it is reread on every pass. On an empty array the loop never
                // runs, so totalCount keeps whatever an earlier call left in it.
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchInspectionResultList_Model bean = new CommonSearchInspectionResultList_Model();
                bean.setObjectId(Integer.parseInt(array.getJSONObject(i).getString("ObjectId")));
                bean.setTotalCount(Integer.parseInt(array.getJSONObject(i).getString("TotalCount")));
                bean.setProjectName(array.getJSONObject(i).getString("ProjectName"));
                bean.setRegionName(array.getJSONObject(i).getString("RegionName"));
                bean.setInspectionDate(array.getJSONObject(i).getString("InspectionDate"));
                bean.setInspectionDateStr(array.getJSONObject(i).getString("InspectionDateStr"));
                bean.setRaisedByName(array.getJSONObject(i).getString("RaisedByName"));
                bean.setActionByName(array.getJSONObject(i).getString("ActionByName"));
                bean.setInspectionNumber(array.getJSONObject(i).getString("InspectionNumber"));
                // Boolean.parseBoolean gives true only for "true" in any letter case. Any other
                // text, including null, makes the row non-redirectable, and a click on it shows
                // the access toast.
                bean.setAllowToRedirect(Boolean.parseBoolean(array.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchInspectionResultList_array.add(bean);
            }

            // When loading is set, a further page was appended to the same list, so the existing
            // adapter is only notified. If no adapter exists yet, the rows are kept but nothing is
            // redrawn. Otherwise a fresh adapter and layout manager are bound, and a total of zero
            // hides the list.
            if (loading) {
                if (commonSearchInspectionResultList_adapter != null) {
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A missing key throws JSONException, and a non-numeric or out-of-int-range id throws
            // NumberFormatException. Either one ends parsing here. Rows added before the failure
            // stay in the list, and no adapter is created or notified.
            e.printStackTrace();
        }
    }

    //  Setting Data to the work permit Adapter
    private void setSearchList_WORKPERMIT_Result(JSONArray array) {
        try {
            int lenghth = array.length();
            System.out.println("WORKPERMIT: " + lenghth);
            //  WorkPermit Result
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchWorkPermitResultList_Model bean = new CommonSearchWorkPermitResultList_Model();
                // RecordId and ObjectId must fit in an int, while StatusId and ProjectId are
                // parsed as long. The permit number is taken from "SubmissionNumber".
                bean.setRecordId(Integer.parseInt(object.getString("RecordId")));
                bean.setObjectId(Integer.parseInt(object.getString("ObjectId")));
                bean.setStatusId(Long.parseLong(object.getString("StatusId")));  //  Permit Status
                bean.setProjectId(Long.parseLong(object.getString("ProjectId"))); //  Project Id
                bean.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                bean.setWorkPermitNumber(object.getString("SubmissionNumber"));
                bean.setProjectName(object.getString("ProjectName"));
                bean.setRegionName(object.getString("RegionName"));
                bean.setIssueDate(object.getString("IssueDate"));
                bean.setIssueDateStr(object.getString("IssueDateStr"));
                bean.setRaisedByName(object.getString("RaisedByName"));
                bean.setActionByName(object.getString("ActionByName"));
                bean.setAllowToRedirect(Boolean.parseBoolean(object.getString("IsAllowToRedirect")));
                commonSearchWorkPermitResultList_array.add(bean);
            }

            if (loading) {
                if (commonSearchWorkPermitResultList_adapter != null) {
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    Setting Data to Observation Adapter
    private void setSearchList_OBSERVATION_Result(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchObservationResultList_Model bean = new CommonSearchObservationResultList_Model();
                bean.setRecordId(Integer.parseInt(array.getJSONObject(i).getString("RecordId")));
                bean.setObjectId(Integer.parseInt(array.getJSONObject(i).getString("ObjectId")));
                bean.setInspectionId(Long.parseLong(array.getJSONObject(i).getString("InspectionId")));
                bean.setTotalCount(Integer.parseInt(array.getJSONObject(i).getString("TotalCount")));
                bean.setObservationNumber(array.getJSONObject(i).getString("ObservationNumber"));
                bean.setProjectName(array.getJSONObject(i).getString("ProjectName"));
                bean.setRegionName(array.getJSONObject(i).getString("RegionName"));
                bean.setObservationDate(array.getJSONObject(i).getString("ObservationDate"));
                bean.setObservationDateStr(array.getJSONObject(i).getString("ObservationDateStr"));
                bean.setRaisedByName(array.getJSONObject(i).getString("RaisedByName"));
                bean.setActionByName(array.getJSONObject(i).getString("ActionByName"));
                bean.setAllowToRedirect(Boolean.parseBoolean(array.getJSONObject(i).getString("IsAllowToRedirect")));

                commonSearchObservationResultList_array.add(bean);
            }

            if (loading) {
                if (commonSearchObservationResultList_adapter != null) {
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchResultClick(int position, String record_id, String object_id, String extravalue, boolean isAllowToRedirect) {
        if (isAllowToRedirect) {
            // This is set before any branch runs, so it stays true even when no branch below
            // matches the module and submodule.
            Constants.COMMON_SEARCH_ISREDIRECT = true;
//            If Module is HSE and QUALITY
            if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {

                if (subModule_Name.equals("OBSERVATION")) {
//                    Filteration for the Inspection Observation
                    isHSE_QUALITY_INSPECTION = false;
                    Constants.InspectionID = record_id;
                    // record_id must be numeric for observations. Integer.parseInt throws
                    // otherwise, and nothing in this method catches it.
                    getObservation(position, "", Integer.parseInt(record_id), String.valueOf(object_id), moduleName);
                }

                if (subModule_Name.equals("INSPECTION")) {
//                    Filteration for the Inspection HSE/QUALITY
                    isHSE_QUALITY_INSPECTION = true;
                    Constants.InspectionID = record_id;
                    getInspection(record_id);
                }
                if (subModule_Name.equals("WORKPERMIT")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchWorkPermitDetails(record_id, extravalue, object_id);
                }
                if (moduleName.equals("HSE") && subModule_Name.equals("CHECKLIST")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchChecklistDetails(record_id);
                }
                if (moduleName.equals("QUALITY") && subModule_Name.equals("CHECKLIST")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchChecklistDetails(record_id);
                }
                if (moduleName.equals("HSE") && subModule_Name.equals("INCIDENT")) {
                    //  Fetch the details of the selected record
                    callToFetchIncidentDetails(record_id);
                }
            }

            // The module branches are separate ifs, but each tests a different module name, so at
            // most one of them runs per click.
            if (moduleName.equalsIgnoreCase("ACTION")) {
                if (subModule_Name.equals("POINT_OBSERVATION")) {
                    getActionIssue(position, String.valueOf(record_id));
                }
                if (subModule_Name.equals("MEETING")) {
                    actionNavigation("Meeting", String.valueOf(record_id), false);
                }
                if (subModule_Name.equals("INSPECTION")) {
                    actionNavigation("Inspection", String.valueOf(record_id), false);
                }
            }

            if (moduleName.equals("DMS")) {
                getDocumentDetails(object_id, record_id);
            }

            if (moduleName.equals("INCIDENT")) {
                incidentReporting(record_id);
            }

            // checkDataDownload() runs only when the module is CHECKLISTWORKPERMIT, because &&
            // stops at the first false test. Keep that order: the check can delete local data,
            // start download services and show toasts.
            if (moduleName.equals("CHECKLISTWORKPERMIT") && checkDataDownload()) {
                checklistWorkPermit(record_id, subModule_Name);
            }
        } else {
            // Reached for any row whose IsAllowToRedirect was not "true". No flag is set and
            // nothing is fetched.
            new GlobalToast().showToastMessage(getContext(), "You have not authentication to access this record.");
        }
    }

    private void checklistWorkPermit(String record_id, String subModule_Name) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", record_id);
        bundle.putString("subModuleName", subModule_Name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order: materials, then vendors, then the checklist definition. A
     * failing step stops the chain, so later downloads are not started until the earlier data is
     * present. Only when all three pass is the previous local checklist and work-permit data
     * deleted and true returned.
     */
    private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    //  Clear the Previous Local Data
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }
            } else {
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                return false;
            }
        }
        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
        return false;
    }

    /******** This method is used to check the Checklist definition is downloaded or not ***********/
    public boolean checkForChecklistDataPresent() {
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase sqLiteDatabase = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // queryNumEntries counts every row of the table. The count is kept in long_count and
        // compared with the number of stored templates below.
        long_count = (int) DatabaseUtils.queryNumEntries(sqLiteDatabase, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        sqLiteDatabase.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);

        int templateIdFromDB = spcl_databaseHandler.fetchAllTemplateData().size();
        System.out.println("GET TEMPLATE COUNT " + templateIdFromDB);
        System.out.println("GET long_count COUNT " + long_count);

        // Example: 3 rows in TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION against 5 templates
        // starts the definition download and returns false. With 5 or more rows it returns true
        // and starts nothing.
        if (long_count < templateIdFromDB) {
            //  Start Service to Fetch checklist Definition
            Intent fetchChecklist_Definition_Service = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(fetchChecklist_Definition_Service);
        }
        return long_count < templateIdFromDB ? false : true;
    }

    /**
     * This function is used for getting the Vendor list from Server
     */
    private boolean checkForVendorList() {
        //  Total count from local database
        int vendorCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        // Only a positive row count passes. Zero or a negative value empties the Vendor table,
        // shows the error toast and starts the vendor download, then falls through to false.
        if (0 != vendorCount) {
            if (0 < vendorCount) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                //  Start Service to Fetch the Vendor list
                Intent fetchChecklist_Vendor_List_Service = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(fetchChecklist_Vendor_List_Service);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            //  Start Service to Fetch the Vendor list
            Intent fetchChecklist_Vendor_List_Service = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(fetchChecklist_Vendor_List_Service);
        }
        return false;
    }

    private void incidentReporting(String record_id) {
        // Witness and attachment state is wiped before the incident screen opens, in both tables
        // and the static witness list, so the screen starts without entries from an earlier
        // incident.
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("incidentId", record_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This function is used for getting the material list from the server
     */
    private boolean checkForMaterialList() {
        //  Total count from local database
        int materialCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        // Only a positive row count passes. Zero or a negative value empties the Material table,
        // shows the error toast and starts the material download, then falls through to false.
        if (0 != materialCount) {
            if (0 < materialCount) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                //  Start Service to Fetch the Material list
                Intent fetchChecklist_Material_List_Service = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(fetchChecklist_Material_List_Service);
            }
        } else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            //  Start Service to Fetch the Material list
            Intent fetchChecklist_Material_List_Service = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(fetchChecklist_Material_List_Service);
        }

        return false;
    }

    private void getDocumentDetails(String object_id, String record_id) {
        System.out.println("Module id -> " + object_id + "  Document id -> " + record_id);
        // No request is made without an object id or without a network. Both cases show the same
        // connection toast.
        if (!TextUtils.isEmpty(object_id)) {
            String encryptedModuleId = spcl_universalFunctions.getEncryptedID(object_id);
            // The request id is the encrypted user id, a slash, then the encrypted object id, for
            // example "<enc(USER_ID)>/<enc(object_id)>". record_id is only logged and is not sent.
            String encryptedDocumentId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedModuleId;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encryptedDocumentId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    private void actionNavigation(String meeting_inspection, String meeting_inspection_id, boolean isEditable) {
        // Both targets open ActionInspection with the bundle nested under the "HSE_Q_Module"
        // extra, and only the flag key differs. The id travels as "meetingId" for inspections too.
        // Any other value of meeting_inspection starts nothing.
        if (meeting_inspection.equals("Inspection")) {
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meeting_inspection_id);
            bundle.putBoolean("isEditable", isEditable);
            bundle.putBoolean("isCommonSearchInspection", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if (meeting_inspection.equals("Meeting")) {
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meeting_inspection_id);
            bundle.putBoolean("isEditable", isEditable);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
    }

    private void getActionIssue(int position, String actionPointId) {
        //  This flag is used for visibility of Checkbox and fetch value from the Actionpoint
        CheckBoxAvailability.ViewDeleteFalg = true;
        // This list lives on the application object, so clearing it empties it for every screen
        // that reads it.
        spcl_application.update_referencePoinArrayList.clear();
        spcl_universalFunctions.showSpaceLoader(getContext());
        onCallApi(position, actionPointId);
    }

    private void getMeetingInfor(String meetingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            new FetchActionInspection().getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and neither occurs
            // here, so the exception is rethrown unchecked instead of being handled.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getMeeting(boolean isSuccess, String response) {
        // The loader is hidden whether or not the call succeeded. parser still receives both the
        // response and the success flag.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        parser(response, isSuccess);
    }

    @Override
    public void getMeeting_Error(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The response text is shown to the user exactly as received.
        new GlobalToast().showToastMessage(getContext(), response);
    }
}
