package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * Search filter dialog for internal observations. It holds a Quality/Other switch, four mutually
 * exclusive ownership options (assigned to me, raised by me, escalated to me, my team), and
 * region, project, status, type, date range, description and number fields. It implements several
 * loader callback interfaces so their results can come back to it.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private View view;
    private TextView textViewTitle;
    private EditText editTextDescription;
    CustomEditText editText_Inspection_Number;
    private Switch assignment;
    private RadioButton rb_assignedToMe, rb_raisedByMe, rb_EscalatedToMe, rb_My_Team;
    private RadioGroup mRadioGroup;
    ImageView img_clear;
    /**
     * Built once when the fragment is created, in the form "<title> <first> <last> (<employee
     * id>)". It reflects whatever Constants held at that moment and is shown in whichever user
     * field is pinned to the logged-in user.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME
            + " " + Constants.USER_LAST_NAME + " (" + Constants.EMPLOYEE_ID + ")";

    CustomEditText customTextView_Action_By;
    CustomTextView raised_by_setName,action_by_setName;
    CustomEditText action_by_search;
    private CustomEditText editText_Action_By;
    CustomEditText customTextViewRaisedBy;
    CustomEditText customTextViewEscalatedToUser;
    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private String strTodayDate = "";
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private String strRaiseBy = "";
    private String strEscalatedToUser = "";

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private TextView textViewStartDate;
    private TextView textViewEndDate;
    private TextView textViewRegion;
    private TextView textViewProject;
    private CustomEditText textViewStatus;
    private CustomEditText textViewType;
    private TextView textView_Target_Start_Date_Value;
    private TextView textview_title_target_end_date;
    private TextView textView_Target_End_Date_Value;
    private TextView textview_title_cons_activity;
    private RelativeLayout buttonSearchObservation;
    private LinearLayout llReset;
    private LinearLayout llCancel;

    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;

    SimpleDateFormat simpleDateFormat;
    private Date todayDate;
    private Date fromDate;
    private Date toDate;

    /**
     * Selection ids are kept as JSON array text. With nothing selected this is the empty array
     * text "[]".
     */
    private String getSelectedRegionId;
    private String getSelectedProjectId;

    private String getSelectedTypeId;
    private String getSelectedObservationTypeId;
    private String getSelectedStatusId;
    private JSONArray arrayRegion;
    private JSONArray arrayProject;
    private JSONArray arrayType;
    private JSONArray arrayStatus;
    private JSONArray inspectionTypeArray;
    private JSONArray conTypeId;
    private String getSelectedInspectionTypeId;
    /**
     * The starting state is Quality plus AssignedToMe, matching the switch and the radio button
     * checked in initializeUI. AssignmentOption only ever takes one of "AssignedToMe",
     * "RaisedByMe", "EscalatedToMe" or "MyTeam".
     */
    private String AssignmentType = "Quality";
    private String AssignmentOption = "AssignedToMe";
    /**
     * Kept in step with AssignmentType: true exactly when it is "Quality".
     */
    private boolean isQualityAssignment = true;
    private String escalatedToUserId = "";
    private String actionByID = "";
    private String raisedByID = "";
    private String getConId;

    /**
     * Resets every selection id to its empty state, binds the views and wires the listeners. Both
     * calendars and spcl_databaseHandler are read here, so they must be set before this runs. The
     * region and project tables must each hold at least one row, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private void initializeUI() {
        getConId="";
        conTypeId = new JSONArray();
        // Pattern is day/month/year in the default locale. It is used both to display dates and to
        // strip their time of day below.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        getSelectedRegionId= "";
        getSelectedProjectId= "";
        getSelectedTypeId="";
        getSelectedStatusId="";
        escalatedToUserId = "";
        actionByID = "";
        raisedByID = Constants.USER_ID;
        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        arrayType = new JSONArray();
        arrayStatus = new JSONArray();
        inspectionTypeArray = new JSONArray();

        textViewTitle = (TextView) view.findViewById(R.id.textview_title);
        // Starts as "[]" because inspectionTypeArray was just created empty.
        getSelectedInspectionTypeId = inspectionTypeArray.toString();

        buttonSearchObservation = (RelativeLayout) view.findViewById(R.id.rel_apply_button);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewStartDate = (TextView) view.findViewById(R.id.textViewStartDate);
        textViewEndDate = (TextView) view.findViewById(R.id.textViewEndDate);


        textView_Target_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Target_Start_Date_Value);
        textview_title_target_end_date = (TextView) view.findViewById(R.id.textview_title_target_end_date);
        textView_Target_End_Date_Value = (TextView) view.findViewById(R.id.textView_Target_End_Date_Value);
        textview_title_cons_activity = (TextView) view.findViewById(R.id.textview_title_cons_activity);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Inspection_Description);
        editText_Inspection_Number = (CustomEditText) view.findViewById(R.id.editText_Inspection_Number);
        assignment = (Switch) view.findViewById(R.id.qualityOrOtherSwitch);
        rb_assignedToMe = (RadioButton) view.findViewById(R.id.rb_assignedToMe);
        rb_raisedByMe = (RadioButton) view.findViewById(R.id.rb_raisedByMe);
        rb_EscalatedToMe = (RadioButton) view.findViewById(R.id.rb_EscalatedToMe);
        rb_My_Team = (RadioButton) view.findViewById(R.id.rb_My_Team);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.mRadioGroup);
        img_clear =  view.findViewById(R.id.img_clear);

        // AssignedToMe is the default option, so Action By starts as the logged-in user and cannot
        // be edited.
        customTextView_Action_By = view.findViewById(R.id.action_by_setName);
        call_for_quality_assignToMe();
        customTextView_Action_By.setText(loginUser);
        customTextView_Action_By.setEnabled(false);
        // The four options are kept exclusive by hand: each one, when checked, unchecks the other
        // three. Unchecking fires their listeners with isChecked false, and those return without
        // doing anything, so there is no loop.
        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);

                    // In this mode Action By is pinned to the current user, and Escalated To and
                    // Raised By are left free to choose.
                    customTextView_Action_By.setText(loginUser);
                    customTextView_Action_By.setEnabled(false);
                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    escalatedToUserId = "";
                    raisedByID = "";
                    // "Select" is the placeholder meaning no choice. It is written back wherever a
                    // filter is reset.
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setEnabled(true);
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");
                    AssignmentOption = "AssignedToMe";
                    // Region and project picks are cleared because the loader called below fetches
                    // lists for the new mode.
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();

                    // AssignmentOption was just set, so only the switch state decides which loader
                    // runs.
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("AssignedToMe"))
                    {
                        // Black marks a field pinned to the logged-in user; gray marks one still
                        // showing "Select".
                        customTextView_Action_By.setTextColor(getResources().getColor(R.color.black));
                        customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                        call_for_other_assignToMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("AssignedToMe"))
                    {
                        customTextView_Action_By.setTextColor(getResources().getColor(R.color.black));
                        customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                        call_for_quality_assignToMe();
                    }
                }
            }
        });

        rb_raisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    customTextView_Action_By.setText("Select");
                    customTextView_Action_By.setEnabled(true);
                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    escalatedToUserId = "";
                    raisedByID = "";
                    customTextViewRaisedBy.setText(loginUser);
                    customTextViewRaisedBy.setEnabled(false);
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.black));
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    // Raised By is pinned to the current user in this mode, and Action By becomes
                    // selectable.
                    AssignmentOption = "RaisedByMe";
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();
                    // Set after the reset above, so the raised-by filter ends up holding the
                    // user's id.
                    raisedByID = Constants.USER_ID;

                    if(AssignmentType.equals("Other") && AssignmentOption.equals("RaisedByMe"))
                    {
                        call_for_other_raisedByMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("RaisedByMe"))
                    {
                        call_for_quality_raisedByMe();
                    }
                }
            }
        });

        rb_EscalatedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    customTextView_Action_By.setText("Select");
                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewEscalatedToUser.setText(loginUser);
                    customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.black));
                    customTextViewEscalatedToUser.setEnabled(false);
                    // Escalated To and Action By ids both become the current user. Any earlier
                    // status pick is dropped because status is fixed below.
                    getSelectedStatusId = "";
                    escalatedToUserId = Constants.USER_ID;
                    actionByID = Constants.USER_ID;
                    raisedByID = "0";
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setEnabled(true);
                    // Status is forced to "Open" and locked for this mode.
                    textViewStatus.setText("Open");
                    textViewStatus.setEnabled(false);

                    AssignmentOption = "EscalatedToMe";
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();
                    raisedByID = Constants.USER_ID;

                    if(AssignmentType.equals("Other") && AssignmentOption.equals("EscalatedToMe"))
                    {
                        call_for_other_escalatedToMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("EscalatedToMe"))
                    {
                        call_for_quality_EscalatedToMe();
                    }
                }
            }
        });

        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

                    // My Team pins no field to the user. All three user fields and every id are
                    // left empty for the user to choose.
                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setEnabled(true);
                    escalatedToUserId = "";
                    raisedByID = "";
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setEnabled(true);
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextView_Action_By.setText("Select");
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");
                    AssignmentOption = "MyTeam";
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();

                    if(AssignmentType.equals("Other") && AssignmentOption.equals("MyTeam"))
                    {
                        call_for_other_myTeam();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("MyTeam"))
                    {
                        call_for_quality_myTeam();
                    }
                }

            }
        });


        // Checking here fires the listener registered above, so the default mode is applied
        // through the same path as a tap. It must come after that listener is set.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();
        // Checked means "Quality", unchecked means "Other". The radio options are left as they
        // are; only the loader changes.
        assignment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    isQualityAssignment = true;
                    AssignmentType = "Quality";
                    // AssignmentType was just assigned, so the current AssignmentOption alone
                    // picks one of the four blocks. Exactly one matches, since the option only
                    // holds those four values.
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("AssignedToMe"))
                    {
                        // Every block clears region, project, status, user filters and their ids
                        // before calling the loader, so no pick made under the other type carries
                        // over.
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_quality_assignToMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("RaisedByMe"))
                    {
                        textViewRegion.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";

                        raisedByID = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        call_for_quality_raisedByMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("EscalatedToMe"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_quality_EscalatedToMe();
                    }
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("MyTeam"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_quality_myTeam();
                    }
                }
                else
                {
                    // Mirror of the Quality branch: the same reset, then the "other" loader for
                    // the current option.
                    isQualityAssignment = false;
                    AssignmentType = "Other";
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("AssignedToMe"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_other_assignToMe();
                    }
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("RaisedByMe"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_other_raisedByMe();
                    }
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("EscalatedToMe"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_other_escalatedToMe();
                    }
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("MyTeam"))
                    {
                        textViewRegion.setText("Select");
                        regionDetailArrayList.clear();
                        textViewProject.setText("Select");
                        projectDetailArrayList.clear();
                        textViewStatus.setText("Select");
                        statusArrayList.clear();
                        customTextViewRaisedBy.setText("Select");
                        customTextViewEscalatedToUser.setText("Select");
                        getSelectedRegionId = "";
                        getSelectedProjectId = "";
                        strEscalatedToUser = "";
                        strRaiseBy = "";
                        getSelectedStatusId = "";
                        escalatedToUserId = "";
                        actionByID = "";
                        raisedByID = "";
                        call_for_other_myTeam();
                    }
                }
            }
        });

        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        customTextViewRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        customTextViewEscalatedToUser = (CustomEditText) view.findViewById(R.id.escalated_by_setName);

        // The end calendar's day is treated as today.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {

            // Formatting and then parsing drops the time of day. For example, a calendar at 14:35
            // becomes the same day at 00:00, so these dates compare by day only.
            fromDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarStartDate.getTime()));
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        RegionDetail regionDetailTemp = new RegionDetail();
        // Reads the first stored region; this throws if the region table is empty.
        regionDetailTemp.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
        regionDetailTemp.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        regionDetailTemp.isRegionSelected();
        textViewRegion.setOnClickListener(this);
        // No region is selected yet, so the id is "[]".
        getSelectedRegionId = arrayRegion.toString();

        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        ProjectDetail projectDetailTemp = new ProjectDetail();
        // Reads the first stored project; this throws if the project table is empty.
        projectDetailTemp.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
        projectDetailTemp.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        getSelectedProjectId = arrayProject.toString();

        textViewStatus = (CustomEditText) view.findViewById(R.id.status_by_setName);
        textViewStatus.setOnClickListener(this);
        textViewType = (CustomEditText) view.findViewById(R.id.textView_Type_Value);
        // Type and observation type both start as "[]".
        getSelectedTypeId = arrayType.toString();
        getSelectedObservationTypeId = arrayType.toString();
        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        textViewStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the start calendar's current day. Calendar.MONTH is zero-based, as
                // DatePickerDialog expects, so it is passed through unchanged. The chosen day is
                // handed to the startDate listener.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textViewEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the end calendar's current day and hands the result to the endDate
                // listener.
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textViewEndDate.setOnClickListener(this);
        textViewStatus.setOnClickListener(this);
        // Search, Reset and Cancel are all handled in this fragment's onClick.
        buttonSearchObservation.setOnClickListener(this);
        llReset = (LinearLayout) view.findViewById(R.id.ll_Reset);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llReset.setOnClickListener(this);
        llCancel.setOnClickListener(this);


    }//ENd of initializ UI
}
