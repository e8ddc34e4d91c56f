/*
 * Lists the ongoing HSE inspections for the project held in Constants.SetProjectId, loading them
 * one page at a time. callToOngoingInspectionAndObservation builds the request and passes it to
 * Fetch_Quality_Inspection_AllData_Async, which answers through onFetchedAllDataInspection. That
 * callback appends the parsed rows to ongoingDetailsArrayList, the same list the adapter shows. A
 * scroll listener asks for the next page when the last row is visible, and request code 102
 * empties the list and reloads from page 1; pageNumber, totalCount and loading carry the paging
 * state between these calls.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_HSE_OngoingInspection_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Fetch_Quality_Inspection_AllData_Async;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OngoingDetailsModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OngoinInspectionFragmentForHSE extends Fragment  implements OnRecylerViewClickable,OnFetchedAllDataInspection {
    private RelativeLayout progressBar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private AppCompatActivity activity;
    private ArrayList<OngoingDetailsModel> ongoingDetailsArrayList = new ArrayList<>();

    /**
     * These request objects are rebuilt on each call; the callback reads the page number back from
     * fetchDataRequestObject, so the field must hold the request that was just sent.
     */
    private JSONObject sessionObject, fetchDataRequestObject,fetchDetailRequestObject,fetchDetailsRequestObject;
    String getSelectedProjectId;
    private JSONArray projectArray;

    private LinearLayoutManager mLayoutManager;
    private FragmentManager fragmentManager;
    /**
     * pageNumber is the last page whose response was applied, and totalCount is the server's total
     * taken from the first row of a response.
     */
    private int pageNumber = 1, totalCount = 0;
    private boolean loading = false, isLastPage = false;
    private Searched_HSE_OngoingInspection_ListAdapter OngoingInspectionListAdapter;

    RecyclerView recyclerView_OngoinInspection;
    TextView InspectionNumber;
    int OngoingInspectionCount,OpenObservationCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_ongoin_inspection, container, false);
      
        initView(view);
        // The project id comes from a static in Constants and is sent as a one-element JSON array
        // under SelectedProjectIds.
        getSelectedProjectId = String.valueOf(Constants.SetProjectId);
        projectArray = new JSONArray();
        projectArray.put(getSelectedProjectId);
        callToOngoingInspectionAndObservation(pageNumber + "");
        // activity is set in onAttach only when the context is an Activity; otherwise this call
        // throws NullPointerException.
        fragmentManager = activity.getSupportFragmentManager();
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView_OngoinInspection = (RecyclerView) view.findViewById(R.id.recyclerView_OngoinInspection);
        recyclerView_OngoinInspection.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_OngoinInspection.setLayoutManager(mLayoutManager);
        OngoingInspectionListAdapter = new Searched_HSE_OngoingInspection_ListAdapter(this,getActivity(),ongoingDetailsArrayList,this);
        recyclerView_OngoinInspection.setAdapter(OngoingInspectionListAdapter);
        recyclerView_OngoinInspection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only one request is in flight at a time, because loading is cleared only by the
                // callback. Once the adapter holds totalCount rows, or the device is offline, no
                // call is made and loading is not set. Example: with page size 10 and totalCount
                // 25, pages 1 to 3 give 25 rows and then no fourth request is sent.
                if (mLayoutManager.findLastVisibleItemPosition() == OngoingInspectionListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        System.out.println("Total Count== :- " + totalCount);
                        System.out.println("Current Count :- " + OngoingInspectionListAdapter.getItemCount());
                        if (totalCount > OngoingInspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            callToOngoingInspectionAndObservation((pageNumber + 1) + "");
                        } else if (totalCount > OngoingInspectionListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });

        return view;
    }

    private void initView(View view) {
    }

   
    @Override
    public void onResume() {
        super.onResume();
        
    }
    /**
     * Sends the page number as a string, with fixed department "HSE", id "1" and ascending sort.
     * When offline no request is made and only a toast is shown, so the callback never runs.
     */
    public void callToOngoingInspectionAndObservation(String pageNumber) {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "HSE");
            sessionObject.put("DepartmentId", "1");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("IsSpaceAdmin", false);
            fetchDataRequestObject.put("SelectedRegionIds", "null");
            fetchDataRequestObject.put("isActionByUser", false);
            fetchDataRequestObject.put("SelectedProjectIds", projectArray);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "Asc");
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            Fetch_Quality_Inspection_AllData_Async fetch_quality_inspection_allData_async = new Fetch_Quality_Inspection_AllData_Async();
            fetch_quality_inspection_allData_async.fetchDataInspectionAPI(getActivity(), fetchDataRequestObject, OngoinInspectionFragmentForHSE.this);
        } else
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

    }


    @Override
    public void onRecyclerItemClicked(int position, String inspectionID, String Message) {

    }

    /**
     * Request code 102 empties the list and reloads it from the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                ongoingDetailsArrayList.clear();
                OngoingInspectionListAdapter.notifyDataSetChanged();
                // The list is cleared first so the reload's callback appends to an empty list; the
                // callback then takes the page number from the request.
                pageNumber = 1;
                callToOngoingInspectionAndObservation(pageNumber + "");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast to AppCompatActivity throws ClassCastException if the hosting Activity is not
        // an AppCompatActivity.
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (AppCompatActivity) context;
    }

    @Override
    public void onFetchedAllDataInspection(boolean status, String mesage) {
        // loading is cleared before any parsing, so a failed or empty response still lets the next
        // scroll send a request.
        loading = false;
        isLastPage = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or "null" message is dropped and the progress bar stays visible.
        if (mesage != null && !mesage.isEmpty() && !mesage.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(mesage);
                if (status) {
                    JSONObject object = jsonObject.getJSONObject("Data");
                    JSONArray jsonArray = object.getJSONArray("OngoingInspectionList");
                    // optInt turns the string page sent in the request into an int: scrolling
                    // sends "2", pageNumber becomes 2, and the next scroll asks for "3".
                    pageNumber = fetchDataRequestObject.optInt(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumber);
                    // This tests the keys of Data, not the array. An empty OngoingInspectionList
                    // makes getJSONObject(0) throw, which lands in the catch below, so no rows are
                    // added and the progress bar is hidden.
                    if (object.length() > 0) {
                        totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalInspectionsCount"));
                    }
                    // Each field is read with getString, so a missing key throws and stops the
                    // loop; rows already added stay in the list, but the adapter is not notified.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OngoingDetailsModel ongoingDetailsModel = new OngoingDetailsModel();
                        ongoingDetailsModel.setInspectionInspectionId(jsonArray.getJSONObject(i).getString("InspectionId"));
                        ongoingDetailsModel.setInspectionDate((spcl_universalFunctions.convertDateIntoStandardFormat(jsonArray.getJSONObject(i).getString("InspectionDate"))));
                        ongoingDetailsModel.setInspectionNumber(jsonArray.getJSONObject(i).getString("InspectionNumber"));
                        ongoingDetailsModel.setInspectionProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                        ongoingDetailsModel.setInspectionRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                        ongoingDetailsModel.setInspectionOpenObservationCount((jsonArray.getJSONObject(i).getString("OpenObservationCount")));
                        ongoingDetailsModel.setInspectionClosedObservationCount(jsonArray.getJSONObject(i).getString("ClosedObservationCount"));
                        ongoingDetailsModel.setInspectionBestPracticeCount(jsonArray.getJSONObject(i).getString("BestPracticeCount"));
                        ongoingDetailsModel.setInspectionDateInWeek(jsonArray.getJSONObject(i).getString("DateInWeek"));
                        ongoingDetailsModel.setInspectionRaisedByName(jsonArray.getJSONObject(i).getString("RaisedByName"));
                        ongoingDetailsArrayList.add(ongoingDetailsModel);
                    }
                    // The adapter is notified once, after the whole page has been added, and the
                    // new rows appear after the existing ones.
                    OngoingInspectionListAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                } else {
                    // A false status only hides the progress bar and shows a toast; the list and
                    // totalCount are left unchanged.
                    progressBar.setVisibility(View.GONE);
                    new GlobalToast().showToastMessage(activity, "No record found.");
                }

            } catch (JSONException e) {
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
    }

}
