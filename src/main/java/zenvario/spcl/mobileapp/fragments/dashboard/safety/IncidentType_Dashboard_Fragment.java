/*
 * Displays a grouped bar chart of incident counts and man-days-lost counts, with one group per
 * object returned by the dashboard incident-type API. The user can narrow the query by incident
 * type, by a date range or by a list of dates. onCreateView reads the initial dates and chart
 * position from the arguments, builds a DashboardModel request and starts the fetch. The
 * onFetchDashboardData callback parses the "Data" array into dashboardDataArrayList and the
 * parallel regionArray labels; initializeBarChart then configures the chart and setBarChartData
 * loads it. The floating action menu opens picker dialogs targeted at this fragment, and
 * onActivityResult updates one filter, rebuilds the request from all filter fields and fetches
 * again. Tapping a bar opens Incident_Project_Dashboard_Fragment for that object with the same
 * filters.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Dashboard_ChartTypeAdapter;
import zenvario.spcl.mobileapp.async.common.FetchDashboardDataAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardDateRangeCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardMultipleDatesCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.spinner.IncidentTypeListFragment;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.ChartTypeDetails;
import zenvario.spcl.mobileapp.model.DashboardModel;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for bar taps on the chart and for clicks on the three floating action buttons.
 */
public class IncidentType_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnClickListener {
    private View view;
    private String colorTheme;
    /**
     * Time of the last accepted tap on the incident type button, read from
     * SystemClock.elapsedRealtime and used to ignore repeat taps within one second.
     */
    private long mLastClickTime = 0;
    private BarChart mBarChart;
    private Spinner spinnerChartType;
    ImageView img_Back;
    protected HorizontalBarChart mHorizontalChart;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    // Request parameters for the dashboard API
    private DashboardModel dashboardModel;
    /**
     * Rows of the last successful response. A row's list index is also its group's x position on
     * the bar chart, and onValueSelected relies on that to map a tapped bar back to its row.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();

    /**
     * regionArray holds one axis label per row, parallel to dashboardDataArrayList and rebuilt
     * with it. chartTypeArray holds the names from the hse_chart_type resource.
     */
    private String regionArray[], chartTypeArray[];
    /**
     * Chart type index taken from the arguments; it is shown in the disabled spinner and forwarded
     * unchanged when drilling down.
     */
    private int selectedPosition = 0;
    protected float[] sampleArray = {12, 23, 32, 42, 53, 22, 24, 67, 12, 53};
    int iteration = 0;
    /**
     * Selected incident type ids serialized as a JSON array string, for example "[3,7]" after
     * picking types with ids 3 and 7; it starts as "[]" from the empty arrayType.
     */
    private String getSelectedTypeId = "";
    /**
     * The query uses either a range or a list of dates. Picking a range sets strDatesArray to
     * "[]", and picking dates sets both range ends to empty strings.
     */
    private String startDate = "", endDate = "";
    /**
     * JSON array string of individual dates, as passed in the arguments or returned by the
     * multiple dates dialog.
     */
    private String strDatesArray = "";

    private FloatingActionButton fabTypes, fabDateRange, fabMultipleDates;

    private FloatingActionsMenu fabMenu;
    private boolean isFabMenuOpen = false;

    /**
     * Current type selection. It is handed to the type picker so the picker can show what was
     * picked before, and it is replaced by the picker's result.
     */
    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();
    /**
     * arrayType collects the parsed type ids that become getSelectedTypeId; dateArray only
     * supplies the empty "[]" for a date range query.
     */
    private JSONArray arrayType, dateArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        // Hidden, because this screen does not use the region name row of the shared layout.
        rlRegionName = (LinearLayout) view.findViewById(R.id.rl_RegionName);
        rlRegionName.setVisibility(View.GONE);

        // Starts with no type filter, so the first request sends "[]" as the incident type id.
        arrayType = new JSONArray();
        getSelectedTypeId = "";
        getSelectedTypeId = arrayType.toString();

        // getArguments must be non-null. A missing string key yields null, and that null goes
        // straight into the request.
        selectedPosition = getArguments().getInt("selectedPosition");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");

        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);
        // Both the back arrow and the cancel icon leave through the activity's back handling, so
        // they act like the system back button.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Start Date :- " + startDate);
        System.out.println("End Date :- " + endDate);
        System.out.println("Date Array :- " + strDatesArray);

        // The activity's fragment manager hosts the picker dialogs opened from onClick.
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        setHeader();

        // Fills chartTypeArrayList before the adapter below is built on it, so the spinner already
        // has items when setSelection runs.
        addChartTypes();

        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.VISIBLE);

        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setVisibility(View.GONE);

        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner is display only: it is disabled, unfocusable and unclickable, with no key
        // listener, so it just shows the chart type at selectedPosition.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);

        // The back arrow drawable, tinted with colorPrimary, serves as the spinner background.
        Drawable dropdownIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        dropdownIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(dropdownIcon);

        // Region and project are fixed at 0 and department at "1"; user, role, type ids and dates
        // come from the current state. Each branch of onActivityResult rebuilds the request with
        // the same fields, so a new filter keeps the others.
        dashboardModel = new DashboardModel();
        dashboardModel.setRegionId(0);
        dashboardModel.setProjectId(0);
        dashboardModel.setUserId(Constants.USER_ID);
        dashboardModel.setRoleId(Constants.ROLE_ID);
        dashboardModel.setIncidentTypeId(getSelectedTypeId);
        dashboardModel.setDepartmentId("1");
        dashboardModel.setFromDate(startDate);
        dashboardModel.setToDate(endDate);
        dashboardModel.setDatesArray(strDatesArray);

        fabTypes = (FloatingActionButton) view.findViewById(R.id.fab_Types);
        fabTypes.setTitle("Incident Type");

        fabDateRange = (FloatingActionButton) view.findViewById(R.id.fab_DateRange);
        fabMultipleDates = (FloatingActionButton) view.findViewById(R.id.fab_MultipleDates);

        fabTypes.setOnClickListener(this);
        fabDateRange.setOnClickListener(this);
        fabMultipleDates.setOnClickListener(this);

        // Overlay behind the menu; its background alpha is 0 while the menu is collapsed.
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        frameLayout.getBackground().setAlpha(0);

        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        // When the menu expands, the overlay dims to alpha 240 of 255 and consumes every touch,
        // returning true, to collapse the menu. Collapsing clears the dimming and removes the
        // listener so touches pass through again.
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                frameLayout.getBackground().setAlpha(240);
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        fabMenu.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                frameLayout.getBackground().setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });

        // The loader shown here is hidden in onFetchDashboardData. When offline only a toast
        // appears, and the chart stays empty until a later filter change fetches again.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

        // The theme is applied after every view it tints has been found above; applyTheme needs
        // those views bound.
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Each button opens a dialog targeted at this fragment, so the dialog's result arrives in
        // onActivityResult with the request code set here.
        switch (v.getId()) {
            case R.id.fab_Types:
                // Only the type button is debounced. A second tap within 1000 ms of the last
                // accepted one is dropped, so two list dialogs are not stacked.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // doShowCheckbox asks the list for multiple selection, and the current typeList is
                // passed in as "types".
                Bundle bundle = new Bundle();
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("types", typeList);
                IncidentTypeListFragment typeListFragment = new IncidentTypeListFragment();
                typeListFragment.setArguments(bundle);
                typeListFragment.setTargetFragment(this, Constants.INCIDENT_TYPE_KEY);
                typeListFragment.setStyle(0, R.style.MyTheme);
                typeListFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                break;

            case R.id.fab_DateRange:
                DashboardDateRangeCriteriaDialogFragment dialogFragment = new DashboardDateRangeCriteriaDialogFragment();
                // Request code 101 routes the chosen range to the range branch of
                // onActivityResult.
                dialogFragment.setTargetFragment(this, 101);
                dialogFragment.setStyle(0, R.style.CustomDialog);
                dialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;

            case R.id.fab_MultipleDates:
                DashboardMultipleDatesCriteriaDialogFragment multipleDatesCriteriaDialogFragment = new DashboardMultipleDatesCriteriaDialogFragment();
                // Request code 102 routes the chosen dates to the dates branch of
                // onActivityResult.
                multipleDatesCriteriaDialogFragment.setTargetFragment(this, 102);
                multipleDatesCriteriaDialogFragment.setStyle(0, R.style.CustomDialog);
                multipleDatesCriteriaDialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
        }
    }

    /**
     * Handles the dialog results by request code. Each branch collapses the menu, updates its part
     * of the filter, rebuilds the request from all filter fields and fetches again. Every branch
     * expects data to be a non-null intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The type selection is reset first. The returned types are read only when the result
        // carries "multiValue", so a result without that extra leaves no types and an empty id
        // string.
        if (requestCode == 106) {
            fabMenu.collapse();
            typeList = new ArrayList<>();
            arrayType = new JSONArray();
            getSelectedTypeId = "";

            if (data.hasExtra("multiValue")) {
                typeList.clear();
                typeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");

                for (int i = 0; i < typeList.size(); i++) {
                    // Type ids arrive as strings and are parsed to ints, so the JSON holds
                    // numbers: ids "3" and "7" give [3,7]. A non-numeric id throws
                    // NumberFormatException.
                    arrayType.put(Integer.parseInt(typeList.get(i).getTypeID()));
                }
                getSelectedTypeId = arrayType.toString();
            }

            System.out.println("Incident Type Id :- " + getSelectedTypeId);

            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(getSelectedTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // A date range replaces the start and end dates and empties the date list to "[]", so the
        // request carries only the range.
        if (requestCode == 101) {
            System.out.println("Start Data :- " + data.getStringExtra("startDate"));
            System.out.println("End Data :- " + data.getStringExtra("endDate"));

            fabMenu.collapse();

            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");

            dateArray = new JSONArray();
            strDatesArray = dateArray.toString();

            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(getSelectedTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        if (requestCode == 102) {
            fabMenu.collapse();

            System.out.println("Dates :- " + data.getStringExtra("dates"));

            // The dates string is parsed here only to print it; the raw string, not the parsed
            // array, goes into the request.
            try {
                System.out.println("Date Array :- " + new JSONArray(data.getStringExtra("dates")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A date list replaces the range, so both range ends become empty strings.
            startDate = "";
            endDate = "";

            strDatesArray = "";
            strDatesArray = data.getStringExtra("dates");

            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(getSelectedTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Reused on every bar tap, so getBarBounds fills an existing rectangle instead of allocating
     * one.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Runs once data and labels exist. regionArray must already be filled because the x axis
     * formatter reads it, and the method ends by loading the data.
     */
    private void initializeBarChart() {
        mBarChart.setOnChartValueSelectedListener(this);

        mBarChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        // The legend is drawn inside the chart at the top right, stacked vertically, with small
        // circle markers.
        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(8f);

        // Granularity 1 keeps at most one x label per whole number. Centered labels are drawn
        // midway between whole positions, under each one-unit group, and the formatter maps
        // positions to names from regionArray.
        XAxis xl = mBarChart.getXAxis();
        xl.setGranularity(1f);
        xl.setGranularityEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setSpaceMin(2f);
        xl.setDrawGridLines(false);
        xl.setCenterAxisLabels(true);
        xl.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        // The left axis starts at zero with 20 percent headroom above the tallest bar; the right
        // axis is turned off.
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        mBarChart.getAxisRight().setEnabled(false);

        setBarChartData();
    }

    /**
     * Builds two data sets with one entry per row at x = row index, then groups them. On later
     * fetches the existing sets are updated in place instead of being rebuilt.
     */
    private void setBarChartData() {
        System.out.println("Count :- " + dashboardDataArrayList.size());
        // The x axis spans 0 to the row count, for example 0 to 3 for three rows, giving one unit
        // per group.
        mBarChart.getXAxis().setAxisMinimum(0f);
        mBarChart.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        System.out.println("Region Array Length :- " + regionArray.length);
        for (int i = 0; i < regionArray.length; i++) {
            System.out.println("Region Name :- " + regionArray[i]);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(i).getManDaysLostCount());

            // Counts must be integer strings; Integer.parseInt rejects values like "2.5" or ""
            // with NumberFormatException.
            yVals1.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));
            yVals2.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));
        }

        // A chart that already has data from an earlier fetch holds the two sets the else branch
        // created, so indexes 0 and 1 exist.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);
            set.setValues(yVals1);
            set2.setValues(yVals2);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(yVals1, "IncidentCount");
            set.setColor(Color.rgb(0, 137, 207));

            BarDataSet set2 = new BarDataSet(yVals2, "ManDaysLostCount");
            set2.setColor(Color.rgb(164, 228, 251));

            // create a data object with the data sets
            BarData data = new BarData(set, set2);
            // LargeValueFormatter abbreviates large bar values with a magnitude suffix.
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(mTfLight);

            // set data
            mBarChart.setData(data);
        }

        // Blank out a label that repeats the previous one
        mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values are truncated to int and compared with the previous label held in match,
                // so fractional steps repeat and are blanked: 0, 0.5 and 1 come out as "0", " "
                // and "1". match starts as "-1" and keeps its value between calls and between
                // fetches.
                String aa = String.valueOf((int) value);
                if (match.equalsIgnoreCase(aa)) {
                    return " ";
                } else {
                    match = aa;
                    return aa;
                }
            }
        });

        // Bar width 0.3, group space 0.3 and bar space 0.05 make each group (0.3 + 0.05) × 2 + 0.3
        // = 1.0 unit wide. Groups starting at 0 therefore fill [0,1), [1,2) and so on, matching
        // the axis range set above.
        mBarChart.getBarData().setBarWidth(0.3f);
        mBarChart.groupBars(0, 0.3f, 0.05f);
        mBarChart.invalidate();
    }

    /**
     * Last label returned by the left axis formatter.
     */
    private String match = "-1";

    /**
     * Sets a colorPrimary-tinted back arrow as the action bar's up indicator and shows it. The
     * host must be an AppBaseActivity with a support action bar for the cast and calls to succeed.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Latest parsed response, kept so the failure branch can read its "Message".
     */
    private JSONObject mainJsonObject;
    /**
     * Callback passed to every fetch. It hides the loader first, so the loader is cleared on every
     * outcome, including empty responses.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean success, String msg) {
            spcl_universalFunctions.hideSpaceLoader(getContext());

            // A null, empty or literal "null" response is ignored and nothing is shown. Otherwise
            // the server message appears as a toast, and a body that is not a JSON object, or that
            // lacks the message key, stops processing here.
            if (msg != null && !msg.isEmpty() && !msg.equals("null")) {

                try {
                    mainJsonObject = new JSONObject(msg);
                    new GlobalToast().showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                if (success) {
                    // The old rows are cleared and the labels array is replaced, so the chart
                    // shows only the latest result. A row missing any key throws, and the chart is
                    // then not redrawn for this response.
                    dashboardDataArrayList.clear();
                    try {
                        JSONArray jaMessageArray = mainJsonObject.getJSONArray("Data");
                        regionArray = new String[jaMessageArray.length()];

                        for (int i = 0; i < jaMessageArray.length(); i++) {
                            DashboardModel dashboardModel = new DashboardModel();
                            dashboardModel.setObjectId(jaMessageArray.getJSONObject(i).getString("ObjectId"));
                            dashboardModel.setObjectName(jaMessageArray.getJSONObject(i).getString("ObjectName"));
                            dashboardModel.setIncidentCount(jaMessageArray.getJSONObject(i).getString("IncidentCount"));
                            dashboardModel.setManDaysLostCount(jaMessageArray.getJSONObject(i).getString("ManDaysLostCount"));

                            dashboardDataArrayList.add(dashboardModel);

                            // Spaces in a name become line breaks, so "Site A" becomes "Site\nA".
                            regionArray[i] = jaMessageArray.getJSONObject(i).getString("ObjectName").replace(" ", "\n");
                        }

                        initializeBarChart();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A message recognized as an invalid token logs the user out.
                    try {
                        // Check token is invalid or not
                        if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Adds one ChartTypeDetails per name in the hse_chart_type array, in resource order, so
     * spinner positions match the indexes that selectedPosition refers to.
     */
    public void addChartTypes() {
        chartTypeArray = new String[getResources().getStringArray(R.array.hse_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.hse_chart_type);

        System.out.println("Chart Type List Size :- " + chartTypeArray.length);

        for (int i = 0; i < chartTypeArray.length; i++) {
            ChartTypeDetails chartTypeDetails = new ChartTypeDetails();
            chartTypeDetails.setChartName(chartTypeArray[i]);

            chartTypeArrayList.add(chartTypeDetails);
        }
    }

    /**
     * Drills down on a tapped bar. The truncated x of the entry gives the row, because both bars
     * of group i lie inside [i, i+1): bars near 2.3 and 2.7 both map to row 2.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        if (entry == null) {
            return;
        }

        // position comes from the chart's point pool and is returned at the end with
        // recycleInstance.
        RectF bounds = mOnValueSelectedRectF;
        mBarChart.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mBarChart.getPosition(entry, ((BarData) mBarChart.getData()).getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

        // The detail screen is added on top in hse_container rather than replacing this one, and
        // it goes on the back stack so back returns here.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Incident_Project_Dashboard_Fragment location_Dashboard_fragment = new Incident_Project_Dashboard_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", selectedPosition);
        bundle.putString("regionId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
        bundle.putString("regionName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
        // Both the type key and the category key carry the selected type ids; all date filters
        // pass through unchanged.
        bundle.putString("incidentTypeId", getSelectedTypeId);
        bundle.putString("incidentCategoryId", getSelectedTypeId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("datesArray", strDatesArray);
        bundle.putString("screenName", "Project Dashboard");
        location_Dashboard_fragment.setArguments(bundle);

        fragmentTransaction.add(R.id.hse_container, location_Dashboard_fragment, "Project Dashboard");
        fragmentTransaction.addToBackStack("Project Dashboard");
        fragmentTransaction.commit();

        MPPointF.recycleInstance(position);
    }

    /**
     * Empty, because clearing a selection needs no action.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Views bound in onCreateView and tinted by applyTheme.
     */
    ImageView imageViewFilter, ll_Cancel;
    private TextView textViewTitle, textview_titleFilter;
    private RelativeLayout rlTop;
    private LinearLayout rlRegionName;

    /**
     * Tints the toolbar, the back, cancel and filter icons, and the two titles with one color.
     * color must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
     * IllegalArgumentException, and the views must be bound first.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        img_Back.setColorFilter(Color.parseColor(color));

        // Each vector icon is wrapped so the tint applies to the wrapped copy that is then set on
        // the view.
        Drawable unwrappedDrawable2 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
        DrawableCompat.setTint(wrappedDrawable2, Color.parseColor(color));
        ll_Cancel.setImageDrawable(wrappedDrawable2);

        Drawable unwrappedDrawable3 = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable wrappedDrawable3 = DrawableCompat.wrap(unwrappedDrawable3);
        DrawableCompat.setTint(wrappedDrawable3, Color.parseColor(color));
        imageViewFilter.setImageDrawable(wrappedDrawable3);


        textViewTitle.setTextColor(Color.parseColor(color));

        textview_titleFilter.setTextColor(Color.parseColor(color));
    }
}
