package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DashboardMultipleDatesAdapter;
import zenvario.spcl.mobileapp.adapter.GenericIncidentReportOfListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericIncidentTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericNewInspectionTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericObservationTypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dashboard.safety.Sample_Safety_Region_Dashboard_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CustomDateModel;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;


/**
 * Acts both as the dialog and as the click and selection callback for every list adapter it
 * creates, so selection state lives in this instance's fields and is lost when the dialog is
 * replaced or dismissed.
 */
public class Quality_Dashboard_Filter_Class extends DialogFragment implements OnRecylerViewClickable, get_click_data {

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    /**
     * Theme colour strings; only colorTheme, shade_One and shade_Four are assigned, at the end of
     * onCreateView, and each is later passed to Color.parseColor, which throws
     * IllegalArgumentException on text it cannot parse.
     */
    private String colorTheme, shade_Six, shade_Five, shade_Four, shade_Three, shade_Two, shade_One, strDate;
    private View view;
    TextView fab_Types;

    private DashboardMultipleDatesAdapter dashboardMultipleDatesAdapter;
    /**
     * Dates picked one at a time through the selectDate listener; the multiple-dates adapter holds
     * this same list, so adding here and calling notifyDataSetChanged updates the display.
     */
    private ArrayList<CustomDateModel> datesArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();

    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();
    private ArrayList<ReportOfModel> typeListRep = new ArrayList<>();
    private ArrayList<RegionDetail> regionList;
    private GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;

    /**
     * Region and project selections start as null and, once an adapter reports through
     * getFunction, hold a compact JSON array string such as "[3,7]"; the region and project tabs
     * and the search button all parse this form.
     */
    private String getSelectedRegion = null;
    private String getSelectedProject = null;
    /**
     * Type selections start as the empty string, which the search button turns into an empty
     * commonId; after getFunction they hold a JSON array string of integer IDs.
     */
    private String getSelectedInspectionTypeId = "";
    private String getSelectedObservationTypeId = "";
    private String getSelectedIncidentTypeId = "";
    private String getSelectedReportOfId = "";
    /**
     * The one type selection that is sent, picked in the search button according to the dashboard
     * mode.
     */
    private String commonId = "";

    RecyclerView recyclerView_Dates, rec_ins_type, rec_project, rec_region;
    EditText inspection_search, region_search, project_search;
    ImageView img_clear, imageView_Calendar, imageView_Add;
    private RelativeLayout rlTop;
    RelativeLayout rel_project, rel_region, rel_date_range, rel_selected_date, rel_inspection_type, button_Search, rel_open_obs;
    RelativeLayout rl_list_header;
    private TextView textViewTitle, textview_title_start_date, textview_title_end_date, textview_title_multiple_date, textview_type_title_search;
    CustomTextView txt_clear_filter, textview_title_region, textview_title_project;
    private Calendar calendar;


    /**
     * Parsed forms of the displayed start and end dates, kept so each date listener can compare
     * the newly picked date with the other one.
     */
    private Date fromDate, toDate;

    /**
     * Observation types used only in mode "2"; modes "0" and "1" use inspectionTypesModelArrayList
     * and observationTypeModelArrayList instead.
     */
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList1 = new ArrayList<>();
    private TextView textViewStartDate, textViewEndDate;
    /**
     * Hold the last picked start and end dates so that each DatePickerDialog reopens on the
     * previous choice rather than on today.
     */
    private Calendar targetStartDateCalendar;
    private Calendar targetEndDateCalendar;
    private SimpleDateFormat simpleDateFormat;
    private String strStartDate;
    private String strEndDate;
    /**
     * One-based month numbers (DatePicker months start at 0) used while building the "dd/MM/yyyy"
     * strings.
     */
    private int month;
    private int startMonth;
    private int endMonth;

    private GenericNewInspectionTypeListAdapter genericNewInspectionTypeListAdapter;
    private GenericObservationTypeListAdapter genericObservationTypeListAdapter;
    private GenericIncidentTypeListAdapter genericIncidentTypeListAdapter;
    private GenericIncidentReportOfListAdapter genericIncidentReportOfListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayout lin_open_observation, lin_region, lin_inspection_type, lin_project, lin_selected_date, lin_date_range;
    CheckBox check_Ob;
    private JSONArray inspectionTypeArray;
    private JSONArray observationTypeArray;
    private JSONArray incidentTypeArray;
    private JSONArray reportOfArray;
    /**
     * Start empty and are replaced with a fresh array each time getFunction handles a project or
     * region callback.
     */
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    /**
     * One timestamp shared by the start-date, end-date and add-date clicks, so a click on any of
     * them within 1000 ms of a click on another is ignored too.
     */
    private long mLastClickTime = 0;
    /**
     * Region rows shown in the region tab, rebuilt from the database on every visit to that tab.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Project rows shown in the project tab, rebuilt on every visit and filtered by the currently
     * selected regions.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Font theme and shared helper object are set up before inflation so the helper is ready
        // when applyTheme runs at the end of this method.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.quality_dashboard_filter_class, container, false);
        // Removes the dialog's title bar; this has to happen before the dialog window receives its
        // content, which is why it is done here while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Same pattern as the strings the date listeners build, so their text parses back into
        // Date values without loss.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewStartDate = view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textViewEndDate = view.findViewById(R.id.textView_Inspection_End_Date_Value);
        textViewEndDate = view.findViewById(R.id.textView_Inspection_End_Date_Value);
        textview_title_region = view.findViewById(R.id.textview_title_region);
        textview_title_project = view.findViewById(R.id.textview_title_project);
        textview_title_start_date = view.findViewById(R.id.textview_title_start_date);
        textview_title_end_date = view.findViewById(R.id.textview_title_end_date);
        textview_title_multiple_date = view.findViewById(R.id.textview_title_multiple_date);
        textview_type_title_search = view.findViewById(R.id.textview_type_title_search);
        imageView_Add = view.findViewById(R.id.imageView_Add);
        rl_list_header = view.findViewById(R.id.rl_list_header);
        img_clear = view.findViewById(R.id.img_clear);
        imageView_Calendar = view.findViewById(R.id.imageView_Calendar);

        recyclerView_Dates = view.findViewById(R.id.recyclerView_Dates);
        rel_project = view.findViewById(R.id.rel_project);
        rel_region = view.findViewById(R.id.rel_region);

        lin_date_range = view.findViewById(R.id.lin_date_range);
        lin_inspection_type = view.findViewById(R.id.lin_inspection_type);
        lin_selected_date = view.findViewById(R.id.lin_selected_date);
        lin_project = view.findViewById(R.id.lin_project);
        lin_region = view.findViewById(R.id.lin_region);
        rel_date_range = view.findViewById(R.id.rel_date_range);
        rel_selected_date = view.findViewById(R.id.rel_selected_date);
        rel_inspection_type = view.findViewById(R.id.rel_inspection_type);

        rec_ins_type = view.findViewById(R.id.rec_inspection_type);
        fab_Types = view.findViewById(R.id.fab_Types);
        button_Search = view.findViewById(R.id.button_Search_Checklist);
        lin_open_observation = view.findViewById(R.id.lin_open_observation);
        rel_open_obs = view.findViewById(R.id.rel_open_obs);

        check_Ob = view.findViewById(R.id.check_Ob);

        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);

        inspection_search = view.findViewById(R.id.inspection_search);
        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);

        txt_clear_filter = view.findViewById(R.id.txt_clear_filter);

        // Registers the tab click handlers and the search-field watchers; neither uses the theme
        // colours or adapters until the user interacts, so running them before applyTheme and
        // before any adapter exists is fine.
        onClickItems();
        listneer();

        // Opens a date picker seeded from targetStartDateCalendar; the picked value is handled by
        // the targetStartDate listener, which also checks it against the end date.
        textViewStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Starts the 1000 ms window only for clicks that pass the check, so a burst of
                // taps opens a single picker.
                new DatePickerDialog(getActivity(), targetStartDate, targetStartDateCalendar.get(Calendar.YEAR), targetStartDateCalendar.get(Calendar.MONTH), targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textViewEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(), targetEndDate, targetEndDateCalendar.get(Calendar.YEAR), targetEndDateCalendar.get(Calendar.MONTH), targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        // The list header adds one more date to the multiple-dates list; the picker starts from
        // the last date added, since selectDate writes back into calendar.
        rl_list_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(), selectDate, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        // Passes this dialog as the adapter's click listener; onRecyclerItemClicked is a no-op
        // here, so clicks on date rows change nothing in the dialog itself.
        dashboardMultipleDatesAdapter = new DashboardMultipleDatesAdapter(getContext(), datesArrayList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Dates.setLayoutManager(mLayoutManager);
        recyclerView_Dates.setAdapter(dashboardMultipleDatesAdapter);

        // Mode "0" loads inspection types, "1" and "2" load observation types into separate lists;
        // the type tab later builds its adapter over whichever list matches the mode, so the lists
        // must be filled here first.
        if (Constants.isDashType.equalsIgnoreCase("0")) {
            rel_open_obs.setVisibility(View.GONE);
            fab_Types.setText("Inspection Type");
            inspectionTypesModelArrayList.clear();
            inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("Quality");

        } else if (Constants.isDashType.equalsIgnoreCase("1")) {
            rel_open_obs.setVisibility(View.GONE);
            fab_Types.setText("Observation Type");
            observationTypeModelArrayList.clear();
            observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");

        } else if (Constants.isDashType.equalsIgnoreCase("2")) {
            // Only mode "2" shows the open-observation tab; in the other modes the tab is hidden
            // but check_Ob.isChecked() is still sent, carrying whatever state the hidden checkbox
            // has.
            rel_open_obs.setVisibility(View.VISIBLE);
            fab_Types.setText("Observation Type");
            observationTypeModelArrayList1.clear();
            observationTypeModelArrayList1 = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");

        }

        // Gathers every choice into one Intent and hands it back to the target fragment; extras
        // for regions and projects are added only when their ID strings parse fully.
        button_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dates go into the JSON array in the order they were added, each as its
                // "dd/MM/yyyy" string.
                JSONArray dateArray = new JSONArray();
                for (int i = 0; i < datesArrayList.size(); i++) {
                    dateArray.put(datesArrayList.get(i).getDate());
                }
                String datesArry = "";
                // With no dates picked the extra is the string "[]"; with two picked dates it is a
                // two-element JSON array of their date strings.
                if (dateArray != null && dateArray.length() == 0) {
                    datesArry = new JSONArray().toString();
                } else {
                    datesArry = dateArray.toString();
                }
                // Mode decides which stored selection becomes commonId: inspection IDs for "0",
                // observation IDs for "1" and "2". Any other mode leaves commonId at its previous
                // value, which starts as "".
                if (Constants.isDashType.equalsIgnoreCase("0")) {

                    if (getSelectedInspectionTypeId.equalsIgnoreCase("")) {
                        commonId = "";
                    } else {
                        commonId = getSelectedInspectionTypeId;
                    }

                } else if (Constants.isDashType.equalsIgnoreCase("1")) {
                    if (getSelectedObservationTypeId.equalsIgnoreCase("")) {
                        commonId = "";
                    } else {
                        commonId = getSelectedObservationTypeId;
                    }

                } else if (Constants.isDashType.equalsIgnoreCase("2")) {
                    if (getSelectedObservationTypeId.equalsIgnoreCase("")) {
                        commonId = "";
                    } else {
                        commonId = getSelectedObservationTypeId;
                    }
                }

                String startDate = "";
                String endDate = "";

                // The placeholder "DD/MM/YYYY" means no date was picked and is sent as an empty
                // string; any other text is sent as shown.
                if (textViewStartDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                    startDate = "";
                } else {
                    startDate = textViewStartDate.getText().toString().trim();
                }
                if (textViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")) {
                    endDate = "";
                } else {
                    endDate = textViewEndDate.getText().toString().trim();
                }
                // Read at click time, so the checkbox state at the moment of searching is what is
                // sent.
                boolean valCheck = check_Ob.isChecked();
                // Assuming getSelectedRegion is a String like "[1, 5, 10]"
                if (getSelectedRegion != null && !getSelectedRegion.equals("") && !getSelectedRegion.equals("[0]") && !getSelectedRegion.equals("[]")) {
                    // Remove the square brackets
                    String cleanedRegion = getSelectedRegion.replace("[", "").replace("]", "");

                }

                if (getSelectedProject != null && !getSelectedProject.equals("") && !getSelectedProject.equals("[0]") && !getSelectedProject.equals("[]")) {
                    // Remove the square brackets
                    String cleanedRegion = getSelectedProject.replace("[", "").replace("]", "");
                }
                String finalStartDate = startDate;
                String finalEndDate = endDate;
                fragmentTransaction = fragmentManager.beginTransaction();
                Sample_Safety_Region_Dashboard_Fragment incident_reporting_dashboard_fragment = new Sample_Safety_Region_Dashboard_Fragment();
                Intent intent = new Intent();
                intent.putExtra("datesArry", datesArry);
                intent.putExtra("commonId", commonId);
                intent.putExtra("startDate", finalStartDate);
                intent.putExtra("endDate", finalEndDate);
                intent.putExtra("val_Check", valCheck);
                // Converts the stored JSON array string to an int array, e.g. "[3,7]" becomes
                // "3,7", then {3, 7}. A stored "[]" becomes "", splitting gives one empty token,
                // parseInt throws, and the catch logs it, so no regionIds extra is added and
                // Constants.isFilter is not touched.
                if (getSelectedRegion != null && !getSelectedRegion.trim().isEmpty()) {
                    // Remove any square brackets or unwanted characters
                    String cleanedRegion = getSelectedRegion.replaceAll("[\\[\\]]", "").trim();

                    try {
                        // Initialize an array to hold the filtered region IDs
                        String[] regionArray = cleanedRegion.split(",");
                        int[] regionIds = new int[regionArray.length];

                        // Parse each item and check if it's a valid integer
                        for (int i = 0; i < regionArray.length; i++) {
                            String trimmedItem = regionArray[i].trim();
                            regionIds[i] = Integer.parseInt(trimmedItem);
                        }

                        // Add the valid regionIds to the intent
                        intent.putExtra("regionIds", regionIds);
                        // Set to true only after every region token parsed.
                        Constants.isFilter = true;

                    } catch (NumberFormatException e) {
                        Log.e("Error", "One or more region IDs are not valid integers: " + cleanedRegion, e);
                    }
                } else {
                    Log.e("Error", "getSelectedRegion is null or empty");
                }
                // Same conversion as for regions, producing the projectIds extra; a stored "[]"
                // again ends in the catch and adds nothing.
                if (getSelectedProject != null && !getSelectedProject.trim().isEmpty()) {
                    // Remove any square brackets or unwanted characters
                    String cleanedRegion = getSelectedProject.replaceAll("[\\[\\]]", "").trim();

                    try {
                        // Initialize an array to hold the filtered project IDs
                        String[] regionArray = cleanedRegion.split(",");
                        int[] regionIds = new int[regionArray.length];

                        // Parse each item and check if it's a valid integer
                        for (int i = 0; i < regionArray.length; i++) {
                            String trimmedItem = regionArray[i].trim();
                            regionIds[i] = Integer.parseInt(trimmedItem);
                        }

                        // Add the valid project IDs to the intent
                        intent.putExtra("projectIds", regionIds);
                        // Because this block runs after the region block, when both selections
                        // parse the value left in Constants.isFilter is the one set here.
                        Constants.isFilter = false;

                    } catch (NumberFormatException e) {
                        Log.e("Error", "One or more project IDs are not valid integers: " + cleanedRegion, e);
                    }
                } else {
                    Log.e("Error", "getSelectedProject is null or empty");
                }

                // Result code 501 and the request code reach the fragment that was set as target
                // when the dialog was opened; without a target, getTargetFragment() returns null
                // and this call throws before dismiss runs.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 501, intent);
                dismiss();
            }
        });

        // Reopens a fresh dialog in place of this one so every selection returns to its starting
        // value.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing works by replacing this dialog with a new instance whose fields start
                // at their defaults, so no earlier selection carries over. The new dialog reports
                // to this instance's target with the same request code. The two resets below only affect this
                // dismissed instance.
                Quality_Dashboard_Filter_Class inspectionTypeListScreen = new Quality_Dashboard_Filter_Class();
                Bundle bundle = new Bundle();
                // Arguments for the fresh instance; nothing shown in this class reads them back.
                bundle.putString("screenName", "dash");
                inspectionTypeListScreen.setArguments(bundle);
                inspectionTypeListScreen.setTargetFragment(getTargetFragment(), getTargetRequestCode());
                inspectionTypeListScreen.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                // Shown on the activity's fragment manager under the same screen-name tag used for
                // this dialog.
                inspectionTypeListScreen.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                dismiss();
                ProjectArray = new JSONArray();
                RegionArray = new JSONArray();

            }
        });

        // Closes without sending anything, so the target fragment keeps whatever filter it already
        // had.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Theme values are loaded here, after the click handlers were registered; the tab handlers
        // read shade_One and shade_Four only when clicked, by which time these are set.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
        return view;
    }

    /**
     * Wires the six tab headers; each click highlights its own header with shade_One, sets the
     * other five to shade_Four and shows only its own section, so at most one section is visible
     * after any tab click.
     */
    public void onClickItems() {


        // Open-observation tab, visible only in mode "2"; it only switches the visible section,
        // and the checkbox inside is read at search time.
        rel_open_obs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_open_observation.setVisibility(View.VISIBLE);

            }
        });

        // Date-range tab: shows the start and end date fields whose click handlers were set in
        // onCreateView.
        rel_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_One));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.VISIBLE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_open_observation.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

            }
        });

        // Selected-dates tab: shows the list of individually added dates.
        rel_selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.VISIBLE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_open_observation.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
            }
        });

        // Type tab: besides switching sections, it builds a fresh adapter over the type list
        // loaded in onCreateView for the current mode. The tag passed ("Inspection_type" or
        // "Observation_type") matches a branch in getFunction, which is where the chosen IDs are
        // stored.
        rel_inspection_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_One));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.VISIBLE);
                lin_open_observation.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);

                // Each visit builds a new adapter over the same list, so the list's model objects,
                // not the adapter, carry any per-row state between visits.
                if (Constants.isDashType.equalsIgnoreCase("0")) {
                    textview_type_title_search.setText("Select Inspection Type");
                    genericNewInspectionTypeListAdapter = new GenericNewInspectionTypeListAdapter(getActivity(), inspectionTypesModelArrayList, Quality_Dashboard_Filter_Class.this, Quality_Dashboard_Filter_Class.this, "Inspection_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericNewInspectionTypeListAdapter);
                } else if (Constants.isDashType.equalsIgnoreCase("1")) {
                    textview_type_title_search.setText("Select Observation Type");
                    genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeModelArrayList, Quality_Dashboard_Filter_Class.this, Quality_Dashboard_Filter_Class.this, "Observation_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericObservationTypeListAdapter);
                } else if (Constants.isDashType.equalsIgnoreCase("2")) {
                    textview_type_title_search.setText("Select Observation Type");
                    genericObservationTypeListAdapter = new GenericObservationTypeListAdapter(getActivity(), observationTypeModelArrayList1, Quality_Dashboard_Filter_Class.this, Quality_Dashboard_Filter_Class.this, "Observation_type", true);
                    mLayoutManager = new LinearLayoutManager(getContext());
                    rec_ins_type.setLayoutManager(mLayoutManager);
                    rec_ins_type.setAdapter(genericObservationTypeListAdapter);
                }


            }
        });

        // Region tab: reloads every region from the database, drops rows with a repeated region
        // ID, clears all selection flags and then re-marks the regions stored in getSelectedRegion
        // before showing them.
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_open_observation.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);


                // Emptying the list first means the set below starts with no IDs, so the loop
                // after it keeps only the first row for each region ID found in regionList.
                regionDetailArrayList.clear();
                regionList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

                Set<String> uniqueItemIds = new HashSet<>();
                for (RegionDetail planItem : regionDetailArrayList) {
                    uniqueItemIds.add(planItem.getRegionID());
                }

                // Example: rows with IDs 3, 5, 3 keep the first 3 and the 5; the second 3 fails
                // the contains check.
                for (RegionDetail item : regionList) {
                    if (!uniqueItemIds.contains(item.getRegionID())) {
                        regionDetailArrayList.add(item);
                        uniqueItemIds.add(item.getRegionID());
                    }
                }


                // Every flag is cleared before re-marking, so a region stays ticked only if its ID
                // is still in the stored selection.
                for (int i = 0; i <regionDetailArrayList.size() ; i++) {
                    regionDetailArrayList.get(i).setRegionSelected(false);
                }
                if(regionDetailArrayList.size()>0){
                    if(regionDetailArrayList.get(0).getRegionName().contains("Not Applicable")){

                    }
                }

                // Same list object as regionDetailArrayList, not a copy, so marking through either
                // name changes the same rows.
                ArrayList<RegionDetail> tempProjectDetailArrayList = regionDetailArrayList;

                Log.d("msg==", "tempProjectDetailArrayList.size()=1=" + tempProjectDetailArrayList.size());

                // Re-marks earlier choices from the compact JSON string getFunction stored, e.g.
                // "[3,7]" gives tokens "3" and "7".
                if (getSelectedRegion != null && !getSelectedRegion.isEmpty()) {
                    // Strip the surrounding brackets of the stored JSON array
                    String cleanedString = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String[] selectedProjectArray = cleanedString.split(",");

                    if (tempProjectDetailArrayList.size() > 0) {
                        for (int h = 0; h < tempProjectDetailArrayList.size(); h++) {
                            for (int k = 0; k < selectedProjectArray.length; k++) {

                                Log.d("SELECTED", selectedProjectArray[k]);
                                // Row IDs are trimmed and compared without case; the tokens need
                                // no trim because JSONArray.toString writes no spaces between
                                // elements.
                                if (tempProjectDetailArrayList.get(h).getRegionID().trim().equalsIgnoreCase(selectedProjectArray[k])) {

                                    regionDetailArrayList.get(h).setRegionSelected(true);
                                }
                            }
                        }

                    }
                }
                // Tag "Region" still reaches the region branch of getFunction, since that method
                // compares tags with equalsIgnoreCase; clicks go to onRecyclerItemClicked, which
                // does nothing here.
                genericRegionListAdapter_Region = new GenericRegionSearch_ActionAdapter(getContext(), regionDetailArrayList, Quality_Dashboard_Filter_Class.this::onRecyclerItemClicked, Quality_Dashboard_Filter_Class.this, "Region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter_Region);


            }
        });

        // Project tab: loads projects for the selected regions, or all projects when none apply,
        // removes duplicate IDs, resets flags and re-marks projects from getSelectedProject before
        // showing them.
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
                rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
                rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));

                lin_date_range.setVisibility(View.GONE);
                lin_selected_date.setVisibility(View.GONE);
                lin_inspection_type.setVisibility(View.GONE);
                lin_open_observation.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);

                System.out.println("REGION_ID: " + getSelectedRegion);
                projectListss.clear();
                // No region choice, or a choice that was cleared to "[]", lists every project.
                if (getSelectedRegion == null || getSelectedRegion.isEmpty() || getSelectedRegion.equals("[]")) {
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                } else {
                    // Strip the surrounding brackets of the stored JSON array
                    String cleanedString = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    // Trimmed region tokens are both checked for the 9999999 value and passed to
                    // the region-wise query.
                    String[] selectedRegionArray = cleanedString.split(",");
                    for (int k = 0; k < selectedRegionArray.length; k++) {
                        selectedRegionArray[k] = selectedRegionArray[k].trim();
                    }
                    if (selectedRegionArray.length > 0) {
                        boolean isNotApplicable = false;
                        for (String val : selectedRegionArray) {
                            // Any token containing 9999999 sets the flag, but all projects are
                            // loaded only when that value is the sole selected region; e.g.
                            // ["9999999"] loads everything while ["9999999", "4"] goes to the
                            // region-wise query with both IDs.
                            if (val.contains("9999999")) {
                                isNotApplicable = true;
                                break;
                            }
                        }

                        if (isNotApplicable && selectedRegionArray.length == 1 && selectedRegionArray[0].equals("9999999")) {

                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                        } else {

                            projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_RegionWise(selectedRegionArray);
                        }
                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    }
                }


                Set<String> uniqueItemIds = new HashSet<>();
                ArrayList<ProjectDetail> cpList_Remove = new ArrayList<>();
                for (ProjectDetail planItem : projectListss) {
                    // Set.add returns false for an ID already seen, so only the first project per
                    // trimmed ID is kept, in database order.
                    if (uniqueItemIds.add(planItem.getProjectID().trim())) { // trim() to remove accidental whitespace issues
                        cpList_Remove.add(planItem);
                    }
                }

                projectListss = cpList_Remove;
                // Flags are cleared on every visit so only IDs still present in getSelectedProject
                // come back ticked.
                for (int i = 0; i < projectListss.size(); i++) {
                    projectListss.get(i).setProjectSelected(false);
                }

                System.out.println("getSelectedProjectId: " + getSelectedProject);

                if (getSelectedProject == null || getSelectedProject.isEmpty()) {


                } else {
                    // Strip the surrounding brackets of the stored JSON array
                    String cleanedString = getSelectedProject.substring(1, getSelectedProject.length() - 1);
                    String[] selectedProjectArray = cleanedString.split(",");
                    for (ProjectDetail project : projectListss) {
                        for (String selectedId : selectedProjectArray) {
                            // Both sides are trimmed and compared without case; the inner loop
                            // stops at the first matching ID for each project.
                            if (project.getProjectID().trim().equalsIgnoreCase(selectedId.trim())) {
                                project.setProjectSelected(true);
                                break; // break inner loop
                            }
                        }
                    }
                }

                // requireContext throws IllegalStateException if the dialog is no longer attached
                // when the tab is clicked; tag "project" matches getFunction's project branch.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(requireContext(), projectListss, Quality_Dashboard_Filter_Class.this::onRecyclerItemClicked, Quality_Dashboard_Filter_Class.this, "project", true);

                mLayoutManager = new LinearLayoutManager(requireContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the full current list of chosen IDs from an adapter and replaces the matching
     * stored selection with a JSON array string of integers; "Ori" picks the field and is compared
     * without case. An empty list stores "[]", and a tag that matches no branch changes nothing.
     */
    @Override
    public void getFunction(ArrayList<String> list_Values, String Ori) {
        if (Ori.equalsIgnoreCase("Inspection_type")) {
            // Duplicates are removed through a HashSet, which also drops the original order, e.g.
            // ["4", "4", "9"] may become "[4,9]" or "[9,4]".
            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            // Starts from an empty array so that earlier selections are replaced, not added to.
            inspectionTypeArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                // IDs are stored as numbers, so the string has no quotes, e.g. "[4,9]"; a
                // non-numeric ID throws NumberFormatException out of this callback and leaves the
                // previous stored value in place.
                inspectionTypeArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedInspectionTypeId = inspectionTypeArray.toString();
        } else if (Ori.equalsIgnoreCase("Observation_type")) {

            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            observationTypeArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                observationTypeArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedObservationTypeId = observationTypeArray.toString();
        } else if (Ori.equalsIgnoreCase("Incident_type")) {
            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            incidentTypeArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                incidentTypeArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedIncidentTypeId = incidentTypeArray.toString();
        } else if (Ori.equalsIgnoreCase("Report")) {
            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            reportOfArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                reportOfArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedReportOfId = reportOfArray.toString();
        } else if (Ori.equalsIgnoreCase("project")) {

            // Project IDs are stored in getSelectedProject, which the project tab reads to re-mark
            // rows and the search button turns into the projectIds extra.
            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            ProjectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                ProjectArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (Ori.equalsIgnoreCase("region")) {
            // Region IDs are stored in getSelectedRegion, which also decides which projects the
            // project tab loads on its next visit.
            ArrayList<String> uniq_insp = new ArrayList<>(new HashSet<>(list_Values));

            ArrayList<String> identifiedId = new ArrayList<>();
            identifiedId.clear();
            identifiedId.addAll(uniq_insp);
            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < identifiedId.size(); i++) {
                RegionArray.put(Integer.parseInt(identifiedId.get(i)));
            }
            getSelectedRegion = RegionArray.toString();

        }
    }

    /**
     * Does nothing; in the shown code, selections are recorded only through getFunction.
     */
    @Override
    public void getStatus(ArrayList<String> list_Values) {

    }

    /**
     * Adds live text filters to the three search fields, each passing the full current text to its
     * adapter's filter.
     */
    public void listneer() {

        inspection_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Chooses the adapter for the current mode; both observation modes use
                // genericObservationTypeListAdapter, which the type tab builds over a different
                // list in each mode. The adapter is created only when the type tab is clicked, so
                // filtering depends on that tab having been opened first.
                if (Constants.isDashType.equalsIgnoreCase("0")) {
                    genericNewInspectionTypeListAdapter.getFilter().filter(charSequence.toString());
                } else if (Constants.isDashType.equalsIgnoreCase("1")) {
                    genericObservationTypeListAdapter.getFilter().filter(charSequence.toString());
                } else if (Constants.isDashType.equalsIgnoreCase("2")) {
                    genericObservationTypeListAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // genericProjectListAdapter is assigned only by the project tab's click handler,
                // so this call depends on that handler having run earlier.
                genericProjectListAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // genericRegionListAdapter_Region is assigned only by the region tab's click
                // handler, so this call depends on that handler having run earlier.
                genericRegionListAdapter_Region.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Handles a picked start date: stores it in the calendar, formats it as "dd/MM/yyyy", parses
     * it into fromDate and shows it unless it falls after an end date that is already set.
     */
    DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months start at 0, so one is added before display; e.g. day 5 with
            // monthOfYear 2 produces "05/03/" followed by the year.
            startMonth = monthOfYear + 1;
            targetStartDateCalendar.set(Calendar.YEAR, year);
            targetStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String strDay;
            if (dayOfMonth < 10) {
                strDay = "0" + dayOfMonth;
            } else {
                strDay = "" + dayOfMonth;
            }
            String strMonth;
            if (startMonth < 10) {
                strMonth = "0" + startMonth;
            } else {
                strMonth = "" + startMonth;
            }

            // Built in the same pattern simpleDateFormat uses, so the parse below turns it
            // straight back into a Date.
            strStartDate = strDay + "/" + strMonth + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With no end date shown there is nothing to compare, so the start date is accepted as
            // is.
            if (textViewEndDate.getText().toString().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
            } else {
                // Date.after is strict, so a start equal to the end date is accepted; a later
                // start shows a toast and puts the field back to the placeholder, which the search
                // button then sends as an empty start date.
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textViewStartDate.setText("DD/MM/YYYY");
                } else {
                    textViewStartDate.setText(strDay + "/" + strMonth + "/" + year);
                }
            }
        }
    };

    /**
     * Handles a picked end date the same way as the start listener, storing it in toDate and
     * comparing it with fromDate when a start date is shown.
     */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endMonth = monthOfYear + 1;
            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String strDay;
            if (dayOfMonth < 10) {
                strDay = "0" + dayOfMonth;
            } else {
                strDay = "" + dayOfMonth;
            }
            String strMonth;
            if (endMonth < 10) {
                strMonth = "0" + endMonth;
            } else {
                strMonth = "" + endMonth;
            }
            strEndDate = strDay + "/" + strMonth + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With no start date shown, the end date is accepted as is.
            if (textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {

                textViewEndDate.setText(strDay + "/" + strMonth + "/" + year);
            } else {
                // Date.before is strict, so an end equal to the start is accepted; an earlier end
                // is replaced by the start date, so the range becomes a single day instead of
                // being left blank.
                if (toDate.before(fromDate)) {
                    new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                    textViewEndDate.setText(textViewStartDate.getText().toString().trim());
                    // keep the stored end date in line with the displayed one
                    toDate = fromDate;
                } else {
                    textViewEndDate.setText(strDay + "/" + strMonth + "/" + year);
                }
            }
        }
    };

    /**
     * Handles one date for the multiple-dates list: formats it as "dd/MM/yyyy" and adds it unless
     * it equals the most recently added entry.
     */
    DatePickerDialog.OnDateSetListener selectDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            month = monthOfYear + 1;
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String strDay;
            if (dayOfMonth < 10) {
                strDay = "0" + dayOfMonth;
            } else {
                strDay = "" + dayOfMonth;
            }
            String strMonth;
            if (month < 10) {
                strMonth = "0" + month;
            } else {
                strMonth = "" + month;
            }
            strDate = strDay + "/" + strMonth + "/" + year;

            // Only the last entry is compared, so a date matching an earlier entry is added again;
            // e.g. with dates A then B, picking A adds a third row, while picking B shows the
            // toast.
            if (datesArrayList.size() > 0) {
                if (strDate.equalsIgnoreCase(datesArrayList.get(datesArrayList.size() - 1).getDate())) {
                    new GlobalToast().showToastMessage(getActivity(), "Please select other date");

                } else {
                    CustomDateModel customDateModel = new CustomDateModel();
                    customDateModel.setDate(strDate);
                    // New rows are created with the add control turned off.
                    customDateModel.setShowAdd(false);
                    datesArrayList.add(customDateModel);
                    dashboardMultipleDatesAdapter.notifyDataSetChanged();
                }
            } else {
                CustomDateModel customDateModel = new CustomDateModel();
                customDateModel.setDate(strDate);
                customDateModel.setShowAdd(false);
                datesArrayList.add(customDateModel);
                dashboardMultipleDatesAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Does nothing; the date, region and project adapters all send their clicks here, so row
     * clicks have no effect in this dialog beyond what the adapters do themselves.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String val, String tag) {

    }

    /**
     * Paints the toolbar, all six tab headers and the dialog's titles, icons and search fields
     * with the theme colour, and sets every tab header to the unselected shade_Four, so no tab
     * looks active until one is clicked.
     */
    public void applyTheme(String colorTheme, String shade_Four) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // Same unselected colour the tab handlers give the inactive headers, so a tab's look on
        // first show matches its look after switching away from it.
        rel_date_range.setBackgroundColor(Color.parseColor(shade_Four));
        rel_selected_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_inspection_type.setBackgroundColor(Color.parseColor(shade_Four));
        rel_open_obs.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_clear_filter.setTextColor(Color.parseColor(colorTheme));
        textview_title_start_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_end_date.setTextColor(Color.parseColor(colorTheme));
        textview_title_multiple_date.setTextColor(Color.parseColor(colorTheme));
        textview_type_title_search.setTextColor(Color.parseColor(colorTheme));
        textview_title_region.setTextColor(Color.parseColor(colorTheme));
        textview_title_project.setTextColor(Color.parseColor(colorTheme));
        // Vector icons are loaded through VectorDrawableCompat and wrapped before tinting, so the
        // tint applies on all supported platform versions.
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        img_clear.setImageDrawable(drawable);
        imageView_Calendar.setColorFilter(Color.parseColor(colorTheme));
        Drawable mDrawable_cal = getResources().getDrawable(R.drawable.icon_cal);
        Drawable mDrawable_cal_end = DrawableCompat.wrap(mDrawable_cal);
        DrawableCompat.setTint(mDrawable_cal_end, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(mDrawable_cal_end, PorterDuff.Mode.SRC_OVER);
        // The date fields' compound icons are tinted through their tint list, which colours
        // whatever drawables the layout already put on these views.
        textViewEndDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewStartDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        button_Search.setBackgroundColor(Color.parseColor(colorTheme));
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.add_circle, null);
        drawable1 = DrawableCompat.wrap(drawable1);
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        imageView_Add.setImageDrawable(drawable1);

        Drawable mDrawable_s = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable mDrawable_s_final = DrawableCompat.wrap(mDrawable_s);
        DrawableCompat.setTint(mDrawable_s_final, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(mDrawable_s_final, PorterDuff.Mode.SRC_OVER);
        // All three search fields get the theme colour on their compound icons the same way as the
        // date fields.
        inspection_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


    }
}
