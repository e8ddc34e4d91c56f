package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notification screen that, among its many callbacks, receives document-details responses and
 * opens the document screen with the parsed result.
 */
public class Notification_Group_Fragment extends Fragment implements  Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync , ModuleNotificationAdapter.NotificationUpdateListener  {


    /**
     * Serves as both the extra key and its value, so the opened screen can tell it was launched
     * from a notification.
     */
    private String notify  = "notify"  ;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Parses a document-details response. Every field is read with a throwing getter, so one
     * missing or mistyped key abandons the whole parse inside the catch below and nothing opens.
     */
    @Override
    public void getResponce(boolean status, String responce) {
        try {
            if (status) {
                // The body is parsed as JSON before anything else, so a non-JSON body skips the
                // toast and the logout check.
                JSONObject jsonObject = new JSONObject(responce);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                // The server message is shown whether or not the call succeeded.
                toastMsg(message);

                if (WasSuccessful) {

                    // The document data, its details and its uploaded files must all be present
                    // when the call succeeds. An absent one throws instead of yielding an empty
                    // document.
                    JSONObject Data = jsonObject.getJSONObject("Data");

                    DMS_Details dms_details = new DMS_Details();
                    dms_details.setDocumentMasterId(Data.getString("DocumentMasterId"));


                    JSONObject documentDetails = Data.getJSONObject("DocumentDetails");

                    JSONObject uploadedFile = Data.getJSONObject("UploadedFile");


                    // An empty array gives an empty file list, not an error.
                    JSONArray SearchData = uploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_UploadFile = new ArrayList<>();

                    for (int i = 0; i < SearchData.length(); i++) {

                        Upload_File uploadFile = new Upload_File();

                        JSONObject uploadFileObject = SearchData.getJSONObject(i);

                        uploadFile.setAttachmentId(uploadFileObject.getString("AttachmentId"));
                        // Key names must match the response exactly, including the lowercase
                        // "comments".
                        uploadFile.setComments(uploadFileObject.getString("comments"));
                        uploadFile.setDocumentId(uploadFileObject.getString("DocumentId"));
                        uploadFile.setDocumentNumber(uploadFileObject.getString("DocumentNumber"));
                        uploadFile.setErrorNotes(uploadFileObject.getString("ErrorNotes"));
                        uploadFile.setFileId(uploadFileObject.getString("FileId"));
                        uploadFile.setFileName(uploadFileObject.getString("FileName"));
                        uploadFile.setFileSize(uploadFileObject.getString("FileSize"));
                        uploadFile.setFileVersion(uploadFileObject.getInt("FileVersion"));
                        uploadFile.setRemarks(uploadFileObject.getString("Remarks"));
                        uploadFile.setUploadedBy(uploadFileObject.getString("UploadedBy"));
                        uploadFile.setUploadedByUserId(uploadFileObject.getString("UploadedByUserId"));
                        uploadFile.setUploadedOn(uploadFileObject.getString("UploadedOn"));
                        uploadFile.setUploadedOnDateString(uploadFileObject.getString("UploadedOnDateString"));


                        list_UploadFile.add(uploadFile);


                    }

                    dms_details.setList_UploadFile(list_UploadFile);


                    dms_details.setAddKeyword(documentDetails.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(documentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(documentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(documentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(documentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(documentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(documentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(documentDetails.getBoolean("Edit"));
                    // The level name comes from "LevelsString", and the id key starts lowercase.
                    dms_details.setLevelId(documentDetails.getString("levelId"));
                    dms_details.setLevelName(documentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(documentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(documentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(documentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(documentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(documentDetails.getBoolean("Upload"));


                    dms_details.setTitle(documentDetails.getString("Title"));
                    dms_details.setUploadedBy(documentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(documentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(documentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(documentDetails.getString("UploadedOnTimeString"));


                    dms_details.setLastUpdatedBy(documentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(documentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(documentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(documentDetails.getString("LastUpdatedOnTimeString"));


                    dms_details.setView(documentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(documentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(documentDetails.getBoolean("NoAccess"));


                    ArrayList<String> master_keyword = new ArrayList<>();

                    JSONArray MasterKeywords = documentDetails.getJSONArray("MasterKeywords");

                    for (int i = 0; i < MasterKeywords.length(); i++) {

                        master_keyword.add(MasterKeywords.getString(i));

                    }

                    dms_details.setMasterKeywords(master_keyword);

                    ArrayList<String> custom_keyword = new ArrayList<>();


                    JSONArray CustomKeywords = documentDetails.getJSONArray("CustomKeywords");


                    for (int i = 0; i < CustomKeywords.length(); i++) {

                        custom_keyword.add(CustomKeywords.getString(i));

                    }

                    dms_details.setCustomKeywords(custom_keyword);


                    // These five arrays are stored as raw JSON, not copied into lists.
                    JSONArray verticalsArray = documentDetails.getJSONArray("Verticals");
                    JSONArray RegionsArray = documentDetails.getJSONArray("Regions");
                    JSONArray ProjectsArray = documentDetails.getJSONArray("Projects");
                    JSONArray FunctionsArray = documentDetails.getJSONArray("Functions");
                    JSONArray PositionArray = documentDetails.getJSONArray("Positions");


                    dms_details.setSelected_Vertical(verticalsArray);
                    dms_details.setSelected_Function(FunctionsArray);
                    dms_details.setSelected_Region(RegionsArray);
                    dms_details.setSelected_Project(ProjectsArray);
                    dms_details.setSelected_Position(PositionArray);


                    // Navigation happens only after every field has parsed.
                    Edit_Document_Information(dms_details);

                } else {
                    // A failed call logs out only when the message says the token is invalid. Any
                    // other failure just shows the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(Notification_Group_Fragment.this.getActivity());
                    }
                }


            } else {
                // The error path also expects a JSON body with "WasSuccessful" and "Message". If
                // either is missing, the toast and the logout check are skipped.
                JSONObject jsonObject = new JSONObject(responce);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);

                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(Notification_Group_Fragment.this.getActivity());
                }
            }

        } catch (Exception e) {
            // Any parse failure ends here, with only a printed stack trace and no message to the
            // user.
            e.printStackTrace();
        }


    }

    /**
     * Opens the document screen for the parsed details. The details travel through the application
     * object rather than the intent, so they must be set before the activity starts.
     */
    private void Edit_Document_Information(DMS_Details dms_Details) {

        Intent intent = new Intent(this.getActivity(), DMS_Main_Buttons.class);
        // Needs the fragment to still be attached, since both the intent and the application come
        // from its activity.
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_application.setDms_details(dms_Details);
        intent.putExtra(notify, notify);

        this.startActivity(intent);
    }

}
