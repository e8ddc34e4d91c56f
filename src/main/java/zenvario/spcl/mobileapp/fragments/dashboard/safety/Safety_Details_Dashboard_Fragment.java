/*
 * Shows a read-only horizontal bar chart of per-item counts for one of two safety dashboards,
 * inspections or open observations, chosen by the "selectedPosition" argument. onCreateView reads
 * the filter arguments, fills a DashboardModel and starts the matching async request, whose
 * callback parses the JSON reply into dashboardDataArrayList and regionArray and then builds the
 * chart. These two collections are reversed together and stay index-aligned with each bar's x
 * value. The touch listener stores the last tap coordinates, and both selection callbacks use them
 * to decide whether to push a detail list fragment for the tapped bar.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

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

public class Safety_Details_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnTouchListener {


    private View view;
    private FloatingActionsMenu fabMenu;
    private TextView textViewProjectName;
    private RelativeLayout rlTop;
    private Spinner spinnerChartType;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private BarChart mBarChart;
    private String colorTheme;
    CardView cd_bottom;
    ImageView ll_Cancel,img_Back,imageViewFilter;
    private TextView textViewNameLabel,textViewTitle,textview_titleFilter;
    MotionEvent meg;
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Rows parsed from the reply's "Data" array, in reversed order; index i holds the count and id
     * of the bar drawn at x = i.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList=new ArrayList<>();
    private JSONObject mainJsonObject;
    private ArrayList<ChartTypeDetails> chartTypeArrayList=new ArrayList<>();

    /**
     * Pixel x of the last highlight, copied from Highlight.getXPx() in onValueSelected and
     * compared with the tap x in both selection callbacks.
     */
    private float xPx;
    /**
     * Raw tap coordinates written by onTouch before the chart resolves the tap, so the selection
     * callbacks see the position of the same gesture.
     */
    float xAxis_click;
    float yAxis_click;
    /**
     * Last selected entry and highlight, kept so onNothingSelected can treat a second tap on an
     * already highlighted bar as a selection.
     */
    private Entry entry;
    private Highlight highlight;

    int iteration=0;
    private int selectedPosition=0;
    /**
     * Request parameters sent to the dashboard API; onCreateView fills it once, based on
     * selectedPosition.
     */
    private DashboardModel dashboardModel=new DashboardModel();
    private String inspectionTypeId="0",observationTypeId="0",regionId="",projectId="",projectName="",startDate="",endDate="",strDatesArray="";
    /**
     * Legend label for the data set, set in onCreateView before the request so it is ready when
     * the callback builds the chart.
     */
    private String match="-1",match2="-1",LegendText = null;
    /**
     * Bar labels, one per parsed row, reversed in step with dashboardDataArrayList so each label
     * matches its bar index.
     */
    protected String[] regionArray;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    protected String[] chartTypeArray;

    // Handle dashboard data response
    public OnFetchDashboardData onFetchDashboardData=new OnFetchDashboardData() {
        // Hides the loader first, so it closes on every reply, including null or empty ones. A
        // reply that is not JSON returns early. A valid reply shows its message, then either
        // builds the chart on success or checks the message for an invalid token and logs out.
        @Override
        public void onFetchDashboardData(boolean isSuccess, String result) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            if (result!=null && !result.isEmpty() && !result.equals("null"))
            {
                // Clears the previous rows before parsing so a repeated reply cannot append
                // duplicate bars.
                dashboardDataArrayList.clear();
                mainJsonObject=null;
                try {
                    mainJsonObject=new JSONObject(result);
                    GlobalToast globalToast = new GlobalToast();
                    // If the message key is missing, the exception is caught after mainJsonObject
                    // has been assigned, so processing continues below.
                    globalToast.showToastMessage(getActivity(),mainJsonObject.getString(Constants.KEY_MESSAGE));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // mainJsonObject is still null only when the reply text itself failed to
                    // parse; then nothing more can be read.
                    if (mainJsonObject==null)
                    {
                        return;
                    }
                }

                if (isSuccess)
                {
                    try {
                        JSONArray jsonArrayData=mainJsonObject.getJSONArray("Data");
                        // Sized to the reply's row count, so regionArray and
                        // dashboardDataArrayList end up the same length.
                        regionArray=new String[jsonArrayData.length()];

                        for (int i=0; i<jsonArrayData.length();i++)
                        {
                            DashboardModel dm=new DashboardModel();
                            dm.setObjectId(jsonArrayData.getJSONObject(i).getString("ObjectId"));
                            dm.setObjectCount(jsonArrayData.getJSONObject(i).getString("ObjectCount"));
                            String tempName=jsonArrayData.getJSONObject(i).getString("ObjectName");
                            // Keeps only the text inside the first parentheses. For example, "Zone
                            // A (Block 3)" splits into "Zone A " and "Block 3)", and removing ")"
                            // leaves "Block 3".
                            if (tempName.contains("("))
                            {
                                String firstMatch=tempName.split("\\(")[1];
                                tempName=firstMatch.replace(")","");
                            }
                            dm.setObjectName(tempName);
                            dashboardDataArrayList.add(dm);
                            regionArray[i]=tempName;
                        }

                        // Both reversals are needed together. Arrays.asList returns a list backed
                        // by regionArray, so reversing it reverses the array in place and keeps
                        // labels aligned with the reversed rows.
                        Collections.reverse(dashboardDataArrayList);
                        Collections.reverse(Arrays.asList(regionArray));
                        // The chart is built only after both collections are complete, because the
                        // axis formatter and the bar values read them by index.
                        initializeHorizontalChart();
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try {
                        // The failure path only checks the message for an expired or invalid
                        // token; other failures have already shown their message through the toast
                        // above.
                        if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message")))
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
     * Reusable rectangle filled by getBarBounds in both selection callbacks, so a new one is not
     * allocated on each tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();



    /**
     * Wires views and listeners, reads the filter arguments, and sends at most one request.
     * Position 0 calls the inspection API, position 1 calls the pending-observation API, and any
     * other position sends nothing and leaves the chart empty. Theme colours are applied last,
     * once every view reference is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                //Set font base on theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        view=inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);

        textViewProjectName= (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        cd_bottom= (CardView) view.findViewById(R.id.cd_bottom);

        // Get FloatActionBar Id
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);

        // The floating menu and bottom card in the shared layout are hidden because this screen
        // uses only the horizontal chart.
        fabMenu.setVisibility(View.GONE);
        cd_bottom.setVisibility(View.GONE);

        fragmentManager= getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        // Fills chartTypeArrayList before the spinner adapter is created from it below.
        addChartTypes();

        ll_Cancel       = (ImageView)  view.findViewById(R.id.ll_Cancel);
        img_Back        = (ImageView)  view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView)  view.findViewById(R.id.imageViewFilter);
        textViewTitle         = (TextView)  view.findViewById(R.id.textView_User_Name);
        textview_titleFilter  = (TextView)  view.findViewById(R.id.textview_titleFilter);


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

        mBarChart=(BarChart)view.findViewById(R.id.chart_BarChart);
        // The layout also holds a vertical bar chart, which this screen keeps hidden.
        mBarChart.setVisibility(View.GONE);
        mHorizontalChart = (HorizontalBarChart)view.findViewById(R.id.chart_HorizontalChart);
        // The touch listener must be set so that xAxis_click and yAxis_click are current when the
        // selection callbacks run.
        mHorizontalChart.setOnTouchListener(this);
        mHorizontalChart.setOnChartValueSelectedListener(this);


        // Get Data from Bundle
        selectedPosition=getArguments().getInt("selectedPosition");
        regionId=getArguments().getString("regionId");
        projectId=getArguments().getString("projectId");
        projectName=getArguments().getString("projectName");
        inspectionTypeId=getArguments().getString("inspectionTypeId");
        observationTypeId=getArguments().getString("observationTypeId");
        startDate=getArguments().getString("startDate");
        endDate=getArguments().getString("endDate");
        strDatesArray=getArguments().getString("datesArray");

        System.out.println("Selected Position :- "+selectedPosition);
        System.out.println("Region Id :- "+regionId);
        System.out.println("Project Id :- "+projectId);
        System.out.println("Project Name :- "+projectName);
        System.out.println("Inspection Type Id :- "+inspectionTypeId);
        System.out.println("Observation Type Id :- "+observationTypeId);
        System.out.println("Start Date :- "+startDate);
        System.out.println("End Date :- "+endDate);
        System.out.println("Date Array :- "+strDatesArray);

        textViewProjectName.setText(projectName);

        chartTypeAdapter=new Dashboard_ChartTypeAdapter(getActivity(),R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,chartTypeArrayList);
        spinnerChartType= (Spinner)view.findViewById(R.id.spinner_ChartType);
        spinnerChartType.setAdapter(chartTypeAdapter);
        // Disabled, unfocusable and unclickable, so the spinner only displays the chart type
        // passed in through selectedPosition.
        spinnerChartType.setEnabled(false);
        spinnerChartType.setFocusable(false);
        spinnerChartType.setOnKeyListener(null);
        spinnerChartType.setClickable(false);
        spinnerChartType.setSelection(selectedPosition);

        // Tints the back-arrow drawable with colorPrimary and uses it as the spinner background.
        int id = R.drawable.abc_ic_ab_back_material;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), id, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerChartType.setBackgroundDrawable(drawable);

        if (selectedPosition==0)
        {
            LegendText="Count Of Inspections";
            // Region id is sent as 0 and the department as "1" in both branches; only the type id
            // and the API call differ.
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(Integer.parseInt(projectId));
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(inspectionTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(startDate);
            dashboardModel.setToDate(endDate);
            dashboardModel.setDatesArray(strDatesArray);

            if (Connectivity.isConnected(getActivity()))
            {
                // The loader is shown only when a request is actually sent; onFetchDashboardData
                // hides it.
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchDashboardDataAsync fetchDashboardDataAsync=new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardInspectionDataAPI(getActivity(),dashboardModel,onFetchDashboardData);
            }
            else
            {
                GlobalToast globalToast=new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
        else if (selectedPosition==1)
        {
            LegendText="Count of Open Observations";
            dashboardModel.setRegionId(0);
            dashboardModel.setProjectId(Integer.parseInt(projectId));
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
                FetchDashboardDataAsync fetchDashboardDataAsync=new FetchDashboardDataAsync();
                fetchDashboardDataAsync.fetchDashboardPendingObservationDataAPI(getActivity(),dashboardModel,onFetchDashboardData);
            }
            else
            {
                GlobalToast globalToast=new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }


        rlTop= (RelativeLayout)view.findViewById(R.id.rlTop);
        // The header background image and the colour string both come from the current theme
        // settings.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme= spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
        
    }


    /**
     * Horizontal bar chart that shows the counts; it also receives the touch and value-selection
     * listeners set in onCreateView.
     */
    protected HorizontalBarChart mHorizontalChart;

    /**
     * Configures axes and legend, then loads the bars from dashboardDataArrayList. It runs after
     * each successful reply, so regionArray must already be filled and aligned.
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
        // Granularity 1 stops the x axis from labelling fractional positions, so each label maps
        // to a whole bar index. The formatter looks up that index in regionArray.
        xl.setLabelCount(10);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);

        xl.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis yl = mHorizontalChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(false);
        // Both value axes start at zero so bars grow from the origin and counts are comparable.
        yl.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        yl.setValueFormatter(new LargeValueFormatter());

        YAxis yr = mHorizontalChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        yr.setValueFormatter(new LargeValueFormatter());

        mHorizontalChart.setFitBars(true);
        // Animates the bars over 2500 ms each time the chart is built.
        mHorizontalChart.animateY(2500);

        Legend l = mHorizontalChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // The form size is set again below, and the later value of 8f is the one applied.
        l.setFormSize(4f);
        l.setXEntrySpace(4f);

        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(8f);
        setHorizontalChartData(dashboardDataArrayList.size(), 50);
    }
    /**
     * Turns each row's ObjectCount into a bar at x = i with that count as its value. Only count is
     * read, and it must not exceed the row count. If the chart already has a data set, its values
     * and label are replaced in place; otherwise a new data set is created.
     */
    private void setHorizontalChartData(int count, float range) {


        System.out.println("Count :- "+count);
        for (int i=0; i<count; i++)
        {
            System.out.println("Item Name :- "+regionArray[i]);
        }

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
        System.out.println("Y Axis Value :- "+Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            // ObjectCount must be an integer string; Integer.parseInt throws on anything else,
            // which would stop the chart from being built.
            float val = (Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            // Using the row index as the x value is what lets the selection callbacks map e.getX()
            // back to dashboardDataArrayList.
            values.add(new BarEntry(i * 1f, val));
        }

        BarDataSet set1;

        if (mHorizontalChart.getData() != null &&
                ((BarData) mHorizontalChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet)((BarData) mHorizontalChart.getData()).getDataSetByIndex(0);
            // A transparent highlight colour with zero alpha leaves no visible trace when a bar is
            // tapped; selection is used only for navigation.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0,137,207));
            // The reuse path keeps the integer value formatter attached when the set was first
            // created.
            set1.setValues(values);
            set1.setLabel(LegendText);
            ((BarData) mHorizontalChart.getData()).notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values,LegendText);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0,137,207));

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Casting drops any fraction, so a count of 12.0 is shown as "12" instead of
                    // "12.0".
                    return String.valueOf((int) value);
                }
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // A bar width of 0.5 on an x spacing of 1 leaves a gap of half a bar between
            // neighbours.
            data.setBarWidth(.5f);
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }
    }

    /**
     * Tints the back arrow with colorPrimary and shows it as the home-as-up icon of the host
     * activity's action bar. It assumes the host is an AppBaseActivity that has an action bar.
     */
    private void setHeader() {


        Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);


        int id = R.drawable.abc_ic_ab_back_material;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), id, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Adds one ChartTypeDetails per entry of the hse_chart_type string array, in resource order,
     * so spinner positions match array indexes. It appends, so each call adds the full set again.
     */
    public void addChartTypes()
    {

        chartTypeArray=new String[getResources().getStringArray(R.array.hse_chart_type).length];
        chartTypeArray=getResources().getStringArray(R.array.hse_chart_type);
        System.out.println("Chart Type List Size :- "+chartTypeArray.length);

        for (int i=0;i<chartTypeArray.length;i++)
        {
            ChartTypeDetails ctd=new ChartTypeDetails();
            ctd.setChartName(chartTypeArray[i]);
            chartTypeArrayList.add(ctd);
        }

    }

    /**
     * Records the selection, then opens the detail list only when the tap x is at least 150 px and
     * not past the highlight's x pixel. For example, with xPx 420, a tap at 300 opens the list,
     * while a tap at 120 or 450 does not.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

            xPx = h.getXPx();

            this.entry = e;
            this.highlight = h;

            if (e == null)
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart.getBarBounds((BarEntry) e, bounds);
            MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(h.getDataSetIndex())
                    .getAxisDependency());

            Log.i("bounds", bounds.toString());
            Log.i("position", position.toString());

            // Returns the pooled point to the chart library's cache; it is only used for the log
            // line above.
            MPPointF.recycleInstance(position);

            if (xPx >= xAxis_click && xAxis_click >= 150) {
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Dashboard_Safety_Details_ListFragment safetyListFragment = new Dashboard_Safety_Details_ListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", selectedPosition);
                // e.getX() is the row index set in setHorizontalChartData, so this picks the
                // tapped bar's count and id.
                bundle.putInt("totalCount", Integer.parseInt(dashboardDataArrayList.get((int) e.getX()).getObjectCount()));
                bundle.putString("regionId", regionId);
                bundle.putString("projectId", projectId);
                // Both type ids receive the tapped row's ObjectId; the list screen reads the one
                // that matches selectedPosition.
                bundle.putString("inspectionTypeId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
                bundle.putString("observationTypeId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Inspection Dashboard");
                safetyListFragment.setArguments(bundle);
                // Added rather than replaced and placed on the back stack, so Back returns to this
                // chart.
                fragmentTransaction.add(R.id.hse_container, safetyListFragment, "Inspection Dashboard");
                fragmentTransaction.addToBackStack("Inspection Dashboard");
                fragmentTransaction.commit();
            }
    }

    /**
     * The chart library calls this when a tap clears the highlight, which includes a second tap on
     * the bar that is already highlighted. Looking up the highlight under the stored tap point and
     * comparing it with the saved one lets that second tap open the list too. Taps on empty space
     * are ignored.
     */
    @Override
    public void onNothingSelected() {
            if (entry == null)
                return;
            Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
            if (touched == null || !touched.equalTo(highlight))
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart.getBarBounds((BarEntry) entry, bounds);
            MPPointF position = mHorizontalChart.getPosition(entry, mHorizontalChart.getData().getDataSetByIndex(highlight.getDataSetIndex())
                    .getAxisDependency());

            Log.i("bounds", bounds.toString());
            Log.i("position", position.toString());

            MPPointF.recycleInstance(position);

            // Applies the same 150 px and xPx rule as onValueSelected, so both paths accept the
            // same taps.
            if (xPx >= xAxis_click && xAxis_click >= 150) {
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Dashboard_Safety_Details_ListFragment safetyListFragment = new Dashboard_Safety_Details_ListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectedPosition", selectedPosition);
                    // entry.getX() maps back to the row index in the same way as in
                    // onValueSelected.
                    bundle.putInt("totalCount", Integer.parseInt(dashboardDataArrayList.get((int) entry.getX()).getObjectCount()));
                    bundle.putString("regionId", regionId);
                    bundle.putString("projectId", projectId);
                    bundle.putString("inspectionTypeId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
                    bundle.putString("observationTypeId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
                    bundle.putString("startDate", startDate);
                    bundle.putString("endDate", endDate);
                    bundle.putString("datesArray", strDatesArray);
                    bundle.putString("screenName", "Inspection Dashboard");
                    safetyListFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.hse_container, safetyListFragment, "Inspection Dashboard");
                    fragmentTransaction.addToBackStack("Inspection Dashboard");
                    fragmentTransaction.commit();
            }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        xAxis_click = event.getX();
        yAxis_click = event.getY();
        return false;
    }

    /**
     * colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
     * IllegalArgumentException. The views must already be found, so this runs at the end of
     * onCreateView.
     */
    public void applyTheme(String colorTheme)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);

        img_Back.setColorFilter(Color.parseColor(colorTheme));
        Drawable drawableAddGreen = VectorDrawableCompat.create(getResources(),R.drawable.ic_cancel_1, null);
        // The vector drawables are wrapped before tinting so DrawableCompat.setTint works on every
        // API level the support library covers.
        Drawable AddGreen = DrawableCompat.wrap(drawableAddGreen);
        DrawableCompat.setTint(AddGreen,  Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(AddGreen);

        Drawable drawableAddFilter = VectorDrawableCompat.create(getResources(),R.drawable.ic_filter_1, null);
        Drawable AddFilter = DrawableCompat.wrap(drawableAddFilter);
        DrawableCompat.setTint(AddFilter,  Color.parseColor(colorTheme));
        imageViewFilter.setImageDrawable(AddFilter);


        // Title and filter labels use the same theme colour as the toolbar icons.
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));

    }
}
