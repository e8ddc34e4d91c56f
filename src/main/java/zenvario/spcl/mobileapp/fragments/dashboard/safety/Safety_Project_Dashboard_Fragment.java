/*
 * Shows one region's per-project safety counts as a horizontal bar chart and opens a per-project
 * details screen when a bar is tapped. onCreateView reads the filter arguments and builds a
 * DashboardModel request. The selectedPosition argument picks the inspection-count API (0) or the
 * open-observation API (1). The onFetchDashboardData callback parses the JSON reply into
 * dashboardDataArrayList and the parallel label array projectArray, then builds the chart. onTouch
 * stores each touch point before the chart's own handling runs, so the selection callbacks can
 * compare the tap against the highlighted bar before passing the project's id and the same filters
 * on.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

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

public class Safety_Project_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnTouchListener {
    /**
     * Last touch coordinates in view pixels, written by onTouch and read by onValueSelected and
     * onNothingSelected to decide whether a tap opens the details screen.
     */
    float xAxis_click;
    float yAxis_click;
    CardView cd_bottom;
    ImageView img_Back,ll_Cancel,imageViewFilter;

    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private Spinner spinnerChartType;

    private View view;
    private TextView textViewTitle,textview_titleFilter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private BarChart mBarChart;
    protected HorizontalBarChart mHorizontalChart;

    protected Typeface mTfLight,mTfRegular;
    protected String[] chartTypeArray,projectArray;

    private long mLastClickTime = 0;

    /**
     * Spinner rows built from the hse_chart_type string array by addChartTypes; the adapter is
     * created over this same list.
     */
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<ChartTypeDetails>();

    private JSONObject mainJsonObject;
    private TextView textViewRegionName;
    private RelativeLayout rlTop;

    /**
     * One model per project from the response, in the same order as projectArray after both are
     * reversed, so a bar's x index is its index here.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<DashboardModel>();

    int iteration = 0;

    private int selectedPosition = 0;

    /**
     * Request parameters sent to the dashboard API; the response loop in the callback uses its own
     * local DashboardModel instances, not this one.
     */
    private DashboardModel dashboardModel = new DashboardModel();

    /**
     * These defaults are overwritten from the arguments in onCreateView; Bundle.getString returns
     * null for a missing key, so an absent argument replaces the default with null.
     */
    private String inspectionTypeId = "0",observationTypeId = "0",regionId = "",regionName = "",startDate = "",endDate = "",strDatesArray = "";
    private FloatingActionsMenu fabMenu;

    /**
     * Inflates the view, wires back and cancel, reads the filter arguments and, when online,
     * starts the asynchronous fetch whose result arrives in onFetchDashboardData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // The quality dashboard layout is reused here, so its floating menu and bottom card are
        // hidden because this screen does not use them.
        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        textViewRegionName = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        fabMenu = (FloatingActionsMenu)view.findViewById(R.id.fab_menu);

        cd_bottom = (CardView)view.findViewById(R.id.cd_bottom);
        fabMenu.setVisibility(View.GONE);
        cd_bottom.setVisibility(View.GONE);


        ll_Cancel=(ImageView)view.findViewById(R.id.ll_Cancel);
        img_Back=(ImageView)view.findViewById(R.id.img_Back);
        imageViewFilter=(ImageView)view.findViewById(R.id.imageViewFilter);

        textViewTitle=(TextView)view.findViewById(R.id.textView_User_Name);
        textview_titleFilter=(TextView)view.findViewById(R.id.textview_titleFilter);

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

        addChartTypes();

        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        // Only the horizontal chart is drawn on this screen; the vertical bar chart from the
        // layout stays hidden.
        mBarChart.setVisibility(View.GONE);


        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        // The fragment is both the selection listener and the touch listener, so onTouch records
        // the tap position before a selection callback reads it.
        mHorizontalChart.setOnChartValueSelectedListener(this);
        mHorizontalChart.setOnTouchListener(this);

        // getArguments() must be non-null here; the caller is expected to supply every key read
        // below.
        selectedPosition = getArguments().getInt("selectedPosition");

        regionId = getArguments().getString("regionId");
        regionName = getArguments().getString("regionName");
        inspectionTypeId = getArguments().getString("inspectionTypeId");
        observationTypeId = getArguments().getString("observationTypeId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");

        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Region Id :- " + regionId);
        System.out.println("Region Name :- " + regionName);
        System.out.println("Inspection Type Id :- " + inspectionTypeId);
        System.out.println("Observation Type Id :- " + observationTypeId);
        System.out.println("Start Date :- " + startDate);
        System.out.println("End Date :- " + endDate);
        System.out.println("Date Array :- " + strDatesArray);

        textViewRegionName.setText(regionName);

        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,chartTypeArrayList);

        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner only displays the chart type chosen on the previous screen; it is disabled
        // so the user cannot switch type here.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        // selectedPosition indexes the hse_chart_type array, so it must be within that array's
        // length.
        spinnerChartType.setSelection(selectedPosition);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(drawable);

        // Only positions 0 and 1 start a fetch; any other value leaves the chart empty and no
        // loader is shown.
        if(selectedPosition == 0)
        {
            // LegendText is set before the request so it is ready when setHorizontalChartData
            // labels the data set.
            LegendText = "Count Of Inspections";

            // regionId must be a decimal integer string; a value such as "" makes Integer.parseInt
            // throw NumberFormatException.
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(inspectionTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            // The loader is shown only when a request is actually sent; offline, the user just
            // gets a toast and the chart stays empty.
            if (Connectivity.isConnected(getActivity()))
            {
                spcl_universalFunctions.showSpaceLoader(getContext());

                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);

            }
            else
            {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }

        }
        else if(selectedPosition == 1)
        {
            LegendText = "Count of Open Observations";

            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(observationTypeId);

            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity()))
            {
                spcl_universalFunctions.showSpaceLoader(getContext());

                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);

            }
            else
            {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }

        }
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme is applied after the request starts; because the fetch is asynchronous, the
        // callback runs later, not inside this method.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Handles the API reply: hides the loader and ignores a null, empty or literal "null" body.
     * Otherwise it shows the reply's message and either builds the chart from "Data" or, on a
     * failure status, logs out if the message reports an invalid token.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean status, String executionMsg)
        {
            spcl_universalFunctions.hideSpaceLoader(getContext());

            if (executionMsg != null && !executionMsg.isEmpty() && !executionMsg.equals("null")) {

                // Earlier results are cleared first so a repeated reply does not append to the
                // previous project list.
                dashboardDataArrayList.clear();
                mainJsonObject = null;

                try
                {
                    mainJsonObject = new JSONObject(executionMsg);
                    new GlobalToast().showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                }
                catch (JSONException je)
                {
                    je.printStackTrace();
                    // Returning only when parsing itself failed: if the object was built but the
                    // message key was missing, processing continues with mainJsonObject set.
                    if (mainJsonObject == null)
                        return;
                }

                if (status)
                {

                    try
                    {
                        JSONArray mainJsonArray = mainJsonObject.getJSONArray("Data");

                        // projectArray is sized to the response so its indexes match
                        // dashboardDataArrayList one for one.
                        projectArray = new String[mainJsonArray.length()];


                        for(int iteration = 0 ; iteration < mainJsonArray.length() ; iteration++)
                        {

                            DashboardModel dashboardModel = new DashboardModel();
                            dashboardModel.setObjectId(mainJsonArray.getJSONObject(iteration).getString("ObjectId"));
                            dashboardModel.setObjectCount(mainJsonArray.getJSONObject(iteration).getString("ObjectCount"));


                            String projectDisplayName = mainJsonArray.getJSONObject(iteration).getString("ObjectName");
                            dashboardModel.setObjectName(projectDisplayName);

                            // Names of 30 or more characters are cut to 30 and get "..." appended,
                            // so a 35-character name becomes 33 characters. A name of exactly 30
                            // still gains the ellipsis. The full name stays in the model for the
                            // details screen.
                            if(projectDisplayName.length() >= 30)
                            {
                                projectDisplayName = projectDisplayName.substring(0, 30) + "...";
                                projectDisplayName = projectDisplayName.trim();
                            }

                            dashboardDataArrayList.add(dashboardModel);

                            // ObjectCount must be an integer string; a non-integer value throws
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            int valueIteration = Integer.parseInt(mainJsonArray.getJSONObject(iteration).getString("ObjectCount"));

                            // Axis label shows the name with its count, e.g. "Site A [12]",
                            // because bar values themselves are drawn as empty text.
                            projectArray[iteration] = projectDisplayName + " [" + valueIteration + "]";
                        }

                        // Both sequences are reversed together so they stay index-aligned;
                        // Arrays.asList is a view backed by projectArray, so reversing it reverses
                        // the array in place and the first project in the response ends up at the
                        // highest x index.
                        Collections.reverse(dashboardDataArrayList);
                        Collections.reverse(Arrays.asList(projectArray));

                        initializeHorizontalChart();
                    }
                    catch (JSONException je)
                    {
                        je.printStackTrace();
                    }
                }
                else
                {
                    try
                    {
                        // On a failure status only an invalid-token message triggers logout; other
                        // failures leave the screen as is after the toast.
                        if(spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message")))
                        {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Configures axes, legend and animation, then hands the parsed data to setHorizontalChartData;
     * it must run after projectArray and dashboardDataArrayList are filled.
     */
    private void initializeHorizontalChart()
    {
        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);

        mHorizontalChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mHorizontalChart.setPinchZoom(false);

        mHorizontalChart.setDrawGridBackground(false);

        XAxis xl = mHorizontalChart.getXAxis();
        // One label per project, with granularity 1, so each integer x index gets exactly its own
        // project label and no fractional positions are labelled.
        xl.setLabelCount(projectArray.length);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);
        xl.setXOffset(200f);
        // Maps each bar's x index to the projectArray entry at that index, which is why the array
        // and the list must share order.
        xl.setValueFormatter(new IndexAxisValueFormatter(projectArray));


        YAxis yl = mHorizontalChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(false);
        // Both value axes start at zero so bar lengths are proportional to the counts.
        yl.setAxisMinimum(0f);
        yl.setGranularity(1f);
        yl.setValueFormatter(new LargeValueFormatter());


        YAxis yr = mHorizontalChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        yr.setGranularity(1f);
        yr.setValueFormatter(new LargeValueFormatter());

        mHorizontalChart.setFitBars(true);

        mHorizontalChart.animateY(2500);

        Legend l = mHorizontalChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(4f);
        l.setXEntrySpace(4f);
        l.setForm(Legend.LegendForm.CIRCLE);
        // This later call overrides the 4f size set above, so the legend circles are drawn at 8f.
        l.setFormSize(8f);

        // The visible bar width comes from setBarWidth(0.5f) in setHorizontalChartData, not from
        // this value.
        float barWidth = 50f;
        setHorizontalChartData(dashboardDataArrayList.size(), barWidth);

    }

    /**
     * Builds one BarEntry per project at x = index and y = its count, then either updates the
     * existing data set or creates a new one and attaches it to the chart.
     */
    private void setHorizontalChartData(int count, float range)
    {
        System.out.println("Count :- " + count);

        for(int iteration = 0 ; iteration < count ; iteration++)
        {
            // count must not exceed projectArray.length, which holds because both come from the
            // same response loop.
            System.out.println("Project Name :- " + projectArray[iteration]);
        }

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++)
        {
            System.out.println("Y Axis Value :- " + Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            float val = (float) (Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            yVals.add(new BarEntry(i * 1.0f, val));
        }

        // create a dataset and give it a type
        BarDataSet set1;

        // On a second load the existing data set is reused: values and label are replaced and the
        // chart is notified. The value formatter and bar width set at creation carry over.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0)
        {
            set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.setLabel(LegendText);

            // A transparent highlight keeps a tapped bar looking unchanged, since the tap is used
            // only to navigate.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(Color.TRANSPARENT);

            set1.setColor(Color.rgb(0, 137, 207));

            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        }
        else {
            set1 = new BarDataSet(yVals, LegendText);

            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(Color.TRANSPARENT);

            set1.setColor(Color.rgb(0, 137, 207));
            // The formatter returns an empty string for every value, so no number is drawn at the
            // bar end; the count is shown in the axis label instead.
            set1.setValueFormatter(new IValueFormatter()
            {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
                {
                    int yearsValue = (int)value;
                    String valueString = String.valueOf(yearsValue);
                    return "";
                }
            });


            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bar width is in x-axis units, so 0.5 fills half of each one-unit slot and leaves a
            // gap between neighbouring bars.
            data.setBarWidth(0.5f);

            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }

    /**
     * Last selection saved by onValueSelected so onNothingSelected can reopen the same bar when it
     * is tapped again.
     */
    private Entry entry;
    private Highlight highlight;
    private float xPx;
    /**
     * Reused rectangle passed to getBarBounds so no new RectF is allocated per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Legend label for the data set; set in onCreateView according to selectedPosition, and null
     * if neither branch ran.
     */
    private String LegendText = null;

    /**
     * Opens the details screen for the tapped bar when the stored touch x is at least 10 px and
     * not beyond the highlight's pixel x. For example, a touch at x 150 with a highlight at 300
     * opens it, while a touch at x 5 does not.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h)
    {
        this.xPx = h.getXPx();
        entry = e;
        highlight = h;

        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        if(xPx >= xAxis_click && xAxis_click>=10) {

            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            Safety_Details_Dashboard_Fragment safety_Project_Dashboard_Detail_Fragment = new Safety_Details_Dashboard_Fragment();

            Bundle bundle = new Bundle();
            bundle.putInt("selectedPosition", selectedPosition);
            bundle.putString("regionId", regionId);
            // The entry's x was created as the list index in setHorizontalChartData, so casting it
            // back selects the matching project.
            bundle.putString("projectId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
            bundle.putString("projectName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
            bundle.putString("inspectionTypeId", inspectionTypeId);
            bundle.putString("observationTypeId", observationTypeId);
            bundle.putString("startDate", startDate);
            bundle.putString("endDate", endDate);
            bundle.putString("datesArray", strDatesArray);
            // The screen name and back-stack tag are the same for both chart types.
            bundle.putString("screenName", "Inspection Dashboard");
            safety_Project_Dashboard_Detail_Fragment.setArguments(bundle);

            // add keeps this fragment underneath, and the back-stack entry lets the back button
            // return to this chart.
            fragmentTransaction.add(zenvario.spcl.mobileapp.R.id.hse_container, safety_Project_Dashboard_Detail_Fragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();
            MPPointF.recycleInstance(position);
        }
    }

    /**
     * Sets the toolbar's home-as-up icon to the back arrow tinted with colorPrimary; the host
     * activity must be an AppBaseActivity for the casts to succeed.
     */
    private void setHeader()
    {
        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The chart reports a second tap on an already highlighted bar as a deselection, so this
     * handler reopens details when the new touch resolves to the same highlight as the stored one.
     */
    @Override
    public void onNothingSelected() {
        if (entry == null)
            return;
        // Re-resolving the stored touch point checks that the tap hit the previously selected bar
        // and not empty chart space.
        Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
        if (touched == null || !touched.equalTo(highlight))
            return;

        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mHorizontalChart.getPosition(entry, mHorizontalChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

        if(xPx >= xAxis_click && xAxis_click>=10) {


            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            Safety_Details_Dashboard_Fragment safety_Project_Dashboard_Detail_Fragment = new Safety_Details_Dashboard_Fragment();

            Bundle bundle = new Bundle();
            bundle.putInt("selectedPosition", selectedPosition);
            bundle.putString("regionId", regionId);
            bundle.putString("projectId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
            bundle.putString("projectName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
            bundle.putString("inspectionTypeId", inspectionTypeId);
            bundle.putString("observationTypeId", observationTypeId);
            bundle.putString("startDate", startDate);
            bundle.putString("endDate", endDate);
            bundle.putString("datesArray", strDatesArray);
            bundle.putString("screenName", "Inspection Dashboard");
            safety_Project_Dashboard_Detail_Fragment.setArguments(bundle);

            fragmentTransaction.add(zenvario.spcl.mobileapp.R.id.hse_container, safety_Project_Dashboard_Detail_Fragment, "Inspection Dashboard");
            fragmentTransaction.addToBackStack("Inspection Dashboard");
            fragmentTransaction.commit();
            MPPointF.recycleInstance(position);
        }
    }
    /**
     * Fills chartTypeArrayList from the hse_chart_type resource, one ChartTypeDetails per name;
     * each call appends without clearing the list, so the spinner can only show the selected
     * position after this has run.
     */
    public void addChartTypes()
    {
        chartTypeArray = new String[getResources().getStringArray(R.array.hse_chart_type).length];

        chartTypeArray = getResources().getStringArray(R.array.hse_chart_type);

        System.out.println("Chart Type List Size :- " + chartTypeArray.length);

        for(int i = 0; i <chartTypeArray.length; i++)
        {
            ChartTypeDetails chartTypeDetails = new ChartTypeDetails();
            chartTypeDetails.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(chartTypeDetails);
        }

    }

    /**
     * Theme color string from globalTheme, used by applyTheme to tint icons and titles.
     */
    private String colorTheme;
    // Remembers the touch position so a bar selection only opens the details when the bar itself was tapped
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {

        // Returning false leaves the event to the chart's own touch handling, which runs after
        // this listener, so the coordinates are already stored when the selection callbacks fire.
        xAxis_click = event.getX();
        yAxis_click = event.getY();
        return false;
    }
    /**
     * Tints the back, cancel and filter icons and both titles with one color. The string must be
     * accepted by Color.parseColor, e.g. "#0089CF"; otherwise it throws IllegalArgumentException.
     * The vector drawables are wrapped before tinting so setTint applies on every supported API
     * level.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);
        img_Back.setColorFilter(Color.parseColor(color));
        Drawable d = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable dBg = DrawableCompat.wrap(d);
        DrawableCompat.setTint(dBg, Color.parseColor(color));
        ll_Cancel.setImageDrawable(dBg);
        d = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        dBg = DrawableCompat.wrap(d);
        DrawableCompat.setTint(dBg, Color.parseColor(color));
        imageViewFilter.setImageDrawable(dBg);
        textViewTitle.setTextColor(Color.parseColor(color));
        textview_titleFilter.setTextColor(Color.parseColor(color));


    }
}
