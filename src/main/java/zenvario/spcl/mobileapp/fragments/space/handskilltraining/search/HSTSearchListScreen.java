/*
 * Shows a paged list of hand-skill training records that match search filters passed in through
 * the fragment arguments. onCreateView parses the filters, sets up the RecyclerView and requests
 * page 1. A scroll listener asks for the next page when the last row is visible and more records
 * remain. Each list response appends rows and clears the loading flag. Tapping a row fetches that
 * training's details and opens an update fragment with them, and the filter button stacks the
 * search screen above this list. The fields pageNumber, loading, totalCount and trainingArrayList
 * are shared between the scroll listener, the request builder and the response callback.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.adapter.Searched_HandSkillTraining_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.hand_skill_training.search.Fetch_List_Hand_Skill_Training_Async;
import zenvario.spcl.mobileapp.async.quality.hand_skill_training.view.View_Hand_Skill_Training_Async;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.update.Update_HST_MainFragment;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.search.OnFetchedListHandSkillTraining;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.view.OnViewedHandSkillTraining;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HandSkillTrainingDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for list rows and as the callback target for both the list fetch
 * and the single-record fetch.
 */
public class HSTSearchListScreen extends Fragment implements OnRecylerViewClickable, OnFetchedListHandSkillTraining, OnViewedHandSkillTraining {
    private View view;
    private CustomTextView customTextViewModuleTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Toolbar toolbar;
    private Searched_HandSkillTraining_ListAdapter trainingListAdapter;
    private LinearLayoutManager mLayoutManager;
    private AppCompatActivity activity;
    private RecyclerView trainingRecyclerView;
    ImageView img_Back, ll_Cancel;
    RelativeLayout rel_filter;
    /**
     * Rows from every loaded page are appended here and never cleared in this class; the same list
     * object is handed to the adapter when it is created.
     */
    private ArrayList<HandSkillTrainingDetail> trainingArrayList = new ArrayList<>();
    private JSONObject requestObject, sessionObject;
    /**
     * Time of the last accepted row tap, on the SystemClock.elapsedRealtime clock, used to
     * debounce taps.
     */
    private long mLastClickTime = 0;
    private String regionId, typeId, projectId, startDate, endDate;
    /**
     * Parsed from the regionId and projectId argument strings, which are expected to hold JSON
     * array text; if parsing throws, they stay unset.
     */
    private JSONArray regionArray, projectArray;
    /**
     * One-based page index; it is raised before each next-page request and lowered again when that
     * request fails, so a failed page is asked for again.
     */
    private int pageNumber = 1;
    /**
     * Total matching records as reported by the server; it stays 0 until a non-empty page arrives,
     * and while it is 0 no further pages are requested.
     */
    private int totalCount = 0;
    /**
     * Set only by the scroll listener before a next-page request and cleared by every list
     * response, so one pending request blocks another.
     */
    private boolean loading = false;
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hst_search_list_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // activity is assigned in onAttach, which runs before onCreateView, so this relies on the
        // host being an AppCompatActivity.
        fragmentManager = activity.getSupportFragmentManager();
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        // Arguments must be present; startDate and endDate must be non-null because
        // callToFetchTrainingList calls isEmpty on them.
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        typeId = getArguments().getString("typeId");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");

        try {
            regionArray = new JSONArray(regionId);
            projectArray = new JSONArray(projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trainingRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_HST_List);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        rel_filter = view.findViewById(R.id.rel_filter);
        trainingRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        trainingRecyclerView.setLayoutManager(mLayoutManager);
        trainingListAdapter = new Searched_HandSkillTraining_ListAdapter(this, trainingArrayList, HSTSearchListScreen.this);
        trainingRecyclerView.setAdapter(trainingListAdapter);
        // The first page is requested as soon as the view is built; page numbers are sent as
        // strings.
        callToFetchTrainingList("" + pageNumber);

        // Load the next page once the last item becomes visible
        trainingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on scroll state changes, not on every scrolled pixel. Example: with 20 rows
                // loaded the last index is 19; if the last visible position is 19 and totalCount
                // is 45, page 2 is requested.
                if (mLayoutManager.findLastVisibleItemPosition() == trainingListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        System.out.println("Total Count :- " + totalCount);
                        System.out.println("Current Count :- " + trainingListAdapter.getItemCount());
                        // When offline, only a toast is shown and pageNumber is left unchanged, so
                        // the next scroll retries the same page.
                        if (totalCount > trainingListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            // Set before the call so that scroll events during the fetch cannot
                            // start a duplicate request.
                            loading = true;
                            pageNumber = pageNumber + 1;
                            callToFetchTrainingList("" + pageNumber);
                        } else if (totalCount > trainingListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and cancel both hand off to the activity's back handling, which pops this
                // fragment if it is on the back stack.
                getActivity().onBackPressed();
            }
        });
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen is added rather than replaced, so this list stays underneath
                // it, and the back stack entry lets back return here; commitAllowingStateLoss lets
                // the commit go through even after state has been saved.
                fragmentTransaction = fragmentManager.beginTransaction();
                HSTSearchScreen fragment = new HSTSearchScreen();
                fragmentTransaction.add(R.id.handskill_container, fragment, "Search HST");
                fragmentTransaction.addToBackStack("Search HST");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Rebuilds the whole request from the stored filters on every call, so only the page number
     * differs between pages; results are sorted descending with no sort column named.
     */
    public void callToFetchTrainingList(String pageNum) {
        System.out.println("Page Number :- " + pageNum);
        requestObject = new JSONObject();
        sessionObject = new JSONObject();
        try {
            // Session identity comes from the global Constants user and role IDs.
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("RoleId", Constants.ROLE_ID);
            requestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
            requestObject.put(Constants.KEY_SEARCH_HST_REGION_ID, regionArray);
            requestObject.put(Constants.KEY_SEARCH_HST_PROJECT_ID, projectArray);
            // An empty date is sent as JSON null so that the server gets no bound for it.
            requestObject.put(Constants.KEY_SEARCH_HST_START_DATE, startDate.isEmpty() ? JSONObject.NULL : startDate);
            requestObject.put(Constants.KEY_SEARCH_HST_END_DATE, endDate.isEmpty() ? JSONObject.NULL : endDate);
            requestObject.put(Constants.KEY_SEARCH_HST_TRAINING_TYPE, typeId);
            requestObject.put(Constants.KEY_SEARCH_HST_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            requestObject.put(Constants.KEY_SEARCH_HST_PAGE_NUMBER, pageNum);
            requestObject.put(Constants.KEY_SEARCH_HST_SORT_ORDER, "desc");
            requestObject.put(Constants.KEY_SEARCH_HST_SORT_COLUMN, JSONObject.NULL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            // The loader shown here is hidden in onFetchedListHandSkillTraining.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_List_Hand_Skill_Training_Async().fetchListHandSkillTrainingAPI(getActivity(), requestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    private void setHeader() {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        customTextViewModuleTitle = (CustomTextView) view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleTitle.setText(getResources().getString(R.string.hst_module_name_header));
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The typeId argument is used as the training ID for the detail fetch.
     */
    @Override
    public void onRecyclerItemClicked(int position, String type, String typeId) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        callToFetchTrainingDetails(typeId);
    }

    private void callToFetchTrainingDetails(String trainingId) {
        System.out.println("Training Id :- " + trainingId);
        requestObject = new JSONObject();
        try {
            requestObject.put("HandSkillTrainingId", trainingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, the detail request is skipped and no toast is shown.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Hand_Skill_Training_Async().fetchSpecificHandSkillTrainingAPI(getActivity(), trainingId, this);
        }
    }

    @Override
    public void onFetchedListHandSkillTraining(boolean status, String response) {
        // Clearing loading here lets the scroll listener request the next page, whatever the
        // outcome of this one.
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The server message is shown as a toast on success and failure alike.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (status) {
                    JSONArray dataArray = new JSONArray();
                    dataArray = jsonObject.getJSONArray("Data");
                    if (dataArray.length() > 0) {
                        // Every row carries the same total, so the first row's value is read once
                        // per page.
                        totalCount = Integer.parseInt(dataArray.getJSONObject(0).getString("TotalRecordCount"));
                    }
                    for (int i = 0; i < dataArray.length(); i++) {
                        HandSkillTrainingDetail trainingDetail = new HandSkillTrainingDetail();
                        trainingDetail.setTrainingID(dataArray.getJSONObject(i).getString("HandSkillTrainingId"));
                        trainingDetail.setRegion(dataArray.getJSONObject(i).getString("RegionName"));
                        trainingDetail.setProject(dataArray.getJSONObject(i).getString("ProjectName"));
                        trainingDetail.setTrainingDate(dataArray.getJSONObject(i).getString("TrainingDate"));
                        trainingDetail.setTrainingType(dataArray.getJSONObject(i).getString("TrainingType"));
                        trainingDetail.setPersonAttended(dataArray.getJSONObject(i).getString("TotalEmployeesAttended"));
                        trainingDetail.setClose(false);
                        // New rows are appended after the existing ones, so each page extends the
                        // list rather than replacing it.
                        trainingArrayList.add(trainingDetail);
                    }
                    trainingListAdapter.notifyDataSetChanged();
                } else {
                    // A failure message that marks the session token as invalid logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                    // Rolls back the increment made by the scroll listener. Example: if page 3
                    // fails, pageNumber returns to 2 and the next scroll asks for page 3 again;
                    // page 1 is never lowered.
                    if (pageNumber > 1) {
                        pageNumber = pageNumber - 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed response is treated like a failure, so the page is rolled back the
                // same way.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
            }
        } else if (pageNumber > 1) {
            pageNumber = pageNumber - 1;
        }
    }

    @Override
    public void onViewedHandSkillTraining(boolean status, String response) {
        // Hides the loader shown in callToFetchTrainingDetails.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (status) {
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                    JSONObject object = jsonObject.getJSONObject("Data");
                    Bundle args = new Bundle();
                    // The record's Data object is passed as JSON text under the "data" key for the
                    // update screen to parse.
                    args.putString("data", jsonObject.getJSONObject("Data").toString());
                    Update_HST_MainFragment fragment = new Update_HST_MainFragment();
                    fragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // As with the filter screen, the update screen is added over this list and can
                    // be popped with back.
                    fragmentTransaction.add(R.id.handskill_container, fragment, "Update");
                    fragmentTransaction.addToBackStack("Update");
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    // On failure, only an invalid-token message has an effect here, and it
                    // triggers a logout.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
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
        if (context instanceof Activity) {
            // The cast assumes the host is an AppCompatActivity; the stored reference supplies the
            // fragment manager used for the filter and update transactions.
            activity = (AppCompatActivity) context;
        }
    }
}
