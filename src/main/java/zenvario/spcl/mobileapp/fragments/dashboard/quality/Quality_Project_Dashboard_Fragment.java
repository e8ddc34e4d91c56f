/*
 * Shows one quality dashboard chart as a horizontal bar chart, with one bar per project and its
 * count, and opens a detail screen when a bar is tapped. onCreateView reads the region, type ids
 * and date range from the fragment arguments. It fills a DashboardModel request and starts one of
 * three fetch calls, chosen by the selected chart type. The onFetchDashboardData callback parses
 * the JSON reply into dashboardDataArrayList and the projectArray labels, then builds the chart.
 * onTouch records the raw tap position, and onValueSelected and onNothingSelected use that
 * position to decide whether to push Quality_Details_Dashboard_Fragment with the same filters plus
 * the tapped project.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
 * Listens to its own horizontal chart both for value selection and for raw touches, so the two
 * listener callbacks can share the tap coordinates stored in fields.
 */
public class Quality_Project_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener,
        View.OnTouchListener {

    private View view;
    private BarChart mBarChart;
    private Spinner spinnerChartType;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FloatingActionsMenu fabMenu;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private long mLastClickTime = 0;
    private TextView textViewNameLabel, textViewRegionName;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    RelativeLayout rel_filter;
    /**
     * Rows of the current reply, one per bar, in the same order as projectArray; a bar's x index
     * is used directly as an index into this list.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    CardView cd_bottom;
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();

    int iteration = 0;
    /**
     * Last touch position in the chart view's own coordinates, from MotionEvent.getX and getY,
     * written by onTouch before the chart handles the same event.
     */
    float xAxis_click;
    float yAxis_click;

    /**
     * Pixel x of the last highlight reported by the chart, kept so a repeat tap handled in
     * onNothingSelected can run the same position test.
     */
    private float xPx;

    protected String[] chartTypeArray;
    /**
     * Built by the fetch callback and reversed together with dashboardDataArrayList, so label i
     * always describes row i; an empty array is used when the fetch fails.
     */
    protected String[] projectArray; // X-Axis labels
    /**
     * Request sent to the fetch API; which fields are set depends on selectedPosition in
     * onCreateView.
     */
    private DashboardModel dashboardModel = new DashboardModel();
    /**
     * Type filters default to "0" but are overwritten from the arguments in onCreateView and
     * passed on unchanged to the detail fragment.
     */
    private String inspectionTypeId = "0";
    private String observationTypeId = "0";
    private String complaintObservationTypeId = "0";
    private String regionName = "";
    private String regionId = "";
    private String startDate = "";
    private String endDate = "";
    private String strDatesArray = "";

    private RelativeLayout rlTop;

    /**
     * Last selected entry and highlight, saved by onValueSelected so onNothingSelected can tell
     * whether a new tap hit the same bar.
     */
    private Entry entry;

    private Highlight highlight;

    private String match = "-1", match2 = "-2";

    /**
     * Legend label for the single data set; set in onCreateView before any fetch, so it is in
     * place when the chart data is built.
     */
    private String LedendText = null;
    ImageView ll_Cancel, img_Back;
    private TextView textViewTitle, textview_titleFilter;
    private JSONArray dateArray;
    ImageView imageViewFilter;

    /**
     * Reused for every bar-bounds lookup so that selection handling does not allocate a new RectF
     * each time.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Requires arguments holding every key read below; regionId must be a decimal integer string
     * because Integer.parseInt is applied to it in all three branches and throws
     * NumberFormatException otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textViewRegionName = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        cd_bottom = (CardView) view.findViewById(R.id.cd_bottom);

        // Only the chart is shown on this screen; the floating menu and the bottom card in the
        // shared layout stay hidden.
        fabMenu.setVisibility(View.GONE);
        cd_bottom.setVisibility(View.GONE);

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Must run before the adapter is built, because the adapter is handed chartTypeArrayList
        // and setSelection(selectedPosition) indexes into it.
        addChartTypes();

        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);


        // Both the back arrow and the cancel icon pop this screen through the activity's back
        // handling.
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

        // selectedPosition picks the dataset below: 0 is inspections, 1 is open observations, and
        // any other value falls through to client observations.
        selectedPosition = getArguments().getInt("selectedPosition");
        regionId = getArguments().getString("regionId");
        regionName = getArguments().getString("regionName");
        inspectionTypeId = getArguments().getString("inspectionTypeId");
        observationTypeId = getArguments().getString("observationTypeId");
        complaintObservationTypeId = getArguments().getString("complaintObservationTypeId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");
        textViewRegionName.setText(regionName);

        chartTypeAdapter = new Dashboard_ChartTypeAdapter(
                getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                chartTypeArrayList);

        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner only displays the chart type chosen on the previous screen; disabling
        // clicks, focus and keys keeps the user from changing it here.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);

        // The spinner background is the back-arrow drawable tinted with the primary color.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(drawable);

        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        // The vertical BarChart from the layout is hidden; all data goes to mHorizontalChart.
        mBarChart.setVisibility(View.GONE);

        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        // The touch listener gets each event before the chart's own handling, so xAxis_click and
        // yAxis_click already hold the tap when onValueSelected runs.
        mHorizontalChart.setOnChartValueSelectedListener(this);
        mHorizontalChart.setOnTouchListener(this);

        // Each branch sets the shared request fields and then its own type filter, then fetches
        // only when a connection exists; when offline, a toast is shown, no loader appears and the
        // chart stays empty.
        if (selectedPosition == 0) {
            LedendText = "Count Of Inspections";
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(inspectionTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            // The loader shown here is hidden first thing in onFetchDashboardData, whatever the
            // reply contains.
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else if (selectedPosition == 1) {
            LedendText = "Count of Open Observations";
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(observationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // Client observations send a fixed complaint id together with the complaint
            // observation type, and use the customer complaints endpoint.
            LedendText = "Count of Client Observations";
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setCustomerComplaintId("4");
            dashboardModel.setObservationTypeId(complaintObservationTypeId);
            dashboardModel.setDepartmentId("2");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardCustomerComplaintsDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // Theme is applied after the views are looked up, because applyTheme tints img_Back,
        // ll_Cancel, imageViewFilter and both titles.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Called from the fetch callback once projectArray and dashboardDataArrayList are filled,
     * because the axis labels and the data both read them; an empty projectArray gives zero labels
     * and an empty data set.
     */
    private void initializeHorizontalChart()
    {
        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);

        mHorizontalChart.getDescription().setEnabled(false);

        mHorizontalChart.setPinchZoom(true);

        mHorizontalChart.setDrawGridBackground(false);

        mHorizontalChart.setVisibleXRangeMaximum(10f);

        XAxis xAxis = mHorizontalChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        // One label per project; with granularity 1 the labels fall on whole indices, which
        // IndexAxisValueFormatter maps to projectArray entries, so index 2 shows projectArray[2].
        xAxis.setLabelCount(projectArray.length);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setXOffset(200f);
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(false);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(projectArray));

        YAxis leftAxis = mHorizontalChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        // Both value axes start at zero, since the bars are counts, and use the shared
        // LargeValueFormatter for their tick labels.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = mHorizontalChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new LargeValueFormatter());

        // Fitting bars adds half a bar width of padding at each end of the x range, so the first
        // and last bars are not clipped.
        mHorizontalChart.setFitBars(true);
        mHorizontalChart.animateY(2500);


        Legend legend = mHorizontalChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(4f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8f);

        // The row count drives the entry count, so it must match projectArray's length, which
        // holds because both are filled in the same parsing loop.
        setHorizontalChartData(dashboardDataArrayList.size(), 50f);
    }

    /**
     * Builds one BarEntry per row with x equal to the row index and y equal to its ObjectCount
     * parsed as an int. The first fetch creates the data set; later calls reuse data set 0 and
     * swap its values. Example: counts "4", "0" and "9" give entries (0,4), (1,0) and (2,9).
     */
    private void setHorizontalChartData(int count, float range) {

        System.out.println("Count :- " + count);

        for (int i = 0; i < count; i++) {
            System.out.println("Project Name :- " + projectArray[i]);
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        // ObjectCount is parsed again here and must be an integer string; the same value has
        // already been parsed for the label in the fetch callback.
        for (int i = 0; i < count; i++) {
            System.out.println("Y Axis Value :- " + Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            float val = (float) Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
            values.add(new BarEntry(i * 1f, val));
        }

        // When the chart already holds data, both notify calls are needed: the first lets the
        // BarData recompute its bounds, the second lets the chart recompute its axes from them.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setLabel(LedendText);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));
            set1.setValues(values);
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            // Highlight color and alpha are transparent, so a tapped bar shows no highlight
            // overlay even though selection still fires.
            BarDataSet set1 = new BarDataSet(values, LedendText);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));

            // bar values are hidden by returning an empty label
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String.valueOf((int) value);
                    return "";
                }
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // The single data set becomes the chart's BarData; of the two setDrawValues calls the
            // later one, true, takes effect.
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            data.setValueTypeface(mTfLight);
            // Bar width is in x units; 0.5 leaves half of each one-unit slot as the gap between
            // neighboring bars.
            data.setBarWidth(0.5f);
            data.setDrawValues(true);
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }

    /**
     * Tints the back arrow and installs it as the action bar's up indicator; the host activity
     * must be an AppBaseActivity with a support action bar, or the cast and calls fail.
     */
    private void setHeader() {
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) (getActivity())).getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((AppBaseActivity) (getActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) (getActivity())).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Index into the chart type list, read from the arguments and passed on unchanged to the
     * detail fragment.
     */
    private int selectedPosition = 0;

    /**
     * Appends one ChartTypeDetails per entry of the quality_chart_type string array to
     * chartTypeArrayList, keeping the resource order so spinner positions match the
     * selectedPosition values.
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
     * The only chart that receives data and taps on this screen.
     */
    protected HorizontalBarChart mHorizontalChart;

    /**
     * Stores the selection before the null check, then opens the details only when the recorded
     * tap lies left of the highlight's pixel x and at least 10 px from the chart's left edge.
     * Example: highlight x 300 and tap x 150 opens the project; tap x 5 or tap x 320 does nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        xPx = h.getXPx();
        entry = e;
        highlight = h;

        if (e == null)
            return;

        // Fills the reused rectangle with the tapped bar's pixel bounds and gets the entry's
        // screen position on the axis its data set depends on.
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart.getPosition(e, ((BarData) mHorizontalChart.getData()).
                getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        float xPx = this.xPx;
        float xPxActual = this.xAxis_click;

        // open details only when the touch lies within the bar
        if (xPx >= xPxActual && xPxActual >= 10) {

            // The detail fragment is added on top of this one, not put in its place, and goes on
            // the back stack, so back returns here with the chart still built.
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            Quality_Details_Dashboard_Fragment qualityDetailsDashboardFragment = new Quality_Details_Dashboard_Fragment();

            Bundle bundle = new Bundle();

            bundle.putInt("selectedPosition", selectedPosition);
            bundle.putString("regionId", regionId);
            // The entry's x is the row index, so casting it back to int picks the row in
            // dashboardDataArrayList; e.g. a bar at x 3.0 opens row 3's ObjectId and ObjectName.
            bundle.putString("projectId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("projectName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
            bundle.putString("inspectionTypeId", inspectionTypeId);
            bundle.putString("observationTypeId", observationTypeId);
            bundle.putString("complaintObservationTypeId", complaintObservationTypeId);
            bundle.putString("startDate", startDate);
            bundle.putString("endDate", endDate);
            bundle.putString("datesArray", strDatesArray);
            bundle.putString("screenName", "Inspection Dashboard");

            qualityDetailsDashboardFragment.setArguments(bundle);

            // The container id must exist in the host activity's layout, and the tag and back
            // stack name are the same label.
            fragmentTransaction.add(R.id.quality_container, qualityDetailsDashboardFragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();

            MPPointF.recycleInstance(position);
        }
    }

    /**
     * The chart library reports a second tap on a bar that is already highlighted as nothing
     * selected, and also a tap on empty space. Only the first case should navigate, so the current
     * tap is checked against the stored highlight before the same details step runs.
     */
    @Override
    public void onNothingSelected() {
        if (entry == null)
            return;
        // Maps the last recorded touch back to a highlight; null means empty space, and a
        // different highlight means another bar, and both end here.
        Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
        if (touched == null || !touched.equalTo(highlight))
            return;

        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mHorizontalChart.getPosition(entry, ((BarData) mHorizontalChart.getData()).
                getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

        float xPx = this.xPx;
        float xPxActual = this.xAxis_click;

        // Same position test as onValueSelected, reusing the xPx stored at the earlier selection,
        // since the chart passes no entry here.
        if (xPx >= xPxActual && xPxActual >= 10) {

            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            Quality_Details_Dashboard_Fragment qualityDetailsDashboardFragment = new Quality_Details_Dashboard_Fragment();

            Bundle bundle = new Bundle();

            bundle.putInt("selectedPosition", selectedPosition);
            bundle.putString("regionId", regionId);
            bundle.putString("projectId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
            bundle.putString("projectName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
            bundle.putString("inspectionTypeId", inspectionTypeId);
            bundle.putString("observationTypeId", observationTypeId);
            bundle.putString("complaintObservationTypeId", complaintObservationTypeId);
            bundle.putString("startDate", startDate);
            bundle.putString("endDate", endDate);
            bundle.putString("datesArray", strDatesArray);
            bundle.putString("screenName", "Inspection Dashboard");

            qualityDetailsDashboardFragment.setArguments(bundle);

            fragmentTransaction.add(R.id.quality_container, qualityDetailsDashboardFragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();

            MPPointF.recycleInstance(position);
        }
    }

    /**
     * Only records where the finger is; runs for every event type, so the values belong to the
     * latest event, which for a tap is the one that ends it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        xAxis_click = event.getX();
        yAxis_click = event.getY();

        // Returning false leaves the event unconsumed, so the chart still runs its own touch
        // handling and selection callbacks.
        return false;
    }

    /**
     * Callback for all three fetch calls. A reply that is null, empty or the text "null" is
     * ignored after hiding the loader. Otherwise the message is toasted, and a successful reply
     * rebuilds the rows and labels and then the chart, while a failed one either logs out on an
     * invalid token or shows an empty chart.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean is_success, String responce) {

            spcl_universalFunctions.hideSpaceLoader(getContext());

            // The stored rows are cleared only once a non-empty reply arrives, so an ignored reply
            // keeps the previous rows.
            if (responce != null && !responce.isEmpty() && !responce.equals("null")) {
                dashboardDataArrayList.clear();
                try {
                    JSONObject jsonObjectResponse = new JSONObject(responce);

                    // The server message is toasted for every parsed reply, whether it reports
                    // success or failure.
                    new GlobalToast().showToastMessage(getActivity(), jsonObjectResponse.getString(Constants.KEY_MESSAGE));

                    if (is_success) {
                        try {
                            JSONArray dataArray = jsonObjectResponse.getJSONArray("Data");

                            // Sized from the reply, so labels and rows always have the same
                            // length.
                            projectArray = new String[dataArray.length()];

                            for (int i = 0; i < dataArray.length(); i++) {
                                DashboardModel dashboardModel = new DashboardModel();
                                String name = dataArray.getJSONObject(i).getString("ObjectName");

                                dashboardModel.setObjectId(dataArray.getJSONObject(i).getString("ObjectId"));
                                dashboardModel.setObjectName(name);
                                dashboardModel.setObjectCount(dataArray.getJSONObject(i).getString("ObjectCount"));

                                dashboardDataArrayList.add(dashboardModel);

                                // Names of 30 or more characters are cut to their first 30 and
                                // given an ellipsis; e.g. a 42-character name becomes 30
                                // characters plus "...", 33 in all. trim then removes only leading
                                // spaces, since the text now ends in dots.
                                if(name.length() >= 30){
                                    name = name.substring(0, 30);
                                    name = name + "...";
                                    name = name.trim();
                                }

                                // The count shown in brackets is the same ObjectCount used as the
                                // bar length, so a label reads like "Site A [12]".
                                int count = Integer.parseInt(dataArray.getJSONObject(i).getString("ObjectCount"));
                                projectArray[i] = name + " [" + count + "]";
                            }

                            // The horizontal chart draws x index 0 at the bottom, so reversing
                            // puts the first row of the reply at the top.
                            Collections.reverse(dashboardDataArrayList);
                            // Arrays.asList is backed by the array, so reversing the list reverses
                            // projectArray in place and keeps it paired with the reversed rows.
                            Collections.reverse(Arrays.asList(projectArray));
                            initializeHorizontalChart();

                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    } else {
                        try {
                            // A failed reply whose message marks the token as invalid ends the
                            // session; any other failure gives an empty chart.
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectResponse.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            } else {
                                // An empty label array, together with the row list cleared above,
                                // builds a chart with no bars instead of keeping stale labels.
                                projectArray = new String[0];
                                initializeHorizontalChart();
                            }
                        } catch (JSONException jse) {
                            jse.printStackTrace();
                        }
                    }
                } catch (JSONException je) {
                    je.printStackTrace();

                }
            }
        }
    };

    /**
     * theme is a color string that Color.parseColor must accept; it tints the toolbar, the back,
     * cancel and filter icons, and both title texts.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        img_Back.setColorFilter(Color.parseColor(theme));

        // The vector icons are wrapped before tinting so setTint applies through DrawableCompat on
        // every API level.
        Drawable cancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        cancel = DrawableCompat.wrap(cancel);
        DrawableCompat.setTint(cancel, Color.parseColor(theme));
        ll_Cancel.setImageDrawable(cancel);

        Drawable filter = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        filter = DrawableCompat.wrap(filter);
        DrawableCompat.setTint(filter, Color.parseColor(theme));
        imageViewFilter.setImageDrawable(filter);

        textViewTitle.setTextColor(Color.parseColor(theme));
        textview_titleFilter.setTextColor(Color.parseColor(theme));
    }
}
