package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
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
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection,
        Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer
{
    /**
     * These ids are set by getObservation and read later by the async callbacks, so they must stay
     * unchanged until the chained requests finish.
     */
    String DPName, InsId, ObsId;
    /**
     * This is compared case-insensitively with QUALITY and HSE, and it is sent as DepartmentName
     * in every request.
     */
    public String moduleName;
    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String notify;
    /**
     * This selects which of the two flows onViewedInspection follows.
     */
    private boolean isHSE_QUALITY_INSPECTION;


    /**
     * This parses a document-details reply and opens DMS_Main_Buttons. The screen opens only when
     * both the callback flag and the body's WasSuccessful are true and every key read below is
     * present. A missing key or a wrongly typed value throws JSONException. The catch-all then
     * swallows it, so nothing opens and the toast is the only visible effect.
     */
    @Override
    public void getResponce(boolean wasSuccessful, String result) {
        try {
            if (wasSuccessful) {
                DMS_Details dms_details;
                dms_details = new DMS_Details();
                JSONObject jsonObject = new JSONObject(result);
                boolean wasSuccessful1 = jsonObject.getBoolean("WasSuccessful");
                String toastMessage = jsonObject.getString("Message");
                // The message is shown before the inner flag is checked, so it appears on both
                // success and failure.
                toastMsg(toastMessage);
                if (wasSuccessful1) {
                    JSONObject jsonObject_Data = jsonObject.getJSONObject("Data");
                    dms_details.setDocumentMasterId(jsonObject_Data.getString("DocumentMasterId"));
                    // get JsonObject DocumentDetails
                    JSONObject jsonObject_DocumentDetails = jsonObject_Data.getJSONObject("DocumentDetails");

                    //get JsonObject UploadedFile
                    JSONObject jsonObject_UploadedFile = jsonObject_Data.getJSONObject("UploadedFile");
                    JSONArray jsonArray_SearchData = jsonObject_UploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_upload_file = new ArrayList<Upload_File>();
                    for (int i = 0; i < jsonArray_SearchData.length(); i++) {

                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject_SearchData = jsonArray_SearchData.getJSONObject(i);
                        upload_file.setAttachmentId(jsonObject_SearchData.getString("AttachmentId"));
                        // JSON keys are case-sensitive. This key is lower-case, as is levelId
                        // below, unlike their neighbours.
                        upload_file.setComments(jsonObject_SearchData.getString("comments"));
                        upload_file.setDocumentId(jsonObject_SearchData.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject_SearchData.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject_SearchData.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject_SearchData.getString("FileId"));
                        upload_file.setFileName(jsonObject_SearchData.getString("FileName"));
                        upload_file.setFileSize(jsonObject_SearchData.getString("FileSize"));
                        // FileVersion is read as a number. A value that cannot be converted throws
                        // and discards the whole document, not just this file.
                        upload_file.setFileVersion(jsonObject_SearchData.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject_SearchData.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject_SearchData.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject_SearchData.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject_SearchData.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject_SearchData.getString("UploadedOnDateString"));
                        list_upload_file.add(upload_file);
                    }
                    dms_details.setList_UploadFile(list_upload_file);

                    dms_details.setAddKeyword(jsonObject_DocumentDetails.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(jsonObject_DocumentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(jsonObject_DocumentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(jsonObject_DocumentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(jsonObject_DocumentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(jsonObject_DocumentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(jsonObject_DocumentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(jsonObject_DocumentDetails.getBoolean("Edit"));
                    dms_details.setLevelId(jsonObject_DocumentDetails.getString("levelId"));
                    // The level name comes from the key LevelsString, not LevelName.
                    dms_details.setLevelName(jsonObject_DocumentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(jsonObject_DocumentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(jsonObject_DocumentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(jsonObject_DocumentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(jsonObject_DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(jsonObject_DocumentDetails.getBoolean("Upload"));
                    dms_details.setTitle(jsonObject_DocumentDetails.getString("Title"));

                    dms_details.setUploadedBy(jsonObject_DocumentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(jsonObject_DocumentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(jsonObject_DocumentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(jsonObject_DocumentDetails.getString("UploadedOnTimeString"));

                    dms_details.setLastUpdatedBy(jsonObject_DocumentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(jsonObject_DocumentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(jsonObject_DocumentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(jsonObject_DocumentDetails.getString("LastUpdatedOnTimeString"));

                    dms_details.setView(jsonObject_DocumentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(jsonObject_DocumentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(jsonObject_DocumentDetails.getBoolean("NoAccess"));

                    // Master Keyword

                    ArrayList<String> list = new ArrayList<String>();

                    JSONArray jsonArrayMasterKeyword = jsonObject_DocumentDetails.getJSONArray("MasterKeywords");
                    for (int j = 0; j < jsonArrayMasterKeyword.length(); j++) {
                        list.add(jsonArrayMasterKeyword.getString(j));
                    }
                    dms_details.setMasterKeywords(list);

                    // Custom Keyword

                    ArrayList<String> list_CustomKeyword = new ArrayList<String>();

                    JSONArray jsonArray_CustomKeywords = jsonObject_DocumentDetails.getJSONArray("CustomKeywords");
                    for (int k = 0; k < jsonArray_CustomKeywords.length(); k++) {
                        list_CustomKeyword.add(jsonArray_CustomKeywords.getString(k));
                    }
                    dms_details.setCustomKeywords(list_CustomKeyword);

                    // Selected verticals, regions, projects, functions and positions
                    JSONArray jsonArray_Selected_Vertical = jsonObject_DocumentDetails.getJSONArray("Verticals");
                    JSONArray jsonArray_Selected_Region = jsonObject_DocumentDetails.getJSONArray("Regions");
                    JSONArray jsonArray_Selected_Project = jsonObject_DocumentDetails.getJSONArray("Projects");
                    JSONArray jsonArray_Selected_Function = jsonObject_DocumentDetails.getJSONArray("Functions");
                    JSONArray jsonArray_Selected_Position = jsonObject_DocumentDetails.getJSONArray("Positions");

                    // These are stored as JSONArray objects rather than converted into lists like
                    // the keywords above.
                    dms_details.setSelected_Vertical(jsonArray_Selected_Vertical);
                    dms_details.setSelected_Function(jsonArray_Selected_Function);
                    dms_details.setSelected_Region(jsonArray_Selected_Region);
                    dms_details.setSelected_Project(jsonArray_Selected_Project);
                    dms_details.setSelected_Position(jsonArray_Selected_Position);

                    // This is reached only after every field above has parsed.
                    Edit_Document_Information(dms_details);

                } else {

                    if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but the key must exist. If it is missing, the call
                // throws before the message is shown or the token is checked.
                jsonObject.getBoolean("WasSuccessful");
                String toastMessage = jsonObject.getString("Message");
                toastMsg(toastMessage);
                if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Edit_Document_Information(DMS_Details dms_details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);

        ((SPCL_Application) getActivity().getApplication()).setDms_details(dms_details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

    /**
     * The loader is shown only when a request is actually sent. The callback hides it.
     */
    private void getInspection(String idInspection) {
        JSONObject jsonObject_Page = new JSONObject();
        try {

            jsonObject_Page.put("InspectionId", idInspection);
            jsonObject_Page.put("UserId", Constants.USER_ID);
            jsonObject_Page.put("RoleId", Constants.ROLE_ID);
            jsonObject_Page.put("DepartmentName", moduleName);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                async.fetchSpecificInspectionAPI(getActivity(),
                        jsonObject_Page, this);
            } else {
                new GlobalToast()
                        .showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void callToFetchWorkPermitDetails(String idWorkPermit, String workPermitTypeID, String idProject) {
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        // The ids come from shared preferences and fall back to an empty string when nothing is
        // stored. This differs from the other requests, which use Constants.
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_work_permit_fetch_details.setWorkPermitID(idWorkPermit);
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitTypeID);
        sd_work_permit_fetch_details.setProjectID(idProject);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async()
                    .fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details,
                            sharedPreferences.getString("USERID", ""), this);
        }
    }

    private void callToFetchChecklistDetails(String IdChecklist) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async()
                    .fetchSpecificChecklistAPI(getActivity(), IdChecklist, this);
        } else {
            new GlobalToast()
                    .showToastMessage(getActivity(),
                            getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * The literal text "null" is treated the same as an empty result.
     */
    @Override
    public void onViewedWorkPermit(boolean wasSuccessful, String result) {

        // open the fetched work permit in HSE_Main_Page
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but a reply without a Data object throws. In that case
                // no toast is shown and no page opens.
                jsonObject.getJSONObject("Data");
                spcl_universalFunctions.hideSpaceLoader(getContext());
                String toastMessage = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), toastMessage);

                if (wasSuccessful) {
                    Bundle bundle = new Bundle();
                    // The whole raw reply, not only Data, is passed to HSE_Main_Page.
                    bundle.putString("data", result);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("workPermitData", bundle);
                    startActivity(intent);

                } else {

                    if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    //Action Issue  section

    private void getActionIssue(int tabId, String typeObject) {

        // The flag is set and the shared list is cleared before the fetch, so the issue screen
        // starts from an empty reference list.
        CheckBoxAvailability.ViewDeleteFalg = true;
        //don't forget to clean the earlier array
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(tabId, typeObject);
    }

    private void onCallApi(int tabId, String typeObject) {
        // An empty id means there is no record to open, so only a message is shown.
        if (!TextUtils.isEmpty(typeObject)) {
            // Both ids are encrypted before they are sent.
            String actionId = spcl_universalFunctions.getEncryptedID(typeObject);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), actionId, userId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }


    /**
     * Only iDObject, inspectionID and inspectionType are used here.
     */
    private void getObservation(int observationObject, String observationID, int iDObject, String inspectionID, String inspectionType) {
        try {
            DPName = inspectionType;


            // The chained assignment stores the observation id in both ObsId and the global
            // Constants.InspectionID, so for now the global holds an observation id.
            // callToGetObservationDetails later overwrites it with InsId, once the inspection
            // reply has come back.
            Constants.InspectionID = ObsId = String.valueOf(iDObject);
            InsId = inspectionID;
            System.out.println("DP name :" + DPName);
            // The type is stored globally before branching, so later screens can read it.
            if (!TextUtils.isEmpty(DPName)) {
                Constants.isDpTypeName = DPName;

                // The type is matched ignoring case. Any value other than QUALITY or HSE stores
                // the ids but sends nothing.
                if (DPName.equalsIgnoreCase("QUALITY")) {
                    //Quality section
                    JSONObject jsonObject_Page = new JSONObject();

                    jsonObject_Page.put("InspectionId", InsId);
                    jsonObject_Page.put("UserId", Constants.USER_ID);
                    jsonObject_Page.put("RoleId", Constants.ROLE_ID);
                    // DepartmentName comes from moduleName, not from the inspection type passed
                    // in.
                    jsonObject_Page.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                        async.fetchSpecificInspectionAPI(getActivity(),
                                jsonObject_Page, this);
                    } else {
                        new GlobalToast()
                                .showToastMessage(getActivity(),
                                        getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                // This sends the same request as the QUALITY branch. Only the offline message
                // differs.
                if (DPName.equalsIgnoreCase("HSE")) {
                    //HSE section
                    JSONObject jsonObject_Page = new JSONObject();

                    jsonObject_Page.put("InspectionId", InsId);
                    jsonObject_Page.put("UserId", Constants.USER_ID);
                    jsonObject_Page.put("RoleId", Constants.ROLE_ID);
                    jsonObject_Page.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                        async.fetchSpecificInspectionAPI(getActivity(),
                                jsonObject_Page, this);
                    } else {
                        new GlobalToast().showToastMessage(getContext(), "Please check internet connection.");
                    }

                }
            } else {
                new GlobalToast()
                        .showToastMessage(getContext(),
                                "This notification is not redirect because of this is existing notification.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag isHSE_QUALITY_INSPECTION picks between two flows. When it is set, the matching main
     * page opens straight from this reply. When it is clear, closure data is requested, the data
     * is parsed, and then the observation details are fetched. moduleName must not be null here,
     * and any value other than QUALITY takes the HSE path.
     */
    @Override
    public void onViewedInspection(boolean wasSuccessful, String result) {

        System.out.println("isHSE_QUALITY_INSPECTION: " + isHSE_QUALITY_INSPECTION + " " + result);

        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (isHSE_QUALITY_INSPECTION) {

            // This branch ignores wasSuccessful and opens the page whenever the result parses. A
            // parse error here is rethrown unchecked instead of being only logged.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        toastMsg(jsonObject
                                .getString("Message"));
                        JSONArray jsonArrayDataDetails = jsonObject.getJSONObject("Data")
                                .getJSONObject("InspectionDetails")
                                .getJSONArray("ObservationIdList");

                        // the last observation's type is kept
                        for (int i = 0; i < jsonArrayDataDetails.length(); i++) {
                            // On an empty ObservationIdList, Constants.isMainObservationType keeps
                            // whatever value it held before this reply.
                            Constants.isMainObservationType = jsonArrayDataDetails.getJSONObject(i)
                                    .getString("ObservationTypeName");
                        }

                        Bundle bundle = new Bundle();
                        // getString on an object value returns its JSON text. The Data block goes
                        // to the application object rather than into the bundle, so the page has
                        // to read it from there.
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("inspectionData", bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            } else {
                // Every value other than QUALITY takes this branch.
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        toastMsg(jsonObject
                                .getString("Message"));
                        JSONArray jsonArrayDataDetails = jsonObject.getJSONObject("Data")
                                .getJSONObject("InspectionDetails")
                                .getJSONArray("ObservationIdList");

                        // the last observation's type is kept
                        for (int i = 0; i < jsonArrayDataDetails.length(); i++) {
                            Constants.isMainObservationType = jsonArrayDataDetails.getJSONObject(i)
                                    .getString("ObservationTypeName");
                        }
                        // This is set only on the HSE path, before the page starts.
                        Constants.fromHSE = "YES";
                        Bundle bundle = new Bundle();
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("inspectionData", bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }

        } else {


            // This flow reports through the callbacks of GetCLosureData and
            // callToGetObservationDetails rather than opening a page itself.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The closure request goes out before the data is parsed and whether or
                        // not wasSuccessful is true. Its reply arrives through its own callback.
                        GetCLosureData();
                        parseData(jsonObject.getJSONObject("Data").toString());

                        toastMsg(jsonObject
                                .getString("Message"));
                        if (wasSuccessful) {

                            // This starts a second fetch, which shows the loader again. It relies
                            // on InsId and ObsId still holding the values stored by
                            // getObservation.
                            callToGetObservationDetails();

                        } else {

                            if (spcl_universalFunctions
                                    .checkForTokenInvalid(jsonObject
                                            .getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        GetCLosureData();

                        parseHSEData(jsonObject.getJSONObject("Data").toString());

                        toastMsg(jsonObject
                                .getString("Message"));
                        if (wasSuccessful) {

                            callToGetObservationDetails();


                        } else {

                            if (spcl_universalFunctions
                                    .checkForTokenInvalid(jsonObject
                                            .getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }




    /**
     * If a put fails, the request is still sent with the fields added up to that point. org.json
     * drops a key whose value is null, so a null InsId or ObsId is left out instead of being sent
     * as null.
     */
    public void callToGetObservationDetails() {

        JSONObject jsonObj = new JSONObject();

        try {
            System.out.println("callToGetObservationDetails");
            jsonObj.put("UserId", Constants.USER_ID);
            jsonObj.put("RoleId", Constants.ROLE_ID);
            jsonObj.put("DepartmentName", moduleName);
            jsonObj.put("InspectionId", InsId);
            jsonObj.put("ObservationId", ObsId);

            Constants.InspectionID = InsId;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The fragment is passed twice because it implements both callback interfaces this
            // call needs.
            new View_Quality_Observation_Async()
                    .fetchSpecificObservationAPI(getActivity(), jsonObj, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * DepartmentName is added only when moduleName matches HSE or Quality ignoring case. For any
     * other value the session data goes without it. No loader is shown for this request.
     */
    private void GetCLosureData() {
        // requests the closure data of the current observation

        try {
            JSONObject jsonPage1 = new JSONObject();
            // A null ObsId leaves observationId out of the request.
            jsonPage1.put("observationId", ObsId);
            JSONObject session = new JSONObject();
            session.put("UserId", Constants.USER_ID);

            if (moduleName.equalsIgnoreCase("HSE")) {
                session.put("DepartmentName", "HSE");

            } else if (moduleName.equalsIgnoreCase("Quality")) {
                session.put("DepartmentName", "QUALITY");
            }


            jsonPage1.put("SessionData", session);
            System.out.println("#@ get closure request object main: " + jsonPage1);
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.
                        Closure_request(getActivity(), jsonPage1, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}
