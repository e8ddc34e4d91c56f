/*
 * Lists the ongoing inspections of the selected project in a RecyclerView and loads more pages
 * from the same fetch endpoint as the user scrolls to the end. onCreateView sends the page 1
 * request and then sets up the list, whose adapter is backed by ongoingDetailsArrayList. Each
 * reply to onFetchedAllDataInspection parses rows, appends them to that list and notifies the
 * adapter. The scroll listener sets loading before it asks for the next page, and the callback
 * clears it. Together with totalCount, taken from the first row of a reply, this flag decides
 * whether another page is requested.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_OngoingInspection_ListAdapter;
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

public class OngoinInspectionFragment extends Fragment implements OnRecylerViewClickable, OnFetchedAllDataInspection {
    private JSONObject sessionObject, fetchDetailRequestObject;
    private JSONObject fetchDataRequestObject, fetchDetailsRequestObject;
    private LinearLayoutManager mLayoutManager;
    RecyclerView recyclerView_OngoinInspection;
    private Searched_Quality_OngoingInspection_ListAdapter OngoingInspectionListAdapter;
    private ArrayList<OngoingDetailsModel> ongoingDetailsArrayList = new ArrayList<>();
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private JSONArray projectArray;

    private int pageNumber = 1;
    private int totalCount = 0;
    TextView InspectionNumber;
    int OpenObservationCount, OngoingInspectionCount;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String getSelectedProjectId;
    private RelativeLayout progressBar;
    private boolean loading = false;
    private boolean isLastPage = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View rootView = inflater.inflate(R.layout.fragment_ongoin_inspection, container, false);
        initView(rootView);

        getSelectedProjectId = String.valueOf(Constants.SetProjectId);
        projectArray = new JSONArray();
        projectArray.put(getSelectedProjectId);

        // The request goes out before progressBar and the adapter are assigned below, and the
        // callback uses both of them.
        callToOngoingInspectionAndObservation(pageNumber + "");
        // activity comes from onAttach, which runs before onCreateView, so it is set whenever the
        // host is an Activity.
        fragmentManager = activity.getSupportFragmentManager();

        progressBar = rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView_OngoinInspection = rootView.findViewById(R.id.recyclerView_OngoinInspection);
        recyclerView_OngoinInspection.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_OngoinInspection.setLayoutManager(mLayoutManager);
        OngoingInspectionListAdapter = new Searched_Quality_OngoingInspection_ListAdapter(this, getActivity(), ongoingDetailsArrayList, this);
        recyclerView_OngoinInspection.setAdapter(OngoingInspectionListAdapter);

        recyclerView_OngoinInspection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This fires when the last visible row is the adapter's last row. With an empty
                // list both sides are -1, because findLastVisibleItemPosition returns NO_POSITION,
                // so the check passes. totalCount is then 0, and no request follows.
                if (mLayoutManager.findLastVisibleItemPosition() == OngoingInspectionListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // Calling The LoadMore Data
                        System.out.println("Total Count== :- " + totalCount);
                        System.out.println("Current Count :- " + OngoingInspectionListAdapter.getItemCount());

                        // For example, with totalCount 25 and 20 rows shown, pageNumber goes from
                        // 2 to 3 and page 3 is requested. Once all 25 rows are shown, the
                        // condition is false and paging stops.
                        if (totalCount > OngoingInspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            callToOngoingInspectionAndObservation(pageNumber + "");
                        } else if (totalCount > OngoingInspectionListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }

            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
    }

    @Override
    public void onRecyclerItemClicked(int position, String buttenName, String flagCase) {
    }

    public void callToOngoingInspectionAndObservation(String pageNo) {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();

        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            sessionObject.put("DepartmentId", "2");

            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("IsSpaceAdmin", false);
            fetchDataRequestObject.put("SelectedRegionIds", "null");
            fetchDataRequestObject.put("isActionByUser", false);
            fetchDataRequestObject.put("SelectedProjectIds", projectArray);

            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "Asc");
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            new Fetch_Quality_Inspection_AllData_Async().fetchDataInspectionAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), this.getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 102 empties the list and refreshes the adapter. No new fetch
        // is started here, and pageNumber and totalCount keep their old values.
        if (requestCode == 102) {
            ongoingDetailsArrayList.clear();
            OngoingInspectionListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onFetchedAllDataInspection(boolean status, String response) {
        // loading is cleared on every reply, whether it succeeds or fails, so a later scroll to
        // the end can ask again.
        isLastPage = false;
        loading = false;

        // The shared loader is hidden before any check, so it goes away even for an empty or
        // "null" reply. Those two cases leave progressBar as it was.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (response != null && !response.isEmpty()) {
            if (!response.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (status) {
                        JSONObject jsonObject_data = jsonObject.getJSONObject("Data");
                        JSONArray jsonArray_ongoingDetails = jsonObject_data.getJSONArray("OngoingInspectionList");
                        progressBar.setVisibility(View.GONE);

                        // The check tests whether Data has any keys, not whether the list has
                        // rows. An empty list makes getJSONObject(0) throw, and the catch below
                        // then shows "No Record Found". TotalInspectionsCount is read from the
                        // first row only.
                        if (jsonObject_data.length() > 0) {
                            totalCount = Integer.parseInt(jsonArray_ongoingDetails.getJSONObject(0).getString("TotalInspectionsCount"));
                        }

                        // Rows are appended, never replaced, so successive pages build up in the
                        // order their replies arrive. Dates pass through
                        // convertDateIntoStandardFormat, and every other field is kept as the
                        // server's string.
                        for (int i = 0; i < jsonArray_ongoingDetails.length(); i++) {
                            OngoingDetailsModel ongoingDetailsModel = new OngoingDetailsModel();

                            ongoingDetailsModel.setInspectionInspectionId(jsonArray_ongoingDetails.getJSONObject(i).getString("InspectionId"));
                            ongoingDetailsModel.setInspectionDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonArray_ongoingDetails.getJSONObject(i).getString("InspectionDate")));
                            ongoingDetailsModel.setInspectionNumber(jsonArray_ongoingDetails.getJSONObject(i).getString("InspectionNumber"));
                            ongoingDetailsModel.setInspectionProjectName(jsonArray_ongoingDetails.getJSONObject(i).getString("ProjectName"));
                            ongoingDetailsModel.setInspectionRegionName(jsonArray_ongoingDetails.getJSONObject(i).getString("RegionName"));
                            ongoingDetailsModel.setInspectionOpenObservationCount(jsonArray_ongoingDetails.getJSONObject(i).getString("OpenObservationCount"));
                            ongoingDetailsModel.setInspectionClosedObservationCount(jsonArray_ongoingDetails.getJSONObject(i).getString("ClosedObservationCount"));
                            ongoingDetailsModel.setInspectionBestPracticeCount(jsonArray_ongoingDetails.getJSONObject(i).getString("BestPracticeCount"));
                            ongoingDetailsModel.setInspectionDateInWeek(jsonArray_ongoingDetails.getJSONObject(i).getString("DateInWeek"));
                            ongoingDetailsModel.setInspectionRaisedByName(jsonArray_ongoingDetails.getJSONObject(i).getString("RaisedByName"));
                            ongoingDetailsArrayList.add(ongoingDetailsModel);
                        }
                        OngoingInspectionListAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        new GlobalToast().showToastMessage(activity, "No Record Found");
                    }
                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                    new GlobalToast().showToastMessage(activity, "No Record Found");
                    e.printStackTrace();
                }
            }
        }
    }
}
