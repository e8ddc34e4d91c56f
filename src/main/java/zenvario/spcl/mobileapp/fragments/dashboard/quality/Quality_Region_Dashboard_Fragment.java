/*
 * Draws a horizontal bar chart of counts per region for one of three quality datasets
 * (inspections, open observations, client observations), and lets the user narrow the data and
 * drill into a region. Every refresh takes the same path. A spinner choice, dialog result or
 * filter result builds a DashboardModel from the shared selection fields (region, project, type-id
 * JSON strings, date range or date list). FetchDashboardDataAsync sends it, and
 * onFetchDashboardData parses the reply into dashboardDataArrayList and regionArray before
 * initializeHorizontalChart redraws. onTouch records the raw tap before the chart reports a
 * selection, so onValueSelected and onNothingSelected can open a project dashboard for the tapped
 * bar. When a filter has supplied a region or project id, a successful fetch replaces this
 * fragment with the project or details dashboard.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Dashboard_ChartTypeAdapter;
import zenvario.spcl.mobileapp.async.common.FetchDashboardDataAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.Constraction_Activit_List;
import zenvario.spcl.mobileapp.fragments.Search_Quality_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardDateRangeCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardMultipleDatesCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.LargeValueFormatter;
import zenvario.spcl.mobileapp.fragments.spinner.dashboard.Quality_InspectionType_ListFragment;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.ChartTypeDetails;
import zenvario.spcl.mobileapp.model.DashboardModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Region dashboard showing region name vs observation count
 */
public class Quality_Region_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnTouchListener,
        View.OnClickListener {
    /**
     * Root view inflated in onCreateView. Every findViewById in that method goes through it, so it
     * must be assigned before the lookups.
     */
    private View view;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap on the type FAB. The starting value 0
     * lets the first tap through, because uptime since boot is already well past the 1000 ms
     * window.
     */
    private long mLastClickTime = 0;
    /**
     * Theme color string from globalTheme(). applyTheme passes it to Color.parseColor, so it must
     * be a parseable color such as #RRGGBB, otherwise parseColor throws IllegalArgumentException.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Taken from the host activity in onCreateView. It shows the filter, date and type dialogs
     * with this fragment as their target.
     */
    private FragmentManager fragmentManager;
    /**
     * Shared field, overwritten by each filter or drill-down that starts a transaction. No
     * transaction is kept after its commit.
     */
    private FragmentTransaction fragmentTransaction;

    private AppCompatActivity activity;
    private RelativeLayout rlTop;
    private LinearLayout rlRegionName;
    CardView cd_bottom;

    private Spinner spinnerChartType;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    /**
     * Spinner items, one per string of R.array.quality_chart_type. addChartTypes fills this list
     * before the adapter is created, so the adapter sees the full set.
     */
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();
    /**
     * Rows of the latest successful response, in chart order (reversed from the response). The bar
     * at x = i is row i, which is how a tapped bar is mapped back to its ObjectId and ObjectName.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();

    protected HorizontalBarChart mHorizontalChart;

    protected String[] chartTypeArray;
    /**
     * Spinner index of the shown dataset: 0 is inspections, 1 is open observations, and any other
     * value is client observations. The request builders, the type picker and the filter all
     * branch on it.
     */
    private int selectedPosition = 0;

    /**
     * Bar labels, kept parallel to dashboardDataArrayList. IndexAxisValueFormatter shows
     * regionArray[i] beside bar i. A failed response resets it to an empty array, so the chart
     * shows no labels.
     */
    protected String[] regionArray;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;

    /**
     * Buttons inside fabMenu, all handled by onClick. fab_Open_Ob is shown only for the
     * client-observation dataset.
     */
    private FloatingActionButton fabDateRange, fabMultipleDates, fabTypes, fab_Open_Ob, fab_Con_Activity;
    private FloatingActionsMenu fabMenu;
    private boolean isFabMenuOpen = false;
    ImageView ll_Cancel, img_Back;

    /**
     * Current selection sent with each request. Region and project hold decimal id strings, and ""
     * means none, in which case setRegionId/setProjectId are skipped. The three type ids and
     * strDatesArray hold JSON array text such as "[3,7]", with "[]" meaning none.
     * startDate/endDate hold a single range, which is cleared when a date list is chosen, and the
     * date list is cleared when a range is chosen.
     */
    private String getSelectedRegion = "", getSelectedProject = "", getSelectedInspectionTypeId = "",
            getSelectedObservationTypeId = "", complaintObservationTypeId = "", startDate = "", endDate = "", strDatesArray = "";
    /**
     * Builders for the JSON array strings above. Each is recreated when its selection is replaced,
     * and its toString() becomes the matching string field.
     */
    private JSONArray inspectionTypeArray, observationTypeArray, complaintTypeArray, dateArray;
    /**
     * Request object. It is recreated on each spinner choice and on the 501 filter result. The
     * 101, 102, 107, 202 and 901 results update the existing object, so fields they leave alone
     * (setCheck, setOpen, region, project) keep their earlier values.
     */
    private DashboardModel dashboardModel;

    RelativeLayout rel_filter;
    ImageView imageViewFilter;
    private TextView textViewTitle;
    private TextView textview_titleFilter;

    /**
     * Region and project ids from the last filter result, 0 until then. Only the 501 case assigns
     * them. After a successful fetch, rid > 0 with pid <= 0 redirects to the project dashboard,
     * and pid > 0 redirects to the details dashboard.
     */
    int rid = 0;
    int pid = 0;
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    /**
     * Legend label of the bar dataset. It is set for each spinner choice before the request goes
     * out and is null until the first selection.
     */
    private String match = "-1", match2 = "-1", LedendText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        addChartTypes();

        // Each type-id string starts as the text of an empty JSONArray, "[]". Requests made before
        // any picker result therefore send an empty JSON list rather than an empty string.
        getSelectedInspectionTypeId = "";
        inspectionTypeArray = new JSONArray();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();

        getSelectedObservationTypeId = "";
        observationTypeArray = new JSONArray();
        getSelectedObservationTypeId = observationTypeArray.toString();

        complaintObservationTypeId = "";
        complaintTypeArray = new JSONArray();
        complaintObservationTypeId = complaintTypeArray.toString();

        rlRegionName = view.findViewById(R.id.rl_RegionName);
        cd_bottom = view.findViewById(R.id.cd_bottom);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewFilter = view.findViewById(R.id.imageViewFilter);

        // Both the back icon and the cancel icon hand the press to the activity's back handling,
        // so they leave this screen the same way.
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

        // The bottom card stays visible. The region-name row stays hidden on this region-level
        // screen, and nothing below makes it visible again.
        cd_bottom.setVisibility(View.VISIBLE);
        rlRegionName.setVisibility(View.GONE);

        // The date list also starts as "[]", matching the empty type-id lists.
        dateArray = new JSONArray();
        strDatesArray = dateArray.toString();

        // Needs activity, which onAttach sets before onCreateView runs. If the host is not an
        // Activity, activity stays null and this line throws NullPointerException.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        rlTop = view.findViewById(R.id.rlTop);
        spinnerChartType = view.findViewById(R.id.spinner_ChartType);
        rel_filter = view.findViewById(R.id.rel_filter);
        // Registered before the adapter is set. The Spinner reports its initial selection
        // (position 0) after layout, which makes the first inspection fetch without any user
        // action.
        spinnerChartType.setOnItemSelectedListener(attendeeSelectedListener);
        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType.setAdapter(chartTypeAdapter);

        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        // The chart reports taps through onValueSelected/onNothingSelected. The touch listener
        // runs before the chart's own touch handling and returns false, so xAxis_click/yAxis_click
        // already hold the current tap when those callbacks fire.
        mHorizontalChart.setOnChartValueSelectedListener(this);
        mHorizontalChart.setOnTouchListener(this);

        fabTypes = (FloatingActionButton) view.findViewById(R.id.fab_Types);
        fabDateRange = (FloatingActionButton) view.findViewById(R.id.fab_DateRange);
        fabMultipleDates = (FloatingActionButton) view.findViewById(R.id.fab_MultipleDates);

        fab_Open_Ob = (FloatingActionButton) view.findViewById(R.id.fab_Open_Ob);
        fab_Con_Activity = (FloatingActionButton) view.findViewById(R.id.fab_Con_Activity);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);

        fabTypes.setOnClickListener(this);
        fabDateRange.setOnClickListener(this);
        fabMultipleDates.setOnClickListener(this);
        fab_Open_Ob.setOnClickListener(this);
        fab_Con_Activity.setOnClickListener(this);

        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        // The dim overlay starts fully transparent. The menu listener raises it to alpha 240 of
        // 255 while the menu is expanded and drops it back to 0 on collapse.
        frameLayout.getBackground().setAlpha(0);

        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                frameLayout.getBackground().setAlpha(240);
                // While the menu is expanded, any touch on the overlay collapses it and is
                // consumed by returning true, so the chart underneath receives no taps.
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
                // Removing the listener after collapse lets touches reach the views beneath the
                // transparent overlay again.
                frameLayout.setOnTouchListener(null);
            }
        });


        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Filter
                if (selectedPosition == 0) {
                    // Constants.isDashType tells the filter dialog which dataset is shown. Indexes
                    // 0 to 2 become "0" to "2", and any other index becomes "3".
                    Constants.isDashType = "0";
                } else if (selectedPosition == 1) {
                    Constants.isDashType = "1";
                } else if (selectedPosition == 2) {
                    Constants.isDashType = "2";
                } else {
                    Constants.isDashType = "3";
                }

                fragmentTransaction = fragmentManager.beginTransaction();
                Quality_Dashboard_Filter_Class mApprovalFragment = new Quality_Dashboard_Filter_Class();
                Bundle args = new Bundle();
                args.putString("screenName", "dash");
                mApprovalFragment.setArguments(args);
                // Request code 501 routes the filter's answer to the 501 case of onActivityResult.
                // That case reads regionIds, projectIds, commonId, datesArry, startDate, endDate
                // and val_Check.
                mApprovalFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 501);
                mApprovalFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                mApprovalFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
            }
        });

        // Theming runs last because applyTheme tints img_Back, ll_Cancel, imageViewFilter and both
        // titles, and all of them are bound above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Configures the chart and loads the bars. It runs after every response, so axis, formatter,
     * legend and animation settings are reapplied each time. regionArray must hold one label per
     * row of dashboardDataArrayList, because setHorizontalChartData reads both up to the list
     * size.
     */
    private void initializeHorizontalChart() {
        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);
        mHorizontalChart.getDescription().setEnabled(false);
        mHorizontalChart.setPinchZoom(false);
        mHorizontalChart.setDrawGridBackground(false);

        XAxis xAxis = mHorizontalChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Shows at most 10 axis labels. Granularity 1 keeps labels on whole positions, so they
        // always line up with bars at integer x.
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // A new formatter is built from the current regionArray on each call. With labels {C,B,A},
        // the bar at x = 1 is labelled B.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mHorizontalChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        // Both value axes start at zero, so bar lengths stay proportional to counts.
        // LargeValueFormatter formats their tick labels.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new LargeValueFormatter());


        YAxis rightAxis = mHorizontalChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new LargeValueFormatter());

        mHorizontalChart.setFitBars(true);
        // The 2.5-second grow animation replays on every refresh, including refreshes that only
        // change a filter.
        mHorizontalChart.animateY(2500);

        Legend l = mHorizontalChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(4f);
        l.setXEntrySpace(4f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(8f);

        System.out.println("Chart Data List Size :- " + dashboardDataArrayList.size());
        // The row count decides the bar count, so a failed or empty response draws an empty chart.
        setHorizontalChartData(dashboardDataArrayList.size(), 50f);
    }

    /**
     * Turns each string of R.array.quality_chart_type into a ChartTypeDetails spinner item, in
     * array order. The array's order therefore decides which spinner position means inspections,
     * observations or complaints.
     */
    public void addChartTypes() {
        chartTypeArray = new String[getResources().getStringArray(R.array.quality_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.quality_chart_type);
        System.out.println("Chart Type List Size :- " + chartTypeArray.length);
        for (int i = 0; i < chartTypeArray.length; i++) {
            ChartTypeDetails chartTypeDetails = new ChartTypeDetails();
            chartTypeDetails.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(chartTypeDetails);
        }
    }

    /**
     * Builds one BarEntry per row, at x = i with y = ObjectCount as an integer. For example,
     * counts "5","0","12" give (0,5), (1,0) and (2,12). Integer.parseInt throws
     * NumberFormatException for a count that is not a plain integer string, and regionArray must
     * be at least count long for the log loop.
     */
    private void setHorizontalChartData(int count, float range) {
        System.out.println("Count :- " + count);
        for (int i = 0; i < count; i++) {
            System.out.println("Region Name :- " + regionArray[i]);
        }
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            System.out.println("Y Axis Value :- " + Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            float val = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
            values.add(new BarEntry(i * 1f, val));
        }
        // create a dataset and give it a type
        if (mHorizontalChart.getData() != null && mHorizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            set.setLabel(LedendText);
            // Highlight colour and alpha of 0 leave a selected bar looking unchanged, so a tap
            // navigates without leaving a visible highlight.
            set.setHighLightColor(0);
            set.setHighLightAlpha(0);
            set.setColor(Color.rgb(0, 137, 207));
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, LedendText);
            set.setHighLightColor(0);
            set.setHighLightAlpha(0);
            set.setColor(Color.rgb(0, 137, 207));
            // Drawn values are cast to int, so a value of 12.0 is shown as "12" rather than as a
            // decimal.
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    return String.valueOf((int) value);
                }

            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bars are one x unit apart and 0.5 wide, so the gap between bars equals the bar
            // width.
            data.setBarWidth(0.5f);
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }

    /**
     * Tints the standard back arrow with colorPrimary and shows it as the action bar's home-as-up
     * button. The casts require the host to be an AppBaseActivity with a support action bar.
     */
    private void setHeader() {
        Toolbar toolBar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Each spinner choice discards both date filters and starts a fresh DashboardModel. It then
     * fetches the matching dataset with the type ids selected so far. Region and project are added
     * only when a filter result has set them.
     */
    AdapterView.OnItemSelectedListener attendeeSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long l) {
            // Recorded first, because onClick, the filter button and every onActivityResult case
            // branch on it later.
            selectedPosition = position;
            startDate = "";
            endDate = "";
            strDatesArray = "";
            // Reset to "[]" so the request carries an empty date list rather than an empty string.
            dateArray = new JSONArray();
            strDatesArray = dateArray.toString();
            dashboardModel = new DashboardModel();

            //Inspections
            if (position == 0) {
                LedendText = "Count Of Inspections";
                fabTypes.setTitle("Inspection Type");

                // The region and project strings come only from the filter result, so before any
                // filter they are "" and both ids stay unset. When set, Integer.parseInt needs a
                // decimal string here.
                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                // Department id "2" is sent on every request this screen builds.
                dashboardModel.setDepartmentId("2");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                // The open-observation FAB is hidden for inspections and observations. Only the
                // client-observation branch shows it, and its 107 result is built for that
                // dataset.
                fab_Open_Ob.setVisibility(View.GONE);

                // When offline, only a toast appears. The chart, the lists and the loader state
                // are left as they were.
                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else if (position == 1) {
                // Observations
                LedendText = "Count of Open Observations";
                fabTypes.setTitle("Observation Type");

                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("2");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                fab_Open_Ob.setVisibility(View.GONE);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else {
                // Customer Complaints
                LedendText = "Count of Client Observations";
                fabTypes.setTitle("Observation Type");

                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                // Client observations use complaint id "4" and the open flag. Both are set again
                // whenever a later result rebuilds this request.
                dashboardModel.setCustomerComplaintId("4");
                dashboardModel.setObservationTypeId(complaintObservationTypeId);
                dashboardModel.setDepartmentId("2");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                dashboardModel.setOpen(true);
                fab_Open_Ob.setVisibility(View.VISIBLE);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardCustomerComplaintsDataAPI(activity, dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Single completion callback shared by every request. It hides the loader first, whatever the
     * outcome. A null, empty or "null" body is ignored entirely, leaving the chart and all state
     * unchanged.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean success, String result) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            if (result != null && !result.isEmpty() && !result.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Cleared once the body parses, so rows from two responses never mix.
                    dashboardDataArrayList.clear();
                    // Forgets the last tapped bar, so onNothingSelected cannot reuse an entry
                    // whose index belonged to the previous data.
                    entry = null;
                    // The server message is toasted for both success and failure. getString throws
                    // JSONException if the key is missing. The catch below then skips the chart
                    // update, although the list has already been cleared.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

                    if (success) {
                        // Each row must have ObjectId, ObjectName and ObjectCount. A missing key
                        // throws JSONException mid-loop, which leaves the rows parsed so far in
                        // the list and the rest of regionArray null.
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        regionArray = new String[jsonArray.length()];

                        for (int j = 0; j < jsonArray.length(); j++) {
                            DashboardModel chartTypeDetails = new DashboardModel();
                            chartTypeDetails.setObjectId(jsonArray.getJSONObject(j).getString("ObjectId"));
                            chartTypeDetails.setObjectName(jsonArray.getJSONObject(j).getString("ObjectName"));
                            chartTypeDetails.setObjectCount(jsonArray.getJSONObject(j).getString("ObjectCount"));
                            dashboardDataArrayList.add(chartTypeDetails);

                            regionArray[j] = jsonArray.getJSONObject(j).getString("ObjectName");
                        }
                        // The rows and the labels are reversed together, so label i still matches
                        // row i. For example, Data [A,B,C] gives rows and labels [C,B,A], which
                        // puts A at x = 2. Arrays.asList is a view over regionArray, so reversing
                        // it reorders the array itself.
                        Collections.reverse(dashboardDataArrayList);
                        Collections.reverse(Arrays.asList(regionArray));
                        initializeHorizontalChart();

                        // rid and pid are set only by the filter result, so a redirect follows
                        // that filter's fetch. A region without a project opens the project
                        // dashboard for rid, and a project opens the details dashboard. The
                        // dataset index and every current filter string go into the arguments.
                        if (rid > 0 && pid <= 0) {
                            Quality_Project_Dashboard_Fragment mInspectionFragment = new Quality_Project_Dashboard_Fragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                            bundle.putString("regionId", String.valueOf(rid));
                            bundle.putString("screenName", "Project Dashboard");
                            bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                            bundle.putString("observationTypeId", getSelectedObservationTypeId);
                            bundle.putString("complaintObservationTypeId", complaintObservationTypeId);
                            bundle.putString("startDate", startDate);
                            bundle.putString("endDate", endDate);
                            bundle.putString("datesArray", strDatesArray);
                            mInspectionFragment.setArguments(bundle);

                            FragmentManager manager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            // This fragment is removed and the top back-stack entry is popped
                            // before the new dashboard is added under its own back-stack name. As
                            // a result, the region chart is not kept underneath the new dashboard.
                            transaction.remove(Quality_Region_Dashboard_Fragment.this);
                            transaction.commit();
                            manager.popBackStack();

                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().add(R.id.quality_container, mInspectionFragment)
                                    .addToBackStack("Project Dashboard").commit();
                        } else if(pid > 0){
                            Quality_Details_Dashboard_Fragment mInspectionFragment = new Quality_Details_Dashboard_Fragment();
                            Bundle bundle = new Bundle();
                            // The details dashboard also receives the project id. Its back-stack
                            // name differs from the project dashboard's, so the two entries can be
                            // told apart.
                            bundle.putInt("selectedPosition", selectedPosition);
                            bundle.putString("regionId", String.valueOf(rid));
                            bundle.putString("projectId", String.valueOf(pid));
                            bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                            bundle.putString("observationTypeId", getSelectedObservationTypeId);
                            bundle.putString("complaintObservationTypeId", complaintObservationTypeId);
                            bundle.putString("startDate", startDate);
                            bundle.putString("endDate", endDate);
                            bundle.putString("datesArray", strDatesArray);
                            bundle.putString("screenName", "Inspection Dashboard");
                            mInspectionFragment.setArguments(bundle);

                            FragmentManager manager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.remove(Quality_Region_Dashboard_Fragment.this);
                            transaction.commit();
                            manager.popBackStack();

                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().add(R.id.quality_container, mInspectionFragment)
                                    .addToBackStack("Inspection Dashboard").commit();
                        }
                    } else {
                        // If checkForTokenInvalid accepts the failure message, the session ends
                        // through logout. Any other failure clears the labels and redraws an empty
                        // chart.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        } else {
                            regionArray = new String[]{};
                            initializeHorizontalChart();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Reused for every getBarBounds call, so no rectangle is allocated per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    /**
     * State of the last bar selection. entry and highlight come from onValueSelected, and xPx is
     * that highlight's x pixel. xAxis_click/yAxis_click are the view coordinates of the latest
     * touch on the chart, written by onTouch.
     */
    private Entry entry;
    private Highlight highlight;
    private float xPx;
    float xAxis_click;
    float yAxis_click;

    /**
     * Opens the project dashboard for a tapped bar. The entry, highlight and pixel are saved
     * before the null check, so onNothingSelected can repeat the action when the same bar is
     * tapped again.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        xPx = h.getXPx();
        entry = e;
        highlight = h;
        if (e == null)
            return;
        RectF bounds = mOnValueSelectedRectF;
        // getPosition returns a pooled MPPointF. recycleInstance hands it back inside the branch
        // below.
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData()
                .getDataSetByIndex(h.getDataSetIndex())
                .getAxisDependency());

        // Opens only when the touch x is at least 100 px from the chart's left edge and not to the
        // right of the highlight's x pixel. For example, with xPx 400, a tap at 150 opens the
        // dashboard, while a tap at 80 or 450 does not.
        if (xPx >= xAxis_click && xAxis_click >= 100) {
            fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            Quality_Project_Dashboard_Fragment fragment = new Quality_Project_Dashboard_Fragment();
            Bundle args = new Bundle();
            args.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
            // e.getX() is the row index assigned in setHorizontalChartData, so it picks the tapped
            // region's row for its ObjectId and ObjectName.
            args.putString("regionId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
            args.putString("regionName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
            args.putString("screenName", "Project Dashboard");
            args.putString("inspectionTypeId", getSelectedInspectionTypeId);
            args.putString("observationTypeId", getSelectedObservationTypeId);
            args.putString("complaintObservationTypeId", complaintObservationTypeId);
            args.putString("startDate", startDate);
            args.putString("endDate", endDate);
            args.putString("datesArray", strDatesArray);
            fragment.setArguments(args);
            // Uses add rather than replace, so this fragment stays beneath and back returns to the
            // region chart.
            fragmentTransaction.add(R.id.quality_container, fragment, "Project Dashboard");
            fragmentTransaction.addToBackStack("Project Dashboard");
            fragmentTransaction.commit();
            MPPointF.recycleInstance(position);
        }
    }

    /**
     * Fires when a tap clears the highlight, for example a second tap on the bar already
     * highlighted. It reuses the entry and pixel saved by the last onValueSelected together with
     * the newest touch x, so the same region can be opened again. Nothing happens before any bar
     * of the current data has been selected.
     */
    @Override
    public void onNothingSelected() {
        if (entry == null)
            return;
        // Continues only when the latest touch lands on the same bar as the saved highlight.
        // Clearing the highlight by tapping elsewhere opens nothing.
        Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
        if (touched == null || !touched.equalTo(highlight))
            return;
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mHorizontalChart.getPosition(entry, mHorizontalChart.getData()
                .getDataSetByIndex(highlight.getDataSetIndex())
                .getAxisDependency());
        // Applies the same 100 px and xPx test as onValueSelected, using the pixel saved from the
        // first selection.
        if (xPx >= xAxis_click && xAxis_click >= 100) {
            fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            Quality_Project_Dashboard_Fragment fragment = new Quality_Project_Dashboard_Fragment();
            Bundle args = new Bundle();
            args.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
            args.putString("regionId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
            args.putString("regionName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
            args.putString("screenName", "Project Dashboard");
            args.putString("inspectionTypeId", getSelectedInspectionTypeId);
            args.putString("observationTypeId", getSelectedObservationTypeId);
            args.putString("complaintObservationTypeId", complaintObservationTypeId);
            args.putString("startDate", startDate);
            args.putString("endDate", endDate);
            args.putString("datesArray", strDatesArray);
            fragment.setArguments(args);
            fragmentTransaction.add(R.id.quality_container, fragment, "Project Dashboard");
            fragmentTransaction.addToBackStack("Project Dashboard");
            fragmentTransaction.commit();
            MPPointF.recycleInstance(position);
        }
    }

    /**
     * Dispatches the five FAB taps by view id. Each tap opens a dialog whose result comes back
     * through onActivityResult under the request code set here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_DateRange:
                //Date Range
                DashboardDateRangeCriteriaDialogFragment dateRangeDialogFragment = new DashboardDateRangeCriteriaDialogFragment();
                // The answer comes back under 101 with startDate and endDate extras.
                dateRangeDialogFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 101);
                dateRangeDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dateRangeDialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.fab_MultipleDates:
                //Multiple Dates
                DashboardMultipleDatesCriteriaDialogFragment datesCriteriaDialogFragment = new DashboardMultipleDatesCriteriaDialogFragment();
                // The answer comes back under 102 with a "dates" extra holding a JSON array
                // string.
                datesCriteriaDialogFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 102);
                datesCriteriaDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                datesCriteriaDialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.fab_Types:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // The picker matches the dataset: inspection types for position 0 and observation
                // types otherwise. For observations, isComplaint tells the list whether it serves
                // client observations. The previous selection is passed back as "types" so it can
                // be shown as already checked.
                if (selectedPosition == 0) {
                    //Inspection type
                    Bundle arg = new Bundle();
                    arg.putBoolean("doShowCheckbox", true);
                    arg.putString("department", "Quality");
                    arg.putSerializable("types", inspectionTypesArrayList);
                    Quality_InspectionType_ListFragment typeListFragment = new Quality_InspectionType_ListFragment();
                    typeListFragment.setArguments(arg);
                    typeListFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, Constants.INSPECTION_TYPE_KEY);
                    typeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    typeListFragment.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                } else if (selectedPosition == 1) {
                    //Observation Type
                    Bundle arg = new Bundle();
                    arg.putBoolean("doShowCheckbox", true);
                    arg.putBoolean("isComplaint", false);
                    arg.putSerializable("types", observationTypeArrayList);
                    Search_Quality_Observation_Type_List_Fragment typeListFragment = new Search_Quality_Observation_Type_List_Fragment();
                    typeListFragment.setArguments(arg);
                    typeListFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 901);
                    typeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    typeListFragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));

                } else {
                    Bundle arg = new Bundle();
                    arg.putBoolean("doShowCheckbox", true);
                    arg.putBoolean("isComplaint", true);
                    arg.putSerializable("types", observationTypeArrayList);
                    Search_Quality_Observation_Type_List_Fragment typeListFragment = new Search_Quality_Observation_Type_List_Fragment();
                    typeListFragment.setArguments(arg);
                    typeListFragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 901);
                    typeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    typeListFragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                }
                break;
            case R.id.fab_Open_Ob:
                //Dashboard_Open_Observation_Fragment
                Dashborad_Open_Observation_Fragment dashboard_open_observation_fragment = new Dashborad_Open_Observation_Fragment();
                // The dialog's answer comes back under 107 with a val_Check flag that drives the
                // client-observation count request.
                dashboard_open_observation_fragment.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 107);
                dashboard_open_observation_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboard_open_observation_fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.fab_Con_Activity:
                Constraction_Activit_List constraction_activit_list = new Constraction_Activit_List();
                // Shown with request code 507 and the same dialog style as the other FAB dialogs.
                constraction_activit_list.setTargetFragment(Quality_Region_Dashboard_Fragment.this, 507);
                constraction_activit_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                constraction_activit_list.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
        }
    }

    /**
     * Applies a dialog's answer and refetches. Every case reads data without a null check, so each
     * dialog must return an Intent. Every case except 501 updates the existing dashboardModel,
     * which the spinner listener must have created first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                 System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                 System.out.println("End Data :- " + data.getStringExtra("endDate"));
                fabMenu.collapse();
                // A range replaces any date list, so strDatesArray goes back to "[]".
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                dateArray = new JSONArray();
                strDatesArray = dateArray.toString();

                // Repeats the spinner listener's request for each dataset, now with the new range
                // and the type ids already chosen.
                if (selectedPosition == 0) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else if (selectedPosition == 1) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);

                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setCustomerComplaintId("4");
                    dashboardModel.setObservationTypeId(complaintObservationTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setOpen(true);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardCustomerComplaintsDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;
            case 102:
                fabMenu.collapse();
                System.out.println("Dates :- " + data.getStringExtra("dates"));
                // This parse only logs the list. A JSON error is printed, and the unparsed string
                // is still used below.
                try {
                    System.out.println("Date Array :- " + new JSONArray(data.getStringExtra("dates")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A date list replaces any range. Both range strings become empty, and
                // strDatesArray takes the returned JSON text exactly as it came.
                startDate = "";
                endDate = "";
                strDatesArray = "";
                strDatesArray = data.getStringExtra("dates");

                if (selectedPosition == 0) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else if (selectedPosition == 1) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setCustomerComplaintId("4");
                    dashboardModel.setObservationTypeId(complaintObservationTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setOpen(true);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardCustomerComplaintsDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;

            case 107:
                // val_Check defaults to false when the extra is absent. It becomes the model's
                // check flag for the client-observation count request, which runs whatever the
                // spinner position is.
                boolean open_Check = data.getBooleanExtra("val_Check", false);
                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setDepartmentId("2");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                dashboardModel.setCheck(open_Check);
                dashboardModel.setObservationTypeId(complaintObservationTypeId);
                dashboardModel.setCustomerComplaintId("4");

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().GetCustomerComplaintCount_for_getting_Client_observations(activity, dashboardModel, onFetchDashboardData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

            case 202:
                fabMenu.collapse();
                // The selection starts empty. Without a multiValue extra nothing is fetched, and
                // the inspection filter stays "[]" for later requests.
                inspectionTypesArrayList = new ArrayList<>();
                inspectionTypeArray = new JSONArray();
                getSelectedInspectionTypeId = "";
                if (data.hasExtra("multiValue")) {
                    inspectionTypesArrayList.clear();
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        // Type ids arrive as strings and are stored as JSON numbers, so ids "3"
                        // and "7" give "[3,7]". A non-numeric id makes parseInt throw
                        // NumberFormatException.
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID()));
                    }
                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                    System.out.println("Inspection Type Id :- " + getSelectedInspectionTypeId);
                    // Only the inspection endpoint is called here. Region and project are not set
                    // again, so whatever values the model already holds are sent.
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;

            case 901:
                // The list is reset for both branches and refilled from the "types" extra.
                // Position 1 writes the observation filter, and any other position writes the
                // client-observation filter.
                observationTypeArrayList = new ArrayList<>();
                if (selectedPosition == 1) {
                    observationTypeArray = new JSONArray();
                    getSelectedObservationTypeId = "";
                    if (data.hasExtra("multiValue")) {
                        observationTypeArrayList.clear();
                        observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                        for (int i = 0; i < observationTypeArrayList.size(); i++) {
                            observationTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                            complaintTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                        }
                        getSelectedObservationTypeId = observationTypeArray.toString();
                        System.out.println("Observation Type Id :- " + getSelectedObservationTypeId);
                        if (!getSelectedRegion.isEmpty()) {
                            dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                        }

                        if (!getSelectedProject.isEmpty()) {
                            dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                        }

                        dashboardModel.setUserId(Constants.USER_ID);
                        dashboardModel.setRoleId(Constants.ROLE_ID);
                        dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                        dashboardModel.setDepartmentId("2");
                        dashboardModel.setFromDate(startDate);
                        dashboardModel.setToDate(endDate);
                        dashboardModel.setDatesArray(strDatesArray);

                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchDashboardData);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else {
                    // complaintTypeArray is replaced, so ids from earlier selections do not carry
                    // over into the new filter.
                    complaintTypeArray = new JSONArray();
                    complaintObservationTypeId = "";
                    if (data.hasExtra("multiValue")) {
                        observationTypeArrayList.clear();
                        observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                        for (int i = 0; i < observationTypeArrayList.size(); i++) {
                            complaintTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                        }
                        complaintObservationTypeId = complaintTypeArray.toString();
                        System.out.println("Complaint Observation Type Id :- " + complaintObservationTypeId);
                        if (!getSelectedRegion.isEmpty()) {
                            dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                        }

                        if (!getSelectedProject.isEmpty()) {
                            dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                        }

                        dashboardModel.setUserId(Constants.USER_ID);
                        dashboardModel.setRoleId(Constants.ROLE_ID);
                        dashboardModel.setCustomerComplaintId("4");
                        dashboardModel.setObservationTypeId(complaintObservationTypeId);
                        dashboardModel.setDepartmentId("2");
                        dashboardModel.setFromDate(startDate);
                        dashboardModel.setToDate(endDate);
                        dashboardModel.setDatesArray(strDatesArray);
                        dashboardModel.setOpen(true);

                        // The client-observation filter is sent with complaint id "4" and the open
                        // flag, the same as the request made on spinner selection.
                        if (Connectivity.isConnected(activity)) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            new FetchDashboardDataAsync().fetchDashboardCustomerComplaintsDataAPI(activity, dashboardModel, onFetchDashboardData);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
                break;

            case 501:
                // Filter result. Each extra fills a fresh DashboardModel. Region and project are
                // also kept in getSelectedRegion/getSelectedProject and rid/pid, for later
                // requests and for the redirect in onFetchDashboardData.
                String str_startDate = data.getStringExtra("startDate");
                String str_endDate = data.getStringExtra("endDate");
                String observationTypeIdArrayString = data.getStringExtra("commonId");
                String str_datesArry = data.getStringExtra("datesArry");

                boolean val_Check = data.getBooleanExtra("val_Check", false);

                dashboardModel = new DashboardModel();

                System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                System.out.println("End Data :- " + data.getStringExtra("endDate"));

                int[] regionIds = data.getIntArrayExtra("regionIds");
                int[] projectIds = data.getIntArrayExtra("projectIds");


                // The last positive id wins. For example, regionIds {0, 4, 9} logs 0 and leaves
                // getSelectedRegion as "9" and rid as 9. A null array, or one with no positive id,
                // leaves the earlier region in place.
                if (regionIds != null) {
                    for (int regionId : regionIds) {
                        if (!isValidInt(regionId)) {
                            Log.e("Error", "regionId is not a valid integer: " + regionId);
                        } else {
                           if (regionId > 0) {
                               getSelectedRegion = String.valueOf(regionId);
                               rid = Integer.parseInt(getSelectedRegion);
                           }else {
                               Log.e("Error", "regionId is not a valid integer: " + regionId);
                           }
                        }
                    }
                } else {
                    Log.e("Error", "No regionIds received");
                }


                // Uses the same rule as regions: the last positive project id is kept in
                // getSelectedProject and pid, and a positive pid later leads to the details
                // dashboard.
                if (projectIds != null) {
                    for (int projectId : projectIds) {
                        if (!isValidInt(projectId)) {
                            Log.e("Error", "projectId is not a valid integer: " + projectId);
                        } else {
                            if (projectId > 0) {
                                getSelectedProject = String.valueOf(projectId);
                                pid = Integer.parseInt(getSelectedProject);
                            } else {
                                Log.e("Error", "projectId is not a valid integer: " + projectId);
                            }
                        }
                    }
                } else {
                    Log.e("Error", "No projectIds received");
                }


                // A stored range equal to the placeholder text DD/MM/YYYY is blanked, so later
                // requests that read startDate/endDate send an empty date.
                if(startDate.equalsIgnoreCase("DD/MM/YYYY")){
                    startDate="";
                }
                if(endDate.equalsIgnoreCase("DD/MM/YYYY")){
                    endDate="";
                }

                // The datesArry extra must not be null. Non-empty text is parsed and
                // re-serialized, so valid JSON is normalized and invalid JSON becomes "". Empty
                // text becomes "[]".
                String filterDatesArray;
                if(!str_datesArry.equalsIgnoreCase("")) {
                    try {
                        JSONArray datesArray=new JSONArray(str_datesArry);
                        filterDatesArray = datesArray.toString();
                    }catch(JSONException ee){
                        ee.printStackTrace();
                        filterDatesArray="";
                    }
                }else{
                    JSONArray datesArray=new JSONArray();
                    filterDatesArray = datesArray.toString();
                }

                // commonId is normalized the same way. The result serves as the inspection-type
                // filter for position 0 and the observation-type filter otherwise. The getSelected
                // type fields are not changed, so a later spinner choice sends the picker
                // selections again.
                if(!observationTypeIdArrayString.equalsIgnoreCase("")) {
                    try {
                        JSONArray TypesArray=new JSONArray(observationTypeIdArrayString);
                        observationTypeIdArrayString = TypesArray.toString();
                    }catch(JSONException ee){
                        ee.printStackTrace();
                        observationTypeIdArrayString = "";
                    }
                }else {
                    JSONArray TypesArray=new JSONArray();
                    observationTypeIdArrayString = TypesArray.toString();
                }


                // Dates here come from the filter's own extras, not from startDate, endDate or
                // strDatesArray.
                if (selectedPosition == 0) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setInspectionTypeId(observationTypeIdArrayString);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setCheck(val_Check);
                    dashboardModel.setFromDate(str_startDate);
                    dashboardModel.setToDate(str_endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else if (selectedPosition == 1) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setObservationTypeId(observationTypeIdArrayString);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setCheck(val_Check);
                    dashboardModel.setFromDate(str_startDate);
                    dashboardModel.setToDate(str_endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    // Position 2 and beyond uses the client-observation count request with the
                    // filter's check flag, not the complaints endpoint used on spinner selection.
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }

                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setDepartmentId("2");
                    dashboardModel.setFromDate(str_startDate);
                    dashboardModel.setToDate(str_endDate);
                    dashboardModel.setDatesArray(filterDatesArray);
                    dashboardModel.setCheck(val_Check);
                    dashboardModel.setObservationTypeId(observationTypeIdArrayString);
                    dashboardModel.setCustomerComplaintId("4");

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().GetCustomerComplaintCount_for_getting_Client_observations(activity, dashboardModel, onFetchDashboardData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;
        }
    }

    /**
     * Keeps the host as an AppCompatActivity for the fragment manager and the connectivity checks.
     * A host Activity of another type makes the cast throw ClassCastException. A non-Activity
     * context leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Records each touch's view coordinates, moves included, so they match the latest finger
     * position. Returning false lets the chart still handle the gesture and report selections.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        xAxis_click = event.getX();
        yAxis_click = event.getY();
        return false;
    }

    /**
     * Tints the toolbar, the back, cancel and filter icons, and both titles with one colour.
     * Color.parseColor throws IllegalArgumentException for an unparseable string, and all of these
     * views must already be bound.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));

        // The vector icon is wrapped before tinting so DrawableCompat.setTint applies on all API
        // levels. The tinted copy is then set on the image view.
        Drawable img_cancel = DrawableCompat.wrap(VectorDrawableCompat.create(this.getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(img_cancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(img_cancel);

        Drawable img_filter = DrawableCompat.wrap(VectorDrawableCompat.create(this.getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(img_filter, Color.parseColor(colorTheme));
        imageViewFilter.setImageDrawable(img_filter);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Called by the 501 loops. Because it accepts every value, the > 0 test in those loops is what
     * filters out ids.
     */
    private boolean isValidInt(int value) {
        // Any int value is accepted
        return true;
    }
}
