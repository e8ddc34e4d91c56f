/*
 * Shows one meeting's detail screen. The meeting JSON from the arguments is parsed into the
 * application-wide ActionRequestDetails_Model, and checkMeetingStatus then shows buttons and
 * sections by status and by whether the user is the creator. Share, start, reschedule, cancel and
 * end each call FetchActionInspection with this fragment as the callback. The callbacks write the
 * replies back into the shared model and then either refresh the buttons or swap this screen for
 * another. Share and start both first send updateMeetingInformation, and onUpdateSuccess reads
 * scheduleStartMeeting to choose between starting the meeting and sharing the invite.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search.ListOfMeeting_Fragment;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.MeetingData;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.CancelMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.ShareMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.StartMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.UpdateMeetingInformation_Interface;
import zenvario.spcl.mobileapp.interfaces.safety.End_Meeting_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the listener for every FetchActionInspection call it makes. Each
 * implemented interface receives one kind of reply: invite sharing, starting, cancelling,
 * updating, ending, or the generic success/error pair. Transaction_interface carries the bottom
 * sheet's end-meeting confirmation. Registration as an Observer of the shared model happens in
 * onCreateView and again in onResume.
 */
public class MeetingDraftStatus extends Fragment implements Observer, End_Meeting_Interface, APISuccess_Interface, ShareMeeting_Interface, StartMeeting_Interface, CancelMeeting_Interface, Transaction_interface, UpdateMeetingInformation_Interface {
    View view;
    /**
     * Chooses which JSON shape parser reads. True means every field sits under a top-level "Data"
     * object; false means ActionRequestDetails and the lists are at the top level. It is also
     * forwarded to the info, attachment and point-observation screens.
     */
    private boolean isCreated;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Request body for reschedule_Meeting and updateMeetingInformation. The reschedule dialog's
     * pickers write the start and end date and time straight into it, so those values stay until
     * the next accepted pick or until updateMeetingInformation copies the model's dates over them.
     */
    private CreateMeeting_Model createMeeting_model;
    /**
     * Shared through the application object. onResume fetches it from the application again, so
     * after returning to the front this fragment works on whatever model object the application
     * holds at that moment.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;
    ImageView meeting_info_Logo, meeting_member_Logo, agenda_Logo, notes_Logo, ref_PO_Logo, ref_Attach_Logo, summary_Logo;
    LinearLayout ll_meeting_dialog;
    TextView textview_title_draft, textview_title_status;
    ImageView img_Back_draft;
    LinearLayout parentll_meet_info, ll_Member, ll_Agenda, ll_attach, ll_P_O, ll_Notes, ll_summary;
    TextView share_button, cancel_button, start_button, reschedule_button, text_view_endMeeting, text_view_downloadMOM;
    TextView txt_Member, txt_summary;
    RelativeLayout rl_action_Start_D_T, rl_end_D_T;
    TextView start_Date_Value, end_Date_Value, btn_create_meeting;
    CustomTextView txt_Start_D_T_lbl, txt_End_D_T_lbl;
    private RelativeLayout rl_Main;
    Bundle bundle;
    private MeetingData meetingData;
    /**
     * Raw meeting JSON taken from the "meetingSuccessResponse" argument. It is passed unchanged
     * under the key "successResponse" to the member, agenda, attachment, info and
     * point-observation screens.
     */
    String successResponse;
    /**
     * Picker state for the reschedule dialog, created once in onCreateView, so a reopened dialog
     * starts its date pickers at the last picked day. Only year, month, day, hour and minute are
     * ever set. Seconds and milliseconds stay from the moment each Calendar was created.
     */
    Calendar selectStartDate, selectEndDate;
    private FragmentTransaction fragmentTransaction;
    ConstraintLayout end_meet_dialog;
    CustomTextView save, not_save;
    CustomTextView txtMassege;
    String colorTheme;
    com.rey.material.widget.ImageView imageView_Cal_start, imageView_Cal_end;
    /**
     * Set from the optional "START_SCHEDULE" argument. After filling the model, parser acts only
     * on the exact values "START" or "SCHEDULE"; any other value leads to neither call.
     */
    String START_SCHEDULE = null;
    /**
     * Both flags are cleared every time openDialog runs and set only when a picker accepts a
     * value. The Reschedule button therefore needs a fresh accepted start and end in the current
     * dialog, even though createMeeting_model may still hold times from an earlier one.
     */
    private boolean isStartDateTimeSelected = false;
    private boolean isEndDateTimeSelected = false;
    /**
     * Set by the start button before updateMeetingInformation. onUpdateSuccess reads it to start
     * the meeting instead of sharing the invite, and startMeeting clears it, so a later share goes
     * back to sharing.
     */
    private boolean scheduleStartMeeting = false;

    public MeetingDraftStatus() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here. spcl_universalFunctions must exist before getDataBundle, because the
     * parse can start or reschedule the meeting, and those calls show its loader. The parse must
     * also fill the shared model before checkMeetingStatus reads the status and creator flag from
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.meeting_draft_status, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers on the model fetched from the application. java.util.Observable adds an
        // observer only if it is not already in its set, so the second registration in onResume
        // adds no duplicate when the model is the same object.
        actionRequestDetails_model.addObserver(this);
        bundle = getArguments();
        getDataBundle();
        initView(view);
        selectStartDate = Calendar.getInstance();
        selectEndDate = Calendar.getInstance();
        rl_Main.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        createMeeting_model = spcl_application.getCreateMeeting_model();
        SharedPreferences preferences = getActivity().getSharedPreferences("MeetingPrefs", Context.MODE_PRIVATE);
        preferences.getBoolean("isEndButtonVisible", true);
        // Needs both the views bound by initView and the status written by the parse. With no
        // "meetingSuccessResponse" argument, the status is whatever the shared model already held
        // from an earlier screen.
        checkMeetingStatus();
        // Color.parseColor throws IllegalArgumentException for text it cannot read. Every tint
        // here therefore depends on globalTheme returning a colour string in a form parseColor
        // accepts, such as "#RRGGBB".
        applyTheme(colorTheme);
        listener();
        return view;
    }

    /**
     * Swaps this screen for a new meeting list in three steps. It removes this fragment, pops the
     * top back-stack entry, then adds ListOfMeeting_Fragment under the "back" entry name. The
     * cancel and update success handlers repeat the same steps with the "ActionInspection" name.
     */
    private void handleBackPressed() {
        ListOfMeeting_Fragment summaryInfo = new ListOfMeeting_Fragment();
        FragmentManager feedbackfrgManger = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = feedbackfrgManger.beginTransaction();
        transaction.remove(MeetingDraftStatus.this);
        transaction.commit();
        feedbackfrgManger.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, summaryInfo).addToBackStack("back").commit();
    }

    /**
     * The "isCreated" and "START_SCHEDULE" keys are read only when "meetingSuccessResponse" is
     * present. Without it nothing is parsed, isCreated stays false and START_SCHEDULE stays null.
     */
    private void getDataBundle() {
        if (bundle != null) {
            if (bundle.containsKey("meetingSuccessResponse")) {
                if (bundle.containsKey("isCreated")) {
                    isCreated = bundle.getBoolean("isCreated");
                }
                if (bundle.containsKey("START_SCHEDULE")) {
                    START_SCHEDULE = bundle.getString("START_SCHEDULE");
                }
                successResponse = bundle.getString("meetingSuccessResponse");
                if (bundle.getString("meetingSuccessResponse") != null) {
                    parser(successResponse, isCreated);
                }
            }
        }
    }

    /**
     * Every field is read with the throwing org.json getters. A single missing key or wrong type
     * raises JSONException, which the final catch rethrows as RuntimeException out of
     * onCreateView. Integer.parseInt on the list keys throws NumberFormatException for non-numeric
     * text, and that is not caught here at all.
     */
    private void parser(String meetingSuccessResponse, boolean isCreated) {
        try {
            JSONObject jsonObject = new JSONObject(meetingSuccessResponse);
            JSONObject actionRequestDetails = null;
            JSONObject mainJ = null;
            // Example shapes: with isCreated true the reply looks like
            // {"Data":{"ActionRequestDetails":{...},"StakeholderDetails":[...],...}}; with false
            // it looks like {"ActionRequestDetails":{...},"StakeholderDetails":[...],...}. mainJ
            // stays null in the second case, so each later branch for false must read from
            // jsonObject.
            if (isCreated) {
                mainJ = jsonObject.getJSONObject("Data");
                actionRequestDetails = mainJ.getJSONObject("ActionRequestDetails");
            } else {
                jsonObject = new JSONObject(meetingSuccessResponse);
                actionRequestDetails = jsonObject.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + actionRequestDetails.toString());
            // Both access flags start false on every parse, and only the stakeholder loop below
            // can turn them on. A user not listed as creator therefore keeps no edit access left
            // over from an earlier meeting in the shared model.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(actionRequestDetails.getString("ActionRequestId"));
            // Also copies the id into the global Constants.MEETING_ID, so it can be read without
            // going through the model.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();
            // The id lists are kept as JSON text; for example, an array holding 3 and 7 is stored
            // as "[3,7]". reschedule_Meeting and updateMeetingInformation pass these strings on
            // unchanged in createMeeting_model.
            JSONArray regionIdJsonArray = actionRequestDetails.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(regionIdJsonArray.toString());
            actionRequestDetails_model.setRegionName(actionRequestDetails.getString("RegionName"));
            JSONArray verticalIdJsonArray = actionRequestDetails.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(verticalIdJsonArray.toString());
            actionRequestDetails_model.setVerticalName(actionRequestDetails.getString("VerticalName"));
            JSONArray projectIdJsonArray = actionRequestDetails.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(projectIdJsonArray.toString());
            actionRequestDetails_model.setProjectName(actionRequestDetails.getString("ProjectName"));
            JSONArray functionIdJsonArray = actionRequestDetails.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(functionIdJsonArray.toString());
            actionRequestDetails_model.setFunctionName(actionRequestDetails.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(actionRequestDetails.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(actionRequestDetails.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(actionRequestDetails.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(actionRequestDetails.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(actionRequestDetails.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(actionRequestDetails.getString("presidedBy"));
            actionRequestDetails_model.setPresidedBy(actionRequestDetails.getString("presidedBy"));
            // Each Key/Value pair in "Vertical", "Regions", "Projects" and "Functions" becomes one
            // id/name object. An empty array yields an empty list, which still replaces the
            // model's previous list.
            JSONArray verticalJSONARray = actionRequestDetails.getJSONArray("Vertical");
            VerticalDetails verticalDetail;
            ArrayList<VerticalDetails> mJSONArrayVertical = new ArrayList<>();
            for (int i = 0; i < verticalJSONARray.length(); i++) {
                JSONObject verticalObject = verticalJSONARray.getJSONObject(i);
                verticalDetail = new VerticalDetails();
                verticalDetail.setVerticalID(verticalObject.getString("Key"));
                verticalDetail.setVerticalName(verticalObject.getString("Value"));
                mJSONArrayVertical.add(verticalDetail);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(mJSONArrayVertical);

            JSONArray regionJSONARray = actionRequestDetails.getJSONArray("Regions");
            RegionDetail mRegionDetail;
            ArrayList<RegionDetail> mJSONArrayRegion = new ArrayList<>();
            for (int i = 0; i < regionJSONARray.length(); i++) {
                JSONObject jsonRegion = regionJSONARray.getJSONObject(i);
                mRegionDetail = new RegionDetail();
                mRegionDetail.setRegionID(jsonRegion.getString("Key"));
                mRegionDetail.setRegionName(jsonRegion.getString("Value"));
                mJSONArrayRegion.add(mRegionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(mJSONArrayRegion);

            JSONArray projectJSONARray = actionRequestDetails.getJSONArray("Projects");
            ProjectDetail projectDetail;
            ArrayList<ProjectDetail> mJSONArrayProject = new ArrayList<>();
            for (int i = 0; i < projectJSONARray.length(); i++) {
                projectDetail = new ProjectDetail();
                JSONObject jsonProject = projectJSONARray.getJSONObject(i);
                projectDetail.setProjectID(jsonProject.getString("Key"));
                projectDetail.setProjectName(jsonProject.getString("Value"));
                mJSONArrayProject.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(mJSONArrayProject);

            JSONArray departmentJSONArray = actionRequestDetails.getJSONArray("Functions");
            DepartmentModel departmentModel;
            ArrayList<DepartmentModel> mJSONArrayDept = new ArrayList<>();
            for (int i = 0; i < departmentJSONArray.length(); i++) {
                departmentModel = new DepartmentModel();
                JSONObject jsonDept = departmentJSONArray.getJSONObject(i);
                departmentModel.setDepartmentID(jsonDept.getString("Key"));
                departmentModel.setDepartmentName(jsonDept.getString("Value"));
                mJSONArrayDept.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(mJSONArrayDept);
            actionRequestDetails_model.setSelectRegions(actionRequestDetails.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(actionRequestDetails.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(actionRequestDetails.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(actionRequestDetails.getString("StartDate"));
            actionRequestDetails_model.setStartTime(actionRequestDetails.getString("StartTime"));
            actionRequestDetails_model.setEndDate(actionRequestDetails.getString("EndDate"));
            actionRequestDetails_model.setEndTime(actionRequestDetails.getString("EndTime"));
            actionRequestDetails_model.setTopic(actionRequestDetails.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(actionRequestDetails.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(actionRequestDetails.getString("RequestDescription"));
            // The request lookup lists, and the Presided one further down, share the UserGroups
            // shape. "Key" is read with getString, which also accepts a JSON number, then parsed:
            // "12" becomes 12. The lists after this one parse "SortSequence" the same way and also
            // keep "ValueConstant".
            JSONArray requestType = actionRequestDetails.getJSONArray("RequestType");
            UserGroups userGroup;
            ArrayList<UserGroups> userGroups_ArrayList = new ArrayList<>();
            for (int i = 0; i < requestType.length(); i++) {
                userGroup = new UserGroups();
                JSONObject jsonDept = requestType.getJSONObject(i);
                userGroup.setKey(Integer.parseInt(jsonDept.getString("Key")));
                userGroup.setValue(jsonDept.getString("Value"));
                userGroup.setFilterId(jsonDept.getString("FilterId"));
                userGroups_ArrayList.add(userGroup);
            }
            actionRequestDetails_model.setRequestType_UserGroups(userGroups_ArrayList);

            JSONArray requestTypeRole = actionRequestDetails.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> userGroups_ArrayListType_Role = new ArrayList<>();
            for (int i = 0; i < requestTypeRole.length(); i++) {
                userGroup = new UserGroups();
                JSONObject jsonDept = requestTypeRole.getJSONObject(i);
                userGroup.setKey(Integer.parseInt(jsonDept.getString("Key")));
                userGroup.setValue(jsonDept.getString("Value"));
                userGroup.setFilterId(jsonDept.getString("FilterId"));
                userGroup.setSortSequence(Integer.parseInt(jsonDept.getString("SortSequence")));
                userGroup.setValueConstant(jsonDept.getString("ValueConstant"));
                userGroups_ArrayListType_Role.add(userGroup);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(userGroups_ArrayListType_Role);

            JSONArray requestSubType = actionRequestDetails.getJSONArray("RequestSubType");
            ArrayList<UserGroups> userGroups_ArrayListType_SubType = new ArrayList<>();
            for (int i = 0; i < requestSubType.length(); i++) {
                userGroup = new UserGroups();
                JSONObject jsonDept = requestSubType.getJSONObject(i);
                userGroup.setKey(Integer.parseInt(jsonDept.getString("Key")));
                userGroup.setValue(jsonDept.getString("Value"));
                userGroup.setFilterId(jsonDept.getString("FilterId"));
                userGroup.setSortSequence(Integer.parseInt(jsonDept.getString("SortSequence")));
                userGroup.setValueConstant(jsonDept.getString("ValueConstant"));
                userGroups_ArrayListType_SubType.add(userGroup);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(userGroups_ArrayListType_SubType);


            JSONArray requestCategory = actionRequestDetails.getJSONArray("RequestCategory");
            ArrayList<UserGroups> userGroups_ArrayListType_RequestCategory = new ArrayList<>();
            for (int i = 0; i < requestCategory.length(); i++) {
                userGroup = new UserGroups();
                JSONObject jsonDept = requestCategory.getJSONObject(i);
                userGroup.setKey(Integer.parseInt(jsonDept.getString("Key")));
                userGroup.setValue(jsonDept.getString("Value"));
                userGroup.setFilterId(jsonDept.getString("FilterId"));
                userGroup.setSortSequence(Integer.parseInt(jsonDept.getString("SortSequence")));
                userGroup.setValueConstant(jsonDept.getString("ValueConstant"));
                userGroups_ArrayListType_RequestCategory.add(userGroup);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(userGroups_ArrayListType_RequestCategory);

            actionRequestDetails_model.setCategoryName(actionRequestDetails.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(actionRequestDetails.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(actionRequestDetails.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(actionRequestDetails.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(actionRequestDetails.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(actionRequestDetails.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(actionRequestDetails.getString("RequestLocation"));
            //Presided
            JSONArray requestPresided = actionRequestDetails.getJSONArray("Presided");
            ArrayList<UserGroups> userGroups_ArrayListType_RequestPresided = new ArrayList<>();
            for (int i = 0; i < requestPresided.length(); i++) {
                userGroup = new UserGroups();
                JSONObject jsonDept = requestPresided.getJSONObject(i);
                userGroup.setKey(Integer.parseInt(jsonDept.getString("Key")));
                userGroup.setValue(jsonDept.getString("Value"));
                userGroup.setFilterId(jsonDept.getString("FilterId"));
                userGroup.setSortSequence(Integer.parseInt(jsonDept.getString("SortSequence")));
                userGroup.setValueConstant(jsonDept.getString("ValueConstant"));
                userGroups_ArrayListType_RequestPresided.add(userGroup);
            }
            actionRequestDetails_model.setPresided_UserGroups(userGroups_ArrayListType_RequestPresided);
            // IsActive is read with getBoolean, which accepts a JSON boolean or the strings
            // "true"/"false" in any case and throws for anything else.
            actionRequestDetails_model.setActive(actionRequestDetails.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(actionRequestDetails.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(actionRequestDetails.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(actionRequestDetails.getString("RegionList"));
            actionRequestDetails_model.setProjectList(actionRequestDetails.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(actionRequestDetails.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(actionRequestDetails.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(actionRequestDetails.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(actionRequestDetails.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(actionRequestDetails.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(actionRequestDetails.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(actionRequestDetails.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(actionRequestDetails.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(actionRequestDetails.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(actionRequestDetails.getString("MeetingNumber"));
            // The same "IsEditAccessAvailable" value is stored twice, once as text and once as a
            // boolean. The text copy keeps whatever the server sent, while the boolean copy throws
            // unless the value reads as true or false.
            actionRequestDetails_model.setIsEditAccessAvailable(actionRequestDetails.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(actionRequestDetails.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(actionRequestDetails.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(actionRequestDetails.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(actionRequestDetails.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(actionRequestDetails.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(actionRequestDetails.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(actionRequestDetails.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(actionRequestDetails.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(actionRequestDetails.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(actionRequestDetails.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(actionRequestDetails.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(actionRequestDetails.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(actionRequestDetails.getString("CloseDateTime"));
            // The date, user and flag fields around here are all kept as text. RequestedById alone
            // is read with getInt, so a value that is not an integer throws JSONException and
            // aborts the whole parse.
            actionRequestDetails_model.setRequestedById(actionRequestDetails.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(actionRequestDetails.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(actionRequestDetails.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(actionRequestDetails.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(actionRequestDetails.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(actionRequestDetails.getString("LoggedInUserID"));
            //Stakeholder
            JSONArray stakeholderDetails = new JSONArray();
            StakeholderDetails stakeholderDetailsModel;
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            // Loop to get all Stakeholder from the Json response
            if (isCreated) {
                stakeholderDetails = mainJ.getJSONArray("StakeholderDetails");
            } else {
                stakeholderDetails = jsonObject.getJSONArray("StakeholderDetails");
            }

            for (int i = 0; i < stakeholderDetails.length(); i++) {
                stakeholderDetailsModel = new StakeholderDetails();
                JSONObject identifier = stakeholderDetails.getJSONObject(i);
                stakeholderDetailsModel.setStakeholderId(identifier.getInt("StakeholderId"));
                stakeholderDetailsModel.setSPCPLEmployee(identifier.getBoolean("IsSPCPLEmployee"));
                stakeholderDetailsModel.setStakeholderName(identifier.getString("StakeholderName"));
                stakeholderDetailsModel.setUserTitle(identifier.getString("UserTitle"));
                stakeholderDetailsModel.setUserId(identifier.getString("UserId"));
                stakeholderDetailsModel.setEmailId(identifier.getString("EmailId"));
                stakeholderDetailsModel.setPreside(identifier.getBoolean("IsPreside"));
                stakeholderDetailsModel.setPresentInMeeting(identifier.getBoolean("IsPresentInMeeting"));
                stakeholderDetailsModel.setTitle(identifier.getString("Title"));
                stakeholderDetailsModel.setRole(identifier.getInt("Role"));
                stakeholderDetailsModel.setRoleName(identifier.getString("RoleName"));
                stakeholderDetailsModel.setDefualtcreator(identifier.getBoolean("IsDefualtcreator"));
                stakeholderDetailsModel.setActionRequestId(identifier.getInt("ActionRequestId"));
                stakeholderDetailsModel.setLoggedInUserID(identifier.getInt("LoggedInUserID"));
                stakeholderDetailsModel.setStakeholderList(identifier.getString("StakeholderList"));
                // A stakeholder marked IsPreside overwrites presidedBy with its name. If several
                // stakeholders are marked, the last one in the array wins.
                if (stakeholderDetailsModel.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetailsModel.getStakeholderName());
                }
                // Creator detection: a stakeholder whose RoleName equals Constants.CreatorRole and
                // whose UserId equals Constants.USER_ID sets the creator text to "true" and turns
                // on all three edit flags. The server's IsMeetingCreator can only be raised here,
                // never lowered, and checkMeetingStatus uses it to show the action buttons.
                if (stakeholderDetailsModel.getRoleName().equals(Constants.CreatorRole)) {
                    if (stakeholderDetailsModel.getUserId().equals(Constants.USER_ID)) {
                        actionRequestDetails_model.setIsMeetingCreator("true");
                        actionRequestDetails_model.setEditAccessAvailable_access(true);
                        actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                        actionRequestDetails_model.setAccessAvailable_UnderData(true);
                    }
                }
                stakeholderDetailsArrayList.add(stakeholderDetailsModel);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);
            //Agenda
            JSONArray agendaDetailsList = new JSONArray();
            Agenda agendaModel;
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            // Loop to get all Agenda from the Json response
            if (isCreated) {
                agendaDetailsList = mainJ.getJSONArray("AgendaDetailsList");
            } else {
                agendaDetailsList = jsonObject.getJSONArray("AgendaDetailsList");
            }

            for (int i = 0; i < agendaDetailsList.length(); i++) {
                agendaModel = new Agenda();
                JSONObject identifier = agendaDetailsList.getJSONObject(i);
                agendaModel.setActionRequestId(identifier.getInt("ActionRequestId"));
                agendaModel.setAgendaId(identifier.getInt("AgendaId"));
                agendaModel.setAgenda(identifier.getString("Agenda"));
                // Each agenda item's LoggedInUserID is stored as its user id.
                agendaModel.setUserId(identifier.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaModel);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);

            //Presided
            Presided presiededModel;
            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            // "Presided" is read a second time, now into Presided objects with getInt for Key and
            // SortSequence. The two Presided lists on the model therefore describe the same
            // entries.
            JSONArray presided = actionRequestDetails.getJSONArray("Presided");
            for (int i = 0; i < presided.length(); i++) {
                presiededModel = new Presided();
                JSONObject identifier = presided.getJSONObject(i);
                presiededModel.setKey(identifier.getInt("Key"));
                presiededModel.setValue(identifier.getString("Value"));
                presiededModel.setFilterId(identifier.getString("FilterId"));
                presiededModel.setSortSequence(identifier.getInt("SortSequence"));
                presidedArrayList.add(presiededModel);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            // Each attachment's id comes from the outer item. Name, path, description, extension,
            // active flag and section come from its nested "AttachmentDto" object, and a missing
            // AttachmentDto throws like any other missing key.
            JSONArray attachementDetails = new JSONArray();
            MeetingAttachmentModel attachmentModel;
            ArrayList<MeetingAttachmentModel> attachmentModelArrayList = new ArrayList<>();
            // Loop to get all Attachment from the Json response
            if (isCreated) {
                attachementDetails = mainJ.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < attachementDetails.length(); i++) {
                    attachmentModel = new MeetingAttachmentModel();
                    JSONObject identifier = attachementDetails.getJSONObject(i);
                    JSONObject AttachmentDto = identifier.getJSONObject("AttachmentDto");
                    attachmentModel.setAttachmentId(identifier.getInt("AttachmentId"));
                    attachmentModel.setAttachmentFileName(AttachmentDto.getString("AttachmentFileName"));
                    attachmentModel.setFilePath(AttachmentDto.getString("FilePath"));
                    attachmentModel.setAttachmentDescription(AttachmentDto.getString("AttachmentDescription"));
                    attachmentModel.setFileExtension(AttachmentDto.getString("FileExtension"));
                    attachmentModel.setActive(AttachmentDto.getBoolean("IsActive"));
                    attachmentModel.setSection(AttachmentDto.getString("Section"));
                    attachmentModelArrayList.add(attachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            } else {
                attachementDetails = jsonObject.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < attachementDetails.length(); i++) {
                    attachmentModel = new MeetingAttachmentModel();
                    JSONObject identifier = attachementDetails.getJSONObject(i);
                    JSONObject AttachmentDto = identifier.getJSONObject("AttachmentDto");
                    attachmentModel.setAttachmentId(identifier.getInt("AttachmentId"));
                    attachmentModel.setAttachmentFileName(AttachmentDto.getString("AttachmentFileName"));
                    attachmentModel.setFilePath(AttachmentDto.getString("FilePath"));
                    attachmentModel.setAttachmentDescription(AttachmentDto.getString("AttachmentDescription"));
                    attachmentModel.setFileExtension(AttachmentDto.getString("FileExtension"));
                    attachmentModel.setActive(AttachmentDto.getBoolean("IsActive"));
                    attachmentModel.setSection(AttachmentDto.getString("Section"));
                    attachmentModelArrayList.add(attachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);

            JSONObject searchMeeting = null;
            if (isCreated) {
                searchMeeting = mainJ.getJSONObject("SearchMeetingIssueModel");
            } else {
                searchMeeting = jsonObject.getJSONObject("SearchMeetingIssueModel");
            }
            // The inspection-add permission comes from the separate SearchMeetingIssueModel
            // object, not from ActionRequestDetails.
            actionRequestDetails_model.setInpectionAddAccess(searchMeeting.getBoolean("IsInpectionAddAccess"));

            // Writes the filled model back to the application, so later
            // getActionRequestDetails_model calls, including the one in onResume, return it. This
            // uses getActivity, so the fragment must be attached while parsing.
            SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
            spcl_application.setActionRequestDetails_model(actionRequestDetails_model);
            // Runs only after the shared model is filled, since both calls read the id and fields
            // from it. "START" starts the meeting at once. "SCHEDULE" reschedules it with a fresh
            // CreateMeeting_Model that carries the meeting's own dates, and onCreateView replaces
            // that model with the application's own right after this parse returns.
            if (START_SCHEDULE != null) {
                if (START_SCHEDULE.equals("START")) {
                    System.out.print("MEETING STARTED");
                    // This is for Start the Meeting
                    startMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
                }
                if (START_SCHEDULE.equals("SCHEDULE")) {
                    createMeeting_model = new CreateMeeting_Model();
                    createMeeting_model.setStartTime(actionRequestDetails_model.getStartTime());
                    createMeeting_model.setStartDate(actionRequestDetails_model.getStartDate());
                    createMeeting_model.setEndDate(actionRequestDetails_model.getEndDate());
                    createMeeting_model.setEndTime(actionRequestDetails_model.getEndTime());
                    reschedule_Meeting();
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Binds only the main screen's views. The reschedule dialog's views are bound in openDialog
     * every time its layout is inflated.
     */
    private void initView(View view) {
        rl_Main = view.findViewById(R.id.rlTop_draft);
        meeting_info_Logo = view.findViewById(R.id.meeting_info_Logo);
        meeting_member_Logo = view.findViewById(R.id.meeting_member_Logo);
        agenda_Logo = view.findViewById(R.id.agenda_Logo);
        notes_Logo = view.findViewById(R.id.notes_Logo);
        ref_PO_Logo = view.findViewById(R.id.ref_PO_Logo);
        ref_Attach_Logo = view.findViewById(R.id.ref_Attach_Logo);
        summary_Logo = view.findViewById(R.id.summary_Logo_insp);
        textview_title_draft = view.findViewById(R.id.textview_title_draft);
        textview_title_status = view.findViewById(R.id.textview_title_status);
        img_Back_draft = view.findViewById(R.id.img_Back_draft);
        parentll_meet_info = view.findViewById(R.id.parentll_meet_info);
        ll_Member = view.findViewById(R.id.ll_Member);
        ll_Agenda = view.findViewById(R.id.ll_Agenda);
        ll_attach = view.findViewById(R.id.ll_attach);
        ll_Notes = view.findViewById(R.id.ll_Notes);
        ll_P_O = view.findViewById(R.id.ll_P_O);
        ll_summary = view.findViewById(R.id.ll_summary);
        share_button = view.findViewById(R.id.text_view_share_invite);
        cancel_button = view.findViewById(R.id.text_view_cancel);
        start_button = view.findViewById(R.id.text_view_start);
        reschedule_button = view.findViewById(R.id.text_view_reschedule);
        text_view_endMeeting = view.findViewById(R.id.text_view_endMeeting);
        txt_Member = view.findViewById(R.id.txt_Member);
        txt_summary = view.findViewById(R.id.txt_summary);
        text_view_downloadMOM = view.findViewById(R.id.text_view_downloadMOM);

    }

    /**
     * Hides every action button and the notes, point-observation and summary sections first, then
     * shows only what the status allows, so calling it again after a status change never leaves
     * stale buttons. For example, "Scheduled" with IsMeetingCreator "TRUE" shows start, reschedule
     * and cancel, while a non-creator sees none of them. An unmatched status leaves everything
     * hidden and the titles unchanged, and a null status makes the String switch throw
     * NullPointerException.
     */
    private void checkMeetingStatus() {
        share_button.setVisibility(View.GONE);
        cancel_button.setVisibility(View.GONE);
        start_button.setVisibility(View.GONE);
        reschedule_button.setVisibility(View.GONE);
        text_view_endMeeting.setVisibility(View.GONE);
        text_view_downloadMOM.setVisibility(View.GONE);
        ll_Notes.setVisibility(View.GONE);
        ll_P_O.setVisibility(View.GONE);
        ll_summary.setVisibility(View.GONE);
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Draft":
                // In Draft the only action is sharing the invite, and only the creator gets it.
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    share_button.setVisibility(View.VISIBLE);
                }
                textview_title_draft.setText("Meeting ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            case "Scheduled":
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    start_button.setVisibility(View.VISIBLE);
                    reschedule_button.setVisibility(View.VISIBLE);
                    cancel_button.setVisibility(View.VISIBLE);
                }
                textview_title_draft.setText("Meeting ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            // In "Ongoing" every user sees the notes, point-observation and summary sections, and
            // only the creator gets the end button.
            case "Ongoing":
                if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("true")) {
                    text_view_endMeeting.setVisibility(View.VISIBLE);
                }
                ll_Notes.setVisibility(View.VISIBLE);
                ll_P_O.setVisibility(View.VISIBLE);
                ll_summary.setVisibility(View.VISIBLE);
                textview_title_draft.setText("Meeting ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
            case "Cancelled":
            case "Completed":
            case "Closed":
                if (actionRequestDetails_model.getMeetingStatus().equals("Completed")) {
                    text_view_downloadMOM.setVisibility(View.GONE);
                } else {
                    text_view_downloadMOM.setVisibility(View.GONE);
                }

                // Finished meetings open the notes, point-observation and summary sections for
                // viewing, with no action button shown.
                ll_Notes.setVisibility(View.VISIBLE);
                ll_P_O.setVisibility(View.VISIBLE);
                ll_summary.setVisibility(View.VISIBLE);
                textview_title_draft.setText("Meeting ID: " + actionRequestDetails_model.getMeetingNumber());
                textview_title_status.setText("Status : " + actionRequestDetails_model.getMeetingStatus());
                break;
        }
    }

    /**
     * Tints icons, titles and every action button, whether visible or not. It runs once in
     * onCreateView, so buttons that checkMeetingStatus shows later already carry the theme colour.
     */
    private void applyTheme(String colortheme) {
        meeting_info_Logo.setColorFilter(Color.parseColor(colortheme));
        meeting_member_Logo.setColorFilter(Color.parseColor(colortheme));
        agenda_Logo.setColorFilter(Color.parseColor(colortheme));
        notes_Logo.setColorFilter(Color.parseColor(colortheme));
        ref_PO_Logo.setColorFilter(Color.parseColor(colortheme));
        ref_Attach_Logo.setColorFilter(Color.parseColor(colortheme));
        summary_Logo.setColorFilter(Color.parseColor(colortheme));
        textview_title_draft.setTextColor(Color.parseColor(colortheme));
        img_Back_draft.setColorFilter(Color.parseColor(colortheme));
        share_button.setBackgroundColor(Color.parseColor(colortheme));
        cancel_button.setBackgroundColor(Color.parseColor(colortheme));
        reschedule_button.setBackgroundColor(Color.parseColor(colortheme));
        text_view_endMeeting.setBackgroundColor(Color.parseColor(colortheme));
        text_view_downloadMOM.setBackgroundColor(Color.parseColor(colortheme));
        start_button.setBackgroundColor(Color.parseColor(colortheme));
        textview_title_status.setTextColor(Color.parseColor(colortheme));
    }

    /**
     * Every child screen is added, not replaced, on top of this fragment in fl_actionInspection
     * and put on the back stack. Going back pops it and reveals this fragment with its current
     * views. The info, attachment and point-observation screens also receive isCreated along with
     * the raw JSON.
     */
    private void listener() {
        ll_P_O.setOnClickListener(view -> {
            ListPointObservation actionAttachment_View = new ListPointObservation("0");
            fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", successResponse);
            bundle.putBoolean("isCreated", this.isCreated);
            Constants.API_RESPONSE = successResponse;
            actionAttachment_View.setArguments(bundle);
            fragmentTransaction.add(R.id.fl_actionInspection, actionAttachment_View, "ActionInspection2");
            fragmentTransaction.addToBackStack("ActionInspection2");
            fragmentTransaction.commit();
        });
        parentll_meet_info.setOnClickListener(view -> {
            EditMeetingInfo actionAttachment_View = new EditMeetingInfo();
            fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", successResponse);
            bundle.putBoolean("isCreated", this.isCreated);
            actionAttachment_View.setArguments(bundle);
            fragmentTransaction.add(R.id.fl_actionInspection, actionAttachment_View, "ActionInspection");
            fragmentTransaction.addToBackStack("ActionInspection");
            fragmentTransaction.commit();
        });
        // Back goes one of three ways. With MEETINGBACK set, the activity finishes and the flag is
        // cleared for later screens. With actionRedirection set, the activity finishes and that
        // flag stays. Otherwise the top back-stack entry is popped, and nothing happens when the
        // stack is empty.
        img_Back_draft.setOnClickListener(view -> {
            if (Constants.MEETINGBACK) {
                // Finish your activity
                getActivity().finish();
                Constants.MEETINGBACK = false;
            } else if (Constants.actionRedirection) {
                getActivity().finish();
            } else {
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        ll_Member.setOnClickListener(view -> {
            Action_View_Edit_Member actionAttachment_View = new Action_View_Edit_Member();
            fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", successResponse);
            actionAttachment_View.setArguments(bundle);
            fragmentTransaction.add(R.id.fl_actionInspection, actionAttachment_View, "ActionInspection");
            fragmentTransaction.addToBackStack("ActionInspection");
            fragmentTransaction.commit();
        });
        ll_Agenda.setOnClickListener(view -> {
            Action_View_Agenda actionAttachment_View = new Action_View_Agenda();
            fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", successResponse);
            actionAttachment_View.setArguments(bundle);
            fragmentTransaction.add(R.id.fl_actionInspection, actionAttachment_View, "ActionInspection");
            fragmentTransaction.addToBackStack("ActionInspection");
            fragmentTransaction.commit();
        });
        ll_attach.setOnClickListener(view -> {
            Action_Reference_Attachment actionAttachment_View = new Action_Reference_Attachment();
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", successResponse);
            bundle.putBoolean("isCreated", this.isCreated);
            actionAttachment_View.setArguments(bundle);
            fragmentTransaction.add(R.id.fl_actionInspection, actionAttachment_View, "ActionInspection");
            fragmentTransaction.addToBackStack("ActionInspection");
            fragmentTransaction.commit();
        });
        // commitAllowingStateLoss lets this transaction run even after the activity has saved its
        // state. The cost is that the change is lost if that saved state is later restored.
        ll_Notes.setOnClickListener(view -> {
            MeetingNotesActionView meetingNotesActionView = new MeetingNotesActionView();
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_actionInspection, meetingNotesActionView, "notes_fr");
            fragmentTransaction.addToBackStack("meet_notes");
            fragmentTransaction.commitAllowingStateLoss();
        });
        ll_summary.setOnClickListener(view -> {
            SummaryInfo_Action_View summaryInfo = new SummaryInfo_Action_View();
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_actionInspection, summaryInfo, "sum_info");
            fragmentTransaction.addToBackStack("sum_info");
            fragmentTransaction.commit();
        });
        // Share checks, in order, topic, description, location, then the scheduled start and end.
        // Times parse as "dd/MM/yyyy HH:mm" to whole minutes while the current time keeps its
        // seconds, so a start of 14:00 checked at 14:00:30 counts as past. An end before the start
        // is refused, but an equal end passes. On success the loader stays up through
        // updateMeetingInformation, and with scheduleStartMeeting false onUpdateSuccess shares the
        // invite.
        share_button.setOnClickListener(view -> {
            if (actionRequestDetails_model.getTopic().equals("") && actionRequestDetails_model.getTopic().isEmpty()) {
                showToast(" Please add Meeting Topic");
            } else if (actionRequestDetails_model.getRequestDescription().equals("")
                    && actionRequestDetails_model.getRequestDescription().isEmpty()) {
                showToast(" Please add Meeting Description");
            } else if (actionRequestDetails_model.getRequestLocation().equals("")
                    && actionRequestDetails_model.getRequestLocation().isEmpty()) {
                showToast(" Please add Meeting Location");
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date currentDate = Calendar.getInstance().getTime();
                Date date1;
                String startDateTimeString = actionRequestDetails_model.getScheduleStartDateTime();
                String currentDateTimeString = dateFormat.format(currentDate);
                // A schedule string that does not match the pattern stops the share here with a
                // toast, and no request is sent.
                try {
                    date1 = dateFormat.parse(startDateTimeString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast("Error parsing date/time.");
                    return;
                }
                if (date1.before(currentDate)) {
                    showToast("Please enter an end date & time greater than the current date & time.");
                } else {
                    Date date2;
                    String ENDDATETIME = actionRequestDetails_model.getScheduleEndDateTime();
                    try {
                        date2 = dateFormat.parse(ENDDATETIME);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        showToast("Error parsing date/time.");
                        return;
                    }
                    if (date2.before(date1)) {
                        showToast("Please enter an end date time should not less than start date and time. ");
                    } else {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        updateMeetingInformation();
                    }
                }
            }
        });
        // Start runs the same field checks and the start-time check, but not the end-time check.
        // It then sets scheduleStartMeeting, so the successful update leads to startMeeting
        // instead of an invite share.
        start_button.setOnClickListener(view -> {
            if (actionRequestDetails_model.getTopic().equals("") && actionRequestDetails_model.getTopic().isEmpty()) {
                showToast(" Please add Meeting Topic");
            } else if (actionRequestDetails_model.getRequestDescription().equals("")
                    && actionRequestDetails_model.getRequestDescription().isEmpty()) {
                showToast(" Please add Meeting Description");
            } else if (actionRequestDetails_model.getRequestLocation().equals("")
                    && actionRequestDetails_model.getRequestLocation().isEmpty()) {
                showToast(" Please add Meeting Location");
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date currentDate = Calendar.getInstance().getTime();
                Date date1;
                String startDateTimeString = actionRequestDetails_model.getScheduleStartDateTime();
                String currentDateTimeString = dateFormat.format(currentDate);
                try {
                    date1 = dateFormat.parse(startDateTimeString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast("Error parsing date/time.");
                    return;
                }
                if (date1.before(currentDate)) {
                    showToast("Please enter an end date & time greater than the current date & time.");
                } else {
                    // Update the flag to true when start_button is clicked
                    scheduleStartMeeting = true;
                    if (scheduleStartMeeting) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        updateMeetingInformation();
                    }
                }
            }
        });

        // Cancel sends the request straight away, with no confirmation step. A successful reply
        // replaces this screen with the meeting list.
        cancel_button.setOnClickListener(view -> {
            cancelMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
        });
        reschedule_button.setOnClickListener(view -> {
            openDialog();
        });
        // Ending needs an argument bundle and two non-empty notes. The notes are refused only when
        // both hold the text "null", which is what org.json's getString returns for a JSON null.
        // Otherwise a bottom sheet asks the user to confirm.
        text_view_endMeeting.setOnClickListener(view -> {
            if (bundle != null) {
                String openNOTE = actionRequestDetails_model.getOpeningNote();
                String CLOSENOTE = actionRequestDetails_model.getConcludedNote();
                if (CLOSENOTE.length() > 0 && openNOTE.length() > 0) {
                    if (CLOSENOTE.equalsIgnoreCase("null") && openNOTE.equalsIgnoreCase("null")) {
                        new GlobalToast().showToastMessage(getContext(), "Opening and Conclude note is required");
                    } else {
                        // This fragment is passed as the sheet's Transaction_interface listener.
                        // discardTransaction below is the method it supplies, and that method runs
                        // the end-meeting checks and sends the request.
                        IPO_Discard_Transaction_Bottomsheet transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(),
                                MeetingDraftStatus.this,
                                "YES");
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Please confirm Actual End Date & Time, do you want to End Meeting?");
                        bundle.putString("Title", "Warning");
                        bundle.putString("buttonName", "No, Save Changes");
                        bundle.putBoolean("isInspection", true);
                        transaction_bottomsheet.setArguments(bundle);
                        transaction_bottomsheet.show(getChildFragmentManager(), "");
                    }
                } else {
                    new GlobalToast().showToastMessage(getContext(), "Opening and Conclude note is required");
                }
            }
        });
    }

    /**
     * Shows the loader that meetEndSuccess or onErrorMeet hides. param is the finished query
     * string, with the ids already encrypted and the time URL-encoded.
     */
    private void endMeetingAPI(String param) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().endMeeting(getContext(), param, this);
    }

    private void showToast(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Shows no loader of its own; it relies on the one shown by the share button, which
     * onInviteSuccess or onInviteError hides. The raw meeting id goes out here, unlike the
     * encrypted ids of the end request.
     */
    private void shareMeetingInvite(String param) {
        new FetchActionInspection().shareMeetingInvite(getContext(), param, this);
    }

    /**
     * On WasSuccessful the status becomes "Scheduled" and checkMeetingStatus recomputes every
     * button. The final set therefore follows the creator flag rather than the visibility calls
     * just before it. A reply without WasSuccessful or Message throws JSONException, which is
     * rethrown as RuntimeException.
     */
    @Override
    public void onInviteSuccess(boolean success, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (jsonObject.getBoolean("WasSuccessful")) {
                showToast(jsonObject.getString("Message"));
                share_button.setVisibility(View.GONE);
                cancel_button.setVisibility(View.VISIBLE);
                start_button.setVisibility(View.VISIBLE);
                reschedule_button.setVisibility(View.VISIBLE);
                actionRequestDetails_model.setMeetingStatus("Scheduled");
                checkMeetingStatus();
            } else {
                showToast(jsonObject.getString("Message"));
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
    public void onInviteError(boolean success, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(msg);
    }

    /**
     * Both branches clear the flag, so after any start request a later successful update shares
     * the invite rather than starting the meeting again.
     */
    private void startMeeting(String actionID, String useriD) {
        // The loader is already showing when the start was triggered from start_button
        if (scheduleStartMeeting) {
            scheduleStartMeeting = false;
        } else {
            scheduleStartMeeting = false;
            spcl_universalFunctions.showSpaceLoader(getContext());
        }
        new FetchActionInspection().startMeeting(getContext(), actionID, useriD, this);
    }

    /**
     * Shows the server message whether or not success is true. On success, the fields returned
     * under Data overwrite the model, and the MeetingStatus from that reply then drives
     * checkMeetingStatus.
     */
    @Override
    public void onMeetingSuccess(boolean success, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONObject mainJson;
        try {
            showToast(jsonObject.getString("Message"));
            if (success) {
                mainJson = jsonObject.getJSONObject("Data");
                Log.e("Meeting MAINJ: ", jsonObject.toString());
                actionRequestDetails_model.setMeetingStatus(mainJson.getString("MeetingStatus"));
                actionRequestDetails_model.setRequestedBy(mainJson.getString("RequestedBy"));
                actionRequestDetails_model.setTopic(mainJson.getString("Topic"));
                actionRequestDetails_model.setCategoryName(mainJson.getString("CategoryName"));
                actionRequestDetails_model.setTypeName(mainJson.getString("TypeName"));
                actionRequestDetails_model.setSubTypeName(mainJson.getString("SubTypeName"));
                actionRequestDetails_model.setRequestLocation(mainJson.getString("RequestLocation"));
                actionRequestDetails_model.setRequestedByEmailId(mainJson.getString("RequestedByEmailId"));
                actionRequestDetails_model.setStartDate(mainJson.getString("StartDate"));
                actionRequestDetails_model.setEndDate(mainJson.getString("EndDate"));
                actionRequestDetails_model.setMeetingNumber(mainJson.getString("MeetingNumber"));
                actionRequestDetails_model.setEndedBy(mainJson.getString("EndedBy"));
                actionRequestDetails_model.setStartedDate(mainJson.getString("StartedDate"));
                actionRequestDetails_model.setStartTime(mainJson.getString("StartTime"));
                actionRequestDetails_model.setEndTime(mainJson.getString("EndTime"));
                actionRequestDetails_model.setRequestDescription(mainJson.getString("RequestDescription"));
                actionRequestDetails_model.setStartedBy(mainJson.getString("StartedBy"));
                checkMeetingStatus();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    @Override
    public void onMeetingError(boolean success, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(msg);
    }

    /**
     * The loader shown here is hidden by onCancelMeetingSuccess or onCancelMeetingError.
     */
    private void cancelMeeting(String actionID, String useriD) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().cancelMeeting(getContext(), actionID, useriD, this);
    }

    /**
     * On success, stores the returned status, then removes this fragment, pops the top back-stack
     * entry and adds a fresh meeting list. When success is false, only the loader is hidden and
     * the screen stays.
     */
    @Override
    public void onCancelMeetingSuccess(boolean success, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (success) {
                showToast(jsonObject.getString("Message"));
                JSONObject mainJson = jsonObject.getJSONObject("Data");
                actionRequestDetails_model.setMeetingStatus(mainJson.getString("MeetingStatus"));
                ListOfMeeting_Fragment summaryInfo = new ListOfMeeting_Fragment();
                FragmentManager feedbackfrgManger = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = feedbackfrgManger.beginTransaction();
                transaction.remove(MeetingDraftStatus.this);
                transaction.commit();
                feedbackfrgManger.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, summaryInfo).addToBackStack("ActionInspection").commit();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCancelMeetingError(boolean success, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(msg);
    }

    /**
     * Builds a new dialog on every call. It resets both flags and binds the freshly inflated views
     * into the fields, replacing those of any earlier dialog. The pickers write into
     * createMeeting_model, and the button calls reschedule_Meeting only after both a start and an
     * end were accepted in this dialog.
     */
    public void openDialog() {
        isStartDateTimeSelected = false;
        isEndDateTimeSelected = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
        ll_meeting_dialog = dialogView.findViewById(R.id.ll_meeting_dialog);
        rl_action_Start_D_T = dialogView.findViewById(R.id.rl_action_Start_D_T);
        rl_end_D_T = dialogView.findViewById(R.id.rl_end_D_T);
        start_Date_Value = dialogView.findViewById(R.id.start_Date_Value);
        end_Date_Value = dialogView.findViewById(R.id.end_Date_Value);
        txt_Start_D_T_lbl = dialogView.findViewById(R.id.txt_Start_D_T_lbl);
        txt_End_D_T_lbl = dialogView.findViewById(R.id.txt_End_D_T_lbl);
        btn_create_meeting = dialogView.findViewById(R.id.text_create_meeting);
        btn_create_meeting.setText("Reschedule Meeting");
        imageView_Cal_end = dialogView.findViewById(R.id.imageView_Cal_end);
        imageView_Cal_start = dialogView.findViewById(R.id.imageView_Cal_start);
        imageView_Cal_start.setColorFilter(Color.parseColor(colorTheme));
        imageView_Cal_end.setColorFilter(Color.parseColor(colorTheme));
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // Runs after the label views above are bound, so the asterisk is applied to the text of
        // the freshly inflated layout.
        mandatoryField();
        btn_create_meeting.setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.show();
        rl_action_Start_D_T.setOnClickListener(view1 -> {
            showStartDateTimePicker();
        });
        // The end picker checks against whatever selectStartDate holds at that moment. Picking the
        // end first therefore compares it with the previous start pick, or with the time the
        // fragment was created.
        rl_end_D_T.setOnClickListener(view1 -> {
            showEndDateTimeDialog();
        });
        btn_create_meeting.setOnClickListener(view1 -> {
            if (isStartDateTimeSelected) {
                if (isEndDateTimeSelected) {
                    reschedule_Meeting();
                    alertDialog.dismiss();
                } else {
                    showToast("Please select End Date & Time");
                }
            } else {
                showToast("Please select Start Date & Time");
            }
        });
    }

    /**
     * Sends the end request only when givenTime is before currentTime, using the meeting's stored
     * actual end date and time; otherwise it shows a toast. Both outcomes and the second button
     * close the dialog.
     */
    private void endMeetingDialog(Date givenTime, Date currentTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.end_meetig_dialog, null);
        end_meet_dialog = dialogView.findViewById(R.id.end_meet_dialog);
        save = dialogView.findViewById(R.id.save);
        not_save = dialogView.findViewById(R.id.not_save);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        save.setTextColor(Color.parseColor(colorTheme));
        alertDialog.show();
        save.setOnClickListener(view1 -> {
            if (givenTime.before(currentTime)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                // Joining ActualEndDate and ActualEndDateTime with a space, then parsing and
                // formatting again, normalises the text: a lenient parse of "9:05" prints back as
                // "09:05". If parsing fails, the joined text is sent as it is.
                String actualendDtTime = actionRequestDetails_model.getActualEndDate() + " " +
                        actionRequestDetails_model.getActualEndDateTime();
                try {
                    actualendDtTime = sdf.format(sdf.parse(actualendDtTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String queryString;
                try {
                    // The ids go through getEncryptedID, and the time goes through URLEncoder with
                    // UTF-8. That turns "/" into %2F, the space into "+" and ":" into %3A, so
                    // "14:30" travels as "14%3A30".
                    queryString =
                            "MeetingId=" + spcl_universalFunctions.getEncryptedID(actionRequestDetails_model.getActionRequestId()) +
                                    "&UserId=" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID) +
                                    "&ActualEndDateTime=" + URLEncoder.encode(actualendDtTime,
                                    "UTF-8");                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                endMeetingAPI(queryString);
                alertDialog.dismiss();
            } else {
                new GlobalToast().showToastMessage(getContext(), "Actual end date time not less than current date time summary information");
                alertDialog.dismiss();
            }
        });
        not_save.setOnClickListener(view12 -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Sends the meeting with the reschedule flag set. Unlike updateMeetingInformation, it copies
     * no dates from the shared model; start and end come from whatever the pickers (or, for
     * "SCHEDULE", the parse) wrote into createMeeting_model. Non-numeric ids throw NumberFormatException here.
     */
    public void reschedule_Meeting() {
        // Unlike updateMeetingInformation, this method shows the loader itself, because the dialog
        // button and the "SCHEDULE" parse call it directly.
        spcl_universalFunctions.showSpaceLoader(getContext());
        createMeeting_model.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        createMeeting_model.setRegionId(actionRequestDetails_model.getRegionId());
        createMeeting_model.setProjectId(actionRequestDetails_model.getProjectId());
        createMeeting_model.setVerticalId(actionRequestDetails_model.getVerticalId());
        createMeeting_model.setFunctionId(actionRequestDetails_model.getFunctionId());
        createMeeting_model.setTopic(actionRequestDetails_model.getTopic());
        // The reschedule flag is what separates this request from the plain update below, which
        // sends false.
        createMeeting_model.setMeetingReschedule(true);
        createMeeting_model.setRequestDescription(actionRequestDetails_model.getRequestDescription());
        createMeeting_model.setRequestLocation(actionRequestDetails_model.getRequestLocation());
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestSubTypeId()));
        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId()));
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestTypeId()));
        new FetchActionInspection().createMeeting(getContext(), createMeeting_model, this);
    }

    /**
     * Callers show the loader before calling it, and the reply arrives in onUpdateSuccess or
     * onUpdateError. The schedule the model already holds is resent with the reschedule flag
     * false, so the meeting's times do not change. Integer.parseInt on the three selected ids
     * throws NumberFormatException for non-numeric text.
     */
    public void updateMeetingInformation() {
        createMeeting_model.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        createMeeting_model.setRegionId(actionRequestDetails_model.getRegionId());
        createMeeting_model.setProjectId(actionRequestDetails_model.getProjectId());
        createMeeting_model.setVerticalId(actionRequestDetails_model.getVerticalId());
        createMeeting_model.setFunctionId(actionRequestDetails_model.getFunctionId());
        createMeeting_model.setTopic(actionRequestDetails_model.getTopic());
        createMeeting_model.setMeetingReschedule(false);
        createMeeting_model.setRequestDescription(actionRequestDetails_model.getRequestDescription());
        createMeeting_model.setRequestLocation(actionRequestDetails_model.getRequestLocation());
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestSubTypeId()));
        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId()));
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestTypeId()));
        createMeeting_model.setStartTime(actionRequestDetails_model.getStartTime());
        createMeeting_model.setStartDate(actionRequestDetails_model.getStartDate());
        createMeeting_model.setEndDate(actionRequestDetails_model.getEndDate());
        createMeeting_model.setEndTime(actionRequestDetails_model.getEndTime());
        new FetchActionInspection().updateMeetingInformation(getContext(), createMeeting_model, this);
    }

    /**
     * Reads Data.ActionRequestDetails, the same nesting the parser expects when isCreated is true,
     * and stores the returned dates and status. It then replaces this screen with a fresh meeting
     * list using the same remove, pop and add steps as cancel. When success is false, only the
     * message is shown and the screen stays.
     */
    @Override
    public void onSuccess(boolean success, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (success) {
                showToast(jsonObject.getString("Message"));
                JSONObject mainJ = jsonObject.getJSONObject("Data");
                JSONObject actionRequestDetails = mainJ.getJSONObject("ActionRequestDetails");
                actionRequestDetails_model.setStartDate(actionRequestDetails.getString("StartDate"));
                actionRequestDetails_model.setStartTime(actionRequestDetails.getString("StartTime"));
                actionRequestDetails_model.setEndDate(actionRequestDetails.getString("EndDate"));
                actionRequestDetails_model.setEndTime(actionRequestDetails.getString("EndTime"));
                actionRequestDetails_model.setMeetingStatus(actionRequestDetails.getString("MeetingStatus"));
                ListOfMeeting_Fragment summaryInfo = new ListOfMeeting_Fragment();
                FragmentManager feedbackfrgManger = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = feedbackfrgManger.beginTransaction();
                transaction.remove(MeetingDraftStatus.this);
                transaction.commit();
                feedbackfrgManger.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, summaryInfo).addToBackStack("ActionInspection").commit();
            } else {
                showToast(jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hides whichever loader the failed request had shown and displays the error text as given.
     */
    @Override
    public void onError(boolean success, String e) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(e);
    }

    /**
     * Returns true only when the joined date and time lie in the future. At a current time of
     * 14:00, an end of 14:01 on the same day gives true, and 13:59 gives false. Input that does
     * not parse gives false.
     */
    public boolean meetingDateCheck(String startDate, String actualMeetingEndTime) {
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        Date existingFormatDate = null;
        try {
            existingFormatDate = simpleDateFormat.parse(startDate + " " + actualMeetingEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        Date currentDate = new Date();
        return currentDate.before(existingFormatDate);
    }

    private void mandatoryField() {
        txt_Start_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_Start_D_T_lbl.getText().toString()));
        txt_End_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_End_D_T_lbl.getText().toString()));
    }

    /**
     * Two dialogs run in sequence. The date pick sets the day on selectStartDate, then a time
     * dialog opening at 12:00 AM in 12-hour mode sets the hour and minute. A past result shows a
     * toast, but selectStartDate keeps the rejected value and the flag is not set. An accepted
     * value is written to createMeeting_model and to the dialog label.
     */
    private void showStartDateTimePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectStartDate.set(Calendar.YEAR, year);
                selectStartDate.set(Calendar.MONTH, month);
                selectStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectStartDate.set(Calendar.MINUTE, minute);
                        // Check if the selected date-time is before the current time
                        if (selectStartDate.getTimeInMillis() < System.currentTimeMillis()) {
                            new GlobalToast().showToastMessage(getContext(), "Please enter Start Date & Time " +
                                    "greater than current date & time");
                        } else {
                            String formattedDateTime =
                                    new SimpleDateFormat("dd/MM/yyyy HH:mm").format(selectStartDate.getTime());
                            // Format the selected date in the "dd/MM/yyyy" format
                            String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                            System.out.println("DATE: " + formattedDate);
                            // String.format pads each part and adds one to the zero-based month:
                            // dayOfMonth 5 with month 0 gives "05/01/" followed by the four-digit
                            // year.
                            createMeeting_model.setStartDate(formattedDate);
                            isStartDateTimeSelected = true;
                            int hourOfDay1 = selectStartDate.get(Calendar.HOUR_OF_DAY);
                            int minute1 = selectStartDate.get(Calendar.MINUTE);
                            String formattedTime = String.format("%02d", hourOfDay1) + ":" + String.format("%02d",
                                    minute1);
                            // The stored time is always 24-hour and zero-padded, whatever the
                            // picker displays: hour 9 and minute 5 give "09:05".
                            createMeeting_model.setStartTime(formattedTime);
                            System.out.println("TIME: " + formattedTime);
                            start_Date_Value.setText(formattedDateTime);
                        }
                    }
                }, 0, 0, false);

                timePickerDialog.show();
            }
        }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH), selectStartDate.get(Calendar.DAY_OF_MONTH));

        // setMinDate uses the current instant, so today stays selectable, and the time check then
        // rejects a past time on today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()); // Disable previous dates
        datePickerDialog.show();
    }

    /**
     * Works like the start picker, but an accepted end must be after now and strictly after
     * selectStartDate plus five minutes. With a start of 14:00, an end of 14:06 passes and 14:04
     * fails. For 14:05 the result depends on the seconds left in each Calendar. A rejected pick
     * still stays in selectEndDate and leaves isEndDateTimeSelected as it was.
     */
    private void showEndDateTimeDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectEndDate.set(Calendar.YEAR, year);
                selectEndDate.set(Calendar.MONTH, month);
                selectEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectEndDate.set(Calendar.MINUTE, minute);

                        // Validate that the selected end date-time is at least 5 minutes after the start date-time
                        Calendar startDate = (Calendar) selectStartDate.clone();
                        // Cloning keeps selectStartDate itself unchanged while five minutes are
                        // added to the copy.
                        startDate.add(Calendar.MINUTE, 5);
                        // Check if the selected date-time is before the current time
                        if (selectEndDate.getTimeInMillis() < System.currentTimeMillis()) {
                            new GlobalToast().showToastMessage(getContext(), "Please enter End Date & Time greater" +
                                    " than current date & time");
                        } else {
                            if (selectEndDate.after(startDate)) {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                System.out.println("DATESPERATED: " + sdf);
                                String formattedDateTime = sdf.format(selectEndDate.getTime());

                                // Format the selected date in the "dd/MM/yyyy" format
                                String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                                System.out.println("DATE: " + formattedDate);
                                createMeeting_model.setEndDate(formattedDate);
                                int hourOfDay1 = selectEndDate.get(Calendar.HOUR_OF_DAY);
                                int minute1 = selectEndDate.get(Calendar.MINUTE);
                                String formattedTime = String.format("%02d", hourOfDay1) + ":" + String.format("%02d",
                                        minute1);
                                createMeeting_model.setEndTime(formattedTime);
                                System.out.println("TIME: " + formattedTime);
                                isEndDateTimeSelected = true;
                                end_Date_Value.setText(formattedDateTime);
                            } else {
                                Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end " +
                                        "date & time", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, 0, 0, false);

                timePickerDialog.show();
            }
        }, selectEndDate.get(Calendar.YEAR), selectEndDate.get(Calendar.MONTH), selectEndDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()); // Disable previous dates
        datePickerDialog.show();
    }

    /**
     * On success, stores and applies the returned status, then leaves the screen. With
     * actionRedirection set, the activity finishes. Otherwise the back stack is unwound to the
     * dashboard entry, and a new dashboard with "isEnd" set to true is added while this fragment
     * is removed.
     */
    @Override
    public void meetEndSuccess(boolean success, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (success) {
                showToast(jsonObject.getString("Message"));
                JSONObject j = jsonObject.getJSONObject("Data");
                String meetingStatus = j.getString("MeetingStatus");
                actionRequestDetails_model.setMeetingStatus(meetingStatus);
                checkMeetingStatus();
                if (Constants.actionRedirection) {
                    getActivity().finish();
                } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isEnd", true);
                        // popBackStackImmediate runs synchronously, before the new transaction.
                        // POP_BACK_STACK_INCLUSIVE also pops the named entry itself, and if no
                        // entry has that name nothing is popped.
                        fragmentManager.popBackStackImmediate("ActionInspectionDashBoard", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        Fragment_ActionInspection_FeaturesDashBorad observeSection = new Fragment_ActionInspection_FeaturesDashBorad();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        observeSection.setArguments(bundle);
                        transaction.remove(this);
                        transaction.add(R.id.fl_actionInspection, observeSection, "ActionInspection");
                        transaction.addToBackStack("ActionInspection");
                        transaction.commit();

                }
            } else {
                showToast(jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onErrorMeet(boolean success, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(msg);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Fetches the model from the application again and registers on it. If the application now
     * holds a different model object, that object is used from here on.
     */
    @Override
    public void onResume() {
        super.onResume();
        actionRequestDetails_model=spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
    }

    /**
     * The handler this fragment supplies to the end-meeting bottom sheet; its argument is not
     * read. All three times parse to the minute. A parse failure leaves that date and the ones
     * after it at the time set just above, and the checks still run. The request goes out only
     * when the actual end is at or after the start and not after now. With a start of 10:00 and an
     * end of 11:30, a current time of 11:45 sends the request, 11:15 shows the "greater than
     * current" toast, and an end of 09:50 shows the "less than started" toast.
     */
    @Override
    public void discardTransaction(boolean type) {

        // Get the current time
        Calendar currentTime = Calendar.getInstance();
        currentTime.add(Calendar.MINUTE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm"); // Use 24-hour format
        String currentDateTimeString = sdf.format(currentTime.getTime()); // Format current time

        // Actual Meeting End Date and Time
        String actualEndDateTimeString = actionRequestDetails_model.getActualEndDate() + " " +
                actionRequestDetails_model.getActualEndDateTime();

        // Started Date and Time
        String startedDateTimeString = actionRequestDetails_model.getStartedDate();
        Date startDate = new Date();
        Date actualEndDate = new Date();
        Date givenDate = new Date();
        Date startedByDate = new Date();
        try {
            // Parsing current date time
            givenDate = sdf.parse(currentDateTimeString);
            // Parsing actual end date time
            actualEndDate = sdf.parse(actualEndDateTimeString);
            // Parsing started date time
            startedByDate = sdf.parse(startedDateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (actualEndDate.after(startedByDate) || actualEndDate.equals(startedByDate)) {
            // Extract hours and minutes from the current time
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);

            // Extract hours and minutes from the given time
            int givenHour = actualEndDate.getHours();
            int givenMinute = actualEndDate.getMinutes();

            // Check if the current time is greater than or equal to the given time
            boolean isCurrentTimeGreaterThanOrEqualToGivenTime = !actualEndDate.after(new Date());

            // Compares the current date and time with the actual end date and time. The end call
            // goes out only when the current moment is at or past it.
            if (isCurrentTimeGreaterThanOrEqualToGivenTime) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                String actualendDtTime = actionRequestDetails_model.getActualEndDate() + " " +
                        actionRequestDetails_model.getActualEndDateTime();
                try {
                    actualendDtTime = sdf1.format(sdf1.parse(actualendDtTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String queryString;
                try {
                    // Builds the same encrypted, URL-encoded query string as endMeetingDialog, and
                    // it goes out through endMeetingAPI, which shows the loader.
                    queryString =
                            "MeetingId=" + spcl_universalFunctions.getEncryptedID(actionRequestDetails_model.getActionRequestId()) +
                                    "&UserId=" + spcl_universalFunctions.getEncryptedID(Constants.USER_ID) +
                                    "&ActualEndDateTime=" + URLEncoder.encode(actualendDtTime,
                                    "UTF-8");                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                endMeetingAPI(queryString);
            } else {
                new GlobalToast().showToastMessage(getContext(), "Please check Actual Meeting End date & Time " +
                        "should not greater than current date and time");
            }
        } else {
            // Show a toast message if actual end date time is not after started by date and time
            new GlobalToast().showToastMessage(getContext(), "Please check Actual Meeting End date & Time should not " +
                    "less than Started By date and time");
        }
    }

    /**
     * On success the loader shown by the share or start button stays visible, because the next
     * request's callback hides it; scheduleStartMeeting chooses starting over sharing. On failure
     * the loader is hidden and the server message is shown.
     */
    @Override
    public void onUpdateSuccess(boolean success, JSONObject jsonObject) {
        if (success) {
            // Handle success scenario when meeting information is updated
            Log.d("UPDATE", jsonObject.toString());
            if (scheduleStartMeeting) {
                // Start the meeting
                startMeeting(actionRequestDetails_model.getActionRequestId(), Constants.USER_ID);
            } else {
                shareMeetingInvite(actionRequestDetails_model.getActionRequestId());

            }
        } else {
            // Handle error scenario if meeting information update was not successful
            spcl_universalFunctions.hideSpaceLoader(getContext());
            try {
                showToast(jsonObject.getString("Message"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onUpdateError(boolean success, String msg) {

    }

}
