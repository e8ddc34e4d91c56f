/*
 * Shows a paged list of safety dashboard detail rows for one of four kinds chosen by the
 * "selectedPosition" argument: inspections (0), pending observations (1), incidents filtered by
 * type (2) or incidents filtered by category (any other value). onCreateView reads the filter
 * arguments, attaches one of three adapters to a single RecyclerView and requests page 1 through
 * callToFetchDashboardDetailsList. That method fills the shared dashboardModel and starts the
 * async fetch, whose reply arrives in onFetchDashboardData; the callback appends the parsed rows
 * to the matching list and refreshes its adapter. The scroll listener requests later pages,
 * sharing pageNumber and the loading and isLastPage flags with the callback. A header tap expands
 * or collapses a filter summary panel with a height animation measured before the first draw.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.safety;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.async.common.FetchDashboardDataAsync;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.interfaces.OnFetchDashboardData;
import zenvario.spcl.mobileapp.model.DashboardModel1;
import zenvario.spcl.mobileapp.model.IncidentReportDetail;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.model.QualityInternalObservationDetail;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard_Safety_Details_ListFragment extends Fragment implements View.OnClickListener, InGetLevelList {

    /**
     * Root of the inflated layout, kept so that later methods such as setHeader can look up views
     * after onCreateView returns.
     */
    private View view;
    private Bundle bundle;
    /**
     * Last parsed response body; on a failed result its "Message" field is read for the token
     * check.
     */
    private JSONObject mainJsonObject;
    private LayoutInflater layoutInflater;
    private RecyclerView inspectionRecyclerView;
    private TextView textViewTitle, textViewTypeLabel, textView_TypeCategory_label, textViewTypeDetailsLabel,
            textViewProjectName, textViewRegionName, textViewInspectionType, textViewObservationType,
            textViewIncidentType;
    private TextView textViewInspection;
    /**
     * Elapsed-realtime milliseconds of the last accepted header tap; onClick ignores taps that
     * come less than 1000 ms after it.
     */
    private long mLastClickTime = 0;
    private LinearLayout expandableLinearLayout;
    /**
     * Expand animator, built once in onPreDraw to run from 0 to the panel's measured height.
     * expand() reuses it, while collapse() builds its own local animator on every call.
     */
    private ValueAnimator mAnimator;
    private RelativeLayout relativeLayoutHeader;
    private RelativeLayout rlInspectionType, rlObservationType, rlIncidentType;
    private Searched_Safety_Dashboard_Details_InspectionListAdapter inspectionListAdapter;
    private Searched_Safety_Dashboard_Details_ObservationListAdapter observationListAdapter;
    private Searched_Dashboard_Details_Incident_ListAdapter incidentListAdapter;
    /**
     * Backing lists handed to the adapters when they are constructed; the callback only appends to
     * them and then notifies, and no shown code reassigns them, so each adapter keeps seeing the
     * same list.
     */
    private ArrayList<InspectionDetail> detailsArrayList = new ArrayList<>();
    private ArrayList<QualityInternalObservationDetail> observationArrayList = new ArrayList<>();
    private ArrayList<IncidentReportDetail> incidentReportArrayList = new ArrayList<>();
    /**
     * Filter values copied from the arguments; the type and category ids are rebuilt as JSON array
     * strings on every call to callToFetchDashboardDetailsList.
     */
    private String strRegionId, strProjectId, strStartDate, strEndDate, strDatesArray, strInspectionTypeId,
            strObservationTypeId, strIncidentTypeId, strIncidentCategoryId;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    protected Handler handler;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set to true when a scroll-triggered page request is made, and cleared in the callback once a
     * response has been parsed; while it is true, scrolling starts no further request.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    /**
     * totalCount comes from the arguments and is compared with the adapter's row count to decide
     * whether more pages exist; pageNumber starts at 1 and goes up by one for each page requested.
     */
    private int totalCount = 0, selectedPosition = 0, pageNumber = 1;
    /**
     * One request model reused for every page; each fetch sets its fields again before sending, so
     * the values from the previous page are overwritten rather than rebuilt.
     */
    private DashboardModel1 dashboardModel = new DashboardModel1();
    private RelativeLayout rlTop;
    private String colorTheme;
    private ArrayAdapter<String> adapter;
    private JSONArray incidentCategoryArray;
    private JSONArray locationArray, regionArray, projectArray, inspectionTypeArray, observationTypeArray, incidentTypeArray;
    private ListView popuplist;
    private Context context = getActivity();
    private Toolbar toolbar;
    private ImageView imageViewUserImage;
    ImageView img_Back;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Applies the font theme before the layout is inflated, so the views created below pick it
        // up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_searched_quality_dashboard_details_list_screen, container, false);
        handler = new Handler();
        inspectionTypeArray = new JSONArray();
        observationTypeArray = new JSONArray();
        incidentTypeArray = new JSONArray();
        incidentCategoryArray = new JSONArray();
        fragmentManager = getActivity().getSupportFragmentManager();
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTypeLabel = view.findViewById(R.id.textView_Type_Label);
        textView_TypeCategory_label = view.findViewById(R.id.textView_Incident_Type_label);
        textViewTypeDetailsLabel = view.findViewById(R.id.textView_TypeDetails_Label);
        textViewProjectName = view.findViewById(R.id.textView_Project_Value);
        textViewRegionName = view.findViewById(R.id.textView_Region_Value);
        textViewInspectionType = view.findViewById(R.id.textView_Inspection_Type_Value);
        textViewObservationType = view.findViewById(R.id.textView_Observation_Type_Value);
        textViewIncidentType = view.findViewById(R.id.textView_Incident_Type_Value);
        expandableLinearLayout = view.findViewById(R.id.ll_expandable);
        relativeLayoutHeader = view.findViewById(R.id.rl_header);
        relativeLayoutHeader.setOnClickListener(this);
        rlInspectionType = view.findViewById(R.id.rl_InspectionType);
        rlObservationType = view.findViewById(R.id.rl_ObservationType);
        rlIncidentType = view.findViewById(R.id.rl_IncidentType);
        img_Back = view.findViewById(R.id.img_Back);
        //Measure the expandable section once to build its expand animation
        expandableLinearLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the measuring and the creation of the
                // animator happen only on the first pre-draw and not on every frame.
                expandableLinearLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                expandableLinearLayout.setVisibility(View.VISIBLE);
                // UNSPECIFIED specs let the panel report its full natural height without limits
                // from its parent; that height becomes the target of the expand animation.
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                expandableLinearLayout.measure(widthSpec, heightSpec);
                mAnimator = slideAnimator(0, expandableLinearLayout.getMeasuredHeight());
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });

        // When there are no arguments, the defaults stay in place: totalCount 0, selectedPosition
        // 0 and all string filters null.
        if ((bundle = getArguments()) != null) {
            totalCount = getArguments().getInt("totalCount");
            selectedPosition = getArguments().getInt("selectedPosition");
            strRegionId = getArguments().getString("regionId");
            strProjectId = getArguments().getString("projectId");
            strStartDate = getArguments().getString("startDate");
            strEndDate = getArguments().getString("endDate");
            strDatesArray = getArguments().getString("datesArray");
        }
        System.out.println("Selected Position :- " + selectedPosition);
        System.out.println("Region Id :- " + strRegionId);
        System.out.println("Project Id :- " + strProjectId);
        System.out.println("Start Date :- " + strStartDate);
        System.out.println("End Date :- " + strEndDate);
        System.out.println("Date Array :- " + strDatesArray);

        textViewInspection = view.findViewById(R.id.textView_Inspection_Label);
        // All three adapters are created up front around their fixed lists, but only the one
        // chosen by selectedPosition below is attached to the RecyclerView.
        inspectionListAdapter = new Searched_Safety_Dashboard_Details_InspectionListAdapter(this, getActivity(), detailsArrayList, null);
        observationListAdapter = new Searched_Safety_Dashboard_Details_ObservationListAdapter(getActivity(), observationArrayList);
        incidentListAdapter = new Searched_Dashboard_Details_Incident_ListAdapter(this, incidentReportArrayList);
        //Initializing the RecyclerView
        inspectionRecyclerView = view.findViewById(R.id.recyclerView_Inspections);
        //Creating a layout Manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        //Setting the layout Manager
        inspectionRecyclerView.setLayoutManager(mLayoutManager);

        // Position 0 shows the inspection type row and the inspection adapter, and position 1
        // shows the observation row and the observation adapter.
        if (selectedPosition == 0) {
            textViewTypeDetailsLabel.setText("Inspection Details");
            rlInspectionType.setVisibility(View.VISIBLE);
            rlObservationType.setVisibility(View.GONE);
            rlIncidentType.setVisibility(View.GONE);
            inspectionRecyclerView.setAdapter(inspectionListAdapter);
        } else if (selectedPosition == 1) {
            textViewTypeDetailsLabel.setText("Pending Observation Details");
            rlInspectionType.setVisibility(View.GONE);
            rlObservationType.setVisibility(View.VISIBLE);
            rlIncidentType.setVisibility(View.GONE);
            inspectionRecyclerView.setAdapter(observationListAdapter);
        } else if (selectedPosition == 2) {
            textViewTypeDetailsLabel.setText("Incident Details");
            textView_TypeCategory_label.setText("Incident Type");
            rlInspectionType.setVisibility(View.GONE);
            rlObservationType.setVisibility(View.GONE);
            rlIncidentType.setVisibility(View.VISIBLE);
            inspectionRecyclerView.setAdapter(incidentListAdapter);
        } else {
            textViewTypeDetailsLabel.setText("Incident Details");
            textView_TypeCategory_label.setText("Incident Category");
            rlInspectionType.setVisibility(View.GONE);
            rlObservationType.setVisibility(View.GONE);
            rlIncidentType.setVisibility(View.VISIBLE);
            inspectionRecyclerView.setAdapter(incidentListAdapter);
        }

        // Starts a GetLevelTask with the encrypted user id, passing this fragment, which
        // implements InGetLevelList, as the listener.
        if (Connectivity.isConnected(getActivity())) {
            String param = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            GetLevelTask getLevelTask = new GetLevelTask();
            getLevelTask.getAllDeatilsForDMS(getActivity(), param, this);
            System.out.println("param :" + param);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }

        // The first page is always requested here, whatever the connectivity check above found;
        // callToFetchDashboardDetailsList checks again and shows its own toast when offline, so an
        // offline start can show two toasts.
        callToFetchDashboardDetailsList("" + pageNumber);
        // Tells the RecyclerView that changes to its items do not change its own size, which lets
        // it skip some layout passes.
        inspectionRecyclerView.setHasFixedSize(true);
        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findLastVisibleItemPosition returns the adapter position of the last visible
                // row, or RecyclerView.NO_POSITION (-1) when no row is visible. With an empty
                // adapter both sides of the check below are -1, so a state change can still
                // request page 2 when totalCount is above 0.
                int visibleChildCount = mLayoutManager.findLastVisibleItemPosition();
                if (selectedPosition == 0) {
                    // A next page is requested only when the last loaded row is on screen, no
                    // request is in flight, and totalCount says more rows exist. Example:
                    // totalCount 45 with 20 rows loaded, last visible position 19, gives
                    // pageNumber 2. loading is set only when a page is requested, and when
                    // totalCount is not greater than the loaded count nothing is requested.
                    // onScrollStateChanged fires only when the scroll state changes, not on every
                    // scrolled pixel.
                    if (visibleChildCount == (inspectionListAdapter.getItemCount() - 1) && !loading && !isLastPage) {
                        if (totalCount > inspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            callToFetchDashboardDetailsList("" + pageNumber);
                        } else if (totalCount > inspectionListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (selectedPosition == 1) {
                    // Same rule as the inspection branch, applied to the observation adapter's row
                    // count.
                    if (visibleChildCount == (observationListAdapter.getItemCount() - 1) && !loading && !isLastPage) {
                        if (totalCount > observationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            callToFetchDashboardDetailsList("" + pageNumber);
                        } else if (totalCount > observationListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                } else if (selectedPosition == 2) {
                    // The two incident branches set loading before the totalCount check and make
                    // no connectivity check of their own; the offline case is left to
                    // callToFetchDashboardDetailsList.
                    if (visibleChildCount == (incidentListAdapter.getItemCount() - 1) && !loading && !isLastPage) {
                        loading = true;
                        if (totalCount > incidentListAdapter.getItemCount()) {
                            pageNumber++;
                            callToFetchDashboardDetailsList("" + pageNumber);
                        }
                    }
                } else {
                    if (visibleChildCount == (incidentListAdapter.getItemCount() - 1) && !loading && !isLastPage) {
                        loading = true;
                        if (totalCount > incidentListAdapter.getItemCount()) {
                            pageNumber++;
                            callToFetchDashboardDetailsList("" + pageNumber);
                        }
                    }
                }
            }
        });

        // The back icon hands control to the host activity's back handling.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        rlTop = view.findViewById(R.id.rlTop);
        // Sets the top bar background to the theme image supplied by the universal functions
        // helper.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // The colour string from globalTheme is passed to Color.parseColor in applyTheme, which
        // throws IllegalArgumentException for a string it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }
    /**
     * Clears all four type arrays and id strings, then fills only the one that selectedPosition
     * picks, so the fields for the other kinds stay empty. The type id argument is wrapped in a
     * one-element JSON array, so "5" becomes the string ["5"], and the page number string goes
     * into setStartIndex.
     */
    public void callToFetchDashboardDetailsList(String pageNumber) {
        inspectionTypeArray = new JSONArray();
        strInspectionTypeId = "";
        observationTypeArray = new JSONArray();
        strObservationTypeId = "";
        incidentTypeArray = new JSONArray();
        strIncidentTypeId = "";
        incidentCategoryArray = new JSONArray();
        strIncidentCategoryId = "";
        if (selectedPosition == 0) {
            inspectionTypeArray.put(getArguments().getString("inspectionTypeId"));
            strInspectionTypeId = inspectionTypeArray.toString();
            System.out.println("Inspection Type Id :- " + strInspectionTypeId);
            // The inspection request sets no level id, while the other three kinds send
            // Constants.INCIDENTLEVEL_ID; the department id is always the fixed value "1".
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setInspectionTypeId(strInspectionTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(pageNumber);
            // The loader is shown just before the async call and hidden on the first line of
            // onFetchDashboardData; when offline there is no loader and no request, only a toast.
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Passes selectedPosition with the model and the callback field, so the reply
                // comes back to onFetchDashboardData below.
                new FetchDashboardDataAsync().fetchSafetyDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else if (selectedPosition == 1) {
            // Observation requests wrap the "observationTypeId" argument in the same way and send
            // it as the observation type id.
            observationTypeArray.put(getArguments().getString("observationTypeId"));
            strObservationTypeId = observationTypeArray.toString();
            System.out.println("Observation Type Id :- " + strObservationTypeId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setLevel_Id(Constants.INCIDENTLEVEL_ID);
            dashboardModel.setObservationTypeId(strObservationTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(pageNumber);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchSafetyDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else if (selectedPosition == 2) {
            // Incident type requests wrap the "incidentTypeId" argument and send it as the
            // incident type id.
            incidentTypeArray.put(getArguments().getString("incidentTypeId"));
            strIncidentTypeId = incidentTypeArray.toString();
            System.out.println("Incident Type Id :- " + strIncidentTypeId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setLevel_Id(Constants.INCIDENTLEVEL_ID);
            dashboardModel.setIncidentTypeId(strIncidentTypeId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(pageNumber);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchSafetyDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // Category requests wrap the "incidentCategoryId" argument and send it as the incident
            // category id.
            incidentCategoryArray.put(getArguments().getString("incidentCategoryId"));
            strIncidentCategoryId = incidentCategoryArray.toString();
            System.out.println("Incident Category Id :- " + strIncidentCategoryId);
            dashboardModel.setRegionId(strRegionId);
            dashboardModel.setProjectId(strProjectId);
            dashboardModel.setUserId(Constants.USER_ID);
            dashboardModel.setRoleId(Constants.ROLE_ID);
            dashboardModel.setLevel_Id(Constants.INCIDENTLEVEL_ID);
            dashboardModel.setIncidentCategoryId(strIncidentCategoryId);
            dashboardModel.setDepartmentId("1");
            dashboardModel.setFromDate(strStartDate);
            dashboardModel.setToDate(strEndDate);
            dashboardModel.setDatesArray(strDatesArray);
            dashboardModel.setStartIndex(pageNumber);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchDashboardDataAsync().fetchSafetyDashboardDetailsListAPI(getActivity(), selectedPosition, dashboardModel, onFetchDashboardData);
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }
    /**
     * Receives every fetch reply: it hides the loader, parses the message as JSON and, when result
     * is true, appends rows for the current kind. When result is false it either logs out on an
     * invalid token or steps pageNumber back.
     */
    public OnFetchDashboardData onFetchDashboardData = new OnFetchDashboardData() {
        @Override
        public void onFetchDashboardData(boolean result, String message) {
            // The loader is hidden before any checks, so it also goes away when the message is
            // then ignored.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // A null message, an empty one and the literal text "null" are all skipped without
            // parsing, and the paging flags are then left unchanged.
            if (message != null && !message.isEmpty() && !message.equals("null")) {
                try {
                    mainJsonObject = new JSONObject(message);
                    if (result) {
                        // Every getString and getJSONArray call throws JSONException when its key
                        // is missing; the exception goes to the catch at the end and skips the
                        // flag reset.
                        JSONObject dataObject = mainJsonObject.getJSONObject("Data");
                        System.out.println("Region Name :- " + dataObject.getString("RegionName"));
                        System.out.println("Project Name :- " + dataObject.getString("ProjectName"));
                        // The project and region header values are written again on every page.
                        textViewProjectName.setText(dataObject.getString("ProjectName"));
                        textViewRegionName.setText(dataObject.getString("RegionName"));
                        if (selectedPosition == 0) {
                            System.out.println("Inspection Type :- " + dataObject.getString("inspectionType"));
                            textViewTypeLabel.setText(dataObject.getString("inspectionType"));
                            textViewInspectionType.setText(dataObject.getString("inspectionType"));
                            // Rows from "WalkCountResult" are appended and do not replace what is
                            // there; 20 rows on page 1 followed by 20 on page 2 leave 40 in the
                            // list.
                            JSONArray inspectionArray = dataObject.getJSONArray("WalkCountResult");
                            int jsonLength = inspectionArray.length();
                            for (int i = 0; i < jsonLength; i++) {
                                InspectionDetail inspectionDetail = new InspectionDetail();
                                inspectionDetail.setInspectionID(inspectionArray.getJSONObject(i).getString("InspectionId"));
                                inspectionDetail.setInspectionDate(inspectionArray.getJSONObject(i).getString("inspectionDate"));
                                inspectionDetail.setInspectionNumber(inspectionArray.getJSONObject(i).getString("InspectionNumber"));
                                inspectionDetail.setOpenObservationCount(inspectionArray.getJSONObject(i).getString("OpenObservations"));
                                inspectionDetail.setCloseObservationCount(inspectionArray.getJSONObject(i).getString("ClosedObservations"));
                                inspectionDetail.setBestPracticeCount(inspectionArray.getJSONObject(i).getString("BestPracticesCount"));
                                detailsArrayList.add(inspectionDetail);
                            }
                            // notifyDataSetChanged rebinds every visible row, not just the ones
                            // just added.
                            inspectionListAdapter.notifyDataSetChanged();
                            System.out.println("Inspection Count :- " + detailsArrayList.size());
                        } else if (selectedPosition == 1) {
                            System.out.println("Observation Type :- " + dataObject.getString("ObservationType"));
                            textViewTypeLabel.setText(dataObject.getString("ObservationType"));
                            textViewObservationType.setText(dataObject.getString("ObservationType"));

                            // Pending observations come from "pendingObservationResults", with
                            // four fields copied from each entry.
                            JSONArray openObservationArray = dataObject.getJSONArray("pendingObservationResults");
                            int jsonLength = openObservationArray.length();

                            for (int i = 0; i < jsonLength; i++) {
                                QualityInternalObservationDetail pendingObservaionDetail = new QualityInternalObservationDetail();
                                pendingObservaionDetail.setObservationID(openObservationArray.getJSONObject(i).getString("ObservationId"));
                                pendingObservaionDetail.setObservationDate(openObservationArray.getJSONObject(i).getString("ObservationDate"));
                                pendingObservaionDetail.setObservationNumber(openObservationArray.getJSONObject(i).getString("ObservationNumber"));
                                pendingObservaionDetail.setObservationDescription(openObservationArray.getJSONObject(i).getString("Description"));
                                observationArrayList.add(pendingObservaionDetail);
                            }
                            observationListAdapter.notifyDataSetChanged();
                            System.out.println("Open Observation Count :- " + observationArrayList.size());
                        } else if (selectedPosition == 2) {
                            System.out.println("Incident Type :- " + dataObject.getString("IncidentType"));
                            textViewTypeLabel.setText(dataObject.getString("IncidentType"));
                            textViewIncidentType.setText(dataObject.getString("IncidentType"));
                            // Both incident branches parse "IncidentDetails" in the same way; they
                            // differ only in the header key, "IncidentType" here and
                            // "incidentCategory" below.
                            JSONArray incidentArray = dataObject.getJSONArray("IncidentDetails");
                            for (int i = 0; i < incidentArray.length(); i++) {
                                IncidentReportDetail incidentReportDetail = new IncidentReportDetail();
                                incidentReportDetail.setIncidentReportId(incidentArray.getJSONObject(i).getString("IncidentId"));
                                incidentReportDetail.setIncidentReportNumber(incidentArray.getJSONObject(i).getString("IncidentNumber"));
                                incidentReportDetail.setDate(incidentArray.getJSONObject(i).getString("IncidentDate"));
                                incidentReportDetail.setManDaysLostCount(incidentArray.getJSONObject(i).getString("ManDaysLost"));
                                incidentReportDetail.setDescription(incidentArray.getJSONObject(i).getString("IncidentDescription"));
                                incidentReportArrayList.add(incidentReportDetail);
                            }
                            incidentListAdapter.notifyDataSetChanged();
                            System.out.println("Incident Type Count :- " + incidentReportArrayList.size());
                        } else {
                            System.out.println("Incident Category :- " + dataObject.getString("incidentCategory"));
                            textViewTypeLabel.setText(dataObject.getString("incidentCategory"));
                            textViewIncidentType.setText(dataObject.getString("incidentCategory"));
                            JSONArray incidentArray = dataObject.getJSONArray("IncidentDetails");
                            for (int i = 0; i < incidentArray.length(); i++) {
                                IncidentReportDetail incidentReportDetail = new IncidentReportDetail();
                                incidentReportDetail.setIncidentReportId(incidentArray.getJSONObject(i).getString("IncidentId"));
                                incidentReportDetail.setIncidentReportNumber(incidentArray.getJSONObject(i).getString("IncidentNumber"));
                                incidentReportDetail.setDate(incidentArray.getJSONObject(i).getString("IncidentDate"));
                                incidentReportDetail.setManDaysLostCount(incidentArray.getJSONObject(i).getString("ManDaysLost"));
                                incidentReportDetail.setDescription(incidentArray.getJSONObject(i).getString("IncidentDescription"));
                                incidentReportArrayList.add(incidentReportDetail);
                            }
                            incidentListAdapter.notifyDataSetChanged();
                            System.out.println("Incident Category Count :- " + incidentReportArrayList.size());
                        }
                    } else {
                        // On a failed result, a message that the helper treats as an invalid token
                        // logs the user out; any other failure steps pageNumber back so the same
                        // page can be asked for again. If page 3 fails, pageNumber goes back to 2
                        // and the next scroll requests 3 again.
                        if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        } else {
                            pageNumber = pageNumber - 1;
                        }
                    }
                    // Both flags are cleared after any parsed reply, success or failure.
                    // isLastPage is only ever assigned false in this class, so paging ends only
                    // through the totalCount comparison.
                    loading = isLastPage = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_header) {
            // Debounce: with a tap accepted at 5000 ms, a tap at 5600 ms is dropped because 600 is
            // less than 1000, and one at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The current visibility decides the direction. onPreDraw made the panel VISIBLE, so
            // the first accepted tap collapses it.
            if (expandableLinearLayout.getVisibility() == View.GONE) {
                expand();
            } else {
                collapse();
            }
        }
    }
    /**
     * Makes the panel visible before starting the stored animator, which grows the height from 0
     * to the height measured in onPreDraw; after a collapse the height in the layout params is
     * already 0, so the growth starts from nothing.
     */
    private void expand() {
        expandableLinearLayout.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    private void collapse() {
        // Starts from the panel's current height on screen. The local animator hides the field of
        // the same name, so the stored expand animator is left as it is.
        int finalHeight = expandableLinearLayout.getHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0);
        mAnimator.addListener(new Animator.AnimatorListener() {

            // Once the height reaches 0 the panel is set to GONE, which removes it from layout and
            // makes the next onClick choose expand.
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                expandableLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * Builds an integer animator from start to end; on each frame the listener writes the current
     * value into the panel's layout height. With the default 300 ms duration, 0 to 240 grows the
     * panel by about 240 pixels over that time.
     */
    private ValueAnimator slideAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = expandableLinearLayout.getLayoutParams();
                layoutParams.height = value;
                // setLayoutParams asks for a new layout, so the new height takes effect on the
                // next frame.
                expandableLinearLayout.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
    @Override
    public void getLevelListAPI(String message) {

    }

    /**
     * Tints the standard back arrow with colorPrimary, installs it as the action bar's up
     * indicator and sets the title text. The host activity must be an AppBaseActivity, or the cast
     * throws ClassCastException.
     */
    private void setHeader(String title) {
        toolbar = getActivity().findViewById(R.id.toolbar);

        //Set the icon to match the color of the toolbar
        final Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // SRC_ATOP keeps the arrow's shape and alpha and replaces only its colour.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);


        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(title);
    }
    /**
     * Colours the toolbar background through the helper, then tints the back icon and three text
     * labels with the same colour; each Color.parseColor call expects a form such as "#1A73E8".
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);

        img_Back.setColorFilter(Color.parseColor(color));
        textViewTitle.setTextColor(Color.parseColor(color));
        textViewTypeLabel.setTextColor(Color.parseColor(color));
        textViewTypeDetailsLabel.setTextColor(Color.parseColor(color));
    }
}
