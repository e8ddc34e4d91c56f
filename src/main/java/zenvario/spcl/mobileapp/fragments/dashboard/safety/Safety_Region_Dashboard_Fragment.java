/*
 * Shows per-region counts for the safety dashboard as a horizontal bar chart, and lets the user
 * filter them and drill down. Picking a spinner entry does one of two things: it builds a
 * DashboardModel request and starts an inspection or pending-observation fetch, or it pushes an
 * incident fragment. The fetch callback parses the JSON reply, fills dashboardDataArrayList and
 * regionArray in matching reversed order, and redraws the chart. The floating action menu opens
 * date and type pickers that report back through onActivityResult, which refreshes the same
 * dashboardModel and fetches again. Tapping a bar opens the project dashboard for that region,
 * carrying the current type and date filters.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import zenvario.spcl.mobileapp.fragments.Search_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardDateRangeCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardMultipleDatesCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.LargeValueFormatter;
import zenvario.spcl.mobileapp.fragments.spinner.dashboard.Safety_InspectionType_ListFragment;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.ChartTypeDetails;
import zenvario.spcl.mobileapp.model.DashboardModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Safety_Region_Dashboard_Fragment extends Fragment implements OnChartValueSelectedListener, View.OnClickListener {

    private View view;

    private Spinner spinnerChartType;
    /**
     * Time from SystemClock.elapsedRealtime() of the last accepted tap on the types button. Taps
     * less than 1000 ms after it are dropped, so the picker dialog cannot be opened twice by a
     * quick double tap.
     */
    private long mLastClickTime = 0;
    private LinearLayout rlRegionName;
    private RelativeLayout rlTop;

    /**
     * Reused on every bar tap as the output rectangle for getBarBounds, so no new RectF is
     * allocated per selection.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    private FragmentTransaction fragmentTransaction;
    protected String[] chartTypeArray;
    /**
     * Bar labels, one per region in the last successful reply. Index i names the bar at x = i, and
     * the array is kept in the same order as dashboardDataArrayList.
     */
    protected String[] regionArray;
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<ChartTypeDetails>();

    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    protected HorizontalBarChart mHorizontalChart;

    /**
     * Rows behind the bars, each holding ObjectId, ObjectName and ObjectCount for one region. A
     * bar's x value is its index in this list, which is how a tap finds its region.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();

    protected Typeface mTfLight;
    protected Typeface mTfRegular;

    /**
     * Mirrors the spinner position: 0 for inspection types, 1 for observation types, 2 and 3 for
     * the incident screens. The types button and the date results read it to choose which picker
     * to open or which fetch to run.
     */
    private int selectedPosition;
    /**
     * JSON array text of the chosen type ids. It is sent to the server as is and passed on to the
     * project dashboard, and "[]" means no type has been chosen.
     */
    private String getSelectedInspectionTypeId="",getSelectedObservationTypeId="";

    ImageView img_Back, ll_Cancel, imageViewFilter;
    private TextView textViewTitle,textview_titleFilter;
    CardView cd_bottom;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FloatingActionsMenu fabMenu;
    private FloatingActionButton fabTypes, fabDateRange, fabMultipleDates;

    /**
     * A single date range. Both are set to empty text whenever a multiple-dates selection is
     * applied, so only one of the two date filters is active at a time.
     */
    private String startDate = "", endDate = "";
    /**
     * Request object created fresh on each spinner selection, then reused and overwritten by every
     * onActivityResult refresh. The spinner listener therefore has to run before any filter result
     * arrives.
     */
    private DashboardModel dashboardModel;

    private JSONArray inspectionTypeArray,observationTypeArray,dateArray;
    /**
     * JSON array text of individually picked dates. It is reset to "[]" when a date range is
     * applied.
     */
    private String strDatesArray="";
    private String colorTheme;
    private boolean isFabMenuOpen = false;
    /**
     * Type selections last returned by the pickers, handed back to them under "types" so each
     * picker opens with the earlier choices.
     */
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();
    private String match="-1",match2="-1";


    /**
     * Runs each time the spinner selection changes. Positions 0 and 1 reload this chart with the
     * current type and date filters. Positions 2 and 3 add an incident dashboard on top of
     * hse_container and put it on the back stack, so Back returns to this screen.
     */
    AdapterView.OnItemSelectedListener attendeeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

            selectedPosition = position;
            dashboardModel = new DashboardModel();
            // Both fetch branches fill the same fields except the type id: region and project are
            // sent as 0 and department as "1". The reply arrives in onFetchDashboardData, which
            // hides the loader shown here.
            if (position == 0) {
                //Inspection Type
                fabTypes.setTitle("Inspection Type");
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else if (position == 1) {
                //Observation Type
                fabTypes.setTitle("Observation Type");
                dashboardModel.setRegionId(0);
                dashboardModel.setProjectId(0);
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
            } else if (position == 2) {
                //Incident Type
                fabTypes.setTitle("Incident Type");
                // The incident screens receive the spinner position and the current date filters
                // but not the type ids.
                fragmentTransaction =  getActivity().getSupportFragmentManager().beginTransaction();
                IncidentType_Dashboard_Fragment incidentType_dashboard_fragment = new IncidentType_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", "Incident Type Dashboard");
                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray",strDatesArray);
                incidentType_dashboard_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, incidentType_dashboard_fragment, "Incident Type Dashboard");
                fragmentTransaction.addToBackStack("Incident Type Dashboard");
                fragmentTransaction.commit();
            } else {
                //Incident Category
                fabTypes.setTitle("Incident Category");
                fragmentTransaction =  getActivity().getSupportFragmentManager().beginTransaction();
                IncidentCategory_Dashboard_Fragment incidentCategory_dashboard_fragment = new IncidentCategory_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", "Incident Category Dashboard");
                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray",strDatesArray);
                incidentCategory_dashboard_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, incidentCategory_dashboard_fragment, "Incident Category Dashboard");
                fragmentTransaction.addToBackStack("Incident Category Dashboard");
                fragmentTransaction.commit();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Builds the view and wires it up. The chart types are loaded before the adapter is created so
     * the spinner has its rows. The type-id and date strings are set to "[]" before the spinner
     * listener and adapter are attached, because a fetch started by the listener reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_quality_dashboard_screen, container, false);
        setHeader();

        addChartTypes();//Add Chart Type From String.xml

        // An empty JSONArray prints as "[]", so the first request is sent with an empty id list
        // rather than with empty text.
        getSelectedInspectionTypeId = "";
        inspectionTypeArray = new JSONArray();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();
        getSelectedObservationTypeId = "";
        observationTypeArray = new JSONArray();
        getSelectedObservationTypeId = observationTypeArray.toString();

        rlRegionName = (LinearLayout) view.findViewById(R.id.rl_RegionName);
        cd_bottom = (CardView) view.findViewById(R.id.cd_bottom);

        rlRegionName.setVisibility(View.GONE);
        cd_bottom.setVisibility(View.GONE);

        // Same "[]" default for the multiple-dates filter, matching the empty startDate and
        // endDate.
        dateArray = new JSONArray();
        strDatesArray = dateArray.toString();

        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);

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
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        // The listener is set before the adapter, so no selection made by setting the adapter can
        // be missed.
        spinnerChartType.setOnItemSelectedListener(attendeeSelectedListener);

        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType.setAdapter(chartTypeAdapter);

        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setOnChartValueSelectedListener(this);
        mHorizontalChart.setVisibility(View.VISIBLE);

        fabTypes = (FloatingActionButton) view.findViewById(R.id.fab_Types);
        fabDateRange = (FloatingActionButton) view.findViewById(R.id.fab_DateRange);
        fabMultipleDates = (FloatingActionButton) view.findViewById(R.id.fab_MultipleDates);

        fabTypes.setOnClickListener(this);
        fabDateRange.setOnClickListener(this);
        fabMultipleDates.setOnClickListener(this);

        // The frame behind the menu acts as a dim overlay: fully transparent while the menu is
        // closed, and alpha 240 of 255 while it is open.
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        (frameLayout.getBackground()).setAlpha(0);

        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                (frameLayout.getBackground()).setAlpha(240);
                // While the menu is open, any touch on the overlay closes it and returns true, so
                // the touch does not reach the chart underneath. The listener is removed again on
                // collapse.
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
                (frameLayout.getBackground()).setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        Drawable d = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(d);

        // applyTheme tints the back, cancel and filter views found above, so it has to run after
        // they are looked up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Configures the chart for a fresh reply and then loads the bars. It runs after every
     * successful fetch, so the 2500 ms Y animation replays each time the data changes.
     */
    private void initializeHorizontalChart() {

        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);

        mHorizontalChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mHorizontalChart.setPinchZoom(false);

        mHorizontalChart.setDrawGridBackground(false);

        // On a horizontal bar chart the X axis lists the categories, here the regions.
        XAxis xAxis = mHorizontalChart.getXAxis();
        xAxis.setLabelCount(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per whole index, and IndexAxisValueFormatter maps index i
        // to regionArray[i]. For example, a bar at x = 2 is labelled with regionArray[2].
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mHorizontalChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = mHorizontalChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setValueFormatter(new LargeValueFormatter());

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
        l.setFormSize(8f);

        // Draws one bar per row in dashboardDataArrayList, using the labels just set from
        // regionArray.
        setHorizontalChartData(dashboardDataArrayList.size(), 50);
    }

    /**
     * Turns each string of the hse_chart_type array into one spinner row, in resource order. The
     * spinner listener relies on that order for positions 0 to 3.
     */
    public void addChartTypes() {
        /*Get data From String.xml*/
        chartTypeArray = new String[getResources().getStringArray(R.array.hse_chart_type).length];
        chartTypeArray = getResources().getStringArray(R.array.hse_chart_type);
        System.out.println("Chart Type List Size :- " + chartTypeArray.length);
        for (int chartType = 0; chartType < chartTypeArray.length; chartType++) {
            ChartTypeDetails chartTypeDetails = new ChartTypeDetails();
            chartTypeDetails.setChartName(chartTypeArray[chartType]);
            chartTypeArrayList.add(chartTypeDetails);
        }
    }

    /**
     * Builds one BarEntry per row, with x as the row index and y as ObjectCount. It then either
     * swaps the values into the existing data set or builds the data set on first use. count must
     * not exceed regionArray.length for the logging loop; both come from the same reply, so they
     * match.
     */
    private void setHorizontalChartData(int count, float range) {

        System.out.println("Count :- " + count);
        for (int i = 0; i < count; i++) {
            System.out.println("Region Name :- " + regionArray[i]);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            System.out.println("Y Axis Value :- " + Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount()));
            // ObjectCount must be an integer string, since Integer.parseInt throws
            // NumberFormatException on anything else. For example, "12" becomes a bar of length
            // 12.0.
            float mult = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
            yVals1.add(new BarEntry(i , mult));
        }

        // Once the chart holds data, the first data set is updated in place and both the data and
        // the chart are told it changed. The formatter, bar width and text size set in the else
        // branch carry over unchanged.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0)
        {
            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setColor(Color.rgb(0, 137, 207));
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();
        }
        else
        {
            // create 1 DataSet
            BarDataSet set1;

            set1 = new BarDataSet(yVals1, "Region Data");

            set1.setColor(Color.rgb(0, 137, 207));
            // Bar values are printed as whole numbers: a bar of 12.0 is labelled "12".
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf((int)value);
                }

            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bar width is in X-axis units, so each bar takes half of the one-unit slot between
            // neighbouring regions.
            data.setBarWidth(0.5f);

            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();
        }

    }

    /**
     * Puts a back arrow, tinted with colorPrimary, in the host activity's action bar. The host
     * must be an AppBaseActivity with a support action bar, or the casts and calls fail.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        d.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(d);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Called when a bar is tapped. e.getX() is the row index set in setHorizontalChartData, so it
     * picks the region's id and name from dashboardDataArrayList. The project dashboard is then
     * added on hse_container with the spinner position, type ids and date filters, and is put on
     * the back stack.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // Fills the reused rectangle with the tapped bar's screen bounds.
        RectF bounds = mOnValueSelectedRectF;
        mHorizontalChart.getBarBounds((BarEntry) e, bounds);

        // The position comes from MPAndroidChart's MPPointF pool and is handed back with
        // recycleInstance at the end of the method.
        MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Safety_Project_Dashboard_Fragment projectDashboardFragment = new Safety_Project_Dashboard_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
        // A float x such as 3.0 is cast to row 3, which is valid because entries were created with
        // whole-number x values.
        bundle.putString("regionId",dashboardDataArrayList.get((int) e.getX()).getObjectId());
        bundle.putString("regionName",dashboardDataArrayList.get((int) e.getX()).getObjectName());
        bundle.putString("inspectionTypeId",getSelectedInspectionTypeId);
        bundle.putString("observationTypeId",getSelectedObservationTypeId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("datesArray",strDatesArray);
        bundle.putString("screenName", "Project Dashboard");
        projectDashboardFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.hse_container, projectDashboardFragment, "Project Dashboard");
        fragmentTransaction.addToBackStack("Project Dashboard");
        fragmentTransaction.commit();
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Handles the three floating buttons. The two date buttons open their dialogs with this
     * fragment as target, using request codes 101 and 102. The types button opens the picker for
     * the current spinner position with code 902 or 901. Spinner positions 2 and 3 open no picker.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.fab_DateRange:
                FragmentManager fm = fragmentManager;
                DashboardDateRangeCriteriaDialogFragment dashboardDateRangeCriteriaDialogFragment = new DashboardDateRangeCriteriaDialogFragment();
                dashboardDateRangeCriteriaDialogFragment.setTargetFragment(Safety_Region_Dashboard_Fragment.this, 101);
                dashboardDateRangeCriteriaDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboardDateRangeCriteriaDialogFragment.show(fm, getResources().getString(R.string.add_observation_dialog_title));
                break;

            case R.id.fab_MultipleDates:
                fm = fragmentManager;
                DashboardMultipleDatesCriteriaDialogFragment dashboardMultipleDatesCriteriaDialogFragment = new DashboardMultipleDatesCriteriaDialogFragment();
                dashboardMultipleDatesCriteriaDialogFragment.setTargetFragment(Safety_Region_Dashboard_Fragment.this, 102);
                dashboardMultipleDatesCriteriaDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboardMultipleDatesCriteriaDialogFragment.show(fm, getResources().getString(R.string.add_observation_dialog_title));
                break;

            case R.id.fab_Types:
                // Debounce on the types button only: a second tap within one second returns
                // without opening another dialog.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (selectedPosition == 0) {
                    Bundle args = new Bundle();
                    args.putBoolean("doShowCheckbox", true);
                    // "doShowCheckbox" asks the picker for multiple selection, and "types" passes
                    // the earlier choice so it can be shown again.
                    args.putSerializable("types", inspectionTypesModelArrayList);

                    fm = fragmentManager;
                    Safety_InspectionType_ListFragment safety_inspectionType_listFragment = new Safety_InspectionType_ListFragment();
                    safety_inspectionType_listFragment.setArguments(args);
                    safety_inspectionType_listFragment.setTargetFragment(Safety_Region_Dashboard_Fragment.this, 902);
                    safety_inspectionType_listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    safety_inspectionType_listFragment.show(fm, getResources().getString(R.string.sd_inspection_type_title));
                } else if (selectedPosition == 1) {
                    Bundle args = new Bundle();
                    args.putBoolean("doShowCheckbox", true);
                    args.putSerializable("types", observationTypeModelArrayList);

                    fm = fragmentManager;
                    Search_Observation_Type_List_Fragment observationTypeListFragment = new Search_Observation_Type_List_Fragment();
                    observationTypeListFragment.setArguments(args);
                    observationTypeListFragment.setTargetFragment(Safety_Region_Dashboard_Fragment.this, 901);
                    observationTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    observationTypeListFragment.show(fm, getResources().getString(R.string.sd_observation_type_title));
                }
                break;
        }
    }

    /**
     * Receives results from the four dialogs opened in onClick, and expects a non-null data Intent
     * for every code. Codes 101 and 102 refetch for the current spinner position. Code 901 always
     * refetches observations and 902 always refetches inspections. Every branch except the date
     * results for positions 2 and 3 starts a fetch whose reply reaches onFetchDashboardData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A date range replaces any picked dates: strDatesArray becomes "[]" so the server
            // receives only the range.
            case 101:
                fabMenu.collapse();
                System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                System.out.println("End Data :- " + data.getStringExtra("endDate"));
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                dateArray= new JSONArray();
                strDatesArray = dateArray.toString();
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
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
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
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                }
                break;

            // Picked dates replace the range: startDate and endDate become empty text, and
            // strDatesArray takes the "dates" extra exactly as returned.
            case 102:
                fabMenu.collapse();
                System.out.println("Dates :- " + data.getStringExtra("dates"));
                startDate= "";
                endDate= "";
                strDatesArray = "";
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
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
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
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                }
                break;
            case 901:
                // Without the "multiValue" extra, the previous selection and id string are kept,
                // yet the chart is still fetched again with them.
                if(data.hasExtra("multiValue")) {
                    observationTypeModelArrayList.clear();
                    observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    // rebuild the id list from the current selection only
                    observationTypeArray = new JSONArray();
                    for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                        // Each TypeID must be an integer string, since Integer.parseInt throws
                        // otherwise. For example, ids "3" and "7" give the JSON text "[3,7]".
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
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                break;

            // Same flow as 901, for inspection types and the inspection fetch.
            case 902:
                if(data.hasExtra("multiValue")) {
                    inspectionTypesModelArrayList.clear();
                    inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    // rebuild the id list from the current selection only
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
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(getActivity(), dashboardModel, onFetchDashboardData);
                break;
        }
    }

    /**
     * Callback for every fetch started by this fragment. It always hides the loader and shows the
     * reply's message as a toast. When status is true, "Data" holds one object per region with
     * ObjectId, ObjectName and ObjectCount.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean status, String message) {
            // The list is replaced only after the whole response is parsed. A failed or
            // unparseable response therefore leaves the data the bars were drawn from.

            spcl_universalFunctions.hideSpaceLoader(getContext());

            try {
                JSONObject object = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), object.getString(Constants.KEY_MESSAGE));
                if (status) {
                    JSONArray array = object.getJSONArray("Data");
                    // regionArray is sized and filled in the same loop as parsedList, so label i
                    // and row i come from the same JSON object.
                    regionArray = new String[array.length()];
                    ArrayList<DashboardModel> parsedList = new ArrayList<>();

                    for (int i = 0; i < array.length(); i++) {
                        DashboardModel vendor = new DashboardModel();
                        vendor.setObjectId(array.getJSONObject(i).getString("ObjectId"));
                        vendor.setObjectName(array.getJSONObject(i).getString("ObjectName"));
                        vendor.setObjectCount(array.getJSONObject(i).getString("ObjectCount"));
                        parsedList.add(vendor);
                        regionArray[i]=array.getJSONObject(i).getString("ObjectName");
                    }
                    dashboardDataArrayList.clear();
                    dashboardDataArrayList.addAll(parsedList);
                    // Arrays.asList is a view over regionArray, so reversing it reverses the array
                    // itself. Both lists turn the same way: a reply A, B, C becomes C, B, A in
                    // each, and index i still pairs a label with its row.
                    Collections.reverse(dashboardDataArrayList);
                    Collections.reverse(Arrays.asList(regionArray));
                    initializeHorizontalChart();
                } else {
                    // When the message marks the session token as invalid, the user is logged out.
                    // Other failures only show the toast and keep the current chart.
                    if(spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Tints the header controls with the theme color. appThemeColor must be a string that
     * Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException before
     * the remaining views are tinted.
     */
    public void applyTheme(String appThemeColor)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), appThemeColor);
        img_Back.setColorFilter(Color.parseColor(appThemeColor));
        // The cancel and filter icons are vector drawables wrapped by DrawableCompat, so setTint
        // applies to the wrapper that is then set on each ImageView.
        VectorDrawableCompat Cancel_vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable Cancel_drawable = DrawableCompat.wrap(Cancel_vectorDrawable);
        DrawableCompat.setTint(Cancel_drawable, Color.parseColor(appThemeColor));
        ll_Cancel.setImageDrawable(Cancel_drawable);

        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable drawable = DrawableCompat.wrap(vectorDrawable);
        DrawableCompat.setTint(drawable, Color.parseColor(appThemeColor));
        imageViewFilter.setImageDrawable(drawable);

        textViewTitle.setTextColor(Color.parseColor(appThemeColor));
        textview_titleFilter.setTextColor(Color.parseColor(appThemeColor));
    }
}
