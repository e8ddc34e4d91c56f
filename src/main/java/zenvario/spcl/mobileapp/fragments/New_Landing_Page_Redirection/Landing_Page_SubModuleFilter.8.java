package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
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
import java.util.Date;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Dialog that shows the filter options for one landing-page module. Which sub-type radio buttons
 * appear depends on dataFilterName. The class also receives callbacks from the project list,
 * people lists, keyword selection and left-side filter through the interfaces it implements.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable,
        Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data,
        GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    CustomEditText editTextRaisedBy;
    CustomEditText action_by_setName, raised_by_setName;
    ExpandableListView action_expandede_View, raised_expandede_View;
    LinearLayout lin_action_by, lin_raised_by, lin_start_date, lin_end_date, lin_function, lin_project, lin_region, lin_vertical, lin_meeting_scroll, lin_meeting, lin_doc_prop;
    EditText function_search, project_search, region_search, edit_Action_By, edit_Raised_By;
    RelativeLayout rec_raised_by, rel_action_by, rel_apply_button,
            rel_function, rel_project, rel_region, rel_vertical, rel_meeting, rel_doc_prop, rel_start_date, rel_end_date;
    CustomEditText editText_Action_By;
    private RelativeLayout rlTop;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    RecyclerView regionRecyclerView, rec_function, rec_project, rec_region, rec_vertical;
    private FlowLayout flowLayout;
    private ArrayList<Key_Word_Model> model_Keyward;
    private TextView tv_meetingstatus, tv_dmslevel, tv_dmsfileName, tv_dmsAccess, tv_dmsDocNo, tv_dmsKeywords, tv_dmsUploadstatus;
    private Switch switchAccess;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting, radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting,
            radioButton_Committee_Meeting, radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_HSE_Training,
            radioButton_Hand_Skill_Training_Training, radioButton_Internal, radioButton_External, radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project,
            radioButton_Selection_Created, radioButton_Selection_Uploaded, radioButton_Internal_Observation, radioButton_Client_Observation, radioButton_Weekly_Walk;
    private static final String TODAY_DATE_FORMAT = "dd/MM/yyyy";
    private Date toInspectionDate;
    private LinearLayout lin_rightSideFilterDynamic;
    private RecyclerView rv_risidedynamic;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private Date todayDate;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private SimpleDateFormat simpleDateFormat;
    private TextView textview_title_raised_by, textview_title_fun_list, textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_priority, textview_title_point_obs_no, textview_title_status,
            textview_title_assigned_to, textview_title_request, textview_title_start_date, textview_title_end_date, textView_Keyword_select, textview_title_action_by;
    ImageView img_close;
    private String dataFilterName;
    private TextView textview_title;


    private LinearLayout linearLayout_Meeting_Status;





    /**
     * Binds every filter widget from the inflated dialog layout, prepares the date fields and
     * shows only the sub-type buttons that belong to the current module. The view must come from
     * the layout that declares all of these ids. A missing id leaves its field null, and an id
     * bound to another widget type fails at the cast with a ClassCastException. dataFilterName
     * must be set before this runs, because the module checks below call equals on it and would
     * throw a NullPointerException if it is null.
     */
    private void initUI(View view) {

        // The keyword list is replaced, not cleared, and the flow layout is emptied below, so both
        // start with no keywords each time the view is bound.
        model_Keyward = new ArrayList<>();
        rlTop = view.findViewById(R.id.rlTop);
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
        flowLayout = (FlowLayout) view.findViewById(R.id.flow);
        // Removes any keyword chips already in the layout so the chips always match the empty
        // model_Keyward list.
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
        switchAccess = (Switch) view.findViewById(R.id.switchAccess);

        checkbox_Selection_Draft = (CheckBox) view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = (CheckBox) view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = (CheckBox) view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = (CheckBox) view.findViewById(R.id.checkbox_Selection_Completed);


        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        editTextRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_search);
        raised_expandede_View = (ExpandableListView) view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = (ExpandableListView) view.findViewById(R.id.action_expandede_View);
        raised_by_setName = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        action_by_setName = (CustomEditText) view.findViewById(R.id.action_by_setName);
        lin_rightSideFilterDynamic = (LinearLayout) view.findViewById(R.id.lin_rightSideFilterDynamic);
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

        // getContext() is only non-null while the fragment is attached, so initUI must run from a
        // lifecycle point after attach.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.regionRecyclerView);
        rec_function = view.findViewById(R.id.rec_function);
        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);
        rec_vertical = view.findViewById(R.id.rec_vertical);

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

        img_close = view.findViewById(R.id.img_close);


        edit_Action_By = (EditText) view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) view.findViewById(R.id.edit_Raised_By);

        function_search = view.findViewById(R.id.function_search);
        project_search = view.findViewById(R.id.project_search);
        region_search = view.findViewById(R.id.region_search);
        vertical_search = view.findViewById(R.id.vertical_search);

        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = view.findViewById(R.id.textView_Inspection_End_Date_Value);


        // The pattern has no time fields, so formatting and then parsing a date drops its time of
        // day. The formatter uses the device's default locale and time zone.
        simpleDateFormat = new SimpleDateFormat(TODAY_DATE_FORMAT);
        // All four calendars start at the current moment. Later date picks change them, so they
        // must be created before any date dialog reads them.
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        // The round trip through the pattern cuts the time to midnight. For example, a calendar at
        // 14:35 on 03/07 formats to "03/07/yyyy", which parses back to 00:00 on that day. Because
        // of this, dates picked later can be compared by day alone. toInspectionDate and todayDate
        // come from the same calendar and the same pattern, so they hold the same value.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            // If parsing fails, toInspectionDate and todayDate stay at their previous values,
            // which is null on the first call. Any code that compares against them then has to
            // cope with null.
            e.printStackTrace();
        }

        textview_title = (TextView) view.findViewById(R.id.textview_title);


        // Each branch sets the visibility of all fifteen sub-type buttons, not only the ones it
        // shows. This matters because the same view can hold a module's buttons in any state. When
        // adding a button or a module, update every branch, or a button from another module can
        // stay visible. MEETING, AUDIT and TRAINING are matched with exact case. If no branch
        // matches, every button keeps the visibility set in the layout.
        if (dataFilterName.equals("MEETING")) {

            // Meeting shows the seven meeting types: client, vendor, project, regional, corporate,
            // consultant and committee.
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

            // Audit shows only internal, IMS and RMC audit.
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
            // The training buttons are in the same group, so they are hidden here as well.
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);

        } else if (dataFilterName.equals("TRAINING")) {

            // Training shows only the two training types.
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
            // Inspection shows internal observation, client observation and weekly walk, and hides
            // every meeting, audit and training type.
            radioButton_Internal_Observation.setVisibility(View.VISIBLE);
            radioButton_Client_Observation.setVisibility(View.VISIBLE);
            radioButton_Weekly_Walk.setVisibility(View.VISIBLE);
        }

    }




}
