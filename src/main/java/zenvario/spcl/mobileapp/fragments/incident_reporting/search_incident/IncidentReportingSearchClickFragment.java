/*
 * Shows a paged list of incidents that match search criteria passed in the fragment arguments. The
 * criteria are read once into strings and JSON arrays, and callToFetchIncidentList builds a
 * request from them. That request goes to Fetch_List_Incident_Reporting_Async, whose reply comes
 * back through onFetchedListIncidentReporting, which appends rows to the adapter's list. A scroll
 * listener asks for the next page when the last row is visible, guarded by the loading flag and by
 * the server's total record count. Tapping a row clears local witness and attachment data and
 * stacks EditIncidentFragment on top. The filter button opens
 * IncidentReportingSearchFilterFragment as a dialog, guarded by the shared
 * Constants.IS_CLICK_INCIDENT_FILTER flag. onAttach must have stored the activity before
 * onCreateView runs init.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.search_incident;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters.SearchedIncidentListAdapter;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.search.Fetch_List_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.EditIncidentFragment;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.search.OnFetchedListIncidentReporting;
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

public class IncidentReportingSearchClickFragment extends Fragment implements OnRecylerViewClickable,OnFetchedListIncidentReporting,View.OnClickListener {

    private RecyclerView incidentRecyclerView;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * These hold the selected IDs as JSON arrays parsed from the argument strings. They are sent
     * unchanged in every page request.
     */
    private JSONArray functionArray,verticalArray,levelArray,regionArray,projectArray,locationArray,typeArray;
    private RelativeLayout rlTop,rel_filter;
    private JSONObject sessionObject,requestObject;
    private TextView textView_User_Name,textview_titleFilter;
    private ImageView img_Back,ll_Cancel,imageViewFilter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String raisedByID,escalatedToUserId;
    private long mLastClickTime = 0;

    private LinearLayoutManager mLayoutManager;
    private SearchedIncidentListAdapter incidentReportListAdapter;
    /**
     * This list is handed to the adapter in init. Replies add rows here and then call
     * notifyDataSetChanged, and rows are never removed.
     */
    private ArrayList<IncidentReportDetail> incidentReportArrayList = new ArrayList<>();
    /**
     * loading is true from a scroll-triggered page request until its reply arrives, so further
     * scrolling cannot send a second request for the same page.
     */
    private boolean loading = false, isLastPage = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * pageNumber is the last page requested, starting at 1. totalCount is the server's
     * TotalRecordCount and stays 0 until a reply with rows arrives.
     */
    private int pageNumber = 1,totalCount  = 0;
    private String colorTheme,selectedFunctionId,selectedVerticalId,selectedRegionId,selectedProjectId,selectedLocationId,
            selectedTypeId,number,startDate,endDate,AssignmentOption,actionBy;
    String selectedLevelId;
    private boolean isApplyButtonClicked = false;
    private AppCompatActivity activity;
    private boolean isFilterClick = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.fragment_incident_reporting_search_click_fragment, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        // The arguments must be read before init and before the first fetch, because the request
        // is built from the fields filled here.
        getData_FromBundle(savedInstanceState);

        // Clearing the shared flag here lets callFilter open the filter dialog again whenever this
        // screen is created.
        Constants.IS_CLICK_INCIDENT_FILTER = false;
        init(view);


        // The first page is requested straight away. Later pages come only from the scroll
        // listener below.
        callToFetchIncidentList(""+pageNumber);
        incidentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newstate) {
                super.onScrollStateChanged(recyclerView,newstate);
                // This check runs on every scroll state change. Example: with 10 rows loaded, it
                // passes when the last visible position is 9.
                if (mLayoutManager.findLastVisibleItemPosition() == incidentReportListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        System.out.println("Total Count :- "+totalCount);
                        System.out.println("Current Count :- "+incidentReportListAdapter.getItemCount());

                        // Example: if totalCount is 25 and 10 rows are shown, page 2 is requested.
                        // Once 25 rows are shown the condition fails and no more pages are asked
                        // for.
                        if (totalCount > incidentReportListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber ++ ;
                            callToFetchIncidentList(""+pageNumber);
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
        colorTheme = spcl_universalFunctions.globalTheme();
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));

        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Each non-empty ID string must be JSON array text, for example "[3,7]". A malformed one
     * throws, the exception is only printed, and the arrays after it keep the values they had
     * before this parse.
     */
    private void getData_FromBundle(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedRegionId = bundle.getString("regionId");
            selectedProjectId = bundle.getString("projectId");
            selectedLocationId = bundle.getString("locationId");
            selectedTypeId = bundle.getString("typeId");
            number = bundle.getString("number");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            AssignmentOption = bundle.getString("AssignmentOption");
            actionBy = bundle.getString("actionBy");
            raisedByID = bundle.getString("raisedBy");
            escalatedToUserId = bundle.getString("escalatedToUserId");
            selectedFunctionId = bundle.getString("functionId");
            selectedVerticalId = bundle.getString("verticalId");
            selectedLevelId = bundle.getString("LevelId");

            try {
                // Starting from empty arrays means a blank or missing argument is sent as []
                // rather than being left out of the request.
                functionArray = new JSONArray();
                verticalArray = new JSONArray();
                regionArray = new JSONArray();
                projectArray = new JSONArray();
                locationArray = new JSONArray();
                typeArray = new JSONArray();

                if(selectedFunctionId!=null && !selectedFunctionId.equals("")) {
                    functionArray = new JSONArray(selectedFunctionId);
                }

                if(selectedVerticalId!=null && !selectedVerticalId.equals("")) {
                    verticalArray = new JSONArray(selectedVerticalId);
                }

                if(selectedRegionId!=null && !selectedRegionId.equals("")) {
                    regionArray = new JSONArray(selectedRegionId);
                }
                if(selectedProjectId!=null && !selectedProjectId.equals("")) {
                    projectArray = new JSONArray(selectedProjectId);
                }
                if(selectedLocationId!=null && !selectedLocationId.equals("")) {
                    locationArray = new JSONArray(selectedLocationId);
                }
                if(selectedTypeId!=null && !selectedTypeId.equals("")) {
                    typeArray = new JSONArray(selectedTypeId);
                }
                if(selectedLevelId!=null && !selectedLevelId.equals("")) {
                    levelArray = new JSONArray(selectedLevelId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void init(View view) {
        // activity is set in onAttach, so init relies on the fragment being attached to an
        // Activity first.
        fragmentManager = activity.getSupportFragmentManager();
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);
        incidentRecyclerView = view.findViewById(R.id.recyclerView_Incidents);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        rel_filter = view.findViewById(R.id.rel_filter);
        incidentRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        incidentRecyclerView.setLayoutManager(mLayoutManager);
        // The fragment is passed as the click listener, so row taps arrive at
        // onRecyclerItemClicked.
        incidentReportListAdapter = new SearchedIncidentListAdapter(getContext(), incidentReportArrayList,this);
        incidentRecyclerView.setAdapter(incidentReportListAdapter);
    }

    /**
     * Both JSON objects are rebuilt on every call, so the request always reflects the current
     * fields plus the page given as text.
     */
    public void callToFetchIncidentList(String pageNumberString) {
        System.out.println("Page Number :- "+pageNumberString);
        sessionObject = new JSONObject();
        requestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("RoleId", Constants.ROLE_ID);

            requestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_ASSIGNMENT_OPTION, AssignmentOption);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_ACTION_BY_ID, actionBy);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_RAISED_BY_ID, raisedByID);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_ESCALATED_TO_ID, escalatedToUserId);

            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_FUNCTION, functionArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_VERTICAL, verticalArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_LEVEL, levelArray);

            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_REGION_ID, regionArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_PROJECT_ID, projectArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_LOCATION_ID, locationArray);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SELECTED_TYPE_ID, typeArray);
            // number and startDate must be non-null here. An empty value is sent as JSON null,
            // while endDate is sent as it is.
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_NUMBER,!number.isEmpty()?number:JSONObject.NULL);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_START_DATE,!startDate.isEmpty()?startDate:JSONObject.NULL);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_END_DATE, endDate);

            // Results come back in pages of Constants.SEARCH_LIST_PAGE_SIZE, in descending order
            // with no sort column set.
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_PAGE_NUMBER, pageNumberString);

            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SORT_ORDER,"desc");
            requestObject.put(Constants.KEY_SEARCH_INCIDENT_SORT_COLUMN,JSONObject.NULL);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader shown here is hidden again in onFetchedListIncidentReporting.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_List_Incident_Reporting_Async().fetchListIncidentReportingAPI(getActivity(), requestObject, IncidentReportingSearchClickFragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            loading = false;
            // This undoes the increment the scroll listener made, so the same page is retried on
            // the next scroll. Example: pageNumber becomes 3 and the request for "3" cannot be
            // sent, so pageNumber goes back to 2. The pageNumber > 1 check keeps a failed first
            // page from dropping to 0.
            if (pageNumberString.equals("" + pageNumber) && pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String incident_number, String id) {
        // Witness and attachment data held locally are cleared before the edit screen opens, so it
        // does not find rows left over from an incident opened earlier.
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        callToFetchIncidentDetails(id);
    }

    /**
     * The edit fragment is added on top rather than replacing this one, so this list and its
     * loaded pages stay underneath. Pressing back pops the edit screen off the back stack entry
     * named here.
     */
    public void callToFetchIncidentDetails(String incident_id) {
        Bundle bundle = new Bundle();
        bundle.putString("incidentId", incident_id);
        Fragment fragment = new EditIncidentFragment();
        fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.incident_reporting_container, fragment,getResources().getString(R.string.incident_reporting_screen_header));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.incident_reporting_screen_header));
        fragmentTransaction.commit();
    }

    @Override
    public void onFetchedListIncidentReporting(boolean isCompleted, String response) {
        System.out.println("incidentReportArrayList :"+response);
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and literal "null" replies are skipped without a toast.
        if(response!=null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject object = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(),object.getString(Constants.KEY_MESSAGE));
                if(isCompleted) {
                    try {
                        // A row missing any of the fields read below throws. The exception is
                        // printed, rows already added stay in the list, and the adapter is not
                        // notified.
                        JSONArray array = object.getJSONArray("Data");
                        for(int i=0;i<array.length();i++) {
                            IncidentReportDetail incidentReportDetail = new IncidentReportDetail();
                            JSONObject obj = array.getJSONObject(i);

                            incidentReportDetail.setIncidentReportId(obj.getString("IncidentId"));
                            incidentReportDetail.setIncidentReportNumber(obj.getString("IncidentNumber"));
                            incidentReportDetail.setProject(obj.getString("ProjectName"));
                            incidentReportDetail.setRegion(obj.getString("RegionName"));
                            incidentReportDetail.setDate(obj.getString("IncidentDate"));
                            incidentReportDetail.setType(obj.getString("IncidentType"));
                            incidentReportDetail.setReportAvailable(obj.getString("IsDetailReportAvailable"));
                            incidentReportDetail.setTotalRecordCount(obj.getInt("TotalRecordCount"));
                            // totalCount is overwritten for each row, so the last row's value is
                            // kept. An empty Data array leaves totalCount unchanged.
                            totalCount = obj.getInt("TotalRecordCount");
                            incidentReportDetail.setCreatedDate(obj.getString("CreatedDate"));
                            incidentReportDetail.setIsPrimaryInvestigationEditable(obj.getString("IsPrimaryInvestigationEditable"));
                            incidentReportDetail.setPrimaryInvestigationAccess(obj.getString("PrimaryInvestigationAccess"));
                            incidentReportArrayList.add(incidentReportDetail);
                        }
                        for (IncidentReportDetail incidentReportDetail : incidentReportArrayList) {
                            System.out.println("incidentReportArrayList :" + incidentReportDetail);
                        }
                        incidentReportListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        // On a failed reply, a message that checkForTokenInvalid accepts logs the
                        // user out.
                        if(object.has("Message")){
                            if(spcl_universalFunctions.checkForTokenInvalid(object.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is stored only when the context is an Activity, and the cast assumes it is an
        // AppCompatActivity.
        if (context instanceof Activity){
            activity =(AppCompatActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_Back:
            // Both the back and cancel ids close this screen through the activity's back handling.
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;
            case R.id.rel_filter:
            {
               callFilter();
            }
            break;
        }
    }

    private void callFilter() {
        // The shared flag stops repeated taps from opening more than one filter dialog. It is
        // reset only in onCreateView.
        if (!Constants.IS_CLICK_INCIDENT_FILTER) {
            Constants.IS_CLICK_INCIDENT_FILTER = true;
            DialogFragment dialogFragment = new IncidentReportingSearchFilterFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // showNow displays the dialog immediately instead of queuing a transaction.
            dialogFragment.showNow(getFragmentManager(), "Search Incident");
        }
    }
}
