package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen fragment that receives results from many module callbacks. The methods here queue
 * observation attachments for offline upload and handle the inspection update and meeting
 * responses.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

  private SPCL_DatabaseHandler spcl_databaseHandler;
  private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
  private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
  private SPCL_UniversalFunctions spcl_universalFunctions;

  /**
   * Queues one offline file request for each closure image and each closure document of the
   * observation at item_pos. Constants.isDpTypeName picks the list: "Quality" (any case) reads
   * inspectionObservationsArrayList, and every other value reads
   * inspectionObservationsArrayListHSE. item_pos must be a valid index in whichever list is
   * chosen. A null attachment list is skipped, and an empty one queues nothing. Example: 2 closure
   * images plus 1 closure document queue 3 rows, each holding its whole base64 payload.
   */
  private void callToStoreClosureAttachements(String processId, String moduleId, int item_pos) {

    // getActivity() is used without a check, so the fragment must still be attached when this
    // runs.
    SharedPreferences mPrefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

    if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
      if (inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          // Closure rows always carry an empty module name and status. Only the section
          // "ClosureCommitment" separates them from observation-detail rows with the same module
          // id.
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          // A missing USERID preference is sent as an empty string rather than stopping the
          // queueing.
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("Quality");
          uploadImageModel.setSection("ClosureCommitment");
          // Each attachment becomes its own database row. Nothing is sent here; the rows wait
          // until the attachment service runs.
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
      if (inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("Quality");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    } else {

      // This branch covers every department other than Quality. It differs from the Quality branch
      // only in the source list and the "HSE" department name.
      if (inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("HSE");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }

      if (inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("HSE");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    }

    // The service is started only on Wi-Fi. On any other connection the rows stay queued in the
    // database. The rows are all written above before this point, so a service started here can
    // see them.
    if (Connectivity.isConnectedWifi(getContext())) {
      Intent fileIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
      getActivity().startService(fileIntent);
    }
  }

  /**
   * Queues the observation's own images and documents (not the closure ones) for offline upload.
   * List selection, the item_pos rule and null/empty handling are the same as for the closure
   * attachments. Unlike closure rows, these rows carry the caller's moduleStatus, and their module
   * name depends on the observation type.
   */
  private void callToStoreAttachements(String processId, String moduleId, String moduleStatus, int item_pos) {
    SharedPreferences mPrefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

    if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
      if (inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("Quality");
          // getObservationTypeName() is dereferenced directly, so an observation with a null type
          // name throws here. A best-practice observation goes to section "BestPractice" with
          // module name "BP". An SWN observation goes to "ObservationDetail" with "SWN". Any other
          // type goes to "ObservationDetail" with an empty module name.
          if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
      // Documents are classified with the same type rules as images. Changing one block without
      // the other would give the two kinds of attachment on one observation different sections.
      if (inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("Quality");
          if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    } else {

      if (inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("HSE");
          // The HSE branch also compares against the QUALITY_OBSERVATION_TYPES_ constants. HSE
          // observations therefore get "BP" or "SWN" only when their type names match those same
          // values.
          if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }

      if (inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("HSE");
          if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    }

    // Same Wi-Fi-only trigger as for closure attachments. Queued rows are kept either way.
    if (Connectivity.isConnectedWifi(getContext())) {
      Intent fileIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
      getActivity().startService(fileIntent);
    }
  }

  /**
   * Callback for an inspection update. The loader is hidden first, so it is dismissed even when
   * msg is unusable or parsing fails.
   */
  @Override
  public void onUpdatedInspection(boolean isSuccess, String msg) {
    spcl_universalFunctions.hideSpaceLoader(getContext());

    // Besides null and empty, the literal text "null" is also treated as no response. Such a
    // response shows no toast and never triggers a logout.
    if (msg != null && !msg.isEmpty() && !msg.equals("null")) {

      try {

        // msg must be a JSON object with a "Message" key. If it is missing or malformed, the
        // JSONException is caught. In that case the toast and the token check are both skipped.
        JSONObject jsonObject = new JSONObject(msg);

        // The server message is shown whether the update succeeded or failed.
        toastMsg(jsonObject.getString("Message"));
        System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

        // Logout is considered only for a failed update. It happens only when checkForTokenInvalid
        // accepts the server message.
        if (!isSuccess) {
          if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
            spcl_universalFunctions.logout(getActivity());
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The loader is hidden before parsing, so it closes even if parser throws. The response text and
   * the success flag are passed to parser in the order (s, b).
   */
  @Override
  public void getMeeting(boolean b, String s) {
    spcl_universalFunctions.hideSpaceLoader(getContext());
    parser(s, b);
  }

  /**
   * On a meeting error the raw error text is shown as a toast, with no JSON parsing and no token
   * check.
   */
  @Override
  public void getMeeting_Error(boolean b, String s) {
    spcl_universalFunctions.hideSpaceLoader(getContext());
    new GlobalToast().showToastMessage(getContext(), s);
  }

}
