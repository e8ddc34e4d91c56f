package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
 * Notifications screen fragment that receives many callback types. The part here turns a
 * document-details response into a DMS_Details and opens the DMS screen with it.
 */
public class New_Notifications_Module_Fragment extends Fragment implements
        Interface_getNotification_List,
        View.OnClickListener,
        NotificationListAdaptor.OnclickNotification,
        OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface,
        list_Serach_Issue, OnRecylerViewClickable,
        OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Used as both the key and the value of the intent extra added when opening the DMS screen.
     */
    private String notify = "notify";



    /**
     * isSuccess reports whether the call went through, and WasSuccessful is the server's own
     * verdict. msg is parsed as JSON in both branches. Any missing key or wrong type throws, and
     * the catch only prints it, so no screen opens and later toasts are skipped.
     */
    @Override
    public void getResponce(boolean isSuccess, String msg) {
        try {
            if (isSuccess){

                JSONObject jsonObject = new JSONObject(msg);
                boolean isSucess = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");

                // The server message is shown before Data is read, so the user sees it even if the
                // parse below then fails.
                toastMsg(message);

                if (isSucess){

                    DMS_Details details = new DMS_Details();

                    JSONObject data = jsonObject.getJSONObject("Data");
                    details.setDocumentMasterId(data.getString("DocumentMasterId"));

                    // Read before the upload loop, so a missing DocumentDetails aborts before any
                    // file is built.
                    JSONObject DocumentDetails = data.getJSONObject("DocumentDetails");

                    JSONObject UploadedFile = data.getJSONObject("UploadedFile");
                    // An empty SearchData gives an empty upload list rather than an error.
                    JSONArray jsonArray = UploadedFile.getJSONArray("SearchData");


                    ArrayList<Upload_File> list_Upload_file = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Upload_File upload_file = new Upload_File();

                        JSONObject jsonArray2 = jsonArray.getJSONObject(i);

                        upload_file.setAttachmentId(jsonArray2.getString("AttachmentId"));
                        upload_file.setComments(jsonArray2.getString("comments"));
                        upload_file.setDocumentId(jsonArray2.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonArray2.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonArray2.getString("ErrorNotes"));
                        upload_file.setFileId(jsonArray2.getString("FileId"));
                        upload_file.setFileName(jsonArray2.getString("FileName"));
                        upload_file.setFileSize(jsonArray2.getString("FileSize"));
                        // FileVersion must be numeric; any other value throws and discards the
                        // whole response.
                        upload_file.setFileVersion(jsonArray2.getInt("FileVersion"));
                        upload_file.setRemarks(jsonArray2.getString("Remarks"));
                        upload_file.setUploadedBy(jsonArray2.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonArray2.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonArray2.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonArray2.getString("UploadedOnDateString"));

                        list_Upload_file.add(upload_file);

                    }

                    details.setList_UploadFile(list_Upload_file);


                    details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));


                    details.setContentInformation(DocumentDetails.getString("ContentInformation"));


                    details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));

                    details.setDownload(DocumentDetails.getBoolean("Download"));

                    details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // The key names are kept exactly as the server sends them: lowercase levelId,
                    // and LevelsString feeding the level name.
                    details.setLevelId(DocumentDetails.getString("levelId"));
                    details.setLevelName(DocumentDetails.getString("LevelsString"));
                    details.setRemoveKeyword(DocumentDetails.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(DocumentDetails.getBoolean("RevokeShare"));
                    details.setShare(DocumentDetails.getBoolean("Share"));
                    details.setSharedWithRestricteduser(DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(DocumentDetails.getBoolean("Upload"));
                    details.setTitle(DocumentDetails.getString("Title"));

                    details.setUploadedBy(DocumentDetails.getString("UploadedBy"));
                    details.setUploadedByName(DocumentDetails.getString("UploadedByName"));
                    details.setUploadedOnDateString(DocumentDetails.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(DocumentDetails.getString("UploadedOnTimeString"));

                    details.setLastUpdatedBy(DocumentDetails.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(DocumentDetails.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(DocumentDetails.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(DocumentDetails.getString("LastUpdatedOnTimeString"));

                    details.setView(DocumentDetails.getBoolean("View"));
                    details.setProcessRequest(DocumentDetails.getBoolean("ProcessRequest"));


                    details.setNoAccess(DocumentDetails.getBoolean("NoAccess"));

                    ArrayList<String> master_list = new ArrayList<>();
                    JSONArray masterkeyword = DocumentDetails.getJSONArray("MasterKeywords");
                    for (int i = 0; i < masterkeyword.length(); i++) {
                        master_list.add(masterkeyword.getString(i));
                    }
                    details.setMasterKeywords(master_list);

                    ArrayList<String> custom_list = new ArrayList<>();
                    JSONArray customkeyword = DocumentDetails.getJSONArray("CustomKeywords");
                    for (int j = 0; j < customkeyword.length(); j++) {
                        custom_list.add(customkeyword.getString(j));
                    }
                    details.setCustomKeywords(custom_list);

                    // These five arrays are stored as raw JSONArrays, not converted to lists like
                    // the keywords above.
                    JSONArray Verticals = DocumentDetails.getJSONArray("Verticals");//Vertical...
                    JSONArray Regions = DocumentDetails.getJSONArray("Regions");//Regions
                    JSONArray Projects = DocumentDetails.getJSONArray("Projects");//Projects
                    JSONArray Functions = DocumentDetails.getJSONArray("Functions");//Functions
                    JSONArray Position = DocumentDetails.getJSONArray("Positions");//Positions
                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Position);

                    // Reached only when every field above parsed, so the DMS screen never gets a
                    // partly filled object.
                    Edit_Document_Information(details);

                } else {
                    // A failed result logs out only when the message signals an invalid token.
                    // Other failures just leave the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message))
                        spcl_universalFunctions.logout(getActivity());
                }


            }else{//error

                JSONObject jsonObject = new JSONObject(msg);
                // The value is not kept, but the call throws if WasSuccessful is absent or not
                // boolean, which skips the toast and logout check.
                jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message))
                    spcl_universalFunctions.logout(getActivity());
            }


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run while the fragment is attached, because the activity supplies both the intent
     * context and the application.
     */
    private void Edit_Document_Information(DMS_Details details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        ((SPCL_Application) getActivity().getApplication()).setDms_details(details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

}
