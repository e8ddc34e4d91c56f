/*
 * Shows, for one region, how many incidents each project had and the man days lost, as a grouped
 * horizontal bar chart, and opens a project's incident details when one of its bars is tapped.
 * onCreateView reads the filter values from the fragment arguments and starts one API request. The
 * reply arrives in an OnFetchDashboardData callback, which parses it into dashboardDataArrayList
 * and the label array projectArray and then builds the chart. Touch coordinates from onTouch are
 * read later by onValueSelected and onNothingSelected to decide whether to open the details
 * fragment. The filter dialog and other pickers return through onActivityResult, which rebuilds a
 * DashboardModel and requests the data again.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.content.Intent;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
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
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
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
 * Acts as both the chart's value-selection listener and its touch listener. This lets onTouch
 * record where the finger landed, and the selection callbacks then use that point. The fragment
 * relies on the arguments set by whoever creates it: selectedPosition, regionId, regionName, the
 * type and category ids, the dates, datesArray and levelId.
 */
public class Incident_Project_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnTouchListener {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private DashboardModel dashboardModel;
    private TextView textViewRegionName, textViewTitle, textview_titleFilter,textViewNameLabel;
    private FloatingActionsMenu fabMenu;
    private RelativeLayout rel_filter, rlTop;
    ImageView ll_Cancel, img_Back, imageViewFilter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Rows from the latest successful reply. Each row is inserted at index 0, so the list runs in
     * reverse JSON order, and list index i is both the bar's x group and the position in
     * projectArray.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    private Spinner spinnerChartType;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    /**
     * Chart type index taken from the arguments. In onCreateView, 2 selects the incident-type
     * request and any other value selects the incident-category request. onActivityResult also
     * branches on 0 and 1.
     */
    private int selectedPosition = 0;
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();
    private String[] chartTypeArray;
    private JSONArray observationTypeArray,dateArray;
    private JSONArray incidentTypeArray;
    private JSONArray reportOfArray;
    private JSONObject mainJsonObject;
    /**
     * Axis labels, one per row, in the form "name [incidentCount]", reversed so that they line up
     * with dashboardDataArrayList.
     */
    private String[] projectArray;
    private BarChart mBarChart;
    private HorizontalBarChart mHorizontalChart_incident;
    protected HorizontalBarChart mHorizontalChart_Incident;
    protected Typeface mTfLight;
    protected Typeface mTfRegular;
    protected float[] sampleArray = {12f, 23f, 32f, 42f, 53f, 22f, 24f, 67f, 12f, 53f};
    int iteration = 0;
    /**
     * The last selection, written by onValueSelected and onNothingSelected. onFetchBarChartData
     * clears entry when new data arrives.
     */
    private Highlight highlight;
    private Entry entry;
    private float xPx;
    /**
     * Defaults that onCreateView replaces with the argument values; they are later copied into the
     * bundle for the details fragment.
     */
    private String incidentTypeId = "0";
    private String incidentCategoryId = "0";
    private String regionId = "";
    private String regionName = "";
    private String startDate = "";
    private String endDate = "";
    private String strDatesArray = "";
    /**
     * The last label returned by the bar chart's left-axis formatter. It starts at "-1", which no
     * integer label on an axis with minimum 0 produces, so the first label is always shown.
     */
    private String match = "-1";
    private JSONArray inspectionTypeArray;
    private String match1 = "-1";
    private String levelId = "";
    /**
     * The four getSelected*Id strings hold the ids picked in the type dialogs, as a JSON array
     * text such as "[3,7]", or "" when nothing was picked.
     */
    private String getSelectedInspectionTypeId = "";
    private String getSelectedObservationTypeId = "";
    private String getSelectedIncidentTypeId = "";
    private String getSelectedReportOfId = "";
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
    private ArrayList<IncidentReportingTypesModel> incidentTypeList = new ArrayList<>();
    private ArrayList<ReportOfModel> reportOfList = new ArrayList<>();
    private String colorTheme;

    protected HorizontalBarChart mHorizontalChart;
    protected String[] regionArray;
    private String LegendText=null;
    /**
     * One RectF reused by getBarBounds on every tap, so a selection allocates no new rectangle.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Receives project-wise incident data from the API and shows it in the horizontal bar chart.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, final String response) {
            // The loader is hidden before any check, so it is dismissed even when the reply is
            // empty.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // A null reply, an empty string or the literal text "null" all count as no data; the
            // chart then keeps whatever it last showed.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                // The list is cleared as soon as a non-empty reply arrives, before the code knows
                // whether the reply parses.
                dashboardDataArrayList.clear();

                try {
                    // The server message is shown for success and failure alike. If the body is
                    // not valid JSON, the error is logged and the reply goes no further.
                    mainJsonObject = new JSONObject(response);
                    new GlobalToast().showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // The body parsed above is kept in mainJsonObject, so both the success and failure
                // branches read from it.
                if (isSuccess) {
                    /*parse the response to JSONObject */
                    try {
                        /*Retrieve the value from the response by its key*/
                        JSONArray jsonArray = mainJsonObject.getJSONArray("Data");

                        projectArray = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DashboardModel dashboardModel = new DashboardModel();

                            dashboardModel.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                            dashboardModel.setObjectName(jsonArray.getJSONObject(i).getString("ObjectName"));
                            dashboardModel.setIncidentCount(jsonArray.getJSONObject(i).getString("IncidentCount"));
                            dashboardModel.setManDaysLostCount(jsonArray.getJSONObject(i).getString("ManDaysLostCount"));

                            String str = jsonArray.getJSONObject(i).getString("ObjectName");
                            dashboardModel.setObjectName(str);
                            // Long names are cut for the axis. A 35-character name keeps its first
                            // 30 characters and gets "...", giving 33. The trim only removes
                            // leading spaces, since the text now ends in "...". The model keeps
                            // the full name.
                            if (str.length() >= 30) {
                                str = str.substring(0, 30) + "...";
                                str = str.trim();
                            }

                            // Inserting at index 0 reverses the order. For JSON rows A, B, C the
                            // list ends up as C, B, A.
                            dashboardDataArrayList.add(0, dashboardModel);

                            int incidentCount = 0;
                            incidentCount = Integer.parseInt(jsonArray.getJSONObject(i).getString("IncidentCount"));

                            // For example, a project "North Yard" with IncidentCount "4" gets the
                            // label "North Yard [4]".
                            projectArray[i] = str + " ["+ incidentCount +"]";
                        }
                        // Arrays.asList is a view backed by the array, so reversing it reorders
                        // projectArray itself. With rows A, B, C the array becomes C, B, A,
                        // matching the list index by index.
                        Collections.reverse(Arrays.asList(projectArray));
                        // The chart is built only after both the list and the labels are complete
                        // and in the same order.
                        initializiHorizontalBarChart();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // On failure the server message is checked for an invalid-token text; if
                        // it is one, the user is logged out.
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
     * Receives project-wise incident data after a filter change and shows it in the horizontal bar chart.
     */
    public OnFetchDashboardData onFetchBarChartData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, final String response) {
            // Same parsing as onFetchDashboardData, but the body is held in a local variable, not
            // in mainJsonObject.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            if (response != null && !response.isEmpty() && !response.equals("null")) {

                try {
                    JSONObject responseObject = new JSONObject(response);
                    new GlobalToast().showToastMessage(getActivity(), responseObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {
                        // Unlike the first callback, the list is cleared only on success, so a
                        // failed filter request leaves the old rows in place.
                        dashboardDataArrayList.clear();
                        // The old selection is dropped so that it cannot point into the new rows.
                        entry = null;
                        try {
                            JSONArray jsonArray = responseObject.getJSONArray("Data");

                            projectArray = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                DashboardModel dashboardModel = new DashboardModel();

                                dashboardModel.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                                dashboardModel.setObjectName(jsonArray.getJSONObject(i).getString("ObjectName"));
                                dashboardModel.setIncidentCount(jsonArray.getJSONObject(i).getString("IncidentCount"));
                                dashboardModel.setManDaysLostCount(jsonArray.getJSONObject(i).getString("ManDaysLostCount"));

                                String str = jsonArray.getJSONObject(i).getString("ObjectName");
                                dashboardModel.setObjectName(str);
                                // Same 30-character cut as the first callback, so labels look
                                // alike after a filter change.
                                if (str.length() >= 30) {
                                    str = str.substring(0, 30) + "...";
                                    str = str.trim();
                                }

                                // Inserting at index 0 keeps this list in reverse JSON order,
                                // matched by the reversal of projectArray below.
                                dashboardDataArrayList.add(0, dashboardModel);

                                int incidentCount = Integer.parseInt(jsonArray.getJSONObject(i).getString("IncidentCount"));

                                projectArray[i] = str + " [" + incidentCount + "]";
                            }
                            // The reversal writes through to projectArray, so the labels line up
                            // with dashboardDataArrayList.
                            Collections.reverse(Arrays.asList(projectArray));
                            initializiHorizontalBarChart();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A failed filter request logs the user out only when the message is
                            // an invalid-token text; otherwise only the toast is shown.
                            if (spcl_universalFunctions.checkForTokenInvalid(responseObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is logged here, and no toast is shown.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontTheme runs before inflating, so the themed fonts are ready when the views are
        // created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_dashboard_screen, container, false);
        textViewRegionName = (TextView) view.findViewById(R.id.textView_Region_Name_Value);

        // Floating menu is hidden on this screen
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        fabMenu.setVisibility(View.GONE);
        // Find views by id
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textviewFilterTitle);
        // "[]" is the default date list until the datesArray argument replaces it a few lines
        // below.
        dateArray = new JSONArray();
        strDatesArray = dateArray.toString();

        img_Back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel both hand over to the activity's back handling, which pops this
                // fragment if it was added with addToBackStack.
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // getArguments must not be null here. regionId must be an integer string, because it is
        // parsed when the request model is built below.
        selectedPosition = getArguments().getInt("selectedPosition");
        regionId = getArguments().getString("regionId");
        regionName = getArguments().getString("regionName");
        incidentTypeId = getArguments().getString("incidentTypeId");
        incidentCategoryId = getArguments().getString("incidentCategoryId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");
        levelId = getArguments().getString("levelId");
        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Region Id :- " + regionId);
        System.out.println("Region Name :- " + regionName);
        System.out.println("incident Type Id :- " + incidentTypeId);
        System.out.println("Incident Category Id :- " + incidentCategoryId);
        System.out.println("Start Date :- " + startDate);
        System.out.println("End Date :- " + endDate);
        System.out.println("Date Array :- " + strDatesArray);

        // The region name comes straight from the arguments; the API reply does not change it.
        textViewRegionName.setText(regionName);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // The chart types must be loaded before the adapter is created, because the adapter
        // receives chartTypeArrayList.
        addChartTypes();
        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);

        // The spinner is made read-only, so the chart type stays fixed at selectedPosition for
        // this screen.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);

        spinnerChartType.setSelection(selectedPosition);
        // The back-arrow drawable, tinted with the primary colour, serves as the spinner
        // background.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(drawable);

        // The view holds three charts. Only the incident chart is shown at first; mHorizontalChart
        // becomes visible when onFetchHorizontalChartData runs.
        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.GONE);
        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setVisibility(View.GONE);

        mHorizontalChart_Incident = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart_Incident);
        mHorizontalChart_Incident.setVisibility(View.VISIBLE);
        mHorizontalChart_Incident.setOnChartValueSelectedListener(this);

        /* Method call to fetch data from API and show it in bar chart */
        DashboardModel dashboardModel = new DashboardModel();
        // Position 2 asks for incident-type data filtered by incidentTypeId. Every other position
        // asks for incident-category data filtered by incidentCategoryId. Both requests send
        // project id 0 and department "1".
        if (selectedPosition == 2) {
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(incidentTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setLevel_Id(levelId);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getActivity())) {
                // The loader is shown only when a request is actually sent; the callback hides it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                // Offline, no request is sent and the chart stays empty until the next filter
                // result arrives.
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // Same fields as the branch above, except that the category id replaces the type id.
            dashboardModel.setRegionId(Integer.parseInt(regionId));
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentCategoryId(incidentCategoryId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setLevel_Id(levelId);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme colour string is read once, both to theme the header and to tint the icons.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0, 1 and 2 map to the same digit in Constants.isDashType, and any
                // other value maps to "3". The filter dialog can read this shared value.
                if (selectedPosition == 0) {
                    Constants.isDashType = "0";
                } else if (selectedPosition == 1) {
                    Constants.isDashType = "1";
                } else if (selectedPosition == 2) {
                    Constants.isDashType = "2";
                } else {
                    Constants.isDashType = "3";
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                Dashboard_Filter_Class dfc = new Dashboard_Filter_Class();
                Bundle bndl = new Bundle();
                bndl.putString("screenName", "dash");
                dfc.setArguments(bndl);
                // This fragment is registered as the target with request code 501, the code that
                // the filter branch of onActivityResult handles.
                dfc.setTargetFragment(Incident_Project_Dashboard_Fragment.this, 501);
                dfc.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dfc.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
            }
        });

        // The observation type filter starts as "[]" until a 901 result replaces it.
        observationTypeArray = new JSONArray();
        getSelectedObservationTypeId = observationTypeArray.toString();
        return view;
    }

    //never used
    private void initializeBarChart() {
        // Sets up the vertical bar chart: the legend sits inside at the top right, the x axis
        // steps by 1 with centred project labels, and the y axis starts at 0. It then fills the
        // chart with setBarChartData.
        mBarChart.setOnChartValueSelectedListener(this);

        // Hide chart description
        mBarChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        Legend legend = mBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setYOffset(10f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(8f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8f);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Leaves 2 units of space before the first group on the x axis.
        xAxis.setSpaceMin(2f);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        // projectArray must already be filled, because the label formatter reads it by index.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(projectArray));

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        mBarChart.getAxisRight().setEnabled(false);

        setBarChartData();
    }

    // Initializes the horizontal bar chart
    private void initializiHorizontalBarChart() {
        /*Setting Horizontal Chart Parameter*/
        mHorizontalChart_Incident.setOnChartValueSelectedListener(this);
        // The touch listener must be set so that xAxis_click and yAxis_click hold the tap position
        // before the chart reports a selection.
        mHorizontalChart_Incident.setOnTouchListener(this);
        mHorizontalChart_Incident.getDescription().setEnabled(false);
        mHorizontalChart_Incident.setPinchZoom(false);
        mHorizontalChart_Incident.setDrawBarShadow(false);
        mHorizontalChart_Incident.setDrawGridBackground(false);
        // Values are drawn at the end of each bar. Only the man-days-lost values show text,
        // because the incident set's formatter returns "".
        mHorizontalChart_Incident.setDrawValueAboveBar(true);

        /*Create Legend*/
        Legend l = mHorizontalChart_Incident.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // The legend is custom so that its two entries match the dataset colours: blue for
        // incident count, black for man days lost.
        l.setCustom(new LegendEntry[]{
                new LegendEntry("Count of Incident", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 137, 207)),
                new LegendEntry("Cumulative Man Days Lost", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 0, 0)),
        });
        l.setEnabled(true);

        /*X-Axis*/
        XAxis xLabels = mHorizontalChart_Incident.getXAxis();
        // One label per project. projectArray must not be null when this runs.
        xLabels.setLabelCount(projectArray.length);
        // The project labels are drawn inside the plot area, shifted 300 to the side, so they sit
        // over the bars instead of beside the axis.
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(1f);
        xLabels.setCenterAxisLabels(true);
        xLabels.setDrawLabels(true);
        xLabels.setXOffset(300f);
        xLabels.setValueFormatter(new IndexAxisValueFormatter(projectArray));

        YAxis leftAxis = mHorizontalChart_Incident.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        // Both value axes start at 0, so bars with a count of 0 have no length.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = mHorizontalChart_Incident.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new LargeValueFormatter());

        // The bars are fitted, then animated along the value axis for 2500 ms. The data is set
        // last, so the animation plays over the new values.
        mHorizontalChart_Incident.setFitBars(true);
        mHorizontalChart_Incident.animateY(2500);
        setHorizontalChartData_Incident();
    }


    // Fills the horizontal bar chart with incident and man days lost counts
    private void setHorizontalChartData_Incident() {
        // determine the min and max values of the x-axis
        mHorizontalChart_Incident.getXAxis().setAxisMinimum(0);
        // The axis runs from 0 to the row count. With a group width of 1, each project fills
        // exactly one unit; 5 projects give the range 0 to 5.
        mHorizontalChart_Incident.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        int endCount = dashboardDataArrayList.size();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        BarDataSet set1, set2;
        // Both sets place their entry for row i at x = i; groupBars later shifts them apart within
        // the group.
        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(i).getManDaysLostCount());

            float vals1 = i ;
            yVals1.add(new BarEntry(
                    vals1,
                    Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));

            yVals2.add(new BarEntry(
                    vals1,
                    Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));
        }

        // Existing data is updated in place. Index 1 holds the incident set and index 0 the
        // man-days set, because the BarData below is created as (set2, set1).
        if (mHorizontalChart_Incident.getData() != null && mHorizontalChart_Incident.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet)mHorizontalChart_Incident.getData().getDataSetByIndex(1);
            set2 = (BarDataSet)mHorizontalChart_Incident.getData().getDataSetByIndex(0);
            // A zero highlight colour and alpha make a tapped bar look the same as before. The
            // selection is used only to navigate.
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mHorizontalChart_Incident.getData().notifyDataChanged();
            mHorizontalChart_Incident.notifyDataSetChanged();
        } else {
            // First load: the data sets are created, and the man-days set goes first in the
            // BarData, which decides the draw order inside each group.
            set1 = new BarDataSet(yVals1, "Count of Incident");
            set2 = new BarDataSet(yVals2, "Cumulative Man Days Lost");
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);
            set2.setColor(Color.rgb(0, 0, 0));
            set1.setColor(Color.rgb(0, 137, 207));

            BarData data = new BarData(set2, set1);
            // Values are shortened with the charting library's LargeValueFormatter, for example
            // 1500 becomes "1.5k". The incident set's own formatter below overrides this for its
            // bars.
            data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
            data.setValueTypeface(mTfLight);
            mHorizontalChart_Incident.setData(data);
        }
        // Hide the value labels of the incident count bars
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int myValue = (int)value;
                return "";
            }
        });

        // The bar width must be set before groupBars, because grouping uses it to space the bars.
        mHorizontalChart_Incident.getBarData().setBarWidth(0.3f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTfLight);
        data.setBarWidth(0.3f);
        // The group width is 2 × (0.3 + 0.05) + 0.3 = 1.0. Group i puts the man-days bar at x = i
        // + 0.325 and the incident bar at x = i + 0.675.
        mHorizontalChart_Incident.groupBars(0, 0.3f, 0.05f);
        mHorizontalChart_Incident.invalidate();
    }

    // Fills the bar chart with the counts of both incidents and man days lost
    private void setBarChartData() {
        // Takes the same rows as the horizontal chart, but draws them as a vertical grouped bar
        // chart.
        System.out.println("Count :- " + dashboardDataArrayList.size());

        // determine the min and max values of the x-axis
        mBarChart.getXAxis().setAxisMinimum(0);
        mBarChart.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        System.out.println("Project Array Length :- " + projectArray.length);
        for (int i = 0; i < projectArray.length; i++) {
            System.out.println("Project Name :- " + projectArray[i]);
        }

        int endCount = dashboardDataArrayList.size();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        BarDataSet set1, set2;
        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(i).getManDaysLostCount());

            float vals1 = i ;
            yVals1.add(new BarEntry(
                    vals1,
                    Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));

            yVals2.add(new BarEntry(
                    vals1,
                    Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));
        }

        // Here the sets keep creation order: index 0 is the incident set and index 1 the man-days
        // set.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet)mBarChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet)mBarChart.getData().getDataSetByIndex(1);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, "IncidentCount");
            set1.setColor(Color.rgb(0, 137, 207));
            set2 = new BarDataSet(yVals2, "ManDaysLostCount");
            // In this chart the man days lost are drawn in light blue, not black.
            set2.setColor(Color.rgb(164, 228, 251));
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
            data.setValueTypeface(mTfLight);
            mBarChart.setData(data);
        }

        // Skips repeated labels when neighbouring axis values cut to the same integer. For the
        // values 0, 0.5, 1 it returns "0", " ", "1". match carries over from one call to the next.
        mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String value1 = String.valueOf((int)value);
                if (match.equalsIgnoreCase(value1)) {
                    return " ";
                } else {
                    match = value1;
                    return value1;
                }
            }
        });


        mBarChart.getBarData().setBarWidth(0.3f);
        // Same spacing as the horizontal chart: a group width of 1.0 per project.
        mBarChart.groupBars(0, 0.3f, 0.05f);
        mBarChart.invalidate();
    }

    private void setHeader() {
        // The host activity must be an AppBaseActivity, because its support action bar is cast and
        // reached here to show the up button.
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void addChartTypes() {
        // One ChartTypeDetails per name in the hse_chart_type array. The list is appended to, so
        // every call adds another full set.
        chartTypeArray = new String[getResources().getStringArray(R.array.hse_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.hse_chart_type);
        System.out.println("Chart Type List Size :- " + chartTypeArray.length);
        for (int i = 0; i < chartTypeArray.length; i++) {
            ChartTypeDetails chartTypeDetails = new ChartTypeDetails();
            chartTypeDetails.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(chartTypeDetails);
        }
    }


    private long mLastClickTime = 0;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The highlight position and the entry are stored before the null check.
        xPx = h.getXPx();
        entry = e;
        highlight = h;

        if (e == null) {
            return;
        }
        // The bar bounds and the position are computed for the tapped entry before the navigation
        // checks run.
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart_Incident.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mHorizontalChart_Incident.getPosition(e, mHorizontalChart_Incident.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());
        // Navigation happens only when the highlight's x pixel is at or past the touch x and the
        // touch is at least 10 pixels in. For example, a touch at 120 with xPx 200 opens details;
        // a touch at 5, or before any touch at all, does not.
        if (xPx >= xAxis_click) {
            if ((xAxis_click >= 10.0f)) {
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Incident_Details_Dashboard_Fragment incident_Details_Fragment = new Incident_Details_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("regionId", regionId);
                // Casting the grouped x back to an int recovers the row. Both 2.325 and 2.675 give
                // 2, so either bar of a project opens that project.
                bundle.putString("projectId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
                bundle.putString("projectName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
                bundle.putString("incidentTypeId", incidentTypeId);
                bundle.putString("incidentCategoryId", incidentCategoryId);
                bundle.putInt("selectedPosition", selectedPosition);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                // The details fragment gets the same filters as this screen plus the tapped
                // project's id and full name.
                bundle.putString("screenName", "Project Dashboard");

                incident_Details_Fragment.setArguments(bundle);
                // add, not replace: this fragment stays underneath, and the back-stack entry
                // brings the user back to it.
                fragmentTransaction.add(R.id.hse_container, incident_Details_Fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();

                MPPointF.recycleInstance(position);
            }
        }
    }

    /**
     * The chart clears the highlight and reports nothing selected when the same bar is tapped a
     * second time. This repeats the navigation with the entry under that touch, so the second tap
     * on that bar still opens the details. A tap on no bar opens nothing.
     */
    @Override
    public void onNothingSelected() {
        // The touch stored by onTouch is turned back into a highlight, because the chart has
        // already cleared its own.
        Highlight touched = mHorizontalChart_Incident.getHighlightByTouchPoint(xAxis_click, yAxis_click);
        if (touched == null) {
            return;
        }
        highlight = touched;
        xPx = touched.getXPx();
        // The entry is looked up from the new highlight, so the same row and bounds logic as
        // onValueSelected applies.
        entry = mHorizontalChart_Incident.getData().getEntryForHighlight(touched);
        if (entry == null) {
            return;
        }
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart_Incident.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mHorizontalChart_Incident.getPosition(entry, mHorizontalChart_Incident.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());
        // Uses the same rules as onValueSelected: the pixel comparison and the 10-pixel minimum.
        if (xPx >= xAxis_click) {
            if ((xAxis_click >= 10.0f)) {
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Incident_Details_Dashboard_Fragment incident_Details_Fragment = new Incident_Details_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("regionId", regionId);
                bundle.putString("projectId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
                bundle.putString("projectName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
                bundle.putString("incidentTypeId", incidentTypeId);
                bundle.putString("incidentCategoryId", incidentCategoryId);
                bundle.putInt("selectedPosition", selectedPosition);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Project Dashboard");

                incident_Details_Fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, incident_Details_Fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();

                MPPointF.recycleInstance(position);
            }
        }
    }

    /**
     * Touch position in view pixels, written on every touch event. Both stay 0 until the first
     * touch, and 0 fails the 10-pixel check.
     */
    float xAxis_click;
    float yAxis_click;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The listener runs before the chart handles the event, so these values are current when
        // the selection callbacks fire.
        xAxis_click = event.getX();
        yAxis_click = event.getY();
        // Returning false lets the chart go on to handle the touch itself: highlighting, scrolling
        // and taps.
        return false;
    }

    /**
     * @param themeColor to apply theme.
     */
    public void applyTheme(String themeColor) {
        // themeColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; other text
        // throws IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        img_Back.setColorFilter(Color.parseColor(themeColor));

        // The vector icons are wrapped before tinting, so the tint also works on older platform
        // versions through DrawableCompat.
        Drawable colorCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedCancel = DrawableCompat.wrap(colorCancel);
        DrawableCompat.setTint(wrappedCancel, Color.parseColor(themeColor));
        ll_Cancel.setImageDrawable(wrappedCancel);

        Drawable colorFilter = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable wrappedFilter = DrawableCompat.wrap(colorFilter);
        DrawableCompat.setTint(wrappedFilter, Color.parseColor(themeColor));
        imageViewFilter.setImageDrawable(wrappedFilter);

        textViewTitle.setTextColor(Color.parseColor(themeColor));
        textview_titleFilter.setTextColor(Color.parseColor(themeColor));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code rebuilds a DashboardModel and re-queries. Results for positions 0 and
        // 1 go to onFetchHorizontalChartData; those for 2 and others go to onFetchBarChartData.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 carries a start and end date. The date list is reset to "[]", so only
        // the range filters.
        if (requestCode == 101) {
            fabMenu.collapse();

            dashboardModel = new DashboardModel();

            System.out.println("Start Data :- " + data.getStringExtra("startDate"));
            System.out.println("End Data :- " + data.getStringExtra("endDate"));

            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");

            dateArray = new JSONArray();
            strDatesArray = dateArray.toString();
            // The branches send region and project 0 and choose the endpoint and type field from
            // selectedPosition, the same mapping as onCreateView but extended to positions 0 and
            // 1.
            if (selectedPosition == 0) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else if (selectedPosition == 1) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else if (selectedPosition == 2) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The incident-type request uses getSelectedIncidentTypeId from an earlier 106
                    // result, or "" if none arrived yet.
                    new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        } else if (requestCode == 105) {

            // Request code 105 sets the incident category filter. The previous choice is dropped
            // first, so a result without "multiValue" sends "".
            fabMenu.collapse();
            reportOfList = new ArrayList<>();
            reportOfArray = new JSONArray();
            getSelectedReportOfId = "";
            if (data.hasExtra("multiValue")) {
                reportOfList.clear();
                reportOfList = (ArrayList<ReportOfModel>) data.getSerializableExtra("types");
                for (int i = 0; i < reportOfList.size(); i++) {
                    // Each picked id is stored as an integer. The ids "3" and "7" give "[3,7]".
                    reportOfArray.put(Integer.parseInt(reportOfList.get(i).getReportOfID()));
                }
                getSelectedReportOfId = reportOfArray.toString();
            }
            System.out.println("Incident Category Id :- " + getSelectedReportOfId);

            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Category results always go to the category endpoint, whatever selectedPosition
                // is.
                new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }else if (requestCode == 106) {

            // Request code 106 is built the same way as 105, for incident types, and always uses
            // the type endpoint.
            fabMenu.collapse();
            incidentTypeList = new ArrayList<>();
            incidentTypeArray = new JSONArray();
            getSelectedIncidentTypeId = "";
            if (data.hasExtra("multiValue")) {
                incidentTypeList.clear();
                incidentTypeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");
                for (int i = 0; i < incidentTypeList.size(); i++) {
                    incidentTypeArray.put(Integer.parseInt(incidentTypeList.get(i).getTypeID()));
                }
                getSelectedIncidentTypeId = incidentTypeArray.toString();
            }
            System.out.println("Incident Type Id :- " + getSelectedIncidentTypeId);

            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else if (requestCode == 102) {
            // Request code 102 supplies a list of dates. The range is cleared, so only the "dates"
            // list filters. The existing dashboardModel is reused, not recreated.
            fabMenu.collapse();
            System.out.println("Dates :- " + data.getStringExtra("dates"));
            startDate = "";
            endDate = "";
            strDatesArray = "";
            /*Getting value from Intent*/
            strDatesArray = data.getStringExtra("dates");
            if (selectedPosition == 0) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else if (selectedPosition == 1) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else if (selectedPosition == 2) {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } else {
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        }
        else if (requestCode == 501) {
            // Request code 501 is the filter dialog's result. These local region and level values
            // hide the fields of the same name; the fields are not changed.
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");

            String selectedTypeId = data.getStringExtra("commonId");
            String selectedDateList = data.getStringExtra("datesArry");
            String strsyncDate;
            String selectedTypeid;
            String levelId = "0";
            String regionId = "0";
            String projectId = "0";
            String verticalId = "0";
            // levelId stays "0" unless the extra exists, is not null and is not "0".
            if (data.hasExtra("levelId")&& data.getStringExtra("levelId") != null && !data.getStringExtra("levelId").equals("0")) {

                levelId = data.getStringExtra("levelId");
                System.out.println("THIS IS FILTERDATA: " + levelId);
            }
            if (data.hasExtra("regionId") && data.getStringExtra("regionId") != null) {
                regionId = data.getStringExtra("regionId");
                System.out.println("THIS IS region: " + regionId);
            }
            if (data.hasExtra("projectId") && data.getStringExtra("projectId") != null) {
                projectId = data.getStringExtra("projectId");
                System.out.println("THIS IS projectId: " + projectId);
            }
            // verticalId is taken whenever the extra exists, even if its value is null.
            if (data.hasExtra("verticalId") ) {
                verticalId = data.getStringExtra("verticalId");
                System.out.println("THIS IS verticalId: " + verticalId);
            }

            System.out.println("Start Data :- " + data.getStringExtra("startDate"));
            System.out.println("End Data :- " + data.getStringExtra("endDate"));

            // The placeholder text "DD/MM/YYYY" means no date was chosen, so it is sent as "".
            if (startDate.equalsIgnoreCase("DD/MM/YYYY")) {
                startDate = "";
            }
            if (endDate.equalsIgnoreCase("DD/MM/YYYY")) {
                endDate = "";
            }
            // The date list is parsed and serialised again. An empty string becomes "[]", and text
            // that is not a JSON array becomes "".
            if (!selectedDateList.equalsIgnoreCase("")) {
                try {
                    JSONArray jsonArraySelectedDateList = new JSONArray(selectedDateList);
                    strsyncDate = jsonArraySelectedDateList.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    strsyncDate = "";
                }
            } else {
                JSONArray jsonEmptyArray = new JSONArray();
                strsyncDate = jsonEmptyArray.toString();
            }

            // The type ids go through the same steps: "" becomes "[]", and text that is not a JSON
            // array becomes "".
            if (!selectedTypeId.equalsIgnoreCase("")) {
                try {
                    JSONArray jsonArraySelectedTypeList = new JSONArray(selectedTypeId);
                    selectedTypeid = jsonArraySelectedTypeList.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    selectedTypeid = "";
                }
            } else {
                JSONArray jsonEmptyArray = new JSONArray();
                selectedTypeid = jsonEmptyArray.toString();
            }

            dashboardModel = new DashboardModel();
            if (selectedPosition == 0) {/*Inspection*/
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(selectedTypeid);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strsyncDate);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            else if (selectedPosition == 1) {/*Pending Observation*/
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(selectedTypeid);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strsyncDate);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            else if (selectedPosition == 2) {/*Incident Type*/
                // A region of "0" from the dialog falls back to the regionId argument. With
                // argument "12" and dialog "0", 12 is sent; with dialog "5", 5 is sent.
                dashboardModel.setRegionId(Integer.parseInt(regionId.equals("0") ? this.regionId : regionId));
                dashboardModel.setProjectId(0);
                // Only the incident branches send level and vertical; the inspection and
                // observation branches leave them unset.
                dashboardModel.setLevel_Id(levelId);
                dashboardModel.setVerticalid(verticalId);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(selectedTypeid);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strsyncDate);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            else {/*Incident category*/
                dashboardModel.setRegionId(Integer.parseInt(regionId.equals("0") ? this.regionId : regionId));
                dashboardModel.setProjectId(0);
                dashboardModel.setLevel_Id(levelId);
                dashboardModel.setVerticalid(verticalId);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(selectedTypeid);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strsyncDate);
                /* API call to fetch dashboard data */
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            System.out.println("data :" + startDate + "  " + endDate + "  " + selectedTypeId + "  " + selectedDateList);
        } else if (requestCode == 902) {
            // Request code 902 sets the inspection types and fills the existing dashboardModel.
            // Without "multiValue", the previous selection is kept.
            if (data.hasExtra("multiValue")) {
                inspectionTypesModelArrayList.clear();
                inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");

                getSelectedInspectionTypeId = "";
                inspectionTypeArray = new JSONArray();
                for (int i = 0; i < inspectionTypesModelArrayList.size(); i++) {
                    inspectionTypeArray.put(Integer.parseInt(inspectionTypesModelArrayList.get(i).getTypeID()));
                }
                getSelectedInspectionTypeId = inspectionTypeArray.toString();
            }
            System.out.println("Inspection Type Id :- " + getSelectedInspectionTypeId);
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else if (requestCode == 901) {
            // Request code 901 works like 902, for observation types, and sends them to the
            // pending-observation endpoint.
            if (data.hasExtra("multiValue")) {
                observationTypeModelArrayList.clear();
                observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                getSelectedObservationTypeId = "";
                observationTypeArray = new JSONArray();
                for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                    observationTypeArray.put(Integer.parseInt(observationTypeModelArrayList.get(i).getTypeID()));
                }
                getSelectedObservationTypeId = observationTypeArray.toString();
            }
            System.out.println("Observation Type Id :- " + getSelectedObservationTypeId);
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            /* API call to fetch dashboard data */
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Receives region-wise dashboard data and shows it in the horizontal chart.
     */
    public OnFetchDashboardData onFetchHorizontalChartData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, final String response) {
            // mHorizontalChart is made visible as soon as any reply arrives, even an empty one.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            mHorizontalChart.setVisibility(View.VISIBLE);
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                dashboardDataArrayList.clear();

                try {
                    JSONObject responseObject = new JSONObject(response);
                    new GlobalToast().showToastMessage(getActivity(), responseObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {
                        /*Retrieve the value from the response by its key*/
                        JSONArray jsonArray = responseObject.getJSONArray("Data");

                        // Region names are kept in full, without the cut or the count suffix that
                        // projectArray labels get, and are reversed to match the list.
                        regionArray = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DashboardModel dashboardModel = new DashboardModel();

                            dashboardModel.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                            dashboardModel.setObjectName(jsonArray.getJSONObject(i).getString("ObjectName"));
                            dashboardModel.setIncidentCount(jsonArray.getJSONObject(i).getString("IncidentCount"));
                            dashboardModel.setManDaysLostCount(jsonArray.getJSONObject(i).getString("ManDaysLostCount"));
                            dashboardDataArrayList.add(0, dashboardModel);

                            regionArray[i] = jsonArray.getJSONObject(i).getString("ObjectName");
                        }
                        Collections.reverse(Arrays.asList(regionArray));
                        // Fills mHorizontalChart with one bar per row.
                        // initializiHorizontalBarChart then also configures and fills the incident
                        // chart from the same rows.
                        setHorizontalChartData(dashboardDataArrayList.size(), 50);
                        initializiHorizontalBarChart();
                    } else if (spcl_universalFunctions.checkForTokenInvalid(responseObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * count must not exceed the size of dashboardDataArrayList or of regionArray, because both are
     * read by index up to count - 1.
     */
    private void setHorizontalChartData(int count, float range) {
        System.out.println("Count :- " + count);

        for (int i = 0; i < count; i++) {
            System.out.println("Region Name :- " + regionArray[i]);
        }

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            // Rows without an object count get no entry, but the others keep x = i, so a skipped
            // row leaves a gap rather than shifting the bars.
            if (dashboardDataArrayList.get(i).getObjectCount() != null) {
                float val = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
                yVals.add(new BarEntry(i * 1f, val));
            }
        }

        // An existing data set is updated in place with the new values, label and colour;
        // otherwise a new one is created.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.setLabel(LegendText);
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals, LegendText);
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));
            // Values are shown as whole numbers: 12.7 shows as "12".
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

            // Bar width 0.5 leaves half a unit between the single bars of neighbouring regions.
            data.setBarWidth(0.5f);
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }
}
