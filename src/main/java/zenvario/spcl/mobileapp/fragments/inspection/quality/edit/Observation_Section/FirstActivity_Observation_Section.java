/*
 * Loads a quality inspection, finds the current observation in it, and lets the user view, close,
 * escalate or edit that observation. onCreateView requests the inspection. onViewedInspection runs
 * parseData, which sets globalposition from Constants.ObservationID, and then GetCLosureData asks
 * for the closure-request state. getListAllIssue, the one caller of init, then sets the role flags
 * and binds the rows. Observation fetches carry the viewedQualityObservation listener, which opens
 * the update dialog through callTo_NextScreen when nc_FORM or swn_Form is set. The dialog's result
 * reaches onActivityResult as request 102, which sends an inspection update; onUpdatedInspection
 * acts on that reply according to executeCall and then reloads the inspection.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.quality.internal_observation.view.InternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import org.json.JSONException;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.EscalatedAPI_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.New_Closure_Request_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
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
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.Create_Quality_Inspection_Observation_Fragment;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;

/**
 * Fragment for the observation section screen. Its fields hold its state, such as the
 * selected inspection and observation data, the UI views, the helper objects and the flags.
 */
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener,
		OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection,
		OnUpdatedInspection,
		OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

	/**
	 * Root view inflated in onCreateView and kept so that getListAllIssue can hand it to init
	 * after the closure-request lookup answers. Until then none of the row, icon or title fields
	 * below are bound and they hold null, so code that runs before init must not touch them.
	 */
	View view;

	/**
	 * Host activity, stored by onAttach only when the attached context is an Activity.
	 * onActivityResult passes it to Connectivity.isConnected before each inspection update, the
	 * two attachment helpers pass it to Connectivity.isConnectedWifi, and onResume uses its window
	 * for the soft-input mode. All of these need onAttach to have run first.
	 */
	private AppCompatActivity activity;
	private Toolbar toolbar;
	/**
	 * Private preferences under Constants.SHARED_PREFERENCES_NAME, opened in onCreateView. Only
	 * the "USERID" entry is read. It is compared, ignoring case, with the inspection's creator to
	 * decide whether the current user raised the inspection. An absent entry reads as the empty
	 * string and so never equals a non-empty creator ID.
	 */
	private SharedPreferences sharedPreferences;

	/**
	 * Transaction begun on the activity's support fragment manager whenever this fragment pushes a
	 * screen or dialog; it is recreated before each use, so no value carries between navigations.
	 */
	private FragmentTransaction fragmentTransaction;
	/**
	 * Support fragment manager of the host activity, reassigned each time a dialog or screen is
	 * opened. The elevation step in onUpdatedInspection shows its create dialog on whatever value
	 * was last stored here. That step therefore depends on an earlier navigation, such as the
	 * observation fetch or callTo_NextScreen, having assigned it.
	 */
	private FragmentManager fragmentManager;
	/**
	 * Clickable rows bound in init. init shows or hides the two escalation rows from the role
	 * flags and the observation type. onActivityResult hides a row again after its escalation
	 * succeeds. onViewedQualityObservation hides both when the current user created the inspection
	 * or a closure request is pending.
	 */
	private LinearLayout text_Closure_remark, text_Observation_Log, text_Escalated_To_NC;
	/**
	 * More rows from the same layout. button_Observation starts the observation-detail fetch and
	 * text_Member_Details opens the members dialog; each routes through onClick.
	 */
	private LinearLayout text_Escalated_To_SWN, text_Member_Details, button_Observation;
	private LinearLayout button_Inspection_Details;
	/**
	 * Header texts. textView_Observation_Number shows Constants.ObservationNumber as set by the
	 * screen that opened this one, and applyTheme gives both texts the theme colour.
	 */
	private TextView textView_Title, textView_Observation_Number;
	private ImageView img_Back;
	/**
	 * Row icons, each tinted with the theme colour by applyTheme through a colour filter.
	 * applyTheme runs at the end of init, so the tint appears only once the closure-request lookup
	 * has answered.
	 */
	private ImageView imageViewObservation, imageViewInspecDetails, imageViewMemberDetails;
	private ImageView imageViewEscToSWN, imageViewEscToNC;
	private ImageView imageViewObservationLogs, imageViewClosureRemark;
	/**
	 * Top bar container. Its background image comes from SPCL_UniversalFunctions.globalImageTheme
	 * in onCreateView, before any data has loaded.
	 */
	private RelativeLayout rlTop;
	/**
	 * Application object whose UpdateQualityInspectionModel is the instance this fragment fills
	 * and sends. Other screens that read the same getter see the changes made here, because the
	 * fragment keeps a reference rather than its own model.
	 */
	private SPCL_Application spcl_application;
	/**
	 * Session block built fresh in CallEscalatedToNCAPI with the user ID and department name, then
	 * nested under "SessionData" in the escalation request.
	 */
	private JSONObject sessionObject;
	/**
	 * Helper for the loader, fonts, theme colours, date conversion, token checks and logout. It is
	 * created first in onCreateView because every later loader and theme call goes through it.
	 */
	private SPCL_UniversalFunctions spcl_universalFunctions;
	/**
	 * Theme colour string stored by init and passed to applyTheme. It must be in a form
	 * Color.parseColor accepts, such as "#FF0000", for the tinting to work.
	 */
	private String colorTheme;
	private int index;
	/**
	 * Request body for the escalation call, rebuilt on every call of CallEscalatedToNCAPI so no
	 * key from an earlier call survives into the next request.
	 */
	private JSONObject fetchDataRequestObject;
	/**
	 * Request body for the inspection fetch, rebuilt on each call of callToGetInspectionDetails
	 * with the user, role, department and Constants.InspectionID.
	 */
	private JSONObject fetchDetailsRequestObject;
	/**
	 * Local database helper used two ways. onActivityResult uses it to look up observation-type
	 * names and constants. The two store methods use it to queue attachment uploads as offline
	 * file requests.
	 */
	private SPCL_DatabaseHandler spcl_databaseHandler;
	/**
	 * Inspection model shared through the application object. parseData overwrites its header,
	 * member and observation fields from each inspection response. onActivityResult sets its
	 * observation lists, creation date and offline flag, then sends it. Its inspection type name
	 * selects the branch in both onActivityResult and onUpdatedInspection.
	 */
	private UpdateQualityInspectionModel updateQualityInspectionModel;
	boolean isCloser = false;
	/**
	 * Debounce timestamp shared by the closure-remark row, the member-details row (both 2000 ms)
	 * and callToGetInspectionDetails (1000 ms). Because one value serves all three, a tap on
	 * either row within 2000 ms of any inspection fetch is ignored. Likewise, an inspection fetch
	 * within 1000 ms of such a tap is skipped.
	 */
	private long mLastClickTime = 0;
	private Searched_Quality_OpenObservation_ListAdapter OpenObservationListAdapter;

	private ArrayList<OpenObservation_DetailsModel> openobservationArrayList = new ArrayList<>();
	/**
	 * Separate debounce timestamp for the escalate-to-NC row, checked against a 1000 ms window. It
	 * is independent of mLastClickTime, so NC taps do not block the other rows.
	 */
	private long LastClickTime = 0;
	/**
	 * Value sent under "isNC" in the escalation request that CallEscalatedToNCAPI builds.
	 */
	private boolean isNC = false;
	/**
	 * Holds only the single observation just returned from the update dialog. onActivityResult
	 * clears it, adds that one entry, and passes it to the shared model as the temporary
	 * observation list sent alongside the full list.
	 */
	private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList =
			new ArrayList<>();
	private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList
			= new ArrayList<>();
	/**
	 * Observations of the loaded inspection, in the order of the response's ObservationIdList.
	 * parseData clears and refills it with light entries. The observation listener replaces the
	 * entry at globalposition with a full one, and onActivityResult replaces the entry at the
	 * index the update dialog reports.
	 */
	private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList =
			new ArrayList<>();
	private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
	/**
	 * Set to true when the walk-with-client or user-defined branch of onUpdatedInspection starts
	 * an elevation.
	 */
	private boolean isElevated;
	/**
	 * Number, type name and type ID of each observation in the inspection, filled by
	 * onViewedInspection only on the first-fill path where model_unfilled is true. Entries are
	 * appended, so every pass through that path adds the whole list again.
	 */
	private ArrayList<InternalObservationModel> observationDATAArr = new ArrayList<>();
	/**
	 * Observation returned by the update dialog under the "observation" extra and cast in
	 * onActivityResult. Its process ID and index decide which update is sent and which list entry
	 * it replaces.
	 */
	private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
	/**
	 * Set by the escalate-to-NC row and cleared by the other data rows. When observation details
	 * arrive with it set, callTo_NextScreen opens the update dialog with NC_FORM true. The
	 * observation listener clears both flags after opening that dialog.
	 */
	public boolean nc_FORM = false;
	/**
	 * Counterpart of nc_FORM for the escalate-to-SWN row, passed as SWN_FORM to the update dialog.
	 */
	public boolean swn_Form = false;
	/**
	 * Follow-up step chosen in onActivityResult from the returned process ID and read in
	 * onUpdatedInspection. Process "1" gives "", process "2" with IsElevated "1" gives "1",
	 * process "3" gives "2", and process "4" gives "3". Any other combination sends no update and
	 * leaves the earlier value in place.
	 */
	public String executeCall = "";
	/**
	 * ID of the observation being elevated. It is copied in onUpdatedInspection before that entry
	 * is marked closed, and passed to the create dialog as "elevatedFromObservationID".
	 */
	public String globalElevatedFromObservationID = "";
	/**
	 * Type ID and name of the elevation target, found by searching
	 * originalObservationTypeArrayList. If no entry matches, these keep the values an earlier
	 * elevation left, and the create dialog receives those as "typeID" and "typeName".
	 */
	public String globalobservationTypeID = "";
	public String globalobservationTypeName = "";
	/**
	 * Observation types searched by ID or by name during elevation to resolve the target type. The
	 * first matching entry wins and the search stops there.
	 */
	private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
	private String observationTypeId;
	private String observationTypeName;

	/**
	 * Region, project, location and inspection type values read from InspectionDetails in
	 * onViewedInspection, only on the first-fill path. callTo_NextScreen forwards them to the
	 * update dialog. On other paths they keep earlier values or stay null.
	 */
	String ProjectId;
	String ProjectLocationId;
	String inspectionTypeID;
	String inspectionTypeName;
	String typeID;
	String typeName;
	String regionId;
	/**
	 * Observation type label from the "ObType" argument. init compares it with the full NC and SWN
	 * labels to choose which escalation rows show, and the log row copies it into
	 * Constants.isHeader. Every such comparison needs it to be non-null.
	 */
	String obsType;
	/**
	 * Index into inspectionObservationsArrayList of the observation shown here, set in parseData
	 * by matching Constants.ObservationID. If no entry matches, it keeps its previous value, which
	 * starts at 0. The listener, callTo_NextScreen and most of onUpdatedInspection read and write
	 * the list through it.
	 */
	private int globalposition;

	/**
	 * Inspection name from parseData, handed to the member-details dialog as "inspection_Name".
	 */
	String inspection_Name;
	/**
	 * The response's Data object as text, stored in onViewedInspection and then parsed by
	 * parseData.
	 */
	private String Insptiondata;
	/**
	 * Text of the Data object from the last successful observation fetch, stored in
	 * onViewedQualityObservation.
	 */
	private String Observationdata;
	/**
	 * ObservationDetail object from the latest observation or closure-remark response.
	 * callTo_NextScreen reads the type ID and name from it, so one of those responses must have
	 * arrived before the update dialog opens.
	 */
	JSONObject observationDetailObject;
	JSONArray members;
	/**
	 * Inspection comments from parseData, shown in the member-details dialog as "member_comments".
	 */
	String member_comments;



    //Observation Section

    private boolean isClosureCommitmentRequestPresent = false;

    /**
     * Listener handed to View_Quality_Observation_Async together with this fragment. On success it
     * rebuilds the observation at globalposition from the response sections and stores the list
     * back in the shared model. It then sets the global role flags and, when an escalation row
     * started the fetch, opens the update dialog.
     */
    OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean isSuccess, String message) {
            System.out.println("#######1");
            // A null, empty or literal "null" message is ignored entirely. In that case the loader
            // the caller showed is not hidden here.
            if (message != null && !message.isEmpty() && !message.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(message.toString());
                    // The server's Message is shown whether or not the call succeeded, before the
                    // success flag is checked.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    if (isSuccess) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        // A fresh model is built rather than updating the existing entry. Any
                        // value the old entry held that this response does not carry is therefore
                        // dropped when the new model replaces it.
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        JSONObject observationtypeobj;
                        // Inspection status comes from the shared model that parseData filled, not
                        // from this response.
                        quality_inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        quality_inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // Each section below is read only when present and non-null; org.json's
                        // isNull is true for an absent key as well as for an explicit null. A
                        // required key absent inside a present section makes getString throw
                        // JSONException, and every later section is then skipped.
                        if (!jsonObjectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObjectData.getJSONObject("ObservationDetail");
                            // ClosureCommitment is read here without a presence check. A response
                            // with ObservationDetail but no ClosureCommitment object throws, and
                            // the rest of the parse is skipped. The flag read here decides the
                            // closure row's behaviour in onClick.
                            JSONObject jsonObjectClosure = jsonObjectData.getJSONObject("ClosureCommitment");
                            isClosureCommitmentRequestPresent = jsonObjectClosure.getBoolean("isClosureCommitmentRequestPresent");
                            quality_inspection_observation_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            quality_inspection_observation_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            quality_inspection_observation_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            quality_inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            quality_inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            quality_inspection_observation_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // The type name is also copied into the global header text shared with
                            // other screens; the log row in onClick may overwrite it with the full
                            // label.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            quality_inspection_observation_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            quality_inspection_observation_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            quality_inspection_observation_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            quality_inspection_observation_model.setRegionID(observationDetailObject.getString("RegionId"));
                            quality_inspection_observation_model.setRegionName(observationDetailObject.getString("RegionName"));
                            quality_inspection_observation_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            quality_inspection_observation_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            quality_inspection_observation_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            quality_inspection_observation_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            quality_inspection_observation_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            quality_inspection_observation_model.setSourceType(observationDetailObject.getString("SourceType"));
                            quality_inspection_observation_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            quality_inspection_observation_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            quality_inspection_observation_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            quality_inspection_observation_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            // IsElevated is kept as text. onActivityResult later tests the value
                            // returned by the dialog against "1".
                            quality_inspection_observation_model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }

                        // ObservationType holds the activity, category, description, defect, root
                        // cause, corrective action, action-by, target date, impact and likelihood
                        // values.
                        if (!jsonObjectData.isNull("ObservationType")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("ObservationType");

                            // The customer name is read only for customer-complaint inspections;
                            // other types store an empty string, so the key may be absent for them
                            // without error.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationtypeobj.getString("CustomerName"));
                                quality_inspection_observation_model.setCustomerName(observationtypeobj.getString("CustomerName"));
                            } else {
                                quality_inspection_observation_model.setCustomerName("");
                            }
                            quality_inspection_observation_model.setConstructionActivityID(observationtypeobj.getString("ConstructionActivityId"));
                            quality_inspection_observation_model.setConstructionActivityName(observationtypeobj.getString("ConstructiveActivityName"));
                            quality_inspection_observation_model.setCategoryID(observationtypeobj.getString("ObservationCategoryId"));
                            quality_inspection_observation_model.setCategoryName(observationtypeobj.getString("ObservationcategoryName"));
                            quality_inspection_observation_model.setDescription(observationtypeobj.getString("ObservationDescription"));

                            //Quality Issue
                            quality_inspection_observation_model.setQualityDefectName(observationtypeobj.getString("DefectName"));
                            quality_inspection_observation_model.setQualityDefectID(observationtypeobj.getString("DefectId"));

                            //Root Cause, Corrective Action
                            quality_inspection_observation_model.setRootCauseID(observationtypeobj.getString("RootCauseId"));
                            quality_inspection_observation_model.setRootCauseName(observationtypeobj.getString("RootcauseName"));
                            quality_inspection_observation_model.setOtherRootCause(observationtypeobj.getString("OtherRootCause"));
                            quality_inspection_observation_model.setRootCauseDescription(observationtypeobj.getString("Comment"));
                            quality_inspection_observation_model.setCorrectiveActionID(observationtypeobj.getString("CorrectiveActionId"));
                            quality_inspection_observation_model.setCorrectiveActionName(observationtypeobj.getString("CorrectiveActionName"));
                            quality_inspection_observation_model.setOtherCorrectiveAction(observationtypeobj.getString("OtherCorrectiveAction"));
                            quality_inspection_observation_model.setCorrectiveActionDescription(observationtypeobj.getString("CorrectiveActionDescription"));
                            quality_inspection_observation_model.setSubActivity(observationtypeobj.getString("SubActivity"));
                            quality_inspection_observation_model.setActionByID(observationtypeobj.getString("ActionBy"));
                            quality_inspection_observation_model.setActionByName(observationtypeobj.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + observationtypeobj.getString("OtherActionBy"));
                            quality_inspection_observation_model.setOtherActionBy(observationtypeobj.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationtypeobj.getString("ActionByName"));
                            // The target date is stored as received, unlike the approval and
                            // elevation dates further down, which go through
                            // convertDateIntoStandardFormat.
                            quality_inspection_observation_model.setTargetDate(observationtypeobj.getString("TargetDate"));
                            quality_inspection_observation_model.setImpactID(observationtypeobj.getString("ImpactId"));
                            quality_inspection_observation_model.setLikelihoodID(observationtypeobj.getString("LikelihoodId"));

                            if (observationtypeobj != null) {
                                // Observation attachments are split into image and document lists
                                // only when the array exists and has entries. Otherwise the
                                // model's observation attachment lists stay unset.
                                if (!observationtypeobj.isNull("ObservationAttachments") && observationtypeobj.has("ObservationAttachments")) {
                                    if (observationtypeobj.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListObservationDocuments = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListBestPracticeImages = new ArrayList<>();
                                        for (int i = 0; i < observationtypeobj.getJSONArray("ObservationAttachments").length(); i++) {
                                            JSONObject objObservation = observationtypeobj.getJSONArray("ObservationAttachments").getJSONObject(i);
                                            // Files with extension ".png", ".jpeg" or ".jpg",
                                            // compared ignoring case, become image attachments;
                                            // anything else becomes a document. For example,
                                            // ".JPG" goes to images, while ".pdf" or ".gif" go to
                                            // documents.
                                            if (objObservation.getString("FileExtension").equalsIgnoreCase(".png") || objObservation.getString("FileExtension").equalsIgnoreCase(".JPEG") || objObservation.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                                bestPracticeImageAttachmentsModel.setFileName(objObservation.getString("AttachmentFileName"));        //AttachmentFileName
                                                bestPracticeImageAttachmentsModel.setFileUrl(objObservation.getString("FilePath"));        //FilePath
                                                bestPracticeImageAttachmentsModel.setImageDescription(objObservation.getString("AttachmentDescription"));            //AttachmentDescription
                                                // The Base64 text of each file arrives inside the
                                                // response. Keeping it in the model lets
                                                // callToStoreAttachements read it back when queueing
                                                // uploads.
                                                bestPracticeImageAttachmentsModel.setImageBase64(objObservation.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                System.out.println("Image Base 64 :- " + objObservation.getString("MobilAttachmentString"));
                                                arrayListBestPracticeImages.add(bestPracticeImageAttachmentsModel);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                                documentAttachmentsModel.setFileName(objObservation.getString("AttachmentFileName"));        //AttachmentFileName
                                                documentAttachmentsModel.setFileUrl(objObservation.getString("FilePath"));        //FilePath
                                                documentAttachmentsModel.setDescription(objObservation.getString("AttachmentDescription"));            //AttachmentDescription
                                                documentAttachmentsModel.setFileBase64(objObservation.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                System.out.println("Document Base 64 :- " + objObservation.getString("MobilAttachmentString"));
                                                arrayListObservationDocuments.add(documentAttachmentsModel);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + arrayListBestPracticeImages.size());
                                        System.out.println("Set Document Array List Size :- " + arrayListObservationDocuments.size());
                                        // Both lists are set even when one of them is empty, so
                                        // after a non-empty array neither getter returns null.
                                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(arrayListObservationDocuments);
                                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(arrayListBestPracticeImages);
                                    }
                                }
                            }

                        }
                        // BestPractice carries level, status, approver and its own attachment set,
                        // kept separate from the observation attachments.
                        if (!jsonObjectData.isNull("BestPractice")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("BestPractice");
                            quality_inspection_observation_model.setBestPracticeLevelName(observationtypeobj.getString("BestPracticeLevel"));
                            quality_inspection_observation_model.setBestPracticeStatusId(observationtypeobj.getString("BestPracticeStatusId"));
                            quality_inspection_observation_model.setBestPracticeStatusName(observationtypeobj.getString("BestPractiseStatusName"));
                            quality_inspection_observation_model.setBestPracticeClosureRemark(observationtypeobj.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + observationtypeobj.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + observationtypeobj.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + observationtypeobj.getBoolean("isBestPracticeApprover"));
                            quality_inspection_observation_model.setBestPracticeApprover(observationtypeobj.getBoolean("isBestPracticeApprover"));
                            quality_inspection_observation_model.setBestPracticeDescription(observationtypeobj.getString("BestPracticeDescription"));
                            // While the status is "Pending Approval", compared ignoring case, the
                            // four approver fields are set to empty strings. Any other status
                            // copies the approver ID, name, designation and date.
                            if (observationtypeobj.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {       //Pending Approval
                                quality_inspection_observation_model.setBestPracticeApprovedById("");
                                quality_inspection_observation_model.setBestPracticeApprovedByName("");
                                quality_inspection_observation_model.setBestPracticeApprovedByRole("");
                                quality_inspection_observation_model.setBestPracticeApprovedOn("");
                            } else {
                                quality_inspection_observation_model.setBestPracticeApprovedById(observationtypeobj.getString("BestPracticeApprovedBy"));
                                quality_inspection_observation_model.setBestPracticeApprovedByName(observationtypeobj.getString("BestPracticeApprovedByName"));
                                quality_inspection_observation_model.setBestPracticeApprovedByRole(observationtypeobj.getString("BestPracticeApprovedByDesignation"));
                                // A null, empty or "null" approval date is stored unchanged; only
                                // a real value is passed to convertDateIntoStandardFormat.
                                if (observationtypeobj.getString("BestPracticeApprovedDate") == null || observationtypeobj.getString("BestPracticeApprovedDate").isEmpty() || observationtypeobj.getString("BestPracticeApprovedDate").equals("null")) {
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(observationtypeobj.getString("BestPracticeApprovedDate"));
                                } else {
                                    quality_inspection_observation_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(observationtypeobj.getString("BestPracticeApprovedDate")));
                                }
                            }
                            if (observationtypeobj != null) {
                                if (!observationtypeobj.isNull("BestPracticeAttachments") && observationtypeobj.has("BestPracticeAttachments")) {
                                    if (observationtypeobj.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListBestPracticeDocuments = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListBestPracticeImages = new ArrayList<>();
                                        for (int i = 0; i < observationtypeobj.getJSONArray("BestPracticeAttachments").length(); i++) {
                                            JSONObject objBestPractice = observationtypeobj.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                            // Same image/document split as the observation
                                            // attachments, checked here as ".png", ".jpg" and
                                            // ".jpeg" ignoring case.
                                            if (objBestPractice.getString("FileExtension").equalsIgnoreCase(".png") || objBestPractice.getString("FileExtension").equalsIgnoreCase(".jpg") || objBestPractice.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                                bestPracticeImageAttachmentsModel.setFileName(objBestPractice.getString("AttachmentFileName"));        //AttachmentFileName
                                                bestPracticeImageAttachmentsModel.setFileUrl(objBestPractice.getString("FilePath"));        //FilePath
                                                bestPracticeImageAttachmentsModel.setImageDescription(objBestPractice.getString("AttachmentDescription"));            //AttachmentDescription
                                                bestPracticeImageAttachmentsModel.setImageBase64(objBestPractice.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                arrayListBestPracticeImages.add(bestPracticeImageAttachmentsModel);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                                documentAttachmentsModel.setFileName(objBestPractice.getString("AttachmentFileName"));        //AttachmentFileName
                                                documentAttachmentsModel.setFileUrl(objBestPractice.getString("FilePath"));        //FilePath
                                                documentAttachmentsModel.setDescription(objBestPractice.getString("AttachmentDescription"));            //AttachmentDescription
                                                documentAttachmentsModel.setFileBase64(objBestPractice.getString("MobilAttachmentString"));            //MobilAttachmentString
                                                arrayListBestPracticeDocuments.add(documentAttachmentsModel);
                                            }
                                        }
                                        quality_inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(arrayListBestPracticeDocuments);
                                        quality_inspection_observation_model.setBestPracticeImageAttachmentsArrayList(arrayListBestPracticeImages);
                                    }
                                }
                            }
                        }
                        //If SWN
                        if (!jsonObjectData.isNull("SWN")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("SWN");
                            // The SWN recipient (SWNTo, its name and designation) fills the
                            // engineering-supervisor fields, and the SWN project manager fills the
                            // matching pair. onActivityResult copies these fields back for SWN
                            // observations.
                            quality_inspection_observation_model.setSwnEnggSupervisorID(observationtypeobj.getString("SWNTo"));
                            quality_inspection_observation_model.setSwnEnggSupervisorName(observationtypeobj.getString("SWNToName"));
                            quality_inspection_observation_model.setSwnEnggSupervisorRole(observationtypeobj.getString("SWNToDesignation"));
                            quality_inspection_observation_model.setSwnProjectManagerID(observationtypeobj.getString("SWNProjectManagerId"));
                            quality_inspection_observation_model.setSwnProjectManagerName(observationtypeobj.getString("SWNProjectManagerName"));
                        }
                        if (!jsonObjectData.isNull("ClosureCommitment")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("ClosureCommitment");

                            // Closure attachments are split the same way. The isNull test also
                            // covers an absent key, so getJSONArray is reached only when the array
                            // exists.
                            if (!observationtypeobj.isNull("ClosureAttachments") && observationtypeobj.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayListClosureDocuments = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayListClosureImages = new ArrayList<>();
                                for (int i = 0; i < observationtypeobj.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject jsonObject_closure = observationtypeobj.getJSONArray("ClosureAttachments").getJSONObject(i);
                                    if (jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".jpg") || jsonObject_closure.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model bestPracticeImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        bestPracticeImageAttachmentsModel.setFileName(jsonObject_closure.getString("AttachmentFileName"));        //AttachmentFileName
                                        bestPracticeImageAttachmentsModel.setFileUrl(jsonObject_closure.getString("FilePath"));        //FilePath
                                        bestPracticeImageAttachmentsModel.setImageDescription(jsonObject_closure.getString("AttachmentDescription"));            //AttachmentDescription
                                        bestPracticeImageAttachmentsModel.setImageBase64(jsonObject_closure.getString("MobilAttachmentString"));            //MobilAttachmentString
                                        arrayListClosureImages.add(bestPracticeImageAttachmentsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObject_closure.getString("AttachmentFileName"));        //AttachmentFileName
                                        documentAttachmentsModel.setFileUrl(jsonObject_closure.getString("FilePath"));        //FilePath
                                        documentAttachmentsModel.setDescription(jsonObject_closure.getString("AttachmentDescription"));            //AttachmentDescription
                                        documentAttachmentsModel.setFileBase64(jsonObject_closure.getString("MobilAttachmentString"));            //MobilAttachmentString
                                        arrayListClosureDocuments.add(documentAttachmentsModel);
                                    }
                                }
                                quality_inspection_observation_model.setClosureDocumentAttachmentsArrayList(arrayListClosureDocuments);
                                quality_inspection_observation_model.setClosureImageAttachmentsArrayList(arrayListClosureImages);
                            }
                            // The closure remark is read whenever ClosureCommitment exists, even
                            // with no attachments. onUpdatedInspection later treats a non-empty
                            // remark as closing the observation.
                            quality_inspection_observation_model.setClosureRemarks(observationtypeobj.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + observationtypeobj.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + quality_inspection_observation_model.getClosureRemarks());
                        }
                        // Elevate records the target type and its constant, the new observation's
                        // ID and number, the source observation, and who elevated it and when.
                        if (!jsonObjectData.isNull("Elevate")) {
                            observationtypeobj = new JSONObject();
                            observationtypeobj = jsonObjectData.getJSONObject("Elevate");

                            quality_inspection_observation_model.setElevatedToObservationTypeID(observationtypeobj.getString("ElevatedToObservationTypeId"));
                            quality_inspection_observation_model.setElevatedToObservationTypeName(observationtypeobj.getString("ElevateToObservationTypeName"));
                            quality_inspection_observation_model.setElevatedToObservationID(observationtypeobj.getString("ElevatedToObservationId"));
                            quality_inspection_observation_model.setElevatedToObservationNumber(observationtypeobj.getString("ElevatedToObservationNumber"));
                            quality_inspection_observation_model.setElevatedFromObservationID(observationtypeobj.getString("ElevatedFromObservationId"));
                            quality_inspection_observation_model.setElevatedObConstant(observationtypeobj.getString("ElevateToObservationTypeNameConstant"));
                            // An empty or "null" elevation date is kept as received; other values
                            // are converted to the standard format.
                            if (observationtypeobj.getString("ElevatedDate") == null || observationtypeobj.getString("ElevatedDate").isEmpty()){
                                quality_inspection_observation_model.setElevatedDate(observationtypeobj.getString("ElevatedDate"));
                            } else if (observationtypeobj.getString("ElevatedDate").equals("null")) {
                                quality_inspection_observation_model.setElevatedDate(observationtypeobj.getString("ElevatedDate"));
                            } else {
                                quality_inspection_observation_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(observationtypeobj.getString("ElevatedDate")));
                            }

                            quality_inspection_observation_model.setElevatedBy(observationtypeobj.getString("ElevatedBy"));
                        }

                        // The rebuilt entry is marked as not cancellable.
                        quality_inspection_observation_model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // Replaces the entry chosen by parseData. globalposition must be a valid
                        // index, which holds once the inspection list has been parsed with at
                        // least that many observations.
                        inspectionObservationsArrayList.set(globalposition, quality_inspection_observation_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The shared model receives the same list object, so later edits to
                        // entries of the list are visible through the model as well.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // If the inspection creator differs from the stored "USERID", the user is
                        // treated as action-by; otherwise as the raiser. Example: creator "57"
                        // with USERID "57" sets isRaisedBy true and isActionBy false. init reads
                        // these flags to show or hide the escalation rows.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Only a fetch started by an escalation row opens the update dialog. Both
                        // flags are then cleared, so the next plain fetch from the observation row
                        // shows details without reopening it.
                        if (swn_Form || nc_FORM) {
                            callTo_NextScreen();
                            nc_FORM = swn_Form = false;
                        } else {
                            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                        }
                    } else {
                        // On failure the message is checked for an invalid token, and if so the
                        // user is logged out.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                    // The loader is hidden after a normal parse and again after the try block, so
                    // it also goes away when a JSONException stops the parse midway.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }
    };
    //End Observation Section

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    /**
     * Static flag chosen in onCreateView from Constants.initFirstTime. In onViewedInspection, true
     * means the response is used to load this observation's details, and false means the
     * edit-inspection screen opens. The inspection-details and observation rows set it to false.
     */
    public static boolean model_unfilled = false;
;
    /**
     * Member list handed to the member-details dialog. parseData fills it with the same
     * ActionByDetail objects as inspectionMembersArrayList, so a change to one member shows in
     * both lists.
     */
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    /**
     * Builds the screen and starts the load chain. Views other than rlTop are bound later by init,
     * once the closure lookup answers, so nothing here touches them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_first_activity__observation__section, null);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // Clears a closure flag left by an earlier visit, so the next observation fetch is not
        // treated as entered from the closure row.
        if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The "ObType" argument is required: getArguments must be non-null here, and init and the
        // log row call equalsIgnoreCase on the stored value.
        obsType = getArguments().getString("ObType");
        // Both branches take the same shared model; only model_unfilled differs. It is true when
        // Constants.initFirstTime is set, which makes onViewedInspection load this observation
        // instead of opening the edit screen.
        if (Constants.initFirstTime) {
            model_unfilled = true;
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        } else {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            model_unfilled = false;
        }
        // Starts the chain: inspection fetch, parseData, closure lookup, and finally init. It also
        // stamps mLastClickTime, so the closure and member rows ignore taps for 2000 ms after the
        // screen opens.
        callToGetInspectionDetails();
        view.setBackgroundColor(Color.WHITE);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

   // bind all views for open different fragments
    private void init(View view) {
        // Binds every row, icon and title, makes this fragment their click listener, decides
        // escalation-row visibility and applies the theme. It runs only from getListAllIssue,
        // after the closure lookup has set the role flags it reads.
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Observation_Number = (TextView) view.findViewById(R.id.textView_Observation_Number);
        textView_Observation_Number.setText(Constants.ObservationNumber);
        button_Inspection_Details = (LinearLayout) view.findViewById(R.id.button_Inspection_Details);
        button_Observation = (LinearLayout) view.findViewById(R.id.button_Observation);
        text_Escalated_To_NC = (LinearLayout) view.findViewById(R.id.text_Escalated_To_NC);
        text_Escalated_To_SWN = (LinearLayout) view.findViewById(R.id.text_Escalated_To_SWN);
        text_Closure_remark = (LinearLayout) view.findViewById(R.id.text_Closure_remark);
        text_Member_Details = (LinearLayout) view.findViewById(R.id.text_Member_Details);
        text_Observation_Log = (LinearLayout) view.findViewById(R.id.text_Observation_Log);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewInspecDetails = (ImageView) view.findViewById(R.id.imageViewInspecDetails);
        imageViewObservation = (ImageView) view.findViewById(R.id.imageViewObservation);
        imageViewClosureRemark = (ImageView) view.findViewById(R.id.imageViewClosureRemark);
        imageViewMemberDetails = (ImageView) view.findViewById(R.id.imageViewMemberDetails);
        imageViewObservationLogs = (ImageView) view.findViewById(R.id.imageViewObservationLogs);
        imageViewEscToNC = (ImageView) view.findViewById(R.id.imageViewEscToNC);
        imageViewEscToSWN = (ImageView) view.findViewById(R.id.imageViewEscToSWN);
        // All seven rows route to onClick, which dispatches by view ID. The back image is bound
        // for tinting but gets no listener here.
        button_Inspection_Details.setOnClickListener(this);
        button_Observation.setOnClickListener(this);
        text_Escalated_To_NC.setOnClickListener(this);
        text_Escalated_To_SWN.setOnClickListener(this);
        text_Closure_remark.setOnClickListener(this);
        text_Member_Details.setOnClickListener(this);
        text_Observation_Log.setOnClickListener(this);
        // Escalation visibility is decided by a chain of checks in which later checks win. Traced
        // through: for SWN-type observations both rows end hidden under every flag combination.
        // For NC-type observations a raiser sees only the SWN row. For other types, a raiser who
        // is not action-by sees both rows and an action-by user sees neither. With no role, both
        // stay hidden.
        if (!Constants.isRaisedBy && !Constants.isActionBy) {
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        // An action-by user loses both rows first; the raiser check just below shows them again
        // when both flags are true.
        if (Constants.isActionBy)
        {
            text_Escalated_To_NC.setVisibility(View.GONE);
            text_Escalated_To_SWN.setVisibility(View.GONE);
        }
        if (Constants.isRaisedBy) {
            text_Escalated_To_NC.setVisibility(View.VISIBLE);
            text_Escalated_To_SWN.setVisibility(View.VISIBLE);
        }
        // For an NC observation a raiser keeps only the SWN row, whatever the earlier checks
        // decided.
        if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isRaisedBy) {
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // For an SWN observation both rows end hidden. The first branch hides them for users who
        // are not action-by, and action-by users already lost them above.
        if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            if (!Constants.isActionBy) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            } else if(Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.GONE);
                text_Escalated_To_NC.setVisibility(View.GONE);
            }
        }
        // For any other type, such as an SOSR observation, action-by hides both rows even when the
        // user is also the raiser, and a raiser alone sees both.
        if (!obsType.equalsIgnoreCase("Stop Work Notification (SWN)") && !obsType.equalsIgnoreCase("Non Conformity (NC)")) {
            if (Constants.isActionBy) {
                text_Escalated_To_NC.setVisibility(View.GONE);
                text_Escalated_To_SWN.setVisibility(View.GONE);
            } else if(Constants.isRaisedBy){
                text_Escalated_To_SWN.setVisibility(View.VISIBLE);
                text_Escalated_To_NC.setVisibility(View.VISIBLE);
            }
        }
        // Hides the loader left up by the inspection fetch chain, now that the rows exist.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme needs the icons and texts bound above, so it must stay after the view
        // lookups.
        applyTheme(colorTheme);
    }
    /*
       Observation OnCLick Listner Start from Here
     */
    @Override
    public void onClick(View view) {
        // Dispatches row taps. Constants.checkForDialog is reset first on every tap. Each
        // data-loading branch sets or clears nc_FORM and swn_Form, which tell the observation
        // listener whether to open the update dialog once the details arrive.
        Constants.checkForDialog = false;
        switch (view.getId()) {
            case R.id.button_Inspection_Details://call api to get Inspection info data for Dispay/Edit
                // Clearing model_unfilled makes onViewedInspection open the edit-inspection screen
                // instead of reloading observation details. The escalation flags are cleared so no
                // dialog opens on the way.
                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                Constants.isBackRefresh = true;
                if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
                // Subject to the 1000 ms debounce on mLastClickTime: a tap soon after the screen
                // opens, or soon after a closure or member tap, does nothing.
                callToGetInspectionDetails();
                break;
            case R.id.button_Observation:  //call api to get Observation info data for Dispay/Edit
                model_unfilled = false;
                nc_FORM = false;
                swn_Form = false;
                // The global escalation option is blanked, as on the closure row, so an earlier
                // escalation choice does not carry into this fetch.
                Constants.escalation_option = "";
                if (Constants.isAddScreenClosure) Constants.isAddScreenClosure = false;
                // Marks the fetch as coming from the observation row; Closure_Remark_Interface
                // clears this flag after it opens the update dialog.
                Constants.isObservationClickCall = true;
                // The loader is shown here because callToGetObservationDetails does not show one
                // itself; the observation callbacks hide it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;
            case R.id.text_Closure_remark:   //call api to Get observation data to fill ClousureRemakFOrm, or open the pending closure request
                // 2000 ms debounce sharing mLastClickTime with the member row and the inspection
                // fetch.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                nc_FORM = false;
                swn_Form = false;
                Constants.escalation_option = "";
                spcl_universalFunctions.showSpaceLoader(getContext());
                // With no pending closure request, the observation is reloaded with
                // Constants.isAddScreenClosure set. With one pending, the pending-request screen
                // opens directly, without a server call. onResume clears isAddScreenClosure again.
                if (!isClosureCommitmentRequestPresent) {
                    Constants.isAddScreenClosure = true;
                    callToGetObservationDetails();
                } else {
                    // The ID of the observation shown on this screen is passed, taken from the
                    // matching list entry when there is one. putInt below unboxes it.
                    Integer transObservationID = Integer.valueOf(Constants.ObservationID);
                    // A match always carries an equal ID, so the value passed is
                    // Integer.valueOf(Constants.ObservationID); for example "1204" passes 1204. A
                    // non-numeric ID throws NumberFormatException before the screen opens.
                    for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                        if (Constants.ObservationID.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID()))
                            transObservationID = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());
                    }
                    // New_Closure_Request_Fragment receives the observation ID and "obData" "1" as
                    // arguments.
                    Fragment quality_add_observation = new New_Closure_Request_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("observationID", transObservationID);
                    bundle.putString("obData", "1");
                    quality_add_observation.setArguments(bundle);
                    // Request code 105 targets this fragment, but onActivityResult here acts only
                    // on 102.
                    quality_add_observation.setTargetFragment(this, 105);
                    // Replaces the content of quality_container and records the step under
                    // "refrence_point", so Back returns here.
                    getFragmentManager().beginTransaction().replace(R.id.quality_container, quality_add_observation).addToBackStack("refrence_point").commit();
                    // The loader shown above is hidden at once, since no request goes out on this
                    // path.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                }
                break;
            case R.id.text_Escalated_To_NC:    //call api to Get observation data to fill ESCALATE TO NC FOrm
                // Uses its own 1000 ms debounce through LastClickTime, independent of the other
                // rows.
                if (SystemClock.elapsedRealtime() - LastClickTime < 1000) {
                    return;
                }
                LastClickTime = SystemClock.elapsedRealtime();
                // nc_FORM makes the observation listener call callTo_NextScreen, which opens the
                // update dialog with NC_FORM true.
                nc_FORM = true;
                swn_Form = false;
                Constants.escalation_option = "";
                // Global escalation state for other screens: option "NC" and marker "NCescale".
                // onActivityResult clears the marker after a successful escalation.
                Constants.escalation_option = "NC";
                Constants.escalateNC = "NCescale";
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;

            // Same as the NC row, but sets swn_Form and option "SWN". This row has no debounce, so
            // each tap starts another fetch.
            case R.id.text_Escalated_To_SWN:    //call api to Get observation data to fill ESCALATE TO SWN FOrm
                Constants.escalation_option = "";
                Constants.escalation_option = "SWN";
                Constants.escalateNC = "NCescale";
                nc_FORM = false;
                swn_Form = true;
                spcl_universalFunctions.showSpaceLoader(getContext());
                callToGetObservationDetails();
                break;

            case R.id.text_Member_Details:          /*To Show the Member and its Comments*/
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens the members dialog with the member list, the comments and the inspection
                // name from the last parseData. Its request code, 102, is the one onActivityResult
                // handles; the update branch there runs only when the result carries an
                // "observation" extra.
                Complete_Observation_Member_Class complete_observation_member_class = new Complete_Observation_Member_Class();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PassinspectionMembersArrayList", PassinspectionMembersArrayList);
                bundle.putString("member_comments", member_comments);
                bundle.putString("inspection_Name", inspection_Name);
                complete_observation_member_class.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                complete_observation_member_class.setTargetFragment(FirstActivity_Observation_Section.this, 102);
                // The style is set before show, while the dialog has not yet been created, so
                // CustomDialog in normal style takes effect.
                complete_observation_member_class.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                complete_observation_member_class.show(fragmentManager, "");
                break;

            case R.id.text_Observation_Log:          /*To Show the Observation Log*/
                // Either value of Constants.isLogAvailable opens the log dialog and sets
                // Constants.isHeader from obsType. Only the exact NC, SOSR and SWN labels,
                // ignoring case, change the header; any other label leaves the value from the last
                // observation fetch.
                if (!Constants.isLogAvailable) {
                    Observation_Log_Fragment reviewChecksystem_transaction_fragment = new Observation_Log_Fragment();
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    reviewChecksystem_transaction_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    reviewChecksystem_transaction_fragment.show(fragmentManager, "");
                    if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }
                } else if (Constants.isLogAvailable) {
                    Observation_Log_Fragment reviewChecksystem_transaction_fragment = new Observation_Log_Fragment();
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    reviewChecksystem_transaction_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    reviewChecksystem_transaction_fragment.show(fragmentManager, "");
                    if (obsType.equalsIgnoreCase("Non Conformity (NC)")) {
                        Constants.isHeader = "Non Conformity (NC)";
                    } else if (obsType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                        Constants.isHeader = "Site Observation and Surveillance Report (SOSR)";
                    } else if (obsType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                        Constants.isHeader = "Stop Work Notification (SWN)";
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Observation Log Not Available");
                }
                break;

            default:
                break;
        }
    }

    /* call api for NC/SWN escalation API*/
    private void CallEscalatedToNCAPI() {
        // Builds the escalation request: SessionData with UserId and DepartmentName "Quality", the
        // observation ID from Constants.getObservationID, Processname "Observation", and isNC. It
        // is sent through EscalatedAPI_Inspection_Async with this fragment as callback; offline,
        // only a toast is shown.
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("observationId", Constants.getObservationID);
            fetchDataRequestObject.put("Processname", "Observation");
            fetchDataRequestObject.put("isNC", isNC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            new EscalatedAPI_Inspection_Async().EscalatedAPI(getActivity(), fetchDataRequestObject, FirstActivity_Observation_Section.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }




    /**
     * Handles the result of the observation update screen (request code 102): copies the returned
     * observation into an inspection observation model and sends the inspection update for the
     * chosen process, then clears any finished escalation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base fragment gets the result first; this method then reads the Intent itself.
        super.onActivityResult(requestCode, resultCode, data);

        // Only the update dialog's request code with a non-null Intent is handled. A null Intent
        // skips both the update and the escalation cleanup below.
        if (requestCode == 102 && data != null) {
            // Without the "observation" extra no update is sent, but the escalation cleanup after
            // this block still runs.
            if (data.hasExtra("observation")) {
                System.out.println("================================================ From Update Screen ==============================================");
                // There are four branches by inspection type name, compared exactly: internal
                // observation, customer complaint, walk with client, and anything else handled as
                // user defined. Each copies the returned observation into a
                // Quality_Inspection_Observation_Model, replaces the list entry, and sends the
                // update chosen by process ID.
                if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Internal Observation ===========================================");
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                    System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                    System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                    // Inspection type and status come from the shared model; everything else comes
                    // from the returned observation.
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    String getCustomerObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    // Looks up a display name for the type among the stored quality observation
                    // types. An empty or null result falls back to the type name itself, so a type
                    // with no stored row keeps its own name.
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getCustomerObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    String getConType = updateQualityInternalObservationModel.getObservationTypeName();
                    String conName = spcl_databaseHandler.getAllObservationCon("Quality", getConType);
                    // An empty lookup becomes the text "null", so the SWN comparison below always
                    // has a string to call equalsIgnoreCase on, and that string simply fails to
                    // match.
                    String getCon = TextUtils.isEmpty(conName) ? "null" : conName;

                    // The SWN recipient fields are copied when either the type name or its stored
                    // constant equals the SWN type name. A type whose name differs but whose
                    // constant is SWN is therefore still handled as SWN.
                    if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || getCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    // The index is the list position the update dialog was opened for, and is used
                    // below to replace the entry.
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    // The cancel flag is carried over from the dialog rather than forced, unlike
                    // the observation listener, which sets it false.
                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // The entry is replaced at the index the dialog reports, not at
                    // globalposition. The two agree when the dialog was opened through
                    // callTo_NextScreen, which passes globalposition as "index".
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    // The temporary list carries only the edited entry, sent alongside the full
                    // list in the update request.
                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                    // Clears the static model held by
                    // Create_Quality_Internal_Observation_RootCause_Fragment before the update is
                    // sent.
                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Process "1" is a plain update. The full list and the one-entry list are set
                    // on the shared model, the creation date is stamped, and the offline flag is
                    // cleared. Update_Quality_Inspection_Async then sends it with this fragment as
                    // callback, and onUpdatedInspection receives the reply.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // Empty step: onUpdatedInspection will only check closure remarks and
                        // attachments for this entry.
                        executeCall = "";
                        System.out.println("================== Set Internal Observation Execute Call  ==========================");

                        // Stamped with the device's current day in the "dd/MM/yyyy" pattern, using
                        // the default locale.
                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        // Connectivity is checked through the activity stored in onAttach.
                        // Offline, only a toast appears: the edit stays in the local list but is
                        // not sent.
                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // Process "2" counts only with IsElevated "1". It sets step "1", which
                        // makes onUpdatedInspection build an elevated copy and open the create
                        // dialog.
                        executeCall = "1";
                        System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // Process "3" sets step "2": after the update, an approved best practice
                        // triggers the notification mail.
                        executeCall = "2";
                        System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        // Process "4" sets step "3": after the update, the attachments of the last
                        // observation in the response are queued. A process ID outside "1" to "4"
                        // sends nothing at all.
                        executeCall = "3";
                        System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Customer Complaint ===========================================");
                    // Customer-complaint branch: the same copy and dispatch, plus the customer
                    // name. Its display-name lookup reads the type name from the create root-cause
                    // fragment's static model.
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    // Unlike the other branches, the display name comes from
                    // Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.
                    // That static model must be set at this point, since it is read here and
                    // cleared further down.
                    String getCustomerObsName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getCustomerObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    // The customer name is copied only in this branch.
                    model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    // Here SWN is recognised by the type name alone, without the stored-constant
                    // lookup used in the internal and user-defined branches.
                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                    // The index set here is the one the entry is stored under just below.
                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Stored at the dialog's index; the one-entry list receives this same model
                    // object.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);

                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                    // Same dispatch as the internal branch: "1" gives "", "2" with IsElevated "1"
                    // gives "1", "3" gives "2", and "4" gives "3", each followed by the same
                    // stamping and send.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "1";
                        System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "2";
                        System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "3";
                        System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                    System.out.println("============================ Get Data from Walk With Client ===========================================");
                    // Walk-with-client branch: like the internal branch, but it also copies the
                    // inspection comments and recognises SWN by type name only.
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    // The inspection comments are carried onto the observation in this branch and
                    // in the user-defined one.
                    model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    String getinternalObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    // The display-name lookup uses the returned type name, as in the internal
                    // branch.
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getinternalObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }

                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());

                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());

                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Replaced at the dialog's index, then used as the only entry of the temporary
                    // list.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);

                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                    // The dispatch matches the other branches; only the log text differs.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set Walk With Client Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "1";
                        System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "2";
                        System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "3";
                        System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else {
                    System.out.println("============================ Get Data from User Defined ===========================================");
                    // Every inspection type not matched above is handled here as user defined.
                    updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                    System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                    System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                    System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                    System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                    System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                    System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                    System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                    model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                    model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                    model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                    model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                    model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                    model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                    model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                    model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                    model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                    model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                    model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                    model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                    model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                    model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                    model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                    model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                    model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                    String getinternalObsName = updateQualityInternalObservationModel.getObservationTypeName();
                    String getObName = spcl_databaseHandler.getAllObservationType("Quality", getinternalObsName);

                    if (TextUtils.isEmpty(getObName)) {
                        model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                    } else {
                        model.setObName(getObName);
                    }

                    model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                    model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                    model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                    model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                    model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                    model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                    model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                    model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                    model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                    model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                    model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                    model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                    model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                    model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                    model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                    model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                    String getConType = updateQualityInternalObservationModel.getObservationTypeName();
                    // The stored constant for the type, compared with the SWN type name below
                    // alongside the name itself.
                    String getCon = spcl_databaseHandler.getAllObservationCon("Quality", getConType);

                    if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || getCon.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                        model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                        System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                        System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                        System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                        System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                    }
                    model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                    model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());

                    model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                    model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());

                    model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());

                    model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                    model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                    model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

                    model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                    model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                    model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                    model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                    model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                    model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                    model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());

                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                    model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                    model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                    model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                    model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                    model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                    model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());

                    model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());

                    model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                    model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());

                    model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                    model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                    model.setIndex(updateQualityInternalObservationModel.getIndex());
                    model.setProcessID(updateQualityInternalObservationModel.getProcessID());

                    model.setElevated(updateQualityInternalObservationModel.getIsElevated());

                    model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                    // Assign the data for the Attachments
                    model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                    model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());

                    model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                    model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                    model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                    model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                    // Same replacement at the dialog's index.
                    inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                    newInspectionObservationsArrayList.clear();
                    newInspectionObservationsArrayList.add(model);

                    Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                    // Same dispatch by process ID.
                    if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "";
                        System.out.println("================== Set User Defined Execute Call  ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "1";
                        System.out.println("================== Set User Defined Execute Call 1 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "2";
                        System.out.println("================== Set User Defined Execute Call 2 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {

                        updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                        executeCall = "3";
                        System.out.println("================== Set User Defined Execute Call 3 ==========================");

                        updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                        updateQualityInspectionModel.setOfflineCreatedData(false);

                        if (Connectivity.isConnected(activity)) {
                            new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }

            // The escalation cleanup runs after any request-102 result with data. When
            // Constants.escalateNC is set and escalation_API_hit is "YES", a successful NC or SWN
            // escalation hides its row and clears its success flag and the marker. The hit and
            // option flags are cleared afterwards.
            if (!Constants.escalateNC.equals("")) {
                if (Constants.escalation_API_hit.equals("YES")) {

                    if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                        text_Escalated_To_NC.setVisibility(View.GONE);
                        Constants.NC_success = "";
                        Constants.escalateNC = "";
                    }

                    // A successful SWN escalation also resets Constants.file_path_deleted.
                    if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                        text_Escalated_To_SWN.setVisibility(View.GONE);
                        Constants.SWN_success = "";
                        Constants.escalateNC = "";
                        Constants.file_path_deleted = false;
                    }

                    Constants.escalation_API_hit = "";
                    Constants.escalation_option = "";
                }

                onDestroy();
            }
        }
    }


    /**
     * Shows the server message of an all-data fetch. On success it only reads Data, so a response
     * without Data throws JSONException, which is dropped.
     */
    @Override
    public void onFetchedAllDataInspection(boolean flag, String object) {
        if ((object != null) && (!object.isEmpty()) && (!object.equals("null") )) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

                if (flag) {
                    jsonObject.getJSONObject("Data");
                }
            }
            catch (JSONException e) {
            } }
    }
    /**
     * Builds the observation-detail request from global IDs: user, role, department "Quality",
     * Constants.InspectionID and Constants.ObservationID. Showing the loader is left to the
     * caller. The async task receives both the viewedQualityObservation listener and this
     * fragment.
     */
    public  void  callToGetObservationDetails(){
        JSONObject jsonObject=new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");

            jsonObject.put("UserId",Constants.USER_ID);
            jsonObject.put("RoleId",Constants.ROLE_ID);
            jsonObject.put("DepartmentName","Quality");
            jsonObject.put("InspectionId",Constants.InspectionID);
            jsonObject.put("ObservationId",Constants.ObservationID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject,viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds an observation request in the escalation shape: SessionData with user and department,
     * observationId, Processname "Observation" and isNC false. When online it shows the loader and
     * sends the request through the same observation fetch, with the same two listeners.
     */
    public  void  call_For_SWN_ObservationDetails(){
        JSONObject jsonObject=new JSONObject();
        JSONObject wrapheader=new JSONObject();
        try {
            wrapheader.put("UserId",Constants.USER_ID);
            wrapheader.put("DepartmentName","Quality");
            jsonObject.put("SessionData", wrapheader);
            jsonObject.put("observationId",Constants.ObservationID);
            jsonObject.put("Processname","Observation");
            jsonObject.put("isNC",false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject,viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Requests the inspection identified by Constants.InspectionID, with the reply going to
     * onViewedInspection. It is called when the screen is created, from the inspection-details
     * row, and after every handled update response.
     */
    public void callToGetInspectionDetails() {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Stamping here also blocks the closure and member rows for 2000 ms, because they share
        // this timestamp.
        mLastClickTime = SystemClock.elapsedRealtime();
        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "Quality");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader is shown only when a request actually goes out. onViewedInspection hides it,
        // except on the first-fill path, where it stays up for the observation fetch.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject,this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Opens Update_Quality_Internal_Observation_MainFragment as a dialog for the observation at
     * globalposition. It passes the NC and SWN flags and the region, project, location and
     * inspection type kept from onViewedInspection. The result returns to onActivityResult under
     * request code 102.
     */
    private void callTo_NextScreen() {

        Bundle bundle = new Bundle();
        // The screen name comes from the safety internal-observation string resource.
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));

        bundle.putString("regionId", regionId);
        bundle.putBoolean("NC_FORM", nc_FORM);
        bundle.putBoolean("SWN_FORM", swn_Form);

        bundle.putString("projectId", ProjectId);
        bundle.putString("locationId", ProjectLocationId);

        bundle.putString("inspectionTypeID", inspectionTypeID);
        bundle.putString("inspectionTypeName", inspectionTypeName);

        // Type ID and name come from the latest ObservationDetail, so observationDetailObject must
        // be non-null here. A JSON error only leaves these two keys out of the bundle.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bundle.putInt("index", globalposition);
        // The entry at globalposition is passed as "object", with "index" giving its position.
        // onActivityResult uses that index to put the edited entry back.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));

        Update_Quality_Internal_Observation_MainFragment dialogFragment = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        dialogFragment.setArguments(bundle);
        dialogFragment.setTargetFragment(this, 102);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Shown on the activity's fragment manager, tagged with the add-observation title string.
        dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    /**
     * Handles the inspection response. Data is parsed and the closure lookup is started before the
     * success flag is checked. The first-fill path then loads this observation's details, and the
     * other path opens the edit-inspection screen.
     */
    @Override
    public void onViewedInspection(boolean flag, String object) {
        if ((object != null) && (!object.isEmpty()) && (!object.equals("null"))) {
            try {
                JSONObject jsonObject=new JSONObject(object);
                // Data, InspectionDetails and ObservationIdList must all exist; otherwise a
                // JSONException ends the handler after the loader is hidden.
                JSONObject jobject = jsonObject.getJSONObject("Data");
                Insptiondata = jsonObject.getJSONObject("Data").toString();
                // parseData fills the shared model and sets globalposition, so it must run before
                // GetCLosureData, which reads the list to choose the observation ID.
                parseData(Insptiondata);
                GetCLosureData();
                JSONObject jsonObject1 = jobject.getJSONObject("InspectionDetails");
                JSONArray jsonArray = jsonObject1.getJSONArray("ObservationIdList");

                if (flag) {

                    Bundle arg = new Bundle();
                    arg.putString("data", jsonObject.getJSONObject("Data").toString());
                    // First-fill path: keeps region, project, location and inspection type for
                    // callTo_NextScreen, records every observation in observationDATAArr, then
                    // requests this observation's details.
                    if (model_unfilled) {
                        regionId = jsonObject1.getString("RegionId");
                        ProjectId = jsonObject1.getString("ProjectId");
                        ProjectLocationId = jsonObject1.getString("ProjectLocationId");
                        // The inspection frequency ID stands in for the inspection type ID, as it
                        // does in parseData.
                        inspectionTypeID = jsonObject1.getString("InspectionFrequencyId");
                        inspectionTypeName = jsonObject1.getString("InspectionName");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject pro = jsonArray.getJSONObject(i);
                            observationDATAArr.add(new InternalObservationModel(pro.getString("ObservationNumber"), pro.getString("ObservationTypeName"), pro.getString("ObservationTypeID")));
                        }
                        Log.e("MAC_REGIONID", regionId.toString());

                        obsType.equalsIgnoreCase("Non Conformity (NC)");
                        // Returns straight after the request, so the loader from the inspection
                        // fetch is not hidden here.
                        callToGetObservationDetails();
                        // the loader stays up until the observation details arrive
                        return;

                    } else {
                        // Otherwise the edit-inspection screen replaces this one in
                        // quality_container. It receives the Data text as its "data" argument and
                        // goes on the back stack under the closure header label.
                        Edit_Quality_Inspection_MainFragment edit_quality_inspection_mainFragment = new Edit_Quality_Inspection_MainFragment();
                        edit_quality_inspection_mainFragment.setArguments(arg);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.quality_container, edit_quality_inspection_mainFragment,
                                getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                        // commitAllowingStateLoss lets the replacement proceed even after the
                        // activity has saved its state; the step is then not kept if that state is
                        // restored.
                        fragmentTransaction.commitAllowingStateLoss();
                        // Setting Constants.initFirstTime makes the next creation of this fragment
                        // take the first-fill path.
                        Constants.initFirstTime = true;
                        new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    }


                } else {
                    // log out when the server reports an invalid token
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored only when it is an Activity, and the cast requires that activity to
        // be an AppCompatActivity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the closure flag on every resume, so a closure started before the fragment paused
        // does not carry into the next fetch.
        if (Constants.isAddScreenClosure) {
            Constants.isAddScreenClosure = false;
        }

        // The window pans instead of resizing when the keyboard opens.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Handles an observation-detail response delivered to this fragment. On success it adds the
     * update screen over quality_container with Data as the "Object" argument, and an escalation
     * flag also opens the update dialog.
     */
    @Override
    public void onViewedQualityObservation(boolean flag, String object) {

        if ((object != null) && (!object.isEmpty()) && (!object.equals("null"))) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                System.out.println("flag is :" + object);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (flag) {
                    Bundle bundle = new Bundle();

                    Update_Quality_Internal_Observation_MainFragment update_quality_internal_observation_mainFragment = new Update_Quality_Internal_Observation_MainFragment();
//Bundle --> Observation EDIT FORM
                    bundle.putString("Object", jsonObject.getString("Data"));
                    // Data must be a JSON object; its text is also kept in Observationdata.
                    Observationdata = jsonObject.getJSONObject("Data").toString();
                    update_quality_internal_observation_mainFragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add, not replace, keeps this fragment's view in the container beneath the
                    // update screen.
                    fragmentTransaction.add(R.id.quality_container, update_quality_internal_observation_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();

                    // Unlike the listener, this path leaves nc_FORM and swn_Form set after opening
                    // the dialog.
                    if (swn_Form || nc_FORM) {
                        callTo_NextScreen();
                    } else {
                        // With no escalation in progress, both escalation rows are hidden when the
                        // current user created the inspection, or when a closure request is
                        // pending.
                        if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                        }

                        if (isClosureCommitmentRequestPresent) {
                            text_Escalated_To_NC.setVisibility(View.GONE);
                            text_Escalated_To_SWN.setVisibility(View.GONE);
                        }
                    } } else {
                    // log out when the server reports an invalid token
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
                // The loader is hidden after handling, and again after the catch, so a parse error
                // does not leave it showing.
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    //region constants and variables



    private void parseData(String response) {
        // Parses the inspection Data. Role flags go into Constants.isInsActionBy and
        // isInsRaisedBy, and header fields into the shared model. It then reads the members, the
        // observation list and the previous inspection, and finally sets globalposition. A
        // required key that is absent raises a JSONException, caught at the end, and every later
        // step is left undone.
        try {


            JSONObject jsonObject_main = new JSONObject(response);



                // These flags are separate from Constants.isActionBy and isRaisedBy, which
                // getListAllIssue and the observation listener set.
                Constants.isInsActionBy = jsonObject_main.getBoolean("isActionByUser");
                Constants.isInsRaisedBy = jsonObject_main.getBoolean("isRaisedByUser");



                JSONObject jsonObject = jsonObject_main.getJSONObject("InspectionDetails");
                setHeader(jsonObject.getString("InspectionName"));

                //region setting inspection header detail
                updateQualityInspectionModel.setiSFromNotificationPage(false);
                // The inspection ID and status are also published through Constants. The status is
                // read below to decide the members' cancel flags.
                updateQualityInspectionModel.setInspectionID(jsonObject.getString("InspectionId"));
                Constants.isCompleteObsInsID=jsonObject.getString("InspectionId");


                updateQualityInspectionModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(jsonObject.getString("InspectionName"));
                inspection_Name = jsonObject.getString("InspectionName");
                updateQualityInspectionModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
                // InspectionName doubles as the inspection type name, which onActivityResult and
                // onUpdatedInspection compare with the type constants. InspectionFrequencyId
                // serves as both the type ID and the frequency ID.
                updateQualityInspectionModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
                updateQualityInspectionModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
                updateQualityInspectionModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
                Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
                updateQualityInspectionModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setRegionID(jsonObject.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(jsonObject.getString("RegionName"));
                updateQualityInspectionModel.setProjectID(jsonObject.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(jsonObject.getString("ProjectName"));
                updateQualityInspectionModel.setLocationID(jsonObject.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
                Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
                updateQualityInspectionModel.setInspectionComments(jsonObject.getString("Comments"));

                member_comments =jsonObject.getString("Comments");
                updateQualityInspectionModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
                //endregion

                //region inspection member details
                if(!jsonObject.isNull("InspectionMembers")) {
                    // Both member lists are cleared and refilled with the same ActionByDetail
                    // objects. If the key is absent or null, the lists keep their earlier
                    // contents.
                    JSONArray jsonArray_InspectionMember = jsonObject.getJSONArray("InspectionMembers");
                    int noOfInspectionMembers = jsonArray_InspectionMember.length();
                    inspectionMembersArrayList.clear();
                    PassinspectionMembersArrayList.clear();

                    for (int i = 0; i < noOfInspectionMembers; i++) {
                        ActionByDetail actionByDetail = new ActionByDetail();
                        actionByDetail.setActionByID(jsonArray_InspectionMember.getJSONObject(i).getString("UserId"));
                        actionByDetail.setActionByName(jsonArray_InspectionMember.getJSONObject(i).getString("UserName"));
                        actionByDetail.setActionByRole(jsonArray_InspectionMember.getJSONObject(i).getString("Designation"));
                        // Members of an inspection whose status is "Closed", ignoring case, cannot
                        // be removed; any other status allows it. For example, status "closed"
                        // gives setShowCancel(false), and "Open" gives true.
                        if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                            actionByDetail.setShowCancel(false);
                        }
                        else {
                            actionByDetail.setShowCancel(true);
                        }
                        inspectionMembersArrayList.add(actionByDetail);
                        PassinspectionMembersArrayList.add(actionByDetail);
                    }

                }

                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

                // The static create-inspection model also receives the member list. It must be
                // non-null here, because a NullPointerException would escape the JSONException
                // handler.
                Create_Quality_Inspection_Observation_Fragment.createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
                //endregion

                //region Observation List detail
                if(!jsonObject.isNull("ObservationIdList")) {
                    // The observation list is rebuilt only when ObservationIdList is present. Each
                    // entry carries only ID, type name, number and description until the
                    // observation listener fills the entry at globalposition.
                    JSONArray jsonArray_ObservationId = jsonObject.getJSONArray("ObservationIdList");
                    System.out.println("Observation Array List Size :- " + jsonArray_ObservationId.length());
                    inspectionObservationsArrayList.clear();

                    for (int i = 0; i < jsonArray_ObservationId.length(); i++) {
                        Quality_Inspection_Observation_Model observation_model = new Quality_Inspection_Observation_Model();

                        observation_model.setObservationID(jsonArray_ObservationId.getJSONObject(i).getString("ObservationId"));
                        observation_model.setObservationTypeName(jsonArray_ObservationId.getJSONObject(i).getString("ObservationTypeName"));
                        observation_model.setObservationNumber(jsonArray_ObservationId.getJSONObject(i).getString("ObservationNumber"));

                        // Best-practice observations keep their description in the best-practice
                        // field; every other type uses the plain description field.
                        if (jsonArray_ObservationId.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            observation_model.setBestPracticeDescription(jsonArray_ObservationId.getJSONObject(i).getString("ObservationDescription"));
                        }
                        else
                            {
                            observation_model.setDescription(jsonArray_ObservationId.getJSONObject(i).getString("ObservationDescription"));
                        }

                        // Appends to the field list, which is cleared above before the loop, so
                        // a second parse of a response replaces the earlier entries.
                        inspectionObservationsArrayList.add(observation_model);

                    }
                    System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
                }

                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                //endregion

                //region PreviousInspectionDetail
                if(!jsonObject_main.isNull("PreviousInspectionDetail")) {
                    // Previous-inspection details are copied when present. The open-observation
                    // count is the length of its ObservationIdList, so three entries store "3".
                    // The availability flag records which case applied.
                    JSONObject jsonObject_previous = jsonObject_main.getJSONObject("PreviousInspectionDetail");

                    updateQualityInspectionModel.setPreviousInspectionId(jsonObject_previous.getString("InspectionId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject_previous.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject_previous.getString("InspectionFrequencyName"));
                    updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject_previous.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject_previous.getString("InspectionName"));
                    updateQualityInspectionModel.setPreviousInspectionDate(jsonObject_previous.getString("InspectionDateString"));
                    updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject_previous.getString("InspectionNumber"));
                    updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject_previous.getString("InspectionByRole"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previous.getString("CapturedBy"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previous.getString("CapturedByName"));
                    if(!jsonObject_previous.isNull("ObservationIdList")) {
                        int length = jsonObject_previous.getJSONArray("ObservationIdList").length();
                        updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(""+length);
                    }
                    updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                    System.out.println("Set Previous Inspection Available :- true");
                } else {
                    System.out.println("Set Previous Inspection Available :- false");
                    updateQualityInspectionModel.setPreviousInspectionAvailable(false);
                }

                //endregion

            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // Finds Constants.ObservationID in the list, ignoring case, and stops at the first
                // match. Boolean.parseBoolean gives true only for "true" ignoring case, so a null
                // or any other log flag reads as false. With no match, globalposition keeps its
                // previous value.
                if (Constants.ObservationID.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    globalposition = i;
                    break;
                }
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues each closure image and document of the entry at pos as an offline file request. Each
     * request carries the project ID argument, the observation ID as process and module ID,
     * process "Observation", section "ClosureCommitment" and department "Quality". The attachment
     * service starts only on Wi-Fi; otherwise the requests stay queued in the database.
     */
    private void callToStoreClosureAttachements(String global_AzureProcessID, String globalAzureProcessAttachmentId, int pos) {

        // Preferences are opened again locally just to read "USERID" into each upload.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                // Each element is cast to the image attachment model, so the closure image list
                // must hold only that type; the document list likewise must hold only document
                // models.
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                // Each request is stored as its generated JSON together with module ID, name and
                // status; the database holds it for ExecuteAttachmentsService.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleName("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                uploadImageModel.setSection("ClosureCommitment");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }

        // Only a Wi-Fi connection starts ExecuteAttachmentsService at this point.
        if (Connectivity.isConnectedWifi(activity)){
            //call attachment execute service from here
            Intent attachmentIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentIntent);
        }

    }

    /**
     * Queues the observation attachments of the entry at pos like the closure method. It differs
     * in using the given module status, and in choosing the section and module name from the
     * observation type.
     */
    private void callToStoreAttachements(String global_AzureProcessID, String globalAzureProcessAttachmentId, String globalAzureProcessAttachmentModuleStatus, int pos) {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleStatus(globalAzureProcessAttachmentModuleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");

                // Best practice gives section "BestPractice" and module "BP"; SWN gives
                // "ObservationDetail" and "SWN"; any other type gives "ObservationDetail" with an
                // empty module name.
                if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else  if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        if (inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                uploadImageModel.setProjectId(global_AzureProcessID);
                uploadImageModel.setProcessId(globalAzureProcessAttachmentId);
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId(globalAzureProcessAttachmentId);
                uploadImageModel.setModuleStatus(globalAzureProcessAttachmentModuleStatus);
                uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(pos).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else  if (inspectionObservationsArrayList.get(pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
            }
        }
        // As in the closure method, uploads start immediately only on Wi-Fi.
        if (Connectivity.isConnectedWifi(activity)){
            //call attachment execute service from here
            Intent attachmentIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(attachmentIntent);
        }

    }



    /*
     * Handles the update response. Per inspection type, the execute-call step decides what follows:
     * "" closes the observation and stores its closure attachments, "1" elevates it into a new
     * observation dialog, "2" sends the best-practice mail, "3" stores the attachments of the newest
     * observation. Afterwards the inspection details are reloaded.
     */
    @Override
    public void onUpdatedInspection(boolean status, String result) {
        // The loader is hidden first, before any step below shows it again for a mail request.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or "null" result does nothing further, and the inspection is not reloaded
        // in that case.
        if (result!=null && !result.isEmpty() && !result.equals("null")){
            try {
                JSONObject jsonObject = new JSONObject(result);

                new GlobalToast().showToastMessage(getActivity(),jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

                // Only a successful update runs the follow-up step and the reload; a failed one
                // checks for an invalid token instead.
                if (status) {
                    // Each inspection-type branch has the same four steps keyed by executeCall.
                    // They differ only in which fields the elevated copy carries and in its
                    // starting status.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){
                        System.out.println("=================================== Go To Create Internal Observation =====================================");
                        // Step "": a non-empty closure remark (not the text "null") marks the
                        // entry closed locally. Closure attachments, if any, also mark it closed
                        // and are queued for upload under its observation ID.
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // Step "1", elevation: the current entry's ID becomes the source. A
                            // new model with ID "0" copies its location, defect, cause, action and
                            // SWN fields, the source is marked closed, and the create dialog opens
                            // for the new observation.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // ID "0" goes with "newObservation" true in the bundle for the new
                            // copy.
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());

                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // The target type is resolved by matching either ID or name against
                            // originalObservationTypeArrayList. The first match sets the copy's
                            // type and the global target type. With no match, the copy has no type
                            // and the globals keep their earlier values.
                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // In this branch the new observation starts with the open-status
                            // constants; the other branches copy the source's status ID instead.
                            _obj.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                            _obj.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // IsElevated is set to "0" last, overriding the value copied above,
                            // and empty attachment lists replace the observation attachments.
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source entry is marked closed locally once the elevated copy is
                            // built.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // The source's closure attachments are queued before the create dialog
                            // opens.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() !=null){
                                System.out.println("Go to New Observation Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }

                            if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() !=null){
                                System.out.println("Go to New Observation Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }


                            internalDefectIdentifiedFragment.setArguments(bundle);
                            // Request code 101 points back at this fragment, but onActivityResult
                            // here acts only on 102.
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            // Shown on fragmentManager as last assigned by an earlier navigation.
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            // Step "2": the result is parsed again, and the entry at
                            // globalposition in the response's ObservationIdList is checked. An
                            // "Approved" best-practice status shows the loader and requests the
                            // notification mail; onSendEmailNotification hides the loader.
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // getJSONObject throws JSONException when the response list has no
                                // entry at globalposition, which skips the mail.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            // Step "3": the last response entry is treated as the newest
                            // observation. Its server ID is written into the local entry at the
                            // same index, and its attachments are queued with its
                            // BestPracticeStatus as module status. With 4 response entries, index
                            // 3 is used on both sides.
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();

                                // The local list must be at least as long as the response list for
                                // this index to exist.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));

                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                // Then the same approved-best-practice mail check as step "2"
                                // runs, here without showing the loader first.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                        // Customer-complaint branch, same steps. The elevated copy also carries
                        // the source type name as ElevatedFromObservationName and the customer
                        // name, and keeps the source status ID.
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // Step "": a closure remark or closure attachments mark the entry
                            // closed, exactly as in the internal branch.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // The source observation's ID is kept for the create dialog before its
                            // status is changed.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();

                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            _obj.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){

                                System.out.println("Spinner Observation Id :- "+originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- "+originalObservationTypeArrayList.get(i).getObservationName());
                                System.out.println("Elevated From Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());

                                // Same first-match search by ID or name for the elevation target
                                // type.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // The status ID is copied from the source entry instead of being set
                            // to open.
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            // The customer name carries over to the elevated observation only in
                            // this branch.
                            _obj.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // IsElevated "0" and empty observation attachment lists replace the
                            // copied values for the new observation.
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is marked closed after the copy is built, so the copy
                            // keeps the earlier status ID.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure attachments of the source are queued before the dialog
                            // opens.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // Step "2" mail check at globalposition, with the loader shown
                                // first.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The newest observation's server ID is written into the local
                                // list at the last response index, before its attachments are
                                // queued with that ID.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    // This branch shows the loader before the mail in step "3" as
                                    // well.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        // Walk-with-client branch, same steps; an elevation also sets isElevated.
                        System.out.println("=================================== Go To Create Walk With Client =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // Step "": the closure remark and attachment checks mark the entry
                            // closed, as in the other branches.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            // Records that an elevation started from this screen.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                // Same first-match search by ID or name for the target type.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // The source status ID is carried over to the copy.
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // The IsElevated override and empty attachment lists prepare the copy
                            // as a fresh observation.
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is marked closed locally after the copy has taken its
                            // former status ID.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            // Opens the create dialog on the last-assigned fragment manager, with
                            // request code 101.
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // Step "2": the approved-best-practice mail check at
                                // globalposition.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // Step "3": the newest ID is written back and its attachments are
                                // queued, then the mail check runs.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        // User-defined branch: covers every other inspection type name, with the
                        // same steps as walk with client.
                        System.out.println("=================================== Go To Create User Defined =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // Step "": closure remark and attachments mark the entry closed and
                            // queue the uploads.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            // Records that an elevation started from this screen.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                // Same first-match type search for the elevation target.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // The source status ID is carried into the copy.
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // The new observation starts unelevated and with empty attachment
                            // lists.
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is marked closed locally.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            // The create dialog opens with request code 101 on the last-assigned
                            // fragment manager.
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // Step "2": the approved-best-practice mail check at
                                // globalposition.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // Step "3": the newest ID is written back and its attachments
                                // queued.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Both branches reload the inspection; the closure flag is simply cleared
                    // first. The reload is still subject to the 1000 ms debounce shared with the
                    // closure and member rows.
                    if (Constants.isAddScreenClosure){
                        Constants.isAddScreenClosure = false;
                        callToGetInspectionDetails();
                    }else {
                        callToGetInspectionDetails();
                    }


                } else {
                    // On a failed update, an invalid-token message logs the user out; otherwise
                    // only the toast above remains.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onSendEmailNotification(boolean isSuccess, String message) {
        // Hides the loader shown before the mail request; the message itself is neither shown nor
        // inspected.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty()) {
            if (!message.equals("null")) {

            }
        }
    }

    /**
     * Handles the closure-request lookup reply. When IsSuccessful is true, it stores the user's
     * action-by and raised-by roles in Constants, reads whether a closure-commitment request is
     * pending, and calls init, which binds the rows from those values. Any exception, including an
     * absent key, is caught, and init does not run.
     */
    @Override
    public void getListAllIssue(boolean success, String jsonString) {

        System.out.println("closure string main:" + jsonString);
        try {
            JSONObject jsonObjectMaster = new JSONObject(jsonString);
            boolean isSuccessful = jsonObjectMaster.getBoolean("IsSuccessful");
            jsonObjectMaster.getString("Message");
            if (isSuccessful) {
                JSONObject envelopeJsonObject = jsonObjectMaster.getJSONObject("Data");
                // These are the global role flags init reads when deciding which escalation rows
                // show.
                Constants.isActionBy = envelopeJsonObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = envelopeJsonObject.getBoolean("isRaisedByUser");

                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);

                JSONObject jsonObjectObservation = envelopeJsonObject.getJSONObject("Observation");
                JSONObject jsonObjectClosureCommitment = jsonObjectObservation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = jsonObjectClosureCommitment.getBoolean("isClosureCommitmentRequestPresent");

                // init runs on every successful reply, so a later lookup binds the rows again and
                // reapplies visibility and theme.
                init(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the closure-request lookup through SerachIssueListTask.Closure_request, with this
     * fragment as listener. The request holds the last list entry's observation ID and SessionData
     * with user and department. Offline, a toast asks the user to check the connection.
     */
    private void GetCLosureData() {

        Integer Observation = null;
        try {
            // The last observation in the list is the one requested
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // Integer.valueOf throws NumberFormatException on a non-numeric ID; the catch
                // below handles it, and no request is sent. With an empty list the value stays
                // null, and JSONObject.put with a null value leaves observationId out of the
                // request.
                Observation = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());
            }
            JSONObject obj = new JSONObject();
            obj.put("observationId", Observation);

            JSONObject sessionObject = new JSONObject();
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "QUALITY");
            obj.put("SessionData", sessionObject);

            System.out.println("#@ get closure request object main: " + obj);

            // Connectivity is checked with the work-permit search fragment's static helper.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), obj, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles a closure-remark observation response: it shows the message and, on success, reads
     * the observation status. "Closed" only shows a toast. Any other status, including one where
     * ObservationDetail is absent, opens the update dialog through callTo_NextScreen and clears
     * the observation-click flag.
     */
    @Override
    public void Closure_Remark_Interface(boolean success, String jsonString) {
        if (jsonString != null) {
            if (!jsonString.isEmpty()) {
                if (!jsonString.equals("null")) {
                    try {
                        JSONObject jsonObjectMaster = new JSONObject(jsonString);
                        System.out.println("flag is :" + jsonString);
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), jsonObjectMaster.getString("Message"));

                        if (success) {
                            String iscloseNo = "";
                            JSONObject jsonObjectdata = jsonObjectMaster.getJSONObject("Data");

                            // ObservationDetail also replaces observationDetailObject, so
                            // callTo_NextScreen reads this response's type ID and name.
                            if (!jsonObjectdata.isNull("ObservationDetail")) {
                                observationDetailObject = new JSONObject();
                                observationDetailObject = jsonObjectdata.getJSONObject("ObservationDetail");
                                iscloseNo = observationDetailObject.getString("ObservationStatusName");
                            }
                            // For example, status "closed" matches ignoring case and blocks the
                            // dialog, while "Open" or an empty status opens it.
                            if (iscloseNo.equalsIgnoreCase("Closed")) {
                                new GlobalToast().showToastMessage(getActivity(), "Observation is closed");
                            } else {
                                callTo_NextScreen();
                                Constants.isObservationClickCall = false;
                            }
                        } else {
                            // On failure, an invalid-token message logs the user out.
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectMaster.getString("Message"))) {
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
    }


    private void setHeader(final String string) {
    }

    /* For dynamic Colouring*/
    public void applyTheme(String colorString) {

        // Applies the theme colour to the toolbar, the back arrow, the seven row icons and both
        // header texts, in that order.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorString);

        Drawable drawable = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_black_back_arraow, null);
        // The vector drawable is wrapped so DrawableCompat.setTint can apply the colour to it.
        drawable = DrawableCompat.wrap(drawable);
        // Color.parseColor must accept colorString, such as "#FF0000" or "#80FF0000"; otherwise it
        // throws IllegalArgumentException and stops the tinting at that point.
        DrawableCompat.setTint(drawable, Color.parseColor(colorString));
        img_Back.setImageDrawable(drawable);

        // Colour filters tint each row icon in place.
        imageViewInspecDetails.setColorFilter(Color.parseColor(colorString));
        imageViewObservation.setColorFilter(Color.parseColor(colorString));
        imageViewClosureRemark.setColorFilter(Color.parseColor(colorString));
        imageViewMemberDetails.setColorFilter(Color.parseColor(colorString));
        imageViewObservationLogs.setColorFilter(Color.parseColor(colorString));
        imageViewEscToNC.setColorFilter(Color.parseColor(colorString));
        imageViewEscToSWN.setColorFilter(Color.parseColor(colorString));

        // Both header texts take the same theme colour.
        textView_Observation_Number.setTextColor(Color.parseColor(colorString));
        textView_Title.setTextColor(Color.parseColor(colorString));

    }
}
