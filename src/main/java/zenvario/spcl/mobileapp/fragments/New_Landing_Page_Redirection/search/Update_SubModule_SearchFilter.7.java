package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apmem.tools.layouts.FlowLayout;

// Search filter dialog; initUI binds the views of the filter screen and shows or hides
// the radio options according to the filter type.
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    /**
     * Filter type that decides which radio options initUI shows; it must be non-null before initUI
     * runs.
     */
    private String dataFilterName;
    RelativeLayout rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_meeting, rel_doc_prop, rel_start_date,
            rel_end_date, rel_point_observation, rel_status, rel_assignment, rel_apply_button;
    EditText function_search, project_search, region_search;
    EditText edit_Action_By, edit_Raised_By;
    LinearLayout lin_action_by, lin_raised_by, lin_function, lin_assi_option, lin_stat_digest, lin_subType, lin_ActionNeeded,
            lin_start_date, lin_end_date, lin_project, lin_region, lin_vertical, lin_meeting_scroll, lin_meeting, lin_doc_prop;
    private RelativeLayout rlTop;
    RecyclerView rec_function, rec_project, rec_region, rec_vertical, rv_assig_option, rv_subType, rv_stat_digest;
    ImageView img_close;
    private TextView textview_title_action_by, textview_title_raised_by, textview_title_fun_list, textview_title_project, textview_title_region_list, textview_title_priority,
            textview_title_assigned_to, textview_title_point_obs_no, textview_title_end_date;
    private ArrayList<Key_Word_Model> model_Keyward;

    private TextView textview_title, textView_Keyword_select;

    RecyclerView rv_observ_Status, rv_priority;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting, radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting, radioButton_Committee_Meeting,
            radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training,
            radioButton_Internal, radioButton_External,
            radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Created, radioButton_Selection_Uploaded,
            radioButton_Weekly_Walk, radioButton_Client_Observation, radioButton_Internal_Observation;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Level, radioGroup_Selection_Status;
    RecyclerView regionRecyclerView;
    // DMS SELECTION FROM ELEMENTS
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private Switch switchAccess;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private FlowLayout flowLayout;
    private LinearLayout linearLayout_Meeting_Status;
    CustomEditText editText_Action_By, editTextRaisedBy;
    ExpandableListView raised_expandede_View, action_expandede_View;
    CustomEditText raised_by_setName, action_by_setName;

    // Set The List For Right Side dynamic Filter according to choice
    private LinearLayout lin_rightSideFilterDynamic;
    private RecyclerView rv_risidedynamic;

    //DatePicker Implementation
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    /**
     * Shared dd/MM/yyyy formatter. SimpleDateFormat keeps internal state, so this instance should
     * be used only from the UI thread.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Start and end bounds for the inspection date filter, both set to the current moment by
     * initUI.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    /**
     * Start and end bounds for the target date filter, also set to the current moment by initUI.
     */
    private Calendar targetEndDateCalendar, targetStartDateCalendar;


    /**
     * Binds every view from the inflated filter layout and then shows one group of radio options
     * for the current filter type. Run it only once the view exists and dataFilterName is set.
     * Each cast assumes the id holds that view type, and a wrong type throws ClassCastException.
     * findViewById returns null for an id that is absent, so the setVisibility calls below would
     * then throw.
     */
    private void initUI(View view) {
        // A new list on every call drops any keywords chosen in an earlier binding.
        model_Keyward = new ArrayList<>();

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rel_action_by = (RelativeLayout) view.findViewById(R.id.rel_action_by);
        rec_raised_by = (RelativeLayout) view.findViewById(R.id.rec_raised_by);
        rel_function = (RelativeLayout) view.findViewById(R.id.rel_function);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_vertical = (RelativeLayout) view.findViewById(R.id.rel_vertical);
        rel_meeting = (RelativeLayout) view.findViewById(R.id.rel_meeting);
        rel_doc_prop = (RelativeLayout) view.findViewById(R.id.rel_doc_prop);
        rel_start_date = (RelativeLayout) view.findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) view.findViewById(R.id.rel_end_date);

        // Removing the children first makes the keyword area start empty, so chips come only from
        // code that adds them after this point.
        flowLayout = (FlowLayout) view.findViewById(R.id.flow);
        flowLayout.removeAllViews();


        tv_meetingSubtyep = (TextView) view.findViewById(R.id.tv_meetingSubtyep);
        tv_meetingCatagery = (TextView) view.findViewById(R.id.tv_meetingCatagery);
        tv_meetingstatus = (TextView) view.findViewById(R.id.tv_meetingstatus);
        tv_dmslevel = (TextView) view.findViewById(R.id.tv_dmslevel);
        tv_dmsfileName = (TextView) view.findViewById(R.id.tv_dmsfileName);
        tv_dmsAccess = (TextView) view.findViewById(R.id.tv_dmsAccess);
        tv_dmsDocNo = (TextView) view.findViewById(R.id.tv_dmsDocNo);
        tv_dmsKeywords = (TextView) view.findViewById(R.id.tv_dmsKeywords);
        tv_dmsUploadstatus = (TextView) view.findViewById(R.id.tv_dmsUploadstatus);


        // The meeting subtype, category, level and status options are grouped, so inside each
        // group picking one radio button clears the others.
        radioGroup_Selection_MEETING_SUBTYPE = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_MEETING_SUBTYPE);
        radioGroup_Selection_MEETING_CATEGORY = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_MEETING_CATEGORY);
        radioGroup_Selection_Level = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_Level);
        radioGroup_Selection_Status = (RadioGroup) view.findViewById(R.id.radioGroup_Selection_Status);
        linearLayout_Meeting_Status = (LinearLayout) view.findViewById(R.id.linearLayout_Meeting_Status);
        radioButton_Client_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Client_Meeting);
        radioButton_Vendor_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Vendor_Meeting);
        radioButton_Project_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Project_Meeting);
        radioButton_Regional_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Regional_Meeting);
        radioButton_Corporate_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Corporate_Meeting);
        radioButton_Consultant_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Consultant_Meeting);
        radioButton_Committee_Meeting = (RadioButton) view.findViewById(R.id.radioButton_Committee_Meeting);
        radioButton_Internal_Audit = (RadioButton) view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = (RadioButton) view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = (RadioButton) view.findViewById(R.id.radioButton_RMC_Audit);
        radioButton_HSE_Training = (RadioButton) view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = (RadioButton) view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        radioButton_Internal = (RadioButton) view.findViewById(R.id.radioButton_Internal);
        radioButton_External = (RadioButton) view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = (RadioButton) view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region = (RadioButton) view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = (RadioButton) view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = (RadioButton) view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = (RadioButton) view.findViewById(R.id.radioButton_Selection_Uploaded);
        radioButton_Weekly_Walk = (RadioButton) view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = (RadioButton) view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = (RadioButton) view.findViewById(R.id.radioButton_Internal_Observation);
        editTextDMSFileName = (EditText) view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo = (EditText) view.findViewById(R.id.editTextDMSDocNo);
        // Access toggle for document filtering; its checked state is read from this field.
        switchAccess = (Switch) view.findViewById(R.id.switchAccess);
        // Status choices are checkboxes rather than radio buttons, so several statuses can be
        // selected at once.
        checkbox_Selection_Draft = (CheckBox) view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = (CheckBox) view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Completed);


        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_search);

        // The raised-by and action-by pickers each pair a search field, an expandable list and a
        // field for the chosen name.
        raised_expandede_View = (ExpandableListView) view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) view.findViewById(R.id.action_expandede_View);
        raised_by_setName = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        action_by_setName = (CustomEditText) view.findViewById(R.id.action_by_setName);

        // Container and list for the right-side filter that changes with the left-side choice.
        lin_rightSideFilterDynamic=(LinearLayout)view.findViewById(R.id.lin_rightSideFilterDynamic);
        rv_risidedynamic = (RecyclerView) view.findViewById(R.id.rv_risidedynamic);

        lin_action_by = (LinearLayout) view.findViewById(R.id.lin_action_by);
        lin_raised_by = (LinearLayout) view.findViewById(R.id.lin_raised_by);
        lin_start_date = (LinearLayout) view.findViewById(R.id.lin_start_date);
        lin_end_date = (LinearLayout) view.findViewById(R.id.lin_end_date);
        lin_function = (LinearLayout) view.findViewById(R.id.lin_function);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_vertical = (LinearLayout) view.findViewById(R.id.lin_vertical);
        lin_meeting_scroll = (LinearLayout) view.findViewById(R.id.lin_meeting_scroll);
        rel_apply_button = (RelativeLayout) view.findViewById(R.id.rel_apply_button);
        lin_meeting = (LinearLayout) view.findViewById(R.id.lin_meeting);
        lin_doc_prop = (LinearLayout) view.findViewById(R.id.lin_doc_prop);
        // getContext() is null when the fragment is not attached, so initUI must run while it is
        // attached, for example from onCreateView or onViewCreated.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.regionRecyclerView);
        rec_function = (RecyclerView) view.findViewById(R.id.rec_function);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_vertical = (RecyclerView) view.findViewById(R.id.rec_vertical);
        txt_clear_filter = (TextView) view.findViewById(R.id.txt_clear_filter);

        textview_title_assigned_to = (TextView) view.findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = (TextView) view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = (TextView) view.findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = (TextView) view.findViewById(R.id.textview_title_fun_list);
        textview_title_project = (TextView) view.findViewById(R.id.textview_title_project);
        textview_title_region_list = (TextView) view.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = (TextView) view.findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = (TextView) view.findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = (TextView) view.findViewById(R.id.textview_title_status);
        textview_title_priority = (TextView) view.findViewById(R.id.textview_title_priority);

        textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
        textview_title_request = (TextView) view.findViewById(R.id.textview_title_request);
        textView_Keyword_select = (TextView) view.findViewById(R.id.textView_Keyword_select);
        img_close = (ImageView) view.findViewById(R.id.img_close);

        edit_Action_By = (EditText) view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) view.findViewById(R.id.edit_Raised_By);
        function_search = (EditText) view.findViewById(R.id.function_search);
        project_search = (EditText) view.findViewById(R.id.project_search);
        region_search = (EditText) view.findViewById(R.id.region_search);
        vertical_search = (EditText) view.findViewById(R.id.vertical_search);

        // These text views show the picked inspection dates in the dd/MM/yyyy form of
        // simpleDateFormat.
        textView_Inspection_Start_Date_Value=(TextView)view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value=(TextView)view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // Two-digit day, two-digit month and four-digit year, with no time part. Anything parsed
        // with it becomes midnight of that day in the default time zone.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Each field gets its own Calendar, all starting at the current moment. Changing one date
        // filter does not move the others.
        inspectionStartDateCalendar= Calendar.getInstance();
        inspectionEndDateCalendar= Calendar.getInstance();
        targetStartDateCalendar= Calendar.getInstance();
        targetEndDateCalendar= Calendar.getInstance();

        lin_ActionNeeded = (LinearLayout) view.findViewById(R.id.lin_ActionNeeded);
        lin_assi_option = (LinearLayout) view.findViewById(R.id.lin_assi_option);
        lin_subType = (LinearLayout) view.findViewById(R.id.lin_subType);
        lin_stat_digest = (LinearLayout) view.findViewById(R.id.lin_stat_digest);
        rel_point_observation = (RelativeLayout) view.findViewById(R.id.rel_point_observation);
        rel_assignment = (RelativeLayout) view.findViewById(R.id.rel_assignment);
        rel_status = (RelativeLayout) view.findViewById(R.id.rel_status);
        rv_observ_Status = (RecyclerView) view.findViewById(R.id.rv_observ_Status);
        rv_priority = (RecyclerView) view.findViewById(R.id.rv_priority);
        rv_assig_option = (RecyclerView) view.findViewById(R.id.rv_assig_option);
        rv_subType = (RecyclerView) view.findViewById(R.id.rv_subType);
        rv_stat_digest = (RecyclerView) view.findViewById(R.id.rv_stat_digest);
        // inspectionEndDateCalendar was just set to the current moment, so this is today's date as
        // dd/MM/yyyy text with the time of day gone.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // Formatting and then parsing back cuts the time to midnight. A calendar at 14:35
            // gives a Date at 00:00 of the same day, so toInspectionDate and todayDate compare as
            // equal days rather than as instants.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Title bound just before the branch. The branch itself changes only radio-button
        // visibility, never this text.
        textview_title = (TextView) view.findViewById(R.id.textview_title);
        // A null dataFilterName throws NullPointerException here. MEETING, AUDIT and TRAINING must
        // match exactly in case. Any name outside the four branches changes no visibility, so
        // every radio button keeps the state the layout gives it.
        if (dataFilterName.equals("MEETING")) {
            // Each branch makes exactly one group visible and hides all fifteen other options. The
            // meeting, audit, training and observation groups never show together.
            radioButton_Client_Meeting.setVisibility(View.VISIBLE);
            radioButton_Vendor_Meeting.setVisibility(View.VISIBLE);
            radioButton_Project_Meeting.setVisibility(View.VISIBLE);
            radioButton_Regional_Meeting.setVisibility(View.VISIBLE);
            radioButton_Corporate_Meeting.setVisibility(View.VISIBLE);
            radioButton_Consultant_Meeting.setVisibility(View.VISIBLE);
            radioButton_Committee_Meeting.setVisibility(View.VISIBLE);
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        } else if (dataFilterName.equals("AUDIT")) {
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            radioButton_Internal_Audit.setVisibility(View.VISIBLE);
            radioButton_IMS_Audit.setVisibility(View.VISIBLE);
            radioButton_RMC_Audit.setVisibility(View.VISIBLE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        } else if (dataFilterName.equals("TRAINING")) {
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.VISIBLE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.VISIBLE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        } else if (dataFilterName.equalsIgnoreCase("Inspection")) {
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.VISIBLE);
            radioButton_Client_Observation.setVisibility(View.VISIBLE);
            radioButton_Weekly_Walk.setVisibility(View.VISIBLE);
        }

    }

}
