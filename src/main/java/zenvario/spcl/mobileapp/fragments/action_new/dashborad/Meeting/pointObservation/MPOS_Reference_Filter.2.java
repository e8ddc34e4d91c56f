package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter.Category_Search_Adapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * This is the filter screen for meeting points. The activity acts as the click, list, update and
 * user-list listener for its own adapters and for GetAllDMSUser. It returns the filter either
 * through setResult or through gotoApply or gotoRequest.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {

    /**
     * Each *_selection flag works with AssignmentOption. Together they decide whether tapping a
     * user row only shows the other user lists or fetches the user list again.
     */
    boolean ActionById_selection;
    String EscalatedToId;
    boolean EscalatedToId_selection;
    private String IssueStatusVal;
    String RaisedById;
    boolean RaisedById_selection;
    CustomEditText action_by_setName;
    ExpandableListView action_expandede_View;
    Category_Search_Adapter categorySearchAdapter;
    private CustomEditText editTextRaisedBy;
    private CustomEditText editText_Action_By;
    private CustomEditText editText_escalated_By;
    EditText edit_PointIssue_Number;
    CustomEditText escalated_by_setName;
    ExpandableListView escalated_expandede_View;
    EditText function_search;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    private String getSelectedFunctionID;
    private String getSelectedProject;
    private String getSelectedRegion;
    private String getSelectedSubType;
    private String getSelectedType;
    private String getSelectedVertical;
    ImageView img_clear;
    private Calendar inspectionEndDateCalendar;
    private Calendar inspectionStartDateCalendar;
    LinearLayout lin_action_by;
    LinearLayout lin_assigned_to;
    LinearLayout lin_category_fil;
    LinearLayout lin_date;
    LinearLayout lin_end_date;
    LinearLayout lin_escalated_by;
    LinearLayout lin_function;
    LinearLayout lin_issue_meetingnumber_fil;
    LinearLayout lin_issue_status;
    LinearLayout lin_issue_topic_fil;
    LinearLayout lin_point_issue_no;
    LinearLayout lin_priority;
    LinearLayout lin_project;
    LinearLayout lin_raised_by;
    LinearLayout lin_region;
    LinearLayout lin_requests;
    LinearLayout lin_start_date;
    LinearLayout lin_subType_fil;
    LinearLayout lin_type_fil;
    LinearLayout lin_vertical;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private RecyclerView.LayoutManager mLayoutManager;
    EditText project_search;
    private RadioGroup radioGroup_Priority;
    private RadioButton radio_all;
    private RadioButton radio_high;
    private RadioButton radio_low;
    private RadioButton radio_pending;
    private RadioButton radio_submit;
    CustomEditText raised_by_setName;
    ExpandableListView raised_expandede_View;
    RecyclerView rec_cat_fil;
    RecyclerView rec_function;
    RelativeLayout rec_issue_status;
    RecyclerView rec_project;
    RelativeLayout rec_raised_by;
    RecyclerView rec_region;
    RecyclerView rec_subType_fil;
    RecyclerView rec_type_fil;
    RecyclerView rec_vertical;
    RecyclerView regionRecyclerView;
    EditText region_search;
    RelativeLayout rel_action_by;
    RelativeLayout rel_apply_button;
    RelativeLayout rel_cat_fil;
    RelativeLayout rel_date;
    RelativeLayout rel_end_date;
    RelativeLayout rel_escalated_to;
    RelativeLayout rel_function;
    RelativeLayout rel_issue_assigned_to;
    RelativeLayout rel_issue_no;
    RelativeLayout rel_meeting_number;
    RelativeLayout rel_priority;
    RelativeLayout rel_project;
    RelativeLayout rel_region;
    RelativeLayout rel_requests;
    RelativeLayout rel_start_date;
    RelativeLayout rel_sub_type_fil;
    RelativeLayout rel_topic_fil;
    RelativeLayout rel_type_fil;
    RelativeLayout rel_vertical;
    private String shade_Four;
    private String shade_One;
    private SimpleDateFormat simpleDateFormat;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    EditText status_search;
    private String strInspectionEndDate;
    private String strInspectionStartDate;
    Category_Search_Adapter subTypeAdapter;
    private CustomEditText subType_search_fil;
    private Calendar targetEndDateCalendar;
    private Calendar targetStartDateCalendar;
    TextView textView_Inspection_End_Date_Value;
    TextView textView_Inspection_Start_Date_Value;
    private Date toInspectionDate;
    private Date todayDate;
    private CustomEditText topic_meetingnumber_fil;
    private CustomEditText topic_search_fil;
    TextView txt_clear_filter;
    Category_Search_Adapter typeSearchAdapter;
    private CustomEditText type_search_fil;
    EditText vertical_search;
    /**
     * This is sent as "AssignedtoSelf" on apply and set back to false by clear.
     */
    private boolean isIssueSelfAssigned = false;
    /**
     * Clear fills this with today's date in "dd/MM/yyyy".
     */
    private String strTodayDate = "";
    boolean ActionByClick = false;
    /**
     * This backs the issue status list shown in regionRecyclerView.
     */
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * These start empty and are replaced with new empty arrays when the filter is cleared.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();

    // Wires the click listeners of the filter category rows, the date pickers and the apply and clear buttons.
    private void onClickItems() {

        // Every row handler follows the same pattern. It clears search boxes, paints its own row
        // shade_One and the other rows shade_Four, and shows only its own lin_ panel. A new filter
        // row has to be added to every handler, or the old highlight and panel stay on screen next
        // to the new one.
        rel_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search boxes are emptied first so the panel that opens does not start with
                // text typed for another row.
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                // Color.parseColor throws IllegalArgumentException for a string that is not a
                // valid colour, so shade_One and shade_Four must hold valid colour strings before
                // any row is tapped.
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_One));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.VISIBLE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);

                // A new adapter is built on every open from typeArrayList and tagged "type". This
                // activity is passed for both listener arguments.
                typeSearchAdapter = new Category_Search_Adapter(getApplicationContext(), typeArrayList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "type", true);
                // A LayoutManager can be attached to only one RecyclerView at a time; RecyclerView
                // throws if one is reused. A new one is therefore made for every list that is
                // shown.
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rec_type_fil.setLayoutManager(mLayoutManager);
                rec_type_fil.setAdapter(typeSearchAdapter);

            }
        });

        // The meeting number row only reveals its text field. No list or adapter is built for it.
        rel_meeting_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_topic_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_One));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.VISIBLE);
            }
        });

        rel_cat_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_One));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_category_fil.setVisibility(View.VISIBLE);


                // The category list is rebuilt from userCatArrayList on every open and tagged
                // "category".
                categorySearchAdapter = new Category_Search_Adapter(getApplicationContext(), userCatArrayList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "category", true);
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rec_cat_fil.setLayoutManager(mLayoutManager);
                rec_cat_fil.setAdapter(categorySearchAdapter);
            }
        });


        rel_sub_type_fil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check comes first, so the string calls after it never run on null. "[]"
                // is how an empty selection list is held, and it also counts as no type chosen.
                // Without a type the sub-type panel stays as it was and only a toast is shown.
                if (getSelectedType != null && getSelectedType.length() > 0 && !getSelectedType.isEmpty() && !getSelectedType.equals("[]") && !getSelectedType.equals("")) {
                    editText_Action_By.getText().clear();
                    editTextRaisedBy.getText().clear();
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_One));
                    rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    lin_date.setVisibility(View.GONE);
                    lin_action_by.setVisibility(View.GONE);
                    lin_raised_by.setVisibility(View.GONE);
                    lin_point_issue_no.setVisibility(View.GONE);
                    lin_priority.setVisibility(View.GONE);
                    lin_assigned_to.setVisibility(View.GONE);
                    lin_start_date.setVisibility(View.GONE);
                    lin_end_date.setVisibility(View.GONE);
                    lin_issue_status.setVisibility(View.GONE);
                    lin_function.setVisibility(View.GONE);
                    lin_project.setVisibility(View.GONE);
                    lin_region.setVisibility(View.GONE);
                    lin_vertical.setVisibility(View.GONE);
                    lin_requests.setVisibility(View.GONE);
                    lin_escalated_by.setVisibility(View.GONE);
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
                    lin_subType_fil.setVisibility(View.VISIBLE);

                    // The sub-type list comes from newSelectedSubType and is tagged "SubType".
                    subTypeAdapter = new Category_Search_Adapter(getApplicationContext(), newSelectedSubType, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "SubType", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_subType_fil.setLayoutManager(mLayoutManager);
                    rec_subType_fil.setAdapter(subTypeAdapter);
                } else {
                    new GlobalToast().showToastMessage(getApplicationContext(), "Please select type.");
                }
            }
        });


        rel_escalated_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_Action_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.VISIBLE);
                // This is cleared before the fetch below is started, so a result that arrives
                // later is not taken as an Action By fetch.
                ActionByClick = false;

                // The user list for this row is only skipped when EscalatedToId_selection is set
                // and AssignmentOption is not one of the three listed options. That means
                // AssignmentOption is "EscalatedToMe" or some value outside the four names used in
                // this class. In that case the raised and action user lists show and this row's
                // own list hides. Otherwise this row's list shows and all users are fetched with
                // an empty search string; the result comes back through this activity's
                // GetAllDMS_UserList callback. AssignmentOption must not be null, since equals is
                // called on it.
                if (EscalatedToId_selection && !(AssignmentOption.equals("AssignedToMe")) && !(AssignmentOption.equals("RaisedByMe")) && !(AssignmentOption.equals("MyTeam"))) {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.GONE);
                    action_expandede_View.setVisibility(View.VISIBLE);

                } else {
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }

            }
        });


        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action By clears the Escalated To and Raised By search text but keeps its own,
                // so text typed in the Action By field survives reopening it.
                editText_escalated_By.getText().clear();
                editTextRaisedBy.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                // The hint is reset on every open of the Action By row.
                if (editText_Action_By != null) {
                    editText_Action_By.setHint("Search");
                }
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_action_by.setVisibility(View.VISIBLE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                // Only the Action By row sets this flag true. Escalated To and Raised By set it
                // false before they start the same user fetch, so the flag tells which of the
                // three rows started the last fetch.
                ActionByClick = true;

                // This mirrors the Escalated To check, but the excluded options are RaisedByMe,
                // MyTeam and EscalatedToMe. The skip path is therefore taken only for
                // "AssignedToMe" or a value outside the four names.
                if (ActionById_selection && !(AssignmentOption.equals("RaisedByMe")) && !(AssignmentOption.equals("MyTeam")) && !(AssignmentOption.equals("EscalatedToMe"))) {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.GONE);
                } else {
                    action_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }


            }
        });


        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised By keeps its own search text and clears the other two user fields.
                editText_escalated_By.getText().clear();
                editText_Action_By.getText().clear();
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_subType_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                ActionByClick = false;

                // For Raised By the excluded options are AssignedToMe, MyTeam and EscalatedToMe.
                // The skip path is therefore taken only for "RaisedByMe" or a value outside the
                // four names.
                if (RaisedById_selection && !(AssignmentOption.equals("AssignedToMe")) && !(AssignmentOption.equals("MyTeam")) && !(AssignmentOption.equals("EscalatedToMe"))) {
                    raised_expandede_View.setVisibility(View.GONE);
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                    action_expandede_View.setVisibility(View.VISIBLE);
                } else {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                    GetAllDMSUser getAllDMSUser = new GetAllDMSUser();
                    getAllDMSUser.getAllDMSUserList(MPOS_Reference_Filter.this, "", MPOS_Reference_Filter.this);
                }


            }
        });

        // From this row onward the handlers leave all three user search fields as they are and
        // clear only the list search boxes.
        rel_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_date.setVisibility(View.VISIBLE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rel_requests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_requests.setBackgroundColor(Color.parseColor(shade_One));
                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.VISIBLE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rec_issue_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_One));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);

                // The status list is shown in regionRecyclerView, backed by trainingTypeList, and
                // built with this activity as its context and as all three callbacks.
                genericHSTTypeListAdapter = new Generic_Issue_Status_Adptor(MPOS_Reference_Filter.this, trainingTypeList, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                regionRecyclerView.setLayoutManager(mLayoutManager);
                regionRecyclerView.setAdapter(genericHSTTypeListAdapter);

            }
        });


        rel_issue_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.VISIBLE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);

                // genericRegionListAdapter is also reused for the vertical list. The field holds
                // whichever of the function and vertical lists was opened last.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(MPOS_Reference_Filter.this,
                        listFunctionData, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });


        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Project opens only once a region has been picked, meaning RegionArray is
                // non-empty. Region in turn needs a vertical, which gives the order vertical,
                // region, project. If the earlier step is missing, a toast names it, and no
                // highlight, panel or list changes.
                if (RegionArray.length() > 0) {
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_project.setBackgroundColor(Color.parseColor(shade_One));
                    rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                    lin_subType_fil.setVisibility(View.GONE);
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
                    lin_action_by.setVisibility(View.GONE);
                    lin_date.setVisibility(View.GONE);
                    lin_raised_by.setVisibility(View.GONE);
                    lin_point_issue_no.setVisibility(View.GONE);
                    lin_priority.setVisibility(View.GONE);
                    lin_assigned_to.setVisibility(View.GONE);
                    lin_start_date.setVisibility(View.GONE);
                    lin_end_date.setVisibility(View.GONE);
                    lin_issue_status.setVisibility(View.GONE);
                    lin_function.setVisibility(View.GONE);
                    lin_project.setVisibility(View.VISIBLE);
                    lin_region.setVisibility(View.GONE);
                    lin_vertical.setVisibility(View.GONE);
                    lin_requests.setVisibility(View.GONE);
                    lin_escalated_by.setVisibility(View.GONE);

                    System.out.println("REGION_ID: "+getSelectedRegion);
                    // The project list is rebuilt from the database on every open. Selection
                    // survives only through getSelectedProject, which is applied after the "Not
                    // Applicable" insert.
                    projectListss.clear();
                    if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                        // getSelectedRegion is held as a bracketed list string. The first and last
                        // characters are dropped and the rest is split on commas, so "[12, 34]"
                        // becomes "12" and " 34", and the trim below turns that into "12" and
                        // "34". The guard above keeps null, "" and "[]" away from this substring.
                        String[] temp = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                        for (int i = 0; i < temp.length; i++) {
                            temp[i] = temp[i].trim();
                        }

                        if (temp.length > 0) {
                            // The net rule of this loop is simple. When the only entry is exactly
                            // "9999999", every project is loaded. Any other list goes to
                            // getAllProjectDetails_withArray with the whole array, including a
                            // list that mixes "9999999" with real IDs or a single entry that only
                            // contains those digits. Each pass reassigns projectListss, but for a
                            // given array every pass picks the same query, so the result does not
                            // depend on which pass runs last.
                            for (int i = 0; i < temp.length; i++) {
                                if (temp[i].contains("9999999")) {
                                    if (temp.length == 1 && temp[i].equals("9999999")) {
                                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                    } else {
                                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                                    }
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                                }
                            }

                        } else {
                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(temp);
                        }

                        // Every loaded row starts unselected, so marks left from an earlier open
                        // cannot leak in. The pass further down then marks the IDs in
                        // getSelectedProject.
                        for (int i = 0; i < projectListss.size(); i++) {
                            projectListss.get(i).setProjectSelected(false);
                        }

                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                        for (int i = 0; i < projectListss.size(); i++) {
                            projectListss.get(i).setProjectSelected(false);
                        }
                    }

                    // A "Not Applicable" row with ID "9999999" is put first unless the first row
                    // already carries that name. Only index 0 is checked, which works because the
                    // inserted row always sits at index 0. An empty result still gets this row, so
                    // the project panel never opens empty.
                    if (projectListss.size() > 0) {
                        if (!projectListss.get(0).getProjectName().contains("Not Applicable")) {
                            ProjectDetail projectDetail = new ProjectDetail();
                            projectDetail.setProjectID("9999999");
                            projectDetail.setProjectName("Not Applicable");
                            projectDetail.setProjectSelected(false);
                            projectListss.add(0, projectDetail);
                        }
                    }else {
                        ProjectDetail projectDetail = new ProjectDetail();
                        projectDetail.setProjectID("9999999");
                        projectDetail.setProjectName("Not Applicable");
                        projectDetail.setProjectSelected(false);
                        projectListss.add(0, projectDetail);
                    }

                    // This is the same list object as projectListss, not a copy. Reading from one
                    // name and marking through the other therefore touches the same row at index
                    // i.
                    ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;
                    if (getSelectedProject != null) {
                        // The IDs are compared as split, without a trim, while each project ID is
                        // trimmed. "[5,7]" therefore marks projects 5 and 7, but "[5, 7]" yields "
                        // 7", which equals no trimmed ID, so only 5 is marked. A null
                        // getSelectedProject skips this block and leaves every row unselected.
                        String[] selected_val = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                        if (tempProjectDetailArrayList.size() > 0) {
                            for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                                for (int j = 0; j < selected_val.length; j++) {
                                    Log.d("SELECTED", selected_val[j]);
                                    if (tempProjectDetailArrayList.get(i).getProjectID().trim().equalsIgnoreCase(selected_val[j])) {
                                        projectListss.get(i).setProjectSelected(true);
                                    }
                                }
                            }
                        }
                    }


                    // onRecyclerItemClicked is passed as a method reference, so project taps go to
                    // the same handler as the other recycler lists.
                    genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getApplicationContext(), projectListss, MPOS_Reference_Filter.this::onRecyclerItemClicked, MPOS_Reference_Filter.this, "project", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_project.setLayoutManager(mLayoutManager);
                    rec_project.setAdapter(genericProjectListAdapter);
                    genericProjectListAdapter.notifyDataSetChanged();
                } else {
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Please select region first");
                }
            }
        });


        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region needs a non-empty VerticalArray. It is the middle step of the vertical,
                // region, project order, and without a vertical only a toast is shown.
                if(VerticalArray.length()>0) {
                    status_search.getText().clear();
                    function_search.getText().clear();
                    project_search.getText().clear();
                    region_search.getText().clear();
                    vertical_search.getText().clear();

                    rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                    rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_region.setBackgroundColor(Color.parseColor(shade_One));
                    rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                    rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                    lin_subType_fil.setVisibility(View.GONE);
                    lin_issue_topic_fil.setVisibility(View.GONE);
                    lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                    lin_type_fil.setVisibility(View.GONE);
                    lin_action_by.setVisibility(View.GONE);
                    lin_date.setVisibility(View.GONE);
                    lin_raised_by.setVisibility(View.GONE);
                    lin_point_issue_no.setVisibility(View.GONE);
                    lin_priority.setVisibility(View.GONE);
                    lin_assigned_to.setVisibility(View.GONE);
                    lin_start_date.setVisibility(View.GONE);
                    lin_end_date.setVisibility(View.GONE);
                    lin_issue_status.setVisibility(View.GONE);
                    lin_function.setVisibility(View.GONE);
                    lin_project.setVisibility(View.GONE);
                    lin_region.setVisibility(View.VISIBLE);
                    lin_vertical.setVisibility(View.GONE);
                    lin_requests.setVisibility(View.GONE);
                    lin_escalated_by.setVisibility(View.GONE);


                    // The region list is reloaded from the database on every open, so check marks
                    // made in the adapter are lost. They are rebuilt from getSelectedRegion below,
                    // so that string is the only record of the selection that survives a reopen.
                    regionDetailArrayList.clear();
                    System.out.println("SELECTED_VERTICAL: "+getSelectedVertical);
                    regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        regionDetailArrayList.get(i).setRegionSelected(false);
                    }

                    // This is the same "Not Applicable" row as in the project list. Unlike the
                    // project list, an empty region table gets no such row, so the panel can open
                    // empty.
                    if(regionDetailArrayList.size()>0){
                        if(!regionDetailArrayList.get(0).getRegionName().contains("Not Applicable")){
                            RegionDetail regionDetail = new RegionDetail();
                            regionDetail.setRegionID("9999999");
                            regionDetail.setRegionName("Not Applicable");
                            regionDetail.setRegionSelected(false);
                            regionDetailArrayList.add(0,regionDetail);
                        }
                    }
                    // This is the same list object as regionDetailArrayList, not a copy, so
                    // marking through either name changes the row the adapter shows.
                    ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;
                    Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());

                    if (getSelectedRegion != null) {
                        // This uses the same bracket stripping and comma split as the project
                        // list. The values are not trimmed here either, so an entry after ", "
                        // only matches an ID that has the same leading space once the ID itself is
                        // trimmed.
                        String[] selected_val = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                        if (tempProjectDetailArrayList.size() > 0) {

                            for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                                for (int j = 0; j < selected_val.length; j++) {
                                    Log.d("SELECTED", selected_val[j]);
                                    if (tempProjectDetailArrayList.get(i).getRegionID().trim().equalsIgnoreCase(selected_val[j])) {
                                        regionDetailArrayList.get(i).setRegionSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    // Region taps use the same onRecyclerItemClicked handler as projects; the
                    // "Region" tag tells them apart.
                    genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(getApplicationContext(), regionDetailArrayList, MPOS_Reference_Filter.this::onRecyclerItemClicked, MPOS_Reference_Filter.this, "Region", true);
                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rec_region.setLayoutManager(mLayoutManager);
                    rec_region.setAdapter(genericRegionListAdapter_Region);
                } else {
                    new GlobalToast().showToastMessage(MPOS_Reference_Filter.this, "Please select vertical first");
                }
            }
        });


        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);

                // get(0) requires listVerticalData to hold at least one entry; an empty list
                // throws IndexOutOfBoundsException here. The insert changes the field itself, so
                // the row is added on the first open and the check finds it at index 0 on later
                // opens.
                if (!listVerticalData.get(0).getValue().contains("Not Applicable")) {
                    Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();
                    issue_search_model_project.setValue("Not Applicable");
                    issue_search_model_project.setKey("9999999");
                    issue_search_model_project.setCheck(false);
                    listVerticalData.add(0, issue_search_model_project);
                }

                // The vertical list uses listVerticalData, including the "Not Applicable" row, and
                // is tagged "vertical".
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(MPOS_Reference_Filter.this, listVerticalData, MPOS_Reference_Filter.this, MPOS_Reference_Filter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(MPOS_Reference_Filter.this);
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericRegionListAdapter);
            }
        });

        rel_priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_One));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.VISIBLE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rel_issue_assigned_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.VISIBLE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.VISIBLE);
                lin_end_date.setVisibility(View.GONE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();

                rel_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_requests.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_issue_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_priority.setBackgroundColor(Color.parseColor(shade_Four));
                rel_issue_assigned_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_sub_type_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_topic_fil.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_cat_fil.setBackgroundColor(Color.parseColor(shade_Four));

                lin_subType_fil.setVisibility(View.GONE);
                lin_issue_topic_fil.setVisibility(View.GONE);
                lin_issue_meetingnumber_fil.setVisibility(View.GONE);
                lin_type_fil.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_date.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_point_issue_no.setVisibility(View.GONE);
                lin_priority.setVisibility(View.GONE);
                lin_assigned_to.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.VISIBLE);
                lin_issue_status.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_requests.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
            }
        });

        // Closing here sets no result, so a caller waiting for one receives RESULT_CANCELED and no
        // extras.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every text field on the screen is emptied, including the ones the row handlers
                // never clear.
                status_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                edit_PointIssue_Number.getText().clear();
                subType_search_fil.getText().clear();
                topic_search_fil.getText().clear();
                topic_meetingnumber_fil.getText().clear();
                type_search_fil.getText().clear();

                // The chosen user names are cleared along with the search fields, since apply
                // sends these texts as ActionBy and RaisedBy.
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                escalated_by_setName.getText().clear();

                // radio_all maps to an empty Priority extra on apply, so this check means no
                // priority filter.
                radioGroup_Priority.check(R.id.radio_all);
                isIssueSelfAssigned = false;
                radio_submit.setChecked(false);
                radio_pending.setChecked(false);
                // Once cleared, apply takes the result path below instead of gotoRequest until the
                // flag is set again.
                initial_request = false;
                IssueStatusVal = "";
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

                try {
                    // Formatting with "dd/MM/yyyy" and parsing back drops the time of day. A
                    // current time of 14:35 becomes midnight of the same day, so toInspectionDate
                    // and todayDate end up equal. The text parsed here was produced by the same
                    // formatter, so the catch only logs.
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The JSON selection arrays are replaced with new empty arrays rather than emptied
                // in place.
                functionArray = new JSONArray();
                ProjectArray = new JSONArray();
                RegionArray = new JSONArray();
                VerticalArray = new JSONArray();
                // The selected-ID strings become "" here, which the region and sub-type checks
                // treat as nothing chosen.
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                RaisedById = "";
                EscalatedToId= "";
                // Unlike the other user IDs, which go back to empty, Action By returns to
                // Constants.USER_ID and AssignmentOption to "AssignedToMe". A cleared filter is
                // therefore not an empty one.
                ActionById= Constants.USER_ID;
                AssignmentOption = "AssignedToMe";

                // The selection flag lives on each UserGroups object, so clearing means walking
                // the list and resetting each item in place.
                for (UserGroups userGroups : subTypeList) {
                    userGroups.setSelected(false);
                }

                // The screen restarts from the same launch intent and its extras, so every panel,
                // list and highlight is rebuilt from scratch. It is not reset piece by piece.
                finish();
                startActivity(getIntent());
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending request takes precedence over every other field on this screen; none
                // of them is sent on this path.
                if (initial_request) {
                    gotoRequest();
                } else {
                    // A non-empty NAVIGATE_FROM_INSIDE extra means the caller waits for a result,
                    // so the filter goes back through setResult. Without it, gotoApply handles the
                    // navigation.
                    String navigty = getIntent().getStringExtra(Constants.NAVIGATE_FROM_INSIDE);
                    if (navigty != null && !navigty.isEmpty()) {
                        Intent intent = new Intent();
                        // Extra keys are matched by exact string, including "Fuction" and
                        // "AddReffrence". Changing a spelling here breaks the match with whatever
                        // reads them.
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
                        intent.putExtra("AddReffrence", "");

                        // The mapping is radio_high to "High" and radio_low to "Low". radio_all,
                        // or no checked button (-1), sends an empty string.
                        if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
                            intent.putExtra("Priority", "High");
                        } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
                            intent.putExtra("Priority", "Low");
                        } else {
                            intent.putExtra("Priority", "");
                        }

                        // The issue status is taken from the application object, not from a field
                        // of this screen. This assignment replaces whatever IssueStatusVal held
                        // before, including the "" set by clear.
                        IssueStatusVal = String.valueOf(((SPCL_Application) getApplicationContext()).getStatusData());
                        Log.d("STATUSDATA: ",IssueStatusVal);
                        intent.putExtra("IssueStatus", IssueStatusVal);
                        intent.putExtra("pass_value", "1");
                        intent.putExtra("request_data", "");
                        intent.putExtra("ActionById", ActionById);
                        intent.putExtra("RaisedById", RaisedById);
                        intent.putExtra("EscalatedToId", EscalatedToId);
                        intent.putExtra("AssignmentOption", AssignmentOption);
                        // The type and sub-type IDs are sent in the same string form in which they
                        // are held, which can be the bracketed list form used above.
                        intent.putExtra("MeetingTypeId", getSelectedType);
                        intent.putExtra("MeetingNumber", topic_meetingnumber_fil.getText().toString().trim());
                        intent.putExtra("MeetingSubTypeId", getSelectedSubType);
                        intent.putExtra("Topic", topic_search_fil.getText().toString().trim());

                        // setResult has to come before finish; a result set after the activity has
                        // finished does not reach the caller.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        gotoApply();
                    }
                }
            }
        });

        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the calendar's stored date. Calendar.MONTH is zero-based, as
                // DatePickerDialog expects, so no month offset is applied. The picked date goes to
                // the inspectionStartDate listener.
                new DatePickerDialog(MPOS_Reference_Filter.this, inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This works as the start picker does, with the chosen date handed to the
                // inspectionEndDate listener.
                new DatePickerDialog(MPOS_Reference_Filter.this, inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }
}
