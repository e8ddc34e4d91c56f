/*
 * Lets the user build a hand skill training search from region, project, training type and a
 * start/end date range, then opens HSTSearchListScreen with those filters. Five header rows act as
 * tabs: each highlights itself and shows one panel, and the region, project and type panels list
 * rows loaded from the local database. Picks come back in three ways: adapter callbacks
 * (getFunction, onRecyclerItemClicked), dialog results in onActivityResult, and the two
 * date-picker listeners. All of these write the same shared fields (getSelectedRegionId,
 * getSelectedProjectId, selectedTypeId, strStartDate, strEndDate), which the search button reads
 * and the clear-filter action resets. onAttach must run before onCreateView, because onCreateView
 * gets its fragment manager from the stored activity.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.search;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericHST_TypeListAdapter;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllTraningTypeListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllTrainingTypeDetailTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.spinner.Search_HSTTrainingTypeListFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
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

public class HSTSearchScreen extends Fragment implements View.OnClickListener, getProjectListInterface, getAllTraningTypeListInterface, get_click_data, OnRecylerViewClickable {

    /**
     * Support fragment manager of the host activity, used both to show the selection dialogs and
     * to add the result screen.
     */
    private FragmentManager fragmentManager;
    /**
     * Seed dates for the two pickers; a rejected pick or a reset replaces them with a fresh
     * instance set to now, so the next picker opens on today.
     */
    private Calendar myCalendarStartDate, myCalendarEndDate;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private AppCompatActivity activity;
    private TextView textViewRegion, textViewProject, textViewStartDate, textViewEndDate, textViewTitle;
    private View view;
    /**
     * Date filters sent to the search: an empty string means no bound, otherwise the text is in
     * dd/MM/yyyy form, matching simpleDateFormat.
     */
    private String strStartDate = "", strEndDate = "", strTodayDate = "";

    /**
     * Loaded from the database in onCreateView and replaced wholesale by a region dialog result;
     * the region panel adapter and the dialogs are built over it.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Filled asynchronously through getProList and cleared when the region selection changes in
     * onActivityResult.
     */
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    /**
     * One debounce timestamp shared by the region, project, date and search click cases, so a
     * click on any of them within 1000 ms of the last accepted one is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * getSelectedRegionId and getSelectedProjectId hold JSON array text such as "[3,7]", or "[]"
     * when nothing is picked; these strings are what the search bundle carries.
     */
    private String getSelectedRegionId, getSelectedProjectId, getSelectedTypeId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * selectedTypeId is the training type id placed in the search bundle; an empty string means no
     * type filter.
     */
    private String selectedRegionId, selectedTypeId, selectedProjectId;
    /**
     * Working arrays used to build the JSON text in getSelectedRegionId and getSelectedProjectId;
     * each rebuild starts from a new empty array.
     */
    private JSONArray arrayRegion, arrayProject;
    private RelativeLayout buttonSearch;
    RelativeLayout rel_region, rel_project, rel_start_date, rel_end_date, rel_training_type;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Filled by getTanningTypeList once the async task delivers; the training type adapter wraps
     * this same list.
     */
    private ArrayList<HST_TrainingTypesModel> trainingTypeList = new ArrayList<>();
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private GenericHST_TypeListAdapter genericHSTTypeListAdapter;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    public GenericProjectSearchAdapter genericProjectListAdapter;
    ImageView llCancel;
    private TextView llReset;
    /**
     * Sized to the region count in onCreateView; being static, it is shared by every instance of
     * this fragment.
     */
    static String[] str;
    EditText region_search, project_search, training_search, textViewTrainingType;
    LinearLayout lin_region, lin_project, lin_training_type, lin_training_start_date, lin_training_end_date;
    RecyclerView rec_training_type, rec_project, rec_region;

    /**
     * Day-precision dates used for range checks; each is parsed from dd/MM/yyyy text, so its time
     * part is midnight and same-day values compare equal.
     */
    private Date fromDate, toDate, todayDate;
    private SimpleDateFormat simpleDateFormat;
    private int startMonth, endMonth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView inflates the screen, builds helpers, wires listeners in a fixed order, then
        // starts loading the lists.
        view = inflater.inflate(R.layout.fragment_hst_search_screen, container, false);
        // activity is set in onAttach, which runs before this point in the fragment lifecycle.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();

        // initializeUI has to come first: the tab listeners and text watchers attach to views that
        // it looks up.
        initializeUI();
        onClick();
        addTextListener();

        // The region list is read synchronously, so it is ready before any tab is tapped; the
        // project and type lists below arrive later.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        str = new String[regionDetailArrayList.size()];

        // Both tasks report back through getProList and getTanningTypeList, which append to the
        // fields; until they finish, those lists are empty.
        new getProjectDeatilsListTask(false, " ", HSTSearchScreen.this, spcl_databaseHandler).execute((Integer) null);
        new getAllTrainingTypeDetailTask(spcl_databaseHandler, HSTSearchScreen.this).execute((Void) null);
        return view;
    }

    /**
     * initializeUI looks up views, sets empty filter values, and derives the day-precision dates
     * used by the picker checks.
     */
    private void initializeUI() {

        buttonSearch = view.findViewById(R.id.button_Search_HSTs);
        buttonSearch.setOnClickListener(this);

        llCancel = view.findViewById(R.id.img_clear);
        llReset = view.findViewById(R.id.txt_clear_filter);
        llCancel.setOnClickListener(this);
        llReset.setOnClickListener(this);

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedTypeId = "";
        selectedTypeId = "";
        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();

        // An empty JSONArray renders as "[]", so an untouched region or project filter is sent as
        // "[]" rather than an empty string.
        getSelectedRegionId = arrayRegion.toString();
        getSelectedProjectId = arrayProject.toString();

        textViewTrainingType = (EditText) view.findViewById(R.id.training_selected_type);
        textViewStartDate = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textViewEndDate = (TextView) view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // This pattern matches the strings the date listeners build and the DD/MM/YYYY placeholder
        // layout, so displayed text can be parsed back.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Both calendars were created moments ago in onCreateView, so this is today's date as
        // text.
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());
        try {
            // Formatting and then parsing drops the time of day: a calendar at 14:30 today becomes
            // today at 00:00, so a picked day equal to today passes the equals() checks in the
            // listeners.
            fromDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarStartDate.getTime()));
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textViewStartDate.setOnClickListener(this);
        textViewEndDate.setOnClickListener(this);

        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_training_type = view.findViewById(R.id.lin_training_type);
        lin_training_start_date = view.findViewById(R.id.lin_training_start_date);
        lin_training_end_date = view.findViewById(R.id.lin_training_end_date);

        region_search = view.findViewById(R.id.region_search);
        project_search = view.findViewById(R.id.project_search);
        training_search = view.findViewById(R.id.training_search);

        rec_training_type = view.findViewById(R.id.rec_training_type);
        rec_project = view.findViewById(R.id.rec_project);
        rec_region = view.findViewById(R.id.rec_region);

        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_training_type = view.findViewById(R.id.rel_training_type);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);
    }

    /**
     * onClick() wires the five header rows as tabs: the tapped row gets filter_color, the other
     * four get filter_original_color, and only its own panel stays visible.
     */
    public void onClick() {
        /*highlight button bar*/
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_region.setBackgroundColor(getResources().getColor(R.color.filter_color));
                rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_training_type.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_start_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_end_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

                lin_region.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_training_type.setVisibility(View.GONE);
                lin_training_start_date.setVisibility(View.GONE);
                lin_training_end_date.setVisibility(View.GONE);

                // regionDetails refers to the same list as regionDetailArrayList, so the nested
                // loop matches every region with at least itself by id and clears the selected
                // flag on every region.
                ArrayList<RegionDetail> regionDetails = regionDetailArrayList;

                for (int i = 0; i < regionDetails.size(); i++) {
                    for (int j = 0; j < regionDetailArrayList.size(); j++) {
                        if (regionDetails.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                            regionDetailArrayList.get(j).setRegionSelected(false);
                        }
                    }
                }

                // A new adapter is built on each tap over the fragment's current list; the
                // "Region" tag is what getFunction matches with equalsIgnoreCase to route the
                // returned ids.
                genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList,
                        HSTSearchScreen.this, HSTSearchScreen.this,
                        "Region", true);
                // Each tab tap assigns a fresh layout manager, because a RecyclerView cannot share
                // one LayoutManager instance with another RecyclerView.
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionListAdapter);
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_project.setBackgroundColor(getResources().getColor(R.color.filter_color));
                rel_training_type.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_start_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_end_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_training_type.setVisibility(View.GONE);
                lin_training_start_date.setVisibility(View.GONE);
                lin_training_end_date.setVisibility(View.GONE);

                // Wraps projectDetailArrayList as it stands at tap time; if the async project load
                // has not finished, the panel opens with whatever has arrived so far.
                genericProjectListAdapter = new GenericProjectSearchAdapter(getActivity(), projectDetailArrayList,
                        HSTSearchScreen.this, HSTSearchScreen.this,
                        "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
            }
        });

        rel_training_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_training_type.setBackgroundColor(getResources().getColor(R.color.filter_color));
                rel_start_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_end_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_training_type.setVisibility(View.VISIBLE);
                lin_training_start_date.setVisibility(View.GONE);
                lin_training_end_date.setVisibility(View.GONE);

                // Wraps trainingTypeList, which the async type task fills; the fragment is passed
                // as both listener arguments, and each pick updates the type field and id.
                genericHSTTypeListAdapter = new GenericHST_TypeListAdapter(getContext(), trainingTypeList,
                        HSTSearchScreen.this, HSTSearchScreen.this,
                        "training_type", false);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_training_type.setLayoutManager(mLayoutManager);
                rec_training_type.setAdapter(genericHSTTypeListAdapter);
            }
        });

        // The date rows only switch panels; the pickers themselves open from the date text views
        // through onClick(View).
        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_training_type.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_start_date.setBackgroundColor(getResources().getColor(R.color.filter_color));
                rel_end_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_training_type.setVisibility(View.GONE);
                lin_training_start_date.setVisibility(View.VISIBLE);
                lin_training_end_date.setVisibility(View.GONE);
            }
        });

        rel_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_training_type.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_start_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
                rel_end_date.setBackgroundColor(getResources().getColor(R.color.filter_color));

                lin_region.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_training_type.setVisibility(View.GONE);
                lin_training_start_date.setVisibility(View.GONE);
                lin_training_end_date.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * setHeader tints the standard back arrow with colorPrimary and sets the module title; it
     * requires the host to be an AppBaseActivity that has a support action bar.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with colorPrimary.
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);

        textViewTitle = (TextView) view.findViewById(R.id.textView_Module_Header_Label);
        textViewTitle.setText(getResources().getString(R.string.hst_module_name_header));

        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * startDate accepts a start day only if it is not after today and, when an end date is shown,
     * not after that end date; otherwise it keeps the previous text.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are 0-based, so the index is shifted by one for display: day 5 and
            // monthOfYear 2 give cDay "05" and cMonth "03".
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String cDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String cMonth = startMonth < 10 ? "0" + (startMonth) : "" + startMonth;

            strStartDate = cDay + "/" + cMonth + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both sides are midnight values, so picking today is accepted through the equals
            // branch.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {

                // The placeholder text means no end date is set yet, so no cross-check against
                // toDate is done.
                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (fromDate.after(toDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "Start date should be smaller than end date");
                        // Setting the text to itself leaves the earlier start date on screen, so
                        // the rejected pick is not shown.
                        textViewStartDate.setText(textViewStartDate.getText().toString().trim());
                        myCalendarStartDate = Calendar.getInstance();
                    } else {
                        textViewStartDate.setText(cDay + "/" + cMonth + "/" + year);
                    }
                } else {
                    textViewStartDate.setText(cDay + "/" + cMonth + "/" + year);
                }

            } else {
                new GlobalToast().showToastMessage(getActivity(), "Start Date should not be greater than today's date");
                myCalendarStartDate = Calendar.getInstance();
            }
            // strStartDate is re-read from the screen so that a rejected pick never reaches the
            // search; the placeholder maps back to an empty string.
            String shownStart = textViewStartDate.getText().toString().trim();
            strStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            try {
                // fromDate is also synced to the shown date; when the text is still the
                // placeholder, parsing throws and fromDate keeps the value parsed from the pick
                // above.
                fromDate = simpleDateFormat.parse(textViewStartDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * endDate mirrors startDate: the end day must not be after today, and when a start date is
     * shown it must not be before it, so equal start and end days are accepted.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String cDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String cMonth = endMonth < 10 ? "0" + (endMonth) : "" + endMonth;

            strEndDate = cDay + "/" + cMonth + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Same day-precision comparison as the start listener, so choosing today as the end
            // date is allowed.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (toDate.before(fromDate)) {
                        new GlobalToast().showToastMessage(getActivity(), "End date should be greater than start date");
                        // Re-applying the current text keeps the previous end date visible after a
                        // rejected pick.
                        textViewEndDate.setText(textViewEndDate.getText().toString().trim());
                        myCalendarEndDate = Calendar.getInstance();
                    } else {
                        textViewEndDate.setText(cDay + "/" + cMonth + "/" + year);
                    }
                } else {
                    textViewEndDate.setText(cDay + "/" + cMonth + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "End date should not be greater than today's date");
                myCalendarEndDate = Calendar.getInstance();
            }
            // strEndDate follows the shown text, giving an empty string while the placeholder is
            // displayed.
            String shownEnd = textViewEndDate.getText().toString().trim();
            strEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;

            try {
                // With the placeholder shown, this parse fails and toDate keeps the value parsed
                // from the pick.
                toDate = simpleDateFormat.parse(textViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * onClick(View) dispatches the fragment's own clicks by view id; SystemClock.elapsedRealtime
     * is monotonic, so the 1000 ms debounce is not affected by wall-clock changes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.textView_Region_Value: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                // The dialog receives the current region list, so it can show the existing
                // selection.
                bundle.putSerializable("regions", regionDetailArrayList);

                Search_Region_List_Fragment search_region_list_fragment = new Search_Region_List_Fragment();
                search_region_list_fragment.setArguments(bundle);
                // The dialog returns its picks to this fragment's onActivityResult under this
                // request code.
                search_region_list_fragment.setTargetFragment(HSTSearchScreen.this, Constants.REGION_KEY);
                search_region_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_region_list_fragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
            }

            case R.id.textView_Project_Value: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                // The project dialog gets the selected regions as well as the projects, so it can
                // work in the context of the chosen regions.
                bundle.putSerializable("regions", regionDetailArrayList);
                bundle.putSerializable("projects", projectDetailArrayList);

                Search_Project_List_Fragment search_project_list_fragment = new Search_Project_List_Fragment();
                search_project_list_fragment.setArguments(bundle);
                search_project_list_fragment.setTargetFragment(HSTSearchScreen.this, Constants.PROJECT_KEY);
                search_project_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_project_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;
            }

            // This case has no debounce and sends no arguments; the result comes back under
            // HST_TYPE_KEY.
            case R.id.textView_Training_Type_Value: {
                Search_HSTTrainingTypeListFragment search_hstTrainingTypeListFragment = new Search_HSTTrainingTypeListFragment();
                search_hstTrainingTypeListFragment.setTargetFragment(HSTSearchScreen.this, Constants.HST_TYPE_KEY);
                search_hstTrainingTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                search_hstTrainingTypeListFragment.show(fragmentManager, getResources().getString(R.string.hst_search_label));
                break;
            }

            case R.id.textView_Inspection_Start_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The picker opens on the calendar's day; Calendar.MONTH and DatePickerDialog both
                // use 0-based months, so no shift is needed here.
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(getActivity(), startDate,
                        myCalendarStartDate.get(Calendar.YEAR),
                        myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
                startDatePickerDialog.show();
                break;

            case R.id.textView_Inspection_End_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Opens on myCalendarEndDate, which is today until an end date is accepted or
                // after a reset.
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(getActivity(), endDate,
                        myCalendarEndDate.get(Calendar.YEAR),
                        myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH));

                endDatePickerDialog.show();
                break;

            case R.id.button_Search_HSTs: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // While the placeholder is shown, strStartDate keeps the value set by the listener
                // or reset, which is an empty string.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    strStartDate = textViewStartDate.getText().toString().trim();
                }

                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY")) {
                    strEndDate = textViewEndDate.getText().toString().trim();
                }

                // The bundle carries region and project ids as JSON array text (for example
                // "[3,7]" or "[]"), the type id, and dates that are either empty or in dd/MM/yyyy
                // form.
                fragmentTransaction = fragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("regionId", getSelectedRegionId);
                bundle.putString("projectId", getSelectedProjectId);
                bundle.putString("typeId", selectedTypeId);
                bundle.putString("startDate", strStartDate);
                bundle.putString("endDate", strEndDate);

                HSTSearchListScreen hstSearchListScreen = new HSTSearchListScreen();
                hstSearchListScreen.setArguments(bundle);
                // add rather than replace keeps this screen under the results, and the back-stack
                // entry lets Back return to the filters as they were.
                fragmentTransaction.add(R.id.handskill_container, hstSearchListScreen, getResources().getString(R.string.hst_module_name_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.hst_module_name_header));
                // commitAllowingStateLoss commits even after the activity state has been saved, at
                // the cost that this transaction may not be restored.
                fragmentTransaction.commitAllowingStateLoss();

                break;
            }

            case R.id.img_clear:
                // The close icon defers to the activity's back handling, which pops this screen.
                getActivity().onBackPressed();
                break;

            // Clears every filter back to its initial state; the shown region and project lists
            // are left as they are.
            case R.id.txt_clear_filter:
                arrayRegion = new JSONArray();
                arrayProject = new JSONArray();
                getSelectedRegionId = arrayRegion.toString();
                getSelectedProjectId = arrayProject.toString();
                getSelectedTypeId = "";
                selectedTypeId = "";
                textViewTrainingType.setText("");
                strStartDate = "";
                strEndDate = "";
                textViewStartDate.setText("DD/MM/YYYY");
                textViewEndDate.setText("DD/MM/YYYY");
                myCalendarStartDate = Calendar.getInstance();
                myCalendarEndDate = Calendar.getInstance();
                // Resetting both bounds to today keeps later picks comparable against a valid
                // date, even though the fields now show the placeholder.
                fromDate = todayDate;
                toDate = todayDate;
                break;
        }
    }

    /**
     * onActivityResult receives the picks from the region, project and training type dialogs,
     * using the request codes set with setTargetFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // region selection result
            case 101:
                // Only results marked with multiValue replace the selection; any other region
                // result is ignored.
                if (intent.hasExtra("multiValue")) {
                    getSelectedRegionId = "";
                    arrayRegion = new JSONArray();
                    // The old list is emptied before the reference is replaced with the returned
                    // list.
                    regionDetailArrayList.clear();

                    regionDetailArrayList = (ArrayList<RegionDetail>) intent.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        // Ids are stored as numbers, so the regions "3" and "7" give "[3,7]"; a
                        // non-numeric id makes Integer.parseInt throw NumberFormatException.
                        arrayRegion.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = arrayRegion.toString();

                    // A new region choice discards the project list, and the project label goes
                    // back to "Select" below.
                    projectDetailArrayList.clear();

                    // Labels the choice: two or more regions show a count such as "2 Selected",
                    // one shows its name, and none shows "Select".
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
            // project selection result
            case 102:
                if (intent.hasExtra("multiValue")) {
                    getSelectedProjectId = "";
                    arrayProject = new JSONArray();
                    projectDetailArrayList.clear();

                    // The returned projects replace the list, and their ids become the JSON array
                    // text sent with the search.
                    projectDetailArrayList = (ArrayList<ProjectDetail>) intent.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = arrayProject.toString();

                    // Zero projects show "None", unlike the region branch, which shows "Select"
                    // for an empty pick.
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        textViewProject.setText("None");
                    }
                }
                break;
            // training type selection result
            case 105:
                // The type name goes on screen and the id into selectedTypeId; getSelectedTypeId
                // is cleared here but the search bundle does not use it.
                getSelectedTypeId = "";
                selectedTypeId = "";
                textViewTrainingType.setText(intent.getStringExtra("typeName"));
                selectedTypeId = intent.getStringExtra("typeID");
                break;
        }
    }

    /**
     * onAttach stores the host activity; the cast throws ClassCastException unless the host is an
     * AppCompatActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetails_list) {
        projectDetailArrayList.addAll(projectDetails_list);
    }

    @Override
    public void getTanningTypeList(ArrayList<HST_TrainingTypesModel> typeModels) {
        trainingTypeList.addAll(typeModels);
    }

    /**
     * getFunction receives the full set of ids ticked in a region or project panel; each call
     * replaces that filter rather than adding to it.
     */
    @Override
    public void getFunction(ArrayList<String> list, String coming_from) {
        if (coming_from.equalsIgnoreCase("Region")) {
            // The HashSet drops duplicate ids, but its iteration order is unspecified:
            // ["4","2","4"] gives two ids, with no fixed order in the JSON text.
            Set<String> uniqueItems = new HashSet<String>(list);
            ArrayList<String> UniqList = new ArrayList<>();
            UniqList.clear();
            UniqList.addAll(uniqueItems);

            // Starts from an empty JSON array, so ids deselected since the last call are dropped.
            arrayRegion = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < UniqList.size(); i++) {
                // Each id must be numeric text, or Integer.parseInt throws NumberFormatException.
                arrayRegion.put(Integer.parseInt(UniqList.get(i)));
            }
            getSelectedRegionId = arrayRegion.toString();
        }else if (coming_from.equalsIgnoreCase("project")) {
            Set<String> uniqueItems = new HashSet<String>(list);
            ArrayList<String> UniqList = new ArrayList<>();
            UniqList.clear();
            UniqList.addAll(uniqueItems);

            // Same rebuild as the region branch, producing project ids such as "[5,9]" for the
            // search bundle.
            arrayProject = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < UniqList.size(); i++) {
                arrayProject.put(Integer.parseInt(UniqList.get(i)));
            }
            getSelectedProjectId = arrayProject.toString();
        }
    }

    @Override
    public void getStatus(ArrayList<String> selected_status) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String typeName, String typeId) {
        getSelectedTypeId = "";
        selectedTypeId = "";
        textViewTrainingType.setText(typeName);
        selectedTypeId = typeId;
    }

    /**
     * addTextListener sends each keystroke in a search box to the matching adapter's filter; each
     * adapter field is assigned only when its tab row is tapped.
     */
    public void addTextListener() {
        training_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter text is the whole current content of the box, not just the changed
                // characters.
                genericHSTTypeListAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        region_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the region list shown in the region panel by the typed text.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        project_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the project list the same way, through genericProjectListAdapter.
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
}
