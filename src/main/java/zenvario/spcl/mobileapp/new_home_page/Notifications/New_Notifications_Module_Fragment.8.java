package zenvario.spcl.mobileapp.new_home_page.Notifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists the notifications of one module. It also queues observation and closure
 * attachments for offline upload. It implements every callback interface it is handed to, so the
 * same instance can be passed wherever one of those listeners is expected.
 */
public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List
        , View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection,
        onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface,
        list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification,Notification_page_sync {
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private New_Notifications_Module_Adapter new_notifications_adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the observations used when Constants.isDpTypeName is "Quality". The attachment helpers
     * index into it by position.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Holds the observations used for every other value of Constants.isDpTypeName. Anything not
     * equal to "Quality", ignoring case, reads from this list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    RecyclerView rec_noti;
    TextView txt_noti_count,txt_noti_module;
    String ModuleName;
    /**
     * Parallel to notification_list_modelArrayList: the entry at index i in both lists comes from
     * the same JSON notification. This list is the one bound to the adapter.
     */
    ArrayList<Notifications_Module_Array> notificationsArrays= new ArrayList<>();

    // Queues the closure attachments of the given observation for offline upload
    private void callToStoreClosureAttachements(String ProjectID, String pId, int arrList) {
        // Mode 0 is Context.MODE_PRIVATE. A missing USERID is sent as an empty string rather than
        // failing.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        // The department name decides which list arrList indexes into. arrList must be a valid
        // position in that list, or get() throws IndexOutOfBoundsException before anything is
        // queued.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            // A null attachment list is skipped. An empty one queues nothing. Each attachment
            // becomes its own offline request row.
            if (inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    // Closure rows reuse pId as both process id and module id. Module name and
                    // status are left empty, unlike the observation rows, which take them from the
                    // type and the caller.
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences .getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageDescription());

                    uploadImageModel.setDepartmentName("Quality");
                    // "ClosureCommitment" is the section that separates these rows from the
                    // "ObservationDetail" and "BestPractice" rows written by
                    // callToStoreAttachements.
                    uploadImageModel.setSection("ClosureCommitment");

                    // The stored row holds the full JSON request, Base64 payload included. Module
                    // id, name and status are also passed separately, so the database can file the
                    // row without parsing the JSON.
                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

        } else {
            // Same steps as the Quality branch, but reading from the HSE list and tagging rows
            // with department "HSE".
            if (inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageDescription());

                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
            if (inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getDescription());

                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
        }

        // The upload service is started only on Wi‑Fi. On any other connection this method only
        // writes the rows, and they stay in the database.
        if (Connectivity.isConnectedWifi(getContext())) {
            Intent intent = new Intent(getActivity(),
                    ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }


    }
    /**
     * Queues the observation (not closure) attachments of the observation at position arrList. The
     * moduleName argument is stored as the module status. The module name actually stored is
     * derived from the observation type.
     */
    private void callToStoreAttachements(String ProjectID, String pId, String moduleName, int arrList) {
        String processName = "Observation";
        String moduleId = pId;
        // moduleName becomes the status, not the name. For example, callToStoreAttachements("P1",
        // "42", "Open", 0) stores module id "42" and status "Open". The name is "BP", "SWN" or "".
        String moduleStatus = moduleName;

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        // Same Quality/HSE split as the closure helper. The same index range rule on arrList
        // applies.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // getObservationTypeName() must not be null here, or equalsIgnoreCase throws.
                    // A best-practice type goes to section "BestPractice" with module name "BP".
                    // An SWN type goes to "ObservationDetail" with "SWN". Any other type goes to
                    // "ObservationDetail" with an empty name.
                    if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getDescription());
                    uploadImageModel.setDepartmentName("Quality");

                    // The same type mapping is repeated for documents, so images and documents of
                    // one observation land in the same section.
                    if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

        } else {
            if (inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    // The HSE branch matches against the same QUALITY_OBSERVATION_TYPES_ constants
                    // as the Quality branch. An HSE observation only gets "BP" or "SWN" if its
                    // type name equals one of those values.
                    if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getDescription());

                    uploadImageModel.setDepartmentName("HSE");

                    if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
        }

        // As with closure attachments, the upload service starts only on Wi‑Fi. Rows queued while
        // on other networks stay stored.
        if (Connectivity.isConnectedWifi(getContext())) {
            Intent intent = new Intent(getActivity(),
                    ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }

    }


    /**
     * Callback with the raw notification-list response. It hides the loader first, so the loader
     * goes away whether the body parses or not.
     */
    @Override
    public void getNotiAlllist(boolean b, String strResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // A body that is not a JSON object throws JSONException. That is caught below and only
            // logged, leaving the screen as it was.
            JSONObject jsonObject = new JSONObject(strResponse.toString());
            // The toast appears as soon as the body parses, before IsSuccessful is read. It shows
            // even when the server reports failure.
            toastMsg("Records fetched successfully.");
            // A missing IsSuccessful key throws JSONException. A false value leaves the header,
            // both lists and the recycler unchanged.
            if (jsonObject.getBoolean("IsSuccessful")==true) {
                JSONObject data = jsonObject.getJSONObject("Data");
                // The unread count is shown exactly as text from the response, without numeric
                // parsing. getString also returns the text of a numeric value.
                String UnreadNotificationCount=data.getString("UnreadNotificationCount");
                txt_noti_module.setText(ModuleName);
                    txt_noti_count.setText(UnreadNotificationCount);
                JSONArray NotificationList= data.getJSONArray("NotificationList");
                // Both lists are emptied before refilling, so each response replaces the previous
                // one instead of appending to it.
                notificationsArrays.clear();
                notification_list_modelArrayList.clear();
                // Every key below is read with getString, so each must be present on every
                // element. A missing key throws and stops the loop. Entries parsed before it stay
                // in both lists, and no new adapter is bound.
                for(int i=0;i<NotificationList.length();i++){
                    Notifications_Module_Array notifications_module_model = new Notifications_Module_Array();
                    JSONObject jsonObject1= NotificationList.getJSONObject(i);
                    notifications_module_model.setNotf_id(jsonObject1.getString("notf_id"));
                    notifications_module_model.setAction(jsonObject1.getString("action"));
                    notifications_module_model.setMsg(jsonObject1.getString("msg"));
                    notifications_module_model.setUserId(jsonObject1.getString("UserId"));
                    // IsRead and IsObservationRedirectionNeeded are kept as strings. Boolean JSON
                    // values come back as "true" or "false" text.
                    notifications_module_model.setIsRead(jsonObject1.getString("IsRead"));
                    notifications_module_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notifications_module_model.setParentModuleId(jsonObject1.getString("ParentModuleId"));
                    notifications_module_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notifications_module_model.setIsObservationRedirectionNeeded(jsonObject1.getString("IsObservationRedirectionNeeded"));
                    notifications_module_model.setCreatedBy(jsonObject1.getString("CreatedBy"));
                    notifications_module_model.setCreatedUser(jsonObject1.getString("CreatedUser"));
                    notifications_module_model.setCreatedOnDate(jsonObject1.getString("CreatedOnDate"));
                    notifications_module_model.setCreatedOnTime(jsonObject1.getString("CreatedOnTime"));
                    notificationsArrays.add(notifications_module_model);

                    // This model keeps only a subset of the fields: id, action, message, user,
                    // module and department. It is added at the same index as its
                    // Notifications_Module_Array twin.
                    Notification_List_Model notification_list_model = new Notification_List_Model();
                    // getJSONObject(i) returns the same element as jsonObject1, so reading from
                    // either object gives the same values.
                    JSONObject jsonObject2=NotificationList.getJSONObject(i);
                    notification_list_model.setNotf_id(jsonObject2.getString("notf_id"));
                    notification_list_model.setAction(jsonObject2.getString("action"));
                    notification_list_model.setMsg(jsonObject1.getString("msg"));
                    notification_list_model.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_modelArrayList.add(notification_list_model);
                }

                // A new adapter and layout manager are built on every successful response. The
                // fragment is passed for both listener arguments, so clicks come back through its
                // own interface methods.
                new_notifications_adapter = new New_Notifications_Module_Adapter(getActivity(),notificationsArrays,
                        this, this);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_noti.setLayoutManager(mLayoutManager);
                rec_noti.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
