/*
 * Draws a grouped horizontal bar chart of incident counts and cumulative man-days lost for each
 * object the server names, and fetches it again when other screens return filter choices.
 * onCreateView reads the filters from its arguments and calls the incident-type endpoint when
 * selectedPosition is 2, and the incident-category endpoint otherwise. onActivityResult builds a
 * new request from the returned extras and picks the endpoint and callback from the request code
 * and selectedPosition. Each of the three OnFetchDashboardData callbacks clears and refills
 * dashboardDataArrayList and regionArray, and the chart methods read both by the same index. The
 * touch x and highlight x are kept in fields for the chart selection handlers.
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
 * Implements the chart's value-selection listener and the view touch listener.
 * initializiHorizontalBarChart registers this fragment for both, so taps on the incident chart
 * reach onValueSelected and onNothingSelected, and every raw touch reaches onTouch first.
 */
public class Incident_Details_Dashboard_Fragment extends Fragment
        implements OnChartValueSelectedListener, View.OnTouchListener {
    /**
     * Back and cancel both call the activity's onBackPressed. applyTheme tints all three icons
     * with the theme colour, and applyTheme runs after all three are found in onCreateView.
     */
    ImageView img_Back, ll_Cancel, imageViewFilter;
    /**
     * rlTop gets the themed background image from the utility class. A tap on rel_filter opens the
     * filter dialog with request code 501.
     */
    private RelativeLayout rlTop, rel_filter;
    private View view;
    private Spinner spinnerChartType;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private String[] chartTypeArray;
    /**
     * Filled by addChartTypes with one ChartTypeDetails per name in the hse_chart_type string
     * array. The spinner adapter is given this same list instance.
     */
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the utility's globalTheme. applyTheme passes it to Color.parseColor, so
     * it must be a form that method accepts, such as a #RRGGBB string; otherwise an
     * IllegalArgumentException is thrown.
     */
    private String colorTheme;
    private BarChart mBarChart;
    /**
     * Request model for filter results. The 101, 106, 105 and 501 branches of onActivityResult
     * create a new one. The 102, 901 and 902 branches set fields on whatever instance an earlier
     * branch left here.
     */
    private DashboardModel dashboardModel;
    /**
     * Rows parsed from the response's Data array, in chart order. Each callback clears it before
     * parsing, and row i becomes the bars at x = i. Its order must match regionArray, which
     * supplies the label for index i.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Chart-type index taken from the arguments; it also sets the disabled spinner. In
     * onCreateView, 2 selects the incident-type request and any other value the incident-category
     * one. In onActivityResult, 0 selects inspection, 1 observation, 2 incident type, and anything
     * else incident category.
     */
    private int selectedPosition = 0;
    private long mLastClickTime = 0;
    /**
     * Taken from the host activity's support fragment manager in onCreateView. The filter dialog
     * is shown through it, and fragmentTransaction is begun on it first.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    protected Typeface mTfRegular, mTfLight;
    protected float[] sampleArray = new float[]{12f, 23f, 32f, 42f, 53f, 22f, 24f, 67f, 12f, 53f};
    /**
     * Single-dataset chart. setHorizontalChartData fills it from ObjectCount values, and
     * onFetchHorizontalChartData makes it visible; onCreateView starts it hidden.
     */
    protected HorizontalBarChart mHorizontalChart;
    /**
     * Grouped two-dataset chart, the only one visible after onCreateView.
     * initializiHorizontalBarChart configures it and setHorizontalChartData_Incident fills it.
     */
    protected HorizontalBarChart mHorizontalChart_Incident;
    int iteration = 0;
    /**
     * Defaults that onCreateView replaces with the argument values. Bundle.getString returns null
     * for a missing key, so a missing argument leaves null here instead of "0".
     */
    private String levelId = "0";
    private String incidentTypeId = "0";
    private String incidentCategoryId = "0";
    /**
     * projectId is passed to Integer.parseInt in onCreateView, so the argument must be a decimal
     * integer string. For example "12" becomes 12; null or "abc" throws NumberFormatException.
     */
    private String projectId = "", projectName = "";
    private String regionId = "";
    private String startDate = "", endDate = "";
    private JSONArray dateArray;
    /**
     * Dates sent with a request as a JSON array string. onCreateView first sets it to "[]", the
     * string form of an empty JSONArray, and then replaces it with the datesArray argument.
     */
    private String strDatesArray = "";
    /**
     * Written only by onFetchDashboardData. That callback resets it to null before parsing so it
     * can tell a failed parse from a missing message key.
     */
    private JSONObject mainJsonObject;
    /**
     * Axis labels, one per row of dashboardDataArrayList. Each callback reverses it in place so
     * that label i names row i.
     */
    private String[] regionArray;
    private TextView textViewProjectName;
    private FloatingActionsMenu fabMenu;
    private TextView textViewTitle, textview_titleFilter;
    /**
     * Last label returned by the incident chart's left-axis formatter. A tick that truncates to
     * the same integer is drawn blank. The field keeps its value between redraws, so the
     * comparison also runs across redraws.
     */
    private String match = "-1";
    private String match1 = "-1";
    /**
     * Last selected entry and highlight, saved by onValueSelected. onNothingSelected uses them to
     * find the bar that was just deselected.
     */
    private Entry entry;
    private Highlight highlight;
    /**
     * Chosen type ids as JSON array strings, for example "[3,7]". They stay empty strings until a
     * result carrying a multiValue extra arrives. The observation id is set to "[]" at the end of
     * onCreateView.
     */
    private String getSelectedInspectionTypeId="";
    private String getSelectedObservationTypeId="";
    private String getSelectedIncidentTypeId="";
    private String getSelectedReportOfId="";
    /**
     * Type-id arrays rebuilt on each selection result. Each id is parsed with Integer.parseInt, so
     * the ids go into the array as JSON numbers, not strings.
     */
    private JSONArray observationTypeArray,inspectionTypeArray,incidentTypeArray,reportOfArray;
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
    private ArrayList<IncidentReportingTypesModel> incidentTypeList = new ArrayList<>();
    private ArrayList<ReportOfModel> reportOfList = new ArrayList<>();
    private TextView textViewNameLabel;
    /**
     * Label given to the single-dataset chart's BarDataSet, on both creation and update. It starts
     * as null.
     */
    private String LegendText=null;

    /**
     * Callback for the request made in onCreateView. It parses the rows in response order,
     * reverses rows and labels together, and redraws the incident chart. On a failed result it
     * checks the message for an invalid token and logs out.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {

        @Override
        public void onFetchDashboardData(boolean result, String response) {
            // Hides the loader before any check, so the loader is also dismissed for empty
            // responses and parse failures.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // An empty, null or literal "null" response is ignored. The list, labels and chart
            // keep their earlier contents.
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                // Cleared before parsing so the list holds only this response's rows, even if
                // parsing stops partway through.
                dashboardDataArrayList.clear();
                // Reset to null so the catch can tell the two failures apart. If new JSONObject
                // throws, the field stays null and the callback returns. If only the KEY_MESSAGE
                // lookup throws, the object is kept and processing goes on with no toast.
                mainJsonObject = null;
                try {
                    mainJsonObject = new JSONObject(response);
                    GlobalToast globalToast = new GlobalToast();
                    // The server message is shown for both success and failure responses, before
                    // result is checked.
                    globalToast.showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mainJsonObject == null) return;
                }
                if (result) {

                    try {
                        // Each Data element must have ObjectId, ObjectName, IncidentCount and
                        // ManDaysLostCount. A missing key throws JSONException, which stops the
                        // loop, keeps the rows added so far, and skips the redraw.
                        JSONArray colArary = mainJsonObject.getJSONArray("Data");
                        regionArray = new String[colArary.length()];
                        for (int i = 0; i < colArary.length(); i++) {

                            DashboardModel dashModel = new DashboardModel();
                            dashModel.setObjectId(colArary.getJSONObject(i).getString("ObjectId"));
                            dashModel.setObjectName(colArary.getJSONObject(i).getString("ObjectName"));

                            dashModel.setIncidentCount(colArary.getJSONObject(i).getString("IncidentCount"));
                            dashModel.setManDaysLostCount(colArary.getJSONObject(i).getString("ManDaysLostCount"));
                            dashboardDataArrayList.add(dashModel);
                            regionArray[i] = "" + colArary.getJSONObject(i).getString("ObjectName");
                        }
                        // Reverses rows and labels together so their indexes stay paired.
                        // Arrays.asList gives a view backed by regionArray, so reversing it
                        // reverses the array in place. Example: rows A, B, C become C, B, A, and
                        // bar 0 is labelled C.
                        Collections.reverse(dashboardDataArrayList);
                        Collections.reverse(Arrays.asList(regionArray));

                        // Runs only after the list and labels are both complete, because the chart
                        // setup reads regionArray for the axis and the list for the bars.
                        initializiHorizontalBarChart();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Failure responses are checked under the "Message" key. If the utility
                        // reports an invalid token, the user is logged out.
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
     * Inflates the incident dashboard layout, reads the filter arguments, sets up the read-only
     * chart-type spinner and the charts, and sends the first incident request. It then applies the
     * theme and wires the filter button. The arguments bundle must be present, because
     * getArguments() is dereferenced directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The utility is created with the activity before the layout is inflated. Every later
        // loader, theme and logout call goes through this instance.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_dashboard_screen, container, false);
        textViewProjectName = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
     fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        // The floating action menu is hidden. onActivityResult still collapses it on several
        // request codes, so the view must be found here before any result arrives.
        fabMenu.setVisibility(View.GONE);
         ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        dateArray=new JSONArray();
        // Gives strDatesArray a "[]" default before the arguments are read.
        strDatesArray= dateArray.toString();
        textViewTitle=(TextView)view.findViewById(R.id.textView_User_Name);
        textview_titleFilter=(TextView)view.findViewById(R.id.textviewFilterTitle);
        // Back and cancel do the same thing: they delegate to the activity's back handling, which
        // pops this screen.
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
        // getInt returns 0 when the key is missing, so a missing position behaves like position 0,
        // which selects the incident-category request below.
        selectedPosition = getArguments().getInt("selectedPosition");
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        projectName = getArguments().getString("projectName");
        incidentTypeId = getArguments().getString("incidentTypeId");
        incidentCategoryId = getArguments().getString("incidentCategoryId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        strDatesArray = getArguments().getString("datesArray");
        levelId=getArguments().getString("levelId");
        // Writes the received argument values to standard output. Nothing else reads this output.
        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Region Id :- " + regionId);
        System.out.println("Project Id :- " + projectId);
        System.out.println("Project Name :- " + projectName);
        System.out.println("Incident Type Id :- " + incidentTypeId);
        System.out.println("Incident Category Id :- " + incidentCategoryId);
        System.out.println("Start Date :- " + startDate);
        System.out.println("End Date :- " + endDate);
        System.out.println("Date Array :- " + strDatesArray);
        // Heading text comes straight from the projectName argument; null shows as empty text.
        textViewProjectName.setText(projectName);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Must run before the adapter is built, because the adapter takes chartTypeArrayList as
        // its data.
        addChartTypes();
        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // The spinner is disabled for clicks, focus and keys. It only shows which chart type the
        // caller chose, set by setSelection after the adapter is attached.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);
        // The support library's back-arrow drawable, tinted with colorPrimary using SRC_ATOP,
        // becomes the spinner background.
        Drawable transparentDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        transparentDrawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(transparentDrawable);
        // Only the incident chart is visible at first. The other two charts are hidden until
        // something makes them visible.
        mBarChart = (BarChart) view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.GONE);
        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setVisibility(View.GONE);
        mHorizontalChart_Incident = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart_Incident);
        mHorizontalChart_Incident.setVisibility(View.VISIBLE);
        // The initial request uses its own model; the field is only set by filter results
        DashboardModel dashboardModel = new DashboardModel();
        // Both requests carry region 0, the argument project id, user and role from Constants,
        // department "1", dates and level. The only difference is the type field: position 2 sends
        // incidentTypeId to the type endpoint, and any other position sends incidentCategoryId to
        // the category endpoint.
        if (selectedPosition == 2) {
            dashboardModel.setRegionId(0);
            // Throws NumberFormatException before any request if the projectId argument is not an
            // integer string.
            dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentTypeId(incidentTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setLevel_Id(levelId);
            dashboardModel.setDatesArray(strDatesArray);
            // When offline, only a toast is shown. No loader appears, no request is sent, and the
            // incident chart stays empty.
            if (Connectivity.isConnected(getActivity())) {
                // The loader is shown before the asynchronous call, and onFetchDashboardData hides
                // it when the response arrives.
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardIncidentTypeDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // Incident-category branch. Same fields as the type branch, except that the category
            // id comes from the incidentCategoryId argument.
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setIncidentCategoryId(incidentCategoryId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setLevel_Id(levelId);
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardIncidentCategoryDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }


        // The theme image and theme colour are read after the views they style are found.
        // applyTheme dereferences img_Back, ll_Cancel, imageViewFilter and both title views.
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);



        // Stores the position in the global Constants.isDashType before showing the filter dialog.
        // Positions 0, 1 and 2 become the same digit as a string, and any other value becomes "3".
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedPosition==0){
                    Constants.isDashType="0";
                }else if(selectedPosition==1){
                    Constants.isDashType="1";
                }else if(selectedPosition==2){
                    Constants.isDashType="2";
                }else{
                    Constants.isDashType="3";
                }

                // A transaction is begun, but the dialog is shown with show(fragmentManager, tag),
                // which handles its own commit.
                fragmentTransaction = fragmentManager.beginTransaction();
                Dashboard_Filter_Class dashboard_filter_class = new Dashboard_Filter_Class();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", "dash");
                dashboard_filter_class.setArguments(bundle);
                // Sets this fragment as the dialog's target with request code 501, the code
                // handled by the 501 branch of onActivityResult.
                dashboard_filter_class.setTargetFragment(Incident_Details_Dashboard_Fragment.this, 501);
                // STYLE_NORMAL with the app's CustomDialog theme. The dialog is tagged with the
                // sd_type_list_screen_name string.
                dashboard_filter_class.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboard_filter_class.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
            }
        });

        //Observation Type ID
        observationTypeArray = new JSONArray();
        // Sets the selected observation ids to "[]", the string form of an empty JSONArray, so
        // observation requests send an empty list until a 901 result replaces it.
        getSelectedObservationTypeId=observationTypeArray.toString();
        return view;
    }

    //INITIALIZE HORIZONATAL BAR CHART
    private void initializiHorizontalBarChart() {
        // Runs after every successful parse. It registers the listeners, sets a fixed two-entry
        // legend, puts regionArray labels on the category axis, sets both value axes to start at
        // 0, and then loads the bars. Because it reads regionArray, it must run after the labels
        // are filled.
        mHorizontalChart_Incident.setOnChartValueSelectedListener(this);
        mHorizontalChart_Incident.setOnTouchListener(this);
        mHorizontalChart_Incident.getDescription().setEnabled(false);
        mHorizontalChart_Incident.setPinchZoom(false);
        mHorizontalChart_Incident.setDrawBarShadow(false);
        mHorizontalChart_Incident.setDrawGridBackground(false);
        // Legend below the chart, left-aligned, laid out in a row outside the drawing area, with 4
        // units between entries.
        Legend l = mHorizontalChart_Incident.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(4f);

        // setCustom replaces the automatic legend. The colours 0,137,207 and black match the
        // colours given to the incident and man-days datasets, so each entry names its bars.
        LegendEntry le1 = new LegendEntry(
                "Count of Incident", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 137, 207));
        LegendEntry le2 = new LegendEntry(
                "Cumulative Man Days Lost", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 0, 0));
        l.setCustom(new LegendEntry[]{le1, le2});
        l.setEnabled(true);

        // In a horizontal bar chart the X axis runs vertically and carries the row names.
        // Granularity 1 keeps labels on whole indexes, and at most 10 labels are drawn.
        XAxis xl = mHorizontalChart_Incident.getXAxis();
        xl.setLabelCount(10);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // Labels are centred because groupBars makes group i span x from i to i+1. Centring puts
        // each name beside its group instead of on the boundary.
        xl.setCenterAxisLabels(true);
        xl.setGranularity(1f);
        // IndexAxisValueFormatter maps index i to regionArray[i], so label order follows the
        // reversed array.
        xl.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        // Both value axes start at zero. The app's LargeValueFormatter is set on each, but
        // setHorizontalChartData_Incident later replaces the left one.
        YAxis yl = mHorizontalChart_Incident.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(false);
        yl.setAxisMinimum(0f);
        yl.setValueFormatter(new LargeValueFormatter());

        YAxis yr = mHorizontalChart_Incident.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        yr.setValueFormatter(new LargeValueFormatter());

        // setFitBars pads the axis so the bars at the edges are drawn whole.
        mHorizontalChart_Incident.setFitBars(true);
        // Animates the bars in along the value axis over 2500 ms.
        mHorizontalChart_Incident.animateY(2500);
        // Loading the data comes last, so the axis and legend settings are in place when the bars
        // are added.
        setHorizontalChartData_Incident();

    }

    //SET DATA TO THE HORIZONATAL BAR CHART
    private void setHorizontalChartData_Incident() {

        // The category axis runs from 0 to the row count, because each group is exactly 1 unit
        // wide (see the spacing below). Example: 4 rows give an axis from 0 to 4, and group 3
        // fills 3 to 4.
        mHorizontalChart_Incident.getXAxis().setAxisMinimum(0);
        mHorizontalChart_Incident.getXAxis().setAxisMaximum(dashboardDataArrayList.size());
        int barAmount = dashboardDataArrayList.size();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        // Builds two entries per row at x = i. yVals1 holds incident counts and yVals2 man-days
        // lost. Both counts must be integer strings; a NumberFormatException is not a
        // JSONException, so the callers' catches don't stop it.
        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- "+dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- "+dashboardDataArrayList.get(i).getManDaysLostCount());
            float val = i;
            yVals1.add(new BarEntry(val, Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));
            yVals2.add(new BarEntry(val, Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));
        }

        // When the chart already has data, the existing sets are updated in place instead of
        // building new ones.
        if (mHorizontalChart_Incident.getData() != null &&
                mHorizontalChart_Incident.getData().getDataSetCount() > 0) {

            // Dataset index 1 is the incident set and index 0 the man-days set, because BarData is
            // built as (set2, set1) below. That is why yVals1 goes to index 1.
            BarDataSet set1 = (BarDataSet) mHorizontalChart_Incident.getData().getDataSetByIndex(1);
            BarDataSet set2 = (BarDataSet) mHorizontalChart_Incident.getData().getDataSetByIndex(0);
            // A highlight colour of 0 with alpha 0 means a tapped bar shows no visible highlight,
            // though selection callbacks still fire.
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            // Both the data object and the chart are notified, so the data ranges and then the
            // axis ranges are recomputed before the next draw.
            mHorizontalChart_Incident.getData().notifyDataChanged();
            mHorizontalChart_Incident.notifyDataSetChanged();

        } else {

            // First draw: creates the incident set in blue and the man-days set in black, matching
            // the custom legend colours.
            BarDataSet set1;
            BarDataSet set2;
            set1 = new BarDataSet(yVals1, "Count of Incident");
            set2 = new BarDataSet(yVals2, "Cumulative Man Days Lost");
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);
            set2.setColor(Color.rgb(0, 0, 0));
            set1.setColor(Color.rgb(0, 137, 207));

            // Man-days becomes dataset 0 and incidents dataset 1. groupBars places the bars within
            // each group in this order.
            BarData data = new BarData(set2, set1);
            // Bar value labels use the charting library's LargeValueFormatter, not the app's class
            // of the same name that is used on the axes.
            data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
            data.setValueTypeface(mTfLight);
            mHorizontalChart_Incident.setData(data);
        }
        // The spacing makes each group exactly 1 unit wide: groupSpace + 2 × (barWidth + barSpace)
        // = 0.30 + 2 × (0.3 + 0.05) = 1.0. That matches the axis range set above.
        float barSpace = 0.05f;
        float groupSpace = 0.30f;
        // Bar width must be set before groupBars, because grouping uses it to place each bar.
        mHorizontalChart_Incident.getBarData().setBarWidth(0.3f);
        // Replaces the left-axis formatter. Each tick is truncated to an int, and a label equal to
        // the previous one is returned as a space. Example: ticks 0, 0.5, 1, 1.5 show as "0", " ",
        // "1", " ", so fractional ticks never print a repeated integer.
        mHorizontalChart_Incident.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String a = String.valueOf((int) value);
                // equalsIgnoreCase on two digit strings works as plain equality here. The field
                // match holds the last label shown.
                if (match.equalsIgnoreCase(a)) {
                    return " ";
                } else {
                    match = a;
                    return a;
                }
            }
        });

        // Regroups the bars from x = 0 after each update, because setting values resets the
        // entries' x to their indexes.
        mHorizontalChart_Incident.groupBars(0, groupSpace, barSpace);
        // Forces a redraw. The update branch above only notifies the chart.
        mHorizontalChart_Incident.invalidate();
    }

    //SET HEADER FOR ALL THE SCREENS AND DRAWABLE
    private void setHeader() {
        // Builds a colorPrimary-tinted back arrow and sets it as the action bar's home-as-up
        // indicator, with home shown. The host activity must be an AppBaseActivity with a support
        // action bar, or the cast or the call fails.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable transparentDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        transparentDrawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(transparentDrawable);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    //ADD CHART TYPES IN THE SPINNER
    public void addChartTypes() {
        // Names come from the hse_chart_type resource array; the first allocation is replaced on
        // the next line. The list is appended to without clearing, so each call adds another full
        // copy of the names.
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
     * Callback for incident-type and incident-category requests sent from onActivityResult. Unlike
     * onFetchDashboardData, it inserts each row at the front, breaks labels at spaces, and drops
     * the whole response if KEY_MESSAGE is missing, because one outer catch covers everything.
     */
    public OnFetchDashboardData onFetchBarChartData = new OnFetchDashboardData() {

        @Override
        public void onFetchDashboardData(boolean result, String response) {
            // Hides the loader first, whether or not the response is usable.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                dashboardDataArrayList.clear();
                try {
                    // A local object that shadows the mainJsonObject field. The field keeps
                    // whatever the first callback stored.
                    JSONObject mainJsonObject = new JSONObject(response);
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                    if (result) {
                        try {
                            JSONArray colArary = mainJsonObject.getJSONArray("Data");
                            regionArray = new String[colArary.length()];
                            for (int i = 0; i < colArary.length(); i++) {

                                DashboardModel dashModel = new DashboardModel();
                                dashModel.setObjectId(colArary.getJSONObject(i).getString("ObjectId"));
                                dashModel.setObjectName(colArary.getJSONObject(i).getString("ObjectName"));
                                dashModel.setIncidentCount(colArary.getJSONObject(i).getString("IncidentCount"));
                                dashModel.setManDaysLostCount(colArary.getJSONObject(i).getString("ManDaysLostCount"));
                                // Inserting at index 0 reverses the rows as they are read.
                                // Example: response A, B, C gives the list C, B, A, with no
                                // separate reverse step.
                                dashboardDataArrayList.add(0, dashModel);
                                // Every space becomes a line break, so a multi-word name shows as
                                // one word per line on the category axis.
                                regionArray[i] = "" + colArary.getJSONObject(i).getString("ObjectName").replace(" ", "\n");
                            }

                            // Labels are filled in response order, so only they need reversing to
                            // match the already reversed list.
                            Collections.reverse(Arrays.asList(regionArray));
                            // A JSONException in this inner block skips the redraw but has already
                            // cleared the list, so the chart keeps its previous bars while the
                            // list is empty.
                            initializiHorizontalBarChart();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Reused for every selection. getBarBounds writes into this one rectangle instead of
     * allocating a new one per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Saves the highlight's pixel x, the entry and the highlight for onNothingSelected. Then, for
     * a non-null entry, it measures the bar bounds and gets a pooled position point, returning the
     * point to the pool only when the saved x values meet the condition below.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Stored before the null check, so the pixel x updates even when no entry is passed.
        xPx = h.getXPx();

        entry = e;
        highlight = h;
        // A null entry still overwrites the saved entry, which makes a later onNothingSelected
        // return early.
        if (e == null)
            return;

        // Entries on the incident chart are BarEntry instances, so the cast holds. The bounds are
        // written into the shared rectangle.
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart_Incident.getBarBounds((BarEntry) e, bounds);
        // getPosition returns an MPPointF from the library's pool. The axis side comes from the
        // dataset the highlight belongs to.
        MPPointF position = mHorizontalChart_Incident.getPosition(e, ((BarData) mHorizontalChart_Incident.getData())
                .getDataSetByIndex(h.getDataSetIndex())
                .getAxisDependency());

        float xPx = this.xPx;
        float xAxis_click = this.xAxis_click;
        // Recycles the point only when the highlight x is at least the last touch x and the touch
        // x is at least 180 px. Example: highlight x 300 and touch x 200 recycle it; a touch x of
        // 150 does not.
        if (xPx >= xAxis_click && xAxis_click >= 180) {
            MPPointF.recycleInstance(position);

        }
    }

    /**
     * Repeats the bounds and position steps for the last saved entry and highlight, using the
     * pixel values saved at selection time. Returns if nothing has been selected yet.
     */
    @Override
    public void onNothingSelected() {
        // Guards both the cast and highlight.getDataSetIndex(); entry and highlight are always
        // saved together in onValueSelected.
        if (entry == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart_Incident.getBarBounds((BarEntry) entry, bounds);
        MPPointF position = mHorizontalChart_Incident.getPosition(entry, ((BarData) mHorizontalChart_Incident.getData())
                .getDataSetByIndex(highlight.getDataSetIndex())
                .getAxisDependency());
        float xPx = this.xPx;
        float xAxis_click = this.xAxis_click;
        // Same pool-recycle condition as in onValueSelected, applied to the saved x values.
        if (xPx >= xAxis_click && xAxis_click >= 180) {
            MPPointF.recycleInstance(position);

        }

    }


    /**
     * Last touch x in the chart view's pixel coordinates, written by onTouch on every motion
     * event.
     */
    float xAxis_click;
    /**
     * Pixel x of the last highlight, written by onValueSelected. Both handlers compare it with the
     * touch x.
     */
    private float xPx;

    /**
     * Records the touch x for every event type: down, move and up.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        xAxis_click = event.getX();

        // Returning false leaves the event unconsumed, so the chart's own touch handling (tap
        // selection, dragging) still runs after this listener.
        return false;
    }

    //APPLY THEME CHANGES
    public void applyTheme(String colorCode) {
        // Applies the theme colour to the toolbar through the utility, and to the back, cancel and
        // filter icons and both title texts. Each use parses colorCode again with
        // Color.parseColor.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorCode);
        img_Back.setColorFilter(Color.parseColor(colorCode));
        // The vector icons are wrapped with DrawableCompat before tinting, so setTint works on
        // older platform versions too.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorCode));
        ll_Cancel.setImageDrawable(drawable);
        Drawable drawableFilter = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(drawableFilter, Color.parseColor(colorCode));
        imageViewFilter.setImageDrawable(drawableFilter);
        textViewTitle.setTextColor(Color.parseColor(colorCode));
        textview_titleFilter.setTextColor(Color.parseColor(colorCode));

    }

    /**
     * Handles a result by request code: 101 date range, 102 date list, 106 incident types, 105
     * report-of ids, 501 filter dialog, 902 inspection types and 901 observation types. The checks
     * are separate ifs on distinct codes, so at most one branch runs. Every branch reads extras
     * from data, which must be non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A date-range result replaces any date list: the dates array is reset to "[]" and a new
        // model is built. Every branch here sends region 0 and project 0, not the argument values.
        if (requestCode == 101) {
            fabMenu.collapse();
            dashboardModel = new DashboardModel();
            System.out.println("Start Data :- " + data.getStringExtra("startDate"));
            System.out.println("End Data :- " + data.getStringExtra("endDate"));

           // The extras are stored in the fields, so later results that reuse startDate and
           // endDate send this range.
           startDate = data.getStringExtra("startDate");
           endDate = data.getStringExtra("endDate");
           // An empty JSONArray becomes "[]", so a range and a date list are never sent together.
           dateArray=new JSONArray();
           strDatesArray= dateArray.toString();

            // Positions 0 and 1 route to onFetchHorizontalChartData. Position 2 and any other
            // value route to onFetchBarChartData.
            if(selectedPosition==0){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    // Inspection request, with the ids from the last 902 result or an empty string
                    // if none has arrived.
                    fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }else if(selectedPosition==1){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }else if(selectedPosition==2){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    // Incident-type request with the ids from the last 106 result. It uses
                    // getSelectedIncidentTypeId, not the incidentTypeId argument.
                    fetchDashboardDataAsync.fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            else{
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                // The category request carries the report-of ids from the last 105 result as its
                // incident category id.
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        }

        // A date-list result clears the range. Start and end become "" and the dates array comes
        // from the "dates" extra. The model instance already held is reused, not recreated.
        if (requestCode == 102) {
            fabMenu.collapse();
            System.out.println("Dates :- " + data.getStringExtra("dates"));

            // Clearing both fields means later requests send a list and no range, until a 101 or
            // 501 result sets a range again.
            startDate = "";
            endDate = "";
            strDatesArray = "";
            strDatesArray = data.getStringExtra("dates");
            // Same routing by position as the 101 branch, now with empty start and end dates and
            // the received date list.
            if(selectedPosition==0){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }else if(selectedPosition==1){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }else if(selectedPosition==2){
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
            else{
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                if (Connectivity.isConnected(getContext())) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                    fetchDashboardDataAsync.fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        }
        // Incident-type selection result. It always uses the incident-type endpoint with the bar
        // callback, whatever selectedPosition is.
        if(requestCode==106){
            fabMenu.collapse();
            // The list, array and id string are reset before reading. A result without the
            // multiValue extra therefore sends an empty string, not "[]".
            incidentTypeList = new ArrayList<>();
            incidentTypeArray = new JSONArray();
            getSelectedIncidentTypeId="";
            // The "types" extra must hold a serialized list of IncidentReportingTypesModel; the
            // cast is unchecked.
            if (data.hasExtra("multiValue")) {
                incidentTypeList.clear();
                incidentTypeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");
                for (int i = 0; i < incidentTypeList.size(); i++) {
                     // Each type id string is parsed to an int. Example: ids "4" and "9" give the
                     // string "[4,9]".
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
            // Uses the current range or date-list fields, so earlier date choices carry over into
            // this request.
            dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                // The response is handled by onFetchBarChartData, which redraws the incident
                // chart.
                fetchDashboardDataAsync.fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
        // Report-of selection result. It works like the 106 branch, but its ids become the
        // incident category id sent to the category endpoint.
        if(requestCode==105){
            fabMenu.collapse();
            reportOfList = new ArrayList<>();
            reportOfArray = new JSONArray();
            getSelectedReportOfId="";
            // Without the multiValue extra, the id string stays empty and the list stays empty.
            if (data.hasExtra("multiValue")) {
                reportOfList.clear();
                reportOfList = (ArrayList<ReportOfModel>) data.getSerializableExtra("types");
                for (int i = 0; i < reportOfList.size(); i++) {
                    reportOfArray.put(Integer.parseInt(reportOfList.get(i).getReportOfID()));
                }
                // Example: ids "2" and "5" give "[2,5]", sent as the incident category id.
                getSelectedReportOfId = reportOfArray.toString();
            }
            System.out.println("Incident Category Id :- " + getSelectedReportOfId);
            dashboardModel = new DashboardModel();
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            // The stored id is also used by the category branches of the 101 and 102 handlers.
            dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // Filter dialog result. It reads dates, the type-id JSON in commonId, a dates-array JSON
        // in datesArry, and optional level, region, project and vertical ids. It then rebuilds the
        // request for the current position. The startDate, endDate, commonId and datesArry extras
        // must be present, because each is dereferenced.
        if(requestCode==501){
            startDate=data.getStringExtra("startDate");
            endDate=data.getStringExtra("endDate");
            // These locals shadow the strDatesArray field, so the field keeps its earlier value
            // after this branch.
            String strDateArray = data.getStringExtra("commonId");
            String strDatesArray = data.getStringExtra("datesArry");
            String filterData="0";
            // The level id is used only when the extra is present, non-null and not "0"; otherwise
            // it stays "0".
            if(data.hasExtra("levelId")&&data.getStringExtra("levelId")!=null&&!data.getStringExtra("levelId").equals("0")){
                filterData=data.getStringExtra("levelId");
                System.out.println("THIS IS FILTERDATA: "+filterData);
            }

            String regionIdFilterData="0";
            // Region and project default to "0" when absent or null.
            if(data.hasExtra("regionId")&&data.getStringExtra("regionId")!=null){
                regionIdFilterData=data.getStringExtra("regionId");
                System.out.println("THIS IS region: "+regionIdFilterData);
            }
            String projectIdFilterData="0";
            if(data.hasExtra("projectId")&&data.getStringExtra("projectId")!=null){
                projectIdFilterData=data.getStringExtra("projectId");
                System.out.println("THIS IS projectId: "+projectIdFilterData);

            }
            String verticalIdFilterData="0";
            // Only the key's presence is checked here, so a present key with a null value passes
            // null on to the model.
            if(data.hasExtra("verticalId")){
                verticalIdFilterData=data.getStringExtra("verticalId");
                System.out.println("THIS IS verticalId: "+verticalIdFilterData);
            }
            System.out.println("Start Data :- " + data.getStringExtra("startDate"));
            System.out.println("End Data :- " + data.getStringExtra("endDate"));

            // A date equal to the literal DD/MM/YYYY text, in any case, is sent as an empty
            // string.
            if (startDate.equalsIgnoreCase("DD/MM/YYYY")) {
                startDate = "";
            }
            if (endDate.equalsIgnoreCase("DD/MM/YYYY")) {
                endDate = "";
            }
            JSONArray dateArray;
            String datesArrayValue;
            // Normalizes the dates JSON. An empty extra becomes "[]", valid JSON is re-serialized,
            // and malformed JSON becomes "".
            if (!strDatesArray.equalsIgnoreCase("")) {
                try {

                    // Re-serializing drops the original whitespace. Example: "[ 1, 2 ]" becomes
                    // "[1,2]".
                    dateArray = new JSONArray(strDatesArray);
                    datesArrayValue = dateArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the dates are sent as "", not "[]".
                    datesArrayValue = "";
                }
            } else {
                dateArray = new JSONArray();
                datesArrayValue = dateArray.toString();
            }

            JSONArray studyTypeIdArray;
            String typeIdValue = "";
            // Type ids follow the same rule: an empty extra gives "[]" and valid JSON is
            // re-serialized.
            if (!strDateArray.equalsIgnoreCase("")) {
                try {
                    studyTypeIdArray = new JSONArray(strDateArray);
                    typeIdValue = studyTypeIdArray.toString();
                } catch (JSONException e) {
                    // On malformed JSON, typeIdValue keeps its initial "" value.
                    e.printStackTrace();
                }
            } else {
                studyTypeIdArray = new JSONArray();
                typeIdValue = studyTypeIdArray.toString();
            }


            // A fresh model. Only the incident-type and incident-category branches also carry the
            // level and vertical ids.
            dashboardModel = new DashboardModel();
               // Here the type ids come from the dialog's commonId, not the stored selection
               // strings, and they go in the type field that matches the position.
               if(selectedPosition==0){
                   dashboardModel.setRegionId(0);
                   dashboardModel.setProjectId(0);
                   dashboardModel.setUserId(Constants.USER_ID);
                   dashboardModel.setRoleId(Constants.ROLE_ID);
                   dashboardModel.setInspectionTypeId(typeIdValue);
                   dashboardModel.setDepartmentId("1");
                   dashboardModel.setFromDate(startDate);
                   dashboardModel.setToDate(endDate);
                   dashboardModel.setDatesArray(datesArrayValue);
                   if (Connectivity.isConnected(getContext())) {
                       spcl_universalFunctions.showSpaceLoader(getContext());
                       FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                       fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                   } else {
                       GlobalToast globalToast = new GlobalToast();
                       globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                   }
               }else if(selectedPosition==1){
                   dashboardModel.setRegionId(0);
                   dashboardModel.setProjectId(0);
                   dashboardModel.setUserId(Constants.USER_ID);
                   dashboardModel.setRoleId(Constants.ROLE_ID);
                   dashboardModel.setObservationTypeId(typeIdValue);
                   dashboardModel.setDepartmentId("1");
                   dashboardModel.setFromDate(startDate);
                   dashboardModel.setToDate(endDate);
                   dashboardModel.setDatesArray(datesArrayValue);
                   if (Connectivity.isConnected(getContext())) {
                       spcl_universalFunctions.showSpaceLoader(getContext());
                       FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                       fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
                   } else {
                       GlobalToast globalToast = new GlobalToast();
                       globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                   }
               }else if(selectedPosition==2){
                   dashboardModel.setRegionId(0);
                   dashboardModel.setProjectId(0);
                   // filterData is "0" unless the dialog returned a real level id.
                   dashboardModel.setLevel_Id(filterData);
                   dashboardModel.setVerticalid(verticalIdFilterData);
                   dashboardModel.setUserId(Constants.USER_ID);
                   dashboardModel.setRoleId(Constants.ROLE_ID);
                   dashboardModel.setIncidentTypeId(typeIdValue);
                   dashboardModel.setDepartmentId("1");
                   dashboardModel.setFromDate(startDate);
                   dashboardModel.setToDate(endDate);
                   dashboardModel.setDatesArray(datesArrayValue);
                   if (Connectivity.isConnected(getContext())) {
                       spcl_universalFunctions.showSpaceLoader(getContext());
                       FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                       fetchDashboardDataAsync.fetchDashboardIncidentTypeDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                   } else {
                       GlobalToast globalToast = new GlobalToast();
                       globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                   }
               }
               else{
                   dashboardModel.setRegionId(0);
                   dashboardModel.setProjectId(0);
                   dashboardModel.setLevel_Id(filterData);
                   dashboardModel.setVerticalid(verticalIdFilterData);
                   dashboardModel.setUserId(Constants.USER_ID);
                   dashboardModel.setRoleId(Constants.ROLE_ID);
                   dashboardModel.setIncidentCategoryId(typeIdValue);
                   dashboardModel.setDepartmentId("1");
                   dashboardModel.setFromDate(startDate);
                   dashboardModel.setToDate(endDate);
                   dashboardModel.setDatesArray(datesArrayValue);
                   if (Connectivity.isConnected(getContext())) {
                       spcl_universalFunctions.showSpaceLoader(getContext());
                       FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                       fetchDashboardDataAsync.fetchDashboardIncidentCategoryDataAPI(getContext(), dashboardModel, onFetchBarChartData);
                   } else {
                       GlobalToast globalToast = new GlobalToast();
                       globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                   }
               }

               // Writes the received filter values to standard output. The strDatesArray printed
               // is the local from the datesArry extra.
               System.out.println("data :"+startDate+"  "+endDate+"  "+ strDateArray+"  "+strDatesArray);

        }

        // Inspection-type selection result. The id string and array are rebuilt only when the
        // multiValue extra is present; otherwise the last selection is kept.
        if(requestCode==902){
            if (data.hasExtra("multiValue")) {
                inspectionTypesModelArrayList.clear();
                inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                getSelectedInspectionTypeId="";
                inspectionTypeArray = new JSONArray();
                for (int i = 0; i < inspectionTypesModelArrayList.size(); i++) {
                    inspectionTypeArray.put(Integer.parseInt(inspectionTypesModelArrayList.get(i).getTypeID()));
                }
                getSelectedInspectionTypeId = inspectionTypeArray.toString();
            }
            System.out.println("Inspection Type Id :- " + getSelectedInspectionTypeId);
            // Sets fields on the model instance already held instead of creating one, so fields
            // set by an earlier branch, such as a level id, are also sent.
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

        // Observation-type selection result. It mirrors the 902 branch, using observation ids and
        // the pending-observation endpoint.
        if(requestCode==901){
            //for observationType code
            if (data.hasExtra("multiValue")) {
                observationTypeModelArrayList.clear();
                observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                getSelectedObservationTypeId="";
                observationTypeArray = new JSONArray();
                for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                    observationTypeArray.put(Integer.parseInt(observationTypeModelArrayList.get(i).getTypeID()));
                }
                getSelectedObservationTypeId = observationTypeArray.toString();
            }
            System.out.println("Observation Type Id :- " + getSelectedObservationTypeId);
            // Also reuses the model already held, with the current range and date-list fields.
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(0);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);
            if (Connectivity.isConnected(getContext())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync = new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getContext(), dashboardModel, onFetchHorizontalChartData);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Callback for the inspection and pending-observation requests. It shows the single-dataset
     * chart, parses rows with ObjectCount into the front of the list, fills that chart, and then
     * also applies the incident chart setup.
     */
    public OnFetchDashboardData onFetchHorizontalChartData = new OnFetchDashboardData() {

        @Override
        public void onFetchDashboardData(boolean result, String response) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // The chart is made visible before the response is checked, so an empty response still
            // shows it with its previous data.
            mHorizontalChart.setVisibility(View.VISIBLE);
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                dashboardDataArrayList.clear();
                try {
                    JSONObject mainJsonObject = new JSONObject(response);
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                    if (result) {

                        // One try covers everything. A missing Data key or any missing field drops
                        // the rest of the response after the list has been cleared.
                        JSONArray colArary = mainJsonObject.getJSONArray("Data");
                        regionArray = new String[colArary.length()];
                        for (int i = 0; i < colArary.length(); i++) {

                            DashboardModel dashModel = new DashboardModel();
                            dashModel.setObjectId(colArary.getJSONObject(i).getString("ObjectId"));
                            dashModel.setObjectName(colArary.getJSONObject(i).getString("ObjectName"));
                            dashModel.setObjectCount(colArary.getJSONObject(i).getString("ObjectCount"));
                            // Front insertion reverses the rows. Example: A, B, C gives C, B, A,
                            // matching the labels once they are reversed below.
                            dashboardDataArrayList.add(0, dashModel);
                            regionArray[i] = "" + colArary.getJSONObject(i).getString("ObjectName");
                        }

                        // Reverses regionArray in place through the Arrays.asList view, pairing
                        // label i with row i.
                        Collections.reverse(Arrays.asList(regionArray));
                        // The count is the list size, so both loops in setHorizontalChartData stay
                        // within the list and the labels.
                        setHorizontalChartData(dashboardDataArrayList.size(), 50);
                        // Runs after the single-dataset chart is filled and uses the same rows and
                        // labels.
                        initializiHorizontalBarChart();

                    } else {

                            // Inside the same try, a missing "Message" key is caught by the outer
                            // catch, and no logout check happens.
                            if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Fills the single-dataset chart with one bar per row that has an ObjectCount, at x = row
     * index. It updates the existing set or creates a new one. count must not exceed regionArray's
     * length or the list's size.
     */
    private void setHorizontalChartData(int count, float range) {


        System.out.println("Count :- " + count);
        // Prints each label to standard output. Indexing regionArray up to count makes this the
        // first place an oversized count throws.
        for (int i = 0; i < count; i++) {
            System.out.println("Region Name :- " + regionArray[i]);
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            // Rows with a null ObjectCount are skipped, which leaves gaps. Example: if rows 0 and
            // 2 have counts, bars appear at x = 0 and x = 2 and nothing at 1.
            if (dashboardDataArrayList.get(i).getObjectCount() != null) {
                float val = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
                // The count must be an integer string. It is stored as a float bar value at x = i.
                yVals1.add(new BarEntry(i * 1f, val));
            }
        }

        // When data already exists, dataset 0 is updated in place, and its label, highlight
        // settings and colour are applied again.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            // The dataset label comes from LegendText on both paths.
            set1.setLabel(LegendText);
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, LegendText);
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));
            // Values are shown as ints by truncation: 7.9 shows as "7" and 3.0 as "3". This
            // formatter is set only when the set is first created.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String a = String.valueOf((int) value);

                    return a;
                }
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);

            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Each bar takes half of its 1-unit x slot. The value text is 10 units with the
            // mTfLight typeface.
            data.setBarWidth(0.5f);

            // Data is set and the chart redrawn only when the set is first created.
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();

        }

    }
}
