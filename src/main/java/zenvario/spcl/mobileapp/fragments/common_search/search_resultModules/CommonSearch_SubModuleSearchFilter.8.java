package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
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
 * A filter dialog shared by several search modules. It implements many callbacks, so list clicks,
 * data loads, keyword picks and location picks all come back to this single instance.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {
    CustomEditText action_by_setName;
    CustomEditText raised_by_setName;
    ExpandableListView action_expandede_View, raised_expandede_View;
    ImageView img_close;
    EditText edit_Action_By, edit_Raised_By, function_search, project_search, region_search;
    RecyclerView rec_function, rec_project, rec_region, rec_vertical, regionRecyclerView;
    LinearLayout lin_meeting_scroll, lin_doc_prop, lin_meeting, lin_action_by, lin_start_date, lin_end_date, lin_raised_by, lin_function, lin_project, lin_region, lin_vertical;
    RelativeLayout rel_action_by, rel_start_date, rel_end_date, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rel_meeting, rel_apply_button, rel_doc_prop;
    private RelativeLayout rlTop;
    CustomEditText editTextRaisedBy;
    CustomEditText editText_Action_By;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String dataFilterName;
    private TextView textview_title;
    private LinearLayout linearLayout_Meeting_Status;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting, radioButton_Regional_Meeting,
            radioButton_Corporate_Meeting, radioButton_Consultant_Meeting, radioButton_Committee_Meeting
            , radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training
            , radioButton_Internal, radioButton_External, radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Created, radioButton_Selection_Uploaded
            , radioButton_Weekly_Walk, radioButton_Client_Observation, radioButton_Internal_Observation;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private Switch switchAccess;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private TextView textview_title_assigned_to, textview_title_action_by, textview_title_raised_by, textview_title_fun_list, textview_title_point_obs_no;
    private TextView textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_status, textview_title_priority;
    private TextView textview_title_start_date, textview_title_end_date, textview_title_request;
    private TextView textView_Keyword_select;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private TextView tv_meetingstatus, tv_dmslevel, tv_dmsfileName, tv_dmsKeywords, tv_dmsDocNo, tv_dmsUploadstatus, tv_dmsAccess;
    private SimpleDateFormat simpleDateFormat;
    private Date todayDate, toInspectionDate;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private RecyclerView rv_risidedynamic;
    private LinearLayout lin_rightSideFilterDynamic;
    private FlowLayout flowLayout;
    private ArrayList<Key_Word_Model> model_Keyward;


    /**
     * Init UI
     *
     * @param view
     */
    private void initUI(View view) {
        // A fresh list on every initUI call means selected keywords never carry over from an
        // earlier view of this dialog.
        model_Keyward=new ArrayList<>();
        rlTop = view.findViewById(R.id.rlTop);
        rel_action_by = view.findViewById(R.id.rel_action_by);
        rec_raised_by = view.findViewById(R.id.rec_raised_by);
        rel_function = view.findViewById(R.id.rel_function);
        rel_project = view.findViewById(R.id.rel_project);
        rel_region = view.findViewById(R.id.rel_region);
        rel_vertical = view.findViewById(R.id.rel_vertical);
        rel_meeting = view.findViewById(R.id.rel_meeting);
        rel_doc_prop = view.findViewById(R.id.rel_doc_prop);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);
        flowLayout = view.findViewById(R.id.flow);
        // Keyword chips are added to this layout at run time. Clearing it first keeps views from
        // the layout, or from an earlier pass, from showing up as selected keywords.
        flowLayout.removeAllViews();
        tv_meetingSubtyep = view.findViewById(R.id.tv_meetingSubtyep);
        tv_meetingCatagery = view.findViewById(R.id.tv_meetingCatagery);
        tv_meetingstatus = view.findViewById(R.id.tv_meetingstatus);
        tv_dmslevel = view.findViewById(R.id.tv_dmslevel);
        tv_dmsfileName = view.findViewById(R.id.tv_dmsfileName);
        tv_dmsAccess = view.findViewById(R.id.tv_dmsAccess);
        tv_dmsDocNo = view.findViewById(R.id.tv_dmsDocNo);
        tv_dmsKeywords = view.findViewById(R.id.tv_dmsKeywords);
        tv_dmsUploadstatus = view.findViewById(R.id.tv_dmsUploadstatus);

        // These groups allow one choice at a time. Which buttons in them are usable is decided by
        // the visibility branches at the end of initUI.
        radioGroup_Selection_MEETING_SUBTYPE = view.findViewById(R.id.radioGroup_Selection_MEETING_SUBTYPE);
        radioGroup_Selection_MEETING_CATEGORY = view.findViewById(R.id.radioGroup_Selection_MEETING_CATEGORY);
        radioGroup_Selection_Level = view.findViewById(R.id.radioGroup_Selection_Level);
        radioGroup_Selection_Status = view.findViewById(R.id.radioGroup_Selection_Status);
        linearLayout_Meeting_Status = view.findViewById(R.id.linearLayout_Meeting_Status);
        radioButton_Client_Meeting = view.findViewById(R.id.radioButton_Client_Meeting);
        radioButton_Vendor_Meeting = view.findViewById(R.id.radioButton_Vendor_Meeting);
        radioButton_Project_Meeting = view.findViewById(R.id.radioButton_Project_Meeting);
        radioButton_Regional_Meeting = view.findViewById(R.id.radioButton_Regional_Meeting);
        radioButton_Corporate_Meeting = view.findViewById(R.id.radioButton_Corporate_Meeting);
        radioButton_Consultant_Meeting = view.findViewById(R.id.radioButton_Consultant_Meeting);
        radioButton_Committee_Meeting = view.findViewById(R.id.radioButton_Committee_Meeting);
        radioButton_Internal_Audit = view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = view.findViewById(R.id.radioButton_RMC_Audit);
        radioButton_HSE_Training = view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        radioButton_Internal = view.findViewById(R.id.radioButton_Internal);
        radioButton_External = view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region = view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = view.findViewById(R.id.radioButton_Selection_Uploaded);

        radioButton_Weekly_Walk = view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = view.findViewById(R.id.radioButton_Internal_Observation);


        // The file name, document number and access switch feed the document filter section under
        // lin_doc_prop.
        editTextDMSFileName=view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo=view.findViewById(R.id.editTextDMSDocNo);
        switchAccess=view.findViewById(R.id.switchAccess);


        // The meeting status options are checkboxes rather than a radio group, so several statuses
        // can be selected at once.
        checkbox_Selection_Draft = view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = view.findViewById(R.id.checkbox_Selection_Completed);

        editText_Action_By = view.findViewById(R.id.action_by_search);
        editTextRaisedBy = view.findViewById(R.id.raised_by_search);


        raised_expandede_View = view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = view.findViewById(R.id.action_expandede_View);
        raised_by_setName = view.findViewById(R.id.raised_by_setName);
        action_by_setName = view.findViewById(R.id.action_by_setName);
        lin_rightSideFilterDynamic = view.findViewById(R.id.lin_rightSideFilterDynamic);
        rv_risidedynamic = view.findViewById(R.id.rv_risidedynamic);
        lin_action_by = view.findViewById(R.id.lin_action_by);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);
        lin_start_date = view.findViewById(R.id.lin_start_date);
        lin_end_date = view.findViewById(R.id.lin_end_date);
        lin_function = view.findViewById(R.id.lin_function);
        lin_project = view.findViewById(R.id.lin_project);
        lin_region = view.findViewById(R.id.lin_region);
        lin_vertical = view.findViewById(R.id.lin_vertical);
        lin_meeting_scroll = view.findViewById(R.id.lin_meeting_scroll);
        rel_apply_button = view.findViewById(R.id.rel_apply_button);
        lin_meeting = view.findViewById(R.id.lin_meeting);
        lin_doc_prop = view.findViewById(R.id.lin_doc_prop);


        // getContext() is only non-null while the fragment is attached, so initUI must run after
        // attachment, for example from view creation.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        regionRecyclerView = view.findViewById(R.id.regionRecyclerView);
        rec_function = view.findViewById(R.id.rec_function);
        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);
        rec_vertical = view.findViewById(R.id.rec_vertical);

        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);

        textview_title_assigned_to = view.findViewById(R.id.textview_title_assigned_to);
        textview_title_action_by = view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by = view.findViewById(R.id.textview_title_raised_by);
        textview_title_fun_list = view.findViewById(R.id.textview_title_fun_list);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        textview_title_region_list = view.findViewById(R.id.textview_title_region_list);
        textview_title_vertical_list = view.findViewById(R.id.textview_title_vertical_list);
        textview_title_point_obs_no = view.findViewById(R.id.textview_title_point_obs_no);
        textview_title_status = view.findViewById(R.id.textview_title_status);
        textview_title_priority = view.findViewById(R.id.textview_title_priority);
        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_request = view.findViewById(R.id.textview_title_request);

        textView_Keyword_select = view.findViewById(R.id.textView_Keyword_select);

        img_close = view.findViewById(R.id.img_close);

        edit_Action_By = view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = view.findViewById(R.id.edit_Raised_By);
        function_search = view.findViewById(R.id.function_search);
        project_search = view.findViewById(R.id.project_search);
        region_search = view.findViewById(R.id.region_search);
        vertical_search = view.findViewById(R.id.vertical_search);
        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = view.findViewById(R.id.textView_Inspection_End_Date_Value);
        // A single pattern both formats and parses dates. Changing it changes the displayed text
        // and the round trip used for todayDate together.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // All four calendars start at the current moment. Which one belongs to which picker is
        // decided by the code that reads them, not here.
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // strTodayDate holds the current date in the same dd/MM/yyyy text form that the date
        // fields use. The parse below depends on the two using the same pattern.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // Formatting and then parsing again drops the time of day, so the result is midnight
            // of the current day in the default time zone. toInspectionDate and todayDate always
            // end up equal here, because both come from the same calendar through the same
            // pattern.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            // If parsing fails, both dates keep their earlier values, which are null on the first
            // call. Any later date comparison must then handle null.
            e.printStackTrace();
        }
        textview_title = view.findViewById(R.id.textview_title);
        // dataFilterName must be set before initUI runs, or this call throws a
        // NullPointerException. "MEETING", "AUDIT" and "TRAINING" must match exactly, including
        // case. Any other value skips every branch, so all sub-type radio buttons keep whatever
        // visibility the layout gives them.
        if (dataFilterName.equals("MEETING")) {
            // Every branch sets all fifteen sub-type buttons explicitly. Only the current module's
            // options then show, whatever the layout defaults are. A new button added to the
            // layout must be added to every branch too.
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
