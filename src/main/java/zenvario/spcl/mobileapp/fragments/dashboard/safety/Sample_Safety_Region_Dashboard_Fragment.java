/*
 * Runs a dashboard with four chart types, chosen by the spinner position: inspections, open
 * observations, incident types and incident categories. The position decides which
 * FetchDashboardDataAsync request is built from the shared filter fields and which of two
 * callbacks parses the reply. onFetchHorizontalChartData fills dashboardDataArrayList and
 * regionArray for mHorizontalChart, and onFetchBarChartData fills them for the grouped
 * mHorizontalChart_Incident. Dialog results arrive in onActivityResult, which updates the dates,
 * ids, rid and pid and sends the request again. A bar tap, tested against the coordinates that
 * onTouch stored, opens that region's project dashboard. Once rid or pid is set, the next
 * successful fetch replaces this fragment with a project or details dashboard.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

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
import zenvario.spcl.mobileapp.fragments.Search_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardDateRangeCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.DashboardMultipleDatesCriteriaDialogFragment;
import zenvario.spcl.mobileapp.fragments.dashboard.LargeValueFormatter;
import zenvario.spcl.mobileapp.fragments.spinner.IncidentTypeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.dashboard.IncidentReportOfListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.dashboard.Safety_InspectionType_ListFragment;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the three floating buttons and OnTouchListener for the two
 * horizontal charts; onCreateView registers this fragment as both.
 */
public class Sample_Safety_Region_Dashboard_Fragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Host activity, set in onAttach. onCreateView, every request and every bar tap use it, so
     * onAttach must have stored an AppCompatActivity first.
     */
    private AppCompatActivity activity;
    private View view;
    /**
     * The activity's support fragment manager, taken in onCreateView; the filter dialog, the type
     * list dialogs and the date dialogs are all shown through it.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the latest transaction begun by a bar listener or the filter button; each use begins a
     * fresh transaction before adding to it.
     */
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Collapsed by onActivityResult after the date and incident results (101, 102, 105, 106); its
     * expand and collapse callbacks also dim and clear the overlay in onCreateView.
     */
    private FloatingActionsMenu fabMenu;
    private FloatingActionButton fabTypes, fabDateRange, fabMultipleDates;
    private Dashboard_ChartTypeAdapter chartTypeAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string handed to Color.parseColor in applyTheme, so it must be in a form that method
     * reads, such as "#RRGGBB".
     */
    private String colorTheme;

    private TextView textViewTitle;
    private RelativeLayout rlTop;

    /**
     * Its position (0 to 3) selects the chart type; attendeeSelectedListener copies it into
     * selectedPosition on every change.
     */
    private Spinner spinnerChartType;

    /**
     * Names read from R.array.hse_chart_type; spinner position i shows the i-th name.
     */
    protected String[] chartTypeArray;
    /**
     * Axis labels, rebuilt on each successful fetch so that regionArray[i] names the row at
     * dashboardDataArrayList index i, which is also bar x value i.
     */
    protected String[] regionArray;
    private ArrayList<ChartTypeDetails> chartTypeArrayList = new ArrayList<>();
    /**
     * Rows of the last successful fetch, stored in reverse server order. A bar's x value is its
     * index here, which the bar listeners use to look up the tapped region's ObjectId and
     * ObjectName.
     */
    private ArrayList<DashboardModel> dashboardDataArrayList = new ArrayList<>();
    /**
     * Last spinner position: 0 inspection, 1 observation, 2 incident type, any other value
     * incident category, matching the titles given to fabTypes. Every handler branches on it to
     * pick the request, callback, dialog and next screen.
     */
    private int selectedPosition = 0;

    /**
     * Chart for positions 0 and 1, with one bar per row taken from ObjectCount.
     */
    protected HorizontalBarChart mHorizontalChart;
    /**
     * Chart for positions 2 and 3, with a group of two bars per row: IncidentCount and
     * ManDaysLostCount.
     */
    protected HorizontalBarChart mHorizontalChart_Incident;
    protected Typeface mTfLight;
    protected Typeface mTfRegular;

    /**
     * Request model. Most handlers replace it with a new instance, but cases 102, 901 and 902 of
     * onActivityResult reuse the previous one and overwrite only the fields they set.
     */
    private DashboardModel dashboardModel;

    /**
     * String form of rid, "" until the filter dialog returns a positive region id; requests send
     * it as RegionId only when it is non-empty.
     */
    private String getSelectedRegion = "";
    /**
     * String form of pid, "" until the filter dialog returns a positive project id; requests send
     * it as ProjectId only when it is non-empty.
     */
    private String getSelectedProject = "";
    /**
     * This field and the next three hold the chosen inspection, observation, incident type and
     * incident category ids as JSON array text. They are "[]" after onCreateView, and ids 3 and 8
     * give "[3,8]". A change of chart type keeps them as they are.
     */
    private String getSelectedInspectionTypeId = "";
    private String getSelectedObservationTypeId = "";
    private String getSelectedIncidentTypeId = "";
    private String getSelectedReportOfId = "";
    /**
     * Date-range filter, where "" means no range. Setting a range clears strDatesArray to "[]",
     * and choosing multiple dates clears both of these, so only one kind of date filter is stored
     * at a time.
     */
    private String startDate = "", endDate = "";
    /**
     * Multiple-dates filter as JSON array text, "[]" when there is none; it is reset on every
     * chart type change and every date-range result.
     */
    private String strDatesArray = "";
    /**
     * Builders for the id strings above; each one is replaced with an empty array before it is
     * refilled, so ids from an earlier pick are not carried over.
     */
    private JSONArray inspectionTypeArray;
    private JSONArray observationTypeArray;
    private JSONArray incidentTypeArray;
    private JSONArray reportOfArray;
    private JSONArray dateArray;
    private boolean isFabMenuOpen = false;

    /**
     * Types chosen last time in each list dialog; onClick passes the matching list back to its
     * dialog under "types", and onActivityResult replaces it when that dialog returns.
     */
    private ArrayList<ObservationTypeModel> observationTypeModelArrayList = new ArrayList<ObservationTypeModel>();
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<InspectionTypesModel>();


    private ArrayList<IncidentReportingTypesModel> incidentTypeList = new ArrayList<IncidentReportingTypesModel>();
    private ArrayList<ReportOfModel> reportOfList = new ArrayList<ReportOfModel>();


    /**
     * Hidden right after inflation in onCreateView.
     */
    private LinearLayout rlRegionName;

    ImageView imageViewFilter, ll_Cancel, img_Back;
    TextView textView_User_Name, textviewFilterTitle;
    RelativeLayout rel_filter;
    int regionid;
    int projectid;
    /**
     * Level id from the filter dialog, null until that dialog returns. It is sent with incident
     * type requests and passed as "levelId" to the incident screens that onFetchBarChartData
     * opens.
     */
    String level_id;
    /**
     * Region and project ids from the last filter result (request 501), 0 until then. While rid >
     * 0 and pid <= 0, a successful fetch opens a project dashboard; while pid > 0, it opens a
     * details dashboard.
     */
    int rid=0, pid=0;
    /**
     * Dataset label for mHorizontalChart, set when the spinner picks position 0 or 1.
     */
    private String LegendText = null;
    private String match = "-1";
    private String match2 = "-1";

    private BarChart mBarChart;

    /**
     * Last touch x in pixels on either horizontal chart, written by onTouch before the chart
     * handles the same event. The bar listeners treat touches under 100 px as taps on the axis
     * labels and ignore them.
     */
    float xAxis_click;
    /**
     * Last touch y in pixels on either horizontal chart, written by onTouch.
     */
    float yAxis_click;
    /**
     * Horizontal pixel of the last highlighted bar's value, from Highlight.getXPx(). A tap
     * navigates only when xAxis_click lies at or left of it.
     */
    private float xPx;
    /**
     * Last selected entry, shared by both bar listeners. It is cleared on each successful fetch,
     * so an entry from old rows is not matched against new ones.
     */
    private Entry entry;
    /**
     * Highlight that goes with entry; onNothingSelected compares the highlight of a new touch with
     * it.
     */
    private Highlight highlight;

    /**
     * Receives the replies to inspection and open observation requests (positions 0 and 1),
     * whether they come from the spinner or from a dialog result.
     */
    public OnFetchDashboardData onFetchHorizontalChartData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, String response) {
            // hiding progress dialog
            spcl_universalFunctions.hideSpaceLoader(getContext());

            // Shown even when the reply is empty or failed, so a failed reply leaves whatever data
            // the chart already had on screen.
            mHorizontalChart.setVisibility(View.VISIBLE);


            String message = "";
            // A null, empty or literal "null" reply is dropped: the loader has been hidden, but no
            // toast, redraw or navigation follows.
            if (response != null && !response.isEmpty() && !response.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when the message key is absent, which skips
                    // everything below, including the handling of a success.
                    message = jsonObject.getString(Constants.KEY_MESSAGE);
                    new GlobalToast().showToastMessage(getActivity(), message);
                    if (isSuccess) {
                        dashboardDataArrayList.clear();
                        entry = null;
                        // "Data" must be an array of objects carrying ObjectId, ObjectName and
                        // ObjectCount. A missing key jumps to the catch below with the rows only
                        // partly rebuilt and no redraw.
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        regionArray = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DashboardModel dashboardModel = new DashboardModel();
                            dashboardModel.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                            dashboardModel.setObjectName(jsonArray.getJSONObject(i).getString("ObjectName"));
                            dashboardModel.setObjectCount(jsonArray.getJSONObject(i).getString("ObjectCount"));
                            // Inserting at 0 stores rows in reverse server order: server rows A,
                            // B, C become C, B, A, so the last server row gets x = 0.
                            dashboardDataArrayList.add(0,dashboardModel);
                            regionArray[i] = jsonArray.getJSONObject(i).getString("ObjectName");
                        }

                        // Arrays.asList is a view over regionArray, so reversing the list reverses
                        // the array itself. The labels then read C, B, A and stay aligned with the
                        // row at each index.
                        Collections.reverse(Arrays.asList(regionArray));

                        // Draws the new bars first; initializeHorizontalChart then sets the axis
                        // labels from the new regionArray and passes the data through the update
                        // branch again.
                        setHorizontalChartData(dashboardDataArrayList.size(), 50);
                        initializeHorizontalChart();

                        // rid and pid stay set after a filter result, so any later successful
                        // fetch also leaves this screen. A region alone leads to a project
                        // dashboard, and a project, with or without a region, leads to a details
                        // dashboard.
                        if (rid > 0 && pid <= 0) {

                            if (selectedPosition == 2 || selectedPosition==3) {

                                // Incident screens receive incidentTypeId and incidentCategoryId,
                                // while the safety screens below receive inspectionTypeId and
                                // observationTypeId; dates and datesArray go to all of them.
                                Incident_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Incident_Project_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                                bundle.putString("incidentCategoryId", getSelectedReportOfId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                safety_project_dashboard_fragment.setArguments(bundle);

                                // commit() only schedules the removal, so getFragmentManager()
                                // still returns this fragment's manager a few lines later.
                                // popBackStack() is queued ahead of the add committed afterwards,
                                // so the pop happens before the new screen is pushed.
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                // The next screen is added to hse_container with its own
                                // back-stack entry, so the back button can pop it.
                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_project_dashboard_fragment).addToBackStack("Project Dashboard").commit();

                            } else {

                                Safety_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Safety_Project_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                // Taken from the spinner rather than from selectedPosition; both
                                // hold the same value once onItemSelected has run.
                                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                safety_project_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_project_dashboard_fragment).addToBackStack("Project Dashboard").commit();


                            }

                        } else if (pid > 0) {

                            if (selectedPosition == 2 || selectedPosition==3) {

                                Incident_Details_Dashboard_Fragment incident_details_dashboard_fragment = new Incident_Details_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("projectId", String.valueOf(pid));
                                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                incident_details_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();
                                getFragmentManager().beginTransaction().add(R.id.hse_container, incident_details_dashboard_fragment).addToBackStack("Project Dashboard").commit();

                            } else {

                                Safety_Details_Dashboard_Fragment safety_details_dashboard_fragment = new Safety_Details_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("projectId", String.valueOf(pid));
                                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Inspection Dashboard");
                                safety_details_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_details_dashboard_fragment).addToBackStack("Inspection Dashboard").commit();

                            }
                        }


                    } else {
                        // check for invalid token
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed. The loader is already hidden, so the screen
                    // stays as it was.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives the replies to incident type and incident category requests (positions 2 and 3). It
     * follows the same path as onFetchHorizontalChartData, but reads two counts per row and draws
     * the grouped incident chart.
     */
    public OnFetchDashboardData onFetchBarChartData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean isSuccess, String response) {
            // hiding progress dialog
            spcl_universalFunctions.hideSpaceLoader(getContext());

            String message = "";
            if (response != null && !response.isEmpty() && !response.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    message = jsonObject.getString(Constants.KEY_MESSAGE);
                    new GlobalToast().showToastMessage(getActivity(), message);
                    if (isSuccess) {
                        dashboardDataArrayList.clear();
                        entry = null;
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        regionArray = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DashboardModel dashboardModel = new DashboardModel();
                            dashboardModel.setObjectId(jsonArray.getJSONObject(i).getString("ObjectId"));
                            dashboardModel.setObjectName(jsonArray.getJSONObject(i).getString("ObjectName"));
                            // Each row here must carry IncidentCount and ManDaysLostCount;
                            // setHorizontalChartData_Incident parses both as whole numbers.
                            dashboardModel.setIncidentCount(jsonArray.getJSONObject(i).getString("IncidentCount"));
                            dashboardModel.setManDaysLostCount(jsonArray.getJSONObject(i).getString("ManDaysLostCount"));
                            dashboardDataArrayList.add(0,dashboardModel);
                            // Spaces become line breaks only in the axis labels. The row keeps the
                            // original ObjectName, and that is what the bar listeners pass on as
                            // "regionName".
                            regionArray[i] = jsonArray.getJSONObject(i).getString("ObjectName").replace(" ","\n");
                        }

                        Collections.reverse(Arrays.asList(regionArray));

                        // No visibility change here: attendeeSelectedListener has already shown
                        // mHorizontalChart_Incident for positions 2 and 3.
                        initializeHorizontalChart_Incident();

                        // Same navigation as in onFetchHorizontalChartData, with one addition: the
                        // incident screens also receive the filter's level_id as "levelId".
                        if (rid > 0 && pid <= 0) {

                            if (selectedPosition == 2 || selectedPosition==3) {

                                Incident_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Incident_Project_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                                bundle.putString("incidentCategoryId", getSelectedReportOfId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("levelId", level_id);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                safety_project_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_project_dashboard_fragment).addToBackStack("Project Dashboard").commit();

                            } else {

                                Safety_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Safety_Project_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                safety_project_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_project_dashboard_fragment).addToBackStack("Project Dashboard").commit();


                            }

                        } else if (pid > 0) {

                            if (selectedPosition == 2 || selectedPosition==3) {
                                Incident_Details_Dashboard_Fragment incident_details_dashboard_fragment = new Incident_Details_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("projectId", String.valueOf(pid));
                                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                                bundle.putString("levelId", level_id);
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Project Dashboard");
                                incident_details_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();
                                getFragmentManager().beginTransaction().add(R.id.hse_container, incident_details_dashboard_fragment).addToBackStack("Project Dashboard").commit();


                            } else {

                                Safety_Details_Dashboard_Fragment safety_details_dashboard_fragment = new Safety_Details_Dashboard_Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("selectedPosition", selectedPosition);
                                bundle.putString("regionId", String.valueOf(rid));
                                bundle.putString("projectId", String.valueOf(pid));
                                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                                bundle.putString("startDate", startDate);
                                bundle.putString("endDate", endDate);
                                bundle.putString("datesArray", strDatesArray);
                                bundle.putString("screenName", "Inspection Dashboard");
                                safety_details_dashboard_fragment.setArguments(bundle);

                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(Sample_Safety_Region_Dashboard_Fragment.this);
                                transaction.commit();
                                fm.popBackStack();

                                getFragmentManager().beginTransaction().add(R.id.hse_container, safety_details_dashboard_fragment).addToBackStack("Inspection Dashboard").commit();


                            }
                        }
                    } else {
                        // check for invalid token
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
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
     * <p>Opens the project dashboard of the tapped region bar, when the touch was beyond the axis labels.</p>
     */
    public OnChartValueSelectedListener horizontalChartValueSelectedListener = new OnChartValueSelectedListener() {
        // MPAndroidChart calls this from the chart's own touch handling. That handling runs after
        // onTouch has returned false, so xAxis_click already holds this tap's position.
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            System.out.println("OnValueSelected");
            // Stored before the null check so that onNothingSelected can later repeat the
            // navigation for this same bar.
            xPx = h.getXPx();
            entry = e;
            highlight = h;
            if (e == null)
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart.getBarBounds((BarEntry) e, bounds);
            MPPointF position = mHorizontalChart.getPosition(e, mHorizontalChart.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

            // Suppose a bar's value lies at xPx 420. A touch at x 250 navigates, a touch at x 60
            // falls in the 100 px label margin, and a touch at x 500 lies past the end of the bar,
            // so neither of the last two opens anything.
            if (xPx >= xAxis_click && xAxis_click >= 100) {
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Safety_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Safety_Project_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                // e.getX() is the row index set by setHorizontalChartData, so it selects the
                // tapped region's row; the reversed regionArray labels that same row.
                bundle.putString("regionId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
                bundle.putString("regionName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Project Dashboard");
                safety_project_dashboard_fragment.setArguments(bundle);
                // Added on top rather than replacing, so this dashboard stays underneath and the
                // back button returns to it.
                fragmentTransaction.add(R.id.hse_container, safety_project_dashboard_fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();
                MPPointF.recycleInstance(position);
            }
        }

        // MPAndroidChart reports a second tap on the already highlighted bar through this method,
        // and a tap on empty chart area as well. The navigation reruns for the stored entry only
        // when the touch still lands on that bar of this chart, using the same touch test.
        @Override
        public void onNothingSelected() {
            if (entry == null)
                return;
            // xAxis_click and yAxis_click are the coordinates onTouch stored for this tap. The
            // chart's highlight lookup maps them to a bar, or to null for empty chart area.
            Highlight touched = mHorizontalChart.getHighlightByTouchPoint(xAxis_click, yAxis_click);
            if (touched == null || !touched.equalTo(highlight))
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart.getBarBounds((BarEntry) entry, bounds);
            MPPointF position = mHorizontalChart.getPosition(entry, mHorizontalChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

            // Same margin and bar-end test as in onValueSelected, applied to the xPx stored by the
            // earlier selection.
            if (xPx >= xAxis_click && xAxis_click >= 100) {
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Safety_Project_Dashboard_Fragment safety_project_dashboard_fragment = new Safety_Project_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", spinnerChartType.getSelectedItemPosition());
                bundle.putString("regionId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
                bundle.putString("regionName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
                bundle.putString("inspectionTypeId", getSelectedInspectionTypeId);
                bundle.putString("observationTypeId", getSelectedObservationTypeId);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Project Dashboard");
                safety_project_dashboard_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, safety_project_dashboard_fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();
                MPPointF.recycleInstance(position);
            }
        }
    };

    /**
     * <p>Opens the incident project dashboard of the tapped region bar, when the touch was beyond the axis labels.</p>
     */
    public OnChartValueSelectedListener barChartValueSelectedListener = new OnChartValueSelectedListener() {
        // Registered on both incident charts and shares xPx, entry and highlight with the
        // inspection chart's listener. A selection on one chart therefore replaces the stored
        // selection of the other.
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            xPx = h.getXPx();
            entry = e;
            highlight = h;
            if (e == null)
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart_Incident.getBarBounds((BarEntry) e, bounds);
            MPPointF position = mHorizontalChart_Incident.getPosition(e, mHorizontalChart_Incident.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());

            // Same rule as on the inspection chart: touch at least 100 px from the left edge and
            // no further right than the selected bar's pixel.
            if (xPx >= xAxis_click && xAxis_click >= 100) {
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Incident_Project_Dashboard_Fragment incident_project_dashboard_fragment = new Incident_Project_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", selectedPosition);
                // groupBars moved row i's two bars to x = i + 0.325 and i + 0.675. The (int) cast
                // truncates either one back to i, so both bars of a group open the same region.
                bundle.putString("regionId", dashboardDataArrayList.get((int) e.getX()).getObjectId());
                bundle.putString("regionName", dashboardDataArrayList.get((int) e.getX()).getObjectName());
                // Incident screens receive the incident type and category filters in place of the
                // inspection and observation ones.
                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                bundle.putString("incidentCategoryId", getSelectedReportOfId);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Project Dashboard");
                incident_project_dashboard_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, incident_project_dashboard_fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();
                MPPointF.recycleInstance(position);
            }
        }

        @Override
        public void onNothingSelected() {
            if (entry == null)
                return;
            Highlight touched = mHorizontalChart_Incident.getHighlightByTouchPoint(xAxis_click, yAxis_click);
            if (touched == null || !touched.equalTo(highlight))
                return;

            RectF bounds = mOnValueSelectedRectF;
            mHorizontalChart_Incident.getBarBounds((BarEntry) entry, bounds);
            MPPointF position = mHorizontalChart_Incident.getPosition(entry, mHorizontalChart_Incident.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency());

            if (xPx >= xAxis_click && xAxis_click >= 100) {
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Incident_Project_Dashboard_Fragment incident_project_dashboard_fragment = new Incident_Project_Dashboard_Fragment();
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", selectedPosition);
                bundle.putString("regionId", dashboardDataArrayList.get((int) entry.getX()).getObjectId());
                bundle.putString("regionName", dashboardDataArrayList.get((int) entry.getX()).getObjectName());
                bundle.putString("incidentTypeId", getSelectedIncidentTypeId);
                bundle.putString("incidentCategoryId", getSelectedReportOfId);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("datesArray", strDatesArray);
                bundle.putString("screenName", "Project Dashboard");
                incident_project_dashboard_fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, incident_project_dashboard_fragment, "Project Dashboard");
                fragmentTransaction.addToBackStack("Project Dashboard");
                fragmentTransaction.commit();
                MPPointF.recycleInstance(position);
            }
        }
    };

    /**
     * One rectangle reused by every bar lookup; getBarBounds overwrites it in place instead of
     * allocating one per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * elapsedRealtime of the last accepted tap on fabTypes; the starting value of 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_dashboard_screen, container, false);
        // Fills chartTypeArrayList before the adapter built from it below.
        addChartTypes();

        getSelectedInspectionTypeId = "";
        inspectionTypeArray = new JSONArray();
        // new JSONArray().toString() is "[]", so each id filter starts as an empty JSON array
        // rather than "".
        getSelectedInspectionTypeId = inspectionTypeArray.toString();

        getSelectedObservationTypeId = "";
        observationTypeArray = new JSONArray();
        getSelectedObservationTypeId = observationTypeArray.toString();

        getSelectedIncidentTypeId = "";
        incidentTypeArray = new JSONArray();
        getSelectedIncidentTypeId = incidentTypeArray.toString();

        getSelectedReportOfId = "";
        reportOfArray = new JSONArray();
        getSelectedReportOfId = reportOfArray.toString();

        rlRegionName = (LinearLayout) view.findViewById(R.id.rl_RegionName);
        rlRegionName.setVisibility(View.GONE);

        strDatesArray = "";
        dateArray = new JSONArray();
        strDatesArray = dateArray.toString();

        // activity is already set here, because onAttach runs before onCreateView.
        fragmentManager = activity.getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spinnerChartType = (Spinner) view.findViewById(R.id.spinner_ChartType);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textviewFilterTitle = (TextView) view.findViewById(R.id.textviewFilterTitle);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);


        // Attached before the adapter. Once the spinner is laid out with its adapter, Android
        // reports the initial selection (position 0), which sends the first inspection request.
        spinnerChartType.setOnItemSelectedListener(attendeeSelectedListener);

        chartTypeAdapter = new Dashboard_ChartTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, chartTypeArrayList);
        spinnerChartType.setAdapter(chartTypeAdapter);




        mHorizontalChart = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart);
        mHorizontalChart.setOnChartValueSelectedListener(horizontalChartValueSelectedListener);
        // The touch listener records each tap's position before the chart handles it; both bar
        // listeners compare against these coordinates.
        mHorizontalChart.setOnTouchListener(this);
        // Hidden until onFetchHorizontalChartData shows it, so no empty chart appears while the
        // first request runs.
        mHorizontalChart.setVisibility(View.GONE);

        mBarChart = view.findViewById(R.id.chart_BarChart);
        mBarChart.setVisibility(View.GONE);
        mBarChart.setOnChartValueSelectedListener(barChartValueSelectedListener);

        mHorizontalChart_Incident = (HorizontalBarChart) view.findViewById(R.id.chart_HorizontalChart_Incident);
        mHorizontalChart_Incident.setVisibility(View.GONE);
        mHorizontalChart_Incident.setOnChartValueSelectedListener(barChartValueSelectedListener);
        mHorizontalChart_Incident.setOnTouchListener(this);

        fabTypes = (FloatingActionButton) view.findViewById(R.id.fab_Types);
        fabDateRange = (FloatingActionButton) view.findViewById(R.id.fab_DateRange);
        fabMultipleDates = (FloatingActionButton) view.findViewById(R.id.fab_MultipleDates);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);

        fabTypes.setOnClickListener(this);
        fabDateRange.setOnClickListener(this);
        fabMultipleDates.setOnClickListener(this);

        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout);
        // The overlay starts fully transparent (alpha 0 of 255) and darkens to 240 only while the
        // menu is open.
        frameLayout.getBackground().setAlpha(0);
        fabMenu = (FloatingActionsMenu) view.findViewById(R.id.fab_menu);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                //show the background view
                frameLayout.getBackground().setAlpha(240);
                // While the menu is open, any touch on the overlay collapses it and is consumed,
                // so the charts behind get no tap.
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
                //hide the background view
                frameLayout.getBackground().setAlpha(0);
                // With the listener removed, touches reach the views behind the transparent
                // overlay again.
                frameLayout.setOnTouchListener(null);
            }
        });


        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back and cancel icons do the same thing: both hand off to the activity's
                // back handling.
                getActivity().onBackPressed();
            }
        });
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the filter dialog opens, the position is stored as a string in the static
                // Constants.isDashType: positions 0 to 2 map to "0" to "2", and any other position
                // maps to "3".
                if (selectedPosition == 0)
                {
                    Constants.isDashType = "0";
                }
                else if (selectedPosition == 1){
                    Constants.isDashType = "1";
                }
                else if (selectedPosition == 2){
                    Constants.isDashType = "2";
                }
                else {
                    Constants.isDashType = "3";
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                Dashboard_Filter_Class dfc = new Dashboard_Filter_Class();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", "dash");
                dfc.setArguments(bundle);
                // Request code 501 sends the dialog's result to case 501 of onActivityResult,
                // which applies the region, project, level and date filters.
                dfc.setTargetFragment(Sample_Safety_Region_Dashboard_Fragment.this, 501);
                dfc.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dfc.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
            }
        });



        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        //Apply theme
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after the views above are found, because applyTheme tints img_Back, ll_Cancel,
        // imageViewFilter and the two text views.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * <p>Initializing Horizontal Chart View.</p>
     */
    private void initializeHorizontalChart() {

        mHorizontalChart.setDrawBarShadow(false);
        mHorizontalChart.setDrawValueAboveBar(true);
        mHorizontalChart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        mHorizontalChart.setPinchZoom(false);

        mHorizontalChart.setDrawGridBackground(false);

        XAxis xAxis = mHorizontalChart.getXAxis();
        // Up to ten region labels are drawn. With granularity 1 below, labels fall only on whole
        // indexes, so no label sits between two bars.
        xAxis.setLabelCount(10);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // IndexAxisValueFormatter maps x value i to regionArray[i] and returns "" for indexes that
        // are out of range or not whole, matching bar i from setHorizontalChartData.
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

        mHorizontalChart.setFitBars(true);       // make the x-axis fit exactly all bars
        // The bars grow along the value axis over 2500 ms each time this runs, that is, after
        // every successful inspection or observation fetch.
        mHorizontalChart.animateY(2500);

        Legend l = mHorizontalChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(4f);
        l.setXEntrySpace(4f);
        l.setForm(Legend.LegendForm.CIRCLE);


        // Overrides the 4f set above, so the legend circles are drawn at 8f.
        l.setFormSize(8f);
        // The callback's earlier call has already given the chart data, so this call takes the
        // update branch. The values are replaced and the chart recomputes with the axis settings
        // above.
        setHorizontalChartData(dashboardDataArrayList.size(), 50);
    }

    /**
     * <p>Initializing Bar Chart View.</p>
     */
    private void initializeBarChart() {

        mBarChart.getDescription().setEnabled(false);

        mBarChart.setPinchZoom(false);

        mBarChart.setDrawBarShadow(false);

        mBarChart.setDrawGridBackground(false);

        // sets the animation used to animate the chart on startup
        mBarChart.animateY(2500);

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

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceMin(2f);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        setBarChartData();
    }

    /**
     * <p>Initializing Horizontal Chart View.</p>
     */
    private void initializeHorizontalChart_Incident() {

        mHorizontalChart_Incident.setDrawBarShadow(false);
        mHorizontalChart_Incident.setDrawValueAboveBar(true);
        mHorizontalChart_Incident.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        mHorizontalChart_Incident.setPinchZoom(false);

        mHorizontalChart_Incident.setDrawGridBackground(false);

        XAxis xAxis = mHorizontalChart_Incident.getXAxis();
        xAxis.setLabelCount(10);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Centres each region label within its group span [i, i+1), between its two bars.
        // mHorizontalChart does not do this, so its labels sit on whole x values.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArray));

        YAxis leftAxis = mHorizontalChart_Incident.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = mHorizontalChart_Incident.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setValueFormatter(new LargeValueFormatter());

        mHorizontalChart_Incident.setFitBars(true);       // make the x-axis fit exactly all bars
        mHorizontalChart_Incident.animateY(2500);

        Legend l = mHorizontalChart_Incident.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(4f);

        // A fixed legend replaces the generated one. It shows blue for incident counts and black
        // for man days lost, the colours that setHorizontalChartData_Incident gives yVals1 and
        // yVals2 when it creates the sets.
        l.setCustom(new LegendEntry[]{
                new LegendEntry("Count of Incident", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 137, 207)),
                new LegendEntry("Cumulative Man Days Lost", Legend.LegendForm.CIRCLE, 10f, 2f, null, Color.rgb(0, 0, 0)),
        });
        l.setEnabled(true);
        // Also rebuilds mHorizontalChart's data from the same rows before the grouped incident
        // bars are set.
        setHorizontalChartData(dashboardDataArrayList.size(), 50);
        setHorizontalChartData_Incident();
    }

    /**
     * Adds one ChartTypeDetails per name in R.array.hse_chart_type, in resource order, to the list
     * behind the spinner, so spinner position i is the i-th name.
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
     * @param count
     * @param range
     * <p>Setting Data to Horizontal Chart.</p>
     */
    private void setHorizontalChartData(int count, float range) {
        System.out.println("Count :- " + count);

        String[] xVals = new String[count];

        for (int i = 0; i < count; i++) {
            xVals[i] = regionArray[i];
            System.out.println("Region Name :- " + xVals[i]);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        // Bar i is built from row i, so bar x values match the indexes used by the listeners and
        // the axis formatter.
        for (int i = 0; i < count; i++) {
            String objectCount = dashboardDataArrayList.get(i).getObjectCount();

            // A row without ObjectCount gets no entry, which leaves a gap at its index instead of
            // shifting the later bars.
            if (objectCount != null) {

                // Integer.parseInt needs whole-number text: "12" gives a bar of length 12, while
                // "12.5" or "" throws NumberFormatException, which the callbacks' JSONException
                // handler does not catch.
                int value = Integer.parseInt(dashboardDataArrayList.get(i).getObjectCount());
                yVals1.add(new BarEntry(i * 1.0f, value));
            }
        }

        // Update branch, taken once data exists. The first dataset is reused, so the value
        // formatter set in the creation branch stays in effect.
        if (mHorizontalChart.getData() != null &&
                mHorizontalChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) mHorizontalChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            // LegendText differs between positions 0 and 1, so the label is reapplied on every
            // update.
            set1.setLabel(LegendText);
            // A transparent highlight: a tapped bar is still selected for the listeners but is not
            // visibly marked.
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));

            // notifyDataChanged recomputes the data's minimum and maximum, and
            // notifyDataSetChanged then rebuilds the axes and legend from them, so both calls are
            // needed in this order.
            mHorizontalChart.getData().notifyDataChanged();
            mHorizontalChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(yVals1, LegendText);

            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);
            set1.setColor(Color.rgb(0, 137, 207));

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Truncates to a whole number, so 7.0 is drawn as "7".
                    String aFloat = String.valueOf((int)value);
                    return aFloat;
                }


            });

            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Each bar takes half of the one-unit step between indexes, leaving 0.25 free on
            // either side.
            data.setBarWidth(0.5f);

            // set data
            mHorizontalChart.setData(data);
            mHorizontalChart.invalidate();

        }
    }

    /**
     * <p>Setting Data to Horizontal Chart.</p>
     */
    private void setHorizontalChartData_Incident() {

        mHorizontalChart_Incident.getXAxis().setAxisMinimum(0);
        // The x range is fixed at 0 to the row count, so it spans exactly the grouped slots
        // produced below; 3 rows give 0 to 3.
        mHorizontalChart_Incident.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        String[] stringArray = new String[regionArray.length];
        System.out.println("Region Array Length :- " + regionArray.length);
        for (int i = 0; i < regionArray.length; i++) {
            stringArray[i] = regionArray[i];
            System.out.println("Region Name :- " + stringArray[i]);
        }

        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(i).getManDaysLostCount());

            // yVals1 holds incident counts and yVals2 man days lost, both at x = row index before
            // grouping; each value must be whole-number text for parseInt.
            yVals1.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));
            yVals2.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));

        }

        // Update branch: both existing sets get colours, a transparent highlight and new values,
        // and keep their labels and the value formatter given at creation.
        if (mHorizontalChart_Incident.getData() != null && mHorizontalChart_Incident.getData().getDataSetCount() > 0) {

            BarDataSet set2 = (BarDataSet) mHorizontalChart_Incident.getData().getDataSetByIndex(1);
            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);

            BarDataSet set1 = (BarDataSet) mHorizontalChart_Incident.getData().getDataSetByIndex(0);
            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);

            set2.setColor(Color.rgb(0, 0, 0));
            set1.setColor(Color.rgb(0, 137, 207));

            set2.setValues(yVals2);
            set1.setValues(yVals1);

            mHorizontalChart_Incident.getData().notifyDataChanged();
            mHorizontalChart_Incident.notifyDataSetChanged();

        } else {
            // create 2 DataSets
            BarDataSet set2 = new BarDataSet(yVals2, "Count of Incident");
            BarDataSet set1 = new BarDataSet(yVals1, "Cumulative Man Days Lost");

            set2.setHighLightColor(0);
            set2.setHighLightAlpha(0);

            set1.setHighLightColor(0);
            set1.setHighLightAlpha(0);

            set2.setColor(Color.rgb(0, 0, 0));
            set1.setColor(Color.rgb(0, 137, 207));

            // set2 is passed first, so it becomes dataset index 0 and takes the first slot in each
            // group.
            BarData data = new BarData(set2,set1);
            // Uses the library's LargeValueFormatter for the bar value labels; the fully qualified
            // name keeps it apart from the project's imported class of the same name.
            data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
            data.setValueTypeface(mTfLight);

            mHorizontalChart_Incident.setData(data);

        }

        // Must come before groupBars, which reads the current bar width to place the bars;
        // grouping first would space them for the old width.
        mHorizontalChart_Incident.getBarData().setBarWidth(0.3f);
        // A group space of 0.3 plus two bars of width 0.3 with 0.05 spacing each fills 0.3 + 2 ×
        // (0.3 + 0.05) = 1.0. Row i's group therefore spans [i, i+1), and its bars move to x = i +
        // 0.325 and i + 0.675.
        mHorizontalChart_Incident.groupBars(0, 0.3f, 0.05f);

        mHorizontalChart_Incident.invalidate();
    }

    /**
     * <p>Setting Data to Bar Chart.</p>
     */
    private void setBarChartData() {
        System.out.println("Count :- " + dashboardDataArrayList.size());

        mBarChart.getXAxis().setAxisMinimum(0);
        mBarChart.getXAxis().setAxisMaximum(dashboardDataArrayList.size());

        String[] stringArray = new String[regionArray.length];
        System.out.println("Region Array Length :- " + regionArray.length);
        for (int i = 0; i < regionArray.length; i++) {
            stringArray[i] = regionArray[i];
            System.out.println("Region Name :- " + stringArray[i]);
        }

        ArrayList<BarEntry> y1Vals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> y2Vals = new ArrayList<BarEntry>();

        for (int i = 0; i < dashboardDataArrayList.size(); i++) {
            System.out.println("Incident Count :- " + dashboardDataArrayList.get(i).getIncidentCount());
            System.out.println("Man Days Lost Count :- " + dashboardDataArrayList.get(i).getManDaysLostCount());

            y1Vals.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getIncidentCount())));
            y2Vals.add(new BarEntry(i, Integer.parseInt(dashboardDataArrayList.get(i).getManDaysLostCount())));

        }

        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);

            set1.setValues(y1Vals);
            set2.setValues(y2Vals);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            // create 2 DataSets
            BarDataSet set1;
            set1 = new BarDataSet(y1Vals, "IncidentCount");
            set1.setColor(Color.rgb(0, 137, 207));

            BarDataSet set2;

            set2 = new BarDataSet(y2Vals, "ManDaysLostCount");
            set2.setColor(Color.rgb(164, 228, 251));

            BarData data = new BarData(set2, set1);
            data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
            data.setValueTypeface(mTfLight);

            mBarChart.setData(data);

        }

        // specify the width each bar should have
        mBarChart.getBarData().setBarWidth(0.3f);

        // skip a label that repeats the previous one
        mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String aFloat = String.valueOf((int)value);
                if (match.equalsIgnoreCase(aFloat))
                    return " ";
                else {
                    match = aFloat;
                    return aFloat;
                }
            }

        });

        mBarChart.groupBars(0, 0.3f, 0.05f);

        mBarChart.invalidate();
    }

    /**
     * <p>Setting Header Value.</p>
     */
    private void setHeader() {
        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * <p>Spinner Item Listener</p>
     */
    AdapterView.OnItemSelectedListener attendeeSelectedListener = new AdapterView.OnItemSelectedListener() {
        // Runs for the initial layout and for each later change of chart type. Every run drops the
        // date filters but keeps the chosen type ids, rid, pid and level_id.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Set first, because the fetch callbacks read selectedPosition to choose the next
            // screen.
            selectedPosition = position;

            // The dates are reset to no filter: "" for the range and "[]" for multiple dates.
            startDate = "";
            endDate = "";
            strDatesArray = "";
            dateArray = new JSONArray();
            strDatesArray = dateArray.toString();
            // A fresh model with no region or project id set, so requests sent from here never
            // carry the filter dialog's region or project.
            dashboardModel = new DashboardModel();
            if (position == 0) {

                LegendText = "Count Of Inspections";

                // All charts are hidden until the reply arrives, and onFetchHorizontalChartData
                // then shows mHorizontalChart.
                mHorizontalChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mHorizontalChart_Incident.setVisibility(View.GONE);

                // The Types button's label follows the chart type, matching the list dialog that
                // onClick opens for this position.
                fabTypes.setTitle("Inspection Type");

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                // Without a connection only a toast appears: no loader is shown and no request is
                // made, so the charts stay hidden.
                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The reply goes to onFetchHorizontalChartData, which hides the loader shown
                    // just before.
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

            } else if (position == 1) {

                LegendText = "Count of Open Observations";

                mHorizontalChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mHorizontalChart_Incident.setVisibility(View.GONE);

                fabTypes.setTitle("Observation Type");

                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setObservationTypeId(getSelectedObservationTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

            } else if (position == 2) {

                mHorizontalChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                // The incident chart is shown at once, before its reply arrives, unlike positions
                // 0 and 1.
                mHorizontalChart_Incident.setVisibility(View.VISIBLE);

                fabTypes.setTitle("Incident Type");

                // level_id stays null until the filter dialog has returned; position 3 sends "0"
                // instead.
                dashboardModel.setLevel_Id(level_id);
                dashboardModel.setVerticalid("0");
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // Incident replies go to onFetchBarChartData, which draws the grouped chart.
                    new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(activity, dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

            } else {

                mHorizontalChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mHorizontalChart_Incident.setVisibility(View.VISIBLE);

                fabTypes.setTitle("Incident Category");

                // setting incident category list
                dashboardModel.setLevel_Id("0");
                dashboardModel.setVerticalid("0");
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(activity, dashboardModel, onFetchBarChartData);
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
     * <p>Floating Button Click Listener.</p>
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_Types:
                // Debounce: taps at 5000 ms and 5600 ms of elapsed time are 600 ms apart, so the
                // second is ignored, while a tap at 6100 ms would open the dialog. The two date
                // buttons have no such guard.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // Each position opens its own list dialog with checkboxes on and the last returned
                // selection under "types". The request code sends the result to the matching case
                // of onActivityResult.
                if (selectedPosition == 0)
                {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", true);
                    bundle.putSerializable("types", inspectionTypesModelArrayList);
                    Safety_InspectionType_ListFragment safety_InspectionType_ListFragment = new Safety_InspectionType_ListFragment();
                    safety_InspectionType_ListFragment.setArguments(bundle);
                    // 902 leads to the inspection type case, which resends the inspection request.
                    safety_InspectionType_ListFragment.setTargetFragment(this, 902);
                    safety_InspectionType_ListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    safety_InspectionType_ListFragment.show(fragmentManager, getResources().getString(R.string.sd_inspection_type_title));
                }
                else if (selectedPosition == 1)
                {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", true);
                    bundle.putSerializable("types", observationTypeModelArrayList);
                    Search_Observation_Type_List_Fragment search_observation_type_list_fragment = new Search_Observation_Type_List_Fragment();
                    search_observation_type_list_fragment.setArguments(bundle);
                    // 901 leads to the observation type case, which resends the open observation
                    // request.
                    search_observation_type_list_fragment.setTargetFragment(this, 901);
                    search_observation_type_list_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    search_observation_type_list_fragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                }
                else if (selectedPosition == 2)
                {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", true);
                    bundle.putSerializable("types", incidentTypeList);
                    IncidentTypeListFragment incidentTypeListFragment = new IncidentTypeListFragment();
                    incidentTypeListFragment.setArguments(bundle);
                    incidentTypeListFragment.setTargetFragment(this, Constants.INCIDENT_TYPE_KEY);
                    incidentTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    incidentTypeListFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                }
                else
                {
                    Bundle bundle = new Bundle();
                    IncidentReportOfListFragment incidentReportOfListFragment = new IncidentReportOfListFragment();
                    bundle.putBoolean("doShowCheckbox", true);
                    bundle.putSerializable("types", reportOfList);
                    incidentReportOfListFragment.setArguments(bundle);
                    // 105 leads to the incident category case.
                    incidentReportOfListFragment.setTargetFragment(this, 105);
                    incidentReportOfListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    incidentReportOfListFragment.show(fragmentManager, getResources().getString(R.string.sd_type_list_screen_name));
                }


                break;
            case R.id.fab_DateRange:
                DashboardDateRangeCriteriaDialogFragment dashboardDateRangeCriteriaDialogFragment = new DashboardDateRangeCriteriaDialogFragment();
                // 101 returns startDate and endDate for a single range.
                dashboardDateRangeCriteriaDialogFragment.setTargetFragment(this, 101);
                dashboardDateRangeCriteriaDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboardDateRangeCriteriaDialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.fab_MultipleDates:
                DashboardMultipleDatesCriteriaDialogFragment dashboardMultipleDatesCriteriaDialogFragment = new DashboardMultipleDatesCriteriaDialogFragment();
                // 102 returns a "dates" string that becomes the multiple-dates filter.
                dashboardMultipleDatesCriteriaDialogFragment.setTargetFragment(this, 102);
                dashboardMultipleDatesCriteriaDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dashboardMultipleDatesCriteriaDialogFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 501:
                // startDate and endDate must be non-null here, because equalsIgnoreCase is called
                // on them below.
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                level_id = data.getStringExtra("levelId");
                int[] regionid = data.getIntArrayExtra("regionIds");
                int[] projectid = data.getIntArrayExtra("projectIds");
                String levelId = "";

                // Each positive id overwrites rid and getSelectedRegion, so the last one wins:
                // regionIds [0, 12, 7] give rid 7 and "7". If there is no positive id, both keep
                // their earlier values.
                if (regionid != null) {
                    for (int rid1 : regionid)
                        if (isValidInt(rid1) && rid1 > 0) {
                            rid = Integer.parseInt(getSelectedRegion = String.valueOf(rid1));
                        } else {
                            Log.e("Error", "regionId is not a valid integer: " + rid1);
                        }
                } else {
                    Log.e("Error", "No regionIds received");
                }

                // The same rule applies to projects: projectIds [4] give pid 4, which makes the
                // next successful fetch open a details dashboard.
                if (projectid != null)
                    for (int invtypeids1 : projectid)
                        if (isValidInt(invtypeids1) && invtypeids1 > 0) {
                            pid = Integer.parseInt(getSelectedProject = String.valueOf(invtypeids1));
                        } else {
                            Log.e("Error", "projectId is not a valid integer: " + invtypeids1);
                        }
                else {
                    Log.e("Error", "No projectIds received");
                }
                if (data.hasExtra("levelId")) {
                    if (data.getStringExtra("levelId") != null) {
                        if (!data.getStringExtra("levelId").equals("0")) {
                            level_id = data.getStringExtra("levelId");
                            System.out.println("THIS IS FILTERDATA: " + level_id);
                        }
                    }
                }
                // verticalId defaults to "0" when the dialog sends none; only positions 2 and 3
                // put it in the request.
                String verticalidid = "0";
                if (data.hasExtra("verticalId")) {
                    verticalidid = data.getStringExtra("verticalId");
                    System.out.println("THIS IS verticalId: " + verticalidid);
                }
                System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                System.out.println("End Data :- " + data.getStringExtra("endDate"));
                // The literal placeholder "DD/MM/YYYY", compared without regard to case, means no
                // date was picked and becomes "".
                if (startDate.equalsIgnoreCase("DD/MM/YYYY")) {
                    startDate = "";
                }
                if (endDate.equalsIgnoreCase("DD/MM/YYYY")) {
                    endDate = "";
                }
                // commonId and datesArry must both be present, because they are used below with no
                // null check.
                String commondIDs = data.getStringExtra("commonId");
                String datesArry = data.getStringExtra("datesArry");

                String filterDatesArray;
                // A non-empty string is parsed and written back out by JSONArray. Text that is not
                // a JSON array becomes "", and an empty string becomes "[]".
                if (!(datesArry.equalsIgnoreCase(""))) {
                    try {
                        JSONArray dateArray = new JSONArray(datesArry);
                        filterDatesArray = dateArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        filterDatesArray = "";
                    }
                } else {
                    JSONArray dateArray1 = new JSONArray();
                    filterDatesArray = dateArray1.toString();
                }


                // commonId supplies the type ids for whichever chart type is active; if it fails
                // to parse, levelId stays "".
                if (!(commondIDs.equalsIgnoreCase(""))) {
                    try {
                        JSONArray commonIdArray = new JSONArray(commondIDs);
                        levelId = commonIdArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONArray commonIdArray = new JSONArray();
                    levelId = commonIdArray.toString();
                }
                // filterDatesArray and levelId are locals: they go into this request only and are
                // not stored in strDatesArray or the getSelected...Id fields, so later requests
                // fall back to those fields.
                dashboardModel = new DashboardModel();

                // Region and project ids are added only once the filter has set them; a positive
                // rid or pid then makes the callback navigate after the reply.
                if (selectedPosition == 0) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setInspectionTypeId(levelId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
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
                    dashboardModel.setObservationTypeId(levelId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else if (selectedPosition == 2) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }
                    // Only the incident branches add the level and vertical ids from this result.
                    dashboardModel.setLevel_Id(level_id);
                    dashboardModel.setVerticalid(verticalidid);
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setIncidentTypeId(levelId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(activity, dashboardModel, onFetchBarChartData);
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
                    // setting incident category list
                    dashboardModel.setLevel_Id(level_id);
                    dashboardModel.setVerticalid(verticalidid);
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setIncidentCategoryId(levelId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(filterDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(activity, dashboardModel, onFetchBarChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                }


                System.out.println("data :" + startDate + "  " + endDate + "  " + commondIDs + "  " + datesArry);
                break;

            // Date-range result. It replaces the range and clears the multiple-dates filter to
            // "[]", so the two kinds of date filter are not sent together.
            case 101:
                fabMenu.collapse();

                dashboardModel = new DashboardModel();

                System.out.println("Start Data :- " + data.getStringExtra("startDate"));
                System.out.println("End Data :- " + data.getStringExtra("endDate"));

                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                strDatesArray = "";
                dateArray = new JSONArray();
                strDatesArray = dateArray.toString();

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
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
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
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else if (selectedPosition == 2) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    // Among the four branches, only incident types also send level_id here.
                    dashboardModel.setLevel_Id(level_id);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(activity, dashboardModel, onFetchBarChartData);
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
                    dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(activity, dashboardModel, onFetchBarChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                }


                break;
            // Multiple-dates result. It clears the range and takes the dates string as given.
            // Unlike 101, it keeps the current dashboardModel, so fields from the previous request
            // that are not overwritten below, such as level or vertical ids, are sent again.
            case 102:
                fabMenu.collapse();

                System.out.println("Dates :- " + data.getStringExtra("dates"));
                startDate = "";
                endDate = "";
                strDatesArray = "";
                // If the dialog leaves out "dates", strDatesArray becomes null and is sent as
                // such.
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
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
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
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else if (selectedPosition == 2) {
                    if (!getSelectedRegion.isEmpty()) {
                        dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                    }

                    if (!getSelectedProject.isEmpty()) {
                        dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                    }
                    dashboardModel.setUserId(Constants.USER_ID);
                    dashboardModel.setRoleId(Constants.ROLE_ID);
                    dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setLevel_Id(level_id);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(activity, dashboardModel, onFetchBarChartData);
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
                    dashboardModel.setIncidentCategoryId(getSelectedReportOfId);
                    dashboardModel.setDepartmentId("1");
                    dashboardModel.setFromDate(startDate);
                    dashboardModel.setToDate(endDate);
                    dashboardModel.setDatesArray(strDatesArray);

                    if (Connectivity.isConnected(activity)) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(activity, dashboardModel, onFetchBarChartData);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                }


                break;
            // Incident type result. The selection is reset first, so a result without "multiValue"
            // sends "" as the id filter instead of "[]".
            case 106:
                fabMenu.collapse();

                incidentTypeList = new ArrayList<IncidentReportingTypesModel>();
                incidentTypeArray = new JSONArray();
                getSelectedIncidentTypeId = "";

                if (data.hasExtra("multiValue")) {
                    incidentTypeList.clear();
                    incidentTypeList = (ArrayList<IncidentReportingTypesModel>) data.getSerializableExtra("types");

                    for (int i = 0; i < incidentTypeList.size(); i++) {
                        // Ids become a JSON array of numbers: types with ids "3" and "8" give
                        // "[3,8]". Each id must be whole-number text for parseInt.
                        incidentTypeArray.put(Integer.parseInt(incidentTypeList.get(i).getTypeID()));
                    }

                    getSelectedIncidentTypeId = incidentTypeArray.toString();
                }

                System.out.println("Incident Type Id :- " + getSelectedIncidentTypeId);

                dashboardModel = new DashboardModel();
                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentTypeId(getSelectedIncidentTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setLevel_Id(level_id);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // Always fetches incident type data, whatever the spinner position is.
                    new FetchDashboardDataAsync().fetchDashboardIncidentTypeDataAPI(activity, dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Incident category result, handled like 106 but with ids from getReportOfID: "2" and
            // "5" give "[2,5]".
            case 105:
                fabMenu.collapse();

                reportOfList = new ArrayList<ReportOfModel>();
                reportOfArray = new JSONArray();
                getSelectedReportOfId = "";

                if (data.hasExtra("multiValue")) {
                    reportOfList.clear();
                    reportOfList = (ArrayList<ReportOfModel>) data.getSerializableExtra("types");

                    for (int i = 0; i < reportOfList.size(); i++) {
                        reportOfArray.put(Integer.parseInt(reportOfList.get(i).getReportOfID()));
                    }

                    getSelectedReportOfId = reportOfArray.toString();
                }

                System.out.println("Incident Category Id :- " + getSelectedReportOfId);

                dashboardModel = new DashboardModel();
                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setIncidentCategoryId(getSelectedReportOfId); // setting incident category list
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setLevel_Id(level_id);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardIncidentCategoryDataAPI(activity, dashboardModel, onFetchBarChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Observation type result. Without "multiValue" the previous selection is kept, unlike
            // 105 and 106, and the request is sent again with it; the menu is not collapsed here.
            case 901:
                if (data.hasExtra("multiValue")) {
                    observationTypeModelArrayList.clear();
                    observationTypeModelArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    getSelectedObservationTypeId = "";
                    observationTypeArray = new JSONArray();
                    for (int i = 0; i < observationTypeModelArrayList.size(); i++) {
                        observationTypeArray.put(Integer.parseInt(observationTypeModelArrayList.get(i).getTypeID()));
                    }

                    // generate the api observation type ids
                    getSelectedObservationTypeId = observationTypeArray.toString();
                }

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
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardPendingObservationDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // Inspection type result, handled like 901 and sent to the inspection endpoint with
            // the model already held.
            case 902:
                if (data.hasExtra("multiValue")) {
                    inspectionTypesModelArrayList.clear();
                    inspectionTypesModelArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    getSelectedInspectionTypeId = "";
                    inspectionTypeArray = new JSONArray();
                    for (int i = 0; i < inspectionTypesModelArrayList.size(); i++) {
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesModelArrayList.get(i).getTypeID()));
                    }

                    // generate the api inspection type ids
                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }

                System.out.println("Inspection Type Id :- " + getSelectedInspectionTypeId);

                if (!getSelectedRegion.isEmpty()) {
                    dashboardModel.setRegionId(Integer.parseInt(getSelectedRegion));
                }

                if (!getSelectedProject.isEmpty()) {
                    dashboardModel.setProjectId(Integer.parseInt(getSelectedProject));
                }
                dashboardModel.setUserId(Constants.USER_ID);
                dashboardModel.setRoleId(Constants.ROLE_ID);
                dashboardModel.setInspectionTypeId(getSelectedInspectionTypeId);
                dashboardModel.setDepartmentId("1");
                dashboardModel.setFromDate(startDate);
                dashboardModel.setToDate(endDate);
                dashboardModel.setDatesArray(strDatesArray);

                if (Connectivity.isConnected(activity)) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    new FetchDashboardDataAsync().fetchDashboardInspectionDataAPI(activity, dashboardModel, onFetchHorizontalChartData);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast needs an AppCompatActivity host. A context that is not an Activity leaves
        // activity null, and onCreateView then fails when it asks for the support fragment
        // manager.
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // remember where the chart was touched, to tell bar taps from label taps
        System.out.println("OnTouch");
        xAxis_click = motionEvent.getX();
        yAxis_click = motionEvent.getY();
        // Returning false lets the chart handle the same event next, so its selection callbacks
        // run with these coordinates already stored.
        return false;
    }

    /**
     * Tints the toolbar, the back and cancel icons, the filter icon and two labels with one colour
     * string; Color.parseColor throws IllegalArgumentException for text it cannot read.
     */
    public void applyTheme(String colorTheme){

        // Set theme for Toolbar
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // Set theme for Back Button
        Drawable arrowIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // DrawableCompat.wrap lets setTint work on older platform versions; img_Back shows the
        // tinted wrapper.
        Drawable wrapArrowIcon = DrawableCompat.wrap(arrowIcon);
        DrawableCompat.setTint(wrapArrowIcon, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(wrapArrowIcon);

        // Set theme for Cancel Button
        Drawable closeIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrapCloseIcon = DrawableCompat.wrap(closeIcon);
        DrawableCompat.setTint(wrapCloseIcon, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(wrapCloseIcon);

        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textviewFilterTitle.setTextColor(Color.parseColor(colorTheme));
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));

    }

    private boolean isValidInt(int value) {
        return true;
    }
}
