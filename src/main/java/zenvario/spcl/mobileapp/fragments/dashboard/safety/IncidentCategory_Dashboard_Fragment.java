/*
 * Shows an incident dashboard as a grouped bar chart with two bars per returned object: incident
 * count and man-days lost. The data comes from a server request sent through
 * FetchDashboardDataAsync. Three floating buttons open filter dialogs (date range, multiple dates,
 * incident categories). Each dialog returns through onActivityResult under its own request code,
 * and that path rebuilds a DashboardModel from the shared filter fields and fetches again. The
 * response callback parses rows into dashboardDataArrayList and regionArray before
 * initializeBarChart and setBarChartData draw them. Tapping a bar opens a project-level dashboard
 * with that row's id and the current filters.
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
import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.fragments.spinner.dashboard.IncidentReportOfListFragment;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.ChartTypeDetails;
import zenvario.spcl.mobileapp.model.DashboardModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as the chart's value-selection listener, which drives drill-down, and as the
 * click listener for the three filter buttons. Every filter change ends in the same fetch, then
 * parse, then redraw cycle.
 */
public class IncidentCategory_Dashboard_Fragment  extends Fragment implements OnChartValueSelectedListener, View.OnClickListener {
    private View view;
    private Spinner spinnerChartType;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    /**
     * Replaced as a whole on each successful response. Index i here is the same row as
     * regionArray[i] and as bar group i on the x axis, and onValueSelected depends on that match.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();

    protected HorizontalBarChart mHorizontalChart;
    private BarChart mBarChart;


    protected Typeface mTfRegular;
    protected Typeface mTfLight;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The last parsed response. It is kept in a field so the failure branch of the callback can
     * still read its Message.
     */
    private JSONObject mainJsonObject;
    private LinearLayout rlRegionName;
    private RelativeLayout rlTop;
    ImageView ll_Cancel, img_Back,imageViewFilter;
    private String[]chartTypeArray;
    /**
     * Comes from the arguments. It sets the locked spinner's shown item and is passed on unchanged
     * when drilling down.
     */
    private int selectedPosition = 0;
    private TextView textViewTitle,textview_titleFilter;
    protected float[] sampleArray = new float[]{12, 23, 32, 42, 53, 22, 24, 67, 12, 53};
    /**
     * X-axis labels, one per Data row, in the same order as dashboardDataArrayList. It stays null
     * until the first successful response is parsed, so the chart is only set up after parsing.
     */
    private String[] regionArray;
    int iteration = 0;
    /**
     * JSON array text of the selected incident category ids. It is "[]" at creation and becomes
     * e.g. "[3,7]" after a selection. After a category dialog result without "multiValue" it is
     * "".
     */
    private String getSelectedTypeId = "";
    /**
     * Two date modes are kept here. A date range sets startDate and endDate with strDatesArray as
     * "[]". A list of dates sets strDatesArray with both range ends as "".
     */
    private String startDate = "", endDate = "", strDatesArray = "";
    private DashboardModel dashboardModel;
    private JSONArray arrayType, dateArray;
    private boolean isFabMenuOpen = false;
    private FloatingActionButton fabTypes, fabDateRange, fabMultipleDates;
    private FloatingActionsMenu fabMenu;
    /**
     * The current category selection. It is handed back to the selection dialog so the dialog can
     * show the earlier choice.
     */
    private ArrayList<ReportOfModel> typeList = new ArrayList<>();
    /**
     * Holds the last y-axis label text returned by the left-axis formatter and persists between
     * calls. It starts at "-1", so a first label of "0" is not blanked.
     */
    private String match = "-1";
    private String colorTheme;
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        rlRegionName = (LinearLayout) view.findViewById(R.id.rl_RegionName);
        rlRegionName.setVisibility(View.GONE);
        getSelectedTypeId = "";

        // The initial category filter is an empty JSON array, so the first request sends "[]".
        arrayType = new JSONArray();
        getSelectedTypeId = arrayType.toString();

        // Arguments must be set with "selectedPosition", "startDate", "endDate" and "datesArray".
        // These seed the first request and the fields that later filters change.
        selectedPosition = getArguments().getInt("selectedPosition");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");

        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);

        // Both the back and cancel icons just trigger the activity's back handling, which pops
        // this screen.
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

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        setHeader();


        // The chart-type list has to be filled before the adapter is built from it on the lines
        // below.
        addChartTypes();

        // This screen uses only the vertical grouped bar chart, so the horizontal chart in the
        // shared layout is hidden.
        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.VISIBLE);

        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setVisibility(View.GONE);


        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);

        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner is only a label: disabled, unfocusable and unclickable, it shows the chart
        // type chosen on the previous screen.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(drawable);

        // Region and project are 0 and department is "1" for this view. User and role come from
        // Constants, and the category and date filters come from the fields above.
        dashboardModel = new DashboardModel();
        dashboardModel.setRegionId(0);
        dashboardModel.setProjectId(0);
        dashboardModel.setUserId(Constants.USER_ID);
        dashboardModel.setRoleId(Constants.ROLE_ID);
        dashboardModel.setIncidentCategoryId(getSelectedTypeId);
        dashboardModel.setDepartmentId("1");
        dashboardModel.setFromDate(startDate);
        dashboardModel.setToDate(endDate);
        dashboardModel.setDatesArray(strDatesArray);

        fabTypes = (FloatingActionButton) view.findViewById(R.id.fab_Types);
        fabTypes.setTitle("Incident Category");
        fabDateRange = (FloatingActionButton) view.findViewById(R.id.fab_DateRange);
        fabMultipleDates = (FloatingActionButton) view.findViewById(R.id.fab_MultipleDates);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);

                /* SET ONCLICK LISTENERS */
        fabTypes.setOnClickListener(this);
        // All three menu buttons route to onClick below, which tells them apart by view id.
        fabDateRange.setOnClickListener(this);
        fabMultipleDates.setOnClickListener(this);

        //  floating action menu

        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        // The frame behind the menu starts fully transparent and acts as a scrim only while the
        // menu is open.
        frameLayout.getBackground().setAlpha(0);
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // While expanded, the scrim is nearly opaque (240 of 255). Any touch on it
                // collapses the menu and is consumed by returning true, so views underneath get no
                // tap.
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
                // Removing the touch listener on collapse lets touches reach the chart again.
                frameLayout.getBackground().setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });

        // The loader shown here is hidden in onFetchDashboardData. Without a connection only a
        // toast is shown, and the chart stays empty until a later filter change succeeds.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

        rlTop=(RelativeLayout)view.findViewById(R.id.rlTop);
        // The header background and colour theme come from SPCL_UniversalFunctions. The colour
        // string is then applied to the icons and titles.
        Drawable drawable1 = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(drawable1);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;

    }

    /* ON CLICK LISTENER */
    @Override
    public void onClick(View v) {
        // Opens one of three filter dialogs. Each dialog targets this fragment with its own
        // request code (105 categories, 101 date range, 102 multiple dates), and onActivityResult
        // branches on that code.
        switch (v.getId()) {
            case R.id.fab_Types:
                // Taps on the category button within 1000 ms of the last accepted one are ignored,
                // so the dialog is not opened twice. The date buttons have no such check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                DialogFragment reportOfFragment = new IncidentReportOfListFragment();
                // The category list opens in checkbox mode with the current typeList, so earlier
                // choices can be shown and changed.
                bundle.putBoolean("doShowCheckbox", true);
                bundle.putSerializable("types", typeList);
                reportOfFragment.setArguments(bundle);
                reportOfFragment.setTargetFragment(this, 105);
                reportOfFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                reportOfFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                break;
            case R.id.fab_DateRange:
                DashboardDateRangeCriteriaDialogFragment dateTangeCriteriaDialog = new DashboardDateRangeCriteriaDialogFragment();
                dateTangeCriteriaDialog.setTargetFragment(this, 101);
                dateTangeCriteriaDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dateTangeCriteriaDialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.fab_MultipleDates:
                DashboardMultipleDatesCriteriaDialogFragment multipleDatesCriteriaDialog = new DashboardMultipleDatesCriteriaDialogFragment();
                multipleDatesCriteriaDialog.setTargetFragment(this, 102);
                multipleDatesCriteriaDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                multipleDatesCriteriaDialog.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                System.out.println("End Data :- " + data.getStringExtra("endDate"));

                // Closes the menu so the scrim is gone before the chart reloads.
                fabMenu.collapse();

                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                // Picking a range empties the multiple-dates filter, so the request carries "[]"
                // for datesArray together with the new range.
                dateArray = new JSONArray();
                strDatesArray = dateArray.toString();

                dashboardModel = new DashboardModel();
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(getActivity())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

                break;
            case 102:
                fabMenu.collapse();

                System.out.println("Dates :- " + data.getStringExtra("dates"));

                // This parse is only for logging. Text that is not valid JSON is still passed on
                // unchanged as the dates filter.
                try {
                    JSONArray jsonArray = new JSONArray(data.getStringExtra("dates"));
                    System.out.println("Date Array :- " + jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Picking separate dates empties the range, so only the dates list filters the
                // request.
                startDate = "";
                endDate = "";
                strDatesArray = "";

                strDatesArray = data.getStringExtra("dates");

                dashboardModel = new DashboardModel();
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(getActivity())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

                break;
            case 105:
                fabMenu.collapse();
                // The selection is rebuilt from scratch. If the result lacks "multiValue",
                // typeList is left empty and the category filter becomes "", which clears it.
                typeList = new ArrayList<>();
                arrayType = new JSONArray();
                getSelectedTypeId = "";
                if (data.hasExtra("multiValue")) {
                    typeList.clear();
                    typeList = (ArrayList<ReportOfModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < typeList.size(); i++) {
                        // Each selected id string is parsed to an int so the array holds numbers,
                        // e.g. ids "3" and "7" give "[3,7]". An id that is not an integer makes
                        // parseInt throw.
                        arrayType.put(Integer.parseInt(typeList.get(i).getReportOfID()));
                    }
                    getSelectedTypeId = arrayType.toString();
                }

                System.out.println("Incident Category Id :- " + getSelectedTypeId);

                dashboardModel = new DashboardModel();
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getActivity())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Receives every fetch result from FetchDashboardDataAsync, whichever path started it. On
     * success it replaces the row list and labels and redraws. On failure it checks whether the
     * server message signals an invalid token.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, String responseString) {
            // The loader is hidden before any check, so it is dismissed even when the response is
            // empty or cannot be parsed.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // A null, empty or literal "null" response is ignored. The chart keeps its previous
            // data and no toast is shown.
            if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
                mainJsonObject = null;
                try {
                    // When the response parses and has a message, that message is toasted on both
                    // success and failure.
                    mainJsonObject = new JSONObject(responseString);

                    new GlobalToast().showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returns only when the text could not be parsed at all. If parsing worked but
                    // the message key was missing, processing goes on with the parsed object.
                    if (mainJsonObject == null) {
                        return;
                    }
                }

                if (isSuccess) {
                    try {

                        JSONArray array = mainJsonObject.getJSONArray("Data");
                        ArrayList<DashboardModel> parsedList = new ArrayList<>();
                        // Sized to the Data array, so labels and rows line up index for index.
                        regionArray = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            DashboardModel model = new DashboardModel();
                            model.setObjectId(array.getJSONObject(i).getString("ObjectId"));
                            model.setObjectName(array.getJSONObject(i).getString("ObjectName"));
                            model.setIncidentCount(array.getJSONObject(i).getString("IncidentCount"));
                            model.setManDaysLostCount(array.getJSONObject(i).getString("ManDaysLostCount"));

                            parsedList.add(model);

                            // Spaces become line breaks so long names wrap under their bar group,
                            // e.g. "North Zone" is shown as "North" above "Zone".
                            regionArray[i] = array.getJSONObject(i).getString("ObjectName").replace(" ", "\n");
                        }

                        // The list is swapped in only after every row parsed. A JSON error partway
                        // through leaves the earlier data and chart untouched.
                        dashboardDataArrayList = parsedList;
                        initializeBarChart();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // If the server message marks the session token as invalid, the user is
                        // logged out.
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
     * Sets up listener, legend, axes and label formatters on the bar chart each time data arrives,
     * then fills it with setBarChartData. regionArray must already be filled, because the x-axis
     * formatter is built from it here.
     */
    private void initializeBarChart() {
        mBarChart.setOnChartValueSelectedListener(this);

        mBarChart.getDescription().setEnabled(false);

        // Labels are cast to int and a label equal to the previous one becomes a blank. For axis
        // steps 0, 0.5, 1, 1.5 the labels are "0", " ", "1", " ". This keeps fractional steps from
        // repeating an integer count.
        mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                String yearVal = "";
                yearVal = String.valueOf((int) value);
                if (match.equalsIgnoreCase(yearVal)) {

                    return " ";
                } else {
                    match = yearVal;
                }

                return yearVal;
            }
        });

        mBarChart.setPinchZoom(false);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);


        // Granularity 1 keeps x labels at whole-unit steps, one per bar group.
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceMin(2f);

        xAxis.setDrawGridLines(false);
        // Centred labels are placed between whole x values, that is under each group's middle,
        // since each group fills one unit.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The y axis starts at 0 and leaves 20 percent headroom above the tallest bar for the
        // value text.
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);


        mBarChart.getAxisRight().setEnabled(false);

        // Installs the same integer-dedup formatter again on the left axis, replacing the one set
        // above. It uses the same shared match field.
        mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                String yearVal = "";
                yearVal = String.valueOf((int) value);
                if (match.equalsIgnoreCase(yearVal)) {

                    return " ";
                } else {
                    match = yearVal;
                }

                return yearVal;
            }
        });
        setBarChartData();

    }

    /**
     * Builds two entry lists, incidents and man-days lost, one entry per row. It then refreshes
     * the existing datasets or creates them, and groups the bars so each row takes exactly one x
     * unit.
     */
    private void setBarChartData() {
        System.out.println("Count :- " + dashboardDataArrayList.size());

        // The x range 0 to n matches n groups of width 1. For example, 3 rows give the range 0 to
        // 3.
        mBarChart.getXAxis().setAxisMinimum(0);
        mBarChart.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        System.out.println("Region Array Length :- " + regionArray.length);

        for (int j = 0; j < regionArray.length; j++) {
            System.out.println("Region Name :- " + regionArray[j]);
        }

        int count = dashboardDataArrayList.size();
        ArrayList<BarEntry> values = new ArrayList<>();

        ArrayList<BarEntry> values1 = new ArrayList<>();

        // Entries start at x = d. groupBars below moves them inside group d's unit.
        for (int d = 0; d < dashboardDataArrayList.size(); d++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(d).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(d).getManDaysLostCount());
            float x = (float) (d);

            // Counts must be decimal integer strings. parseInt is not inside a try here, so a bad
            // count ends the redraw with an exception.
            values.add(new BarEntry(x, Integer.parseInt(dashboardDataArrayList.get(d).getIncidentCount())));

            values1.add(new BarEntry(x, Integer.parseInt(dashboardDataArrayList.get(d).getManDaysLostCount())));
        }

        BarDataSet set1, set2;
        // When datasets exist already, only their values are swapped, so colours, labels and
        // formatter from the first draw are kept.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values1);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new BarDataSet(values, "IncidentCount");
            // Dark blue for incident count and light blue for man-days lost. The labels name the
            // two bars in the legend.
            set1.setColor(Color.rgb(0, 137, 207));
            set2 = new BarDataSet(values1, "ManDaysLostCount");
            set2.setColor(Color.rgb(164, 228, 251));
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(mTfLight);
            mBarChart.setData(data);
        }

        // specify the width each bar should have
        mBarChart.getBarData().setBarWidth(0.3f);

        // The group width is 2 × (0.3 bar + 0.05 space) + 0.3 gap = 1.0, so group i fills [i,
        // i+1). Starting at 0, the bars of group 0 sit at x 0.325 and 0.675.
        mBarChart.groupBars(0, 0.3f, 0.05f);

        mBarChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null) {
            return;
        }

        // Bar bounds and position are computed but not used in the drill-down.
        RectF bounds = mOnValueSelectedRectF;
        mBarChart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = mBarChart.getPosition(e,
                mBarChart.getData().getDataSetByIndex(h.getDataSetIndex())
                        .getAxisDependency());

        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Incident_Project_Dashboard_Fragment fragobj = new Incident_Project_Dashboard_Fragment();
        Bundle bundle = new Bundle();

        // After grouping, bars of row i have x inside [i, i+1), e.g. 0.325 or 0.675 for row 0.
        // Casting to int gives back i, whichever of the two bars was tapped.
        bundle.putString("regionId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
        bundle.putString("regionName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
        bundle.putInt("selectedPosition", selectedPosition);
        bundle.putString("incidentTypeId", getSelectedTypeId);
        // The same category filter text is sent under both keys, and the next fragment can read
        // either one.
        bundle.putString("incidentCategoryId", getSelectedTypeId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("datesArray", strDatesArray);
        bundle.putString("screenName", "Project Dashboard");

        fragobj.setArguments(bundle);
        // The new screen is added over this one and put on the back stack, so back returns here
        // with the chart as it was.
        fragmentTransaction.add(R.id.hse_container, fragobj, "Project Dashboard");
        fragmentTransaction.addToBackStack("Project Dashboard");
        fragmentTransaction.commit();


        // The point from getPosition comes from the library's pool and is handed back once the tap
        // is handled.
        MPPointF.recycleInstance(position);

    }

    /**
     * A single rectangle is reused for bar bounds on every tap, so no new one is created each
     * time.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    @Override
    public void onNothingSelected() {

    }


    /**
     * Sets a primary-tinted back arrow as the action bar's up indicator and shows it. The host
     * activity must be an AppBaseActivity with a support action bar.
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
     * Appends one ChartTypeDetails per name in the chart-type string array to the list the spinner
     * adapter shows. It is called once from onCreateView, before the adapter exists.
     */
    public void addChartTypes() {

        chartTypeArray = new String[getResources().getStringArray(R.array.hse_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.hse_chart_type);
        System.out.println("Chart Type List Size :- " + chartTypeArray.length);
        for (int i = 0; i < chartTypeArray.length; i++) {
            ChartTypeDetails chartTypeModel = new ChartTypeDetails();
            chartTypeModel.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(chartTypeModel);
        }
    }

    /**
     * Time of the last accepted category-button tap, on the elapsed-realtime clock. It is compared
     * in onClick for the 1000 ms debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Tints the toolbar, back, cancel and filter icons and both titles with one colour. colorcode
     * must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorcode)
    {

        spcl_universalFunctions.toolBarBgColor(getActivity(),colorcode);
        img_Back.setColorFilter(Color.parseColor(colorcode));
        Drawable myDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(myDrawable, Color.parseColor(colorcode));
        ll_Cancel.setImageDrawable(myDrawable);
        Drawable myDrawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(myDrawable1, Color.parseColor(colorcode));
        imageViewFilter.setImageDrawable(myDrawable1);

        textViewTitle.setTextColor(Color.parseColor(colorcode));
        textview_titleFilter.setTextColor(Color.parseColor(colorcode));
    }

}
