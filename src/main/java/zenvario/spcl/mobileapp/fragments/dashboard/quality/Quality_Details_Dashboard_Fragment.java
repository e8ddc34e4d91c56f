/*
 * Shows one quality dashboard measure as a horizontal bar chart and opens a detail list when a bar
 * is tapped. onCreateView reads the filter values from the fragment arguments and uses
 * selectedPosition to pick one of three fetch calls: inspections, open observations or client
 * observations. The onFetchDashboardData callback parses the response into dashboardDataArrayList
 * and the parallel label array regionArray, then builds the chart through
 * initializeHorizontalChart and setHorizontalChartData. onTouch records the raw touch point.
 * onValueSelected and onNothingSelected compare that point with the selected bar's pixel position
 * before pushing Dashboard_Quality_Details_ListFragment onto the back stack.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;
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
import zenvario.spcl.mobileapp.fragments.dashboard.LargeValueFormatter;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.ChartTypeDetails;
import zenvario.spcl.mobileapp.model.DashboardModel;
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
 * Registered in onCreateView as both the value-selection listener and the touch listener of the
 * horizontal chart. Android calls a view's OnTouchListener before the view's own touch handling,
 * so the touch coordinates are stored before the chart reports a selection.
 */
public class Quality_Details_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnTouchListener {
    private View view;
    private JSONArray inspectionTypeArray;
    private JSONArray observationTypeArray;
    private JSONArray complaintTypeArray;
    private JSONArray dateArray;
    private Spinner spinnerChartType;
    private TextView textViewProjectName;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    /**
     * Display names from the quality_chart_type resource array, filled by addChartTypes; position
     * i here is spinner position i.
     */
    protected String[] chartTypeArray;
    /**
     * Bar labels; entry i labels the bar at x = i and belongs to dashboardDataArrayList item i.
     * setHorizontalChartData reads regionArray[i] for every list index, so both must have the same
     * length.
     */
    protected String[] regionArray;
    protected Typeface mTfLight;

    protected Typeface mTfRegular;
    protected HorizontalBarChart mHorizontalChart;
    /**
     * Highlight from the last onValueSelected; onNothingSelected checks a new tap against it.
     */
    private Highlight highlight;

    private FloatingActionsMenu fabMenu;
    CardView cd_bottom;

    private BarChart mBarChart;

    /**
     * Last selected entry, kept so that onNothingSelected can act on a repeat tap of the same bar.
     */
    private Entry entry;
    /**
     * Raw touch coordinates written by onTouch and read by both selection callbacks.
     */
    float xAxis_click;
    float yAxis_click;
    /**
     * Pixel x of the last selected highlight, compared with the touch x before navigating.
     */
    private float xPx;

    private long mLastClickTime = 0;
    /**
     * One model per bar, cleared and refilled on each non-empty response; a bar's x value is its
     * index in this list.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<DashboardModel>();
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();

    int iteration = 0;
    /**
     * Chart choice passed in by the caller: 0 is inspections, 1 is open observations, and any
     * other value is client observations.
     */
    private int selectedPosition = 0;
    private RelativeLayout rlTop;
    /**
     * Request parameters filled in onCreateView and handed to the fetch call.
     */
    private DashboardModel dashboardModel = new DashboardModel();

    private String inspectionTypeId = "";
    private String observationTypeId = "";
    /**
     * Replaced in onCreateView by the complaintObservationTypeId argument.
     */
    private String complaintObservationTypeId = " ";
    private String regionId = "";
    private String projectId = "";
    private String projectName = "";
    private String project = "";
    private String startDate = "";
    private String endDate = "";
    private String strDatesArray = "";
    private String colorTheme;
    private TextView textViewNameLabel;
    private String match = "-1";
    private String match2 = "-1";
    /**
     * Legend label chosen with the chart type; set before the fetch so it is in place when the
     * data set is built.
     */
    private String LedendText = null;

    private TextView textViewTitle, textview_titleFilter;
    ImageView img_Back,ll_Cancel,imageViewFilter;

    /**
     * Single rectangle reused by every selection for getBarBounds, so no new RectF is made per
     * tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Builds the view, reads the arguments, starts the fetch for the chosen chart type and applies
     * the colour theme; the chart itself is filled later, from the callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        inspectionTypeArray = new JSONArray();
        observationTypeArray = new JSONArray();
        complaintTypeArray = new JSONArray();

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textViewProjectName = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        cd_bottom =  (CardView) view.findViewById(R.id.cd_bottom);
        // The floating menu and the bottom card in the shared layout are hidden on this screen.
        fabMenu.setVisibility(View.GONE);
        cd_bottom.setVisibility(View.GONE);
        ll_Cancel = (ImageView)view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);

        // The back icon and the cancel icon both hand off to the activity's back handling.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // getArguments() must be non-null and carry these keys. A missing string key returns null,
        // and the later isEmpty() calls on regionId and projectId would then throw.
        selectedPosition = getArguments().getInt("selectedPosition");
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        projectName = getArguments().getString("projectName");
        inspectionTypeId = getArguments().getString("inspectionTypeId");
        observationTypeId = getArguments().getString("observationTypeId");
        complaintObservationTypeId = getArguments().getString("complaintObservationTypeId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");

        textViewProjectName.setText(projectName);

        // Must run before the adapter is created, because it fills chartTypeArrayList.
        addChartTypes();
        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner only displays the chart type chosen on the previous screen; disabling focus,
        // clicks and keys keeps the user from changing it here.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);

        // The tinted back-arrow drawable becomes the spinner background, so no default dropdown
        // arrow is shown.
        Drawable cancel = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        cancel.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(cancel);

        // Only the horizontal chart is used; the vertical bar chart in the layout stays hidden.
        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.GONE);
        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setOnChartValueSelectedListener(this);
        mHorizontalChart.setOnTouchListener(this);

        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Region Id :- " + regionId);
        System.out.println("Project Id :- " + projectId);
        System.out.println("Inspection Type Id :- " + inspectionTypeId);
        System.out.println("Observation Type Id :- " + observationTypeId);
        System.out.println("Complaint Observation Type Id :- " + complaintObservationTypeId);
        System.out.println("Start Date :- " + startDate);
        System.out.println("End Date :- " + endDate);
        System.out.println("Date Array :- " + strDatesArray);

        // The three branches differ only in legend text, type-id setter and fetch call. Region,
        // project, user, role, department and date fields are set the same way in each.
        if(selectedPosition==0){
            LedendText = "Count Of Inspections";
            // An empty id is skipped, so the model keeps its default. Any other non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            if (!regionId.isEmpty())
                dashboardModel.setRegionId(Integer.parseInt(regionId));
            if (!projectId.isEmpty())
                dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(inspectionTypeId);
            // Department id "2" is sent by all three branches.
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            // When offline only a toast is shown, no fetch starts, the callback never runs and the
            // chart stays empty.
            if (Connectivity.isConnected(getActivity())) {
                // The loader is hidden as the first step of onFetchDashboardData, whatever the
                // response is.
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }else if(selectedPosition==1){
            LedendText = "Count of Open Observations";
            if (!regionId.isEmpty())
                dashboardModel.setRegionId(Integer.parseInt(regionId));
            if (!projectId.isEmpty())
                dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(observationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }else{
            LedendText = "Count of Client Observations";
            if (!regionId.isEmpty())
                dashboardModel.setRegionId(Integer.parseInt(regionId));
            if (!projectId.isEmpty())
                dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            // Only the client-observation request sets a customer complaint id, and it uses the
            // complaintObservationTypeId argument as its observation type.
            dashboardModel.setCustomerComplaintId("4");
            dashboardModel.setObservationTypeId(complaintObservationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardCustomerComplaintsDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // globalTheme's string goes to Color.parseColor in applyTheme, so it must be a colour
        // string that method accepts.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Configures the axes and legend, then loads the data. Call it only after regionArray is
     * filled, because the x-axis formatter labels bar index i with regionArray[i].
     */
    private void initializeHorizontalChart() {
        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);
        mHorizontalChart.getDescription().setEnabled(false);
        mHorizontalChart.setPinchZoom(false);
        mHorizontalChart.setDrawGridBackground(false);
        XAxis xAxis = mHorizontalChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Up to ten category labels are requested on the category axis.
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indices, one per bar, with none between bars.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mHorizontalChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        // Both value axes start at zero, so bar lengths are comparable counts; LargeValueFormatter
        // formats their tick labels.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = mHorizontalChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        mHorizontalChart.setFitBars(true);

        // Bars grow in over 2500 ms each time this method runs.
        mHorizontalChart.animateY(2500);

        Legend l = mHorizontalChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // setFormSize is called twice; the later value, 8f, is the one that takes effect.
        l.setFormSize(4f);
        l.setXEntrySpace(4f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(8f);
        setHorizontalChartData(dashboardDataArrayList.size(), 50);
    }

    /**
     * Builds one BarEntry per list item, with x equal to the index and y equal to ObjectCount
     * parsed as an int. For counts "12" and "5" it builds (0,12) and (1,5). A non-integer count
     * throws NumberFormatException, which the JSONException handlers around the caller do not
     * catch.
     */
    private void setHorizontalChartData(int count, float range) {
        System.out.println("Count :- " + count);
        for(int i=0;i<count;i++) {
            // Reads regionArray by the same index, so a shorter regionArray throws
            // ArrayIndexOutOfBoundsException here.
            System.out.println("Item Name :- " + regionArray[i]);
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            System.out.println("Y Axis Value :- "+Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            float mult = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
            yVals1.add(new BarEntry(i * 1f, mult));
        }

        // On a later load the existing data set is updated in place and both the data and the
        // chart are notified. The first load creates a new data set instead.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setColor(Color.rgb(0,137,207));
            set1.setValues(yVals1);
            set1.setLabel(LedendText);
            // A transparent highlight with zero alpha means a tapped bar shows no visual
            // highlight, though the selection callbacks still fire.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, LedendText);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0,137,207));

            // Truncates the float value so a bar label reads "12", not "12.0". It is set only when
            // the data set is created, and the reuse branch keeps it.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf((int) value);
                }
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Each bar takes half of the one-unit slot between indices.
            data.setBarWidth(.5f);
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }

    /**
     * Tints the back-arrow drawable with colorPrimary and sets it as the action bar's home
     * indicator. The host activity must be an AppBaseActivity that has a support action bar, or
     * the cast or the calls fail.
     */
    private void setHeader() {
        Toolbar toolbar = ((Toolbar) getActivity().findViewById(R.id.toolbar));
        Drawable cancel = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        cancel.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(cancel);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Wraps each resource string in a ChartTypeDetails in resource order, so spinner position
     * matches array index. It appends without clearing, so a second call would duplicate every
     * entry.
     */
    public void addChartTypes() {
        chartTypeArray = new String[getResources().getStringArray(R.array.quality_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.quality_chart_type);
        System.out.println("Chart Type List Size :- " + chartTypeArray.length);
        for (int i = 0; i < chartTypeArray.length; i++) {
            ChartTypeDetails cTD = new ChartTypeDetails();
            cTD.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(cTD);
        }
    }

    /**
     * The pixel x, entry and highlight are stored before the null check so onNothingSelected can
     * reuse them. Navigation happens only when the touch x is at least 200 and not greater than
     * the highlight's pixel x.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        xPx = h.getXPx();
        entry = e;
        highlight = h;
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        // Fills the shared rectangle with the bar's drawn bounds. It and the position are only
        // logged.
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        // Returns the point to the library's pool; position must not be used after this line.
        MPPointF.recycleInstance(position);

        // Worked example: with xPx 540, a touch at x 320 opens the list, while a touch at x 150 or
        // at x 600 does nothing.
        if (xPx >= xAxis_click && xAxis_click >= 200) {

            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Dashboard_Quality_Details_ListFragment itemListFragment = new Dashboard_Quality_Details_ListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("selectedPosition", selectedPosition);
            // The entry's x is its list index, as set in setHorizontalChartData, so casting it to
            // int finds the tapped bar's model.
            bundle.putInt("totalCount", Integer.parseInt(dashboardDataArrayList.get((int) e.getX()).getObjectCount()));
            bundle.putString("regionId",regionId);
            bundle.putString("projectId",projectId);
            // The bar's ObjectId is passed under all three type-id keys, so each key the list
            // screen may read for the current chart type holds the tapped bar's id.
            bundle.putString("inspectionTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("observationTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("complaintObservationTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("startDate",startDate);
            bundle.putString("endDate",endDate);
            bundle.putString("datesArray",strDatesArray);
            bundle.putString("screenName","Inspection Dashboard");
            itemListFragment.setArguments(bundle);
            // add, not replace, keeps this fragment under the list; the back-stack entry lets back
            // return to this chart.
            fragmentTransaction.add(R.id.quality_container, itemListFragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();
        }
    }

    /**
     * MPAndroidChart calls this when a tap clears the highlight, as happens when the highlighted
     * bar is tapped again. The highlight at the stored touch point must equal the saved one, so
     * taps on empty space return early and a repeat tap on the same bar opens its list.
     */
    @Override
    public void onNothingSelected() {
        Entry e = entry;
        if (e == null)
            return;
        Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
        if (touched == null || !touched.equalTo(highlight))
            return;

        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        MPPointF.recycleInstance(position);

        // Uses xPx from the earlier onValueSelected, since this callback receives no highlight of
        // its own.
        if (xPx >= xAxis_click && xAxis_click >= 200) {

            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Dashboard_Quality_Details_ListFragment itemListFragment = new Dashboard_Quality_Details_ListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("selectedPosition", selectedPosition);
            bundle.putInt("totalCount", Integer.parseInt(dashboardDataArrayList.get((int) e.getX()).getObjectCount()));
            bundle.putString("regionId",regionId);
            bundle.putString("projectId",projectId);
            bundle.putString("inspectionTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("observationTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("complaintObservationTypeId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("startDate",startDate);
            bundle.putString("endDate",endDate);
            bundle.putString("datesArray",strDatesArray);
            bundle.putString("screenName","Inspection Dashboard");
            itemListFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.quality_container, itemListFragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();
        }
    }

    /**
     * Handles every fetch result. Responses that are null, empty or the literal "null" change
     * nothing. Otherwise the list is cleared and the server's Message is shown as a toast. On
     * success the Data array is parsed and the chart is built. On failure the user is logged out
     * if the message marks the token invalid; if not, an empty chart is drawn.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(final boolean isResponse, final String responseString) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            try {
                if (responseString != null && !responseString.isEmpty() && !responseString.equals("null")) {
                    dashboardDataArrayList.clear();
                    JSONObject jsonSucessMainObj = new JSONObject(responseString);
                    GlobalToast toast = new GlobalToast();
                    // A missing Message key throws JSONException here; the outer catch only prints
                    // it, so no chart is built for that response.
                    toast.showToastMessage(getActivity(), jsonSucessMainObj.getString(Constants.KEY_MESSAGE));
                    if (isResponse) {
                        try {
                            JSONArray jsonArray = jsonSucessMainObj.getJSONArray("Data");
                            // Sized to the Data array so that each bar index has a label slot.
                            regionArray = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                DashboardModel dashboard = new DashboardModel();
                                dashboard.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                                String str = jsonArray.getJSONObject(i).getString("ObjectName");
                                // Keep only the text inside the parentheses as the label
                                if(str.contains("(")) {
                                    // Worked example: "Site A (Concrete)" splits into "Site A "
                                    // and "Concrete)", and removing ")" leaves "Concrete". Text
                                    // after a second "(" is dropped.
                                    String ones[] = str.split("\\(");
                                    str  = ones[1].replace(")", "");
                                }
                                dashboard.setObjectName(str);
                                dashboard.setObjectCount(jsonArray.getJSONObject(i).getString("ObjectCount"));
                                dashboardDataArrayList.add(dashboard);
                                regionArray[i] = str;
                            }

                            // Both collections are reversed together so index i still pairs a
                            // model with its label. Arrays.asList is backed by regionArray, so
                            // reversing the list reverses the array in place.
                            Collections.reverse(dashboardDataArrayList);
                            Collections.reverse(Arrays.asList(regionArray));
                            initializeHorizontalChart();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Failure path: an invalid-token message logs the user out; any other
                            // message draws an empty chart.
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonSucessMainObj.getString("Message")))
                                spcl_universalFunctions.logout(getActivity());
                            else {
                                // The list was already cleared, so an empty label array keeps both
                                // sizes at zero and setHorizontalChartData gets count 0.
                                regionArray = new String[0];
                                initializeHorizontalChart();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    // Remembers the touch position; a bar tap only opens the list when it lies right of x = 200.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        xAxis_click = event.getX();
        yAxis_click = event.getY();
        // Returning false lets the chart's own touch handling run, and that handling fires the
        // selection callbacks after these coordinates are stored.
        return false;
    }

    /**
     * Tints the back, cancel and filter icons and the two title texts with cuColor and sets the
     * toolbar colour from it. Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse.
     */
    public void applyTheme(String cuColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), cuColor);
        img_Back.setColorFilter(Color.parseColor(cuColor));
        Drawable drawableCancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawableCancel, Color.parseColor(cuColor));
        ll_Cancel.setImageDrawable(drawableCancel);
        Drawable drawableFilter = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(drawableFilter, Color.parseColor(cuColor));
        imageViewFilter.setImageDrawable(drawableFilter);
        textViewTitle.setTextColor(Color.parseColor(cuColor));
        textview_titleFilter.setTextColor(Color.parseColor(cuColor));
    }
}
