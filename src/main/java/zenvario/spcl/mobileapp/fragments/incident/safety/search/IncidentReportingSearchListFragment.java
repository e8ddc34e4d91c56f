/*
 * Shows a paged list of incident reports that match filters passed in the fragment arguments, and
 * opens a chosen report for editing. The region, project, location and type filters arrive as
 * JSON-array strings and are parsed once. callToFetchIncidentList builds a request for one page
 * and sends it through Fetch_List_Incident_Reporting_Async. onFetchedListIncidentReporting appends
 * the returned rows to the list the adapter holds and records the server's total record count. A
 * scroll listener asks for the next page when the last row is visible. The fields loading,
 * pageNumber and totalCount coordinate paging, and pageNumber is rolled back whenever a page fails
 * to load. Tapping a row fetches that incident's details, and the reply opens
 * Edit_IncidentMainFragment on the back stack.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Incident_Report_ListAdapter;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.search.Fetch_List_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.fragments.incident.safety.edit.Edit_IncidentMainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.search.OnFetchedListIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportDetail;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncidentReportingSearchListFragment extends Fragment implements OnRecylerViewClickable, OnFetchedListIncidentReporting, OnViewedIncidentReporting, View.OnClickListener {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Back;
    private RecyclerView incidentRecyclerView;
    private ImageView imageViewFilter;
    private RelativeLayout rel_filter;
    private RelativeLayout rlTop;
    private TextView textView_User_Name;
    private TextView textview_titleFilter;
    /**
     * Set in onAttach; init reads its fragment manager, which relies on onAttach running before
     * onCreateView.
     */
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private Searched_Incident_Report_ListAdapter incidentReportListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter is built over this same list, so rows appended here show after
     * notifyDataSetChanged. Rows are only ever added, so pages accumulate in the order they
     * arrive.
     */
    private ArrayList<IncidentReportDetail> incidentReportArrayList = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private String selectedRegionId;
    private String selectedProjectId;
    private String selectedLocationId;
    private String selectedTypeId;
    private String number;
    private String startDate;
    private String endDate;
    /**
     * These stay null if there are no arguments or a parse fails; JSONObject.put with a null value
     * removes the key, so those filters are then left out of the request.
     */
    private JSONArray regionArray;
    private JSONArray projectArray;
    private JSONArray locationArray;
    private JSONArray typeArray;
    private ImageView ll_Cancel;
    private JSONObject sessionObject;
    private JSONObject requestObject;
    private String colorTheme;
    private long mLastClickTime = 0;
    // Pagination Implementation
    private boolean loading = false;
    /**
     * pageNumber is the last page requested, starting at 1; totalCount is the server's
     * TotalRecordCount from the latest rows parsed.
     */
    private boolean isLastPage = false;
    private int pageNumber = 1;
    private int totalCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        //to set theme and color for fonts
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_incident_reporting_search_list_screen, container, false);
        getData_FromBundle(savedInstanceState);
        init(view);
        // The first page is requested as soon as the view is built.
        callToFetchIncidentList("" + pageNumber);

        //paginationCallback
        incidentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the adapter's last position is visible, for example position 39
                // in a 40-row list.
                if (mLayoutManager.findLastVisibleItemPosition() == incidentReportListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // loading is set only when a request is sent, so repeated scroll events do
                        // not send the same page twice before the response clears it.
                        System.out.println("Total Count :- " + totalCount);
                        System.out.println("Current Count :- " + incidentReportListAdapter.getItemCount());
                        // Another page is requested only while the server total exceeds the rows
                        // held. For example, with a total of 45 and 40 rows held, pageNumber goes
                        // up and the next page is fetched; with 45 rows held, nothing is sent.
                        if (totalCount > incidentReportListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            callToFetchIncidentList("" + pageNumber);
                        } else if (totalCount > incidentReportListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });
        rel_filter.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // A colour string for Color.parseColor; it tints the back and filter icons and the two
        // header texts.
        colorTheme = spcl_universalFunctions.globalTheme();

        img_Back.setColorFilter(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    private void getData_FromBundle(Bundle savedInstanceState) {
        Bundle argument = getArguments();
        if (argument != null) {
            selectedRegionId = argument.getString("regionId");
            selectedProjectId = argument.getString("projectId");
            selectedLocationId = argument.getString("locationId");
            selectedTypeId = argument.getString("typeId");
            number = argument.getString("number");
            startDate = argument.getString("startDate");
            endDate = argument.getString("endDate");

            // All four parses share one try, so a failure in an earlier string leaves the later
            // arrays null as well.
            try {
                regionArray = new JSONArray(selectedRegionId);
                projectArray = new JSONArray(selectedProjectId);
                locationArray = new JSONArray(selectedLocationId);
                typeArray = new JSONArray(selectedTypeId);
            } catch (JSONException exe) {
                exe.printStackTrace();
            }
        }
    }

    private void init(View view) {
        fragmentManager = activity.getSupportFragmentManager();
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);
        incidentRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Incidents);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        incidentRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        incidentRecyclerView.setLayoutManager(mLayoutManager);
        incidentReportListAdapter = new Searched_Incident_Report_ListAdapter(this, incidentReportArrayList, this);
        incidentRecyclerView.setAdapter(incidentReportListAdapter);
    }

    /**
     * The parameter shadows the pageNumber field; the field is only changed in the offline branch
     * below. Both request objects are rebuilt on every call.
     */
    public void callToFetchIncidentList(String pageNumber) {
        System.out.println("Page Number :- " + pageNumber);
        sessionObject = new JSONObject();
        requestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("RoleId", Constants.ROLE_ID);
            requestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_REGION_ID, regionArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_PROJECT_ID, projectArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_LOCATION_ID, locationArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_TYPE_ID, typeArray);
            // An empty number or start date is sent as JSON null rather than an empty string; the
            // end date is sent as given.
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_NUMBER, number.isEmpty() ? JSONObject.NULL : number);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_START_DATE, startDate.isEmpty() ? JSONObject.NULL : startDate);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_END_DATE, endDate);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            // The page number is sent as a string, e.g. "2".
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_PAGE_NUMBER, pageNumber);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SORT_ORDER, "desc");
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SORT_COLUMN, JSONObject.NULL);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_List_Incident_Reporting_Async().fetchListIncidentReportingAPI(getActivity(), requestObject, this);
        } else {
            // When offline, this clears loading and undoes the increment made by the scroll
            // listener so the same page is asked for again; page 1 is never decremented. For
            // example, 3 becomes 2.
            loading = false;
            if (this.pageNumber > 1) this.pageNumber--;
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String selectedReportNumber, String selectedReportID) {
        // Same 1000 ms debounce as the list rows, so a double tap does not fetch the details
        // twice.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        callToFetchIncidentDetails(selectedReportID);
    }

    public void callToFetchIncidentDetails(String reportID) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), reportID, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onFetchedListIncidentReporting(boolean success, String responseData) {
        System.out.println("incidentReportArrayList :" + responseData);
        // Flags are reset before parsing, so the next scroll can trigger a request whatever this
        // response held.
        isLastPage = false;
        loading = false;
        // Set only after rows are appended and the adapter is notified; otherwise pageNumber is
        // rolled back at the end.
        boolean pageLoaded = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                GlobalToast globalToast = new GlobalToast();
                // The server message is shown for both success and failure; if it is missing, the
                // outer catch skips everything else.
                globalToast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (success) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            IncidentReportDetail incidentReportDetail = new IncidentReportDetail();
                            JSONObject object = jsonArray.getJSONObject(i);
                            incidentReportDetail.setIncidentReportId(object.getString("IncidentId"));
                            incidentReportDetail.setIncidentReportNumber(object.getString("IncidentNumber"));
                            incidentReportDetail.setProject(object.getString("ProjectName"));
                            incidentReportDetail.setRegion(object.getString("RegionName"));
                            incidentReportDetail.setDate(object.getString("IncidentDate"));
                            incidentReportDetail.setType(object.getString("IncidentType"));
                            incidentReportDetail.setReportAvailable(object.getString("IsDetailReportAvailable"));
                            incidentReportDetail.setTotalRecordCount(object.getInt("TotalRecordCount"));
                            // Each row repeats the total, so the last row's value is kept; an
                            // empty Data array leaves totalCount unchanged.
                            totalCount = object.getInt("TotalRecordCount");
                            incidentReportArrayList.add(incidentReportDetail);
                        }
                        for (IncidentReportDetail i : incidentReportArrayList) {
                            System.out.println("incidentReportArrayList :" + i);
                        }
                        incidentReportListAdapter.notifyDataSetChanged();
                        pageLoaded = true;
                    } catch (JSONException exe) {
                        exe.printStackTrace();
                    }
                } else {
                    try {
                        if (jsonObject.has("Message")) {
                            // Only a failure response that carries a Message is checked; an
                            // invalid token logs the user out.
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        }
                    } catch (JSONException exe) {
                        exe.printStackTrace();
                    }
                }
            } catch (JSONException exe) {
                exe.printStackTrace();
            }
        }
        // A page that did not load is asked for again on the next scroll. For example, a failed
        // page 3 sets pageNumber back to 2; page 1 stays at 1.
        if (!pageLoaded && pageNumber > 1) pageNumber--;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an AppCompatActivity whenever it is an Activity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onViewedIncidentReproting(boolean success, String responseData) {
        // On success, the Data object is passed as a JSON string under "data" to the edit
        // fragment. That fragment is added on top of this list rather than replacing it, so going
        // back returns to the list with its rows intact. commitAllowingStateLoss lets the commit
        // go ahead even after the activity has saved its state.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (success) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    Edit_IncidentMainFragment editIncidentDetailsFragment = new Edit_IncidentMainFragment();
                    editIncidentDetailsFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.hse_container, editIncidentDetailsFragment, getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    // On failure, an invalid-token message logs the user out; a response without
                    // "Message" throws into the catch.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException exe) {
                exe.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel and back ids both act as the system back press.
            case R.id.ll_Cancel:
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.rel_filter:
                callFilter();
                break;
        }
    }

    private void callFilter() {
        // Opens the search filter as a DialogFragment with the CustomDialog style, shown on this
        // fragment's own manager with the tag "Search Incident".
        IncidentReportingSearchFragment newFragment = new IncidentReportingSearchFragment();
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        newFragment.show(getFragmentManager(), "Search Incident");
    }
}
