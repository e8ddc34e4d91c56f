/*
 * Collects safety inspection search filters on a form and opens a results list with them. Region,
 * project, observation-type and inspection-type pickers are dialog fragments that return the
 * checked items to onActivityResult, which stores the four selection lists and relabels their
 * fields. The date fields use DatePickerDialog listeners that check each pick and write it as
 * dd/MM/yyyy. The search button copies IDs, dates and text into one criteria model built in
 * onCreateView, then adds the results fragment on the back stack. The start and target start
 * pickers share one calendar, the end and target end pickers share the other, and reset() returns
 * everything to placeholders.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.Search_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.Search_Inspection_Type_List_Fragment;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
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

/**
 * Implements OnClickListener itself, so one onClick switch on view ID serves every clickable field
 * wired in initializeUI.
 */
public class Safety_Inspection_SearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; initializeUI and setHeader look up their views in it, so it
     * must be assigned before either runs.
     */
    private View view;
    private com.rey.material.widget.Button buttonSearchObservation;
    private TextView textViewRegion;
    private TextView textViewProject;
    private CustomTextView customTextViewStartDate;
    private CustomTextView customTextViewEndDate;
    private CustomTextView customTextViewType;
    private CustomTextView customTextViewTargetStartDate;
    private CustomTextView customTextViewTargetEndDate;
    private CustomEditText customEditTextDescription;
    private CustomEditText customEditTextObservationNumber;
    private CustomEditText customEditTextActionBy;
    private CustomTextView customTextViewInspectionType;
    private CustomTextView customTextViewCancel;
    private CustomTextView customTextViewReset;

    /**
     * The activity's support fragment manager, used to show the four picker dialogs.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private Toolbar toolbar;
    private CustomTextView textViewTitle;

    /**
     * Current selections. Each list is sent to its picker dialog as the preselected items and
     * replaced by the list that comes back in onActivityResult; only their IDs reach the search
     * criteria.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();

    private String oldDate = "";
    private String oldTargetDate = "";

    /**
     * Calendar the start and target start pickers open on and write into; replaced by a fresh
     * now-calendar when a start date is rejected or the form is reset.
     */
    private Calendar myCalendarStartDate;
    /**
     * Calendar shared by the end and target end pickers, replaced the same way on a rejected end
     * date or a reset.
     */
    private Calendar myCalendarEndDate;
    /**
     * The dd/MM/yyyy format used for today, fromDate and toDate, matching the text the listeners
     * write into the date fields.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Day-precision dates for the start and end checks: each comes from parsing a dd/MM/yyyy
     * string, so its time is midnight and equals() can match a picked day against today.
     */
    private Date fromDate, toDate, todayDate;
    private InputMethodManager inputMethodManager;

    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * One criteria object per view; each search overwrites its filter fields and hands the same
     * object to the results fragment.
     */
    private SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model;

    /**
     * Dates sent in the criteria. Each is assigned only when its field no longer shows the
     * DD/MM/YYYY placeholder, and reset() sets them back to empty.
     */
    private String insStartDate = "";
    private String insEndDate = "";
    private String insTargetStartDate = "";
    private String insTargetEndDate = "";
    private String strActionBy = "";

    /**
     * strStartDate and strEndDate hold the last picked day as dd/MM/yyyy before it is checked;
     * strTodayDate is today in the same format.
     */
    private String strStartDate = "", strEndDate = "", strTodayDate = "";

    /**
     * One-based month of the last pick: startMonth is shared by the start and target start
     * listeners, endMonth by the end and target end listeners.
     */
    private int startMonth, endMonth;


    /**
     * Inflates the form, then sets the header, helpers, calendars and views in that order;
     * initializeUI reads both the view and the calendars, so it has to follow them. The criteria
     * model starts with user, role and department IDs from shared preferences (empty string when a
     * key is missing), the fixed department HSE and the inspection-search flag.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cardview_search_safety_inspection, container, false);
        setHeader(getResources().getString(R.string.safety_walk_search_inspection_header_label));
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both calendars start at now, so every date picker first opens on today.
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        initializeUI();

        sd_internal_observation_search_criteria_model = new SD_Internal_Observation_Search_Criteria_Model();
        sd_internal_observation_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
        sd_internal_observation_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_internal_observation_search_criteria_model.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
        sd_internal_observation_search_criteria_model.setDepartment("HSE");
        sd_internal_observation_search_criteria_model.setFromInspectionSearch(true);

        return view;
    }


    /**
     * Finds the form views, routes all their clicks to onClick, and sets today, fromDate and
     * toDate to today's date.
     */
    private void initializeUI() {

        buttonSearchObservation = view.findViewById(R.id.button_Search_Inspection);
        textViewRegion = view.findViewById(R.id.textView_Region_Value);
        textViewProject = view.findViewById(R.id.textView_Project_Value);
        customTextViewStartDate = view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = view.findViewById(R.id.textView_End_Date_Value);
        customTextViewType = view.findViewById(R.id.textView_Type_Value);
        customEditTextDescription = view.findViewById(R.id.editText_Inspection_Description);
        customEditTextObservationNumber = view.findViewById(R.id.editText_Inspection_Number);
        customTextViewCancel = view.findViewById(R.id.textView_Cancel);
        customTextViewReset = view.findViewById(R.id.textView_Reset);
        customEditTextActionBy = view.findViewById(R.id.editText_Action_By);
        customTextViewTargetStartDate = view.findViewById(R.id.textView_Target_Start_Date);
        customTextViewTargetEndDate = view.findViewById(R.id.textView_Target_End_Date);
        customTextViewInspectionType = view.findViewById(R.id.textView_Inspection_Type_Value);

        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        customTextViewStartDate.setOnClickListener(this);
        customTextViewEndDate.setOnClickListener(this);
        customTextViewType.setOnClickListener(this);
        buttonSearchObservation.setOnClickListener(this);
        customTextViewCancel.setOnClickListener(this);
        customTextViewReset.setOnClickListener(this);
        customTextViewTargetStartDate.setOnClickListener(this);
        customTextViewTargetEndDate.setOnClickListener(this);
        customTextViewInspectionType.setOnClickListener(this);

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting then parsing drops the time of day: a now-calendar at some afternoon time
        // becomes that day at 00:00, the same value a picked day parses to.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            fromDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarStartDate.getTime()));
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
        oldDate = parser.format(Calendar.getInstance().getTime());
        oldTargetDate = parser.format(Calendar.getInstance().getTime());

    }

    /**
     * Receives picks from the four list dialogs opened in onClick, keyed by the request code each
     * dialog was given with setTargetFragment: 901 observation types, 902 inspection types, 102
     * projects, 103 regions. Each case acts only when the result carries the multiValue extra; it
     * swaps in the returned list and relabels its field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 901:
                // A result without multiValue leaves the current selection and label untouched.
                if (data.hasExtra("multiValue")) {
                    observationTypeModelArrayList.clear();
                    observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    // Label rule used by all four cases: three items give "3 Selected", one item
                    // gives its own name, and none gives Select.
                    if (observationTypeModelArrayList.size() > 1) {
                        customTextViewType.setText(observationTypeModelArrayList.size() + " Selected");
                    } else if (observationTypeModelArrayList.size() == 1) {
                        customTextViewType.setText(observationTypeModelArrayList.get(0).getTypeName());
                    } else {
                        customTextViewType.setText("Select");
                    }
                }
                break;
            case 902:
                if (data.hasExtra("multiValue")) {
                    inspectionTypesModelArrayList.clear();
                    inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    if (inspectionTypesModelArrayList.size() > 1) {
                        customTextViewInspectionType.setText(inspectionTypesModelArrayList.size() + " Selected");
                    } else if (inspectionTypesModelArrayList.size() == 1) {
                        customTextViewInspectionType.setText(inspectionTypesModelArrayList.get(0).getTypeName());
                    } else {
                        customTextViewInspectionType.setText("Select");
                    }
                }
                break;
            case 102:
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("Select");
                    }
                }
                break;
            case 103:
                // The project dialog is handed the chosen regions, so a new region selection
                // empties the project selection and puts its label back to Select.
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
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
            default:
                break;
        }
    }

    /**
     * Dispatches by view ID. Pickers open as dialog fragments that report back to this fragment,
     * date fields open DatePickerDialogs, and the search button assembles and submits the
     * criteria.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the current regions so the dialog can show them checked; the result comes
            // back under request code 103.
            case R.id.textView_Region_Value:
                Bundle bundleRegion = new Bundle();
                bundleRegion.putBoolean("doShowCheckbox", true);
                bundleRegion.putSerializable("regions", regionDetailArrayList);
                Search_Region_List_Fragment search_Region_List_Fragment = new Search_Region_List_Fragment();
                search_Region_List_Fragment.setArguments(bundleRegion);
                search_Region_List_Fragment.setTargetFragment(this, 103);
                search_Region_List_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_Region_List_Fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
            // The project dialog gets the selected regions as well as the current projects; its
            // result comes back under code 102.
            case R.id.textView_Project_Value:
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("regions", regionDetailArrayList);
                bundle.putSerializable("projects", projectDetailArrayList);
                Search_Project_List_Fragment search_project_List_Fragment = new Search_Project_List_Fragment();
                search_project_List_Fragment.setArguments(bundle);
                search_project_List_Fragment.setTargetFragment(this, 102);
                search_project_List_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_project_List_Fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;
            // Opens on myCalendarStartDate, which stays at today until a start or target start
            // date is picked.
            case R.id.textView_Start_Date_Value:
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_End_Date_Value:
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Type_Value:
                Bundle bundleType = new Bundle();
                bundleType.putBoolean("doShowCheckbox", true);
                bundleType.putSerializable("types", observationTypeModelArrayList);
                Search_Observation_Type_List_Fragment search_Observation_Type_List_Fragment = new Search_Observation_Type_List_Fragment();
                search_Observation_Type_List_Fragment.setArguments(bundleType);
                search_Observation_Type_List_Fragment.setTargetFragment(this, 901);
                search_Observation_Type_List_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_Observation_Type_List_Fragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                break;
            // Placeholder text means the field holds no date, so the stored value is left as it
            // was; only reset() empties it.
            case R.id.button_Search_Inspection:
                if (!customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    insStartDate = customTextViewStartDate.getText().toString().trim();
                }
                if (!customTextViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    insEndDate = customTextViewEndDate.getText().toString().trim();
                }
                if (!customTextViewTargetStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    insTargetStartDate = customTextViewTargetStartDate.getText().toString().trim();
                }
                if (!customTextViewTargetEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    insTargetEndDate = customTextViewTargetEndDate.getText().toString().trim();
                }
                // An empty Action By field clears strActionBy, unlike the date fields.
                if (!customEditTextActionBy.getText().toString().isEmpty()) {
                    strActionBy = customEditTextActionBy.getText().toString().trim();
                } else {
                    strActionBy = "";
                }
                // Only IDs go into the criteria: two selected regions become a list of their two
                // region IDs, and no selection gives an empty list.
                ArrayList<String> regionsArraylist = new ArrayList<>();
                for (int i = 0; i < regionDetailArrayList.size(); i++) {
                    regionsArraylist.add(regionDetailArrayList.get(i).getRegionID());
                }
                sd_internal_observation_search_criteria_model.setRegions(regionsArraylist);

                ArrayList<String> projectsArraylist = new ArrayList<>();
                for (int i = 0; i < projectDetailArrayList.size(); i++) {
                    projectsArraylist.add(projectDetailArrayList.get(i).getProjectID());
                }
                sd_internal_observation_search_criteria_model.setProjects(projectsArraylist);

                ArrayList<String> typesArraylist = new ArrayList<>();
                for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                    typesArraylist.add(observationTypeModelArrayList.get(i).getTypeID());
                }
                sd_internal_observation_search_criteria_model.setObservationTypes(typesArraylist);

                ArrayList<String> inspectionTypesArraylist = new ArrayList<>();
                for (int i = 0; i < inspectionTypesModelArrayList.size(); i++) {
                    inspectionTypesArraylist.add(inspectionTypesModelArrayList.get(i).getTypeID());
                }
                sd_internal_observation_search_criteria_model.setInspectionTypes(inspectionTypesArraylist);

                sd_internal_observation_search_criteria_model.setObservationStartDate(insStartDate);
                sd_internal_observation_search_criteria_model.setObservationEndDate(insEndDate);
                sd_internal_observation_search_criteria_model.setDescription(customEditTextDescription.getText().toString().trim());
                sd_internal_observation_search_criteria_model.setObservationNumber(customEditTextObservationNumber.getText().toString().trim());
                sd_internal_observation_search_criteria_model.setActionBy(strActionBy);
                sd_internal_observation_search_criteria_model.setTargetStartDate(insTargetStartDate);
                sd_internal_observation_search_criteria_model.setTargetEndDate(insTargetEndDate);
                // The department ID is read from preferences again at each search, replacing the
                // value set in onCreateView.
                sd_internal_observation_search_criteria_model.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                Bundle bundleSearch = new Bundle();
                bundleSearch.putSerializable("searchObject", sd_internal_observation_search_criteria_model);
                Searched_Safety_Inspection_ListFragment searched_Safety_Inspection_ListFragment = new Searched_Safety_Inspection_ListFragment();
                searched_Safety_Inspection_ListFragment.setArguments(bundleSearch);

                // add() keeps this form underneath the results list, and addToBackStack lets Back
                // return to the form with its fields as they were.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.body_container, searched_Safety_Inspection_ListFragment, getResources().getString(R.string.sd_search_observation_search_list_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observation_search_list_title_label));
                fragmentTransaction.commit();

                // Hides the keyboard the text fields may have left open once the results are
                // shown.
                inputMethodManager.hideSoftInputFromWindow(buttonSearchObservation.getWindowToken(), 0);
                break;
            case R.id.textView_Cancel:
                // Leaves the form the same way the Back key does.
                getActivity().onBackPressed();
                break;
            case R.id.textView_Reset:
                reset();
                break;
            // Target start shares myCalendarStartDate with the start date picker, so it opens on
            // whichever of the two was picked last.
            case R.id.textView_Target_Start_Date:
                new DatePickerDialog(getActivity(), targetStartDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            // Target end shares myCalendarEndDate with the end date picker in the same way.
            case R.id.textView_Target_End_Date:
                new DatePickerDialog(getActivity(), targetEndDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            // Passes the current inspection types for preselection; the result comes back under
            // request code 902.
            case R.id.textView_Inspection_Type_Value:
                Bundle bundleInspectionType = new Bundle();
                bundleInspectionType.putBoolean("doShowCheckbox", true);
                bundleInspectionType.putSerializable("types", inspectionTypesModelArrayList);
                Search_Inspection_Type_List_Fragment search_Inspection_Type_List_Fragment = new Search_Inspection_Type_List_Fragment();
                search_Inspection_Type_List_Fragment.setArguments(bundleInspectionType);
                search_Inspection_Type_List_Fragment.setTargetFragment(this, 902);
                search_Inspection_Type_List_Fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_Inspection_Type_List_Fragment.show(fragmentManager, getResources().getString(R.string.sd_inspection_type_title));
                break;
            default:
                break;
        }
    }

    /**
     * Tints the toolbar's back arrow with colorPrimary, sets it as the up indicator on the hosting
     * AppBaseActivity, and writes the title into a view of this fragment's own layout, so view
     * must be inflated first.
     */
    private void setHeader(String header) {
        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(header);
    }

    /**
     * Start date rule: the picked day may not be after today, and when an end date is shown it may
     * not be after that date. A valid pick is written as dd/MM/yyyy; a rejected one shows a toast,
     * leaves the field's text as it was and restarts the calendar, so the next dialog opens on
     * today.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero-pads day and month: dayOfMonth 5 with monthOfYear 2 gives "05/03/" followed by
            // the year, because monthOfYear counts from zero.
            strStartDate = ((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((startMonth < 10) ? 0 + "" + startMonth : "" + startMonth) + "/" + year;

            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Equal counts as valid, so today itself can be picked; both sides are midnight
            // values.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                // toDate is only compared while the end field holds a date.
                if (!customTextViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromDate.after(toDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date.");
                        customTextViewStartDate.setText(customTextViewStartDate.getText().toString().trim());
                        myCalendarStartDate = Calendar.getInstance();
                    } else {
                        customTextViewStartDate.setText(((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((startMonth < 10) ? 0 + "" + startMonth : "" + startMonth) + "/" + year);
                    }
                } else {
                    customTextViewStartDate.setText(((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((startMonth < 10) ? 0 + "" + startMonth : "" + startMonth) + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date.");
                myCalendarStartDate = Calendar.getInstance();
            }
            // Re-reads fromDate from the field so it matches what is shown; after a rejection it
            // goes back to the previous start date. While the field still shows the placeholder,
            // parsing throws, the exception is printed and fromDate keeps the picked day.
            try {
                fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Target start has no check against today; the pick is always written, and a target end
     * earlier than it is moved up to equal it.
     */
    DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Writes into startMonth and myCalendarStartDate, the same state the start date
            // listener uses.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            String pickerStartDate = ((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((startMonth < 10) ? 0 + "" + startMonth : "" + startMonth) + "/" + year;
            customTextViewTargetStartDate.setText(pickerStartDate);

            try {
                // A local format shadows the field. A parse failure, such as the end field still
                // holding DD/MM/YYYY, skips the adjustment.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat);
                Date startDate = simpleDateFormat.parse(customTextViewTargetStartDate.getText().toString().trim());
                Date endDate = simpleDateFormat.parse(customTextViewTargetEndDate.getText().toString().trim());

                // Example: picking day 10 while the target end shows day 5 of the same month sets
                // the target end to day 10 as well.
                if (startDate.after(endDate)) {
                    customTextViewTargetEndDate.setText(customTextViewTargetStartDate.getText().toString().trim());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Target end date. A pick that is not after the target start is replaced by the target start.
     */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // endMonth and myCalendarEndDate are shared with the end date listener, so the next
            // end date dialog opens on this pick.
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            String pickerEndDate = ((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((endMonth < 10) ? 0 + "" + endMonth : "" + endMonth) + "/" + year;
            // The pick is shown before the check, so the comparison below reads it back from the
            // field.
            customTextViewTargetEndDate.setText(pickerEndDate);

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat);
                // Parsing the start field fails while it shows the placeholder; the exception is
                // printed and the picked end stays.
                Date startDate = simpleDateFormat.parse(customTextViewTargetStartDate.getText().toString().trim());
                Date endDate = simpleDateFormat.parse(customTextViewTargetEndDate.getText().toString().trim());

                // An end date not after the start date falls back to the target start date
                if (!endDate.after(startDate)) {
                    customTextViewTargetEndDate.setText(customTextViewTargetStartDate.getText().toString().trim());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Counterpart of the start date rule: the end day may not be after today, and when a start
     * date is shown it may not be before that date. Rejected picks keep the old text and restart
     * myCalendarEndDate at now.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Built with the same zero-padding as the start date so simpleDateFormat can parse it.
            strEndDate = ((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((endMonth < 10) ? 0 + "" + endMonth : "" + endMonth) + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Today is allowed; any later day is rejected.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                if (!customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    // A start and end on the same day pass, since only a strictly earlier end is
                    // rejected.
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date.");
                        customTextViewEndDate.setText(customTextViewEndDate.getText().toString().trim());
                        myCalendarEndDate = Calendar.getInstance();
                    } else {
                        customTextViewEndDate.setText(((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((endMonth < 10) ? 0 + "" + endMonth : "" + endMonth) + "/" + year);
                    }
                } else {
                    customTextViewEndDate.setText(((dayOfMonth < 10) ? 0 + "" + dayOfMonth : "" + dayOfMonth) + "/" + ((endMonth < 10) ? 0 + "" + endMonth : "" + endMonth) + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date.");
                myCalendarEndDate = Calendar.getInstance();
            }
            // Syncs toDate with the displayed end date, which the start date listener compares
            // against.
            try {
                toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Returns every filter to its empty state: the stored dates and Action By are emptied, the
     * date fields go back to the DD/MM/YYYY placeholder that the search and date checks test for,
     * and the selection lists are emptied with their labels set to the select string. fromDate and
     * toDate are left as they were; the placeholder checks keep them out of comparisons until new
     * dates are picked.
     */
    public void reset() {
        insStartDate = "";
        insEndDate = "";
        insTargetStartDate = "";
        insTargetEndDate = "";
        strActionBy = "";

        customTextViewStartDate.setText("DD/MM/YYYY");
        customTextViewEndDate.setText("DD/MM/YYYY");
        textViewRegion.setText(getResources().getString(R.string.select_label));
        regionDetailArrayList.clear();
        textViewProject.setText(getResources().getString(R.string.select_label));
        projectDetailArrayList.clear();
        customTextViewInspectionType.setText(getResources().getString(R.string.select_label));
        inspectionTypesModelArrayList.clear();
        customTextViewType.setText(getResources().getString(R.string.select_label));
        observationTypeModelArrayList.clear();
        customEditTextDescription.setText("");
        customEditTextObservationNumber.setText("");
        customEditTextActionBy.setText("");
        customTextViewTargetStartDate.setText("DD/MM/YYYY");
        customTextViewTargetEndDate.setText("DD/MM/YYYY");
        // New calendars make the next date pickers open on today.
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
        oldDate = parser.format(Calendar.getInstance().getTime());
        oldTargetDate = parser.format(Calendar.getInstance().getTime());
    }
}
