/*
 * Collects the filters for an HSE inspection search in a dialog: region, project, inspection type,
 * observation type, inspection number, who raised it, and inspection and target date ranges.
 * Tapping apply turns them into a Bundle for Searched_HSE_Inspection_ListFragment, which is added
 * to hse_container. onCreateView reads stored regions and projects and starts background tasks;
 * their results come back through getList, getProList and getinspectionList, and the user list
 * comes back through setUserList. Choices reach the fragment in two ways, getFunction from the
 * inline adapters and onActivityResult from picker dialogs, and both rewrite the getSelected*Id
 * JSON strings that apply sends.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.adapter.SampleSearch_SpinnerAdapter;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_HSE_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.spinner.SearchInspectionTypeListFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces so that background work and adapters can hand results
 * straight back. getList, getProList and getinspectionList receive region, project and inspection
 * type data. onGetAllDMS_user receives the user list, and getFunction receives the IDs checked in
 * the inline list adapters. onClick serves the apply button, the close icon, the four date labels
 * and the region and project labels. Each header row gets its own anonymous listener in
 * onClickItems.
 */
public class HSE_Inspection_SearchFragment extends DialogFragment implements View.OnClickListener, getResionListInterface, OnRecylerViewClickable, getProjectListInterface,
        getInspectionListInterface, GetAllDMS_UserList, get_click_data {

    /**
     * Typed text filters the expandable user list once setUserList has built its adapter.
     * initNewUI finds this field, and onCreateView then sets its hint and disables it. Choosing My
     * team enables it again.
     */
    private EditText editTextRaisedBy;
    /**
     * A new instance is built each time the project header row is tapped. The project_search
     * watcher filters whichever instance is stored here at the moment the text changes.
     */
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private Toolbar toolbar;
    private TextView textViewTitle;
    private View view;
    private LinearLayout llReset;
    /**
     * Close icon. onClick dismisses the dialog for it, and applyTheme tints it with the theme
     * colour.
     */
    ImageView llCancel;
    private FragmentManager fragmentManager;
    private ImageView imageViewUserImage;
    private TextView textViewSearchInspection;
    private EditText editTextInspectionDescription;
    private EditText editTextInspectionNumber;
    private TextView textViewRegion;
    private TextView textViewProject;
    private TextView textViewInspectionType;
    private TextView textViewObservationType;
    private TextView textViewInspectionStartDate;
    private TextView textViewInspectionEndDate;
    private TextView textViewTargetStartDate;
    private TextView textViewTargetEndDate;
    /**
     * Apply control. Its click builds the search arguments, and its window token is then used to
     * hide the soft keyboard.
     */
    private RelativeLayout buttonSearch;
    private SampleSearch_SpinnerAdapter obsertionTypeAdapter;
    /**
     * Holds the selected observation type IDs as ints. Its toString, such as [1,4], is what
     * getSelectedObservationTypeId carries into the search bundle.
     */
    private JSONArray observationTypeArray;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private GenericInspectionTypeSearchAdapter genericInspectionTypeListAdapter;
    private SampleSearch_SpinnerAdapter regionAdapter;
    private SampleSearch_SpinnerAdapter projectAdapter;
    private SampleSearch_SpinnerAdapter typeAdapter;
    /**
     * Each calendar holds the last date picked for its label, so the picker reopens on that day.
     * It is replaced with Calendar.getInstance(), which is now, when an inspection date pick is
     * refused and on Reset_all.
     */
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private Calendar targetStartDateCalendar;
    private Calendar targetEndDateCalendar;
    /**
     * These are JSON array text, sent as is in the search bundle. Regions 3 and 7 give [3,7], and
     * [] or an empty string means nothing was chosen. Every path that changes a selection rewrites
     * them: the prefill in onCreateView, getFunction, onActivityResult and Reset_all.
     */
    private String getSelectedRegionId;
    private String getSelectedProjectId;
    private String getSelectedInspectionTypeId;
    private String getSelectedObservationTypeId;
    /**
     * These are working arrays whose toString feeds the matching getSelected*Id string. They are
     * replaced with new empty arrays, not cleared, whenever a selection is rebuilt.
     */
    private JSONArray regionArray;
    private JSONArray projectArray;
    private JSONArray inspectionTypeArray;
    private FragmentTransaction fragmentTransaction;
    /**
     * Date strings use dd/MM/yyyy, and an empty string means no bound. The date listeners set them
     * as days are picked. Apply copies each label into its string unless the label still shows the
     * DD/MM/YYYY placeholder.
     */
    private String strInspectionStartDate;
    private String strInspectionEndDate;
    private String strTargetStartDate;
    private RadioButton rbRaisedByMe, rbMyTeam;
    /**
     * Only shade_One and shade_Four are assigned, from spcl_universalFunctions in onCreateView.
     * They are given to Color.parseColor, so they must be colour strings it accepts. The open
     * header row is painted shade_One and every other row shade_Four.
     */
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five,
            shade_Six;
    /**
     * Header rows of the filter accordion. Tapping one highlights it and shows its paired lin_
     * panel.
     */
    RelativeLayout rel_inspection, rel_region, rel_project, rel_inspection_type, rel_observation_type,
            rel_number, rel_raised_by, rel_start_date, rel_end_date;
    /**
     * Collapsible filter panels, one per header row. setUI hides them all, and a header listener
     * shows exactly one.
     */
    LinearLayout lin_inspection, lin_region, lin_project, lin_inspection_type, lin_observation_type,
            lin_document_no, lin_raised_by, lin_document_start_date, lin_document_end_date;
    /**
     * Search boxes above the inline lists. Their watchers, added in addRegionTextListener, filter
     * the region, project, inspection type and observation type adapters.
     */
    CustomEditText region_search, project_search, inspection_search, observation_search;

    private String strTargetEndDate;

    private String strInspectionDescription;
    private String strInspectionNumber;
    private String strActionBy;
    private String strRaisedBy;
    /**
     * Inline lists inside the panels. Each gets a new LinearLayoutManager and adapter every time
     * its header row is tapped.
     */
    RecyclerView rec_region, rec_project, rec_inspection_type, rec_observation_type;
    private RadioGroup radioGroup_Employee;
    /**
     * Set on apply to My_Team when the My team button is checked, and Raised_By_Me otherwise.
     */
    private String inspectionTo;
    private InputMethodManager inputMethodManager;
    /**
     * Single dd/MM/yyyy format used to build and compare inspection dates. Every parsed Date sits
     * at the start of its day, so equals() compares whole days.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Parsed inspection range bounds. The date listeners compare them with each other and with
     * todayDate. toInspectionDate starts as today in onCreateView.
     */
    private Date fromInspectionDate;
    private Date toInspectionDate;
    /**
     * Today parsed back from its own dd/MM/yyyy text, so the time of day is dropped and a pick of
     * today compares equal.
     */
    private Date todayDate;



    private Context context = getActivity();
    private ArrayList<SampleSearchDetail> regionList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> projectList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> typeList = new ArrayList<>();
    private ArrayList<SampleSearchDetail> observationTypeList = new ArrayList<>();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    CustomEditText raised_by_search;
    CustomEditText raised_by_setName;
    boolean userTitleFlag = false;
    /**
     * Months from DatePicker are 0-based, so these hold the 1-based month used in the label text.
     */
    private int targetStartMonth;
    private int targetEndMonth;
    private int inspectionStartMonth;
    private int inspectionEndMonth;
    /**
     * Writes the picked target start into its calendar and label as zero-padded day/month/year.
     * For example, dayOfMonth 5 with monthOfYear 2 gives 05/03/ followed by the year. It then
     * pulls the end label forward when the new start falls after it.
     */
    DatePickerDialog.OnDateSetListener targetStartDate =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Calendar.MONTH takes the 0-based monthOfYear as is, so only the display
                    // month needs the +1.
                    targetStartMonth = monthOfYear+1;
                    targetStartDateCalendar.set(Calendar.YEAR, year);
                    targetStartDateCalendar.set(Calendar.MONTH, monthOfYear);
                    targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Zero padding keeps the label parseable by the dd/MM/yyyy pattern used just
                    // below and on apply.
                    String day = (dayOfMonth<10)?"0"+dayOfMonth:""+dayOfMonth;
                    String month = (targetStartMonth<10)?"0"+targetStartMonth:""+targetStartMonth;
                    textViewTargetStartDate.setText(day+"/"+month+"/"+year);

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // While the end label still shows the DD/MM/YYYY placeholder, parsing it
                        // throws ParseException. The catch then skips the comparison, and the end
                        // label stays as it is.
                        Date startDate = sdf.parse(textViewTargetStartDate.getText().toString().trim());
                        Date endDate = sdf.parse(textViewTargetEndDate.getText().toString().trim());

                        // keep the target end date from falling before the start date
                        if (startDate.after(endDate)) {
                            textViewTargetEndDate.setText(textViewTargetStartDate.getText().toString().trim());
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
    /**
     * Writes the picked target end into its calendar and label, then checks it against the start
     * label. The calendar keeps the picked day even if the label is reset, so the picker reopens
     * on it.
     */
    DatePickerDialog.OnDateSetListener targetEndDate =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    targetEndMonth = monthOfYear+1;
                    targetEndDateCalendar.set(Calendar.YEAR, year);
                    targetEndDateCalendar.set(Calendar.MONTH, monthOfYear);
                    targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String day = (dayOfMonth<10)?"0"+dayOfMonth:""+dayOfMonth;
                    String month = (targetEndMonth<10)?"0"+targetEndMonth:""+targetEndMonth;

                    // The label is written before validation and may be overwritten just below. If
                    // the start label still shows the placeholder, its parse throws, and the
                    // picked end date stays on the label unchecked.
                    textViewTargetEndDate.setText(day+"/"+month+"/"+year);

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date startDate = sdf.parse(textViewTargetStartDate.getText().toString().trim());
                        Date endDate = sdf.parse(textViewTargetEndDate.getText().toString().trim());

                        // Only an end date strictly after the start is kept. Picking the same day
                        // as the start also counts as invalid, and the label is set to the start
                        // date.
                        if (endDate.after(startDate)) {
                        }else{
                            textViewTargetEndDate.setText(textViewTargetStartDate.getText().toString().trim());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
    /**
     * Validates a picked inspection start date in two steps. A day after today is refused with a
     * toast. When an end date is already shown, a start strictly after it is also refused. A
     * refusal empties strInspectionStartDate and resets the calendar to now while the label keeps
     * its old text. An accepted day is written to the label.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    inspectionStartMonth = monthOfYear+1;
                    inspectionStartDateCalendar.set(Calendar.YEAR, year);
                    inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
                    inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String day = (dayOfMonth<10)?"0"+dayOfMonth:""+dayOfMonth;
                    String month = (inspectionStartMonth<10)?"0"+inspectionStartMonth:""+inspectionStartMonth;
                    // Built from digits in the dd/MM/yyyy layout, so the parse just below always
                    // succeeds.
                    strInspectionStartDate = day+"/"+month+"/"+year;

                    try {
                        fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // This rejects only a day strictly after today. If today parses to the 10th,
                    // picking the 11th is neither before nor equal and is refused. Picking the
                    // 10th is equal and passes.
                    if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date.");
                        strInspectionStartDate = "";
                        inspectionStartDateCalendar = Calendar.getInstance();
                    } else if (!textViewInspectionEndDate.getText().toString().equals("DD/MM/YYYY")) {
                        if (fromInspectionDate.after(toInspectionDate)) {
                            new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                            // Setting the label to its own text leaves it unchanged, so it still
                            // shows the previous start date or the placeholder.
                            textViewInspectionStartDate.setText(textViewInspectionStartDate.getText().toString().trim());
                            strInspectionStartDate = "";
                            inspectionStartDateCalendar = Calendar.getInstance();
                        } else {
                            textViewInspectionStartDate.setText(day+"/"+month+"/"+year);
                        }
                    } else {
                        textViewInspectionStartDate.setText(day+"/"+month+"/"+year);
                    }

                    // fromInspectionDate is re-read from the label so it matches what is shown.
                    // The end listener compares against it once the start label is set.
                    try {
                        fromInspectionDate = simpleDateFormat.parse(textViewInspectionStartDate.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
    /**
     * Mirror of the start listener. An end date after today is refused, and when a start date is
     * shown, an end strictly before it is refused. An end on the same day as the start passes,
     * because before() is false for equal dates.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    inspectionEndMonth = monthOfYear+1;
                    inspectionEndDateCalendar.set(Calendar.YEAR, year);
                    inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
                    inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String day = (dayOfMonth<10)?"0"+dayOfMonth:""+dayOfMonth;
                    String month = (inspectionEndMonth<10)?"0"+inspectionEndMonth:""+inspectionEndMonth;
                    strInspectionEndDate = day+"/"+month+"/"+year;

                    try {
                        toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The same strictly-after-today rule as the start date. Today itself is
                    // allowed because it compares equal to todayDate.
                    if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date.");
                        strInspectionEndDate = "";
                        inspectionEndDateCalendar = Calendar.getInstance();
                    } else if (!textViewInspectionStartDate.getText().toString().equals("DD/MM/YYYY")) {
                        if (toInspectionDate.before(fromInspectionDate)) {
                            new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date.");
                            textViewInspectionEndDate.setText(textViewInspectionEndDate.getText().toString().trim());
                            strInspectionEndDate = "";
                            inspectionEndDateCalendar = Calendar.getInstance();
                        } else {
                            textViewInspectionEndDate.setText(day+"/"+month+"/"+year);
                        }
                    } else {
                        textViewInspectionEndDate.setText(day+"/"+month+"/"+year);
                    }

                    // toInspectionDate is re-read from the label so the start listener compares
                    // against what is shown. While the label shows the placeholder, the parse
                    // throws and the value parsed above remains.
                    try {
                        toInspectionDate = simpleDateFormat.parse(textViewInspectionEndDate.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
    /**
     * Today as dd/MM/yyyy text. onCreateView sets it and parses it back into todayDate.
     */
    private String strTodayDate="";
    private Date fromTargetDate;
    private Date toTargetDate;
    /**
     * This is the date formatted in onCreateView.
     */
    private String oldTargetDate="";
    /**
     * Regions for the region panel and pickers. initNewUI loads them from the database. getList
     * appends to them, and onActivityResult replaces them with the regions returned for code 101.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Projects chosen in the project picker. Only result code 102 fills this list, and it is sent
     * back to the picker the next time it opens.
     */
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * HSE inspection types. getinspectionList fills it, result 202 replaces it, and it feeds both
     * the inline adapter and the inspection type picker.
     */
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    /**
     * Built once when the fragment object is created, from whatever the static Constants hold at
     * that moment. It is title, first name and last name separated by spaces, followed by the
     * employee ID in parentheses. It is the name shown while Raised by me is in effect.
     */
    String loginUser=Constants.TITLE_NAME +" "+Constants.USER_FIRST_NAME+" "+Constants.USER_LAST_NAME+
            " ("+Constants.EMPLOYEE_ID+")";
    private RelativeLayout rlButton;
    private RelativeLayout rlTop;
    private TextView textview_title;
    private TextView textview_titleAssigned;
    private TextView textview_titleRegion;
    private TextView textview_title_action_by;
    private TextView textview_title_project_list;
    private TextView textview_title_insp_type;
    private TextView textview_title_obs_type;
    private TextView textview_title_desc;
    private TextView textview_title_number;
    private TextView textview_title_raised_by;
    private TextView textview_title_start_date;
    private TextView textview_title_end_date;
    private TextView textview_title_target_start_date;
    private TextView textview_title_target_end_date;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    CustomTextView textView_Inspection_Start_Date_Value,textView_Inspection_End_Date_Value,txt_clear_filter;
    /**
     * One timestamp is shared by the apply button, the date labels, the inspection type label and
     * the region and project labels. Any guarded tap within 1000 ms of the previous guarded tap is
     * ignored, even on a different control. A tap at elapsedRealtime 5000 followed by one at 5600
     * returns early, since 600 is below 1000.
     */
    private long mLastClickTime = 0;

    CustomEditText editText_Inspection_Number;
    /**
     * HSE observation types read from the database in initNewUI. Result 901 replaces it, and it
     * backs the observation type panel and picker.
     */
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    /**
     * Stays null until setUserList runs. The raised-by row uses this to decide whether to request
     * users again, and the filter watcher skips filtering while it is null.
     */
    private ExpandableActionByList expandableListAdapter;
    private ArrayList<ObservationDetail> originalObservationTypeArrayList=new ArrayList<>();
    ExpandableListView raised_expandede_View;
    /**
     * Group names for the user list, refilled by setUserList as Active, Inactive and Deleted.
     * listDataChild maps each name to the users with that status.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * Maps keys of the form category@status, such as NMR@Active, to the users of that category
     * within that status. setUserList rebuilds it, and the child click listener reads it.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * Keys of addressMap in the order setUserList adds them. The child click listener indexes it
     * by group position.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    private TextView customTextViewRaisedBy;
    private String colorTheme;
    /**
     * Static, so every instance of this fragment shares it. initNewUI replaces it with one text
     * region ID per stored region and passes it to getProjectAsPerRegion.
     */
    static String regionIdArray[];
    /**
     * Backs the inline project list. It starts as the stored project table, and getProList appends
     * each background task result to it.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * True while Raised by me is selected, false after My team. The raised-by row uses it to
     * decide whether to show the user list.
     */
    private boolean raisedByCall =true;

    /**
     * Builds the dialog in a fixed order. Helpers, the date format, the calendars and today's date
     * come first. Then initNewUI, the header listeners and the text watchers run, and they rely on
     * the database handler and the views existing. After that it sets empty defaults, sends the
     * first raised-by request, wires the radio buttons, and preselects a lone stored region or
     * project. Last, it applies the theme and collapses every panel.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_search_hse_inspection, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Today is formatted and parsed back so todayDate and toInspectionDate both sit at the
        // start of today. A start date can then be checked against an end bound before any end
        // date has been picked.
        strTodayDate= simpleDateFormat.format(inspectionEndDateCalendar.getTime());

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate=simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // initNewUI must follow the creation of spcl_databaseHandler, which it queries. It must
        // also come before the later lines that use editTextRaisedBy and the panel views it finds.
        initNewUI(view);
        onClickItems();
        addRegionTextListener();
        // These empty strings are the no-filter values that apply sends when nothing is chosen.
        // The region and project ID strings set here are overwritten a few lines below by the
        // prefill.
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";
        strInspectionDescription = "";
        strInspectionNumber = "";
        strActionBy = "";
        strRaisedBy = "";

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedInspectionTypeId = "";
        getSelectedObservationTypeId = "";

        regionArray = new JSONArray();
        projectArray = new JSONArray();
        inspectionTypeArray = new JSONArray();
        observationTypeArray = new JSONArray();
        // Used after apply to hide the soft keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        fragmentManager = getActivity().getSupportFragmentManager();
        setHeader(getResources().getString(R.string.search_quality_inspection_header_label));
        // Makes the raised-by-me request once at start, matching the button checked below.
        // Checking that button does not fire its listener, because the listener is attached
        // afterwards.
        call_for_raisedby();
        rbRaisedByMe = (RadioButton) view.findViewById(R.id.radio_RaisedByMe);
        rbMyTeam = (RadioButton) view.findViewById(R.id.radio_MyTeam);
        radioGroup_Employee = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        // Checked before any listener is attached, so neither the button listener nor the group
        // listener runs for this initial state. strRaisedBy stays empty until the radio group
        // reports a change or the employee picker returns.
        rbRaisedByMe.setChecked(true);
        rbRaisedByMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-tints on every change, including when the button is being unchecked. The
                // colour comes from colorTheme, which is set later in onCreateView but before any
                // user tap.
                rbRaisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                if (isChecked) {
                    // Request body: the current user ID, department 1 and the raised-by-me load
                    // constant. It is sent with the tag raisedByMe through
                    // Fetch_Quality_Inspection_List_Async.
                    JSONObject projectLoaderForJson = new JSONObject();
                    try {
                        projectLoaderForJson.put("UserId", Constants.USER_ID);
                        projectLoaderForJson.put("DepartmentId", "1");
                        projectLoaderForJson.put("LoadFor",Constants.raised_For_INSPECTION_RAISEDBYME);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), projectLoaderForJson, "raisedByMe");

                }
            }
        });

        // Same request as the Raised by me button, but with the my-team load constant and the tag
        // myteam. It is sent only when the button becomes checked.
        rbMyTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbMyTeam.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                if (isChecked) {
                    JSONObject projectLoaderForJson = new JSONObject();
                    try {
                        projectLoaderForJson.put("UserId", Constants.USER_ID);
                        projectLoaderForJson.put("DepartmentId", "1");
                        projectLoaderForJson.put("LoadFor", Constants.raised_For_INSPECTION_MYTEAM);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), projectLoaderForJson, "myteam");

                }
            }
        });


        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        // A single stored region with a non-empty name is preselected. Its name is shown, and its
        // ID, parsed as an int, becomes the only element, giving text like [4]. With zero or
        // several regions, or a blank name, the label reads Select and is hidden, and the ID
        // string is []. A stored ID that is not a plain integer makes Integer.parseInt throw
        // NumberFormatException.
        if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName().equalsIgnoreCase("")) {
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                regionArray.put(Integer.parseInt(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID()));
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.VISIBLE);
            } else {
                textViewRegion.setText("Select");
                getSelectedRegionId = regionArray.toString();
                textViewRegion.setVisibility(View.GONE);

            }
        } else {
            textViewRegion.setText("Select");
            getSelectedRegionId = regionArray.toString();
            textViewRegion.setVisibility(View.GONE);
        }
        RegionDetail temp=new RegionDetail();
        if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
            temp.setRegionName(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
            temp.setRegionID(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID());
        }

        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        if (spcl_databaseHandler.getAllProjectDetails().size() == 1) {
            if (!spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName().equalsIgnoreCase("")) {
                textViewProject.setVisibility(View.VISIBLE);
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
                // The project ID goes in as getProjectID returns it. onActivityResult passes that
                // value to Integer.parseInt, so it is text, and the JSON quotes it, as in ["12"].
                // The picker and getFunction paths put ints instead and produce [12].
                projectArray.put(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
                getSelectedProjectId = projectArray.toString();

            } else {
                textViewProject.setText("Select");
                getSelectedProjectId = projectArray.toString();
                textViewProject.setVisibility(View.GONE);
            }
        } else {
            textViewProject.setText("Select");
            getSelectedProjectId = projectArray.toString();
            textViewProject.setVisibility(View.GONE);
        }
        ProjectDetail temp1=new ProjectDetail();
        if (spcl_databaseHandler.getAllProjectDetails().size() > 0) {
            temp1.setProjectName(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
            temp1.setProjectID(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectID());
        }
        // No inspection or observation type starts selected, so both strings begin as the empty
        // array text [].
        getSelectedInspectionTypeId = inspectionTypeArray.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();
        raised_by_setName=(CustomEditText)view.findViewById(R.id.raised_by_setName);


        textViewProject.setOnClickListener(HSE_Inspection_SearchFragment.this);
        textViewRegion.setOnClickListener(HSE_Inspection_SearchFragment.this);


        editTextInspectionDescription = (EditText) view.findViewById(R.id.editText_Inspection_Description);
        editTextInspectionNumber = (EditText) view.findViewById(R.id.editText_Inspection_Number);
        // editTextRaisedBy was found in initNewUI. It starts disabled, and the My team choice in
        // the group listener enables it.
        editTextRaisedBy.setHint(getString(R.string.walk_raised_by_label));
        editTextRaisedBy.setEnabled(false);
        buttonSearch = (RelativeLayout) view.findViewById(R.id.rel_apply_button);
        buttonSearch.setOnClickListener(HSE_Inspection_SearchFragment.this);

        textViewSearchInspection = (TextView) view.findViewById(R.id.textView_Search_Inspection_Label);
        textViewInspectionStartDate = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textViewInspectionEndDate = (TextView) view.findViewById(R.id.textView_Inspection_End_Date_Value);
        textViewTargetStartDate = (TextView) view.findViewById(R.id.textView_Target_Start_Date_Value);
        textViewTargetEndDate = (TextView) view.findViewById(R.id.textView_Target_End_Date_Value);

        textview_title = (TextView) view.findViewById(R.id.textview_title);


        textview_titleAssigned = (TextView) view.findViewById(R.id.textview_titleAssigned);
        textview_titleRegion = (TextView) view.findViewById(R.id.textview_titleRegion);
        textview_title_action_by = (TextView) view.findViewById(R.id.textview_title_action_by);
        textview_title_project_list = (TextView) view.findViewById(R.id.textview_title_project_list);
        textview_title_insp_type = (TextView) view.findViewById(R.id.textview_title_insp_type);
        textview_title_obs_type = (TextView) view.findViewById(R.id.textview_title_obs_type);
        textview_title_desc = (TextView) view.findViewById(R.id.textview_title_desc);
        textview_title_number = (TextView) view.findViewById(R.id.textview_title_number);
        textview_title_raised_by = (TextView) view.findViewById(R.id.textview_title_raised_by);
        textview_title_start_date = (TextView) view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = (TextView) view.findViewById(R.id.textview_title_end_date);
        textview_title_target_start_date = (TextView) view.findViewById(R.id.textview_title_target_start_date);
        textview_title_target_end_date = (TextView) view.findViewById(R.id.textview_title_target_end_date);

        // All four date labels go through onClick, which opens a DatePickerDialog on the matching
        // calendar and listener.
        textViewInspectionStartDate.setOnClickListener(this);
        textViewInspectionEndDate.setOnClickListener(this);
        textViewTargetStartDate.setOnClickListener(this);
        textViewTargetEndDate.setOnClickListener(this);
        SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar=Calendar.getInstance();
        oldTargetDate=sdf.format(calendar.getTime());
        llCancel=(ImageView)view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);

        // Matches the initially checked Raised by me button. The group listener writes it again or
        // clears it on later changes.
        raised_by_setName.setText(loginUser);

        // Runs alongside the per-button listeners above. Raised by me puts the user ID in
        // strRaisedBy, shows loginUser and locks the name field. My team enables the raised-by
        // filter, clears the shown name and strRaisedBy, and sets raisedByCall to false so the
        // raised-by row shows the user list.
        radioGroup_Employee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId)
                {
                    case R.id.radio_RaisedByMe:
                        raisedByCall = true;
                        strRaisedBy= Constants.USER_ID;
                        raised_by_setName.setText(loginUser);
                        raised_by_setName.setEnabled(false);
                        break;

                    case R.id.radio_MyTeam:
                        editTextRaisedBy.setEnabled(true);
                        raisedByCall = false;
                        raised_by_setName.setText("");
                        strRaisedBy="";
                        break;
                }

            }});

        // The header background and colorTheme come from the shared theme helper. colorTheme must
        // be set before applyTheme below and before any radio tap, since both parse it.
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        Drawable drawable=spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable);
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One= spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        // shade_Four is passed as the second argument, so every header row starts in the
        // unselected shade. This call must come after the view lookups above, because applyTheme
        // dereferences those views.
        applyTheme(colorTheme, shade_Four);
        // Every filter panel starts hidden. The header row listeners then open them one at a time.
        setUI();
        return view;
    }

    /**
     * Finds the accordion views and search boxes and loads regions and projects from the database.
     * It starts background tasks for projects and HSE inspection types, reads HSE observation
     * types directly, and wires the clear-filter link. It needs spcl_databaseHandler, so
     * onCreateView calls it only after creating the handler.
     */
    private void initNewUI(View view) {
        rel_inspection = (RelativeLayout) view.findViewById(R.id.rel_inspection);
        rel_region = (RelativeLayout) view.findViewById(R.id.rel_region);
        rel_project = (RelativeLayout) view.findViewById(R.id.rel_project);
        rel_inspection_type = (RelativeLayout) view.findViewById(R.id.rel_inspection_type);
        rel_observation_type = (RelativeLayout) view.findViewById(R.id.rel_observation_type);
        rel_number = (RelativeLayout) view.findViewById(R.id.rel_number);
        rel_raised_by = (RelativeLayout) view.findViewById(R.id.rel_raised_by);
        rel_start_date = (RelativeLayout) view.findViewById(R.id.rel_start_date);
        rel_end_date = (RelativeLayout) view.findViewById(R.id.rel_end_date);
        lin_inspection = (LinearLayout) view.findViewById(R.id.lin_inspection);
        lin_region = (LinearLayout) view.findViewById(R.id.lin_region);
        lin_project = (LinearLayout) view.findViewById(R.id.lin_project);
        lin_inspection_type = (LinearLayout) view.findViewById(R.id.lin_inspection_type);
        lin_observation_type = (LinearLayout) view.findViewById(R.id.lin_observation_type);
        lin_document_no = (LinearLayout) view.findViewById(R.id.lin_document_no);
        lin_raised_by = (LinearLayout) view.findViewById(R.id.lin_raised_by);
        lin_document_start_date = (LinearLayout) view.findViewById(R.id.lin_document_start_date);
        lin_document_end_date = (LinearLayout) view.findViewById(R.id.lin_document_end_date);
        rec_region = (RecyclerView) view.findViewById(R.id.rec_region);
        rec_project = (RecyclerView) view.findViewById(R.id.rec_project);
        rec_inspection_type = (RecyclerView) view.findViewById(R.id.rec_inspection_type);
        rec_observation_type = (RecyclerView) view.findViewById(R.id.rec_observation_type);
        raised_expandede_View = (ExpandableListView)view.findViewById(R.id.raised_expandede_View);
        region_search = (CustomEditText) view.findViewById(R.id.region_search);
        project_search = (CustomEditText) view.findViewById(R.id.project_search);
        inspection_search = (CustomEditText) view.findViewById(R.id.inspection_search);
        observation_search = (CustomEditText) view.findViewById(R.id.observation_search);
        editTextRaisedBy = (EditText) view.findViewById(R.id.editText_Raised_By);
        txt_clear_filter = (CustomTextView) view.findViewById(R.id.txt_clear_filter);

        regionDetailArrayList =(ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // One getProjectDeatilsListTask is started per stored region, with true and that region's
        // ID, so three regions start three tasks. With no stored region, a single task runs with
        // false and a one-space ID. Every result arrives through getProList.
        regionIdArray = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                regionIdArray[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
               new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), HSE_Inspection_SearchFragment.this,
                       spcl_databaseHandler).execute((Void) null);
            }
        } else {
            new getProjectDeatilsListTask(false, " ", HSE_Inspection_SearchFragment.this,
                    spcl_databaseHandler).execute((Void) null);
        }
        // The second assignment replaces the first. projectListss therefore ends as the full
        // stored project list, and getProList later appends task results to it.
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(regionIdArray);
        projectListss=(ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // This task's results arrive through getinspectionList, which appends the HSE types to
        // inspectionTypesArrayList.
        new getInspectionTypeDetailsTask("HSE",spcl_databaseHandler,HSE_Inspection_SearchFragment.this).execute((Void) null);

        // Read synchronously for the module HSE. The list feeds both the inline observation type
        // adapter and the observation type picker.
        observationTypeArrayList=(ArrayList<ObservationTypeModel>)spcl_databaseHandler.getAllModuleObservationTypes("HSE");

        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reopen a fresh copy of this dialog to clear every filter
                HSE_Inspection_SearchFragment newFragments=new HSE_Inspection_SearchFragment();
                Bundle b = new Bundle();
                b.putBoolean("isCreate", false);
                b.putString("screenName", getResources()
                        .getString(R.string.safety_walk_search_inspection_header_label));
                newFragments.setArguments(b);
                newFragments.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.CustomDialog);
                // The new dialog is shown on getFragmentManager() before this one is dismissed.
                // Its onCreateView rebuilds every default, rather than relying on Reset_all.
                newFragments.show(getFragmentManager(),
                        getResources().getString(R.string.safety_walk_search_inspection_header_label));
                dismiss();

            }
        });
    }


    /**
     * Dispatches clicks by view ID. Each picker case opens a DialogFragment targeted back at this
     * fragment, and the apply case builds the search and closes the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Cancel:
                dismiss();
                break;
            case R.id.ll_Reset:
                Reset_all();
                break;
            case R.id.rel_apply_button:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Read at tap time. After Reset_all or with no change, My team is unchecked, so
                // the value is Raised_By_Me.
                if (rbMyTeam.isChecked()) {
                    inspectionTo = "My_Team";
                } else {
                    inspectionTo = "Raised_By_Me";
                }

                // An empty number field leaves strInspectionNumber as it was, which is the empty
                // default set in onCreateView.
                if (!editTextInspectionNumber.getText().toString().isEmpty()) {
                    strInspectionNumber=editTextInspectionNumber.getText().toString().trim();
                }
                // When the raised-by filter has text, the group listener from onCreateView is
                // replaced with this one. It affects only later radio taps: Raised by me also
                // writes loginUser into the filter field, and My team ends with strRaisedBy set to
                // the user ID. The bundle below uses strRaisedBy as it is now.
                if (!editTextRaisedBy.getText().toString().isEmpty()){
                    radioGroup_Employee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            switch (checkedId)
                            {
                                case R.id.radio_RaisedByMe:
                                    editTextRaisedBy.setText(loginUser);
                                    editTextRaisedBy.setEnabled(false);
                                    strRaisedBy=Constants.USER_ID;
                                    raised_by_setName.setText(loginUser);
                                    raised_by_setName.setEnabled(false);
                                    break;

                                case R.id.radio_MyTeam:
                                    strRaisedBy = "";
                                    editTextRaisedBy.setText("");
                                    strRaisedBy=Constants.USER_ID;
                                    raised_by_setName.setText("");
                                    break;
                            }

                        }});
                }

                // A label still showing the DD/MM/YYYY placeholder leaves its string as the
                // listener left it. That is empty unless a pick was accepted.
                if(!textViewInspectionStartDate.getText().toString().equals("DD/MM/YYYY")){
                    strInspectionStartDate = textViewInspectionStartDate.getText().toString().trim();
                }
                if(!textViewInspectionEndDate.getText().toString().equals("DD/MM/YYYY")){
                    strInspectionEndDate = textViewInspectionEndDate.getText().toString().trim();
                }
                if(!textViewTargetStartDate.getText().toString().equals("DD/MM/YYYY")){
                    strTargetStartDate = textViewTargetStartDate.getText().toString().trim();
                }
                if(!textViewTargetEndDate.getText().toString().equals("DD/MM/YYYY")){
                    strTargetEndDate = textViewTargetEndDate.getText().toString().trim();
                }

                // Every ID filter travels as JSON array text, for example [3,7], where [] or an
                // empty string means none chosen. Dates travel as dd/MM/yyyy text or an empty
                // string, and inspectionTo carries the radio choice.
                Bundle args = new Bundle();
                args.putString("regionId", getSelectedRegionId);
                args.putString("projectId", getSelectedProjectId);
                args.putString("inspectionTypeId", getSelectedInspectionTypeId);
                args.putString("observationTypeId", getSelectedObservationTypeId);
                args.putString("inspectionStartDate", strInspectionStartDate);
                args.putString("inspectionEndDate", strInspectionEndDate);

                args.putString("targetStartDate", strTargetStartDate);
                args.putString("targetEndDate", strTargetEndDate);

                args.putString("inspectionDescription", strInspectionDescription);
                args.putString("inspectionNumber", strInspectionNumber);
                args.putString("raisedBy", strRaisedBy);
                args.putString("inspectionTo",inspectionTo);
                System.out.print("inspectionTo  "+inspectionTo);
                Searched_HSE_Inspection_ListFragment fragment = new Searched_HSE_Inspection_ListFragment();
                fragment.setArguments(args);
                // The results list is added on top of the activity's hse_container and pushed on
                // the back stack under the results title, so pressing back removes it.
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state, at the risk of losing it if the activity is restored.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.hse_container,fragment,getResources().getString(R.string.searched_quality_inspection_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.searched_quality_inspection_title_label));
                fragmentTransaction.commitAllowingStateLoss();
                dismiss();
                // Hides the soft keyboard with the apply button's window token. This runs after
                // dismiss() in the same click.
                inputMethodManager.hideSoftInputFromWindow(buttonSearch.getWindowToken(), 0);
                break;
            case R.id.textView_Inspection_End_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens on the day stored in the matching calendar. That is today until
                // a day is picked, and now again after a refused inspection date or Reset_all.
                new DatePickerDialog(getActivity(), inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Inspection_Start_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(), inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Inspection_Type_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The inspection type picker receives the current selection with checkboxes
                // enabled and HSE as department. setTargetFragment makes this fragment the target
                // of the picker's result, with Constants.INSPECTION_TYPE_KEY as the request code.
                Bundle typeBundle = new Bundle();
                typeBundle.putBoolean("doShowCheckbox", true);
                typeBundle.putString("department", "HSE");
                typeBundle.putSerializable("types", inspectionTypesArrayList);
                SearchInspectionTypeListFragment typeListDialog = new SearchInspectionTypeListFragment();
                typeListDialog.setArguments(typeBundle);
                typeListDialog.setTargetFragment(this, Constants.INSPECTION_TYPE_KEY);
                typeListDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                typeListDialog.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                break;
            case R.id.textView_Observation_Type_Value:
                // This case has no double-tap guard. The picker targets this fragment with request
                // code 901, which onActivityResult handles for observation types.
                Bundle observationTypeBundle = new Bundle();
                observationTypeBundle.putBoolean("doShowCheckbox", true);
                observationTypeBundle.putBoolean("isComplaint", false);
                observationTypeBundle.putSerializable("types", observationTypeArrayList);
                Search_HSE_Observation_Type_List_Fragment observationTypeDialog = new Search_HSE_Observation_Type_List_Fragment();
                observationTypeDialog.setArguments(observationTypeBundle);
                observationTypeDialog.setTargetFragment(this, 901);
                observationTypeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                observationTypeDialog.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                break;
            case R.id.textView_Project_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.d("msg==","textView_Project_Value=="+regionDetailArrayList.size()+"\n"+projectDetailArrayList.size());
                // The project picker receives both the selected regions and the projects chosen
                // earlier, with checkboxes enabled. Its result comes back to this fragment under
                // Constants.PROJECT_KEY.
                Bundle projectBundle = new Bundle();
                projectBundle.putBoolean("doShowCheckbox", true);
                projectBundle.putSerializable("regions", regionDetailArrayList);
                projectBundle.putSerializable("projects", projectDetailArrayList);
                Search_Project_List_Fragment projectDialog = new Search_Project_List_Fragment();
                projectDialog.setArguments(projectBundle);
                projectDialog.setTargetFragment(this, Constants.PROJECT_KEY);
                projectDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectDialog.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;

            case R.id.textView_Region_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The region picker receives the current region list with checkboxes enabled and
                // returns under Constants.REGION_KEY.
                Bundle walkBundle = new Bundle();
                walkBundle.putBoolean("doShowCheckbox", true);
                walkBundle.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment walkDialog = new Search_Region_List_Fragment();
                walkDialog.setArguments(walkBundle);
                walkDialog.setTargetFragment(this, Constants.REGION_KEY);
                walkDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                walkDialog.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
            case R.id.textView_Target_End_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(), targetEndDate,
                        targetEndDateCalendar.get(Calendar.YEAR),
                        targetEndDateCalendar.get(Calendar.MONTH),
                        targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Target_Start_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(), targetStartDate,
                        targetStartDateCalendar.get(Calendar.YEAR),
                        targetStartDateCalendar.get(Calendar.MONTH),
                        targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }
    /**
     * Returns every filter to its empty state. Lists and JSON arrays are replaced with new empty
     * ones, the ID strings become [], the date strings become empty, the date labels show
     * DD/MM/YYYY and the calendars return to now.
     */
    public void Reset_all(){

        // The first stored region and project are shown only when their table is not empty.
        if (spcl_databaseHandler.getAllRegionDetails().size() > 0)
            textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
        if (spcl_databaseHandler.getAllProjectDetails().size() > 0)
            textViewProject.setText(spcl_databaseHandler.getAllProjectDetails().get(0).getProjectName());
        // If My team was checked, this fires the Raised by me listeners. They send a new
        // raised-by-me request and set strRaisedBy to the user ID. strRaisedBy is cleared again
        // further down, so it ends empty.
        rbRaisedByMe.setChecked(true);
        rbMyTeam.setChecked(false);

        regionDetailArrayList = new ArrayList<>();
        projectDetailArrayList = new ArrayList<>();
        inspectionTypesArrayList = new ArrayList<>();
        observationTypeArrayList = new ArrayList<>();

        regionArray = new JSONArray();
        projectArray = new JSONArray();
        inspectionTypeArray = new JSONArray();
        observationTypeArray = new JSONArray();

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedInspectionTypeId = "";
        getSelectedObservationTypeId = "";
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";

        strInspectionDescription = "";
        strInspectionNumber = "";
        strActionBy = "";
        strRaisedBy = "";

        // Empty JSON arrays print as [], the same no-selection text onCreateView starts with. They
        // replace the plain empty strings set just above.
        getSelectedRegionId = regionArray.toString();
        getSelectedProjectId = projectArray.toString();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();

        // The region and project labels end as Select, whatever was written to them at the start
        // of this method.
        textViewRegion.setText("Select");
        textViewProject.setText("Select");

        textViewInspectionStartDate.setText("DD/MM/YYYY");
        textViewInspectionEndDate.setText("DD/MM/YYYY");
        textViewTargetStartDate.setText("DD/MM/YYYY");
        textViewTargetEndDate.setText("DD/MM/YYYY");

        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        editTextInspectionNumber.setText("");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Handles picker results by request code: 101 regions, 102 projects, 108 employee, 202
     * inspection types and 901 observation types. Other codes are ignored. For the list pickers,
     * the old selection is dropped first, and a new one is read only when the Intent has a
     * multiValue extra. A result without that extra leaves an empty list and an empty ID string
     * rather than [].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                regionDetailArrayList = new ArrayList<>();
                regionArray = new JSONArray();
                getSelectedRegionId = "";
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        // Each region ID must be a plain integer string, or Integer.parseInt
                        // throws NumberFormatException, leaving getSelectedRegionId as the empty
                        // string set above.
                        regionArray.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = regionArray.toString();
                    projectDetailArrayList.clear();
                    // The label shows the count. Three regions show 3 Selected, one shows its
                    // name, and none shows Select. The chosen project list and the project label
                    // are then cleared.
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
                projectDetailArrayList = new ArrayList<>();
                projectArray = new JSONArray();
                getSelectedProjectId = "";
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        projectArray.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = projectArray.toString();
                    // Same labelling as regions. Two projects show 2 Selected, one shows its name,
                    // and an empty list shows Select.
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("Select");
                    }
                }
                break;
            case 108:
                // TextUtils.isEmpty treats a missing extra and an empty name alike. In that case
                // the label shows Select and strRaisedBy keeps its old value. Otherwise the name
                // is shown and employeeID becomes the raised-by filter.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    raised_by_setName.setText("Select");
                } else {
                    raised_by_setName.setText(data.getStringExtra("employeeName"));
                    strRaisedBy = data.getStringExtra("employeeID");
                }
                userTitleFlag = false;
                break;
            case 202:
                inspectionTypesArrayList = new ArrayList<>();
                inspectionTypeArray = new JSONArray();
                getSelectedInspectionTypeId = "";
                if (data.hasExtra("multiValue")) {
                    inspectionTypesArrayList.clear();
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        // Each type ID is parsed to an int, giving text like [2,5] in the order
                        // the picker returned the types. A non-integer ID throws
                        // NumberFormatException.
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID()));
                    }
                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }
                break;
            case 901:
                observationTypeArrayList = new ArrayList<>();
                observationTypeArray = new JSONArray();
                getSelectedObservationTypeId = "";
                if (data.hasExtra("multiValue")) {
                    observationTypeArrayList.clear();
                    observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < observationTypeArrayList.size(); i++) {
                        // Same parsing as inspection types. The IDs keep the order of the returned
                        // list, and a non-integer ID throws NumberFormatException.
                        observationTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                    }
                    getSelectedObservationTypeId = observationTypeArray.toString();
                }
                break;
        }
    }

    private void setHeader(String strTitle) {
    }

    /**
     * Sends the raised-by-me request with the current user ID, department 1 and the raised-by-me
     * load constant. It is the same request the Raised by me button makes when checked, and it is
     * used at startup because that button's first check fires no listener.
     */
    public void call_for_raisedby(){
        JSONObject projectLoaderForJson = new JSONObject();
        try {
            projectLoaderForJson.put("UserId", Constants.USER_ID);
            projectLoaderForJson.put("DepartmentId", "1");
            projectLoaderForJson.put("LoadFor",Constants.raised_For_INSPECTION_RAISEDBYME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), projectLoaderForJson,"raisedByMe");
    }


    /**
     * Installs the accordion behaviour. Each header listener clears its panel's search box, paints
     * itself shade_One and every other row shade_Four, then hides every panel but its own. The
     * list rows also rebuild their adapter, so the list reflects the current data each time the
     * row opens.
     */
    private void onClickItems() {

        rel_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row clears inspection_search, the same box the inspection type row clears.
                inspection_search.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.VISIBLE);


            }
        });

        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                region_search.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                // tempProjectDetailArrayList is the same list object as regionDetailArrayList, not
                // a copy. The nested loop therefore compares each region with every region in that
                // list and sets the flag again on matches of an already selected one. With n
                // regions it makes n×n comparisons.
                ArrayList<RegionDetail> tempProjectDetailArrayList =(ArrayList<RegionDetail>) regionDetailArrayList;

                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjectDetailArrayList.size());
                if(tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getRegionID());
                        for (int j = 0; j < regionDetailArrayList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                                if (tempProjectDetailArrayList.get(i).isRegionSelected()) {
                                    regionDetailArrayList.get(j).setRegionSelected(true);
                                }
                            }
                        }
                    }
                }
                // A new adapter is built over regionDetailArrayList on every tap. The Region tag
                // matches the Region branch of getFunction, and the method reference sends item
                // clicks to onRecyclerItemClicked.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(),(ArrayList<RegionDetail>) regionDetailArrayList, HSE_Inspection_SearchFragment.this::onRecyclerItemClicked, HSE_Inspection_SearchFragment.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);

            }
        });

        rel_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the raised-by row always clears the user filter text, so the list starts
                // unfiltered.
                editTextRaisedBy.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

                // While Raised by me is selected, the user list is requested but kept hidden. With
                // My team the list is shown, and requested first if it has not been built yet.
                if (raisedByCall) {
                    new GetAllDMSUser().getAllDMSUserList(getActivity(), "", HSE_Inspection_SearchFragment.this);
                    raised_expandede_View.setVisibility(View.GONE);

                } else {
                    if (expandableListAdapter == null) {
                        new GetAllDMSUser().getAllDMSUserList(getActivity(), "", HSE_Inspection_SearchFragment.this);
                    }
                    raised_expandede_View.setVisibility(View.VISIBLE);
                }

            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_search.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

                ArrayList<ProjectDetail> tempProjectDetailArrayList =(ArrayList<ProjectDetail>) projectListss;

                Log.d("msg==","tempProjectDetailArrayList.size()=1="+tempProjectDetailArrayList.size());
                if(tempProjectDetailArrayList.size() > 0) {
                    for (int i = 0; i < tempProjectDetailArrayList.size(); i++) {
                        Log.d("msg==", "tp_pro_id==" + tempProjectDetailArrayList.get(i).getProjectID());
                        for (int j = 0; j < projectList.size(); j++) {
                            if (tempProjectDetailArrayList.get(i).getProjectID().equalsIgnoreCase(projectListss.get(j).getProjectID())) {
                                if (tempProjectDetailArrayList.get(i).isProjectSelected()) {
                                    projectListss.get(j).setProjectSelected(true);
                                }
                            }
                        }
                    }
                }
                // Rebuilt on every tap over projectListss, which holds the stored projects plus
                // anything getProList has appended. The project tag matches the project branch of
                // getFunction.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(),(ArrayList<ProjectDetail>) projectListss, HSE_Inspection_SearchFragment.this::onRecyclerItemClicked, HSE_Inspection_SearchFragment.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);

            }
        });

        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inspection_search.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                // Built over inspectionTypesArrayList with this fragment as both listeners and the
                // inspection_type tag. If getinspectionList has not run yet, the adapter receives
                // an empty list. Nothing rebuilds it when the types arrive until the row is tapped
                // again.
                genericInspectionTypeListAdapter = new GenericInspectionTypeSearchAdapter(getActivity(),(ArrayList<InspectionTypesModel>) inspectionTypesArrayList, HSE_Inspection_SearchFragment.this, HSE_Inspection_SearchFragment.this, "inspection_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_inspection_type.setLayoutManager(mLayoutManager);
                rec_inspection_type.setAdapter(genericInspectionTypeListAdapter);

            }
        });

        rel_observation_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                observation_search.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);
                // Built over observationTypeArrayList with the observation_type tag, so checked
                // IDs reach the observation_type branch of getFunction.
                genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(),(ArrayList<ObservationTypeModel>) observationTypeArrayList, HSE_Inspection_SearchFragment.this, HSE_Inspection_SearchFragment.this, "observation_type", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_observation_type.setLayoutManager(mLayoutManager);
                rec_observation_type.setAdapter(genericObservationTypeListAdapter);


            }
        });

        rel_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the number row clears editTextInspectionNumber. A number typed earlier
                // is lost unless apply is tapped before the row is opened again.
                editTextInspectionNumber.getText().clear();
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_One));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

            }
        });

        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date rows only switch the highlight and the panel. Dates are picked through
                // the date labels, which open pickers in onClick.
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.VISIBLE);
                lin_document_end_date.setVisibility(View.GONE);
                lin_inspection.setVisibility(View.GONE);

            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_inspection.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_observation_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_number.setBackgroundColor(Color.parseColor(shade_Four));
                rel_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_One));
                lin_region.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_observation_type.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_document_start_date.setVisibility(View.GONE);
                lin_document_end_date.setVisibility(View.VISIBLE);
                lin_inspection.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Appends the incoming regions without removing duplicates, then marks regions selected.
     * tempRegionDetailArrayList is the same list, so every entry matches at least itself and every
     * region ends selected. Two stored regions plus two incoming ones give four entries, sixteen
     * comparisons and four selected flags. The region adapter is then notified.
     */
    @Override
    public void getList(ArrayList<RegionDetail> regionDetailArrayList) {
        this.regionDetailArrayList.addAll(regionDetailArrayList);

        ArrayList<RegionDetail> tempRegionDetailArrayList = this.regionDetailArrayList;

        for (int i = 0; i < tempRegionDetailArrayList.size(); i++) {
            for (int j = 0; j < this.regionDetailArrayList.size(); j++) {
                if (tempRegionDetailArrayList.get(i).getRegionID().equalsIgnoreCase(this.regionDetailArrayList.get(j).getRegionID())) {
                    this.regionDetailArrayList.get(j).setRegionSelected(true);
                }
            }
        }
        genericRegionListAdapter.notifyDataSetChanged();
    }

    /**
     * Called for each finished project task. Each call appends, so projects from several regions
     * accumulate in projectListss, and an ID returned twice appears twice.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {

        projectListss.addAll(projectDetailArrayList);

        System.out.println("pro list :"+projectDetailArrayList.size());
    }

    /**
     * Copies each incoming type whose name differs, ignoring case, from the customer-complaint
     * type constant. Each copy is a new model carrying ID, name and frequency, appended to
     * inspectionTypesArrayList. For three incoming types where the middle one has that name, two
     * are added. The list is not cleared first, so a second call adds the types again.
     */
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionTypeDetailArrayList) {

        ArrayList<InspectionTypesModel> tempArray = new ArrayList<>();
        tempArray.addAll(inspectionTypeDetailArrayList);
        for (int i = 0; i<tempArray.size(); i++){
            if (!tempArray.get(i).getTypeName().equalsIgnoreCase(
                    Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                System.out.println("Inspection Type Name :- " + tempArray.get(i).getTypeName());
                System.out.println("================================== Added ==========================================");
                InspectionTypesModel inspectionTypesModel = new InspectionTypesModel();
                inspectionTypesModel.setTypeID(tempArray.get(i).getTypeID());
                inspectionTypesModel.setTypeName(tempArray.get(i).getTypeName());
                inspectionTypesModel.setTypeFrequency(tempArray.get(i).getTypeFrequency());
                inspectionTypesArrayList.add(inspectionTypesModel);
            }
        }

    }

    /**
     * Forwards the fetched users to setUserList, which rebuilds the expandable raised-by list and
     * its adapter.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dms_user_data_arraylist, ArrayList<String> list_useremail) {
        setUserList(dms_user_data_arraylist, list_useremail);
    }
    /**
     * Turns the flat user list into the structure the expandable adapter takes. There are three
     * status groups, Active, Inactive and Deleted, and within each the distinct user categories.
     * For the categories SPCPL User, Project Based and NMR, addressMap gets a user list keyed
     * category@status. Users in other categories get a category header but no addressMap entry.
     */
    public void setUserList(ArrayList<DMS_User_Data> dms_user_data_arraylist, ArrayList<String> list_useremail) {
        // Headers and children are cleared so a repeated call does not stack groups.
        // copy_listDataHeader, copy__listDataChild and mapForChildDataHeader are only appended to.
        listDataHeader.clear();
        listDataChild.clear();

        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> arrayList_active = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> arrayList_Deleted = new ArrayList<>();


        // sort sequence 10, 20 and 30 mark active, inactive and deleted users
        for (DMS_User_Data data : dms_user_data_arraylist) {

            // Sort sequences other than 10, 20 and 30 match no case, so those users appear in no
            // group.
            switch (data.getSortSequence()) {
                case 10:
                    arrayList_active.add(data);
                    break;
                case 20:
                    arrayList_inactive.add(data);
                    break;
                case 30:
                    arrayList_Deleted.add(data);
                    break;
            }
        }

        // listDataChild is a LinkedHashMap, so it keeps insertion order and the groups stay
        // Active, Inactive, Deleted.
        listDataChild.put(listDataHeader.get(0), arrayList_active);
        listDataChild.put(listDataHeader.get(1), arrayList_inactive);
        listDataChild.put(listDataHeader.get(2), arrayList_Deleted);
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        // Keys here are status@category, as in Active@NMR. That is the reverse of the
        // category@status keys used for addressMap and mapForChildDataHeader, as in NMR@Active.
        List<String> mapForEmialHeaderList = new ArrayList<>();
        List<String> cat_temp_list = new ArrayList<>();
        for (DMS_User_Data dms_user_data : arrayList_active) {
            cat_temp_list.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + cat_temp_list);
        // The HashSet removes repeated categories but gives no defined order. The Active keys
        // added to mapForEmialHeaderList below follow hash order, and only emaillistD is sorted
        // afterwards.
        HashSet<String> uniquelist = new HashSet<>();
        uniquelist.addAll(cat_temp_list);
        cat_temp_list.clear();
        cat_temp_list.addAll(uniquelist);
        ArrayList<String> emaillistD = new ArrayList<>();
        for( String userCatCatarr: cat_temp_list){
            emaillistD.add(userCatCatarr);
            mapForEmialHeaderList.add(listDataHeader.get(0) + "@" + userCatCatarr);
        }

        // Sorting ascending and then with reverseOrder leaves the list descending, so NMR, Project
        // Based, SPCPL User becomes SPCPL User, Project Based, NMR. The inactive and deleted
        // category lists are not sorted and keep hash order.
        Collections.sort(emaillistD);
        Collections.sort(emaillistD, Collections.reverseOrder());
        cat_temp_list.clear();



        for (DMS_User_Data dms_user_data : arrayList_inactive) {
            cat_temp_list.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + cat_temp_list);
        HashSet<String> uniquelist_inactive = new HashSet<>();
        uniquelist_inactive.addAll(cat_temp_list);
        cat_temp_list.clear();
        cat_temp_list.addAll(uniquelist_inactive);
        ArrayList<String> finalArr_Child_Inactive_insidehearderList = new ArrayList<>();
        for( String userCatCatarr: cat_temp_list){
            finalArr_Child_Inactive_insidehearderList.add(userCatCatarr);
            mapForEmialHeaderList.add(listDataHeader.get(1) + "@" + userCatCatarr);
        }

        List<String> cat_temp_list_delete = new ArrayList<>();
        for (DMS_User_Data dms_user_data : arrayList_Deleted) {
            cat_temp_list_delete.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + cat_temp_list);
        HashSet<String> uniquelist_delete = new HashSet<>();
        uniquelist_delete.addAll(cat_temp_list_delete);
        cat_temp_list_delete.clear();
        cat_temp_list_delete.addAll(uniquelist_delete);
        ArrayList<String> finalArr_Child_delete_insidehearderList = new ArrayList<>();
        for( String userCatCatarr: cat_temp_list_delete){
            finalArr_Child_delete_insidehearderList.add(userCatCatarr);
            mapForEmialHeaderList.add(listDataHeader.get(2) + "@" + userCatCatarr);
        }


        LinkedHashMap<String, List<String>> actualMap_insidehearderList = new LinkedHashMap<>();
        actualMap_insidehearderList.put(listDataHeader.get(0),emaillistD);
        actualMap_insidehearderList.put(listDataHeader.get(1),finalArr_Child_Inactive_insidehearderList);
        actualMap_insidehearderList.put(listDataHeader.get(2),finalArr_Child_delete_insidehearderList);


        ArrayList<String> finalArr_Child_Inactive = new ArrayList<>();
        ArrayList<String> finalArr_Child_active = new ArrayList<>();
        ArrayList<String> finalArr_Child_Deleted = new ArrayList<>();

        for (DMS_User_Data data : dms_user_data_arraylist) {
            String email = data.getCategory();
            finalArr_Child_active.add(email);
        }
        HashSet<String> stringHashSet = new HashSet<>();
        stringHashSet.addAll(finalArr_Child_active);
        finalArr_Child_active.clear();
        finalArr_Child_active.addAll(stringHashSet);
        List<String> emaillist = new ArrayList<>();
        Map<String, List<DMS_User_Data>> actualMap_Active = new HashMap<>();
        Map<String, List<DMS_User_Data>> actualMap_Inactive = new HashMap<>();
        Map<String, List<DMS_User_Data>> actualMap_Deleted = new HashMap<>();
        ArrayList<DMS_User_Data> spcl_user_inactive_list = new ArrayList<>();
        ArrayList<DMS_User_Data> project_based_user_inactive_list = new ArrayList<>();
        ArrayList<DMS_User_Data> nmr_user_inactive_list= new ArrayList<>();
        ArrayList<DMS_User_Data> spcl_user_active_list = new ArrayList<>();
        ArrayList<DMS_User_Data> project_based_user_active_list = new ArrayList<>();
        ArrayList<DMS_User_Data> nmr_user_active_list= new ArrayList<>();
        ArrayList<DMS_User_Data> spcl_user_Deleted_list = new ArrayList<>();
        ArrayList<DMS_User_Data> project_based_user_Deleted_list = new ArrayList<>();
        ArrayList<DMS_User_Data> nmr_user_Deleted_list= new ArrayList<>();


        emaillist.clear();

        // A switch on a String compares exact text, so a category that differs in case or spacing
        // lands in no bucket. A null category makes the switch throw NullPointerException.
        for (DMS_User_Data data : arrayList_active) {
            String email = data.getCategory();
            switch (email) {
                case "SPCPL User":
                    spcl_user_active_list.add(data);
                    break;
                case "Project Based":
                    project_based_user_active_list.add(data);
                    break;
                case "NMR":
                    nmr_user_active_list.add(data);
                    break;
            }
        }
        ArrayList<String> ll = new ArrayList<>();

        ll.clear();

        for (DMS_User_Data data : arrayList_inactive) {
            String email = data.getCategory();
            switch (email) {
                case "SPCPL User":
                    spcl_user_inactive_list.add(data);
                    break;
                case "Project Based":
                    project_based_user_inactive_list.add(data);
                    break;
                case "NMR":
                    nmr_user_inactive_list.add(data);
                    break;
            }
        }

        for (DMS_User_Data data : arrayList_Deleted) {
            String email = data.getCategory();
            switch (email) {
                case "SPCPL User":
                    spcl_user_Deleted_list.add(data);
                    break;
                case "Project Based":
                    project_based_user_Deleted_list.add(data);
                    break;
                case "NMR":
                    nmr_user_Deleted_list.add(data);
                    break;
            }
        }

        // addressMap is rebuilt from scratch, walking statuses in header order and categories in
        // each list's order. Keys go into addressMap in the same sequence they are appended to
        // mapForChildDataHeader. The child click listener looks up mapForChildDataHeader by group
        // position, so the adapter's group order must match that sequence to reach the right
        // users.
        addressMap.clear();
        for(int i=0; i<listDataHeader.size(); i++)
        {
            if(listDataHeader.get(i).equals("Active"))
            {
                for(int j=0; j<emaillistD.size(); j++)
                {
                    if(emaillistD.get(j).equals("SPCPL User")){
                        addressMap.put(emaillistD.get(j) + "@" + listDataHeader.get(i), spcl_user_active_list);
                        mapForChildDataHeader.add(emaillistD.get(j) + "@" + listDataHeader.get(i));
                    }else if(emaillistD.get(j).equals("Project Based")){
                        addressMap.put(emaillistD.get(j) + "@" + listDataHeader.get(i), project_based_user_active_list);
                        mapForChildDataHeader.add(emaillistD.get(j) + "@" + listDataHeader.get(i));
                    }else if(emaillistD.get(j).equals("NMR")){
                        addressMap.put(emaillistD.get(j) + "@" + listDataHeader.get(i), nmr_user_active_list);
                        mapForChildDataHeader.add(emaillistD.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
            else if(listDataHeader.get(i).equals("Inactive"))
            {
                for(int j=0; j<finalArr_Child_Inactive_insidehearderList.size(); j++)
                {
                    if(finalArr_Child_Inactive_insidehearderList.get(j).equals("SPCPL User")){
                        addressMap.put(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i), spcl_user_inactive_list);
                        mapForChildDataHeader.add(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }else if(finalArr_Child_Inactive_insidehearderList.get(j).equals("Project Based")){
                        addressMap.put(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i), project_based_user_inactive_list);
                        mapForChildDataHeader.add(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }else if(finalArr_Child_Inactive_insidehearderList.get(j).equals("NMR")){
                        addressMap.put(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i), nmr_user_inactive_list);
                        mapForChildDataHeader.add(finalArr_Child_Inactive_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
            else if(listDataHeader.get(i).equals("Deleted"))
            {
                for(int j=0; j<finalArr_Child_delete_insidehearderList.size(); j++)
                {
                    if(finalArr_Child_delete_insidehearderList.get(j).equals("SPCPL User")){
                        addressMap.put(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i), spcl_user_Deleted_list);
                        mapForChildDataHeader.add(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }else if(finalArr_Child_delete_insidehearderList.get(j).equals("Project Based")){
                        addressMap.put(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i), project_based_user_Deleted_list);
                        mapForChildDataHeader.add(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }else if(finalArr_Child_delete_insidehearderList.get(j).equals("NMR")){
                        addressMap.put(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i), nmr_user_Deleted_list);
                        mapForChildDataHeader.add(finalArr_Child_delete_insidehearderList.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }

        Log.e("TAG", "onGetAllDMS_user: " + mapForChildDataHeader.size());
        Log.e("TAG", "onGetAllDMS_user: " + addressMap.size());

        // The adapter is created only here, so expandableListAdapter stays null until the first
        // user list arrives. The raised-by row and the filter watcher both check for that.
        expandableListAdapter = new ExpandableActionByList(getActivity(), listDataHeader, listDataChild, actualMap_insidehearderList, addressMap, mapForEmialHeaderList, emaillistD, finalArr_Child_Inactive_insidehearderList, finalArr_Child_delete_insidehearderList,  mapForChildDataHeader);
        raised_expandede_View.setAdapter(expandableListAdapter);

    }

    /**
     * Receives the IDs checked in an inline adapter with a tag compared ignoring case: Region,
     * project, inspection_type or observation_type. Any other tag changes nothing. For a matched
     * tag, the IDs are deduplicated through a HashSet, parsed to int and stored as JSON text in
     * hash order. For example, 5, 2, 5 becomes [2,5].
     */
    @Override
    public void getFunction(ArrayList<String> regionIDList, String which) {
        if (which.equalsIgnoreCase("Region")) {
            HashSet<String> hs = new HashSet<>();
            hs.addAll(regionIDList);
            ArrayList<String> temp_regionIDList = new ArrayList<>();
            temp_regionIDList.clear();
            temp_regionIDList.addAll(hs);

            regionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < temp_regionIDList.size(); i++) {
                // A non-integer ID makes Integer.parseInt throw NumberFormatException before the
                // string is rebuilt, so getSelectedRegionId keeps its previous value.
                regionArray.put(Integer.parseInt(temp_regionIDList.get(i)));
            }
            getSelectedRegionId = regionArray.toString();
        } else if (which.equalsIgnoreCase("project")) {
            HashSet<String> hs = new HashSet<>();
            hs.addAll(regionIDList);
            ArrayList<String> temp_regionIDList = new ArrayList<>();
            temp_regionIDList.clear();
            temp_regionIDList.addAll(hs);

            projectArray = new JSONArray(new ArrayList());
            for (int i = 0; i < temp_regionIDList.size(); i++) {
                projectArray.put(Integer.parseInt(temp_regionIDList.get(i)));

            }
            getSelectedProjectId = projectArray.toString();
        } else if (which.equalsIgnoreCase("inspection_type")) {
            HashSet<String> hs = new HashSet<>();
            hs.addAll(regionIDList);
            ArrayList<String> temp_regionIDList = new ArrayList<>();
            temp_regionIDList.clear();
            temp_regionIDList.addAll(hs);

            inspectionTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < temp_regionIDList.size(); i++) {
                inspectionTypeArray.put(Integer.parseInt(temp_regionIDList.get(i)));
            }
            getSelectedInspectionTypeId = inspectionTypeArray.toString();
        } else if (which.equalsIgnoreCase("observation_type")) {
            HashSet<String> hs = new HashSet<>();
            hs.addAll(regionIDList);
            ArrayList<String> temp_regionIDList = new ArrayList<>();
            temp_regionIDList.clear();
            temp_regionIDList.addAll(hs);

            observationTypeArray = new JSONArray(new ArrayList());
            for (int i = 0; i < temp_regionIDList.size(); i++) {
                observationTypeArray.put(Integer.parseInt(temp_regionIDList.get(i)));

            }
            getSelectedObservationTypeId = observationTypeArray.toString();
        }

    }

    /**
     * Wires five text boxes. The four panel search boxes filter their inline adapters on every
     * change, and the raised-by box filters the expandable user list. It also sets the child click
     * handler for that list. Each watcher reads its adapter field when the text changes, so it
     * filters the adapter built most recently for that panel.
     */
    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's filter. Clearing the
                // box passes an empty string.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inspection_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericInspectionTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        observation_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericObservationTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // total_count only records the current length for the log line. Filtering happens
                // in afterTextChanged.
                total_count = s.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering waits until setUserList has built the adapter. Text typed before then
                // is not applied again when the adapter appears.
                if (expandableListAdapter != null) {
                    expandableListAdapter.getFilter().filter(editable.toString());
                }
                }
        });
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                raised_by_setName.setVisibility(View.VISIBLE);
                // Finds the clicked group's users through mapForChildDataHeader and addressMap,
                // then shows the chosen user's value in raised_by_setName. Only the displayed name
                // changes, and strRaisedBy keeps its current value.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());


                // Returning false marks the click as not handled, so ExpandableListView goes on
                // with its default child click handling.
                return false;
            }
        });

    }

    /**
     * Collapses every filter panel, so the dialog opens with only the header rows visible.
     */
    public void setUI() {
        lin_region.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_project.setVisibility(View.GONE);
        lin_inspection_type.setVisibility(View.GONE);
        lin_observation_type.setVisibility(View.GONE);
        lin_document_no.setVisibility(View.GONE);
        lin_raised_by.setVisibility(View.GONE);
        lin_document_start_date.setVisibility(View.GONE);
        lin_document_end_date.setVisibility(View.GONE);
        lin_inspection.setVisibility(View.GONE);

    }


    @Override
    public void getStatus(ArrayList<String> regionIDList) {
    }

    /**
     * Paints the dialog in the theme colours. The toolbar goes through the shared helper, every
     * header row takes shadeTwo, and the close icon, section titles, radio buttons and search-box
     * drawables take colorTheme. Color.parseColor throws IllegalArgumentException on a string it
     * cannot read, so both helpers must return parseable colour strings.
     */
    public void applyTheme(String colorTheme, String shadeTwo) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        rel_inspection.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_inspection_type.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_observation_type.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_number.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_raised_by.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_project.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_region.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_start_date.setBackgroundColor(Color.parseColor(shadeTwo));
        rel_end_date.setBackgroundColor(Color.parseColor(shadeTwo));


        // The vector close icon is wrapped so DrawableCompat can tint it before it is set on
        // llCancel.
        Drawable drawableClose = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawableClose, Color.parseColor(colorTheme));
        llCancel.setImageDrawable(drawableClose);

        textview_title.setTextColor(Color.parseColor(colorTheme));
        txt_clear_filter.setTextColor(Color.parseColor(colorTheme));
        textview_titleAssigned.setTextColor(Color.parseColor(colorTheme));
        textview_titleRegion.setTextColor(Color.parseColor(colorTheme));
        textview_title_action_by.setTextColor(Color.parseColor(colorTheme));
        textview_title_project_list.setTextColor(Color.parseColor(colorTheme));
        textview_title_insp_type.setTextColor(Color.parseColor(colorTheme));
        textview_title_obs_type.setTextColor(Color.parseColor(colorTheme));
        textview_title_desc.setTextColor(Color.parseColor(colorTheme));
        textview_title_number.setTextColor(Color.parseColor(colorTheme));
        textview_title_raised_by.setTextColor(Color.parseColor(colorTheme));
        textview_title_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_end_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_target_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_target_end_date.setTextColor(Color.parseColor(colorTheme));

        // TextView.setCompoundDrawableTintList exists from API 23 (M), hence the version checks
        // around the date labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewTargetEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        // The radio buttons get the theme tint here. The button listeners apply it again on each
        // checked change.
        rbRaisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbMyTeam.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.icon_search_black));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        observation_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        buttonSearch.setBackgroundColor(Color.parseColor(colorTheme));

    }

    /**
     * The body is empty. Item clicks the region and project adapters report through this method
     * reference change nothing in this fragment.
     */
    @Override
    public void onRecyclerItemClicked(int position, String value, String which) {

    }
}
