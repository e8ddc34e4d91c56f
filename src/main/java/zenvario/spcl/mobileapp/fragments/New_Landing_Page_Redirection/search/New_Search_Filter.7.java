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
 * Filter dialog for the search screens. It shows the sub-type options that match dataFilterName
 * and receives the callbacks of the listener interfaces it implements.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {


    /**
     * regionRecyclerView and rec_region are bound to different view ids, so they are two separate
     * lists.
     */
    RecyclerView regionRecyclerView, rec_function, rec_project, rec_region, rec_vertical;
    private RecyclerView rv_risidedynamic;
    ImageView img_close;

    EditText project_search, function_search, region_search,
            edit_Action_By, edit_Raised_By;

    LinearLayout lin_region, lin_vertical, lin_action_by, lin_raised_by, lin_function, lin_project,
            lin_start_date, lin_end_date , lin_doc_prop, lin_meeting, lin_meeting_scroll;
    private LinearLayout lin_rightSideFilterDynamic;

    private TextView textview_title_assigned_to, textview_title_fun_list,
            textview_title_project, textview_title_action_by, textview_title_region_list,
            textview_title_vertical_list, textview_title_point_obs_no, textview_title_priority,
            textview_title_status, textview_title, textview_title_start_date, textview_title_request,
            textview_title_end_date, textview_title_raised_by , textView_Keyword_select,
            textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;

    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting,
            radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting,
            radioButton_Committee_Meeting , radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit,
            radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training, radioButton_Client_Observation ,
            radioButton_Internal_Observation,radioButton_Weekly_Walk , radioButton_Internal, radioButton_External;

    private RadioButton radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project,
            radioButton_Selection_Created, radioButton_Selection_Uploaded;

    ExpandableListView raised_expandede_View, action_expandede_View;
    private RelativeLayout rlTop;
    RelativeLayout rec_raised_by, rel_apply_button,
            rel_action_by, rel_function, rel_project, rel_region, rel_vertical, rel_meeting, rel_doc_prop, rel_start_date, rel_end_date;
    CustomEditText action_by_setName, raised_by_setName, editText_Action_By, editTextRaisedBy;
    private FlowLayout flowLayout;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private TextView tv_meetingCatagery, tv_dmslevel ,tv_dmsfileName,
            tv_dmsAccess, tv_dmsDocNo, tv_dmsKeywords, tv_dmsUploadstatus;
    private SimpleDateFormat simpleDateFormat;
    /**
     * All four calendars start at the moment initUI runs.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    /**
     * After initUI both hold midnight of the current day, or stay null if parsing fails on the
     * first call.
     */
    private Date toInspectionDate, todayDate;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY,  radioGroup_Selection_Level, radioGroup_Selection_Status;
    private LinearLayout linearLayout_Meeting_Status;
    /**
     * Replaced by a new empty list in initUI, not cleared in place.
     */
    private ArrayList<Key_Word_Model> model_Keyward;
    private Switch switchAccess;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing,
            checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;

    /**
     * Selects which sub-type radio buttons initUI shows. It is read with equals and
     * equalsIgnoreCase, so it must be non-null when initUI runs.
     */
    private String dataFilterName;

    // Binds the filter views, prepares the date state and shows only the
    // sub-type options that belong to the current filter type.
    private void initUI(View view) {
        // A new empty list on every initUI call, so keywords held in any earlier list are no
        // longer reachable through this field.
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
        flowLayout = view.findViewById(R.id.flow);
        // Clears anything the layout put into the flow layout, so chips added later start from an
        // empty container.
        flowLayout.removeAllViews();
        tv_meetingSubtyep = view.findViewById(R.id.tv_meetingSubtyep);
        // Bound here, but initUI never changes its text or visibility.
        tv_meetingCatagery = view.findViewById(R.id.tv_meetingCatagery);
        tv_meetingstatus = view.findViewById(R.id.tv_meetingstatus);

        tv_dmslevel = view.findViewById(R.id.tv_dmslevel);
        tv_dmsfileName = view.findViewById(R.id.tv_dmsfileName);
        tv_dmsAccess = view.findViewById(R.id.tv_dmsAccess);
        tv_dmsDocNo = view.findViewById(R.id.tv_dmsDocNo);
        tv_dmsKeywords = view.findViewById(R.id.tv_dmsKeywords);
        tv_dmsUploadstatus = view.findViewById(R.id.tv_dmsUploadstatus);
        //global Search Meeting SubType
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
        //Global Seacrh Audit Component
        radioButton_Internal_Audit = view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = view.findViewById(R.id.radioButton_RMC_Audit);
        //Global Seacrh Training Component
        radioButton_HSE_Training = view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        //Global Seacrh Inspetion Component
        radioButton_Internal = view.findViewById(R.id.radioButton_Internal);
        radioButton_External = view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region  = view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = view.findViewById(R.id.radioButton_Selection_Uploaded);
        radioButton_Weekly_Walk = view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = view.findViewById(R.id.radioButton_Internal_Observation);

        // The DMS file name and document number inputs. initUI binds them but does not read or
        // fill them.
        editTextDMSFileName = view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo = view.findViewById(R.id.editTextDMSDocNo);
        // Bound only. initUI does not set its checked state, so it starts as the layout defines.
        switchAccess = view.findViewById(R.id.switchAccess);

        // The six status check boxes keep their checked state from the layout, because initUI does
        // not set them.
        checkbox_Selection_Draft = view.findViewById(R.id.checkbox_Selection_Draft);
        checkbox_Selection_Scheduled = view.findViewById(R.id.checkbox_Selection_Scheduled);
        checkbox_Selection_Ongoing = view.findViewById(R.id.checkbox_Selection_Ongoing);
        checkbox_Selection_Closed = view.findViewById(R.id.checkbox_Selection_Closed);
        checkbox_Selection_Canceled = view.findViewById(R.id.checkbox_Selection_Canceled);
        checkbox_Selection_Completed = view.findViewById(R.id.checkbox_Selection_Completed);

        // These CustomEditText fields are bound to the *_search ids. edit_Action_By and
        // edit_Raised_By further down are separate EditText fields bound to other ids.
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
        // A new handler is made on every initUI call. getContext() is null when the fragment is
        // not attached, so initUI has to run while the dialog is attached.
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
        // Bound only. initUI computes today's date but does not write it into these views.
        textView_Inspection_Start_Date_Value = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value = view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // Day and month are zero-padded with a four-digit year, so day 5 of month 3 starts as
        // "05/03/". No locale is passed, so the device default locale applies.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // inspectionEndDateCalendar was created just above and still holds the current moment, so
        // this is today's date as text.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // Formatting and then parsing back drops the time of day, so the result is midnight
            // today in the default time zone; 14:30 today becomes 00:00 today, which keeps
            // date-only comparisons from depending on the current clock time.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            // Parsed from the same text as toInspectionDate, so both fields hold the same midnight
            // value after this block.
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Bound after the date setup. Nothing in initUI uses it before this point.
        textview_title = (TextView) view.findViewById(R.id.textview_title);

        // dataFilterName must be set before initUI runs, since calling equals on null throws here.
        // "MEETING", "AUDIT" and "TRAINING" only match in exact upper case, so "Meeting" falls
        // through every branch. With no match, every sub-type button keeps its visibility from the
        // layout.
        if (dataFilterName.equals("MEETING")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.VISIBLE);
            radioButton_Vendor_Meeting.setVisibility(View.VISIBLE);
            radioButton_Project_Meeting.setVisibility(View.VISIBLE);
            radioButton_Regional_Meeting.setVisibility(View.VISIBLE);
            radioButton_Corporate_Meeting.setVisibility(View.VISIBLE);
            radioButton_Consultant_Meeting.setVisibility(View.VISIBLE);
            radioButton_Committee_Meeting.setVisibility(View.VISIBLE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equals("AUDIT")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.VISIBLE);
            radioButton_IMS_Audit.setVisibility(View.VISIBLE);
            radioButton_RMC_Audit.setVisibility(View.VISIBLE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equals("TRAINING")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.VISIBLE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.VISIBLE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.GONE);
            radioButton_Client_Observation.setVisibility(View.GONE);
            radioButton_Weekly_Walk.setVisibility(View.GONE);
        }else if (dataFilterName.equalsIgnoreCase("Inspection")){
            // Meeting SubType.
            radioButton_Client_Meeting.setVisibility(View.GONE);
            radioButton_Vendor_Meeting.setVisibility(View.GONE);
            radioButton_Project_Meeting.setVisibility(View.GONE);
            radioButton_Regional_Meeting.setVisibility(View.GONE);
            radioButton_Corporate_Meeting.setVisibility(View.GONE);
            radioButton_Consultant_Meeting.setVisibility(View.GONE);
            radioButton_Committee_Meeting.setVisibility(View.GONE);
            //Global Seacrh Audit Component
            radioButton_Internal_Audit.setVisibility(View.GONE);
            radioButton_IMS_Audit.setVisibility(View.GONE);
            radioButton_RMC_Audit.setVisibility(View.GONE);
            //Global Seacrh Training Component
            radioButton_HSE_Training.setVisibility(View.GONE);
            radioButton_Hand_Skill_Training_Training.setVisibility(View.GONE);
            //Global Seacrh Inspetion Component
            radioButton_Internal_Observation.setVisibility(View.VISIBLE);
            radioButton_Client_Observation.setVisibility(View.VISIBLE);
            radioButton_Weekly_Walk.setVisibility(View.VISIBLE);
        }
    }

}
