/*
 * Builds the criteria for an HSE internal observation search from a form, then opens the results
 * list with them. Each selector opens a picker dialog that targets this fragment with its own
 * request code, and onActivityResult stores the returned selection in a field list and relabels
 * the selector. Two date listeners check the start and end dates against today and against each
 * other. On search, onClick copies the lists' IDs, the dates, the text fields and the chosen
 * employee ID into one criteria model and adds the list fragment on top with that model as its
 * argument; reset() returns the form to its defaults.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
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
import zenvario.spcl.mobileapp.fragments.Search_Status_List_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.Search_Inspection_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.spinner.StatusAdapter;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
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

import org.json.JSONArray;

/**
 * Listens for clicks on every selector, the search button, Cancel and Reset itself, so all
 * navigation and validation starts in onClick, the two date listeners and onActivityResult.
 */
public class Internal_Observation_SearchScreenFragment extends Fragment implements View.OnClickListener {


    private Toolbar toolbar;
    private View view;
    private TextView textViewTitle, textViewRegion, textViewProject, mTxt_inspection_type;

    private CustomTextView customTextViewStartDate, customTextViewEndDate, customTextViewType,
            customTextViewStatus,
            customTextViewSearchObservation, customTextViewCancel, customTextViewReset,customTextViewEscalatedToUser;
    private CustomEditText customEditTextRaiseActionBy, customEditTextDescription, customEditTextObservationNumber;


    private Button buttonSearchObservation;
    private SPCL_UniversalFunctions spcl_universalFunctions;
private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Statuses chosen in the status picker (request code 902); their status IDs go into the
     * criteria on search.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> safety_internal_observation_statusDetailsArrayList = new ArrayList<Safety_Internal_Observation_StatusDetails>();


    /**
     * Region, project, action-by and observation-type selections; onActivityResult replaces these
     * list objects with the ones the pickers return.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<RegionDetail>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<ProjectDetail>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<ActionByDetail>();
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<ObservationTypeModel>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private InputMethodManager inputMethodManager;

    /**
     * Seed the year, month and day the date pickers open on; replaced with fresh instances for
     * today when a date is rejected or the form is reset.
     */
    private Calendar myCalendarStartDate, myCalendarEndDate;
    private int startMonth, endMonth;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Midnight-truncated dates for comparisons: each is built by formatting to dd/MM/yyyy and
     * parsing back, so the time of day is dropped and a date picked today equals todayDate.
     */
    private Date todayDate, fromDate, toDate;
    private String oldDate = "";
    /**
     * Dates sent with the search; they stay empty until a real date, rather than the DD/MM/YYYY
     * placeholder, is on the date label when the search button is pressed.
     */
    private String obsStartDate = "", obsEndDate = "", actionBy = "";
    private String strStartDate = "", strEndDate = "", strTodayDate = "";
    private String strActionBy = "",strEscalatedToUser="";
    private SharedPreferences sharedPreferences;
    private StatusAdapter statusAdapter;
    private String data = "";

    private TextView textViewEscalatedToUser;
    /**
     * Employee ID from the escalated-to picker (request code 107); this ID, not the displayed
     * name, is what the criteria receive as the escalated-to user.
     */
    String empId = "";
    /**
     * Sent to the employee picker as true when it opens; set back to false once that picker's
     * result arrives.
     */
    boolean userTitleFlag = false;


    /**
     * Order matters: the layout is inflated before setHeader and initializeUI because both look up
     * views in it, and the calendars are created before initializeUI because it formats them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_safety_internal_observation_search_screen, container, false);

        // Holds the signed-in user's USERID, ROLEID and DEPTID, read here and again on each
        // search; a missing key gives an empty string.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        // The activity's fragment manager, which the region, project, type, status and
        // inspection-type pickers are shown on.
        fragmentManager = getActivity().getSupportFragmentManager();
        setHeader(getResources().getString(R.string.sd_search_observations_title_label));
        initializeUI();

        // Filled with the user, role and department now, so the model is complete before the first
        // search; onClick overwrites the other fields each time.
        sd_internal_observation_search_criteria_model = new SD_Internal_Observation_Search_Criteria_Model();
        sd_internal_observation_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
        sd_internal_observation_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_internal_observation_search_criteria_model.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
        sd_internal_observation_search_criteria_model.setDepartment("HSE");
        sd_internal_observation_search_criteria_model.setFromInspectionSearch(false);

        return view;
    }

    /**
     * Criteria model that collects the search input; the same instance is reused and refilled on
     * every search.
     */
    private SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model;

    /**
     * Binds the form's views, points their clicks at onClick and sets the initial values: the type
     * label shows the select text and fromDate, toDate and todayDate all hold today at midnight.
     */
    private void initializeUI() {

        buttonSearchObservation = (Button) view.findViewById(R.id.button_SearchObservation);

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        customTextViewStartDate = (CustomTextView) view.findViewById(R.id.textView_Start_Date_Value);
        customTextViewEndDate = (CustomTextView) view.findViewById(R.id.textView_Walk_Date_Time_Value);
        customTextViewType = (CustomTextView) view.findViewById(R.id.textView_Type_Value);
        customTextViewStatus = (CustomTextView) view.findViewById(R.id.textView_Status_Value);
        customEditTextDescription = (CustomEditText) view.findViewById(R.id.editText_Observation_Description);
        customEditTextObservationNumber = (CustomEditText) view.findViewById(R.id.editText_Observation_Number);
        customTextViewType.setText(getResources().getString(R.string.select_label));
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewReset = (CustomTextView) view.findViewById(R.id.textView_Reset);
        customEditTextRaiseActionBy = (CustomEditText) view.findViewById(R.id.editText_Raise_Action_By);
        customTextViewEscalatedToUser = (CustomTextView) view.findViewById(R.id.textView_Escalated_To_User_Value);
        customTextViewCancel.setOnClickListener(this);
        customTextViewReset.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        customTextViewEscalatedToUser.setOnClickListener(this);


        customTextViewStartDate.setOnClickListener(this);
        customTextViewEndDate.setOnClickListener(this);
        customTextViewType.setOnClickListener(this);
        customTextViewStatus.setOnClickListener(this);

        buttonSearchObservation.setOnClickListener(this);

        // Same dd/MM/yyyy pattern that the date listeners build their strings in, so their strings
        // parse with it.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            // Formatting then parsing drops the time part; for example, today at 15:40 becomes
            // today at 00:00, matching todayDate.
            fromDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarStartDate.getTime()));
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


//For Insp Type
        inspectionTypeArray = new JSONArray();
        // Today's date as dd/MM/yyyy; reset() sets it again.
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        mTxt_inspection_type = view.findViewById(R.id.txt_inspection_type);
        mTxt_inspection_type.setOnClickListener(this);
    }

    /**
     * Tints the toolbar's back arrow with colorPrimary and writes the title into the fragment's
     * own title view; the cast needs the host to be an AppBaseActivity and the view field to be
     * inflated first.
     */
    private void setHeader(String title) {

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable indicator = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        indicator.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(indicator);

        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(title);


    }

    /**
     * Inspection type IDs as JSON numbers, rebuilt from the picker's result (request code 2022)
     * and put into the criteria on search; an empty array means none selected.
     */
    private JSONArray inspectionTypeArray;
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    /**
     * String form of inspectionTypeArray, for example [4,7], refreshed with it and emptied on
     * reset.
     */
    private String getSelectedInspectionTypeId;
    /**
     * Routes each click by view ID: the search button builds and submits the criteria, Cancel goes
     * back, Reset clears the form, the date labels open date pickers and each other selector opens
     * its picker dialog for a result.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_SearchObservation:

                // The placeholder check ignores case; while the label still shows it, obsStartDate
                // keeps its previous value, which is empty after creation or reset.
                if (!customTextViewStartDate.getText().toString().trim().
                        equalsIgnoreCase("DD/MM/YYYY")) {
                    obsStartDate = customTextViewStartDate.getText().toString().trim();
                }

                if (!customTextViewEndDate.getText().toString().trim().
                        equalsIgnoreCase("DD/MM/YYYY")) {
                    obsEndDate = customTextViewEndDate.getText().toString().trim();
                }

                // Only IDs go into the criteria; regions, then projects and observation types, are
                // each mapped in list order, and an empty selection gives an empty list.
                ArrayList<String> regions = new ArrayList<>();
                for (int i = 0; i < regionDetailArrayList.size(); i++) {
                    regions.add(regionDetailArrayList.get(i).getRegionID());
                }
                sd_internal_observation_search_criteria_model.setRegions(regions);

                ArrayList<String> projects = new ArrayList<>();
                for (int i = 0; i < projectDetailArrayList.size(); i++) {
                    projects.add(projectDetailArrayList.get(i).getProjectID());
                }
                sd_internal_observation_search_criteria_model.setProjects(projects);

                ArrayList<String> obsTypes = new ArrayList<>();
                for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                    obsTypes.add(observationTypeModelArrayList.get(i).getTypeID());
                }
                // strActionBy follows the field, and is cleared when the field is empty.
                if (!(customEditTextRaiseActionBy.getText().toString().isEmpty())) {
                    strActionBy = customEditTextRaiseActionBy.getText().toString().trim();
                } else {
                    strActionBy = "";
                }
                // Only copies a non-empty label into strEscalatedToUser; the criteria take the
                // escalated-to user from empId instead.
                if (!(customTextViewEscalatedToUser.getText().toString().isEmpty())) {
                    strEscalatedToUser = customTextViewEscalatedToUser.getText().toString().trim();
                }

                sd_internal_observation_search_criteria_model.setObservationTypes(obsTypes);
                sd_internal_observation_search_criteria_model.setObservationStartDate(obsStartDate);
                sd_internal_observation_search_criteria_model.setObservationEndDate(obsEndDate);
                sd_internal_observation_search_criteria_model.setDescription(customEditTextDescription.getText().toString().trim());
                sd_internal_observation_search_criteria_model.setObservationNumber(customEditTextObservationNumber.getText().toString().trim());
                sd_internal_observation_search_criteria_model.setActionBy(strActionBy);
                sd_internal_observation_search_criteria_model.setEscalatedToUser(empId);

                // Status IDs are gathered after the other fields but are set on the same model
                // before it is bundled.
                ArrayList<String> obsStatus = new ArrayList<>();
                for (int i = 0; i < safety_internal_observation_statusDetailsArrayList.size(); i++) {
                    obsStatus.add(safety_internal_observation_statusDetailsArrayList.get(i).getStatusID());
                }
                sd_internal_observation_search_criteria_model.setStatuss(obsStatus);
                sd_internal_observation_search_criteria_model.setInspectionType(inspectionTypeArray);
                // User, role and department are read again from preferences here, so each search
                // carries the currently stored values; department is always HSE.
                sd_internal_observation_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
                sd_internal_observation_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
                sd_internal_observation_search_criteria_model.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                sd_internal_observation_search_criteria_model.setDepartment("HSE");

                System.out.println("Stored Department Id :- " + sharedPreferences.getString("DEPTID", ""));
                System.out.println("Set Department Id :- " + sd_internal_observation_search_criteria_model.getDepartmentID());

                // The model is passed as a Serializable under searchObject, the key the list
                // fragment reads its criteria from.
                Bundle bundle = new Bundle();
                bundle.putSerializable("searchObject",sd_internal_observation_search_criteria_model);
                Fragment fragment = new Internal_Observations_ListFragment();
                fragment.setArguments(bundle);
                // add, not replace, with a back-stack entry: this form stays under the list, so
                // Back returns to it with every selection still in place.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.body_container, fragment, getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.commit();

                // Hides the keyboard, which may still be open from the description, number or
                // action-by fields.
                inputMethodManager.hideSoftInputFromWindow(buttonSearchObservation.getWindowToken(), 0);
                break;

            case R.id.textView_Cancel:
                // Goes through the activity's back handling, which pops this screen like the
                // system Back key.
                getActivity().onBackPressed();

                break;

            case R.id.textView_Reset:
                reset();
                break;

            case R.id.textView_Region_Value:

                // Opens the multi-select region picker with the current regions; its result comes
                // back under request code 103.
                Bundle bundle21 = new Bundle();
                bundle21.putBoolean("doShowCheckbox", true);
                bundle21.putSerializable("regions", regionDetailArrayList);

                Search_Region_List_Fragment search_region_list_fragment = new Search_Region_List_Fragment();
                search_region_list_fragment.setArguments(bundle21);
                search_region_list_fragment.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 103);
                search_region_list_fragment.setStyle(0, R.style.MyTheme);
                search_region_list_fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;

            case R.id.textView_Project_Value:
                // The project picker also gets the selected regions along with the current
                // projects; its result comes back under request code 102.
                Bundle bundle22 = new Bundle();
                bundle22.putBoolean("doShowCheckbox", true);
                bundle22.putSerializable("regions", regionDetailArrayList);
                bundle22.putSerializable("projects", projectDetailArrayList);

                Search_Project_List_Fragment search_project_list_fragment = new Search_Project_List_Fragment();
                search_project_list_fragment.setArguments(bundle22);
                search_project_list_fragment.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 102);
                search_project_list_fragment.setStyle(0, R.style.MyTheme);
                search_project_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;

            case R.id.textView_Start_Date_Value:
                // Opens on the date held by myCalendarStartDate, which is today until a start date
                // is accepted; the choice goes to the startDate listener.
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Walk_Date_Time_Value:
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH), myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            // The employee picker is shown on getFragmentManager() rather than the activity's
            // manager, with department HSE, and answers under request code 107.
            case R.id.textView_Escalated_To_User_Value:
                userTitleFlag = true;
                Bundle bundle16 = new Bundle();
                bundle16.putString("departmentName", "HSE");
                bundle16.putBoolean("userTitleFlag", userTitleFlag);
                ActionByListFragment fragment16 = new ActionByListFragment();
                fragment16.setArguments(bundle16);
                fragment16.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 107);
                fragment16.setStyle(0, R.style.MyTheme);
                fragment16.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                break;

            case R.id.textView_Type_Value:

                // Multi-select observation type picker fed the current types; answers under
                // request code 901.
                Bundle bundle_type = new Bundle();
                bundle_type.putBoolean("doShowCheckbox", true);
                bundle_type.putSerializable("types", observationTypeModelArrayList);
                Search_Observation_Type_List_Fragment search_observation_type_list_fragment = new Search_Observation_Type_List_Fragment();
                search_observation_type_list_fragment.setArguments(bundle_type);
                search_observation_type_list_fragment.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 901);
                search_observation_type_list_fragment.setStyle(0, R.style.MyTheme);
                search_observation_type_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));

                break;

            case R.id.textView_Status_Value:
                // Multi-select status picker fed the current statuses under the key statuss;
                // answers under request code 902.
                Bundle bundle_status = new Bundle();
                bundle_status.putBoolean("doShowCheckbox", true);
                bundle_status.putSerializable("statuss", safety_internal_observation_statusDetailsArrayList);
                Search_Status_List_Fragment search_status_list_fragment = new Search_Status_List_Fragment();
                search_status_list_fragment.setArguments(bundle_status);
                search_status_list_fragment.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 902);
                search_status_list_fragment.setStyle(0, R.style.MyTheme);
                search_status_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_observation_status_title));

                break;

            case R.id.txt_inspection_type:

                // The inspection-type picker gets isCode 2022, the same value as its request code,
                // plus isScreen OB and the current selection.
                Bundle bundle_InspType = new Bundle();
                bundle_InspType.putBoolean("doShowCheckbox", true);
                bundle_InspType.putString("isCode", "2022");
                bundle_InspType.putString("isScreen", "OB");
                bundle_InspType.putSerializable("types", inspectionTypesArrayList);
                Search_Inspection_Type_List_Fragment search_inspection_type_list_fragment = new Search_Inspection_Type_List_Fragment();
                search_inspection_type_list_fragment.setArguments(bundle_InspType);
                search_inspection_type_list_fragment.setTargetFragment(Internal_Observation_SearchScreenFragment.this, 2022);
                search_inspection_type_list_fragment.setStyle(0, R.style.MyTheme);
                search_inspection_type_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_inspection_type_title));

                break;
        }
    }

    /**
     * Clears every selection, date and text field and restores the placeholder labels, so the next
     * search sends empty criteria apart from user, role and department.
     */
    private void reset() {
        strActionBy = "";
        obsStartDate = "";
        obsEndDate = "";
        empId = "";
        customTextViewStartDate.setText("DD/MM/YYYY");
        customTextViewEndDate.setText("DD/MM/YYYY");
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        customTextViewType.setText(getResources().getString(R.string.select_label));
        observationTypeModelArrayList.clear();
        textViewRegion.setText(getResources().getString(R.string.select_label));
        regionDetailArrayList.clear();
        textViewProject.setText(getResources().getString(R.string.select_label));
        customTextViewEscalatedToUser.setText(getResources().getString(R.string.select_label));
        customEditTextRaiseActionBy.setText("");
        // New calendars make the date pickers open on today again.
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        projectDetailArrayList.clear();
        customEditTextDescription.setText("");
        customEditTextObservationNumber.setText("");
        customTextViewStatus.setText(getResources().getString(R.string.select_label));
        safety_internal_observation_statusDetailsArrayList.clear();
        getSelectedInspectionTypeId = "";
        inspectionTypeArray = new JSONArray();
        // A new list rather than clear(), matching how onActivityResult replaces the list object.
        inspectionTypesArrayList = new ArrayList<>();
        mTxt_inspection_type.setText("Select");
    }

    /**
     * Accepts a picked start date only if it is not after today and, when an end date is shown,
     * not after that end date; otherwise it shows a message and leaves the label unchanged.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months are zero-based, so monthOfYear 2 becomes startMonth 3; day 5 then
            // gives "05/03/" plus the year.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DATE, dayOfMonth);
            strStartDate = ((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + ((startMonth < 10) ? "0" + startMonth : "" + startMonth) + "/" + year;

            try {
                // A picked date parses cleanly because strStartDate is built in the same
                // dd/MM/yyyy pattern with zero padding.
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Equal dates pass: picking today gives a midnight Date equal to todayDate.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                // With no end date on screen there is nothing to compare against, so the date only
                // has to pass the today check.
                if (!customTextViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromDate.after(toDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date.");
                        // Writes back the label's existing text, so the start date shown before
                        // the rejected pick remains.
                        customTextViewStartDate.setText(customTextViewStartDate.getText().
                                toString().trim());
                        // The calendar was already moved to the rejected date, so it is reset to
                        // today for the next dialog.
                        myCalendarStartDate = Calendar.getInstance();
                    } else {
                        customTextViewStartDate.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" +
                                dayOfMonth)
                                + "/" + ((startMonth < 10) ? "0" + startMonth : "" +
                                startMonth)
                                + "/" + year);
                    }
                } else {
                    customTextViewStartDate.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" +
                            dayOfMonth)
                            + "/" + ((startMonth < 10) ? "0" + startMonth : "" + startMonth)
                            + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date.");
                myCalendarStartDate = Calendar.getInstance();
            }

            try {
                // fromDate is resynced with the label, so after a rejection the end-date listener
                // compares against the date actually shown; if the label does not parse, the
                // exception is only printed.
                fromDate = simpleDateFormat.parse(customTextViewStartDate.getText().toString().
                        trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Mirror of the start-date listener: a picked end date is accepted only if it is not after
     * today and, when a start date is shown, not before it.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Zero-based month plus one, as for the start date; the label string is zero-padded
            // the same way.
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DATE, dayOfMonth);
            strEndDate = ((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth) + "/" + ((endMonth < 10) ? "0" + endMonth : "" + endMonth) + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Equal to todayDate passes, so an end date of today is allowed.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                if (!customTextViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    // before() lets an end date equal to the start date through; only a strictly
                    // earlier one is rejected.
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date.");
                        customTextViewEndDate.setText(customTextViewEndDate.getText().
                                toString().trim());
                        // Resets the calendar that was moved to the rejected date, so the next
                        // dialog opens on today.
                        myCalendarEndDate = Calendar.getInstance();
                    } else {
                        customTextViewEndDate.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" +
                                dayOfMonth)
                                + "/" + (endMonth < 10 ? "0" + endMonth : "" + endMonth)
                                + "/" + year);
                    }
                } else {
                    customTextViewEndDate.setText((dayOfMonth < 10 ? "0" + dayOfMonth : "" +
                            dayOfMonth)
                            + "/" + (endMonth < 10 ? "0" + endMonth : "" + endMonth)
                            + "/" + year);
                }
            } else {
                // A future end date is rejected with a message, and the label keeps what it showed
                // before.
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date.");
                myCalendarEndDate = Calendar.getInstance();
            }

            try {
                // Resyncs toDate with the shown end date, which the start-date listener compares
                // against.
                toDate = simpleDateFormat.parse(customTextViewEndDate.getText().toString().
                        trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles picker results by request code: 102 projects, 103 regions, 901 observation types,
     * 902 statuses, 107 escalated-to employee, 2022 inspection types.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 102:
                // Only a result carrying multiValue changes the selection; any other result leaves
                // the current list and label as they are.
                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    // The returned list replaces the field; the label shows "3 Selected" for
                    // three, the single name for one, and the select text for none.
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText(getResources().getString(R.string.select_label));
                    }
                }

                break;

            case 103:
                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    // The list-replacement and labelling rules are the same as for projects.
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    // A new region choice also drops the project choice and resets its label,
                    // since the project picker works from the selected regions.
                    projectDetailArrayList.clear();
                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText(getResources().getString(R.string.select_label));
                    }
                    textViewProject.setText(getResources().getString(R.string.select_label));
                }
                break;

            case 901:
                if (data.hasExtra("multiValue")) {
                    observationTypeModelArrayList.clear();
                    // The returned types replace the selection, with the same count, name or
                    // select-text label rule.
                    observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    if (observationTypeModelArrayList.size() > 1) {
                        customTextViewType.setText(observationTypeModelArrayList.size() + " Selected");
                    } else if (observationTypeModelArrayList.size() == 1) {
                        customTextViewType.setText(observationTypeModelArrayList.get(0).getTypeName());
                    } else {
                        customTextViewType.setText(getResources().getString(R.string.select_label));
                    }
                }

                break;

            case 902:
                if (data.hasExtra("multiValue")) {
                    safety_internal_observation_statusDetailsArrayList.clear();
                    // The returned statuses replace the selection; the label follows the same size
                    // rule.
                    safety_internal_observation_statusDetailsArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) data.getSerializableExtra("statuss");
                    if (safety_internal_observation_statusDetailsArrayList.size() > 1) {
                        customTextViewStatus.setText(safety_internal_observation_statusDetailsArrayList.size() + " Selected");
                    } else if (safety_internal_observation_statusDetailsArrayList.size() == 1) {
                        customTextViewStatus.setText(safety_internal_observation_statusDetailsArrayList.get(0).getStatusName());
                    } else {
                        customTextViewStatus.setText(getResources().getString(R.string.select_label));
                    }
                }
                break;
            case 107:
                // An empty or missing employee name clears the choice, setting empId to "" so no
                // escalated-to user is sent.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewEscalatedToUser.setText("Select");
                    empId = "";
                } else {
                    customTextViewEscalatedToUser.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");
                }
                Log.d("Employee Id:", "" + empId);
                userTitleFlag = false;
                break;

            case 2022:
                if (data.hasExtra("multiValue")) {
                    inspectionTypesArrayList.clear();
                    // Besides replacing the list, each type ID is parsed to an int for the JSON
                    // array; IDs "4" and "7" give [4,7]. A non-numeric ID throws
                    // NumberFormatException.
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    inspectionTypeArray = new JSONArray();
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        int inspectionListId = Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID());
                        inspectionTypeArray.put(inspectionListId);
                    }
                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                    // The same size rule labels the selector, using the literal Select when
                    // nothing is chosen.
                    if (inspectionTypesArrayList.size() > 1) {
                        mTxt_inspection_type.setText(inspectionTypesArrayList.size() + " Selected");
                    } else if (inspectionTypesArrayList.size() == 1) {
                        mTxt_inspection_type.setText(inspectionTypesArrayList.get(0).getTypeName());
                    } else {
                        mTxt_inspection_type.setText("Select");
                    }
                }
                break;
        }
    }

}
