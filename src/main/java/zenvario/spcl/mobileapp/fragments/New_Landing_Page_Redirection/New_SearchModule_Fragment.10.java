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
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.otto.Subscribe;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchObservationResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchWorkPermitResultList_Adapter;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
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
import org.json.JSONObject;

public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner
        , CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue
        , Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils

        ,OnViewedChecklist
        ,OnViewedWorkPermit,GetAPICallBack
,OnViewedIncidentReporting,OnUpdatedInspection,Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface

{
    boolean vendor_isDownload ;
    public String moduleName;
    public String SubModuleName;
    private RecyclerView rv_searchlist;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array;
    private boolean loading;
    private int totalCount;
    private static boolean VendorListFetched;
    private boolean Dialog_close;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private boolean isHSE_QUALITY_INSPECTION;
    private int long_count;

    /**
     * Appends one page of work-permit rows to commonSearchWorkPermitResultList_array, which is
     * never cleared here, so each call adds to the rows already held. A missing key or non-numeric
     * field throws; the catch below swallows it, keeps the rows added before the failure and skips
     * the adapter refresh.
     */
    private void setSearchList_WORKPERMIT_Result(JSONArray jsonArray) {
        try {
            JSONObject obj = null;
            int length = jsonArray.length();
            System.out.println("WORKPERMIT: "+length);
            for (int i = 0; i < length; i++) {
                obj = jsonArray.getJSONObject(i);
                if(jsonArray.length() > 0) {
                 // Every row carries TotalCount, but only the first row's value is kept for the
                 // whole result; an empty array leaves totalCount at its previous value.
                 totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchWorkPermitResultList_Model model = new CommonSearchWorkPermitResultList_Model();
                model.setRecordId(Integer.parseInt(obj.getString("RecordId")));
                model.setObjectId(Integer.parseInt(obj.getString("ObjectId")));
                model.setStatusId(Long.parseLong(obj.getString("StatusId")));
                model.setProjectId(Long.parseLong(obj.getString("ProjectId")));
                model.setTotalCount(Integer.parseInt(obj.getString("TotalCount")));
                model.setWorkPermitNumber(obj.getString("SubmissionNumber"));
                model.setProjectName(obj.getString("ProjectName"));
                model.setRegionName(obj.getString("RegionName"));
                model.setIssueDate(obj.getString("IssueDate"));
                model.setIssueDateStr(obj.getString("IssueDateStr"));
                model.setRaisedByName(obj.getString("RaisedByName"));
                model.setActionByName(obj.getString("ActionByName"));
                model.setAllowToRedirect(Boolean.parseBoolean(obj.getString("IsAllowToRedirect")));
                commonSearchWorkPermitResultList_array.add(model);
            }

            // When loading is set, only the existing adapter is refreshed; the null check covers
            // the case where no earlier page created one.
            if (loading) {
                if(commonSearchWorkPermitResultList_adapter!=null)
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
            } else {
                // On a first page, a TotalCount of "0" hides the list instead of binding an empty
                // adapter.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built for every first page, bound to
                    // the same backing list the loop above fills.
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LinearLayoutManager linearLayoutManager;

    /**
     * Same flow as the work-permit version, for observation rows; InspectionId is parsed as a long
     * and the other ids as ints.
     */
    private void setSearchList_OBSERVATION_Result(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if(jsonArray.length() > 0 ){
                 totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchObservationResultList_Model model = new CommonSearchObservationResultList_Model();
                model.setRecordId(Integer.parseInt(jsonArray.getJSONObject(i).getString("RecordId")));
                model.setObjectId(Integer.parseInt(jsonArray.getJSONObject(i).getString("ObjectId")));
                model.setInspectionId(Long.parseLong(jsonArray.getJSONObject(i).getString("InspectionId")));
                model.setTotalCount(Integer.parseInt(jsonArray.getJSONObject(i).getString("TotalCount")));
                model.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                model.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                model.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                model.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                model.setObservationDateStr(jsonArray.getJSONObject(i).getString("ObservationDateStr"));
                model.setRaisedByName(jsonArray.getJSONObject(i).getString("RaisedByName"));
                model.setActionByName(jsonArray.getJSONObject(i).getString("ActionByName"));
                model.setAllowToRedirect(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchObservationResultList_array.add(model);
            }
            if (loading) {
                if(commonSearchObservationResultList_adapter!=null)
                commonSearchObservationResultList_adapter.notifyDataSetChanged();
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a tapped result by moduleName and SubModuleName. The checks are separate ifs, not
     * else-ifs, so every matching pair runs. HSE/QUALITY are compared ignoring case in the first
     * three blocks, but the CHECKLIST and INCIDENT blocks need the exact upper-case names, and
     * SubModuleName is always compared exactly. A null moduleName or SubModuleName throws here.
     */
    @Override
    public void onSearchResultClick(int position, String recordId, String objectId, String inspectionId, boolean isRedirect) {
        if(isRedirect){
        // Set before any branch, so it is true even when no module/sub-module pair matches.
        Constants.COMMON_SEARCH_ISREDIRECT = true;
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("OBSERVATION")) {
                // Set before the fetch so it reflects which kind of record, observation or
                // inspection, is being opened.
                isHSE_QUALITY_INSPECTION = false;
                Constants.InspectionID = recordId;
                // A non-numeric recordId throws NumberFormatException here, and nothing in this
                // method catches it.
                getObservation(position, "", Integer.parseInt(recordId), String.valueOf(objectId), moduleName);
            }
        }
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("INSPECTION")) {
                isHSE_QUALITY_INSPECTION = true;
                Constants.InspectionID = recordId;
                getInspection(recordId);
            }
        }
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("WORKPERMIT")) {
                Constants.checkForDialog = true;
                callToFetchWorkPermitDetails(recordId,inspectionId,objectId);
            }
        }
        if (moduleName.equals("HSE")) {
            if (SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordId);
            }
        }
        if (moduleName.equals("QUALITY")) {
            if (SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordId);
            }
        }
        if (moduleName.equals("HSE")) {
            if (SubModuleName.equals("INCIDENT")) {
                    callToFetchIncidentDetails(recordId);
            }
        }
        if (moduleName.equalsIgnoreCase("ACTION")) {
            if (SubModuleName.equals("POINT_OBSERVATION")) {
                getActionIssue(position, String.valueOf(recordId));
            }
            if (SubModuleName.equals("MEETING")) {
                // Both action calls pass false, so ActionInspection always receives
                // isEditable=false from search.
                actionNavigation("Meeting", String.valueOf(recordId), false);
            }
            if (SubModuleName.equals("INSPECTION")) {
                actionNavigation("Inspection", String.valueOf(recordId), false);
            }
        }
        if(moduleName.equals("DMS")){
            getDocumentDetails(objectId,recordId);
        }
        if(moduleName.equals("INCIDENT")){
            incidentReporting(recordId);
        }
        if (moduleName.equals("CHECKLISTWORKPERMIT")) {
            // Navigates only when all local reference data is present; otherwise checkDataDownload
            // shows a toast and starts a fetch, and the user has to tap again.
            if(checkDataDownload()) {
                checklistWorkPermit(recordId, SubModuleName);
            }
        }
        }else {
            // With isRedirect false, only the toast is shown and no static flag is changed.
            new GlobalToast().showToastMessage(getContext(),"You have not authentication to access this record.");
        }
    }
    /**
     * Both types open ActionInspection with the same bundle nested under "HSE_Q_Module"; only the
     * flag key differs. Any other type string does nothing.
     */
    private void actionNavigation(String type, String recordId, boolean isAuthorised) {
        if(type.equals("Inspection")){
            Constants.MEETINGBACK = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", recordId);
            bundle.putBoolean("isEditable", isAuthorised);
            bundle.putBoolean("isCommonSearchInspection", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if(type.equals("Meeting")){
            Constants.MEETINGBACK = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", recordId);
            bundle.putBoolean("isEditable", isAuthorised);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
    }

     /**
      * Checks run in the order material, vendor, checklist definitions. The first one that fails
      * starts its own fetch and stops the chain, so later checks are not run on that tap.
      */
     private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    // Local checklist work-permit data is cleared only on the success path, just
                    // before the activity is opened.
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
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            return false;
        }
    }

     /**
      * Compares the count of definition rows with the count of templates. For example, 3
      * definitions and 5 templates start the definition fetch and return false, while 5 and 5
      * return true with no fetch. Two zero counts also return true.
      */
     public boolean checkForChecklistDataPresent()
     {
         SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(getContext());
         SQLiteDatabase db1 =  new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
         // queryNumEntries returns a long, which is narrowed to int here.
         long_count = (int) DatabaseUtils.queryNumEntries(db1,"TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
         db1.close();

         System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION" + " " +long_count);
         int TemplateCount = db.fetchAllTemplateData().size();
         System.out.println("GET TEMPLATE COUNT "+TemplateCount);
         System.out.println("GET long_count COUNT "+long_count);

         // Fewer definitions than templates: fetch the definitions again
         if(long_count < TemplateCount) {
             Intent repeating_intent1 = new Intent(getContext(), FetchChecklistDefinitionServices.class);
                 getContext().startService(repeating_intent1);
        }
         if(long_count >= TemplateCount)
             return true;
         else
             return false;
    }




    /**
     * Returns true only when Material has at least one row. An empty table is cleared, a toast is
     * shown and the material fetch service is started; every path except the first returns false.
     */
    private boolean checkForMaterialList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(repeating_intent);
            }
        }
        else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

         Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(repeating_intent);
        }
        return false;
    }



    /**
     * Same contract as checkForMaterialList, for the Vendor table and the vendor fetch service.
     */
    private boolean checkForVendorList()
    {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent repeating_intent1 = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(repeating_intent1);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent repeating_intent1 = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(repeating_intent1);
        }
        return false;
    }

    /**
     * Otto delivers this when the material download completes. If Vendor already has rows,
     * vendor_isDownload is set; otherwise the vendor fetch starts, which chains the material
     * download into the vendor download.
     */
    @Subscribe
    public void onEvent(Material_List_Completed_Event event)
    {
        if(checkDataForMatarial()) {
            vendor_isDownload = true;
        }
        else
        {
            Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(repeating_intent);
        }
    }

    /**
     * If definition rows exist, vendor_isDownload is set; otherwise the definition fetch starts.
     * Dialog_close and VendorListFetched are set either way. VendorListFetched is static, so it is
     * shared by all instances and outlives this fragment.
     */
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event event)
    {
        if(checklistDataPresent()){
            vendor_isDownload = true;
        }else {
                Intent repeating_intent1 = new Intent(getContext(), FetchChecklistDefinitionServices.class);
                getContext().startService(repeating_intent1);
            }
        Dialog_close = true;
        VendorListFetched = true;
    }


     private boolean checklistDataPresent() {
        int count =spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        if(count > 0){
            return true;
        }else {
            return false;
        }
    }
    private boolean checkDataForMatarial()
    {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if(count > 0 ){
            return true;
        }else {
           return false;
        }
    }

    /**
     * When the definition task completes, the vendor-list progress dialog is dismissed.
     */
    @Subscribe
    public void onEvent(ChecklistDefinationTask task)
    {
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }



    /**
     * Static navigation flags are set before the activity starts. The extras go directly on the
     * intent, not nested under "HSE_Q_Module" as in actionNavigation.
     */
    private void checklistWorkPermit(String recordId,String subModuleName) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", recordId);
        bundle.putString("subModuleName", subModuleName);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Witness and attachment tables and the in-memory witness list are cleared first, so the
     * incident screen opens without local data from an earlier incident.
     */
    private void incidentReporting(String recordId) {
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("incidentId", recordId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The loader is shown only when a request is actually sent; when offline, only the toast
     * appears.
     */
    public void callToFetchIncidentDetails(String incidentId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), incidentId, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * The first argument is encrypted and prefixed with the encrypted USER_ID as
     * "<enc(USER_ID)>/<enc(first)>"; the second is only logged. The caller passes objectId first.
     * An empty first argument sends no request and shows the toast.
     */
    private void getDocumentDetails(String recordId ,String rfcCode) {
        System.out.println("Module id -> " + recordId+"  Document id -> "+rfcCode);
        if(!TextUtils.isEmpty(recordId)) {
            String encryptedModuleId1 = spcl_universalFunctions.getEncryptedID(recordId);
            String encryptedModuleId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedModuleId1;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encryptedModuleId,this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
            }else {
            toastMsg("Please Check Internet Connection.");
        }

    }



}
