package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Filter screen for point observations. It collects the chosen filters and hands them to
 * Create_MPOS_ModuleBaseActivity, either as a filtered list (pass_value "1") or as a request view
 * (pass_value "2"), then closes itself.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data,GetAllDMS_UserList {

    private SimpleDateFormat simpleDateFormat;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private String strInspectionStartDate, strInspectionEndDate;
    private boolean isIssueSelfAssigned = false;
    private TextView textview_title, textview_title_assigned_to, textview_title_action_by, textview_title_raised_by, textview_title_fun_list,
            textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_status, textview_title_point_obs_no, textview_title_priority;
    TextView textview_title_esc_to_user;
    private RadioButton rb_My_Team, rb_assignedToMe, rb_raisedByMe, radio_submit, radio_pending, rb_EscalatedToMe, radio_high, radio_low,radio_all;
    RelativeLayout rel_action_by, rec_raised_by, rec_issue_status, rel_issue_no, rel_function, rel_project, rel_region, rel_vertical, rel_priority, rel_issue_assigned_to, rel_start_date, rel_end_date,
            rel_date, rel_escalated_to, rel_apply_button, rel_requests, rel_meeting_number,
            rel_type_fil, rel_sub_type_fil, rel_cat_fil, rel_topic_fil;
    private RelativeLayout rlTop;
    private RadioGroup radioGroup_Priority;
    ImageView img_clear;
    EditText status_search, edit_Action_By, edit_Raised_By, function_search, project_search, region_search, edit_PointIssue_Number;
    String request_data = "", RaisedById, EscalatedToId;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    RecyclerView regionRecyclerView, rec_function, rec_project, rec_region, rec_vertical;
    private boolean initial_request = false;
    RecyclerView rec_type_fil, rec_subType_fil, rec_cat_fil;
    LinearLayout lin_action_by, lin_date, lin_end_date, lin_start_date, lin_function, lin_region, lin_vertical, lin_assigned_to, lin_priority,
            lin_escalated_by, lin_issue_status, lin_raised_by, lin_point_issue_no, lin_project,
            lin_subType_fil, lin_type_fil, lin_issue_topic_fil, lin_issue_meetingnumber_fil, lin_requests;

    private TextView textview_title_start_date, textview_title_end_date, textview_title_request;
    private CustomEditText topic_search_fil, topic_meetingnumber_fil, subType_search_fil;
    private ArrayList<Issue_Search_Model_Project> listVerticalData, listFunctionData;
    private String getSelectedFunctionID, getSelectedProject, getSelectedRegion, getSelectedVertical, getSelectedType, getSelectedSubType;
    private String IssueStatusVal;
    TextView textview_title_topic_fil;
    TextView textview_title_meetingnumber_fil;
    TextView textview_title_type_list_fil, textview_title_subType_list_fil;
    String ActionById = Constants.USER_ID;
    private String AssignmentOption = "AssignedToMe";

    ExpandableListView raised_expandede_View, escalated_expandede_View, action_expandede_View;
    CustomEditText escalated_by_setName, raised_by_setName, action_by_setName;


    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;

    private CustomEditText editText_escalated_By;
    private CustomEditText editTextRaisedBy;
    private CustomEditText editText_Action_By;

    /**
     * Starts the list screen with every filter as an extra. Fields the user never set are passed
     * as they stand, so the receiver must cope with null for the selected IDs, the dates and
     * RaisedById/EscalatedToId. ActionById falls back to Constants.USER_ID, and AssignmentOption
     * falls back to "AssignedToMe".
     */
    public void gotoApply() {
        Intent intent = new Intent(this, Create_MPOS_ModuleBaseActivity.class);
        intent.putExtra("ActionBy", action_by_setName.getText().toString());
        intent.putExtra("RaisedBy", raised_by_setName.getText().toString());
        intent.putExtra("Issue_Num", edit_PointIssue_Number.getText().toString());
        intent.putExtra("StartDate", strInspectionStartDate);
        intent.putExtra("EndDate", strInspectionEndDate);
        intent.putExtra("Fuction", getSelectedFunctionID);
        intent.putExtra("Project", getSelectedProject);
        intent.putExtra("Region", getSelectedRegion);
        intent.putExtra("Vertical", getSelectedVertical);
        intent.putExtra("AssignedtoSelf", isIssueSelfAssigned);
        // Always empty here, and request_data below is also empty, so this path never carries a
        // request filter.
        intent.putExtra("AddReffrence", "");
        // Only High and Low map to a value. radio_all or no checked button sends an empty string,
        // which is the "no priority filter" case.
        if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {

            intent.putExtra("Priority", "High");
        } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {

            intent.putExtra("Priority", "Low");
        } else {
            intent.putExtra("Priority", "");

        }
        // The status filter is read from the application object, not from this screen's views, so
        // it reflects whatever was last stored there.
        IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
        Log.d("STATUSDATA: ", IssueStatusVal);

        intent.putExtra("IssueStatus", IssueStatusVal);
        // "1" marks this as a filter launch, as opposed to "2" from gotoRequest.
        intent.putExtra("pass_value", "1");
        intent.putExtra("request_data", "");

        intent.putExtra("ActionById", ActionById);
        intent.putExtra("RaisedById", RaisedById);
        intent.putExtra("EscalatedToId", EscalatedToId);
        intent.putExtra("AssignmentOption", AssignmentOption);
        intent.putExtra("MeetingTypeId", getSelectedType);
        // Meeting number and topic are trimmed, but the action-by, raised-by and issue-number
        // texts above are passed untrimmed.
        intent.putExtra("MeetingNumber",topic_meetingnumber_fil.getText().toString().trim());
        intent.putExtra("MeetingSubTypeId",getSelectedSubType);
        intent.putExtra("Topic",topic_search_fil.getText().toString().trim());
        // The application direction is set to "filter_list" after the launch. finish() then drops
        // this screen from the back stack, so Back from the list does not return here.
        startActivity(intent);
        ((SPCL_Application) getApplicationContext()).setDirection("filter_list");
        finish();
    }


    /**
     * Keeps submit and pending mutually exclusive by hand. Each listener clears the other button.
     * That fires the other listener with isChecked false, which does nothing, so the calls cannot
     * loop. The same choice is also written to the application direction.
     */
    private void getRequestMethods() {
        radio_submit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    request_data = "submit";
                    // Marks that the user picked a request type. request_data stays "" until one
                    // of the two buttons is checked.
                    initial_request = true;
                    radio_pending.setChecked(false);
                    // The button is already checked at this point, so this does not fire the
                    // listener again.
                    radio_submit.setChecked(true);
                    ((SPCL_Application) getApplicationContext()).setDirection("submit");
                }

            }
        });

        radio_pending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    initial_request = true;
                    request_data = "pending";
                    radio_submit.setChecked(false);
                    radio_pending.setChecked(true);
                    ((SPCL_Application) getApplicationContext()).setDirection("pending");
                }
            }
        });

    }

    /**
     * Request-mode launch. Only request_data and pass_value "2" are sent, and all other filters on
     * the screen are ignored. If neither radio was checked, request_data is "".
     */
    private void gotoRequest() {
        Intent intent = new Intent(this, Create_MPOS_ModuleBaseActivity.class);
        intent.putExtra("request_data", request_data);
        intent.putExtra("pass_value", "2");
        startActivity(intent);
        finish();

    }

    /**
     * Binds every view and sets up the date state. Must run before any listener or
     * gotoApply/gotoRequest touches these fields, or they will be null.
     */
    private void initUI() {

        rlTop = (RelativeLayout) findViewById(R.id.rlTop);
        rel_action_by = (RelativeLayout) findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) findViewById(R.id.rec_raised_by);
        rec_issue_status = (RelativeLayout) findViewById(R.id.rec_issue_status);
        rel_issue_no = (RelativeLayout) findViewById(R.id.rel_issue_no);
        rel_function = (RelativeLayout) findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) findViewById(R.id.rel_vertical);
        rel_priority = (RelativeLayout) findViewById(R.id.rel_priority);
        rel_issue_assigned_to = (RelativeLayout) findViewById(R.id.rel_issue_assigned_to);
        rel_start_date = (RelativeLayout) findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) findViewById(R.id.rel_end_date);
        rel_date = (RelativeLayout) findViewById(R.id.rel_date);
        rel_escalated_to = (RelativeLayout) findViewById(R.id.rel_escalated_to);
        editText_escalated_By = (CustomEditText) findViewById(R.id.editText_escalated_By);

        editText_Action_By =(CustomEditText) findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) findViewById(R.id.raised_by_search);

        escalated_expandede_View = (ExpandableListView) findViewById(R.id.escalated_expandede_View);

        raised_expandede_View = (ExpandableListView) findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) findViewById(R.id.action_expandede_View);

        raised_by_setName = (CustomEditText) findViewById(R.id.raised_by_setName);
        escalated_by_setName = (CustomEditText) findViewById(R.id.escalated_by_setName);

        action_by_setName = (CustomEditText) findViewById(R.id.action_by_setName);
        // The action-by name starts grey.
        action_by_setName.setTextColor(Color.parseColor("#808080"));

        lin_escalated_by = (LinearLayout) findViewById(R.id.lin_escalated_by);
        lin_action_by = (LinearLayout) findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) findViewById(R.id.lin_raised_by);


        lin_point_issue_no = (LinearLayout) findViewById(R.id.lin_point_issue_no);
        lin_priority = (LinearLayout) findViewById(R.id.lin_priority);
        lin_assigned_to = (LinearLayout) findViewById(R.id.lin_assigned_to);
        lin_start_date = (LinearLayout) findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) findViewById(R.id.lin_end_date);
        lin_issue_status = (LinearLayout) findViewById(R.id.lin_issue_status);
        lin_function = (LinearLayout) findViewById(R.id.lin_function);
        lin_project = (LinearLayout) findViewById(R.id.lin_project);
        lin_region = (LinearLayout) findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) findViewById(R.id.lin_vertical);
        lin_requests = (LinearLayout) findViewById(R.id.lin_requests);
        lin_date = (LinearLayout) findViewById(R.id.lin_date);
        rel_apply_button = (RelativeLayout) findViewById(R.id.rel_apply_button);
        textview_title_esc_to_user = (TextView) findViewById(R.id.textview_title_esc_to_user);
        // One database handler per activity instance, bound to this context.
        spcl_databaseHandler = new SPCL_DatabaseHandler(this);
        regionRecyclerView = (RecyclerView) findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) findViewById(R.id.rec_function);
        rec_project = (RecyclerView) findViewById(R.id.rec_project);
        rec_region = (RecyclerView) findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) findViewById(R.id.rec_vertical);
        rb_assignedToMe = (RadioButton) findViewById(R.id.rb_assignedToMe);
        rb_raisedByMe = (RadioButton) findViewById(R.id.rb_raisedByMe);
        rb_EscalatedToMe = (RadioButton) findViewById(R.id.rb_EscalatedToMe);
        rb_My_Team = (RadioButton) findViewById(R.id.rb_My_Team);

        txt_clear_filter = (TextView) findViewById(R.id.txt_clear_filter);

        textview_title_assigned_to = (TextView) findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = (TextView) findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = (TextView) findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = (TextView) findViewById(R.id.textview_title_fun_list);
        textview_title_project = (TextView) findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = (TextView) findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = (TextView) findViewById(R.id.textview_title_status);
        textview_title_priority = (TextView) findViewById(R.id.textview_title_priority);
        textview_title_start_date = (TextView) findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) findViewById(R.id.textview_title_end_date);
        textview_title_request = (TextView) findViewById(R.id.textview_title_request);

        img_clear = (ImageView) findViewById(R.id.img_clear);


        radioGroup_Priority = findViewById(R.id.radioGroup_Priority);
        radio_high = (RadioButton) findViewById(R.id.radio_high);
        radio_low = (RadioButton) findViewById(R.id.radio_low);
        radio_all = (RadioButton) findViewById(R.id.radio_all);
        radio_pending = (RadioButton) findViewById(R.id.radio_pending);
        radio_submit = (RadioButton) findViewById(R.id.radio_submit);
        edit_Action_By = (EditText) findViewById(R.id.edit_Action_By);
        status_search = (EditText) findViewById(R.id.status_search);


        edit_Raised_By = (EditText) findViewById(R.id.edit_Raised_By);

        function_search = (EditText) findViewById(R.id.function_search);

        project_search = (EditText) findViewById(R.id.project_search);

        region_search = (EditText) findViewById(R.id.region_search);

        vertical_search = (EditText) findViewById(R.id.vertical_search);
        edit_PointIssue_Number = (EditText) findViewById(R.id.edit_PointIssue_Number);



        textView_Inspection_Start_Date_Value = (TextView) findViewById(R.id.textView_Inspection_Start_Date_Value);

        textView_Inspection_End_Date_Value = (TextView) findViewById(R.id.textView_Inspection_End_Date_Value);



        rel_requests = (RelativeLayout) findViewById(R.id.rel_requests);
        rel_type_fil = (RelativeLayout) findViewById(R.id.rel_type_fil);
        subType_search_fil = (CustomEditText) findViewById(R.id.subType_search_fil);
        rel_sub_type_fil = (RelativeLayout) findViewById(R.id.rel_sub_type_fil);
        rel_cat_fil = (RelativeLayout) findViewById(R.id.rel_cat_fil);
        rec_cat_fil = (RecyclerView) findViewById(R.id.rec_category_fil);
        rec_type_fil = (RecyclerView) findViewById(R.id.rec_type_fil);
        rel_topic_fil = (RelativeLayout) findViewById(R.id.rel_topic_fil);
        rel_meeting_number = (RelativeLayout) findViewById(R.id.rel_meeting_number);
        lin_issue_topic_fil = (LinearLayout) findViewById(R.id.lin_issue_topic_fil);
        lin_issue_meetingnumber_fil = (LinearLayout) findViewById(R.id.lin_issue_meetingnumber_fil);
        lin_type_fil = (LinearLayout) findViewById(R.id.lin_type_fil);
        textview_title_topic_fil = (TextView) findViewById(R.id.textview_title_topic_fil);
        textview_title_meetingnumber_fil = (TextView) findViewById(R.id.textview_title_meetingnumber_fil);
        topic_search_fil = (CustomEditText) findViewById(R.id.topic_search_fil);
        topic_meetingnumber_fil = (CustomEditText) findViewById(R.id.topic_meetingnumber_fil);
        textview_title_type_list_fil = (TextView) findViewById(R.id.textview_title_type_list_fil);
        type_search_fil = (CustomEditText) findViewById(R.id.type_search_fil);
        textview_title_subType_list_fil = (TextView) findViewById(R.id.textview_title_subType_list_fil);
        lin_subType_fil = (LinearLayout) findViewById(R.id.lin_subType_fil);
        rec_subType_fil = (RecyclerView) findViewById(R.id.rec_subType_fil);


        // Both lists start empty, not null, so code that iterates them before data arrives sees
        // zero items.
        listVerticalData = new ArrayList<Issue_Search_Model_Project>();
        listFunctionData = new ArrayList<Issue_Search_Model_Project>();

        // Both the end of the inspection range and "today" start from the current date
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // All four calendars start at the current moment. The start and end of each range are
        // equal until the user changes them.
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // strTodayDate is today in dd/MM/yyyy, for example "05/03" plus the four-digit year. It
        // holds the day only, with no time part.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        // The parse input was produced by the same formatter, so ParseException is not expected
        // here. If it were thrown, toInspectionDate and todayDate would keep their previous
        // values.
        try {
            // Formatting and then parsing with the same pattern strips the time of day. A current
            // time of 14:35 becomes 00:00 of the same local day. Comparisons against these Date
            // values are therefore whole-day comparisons.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        textview_title = (TextView) findViewById(R.id.textview_title);

        // Runs last, once every view field and both lists above have been assigned.
        additionalFilteradded();

    }

}
