/*
 * Collects search filters for quality internal observations in a dialog and passes them as Bundle
 * strings to Quality_Internal_Observations_ListFragment. onCreateView must create the calendars
 * and database handler before initializeUI and initNewUI bind the views, and those must run before
 * onClickItems, addRegionTextListener and applyTheme use what they bound. Filter panels report
 * picked ids through getFunction, picker dialogs through onActivityResult, and background loaders
 * through getProList, getinspectionList, onGetAllDMS_user and getListActionUserList. A
 * Quality/Other switch and four radio buttons choose the assignment scope; each change clears the
 * region, project and user picks and calls one of eight call_for_ loaders.
 */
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
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import android.widget.CompoundButton;
import android.os.SystemClock;
import android.util.Log;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Quality_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.Observation_StatusListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.SearchInspectionTypeListFragment;
import zenvario.spcl.mobileapp.model.DepartmentDetail;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Intent;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import java.util.Collections;
import java.util.HashSet;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Implements the adapter and loader callback interfaces so that panel adapters and background
 * tasks can write their results straight into this fragment's fields. onRecyclerItemClicked,
 * getStatus, addAdminMemberList and getListConActivity have empty bodies, so calls through them
 * change nothing. The fields hold both the views and the current filter state. The apply button
 * reads the ids from that state and takes only the number, description, dates and two user names
 * from the views.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener
        , OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface,
        GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Created in onCreateView before initializeUI, which queries it for the first stored region
     * and project. getWholeData, initNewUI and the 909 result of onActivityResult also read
     * through it, so it must exist before any of them runs.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private SPCL_UniversalFunctions universalFunctions;
    private InputMethodManager inputMethodManager;
    private Toolbar toolbar;
    CustomEditText Construction_Activity_search;
    CustomTextView action_by_setName;
    ExpandableListView action_expandede_View;
    CustomTextView raised_by_setName;
    ExpandableListView raised_expandede_View;

    /**
     * textViewStatus shows the status choice and is locked to "Open" when the escalated-to-me
     * option is chosen. textViewType shows the observation type summary written by the 901 result
     * of onActivityResult.
     */
    private CustomEditText textViewStatus;
    private CustomEditText textViewType;

    CustomEditText observation_search;
    CustomEditText action_by_search;

    /**
     * editTextRaisedBy is the raised-by search box, and its text filters expandableListAdapter.
     * customTextViewRaisedBy and customTextViewEscalatedToUser show the chosen user names.
     * initializeUI assigns them by findViewById before the radio listeners first write to them.
     */
    CustomEditText editTextRaisedBy;
    private CustomEditText editText_Raise_By;
    CustomEditText customTextViewRaisedBy;
    CustomEditText customTextViewEscalatedToUser;
    ExpandableListView escalated_expandede_View;


    /**
     * Recycler views inside the filter panels. Each one gets a new LinearLayoutManager and a new
     * adapter whenever its row is tapped in onClickItems, so the list always reflects the backing
     * ArrayList at the time of the tap.
     */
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

    /**
     * The apply button and the Cancel and Reset links. All three send their clicks to onClick,
     * where the apply case builds the Bundle.
     */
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
    /**
     * Hold the dates that the next picker opens on. A refused pick and ResetAll replace them with
     * new calendars set to now.
     */
    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;

    /**
     * The lin_ containers are the filter panels and the rel_ containers are the tappable rows
     * above them. onClickItems shows one panel at a time, and applyTheme paints every row with the
     * resting shade.
     */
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

    /**
     * Selected ids as sent in the Bundle. Region, project and type hold JSON array text built from
     * integer ids: ids "3" and "7" give "[3,7]", and an empty selection gives "[]" or "". Status
     * instead holds comma-joined ids with a trailing comma, such as "4,5,", which getFunction or
     * the 202 result of onActivityResult builds.
     */
    private String getSelectedStatusId;
    private String getSelectedTypeId;
    private String getSelectedProjectId;
    private String getSelectedRegionId;
    private StatusAdapter statusAdapter;

    /**
     * Working JSONArrays behind the id strings above. Each selection path replaces the array with
     * a new one before serialising it, so entries from an old pick never mix with a new one.
     */
    private JSONArray statusArray;
    private JSONArray conTypeId;
    private JSONArray arrayStatus;
    private JSONArray arrayType;

    private JSONArray arrayProject;
    private JSONArray arrayRegion;
    /**
     * Panel adapters, rebuilt on each row tap in onClickItems. The search-box watchers in
     * addRegionTextListener read these fields when the text changes, so they always filter the
     * adapter that was built most recently.
     */
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private Generic_Observation_StatusListAdapter genericObservationStatusListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;

    /**
     * Display text for the current user. It is formed from the title, first name, last name and
     * employee id in parentheses, read from Constants when the fragment instance is created. It
     * fills the Action By, Raised By or Escalated To field, whichever one the chosen radio option
     * fixes to the current user.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " ("
            + Constants.EMPLOYEE_ID + ")";

    /**
     * statusArrayList backs the status panel and the status picker. getWholeData loads it, the 202
     * result replaces it, and the switch listener and ResetAll empty it.
     */
    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();

    /**
     * Date bounds as dd/MM/yyyy strings, where empty means no bound. The date listeners set them
     * to the text the field shows, or to the empty string while the field still shows the
     * DD/MM/YYYY placeholder.
     */
    private String strStartDate = "";
    private String strEndDate = "";
    private String strTodayDate = "";

    private String observationNumber = "";
    private String description = "";

    private RelativeLayout rlTop;

    /**
     * Shared debounce timestamp from SystemClock.elapsedRealtime(). The apply button, the pickers
     * and the delayed region and project tasks all read and update it, so a tap on one of these
     * controls within 1000 ms of another is ignored.
     */
    private long mLastClickTime = 0;
    private String colorTheme;
    private String shade_One;
    private String shade_Two;

    /**
     * observationTypeArrayList backs the observation type panel and picker. getWholeData loads it
     * from the database, and the 901 result of onActivityResult replaces it.
     */
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    /**
     * regionDetailArrayList backs the region panel and the region summary shown in onResume.
     * projectDetailArrayList holds projects returned by the project picker.
     * inspectionTypesArrayList is filled by getinspectionList.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();

    /**
     * observationTypeArray and inspectionTypeArray serialise into getSelectedObservationTypeId and
     * getSelectedInspectionTypeId.
     */
    private JSONArray observationTypeArray;
    private JSONArray inspectionTypeArray;

    SimpleDateFormat simpleDateFormat;
    /**
     * fromDate, toDate and todayDate are parsed from dd/MM/yyyy strings, so they sit at midnight
     * and compare by whole day. initializeUI sets all three to today.
     */
    private Date fromDate, toDate, todayDate;
    CustomEditText customTextView_Action_By;
    CustomTextView txt_clear_filter;
    ImageView img_clear;
    private String shade_Three;
    private String shade_Four;
    private String shade_Five;
    private String shade_Six;
    /**
     * The Quality/Other switch. Checking it sets AssignmentType to "Quality" and unchecking it
     * sets "Other", and its listener decides which family of call_for_ loaders runs.
     */
    private Switch assignment;
    private View view;
    private String getSelectedObservationTypeId, getSelectedInspectionTypeId;
    /**
     * One-based months (the picker month plus one), used only to build the zero-padded display
     * strings.
     */
    private int startMonth;
    private int endMonth;
    /**
     * Set to true when the escalated-to picker opens. Any of the 107, 108 or 109 results of
     * onActivityResult sets it back to false.
     */
    boolean userTitleFlag = false;
    /**
     * Construction activity ids returned by the 909 result as strings. They are parsed into
     * integers in conTypeId, which serialises to getConId.
     */
    private ArrayList<String> getConst_Ids = new ArrayList<>();
    LinearLayout lin_observation_type;
    LinearLayout lin_Construction_Activity, lin_inspection_type;
    RelativeLayout rel_assignment;
    private LinearLayout llConstructActivity;
    RelativeLayout rel_construction, rel_raised_by, rel_action_by;
    private Constraction_Activit_List_Adaptor constractionActivitListAdaptor;
    TextView textview_title_assigned;
    /**
     * Display names sent as actionBy, raisedBy and escalatedUser. The RadioGroup listener clears
     * them, and the apply button fills strActionBy and strEscalatedToUser from the visible fields.
     */
    private String strActionBy = "";
    private String strRaiseBy = "";
    private String strEscalatedToUser = "";
    private String empId = "";
    /**
     * AssignmentType is "Quality" or "Other", and AssignmentOption is "AssignedToMe",
     * "RaisedByMe", "EscalatedToMe" or "MyTeam". Every listener tests this pair to choose one of
     * the eight call_for_ loaders, and both values go into the Bundle unchanged.
     */
    private String AssignmentType = "Quality";
    private String AssignmentOption = "AssignedToMe";
    private boolean isQualityAssignment = true;
    /**
     * Parent of the four radio buttons. Its listener is set in onResume, in addition to the
     * per-button listeners set in initializeUI.
     */
    private RadioGroup mRadioGroup;
    private String getConId;
    private TextView textview_title_cons_activity;
    private RadioButton rb_raisedByMe;
    private RadioButton rb_assignedToMe;
    private RadioButton rb_EscalatedToMe;

    /**
     * User ids sent as EscalatedToUserId, ActionById and RaisedById. The radio listeners, the
     * expandable-list child clicks and the 107 to 109 results of onActivityResult all set them,
     * and whichever ran last wins.
     */
    private String escalatedToUserId = "";
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Status headers and per-status user lists, rebuilt by setUserList. copy_listDataHeader and
     * copy__listDataChild receive the same data on each call.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();

    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    private ExpandableActionByList expandableListAdapter;
    /**
     * addressMap maps "category@status" keys to user lists, and mapForChildDataHeader lists those
     * keys in group order. The raised-by and action-by child click listeners use the group
     * position as an index into mapForChildDataHeader to find the list. For that reason
     * setUserList rebuilds both together.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    List<String> mapForChildDataHeader = new ArrayList<String>();
    /**
     * Projects shown in the project panel. initNewUI loads them from the database, and each
     * getProList callback appends more.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * Nothing in this class sets it to false. Every tap on the raised-by or action-by row
     * therefore asks GetAllDMSUser for the user list again, and the result reaches
     * onGetAllDMS_user.
     */
    private boolean raisedByCall = true;
    private List<String> listHeader = new ArrayList<>();
    /**
     * Escalated-to data built by setActionByWOHeader. listDataChildds holds users by status
     * header, and mapForChildData holds one map per status.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds = new LinkedHashMap<String, List<ActionByDetail>>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<String, HashMap<String, List<ActionByDetail>>>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Chooses where the next setUserList result is shown: false binds raised_expandede_View and
     * true binds action_expandede_View. The raised-by row sets it to false, and the action-by and
     * construction rows set it to true.
     */
    boolean ActionByClick = false;
    /**
     * mapForChildDataHeaderesc lists the escalated categories in group order, and addressMapesc
     * maps each bare category name to its users. The escalated child click listener indexes both
     * with the group and child position.
     */
    List<String> mapForChildDataHeaderesc = new ArrayList<String>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<String, List<ActionByDetail>>();
    private RadioButton rb_My_Team;
    /**
     * Lets onResume wipe the ids and JSON arrays once, on the first resume after creation. Later
     * resumes, such as returning from a picker dialog, keep them.
     */
    private boolean isFirstResume = true;

    /**
     * Region ids as strings, filled by getWholeData and passed to getProjectAsPerRegion. Because
     * the array is static, every instance of this fragment shares it.
     */
    static String[] str;


    /**
     * Handles the start date picker. A date is accepted only when it is not after today and, if an
     * end date is shown, not after that end date. Otherwise a toast appears, the shown text stays
     * as it was, and the calendar resets to now so the next picker opens on today.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // The picker's monthOfYear is zero-based, so 0 becomes 1 for the displayed month.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero-pads the day and month so the string matches the dd/MM/yyyy pattern. For
            // example, day 5 and monthOfYear 2 give "05" and "03".
            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String strMonth = startMonth < 10 ? "0" + startMonth : startMonth + "";

            strStartDate = strDay + "/" + strMonth + "/" + year;

            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both sides are midnight values parsed from dd/MM/yyyy text, so equals matches a pick
            // of today's date.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                // The placeholder text means no end date is shown. In that case the start date is
                // checked only against today.
                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromDate.after(toDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                        // Writes back the old text, so the field keeps its previous start date.
                        textViewStartDate.setText(textViewStartDate.getText().toString().trim());
                        myCalendarStartDate = Calendar.getInstance();
                    } else {
                        textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
                    }
                } else {
                    textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
                }
            } else {
                // A start date after today is refused. The field text is left untouched and the
                // calendar is reset.
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
                myCalendarStartDate = Calendar.getInstance();
            }
            // strStartDate follows what the field shows, not what was picked. A refused pick
            // leaves the earlier value, and the placeholder becomes the empty string.
            String shownStart = textViewStartDate.getText().toString().trim();
            strStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            // Keep fromDate in sync with what is actually shown
            try {
                // While the field still shows DD/MM/YYYY the parse throws. The exception is
                // caught, and fromDate keeps its previous value.
                fromDate = simpleDateFormat.parse(textViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };





    /**
     * Builds the dialog. The calendars, database handler and fragment manager are set before
     * initializeUI because it reads them. initNewUI runs before onClickItems,
     * addRegionTextListener and applyTheme because those use the rows, panels and search boxes it
     * binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        universalFunctions.fontTheme();
        // The inflated view is kept in the view field, which initializeUI and initNewUI search
        // with findViewById.
        view = inflater.inflate(R.layout.fragment_cardview_quality_internal_observation_search_screen, container, false);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        initializeUI();

        // initializeUI has already attached the switch listener. If this call changes the switch
        // state, the listener runs, clearing the region, project and user picks and calling the
        // loader that matches the current option.
        if (Constants.isQualityAccess) {
            assignment.setChecked(true);
            AssignmentType = "Quality";
        } else {
            assignment.setChecked(false);
            AssignmentType = "Other";
        }
        // Loads regions, projects, inspection and observation types and statuses. Projects and
        // inspection types partly arrive later through task callbacks.
        getWholeData();
        // initNewUI reloads regionDetailArrayList with all regions and projectListss with all
        // projects from the database, replacing what getWholeData put there. getProList callbacks
        // that arrive afterwards append to the new project list.
        initNewUI(view);
        onClickItems();
        addRegionTextListener();

        // The close icon only dismisses the dialog; no Bundle is built and no list fragment is
        // added.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Theme values come from SPCL_UniversalFunctions. shade_One highlights the active row in
        // onClickItems and shade_Four is the resting row colour, so both must be set before any
        // row is tapped.
        rlTop.setBackgroundDrawable(universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_One = universalFunctions.shadeOne();
        shade_Four = universalFunctions.shadeFour();

        // Paints every row with shade_Four and tints the titles, search boxes and controls with
        // the primary colour.
        applyTheme(colorTheme, shade_Four);

        return view;
    }

    /**
     * Binds the filter rows, panels, recycler and expandable lists, search boxes and titles, and
     * wires the clear-filter link. It also reloads the region and project lists, so it must run
     * after getWholeData for those lists to hold the database contents.
     */
    private void initNewUI(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        rel_assignment = view.findViewById(R.id.rel_assignment);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_inspection_type = view.findViewById(R.id.rel_inspection_type);
        rel_observation_type = view.findViewById(R.id.rel_observation_type);
        rel_number = view.findViewById(R.id.rel_number);
        rel_raised_by = view.findViewById(R.id.rel_raised_by);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);
        rel_Description = view.findViewById(R.id.rel_Description);
        rel_action_by = view.findViewById(R.id.rel_action_by);
        rel_escalated_to = view.findViewById(R.id.rel_escalated_to);
        rel_status = view.findViewById(R.id.rel_status);
        rel_construction = view.findViewById(R.id.rel_construction);

        lin_assignment = view.findViewById(R.id.lin_assignment);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_inspection_type = view.findViewById(R.id.lin_inspection_type);
        lin_observation_type = view.findViewById(R.id.lin_observation_type);
        lin_document_no = view.findViewById(R.id.lin_document_no);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);
        lin_document_start_date = view.findViewById(R.id.lin_document_start_date);
        lin_document_end_date = view.findViewById(R.id.lin_document_end_date);
        lin_description = view.findViewById(R.id.lin_description);
        lin_action_by = view.findViewById(R.id.lin_action_by);
        lin_escalated_by = view.findViewById(R.id.lin_escalated_by);
        lin_status = view.findViewById(R.id.lin_status);
        lin_Construction_Activity = view.findViewById(R.id.lin_Construction_Activity);

        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);
        rec_inspection_type = view.findViewById(R.id.rec_inspection_type);
        rec_observation_type = view.findViewById(R.id.rec_observation_type);
        raised_expandede_View = view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = view.findViewById(R.id.action_expandede_View);
        escalated_expandede_View = view.findViewById(R.id.escalated_expandede_View);
        rec_status = view.findViewById(R.id.rec_status);
        rec_Construction_Activity = view.findViewById(R.id.rec_Construction_Activity);

        region_search = view.findViewById(R.id.region_search);

        project_search = view.findViewById(R.id.project_search);
        inspection_search = view.findViewById(R.id.inspection_search);
        observation_search = view.findViewById(R.id.observation_search);
        action_by_search=view.findViewById(R.id.action_by_search);

        editTextRaisedBy = view.findViewById(R.id.raised_by_search);
        Construction_Activity_search=view.findViewById(R.id.Construction_Activity_search);
        editText_escalated_By = view.findViewById(R.id.editText_escalated_By);
        status_search = view.findViewById(R.id.status_search);

        txt_clear_filter=view.findViewById(R.id.txt_clear_filter);

        textview_title_assigned=view.findViewById(R.id.textview_title_assigned);
        textview_title_region=view.findViewById(R.id.textview_title_region);
        textview_title_project=view.findViewById(R.id.textview_title_project);
        textview_title_inspection_type=view.findViewById(R.id.textview_title_inspection_type);
        textview_title_observation_type=view.findViewById(R.id.textview_title_observation_type);
        textview_title_description=view.findViewById(R.id.textview_title_description);
        textview_title_number=view.findViewById(R.id.textview_title_number);
        textview_title_action_by=view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by=view.findViewById(R.id.textview_title_raised_by);
        textview_title_escalated_to_user=view.findViewById(R.id.textview_title_escalated_to_user);
        textview_title_status=view.findViewById(R.id.textview_title_status);
        textview_title_doc_start_date=view.findViewById(R.id.textview_title_doc_start_date);
        textview_title_doc_end_date=view.findViewById(R.id.textview_title_doc_end_date);
        textview_title_target_start_date=view.findViewById(R.id.textview_title_target_start_date);

        // Initial region and project lists read straight from the database. The panels use them
        // until a picker result or a task callback changes them.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // Clearing the filter reopens a fresh search dialog and closes this one
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new instance starts with every field at its initial value. Showing it and
                // dismissing this one therefore discards all current picks.
                Quality_Internal_Observation_SearchScreenFragment quality_internal_observation_searchScreenFragment =new Quality_Internal_Observation_SearchScreenFragment();
                getFragmentManager().beginTransaction();
                quality_internal_observation_searchScreenFragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.CustomDialog);
                quality_internal_observation_searchScreenFragment.show(getFragmentManager(),
                        getResources().getString(R.string.sd_search_observations_title_label));
                dismiss();
            }
        });
    }


    /**
     * Shows a loader and starts one project task per stored region, or a single task with false
     * and a blank id when there are none. It then reads projects for the region ids, starts the
     * inspection type task, and reads observation types and statuses. The loader is hidden as soon
     * as the reads finish, while the tasks may still be delivering through getProList and
     * getinspectionList.
     */
    public void getWholeData() {
        universalFunctions.showSpaceLoader(getContext());
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegion_Wise_Details();
        // Sized to the region count, so with no regions it is an empty array.
        str = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                str[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // Each task reports through getProList, which appends. With three regions, three
                // callbacks each add that region's projects to projectListss.
                new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute((Void) null);
            }
        } else {
            new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute((Void) null);
        }
        // Reads synchronously for all the ids in str. initNewUI replaces the result again.
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(str);
        // Inspection types for the "Quality" department arrive through getinspectionList, which
        // filters them and appends them to inspectionTypesArrayList.
        new getInspectionTypeDetailsTask("Quality", spcl_databaseHandler, this).execute((Void) null);
        // Observation types and statuses are read synchronously and back the observation type and
        // status panels.
        observationTypeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");
        statusArrayList = (ArrayList<ObservationStatusModel>) spcl_databaseHandler.getObservationStatus();
        universalFunctions.hideSpaceLoader(getContext());

    }





    // Validates the picked end date against today's date and the chosen start date
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Zero-based picker month plus one, so monthOfYear 11 gives 12.
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = (endMonth < 10) ? "0" + endMonth : "" + endMonth;

            strEndDate = day + "/" + month + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end date after today is refused. Today itself is allowed because both values are
            // midnight.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // With no start date shown, only the check against today applies.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    // fromDate here is today from initializeUI or the last parsed start date, so
                    // an end date before it is refused.
                    if (toDate.before(fromDate)) {
                        GlobalToast mGlobalToast = new GlobalToast();
                        mGlobalToast.showToastMessage(getActivity(), "End date should be greater than start date.");
                        // Rewrites the old text, keeping the earlier end date on screen.
                        textViewEndDate.setText(textViewEndDate.getText().toString().trim());
                        myCalendarEndDate = Calendar.getInstance();
                    } else {
                        textViewEndDate.setText(day + "/" + month + "/" + year);
                    }
                } else {
                    textViewEndDate.setText(day + "/" + month + "/" + year);
                }
            } else {
                GlobalToast mGlobalToast = new GlobalToast();
                mGlobalToast.showToastMessage(getActivity(), "End date should not be greater than today's date.");
                // Resetting the calendar makes the next end date picker open on today.
                myCalendarEndDate = Calendar.getInstance();
            }
            // strEndDate mirrors the shown text, so a refused pick keeps the previous end date and
            // the placeholder becomes empty. A failed parse of the placeholder leaves toDate
            // unchanged.
            String shownEnd = textViewEndDate.getText().toString().trim();
            strEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            try {
                toDate = simpleDateFormat.parse(textViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };









    /**
     * Resets every selection id to its empty state, binds the views and wires the listeners. Both
     * calendars and spcl_databaseHandler are read here, so they must be set before this runs.
     */
    private void initializeUI() {
        getConId="";
        conTypeId = new JSONArray();
        // One pattern, dd/MM/yyyy, is used for display, parsing and comparison across both date
        // listeners.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        getSelectedRegionId= "";
        getSelectedProjectId= "";
        getSelectedTypeId="";
        getSelectedStatusId="";
        escalatedToUserId = "";
        actionByID = "";
        // The default option is assigned to me, yet raisedByID starts as the current user's id.
        // The radio, RadioGroup and switch listeners later overwrite it.
        raisedByID = Constants.USER_ID;
        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        arrayType = new JSONArray();
        arrayStatus = new JSONArray();
        inspectionTypeArray = new JSONArray();

        textViewTitle = (TextView) view.findViewById(R.id.textview_title);
        // An empty JSONArray serialises to "[]", so with no inspection type picked the Bundle
        // carries "[]".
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

        customTextView_Action_By = view.findViewById(R.id.action_by_setName);
        // Loads data for the default pairing of Quality and assigned to me. This happens before
        // onCreateView settles the switch state and before the radio buttons are checked below.
        call_for_quality_assignToMe();
        // Assigned to me is the starting option, so Action By shows the current user and cannot be
        // edited.
        customTextView_Action_By.setText(loginUser);
        customTextView_Action_By.setEnabled(false);
        // Fixes Action By to the current user, clears the other user fields and ids, resets
        // status, region and project, and calls the assigned-to-me loader for the current
        // AssignmentType. The listener writes to customTextViewEscalatedToUser,
        // customTextViewRaisedBy and textViewStatus, which are found just before rb_assignedToMe
        // is checked further down.
        rb_assignedToMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_My_Team.setChecked(false);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);

                    customTextView_Action_By.setText(loginUser);
                    customTextView_Action_By.setEnabled(false);
                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    escalatedToUserId = "";
                    raisedByID = "";
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setEnabled(true);
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");
                    AssignmentOption = "AssignedToMe";
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();

                    // AssignmentOption was set just above, so only AssignmentType decides between
                    // the Other and Quality loaders.
                    if(AssignmentType.equals("Other") && AssignmentOption.equals("AssignedToMe"))
                    {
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

        // Fixes Raised By to the current user, reopens Action By for choice, and calls the
        // raised-by-me loader for the current AssignmentType.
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

                    AssignmentOption = "RaisedByMe";
                    textViewRegion.setText("Select");
                    regionDetailArrayList.clear();
                    textViewProject.setText("Select");
                    projectDetailArrayList.clear();
                    // raisedByID was cleared a few lines up. This final assignment leaves it as
                    // the current user's id.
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

        // Fixes Escalated To to the current user and locks the status to "Open". After all the
        // reassignments, escalatedToUserId, actionByID and raisedByID all hold the current user's
        // id, and getSelectedStatusId is empty.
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
                    getSelectedStatusId = "";
                    escalatedToUserId = Constants.USER_ID;
                    actionByID = Constants.USER_ID;
                    // Overwritten further down, so this value never reaches the Bundle through
                    // this listener.
                    raisedByID = "0";
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setText("Select");
                    customTextViewRaisedBy.setEnabled(true);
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

        // Opens every user field for choice and clears the escalated and raised-by ids. actionByID
        // is left as it was.
        rb_My_Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);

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


        // These three views are found before rb_assignedToMe is checked, because checking it runs
        // the listener above, which writes to them.
        customTextViewRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        customTextViewEscalatedToUser = (CustomEditText) view.findViewById(R.id.escalated_by_setName);
        textViewStatus = (CustomEditText) view.findViewById(R.id.status_by_setName);
        // If the button was unchecked, this fires its listener. With AssignmentType still
        // "Quality", that listener calls call_for_quality_assignToMe.
        rb_assignedToMe.setChecked(true);
        rb_assignedToMe.isChecked();
        // On every toggle the listener sets AssignmentType, resets the region, project, status and
        // user texts, clears the lists and ids, and calls the loader matching AssignmentOption.
        // The eight branches differ only in that loader. statusArrayList is cleared, so the status
        // panel shows no rows until a 202 result replaces the list.
        assignment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    isQualityAssignment = true;
                    AssignmentType = "Quality";
                    if(AssignmentType.equals("Quality") && AssignmentOption.equals("AssignedToMe"))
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

        // editText_Action_By is the action-by search box. In addRegionTextListener its text
        // filters expandableListAdapter.
        editText_Action_By = (CustomEditText) view.findViewById(R.id.action_by_search);
        customTextViewRaisedBy = (CustomEditText) view.findViewById(R.id.raised_by_setName);
        customTextViewEscalatedToUser = (CustomEditText) view.findViewById(R.id.escalated_by_setName);

        // myCalendarEndDate was created in onCreateView, so this is today's date as text.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {

            // Formatting and then re-parsing drops the time of day. The three values therefore sit
            // at midnight and compare with picked dates by whole day.
            fromDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarStartDate.getTime()));
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        RegionDetail regionDetailTemp = new RegionDetail();
        // Reads the first stored region, when the region table has one.
        if (spcl_databaseHandler.getAllRegionDetails().size()>0){
            regionDetailTemp.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            regionDetailTemp.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }
        regionDetailTemp.isRegionSelected();
        textViewRegion.setOnClickListener(this);
        // An empty arrayRegion gives "[]". The project and type ids below start the same way.
        getSelectedRegionId = arrayRegion.toString();

        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        ProjectDetail projectDetailTemp = new ProjectDetail();
        // Reads the first stored project, when the project table has one.
        if (spcl_databaseHandler.getAllProjectDetails().size()>0){
            projectDetailTemp.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            projectDetailTemp.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }
        getSelectedProjectId = arrayProject.toString();

        textViewStatus = (CustomEditText) view.findViewById(R.id.status_by_setName);
        textViewStatus.setOnClickListener(this);
        textViewType = (CustomEditText) view.findViewById(R.id.textView_Type_Value);
        getSelectedTypeId = arrayType.toString();
        getSelectedObservationTypeId = arrayType.toString();
        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        // Opens a picker preset to myCalendarStartDate, which is either now or the last accepted
        // start date.
        textViewStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // A view holds only one click listener, so the next setOnClickListener call replaces this
        // one. End date taps then reach onClick, which opens the same picker.
        textViewEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textViewEndDate.setOnClickListener(this);
        textViewStatus.setOnClickListener(this);
        // The apply button and the Reset and Cancel links all go through onClick.
        buttonSearchObservation.setOnClickListener(this);
        llReset = (LinearLayout) view.findViewById(R.id.ll_Reset);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llReset.setOnClickListener(this);
        llCancel.setOnClickListener(this);


    }//ENd of initializ UI



    private void setHeader(String title) {

        textViewTitle.setText(title);

    }









    /**
     * Registers the RadioGroup listener on each resume, replacing the previous one. It then
     * performs the one-time reset and refreshes the region summary.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Adjust the user and status filters to the chosen assignment option
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change clears the display names and raisedByID before the branch for the
                // checked button sets what it needs.
                strActionBy = "";
                strRaiseBy = "";
                raisedByID = "";
                strEscalatedToUser = "";
                textViewStatus.setText("Select");

                // Assigned to me: Action By shows the current user and is locked, while Raised By
                // and Escalated To are cleared and editable.
                if (checkedId == R.id.rb_assignedToMe) {

                    rb_My_Team.setChecked(false);
                    rb_assignedToMe.setChecked(true);
                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);

                    customTextView_Action_By.setText(loginUser);
                    customTextView_Action_By.setEnabled(false);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setEnabled(true);

                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "AssignedToMe";

                }
                // Raised by me: Raised By shows the current user, and raisedByID becomes the
                // current user's id.
                if (checkedId == R.id.rb_raisedByMe) {

                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(true);
                    rb_EscalatedToMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);


                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setEnabled(true);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);

                    customTextViewRaisedBy.setText(loginUser);
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.black));
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setEnabled(true);

                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "RaisedByMe";
                    raisedByID = Constants.USER_ID;

                }
                // Escalated to me: Escalated To is locked to the current user, Raised By is
                // cleared and locked, and the status shows "Open" and is locked. This branch sets
                // no ids; the rb_EscalatedToMe listener sets them.
                if (checkedId == R.id.rb_EscalatedToMe) {
                    rb_My_Team.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    rb_EscalatedToMe.setChecked(true);

                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setEnabled(true);
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));

                    customTextViewEscalatedToUser.setText(loginUser);
                    customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.black));
                    customTextViewEscalatedToUser.setEnabled(false);

                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
                    customTextViewRaisedBy.setEnabled(false);


                    textViewStatus.setText("Open");
                    textViewStatus.setEnabled(false);

                    AssignmentOption = "EscalatedToMe";
                }
                // My team: every user field is editable, and Action By shows "Select".
                if (checkedId == R.id.rb_My_Team) {

                    rb_EscalatedToMe.setChecked(false);
                    rb_raisedByMe.setChecked(false);
                    rb_assignedToMe.setChecked(false);
                    rb_My_Team.setChecked(true);

                    editText_Action_By.setEnabled(true);

                    customTextViewEscalatedToUser.setText("");
                    customTextViewEscalatedToUser.setEnabled(true);
                    customTextViewRaisedBy.setText("");
                    customTextViewRaisedBy.setEnabled(true);

                    customTextView_Action_By.setText("");
                    customTextView_Action_By.setText("Select");
                    customTextView_Action_By.setTextColor(getResources().getColor(R.color.gray));
                    textViewStatus.setEnabled(true);
                    textViewStatus.setText("Select");

                    AssignmentOption = "MyTeam";

                }

            }
        });
        // The first resume clears the selected ids and the JSON filter arrays, but leaves the
        // radio choice and AssignmentOption as they were. Later resumes keep the picks.
        if (isFirstResume) {
            isFirstResume = false;
            getConId = "";
            conTypeId = new JSONArray();

            // Recreated with the same dd/MM/yyyy pattern, so parsing in the date listeners behaves
            // as before.
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            getSelectedRegionId = "";
            getSelectedProjectId = "";
            getSelectedTypeId = "";
            getSelectedStatusId = "";
            escalatedToUserId = "";
            actionByID = "";
            raisedByID = "";

            arrayRegion = new JSONArray();
            arrayProject = new JSONArray();
            arrayType = new JSONArray();
            arrayStatus = new JSONArray();
        }


        // Summarises the region choice by count: three regions show "3 Selected", one shows its
        // name, and none shows "Select".
        if (regionDetailArrayList.size() > 1) {
            textViewRegion.setText(regionDetailArrayList.size() + " Selected");

        } else if (regionDetailArrayList.size() == 1) {
            textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());

        } else {
            textViewRegion.setText("Select");
        }


    }










    /**
     * Routes clicks from the views that registered this fragment: apply, dates, region, project,
     * type, status, cancel, reset, inspection type and escalated-to user. Several cases share the
     * 1000 ms debounce on mLastClickTime.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_apply_button:

                // Preventing multiple clicks, using threshold of 1 second
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                // Recorded before any work, so a second tap within a second returns early.
                mLastClickTime = SystemClock.elapsedRealtime();

                // Empty fields leave observationNumber and description at their earlier values,
                // which are empty unless a reset or an earlier apply set them.
                if (!editText_Inspection_Number.getText().toString().isEmpty())
                {
                    observationNumber = editText_Inspection_Number.getText().toString().trim();
                }

                if (!editTextDescription.getText().toString().isEmpty())
                {
                    description = editTextDescription.getText().toString().trim();
                }

                // Dates are taken only when the field no longer shows the DD/MM/YYYY placeholder.
                // Otherwise strStartDate and strEndDate keep what the date listeners left, which
                // is empty by default.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    strStartDate = textViewStartDate.getText().toString().trim();
                }

                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    strEndDate = textViewEndDate.getText().toString().trim();
                }

                // Any non-empty text is taken. When the field shows "Select" or the current user's
                // display text, that string is sent as actionBy.
                if(!customTextView_Action_By.getText().toString().isEmpty())
                {
                    strActionBy = customTextView_Action_By.getText().toString().trim();
                }

                if(!customTextViewEscalatedToUser.getText().toString().isEmpty())
                {
                    strEscalatedToUser = customTextViewEscalatedToUser.getText().toString().trim();
                }

                System.out.println("AssignedTo  "+AssignmentOption);

                Bundle bundle       = new Bundle();

                // Region, project, type and inspection ids go as JSON array text such as "[3,7]".
                // Status goes as comma-joined ids such as "4,5,", and dates as dd/MM/yyyy text or
                // empty.
                bundle.putString("regionId", getSelectedRegionId);
                bundle.putString("projectId", getSelectedProjectId);
                bundle.putString("description", description);
                bundle.putString("observationNumber", observationNumber);
                bundle.putString("typeId", getSelectedObservationTypeId);
                bundle.putString("InspectionId", getSelectedInspectionTypeId);

                bundle.putString("statusId", getSelectedStatusId);
                Log.v("statusIdBundle", getSelectedStatusId);
                bundle.putString("startDate", strStartDate);
                bundle.putString("getConId", getConId);
                bundle.putString("endDate", strEndDate);
                bundle.putString("actionBy", strActionBy);
                bundle.putString("raisedBy", strRaiseBy);
                bundle.putString("assignmentTo", AssignmentType);
                bundle.putString("AssignmentOption", AssignmentOption);
                bundle.putString("escalatedUser", strEscalatedToUser);
                // empId holds the id from whichever of the 107, 108 or 109 results came last, so
                // escalatedToUser can differ from EscalatedToUserId.
                bundle.putString("escalatedToUser", empId);
                bundle.putString("EscalatedToUserId", escalatedToUserId);
                bundle.putString("RaisedById", raisedByID);
                bundle.putString("ActionById", actionByID);
                Log.e("TAG", "onClick:internalstrActionBy " + strActionBy);
                Log.e("TAG", "onClick:internalstrActionBy " + AssignmentType);
                Log.e("TAG", "onClick:internalstrActionBy " +AssignmentOption);

                // The list fragment is added on top in quality_container and pushed onto the back
                // stack under the list title, so Back returns to the screen beneath it.
                Quality_Internal_Observations_ListFragment observationListFragment = new Quality_Internal_Observations_ListFragment();
                observationListFragment.setArguments(bundle);
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.quality_container, observationListFragment, getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.commit();

                // Hides the keyboard while the button's window token is still valid, before
                // dismiss removes the dialog.
                inputMethodManager.hideSoftInputFromWindow(buttonSearchObservation.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.textViewEndDate:
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),myCalendarEndDate
                                             .get(
                        Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textViewStartDate:
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate
                        .get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Region_Value:
                // The picker opens 1000 ms later from the Timer's own thread, and the debounce
                // check runs at that time. For example, taps at 0 ms and 400 ms schedule tasks for
                // 1000 ms and 1400 ms. The first records 1000, the second sees a gap of 400 ms,
                // and it returns.
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {

                        // Preventing multiple clicks, using threshold of 1 second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                        {
                            return;
                        }

                        mLastClickTime = SystemClock.elapsedRealtime();

                        Bundle bundle = new Bundle();
                        // Passes the current regionDetailArrayList with checkboxes enabled. The
                        // picker is targeted with Constants.REGION_KEY, and its result arrives in
                        // onActivityResult under that request code.
                        bundle.putBoolean("doShowCheckbox", true);
                        bundle.putSerializable("regions", regionDetailArrayList);


                        Search_Region_List_Fragment walkListFragment = new Search_Region_List_Fragment();
                        walkListFragment.setArguments(bundle);
                        walkListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.REGION_KEY);
                        walkListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        walkListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                    }
                }, 1000);
                break;
            case R.id.textView_Project_Value:
                // Same delayed and debounced launch as the region picker. Both the current region
                // list and the current project list are passed, and the result returns under
                // Constants.PROJECT_KEY.
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {

                        // Preventing multiple clicks, using threshold of 1 second
                        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                        {
                            return;
                        }

                        mLastClickTime = SystemClock.elapsedRealtime();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", true);
                        bundle.putSerializable("regions", regionDetailArrayList);
                        bundle.putSerializable("projects", projectDetailArrayList);


                        Search_Project_List_Fragment projectListFragment = new Search_Project_List_Fragment();
                        projectListFragment.setArguments(bundle);
                        projectListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.PROJECT_KEY);
                        projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                    }
                }, 1000);
                break;
            case R.id.textView_Type_Value:

                // Preventing multiple clicks, using threshold of 1 second
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // Passes observationTypeArrayList with isComplaint set to false. Request code 901
                // routes the result to the 901 case of onActivityResult, which rebuilds
                // observationTypeArray.
                Bundle data = new Bundle();
                data.putBoolean("doShowCheckbox", true);
                data.putSerializable("types", observationTypeArrayList);
                data.putBoolean("isComplaint", false);

                Search_Quality_Observation_Type_List_Fragment observationTypeListFragment = new Search_Quality_Observation_Type_List_Fragment();
                observationTypeListFragment.setArguments(data);
                observationTypeListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, 901);
                observationTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                observationTypeListFragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                break;
            case R.id.textView_Status_Value:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Passes statusArrayList to the status picker. The result returns under
                // Constants.OBSERVATION_STATUS_KEY.
                Bundle data1 = new Bundle();
                data1.putBoolean("doShowCheckbox", true);
                data1.putSerializable("types", statusArrayList);

                Observation_StatusListFragment statusListFragment = new Observation_StatusListFragment();
                statusListFragment.setArguments(data1);
                statusListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.OBSERVATION_STATUS_KEY);
                statusListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                statusListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;

            case R.id.ll_Cancel:
                // Cancel goes back through the activity rather than dismissing this dialog
                // directly.
                getActivity().onBackPressed();
                break;

            case R.id.ll_Reset:
                ResetAll();
                break;

            case R.id.txt_inspection_type:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Passes inspectionTypesArrayList with the fixed "2022", "OB" and "Quality"
                // arguments. Request code 2022 is matched by the 2022 case of onActivityResult.
                Bundle bundl = new Bundle();
                bundl.putBoolean("doShowCheckbox", true);
                bundl.putString("is2022", "2022");
                bundl.putString("isScreen", "OB");
                bundl.putString("department", "Quality");
                bundl.putSerializable("types", inspectionTypesArrayList);

                SearchInspectionTypeListFragment InspectionsearchListFragment = new SearchInspectionTypeListFragment();
                InspectionsearchListFragment.setArguments(bundl);
                InspectionsearchListFragment.setTargetFragment(this, 2022);
                InspectionsearchListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                InspectionsearchListFragment.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                break;


            case R.id.textView_Escalated_To_User_Value:
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                userTitleFlag = true;

                DepartmentDetail departmentDetail=new DepartmentDetail();
                String departmentName=departmentDetail.getDepartmentName();
                Bundle bundle1 = new Bundle();
                bundle1.putString("departmentName", "HSE");
                bundle1.putBoolean("userTitleFlag", userTitleFlag);
                bundle1.putString("userTitleFlag1", "Esc");



                // A field showing "None" means there is no user to pick, so only a no-records
                // toast appears.
                if(customTextViewEscalatedToUser.getText().toString().equalsIgnoreCase("None"))
                {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                else
                {
                    // The picker returns under request code 107, and that case sets the shown
                    // name, escalatedToUserId and empId.
                    ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("my_flag", "");
                    bundle2.putString("title", "Escalated To");
                    bundle2.putString("hint", getString(R.string.action_by_search_hint));
                    actionByListFragment.setArguments(bundle2);
                    actionByListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, 107);
                    actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                }
                break;


            default:
                break;
        }
    }

    /*method to reset all filters*/
    private void ResetAll()
    {
        // Returns every filter to its empty state. The later checks on rb_assignedToMe and on the
        // switch can fire their listeners, which reset the user fields and call the loader for the
        // resulting type and option.
        textViewRegion.setText("Select");
        textViewProject.setText("Select");

        // Checking rb_assignedToMe runs its listener only when it was not already checked. That
        // listener reapplies the assigned-to-me user fields and calls the assigned-to-me loader
        // for the current AssignmentType.
        rb_assignedToMe.setChecked(true);
        rb_raisedByMe.setChecked(false);
        rb_EscalatedToMe.setChecked(false);
        rb_My_Team.setChecked(false);

        // The new empty lists mean the panels rebuilt on the next row tap show no regions,
        // projects, types, statuses or inspection types. Nothing here reloads them from the
        // database.
        regionDetailArrayList            = new ArrayList<>();
        projectDetailArrayList           = new ArrayList<>();
        observationTypeArrayList       = new ArrayList<>();
        statusArrayList                = new ArrayList<>();
        inspectionTypesArrayList= new ArrayList<>();
        qd_cc_constructionActivityModelArrayList = new ArrayList<>();
        getConst_Ids = new ArrayList<>();
        conTypeId = new JSONArray(); getConId = "";

        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        observationTypeArray       = new JSONArray();
        arrayStatus                = new JSONArray();
        inspectionTypeArray = new JSONArray();

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedStatusId = "";
        getSelectedObservationTypeId = "";

        strStartDate = "";
        strEndDate   = "";
        observationNumber                    = "";
        description                = "";
        escalatedToUserId = "";

        // Each id string becomes "[]". That includes the status id, which is built from an empty
        // ArrayList here instead of the comma form used elsewhere.
        getSelectedRegionId = arrayRegion.toString();
        getSelectedProjectId = arrayProject.toString();
        getSelectedStatusId = statusArrayList.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();

        textViewType.setText("Select");
        textViewRegion.setText("Select");
        textViewProject.setText("Select");
        textViewStatus.setText("Select");
        textViewStartDate.setText("DD/MM/YYYY");
        textViewEndDate.setText("DD/MM/YYYY");
        // New calendars make the next pickers open on today.
        myCalendarStartDate  = Calendar.getInstance();
        myCalendarEndDate    = Calendar.getInstance();
        editTextDescription.setText("");
        editText_Inspection_Number.setText("");
        customTextViewRaisedBy.setText("Select");
        customTextView_Action_By.setTextColor(getResources().getColor(R.color.black));
        customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
        customTextViewEscalatedToUser.setText("Select");
        customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.gray));
        // If the switch was off, this fires its listener. The listener sets AssignmentType to
        // "Quality" and calls the Quality loader for the current option.
        assignment.setChecked(true);

    }






















    /**
     * Receives picker results by request code. The user pickers (107, 108, 109) read the
     * employeeName and employeeID extras. The region, project, status and observation type cases
     * clear their selection first and refill it only when a multiValue extra is present. 909 reads
     * its id list unconditionally, and 2022 changes nothing without multiValue.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 107:

                //For Escalated USER List
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    // An empty name resets the field to "Select" and empId to empty, but leaves
                    // escalatedToUserId as it was.
                    customTextViewEscalatedToUser.setText("Select");
                    empId = "";
                } else {
                    customTextViewEscalatedToUser.setText(data.getStringExtra("employeeName"));

                    escalatedToUserId = data.getStringExtra("employeeID");

                    empId = data.getStringExtra("employeeID");
                }

                // Cleared for all three user results, undoing the flag set when the escalated
                // picker opened.
                userTitleFlag = false;
                break;

            case 108:
                //For Raised By

                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    // An empty name resets the Raised By text and empId, while raisedByID keeps
                    // its previous value.
                    customTextViewRaisedBy.setText("Select");
                    empId = "";
                } else {
                    customTextViewRaisedBy.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");

                    raisedByID = data.getStringExtra("employeeID");

                }

                userTitleFlag = false;
                break;

            case 109:

                //For Action By
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    // An empty name resets the Action By text and empId, while actionByID keeps
                    // its previous value.
                    customTextView_Action_By.setText("Select");
                    empId = "";
                } else {
                    customTextView_Action_By.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");

                    actionByID = data.getStringExtra("employeeID");

                }

                userTitleFlag = false;
                break;
            case 101:

                // Starts from an empty selection. A result without multiValue therefore clears the
                // region filter and leaves getSelectedRegionId as the empty string.
                regionDetailArrayList = new ArrayList<>();
                arrayRegion = new JSONArray();
                getSelectedRegionId = "";

                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        // Region ids are parsed to integers, so ids "12" and "15" give arrayRegion
                        // [12,15] and getSelectedRegionId "[12,15]". A non-numeric id throws
                        // NumberFormatException.
                        arrayRegion.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = arrayRegion.toString();
                    // A region change empties projectDetailArrayList and sets the project text
                    // back to "Select".
                    projectDetailArrayList.clear();

                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("Select");

                    }
                    textViewProject.setText("Select");
                }
                break;
            case 102:

                // Starts from an empty project selection. A multiValue result rebuilds
                // arrayProject from integer project ids, so "4" and "9" give "[4,9]".
                projectDetailArrayList = new ArrayList<>();
                arrayProject = new JSONArray();
                getSelectedProjectId = "";

                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = arrayProject.toString();
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        // With an empty returned list, both the project and the status fields go
                        // back to "Select".
                        textViewProject.setText("Select");
                        textViewStatus.setText("Select");

                    }

                }
                break;

            case 202:
                // Clears the status filter first. Only a multiValue result with a non-null list
                // sets new ids.
                statusArrayList = new ArrayList<>();
                arrayStatus = new JSONArray();
                getSelectedStatusId = "";
                if (data.hasExtra("multiValue")) {
                    statusArrayList.clear();
                    statusArrayList = (ArrayList<ObservationStatusModel>) data.getSerializableExtra("types");

                    StringBuffer stringBuffer = new StringBuffer();

                    if (statusArrayList != null) {
                        for (int i = 0; i < statusArrayList.size(); i++) {
                            // Ids are joined with a trailing comma, so ids 4 and 5 give "4,5,".
                            // This is the same form that getFunction builds for status.
                            stringBuffer.append(statusArrayList.get(i).getObservationStatusId() + ",");
                        }
                        getSelectedStatusId = stringBuffer.toString();
                        if (statusArrayList.size() > 1) {
                            textViewStatus.setText(statusArrayList.size() + " Selected");
                        } else if (statusArrayList.size() == 1) {
                            textViewStatus.setText(statusArrayList.get(0).getObservationStatusName());
                        } else {
                            // An empty list shows "Select Status" rather than the "Select" used
                            // elsewhere.
                            textViewStatus.setText("Select Status");
                        }
                    }
                }
                break;
            case 901:
                //Observation Types
                observationTypeArrayList = new ArrayList<>();
                // Starts from an empty type selection. A multiValue result rebuilds
                // observationTypeArray from integer type ids, so "2" and "9" give "[2,9]".
                observationTypeArray = new JSONArray();
                getSelectedObservationTypeId = "";
                if (data.hasExtra("multiValue")) {
                    observationTypeArrayList.clear();
                    observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < observationTypeArrayList.size(); i++) {
                        observationTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                    }
                    getSelectedObservationTypeId = observationTypeArray.toString();
                    System.out.println("Selected Observation Type :- " + getSelectedObservationTypeId);
                    if (observationTypeArrayList.size() > 1) {

                        // Shows a count for several types, the name for one, and "Select" for
                        // none.
                        textViewType.setText(observationTypeArrayList.size() + " Selected");
                    } else if (observationTypeArrayList.size() == 1) {
                        textViewType.setText(observationTypeArrayList.get(0).getTypeName());
                    } else {
                        textViewType.setText("Select");
                    }
                }

                break;
            case 909:
                //Construction Types
                getConst_Ids = (ArrayList<String>) data.getSerializableExtra("constructionActivityIDs");
                // Rebuilds conTypeId from the returned construction activity ids, so "5" and "8"
                // give getConId "[5,8]". This extra is read without a multiValue check.
                conTypeId = new JSONArray();
                getConId = "";
                for (int i = 0; i < getConst_Ids.size(); i++) {
                    conTypeId.put(Integer.parseInt(getConst_Ids.get(i)));
                }
                getConId = conTypeId.toString();
                System.out.println("Selected Constraction Type :- " + getConId);

                String construction_name = "";
                // One id shows its name looked up in the database, several show a count, and none
                // shows "Select".
                if (getConst_Ids.size() == 1) {
                    construction_name = spcl_databaseHandler.getConstructionActivitybyid(getConst_Ids.get(0));
                    textView_Project_Con.setText(construction_name);
                } else if (getConst_Ids.size() > 1) {
                    construction_name = getConst_Ids.size() + " Selected";
                    textView_Project_Con.setText(construction_name);
                } else {
                    construction_name = "Select";
                    textView_Project_Con.setText(construction_name);
                }
                break;

            case 2022:

                //Inspection Types
                if (data.hasExtra("multiValue")) {
                    // Replaces the inspection type selection only for a multiValue result.
                    // Otherwise inspectionTypeArray and getSelectedInspectionTypeId keep their
                    // earlier values.
                    inspectionTypesArrayList.clear();
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    inspectionTypeArray = new JSONArray();
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID()));
                    }

                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }

                break;

        }


    }



    /**
     * Builds a request with the current user id, department id "2" and the assigned-to-me LoadFor
     * constant, then calls fetchRegionListAPI with an empty third argument. A JSONException is
     * only printed, and the request still goes out with whatever keys were added. The seven
     * methods below have the same shape and differ only in their LoadFor constant.
     */
    public void call_for_quality_assignToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_ASSIGNEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the raised-by-me LoadFor constant, used for the Quality type with the
     * raised-by-me option.
     */
    public void call_for_quality_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_RAISEDBYME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the escalated-to-me LoadFor constant, used for the Quality type.
     */
    public void call_for_quality_EscalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_ESCALATEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the my-team LoadFor constant, used for the Quality type.
     */
    public void call_for_quality_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_MYTEAM);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the other-observation assigned-to-me LoadFor constant, used when the
     * switch is off.
     */
    public void call_for_other_assignToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ASSIGNEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the other-observation raised-by-me LoadFor constant.
     */
    public void call_for_other_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_RAISEDBYME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the other-observation escalated-to-me LoadFor constant.
     */
    public void call_for_other_escalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ESCALATEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    /**
     * Same request with the other-observation my-team LoadFor constant.
     */
    public void call_for_other_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_MYTEAM);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }











    /**
     * Wires up the filter rows: each row highlights itself, shows its own panel,
     * and fills the matching list adapter when needed.
     */
    private void onClickItems() {
        // Every row listener follows one pattern: paint all fourteen rows with shade_Four, paint
        // its own with shade_One, hide all fourteen panels, and show its own. Adding a row
        // therefore means adding it to every listener here and to applyTheme.
        rel_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.VISIBLE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                // This is the same list object as regionDetailArrayList. When ids are distinct,
                // each entry matches only itself, so the selected flags stay as they were.
                ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {

                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getRegionID());

                        for (int j = 0; j < regionDetailArrayList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                                if (regionDetailArrayList.get(i).isRegionSelected()) {
                                    regionDetailArrayList.get(j).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // Rebuilt on every tap over regionDetailArrayList. The string argument "Region" is
                // the same value that getFunction tests for its region branch.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, Quality_Internal_Observation_SearchScreenFragment.this::onRecyclerItemClicked, Quality_Internal_Observation_SearchScreenFragment.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);

            }
        });

        rel_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);


                // false makes the next setUserList result bind to raised_expandede_View.
                ActionByClick = false;

                if (raisedByCall) {
                    GetAllDMSUser userObject = new GetAllDMSUser();
                    userObject.getAllDMSUserList(getContext(), "", Quality_Internal_Observation_SearchScreenFragment.this);
                }
                // With the raised-by-me option, Raised By is fixed to the current user, so the
                // user list is hidden.
                if (AssignmentOption.equals("RaisedByMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    raised_expandede_View.setVisibility(View.GONE);
                } else {
                    raised_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });


        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);

                lin_Construction_Activity.setVisibility(View.GONE);
                // The same object as projectListss. When ids are distinct, each entry matches only
                // itself and the selected flags are unchanged.
                ArrayList<ProjectDetail> tempProjectDetailArrayList = projectListss;

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());
                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {

                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getProjectID());

                        for (int j = 0; j < projectListss.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID())) {
                                if (tempProjectDetailArrayList.get(i).isProjectSelected()) {
                                    projectListss.get(j).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }

                // Built over projectListss, which holds the database projects plus any appended by
                // getProList. "project" is the string that getFunction tests for projects.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectListss, Quality_Internal_Observation_SearchScreenFragment.this::onRecyclerItemClicked, Quality_Internal_Observation_SearchScreenFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);

            }
        });


        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                // Built over inspectionTypesArrayList, which getinspectionList filled.
                // "inspection_type" is the string that getFunction tests for this list.
                genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(), inspectionTypesArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "inspection_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_inspection_type.setLayoutManager(mLayoutManager);
                rec_inspection_type.setAdapter(genericInspectionTypeListAdapter);
            }
        });

        rel_observation_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                // Built over observationTypeArrayList. "observation_type" is the getFunction
                // branch that rebuilds observationTypeArray.
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "observation_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_observation_type.setLayoutManager(mLayoutManager);
                rec_observation_type.setAdapter(genericObservationTypeListAdapter);

            }
        });


        // The number, start date, end date and description rows only switch panels. Their values
        // are read from the fields at apply time or set by the date listeners.
        rel_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.VISIBLE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.VISIBLE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });


        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.VISIBLE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
                // Built over statusArrayList, which may be empty after a switch toggle or a reset.
                // "Status" is the getFunction branch that builds the comma-joined status ids.
                genericObservationStatusListAdapter = new Generic_Observation_StatusListAdapter(getActivity(), statusArrayList, Quality_Internal_Observation_SearchScreenFragment.this,
                        Quality_Internal_Observation_SearchScreenFragment.this, "Status", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_status.setLayoutManager(mLayoutManager);
                rec_status.setAdapter(genericObservationStatusListAdapter);


            }
        });

        rel_escalated_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_One));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.VISIBLE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                // Loads action-by users in the background. The result returns through
                // getListActionUserList, which builds the escalated-to groups and sets the adapter
                // on escalated_expandede_View.
                getActionByUserListBacgroundTask getProjectList = new getActionByUserListBacgroundTask(getActivity(), "", Quality_Internal_Observation_SearchScreenFragment.this, spcl_databaseHandler, "");
                getProjectList.execute((Void) null);

                // With the escalated-to-me option, the field is fixed to the current user, so the
                // list stays hidden.
                if (AssignmentOption.equals("EscalatedToMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    escalated_expandede_View.setVisibility(View.GONE);
                } else {
                    escalated_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_One));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.VISIBLE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);
            }
        });

        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("msg", "rel_action_by==" + AssignmentOption);
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_Four));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.VISIBLE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.GONE);

                // true makes the next setUserList result bind to action_expandede_View.
                ActionByClick = true;

                if (raisedByCall) {
                    GetAllDMSUser userObject = new GetAllDMSUser();
                    userObject.getAllDMSUserList(getContext(), "", Quality_Internal_Observation_SearchScreenFragment.this);
                }
                // With the assigned-to-me option, Action By is fixed to the current user, so the
                // list is hidden.
                if (AssignmentOption.equals("AssignedToMe")) {
                    Log.d("msg", "rel_action_by=1=" + AssignmentOption);
                    action_expandede_View.setVisibility(View.GONE);
                } else {
                    action_expandede_View.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_construction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("msg", "rel_action_by==" + AssignmentOption);
                rel_assignment.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_Description.setBackgroundColor(Color.parseColor(shade_Four));
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_escalated_to.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_Four));
                rel_construction.setBackgroundColor(Color.parseColor(shade_One));

                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_description.setVisibility(View.GONE);
                lin_status.setVisibility(View.GONE);
                lin_escalated_by.setVisibility(View.GONE);
                lin_assignment.setVisibility(View.GONE);
                lin_Construction_Activity.setVisibility(View.VISIBLE);

                // Also sets ActionByClick, so a user list that arrives after this tap binds to
                // action_expandede_View.
                ActionByClick = true;

                // The same object as qd_cc_constructionActivityModelArrayList, so each entry
                // matches itself at least once and every entry ends up unselected.
                ArrayList<QD_CC_ConstructionActivityModel>
                        tempProjectDetailArrayList = qd_cc_constructionActivityModelArrayList;

                if (tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                        for (int j = 0; j < qd_cc_constructionActivityModelArrayList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getConstructionActivityID().equalsIgnoreCase(qd_cc_constructionActivityModelArrayList.get(j).getConstructionActivityID())) {
                                qd_cc_constructionActivityModelArrayList.get(j).setConstructionActivitySelected(false);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Receives the full set of picked ids for one list, identified by valueType matched ignoring
     * case, and replaces that filter's JSON array and id string. Every branch parses the ids with
     * Integer.parseInt (the status branch only for logging), so non-numeric text throws
     * NumberFormatException. A HashSet removes duplicates, so ["7","3","7"] yields two ids, and
     * their order follows set iteration rather than input order.
     */
    @Override
    public void getFunction(ArrayList<String> arrayString, String valueType) {
        {
            // each branch works on a de-duplicated copy of the selected ids
            if (valueType.equalsIgnoreCase("Region")) {

                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    // A fresh array on each call means the previous region selection is replaced,
                    // not merged.
                    arrayRegion = new JSONArray(new ArrayList<String>());
                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        arrayRegion.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedRegionId = arrayRegion.toString();

                }
            } else if (valueType.equalsIgnoreCase("project")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    // A fresh array for projects, so an earlier project selection does not carry
                    // over.
                    arrayProject = new JSONArray(new ArrayList<String>());

                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        arrayProject.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedProjectId = arrayProject.toString();

                }

            } else if (valueType.equalsIgnoreCase("inspection_type")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    // A fresh array for inspection types, so getSelectedInspectionTypeId reflects
                    // only this call's ids.
                    inspectionTypeArray = new JSONArray(new ArrayList<String>());

                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        inspectionTypeArray.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }

            } else if (valueType.equalsIgnoreCase("observation_type")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    // A fresh array for observation types, replacing what the 901 result or an
                    // earlier call set.
                    observationTypeArray = new JSONArray(new ArrayList<String>());

                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        observationTypeArray.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedObservationTypeId = observationTypeArray.toString();
                }

            }else if (valueType.equalsIgnoreCase("Status")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    // Status keeps the ids as comma-joined text, so ids 4 and 5 give "4,5," in set
                    // order. arrayStatus receives the same pieces as strings.
                    arrayStatus = new JSONArray(new ArrayList<String>());
                    StringBuffer statusFor= new StringBuffer();
                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        statusFor.append(uniqueIds.get(i) + ",");
                        arrayStatus.put(uniqueIds.get(i) + ",");
                        System.out.println("statusFor:" + Integer.parseInt(uniqueIds.get(i)));
                    }
                    getSelectedStatusId = statusFor.toString();
                    System.out.println("getSelectedStatusId :" + getSelectedStatusId);
                }
            }
        }
    }

    /**
     * Called once for each project task started in getWholeData. It appends without removing
     * duplicates, so projectListss grows by each region's projects in arrival order.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {
        projectListss.addAll(projectDetailArrayList);

    }


    /**
     * Skips the type whose name equals
     * Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME, ignoring case, and
     * copies only the id, name and frequency of the others into new models. It appends without
     * clearing, so each call adds its types to inspectionTypesArrayList.
     */
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> objects) {
        ArrayList<InspectionTypesModel> objects1=new ArrayList<>();
        objects1.addAll(objects);
        for (int i=0;i<objects1.size();i++){
            if (!objects1.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                System.out.println("Inspection Type Name :- " + objects1.get(i).getTypeName());
                System.out.println("================================== Added ==========================================");
                InspectionTypesModel inspectionTypesModel = new InspectionTypesModel();
                inspectionTypesModel.setTypeID(objects1.get(i).getTypeID());
                inspectionTypesModel.setTypeName(objects1.get(i).getTypeName());
                inspectionTypesModel.setTypeFrequency(objects1.get(i).getTypeFrequency());
                inspectionTypesArrayList.add(inspectionTypesModel);
            }
        }
    }

    /**
     * Delivers the user list from GetAllDMSUser. setUserList uses ActionByClick to decide which
     * expandable list receives it.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allUserList, ArrayList<String> allUserNameList) {
        setUserList(allUserList, allUserNameList);
    }


    /**
     * Result of the background task that the escalated-to row starts.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> list) {
        setActionByWOHeader(list);
    }

    /**
     * Groups users by status and then by category ("Project Based", "SPCPL User", "NMR") and binds
     * the result to the expandable list. Per-category lists and mapForChildDataHeaderesc are
     * rebuilt on each call.
     */
    public void setActionByWOHeader(ArrayList<ActionByDetail> list) {
        System.out.println("string values are :" + list.size());

        for (int i = 0; i < list.size(); i++) {
            System.out.println("list is :" + list.get(i).getActionByName());

        }

        // listHeader is cleared and refilled, so indices 0 to 2 always hold Active, Inactive and
        // Deleted.
        listHeader.clear();
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        // actionByDetailArrayList keeps a copy of the latest list.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(list);
        ArrayList<ActionByDetail> activeActionBy = new ArrayList<>();
        ArrayList<ActionByDetail> inActiveActionBy = new ArrayList<>();
        ArrayList<ActionByDetail> deleteActionBy = new ArrayList<>();
        // split by status: 10 active, 20 inactive, 30 deleted
        for (ActionByDetail obj : list) {
            switch (obj.getSequance_ID()) {

                case 10:
                    activeActionBy.add(obj);
                    break;

                case 20:
                    inActiveActionBy.add(obj);
                    break;

                case 30:
                    deleteActionBy.add(obj);
                    break;
                default:
                    break;
            }

        }
        // listDataChildds is keyed by status header, and these puts overwrite the entries from any
        // earlier call.
        listDataChildds.put(listHeader.get(0), activeActionBy);
        listDataChildds.put(listHeader.get(1), inActiveActionBy);
        listDataChildds.put(listHeader.get(2), deleteActionBy);
        List<String> activeUserType = new ArrayList<>();
        List<String> inActiveUserType = new ArrayList<>();
        List<String> deleteUserType = new ArrayList<>();
        ArrayList<String> activeUserTypes = new ArrayList<>();
        ArrayList<String> inActiveUserTypes = new ArrayList<>();
        ArrayList<String> deleteUserTypes = new ArrayList<>();
        // addUse collects each status's distinct categories in Active, Inactive, Deleted order, so
        // two active categories and one inactive category give three entries. It is passed to the
        // adapter alongside mapForChildDataHeaderesc.
        List<String> addUse = new ArrayList<>();
        for (ActionByDetail pp : activeActionBy) {
            activeUserType.add(pp.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserType);
        // The HashSet pass keeps one entry per category, so five active users in two categories
        // leave two entries.
        HashSet hs9 = new HashSet();
        hs9.addAll(activeUserType);
        activeUserType.clear();
        activeUserType.addAll(hs9);
        for (String pp : activeUserType) {
            activeUserTypes.add(pp);
            addUse.add(pp);
        }
        for (ActionByDetail pp : inActiveActionBy) {
            inActiveUserType.add(pp.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inActiveUserType);
        HashSet hs10 = new HashSet();
        hs10.addAll(inActiveUserType);
        inActiveUserType.clear();
        inActiveUserType.addAll(hs10);
        for (String pp : inActiveUserType) {
            inActiveUserTypes.add(pp);
            addUse.add(pp);
        }
        for (ActionByDetail pp : deleteActionBy) {
            deleteUserType.add(pp.getCategory());
        }
        HashSet hs11 = new HashSet();
        hs11.addAll(deleteUserType);
        deleteUserType.clear();
        deleteUserType.addAll(hs11);
        for (String pp : deleteUserType) {
            deleteUserTypes.add(pp);
            addUse.add(pp);
        }
        Log.e("TAG", "getListActionUserList: " + activeUserTypes + "+" + activeUserTypes.size());
        Log.e("TAG", "getListActionUserList: " + inActiveUserTypes + "+" + inActiveUserTypes.size());
        Log.e("TAG", "getListActionUserList: " + deleteUserTypes + "+" + deleteUserTypes.size());
        LinkedHashMap<String, List<String>> mapUserType = new LinkedHashMap<>();
        mapUserType.put(listHeader.get(0), activeUserTypes);
        mapUserType.put(listHeader.get(1), inActiveUserTypes);
        mapUserType.put(listHeader.get(2), deleteUserTypes);
        // travelTypes holds every distinct category across all statuses and only feeds a log line.
        ArrayList travelTypes = new ArrayList<>();
        for (ActionByDetail pp : list) {
            travelTypes.add(pp.getCategory());
        }
        HashSet hs = new HashSet();
        hs.addAll(travelTypes);
        travelTypes.clear();
        travelTypes.addAll(hs);
        ArrayList<String> travelTypesName = new ArrayList<>();
        for (String pp : (ArrayList<String>) travelTypes) {
            travelTypesName.add(pp);
        }
        List<ActionByDetail> onJourney = new ArrayList<>();
        HashMap<String, List<ActionByDetail>> mapactiveActionBy = new HashMap<>();
        HashMap<String, List<ActionByDetail>> mapinActiveActionBy = new HashMap<>();
        HashMap<String, List<ActionByDetail>> mapdeleteActionBy = new HashMap<>();
        ArrayList<ActionByDetail> mapOnJourneyNMR = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCL = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProject = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyNMRINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCLINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProjectINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyNMRDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCLDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProjectDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyRegion = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyArea = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyPractice = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyThirdParty = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyVendor = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyContractor = new ArrayList<>();
        onJourney.clear();

        // Splits active users into the three named categories. Users with any other category are
        // left out of the grouped lists.
        for (ActionByDetail pp : activeActionBy) {
            switch (pp.getCategory()) {
                case "Project Based":
                    mapOnJourneyProject.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCL.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMR.add(pp);
                    break;

                default:
                    break;
            }

        }
        ArrayList<ActionByDetail> obk = new ArrayList<>();
        obk.clear();

        for (ActionByDetail pp : inActiveActionBy) {
            switch (pp.getCategory()) {
                case "Project Based":
                    mapOnJourneyProjectINACTIVE.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCLINACTIVE.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMRINACTIVE.add(pp);
                    break;

                default:
                    break;
            }

        }
        ArrayList<ActionByDetail> obk2 = new ArrayList<>();
        obk2.clear();
        for (ActionByDetail pp : deleteActionBy) {
            switch (pp.getCategory()) {

                case "Project Based":
                    mapOnJourneyProjectDELETE.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCLDELETE.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMRDELETE.add(pp);
                    break;

                default:
                    break;
            }

        }

        // mapForChildData receives an empty HashMap for each status here.
        mapForChildData.put(listHeader.get(0), mapactiveActionBy);
        mapForChildData.put(listHeader.get(1), mapinActiveActionBy);
        mapForChildData.put(listHeader.get(2), mapdeleteActionBy);
        // Cleared before refilling, so the header positions line up with this call's categories
        // only. The keys here are bare category names, unlike the "category@status" keys of
        // addressMap.
        addressMapesc.clear();
        mapForChildDataHeaderesc.clear();
        Log.e("TAG", "onGetAllDMS_user: " + travelTypes);
        Collections.reverse(activeUserTypes);
        // The swap runs only with at least two distinct active categories, since index 1 must
        // exist. Reversing and then swapping turns [A, B, C] into [C, B, A] and then [B, C, A].
        // The starting order comes from a HashSet, so the final order follows hash iteration,
        // not the input order.
        if (activeUserTypes.size() > 1) {
            Collections.swap(activeUserTypes, 1, 0);
        }
        System.out.println("sizes" + mapOnJourneySPCL.size() + "   " + mapOnJourneyProject.size() + "   " + mapOnJourneyNMR.size());
        if (mapOnJourneySPCL.size() > mapOnJourneyProject.size() || mapOnJourneySPCL.size() > mapOnJourneyNMR.size()) {
            int largestSize = mapOnJourneySPCL.size() + 1;
            for (int i = 0; i < largestSize; i++) {
            }

        } else if (mapOnJourneyProject.size() > mapOnJourneySPCL.size() || mapOnJourneyProject.size() > mapOnJourneyNMR.size()) {
            int largestSize = mapOnJourneyProject.size() + 1;
        } else if (mapOnJourneyNMR.size() > mapOnJourneySPCL.size() || mapOnJourneyNMR.size() > mapOnJourneyProject.size()) {
            int largestSize = mapOnJourneyNMR.size() + 1;
        }
        // Walks the headers in order, adding categories for Active first, then Inactive, then
        // Deleted, each in its own list's order. Categories other than the three named ones add no
        // group.
        for (int k = 0; k < listHeader.size(); k++) {
            if (listHeader.get(k).equals("Active")) {
                for (int j = 0; j < activeUserTypes.size(); j++) {
                    if ((activeUserTypes.get(j).equals("SPCPL User"))) {
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneySPCL);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    } else if ((activeUserTypes.get(j).equals("Project Based"))) {
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneyProject);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    } else if ((activeUserTypes.get(j).equals("NMR"))) {
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneyNMR);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    }
                }
            } else if (listHeader.get(k).equals("Inactive")) {
                for (int j = 0; j < inActiveUserTypes.size(); j++) {
                    if ((inActiveUserTypes.get(j).equals("SPCPL User"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneySPCLINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    } else if ((inActiveUserTypes.get(j).equals("Project Based"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneyProjectINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    } else if ((inActiveUserTypes.get(j).equals("NMR"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneyNMRINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    }
                }
            } else if (listHeader.get(k).equals("Deleted")) {
                for (int j = 0; j < deleteUserTypes.size(); j++) {
                    if ((deleteUserTypes.get(j).equals("SPCPL User"))) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneySPCLDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    } else if (deleteUserTypes.get(j).equals("Project Based")) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneyProjectDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    } else if (deleteUserTypes.get(j).equals("NMR")) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneyNMRDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    }
                }
            }
        }
        // The escalated child click listener finds users through addressMapesc and
        // mapForChildDataHeaderesc, which are the same objects handed to this adapter.
        genericActionByListAdapter = new ActionByListNewWithOutHeaderAdapter(getActivity(), (LinkedHashMap<String, List<ActionByDetail>>) listDataChildds, (LinkedHashMap<String, List<ActionByDetail>>) addressMapesc, (List<String>) addUse, (List<String>) mapForChildDataHeaderesc, this, false);
        escalated_expandede_View.setAdapter(genericActionByListAdapter);

    }






    /**
     * Groups the users into active, inactive and deleted by sort sequence, then by category,
     * and attaches the resulting adapter to the action-by or raised-by list view.
     */
    public void setUserList(ArrayList<DMS_User_Data> listAllUser, ArrayList<String> listUserType) {
        // Both collections are cleared and refilled, so listDataHeader always holds Active,
        // Inactive and Deleted at indices 0 to 2.
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        ArrayList<DMS_User_Data> activeUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inActiveUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUser_list = new ArrayList<>();
        for (DMS_User_Data userData : listAllUser) {
            // Sort sequences 10, 20 and 30 select active, inactive and deleted. Any other value
            // leaves the user out of every group.
            switch (userData.getSortSequence()) {
                case 10:
                    activeUser_list.add(userData);
                    break;
                case 20:
                    inActiveUser_list.add(userData);
                    break;
                case 30:
                    deletedUser_list.add(userData);
                    break;
                default:
                    break;
            }
        }
        listDataChild.put("Active", activeUser_list);
        listDataChild.put("Inactive", inActiveUser_list);
        listDataChild.put("Deleted", deletedUser_list);


        // The copies are appended to without being cleared, so each call adds another three
        // headers to copy_listDataHeader.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        List<String> allgroups = new ArrayList<>();

        List<String> usertypelistActive = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : activeUser_list) {
            usertypelistActive.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + usertypelistActive);
        HashSet<String> activeHasSet = new HashSet<>();
        activeHasSet.addAll(usertypelistActive);
        usertypelistActive.clear();
        usertypelistActive.addAll(activeHasSet);
        ArrayList<String> uniqueactive_user = new ArrayList<>();
        for (String active_category : usertypelistActive
        ) {
            uniqueactive_user.add(active_category);
            // allgroups entries take the form status@category: the status word, "@", then the
            // category name, one entry per distinct category per status.
            allgroups.add("Active@" + active_category);
        }
        // Sorting ascending and then by reverse order leaves the list in descending order, so
        // ["B","C","A"] becomes ["C","B","A"]. Only the active categories are sorted; the inactive
        // and deleted ones keep set order.
        Collections.sort(uniqueactive_user);
        Collections.sort(uniqueactive_user, Collections.reverseOrder());


        List<String> usertypelistInactive = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : inActiveUser_list) {
            usertypelistInactive.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + usertypelistInactive);
        HashSet<String> inactiveHasSet = new HashSet<>();
        inactiveHasSet.addAll(usertypelistInactive);
        usertypelistInactive.clear();
        usertypelistInactive.addAll(inactiveHasSet);
        ArrayList<String> uniqueInactive_user = new ArrayList<>();
        for (String category : usertypelistInactive
        ) {
            uniqueInactive_user.add(category);
            allgroups.add("Inactive@" + category);

        }


        List<String> usertypelistDeleted = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : deletedUser_list) {
            usertypelistDeleted.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + usertypelistInactive);
        HashSet<String> deleteHasSet = new HashSet<>();
        deleteHasSet.addAll(usertypelistDeleted);
        usertypelistDeleted.clear();
        usertypelistDeleted.addAll(deleteHasSet);
        ArrayList<String> uniqueDeleted_user = new ArrayList<>();
        for (String category : usertypelistDeleted
        ) {
            uniqueDeleted_user.add(category);
            allgroups.add("Deleted@" + category);

        }


        LinkedHashMap<String, List<String>> listDataFINAL_Type = new LinkedHashMap<>();
        listDataFINAL_Type.put("Active", uniqueactive_user);
        listDataFINAL_Type.put("Inactive", uniqueInactive_user);
        listDataFINAL_Type.put("Deleted", uniqueDeleted_user);


        List<String> exactUserType = new ArrayList<>();

        for (DMS_User_Data dms_User_Data : listAllUser) {
            exactUserType.add(dms_User_Data.getCategory());
        }
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(exactUserType);
        exactUserType.clear();
        exactUserType.addAll(hashSet);

        ArrayList<String> updatedExactUserType = new ArrayList<>();
        for (String category : exactUserType
        ) {
            updatedExactUserType.add(category);

        }


        List<String> listDataGroup = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> listDataChild1 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> listDataChild2 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> listDataChild3 = new HashMap<>();


        ArrayList<DMS_User_Data> activeNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> activeSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> activeProjectUser_list = new ArrayList<>();

        ArrayList<DMS_User_Data> inactiveNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveProjectUser_list = new ArrayList<>();

        ArrayList<DMS_User_Data> deletedNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedProjectUser_list = new ArrayList<>();

        HashMap<String, List<DMS_User_Data>> activeChild1 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> activeChild2 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> activeChild3 = new HashMap<>();

        listDataGroup.clear();
        for (DMS_User_Data userData : activeUser_list) {
            // A switch on a String throws NullPointerException for a null category, so categories
            // must be non-null. Categories that are not listed fall through without a match.
            switch (userData.getCategory()) {

                case "NMR":
                    activeNmrUser_list.add(userData);
                    break;
                case "SPCPL User":
                    activeSpcplUser_list.add(userData);
                    break;
                case "Project Based":
                    activeProjectUser_list.add(userData);
                    break;
            }
        }

        ArrayList<DMS_User_Data> childList2 = new ArrayList<>();
        childList2.clear();
        for (DMS_User_Data userData : inActiveUser_list) {
            if (userData.getCategory().equals("Project Based")) {
                inactiveProjectUser_list.add(userData);
            } else if (userData.getCategory().equals("SPCPL User")) {
                inactiveSpcplUser_list.add(userData);
            } else if (userData.getCategory().equals("NMR")) {
                inactiveNmrUser_list.add(userData);
            }
        }

        ArrayList<DMS_User_Data> childList3 = new ArrayList<>();
        childList3.clear();
        for (DMS_User_Data userData : deletedUser_list) {
            if (userData.getCategory().equals("Project Based")) {
                deletedProjectUser_list.add(userData);
            } else if (userData.getCategory().equals("SPCPL User")) {
                deletedSpcplUser_list.add(userData);
            } else if (userData.getCategory().equals("NMR")) {
                deletedNmrUser_list.add(userData);
            }
        }


        // Keys are the category name, "@", then the status word, so a category under Active ends
        // in "@Active". mapForChildDataHeader records the same keys in group order for the child
        // click listeners.
        addressMap.clear();
        mapForChildDataHeader.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < uniqueactive_user.size(); j++) {
                    if (uniqueactive_user.get(j).equals("SPCPL User")) {
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeSpcplUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    } else if (uniqueactive_user.get(j).equals("Project Based")) {
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeProjectUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    } else if (uniqueactive_user.get(j).equals("NMR")) {
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeNmrUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    }
                }

            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int k = 0; k < uniqueInactive_user.size(); k++) {
                    if (uniqueInactive_user.get(k).equals("SPCPL User")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveSpcplUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    } else if (uniqueInactive_user.get(k).equals("Project Based")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveProjectUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    } else if (uniqueInactive_user.get(k).equals("NMR")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveNmrUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    }
                }

            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int l = 0; l < uniqueDeleted_user.size(); l++) {
                    if (uniqueDeleted_user.get(l).equals("SPCPL User")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedSpcplUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    } else if (uniqueDeleted_user.get(l).equals("Project Based")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedProjectUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    } else if (uniqueDeleted_user.get(l).equals("NMR")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedNmrUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }
        Log.e("TAG", "onGetAllDMS_user: "+mapForChildDataHeader.size() );
        Log.e("TAG", "onGetAllDMS_user: "+addressMap.size() );



        // Both branches build the same adapter; only the target view differs, and ActionByClick
        // chooses it.
        if(!ActionByClick){
            expandableListAdapter = new ExpandableActionByList(getActivity(),
                    listDataHeader, listDataChild, listDataFINAL_Type,addressMap,allgroups,uniqueactive_user,uniqueInactive_user,uniqueDeleted_user,mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);

        }
        else {
            expandableListAdapter = new ExpandableActionByList(getActivity(),
                    listDataHeader, listDataChild, listDataFINAL_Type,addressMap,allgroups,uniqueactive_user,uniqueInactive_user,uniqueDeleted_user,mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);

        }

    }






    // grouped user lists for "raised by" and "action by"



    //for escated to user


    public void addRegionTextListener() {

        // Wires text filters for each panel's search box. Each watcher reads the adapter field
        // when the text changes, so it filters whichever adapter the last row tap or callback
        // built.
        region_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        project_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inspection_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericInspectionTypeListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        observation_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericObservationTypeListAdapter.getFilter().filter(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The action-by and raised-by boxes both filter expandableListAdapter, the single adapter
        // that setUserList last built for either list. total_count only feeds a log line.
        editText_Action_By.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });


        editTextRaisedBy.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        // The escalated-to box filters genericActionByListAdapter, which setActionByWOHeader
        // builds.
        editText_escalated_By.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                genericActionByListAdapter.getFilter().filter(s.toString());
            }
        });


        // The status box filters the status adapter built on the last tap of the status row.
        status_search.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                genericObservationStatusListAdapter.getFilter().filter(s.toString());
            }
        });


        //expandable onchild click

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // groupPosition indexes mapForChildDataHeader to get the "category@status" key,
                // and childPosition indexes that key's list in addressMap. getValue gives the
                // shown name and getKey gives the id stored in raisedByID. Returning false lets
                // ExpandableListView continue with its default handling.
                customTextViewRaisedBy.setVisibility(View.VISIBLE);
                customTextViewRaisedBy.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
            return false;
            }
        });

        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Same lookup as the raised-by list, filling Action By and actionByID.
                customTextView_Action_By.setVisibility(View.VISIBLE);
                customTextView_Action_By.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });

        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                Log.d("dsfsd=", "dfsskksjhd==");
                // Uses the escalated maps keyed by bare category name, filling the Escalated To
                // name and escalatedToUserId.
                customTextViewEscalatedToUser.setText(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByName());
                escalatedToUserId = String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(groupPosition)).get(childPosition).getActionByID());

                return false;
            }
        });
    }

    /**
     * Paints every row with the resting colour and tints the titles, switch, date fields, search
     * boxes, radio buttons, close icon and apply button with colorPrimary. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, so both theme strings must be valid
     * colour strings.
     */
    public void applyTheme(String colorPrimary, String colorPrimaryWithTransparency)
    {
        universalFunctions.toolBarBgColor(getActivity(), colorPrimary);

        rel_assignment.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_inspection_type.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_observation_type.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_number.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));

        rel_raised_by.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_project.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_region.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_start_date.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_end_date.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_Description.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_action_by.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_escalated_to.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_status.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));
        rel_construction.setBackgroundColor(Color.parseColor(colorPrimaryWithTransparency));




        //text color

        textViewTitle.setTextColor(Color.parseColor(colorPrimary));
        txt_clear_filter.setTextColor(Color.parseColor(colorPrimary));
        textview_title_assigned.setTextColor(Color.parseColor(colorPrimary));
        textview_title_region.setTextColor(Color.parseColor(colorPrimary));
        textview_title_project.setTextColor(Color.parseColor(colorPrimary));
        textview_title_inspection_type.setTextColor(Color.parseColor(colorPrimary));
        textview_title_observation_type.setTextColor(Color.parseColor(colorPrimary));
        textview_title_description.setTextColor(Color.parseColor(colorPrimary));
        textview_title_number.setTextColor(Color.parseColor(colorPrimary));

        textview_title_action_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_raised_by.setTextColor(Color.parseColor(colorPrimary));
        textview_title_escalated_to_user.setTextColor(Color.parseColor(colorPrimary));
        textview_title_status.setTextColor(Color.parseColor(colorPrimary));
        textview_title_doc_start_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_doc_end_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_target_start_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_target_end_date.setTextColor(Color.parseColor(colorPrimary));
        textview_title_cons_activity.setTextColor(Color.parseColor(colorPrimary));



        //color toggle Button ON/OFF
        assignment.setThumbTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        assignment.setTrackTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));

        //datepicker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Compound drawable tint lists need API level 23, hence the version check around each
            // date field.
            textViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Target_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Target_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        }

        //drawable
      Drawable wrappedDrawable =
                DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.icon_search_black));
        DrawableCompat.setTint(wrappedDrawable,Color.parseColor(colorPrimary));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);


        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        observation_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        action_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        Construction_Activity_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));


        //RadioButton tint

        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));

        //close button
        img_clear.setColorFilter(Color.parseColor(colorPrimary));

        //search button
        buttonSearchObservation.setBackgroundColor(Color.parseColor(colorPrimary));

    }

    /**
     * Empty body, so clicks reported through this callback change nothing here.
     */
    @Override
    public void onRecyclerItemClicked(int position, String sreamedOnlyCount, String selectedPackageActitivity) {

    }

    /**
     * Empty body, so status lists passed through this callback are not stored.
     */
    @Override
    public void getStatus(ArrayList<String> statusArrayList) {

    }




    /**
     * Empty body, so lists passed through this callback are not stored.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByListArrayList) {


    }

    /**
     * Empty body, so construction activity lists passed through this callback are not stored.
     */
    @Override
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> actionByListArrayList) {

    }
}
