/*
 * Shows a paged list of observation records for the currently selected project, fetched under the
 * Quality department, and opens a detail screen for a tapped row. onCreateView sends the first
 * page request and wires a RecyclerView whose adapter reads openobservationArrayList.
 * callToOpenObservationList builds the JSON request for a page and passes this fragment as the
 * callback. onFetchedAllDataInspection parses each reply and appends its records to that shared
 * list. A scroll listener asks for the next page once the last row shows, and totalCount from the
 * reply decides whether more rows remain; request code 102 reloads from page one.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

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
import zenvario.spcl.mobileapp.adapter.Searched_Quality_OpenObservation_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Fetch_Quality_Inspection_AllData_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section.FirstActivity_Observation_Section;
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

public class OpenObservationFragment extends Fragment implements OnRecylerViewClickable, OnFetchedAllDataInspection {

    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private AppCompatActivity activity;
    /**
     * Time of the last accepted row tap, from SystemClock.elapsedRealtime, used to drop taps less
     * than one second apart.
     */
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String getSelectedProjectId;
    private JSONArray projectArray;
    private JSONObject fetchDataRequestObject;
    private JSONObject fetchDetailsRequestObject;
    private JSONObject sessionObject;
    RecyclerView recyclerView_OpenObservation;
    private Searched_Quality_OpenObservation_ListAdapter OpenObservationListAdapter;
    OpenObservation_DetailsModel openObservationDetailsModel=new OpenObservation_DetailsModel();
    int OpenObservationCount,OngoingInspectionCount;
    private RelativeLayout progressBar;
    /**
     * pageNumber is the last page requested and only grows while scrolling; totalCount is the
     * server's record total, and paging stops once the adapter holds that many rows.
     */
    private int pageNumber=1,totalCount=0;
    /**
     * The adapter is given this same list, so replies append here and then only need
     * notifyDataSetChanged to be shown.
     */
    private ArrayList<OpenObservation_DetailsModel> openobservationArrayList=new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private String ObservationPosition;
    /**
     * isLastPage is reset to false on every reply and never set elsewhere in this class, so the
     * stop condition in practice is totalCount.
     */
    private boolean loading=false,isLastPage=false;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Created before anything else because onFetchedAllDataInspection calls hideSpaceLoader
        // and the date conversion on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_open_observation, container, false);
        initView(view);
        // The project id comes from the static Constants.SetProjectId and is wrapped in a
        // one-element JSON array, which every page request then reuses as SelectedProjectIds.
        getSelectedProjectId=String.valueOf(Constants.SetProjectId);
        projectArray=new JSONArray();
        projectArray.put(getSelectedProjectId);

        // The first page is requested before the progress bar, list and adapter below are set up,
        // so those steps rely on the reply arriving later through the callback.
        callToOpenObservationList(pageNumber+"");
        // activity is set in onAttach, which runs before onCreateView, so it is non-null here only
        // if the host is an AppCompatActivity.
        fragmentManager = activity.getSupportFragmentManager();
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView_OpenObservation=view.findViewById(R.id.recyclerView_OpenObservation);
        // Row heights vary and the list grows page by page, so fixed size stays off.
        recyclerView_OpenObservation.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_OpenObservation.setLayoutManager(mLayoutManager);
        OpenObservationListAdapter=new Searched_Quality_OpenObservation_ListAdapter(OpenObservationFragment.this,getActivity(), openobservationArrayList, this);
        recyclerView_OpenObservation.setAdapter(OpenObservationListAdapter);
        // load the next page once the last item is visible and more records remain
        recyclerView_OpenObservation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The loading flag blocks a second request while one is pending. It is set only
                // when a page is requested, and the response clears it.
                if (mLayoutManager.findLastVisibleItemPosition() == OpenObservationListAdapter.getItemCount() - 1 && !loading && !isLastPage) {
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + OpenObservationListAdapter.getItemCount());
                    Log.d("msg==", "open_observation_fragment==");
                    // Example: with totalCount 25 and 10 rows shown, reaching row 9 requests page
                    // 2; at 25 rows the check fails and scrolling does nothing. Offline, the toast
                    // shows instead and the page number is left as it was.
                    if (totalCount > OpenObservationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        pageNumber++;
                        callToOpenObservationList("" + pageNumber);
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
        // Request codes: 102 reloads the whole list and 201, set as the target code for the detail
        // fragment, only redraws the rows as they are.
        switch (requestCode) {

            case 102: {

                // The list is emptied first because replies append rather than replace; without
                // this the reloaded page 1 would be added after the old rows. pageNumber itself is
                // not touched here.
                openobservationArrayList.clear();
                OpenObservationListAdapter.notifyDataSetChanged();
                callToOpenObservationList("1");

                break;
            }
            case 201: {

                OpenObservationListAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    private void initView(View v) {
    }

    private void callToOpenObservationList(String pageNo) {
        // Both request objects are rebuilt on each call, so a page request never carries values
        // left from an earlier one.
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            sessionObject.put("DepartmentId", "2");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("IsSpaceAdmin", false);
            // SelectedRegionIds is sent as the text null, not as a JSON null value.
            fetchDataRequestObject.put("SelectedRegionIds", "null");
            fetchDataRequestObject.put("isActionByUser", false);
            fetchDataRequestObject.put("SelectedProjectIds",projectArray);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "Asc");
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE,Constants.SEARCH_LIST_PAGE_SIZE);
            // Page size and page number go under the keys held in Constants; pageNo is passed as a
            // string, with "1" for a reload.
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Offline, no request is made and no callback follows, so the progress bar stays as it was
        // and the loading flag is not cleared here.
        if (Connectivity.isConnected(getActivity())) {
            new Fetch_Quality_Inspection_AllData_Async().fetchDataInspectionAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String obType,String InspectionId) {
        // Example: a tap at 5000 ms is accepted and stored; a second at 5600 ms is 600 ms later
        // and ignored. The time is stored only for accepted taps.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }else {
            OpenObservation_DetailsModel openissueDetailsModel = new OpenObservation_DetailsModel();
            Log.e("msg","onRecyclerItemClicked=="+position+"\n"+obType+"\n"+InspectionId+"\n");
            mLastClickTime = SystemClock.elapsedRealtime();
            // The inspection id and the first-call flag are passed through static fields on
            // Constants, while the observation type goes in the fragment's arguments.
            Constants.InspectionID=InspectionId;
            FirstActivity_Observation_Section secondActivity = new FirstActivity_Observation_Section();
            Bundle bundle = new Bundle();
            bundle.putString("ObType", obType);
            Constants.ISFIRSTCALL_HSE_QUALITY=true;
            secondActivity.setArguments(bundle);
            // Request code 201 matches the case in onActivityResult that redraws this list.
            secondActivity.setTargetFragment(OpenObservationFragment.this,201);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top);
            // add rather than replace keeps this fragment and its loaded rows under the detail
            // screen; the back stack entry lets Back remove the detail screen again.
            ft.add(R.id.quality_container, secondActivity, "Craete_Issue");
            ft.addToBackStack("Craete_Issue");
            ft.commit();
        }




    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes any Activity host is an AppCompatActivity; other contexts leave
        // activity null.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The window pans instead of resizing when the keyboard opens, and this is set again each
        // time the fragment resumes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onFetchedAllDataInspection(boolean status, String SummaryResponse) {
        isLastPage=false;
        // Clearing loading first lets the scroll listener request the next page even if parsing
        // below fails.
        loading=false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty or literal "null" replies are skipped, so the progress bar stays visible in
        // those cases.
        if (SummaryResponse != null) {
            if (!SummaryResponse.isEmpty() && !SummaryResponse.equals("null")) {
                try {
                    JSONObject jSResponse = new JSONObject(SummaryResponse);
                    // The progress bar is hidden only after the reply parses as JSON; a parse
                    // failure leaves it shown.
                    progressBar.setVisibility(View.GONE);
                    if (status) {

                        JSONObject jSData = jSResponse.getJSONObject("Data");
                        JSONArray jSARData = jSData.getJSONArray("ObservationList");

                        if (jSARData.length() > 0) {
                            // The total comes from the first record of the page, so an empty page
                            // leaves totalCount as it was.
                            totalCount = Integer.parseInt(jSARData.getJSONObject(0).getString("TotalRecordCount"));
                        }
                        int jArrlength = jSARData.length();
                        // A missing key in any record throws JSONException, which stops the loop;
                        // records added before it stay in the list but the adapter is not
                        // notified.
                        for (int i = 0; i < jArrlength; i++) {
                            OpenObservation_DetailsModel openObservationDetailsModel = new OpenObservation_DetailsModel();
                            // The observation date passes through convertDateIntoStandardFormat
                            // before it is stored; every other field is stored as the raw string.
                            openObservationDetailsModel.setObservationDate(spcl_universalFunctions.convertDateIntoStandardFormat(jSARData.getJSONObject(i).getString("ObservationDate")));
                            openObservationDetailsModel.setObservationType(jSARData.getJSONObject(i).getString("ObservationType"));
                            openObservationDetailsModel.setObservationDescription(jSARData.getJSONObject(i).getString("ObservationDescription"));
                            openObservationDetailsModel.setObservationRaisedByName(jSARData.getJSONObject(i).getString("RaisedByName"));
                            openObservationDetailsModel.setObservationActionByName(jSARData.getJSONObject(i).getString("ActionByName"));
                            openObservationDetailsModel.setObservationEscalatedTo(jSARData.getJSONObject(i).getString("EscalatedTo"));
                            openObservationDetailsModel.setObservationProjectName(jSARData.getJSONObject(i).getString("ProjectName"));
                            openObservationDetailsModel.setObservationRegionName(jSARData.getJSONObject(i).getString("RegionName"));
                            openObservationDetailsModel.setObservationNumber(jSARData.getJSONObject(i).getString("ObservationNumber"));
                            openObservationDetailsModel.setObservationStatusName(jSARData.getJSONObject(i).getString("ObservationStatusName"));
                            openObservationDetailsModel.setObservationTotalRecordCount(jSARData.getJSONObject(i).getString("TotalRecordCount"));
                            openObservationDetailsModel.setObservationId(jSARData.getJSONObject(i).getString("ObservationId"));
                            openObservationDetailsModel.setInspectionId(jSARData.getJSONObject(i).getString("InspectionId"));
                            // ObservationTypeId is filled from ObservationStatusId in the reply.
                            openObservationDetailsModel.setObservationTypeId(jSARData.getJSONObject(i).getString("ObservationStatusId"));
                            openObservationDetailsModel.setEscalatedtoObservationId(jSARData.getJSONObject(i).getString("EscalatedtoObservationId"));
                            openObservationDetailsModel.setEscalatedtoObservationType(jSARData.getJSONObject(i).getString("EscalatedtoObservationType"));
                            openObservationDetailsModel.setEscalatedToObservationNumber(jSARData.getJSONObject(i).getString("EscalatedToObservationNumber"));
                            openObservationDetailsModel.setEscalatedDate(jSARData.getJSONObject(i).getString("EscalatedDate"));
                            openObservationDetailsModel.setIsEscalatedToNCR(jSARData.getJSONObject(i).getString("isEscalatedToNCR"));
                            openObservationDetailsModel.setIsEscalatedToSWN(jSARData.getJSONObject(i).getString("isEscalatedToSWN"));

                            openobservationArrayList.add(openObservationDetailsModel);
                        }
                        // One notify per page redraws all rows, including those from earlier
                        // pages.
                        OpenObservationListAdapter.notifyDataSetChanged();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        // A false status shows the toast without changing the list, so rows from
                        // earlier pages stay visible.
                        new GlobalToast().showToastMessage(activity, "No Record Found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
