/*
 * Shows a paged list of safety inspections that match search criteria passed in the fragment
 * arguments under "searchObject", and opens a selected inspection for update. Each page request
 * goes through Fetch_List_Inspection_Async, and onFetchedListInspection parses the JSON reply into
 * InspectionDetail rows that are appended to the list the adapter displays. Scrolling to the last
 * row asks for the next page, with the loading flag blocking duplicate requests. Tapping a row
 * builds a view model and fetches that inspection through View_Inspection_Async;
 * onViewedInspection then hands its "Data" JSON to the update fragment. onAttach must run before
 * onCreateView, because the activity it stores supplies the fragment manager.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Searched_Safety_Inspection_ListAdapter;
import zenvario.spcl.mobileapp.async.safety.inspection.search.Fetch_List_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Update_Create_Safety_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.search.OnFetchedListInspection;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Searched_Safety_Inspection_ListFragment extends Fragment implements
        View.OnClickListener, OnRecylerViewClickable, OnFetchedListInspection, OnViewedInspection {

    private Context context = getActivity();
    private View view;
    private TextView textViewTitle;
    private Toolbar toolbar;
    private AppCompatActivity activity;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private SharedPreferences sharedPreferences;
    /**
     * Elapsed-realtime timestamp of the last accepted row tap; starting at 0 lets the first tap
     * through once the device has been up for more than three seconds.
     */
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RecyclerView inspectionRecyclerView;
    private Searched_Safety_Inspection_ListAdapter inspectionListAdapter;
    /**
     * The adapter is built with this list and notified after it changes; rows from each page are
     * appended here and cleared only in onActivityResult.
     */
    private ArrayList<InspectionDetail> inspectionArrayList = new ArrayList<>();

    /**
     * Last page the server answered successfully, read back from the search criteria; the scroll
     * listener requests pageNumber + 1, so after page 2 arrives the next request is for page 3.
     */
    private int pageNumber = 1;
    /**
     * Server-reported TotalRecordCount from the latest non-empty page, compared with the adapter's
     * row count to decide whether more pages exist.
     */
    private int totalCount = 0;
    /**
     * Set true just before a next-page request and cleared when any list response arrives, so
     * repeated scroll events don't send the same page twice.
     */
    private boolean loading = false;
    /**
     * Checked by the scroll listener before paging; onFetchedListInspection resets it to false on
     * every response.
     */
    private boolean isLastPage = false;
    private LinearLayoutManager mLayoutManager;
    /**
     * Built in onRecyclerItemClicked and read by callToGetDetails, so a tap must fill it before
     * the detail request is sent.
     */
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_searched_safety_inspection_list_screen, container, false);
        setHeader(getResources().getString(R.string.sd_search_observation_search_list_title_label));
        // Relies on the activity field set in onAttach, which runs before this method.
        fragmentManager = activity.getSupportFragmentManager();

        // Mode 0 is Context.MODE_PRIVATE; these preferences supply the USERID and ROLEID sent with
        // a detail request.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        //Initializing all Component
        inspectionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Inspections);
        inspectionListAdapter = new Searched_Safety_Inspection_ListAdapter(this, getActivity(), inspectionArrayList, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);
        inspectionRecyclerView.setAdapter(inspectionListAdapter);
        inspectionRecyclerView.setHasFixedSize(true);
        // Loads the first page as soon as the list is set up.
        initializeUI(pageNumber + "");

        //Below line is for Pagination
        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, but pages only when the last adapter row is
                // visible and no request is pending.
                if (mLayoutManager.findLastVisibleItemPosition() == inspectionListAdapter.getItemCount() - 1 && !loading && !isLastPage) {
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + inspectionListAdapter.getItemCount());
                    // Example: with totalCount 45 and 20 rows shown, the last visible index 19
                    // equals 20 - 1, so page 2 is requested; once all 45 rows are shown, nothing
                    // is requested.
                    if (totalCount > inspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        initializeUI((pageNumber + 1) + "");
                    } else if (totalCount > inspectionListAdapter.getItemCount()) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });
        return view;
    }

    /**
     * Writes the requested page number into the criteria object taken from the arguments, which
     * onFetchedListInspection later reads back as the current page.
     */
    private void initializeUI(String pageNumber) {
        System.out.println("Page Number :- " + pageNumber);
        // The fragment must be created with arguments; this method has no branch for a missing
        // bundle.
        Bundle bundle = getArguments();
        // When the key is absent or its value is null, nothing is fetched and no loader is shown.
        if (bundle.containsKey("searchObject")) {
            if (bundle.getSerializable("searchObject") != null) {
                SD_Internal_Observation_Search_Criteria_Model searchObject = (SD_Internal_Observation_Search_Criteria_Model) bundle.getSerializable("searchObject");
                searchObject.setPageNumber(pageNumber);
                fetchInspectionsList(searchObject);
            }
        }
    }

    private void fetchInspectionsList(SD_Internal_Observation_Search_Criteria_Model internal_observation_search_criteria_model) {
        Log.e("@@@@ ", "serach Observation " + internal_observation_search_criteria_model.toString());
        // The loader is shown only when a request is actually sent; onFetchedListInspection hides
        // it.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_List_Inspection_Async().fetchListInspectionAPI(getActivity(), internal_observation_search_criteria_model, Searched_Safety_Inspection_ListFragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onRecyclerItemClicked(int position, String tag, String previousState) {

        // Prevent multiple clicks.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The adapter's third argument is used as the observation ID of the tapped inspection.
        if (inspectionArrayList.size() > 0) {
        /*
         Defining Data Model of INSPECTION Observation List model that is to be passed, which is used to show
          the INSPECTION Observation List Details in INSPECTION Observation Update Screen.
         */
            sd_internal_observation_view_model = new SD_Internal_Observation_View_Model();
            sd_internal_observation_view_model.setObservationID(previousState);
            sd_internal_observation_view_model.setUserID(sharedPreferences.getString("USERID", ""));
            sd_internal_observation_view_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
            // This screen always requests details for the HSE department and marks the request as
            // coming from an inspection.
            sd_internal_observation_view_model.setDepartment("HSE");
            sd_internal_observation_view_model.setFromInspection(true);
            callToGetDetails();
        }
    }

    private void callToGetDetails() {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), sd_internal_observation_view_model, Searched_Safety_Inspection_ListFragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Tints the back arrow with colorPrimary and sets the title in this fragment's own layout, so
     * it must run after view is inflated.
     */
    private void setHeader(String headerName) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerName);
    }

    @Override
    public void onFetchedListInspection(boolean status, String response) {
        // The flags are reset before the reply is parsed, so an empty, failed or malformed reply
        // still lets the next scroll request a page.
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A literal "null" string is treated the same as a missing reply and leaves the list
        // untouched.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // The server's Message is shown as a toast whether or not the request succeeded.
                new GlobalToast().showToastMessage(getActivity(), jsonResponse.getString("Message"));
                if (status) {
                    JSONArray dataArray = jsonResponse.getJSONArray("Data");
                    // The current page advances only on a successful reply, so a failed page is
                    // requested again by the next scroll.
                    pageNumber = Integer.parseInt(((SD_Internal_Observation_Search_Criteria_Model) getArguments().getSerializable("searchObject")).getPageNumber());
                    int length = dataArray.length();
                    // An empty page leaves totalCount at its previous value.
                    if (length > 0) {
                        totalCount = Integer.parseInt(dataArray.getJSONObject(0).getString("TotalRecordCount"));
                    }
                    for (int i = 0; i < length; i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        InspectionDetail data = new InspectionDetail();
                        data.setInspectionID(dataObject.getString("InspectionId"));
                        data.setProject(dataObject.getString("ProjectName"));
                        data.setRegion(dataObject.getString("RegionName"));
                        data.setInspectionNumber(dataObject.getString("InspectionNumber"));
                        data.setInspectionDate(spcl_universalFunctions.convertDateIntoStandardFormat(dataObject.getString("InspectionDate")));
                        data.setInspectionStatusId(dataObject.getString("InspectionStatusId"));
                        data.setOpenObservationCount(dataObject.getString("OpenObservationCount"));
                        data.setCloseObservationCount(dataObject.getString("ClosedObservationCount"));
                        data.setBestPracticeCount(dataObject.getString("BestPracticeCount"));
                        data.setInspectionStatus(dataObject.getString("InspectionStatus"));
                        // Rows are appended, not replaced, so the list builds up page by page.
                        inspectionArrayList.add(data);
                    }
                    inspectionListAdapter.notifyDataSetChanged();
                } else {
                    String message = jsonResponse.getString("Message");
                    // On failure, the message is checked for an invalid token, and only then is
                    // the user logged out.
                    boolean result = spcl_universalFunctions.checkForTokenInvalid(message);
                    if (result) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed; no toast or retry follows.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewedInspection(boolean status, String response) {

        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonInspectionResponse = new JSONObject(response);
                // Uses the activity stored in onAttach rather than getActivity().
                new GlobalToast().showToastMessage(activity, jsonInspectionResponse.getString("Message"));
                if (status) {
                    /*
                      Whatever structure of Safety Inspection, send the Json object
                      to Update Safety Inspection Main Fragment
                     */
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = jsonInspectionResponse.getJSONObject("Data");
                    bundle.putString("data", jsonObject.toString());
                    Update_Create_Safety_Inspection_MainFragment update_create_safety_inspection_mainFragment = new Update_Create_Safety_Inspection_MainFragment();
                    update_create_safety_inspection_mainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add keeps this list underneath the update screen, and the back-stack entry
                    // means pressing back returns here with the loaded rows intact.
                    fragmentTransaction.add(R.id.body_container, update_create_safety_inspection_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // The reply arrives asynchronously, possibly after state has been saved, which
                    // is allowed by commitAllowingStateLoss.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    String message = jsonInspectionResponse.getString("Message");
                    boolean result = spcl_universalFunctions.checkForTokenInvalid(message);
                    if (result) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The loader is hidden after every branch, including a missing or "null" reply.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 rebuilds the list: rows are cleared, the page resets to 1 and the first
        // page is fetched again.
        if (requestCode == 102) {
            inspectionArrayList.clear();
            inspectionListAdapter.notifyDataSetChanged();
            pageNumber = 1;
            initializeUI("1");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any Activity that is not an AppCompatActivity makes this cast throw a
            // ClassCastException.
            activity = (AppCompatActivity) context;
        }
    }
}
