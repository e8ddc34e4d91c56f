/*
 * Shows a paged list of open HSE observations for the project held in Constants.SetProjectId.
 * onCreateView sends the request for page 1 and sets up a RecyclerView whose scroll listener asks
 * for the next page. Each response arrives in onFetchedAllDataInspection, which adds the parsed
 * rows to the list behind the adapter. Tapping a row opens the observation section fragment with
 * this fragment as its target under code 201, and a result with code 102 clears the list and
 * reloads page 1. The pageNumber, totalCount and loading fields carry the paging state between the
 * scroll listener and the response handler.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_HSE_OpenObservation_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Fetch_Quality_Inspection_AllData_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section.FirstActivity_HSE_Observation_Section;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenObservationFragmentForHSE extends Fragment implements OnRecylerViewClickable, OnFetchedAllDataInspection {


    private AppCompatActivity activity;
    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Elapsed-realtime of the last accepted row tap, used to drop taps that come within 1000 ms of
     * it.
     */
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * fetchDataRequestObject is rebuilt for every request, and the response handler reads it back
     * to learn which page was asked for.
     */
    private JSONObject fetchDataRequestObject, sessionObject;
    RecyclerView recyclerView_OpenObservation;
    private RelativeLayout progressBar;
    /**
     * pageNumber is the last page whose response was parsed. totalCount is the server's total, and
     * at 0 no further page is requested until a response sets it.
     */
    private int pageNumber = 1, totalCount = 0;
    private JSONArray projectArray;
    String getSelectedProjectId;
    /**
     * Shared with the adapter: pages are appended here and the list is cleared only on a 102
     * reload.
     */
    private ArrayList<OpenObservation_DetailsModel> openobservationArrayList = new ArrayList<OpenObservation_DetailsModel>();
    private Searched_HSE_OpenObservation_ListAdapter OpenObservationListAdapter;
    /**
     * True from a scroll-triggered request until its response arrives, so repeated scroll events
     * do not request the same page twice.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private JSONObject fetchDetailsRequestObject;
    int OngoingInspectionCount, OpenObservationCount;
    private String ObservationPosition;
    private LinearLayoutManager mLayoutManager;
    OpenObservation_DetailsModel openObservationDetailsModel = new OpenObservation_DetailsModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_open_observation, container, false);

        initView(view);
        // The request sends SelectedProjectIds as an array, so the single project id is wrapped in
        // a one-element JSONArray.
        getSelectedProjectId = String.valueOf(Constants.SetProjectId);
        projectArray = new JSONArray();
        projectArray.put(getSelectedProjectId);
        // Sent before progressBar and the adapter are assigned below. The response handler uses
        // both, so it must not run before onCreateView returns.
        callToOpenObservationList(pageNumber + "");
        // activity is assigned in onAttach, which runs before onCreateView.
        fragmentManager = activity.getSupportFragmentManager();

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView_OpenObservation = (RecyclerView) view.findViewById(R.id.recyclerView_OpenObservation);
        recyclerView_OpenObservation.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_OpenObservation.setLayoutManager(mLayoutManager);


        OpenObservationListAdapter = new Searched_HSE_OpenObservation_ListAdapter(this, getActivity(), openobservationArrayList, this);
        recyclerView_OpenObservation.setAdapter(OpenObservationListAdapter);

        // Loads the next page once the last item is visible and more records remain
        recyclerView_OpenObservation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded, the last visible position 9 equals 10 - 1. If
                // totalCount is 25 and no request is pending, the next page is fetched.
                if ((mLayoutManager.findLastVisibleItemPosition() == (OpenObservationListAdapter.getItemCount() - 1)) && !loading && !isLastPage) {

                    // loading is set only when a page is requested, and a response resets it.
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + OpenObservationListAdapter.getItemCount());
                    Log.d("msg==", "open_observation_fragment==");
                    if (totalCount > OpenObservationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        // Asks for pageNumber + 1 but does not advance pageNumber; that happens
                        // only when the response is parsed.
                        callToOpenObservationList((pageNumber + 1) + "");
                    } else if (totalCount > OpenObservationListAdapter.getItemCount()) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 102 restarts paging: the list is emptied and the adapter notified before page 1 is
        // fetched again.
        if (requestCode == 102) {
            pageNumber = 1;
            openobservationArrayList.clear();
            OpenObservationListAdapter.notifyDataSetChanged();
            callToOpenObservationList("1");
        }else if (requestCode == 201){
            OpenObservationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the request with the page number as a string. If a put fails, the exception is
     * printed and the partly built object is still sent. If offline, only a toast is shown.
     */
    private void callToOpenObservationList(String pageNo) {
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
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // Passes this fragment as the callback, so the result comes back through
            // onFetchedAllDataInspection.
            new Fetch_Quality_Inspection_AllData_Async().fetchDataInspectionAPI(getActivity(), fetchDataRequestObject,OpenObservationFragmentForHSE.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String ObservationType,String InspectionId) {
        // Debounce: mLastClickTime moves only for accepted taps. For example, taps at 5000, 5600
        // and 6100 ms give accepted, ignored, accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        Log.e("msg", "onRecyclerItemClicked==" +position+"\n" +ObservationType+"\n"+ InspectionId+"\n");

        mLastClickTime = SystemClock.elapsedRealtime();
        // The inspection id reaches the opened fragment through the static Constants.InspectionID;
        // only the observation type goes in its arguments.
        Constants.InspectionID = InspectionId;

        final FirstActivity_HSE_Observation_Section firstActivity_hse_observation_section = new FirstActivity_HSE_Observation_Section();
        Bundle bundle = new Bundle();
        bundle.putString("ObType", ObservationType);
        firstActivity_hse_observation_section.setArguments(bundle);
        // Request code 201 leads to the refresh-only branch of onActivityResult.
        firstActivity_hse_observation_section.setTargetFragment(this, 201);
        // Uses add rather than replace, and puts the transaction on the back stack. This fragment
        // stays underneath, and Back removes the section again.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                .add(R.id.hse_container, firstActivity_hse_observation_section, "Craete_Issue")
                .addToBackStack("Craete_Issue").commit();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast throws ClassCastException if the host Activity is not an AppCompatActivity.
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the window pans rather than resizes when the keyboard
        // opens over this screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void onFetchedAllDataInspection(boolean isSuccess, String responceString) {
        // Flags are cleared before parsing, so an empty or failed response still lets the next
        // scroll try again.
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The literal text "null" counts as an empty body. In those cases the progress bar is left
        // as it was and nothing is parsed.
        if (responceString != null && !responceString.isEmpty() && !responceString.equals("null")) {
            try {
                JSONObject allDataResObject = new JSONObject(responceString);

                // Hidden as soon as the body parses as JSON, for both success and failure
                // responses.
                progressBar.setVisibility(View.GONE);

                if (isSuccess) {
                    JSONObject getDataObject = allDataResObject.getJSONObject("Data");

                    JSONArray allDataArray = getDataObject.getJSONArray("ObservationList");
                    // optInt turns the string page number of the request just answered into an
                    // int, for example "2" into 2. If the key is absent, the current pageNumber is
                    // kept.
                    pageNumber = fetchDataRequestObject.optInt(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumber);

                    // The total is taken from the first row of a non-empty page. An empty page
                    // keeps the previous totalCount.
                    if (allDataArray.length() > 0) {
                        JSONObject singleArrayData = allDataArray.getJSONObject(0);
                        totalCount = Integer.parseInt(singleArrayData.getString("TotalRecordCount"));
                    }

                    // Each field is read with getString, so a missing key throws JSONException.
                    // That skips the remaining rows and the notify below, while rows already added
                    // stay in the list.
                    for (int i = 0; i < allDataArray.length(); i++){

                        OpenObservation_DetailsModel openObservation_detailsmodel = new OpenObservation_DetailsModel();

                        openObservation_detailsmodel.setObservationDate(spcl_universalFunctions.convertDateIntoStandardFormat(allDataArray.getJSONObject(i).getString("ObservationDate")));
                        openObservation_detailsmodel.setObservationType(allDataArray.getJSONObject(i).getString("ObservationType"));
                        openObservation_detailsmodel.setObservationDescription(allDataArray.getJSONObject(i).getString("ObservationDescription"));
                        openObservation_detailsmodel.setObservationRaisedByName(allDataArray.getJSONObject(i).getString("RaisedByName"));
                        openObservation_detailsmodel.setObservationActionByName(allDataArray.getJSONObject(i).getString("ActionByName"));
                        openObservation_detailsmodel.setObservationEscalatedTo(allDataArray.getJSONObject(i).getString("EscalatedTo"));
                        openObservation_detailsmodel.setObservationProjectName(allDataArray.getJSONObject(i).getString("ProjectName"));
                        openObservation_detailsmodel.setObservationRegionName(allDataArray.getJSONObject(i).getString("RegionName"));
                        openObservation_detailsmodel.setObservationNumber(allDataArray.getJSONObject(i).getString("ObservationNumber"));
                        openObservation_detailsmodel.setObservationStatusName(allDataArray.getJSONObject(i).getString("ObservationStatusName"));
                        openObservation_detailsmodel.setObservationTotalRecordCount(allDataArray.getJSONObject(i).getString("TotalRecordCount"));
                        openObservation_detailsmodel.setObservationId(allDataArray.getJSONObject(i).getString("ObservationId"));
                        openObservation_detailsmodel.setInspectionId(allDataArray.getJSONObject(i).getString("InspectionId"));
                        openObservation_detailsmodel.setObservationTypeId(allDataArray.getJSONObject(i).getString("ObservationStatusId"));
                        openobservationArrayList.add(openObservation_detailsmodel);

                    }

                    OpenObservationListAdapter.notifyDataSetChanged();

                } else {
                    // When isSuccess is false, this toast appears whatever the body contains, and
                    // the list is left unchanged.
                    new GlobalToast().showToastMessage(activity, "No record found.");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView(View view) {

    }
}
