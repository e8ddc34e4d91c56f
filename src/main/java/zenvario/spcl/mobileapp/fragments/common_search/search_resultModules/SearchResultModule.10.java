package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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

// Fragment that lists common search results across modules and opens the selected record.
public class SearchResultModule extends Fragment implements
        View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit,
        GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData,
        MeetingDetails_Interface, Observer {

    public String moduleName, SubModuleName;
    private int long_count;
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    LinearLayoutManager linearLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView rv_searchlist;
    private boolean isHSE_QUALITY_INSPECTION;
    private int totalCount;
    private boolean loading, Dialog_close;
    boolean vendor_isDownload;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private static boolean VendorListFetched;


    /**
     * Adds each work permit row to commonSearchWorkPermitResultList_array, which must already
     * exist. If it is null, the exception is only printed and the screen is left unchanged.
     */
    private void setSearchList_WORKPERMIT_Result(JSONArray jsonArray) {

        try {

            int count = jsonArray.length();
            System.out.println("WORKPERMIT: " + count);

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonArray.length() > 0) {
                    // The index i - i is always 0, so every pass rereads TotalCount from the first
                    // row, not the current one. An empty array skips the loop and leaves
                    // totalCount at whatever an earlier call set.
                    totalCount = Integer.parseInt(jsonArray.getJSONObject(i - i).getString("TotalCount"));
                }

                {
                    CommonSearchWorkPermitResultList_Model commonSearchWorkPermitResultList_model = new CommonSearchWorkPermitResultList_Model();
                    // Each numeric field is parsed from a string. A missing key or a non-numeric
                    // value throws, and the catch below ends the whole pass. Rows added before the
                    // failure stay in the list, but the adapter is not refreshed for them.
                    commonSearchWorkPermitResultList_model.setRecordId(Integer.parseInt(jsonObject.getString("RecordId")));
                    commonSearchWorkPermitResultList_model.setObjectId(Integer.parseInt(jsonObject.getString("ObjectId")));
                    commonSearchWorkPermitResultList_model.setStatusId(Long.parseLong(jsonObject.getString("StatusId")));
                    commonSearchWorkPermitResultList_model.setProjectId(Long.parseLong(jsonObject.getString("ProjectId")));
                    commonSearchWorkPermitResultList_model.setTotalCount(Integer.parseInt(jsonObject.getString("TotalCount")));
                    commonSearchWorkPermitResultList_model.setWorkPermitNumber(jsonObject.getString("SubmissionNumber"));
                    commonSearchWorkPermitResultList_model.setProjectName(jsonObject.getString("ProjectName"));
                    commonSearchWorkPermitResultList_model.setRegionName(jsonObject.getString("RegionName"));
                    commonSearchWorkPermitResultList_model.setIssueDate(jsonObject.getString("IssueDate"));
                    commonSearchWorkPermitResultList_model.setIssueDateStr(jsonObject.getString("IssueDateStr"));
                    commonSearchWorkPermitResultList_model.setRaisedByName(jsonObject.getString("RaisedByName"));
                    commonSearchWorkPermitResultList_model.setActionByName(jsonObject.getString("ActionByName"));
                    // Boolean.parseBoolean is true only for "true" in any letter case. Any other
                    // value, including null, gives false, which later blocks opening the record.
                    commonSearchWorkPermitResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonObject.getString("IsAllowToRedirect")));
                    commonSearchWorkPermitResultList_array.add(commonSearchWorkPermitResultList_model);

                }

            }

            // When loading is true, this call appends a further page: the rows were already added
            // to the shared list, so only the existing adapter is notified. If no adapter has been
            // built yet, nothing is shown. Otherwise a new adapter and layout manager are
            // attached.
            if (loading) {
                if (commonSearchWorkPermitResultList_adapter != null) {
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            } else {
                // Because totalCount is never reset here, an empty response after an earlier
                // non-empty one keeps the list visible.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same parsing and display rules as the work permit list, using the observation fields and the
     * observation adapter.
     */
    private void setSearchList_OBSERVATION_Result(JSONArray jsonArray) {

        try {
            for (int i = 0; i < jsonArray.length(); i++) {

                if (jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(jsonArray.getJSONObject(i - i).getString("TotalCount"));
                }

                {
                    CommonSearchObservationResultList_Model commonSearchObservationResultList_model = new CommonSearchObservationResultList_Model();
                    commonSearchObservationResultList_model.setRecordId(Integer.parseInt(jsonArray.getJSONObject(i).getString("RecordId")));
                    commonSearchObservationResultList_model.setObjectId(Integer.parseInt(jsonArray.getJSONObject(i).getString("ObjectId")));
                    commonSearchObservationResultList_model.setInspectionId(Long.parseLong(jsonArray.getJSONObject(i).getString("InspectionId")));
                    commonSearchObservationResultList_model.setTotalCount(Integer.parseInt(jsonArray.getJSONObject(i).getString("TotalCount")));
                    commonSearchObservationResultList_model.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                    commonSearchObservationResultList_model.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                    commonSearchObservationResultList_model.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                    commonSearchObservationResultList_model.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                    commonSearchObservationResultList_model.setObservationDateStr(
                            jsonArray.getJSONObject(i).getString("ObservationDateStr"));
                    commonSearchObservationResultList_model.setRaisedByName(jsonArray.getJSONObject(i).getString("RaisedByName"));
                    commonSearchObservationResultList_model.setActionByName(jsonArray.getJSONObject(i).getString("ActionByName"));
                    commonSearchObservationResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsAllowToRedirect")));
                    commonSearchObservationResultList_array.add(commonSearchObservationResultList_model);

                }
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
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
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
    public void onSearchResultClick(int position, String recordID, String moduleID, String objectID, boolean isAllowedToRedirect) {
        // When redirect is not allowed, only the toast is shown, and no global flags are touched.
        if (isAllowedToRedirect){
            Constants.COMMON_SEARCH_ISREDIRECT = true;
        // The module match here ignores case, but the CHECKLIST and INCIDENT branches below use
        // equals. A lower-case "hse" therefore reaches OBSERVATION, INSPECTION and WORKPERMIT but
        // not those two.
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {

            // These are separate ifs, not else-ifs, so only the distinct values keep more than one
            // branch from running. SubModuleName must be non-null for the HSE, QUALITY and ACTION
            // paths.
            if (SubModuleName.equals("OBSERVATION")) {
                isHSE_QUALITY_INSPECTION = false;
                Constants.InspectionID = recordID;
                // Integer.parseInt throws on a non-numeric recordID, and nothing here catches it.
                getObservation(position, "", Integer.parseInt(recordID), String.valueOf(moduleID),moduleName);
            }
            if (SubModuleName.equals("INSPECTION")) {
                isHSE_QUALITY_INSPECTION = true;
                Constants.InspectionID = recordID;
                getInspection(recordID);
            }
            if (SubModuleName.equals("WORKPERMIT")) {
                Constants.checkForDialog = true;
                callToFetchWorkPermitDetails(recordID, objectID, moduleID);
            }
            if (moduleName.equals("HSE") && SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordID);
            }
            if (moduleName.equals("QUALITY")&&  SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordID);
            }
            if (moduleName.equals("HSE")&& SubModuleName.equals("INCIDENT"))
            {
                callToFetchIncidentDetails(recordID);
            }

        }
        if (moduleName.equalsIgnoreCase("ACTION")){
            if (SubModuleName.equals("POINT_OBSERVATION")) {
                getActionIssue(position, String.valueOf(recordID));
            }
            if (SubModuleName.equals("MEETING")) {
                actionNavigation("Meeting", String.valueOf(recordID), false);
            }
            if (SubModuleName.equals("INSPECTION")) {
                actionNavigation("Inspection", String.valueOf(recordID), false);
            }
        }
        if (moduleName.equals("DMS"))
        {
            getDocumentDetails(moduleID,recordID);
        }
            if (moduleName.equals("INCIDENT"))
            {
                incidentReporting(recordID);
            }
            if (moduleName.equals("CHECKLISTWORKPERMIT"))
            {
                // checkDataDownload both checks and prepares: on success it has already deleted
                // the local checklist work permit data before the screen opens.
                if (checkDataDownload()) {
                    checklistWorkPermit(recordID,SubModuleName);
                }
            }
        }
        else {
            new GlobalToast().showToastMessage(getContext(),"You have not authentication to access this record.");
        }
    }
    /**
     * The moduleName parameter shadows the field. The match is case-sensitive ("Inspection" or
     * "Meeting"), and any other value starts nothing. The two branches differ only in the boolean
     * key put in the bundle.
     */
    private void actionNavigation(String moduleName,String meetingID,boolean meetingIsEditable) {
        if (moduleName.equals("Inspection")) {
            Constants.MEETINGBACK = true;
            Constants.FromCommonSearch = true;
            Constants.NoActionFlag = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meetingID);
            bundle.putBoolean("isEditable", meetingIsEditable);
            bundle.putBoolean("isCommonSearchInspection", true);
            // The bundle travels as a single extra under "HSE_Q_Module", not as top-level extras.
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if (moduleName.equals("Meeting")) {
            Constants.MEETINGBACK = true;
            Constants.FromCommonSearch = true;
            Constants.NoActionFlag = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meetingID);
            bundle.putBoolean("isEditable", meetingIsEditable);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }

    }
    /**
     * The checks run in a fixed order: material, then vendor, then checklist definitions. The
     * first failure stops the chain, so only that step's download is started here. Each failing
     * branch shows the same message.
     */
    private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }
            } else {
                new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                return false;
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            return false;
        }
    }
    public boolean checkForChecklistDataPresent() {
        SPCL_DatabaseHandler database = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase db_checklist = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int and kept in the long_count
        // field.
        long_count = (int) DatabaseUtils.queryNumEntries(db_checklist, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db_checklist.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);
        ArrayList list = (ArrayList) database.fetchAllTemplateData();
        int count_template = list.size();
        System.out.println("GET TEMPLATE COUNT " + count_template);
        System.out.println("GET long_count COUNT " + long_count);
        // Ready when there are at least as many additional definition rows as templates. For
        // example, 12 rows and 10 templates gives true.
        if (long_count >= count_template ) {
            return true;
        } else {
            // The definition download starts asynchronously, so the comparison below still uses
            // the counts read before it. With 8 rows and 10 templates it returns false.
            Intent checklist_downloadServices = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(checklist_downloadServices);
            return long_count >= count_template ;
        }
    }
    /**
     * Returns true only when the Material table has rows. A zero or negative count clears the
     * table, shows the message, starts the material download and returns false.
     */
    private boolean checkForMaterialList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                // The posted Runnable has an empty body, so it has no effect.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //Here you can put any UI actions to update dialog message
                    }
                });
                new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent vendor_IntentService =
                        new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(vendor_IntentService);
            }
        } else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    //Here you can put any UI actions to update dialog message
                }
            });
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(vendor_IntentService);
        }

        return false;


    }
    /**
     * Same rule as the material check, applied to the Vendor table and the vendor download
     * service.
     */
    private boolean checkForVendorList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(),String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent vendor_IntentService =
                        new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(vendor_IntentService);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(vendor_IntentService);
        }
        return false;
    }
    @Subscribe
    public void onEvent(Material_List_Completed_Event material_list_completed_event) {
        // checkDataForMatarial counts the Vendor table. If it is empty after the material download
        // finishes, the vendor download is started next.
        if (checkDataForMatarial()) {
            vendor_isDownload = true;
        } else {
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(vendor_IntentService);
        }
    }

    @Subscribe
    public void onEvent(Vendor_List_Completed_Event vendor_list_completed_event) {
        // Dialog_close and the static VendorListFetched are set on every vendor completion event,
        // even when a definition download is still being started. Being static, VendorListFetched
        // is shared by all instances.
        if (checklistDataPresent()) {
            vendor_isDownload = true;
        } else {
            Intent checklist_IntentService =
                    new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(checklist_IntentService);
        }
        Dialog_close = true;
        VendorListFetched = true;
    }

    private boolean checklistDataPresent() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        if (count > 0) {
            return true;
        } else {
            return false;
        }

    }
    private boolean checkDataForMatarial() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count > 0) {
            return true;
        } else {
            return false;
        }

    }
    @Subscribe
    public void onEvent(ChecklistDefinationTask checklistDefinationTask) {
        // The generic vendor list progress dialog is closed only when the checklist definition
        // task event arrives.
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }
    /**
     * The bundle keys, including the spelling "submitionId", must match what
     * CheckListWorkPermitParentActivity reads.
     */
    private void checklistWorkPermit(String recordID,String SubModuleName) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent workPermit = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", recordID);
        bundle.putString("subModuleName", SubModuleName);
        workPermit.putExtras(bundle);
        startActivity(workPermit);
    }
    private void incidentReporting(String recordID) {
        // Local witness and attachment data, and the static witness list, are cleared every time
        // an incident is opened from search.
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent incident = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch",true);
        bundle.putString("incidentId",recordID);
        incident.putExtras(bundle);
        startActivity(incident);
    }
    public void callToFetchIncidentDetails(String recordID) {
        // The loader is shown only on the connected path. When offline, only the toast appears.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
          new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), recordID, this);
        } else {
          new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void getDocumentDetails(String moduleID, String recordID) {
        System.out.println("Module id -> " + moduleID + "  Document id -> " + recordID);
        // An empty or null module ID shows the same connectivity message as being offline, and no
        // request is made.
        if (!TextUtils.isEmpty(moduleID)) {
            String encryptedID = spcl_universalFunctions.getEncryptedID(moduleID);
            // The folder path is the encrypted user ID, a slash, and then the encrypted module ID.
            String folderPath = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedID;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), folderPath, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {

            toastMsg("Please Check Internet Connection.");
        }
    }
}
