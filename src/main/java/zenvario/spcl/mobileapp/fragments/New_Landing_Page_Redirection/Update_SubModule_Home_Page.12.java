package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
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
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that is registered as the listener for many module callbacks. getResponce turns a
 * document-details response into a DMS_Details and opens DMS_Main_Buttons with it.
 */
public class Update_SubModule_Home_Page extends Fragment implements
        Sub_Module_Response,
        Observer,
        list_Serach_Issue,
        Closure_Remark_Interface,
        OnViewedQualityObservation,
        OnViewedInspection,
        OnViewedWorkPermit,
        OnViewedChecklist,
        OnViewedIncidentReporting,
        onIssuefetchDeatils,
        GetAPICallBack,
        CommonSearchSubModule_onClicklistner,
        Filter_Data_OnModule_Change,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        MeetingDetails_Interface
{
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String notify;

    @Override
    public void getResponce(boolean available, String response) {
        // The loader is hidden before any parsing, so a malformed response that throws below
        // cannot leave it on screen.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            if (available) {
                JSONObject json_check = new JSONObject(response);
                boolean WasSuccessful = json_check.getBoolean("WasSuccessful");
                String Message = json_check.getString("Message");
                // The server message is shown for both success and failure, before the outcome is
                // checked.
                toastMsg(Message);

                if (WasSuccessful) {
                    DMS_Details details = new DMS_Details();

                    JSONObject data_object = json_check.getJSONObject("Data");
                    details.setDocumentMasterId(data_object.getString("DocumentMasterId"));
                    JSONObject document_details = data_object.getJSONObject("DocumentDetails");
                    JSONObject Uploaded_File = data_object.getJSONObject("UploadedFile");
                    // Each entry of SearchData becomes one Upload_File, and an empty array leaves
                    // the file list empty rather than null.
                    JSONArray array = Uploaded_File.getJSONArray("SearchData");

                    ArrayList<Upload_File> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Upload_File file = new Upload_File();
                        JSONObject jo = array.getJSONObject(i);
                        file.setAttachmentId(jo.getString("AttachmentId"));
                        file.setComments(jo.getString("comments"));
                        file.setDocumentId(jo.getString("DocumentId"));
                        file.setDocumentNumber(jo.getString("DocumentNumber"));
                        file.setErrorNotes(jo.getString("ErrorNotes"));
                        file.setFileId(jo.getString("FileId"));
                        file.setFileName(jo.getString("FileName"));
                        file.setFileSize(jo.getString("FileSize"));
                        // FileVersion is the only file field read as an int, so it must be numeric
                        // in the response.
                        file.setFileVersion(jo.getInt("FileVersion"));
                        file.setRemarks(jo.getString("Remarks"));
                        file.setUploadedBy(jo.getString("UploadedBy"));
                        file.setUploadedByUserId(jo.getString("UploadedByUserId"));
                        file.setUploadedOn(jo.getString("UploadedOn"));
                        file.setUploadedOnDateString(jo.getString("UploadedOnDateString"));

                        list.add(file);
                    }
                    details.setList_UploadFile(list);

                    details.setAddKeyword(document_details.getBoolean("AddKeyword"));
                    details.setContentInformation(document_details.getString("ContentInformation"));
                    details.setDocumentDateString(document_details.getString("DocumentDateString"));
                    details.setDocumentId(document_details.getString("DocumentId"));
                    details.setDocumentNumber(document_details.getString("DocumentNumber"));
                    details.setDownload(document_details.getBoolean("Download"));
                    details.setDownloadHistory(document_details.getBoolean("DownloadHistory"));
                    details.setEdit(document_details.getBoolean("Edit"));
                    // Keys are matched case-sensitively, and this one and "comments" are
                    // lower-case while the rest are capitalised, so they must match the server
                    // field names exactly.
                    details.setLevelId(document_details.getString("levelId"));
                    // The level name is read from the "LevelsString" field, not from a "LevelName"
                    // key.
                    details.setLevelName(document_details.getString("LevelsString"));
                    details.setRemoveKeyword(document_details.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(document_details.getBoolean("RevokeShare"));
                    details.setShare(document_details.getBoolean("Share"));
                    details.setSharedWithRestricteduser(document_details.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(document_details.getBoolean("Upload"));
                    details.setTitle(document_details.getString("Title"));
                    details.setUploadedBy(document_details.getString("UploadedBy"));
                    details.setUploadedByName(document_details.getString("UploadedByName"));
                    details.setUploadedOnDateString(document_details.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(document_details.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(document_details.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(document_details.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(document_details.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(document_details.getString("LastUpdatedOnTimeString"));
                    details.setView(document_details.getBoolean("View"));
                    details.setProcessRequest(document_details.getBoolean("ProcessRequest"));
                    details.setNoAccess(document_details.getBoolean("NoAccess"));

                    // MasterKeywords
                    ArrayList<String> MasterKeywords = new ArrayList<>();
                    JSONArray MasterKeywords_array = document_details.getJSONArray("MasterKeywords");
                    // Master and custom keywords are copied as plain strings, and an empty array
                    // gives an empty list.
                    for (int i = 0; i < MasterKeywords_array.length(); i++) {
                        String MasterKeywordsString = MasterKeywords_array.getString(i);
                        MasterKeywords.add(MasterKeywordsString);
                    }
                    details.setMasterKeywords(MasterKeywords);

                    //CustomKeywords
                    ArrayList<String> CustomKeywords = new ArrayList<>();
                    JSONArray CustomKeywords_array = document_details.getJSONArray("CustomKeywords");
                    for (int j = 0; j < CustomKeywords_array.length(); j++) {
                        String CustomKeywordsString = CustomKeywords_array.getString(j);
                        CustomKeywords.add(CustomKeywordsString);
                    }
                    details.setCustomKeywords(CustomKeywords);

                    // Selected_Filter_Fields
                    JSONArray Verticals = document_details.getJSONArray("Verticals");
                    JSONArray Regions = document_details.getJSONArray("Regions");
                    JSONArray Projects = document_details.getJSONArray("Projects");
                    JSONArray Functions = document_details.getJSONArray("Functions");
                    JSONArray Positions = document_details.getJSONArray("Positions");

                    // These arrays are stored as raw JSONArray values, unconverted, in the same
                    // order as the filter fields.
                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Positions);

                    Edit_Document_Information(details);
                } else {
                    // A failed call logs the user out only when the message marks the token as
                    // invalid; any other failure just shows the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // A response flagged as unavailable is still parsed as JSON, so its message can be
                // shown and checked for an expired token.
                JSONObject json_check = new JSONObject(response);
                json_check.getBoolean("WasSuccessful");
                String Message = json_check.getString("Message");
                toastMsg(Message);

                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            // Any missing key or wrong type anywhere above ends here and is only logged, so
            // DMS_Main_Buttons is not opened and the user gets no further feedback beyond any
            // toast already shown.
            e.printStackTrace();
        }
    }

    private void Edit_Document_Information(DMS_Details details) {
        // This must run while the fragment is attached, because getActivity() is dereferenced
        // without a check.
        Intent i = new Intent(getActivity(), DMS_Main_Buttons.class);
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        // The parsed details reach the next screen through the application object rather than as
        // intent extras, so they must be stored before startActivity.
        spcl_application.setDms_details(details);
        i.putExtra(notify, notify);
        startActivity(i);
    }
}
