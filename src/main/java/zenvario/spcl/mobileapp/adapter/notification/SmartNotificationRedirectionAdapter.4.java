package zenvario.spcl.mobileapp.adapter.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Redirection_Interface;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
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
 * Routes notification taps to the matching screen. It also receives the async callbacks itself,
 * which is why it implements so many listener interfaces. Values stored by one step, such as
 * InsId, are read later by the callback that follows.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements
        OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection, GetAPICallBack, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    private Context mContext = null;
    private Redirection_Interface redirection_interface;
    private SPCL_Application spcl_application;
    /**
     * Written by getObservation and kept for the callbacks that follow; each call overwrites the
     * previous values.
     */
    private String DPName, InsId, ObsId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<ModuleList_Model> groupArrayList = new ArrayList<>();
    JSONObject observationDetailObject;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private AppBaseActivity mActivity;

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;


    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private int globalposition;

    /**
     * Needs updateQualityHSEModel and observationDetailObject set before the call. A missing
     * ObservationTypeId or ObservationTypeName throws JSONException, which is printed, and no
     * screen opens.
     */
    private void callTo_HSENextScreen() {
        try {
            redirection_interface.call_hseObservation(mContext.getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityHSEModel.getRegionID(), false, false,
                    updateQualityHSEModel.getProjectID(),
                    updateQualityHSEModel.getLocationID(), InsId, updateQualityHSEModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"),
                    observationDetailObject.getString("ObservationTypeName"), globalposition,
                    inspectionObservationsArrayListHSE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same preconditions as callTo_HSENextScreen, but uses updateQualityInspectionModel and
     * inspectionObservationsArrayList.
     */
    private void callTo_NextScreen() {
        try {
            redirection_interface.call_QualityObservation(mContext.getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityInspectionModel.getRegionID(), false, false,
                    updateQualityInspectionModel.getProjectID(), updateQualityInspectionModel.getLocationID(), InsId,
                    updateQualityInspectionModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition,
                    inspectionObservationsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getActionIssue(int position, String id, String notiTag) {
        // These two resets run for every tag, including the branches that only show a toast.
        // notiTag must not be null: equalsIgnoreCase is called on it with nothing catching the
        // exception.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        // Titles are compared whole and case-insensitively. Any other title, including an unknown
        // one, falls through to the issue fetch.
        if (notiTag.equalsIgnoreCase("Training is Scheduled") || (notiTag.equalsIgnoreCase("Audit is Scheduled"))) {
            Log.d("NotificationTitle", notiTag);
            toastMsg("Feature will be coming soon for access.");
        } else if (notiTag.equalsIgnoreCase("Inspection is Scheduled") || (notiTag.equalsIgnoreCase("Meeting is Scheduled"))) {
            Intent intent = new Intent(mActivity, ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ViewOnly", false);
            bundle.putBoolean("isIndepndentPointObservation", false);
            bundle.putBoolean("isCommonSearchMeeting", true);
            bundle.putBoolean("isEditable", true);
            bundle.putString("meetingId", id);
            // The flags travel nested in a bundle under "HSE_Q_Module". The notification id goes
            // in as meetingId for both scheduled inspections and meetings.
            intent.putExtra("HSE_Q_Module", bundle);
            intent.putExtra("UserId", Constants.USER_ID);
            mActivity.startActivity(intent);
        } else {
            onCallApi(position, id);
        }
    }

    private void onCallApi(int position, String id) {
        if (!TextUtils.isEmpty(id)) {
            // Both ids are encrypted before the request. An empty id never reaches here and gets
            // the existing-notification toast instead.
            String issueId = spcl_universalFunctions.getEncryptedID(id);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(mContext)) {
                // The loader is shown before the fetch starts. This adapter is passed in to
                // receive the result.
                spcl_universalFunctions.showSpaceLoader(mContext);
                new FetchIssueDetailsTask().fetchData(mContext, issueId, userId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    private void getDocumentDetails(int position) {
        // The module id is what gets sent as the document id. position must be a valid index into
        // groupArrayList, or get throws.
        String id = groupArrayList.get(position).getModuleId();
        System.out.println("Module id -> "+ id +"  Document id -> "+groupArrayList.get(position).getInspectionId());
        if (!TextUtils.isEmpty(id)) {
            String document_id = spcl_universalFunctions.getEncryptedID(id);
            // The request path is the encrypted user id, a slash, then the encrypted document id,
            // as in "<user>/<doc>".
            String document_Details = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + document_id;
            if (Connectivity.isConnected(mContext)) {
                new Get_Document_Details().getAllDeatils(mContext, document_Details, SmartNotificationRedirectionAdapter.this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    private void getObservation(int positions, String ID, String inspection_ID, String Tags,String department_Name) {
        try {
            DPName = department_Name;
            ObsId = inspection_ID;
            // InsId takes the Tags argument and ObsId takes inspection_ID. InsId is what goes out
            // as InspectionId here, and later into callTo_NextScreen and callTo_HSENextScreen.
            InsId = Tags;
            System.out.println("DP name :" + DPName);
            if (!TextUtils.isEmpty(DPName)) {
                // Set globally as soon as the name is non-empty, so it changes even when the name
                // matches neither department and no request is sent.
                Constants.isDpTypeName = DPName;
                if (DPName.equalsIgnoreCase("Quality")) {
                    // Both departments send the same four fields to the same fetch, with this
                    // adapter as the callback. Only DepartmentName differs.
                    final JSONObject jsonbody_ReadAPI = new JSONObject();
                    jsonbody_ReadAPI.put("InspectionId", InsId);
                    jsonbody_ReadAPI.put("UserId", Constants.USER_ID);
                    jsonbody_ReadAPI.put("RoleId", Constants.ROLE_ID);
                    jsonbody_ReadAPI.put("DepartmentName", "Quality");
                    if (zenvario.spcl.mobileapp.util.Connectivity.isConnected(mContext))
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI
                                (mContext, jsonbody_ReadAPI, SmartNotificationRedirectionAdapter.this);
                    else {
                        new GlobalToast().showToastMessage(mContext, "Please check Internet Connection");
                    }
                }
                // This is a separate if rather than an else-if. A name matching neither Quality
                // nor HSE sends nothing and shows no message.
                if (DPName.equalsIgnoreCase("HSE")) {

                    final JSONObject jsonbody_ReadAPI = new JSONObject();
                    jsonbody_ReadAPI.put("InspectionId", InsId);
                    jsonbody_ReadAPI.put("UserId", Constants.USER_ID);
                    jsonbody_ReadAPI.put("RoleId", Constants.ROLE_ID);
                    jsonbody_ReadAPI.put("DepartmentName", "HSE");
                    if (zenvario.spcl.mobileapp.util.Connectivity.isConnected(mContext))
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI
                                (mContext, jsonbody_ReadAPI, SmartNotificationRedirectionAdapter.this);
                    else {
                        toastMsg("Please Check Internet Connection.");
                    }
                }
            } else {
                toastMsg("This notification is not redirect because of this is existing notification.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getResponce(boolean main_Status, String Response) {
        // Every getString, getBoolean, getInt, getJSONObject and getJSONArray below throws on a
        // missing key, and the final catch only prints it. One absent field therefore aborts the
        // whole redirect.
        try {
            if (main_Status) {
                JSONObject jsonResponse = new JSONObject(Response);

                boolean WasSuccessful = jsonResponse.getBoolean("WasSuccessful");
                String Message = jsonResponse.getString("Message");

                // The server message is toasted on success and on failure alike, before
                // WasSuccessful is checked.
                toastMsg(Message);

                if (WasSuccessful) {
                    DMS_Details dms_details = new DMS_Details();

                    JSONObject Data = jsonResponse.getJSONObject("Data");

                    String DocumentMasterId = Data.getString("DocumentMasterId");


                    dms_details.setDocumentMasterId(DocumentMasterId);

                    JSONObject DocumentDetails = Data.getJSONObject("DocumentDetails");


                    //----------------- Fetch Upload File details ------------------
                    JSONObject UploadedFile = Data.getJSONObject("UploadedFile");
                    JSONArray SearchData = UploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_file_upload = new ArrayList<>();

                    // An empty SearchData yields an empty attachment list rather than no list.
                    for (int list = 0; list < SearchData.length(); list++) {
                        Upload_File upload_file = new Upload_File();

                        JSONObject jobj_file = SearchData.getJSONObject(list);

                        upload_file.setAttachmentId(jobj_file.getString("AttachmentId"));
                        upload_file.setComments(jobj_file.getString("comments"));
                        upload_file.setDocumentId(jobj_file.getString("DocumentId"));
                        upload_file.setDocumentNumber(jobj_file.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jobj_file.getString("ErrorNotes"));
                        upload_file.setFileId(jobj_file.getString("FileId"));
                        upload_file.setFileName(jobj_file.getString("FileName"));
                        upload_file.setFileSize(jobj_file.getString("FileSize"));
                        // FileVersion is the only int field. getInt also accepts a numeric string
                        // but throws on anything else.
                        upload_file.setFileVersion(jobj_file.getInt("FileVersion"));
                        upload_file.setRemarks(jobj_file.getString("Remarks"));
                        upload_file.setUploadedBy(jobj_file.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jobj_file.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jobj_file.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jobj_file.getString("UploadedOnDateString"));

                        list_file_upload.add(upload_file);
                    }

                    dms_details.setList_UploadFile(list_file_upload);

                    //----------------- Fetch Document details ---------------------
                    dms_details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(DocumentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(DocumentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // Keys are case-sensitive: the level id is read from "levelId" and the level
                    // name from "LevelsString".
                    dms_details.setLevelId(DocumentDetails.getString("levelId"));
                    dms_details.setLevelName(DocumentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(DocumentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(DocumentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(DocumentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(DocumentDetails.getBoolean("Upload"));
                    dms_details.setTitle(DocumentDetails.getString("Title"));
                    dms_details.setUploadedBy(DocumentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(DocumentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(DocumentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(DocumentDetails.getString("UploadedOnTimeString"));

                    dms_details.setLastUpdatedBy(DocumentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(DocumentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(DocumentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(DocumentDetails.getString("LastUpdatedOnTimeString"));

                    dms_details.setView(DocumentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(DocumentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(DocumentDetails.getBoolean("NoAccess"));


                    //------------ Fetch Lbl_MasterKeyword array ---------
                    ArrayList<String> Lbl_MasterKeyword = new ArrayList<>();
                    JSONArray MasterKeywords = DocumentDetails.getJSONArray("MasterKeywords");

                    for (int num = 0; num < MasterKeywords.length(); num++) {
                        Lbl_MasterKeyword.add(MasterKeywords.getString(num));
                    }

                    dms_details.setMasterKeywords(Lbl_MasterKeyword);


                    //------------ Fetch CustomKeywords array ---------
                    ArrayList<String> CustomKeywords = new ArrayList<>();
                    JSONArray _CustomKeywords = DocumentDetails.getJSONArray("CustomKeywords");

                    for (int num = 0; num < _CustomKeywords.length(); num++) {
                        CustomKeywords.add(_CustomKeywords.getString(num));
                    }

                    dms_details.setCustomKeywords(CustomKeywords);



                    //------------ Fetch JSON array ---------
                    JSONArray Verticals = DocumentDetails.getJSONArray("Verticals");
                    JSONArray Regions = DocumentDetails.getJSONArray("Regions");
                    JSONArray Projects = DocumentDetails.getJSONArray("Projects");
                    JSONArray Functions = DocumentDetails.getJSONArray("Functions");
                    JSONArray Positions = DocumentDetails.getJSONArray("Positions");

                    // The five selection arrays are stored as JSONArray objects, not parsed into
                    // lists.
                    dms_details.setSelected_Vertical(Verticals);
                    dms_details.setSelected_Function(Functions);
                    dms_details.setSelected_Region(Regions);
                    dms_details.setSelected_Project(Projects);
                    dms_details.setSelected_Position(Positions);

                    Edit_Document_Information(dms_details);

                } else {
                    // An invalid-token message on an unsuccessful reply leads to logout.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        // The application context is never an Activity; log out through the adapter's own context
                        if (mContext instanceof Activity) {
                            spcl_universalFunctions.logout((Activity) mContext);
                        }
                    }
                }
            } else {
                JSONObject jsonResponse = new JSONObject(Response);
                // The value is discarded, but getBoolean still demands the key. A failure body
                // without WasSuccessful throws here, so no toast is shown and the token check
                // never runs.
                jsonResponse.getBoolean("WasSuccessful");
                String Message = jsonResponse.getString("Message");
                toastMsg(Message);

                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    if (mContext instanceof Activity) {
                        spcl_universalFunctions.logout((Activity) mContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void Edit_Document_Information(DMS_Details dms_details) {
        Intent intent = new Intent(mContext, DMS_Main_Buttons.class);
        ((SPCL_Application) mContext.getApplicationContext()).setDms_details(dms_details);
        // The details travel through the application object, not the intent; the intent carries
        // only the "notify" extra.
        intent.putExtra("notify", "notify");
        mContext.startActivity(intent);
    }




}
