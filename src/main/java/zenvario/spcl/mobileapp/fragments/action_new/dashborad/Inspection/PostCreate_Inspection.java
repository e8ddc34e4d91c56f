/*
 * Shows one inspection record and moves it through its lifecycle: sharing the invite, starting,
 * cancelling, rescheduling and ending it. onCreateView takes a JSON response from the fragment
 * arguments, and parser copies it into the ActionRequestDetails_Model held by SPCL_Application.
 * checkMeetingStatus then uses the status and the creator flag to decide which action buttons and
 * sections are visible. Button handlers check the model and call FetchActionInspection with this
 * fragment as the listener; the listener methods hide the loader, toast the server message, write
 * new values back into the shared model and then refresh the buttons or replace the screen. The
 * start path chains two requests, and scheduleStartMeeting tells onUpdateSuccess whether an
 * information update is followed by a start request or by an invite.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.Fragment_ActionInspection_FeaturesDashBorad;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search.ListOfMeeting_Fragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.CancelMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.ShareMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.StartMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.UpdateMeetingInformation_Interface;
import zenvario.spcl.mobileapp.interfaces.safety.End_Meeting_Interface;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces so this one fragment can be handed to every
 * FetchActionInspection request it sends and to the end-confirmation bottom sheet. As an Observer
 * it is registered on two application-level models in onCreateView and removed from them in
 * onDestroyView.
 */
public class PostCreate_Inspection extends Fragment implements Observer, End_Meeting_Interface, APISuccess_Interface, ShareMeeting_Interface, StartMeeting_Interface, CancelMeeting_Interface, Transaction_interface, UpdateMeetingInformation_Interface {
    View view;
    LinearLayout ll_meet_info, ll_Member, ll_Agenda, ll_attach, ll_Notes, ll_P_O;
    android.widget.LinearLayout ll_summary_insp;
    ImageView meeting_info_Logo, meeting_member_Logo, agenda_Logo, ref_Attach_Logo, notes_Logo, ref_PO_Logo, img_Back_create;
    android.widget.ImageView summary_Logo;
    TextView share_button, cancel_button, start_button, reschedule_button, text_view_endMeeting_insp, text_view_downloadMOM, text_Member_insp, txt_summary;
    RelativeLayout rlTop_Post;
    CustomTextView textview_post_create, txt_Start_D_T_lbl, txt_End_D_T_lbl, save, not_save, textview_title_status;
    android.widget.LinearLayout ll_meeting_dialog;
    ConstraintLayout end_meet_dialog;
    /**
     * jSonObject keeps the raw response string from the arguments and is passed unchanged to the
     * information and point-observation screens. colorTheme is the color string read by every
     * Color.parseColor call in this class, so it must be parseable before applyTheme, openDialog
     * or endMeetingDialog run.
     */
    String colorTheme, jSonObject;
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The same instance that SPCL_Application holds. parser fills it, the handlers read and edit
     * it in place, and parser writes it back into the application once it is filled.
     */
    ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Request body for the update and reschedule calls. The reschedule pickers write the new start
     * and end date and time into it before reschedule_Inspection copies the remaining fields from
     * the details model.
     */
    CreateMeeting_Model createMeeting_model;
    /**
     * Reused by each navigation click. Each click starts a new transaction and commits it straight
     * away, so no transaction stays open between clicks.
     */
    private FragmentTransaction fragmentTransaction;
    android.widget.RelativeLayout rl_action_Start_D_T;
    android.widget.RelativeLayout rl_end_D_T;
    /**
     * Both calendars begin at the instant the view is created. The pickers overwrite only year,
     * month, day, hour and minute, so seconds and milliseconds keep their creation-time values in
     * the comparisons made later.
     */
    Calendar selectStartDate, selectEndDate;
    /**
     * These flags gate the reschedule button. openDialog resets both to false, so picks from an
     * earlier dialog do not count, and each flag turns true only after a pick passes its picker's
     * checks.
     */
    private boolean isStartDateTimeSelected = false;
    private boolean isEndDateTimeSelected = false;
    TextView start_Date_Value, end_Date_Value, btn_create_meeting;
    ImageView imageView_Cal_start, imageView_Cal_end;
    /**
     * Read from the arguments. It tells parser whether the payload is wrapped in a "Data" object,
     * and it is passed on to the reference-attachment screen.
     */
    private boolean isCreated;
    Bundle bundle;
    /**
     * Taken from the arguments and stored into the model by parser through setEditable.
     */
    private boolean IsEditable;
    /**
     * Optional argument read by getBundle. The value "START" makes parser send a start request as
     * soon as the data is loaded.
     */
    String START_SCHEDULE = null;
    /**
     * Strings in "dd/MM/yyyy HH:mm" form. discardTransaction recomputes currentDateTime,
     * actualEndDateTime and startedBy on every call before it parses them for the end-time checks.
     */
    String currentDateTime, actualEndDateTime, startedBy;
    /**
     * Set true by the start button just before the information update. onUpdateSuccess reads it to
     * choose between a start request and an invite, and startMeeting clears it again.
     */
    private boolean scheduleStartMeeting = false;
    SPCL_Application spcl_application;
    /**
     * Registered as an observed model in onCreateView and unregistered in onDestroyView; no other
     * member of this class uses it.
     */
    private MPOS_Create_Issue_Model create_issue_model;

    /**
     * The order of steps matters. The shared model must be fetched and the arguments parsed before
     * initView, because initView reads the actual end values and calls checkMeetingStatus on the
     * model. The views must be bound before applyTheme and listener touch them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created first because parser, reached through getBundle, may call startMeeting, and
        // startMeeting shows this helper's loader.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied against a container.
        view = inflater.inflate(R.layout.post_create_inspection, null);


        // The cast requires the host activity's application to be an SPCL_Application; any other
        // application class throws ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers this fragment with the model, which the application keeps beyond the
        // fragment's view. update leaves the notifications unhandled, and onDestroyView removes
        // the registration.
        actionRequestDetails_model.addObserver(this);

        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);

        bundle = getArguments();
        // Parses the arguments into the model before any view exists. For that reason nothing
        // reached from here may touch the widgets bound in initView.
        getBundle();


        initView(view);
        // Fresh calendars for the reschedule pickers. They start at the current time, so the date
        // pickers open on today.
        selectStartDate = Calendar.getInstance();
        selectEndDate = Calendar.getInstance();
        rlTop_Post.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Fetched after getBundle has run. This is the instance that the update and reschedule
        // requests fill and send.
        createMeeting_model = spcl_application.getCreateMeeting_model();

        applyTheme(colorTheme);
        listener();
        // checkMeetingStatus hides everything before it shows anything, so calling it a second
        // time here just recomputes the same visibility as the call made from initView.
        checkMeetingStatus();
        return view;
    }

    /**
     * Replaces this screen with a fresh meeting list. It removes this fragment through the
     * activity's manager, pops the top back-stack entry, and then adds the list into
     * fl_actionInspection under the back-stack name "back". onCancelMeetingSuccess and onSuccess
     * use the same remove-pop-add sequence.
     */
    private void handleBackPressed() {
        ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, listOfMeeting_fragment).addToBackStack("back").commit();
    }

    /**
     * Binds the screen's widgets and sets up the starting time strings. Binding must finish before
     * the checkMeetingStatus call at the end, which changes the visibility of many of these views.
     */
    private void initView(View view) {
        rlTop_Post = view.findViewById(R.id.rlTop_post_nsp);
        img_Back_create = view.findViewById(R.id.img_Back_create_insp);
        ll_meet_info = view.findViewById(R.id.ll_meet_info_insp);
        ll_Member = view.findViewById(R.id.ll_Member_insp);
        ll_Agenda = view.findViewById(R.id.ll_Agenda_insp);
        ll_attach = view.findViewById(R.id.ll_attach_insp);
        ll_Notes = view.findViewById(R.id.ll_Notes_inspection);
        ll_P_O = view.findViewById(R.id.ll_P_O_insp);


        meeting_info_Logo = view.findViewById(R.id.inspection_info_Logo);
        meeting_member_Logo = view.findViewById(R.id.member_Logo_inspection);
        agenda_Logo = view.findViewById(R.id.agenda_Logo_insp);
        ref_Attach_Logo = view.findViewById(R.id.ref_Attach_Logo_insp);
        notes_Logo = view.findViewById(R.id.notes_Logo_inspection);
        ref_PO_Logo = view.findViewById(R.id.ref_PO_Logo_insp);
        textview_post_create = view.findViewById(R.id.textview_post_create);
        ll_summary_insp = view.findViewById(R.id.ll_summary_insp);
        summary_Logo = view.findViewById(R.id.summary_Logo);
        share_button = view.findViewById(R.id.text_view_share_invite);
        cancel_button = view.findViewById(R.id.text_view_cancel);
        start_button = view.findViewById(R.id.text_view_start);
        reschedule_button = view.findViewById(R.id.text_view_reschedule);
        text_view_endMeeting_insp = view.findViewById(R.id.text_view_endMeeting_insp);
        text_view_downloadMOM = view.findViewById(R.id.text_view_downloadMOM);
        textview_title_status = view.findViewById(R.id.textview_title_status);
        text_Member_insp = view.findViewById(R.id.text_Member_insp);
        txt_summary = view.findViewById(R.id.txt_summary);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // Captures the creation time as "dd/MM/yyyy HH:mm"; at 14:05, for example, the time part
        // reads "14:05". discardTransaction recomputes this string when it runs.
        currentDateTime = dateFormat.format(calendar.getTime());

        // This is only the starting value. discardTransaction builds actualEndDateTime again, with
        // a space between the date and the time, before it parses it.
        actualEndDateTime = actionRequestDetails_model.getActualEndDate() + actionRequestDetails_model.getActualEndDateTime();
        checkMeetingStatus();
    }

    /**
     * Resets every action button and the notes, point-observation and summary sections to GONE,
     * then turns on the ones the current status allows. A status outside the listed cases leaves
     * all of them hidden and leaves the title texts unchanged. A null status throws
     * NullPointerException, because Java's switch on a String dereferences it.
     */
    private void checkMeetingStatus() {
        share_button.setVisibility(View.GONE);
        cancel_button.setVisibility(View.GONE);
        start_button.setVisibility(View.GONE);
        reschedule_button.setVisibility(View.GONE);
        text_view_endMeeting_insp.setVisibility(View.GONE);
        text_view_downloadMOM.setVisibility(View.GONE);
        ll_Notes.setVisibility(View.GONE);
        ll_P_O.setVisibility(View.GONE);
        ll_summary_insp.setVisibility(View.GONE);

        System.out.println("Meeting status: " + actionRequestDetails_model.getMeetingStatus());
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Scheduled":
                // Only the creator gets start, reschedule and cancel. The flag is compared
                // case-insensitively against the text "true", so "True" also counts. A null flag
                // throws.
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    start_button.setVisibility(View.VISIBLE);
                    reschedule_button.setVisibility(View.VISIBLE);
                    cancel_button.setVisibility(View.VISIBLE);
                }
                textview_post_create.setText("Inspection ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            case "Ongoing":
                // The end button is for the creator only. The notes, point-observation and summary
                // sections open for every viewer of an ongoing inspection.
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    text_view_endMeeting_insp.setVisibility(View.VISIBLE);
                }
                ll_Notes.setVisibility(View.VISIBLE);
                ll_P_O.setVisibility(View.VISIBLE);
                ll_summary_insp.setVisibility(View.VISIBLE);

                textview_post_create.setText("Inspection ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());

                break;
            case "Draft":
                // A draft shows only the share button, and only to the creator.
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    share_button.setVisibility(View.VISIBLE);
                }
                textview_post_create.setText("Inspection ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            // Completed and Cancelled fall through to the same branch: the sections become visible
            // but no action button does.
            case "Completed":
            case "Cancelled":
                ll_Notes.setVisibility(View.VISIBLE);
                ll_P_O.setVisibility(View.VISIBLE);
                ll_summary_insp.setVisibility(View.VISIBLE);
                textview_post_create.setText("Inspection ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            // Closed shows the same sections as completed, with the end button kept hidden.
            case "Closed":
                ll_Notes.setVisibility(View.VISIBLE);
                ll_P_O.setVisibility(View.VISIBLE);
                ll_summary_insp.setVisibility(View.VISIBLE);

                text_view_endMeeting_insp.setVisibility(View.GONE);
                textview_post_create.setText("Inspection ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;

        }
    }


    /**
     * Does nothing unless the arguments contain "inspectionSuccessResponse". The flags are read
     * before parser runs because parser uses IsEditable and START_SCHEDULE. A missing boolean key
     * leaves its field at false.
     */
    private void getBundle() {
        if (bundle != null) {
            if (bundle.containsKey("inspectionSuccessResponse")) {
                if (bundle.containsKey("isCreated")) {
                    isCreated = bundle.getBoolean("isCreated");
                }
                if (bundle.containsKey("IsEditable")) {
                    IsEditable = bundle.getBoolean("IsEditable");
                }
                if (bundle.containsKey("START_SCHEDULE")) {
                    START_SCHEDULE = bundle.getString("START_SCHEDULE");
                }
                if (bundle.getString("inspectionSuccessResponse") != null) {
                    jSonObject = bundle.getString("inspectionSuccessResponse");
                    // Publishes the raw response in a static field of Constants, where it stays
                    // after this fragment is gone until a later load replaces it.
                    Constants.API_RESPONSE = jSonObject.toString();
                    parser(jSonObject, isCreated);
                }
            }
        }
    }

    /**
     * Copies the response into the shared model. When isCreated is true the payload looks like
     * {"Data":{"ActionRequestDetails":{...},"StakeholderDetails":[...],...}}; otherwise the same
     * keys sit at the root. Any missing key makes org.json throw JSONException, which is rethrown
     * as RuntimeException. The model keeps whatever fields were set before the failure.
     */
    private void parser(String jSonValue, boolean isCreated) {
        try {
            JSONObject jsonObjectData = null;
            JSONObject jsonObjectRoot = new JSONObject(jSonValue);
            JSONObject jsonObject;
            if (isCreated) {
                jsonObjectData = jsonObjectRoot.getJSONObject("Data");
                jsonObject = jsonObjectData.getJSONObject("ActionRequestDetails");
            } else {
                // Parses the same string again, so jsonObjectRoot ends up with the same content as
                // the parse just above.
                jsonObjectRoot = new JSONObject(jSonValue);
                jsonObject = jsonObjectRoot.getJSONObject("ActionRequestDetails");

            }

            JSONArray jsonRegionId, jsonArrayVerticalId, jsonArrayProjectId, jsonArrayFunctionId, jsonArrayVerticalList, jsonArrayRegionList, jsonArrayProjectList, jsonArrayFunctionList, jsonArrayRequestType, jsonArrayRequestTypeRole, jsonArrayRequestSubType, jsonArrayRequestCateGory, jsonArrayPresided;
            JSONObject jsonObjectSearch;
            System.out.println("Meeting JSON RESPONSE: " + jsonObject.toString());
            // Scalars are read with getString. Android's org.json turns a JSON null into the text
            // "null" and numbers into their text, so callers compare against "null" rather than
            // checking for a null reference.
            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));
            actionRequestDetails_model.setActionRequestId(jsonObject.getString("ActionRequestId"));
            // Side effect: the request ID is also published in a static field of Constants.
            Constants.INSPECTION_ID = actionRequestDetails_model.getActionRequestId();
            jsonRegionId = jsonObject.getJSONArray("RegionId");
            // The ID arrays are kept as their JSON text; an array [3,7], for example, is stored as
            // "[3,7]". The update and reschedule requests later copy that text unchanged into
            // createMeeting_model.
            actionRequestDetails_model.setRegionId(jsonRegionId.toString());
            actionRequestDetails_model.setRegionName(jsonObject.getString("RegionName"));

            jsonArrayVerticalId = jsonObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(jsonArrayVerticalId.toString());
            actionRequestDetails_model.setVerticalName(jsonObject.getString("VerticalName"));

            jsonArrayProjectId = jsonObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(jsonArrayProjectId.toString());

            actionRequestDetails_model.setProjectName(jsonObject.getString("ProjectName"));
            jsonArrayFunctionId = jsonObject.getJSONArray("FunctionId");

            actionRequestDetails_model.setFunctionId(jsonArrayFunctionId.toString());
            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));

            actionRequestDetails_model.setFunctionNames(jsonObject.getString("FunctionNames"));


            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            // Vertical
            jsonArrayVerticalList = jsonObject.getJSONArray("Vertical");
            // Every "Key"/"Value" pair becomes a VerticalDetails. The region, project and function
            // lists below follow the same pattern with their own types.
            ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrayVerticalList.length(); i++) {
                JSONObject verticalObject = jsonArrayVerticalList.getJSONObject(i);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(verticalObject.getString("Key"));
                verticalDetails.setVerticalName(verticalObject.getString("Value"));
                verticalDetailsArrayList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);

            // RegionList
            jsonArrayRegionList = jsonObject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrayRegionList.length(); i++) {
                JSONObject regionObject = jsonArrayRegionList.getJSONObject(i);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(regionObject.getString("Key"));
                regionDetail.setRegionName(regionObject.getString("Value"));
                regionDetailArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);


            // ProjectList

            jsonArrayProjectList = jsonObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrayProjectList.length(); i++) {
                ProjectDetail projectObject = new ProjectDetail();
                JSONObject jsonObjectProjectList = jsonArrayProjectList.getJSONObject(i);
                projectObject.setProjectID(jsonObjectProjectList.getString("Key"));
                projectObject.setProjectName(jsonObjectProjectList.getString("Value"));
                projectDetailArrayList.add(projectObject);

            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);


            // FunctionList
            jsonArrayFunctionList = jsonObject.getJSONArray("Functions");
            ArrayList<FunctionDetails> functionDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrayFunctionList.length(); i++) {
                FunctionDetails functionDetails = new FunctionDetails();
                JSONObject jsonObjectFunctionList = jsonArrayFunctionList.getJSONObject(i);
                functionDetails.setFunctionID(jsonObjectFunctionList.getString("Key"));
                functionDetails.setFunctionName(jsonObjectFunctionList.getString("Value"));
                functionDetailsArrayList.add(functionDetails);

            }
            actionRequestDetails_model.setFunctionDetailsArrayList(functionDetailsArrayList);

            actionRequestDetails_model.setSelectRegions(jsonObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(jsonObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));

            jsonArrayRequestType = jsonObject.getJSONArray("RequestType");
            // Each "Key" is read as text and converted with Integer.parseInt, so "12" becomes 12.
            // A key that is not numeric throws NumberFormatException, which the JSONException
            // catch does not handle.
            ArrayList<UserGroups> requestTypeItemList = new ArrayList<>();
            for (int i = 0; i < jsonArrayRequestType.length(); i++) {
                UserGroups requestType = new UserGroups();
                JSONObject jsonObjectType = jsonArrayRequestType.getJSONObject(i);
                requestType.setKey(Integer.parseInt(jsonObjectType.getString("Key")));
                requestType.setValue(jsonObjectType.getString("Value"));
                requestType.setFilterId(jsonObjectType.getString("FilterId"));
                requestTypeItemList.add(requestType);

            }
            actionRequestDetails_model.setRequestType_UserGroups(requestTypeItemList);

            // RequestTypeRole
            jsonArrayRequestTypeRole = jsonObject.getJSONArray("RequestTypeRole");
            // Role, subtype and category entries also carry "SortSequence", parsed to int in the
            // same way, and "ValueConstant".
            ArrayList<UserGroups> requestTypeRoleItemList = new ArrayList<>();
            for (int i = 0; i < jsonArrayRequestTypeRole.length(); i++) {
                UserGroups requestTypeRole = new UserGroups();
                JSONObject jsonObjectTypeRole = jsonArrayRequestTypeRole.getJSONObject(i);
                requestTypeRole.setKey(Integer.parseInt(jsonObjectTypeRole.getString("Key")));
                requestTypeRole.setValue(jsonObjectTypeRole.getString("Value"));
                requestTypeRole.setFilterId(jsonObjectTypeRole.getString("FilterId"));
                requestTypeRole.setSortSequence(Integer.parseInt(jsonObjectTypeRole.getString("SortSequence")));
                requestTypeRole.setValueConstant(jsonObjectTypeRole.getString("ValueConstant"));
                requestTypeRoleItemList.add(requestTypeRole);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(requestTypeRoleItemList);

            // RequestSubtype
            jsonArrayRequestSubType = jsonObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> requestSubTypeItemList = new ArrayList<>();
            for (int i = 0; i < jsonArrayRequestSubType.length(); i++) {
                UserGroups requestSubType = new UserGroups();
                JSONObject jsonObjectSubType = jsonArrayRequestSubType.getJSONObject(i);
                requestSubType.setKey(Integer.parseInt(jsonObjectSubType.getString("Key")));
                requestSubType.setValue(jsonObjectSubType.getString("Value"));
                requestSubType.setFilterId(jsonObjectSubType.getString("FilterId"));
                requestSubType.setSortSequence(Integer.parseInt(jsonObjectSubType.getString("SortSequence")));
                requestSubType.setValueConstant(jsonObjectSubType.getString("ValueConstant"));
                requestSubTypeItemList.add(requestSubType);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(requestSubTypeItemList);

            // RequestCategory
            jsonArrayRequestCateGory = jsonObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> requestCategoryItemList = new ArrayList<>();
            for (int i = 0; i < jsonArrayRequestCateGory.length(); i++) {
                UserGroups categoryItem = new UserGroups();
                JSONObject jsonObjectCategory = jsonArrayRequestCateGory.getJSONObject(i);
                categoryItem.setKey(Integer.parseInt(jsonObjectCategory.getString("Key")));
                categoryItem.setValue(jsonObjectCategory.getString("Value"));
                categoryItem.setFilterId(jsonObjectCategory.getString("FilterId"));
                categoryItem.setSortSequence(Integer.parseInt(jsonObjectCategory.getString("SortSequence")));
                categoryItem.setValueConstant(jsonObjectCategory.getString("ValueConstant"));
                requestCategoryItemList.add(categoryItem);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(requestCategoryItemList);

            actionRequestDetails_model.setCategoryName(jsonObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject.getString("RequestLocation"));
            // Presided
            jsonArrayPresided = jsonObject.getJSONArray("Presided");
            // "Presided" is parsed twice: here into UserGroups with ValueConstant, and further
            // down into Presided objects using getInt.
            ArrayList<UserGroups> presidedItemList = new ArrayList<>();
            for (int i = 0; i < jsonArrayPresided.length(); i++) {
                UserGroups presidedItem = new UserGroups();
                JSONObject jsonObject1 = jsonArrayPresided.getJSONObject(i);
                presidedItem.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                presidedItem.setValue(jsonObject1.getString("Value"));
                presidedItem.setFilterId(jsonObject1.getString("FilterId"));
                presidedItem.setSortSequence(Integer.parseInt(jsonObject1.getString("SortSequence")));
                presidedItem.setValueConstant(jsonObject1.getString("ValueConstant"));
                presidedItemList.add(presidedItem);
            }
            actionRequestDetails_model.setPresided_UserGroups(presidedItemList);
            actionRequestDetails_model.setActive(jsonObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(jsonObject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(jsonObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(jsonObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(jsonObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(jsonObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(jsonObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(jsonObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(jsonObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(jsonObject.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(jsonObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(jsonObject.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(jsonObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(jsonObject.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(jsonObject.getString("MeetingNumber"));
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(jsonObject.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(jsonObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(jsonObject.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(jsonObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(jsonObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(jsonObject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(jsonObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(jsonObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(jsonObject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(jsonObject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(jsonObject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(jsonObject.getString("CloseDateTime"));
            // getInt accepts a JSON number or numeric text and throws JSONException for anything
            // else.
            actionRequestDetails_model.setRequestedById(jsonObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject.getString("LoggedInUserID"));

            // Stakeholders, agenda, attachments and the search model are read from the wrapper
            // level (Data or the root), not from ActionRequestDetails. The empty starting array is
            // replaced in both branches.
            JSONArray stakeholderDetails = new JSONArray();
            ArrayList<StakeholderDetails> stakeholderDetailsList = new ArrayList<>();
            if (isCreated) {
                stakeholderDetails = jsonObjectData.getJSONArray("StakeholderDetails");
            } else {
                stakeholderDetails = jsonObjectRoot.getJSONArray("StakeholderDetails");
            }
            for (int i = 0; i < stakeholderDetails.length(); i++) {
                StakeholderDetails stakeholder = new StakeholderDetails();
                JSONObject stakeHolderItem = stakeholderDetails.getJSONObject(i);
                stakeholder.setStakeholderId(stakeHolderItem.getInt("StakeholderId"));
                stakeholder.setSPCPLEmployee(stakeHolderItem.getBoolean("IsSPCPLEmployee"));
                stakeholder.setStakeholderName(stakeHolderItem.getString("StakeholderName"));
                stakeholder.setUserTitle(stakeHolderItem.getString("UserTitle"));
                stakeholder.setUserId(stakeHolderItem.getString("UserId"));
                stakeholder.setEmailId(stakeHolderItem.getString("EmailId"));
                stakeholder.setPreside(stakeHolderItem.getBoolean("IsPreside"));
                stakeholder.setPresentInMeeting(stakeHolderItem.getBoolean("IsPresentInMeeting"));
                stakeholder.setTitle(stakeHolderItem.getString("Title"));
                stakeholder.setRole(stakeHolderItem.getInt("Role"));
                stakeholder.setRoleName(stakeHolderItem.getString("RoleName"));
                stakeholder.setDefualtcreator(stakeHolderItem.getBoolean("IsDefualtcreator"));
                stakeholder.setActionRequestId(stakeHolderItem.getInt("ActionRequestId"));
                stakeholder.setLoggedInUserID(stakeHolderItem.getInt("LoggedInUserID"));
                stakeholder.setStakeholderList(stakeHolderItem.getString("StakeholderList"));
                // Each stakeholder marked as presiding overwrites presidedBy, so with several of
                // them the last one in the array wins over the "presidedBy" value read earlier.
                if (stakeholder.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholder.getStakeholderName());
                }

                // A local creator check. When the role name equals Constants.CreatorRole and the
                // user ID equals Constants.USER_ID, the model is marked as creator with the edit
                // flags set. Nothing sets the flag back to false when no stakeholder matches, so
                // the server's IsMeetingCreator value stands in that case.
                if (stakeholder.getRoleName().equals(Constants.CreatorRole) && stakeholder.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);

                }

                stakeholderDetailsList.add(stakeholder);

            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsList);

            // Agenda items come from "AgendaDetailsList", and each item's LoggedInUserID is stored
            // as its user ID.
            JSONArray agendaDetailsJsonArray = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            if (isCreated) {
                agendaDetailsJsonArray = jsonObjectData.getJSONArray("AgendaDetailsList");
            } else {
                agendaDetailsJsonArray = jsonObjectRoot.getJSONArray("AgendaDetailsList");
            }
            for (int i = 0; i < agendaDetailsJsonArray.length(); i++) {
                Agenda agendaItem = new Agenda();
                JSONObject jsonObject1 = agendaDetailsJsonArray.getJSONObject(i);
                agendaItem.setActionRequestId(jsonObject1.getInt("ActionRequestId"));
                agendaItem.setAgendaId(jsonObject1.getInt("AgendaId"));
                agendaItem.setAgenda(jsonObject1.getString("Agenda"));
                agendaItem.setUserId(jsonObject1.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaItem);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);

            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            // The second reading of "Presided", this time with Key and SortSequence read as int; a
            // non-numeric value throws JSONException.
            JSONArray presidedJsonArray = jsonObject.getJSONArray("Presided");
            for (int i = 0; i < presidedJsonArray.length(); i++) {
                Presided presidedItem = new Presided();
                JSONObject jsonObject1 = presidedJsonArray.getJSONObject(i);
                presidedItem.setKey(jsonObject1.getInt("Key"));
                presidedItem.setValue(jsonObject1.getString("Value"));
                presidedItem.setFilterId(jsonObject1.getString("FilterId"));
                presidedItem.setSortSequence(jsonObject1.getInt("SortSequence"));
                presidedArrayList.add(presidedItem);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            // Reference Attach
            JSONArray meetingAttachmentDetails = new JSONArray();
            // In each attachment item, AttachmentId sits on the item itself, while the file name,
            // path, description, extension, active flag and section sit in the nested
            // "AttachmentDto" object.
            ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList = new ArrayList<>();
            if (isCreated) {
                meetingAttachmentDetails = jsonObjectData.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < meetingAttachmentDetails.length(); i++) {
                    JSONObject attachmentItem = meetingAttachmentDetails.getJSONObject(i);
                    JSONObject attachMent = attachmentItem.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(attachmentItem.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(attachMent.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(attachMent.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(attachMent.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(attachMent.getString("FileExtension"));
                    meetingAttachmentModel.setActive(attachMent.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(attachMent.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);

                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            } else {
                meetingAttachmentDetails = jsonObjectRoot.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < meetingAttachmentDetails.length(); i++) {
                    JSONObject attachmentItem = meetingAttachmentDetails.getJSONObject(i);
                    JSONObject attachMent = attachmentItem.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(attachmentItem.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(attachMent.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(attachMent.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(attachMent.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(attachMent.getString("FileExtension"));
                    meetingAttachmentModel.setActive(attachMent.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(attachMent.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);

                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            }

            actionRequestDetails_model.setEditable(IsEditable);
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);

            // Only "IsInpectionAddAccess" is taken from SearchMeetingIssueModel.
            if (isCreated) {
                jsonObjectSearch = jsonObjectData.getJSONObject("SearchMeetingIssueModel");
            } else {

                jsonObjectSearch = jsonObjectRoot.getJSONObject("SearchMeetingIssueModel");
            }

            actionRequestDetails_model.setInpectionAddAccess(jsonObjectSearch.getBoolean("IsInpectionAddAccess"));


            // Needs the fragment to be attached so that getActivity is non-null, which holds while
            // onCreateView runs.
            SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
            spcl_application.setActionRequestDetails_model(actionRequestDetails_model);
            // This runs inside onCreateView before initView, so the start request is sent before
            // any widget is bound. startMeeting itself only shows the loader and hands the request
            // to FetchActionInspection.
            if (START_SCHEDULE != null) {
                if (START_SCHEDULE.equals("START")) {
                    startMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
                }
                if (START_SCHEDULE.equals("SCHEDULE")) {
                    createMeeting_model = new CreateMeeting_Model();

                }
            }


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tints the icons and colours the texts and button backgrounds with one theme color.
     * Color.parseColor throws IllegalArgumentException for text it cannot read, such as anything
     * that is not in "#RRGGBB" or "#AARRGGBB" form or a known color name.
     */
    private void applyTheme(String colorTheme) {
        img_Back_create.setColorFilter(Color.parseColor(colorTheme));
        meeting_info_Logo.setColorFilter(Color.parseColor(colorTheme));
        meeting_member_Logo.setColorFilter(Color.parseColor(colorTheme));
        agenda_Logo.setColorFilter(Color.parseColor(colorTheme));
        ref_Attach_Logo.setColorFilter(Color.parseColor(colorTheme));
        notes_Logo.setColorFilter(Color.parseColor(colorTheme));
        ref_PO_Logo.setColorFilter(Color.parseColor(colorTheme));
        textview_post_create.setTextColor(Color.parseColor(colorTheme));
        summary_Logo.setColorFilter(Color.parseColor(colorTheme));
        share_button.setBackgroundColor(Color.parseColor(colorTheme));
        cancel_button.setBackgroundColor(Color.parseColor(colorTheme));
        reschedule_button.setBackgroundColor(Color.parseColor(colorTheme));
        start_button.setBackgroundColor(Color.parseColor(colorTheme));
        text_view_endMeeting_insp.setBackgroundColor(Color.parseColor(colorTheme));
        text_view_downloadMOM.setBackgroundColor(Color.parseColor(colorTheme));
        textview_title_status.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Wires every click handler. The meeting status used by the share button is captured here
     * once, so listener must run after parser has filled the model.
     */
    private void listener() {
        img_Back_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MEETINGBACK is a static one-shot flag: it finishes the activity and then resets
                // itself. When actionRedirection is set, the activity finishes without any reset.
                if (Constants.MEETINGBACK) {
                    getActivity().finish();
                    Constants.MEETINGBACK = false;
                } else if (Constants.actionRedirection) {
                    getActivity().finish();
                } else {
                    FragmentManager fragmentManager = getParentFragmentManager();
                    // When the parent's back stack holds more than one entry, two entries are
                    // popped; with a count of 3, one remains afterwards. With one entry or none,
                    // the activity is finished instead.
                    if (fragmentManager.getBackStackEntryCount() > 1) {
                        fragmentManager.popBackStack();
                        fragmentManager.popBackStack();
                    } else {
                        getActivity().finish();
                    }


                }
            }
        });
        ll_meet_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The information screen receives the raw response under "response". It is added,
                // not replaced, over this fragment, so this view and its state stay beneath it,
                // and back returns here.
                Inspection_Information_Fragment inspectionInformationFragment = new Inspection_Information_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("response", jSonObject);
                inspectionInformationFragment.setArguments(bundle);
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, inspectionInformationFragment);
                fragmentTransaction.addToBackStack("insp_info_fra");
                fragmentTransaction.commit();
            }
        });

        ll_Member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same add-on-top pattern as the information screen, with no arguments, under the
                // back-stack name "insp_edit".
                Inspection_Edit_Member editMemberFragment = new Inspection_Edit_Member();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, editMemberFragment);
                fragmentTransaction.addToBackStack("insp_edit");
                fragmentTransaction.commit();

            }
        });

        ll_Agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agenda screen, added on top under "inspe_agenda" with no arguments.
                InspectionView_Agenda viewAgenda = new InspectionView_Agenda();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, viewAgenda);
                fragmentTransaction.addToBackStack("inspe_agenda");
                fragmentTransaction.commit();
            }
        });

        ll_attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment screen is told whether the payload was in the wrapped form
                // through "isCreated".
                Inspection_Reference_Attach referenceAttach = new Inspection_Reference_Attach();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreated", isCreated);
                referenceAttach.setArguments(bundle);
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, referenceAttach);
                fragmentTransaction.addToBackStack("ins_ref_attach");
                fragmentTransaction.commit();

            }
        });

        ll_Notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notes screen, added on top under "insp_notes". The section is visible only for
                // Ongoing, Completed, Cancelled and Closed.
                Inspection_Notes_Fragment notesFragment = new Inspection_Notes_Fragment();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, notesFragment);
                fragmentTransaction.addToBackStack("insp_notes");
                fragmentTransaction.commit();

            }
        });

        ll_summary_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Summary screen, added on top under "insp_sum".
                Inspection_Summary inspection_summary = new Inspection_Summary();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, inspection_summary);
                fragmentTransaction.addToBackStack("insp_sum");
                fragmentTransaction.commit();


            }
        });

        ll_P_O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Opens the point-observation screen with the constructor argument "0" and the
                    // raw response under "successResponse". The same string
                    // "ActionInspection_dashboard" serves as both the fragment tag and the
                    // back-stack name, so the screen can be found or popped by it.
                    InspectionPointObservation inspectionPointObservation = new InspectionPointObservation("0");
                    fragmentTransaction = getParentFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putString("successResponse", jSonObject);
                    inspectionPointObservation.setArguments(bundle);
                    fragmentTransaction.add(R.id.fl_actionInspection, inspectionPointObservation,"ActionInspection_dashboard");
                    fragmentTransaction.addToBackStack("ActionInspection_dashboard");
                    fragmentTransaction.commit();

            }
        });
        // Captured once when the listeners are registered. Status changes made later by the
        // callbacks do not change what the share click sees, and a null status throws at the first
        // click.
        final String meetingStatus = actionRequestDetails_model.getMeetingStatus();
        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share path. It clears scheduleStartMeeting so that onUpdateSuccess follows
                // the update with an invite. Topic, description and location are checked in that
                // order, and only the first empty one is reported.
                if (!meetingStatus.equalsIgnoreCase("Ongoing")) {
                    scheduleStartMeeting = false;
                    if (actionRequestDetails_model.getTopic().equals("")&&actionRequestDetails_model.getTopic().isEmpty()) {
                        showToast(" Please add Meeting Topic");
                    } else if (actionRequestDetails_model.getRequestDescription().equals("")&&actionRequestDetails_model.getRequestDescription().isEmpty()) {
                        showToast(" Please add Meeting Description");
                    } else if (actionRequestDetails_model.getRequestLocation().equals("")&&actionRequestDetails_model.getRequestLocation().isEmpty()) {
                        showToast(" Please add Meeting Location");
                    } else {
                        // Both schedule values must parse as "dd/MM/yyyy HH:mm". SimpleDateFormat
                        // is lenient by default, so out-of-range fields roll over; a minute of 61,
                        // for instance, becomes minute 01 of the next hour. Text that cannot be
                        // parsed shows a toast and stops the click.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        Date currentDateTime = Calendar.getInstance().getTime();
                        String scheduleStartDateTimeStr = actionRequestDetails_model.getScheduleStartDateTime();
                        String currentDateTimeStr = sdf.format(currentDateTime); // Format current date/time
                        Date scheduleStartDateTime = null;
                        try {
                            scheduleStartDateTime = sdf.parse(scheduleStartDateTimeStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // Handle parsing error
                            showToast("Error parsing date/time.");
                            return; // Exit the method if parsing fails
                        }

                        // "Now" includes seconds, while the parsed schedule has none. A start of
                        // 10:00 checked at 10:00:30 parses to 10:00:00 and is rejected.
                        if (scheduleStartDateTime.before(currentDateTime)) {
                            // The schedule start time is before the current date/time
                            // Show an error toast
                            showToast("Please enter an end date & time greater than the current date & time.");
                            return; // Exit the method
                        }

                        String scheduleEndDateTimeStr = actionRequestDetails_model.getScheduleEndDateTime();
                        Date scheduleEndDateTime = null;
                        try {
                            scheduleEndDateTime = sdf.parse(scheduleEndDateTimeStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // Handle parsing error
                            showToast("Error parsing date/time.");
                            return; // Exit the method if parsing fails
                        }

                        // Only an end strictly before the start is rejected, so an end equal to
                        // the start passes.
                        if (scheduleEndDateTime.before(scheduleStartDateTime)) {
                            // Schedule end time is before start time
                            // Show an error toast
                            showToast("Please enter an end date time should not less than start date and time. ");
                            return; // Exit the method
                        }
                        // The loader shown here is hidden by onUpdateSuccess or onUpdateError, and
                        // shareMeetingInvite shows it again for the invite request.
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        updateInspectionInformation();
                    }
                } else {
                    showToast("Meeting Status" + meetingStatus);
                }
            }
        });
        start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start path runs the same field and schedule checks as share, without the
                // Ongoing test.
                if (actionRequestDetails_model.getTopic().equals("")&&actionRequestDetails_model.getTopic().isEmpty()) {
                    showToast(" Please add Meeting Topic");
                } else if (actionRequestDetails_model.getRequestDescription().equals("")&&actionRequestDetails_model.getRequestDescription().isEmpty()) {
                    showToast(" Please add Meeting Description");
                } else if (actionRequestDetails_model.getRequestLocation().equals("")&&actionRequestDetails_model.getRequestLocation().isEmpty()) {
                    showToast(" Please add Meeting Location");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    Date currentDateTime = Calendar.getInstance().getTime();
                    String scheduleStartDateTimeStr = actionRequestDetails_model.getScheduleStartDateTime();
                    String currentDateTimeStr = sdf.format(currentDateTime); // Format current date/time
                    Date scheduleStartDateTime = null;
                    try {
                        scheduleStartDateTime = sdf.parse(scheduleStartDateTimeStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // Handle parsing error
                        showToast("Error parsing date/time.");
                        return; // Exit the method if parsing fails
                    }

                    if (scheduleStartDateTime.before(currentDateTime)) {
                        // The schedule start time is before the current date/time
                        // Show an error toast
                        showToast("Please enter an end date & time greater than the current date & time.");
                        return; // Exit the method
                    }

                    String scheduleEndDateTimeStr = actionRequestDetails_model.getScheduleEndDateTime();
                    Date scheduleEndDateTime = null;
                    try {
                        scheduleEndDateTime = sdf.parse(scheduleEndDateTimeStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // Handle parsing error
                        showToast("Error parsing date/time.");
                        return; // Exit the method if parsing fails
                    }

                    if (scheduleEndDateTime.before(scheduleStartDateTime)) {
                        // Schedule end time is before start time
                        // Show an error toast
                        showToast("Please enter an end date time should not less than start date and time. ");
                        return; // Exit the method
                    }
                    // Marks the start path. onUpdateSuccess will then call startMeeting instead of
                    // sending an invite, and it keeps the loader up across both requests.
                    scheduleStartMeeting = true;
                    String topic = actionRequestDetails_model.getTopic();
                    // Define a regular expression pattern to match dates in the format dd/mm/yyyy
                    // (assuming the date is always in this format)
                    Pattern datePattern = Pattern.compile("\\d{2}/\\d{2}/\\d{4}");
                    // Every group of two digits, slash, two digits, slash, four digits in the
                    // topic is replaced with today's date in "dd/MM/yyyy" form. A topic without
                    // such a group stays unchanged.
                    Matcher matcher = datePattern.matcher(topic);
                    // Create a format for the new date
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    // Get the current date and format it
                    Date currentDate = new Date();
                    String currentDateStr = sdf1.format(currentDate);
                    // Replace the date in the string with the current date
                    String modifiedString = matcher.replaceAll(currentDateStr);
                    // The rewritten topic goes into the model before updateInspectionInformation
                    // copies the topic into the request.
                    actionRequestDetails_model.setTopic(modifiedString);
                    if (scheduleStartMeeting) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        updateInspectionInformation();
                    }

                }
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the model's current status at click time, unlike the share button. An
                // Ongoing inspection ignores the click without any message.
                if (!actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                    cancelMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
                }
            }
        });
        reschedule_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog through openDialog.
                openDialog();

            }
        });

        text_view_endMeeting_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opening note is read into clsNoteVisibility and the concluded note into
                // openNoteVisibility. Both must be non-empty and neither may be the text "null",
                // which is what getString gives for a JSON null. A null reference throws
                // NullPointerException at length().
                String clsNoteVisibility = actionRequestDetails_model.getOpeningNote();
                String openNoteVisibility = actionRequestDetails_model.getConcludedNote();
                // Check opening and closing Note
                if (openNoteVisibility.length() > 0 && clsNoteVisibility.length() > 0) {
                    if (openNoteVisibility.equalsIgnoreCase("null") || clsNoteVisibility.equalsIgnoreCase("null")) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getContext(), "Opening and closing note are required");
                    } else {
                        // The bottom sheet receives this fragment as its listener, "YES" and an
                        // "isInspection" flag. It is shown on the child fragment manager, so it
                        // belongs to this fragment.
                        IPO_Discard_Transaction_Bottomsheet descardSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), PostCreate_Inspection.this, "YES");
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Please confirm Actual End Date & Time, do you want to End Inspection?");
                        bundle.putString("Title", "Warning");
                        bundle.putString("buttonName", "No, Save Changes");
                        bundle.putBoolean("isInspection", true);
                        descardSheet.setArguments(bundle);
                        descardSheet.show(getChildFragmentManager(), "");

                    }

                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Opening and closing note are required");
                }


            }
        });


    }

    // ***********************************************share Meeting ******************************
    private void shareMeetingInvite(String actionRequestId) {
        // Shows the loader and sends the invite request for the given ID with this fragment as the
        // listener.
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().shareMeetingInvite(getContext(), actionRequestId, this);
    }

    /**
     * request is a finished query string built by discardTransaction or endMeetingDialog, with the
     * IDs encrypted and the end time URL-encoded.
     */
    private void endInspectionAPICall(String request) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().endMeeting(getContext(), request, this);
    }

    /**
     * Shared helper for every short message on this screen except the 5-minute-gap warning, which
     * uses Toast directly.
     */
    private void showToast(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * The outcome is decided by the body's "WasSuccessful" field, not by the success argument. A
     * missing "WasSuccessful" or "Message" key is rethrown as RuntimeException.
     */
    @Override
    public void onInviteSuccess(boolean success, JSONObject response) {
        try {
            if (response.getBoolean("WasSuccessful")) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                String message = response.getString("Message");
                showToast(message);
                share_button.setVisibility(View.GONE);
                cancel_button.setVisibility(View.VISIBLE);
                start_button.setVisibility(View.VISIBLE);
                reschedule_button.setVisibility(View.VISIBLE);
                actionRequestDetails_model.setMeetingStatus("Scheduled");
                // checkMeetingStatus runs last, so its creator check decides the final visibility
                // and overrides the button settings made just above.
                checkMeetingStatus();
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                String message = response.getString("Message");
                showToast(message);
                // On failure the share button stays available for another try, and the status in
                // the model is not changed.
                share_button.setVisibility(View.VISIBLE);
                cancel_button.setVisibility(View.GONE);
                start_button.setVisibility(View.GONE);
                reschedule_button.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onInviteError(boolean success, String message) {
        // Hides the loader and shows the error text as received.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(message);
    }

    //*******************************startMeeting*****************************************************

    private void startMeeting(String actionRequestId, String userId) {
        // When the request comes from the start button, the loader is already up from the click,
        // so it is not shown again. Either way the flag is cleared, so the next information update
        // does not chain another start.
        if (scheduleStartMeeting) {
            scheduleStartMeeting = false;
        } else {
            scheduleStartMeeting = false;
            spcl_universalFunctions.showSpaceLoader(getContext());
        }

        // Sends the start request with this fragment as the listener.
        new FetchActionInspection().startMeeting(getContext(), actionRequestId, userId, this);
    }

    @Override
    public void onMeetingSuccess(boolean success, JSONObject response) {
        // The loader is hidden in every case. When success is false nothing else happens, and no
        // message is shown.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (success) {
            try {
                String message = response.getString("Message");
                showToast(message);

                // Copies the started inspection's fields from "Data" into the model. A missing key
                // is rethrown as RuntimeException.
                JSONObject jsonObjectData = response.getJSONObject("Data");
                txt_summary.setText("Summary Information");
                actionRequestDetails_model.setMeetingStatus(jsonObjectData.getString("MeetingStatus"));
                actionRequestDetails_model.setRequestedBy(jsonObjectData.getString("RequestedBy"));
                actionRequestDetails_model.setTopic(jsonObjectData.getString("Topic"));
                actionRequestDetails_model.setCategoryName(jsonObjectData.getString("CategoryName"));
                actionRequestDetails_model.setTypeName(jsonObjectData.getString("TypeName"));
                actionRequestDetails_model.setSubTypeName(jsonObjectData.getString("SubTypeName"));
                actionRequestDetails_model.setRequestLocation(jsonObjectData.getString("RequestLocation"));
                actionRequestDetails_model.setRequestedByEmailId(jsonObjectData.getString("RequestedByEmailId"));
                actionRequestDetails_model.setStartDate(jsonObjectData.getString("StartDate"));
                actionRequestDetails_model.setEndDate(jsonObjectData.getString("EndDate"));
                actionRequestDetails_model.setStartTime(jsonObjectData.getString("StartTime"));
                actionRequestDetails_model.setEndTime(jsonObjectData.getString("EndTime"));
                actionRequestDetails_model.setRequestDescription(jsonObjectData.getString("RequestDescription"));
                actionRequestDetails_model.setMeetingNumber(jsonObjectData.getString("MeetingNumber"));
                actionRequestDetails_model.setEndedBy(jsonObjectData.getString("EndedBy"));
                actionRequestDetails_model.setStartedDate(jsonObjectData.getString("StartedDate"));
                actionRequestDetails_model.setStartedBy(jsonObjectData.getString("StartedBy"));
                actionRequestDetails_model.setEditAccessAvailable_UnderData(jsonObjectData.getBoolean("IsEditAccessAvailable"));
                // If the server now reports "Ongoing", this shows the notes, point-observation and
                // summary sections, and the end button for the creator.
                checkMeetingStatus();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Hides the loader and shows the error text.
     */
    @Override
    public void onMeetingError(boolean success, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(response);
    }

    //************************************cancleMeeting*********************************************************

    private void cancelMeeting(String actionRequestId, String userId) {
        // Shows the loader and sends the cancel request with this fragment as the listener.
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().cancelMeeting(getContext(), actionRequestId, userId, this);
    }

    @Override
    public void onCancelMeetingSuccess(boolean success, JSONObject response) {
        // When success is false, only the loader is hidden and no message is shown.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (success) {
                String message = response.getString("Message");
                showToast(message);
                JSONObject jsonObjectData = response.getJSONObject("Data");
                actionRequestDetails_model.setMeetingStatus(jsonObjectData.getString("MeetingStatus"));
                // Replaces this screen with a fresh meeting list using the same remove-pop-add
                // sequence as handleBackPressed, under the back-stack name "ActionInspection".
                ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, listOfMeeting_fragment).addToBackStack("ActionInspection").commit();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onCancelMeetingError(boolean success, String message) {
        // Hides the loader and shows the error text.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(message);
    }


    //************************************** Reschedule Meeting***********************************************

    public void openDialog() {
        // Clearing both flags first means the confirm button needs a new start and a new end pick
        // in this dialog.
        isStartDateTimeSelected = false;
        isEndDateTimeSelected = false;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
        // The dialog's widgets are stored in fields so the picker callbacks can write into them.
        // After each openDialog they refer to the newest dialog's views.
        ll_meeting_dialog = dialogView.findViewById(R.id.ll_meeting_dialog);
        rl_action_Start_D_T = dialogView.findViewById(R.id.rl_action_Start_D_T);
        rl_end_D_T = dialogView.findViewById(R.id.rl_end_D_T);
        txt_Start_D_T_lbl = dialogView.findViewById(R.id.txt_Start_D_T_lbl);
        txt_End_D_T_lbl = dialogView.findViewById(R.id.txt_End_D_T_lbl);
        start_Date_Value = dialogView.findViewById(R.id.start_Date_Value);
        end_Date_Value = dialogView.findViewById(R.id.end_Date_Value);
        btn_create_meeting = dialogView.findViewById(R.id.text_create_meeting);
        // Relabels the dialog's confirm button for rescheduling.
        btn_create_meeting.setText("Reschedule Inspection");
        imageView_Cal_end = dialogView.findViewById(R.id.imageView_Cal_end);
        imageView_Cal_start = dialogView.findViewById(R.id.imageView_Cal_start);
        imageView_Cal_start.setColorFilter(Color.parseColor(colorTheme));
        imageView_Cal_end.setColorFilter(Color.parseColor(colorTheme));
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // getWindow can be null, so the white background is set only when a window exists.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // Must run after the two labels are bound, because it rewrites their text through the
        // helper's asterisk marker.
        mandatoryField();
        btn_create_meeting.setBackgroundColor(Color.parseColor(colorTheme));

        dialog.show();
        rl_action_Start_D_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDateTimePicker();

            }
        });
        rl_end_D_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDateTimeDialog();
            }
        });
        btn_create_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picks are required, and the start is checked first. The reschedule is
                // refused when the inspection's current start date in the model, not the new pick,
                // is today; the dialog is dismissed in both of those outcomes.
                if (isStartDateTimeSelected) {
                    if (isEndDateTimeSelected) {
                        if (!isStartDateToday(actionRequestDetails_model.getStartDate())) {
                            reschedule_Inspection();
                            dialog.dismiss();
                        } else {
                            showToast("Inspection cannot be rescheduled");
                            dialog.dismiss();
                        }
                    } else {
                        showToast("Please select End Date & Time");
                    }
                } else {
                    showToast("Please select Start Date & Time");
                }

            }
        });
    }

    public void reschedule_Inspection() {
        // Builds the reschedule request. The new dates and times are not copied here; they are
        // already in createMeeting_model from the pickers.
        spcl_universalFunctions.showSpaceLoader(getContext());

        createMeeting_model.setRegionId(actionRequestDetails_model.getRegionId());
        // Integer.parseInt needs numeric ID strings; otherwise NumberFormatException is thrown
        // here, after the loader has been shown.
        createMeeting_model.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        createMeeting_model.setProjectId(actionRequestDetails_model.getProjectId());
        createMeeting_model.setVerticalId(actionRequestDetails_model.getVerticalId());
        createMeeting_model.setFunctionId(actionRequestDetails_model.getFunctionId());
        createMeeting_model.setTopic(actionRequestDetails_model.getTopic());
        createMeeting_model.setRequestDescription(actionRequestDetails_model.getRequestDescription());
        createMeeting_model.setRequestLocation(actionRequestDetails_model.getRequestLocation());
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestSubTypeId()));
        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId()));
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestTypeId()));
        // Set true here, while updateInspectionInformation sets it false on the same model.
        createMeeting_model.setMeetingReschedule(true);

        // Call the API to create a meeting
        FetchActionInspection meetingService = new FetchActionInspection();
        meetingService.createMeeting(getContext(), createMeeting_model, this);
    }

    public void updateInspectionInformation() {
        // Unlike the reschedule path, this copies the start and end date and time from the details
        // model, which overwrites any values the pickers left in createMeeting_model.
        createMeeting_model.setRegionId(actionRequestDetails_model.getRegionId());
        createMeeting_model.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        createMeeting_model.setProjectId(actionRequestDetails_model.getProjectId());
        createMeeting_model.setVerticalId(actionRequestDetails_model.getVerticalId());
        createMeeting_model.setFunctionId(actionRequestDetails_model.getFunctionId());
        createMeeting_model.setTopic(actionRequestDetails_model.getTopic());
        createMeeting_model.setRequestDescription(actionRequestDetails_model.getRequestDescription());
        createMeeting_model.setRequestLocation(actionRequestDetails_model.getRequestLocation());
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestSubTypeId()));
        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId()));
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestTypeId()));
        createMeeting_model.setMeetingReschedule(false);
        createMeeting_model.setStartTime(actionRequestDetails_model.getStartTime());
        createMeeting_model.setStartDate(actionRequestDetails_model.getStartDate());
        createMeeting_model.setEndDate(actionRequestDetails_model.getEndDate());
        createMeeting_model.setEndTime(actionRequestDetails_model.getEndTime());

        // Today is formatted as zero-padded "dd/MM/yyyy", and the comparison is made on the text.
        // A start date stored without zero padding therefore does not match today.
        Date currentDateTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        String currentDate = sdf.format(currentDateTime);
        // Compare current date with the meeting start date
        if (currentDate.equals(createMeeting_model.getStartDate())) {
            // Current date is the same as the start date
            createMeeting_model.setSameDateMeeting(true);
        } else {
            // Current date is different from the start date
            createMeeting_model.setSameDateMeeting(false);
        }
        // Call the API to update the meeting information
        FetchActionInspection meetingService = new FetchActionInspection();
        meetingService.updateMeetingInformation(getContext(), createMeeting_model, this);
    }

    @Override
    public void onSuccess(boolean success, JSONObject response) {
        // Hides the loader, then on success reads Data.ActionRequestDetails. A missing key is
        // rethrown as RuntimeException.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            if (success) {
                String message = response.getString("Message");
                showToast(message);
                // Only the start and end date and time and the status are taken back into the
                // model before the screen is replaced.
                JSONObject jsonObject = response.getJSONObject("Data");
                JSONObject jsonObjectActionRequest = jsonObject.getJSONObject("ActionRequestDetails");
                actionRequestDetails_model.setStartDate(jsonObjectActionRequest.getString("StartDate"));
                actionRequestDetails_model.setStartTime(jsonObjectActionRequest.getString("StartTime"));
                actionRequestDetails_model.setEndDate(jsonObjectActionRequest.getString("EndDate"));
                actionRequestDetails_model.setEndTime(jsonObjectActionRequest.getString("EndTime"));
                actionRequestDetails_model.setMeetingStatus(jsonObjectActionRequest.getString("MeetingStatus"));


                // Same remove-pop-add sequence as handleBackPressed, leaving a fresh meeting list
                // on top under "ActionInspection".
                ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, listOfMeeting_fragment).addToBackStack("ActionInspection").commit();


            } else {
                // On failure the screen stays as it is and only the message is shown.
                String message = response.getString("Message");
                showToast(message);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(boolean success, String response) {
        // Hides the loader and shows the error text.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(response);
    }

    private void mandatoryField() {
        // Appends the helper's required-field mark to the current label texts, so it is applied
        // once per newly inflated dialog.
        txt_Start_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_Start_D_T_lbl.getText().toString()));
        txt_End_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_End_D_T_lbl.getText().toString()));
    }


    /**
     * Picks the new start as a date, then a time. The date picker's minimum is the current moment,
     * so earlier days cannot be chosen.
     */
    private void showStartDateTimePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Set the selected date
                selectStartDate.set(Calendar.YEAR, year);
                // DatePicker months start at 0. The raw month goes into the Calendar unchanged,
                // and 1 is added only when the text is formatted.
                selectStartDate.set(Calendar.MONTH, month);
                selectStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Show time picker dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Set the selected time
                        selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        // A start earlier than now, seconds included, only shows a toast. The
                        // previous selection, the model values and the flag stay as they were.
                        selectStartDate.set(Calendar.MINUTE, minute);
                        // Check if the selected date and time is greater than the current date and time
                        if (selectStartDate.getTimeInMillis() < System.currentTimeMillis()) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getContext(), "Please enter Start Date & Time greater than current date & time");
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            String selectedDateTime = sdf.format(selectStartDate.getTime());
                            // Month 0 becomes "01", and day 5 becomes "05".
                            String dateValue = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                            System.out.println("DATE: " + dateValue);
                            createMeeting_model.setStartDate(dateValue);
                            isStartDateTimeSelected = true;
                            int hours = selectStartDate.get(Calendar.HOUR_OF_DAY);
                            int minutes = selectStartDate.get(Calendar.MINUTE);
                            // Zero padding makes 9 h 5 min into "09:05", which is the form the
                            // request's start time takes.
                            String timeValue = String.format("%02d", hours) + ":" + String.format("%02d", minutes);
                            createMeeting_model.setStartTime(timeValue);
                            System.out.println("TIME: " + timeValue);
                            start_Date_Value.setText(selectedDateTime);
                        }
                    }
                }, 0, 0, false);
                // The time picker opens at 00:00 in 12-hour mode, because the last argument is
                // false.
                timePickerDialog.show();
            }
        }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH), selectStartDate.get(Calendar.DAY_OF_MONTH));
        // The minimum date is taken when the dialog is built, so days before today are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    private void showEndDateTimeDialog() {
        // Picks the new end date and time. If the end is picked before the start, the gap check
        // uses whatever selectStartDate holds at that moment: its creation-time value or an
        // earlier pick.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Set the selected date
                selectEndDate.set(Calendar.YEAR, year);
                // Month stays 0-based here, as in the start picker.
                selectEndDate.set(Calendar.MONTH, month);
                selectEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Show time picker dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Set the selected time
                        selectEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectEndDate.set(Calendar.MINUTE, minute);
                        // The clone keeps selectStartDate itself unchanged while 5 minutes are
                        // added.
                        Calendar fiveMinutesAfterStart = (Calendar) selectStartDate.clone();
                        fiveMinutesAfterStart.add(Calendar.MINUTE, 5);
                        // Check if the selected date and time is greater than the current date and time
                        if (selectEndDate.getTimeInMillis() < System.currentTimeMillis()) {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getContext(), "Please enter End Date & Time greater than current date & time");
                        } else {
                            // Requires more than 5 minutes of gap, because after() is strict. With
                            // a start at 10:00, an end at 10:05 is rejected and 10:06 is accepted.
                            if (selectEndDate.after(fiveMinutesAfterStart)) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                System.out.println("DATESPERATED: " + sdf);
                                String selectedDateTime = sdf.format(selectEndDate.getTime());
                                // Same zero-padded formatting as the start picker. A picked end at
                                // 14:30 stores end time "14:30" and shows the full "dd/MM/yyyy
                                // HH:mm" text in the dialog.
                                String dateValue = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                                System.out.println("DATE: " + dateValue);
                                createMeeting_model.setEndDate(dateValue);
                                int hours = selectEndDate.get(Calendar.HOUR_OF_DAY);
                                int minutes = selectEndDate.get(Calendar.MINUTE);
                                String timeValue = String.format("%02d", hours) + ":" + String.format("%02d", minutes);
                                createMeeting_model.setEndTime(timeValue);
                                System.out.println("TIME: " + timeValue);
                                isEndDateTimeSelected = true;
                                end_Date_Value.setText(selectedDateTime);
                            } else {
                                // Show a toast message if End Date & Time is not more than 5 minutes after Start Date & Time
                                Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end date & time", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, 0, 0, false);
                timePickerDialog.show();
            }
        }, selectEndDate.get(Calendar.YEAR), selectEndDate.get(Calendar.MONTH), selectEndDate.get(Calendar.DAY_OF_MONTH));
        // The end can be on today but not earlier. The time check inside the callback still
        // rejects earlier times on today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Parses the text and formats both dates back as "dd/MM/yyyy", so only the calendar day is
     * compared; a start at any hour of today gives true. Text that cannot be parsed gives false,
     * which lets the reschedule go ahead. A null string makes parse throw NullPointerException.
     */
    public boolean isStartDateToday(String startDateStr) {
        // Define the date format you used to set the start date
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // Get the current date
        Date currentDate = new Date();

        // Lenient parsing can roll an out-of-range day into a later date before the comparison is
        // made.
        try {
            // Parse the start date string into a Date object

            Date startDate = sdf.parse((startDateStr));

            // Compare the start date with the current date
            return sdf.format(startDate).equals(sdf.format(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // Handle the exception or return false if the date is not valid
            return false;
        }
    }
    //*********************************************endMeeting******************************************************

    @Override
    public void meetEndSuccess(boolean success, JSONObject response) {
        // Hides the loader. On success it stores the returned status and refreshes the buttons,
        // then either finishes the activity or rebuilds the dashboard. When success is false
        // nothing else happens.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (success) {
                String message = response.getString("Message");
                showToast(message);
                JSONObject jsonObjectData = response.getJSONObject("Data");
                String endedMeetingStatus = jsonObjectData.getString("MeetingStatus");
                actionRequestDetails_model.setMeetingStatus(endedMeetingStatus);
                checkMeetingStatus();

                // With actionRedirection set, the whole activity closes instead of the dashboard
                // being rebuilt.
                if(Constants.actionRedirection){
                    getActivity().finish();
                }else{
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Immediately pops every entry down to and including the one named
                    // "ActionInspectionDashBoard1". When no entry has that name, nothing is
                    // popped.
                    fragmentManager.popBackStackImmediate("ActionInspectionDashBoard1", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    Fragment_ActionInspection_FeaturesDashBorad fragmentMeetings = new Fragment_ActionInspection_FeaturesDashBorad();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_actionInspection, fragmentMeetings);
                    transaction.addToBackStack("ActionInspection");
                    // Reads the ID of whatever entry is now on top. This throws if the back stack
                    // became empty after the immediate pop.
                    int firstBackStackFragBackStackID = getActivity().getSupportFragmentManager().getBackStackEntryAt(getActivity().getSupportFragmentManager().getBackStackEntryCount() - 1).getId();
                    getActivity().getSupportFragmentManager().popBackStack(firstBackStackFragBackStackID, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // popBackStack only queues the pops. FragmentManager runs queued operations in
                    // order, so these two pops happen before the dashboard add that commit queues
                    // next.
                    getActivity().getSupportFragmentManager().popBackStack();
                    transaction.commit();
                }

            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onErrorMeet(boolean success, String response) {
        // Hides the loader and shows the error text.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(response);
    }

    /**
     * A confirm dialog for ending. Save sends the end request only when actual is before current;
     * otherwise it shows a message. Either button dismisses the dialog.
     */
    private void endMeetingDialog(Date actual, Date current) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.end_meetig_dialog, null);
        end_meet_dialog = dialogView.findViewById(R.id.end_meet_dialog);
        save = dialogView.findViewById(R.id.save);
        not_save = dialogView.findViewById(R.id.not_save);

        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.create();
        save.setTextColor(Color.parseColor(colorTheme));
        dialog.show();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actual.before(current)) {
                    // Build the actual end date and time
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                    // Parsing and formatting again normalises the text; with lenient parsing, a
                    // time of "14:5" comes back as "14:05". If parsing fails, the raw joined text
                    // is sent.
                    String dateAndTime = actionRequestDetails_model.getActualEndDate() + " " + actionRequestDetails_model.getActualEndDateTime();
                    try {
                        // Parse the dateAndTime string into a Date object
                        Date date = dateFormat.parse(dateAndTime);
                        // Convert the Date object back to a string with the specified format
                        dateAndTime = dateFormat.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String urlParameters = null;
                    // The IDs are encrypted by the helper, and the end time is URL-encoded: "/"
                    // becomes %2F, the space becomes "+", and "14:05" becomes "14%3A05".
                    try {
                        // Encrypt method is used to encrypt parameter values
                        urlParameters = "MeetingId=" + spcl_universalFunctions.getEncryptedID(actionRequestDetails_model.getActionRequestId()) + "&UserId=" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "&ActualEndDateTime=" + URLEncoder.encode(dateAndTime, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    endInspectionAPICall(urlParameters);
                    dialog.dismiss();
                } else {
                    // The dialog is dismissed after the warning as well, so the user has to open
                    // it again to retry.
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Actual end date time not less than current date time summary information");
                    dialog.dismiss();
                }

            }
        });
        not_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Validates the actual end time and sends the end request. It takes its values from the model
     * and from Constants, not from its argument, and it stops with a toast at the first failed
     * check.
     */
    @Override
    public void discardTransaction(boolean isDiscard) {

        // Takes "now" once, so currentDateTime and the stored end time share the same minute.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        currentDateTime = dateFormat.format(calendar.getTime());
        startedBy = actionRequestDetails_model.getStartedDate();

        // While isInspectionEndMeeting is false, the current time becomes the actual end and is
        // written into the model as "dd/MM/yyyy" plus "HH:mm". Otherwise the end already stored in
        // the model is used.
        if (!Constants.isInspectionEndMeeting) {
            actualEndDateTime = currentDateTime;
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            String timeValue = String.format("%02d", hours) + ":" + String.format("%02d", minutes);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String selectedDateTime = sdf.format(calendar.getTime());
            actionRequestDetails_model.setActualEndDate(selectedDateTime);
            actionRequestDetails_model.setActualEndDateTime(timeValue);
        } else {
            actualEndDateTime = actionRequestDetails_model.getActualEndDate() + " " + actionRequestDetails_model.getActualEndDateTime();
        }
        Date currentDate = new Date();
        Date actualEndDate = new Date();
        Date startedByDate = new Date();

        // The three strings are parsed with the same "dd/MM/yyyy HH:mm" pattern they were built
        // with.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // If parsing fails, the Date variables keep the instants created just above, so the checks
        // that follow compare values close to now.
        try {
            Date date = sdf.parse(currentDateTime);
            actualEndDate = sdf.parse(actualEndDateTime);
            startedByDate = sdf.parse(startedBy);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // First check: the actual end must be at or after the started date. An end of 09:59 for an
        // inspection started at 10:00 is rejected.
        if (actualEndDate.after(startedByDate) || actualEndDate.equals(startedByDate)) {

            Calendar currentCalendar  = Calendar.getInstance();

            // Second check: only the hour and minute of day are compared, not the date. An end of
            // 14:30 with the clock at 14:45 passes, and an end of 15:00 with the clock at 14:45 is
            // rejected.
            int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = currentCalendar.get(Calendar.MINUTE);

            // Date.getHours and getMinutes read the end in the device's default time zone, the
            // same zone Calendar uses for the current time.
            int actualEndHour = actualEndDate.getHours();
            int actualEndMinute = actualEndDate.getMinutes();

            // Compare the hour and minute values
            if (currentHour > actualEndHour || (currentHour == actualEndHour && currentMinute >= actualEndMinute)) {
            } else {
                // Shows a toast and stops without any request being sent.
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), "Please check Actual Meeting End date & Time should not greater than current date and time");
                return;
            }
        } else {
            // Shows a toast and stops without any request being sent.
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), "Please check Actual Meeting End date & Time should not less than Started By date and time");
            return;
        }


        // Build the actual end date and time

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // Reads the end back from the model in both branches above, so the same normalised text is
        // sent whether it came from now or from an earlier entry.
        String dateAndTime = actionRequestDetails_model.getActualEndDate() + " " + actionRequestDetails_model.getActualEndDateTime();
        try {
            // Parse the dateAndTime string into a Date object
            Date date = dateFormat1.parse(dateAndTime);
            // Convert the Date object back to a string with the specified format
            dateAndTime = dateFormat1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String urlParameters = null;
        // Same encrypted IDs and URL-encoded end time as in endMeetingDialog.
        try {
            // Encrypt method is used to encrypt parameter values
            urlParameters = "MeetingId=" + spcl_universalFunctions.getEncryptedID(actionRequestDetails_model.getActionRequestId()) + "&UserId=" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "&ActualEndDateTime=" + URLEncoder.encode(dateAndTime, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The result comes back through meetEndSuccess or onErrorMeet.
        endInspectionAPICall(urlParameters);

    }

    /**
     * Ends the first step of the share and start chains. On the start path the loader stays up for
     * the second request; on the share path it is hidden, and shareMeetingInvite shows it again.
     */
    @Override
    public void onUpdateSuccess(boolean success, JSONObject response) {

        if (!scheduleStartMeeting) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

        if (success) {
            Log.d("UPDATE", response.toString());
            // scheduleStartMeeting is true only after a start click, so the start request follows
            // the update, and startMeeting then clears the flag.
            if (scheduleStartMeeting) {
                startMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                shareMeetingInvite(actionRequestDetails_model.getActionRequestId());
            }
        } else {
            // On failure the loader is hidden, and the body's "Message" is shown; a missing key is
            // rethrown as RuntimeException.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            try {
                showToast(response.getString("Message"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void onUpdateError(boolean success, String message) {
        // Hides the loader and shows the error. scheduleStartMeeting stays as it is; the next
        // share click clears it, and startMeeting also clears it.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(message);
    }

    /**
     * The observed models belong to the application, which keeps them beyond this view. Removing
     * the registrations here stops them from notifying this fragment and holding a reference to it
     * after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionRequestDetails_model.deleteObserver(this);
        create_issue_model.deleteObserver(this);
    }

    /**
     * Notifications from either observed model arrive here and change nothing on screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
