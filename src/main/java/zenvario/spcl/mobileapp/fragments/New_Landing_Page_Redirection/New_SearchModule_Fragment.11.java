package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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

/**
 * Fragment that routes common-search results into detail screens. It is the callback target for
 * each async lookup it starts, so every response handler below runs on this instance.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface  {

    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;

    /**
     * Must be set before any inspection or closure callback, since those call equalsIgnoreCase on
     * it.
     */
    public String moduleName;
    /**
     * Chooses in onViewedInspection between opening an inspection screen directly and loading
     * closure plus observation details.
     */
    private boolean isHSE_QUALITY_INSPECTION;
    String InsId;
    String ObsId;
    String DPName;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private String notify;

    /**
     * Parses a document lookup into DMS_Details and opens the edit screen. Any missing key or
     * wrong type throws, lands in the catch below, and the screen is not opened.
     */
    @Override
    public void getResponce(boolean success, String output) {
        try {

            if (success) {
                JSONObject jsonObject = new JSONObject(output);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                // The server message is toasted before WasSuccessful is checked, so it shows on
                // both outcomes.
                toastMsg(message);
                if (WasSuccessful) {
                    DMS_Details dms_details = new DMS_Details();

                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    dms_details.setDocumentMasterId(jsonObject1.getString("DocumentMasterId"));

                    JSONObject jsonObjectDoc = jsonObject1.getJSONObject("DocumentDetails");

                    JSONObject jsonObjectUpload = jsonObject1.getJSONObject("UploadedFile");
                    JSONArray jsonArray1dms = jsonObjectUpload.getJSONArray("SearchData");

                    ArrayList<Upload_File> upload_files = new ArrayList<>();
                    // Every SearchData entry must carry all these keys, and FileVersion must read
                    // as an int. One bad entry aborts the whole document.
                    for (int m = 0; m < jsonArray1dms.length(); m++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject3 = jsonArray1dms.getJSONObject(m);
                        upload_file.setAttachmentId(jsonObject3.getString("AttachmentId"));
                        upload_file.setComments(jsonObject3.getString("comments"));
                        upload_file.setDocumentId(jsonObject3.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject3.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject3.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject3.getString("FileId"));
                        upload_file.setFileName(jsonObject3.getString("FileName"));
                        upload_file.setFileSize(jsonObject3.getString("FileSize"));
                        upload_file.setFileVersion(jsonObject3.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject3.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject3.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject3.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject3.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject3.getString("UploadedOnDateString"));
                        upload_files.add(upload_file);
                    }
                    dms_details.setList_UploadFile(upload_files);

                    dms_details.setAddKeyword(jsonObjectDoc.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(jsonObjectDoc.getString("ContentInformation"));
                    dms_details.setDocumentDateString(jsonObjectDoc.getString("DocumentDateString"));
                    dms_details.setDocumentId(jsonObjectDoc.getString("DocumentId"));
                    dms_details.setDocumentNumber(jsonObjectDoc.getString("DocumentNumber"));
                    dms_details.setDownload(jsonObjectDoc.getBoolean("Download"));
                    dms_details.setDownloadHistory(jsonObjectDoc.getBoolean("DownloadHistory"));
                    dms_details.setEdit(jsonObjectDoc.getBoolean("Edit"));
                    dms_details.setLevelId(jsonObjectDoc.getString("levelId"));
                    dms_details.setLevelName(jsonObjectDoc.getString("LevelsString"));
                    dms_details.setRemoveKeyword(jsonObjectDoc.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(jsonObjectDoc.getBoolean("RevokeShare"));
                    dms_details.setShare(jsonObjectDoc.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(jsonObjectDoc.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(jsonObjectDoc.getBoolean("Upload"));
                    dms_details.setTitle(jsonObjectDoc.getString("Title"));
                    dms_details.setUploadedBy(jsonObjectDoc.getString("UploadedBy"));
                    dms_details.setUploadedByName(jsonObjectDoc.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(jsonObjectDoc.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(jsonObjectDoc.getString("UploadedOnTimeString"));
                    dms_details.setLastUpdatedBy(jsonObjectDoc.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(jsonObjectDoc.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(jsonObjectDoc.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(jsonObjectDoc.getString("LastUpdatedOnTimeString"));
                    dms_details.setView(jsonObjectDoc.getBoolean("View"));
                    dms_details.setProcessRequest(jsonObjectDoc.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(jsonObjectDoc.getBoolean("NoAccess"));

                    ArrayList<String> list_master_keywards = new ArrayList<>();
                    JSONArray jsonArray = jsonObjectDoc.getJSONArray("MasterKeywords");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_master_keywards.add(jsonArray.getString(i));
                    }
                    dms_details.setMasterKeywords(list_master_keywards);

                    ArrayList<String> list_custom_keywards = new ArrayList<>();
                    JSONArray jsonArray1 = jsonObjectDoc.getJSONArray("CustomKeywords");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        list_custom_keywards.add(jsonArray1.getString(i));
                    }
                    dms_details.setCustomKeywords(list_custom_keywards);

                    // These arrays are handed over as JSONArray without conversion.
                    JSONArray JA_Vertical = jsonObjectDoc.getJSONArray("Verticals");
                    JSONArray JA_Region = jsonObjectDoc.getJSONArray("Regions");
                    JSONArray JA_Project = jsonObjectDoc.getJSONArray("Projects");
                    JSONArray JA_Function = jsonObjectDoc.getJSONArray("Functions");
                    JSONArray JA_Level = jsonObjectDoc.getJSONArray("Positions");

                    dms_details.setSelected_Vertical(JA_Vertical);
                    dms_details.setSelected_Function(JA_Function);
                    dms_details.setSelected_Region(JA_Region);
                    dms_details.setSelected_Project(JA_Project);
                    dms_details.setSelected_Position(JA_Level);

                    Edit_Document_Information(dms_details);
                } else {
                    // An invalid-token message ends the session; other failures only show the
                    // toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }


            } else {
                JSONObject jsonObject = new JSONObject(output);
                // The result is discarded, but getBoolean still throws if WasSuccessful is missing
                // or not boolean. In that case the message is never toasted and the logout check
                // is skipped.
                jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The details travel through the application object, not the intent, so they must be set
     * before startActivity.
     */
    private void Edit_Document_Information(DMS_Details dms_details) {

        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        SPCL_Application application = (SPCL_Application) getActivity().getApplication();
        application.setDms_details(dms_details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

    private void getInspection(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("InspectionId", id);
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", moduleName);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);

            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * User and role come from shared preferences and default to an empty string. When offline,
     * this shows neither a loader nor a toast.
     */
    private void callToFetchWorkPermitDetails(String workPermitId, String workPermitTypeId, String projectId) {
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_work_permit_fetch_details.setWorkPermitID(workPermitId);
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitTypeId);
        sd_work_permit_fetch_details.setProjectID(projectId);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details, sharedPreferences.getString("USERID", ""), this);
        }
    }

    private void callToFetchChecklistDetails(String checklistId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async().fetchSpecificChecklistAPI(getActivity(), checklistId, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onViewedWorkPermit(boolean isSuccess, String responseData) {
        // The loader is hidden before the null and empty checks, so it is dismissed even when no
        // usable response arrives.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                // Data must exist even on failure. Otherwise the JSONException skips the message
                // toast and the token check.
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                spcl_universalFunctions.hideSpaceLoader(getContext());
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    // The whole raw response is passed on, not only the Data object.
                    bundle.putString("data", responseData);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit", "true");

                    Intent in = new Intent(getContext(), HSE_Main_Page.class);
                    in.putExtra("workPermitData", bundle);
                    startActivity(in);

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets the shared flag and empties the reference-point list before fetching, so the issue
     * screen starts without stale points.
     */
    private void getActionIssue(int position, String notificationId) {

        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(position, notificationId);
    }


    private void onCallApi(int position, String notificationId) {

        // An empty notification id is treated as an older notification that cannot be opened.
        if (!TextUtils.isEmpty(notificationId)) {
            // Both the notification id and the user id are encrypted before they are sent.
            String encriptId = spcl_universalFunctions.getEncryptedID(notificationId);
            String encriptUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), encriptId, encriptUserId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    /**
     * dpId becomes ObsId and referenceId becomes InsId, e.g. dpId 42 gives ObsId "42". These
     * fields feed GetCLosureData and callToGetObservationDetails later. Names other than QUALITY
     * and HSE send no request.
     */
    private void getObservation(int position, String notificationId, int dpId, String referenceId, String DpName) {
        try {
            DPName = DpName;
            String inspectionId = String.valueOf(dpId);
            Constants.InspectionID = inspectionId;
            ObsId = inspectionId;
            InsId = referenceId;

            System.out.println("DP name :" + DPName);


            // TextUtils.isEmpty also covers null, so a missing name shows the toast below instead
            // of throwing.
            if (!"".equals(DPName) && !TextUtils.isEmpty(DPName)) {

                Constants.isDpTypeName = DPName;

                if (DPName.equalsIgnoreCase("QUALITY")) {

                    JSONObject mainSessionData = new JSONObject();

                    mainSessionData.put("InspectionId", InsId);
                    mainSessionData.put("UserId", Constants.USER_ID);
                    mainSessionData.put("RoleId", Constants.ROLE_ID);
                    // The department is taken from moduleName, not from the DP name that selected
                    // this branch.
                    mainSessionData.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), mainSessionData, this);

                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                }
                if (DPName.equalsIgnoreCase("HSE")) {

                    JSONObject mainSessionData = new JSONObject();
                    mainSessionData.put("InspectionId", InsId);
                    mainSessionData.put("UserId", Constants.USER_ID);
                    mainSessionData.put("RoleId", Constants.ROLE_ID);
                    mainSessionData.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), mainSessionData, this);

                    } else {
                        // Only the offline toast text differs from the QUALITY branch; the request
                        // is built the same way.
                        new GlobalToast().showToastMessage(getContext(), "Please check internet connection.");

                    }

                }
            } else {
                new GlobalToast().showToastMessage(getContext(), "This notification is not redirect because of this is existing notification.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Response handler for both getInspection and getObservation. In the first branch isSuccess is
     * not checked, and any module other than QUALITY goes the HSE way.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String responseData) {
        System.out.println("isHSE_QUALITY_INSPECTION: " + isHSE_QUALITY_INSPECTION + " " + responseData);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (isHSE_QUALITY_INSPECTION) {
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        toastMsg(jsonObject.getString("Message"));
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        JSONObject inspection_details = jsonObjectData.getJSONObject("InspectionDetails");
                        JSONArray OBS_JS = inspection_details.getJSONArray("ObservationIdList");
                        // Only the last entry's type name survives the loop. An empty
                        // ObservationIdList leaves whatever value Constants.isMainObservationType
                        // already held.
                        for (int i = 0; i < OBS_JS.length(); i++) {
                            Constants.isMainObservationType = OBS_JS.getJSONObject(i).getString("ObservationTypeName");
                        }
                        Bundle bundle = new Bundle();
                        // The Data object goes through the application class rather than the
                        // intent, so it must be stored before startActivity for the next screen to
                        // find it.
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent in = new Intent(this.getContext(), Quality_Main_Page.class);
                        in.putExtra("inspectionData", bundle);
                        startActivity(in);
                    } catch (JSONException e) {
                        // A malformed inspection response is rethrown unchecked and is not caught
                        // in this method, unlike the non-inspection branches below, which only
                        // print the error.
                        throw new RuntimeException(e);
                    }
                }
            } else {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        toastMsg(jsonObject.getString("Message"));
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        JSONObject inspection_details = jsonObjectData.getJSONObject("InspectionDetails");
                        JSONArray OBS_JS = inspection_details.getJSONArray("ObservationIdList");
                        for (int i = 0; i < OBS_JS.length(); i++) {
                            Constants.isMainObservationType = OBS_JS.getJSONObject(i).getString("ObservationTypeName");
                        }
                        // Set only on the HSE path and not cleared anywhere in this class.
                        Constants.fromHSE = "YES";
                        Bundle bundle = new Bundle();
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());

                        bundle.putString("inspection", "true");

                        Intent in = new Intent(this.getContext(), HSE_Main_Page.class);
                        in.putExtra("inspectionData", bundle);
                        startActivity(in);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {
            // Any module other than QUALITY is parsed as HSE data.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);

                        // The closure request is sent before the inspection data is parsed and
                        // before the observation fetch, so both requests are in flight together.
                        // The observation fetch is sent only when isSuccess is true.
                        GetCLosureData();
                        parseData(jsonObject.getJSONObject("Data").toString());
                        toastMsg(jsonObject.getString("Message"));
                        if (isSuccess) {
                            callToGetObservationDetails();

                        } else {
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);

                        GetCLosureData();
                        parseHSEData(jsonObject.getJSONObject("Data").toString());
                        toastMsg(jsonObject.getString("Message"));
                        if (isSuccess) {
                            callToGetObservationDetails();

                        } else {
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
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


    public void callToGetObservationDetails() {
        // InsId and ObsId are null until getObservation runs. org.json's put drops the key for a
        // null value, so the request would then lack it.
        JSONObject mainObjectRequest = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            mainObjectRequest.put("UserId", Constants.USER_ID);
            mainObjectRequest.put("RoleId", Constants.ROLE_ID);
            mainObjectRequest.put("DepartmentName", moduleName);
            mainObjectRequest.put("InspectionId", InsId);
            mainObjectRequest.put("ObservationId", ObsId);
            // Constants.InspectionID is overwritten here with the reference id (InsId), although
            // getObservation first set it to the observation id. Code that reads it after this
            // call sees the inspection's id.
            Constants.InspectionID = InsId;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // This fragment is passed as both listeners of the observation fetch.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), mainObjectRequest, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }


    private void GetCLosureData() {
        try {
            JSONObject jsonObject_request = new JSONObject();

            // The key is lower-case observationId, unlike the capitalised keys in the other
            // request bodies.
            jsonObject_request.put("observationId", ObsId);

            JSONObject jsonObject_main_Request = new JSONObject();
            jsonObject_main_Request.put("UserId", Constants.USER_ID);

            // The match ignores case. A moduleName other than HSE or Quality leaves DepartmentName
            // out of SessionData entirely.
            if (moduleName.equalsIgnoreCase("HSE")) {
                jsonObject_main_Request.put("DepartmentName", "HSE");
            } else if (moduleName.equalsIgnoreCase("Quality")) {
                jsonObject_main_Request.put("DepartmentName", "QUALITY");
            }

            jsonObject_request.put("SessionData", jsonObject_main_Request);
            System.out.println("#@ get closure request object main: " + jsonObject_request);
            // Connectivity here is checked through Work_Permit_SearchFragment, and no loader is
            // shown for this request.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask().Closure_request(getActivity(), jsonObject_request, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
