package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.Constraction_Activit_List_Adaptor;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_StatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.fragments.spinner.StatusAdapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Search dialog for internal quality observations. It implements several data-loading and click
 * callback interfaces, so the results of those loads are delivered back to this fragment.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener
        , OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface,
        GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private SPCL_UniversalFunctions universalFunctions;
    private InputMethodManager inputMethodManager;
    private Toolbar toolbar;
    CustomEditText Construction_Activity_search;
    CustomTextView action_by_setName;
    ExpandableListView action_expandede_View;
    CustomTextView raised_by_setName;
    ExpandableListView raised_expandede_View;

    private CustomEditText textViewStatus;
    private CustomEditText textViewType;

    CustomEditText observation_search;
    CustomEditText action_by_search;

    CustomEditText editTextRaisedBy;
    private CustomEditText editText_Raise_By;
    CustomEditText customTextViewRaisedBy;
    CustomEditText customTextViewEscalatedToUser;
    ExpandableListView escalated_expandede_View;


    RecyclerView rec_observation_type;
    RecyclerView rec_Construction_Activity;
    private RecyclerView.LayoutManager mLayoutManager;

    CustomEditText status_search;
    CustomEditText region_search;
    CustomEditText project_search;
    CustomEditText inspection_search;
    RecyclerView rec_status;
    RecyclerView rec_region;
    RecyclerView rec_project;
    RecyclerView rec_inspection_type;

    private RelativeLayout buttonSearchObservation;
    private LinearLayout llCancel, llReset;

    private TextView textViewTitle;
    private TextView textView_Project_Con;
    CustomEditText editText_escalated_By;
    private CustomEditText editText_Action_By;
    private TextView textViewStartDate;
    private TextView textViewEndDate;
    private TextView textViewRegion;
    private TextView textViewProject;

    private TextView mTxt_inspection_type, textView_Target_Start_Date_Value, textView_Target_End_Date_Value;
    TextView textview_title_target_start_date;
    private TextView textview_title_target_end_date;

    private TextView textViewSearchObservation;
    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;

    LinearLayout lin_document_start_date,lin_document_end_date,lin_escalated_by, lin_action_by;
    RelativeLayout rel_start_date, rel_end_date;

    CustomEditText editText_Inspection_Number;
    private EditText editTextDescription;

    TextView textview_title_number, textview_title_description;
    TextView textview_title_escalated_to_user, textview_title_status ;
    TextView textview_title_project;
    TextView textview_title_region;
    TextView textview_title_action_by;
    TextView textview_title_raised_by;
    TextView textview_title_doc_start_date;
    TextView textview_title_doc_end_date;

    LinearLayout lin_status, lin_project,  lin_region, lin_raised_by, lin_document_no, lin_description;
    LinearLayout lin_assignment;
    RelativeLayout rel_number, rel_escalated_to, rel_status;
    RelativeLayout rel_inspection_type,rel_region,rel_observation_type,rel_project;
    RelativeLayout rel_Description;

    TextView textview_title_observation_type,textview_title_inspection_type;

    private String getSelectedStatusId;
    private String getSelectedTypeId;
    private String getSelectedProjectId;
    private String getSelectedRegionId;
    private StatusAdapter statusAdapter;

    private JSONArray statusArray;
    private JSONArray conTypeId;
    private JSONArray arrayStatus;
    private JSONArray arrayType;

    private JSONArray arrayProject;
    private JSONArray arrayRegion;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;

    /**
     * Built once when the fragment object is created, from the values in Constants at that moment.
     * The result looks like "Title First Last (EmployeeId)". Later changes to those constants do
     * not update it.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " ("
            + Constants.EMPLOYEE_ID + ")";

    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();

    private String strStartDate = "";
    private String strEndDate = "";
    private String strTodayDate = "";

    private String observationNumber = "";
    private String description = "";

    private RelativeLayout rlTop;

    private long mLastClickTime = 0;
    private String colorTheme;
    private String shade_One;
    private String shade_Two;

    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();

    private JSONArray observationTypeArray;
    private JSONArray inspectionTypeArray;

    SimpleDateFormat simpleDateFormat;
    private Date fromDate, toDate, todayDate;
    CustomEditText customTextView_Action_By;
    CustomTextView txt_clear_filter;
    ImageView img_clear;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;
    private Switch assignment;
    private View view;
    private String getSelectedObservationTypeId, getSelectedInspectionTypeId;
    private int startMonth;
    private int endMonth;
    boolean userTitleFlag = false;
    private ArrayList<String> getConst_Ids = new ArrayList<>();
    LinearLayout lin_observation_type;
    LinearLayout lin_Construction_Activity, lin_inspection_type;
    RelativeLayout rel_assignment;
    private LinearLayout llConstructActivity;
    RelativeLayout rel_construction, rel_raised_by, rel_action_by;
    private Constraction_Activit_List_Adaptor constractionActivitListAdaptor;
    TextView textview_title_assigned;
    private String strActionBy = "";
    private String strRaiseBy = "";
    private String strEscalatedToUser = "";
    private String empId = "";
    /**
     * The assignment filter starts as Quality with "assigned to me" selected, matching
     * isQualityAssignment being true.
     */
    private String AssignmentType = "Quality";
    private String AssignmentOption = "AssignedToMe";
    private boolean isQualityAssignment = true;
    private RadioGroup mRadioGroup;
    private String getConId;
    private TextView textview_title_cons_activity;
    private RadioButton rb_raisedByMe;
    private RadioButton rb_assignedToMe;
    private RadioButton rb_EscalatedToMe;

    private String escalatedToUserId = "";
    private String actionByID = "";
    private String raisedByID = "";
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();

    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    private ExpandableActionByList expandableListAdapter;
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    List<String> mapForChildDataHeader = new ArrayList<String>();
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private boolean raisedByCall = true;
    private List<String> listHeader = new ArrayList<>();
    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds = new LinkedHashMap<String, List<ActionByDetail>>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<String, HashMap<String, List<ActionByDetail>>>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    boolean ActionByClick = false;
    List<String> mapForChildDataHeaderesc = new ArrayList<String>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<String, List<ActionByDetail>>();
    private RadioButton rb_My_Team;

    /**
     * Static, so the array is shared by every instance of this fragment rather than held per
     * dialog.
     */
    static String[] str;


    /**
     * Handles the start date picker. The pick is checked against today and, once an end date is
     * shown, against the end date. The shown text and fromDate change only when the pick passes
     * both checks.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months count from 0, so one is added for display. For example, March
            // arrives as 2 and becomes 3, shown as "03".
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Day and month are padded to two digits so the text matches the DD/MM/YYYY
            // placeholder layout. For example, day 5 and month 3 give "05/03/" followed by the
            // year.
            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String strMonth = startMonth < 10 ? "0" + startMonth : startMonth + "";

            // Built in day/month/year order and parsed with simpleDateFormat, so that formatter
            // must use the same order and separators.
            strStartDate = strDay + "/" + strMonth + "/" + year;

            try {
                // On a ParseException, fromDate keeps whatever value it held before this pick.
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only a start date up to and including today is accepted. Date.equals compares exact
            // milliseconds, so a pick of today passes only if todayDate also has no time-of-day
            // part. todayDate must be set before this dialog can be used.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                // "DD/MM/YYYY" is the placeholder shown while no end date is chosen. Only when
                // real end text is present is toDate compared, so toDate must be set whenever the
                // end text has been filled in.
                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromDate.after(toDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                        // The rejected pick leaves the shown start date unchanged. The calendar is
                        // reset to now, so the next picker opens on today instead of the rejected
                        // date.
                        textViewStartDate.setText(textViewStartDate.getText().toString().trim());
                        myCalendarStartDate = Calendar.getInstance();
                    } else {
                        textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
                    }
                } else {
                    textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
                // The shown start date is left unchanged. As with the other rejection, the
                // calendar goes back to now.
                myCalendarStartDate = Calendar.getInstance();
            }

            // Keep fromDate in sync with what is actually shown
            try {
                // The date is re-read from the shown text rather than from the picked values, so a
                // rejected pick does not leave fromDate holding the rejected date.
                fromDate = simpleDateFormat.parse(textViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };


}
