package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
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
 * Notification group fragment: stores attachments of quality and HSE
 * observations in the offline queue, and parses the notification list
 * response into the UI and adapter.
 */
public class Notification_Group_Fragment extends Fragment implements
        Interface_getNotification_List, View.OnClickListener,
        NotificationListAdaptor.OnclickNotification, OnViewedInspection,
        onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation,
        Closure_Remark_Interface, list_Serach_Issue,
        OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification,
        Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {


    /**
     * Shown as the header text each time the notification list is loaded successfully.
     */
    String ModuleName;
    TextView txt_noti_count,txt_noti_module;
    /**
     * Not initialised here. It must be assigned before getNotiAlllist runs, because that method
     * calls clear() on it.
     */
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private ModuleNotificationAdapter new_notifications_adapter;
    /**
     * The list the adapter displays. It is cleared and refilled in place on each load.
     */
    ArrayList<ModuleList_Model> notificationsArrays = new ArrayList<>();

    RecyclerView rec_noti;

    /**
     * Quality observations and HSE observations are kept in separate lists. The attachment methods
     * pick one by Constants.isDpTypeName, so a position is only meaningful against the list for
     * the current department.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>(), inspectionObservationsArrayListHSE = new ArrayList<>();


    /**
     * Queues every closure image and document of the observation at position as a separate offline
     * file request, tagged with section ClosureCommitment and an empty module name and status. The
     * fragment must be attached, because getActivity() is dereferenced. position must be in range
     * of whichever list the department selects.
     */
    private void callToStoreClosureAttachements(String project_courtesy_id, String observationId, int position) {
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Any department other than "Quality" (compared case-insensitively) falls through to the
        // HSE list. Constants.isDpTypeName must not be null here.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            // A null attachment list is skipped, and an empty one queues nothing. The Wi-Fi check
            // below still runs in both cases.
            if (inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    // Each element is cast to the image attachment model. An element of another
                    // type throws ClassCastException, and any requests already added by earlier
                    // iterations stay queued.
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    // If no USERID is stored, the request is queued with an empty user id rather
                    // than being rejected.
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    // Besides the JSON body, the module id, name and status are passed as separate
                    // values to the offline table. Module id and process id both carry the
                    // observation id.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        } else {
            if (inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        }
        // The upload service is started only on Wi-Fi. Otherwise the requests added above stay in
        // the offline table and are not sent from here. The service is started even when no
        // attachment was queued.
        if (Connectivity.isConnectedWifi(getContext()))
        {
            Intent i=new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(i);
        };
    }

    /**
     * Same queuing as the closure method, but for the observation's own images and documents. It
     * carries the caller's moduleStatus, and the section and module name depend on the observation
     * type.
     */
    private void callToStoreAttachements(String project_courtesy_id, String observationId,String moduleStatus, int position) {
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // The type name is compared case-insensitively and must not be null, or this
                    // throws NullPointerException. Best practice maps to section BestPractice with
                    // module name BP, SWN maps to ObservationDetail with SWN, and every other type
                    // maps to ObservationDetail with an empty module name.
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }
                    else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }
                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        } else {
            // The HSE branch repeats the Quality branch and differs only in the department name it
            // sends.
            if (inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");

                    // HSE observations are classified with the same QUALITY_ type constants as
                    // Quality ones. A type name matching neither constant gets the default
                    // section.
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        }
        // As in the closure method, uploading is only kicked off on Wi-Fi. Otherwise queued rows
        // wait in the offline table.
        if (Connectivity.isConnectedWifi(getContext()))
        {
            Intent i=new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(i);
        };
    }

    /**
     * Callback for the notification list request. It fills the header text and rebuilds the list
     * from the Data object of the response.
     */
    @Override
    public void getNotiAlllist(boolean isSucess, String result) {
        // The loader is hidden before parsing, so it disappears even when the response cannot be
        // parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
             // This toast appears whenever the result parses as JSON, before IsSuccessful is
             // checked.
             toastMsg("Records fetched successfully.");
            // When IsSuccessful is false, nothing on screen changes apart from the loader and the
            // toast.
            if (jsonObject.getBoolean("IsSuccessful")) {
                JSONObject data = jsonObject.getJSONObject("Data");
                // getString also accepts a numeric count and returns its text form, so the count
                // can be set on the TextView directly.
                String noti_count=data.getString("UnreadNotificationCount");
                txt_noti_module.setText(ModuleName);
                txt_noti_count.setText(noti_count);
                JSONArray notification_list=data.getJSONArray("NotificationList");
                // Both lists are cleared before refilling, so a repeated call replaces the
                // previous entries instead of appending to them.
                notificationsArrays.clear();
                notification_list_modelArrayList.clear();
                // Every key below is read with getString, so a missing key throws JSONException
                // partway through the loop. The lists are then left cleared or only partly filled,
                // and no new adapter is built.
                for (int i=0;i<notification_list.length();i++)
                {

                    // The ModuleList_Model holds the full set of fields and is what the adapter
                    // displays.
                    ModuleList_Model notification_list_model = new ModuleList_Model();
                    JSONObject jsonObject1 = notification_list.getJSONObject(i);
                    notification_list_model.setNotf_id(jsonObject1.getString("notf_id"));
                    notification_list_model.setAction(jsonObject1.getString("action"));
                    notification_list_model.setMsg(jsonObject1.getString("msg"));
                    notification_list_model.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model.setIsRead(jsonObject1.getString("IsRead"));
                    notification_list_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model.setParentModuleId(jsonObject1.getString("ParentModuleId"));
                    notification_list_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_model.setIsObservationRedirectionNeeded(jsonObject1.getString("IsObservationRedirectionNeeded"));
                    notification_list_model.setCreatedBy(jsonObject1.getString("CreatedBy"));
                    notification_list_model.setCreatedUser(jsonObject1.getString("CreatedUser"));
                    notification_list_model.setCreatedOnDate(jsonObject1.getString("CreatedOnDate"));
                    notification_list_model.setCreatedOnTime(jsonObject1.getString("CreatedOnTime"));
                    notificationsArrays.add(notification_list_model);

                    // The Notification_List_Model is a parallel copy with a subset of the fields.
                    // Index i refers to the same server entry in both lists, so the two lists must
                    // be added to in the same order.
                    Notification_List_Model notification_list_model11 = new Notification_List_Model();
                    JSONObject jsonObject11 = notification_list.getJSONObject(i);
                    notification_list_model11.setNotf_id(jsonObject11.getString("notf_id"));
                    notification_list_model11.setAction(jsonObject11.getString("action"));
                    notification_list_model11.setMsg(jsonObject1.getString("msg"));
                    notification_list_model11.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model11.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model11.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_modelArrayList.add(notification_list_model11);

                }
                // A new adapter is built over notificationsArrays on every successful response.
                // This fragment is passed in as its listener.
                new_notifications_adapter = new ModuleNotificationAdapter(getActivity(),notificationsArrays,this, this, Notification_Group_Fragment.this,0);
                // A fresh LinearLayoutManager is attached each time together with the new adapter.
                mLayoutManager =new LinearLayoutManager(getContext());
                rec_noti.setLayoutManager(mLayoutManager);
                rec_noti.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
