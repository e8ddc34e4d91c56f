/*
 * Runs a menu screen for one HSE observation within an inspection. onCreateView fetches the
 * inspection; onViewedInspection hands the reply to parseData, which fills the shared
 * UpdateHSEInspectionModel and rebuilds the observation list, then requests closure data through
 * GetCLosureData. getListAllIssue, on a successful reply, stores role flags and calls init to wire
 * the menu. Menu taps refetch the observation or open dialogs; a refreshed observation replaces
 * list slot globalposition, and a pending NC or SWN escalation opens the update dialog. Its result
 * comes back through onActivityResult, which records executeCall and calls the update API;
 * onUpdatedInspection then acts on executeCall and refetches the inspection. Much of the state
 * sits in static Constants fields.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_OpenObservation_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import org.json.JSONException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.EscalatedAPI_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.HSE_Observation_Log_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.New_HSE_Closure_Request_Fragment;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.content.Intent;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Edit_HSE_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import org.json.JSONArray;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_Inspection_Observation_Fragment;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;

/**
 * HSE observation section fragment. It keeps the state for inspection and
 * observation details, the related UI views, the data lists and the shared
 * helpers the fragment uses.
 */
public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener,
        OnViewedInspection,
        OnViewedQualityObservation,
        OnFetchedAllDataInspection,
        OnUpdatedInspection,
        OnSendEmailNotification,
        list_Serach_Issue, Closure_Remark_Interface {

    /**
     * Application object read once in onCreateView for the shared HSE inspection model. Both
     * branches of the initFirstTime check call the same getter, so this fragment always works on
     * whatever model the application hands out at creation time.
     */
    private SPCL_Application spcl_application;
    /**
     * Helper for the loader, themes, date conversion, token checks and logout. It is created first
     * in onCreateView because almost every later step, including the reply handlers, goes through
     * it.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Preferences opened in onCreateView; the reply handlers read the USERID entry from them, and
     * the attachment queuing methods open the same preferences again for that entry.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Header views looked up in init. The observation number is copied from
     * Constants.ObservationNumber, and both views are tinted by applyTheme, so they stay null
     * until a successful closure reply runs init.
     */
    private TextView textView_Title, textView_Observation_Number;
    /**
     * Host activity captured in onAttach. The update paths in onActivityResult pass it to
     * Connectivity.isConnected, the attachment queuing methods pass it to the Wi-Fi check, and
     * onResume sets the soft-input mode on its window, so all of these rely on the fragment having
     * been attached.
     */
    private AppCompatActivity activity;
    /**
     * Transaction and manager used to open screens and dialogs. The click handlers and reply
     * handlers that open something reassign them from the host activity's support fragment manager
     * before use.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private JSONObject sessionObject;

    /**
     * Theme colour string returned by globalTheme in init. applyTheme passes it to
     * Color.parseColor, so it must be in a form parseColor accepts, for example "#FF0000".
     */
    private String colorTheme;
    private ImageView img_Back;
    /**
     * Top bar whose background is set from the theme image right after inflation, before any data
     * has loaded.
     */
    private RelativeLayout rlTop;
    /**
     * Menu icons tinted with the theme colour in applyTheme. Each one is looked up in init, and
     * init calls applyTheme last so that none of them is still null when it is tinted.
     */
    private ImageView imageViewInspecDetails, imageViewClosureRemark,
            imageViewObservation, imageViewObservationLogs, imageViewEscToSWN, imageViewEscToNC,
            imageViewMemberDetails;

    /**
     * Inspection-details and observation-details entries. Their taps clear the escalation flags
     * and the add-closure flag before fetching, so a detail reply triggered from them does not
     * open the update dialog.
     */
    private LinearLayout button_Inspection_Details,
            button_Observation;
    /**
     * Menu entries for the observation log, closure, NC escalation, SWN escalation and members.
     * init wires all of them to onClick and then decides, from the role flags and the observation
     * type, whether the two escalation entries are shown.
     */
    private LinearLayout text_Observation_Log, text_Closure_remark,
            text_Escalated_To_SWN, text_Escalated_To_NC, text_Member_Details;

    /**
     * fetchDetailsRequestObject is rebuilt on every callToGetInspectionDetails call with the user,
     * role, HSE department and inspection id, so an earlier request body is never resent.
     */
    private JSONObject fetchDataRequestObject, fetchDetailsRequestObject;
    private Toolbar toolbar;
    private int index;
    /**
     * Local database used for observation-type lookups while rebuilding a returned observation and
     * for queuing attachment upload requests that ExecuteAttachmentsService later picks up.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Searched_Quality_OpenObservation_ListAdapter OpenObservationListAdapter;
    private boolean isElevated;
    /**
     * Index in inspectionObservationsArrayList of the observation this screen shows. parseData
     * sets it to the last row whose id matches Constants.ObservationID and leaves its previous
     * value, initially 0, when no row matches. Detail refreshes replace this slot, and the update
     * replies read it.
     */
    private int globalposition;
    /**
     * Shared inspection model from the application. parseData fills its header, members and
     * observation list; onActivityResult sends it to the update API with the edited observation as
     * the temporary list, and the reply handlers read its type name and project id.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    /**
     * Observation returned by the update dialog in the "observation" intent extra. Its ProcessID,
     * IsElevated and Index choose what onActivityResult sends and which list slot it replaces.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * The inspection reply's Data object serialised to text, which parseData then parses again
     * from scratch.
     */
    private String Insptiondata;
    private String Observationdata;

    /**
     * Static, so it outlives this instance. onCreateView sets it from Constants.initFirstTime;
     * onViewedInspection then either stays here and fetches the observation when it is true, or
     * opens the edit-inspection screen when it is false. The inspection and observation taps set
     * it false, so a later inspection fetch started from them opens the edit screen.
     */
    public static boolean model_unfilled = false;
    /**
     * Root view kept after onCreateView returns, so that getListAllIssue can run init on it later;
     * the menu's listeners and visibility are set only at that point.
     */
    View view;
    private String observationTypeId, observationTypeName;

    /**
     * Last ObservationDetail object taken from a detail reply. callTo_NextScreen reads its type id
     * and name, so one of the detail reply handlers must have set it before the update dialog
     * opens.
     */
    JSONObject observationDetailObject;
    boolean isCloser = false;


    /**
     * Timestamp for a one-second gate in callToGetInspectionDetails and a two-second gate on the
     * member tap. Because both share it, a member tap at 10 000 ms makes an inspection fetch at 10
     * 600 ms return without sending, since 600 is below 1 000.
     */
    private long mLastClickTime = 0;
    private ArrayList<OpenObservation_DetailsModel> openobservationArrayList = new ArrayList<>();

    /**
     * Inspection Comments text stored by parseData and forwarded to the member dialog.
     */
    String member_comments;

    /**
     * Timestamp shared by the closure tap, gated at two seconds, and both escalation taps, gated
     * at one second. A tap at 3 000 ms on closure followed by an NC tap at 3 800 ms drops the NC
     * tap, since 800 is below 1 000.
     */
    private long LastClickTime = 0;

    /**
     * obsType holds the "ObType" argument. It is matched ignoring case against the NC, SWN and
     * SOSR names to decide escalation visibility and the log dialog's header, and it must be
     * non-null because those calls dereference it.
     */
    String typeID, typeName, obsType;

    private boolean isNC = false;

    /**
     * Holds only the edited observation. Each onActivityResult branch clears it and adds one
     * model, then passes it to the shared model as the temporary observation list for the update
     * request.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    /**
     * One model per ObservationIdList row in server order, rebuilt by parseData. The detail
     * refresh and the dialog result replace entries in place, the update replies read and mark the
     * entry at globalposition, and GetCLosureData takes its id from the last entry.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    /**
     * Number, type name and type id of each observation row, appended when the inspection reply
     * arrives on the first-load path with model_unfilled true.
     */
    private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();
    /**
     * Escalation form flags set by the NC and SWN taps. callTo_NextScreen passes them to the
     * update dialog as NC_FORM and SWN_FORM, and a detail reply arriving while either is set opens
     * that dialog.
     */
    public boolean nc_FORM = false;
    public boolean swn_Form = false;
    /**
     * Post-update step chosen in onActivityResult from the dialog's ProcessID: "1" gives "", "2"
     * with IsElevated "1" gives "1", "3" gives "2" and "4" gives "3". onUpdatedInspection branches
     * on it. A ProcessID matching none of these sends nothing and leaves the previous value in
     * place.
     */
    public String executeCall = "";

    /**
     * Id of the observation being elevated, taken from the globalposition entry in the elevation
     * branches of onUpdatedInspection and passed to the create dialog as
     * elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";
    /**
     * Type id and name of the elevation target, copied from the first
     * originalObservationTypeArrayList entry whose id or name matches the current entry's
     * elevated-to type. They keep their previous value, initially empty, when no entry matches.
     */
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";

    /**
     * List searched entry by entry, by id or by name, for the elevation target type in the
     * elevation branches of onUpdatedInspection.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    /**
     * Same member objects as inspectionMembersArrayList, cleared and refilled together with it in
     * parseData; this list is the one serialised into the member dialog's bundle.
     */
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    /**
     * Region, project, location and inspection type are stored from the first-load reply only when
     * model_unfilled is true, and callTo_NextScreen puts them in the dialog bundle; they stay null
     * if that branch never ran. inspection_Name is instead set by parseData on every reply.
     */
    String inspectionTypeID;
    String inspectionTypeName;
    String regionId;
    String ProjectId;
    String ProjectLocationId;
    String inspection_Name;

    /**
     * Closure target id, set by GetCLosureData from the last observation row. The closure tap
     * unboxes it with putInt, so it must be non-null before that tap runs.
     */
    Integer observationID = null;

    /**
     * Whether a closure commitment request exists, taken from the closure reply and from each
     * detail refresh. The closure tap opens the closure request screen when it is true and
     * otherwise flags the add-closure path and refetches details.
     */
    private boolean isClosureCommitmentRequestPresent = false;

    // Parses the refreshed observation and replaces the entry at globalposition in the list.
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean status, String response) {

            // A null reply, an empty one or the text "null" skips everything, including the toast
            // and both loader hides below, so a loader shown before the request stays visible in
            // that case.
            if (response != null && !response.isEmpty() &&
                    !response.equals("null")) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // The server message is shown before the status check, so it appears for
                    // success and failure alike. A reply without Message throws here and lands in
                    // the catch, after which the loader hide after the try still runs.
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                    if (status) {

                        JSONObject dataObject = jsonObject.getJSONObject("Data");
                        // A fresh model replaces the old list entry wholesale, so any field not
                        // set below, such as Index and ProcessID, is dropped from that slot.
                        // Inspection status is copied from the shared model that parseData filled,
                        // not from this reply.
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                        model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        //                         ------------------------------------------ Observation Detail ---------------------------------------//


                        if (!dataObject.isNull("ObservationDetail")) {

                            // isNull is true for a missing key as well as a JSON null, so a reply
                            // without ObservationDetail skips this block and
                            // observationDetailObject keeps whatever the previous reply put there,
                            // which callTo_NextScreen will then read.
                            observationDetailObject = new JSONObject();

                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // ClosureCommitment is read here with getJSONObject, ahead of the
                            // guarded block further down. When ObservationDetail is present but
                            // ClosureCommitment is null or absent, this throws, the catch runs and
                            // the list slot is not replaced.
                            JSONObject closureCommit = dataObject.getJSONObject("ClosureCommitment");

                            isClosureCommitmentRequestPresent = closureCommit.getBoolean("isClosureCommitmentRequestPresent");

                            // getString throws for a missing key and returns the text "null" for a
                            // JSON null, which is why later code compares values against "null"
                            // rather than testing them for null.
                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            model.setObservationID(observationDetailObject.getString("ObservationId"));


                            // Inspection type id and name come from the shared model, not from
                            // this reply, so parseData must already have run.
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());

                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                            model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            model.setRegionID(observationDetailObject.getString("RegionId"));
                            model.setRegionName(observationDetailObject.getString("RegionName"));
                            model.setProjectID(observationDetailObject.getString("ProjectId"));
                            model.setProjectName(observationDetailObject.getString("ProjectName"));
                            model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            model.setSourceType(observationDetailObject.getString("SourceType"));
                            // The type id and name stored here are the values that the SWN and
                            // best-practice comparisons elsewhere match against constants.
                            model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }


                        //                         ------------------------------------------ Observation Type ---------------------------------------//
                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");
                            // Customer name is kept only for the customer-complaint inspection
                            // type, compared ignoring case; other types store an empty string. The
                            // shared model's type name must already be set by parseData, or this
                            // call dereferences null.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(
                                    Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                model.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            // Keys are case-sensitive and must match the reply's spelling exactly,
                            // including ConstructiveActivityName, ObservationcategoryName and
                            // RootcauseName; any absent key throws and aborts the rest of the
                            // parse, so the slot is not replaced.
                            model.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            model.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            model.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            model.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            model.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                            model.setDescription(observationTypeObject.getString("ObservationDescription"));
                            model.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            model.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            model.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            model.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            model.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            // The root-cause description is filled from the Comment key, not from
                            // a key named after the description.
                            model.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            model.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            model.setSubActivity(observationTypeObject.getString("SubActivity"));
                            model.setActionByID(observationTypeObject.getString("ActionBy"));
                            model.setActionByName(observationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            model.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            model.setTargetDate(observationTypeObject.getString("TargetDate"));
                            model.setImpactID(observationTypeObject.getString("ImpactId"));
                            model.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));


                            //                             ----------------------------------------- General Observation Attachment ----------------------------------------//

                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {
                                // With no attachment array, or an empty one, the model's
                                // observation attachment lists are left unset rather than empty,
                                // so readers such as the size logs further down test them for null
                                // first.
                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject attachmentDetail = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // The extension decides the list: ".png", ".JPEG" and
                                        // ".JPG" compared ignoring case are images, so ".jpg" and
                                        // ".Jpeg" count too. Anything else, for example ".pdf" or
                                        // an empty extension, becomes a document.
                                        if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                        attachmentDetail.getString("FileExtension").equalsIgnoreCase(".JPG"))) {
                                            SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                            // Each image keeps its name, path, description and
                                            // base64 text; callToStoreAttachements later reads the
                                            // base64 and description back through the matching
                                            // getters when queuing uploads.
                                            imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                            imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentDetail.getString("MobilAttachmentString"));
                                            observationImageAttachmentsArrayList.add(imagemodel);

                                        } else {
                                            // Documents use setDescription and setFileBase64 where
                                            // images use setImageDescription and setImageBase64;
                                            // the queuing methods read each kind back with its own
                                            // getters, so the two model types cannot be mixed in
                                            // one list.
                                            SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                            documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                            documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentDetail.getString("MobilAttachmentString"));
                                            observationDocumentAttachmentsArrayList.add(documentattachmentModel);


                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + observationImageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + observationDocumentAttachmentsArrayList.size());
                                    // Both lists are set whenever the array had at least one
                                    // entry, even if every entry went to one side and the other
                                    // list is empty.
                                    model.setObservationDocumentAttachmentsArrayList(observationDocumentAttachmentsArrayList);

                                    model.setObservationImageAttachmentsArrayList(observationImageAttachmentsArrayList);
                                }

                            }
                        }


                        //                         ------------------------------------------ Best Practice Detail ---------------------------------------//
                        if (!dataObject.isNull("BestPractice")) {

                            // Best-practice section. The approval flag is read with getBoolean,
                            // which also accepts the text "true" or "false"; any other value
                            // throws and aborts the rest of the parse.
                            JSONObject bestPracticeObject = new JSONObject();

                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            model.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            model.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));


                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            model.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            model.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));


                            // While the status is "Pending Approval", in any case, the approver
                            // fields are blanked instead of read, so those keys need not hold
                            // values then. Otherwise a real approval date is converted with
                            // convertDateIntoStandardFormat, and an empty or "null" date is stored
                            // as it came.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                            } else {
                                model.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));

                                model.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }

                            }
                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {
                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {


                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> bestPractisedocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> bestPractiseImageAttachmentsArrayList = new ArrayList<>();

                                    // Same image and document split as the observation
                                    // attachments, here testing ".png", ".jpg" and ".jpeg"
                                    // ignoring case, so both loops accept the same set of
                                    // extensions.
                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject attachmentDetail = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                        attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                            SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                            imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                            imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));

                                            bestPractiseImageAttachmentsArrayList.add(imagemodel);

                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                            documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                            documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                            documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                            documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));

                                            bestPractisedocumentAttachmentsArrayList.add(documentattachmentModel);


                                        }
                                    }

                                    model.setBestPracticeDocumentAttachmentsArrayList(bestPractisedocumentAttachmentsArrayList);

                                    model.setBestPracticeImageAttachmentsArrayList(bestPractiseImageAttachmentsArrayList);
                                }

                            }
                        }

                        // Issued-to and project manager for the stop-work section are kept
                        // whenever the reply carries SWN, whatever the observation type is.
                        if (!dataObject.isNull("SWN")) {
                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");
                            model.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));

                        }

                        // Closure remark and attachments. The remark is read whenever this section
                        // exists, so a JSON null arrives as the text "null", which the update
                        // reply treats as no remark.
                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureCommit = new JSONObject();
                            closureCommit = dataObject.getJSONObject("ClosureCommitment");


                            //  -------------------------------------------- CLOSURE ATTACHMENTS ---------------------------------------------------  //

                            if (!closureCommit.isNull("ClosureAttachments") && closureCommit.getJSONArray("ClosureAttachments").length() > 0) {


                                // An empty or null ClosureAttachments array leaves both closure
                                // lists unset; when it has entries, both lists are set together,
                                // which the closure checks in onUpdatedInspection depend on.
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> closuredocumentAttachmentsArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> closureimageAttachmentsArrayList = new ArrayList<>();


                                for (int i = 0; i < closureCommit.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject attachmentDetail = closureCommit.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // Closure files are split into images and documents by the
                                    // same case-insensitive extension test;
                                    // callToStoreClosureAttachements later queues each list under
                                    // the ClosureCommitment section.
                                    if (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            (attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    attachmentDetail.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                        SD_Best_Practices_Image_Attachments_Model imagemodel = new SD_Best_Practices_Image_Attachments_Model();

                                        imagemodel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                        imagemodel.setFileUrl(attachmentDetail.getString("FilePath"));
                                        imagemodel.setImageDescription(attachmentDetail.getString("AttachmentDescription"));
                                        imagemodel.setImageBase64(attachmentDetail.getString("MobilAttachmentString"));
                                        closureimageAttachmentsArrayList.add(imagemodel);

                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model documentattachmentModel = new SD_Best_Practices_Document_Attachments_Model();

                                        documentattachmentModel.setFileName(attachmentDetail.getString("AttachmentFileName"));
                                        documentattachmentModel.setFileUrl(attachmentDetail.getString("FilePath"));
                                        documentattachmentModel.setDescription(attachmentDetail.getString("AttachmentDescription"));
                                        documentattachmentModel.setFileBase64(attachmentDetail.getString("MobilAttachmentString"));
                                        closuredocumentAttachmentsArrayList.add(documentattachmentModel);


                                    }
                                }
                                model.setClosureDocumentAttachmentsArrayList(closuredocumentAttachmentsArrayList);

                                model.setClosureImageAttachmentsArrayList(closureimageAttachmentsArrayList);
                            }

                            model.setClosureRemarks(closureCommit.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureCommit.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }


                        // Elevation links in both directions: the target type, id and number this
                        // observation was elevated to, and the id it was elevated from.
                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();

                            elevateObject = dataObject.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            model.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));
                            // The elevation date is converted only when it holds a real value; an
                            // empty string or the text "null" is stored unchanged.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() &&
                                    !elevateObject.getString("ElevatedDate").equals("null")) {

                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }

                            model.setElevatedBy(elevateObject.getString("ElevatedBy"));


                        }
                        // Refreshed observations never show the cancel control.
                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // Replaces the slot parseData found. parseData must have run first: with
                        // globalposition past the end of the list this throws
                        // IndexOutOfBoundsException, which the JSONException catch does not
                        // handle.
                        inspectionObservationsArrayList.set(globalposition, model);

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                        // Publishes the list to the shared model so that the next update request
                        // carries the refreshed observation.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // An escalation tap set one of these flags. callTo_NextScreen copies both
                        // into the dialog bundle before they are cleared here, so a later plain
                        // refresh does not reopen the dialog.
                        if (swn_Form || nc_FORM) {
                            callTo_NextScreen();
                            nc_FORM = swn_Form = false;
                        } else {
                            // The result of this comparison is not used.
                            updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""));
                        }

                    } else {
                        // On failure the message is checked for an invalid session token and, if
                        // it is one, the user is logged out.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                    spcl_universalFunctions.hideSpaceLoader(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This hide also runs after the catch, so the loader goes away when parsing threw
                // as well as on success.
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }

        }
    };

    /**
     * Inspection members rebuilt by parseData and set both on the shared model and on the static
     * create-inspection model.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();

    /**
     * Builds the view and starts the load chain: the inspection fetch, then parseData and the
     * closure request in onViewedInspection, then init once a closure reply succeeds. Until init
     * runs, the menu entries have no click listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because font, theme, loader and date helpers used by every later step go
        // through it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        view = inflater.inflate(R.layout.fragment_first_activity__observation__section, null);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // ObType must be supplied in the arguments; init and the log tap call equalsIgnoreCase on
        // it.
        obsType = getArguments().getString("ObType");

        // Both branches load the same shared model; only model_unfilled differs. With
        // initFirstTime true the inspection reply stays here and fetches the observation; with it
        // false the reply opens the edit-inspection screen.
        if (Constants.initFirstTime){
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        }else {
            updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
            model_unfilled = false;
        }
        // This first fetch also sets mLastClickTime, so an inspection tap within the next second,
        // or a member tap within the next two, is gated.
        callToGetInspectionDetails();
        rlTop=view.findViewById(R.id.rlTop);
        // The top bar's background comes from the theme image before any data loads, and the root
        // view is painted white.
        rlTop.setBackgroundDrawable( spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        return view;
    }

    /**
     * Looks up views, wires every menu entry to onClick, sets escalation visibility from
     * Constants.isRaisedBy, Constants.isActionBy and obsType, hides the loader and applies the
     * theme. getListAllIssue is its only caller.
     */
    private void init(View view) {
        textView_Observation_Number = view.findViewById(R.id.textView_Observation_Number);
        // The header shows the observation number held in Constants, not a value from the replies
        // parsed here.
        textView_Observation_Number.setText(Constants.ObservationNumber);
        textView_Title = view.findViewById(R.id.textView_Title);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewInspecDetails = view.findViewById(R.id.imageViewInspecDetails);
        imageViewObservation = view.findViewById(R.id.imageViewObservation);
        imageViewClosureRemark = view.findViewById(R.id.imageViewClosureRemark);
        imageViewMemberDetails = view.findViewById(R.id.imageViewMemberDetails);
        imageViewObservationLogs = view.findViewById(R.id.imageViewObservationLogs);
        imageViewEscToNC = view.findViewById(R.id.imageViewEscToNC);
        imageViewEscToSWN = view.findViewById(R.id.imageViewEscToSWN);

        button_Inspection_Details = view.findViewById(R.id.button_Inspection_Details);
        button_Observation = view.findViewById(R.id.button_Observation);
        text_Escalated_To_NC = view.findViewById(R.id.text_Escalated_To_NC);
        text_Escalated_To_SWN = view.findViewById(R.id.text_Escalated_To_SWN);
        text_Closure_remark = view.findViewById(R.id.text_Closure_remark);
        text_Member_Details = view.findViewById(R.id.text_Member_Details);
        text_Observation_Log = view.findViewById(R.id.text_Observation_Log);

        // Listeners are attached only here, so taps before a successful closure reply reach
        // nothing.
        button_Inspection_Details.setOnClickListener(this);
        button_Observation.setOnClickListener(this);
        text_Escalated_To_NC.setOnClickListener(this);
        text_Escalated_To_SWN.setOnClickListener(this);
        text_Closure_remark.setOnClickListener(this);
        text_Member_Details.setOnClickListener(this);
        text_Observation_Log.setOnClickListener(this);

        // Escalation options depend on the user's role and the observation type.
        if (! (Constants.isRaisedBy)) {
            // A user who neither raised nor acts on the observation loses both escalation entries
            // at this first step.
            if (!(Constants.isActionBy)) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }
        }
        // The checks below run in order and later ones win. Traced: with neither flag both entries
        // are hidden; for an NC observation only SWN can show, and only when the user raised it;
        // for an SWN observation both end hidden in every case; for other types a raiser who is
        // not also the action-taker sees both, while an action-taker sees neither.
        if (Constants.isActionBy){
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        // Raisers get both entries back here, before the type-specific checks narrow them.
        if (Constants.isRaisedBy){
            text_Escalated_To_NC.setVisibility(View.VISIBLE);
            text_Escalated_To_SWN.setVisibility(View.VISIBLE);
        }
        // For an NC observation a raiser is left with only the SWN entry.
        if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // For an SWN observation the first arm covers users who do not act on it and the second
        // covers action-takers who also raised it; an action-taker who did not raise it was
        // already hidden above, so both entries end hidden.
        if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            if (!(Constants.isActionBy)) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }else if (Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.GONE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // For other types, action-takers lose both entries even when they also raised the
        // observation, because this check runs after the raiser check that showed them.
        if (!(obsType.equalsIgnoreCase("Stop Work Notification (SWN)"))&&!(obsType.equalsIgnoreCase("Non Conformity (NC)"))) {
            if (Constants.isActionBy){
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            }else if (Constants.isRaisedBy){
               text_Escalated_To_NC.setVisibility(View.VISIBLE);
               text_Escalated_To_SWN.setVisibility(View.VISIBLE);
            }
        }

        // Hides the loader in case a fetch left it showing when the menu is first built.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // To change the color theme according to user's selection.
        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme tints every icon and header view found above, so it must come after all the
        // lookups.
        applyTheme(colorTheme);

    }

    private void setHeader(String title) {

        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Dispatches menu taps. Each branch first sets the escalation and closure flags that later
     * reply handlers read, then starts a fetch or opens a dialog.
     */
    @Override
    public void onClick(View view) {
        // Cleared on every tap before any branch runs.
        Constants.checkForDialog = false;
        switch (view.getId()) {

            case R.id.button_Inspection_Details:
                /***
                 * This code is for click on inspection details & to make model empty
                 */

                model_unfilled = false;
                // Clears escalation state so that no detail reply opens the update dialog, marks
                // the source as HSE and clears the add-closure flag.
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                if(Constants.isAddScreenClosure){
                    Constants.isAddScreenClosure = false;
                }
                // With model_unfilled now false, the inspection reply opens the edit-inspection
                // screen instead of staying here; the one-second gate inside
                // callToGetInspectionDetails can still drop the tap.
                callToGetInspectionDetails();
                break;
            case R.id.button_Observation:
                /***
                 * This code is for click on observation details & to make model empty
                 */
                model_unfilled = false;
                // Same reset as the inspection tap: no escalation form, HSE source, add-closure
                // flag cleared.
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                if(Constants.isAddScreenClosure){
                    Constants.isAddScreenClosure = false;
                }
                // callToGetObservationDetails shows no loader itself, so this tap shows one first.
                // The observation-click flag set next is cleared again in Closure_Remark_Interface
                // before it opens the update dialog.
                spcl_universalFunctions.showSpaceLoader(getContext());
                Constants.isObservationClickCall = true;
                callToGetObservationDetails();
                break;
            case R.id.text_Closure_remark:
                // Two-second gate on LastClickTime, the timestamp the escalation taps also use.
                if (SystemClock.elapsedRealtime() - LastClickTime < 2000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                Constants.fromHSE = "YES";
                // The loader is shown before either path below, and the chosen path relies on a
                // reply handler or the next screen to hide it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                /***
                 * This code is for click on add closure to redirect on add closure page
                 */
                if(isClosureCommitmentRequestPresent) {
                    // A pending closure request opens the closure request screen in hse_container
                    // with the observation id and obData "1". Its request code, 105, is not one
                    // that onActivityResult here acts on.
                    New_HSE_Closure_Request_Fragment new_hse_closure_rquest_fragment = new New_HSE_Closure_Request_Fragment();
                    Bundle bundle = new Bundle();
                    // putInt unboxes observationID, so GetCLosureData must have set it.
                    bundle.putInt("observationID", observationID);
                    bundle.putString("obData", "1");
                    new_hse_closure_rquest_fragment.setArguments(bundle);
                    new_hse_closure_rquest_fragment.setTargetFragment(this, 105);
                    // Replaces the container contents and adds a back-stack entry, so Back returns
                    // to this screen.
                    getFragmentManager().beginTransaction().replace(R.id.hse_container, new_hse_closure_rquest_fragment).addToBackStack("refrence_point").commit();
                }else{
                    /***
                     * This code is to show the add closure screen
                     */
                    Constants.isAddScreenClosure = true;
                    // No pending request: the add-closure flag is set and the detail reply decides
                    // what opens. onResume, the inspection and observation taps and the update
                    // reply clear the flag again.
                    callToGetObservationDetails();
                }
                break;
            case R.id.text_Escalated_To_NC:
                // One-second gate; the timestamp is shared with the closure tap and the SWN tap.
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                // NC flag on and SWN off, so the detail reply opens the update dialog in NC mode.
                // escalateNC gets a marker so that onActivityResult's escalation block runs when
                // the dialog returns.
                nc_FORM=true;
                swn_Form=false;
                Constants.escalation_option="NC";
                Constants.escalateNC="NCescale";
                Constants.fromHSE = "YES";
                // The loader stays up until the detail reply opens the dialog, which hides it in
                // callTo_NextScreen.
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Escalated_To_SWN:
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000){
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                // Mirror of the NC tap with swn_Form set and option "SWN"; escalateNC gets the
                // same marker, so the escalation block also runs after the SWN dialog returns.
                nc_FORM=false;
                swn_Form=true;
                Constants.escalation_option="SWN";
                Constants.escalateNC="NCescale";
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Member_Details:
                // Two-second gate on mLastClickTime, the timestamp that also gates
                // callToGetInspectionDetails.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                HSE_Complete_Member_Fragment hse_complete_member_fragment = new HSE_Complete_Member_Fragment();
                Bundle bundle = new Bundle();
                // The member dialog gets the member list, inspection comments and inspection name
                // from the last parseData run.
                bundle.putSerializable("PassinspectionMembersArrayList", PassinspectionMembersArrayList);
                bundle.putString("member_comments",  member_comments);
                bundle.putString("inspection_Name",  inspection_Name);
                hse_complete_member_fragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // Uses request code 102, the same code as the update dialog; a result from it
                // without the observation extra reaches only the escalation block of
                // onActivityResult.
                hse_complete_member_fragment.setTargetFragment(this,102);
                hse_complete_member_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                hse_complete_member_fragment.show(fragmentManager, "");
                break;

            case R.id.text_Observation_Log:
                HSE_Observation_Log_Fragment hse_observation_log_fragment = new HSE_Observation_Log_Fragment();
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                hse_observation_log_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                hse_observation_log_fragment.show(fragmentManager, "");
                // show() only commits a transaction, so the header set below is in place before
                // the dialog builds its views. Observation types other than the three named leave
                // Constants.isHeader at its previous value.
                if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                    Constants.isHeader = "Non Conformity (NC)";
                } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                    Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    Constants.isHeader = "Stop Work Notification (SWN)";
                }
                break;
        }
    }

    private void CallEscalatedToNCAPI(){
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "HSE");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("observationId", Constants.getObservationID);
            fetchDataRequestObject.put("Processname", "Observation");
            fetchDataRequestObject.put("isNC", isNC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            /*
             * To call the api that escalates the observation
             * */
            EscalatedAPI_Inspection_Async EscalatedAPI_Inspection_Async = new EscalatedAPI_Inspection_Async();
            EscalatedAPI_Inspection_Async.EscalatedAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }








    /**
     * Handles request 102 from the update dialog and the member dialog. A result carrying
     * "observation" is rebuilt into a list model in one of four branches chosen by inspection type
     * name, stored at the returned index and sent to the update API, with executeCall recording
     * what the reply must do next. The escalation block at the end then runs for any 102 result
     * with data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (data != null) {
                // Only results with the observation extra are rebuilt; others go straight to the
                // escalation block.
                if (data.hasExtra("observation")) { // Returning from the Observation screen
                    System.out.println("================================================ From Update Screen ==============================================");
                    // Matched with case-sensitive equals against the inspection name parseData
                    // stored; a name matching none of the three constants falls through to the
                    // user-defined branch.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // The extra must be an UpdateHSEInternalObservationModel, or this cast
                        // throws.
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                        System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                        System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                        // Internal-observation branch. A new model is filled field by field from
                        // the dialog result plus the inspection fields of the shared model; fields
                        // not copied here, such as customer name and inspection comments, stay
                        // unset.
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        // The display name comes from the local observation-type table for HSE; a
                        // null or empty lookup falls back to the type name itself.
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // In this branch the defect description is taken from the observation
                        // description.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        String get_ob_category_name = updateQualityInternalObservationModel.getObservationTypeName();
                        // Looks up the type's constant for HSE. An empty or null result becomes
                        // the text "null", so the equalsIgnoreCase below is never called on null
                        // and cannot match by accident on an empty string.
                        String checkValue = spcl_databaseHandler.getAllObservationCon("HSE", get_ob_category_name);
                        if (TextUtils.isEmpty(checkValue)) {
                            checkValue = "null";
                        }

                        // Stop-work people are copied when either the type name or its looked-up
                        // constant is the SWN name; otherwise they stay unset.
                        if (quality_inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || checkValue.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());

                        // Best-practice attachment lists are taken over from the dialog result as
                        // they are.
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        // Index says which list slot this result replaces; ProcessID, set a few
                        // lines below, selects the update step.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        // The cancel flag comes from the dialog, unlike the detail refresh, which
                        // always clears it.
                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        // Observation and closure attachment lists are taken from the dialog
                        // result; the update replies later queue them for upload.
                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Stores at the dialog's index, not at globalposition; the index must lie
                        // within the list.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        // The temporary list then holds the entry just stored, so the update
                        // request carries only this observation as the changed one.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                        // Resets the static model shared with the root-cause create screen once
                        // the result has been consumed.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // ProcessID "1" is a plain update: executeCall "" makes the reply check
                        // for closure remarks and attachments.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Call Update Quality Inspection API

                            // The full list and the one-entry temporary list are put on the shared
                            // model before sending.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");

                            // Creation date as two-digit day, two-digit month and four-digit year
                            // joined by slashes, in the device's default time zone.
                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            // Marked as not created offline, since this path sends right away.
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            // Offline, only a toast appears: the list has already been changed
                            // locally, but nothing is sent and onUpdatedInspection does not run.
                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                // The loader shown here is hidden first thing in
                                // onUpdatedInspection.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            // ProcessID "2" counts only with IsElevated "1"; executeCall "1" then
                            // makes the reply open the create dialog for the elevated observation.
                            // ProcessID "2" with any other IsElevated matches no branch, so
                            // nothing is sent and executeCall keeps its old value.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            // ProcessID "3": executeCall "2", so the reply checks whether the
                            // observation's best practice is approved and, if so, sends the mail.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }


                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                            // ProcessID "4": executeCall "3", so the reply records the server id
                            // of the last returned observation and queues its attachments.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }
                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                        // Customer-complaint branch; it follows the internal one except for the
                        // points noted below.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                        // The display-name lookup reads the static model on the root-cause create
                        // screen, not the returned result, so that field must still hold a model
                        // here; it is set to null only at the end of this branch.
                        String get_OB_Name = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        // Among the four result branches, only this one copies the customer name.
                        quality_inspection_observation_model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Two setters in a row for the defect description; the second wins, so the
                        // stored value is the observation description.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Here stop-work people are copied only when the type name itself is the
                        // SWN name; no constant lookup is made.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Stores at the returned index, so that index must lie within the list.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        // The temporary list holds the same model instance that was just stored in
                        // the list.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        // Reset only after the lookup above has read the static model.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same ProcessID to executeCall mapping as the internal branch: "1" to "",
                        // elevated "2" to "1", "3" to "2", "4" to "3".
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            // Elevation case: executeCall "1"; a non-elevated "2" sends nothing
                            // here as well.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        }


                    } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                        // Walk-with-client branch. Unlike the internal one it also copies the
                        // inspection comments and takes the defect description from the result's
                        // own defect description.
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Inspection comments ride along on the observation in this branch and in
                        // the user-defined one only.
                        quality_inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        // Defect description comes from the result's defect description, not from
                        // the observation description.
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        // Stop-work people are copied only on a type-name match, as in the
                        // customer-complaint branch.
                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }

                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());

                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Stores at the returned index; the temporary list then gets this same
                        // model.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same mapping: "1" plain update, elevated "2" elevation, "3" mail check,
                        // "4" new-observation handling.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    } else {

                        // User-defined branch, taken for any inspection name that equals none of
                        // the three constants.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateQualityInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                        quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        quality_inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                        quality_inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                        quality_inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                        quality_inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                        quality_inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                        quality_inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                        String get_OB_Name = updateQualityInternalObservationModel.getObservationTypeName();
                        String get_value = spcl_databaseHandler.getAllObservationType("HSE", get_OB_Name);
                        if (TextUtils.isEmpty(get_value)) {
                            quality_inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(get_value);
                        }
                        quality_inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                        quality_inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                        quality_inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                        String get_ob_category_name = updateQualityInternalObservationModel.getObservationTypeName();
                        // The constant lookup here uses the Quality department and is not replaced
                        // when empty. Because || stops early, checkValue is read only when the
                        // type name is not already the SWN name, and a null lookup result would
                        // throw at that point.
                        String checkValue = spcl_databaseHandler.getAllObservationCon("Quality", get_ob_category_name);

                        if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || checkValue.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            quality_inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            quality_inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            quality_inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                            quality_inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                        }
                        quality_inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                        quality_inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                        quality_inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                        quality_inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                        quality_inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                        quality_inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                        quality_inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                        quality_inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                        quality_inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                        quality_inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                        // Index and ProcessID again decide the list slot and the update step.
                        quality_inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex()); // Set Index
                        quality_inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());  // Set Process Id
                        quality_inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                        quality_inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        quality_inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                        quality_inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                        quality_inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        quality_inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                        quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Stores at the returned index, which must lie within the list.
                        inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), quality_inspection_observation_model);

                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(quality_inspection_observation_model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same ProcessID mapping as the other three branches.
                        if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) { //  Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) { // Update Quality Inspection API

                            updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            SimpleDateFormat CurrentYearFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String get_currentDate = CurrentYearFormat.format(Calendar.getInstance().getTime());
                            updateQualityInspectionModel.setDataCreationDate(get_currentDate);
                            updateQualityInspectionModel.setOfflineCreatedData(false);

                            if (Connectivity.isConnected(activity)) {
                                spcl_universalFunctions.showSpaceLoader(FirstActivity_HSE_Observation_Section.this.getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityInspectionModel, this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }

                ////////////////////////////////// For Submit Escalation /////////////////////////////

                if (!Constants.escalateNC.equals("")) {
                    // Runs for any 102 result with data whenever an escalation tap left escalateNC
                    // set, whether or not this result carried an observation. With
                    // escalation_API_hit "YES", a success flag "Yes" hides the matching entry; for
                    // example NC_success "Yes" hides the NC entry and empties escalateNC, so the
                    // next result skips this block. With neither success flag, escalateNC stays
                    // set.
                    if (Constants.escalation_API_hit.equals("YES")) {
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }
                        // Hit and option are cleared whenever the escalation call was made,
                        // whatever the success flags said.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    // Calls this fragment's onDestroy method directly whenever escalateNC was
                    // non-empty on entry, even if it was cleared just above.
                    this.onDestroy();
                }
            }
        }
    }

    /**
     * Request code given to the update dialog in callTo_NextScreen; onActivityResult tests the
     * same value written as a literal, and the member tap uses that literal too.
     */
    private static final int OBSERVATION_VIEW_UPDATE_REQUEST = 102;




    /**
     * Shows the reply's message for any non-empty payload other than the text "null"; parse errors
     * are ignored.
     */
    @Override
    public void onFetchedAllDataInspection(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    jsonObject.getJSONObject("Data");
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Requests one observation's details for the current user, role, HSE department and the
     * inspection and observation ids held in Constants. It shows no loader and has no click gate;
     * both the anonymous listener and this fragment are passed to the request task.
     */
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", "HSE");
            jsonObject.put("InspectionId", Constants.InspectionID);
            // Constants.ObservationID is also the key parseData uses to find globalposition, so
            // the detail reply lands on the matching list slot.
            jsonObject.put("ObservationId", Constants.ObservationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Builds a request with a SessionData block, observationId, process name and isNC false, shows
     * the loader and sends it to the same observation-detail task with the same callbacks.
     */
    public void call_For_SWN_ObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        JSONObject sessionData = new JSONObject();
        try {
            sessionData.put("UserId", Constants.USER_ID);
            sessionData.put("DepartmentName", "HSE");
            jsonObject.put("SessionData", sessionData);
            jsonObject.put("observationId", Constants.ObservationID);
            jsonObject.put("Processname", "Observation");
            jsonObject.put("isNC", false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Requests the inspection at most once per second: a call at 5 000 ms sets the gate, one at 5
     * 600 ms returns silently, and one at 6 000 ms proceeds because 1 000 is not below 1 000.
     */
    public void callToGetInspectionDetails() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "HSE");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // The loader shown here is hidden by onViewedInspection on every path except the
            // first-load one, which leaves it up for the observation fetch.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Opens the update dialog for the observation at globalposition with its list model, index,
     * escalation flags and the first-load region, project, location and inspection type. The
     * dialog's result returns to onActivityResult under request 102.
     */
    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", this.getResources().getString(R.string.safety_internal_observation_screen_name));

        bundle.putString("regionId", regionId);

        bundle.putBoolean("NC_FORM", nc_FORM);
        bundle.putBoolean("SWN_FORM", swn_Form);

        bundle.putString("projectId", ProjectId);

        bundle.putString("locationId", ProjectLocationId);
        bundle.putString("inspectionTypeID", inspectionTypeID);
        bundle.putString("inspectionTypeName", inspectionTypeName);
        try {
            // Type id and name come from the last detail reply, so observationDetailObject must be
            // non-null here; absent keys leave them out of the bundle, but the dialog still opens.
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The index lets onActivityResult put the edited observation back into the same slot.
        bundle.putInt("index", globalposition);
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden just before the dialog shows, because the reply handlers that call
        // this may have left it up.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        Update_HSE_Internal_Observation_MainFragment newFragment = new Update_HSE_Internal_Observation_MainFragment();

        fragmentManager = getActivity().getSupportFragmentManager();


        newFragment.setArguments(bundle);
        newFragment.setTargetFragment(FirstActivity_HSE_Observation_Section.this, OBSERVATION_VIEW_UPDATE_REQUEST);
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        newFragment.show(fragmentManager, this.getResources().getString(R.string.add_observation_dialog_title));
    }


    /**
     * Handles the inspection reply. parseData and the closure request run whenever Data is
     * present, before isSuccess is checked; then the first-load path stays here and fetches the
     * observation, while any other path opens the edit-inspection screen.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Data is required; without it this throws and only the loader hide at the end
                // runs.
                JSONObject res = jsonObject.getJSONObject("Data");
                Insptiondata = jsonObject.getJSONObject("Data").toString();
                // Order matters: GetCLosureData reads the observation list that parseData has just
                // rebuilt.
                parseData(Insptiondata);
                GetCLosureData();
                JSONObject jsonInspection = res.getJSONObject("InspectionDetails");
                // ObservationIdList is required here even though parseData tolerates its absence;
                // a null list throws before the success branch.
                JSONArray json_observation = jsonInspection.getJSONArray("ObservationIdList");
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    // First load: the ids below are kept for callTo_NextScreen, and each
                    // observation row is appended as a summary.
                    if (model_unfilled) {
                        regionId = jsonInspection.getString("RegionId");
                        ProjectId = jsonInspection.getString("ProjectId");

                        ProjectLocationId = jsonInspection.getString("ProjectLocationId");
                        inspectionTypeID = jsonInspection.getString("InspectionFrequencyId");
                        inspectionTypeName = jsonInspection.getString("InspectionName");

                        for (int i = 0; i < json_observation.length(); i++) {
                            JSONObject row = json_observation.getJSONObject(i);
                            observationDATAArr.add(new InternalObservationModel(row.getString("ObservationNumber"), row.getString("ObservationTypeName"), row.getString("ObservationTypeID")));
                        }

                        Log.e("MAC_REGIONID", regionId.toString());

                        // The loader stays visible until the observation details arrive
                        callToGetObservationDetails();
                        // Returns before the loader hides at the end, keeping it up for the detail
                        // fetch started just above.
                        return;
                    } else {

                        // Not the first load: opens the edit-inspection screen with the Data text,
                        // replacing the container and adding a back-stack entry.
                        // commitAllowingStateLoss lets this commit even after state has been
                        // saved, and initFirstTime true makes the next creation take the
                        // first-load path.
                        Edit_HSE_Inspection_MainFragment edit_inspection_mainFragment = new Edit_HSE_Inspection_MainFragment();
                        edit_inspection_mainFragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.hse_container, edit_inspection_mainFragment, this.getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.commitAllowingStateLoss();
                        Constants.initFirstTime = true;
                        new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    }
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Keeps the host for later connectivity and window calls; an Activity host that is not an
     * AppCompatActivity fails the cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * Each resume clears the add-closure flag and sets the window to pan for the soft keyboard,
     * which needs the activity captured in onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.isAddScreenClosure) {
            Constants.isAddScreenClosure = false;
        }
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    /**
     * This fragment's own observation-reply handler. On success it adds the update screen on top
     * of this one with the Data text and, with an escalation flag set, also opens the update
     * dialog. Unlike viewedQualityObservation it neither replaces the list slot nor clears the
     * flags.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String data) {
        if (data != null && data.isEmpty() == false && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                System.out.println("flag is :" + data);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    Fragment newFragment = new Update_HSE_Internal_Observation_MainFragment();
                    bundle.putString("Object", jsonObject.getString("Data"));
                    Observationdata = jsonObject.getJSONObject("Data").toString();
                    newFragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add rather than replace keeps this fragment's view in the container beneath
                    // the new screen.
                    fragmentTransaction.add(R.id.hse_container, newFragment, this.getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();

                    // callTo_NextScreen reads observationDetailObject, which this handler does not
                    // set, so an earlier detail reply must have filled it.
                    if (swn_Form || nc_FORM) {
                        callTo_NextScreen();
                    } else {
                        updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""));
                    }

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

    }






    /**
     * Fills the shared model from the inspection Data: header, role flags, members, the
     * observation list with globalposition, and any previous inspection. A JSONException stops the
     * parse midway, and the fields set so far stay in place.
     */
    private void parseData(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);

            // These inspection-level role flags are separate from Constants.isActionBy and
            // isRaisedBy, which getListAllIssue sets and init reads.
            Constants.isInsActionBy = jsonResponse.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonResponse.getBoolean("isRaisedByUser");

            JSONObject inspectionDetailJSONObject = jsonResponse.getJSONObject("InspectionDetails");


            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(inspectionDetailJSONObject.getString("InspectionName"));

            inspection_Name = inspectionDetailJSONObject.getString("InspectionName");
            // Type id and frequency id both come from InspectionFrequencyId, and the type name
            // from InspectionName; onActivityResult and onUpdatedInspection compare that name
            // against the inspection-type constants.
            updateQualityInspectionModel.setInspectionTypeId(inspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setInspectionTypeName(inspectionDetailJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(inspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionDetailJSONObject.getString("InspectionStatusName"));
            // Stored before the member loop, which reads it to decide the cancel control.
            Constants.isCompleteObsStatus = inspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(inspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionDetailJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionDetailJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionDetailJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(inspectionDetailJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionDetailJSONObject.getString("ProjectLocationName"));


            Constants.isRaisedbyName = inspectionDetailJSONObject.getString("CapturedByName");



            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionDetailJSONObject.getString("Comments"));
            member_comments = inspectionDetailJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // Members are rebuilt only when the key holds a value; a null one keeps both previous
            // lists. Each member's cancel control is hidden once the inspection status is
            // "Closed", in any case, and shown otherwise.
            if (!inspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = inspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();

                PassinspectionMembersArrayList.clear();

                for (int e = 0; e < inspectionMembersJSONArray.length(); e++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(inspectionMembersJSONArray.getJSONObject(e).getString("UserId"));
                    inspectionMember.setActionByName(inspectionMembersJSONArray.getJSONObject(e).getString("UserName"));
                    inspectionMember.setActionByRole(inspectionMembersJSONArray.getJSONObject(e).getString("Designation"));

                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);

                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            // The static create-inspection model must exist here; a null one throws outside the
            // JSONException catch.
            Create_HSE_Inspection_Observation_Fragment.createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // Rebuilds the list in server order. A best-practice row keeps its text as
            // best-practice description, any other row as description. globalposition takes the
            // last row whose id equals Constants.ObservationID ignoring case: ids 41, 42, 43 with
            // ObservationID "42" give 1.
            if (!inspectionDetailJSONObject.isNull("ObservationIdList")) {

                JSONArray inspectionObservationsJSONArray = inspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + inspectionObservationsJSONArray.length());
                inspectionObservationsArrayList.clear();

                for (int o = 0; o < inspectionObservationsJSONArray.length(); o++) {

                    Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                    observationModel.setObservationID(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationId"));
                    observationModel.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationTypeName"));
                    observationModel.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationNumber"));

                    // The best-practice check compares the row's type name ignoring case.
                    if (inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observationModel.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationDescription"));
                    } else {
                        observationModel.setDescription(inspectionObservationsJSONArray.getJSONObject(o).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observationModel);
                    if (Constants.ObservationID.equalsIgnoreCase(observationModel.getObservationID()))
                        globalposition = o;
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // Previous inspection details. Its open-observation count is the length of its
            // observation list written as text, so three rows give "3"; without the section the
            // model is marked as having no previous inspection.
            if (!jsonResponse.isNull("PreviousInspectionDetail")) {
                JSONObject previousInspectionDetailJSONObject = jsonResponse.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJSONObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJSONObject.getString("CapturedByName"));

                if (!previousInspectionDetailJSONObject.isNull("ObservationIdList")) {
                    JSONArray preObservationIdJsonArray = previousInspectionDetailJSONObject.getJSONArray("ObservationIdList");
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + preObservationIdJsonArray.length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every closure image, then every closure document, of the observation at the given
     * position as an upload request in the local database, with the observation id as process and
     * module id and section ClosureCommitment. The upload service is started only on Wi-Fi; on any
     * other connection the rows stay in the database.
     */
    private void callToStoreClosureAttachements(String ProjectId, String ObservationID, int ObservationPosition) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // A null closure list is skipped, so an observation with only images or only documents
        // queues just those.
        if (inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList() != null) {
            for (int k = 0; k < inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().size(); k++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                // The user id comes from shared preferences under USERID and is empty when absent.
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureImageAttachmentsArrayList().get(k)).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

            }
        }

        if (inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList() != null) {
            for (int j = 0; j < inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(ObservationID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(ObservationID);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getClosureDocumentAttachmentsArrayList().get(j)).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                uploadImageModel.setSection("ClosureCommitment");

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        // Only a Wi-Fi connection starts the upload service from here.
        if (Connectivity.isConnectedWifi(activity)) {
            Intent executeAttachmentsServiceIntent;
            executeAttachmentsServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeAttachmentsServiceIntent);
        }

    }

    /**
     * Queues the observation's own images and documents for upload. Callers pass the new
     * observation id returned by the update API as the id and its BestPracticeStatus as the module
     * status. Best-practice observations go to section BestPractice with module BP, SWN ones to
     * ObservationDetail with module SWN, and all others to ObservationDetail with an empty module
     * name.
     */
    private void callToStoreAttachements(String ProjectId, String InspectionID, String InspectionStatus, int ObservationPosition) {

        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        if (inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList() != null) {
            for (int k = 0; k < inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().size(); k++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(InspectionID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(InspectionID);
                uploadImageModel.setModuleStatus(InspectionStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationImageAttachmentsArrayList().get(k)).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");

                // Section and module name depend on the type name, compared ignoring case; the
                // same test is repeated for documents below.
                if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList() != null) {
            for (int j = 0; j < inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().size(); j++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getFileName());
                uploadImageModel.setProjectId(ProjectId);
                uploadImageModel.setProcessId(InspectionID);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(InspectionID);
                uploadImageModel.setModuleStatus(InspectionStatus);
                uploadImageModel.setUserId(preferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(ObservationPosition).getObservationDocumentAttachmentsArrayList().get(j)).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (inspectionObservationsArrayList.get(ObservationPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");

                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }

        if (Connectivity.isConnectedWifi(activity)) {
            Intent executeAttachmentsServiceIntent;
            executeAttachmentsServiceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(executeAttachmentsServiceIntent);
        }
    }






    /**
     * Handles the update reply: hides the loader, shows the message and, on success, performs the
     * step recorded in executeCall for the inspection type, then refetches the inspection. The
     * four type branches repeat the same steps, with the small differences noted at each.
     */
    @Override
    public void onUpdatedInspection(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONObject jsonObject;
        // A null reply, an empty one or the text "null" only hides the loader.
        if (result != null) {
            if (!result.isEmpty() && !result.equals("null")) {
                try {
                    jsonObject = new JSONObject(result);
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                    if (isSuccess) {
                        // Branches use case-sensitive equals on the inspection name stored by
                        // parseData.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println(
                                    "=================================== Go To Create Internal Observation =====================================");
                            // executeCall "": plain update. A closure remark other than empty or
                            // "null" marks the observation closed locally; closure attachments do
                            // the same and are also queued for upload.
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                // viewedQualityObservation sets the two closure lists together,
                                // and this test reads the size of both once either is non-null.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                // executeCall "1": elevation. A new model is seeded from the
                                // current observation and the create dialog opens; meanwhile the
                                // current observation is marked closed locally and its closure
                                // attachments are queued.
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // The new model starts with observation id "0" and records the
                                // current observation's id as the one it was elevated from.
                                quality_inspection_observation_model.setObservationID("0");

                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());

                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                // The first type whose id or name matches the current entry's
                                // elevation target supplies the new type; with no match the type
                                // stays unset and the global type fields keep their previous
                                // values.
                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                    if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                        quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                        globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }


                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // In this branch the new observation starts with the open status
                                // constants; the other three branches copy the current status id
                                // instead.
                                quality_inspection_observation_model.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                                quality_inspection_observation_model.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());

                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());

                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());

                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());

                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());


                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());


                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());


                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());

                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());

                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());

                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());

                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());

                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                // isElevated was copied above and is overwritten with "0" here.
                                quality_inspection_observation_model.setIsElevated("0");


                                // The new observation starts with empty attachment lists instead
                                // of the current one's files.
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                // Marks the current observation closed only in the local list; the
                                // refetch at the end rebuilds the list from the server.
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }

                                bundle.putSerializable("object", quality_inspection_observation_model);
                                if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());

                                }
                                if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Go to New Observation Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                                }

                                create_quality_defect_dialog.setArguments(bundle);
                                // Request code 101 is not one onActivityResult acts on; the dialog
                                // shows on the fragmentManager field as last assigned.
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                // executeCall "2": re-reads the reply and, if the row at
                                // globalposition has BestPracticeStatus "Approved" in any case,
                                // shows the loader and sends the best-practice mail for that row's
                                // id; onSendEmailNotification hides the loader.
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    // An index past the end of the returned list throws
                                    // JSONException, caught below, and no mail is sent.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                // executeCall "3": the last returned row is taken as the new
                                // observation. For a four-row reply, local entry 3 gets that row's
                                // ObservationId and its attachments are queued with that id and
                                // the row's BestPracticeStatus; the mail check then runs as for
                                // "2". The local list must be at least as long as the reply.
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    // A last row without BestPracticeStatus throws here, so
                                    // nothing is queued and the mail check is skipped.
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            // Customer-complaint reply. Same steps as the internal branch, but
                            // elevation also copies the source observation's name and the customer
                            // name and keeps the current status id.
                            System.out.println(
                                    "=================================== Go To Create Customer Complaint =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                // Only this branch records the name of the observation elevated
                                // from.
                                quality_inspection_observation_model.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());

                                quality_inspection_observation_model.setObservationID("0");

                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());

                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                    System.out.println("Spinner Observation Id :- " + originalObservationTypeArrayList.get(i).getObservationId());
                                    System.out.println("Spinner Observation Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                                    System.out.println("Elevated From Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    System.out.println("Elevated From Observation Name :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());
                                    if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                        quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());

                                        globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }


                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Status id is copied from the current observation, and no status
                                // name is set.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());


                                // Customer name carries over to the elevated observation.
                                quality_inspection_observation_model.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());

                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());

                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());

                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());

                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());


                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());


                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());


                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());

                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());

                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());

                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());

                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated("0");


                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());


                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // Closure attachments of the current observation are queued before
                                // the create dialog opens.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    // Reads the row at globalposition, so the reply's list must be
                                    // in the same order as the local one.
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Writes the server id into the local entry at the same
                                    // position as the last reply row.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            // Walk-with-client reply. Its elevation step also sets isElevated true
                            // and, like customer complaint, copies the current status id.
                            System.out.println(
                                    "=================================== Go To Create Walk With Client =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                // Set only by this branch and the user-defined one.
                                isElevated = true;

                                System.out.println(
                                        "================== Execute Call 1 ==========================");
                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                quality_inspection_observation_model.setObservationID("0");

                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());

                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                    if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                        quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());


                                        globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }


                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Status id copied from the current observation; no status name is
                                // set.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());


                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());

                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());

                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());

                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());


                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());


                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());


                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());

                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());

                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());

                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());

                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated("0");


                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());


                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());


                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // Closure attachments of the current observation are queued before
                                // the create dialog opens.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Same last-row handling as the other "3" branches.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        } else {
                            // User-defined reply, for any other inspection name; it follows the
                            // same steps as walk-with-client.
                            System.out.println("=================================== Go To Create User Defined =====================================");
                            if (executeCall.equalsIgnoreCase("")) {
                                System.out.println(
                                        "================== Execute Call  ==========================");

                                System.out.println("Observation Status Name :- " + inspectionObservationsArrayList.get(globalposition).getObservationStatusName());

                                if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")) {
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                                }

                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {
                                    System.out.println("Closure Image List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                    System.out.println("Closure Document List Size :- " + inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                    inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                            } else if (executeCall.equalsIgnoreCase("1")) {
                                // Set only by this branch and the walk-with-client one.
                                isElevated = true;
                                System.out.println(
                                        "================== Execute Call 1 ==========================");

                                System.out.println("Old Observation Id :- " + inspectionObservationsArrayList.get(globalposition).getObservationID());
                                globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();
                                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                                quality_inspection_observation_model.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                                quality_inspection_observation_model.setObservationID("0");

                                quality_inspection_observation_model.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                                quality_inspection_observation_model.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                                quality_inspection_observation_model.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());

                                quality_inspection_observation_model.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                                quality_inspection_observation_model.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                                quality_inspection_observation_model.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                                quality_inspection_observation_model.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());


                                for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                                    if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())) {
                                        quality_inspection_observation_model.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                        quality_inspection_observation_model.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());
                                        System.out.println("OTYPEID :- " + inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());


                                        globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                        globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                        System.out.println("After setting Observation Id :- " + globalobservationTypeID);
                                        System.out.println("After setting Observation Name :- " + globalobservationTypeName);
                                        quality_inspection_observation_model.setElevatedToObservationTypeID(globalobservationTypeID);
                                        quality_inspection_observation_model.setElevatedToObservationTypeName(globalobservationTypeName);
                                        break;
                                    }
                                }


                                quality_inspection_observation_model.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                                quality_inspection_observation_model.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                                // Status id copied from the current observation; no status name is
                                // set.
                                quality_inspection_observation_model.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                                quality_inspection_observation_model.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());

                                quality_inspection_observation_model.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());

                                quality_inspection_observation_model.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                                quality_inspection_observation_model.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                                quality_inspection_observation_model.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                                quality_inspection_observation_model.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());

                                quality_inspection_observation_model.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                                quality_inspection_observation_model.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                                quality_inspection_observation_model.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                                quality_inspection_observation_model.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                                quality_inspection_observation_model.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                                quality_inspection_observation_model.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                                quality_inspection_observation_model.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                                quality_inspection_observation_model.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                                quality_inspection_observation_model.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                                quality_inspection_observation_model.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                                quality_inspection_observation_model.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());

                                quality_inspection_observation_model.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                                quality_inspection_observation_model.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                                quality_inspection_observation_model.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                                quality_inspection_observation_model.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());


                                quality_inspection_observation_model.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());


                                quality_inspection_observation_model.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                                quality_inspection_observation_model.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());


                                quality_inspection_observation_model.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());

                                quality_inspection_observation_model.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                                quality_inspection_observation_model.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                                quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());

                                quality_inspection_observation_model.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                                quality_inspection_observation_model.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                                quality_inspection_observation_model.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                                quality_inspection_observation_model.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());
                                quality_inspection_observation_model.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());

                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());

                                quality_inspection_observation_model.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                                quality_inspection_observation_model.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());
                                quality_inspection_observation_model.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                                quality_inspection_observation_model.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                                quality_inspection_observation_model.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                                quality_inspection_observation_model.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                                quality_inspection_observation_model.setIsElevated("0");

                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(new ArrayList<>());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(new ArrayList<>());


                                System.out.println(" ================================== Before Going to create new elevated observation =======================================");
                                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID("" + Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);


                                Create_Quality_Internal_Observation_MainFragment create_quality_defect_dialog = new Create_Quality_Internal_Observation_MainFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                                bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
                                bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
                                bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
                                bundle.putString("regionName", updateQualityInspectionModel.getRegionName());
                                bundle.putString("projectName", updateQualityInspectionModel.getProjectName());
                                bundle.putString("locationName", updateQualityInspectionModel.getLocationName());
                                bundle.putString("inspectionTypeID", updateQualityInspectionModel.getInspectionTypeId());
                                bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
                                bundle.putString("typeID", globalobservationTypeID);
                                bundle.putString("typeName", globalobservationTypeName);
                                bundle.putString("elevatedFromObservationID", globalElevatedFromObservationID);
                                bundle.putBoolean("newObservation", true);
                                bundle.putBoolean("showCancel", false);

                                // Closure attachments of the current observation are queued before
                                // the create dialog opens.
                                if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList() != null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size() > 0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size() > 0)) {

                                    callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(), inspectionObservationsArrayList.get(globalposition).getObservationID(), globalposition);
                                }


                                bundle.putSerializable("object", quality_inspection_observation_model);


                                create_quality_defect_dialog.setArguments(bundle);
                                create_quality_defect_dialog.setTargetFragment(FirstActivity_HSE_Observation_Section.this, 101);
                                create_quality_defect_dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                                create_quality_defect_dialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                            } else if (executeCall.equalsIgnoreCase("2")) {
                                System.out.println(
                                        "================== Execute Call 2 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else if (executeCall.equalsIgnoreCase("3")) {
                                System.out.println(
                                        "================== Execute Call 3 ==========================");
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    JSONObject data = obj.getJSONObject("Data");
                                    JSONArray arr = data.getJSONArray("ObservationIdList");
                                    int length = arr.length();

                                    // Same last-row handling as the other "3" branches.
                                    inspectionObservationsArrayList.get(length - 1).setObservationID(arr.getJSONObject(length - 1).getString("ObservationId"));
                                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), arr.getJSONObject(length - 1).getString("ObservationId"), arr.getJSONObject(length - 1).getString("BestPracticeStatus"), length - 1);
                                    JSONObject json = arr.getJSONObject(globalposition);
                                    if (json.has("BestPracticeStatus")) {
                                        if (json.getString("BestPracticeStatus").equalsIgnoreCase("Approved")) {
                                            System.out.println(
                                                    "=========================================== Send Best Practice Mail ================================================");
                                            System.out.println(
                                                    "SEND TO API OBSERVATION ID :- " + json.getString("ObservationId"));
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new SendEmailAsync().sendMailNotification(getActivity(), json.getString("ObservationId"), FirstActivity_HSE_Observation_Section.this);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                        // Both arms refetch the inspection; the first also clears the add-closure
                        // flag. The refetch passes through the one-second gate; with
                        // model_unfilled still true it stays here and refetches the observation,
                        // while false opens the edit-inspection screen.
                        if (Constants.isAddScreenClosure) {
                            Constants.isAddScreenClosure = false;
                            callToGetInspectionDetails();
                        } else {
                            callToGetInspectionDetails();
                        }
                    } else {
                        // On failure the message is checked for an invalid session token, which
                        // logs the user out.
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








    /**
     * Called after the best-practice mail request; it hides the loader that was shown before that
     * request.
     */
    @Override
    public void onSendEmailNotification(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty()) {
            if (!response.equals("null")) {

            }
        }
    }


    /**
     * Handles a reply carrying IsSuccessful, the user's role flags and the observation's
     * ClosureCommitment. On success it stores them and runs init, the only place the menu is
     * wired, so any exception, including a null reply, leaves the menu without listeners.
     */
    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        System.out.println("closure string main:" + response);
        try {
            // The loader is hidden before parsing, so it goes away whether or not the reply
            // parses.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject obj = new JSONObject(response);

            boolean isSuccessful = obj.getBoolean("IsSuccessful");
            String message = obj.getString("Message");

            if (isSuccessful == true) {
                JSONObject data = obj.getJSONObject("Data");

                // Role flags that init reads to decide whether the escalation entries appear.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");

                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);

                JSONObject obj_observation = data.getJSONObject("Observation");
                JSONObject obj_closure = obj_observation.getJSONObject("ClosureCommitment");

                // Decides the closure tap's path: the closure request screen when true, the
                // add-closure path otherwise.
                isClosureCommitmentRequestPresent = obj_closure.getBoolean("isClosureCommitmentRequestPresent");

                init(view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the closure-data request for observationID with the user's session data, through
     * SerachIssueListTask with this fragment as callback.
     */
    private void GetCLosureData() {

        try {

            // the last observation in the list decides which closure data is requested
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // Integer.valueOf throws NumberFormatException for a non-numeric id, and the catch
                // then skips the request. An empty list leaves observationID unchanged.
                observationID = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());

            }


            JSONObject request_object = new JSONObject();
            // A null observationID leaves the key out, because org.json's put removes a key given
            // a null value.
            request_object.put("observationId", observationID);

            JSONObject session_data_obj = new JSONObject();
            session_data_obj.put("UserId", Constants.USER_ID);
            session_data_obj.put("DepartmentName", "HSE");

            request_object.put("SessionData", session_data_obj);

            System.out.println("#@ get closure request object main: " + request_object);

            // Offline, a toast appears and nothing is sent, so init does not run and the menu
            // stays without listeners.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.Closure_request(getActivity(), request_object, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles an observation reply on the closure path. It refreshes observationDetailObject and,
     * unless the status is "Closed", opens the update dialog and clears the observation-click
     * flag.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {


        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty()) {
            if (!response.equals("null")) {

                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(response);
                    System.out.println("flag is :" + response);
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                    if (isSuccess) {
                        String getObservationStatusName = "";

                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // Without ObservationDetail the status stays empty, so the dialog opens
                        // with the detail object from an earlier reply.
                        if (!dataObj.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject =  dataObj.getJSONObject("ObservationDetail");
                            getObservationStatusName = observationDetailObject.getString("ObservationStatusName");
                        }


                        // A closed observation only gets a toast; no dialog opens.
                        if (getObservationStatusName.equalsIgnoreCase("Closed")) {
                            new GlobalToast().showToastMessage(getActivity(), "Observation is closed");
                        } else {
                            callTo_NextScreen();
                            Constants.isObservationClickCall = false;
                        }

                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                    spcl_universalFunctions.hideSpaceLoader(getContext());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }


    //theme apply to this layout
    public void applyTheme(String color_code) {
        // Colours the toolbar, then tints a wrapped copy of the back arrow and every menu icon and
        // header text with the same colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), color_code);
        Drawable backarrow = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        // parseColor accepts forms such as "#FF0000"; "FF0000" without the hash throws
        // IllegalArgumentException.
        DrawableCompat.setTint(backarrow, Color.parseColor(color_code));

        // Every view tinted below must already have been found in init.
        img_Back.setImageDrawable(backarrow);
        imageViewInspecDetails.setColorFilter(Color.parseColor(color_code));
        imageViewObservation.setColorFilter(Color.parseColor(color_code));
        imageViewClosureRemark.setColorFilter(Color.parseColor(color_code));
        imageViewMemberDetails.setColorFilter(Color.parseColor(color_code));
        imageViewObservationLogs.setColorFilter(Color.parseColor(color_code));
        imageViewEscToNC.setColorFilter(Color.parseColor(color_code));
        imageViewEscToSWN.setColorFilter(Color.parseColor(color_code));
        textView_Observation_Number.setTextColor(Color.parseColor(color_code));
        textView_Title.setTextColor(Color.parseColor(color_code));

    }
}
