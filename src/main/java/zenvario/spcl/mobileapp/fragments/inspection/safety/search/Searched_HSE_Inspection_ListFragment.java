/*
 * Shows the paged results of an HSE inspection search and opens a chosen inspection for editing.
 * onCreateView reads the search criteria from the fragment arguments, sets up the list and asks
 * for page 1. callToFetchInspectionList builds the request and hands it to
 * Fetch_Quality_Inspection_List_Async, whose reply arrives in onFetchedListInspection and is
 * appended to inspectionArrayList, the list the adapter displays. Scrolling to the last row asks
 * for the next page while totalCount says more records exist. Tapping a row fetches that
 * inspection through View_Quality_Inspection_Async; onViewedInspection then adds
 * Edit_HSE_Inspection_MainFragment with this fragment as its target, and onActivityResult with
 * code 102 clears the list and reloads from page 1.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_HSE_Inspection_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Edit_HSE_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.search.OnFetchedListInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the back button, the list fetch callback and the detail fetch
 * callback, so both async calls report back here through this.
 */
public class Searched_HSE_Inspection_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, OnFetchedListInspection, OnViewedInspection {
    private RelativeLayout rlTop;
    private ImageView img_Back;
    private ImageView imageViewUserImage, imageViewSortBy, imageViewFilter;
    private TextView textViewTitle, textview_titleFilter;
    private RecyclerView inspectionRecyclerView;
    //========================================== Variables Declaration =================================================================================
    private Context context = getActivity();
    /**
     * Created first in onCreateView because the theme, loader, date conversion and logout steps
     * all go through it.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onAttach, which runs before onCreateView, where its fragment manager is read and
     * later used to add the edit screen.
     */
    private AppCompatActivity activity;
    private View view;
    private Toolbar toolbar;
    private Searched_HSE_Inspection_ListAdapter inspectionListAdapter;
    /**
     * The scroll listener compares its last visible position with the adapter's item count to
     * detect the end of the list.
     */
    private LinearLayoutManager mLayoutManager;
    private Bundle bundle;
    private String colorTheme;
    private int sortBy = 0;
    //=================================== Creating FragmentManager and Fragment Transaction objects=====================================================
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;


    private TextView imageViewOpenObservations, customTextViewInspection;
    /**
     * Time of the last accepted row tap from SystemClock.elapsedRealtime, which counts from boot
     * and ignores wall-clock changes; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    /**
     * The same list object is given to the adapter, so pages appended here show once
     * notifyDataSetChanged is called; it is emptied only by the 102 reload.
     */
    private ArrayList<InspectionDetail> inspectionArrayList = new ArrayList<InspectionDetail>();
    /**
     * Parsed from JSON-array strings in the arguments and left null unless all four id strings are
     * present.
     */
    private JSONArray regionArray, projectArray, observationTypeArray, inspectionTypeArray, locationArray;
    /**
     * fetchListRequestObject is rebuilt for every page request, and onFetchedListInspection reads
     * the page number back from it, so it must hold the request just answered.
     */
    private JSONObject fetchListRequestObject, fetchDetailsRequestObject, sessionObject;
    /**
     * Search criteria copied from the arguments; empty text values are sent as JSON null.
     */
    private String getSelectedRegionId, getSelectedProjectId, getSelectedInspectionTypeId, getSelectedObservationTypeId, strInspectionStartDate, strInspectionEndDate, strTargetStartDate, strTargetEndDate, strInspectionDescription, strActionBy, strRaisedBy, strinspectionTo;
    private String strInspectionNumber;
    RelativeLayout rel_filter;

    //============================================================  Pagination  ======================================================================
    private int pageNumber = 1;
    /**
     * Server total taken from TotalRecordCount; 0 until the first non-empty page arrives, so no
     * further page is asked for before then.
     */
    private int totalCount = 0;
    /**
     * True from when the scroll listener sends a page request until onFetchedListInspection runs,
     * so repeated scroll events don't send the same request twice.
     */
    private boolean loading = false;
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_searched_quality_inspection_list_screen, container, false);
        // The container's context replaces the field's initial value and is later used to show the
        // loader.
        context = container.getContext();
        fragmentManager = activity.getSupportFragmentManager();
        // The bundle is kept in a field, but each value is read straight from getArguments().
        if ((bundle = getArguments()) != null) {
            getSelectedRegionId = getArguments().getString("regionId");
            getSelectedProjectId = getArguments().getString("projectId");
            getSelectedInspectionTypeId = getArguments().getString("inspectionTypeId");
            getSelectedObservationTypeId = getArguments().getString("observationTypeId");
            strInspectionStartDate = getArguments().getString("inspectionStartDate");
            strInspectionEndDate = getArguments().getString("inspectionEndDate");
            strTargetStartDate = getArguments().getString("targetStartDate");
            strTargetEndDate = getArguments().getString("targetEndDate");
            strInspectionDescription = getArguments().getString("inspectionDescription");
            strInspectionNumber = getArguments().getString("inspectionNumber");
            strActionBy = getArguments().getString("actionBy");
            strRaisedBy = getArguments().getString("raisedBy");
            strinspectionTo = getArguments().getString("inspectionTo");
            try {
                // The four ids are parsed only together; if any is missing none are parsed, and if
                // one fails to parse, arrays parsed before it keep their values while later ones
                // stay null.
                if (getSelectedRegionId != null && getSelectedProjectId != null && getSelectedInspectionTypeId != null && getSelectedObservationTypeId != null) {
                    regionArray = new JSONArray(getSelectedRegionId);
                    projectArray = new JSONArray(getSelectedProjectId);
                    inspectionTypeArray = new JSONArray(getSelectedInspectionTypeId);
                    observationTypeArray = new JSONArray(getSelectedObservationTypeId);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        customTextViewInspection = (TextView) view.findViewById(R.id.textView_Inspection_Label);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);
        // Must run after textViewTitle is looked up, since setHeader writes into it.
        setHeader(getResources().getString(R.string.searched_quality_inspection_title_label));
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        img_Back.setOnClickListener(this);
        inspectionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Inspections);
        inspectionRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the same inspectionArrayList instance, not a copy made here.
        inspectionListAdapter = new Searched_HSE_Inspection_ListAdapter(Searched_HSE_Inspection_ListFragment.this, getActivity(), inspectionArrayList, this);
        inspectionRecyclerView.setAdapter(inspectionListAdapter);
        // The first page is requested right away while pageNumber is still 1.
        callToFetchInspectionList("" + pageNumber);
        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when a scroll state change finds the last adapter row visible, no
                // page is in flight and isLastPage is false. loading is set only when a page is
                // requested, so once every record is shown no more pages are asked for. Example:
                // totalCount 45 with 20 rows shown asks for page 2; at 45 rows nothing is sent.
                if (mLayoutManager.findLastVisibleItemPosition() == inspectionListAdapter.getItemCount() - 1 && !loading && !isLastPage) {
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + inspectionListAdapter.getItemCount());
                    // A page goes out only when the server total exceeds the rows held and a
                    // connection exists; offline, a toast shows and loading stays false, so the
                    // next scroll event tries again.
                    if (totalCount > inspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        // pageNumber is not advanced here; it changes only when a successful reply
                        // arrives, so a failed request leaves it as it was and the same page is
                        // asked for again.
                        callToFetchInspectionList("" + (pageNumber + 1));
                    } else if (totalCount > inspectionListAdapter.getItemCount()) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });


        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search form as a dialog over this list, passing isCreate false and the
                // screen title in its arguments.
                HSE_Inspection_SearchFragment hse_inspection_searchFragment = new HSE_Inspection_SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreate", false);
                bundle.putString("screenName", getResources().getString(R.string.safety_walk_search_inspection_header_label));
                hse_inspection_searchFragment.setArguments(bundle);
                hse_inspection_searchFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                hse_inspection_searchFragment.show(getFragmentManager(), getResources().getString(R.string.safety_walk_search_inspection_header_label));
            }
        });
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // The header background comes from the theme image chosen by the shared helper.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        //================================   Handling Theme ===========================
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs last because applyTheme tints img_Back, imageViewFilter and both title views, which
        // must already be found.
        applyTheme(colorTheme);
        return view;
    }

    //======================================== calling Api ==========================================================================================

    public void callToFetchInspectionList(String pageNumber) {
        System.out.println("Page Number :- " + pageNumber);
        // Both objects are new on each call, so no criteria or page number carry over from an
        // earlier request.
        fetchListRequestObject = new JSONObject();
        sessionObject = new JSONObject();
        try {
            if (fetchListRequestObject != null) {
                sessionObject.put("UserId", Constants.USER_ID);
                sessionObject.put("RoleId", Constants.ROLE_ID);
                sessionObject.put("DepartmentName", "HSE");
                fetchListRequestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
                fetchListRequestObject.put("UserId", Constants.USER_ID);
                fetchListRequestObject.put("IsFromMobile", "true");
                fetchListRequestObject.put("DepartmentName", "HSE");
                // The id arrays go out as parsed; with Android's org.json, putting a null value
                // removes the key, so an unparsed array leaves that filter out of the request.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_REGION_ID, regionArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PROJECT_ID, projectArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, observationTypeArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TYPE_ID, inspectionTypeArray);
                // Each optional text filter is sent as JSON null when empty, so the server
                // receives null rather than an empty string.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_START_DATE, strInspectionStartDate.isEmpty() ? JSONObject.NULL : strInspectionStartDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_END_DATE, strInspectionEndDate.isEmpty() ? JSONObject.NULL : strInspectionEndDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_DESCRIPTION, strInspectionDescription.isEmpty() ? JSONObject.NULL : strInspectionDescription);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_NUMBER, strInspectionNumber.isEmpty() ? JSONObject.NULL : strInspectionNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_RAISED_BY_ID, strRaisedBy.isEmpty() ? JSONObject.NULL : strRaisedBy);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TARGET_START_DATE, strTargetStartDate.isEmpty() ? JSONObject.NULL : strTargetStartDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TARGET_END_DATE, strTargetEndDate.isEmpty() ? JSONObject.NULL : strTargetEndDate);
                // Results are always requested in descending order with no sort column named.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "desc");
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_COLUMN, JSONObject.NULL);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
                // The page number is sent as the string passed in, for example "2";
                // onFetchedListInspection later reads it back as the number 2.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_NUMBER, pageNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TO, strinspectionTo);
                // Only the exact value Raised_By_Me selects the raised-by-me data set; any other
                // value selects the team data set.
                if (strinspectionTo.equals("Raised_By_Me")) {
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_DATA_FOR, "DEPARTMENT-INSPECTION-RAISEDBYME");
                } else {
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_DATA_FOR, "DEPARTMENT-INSPECTION-MYTEAM");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Offline, no request is sent and only a toast shows; the scroll path checks connectivity
        // itself before setting loading, so loading is not left true.
        if (Connectivity.isConnected(getActivity())) {
            new Fetch_Quality_Inspection_List_Async().fetchListInspectionAPIForHSE(getActivity(), fetchListRequestObject, this, "");
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hands the back tap to the activity rather than popping a fragment here.
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
        }
    }

    //====================================== RecyclerView Item Clicked if we want to Open Inspection Screen to get full details =========================================================
    @Override
    public void onRecyclerItemClicked(int clickedIndex, String clickedItemSecondData, String inspectionId) {
        // Taps within 3000 ms of the last accepted tap are dropped: after one at 8,500 ms, a tap
        // at 10,000 ms is ignored and one at 11,600 ms goes through. Ignored taps don't restart
        // the timer.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The shared id is written before the list and connectivity checks, so it changes even
        // when no request is sent.
        Constants.InspectionID = inspectionId;
        // Skips the request when the list is empty, for example just after the 102 reload has
        // cleared it.
        if (inspectionArrayList.size() > 0) {
            //====================  first fetch Details of current Inspection by InspectionId ============================================
            fetchDetailsRequestObject = new JSONObject();
            try {
                fetchDetailsRequestObject.put("InspectionId", inspectionId);
                fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
                fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
                fetchDetailsRequestObject.put("DepartmentName", "HSE");
                if (Connectivity.isConnected(getActivity())) {
                    // The loader shown here is hidden in onViewedInspection once the reply is
                    // parsed.
                    spcl_universalFunctions.showSpaceLoader(context);
                    new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setHeader(String strHeaderText) {
        // The toolbar is looked up in the activity's layout, not in this fragment's view.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle.setText(strHeaderText);

    }

    @Override
    public void onFetchedListInspection(boolean isFetched, String strResponse) {
        // Both flags are reset and the loader hidden on every callback, including failures and
        // empty replies, so scrolling can ask again.
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" reply is treated as no reply, and nothing beyond the
        // reset above changes.
        if (strResponse != null && !strResponse.isEmpty() && !strResponse.equals("null")) {
            try {
                JSONObject jsonObjectResponse = new JSONObject(strResponse);
                // The server's Message is shown as a toast on success and on failure.
                new GlobalToast().showToastMessage(getActivity(), jsonObjectResponse.getString("Message"));
                if (isFetched) {
                    JSONArray jsonArray = jsonObjectResponse.getJSONArray("Data");
                    // Reads back the page number of the request just answered: the string "2"
                    // becomes 2, so the next scroll asks for page 3. If the value can't be read as
                    // a number, the current pageNumber is kept.
                    pageNumber = fetchListRequestObject.optInt(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_NUMBER, pageNumber);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // Every row carries the overall total, so the first row's value is used;
                        // an empty page leaves totalCount unchanged.
                        totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalRecordCount"));
                    }
                    int totalRecords = jsonArray.length();
                    if (inspectionArrayList != null) {
                        // Rows are appended to those already held, which is how pages accumulate;
                        // nothing is replaced.
                        for (int i = 0; i < totalRecords; i++) {
                            JSONObject jsonObjectObservation = jsonArray.getJSONObject(i);
                            InspectionDetail inspectionDetail = new InspectionDetail();
                            inspectionDetail.setInspectionID(jsonObjectObservation.getString("InspectionId"));
                            inspectionDetail.setProject(jsonObjectObservation.getString("ProjectName"));
                            inspectionDetail.setRegion(jsonObjectObservation.getString("RegionName"));
                            inspectionDetail.setInspectionNumber(jsonObjectObservation.getString("InspectionNumber"));
                            // The server date is converted to the app's display format before
                            // storing.
                            inspectionDetail.setInspectionDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectObservation.getString("InspectionDate")));
                            inspectionDetail.setInspectionStatusId(jsonObjectObservation.getString("InspectionStatusId"));
                            inspectionDetail.setOpenObservationCount(jsonObjectObservation.getString("OpenObservationCount"));
                            inspectionDetail.setCloseObservationCount(jsonObjectObservation.getString("ClosedObservationCount"));
                            inspectionDetail.setBestPracticeCount(jsonObjectObservation.getString("BestPracticeCount"));
                            inspectionDetail.setInspectionStatus(jsonObjectObservation.getString("InspectionStatus"));
                            inspectionArrayList.add(inspectionDetail);
                        }
                    }
                    // A full refresh is used, so every visible row is rebound even though only new
                    // rows were added.
                    inspectionListAdapter.notifyDataSetChanged();
                } else {
                    // On failure the message text decides whether the session token is invalid,
                    // and only then is the user logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // To Open Selected Inspection Details
    @Override
    public void onViewedInspection(boolean isViewed, String strResponse) {
        // The same null, empty and literal "null" checks as the list reply apply; in that case the
        // loader isn't hidden here.
        if (strResponse != null && !strResponse.isEmpty() && !strResponse.equals("null")) {
            try {
                JSONObject jsonObjectResponse = new JSONObject(strResponse);
                new GlobalToast().showToastMessage(getActivity(), jsonObjectResponse.getString("Message"));
                if (isViewed) {
                    Bundle args = new Bundle();
                    // The whole Data object is passed to the edit screen as a JSON string under
                    // the key data.
                    args.putString("data", jsonObjectResponse.getJSONObject("Data").toString());
                    JSONArray jsonEditObservationTypeList = jsonObjectResponse.getJSONObject("Data").getJSONObject("InspectionDetails").getJSONArray("ObservationIdList");
                    // Each entry overwrites the shared field, so it ends holding the last entry's
                    // ObservationTypeName; an empty list leaves its earlier value.
                    for (int i = 0; i < jsonEditObservationTypeList.length(); i++) {
                        Constants.isMainObservationType = jsonEditObservationTypeList.getJSONObject(i).getString("ObservationTypeName");
                    }
                    Constants.fromHSE = "YES";
                    Edit_HSE_Inspection_MainFragment edit_HSE_Inspection_mainFragment = new Edit_HSE_Inspection_MainFragment();
                    edit_HSE_Inspection_mainFragment.setArguments(args);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Request code 102 links the edit screen to onActivityResult below, which
                    // reloads this list.
                    edit_HSE_Inspection_mainFragment.setTargetFragment(Searched_HSE_Inspection_ListFragment.this, 102);
                    // The edit screen is added over this list in hse_container, not swapped in,
                    // and goes on the back stack, so going back returns to this list.
                    fragmentTransaction.add(R.id.hse_container, edit_HSE_Inspection_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // Allows the commit even after the activity has saved its state, accepting
                    // that the transaction may be lost if the activity is later restored.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                // Hidden after either branch; the catch block hides it too, so a parse error
                // doesn't leave the loader showing.
                spcl_universalFunctions.hideSpaceLoader(getContext());
            } catch (JSONException e) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                e.printStackTrace();
            }
        }
    }

    // Reload the list from the first page when returning from the edit screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                // The list must be cleared first because onFetchedListInspection only appends;
                // without this the reloaded page would follow the old rows.
                inspectionArrayList.clear();
                inspectionListAdapter.notifyDataSetChanged();
                // pageNumber is reset, while totalCount keeps its old value until the new first
                // page sets it.
                pageNumber = 1;
                callToFetchInspectionList("1");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The host must be an AppCompatActivity; any other Activity fails this cast.
            activity = (AppCompatActivity) context;
        }
    }

    public void applyTheme(String colorCode) {
        // The toolbar background is set through the shared helper with the same color.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        Drawable unwrappedDrawable;
        Drawable wrappedDrawable;
        unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Each vector icon is wrapped before tinting so the tint applies to the wrapper;
        // Color.parseColor throws IllegalArgumentException for text it can't read, so colorCode
        // must be a color string such as #1E88E5.
        wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode));
        img_Back.setImageDrawable(wrappedDrawable);
        unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode));
        imageViewFilter.setImageDrawable(wrappedDrawable);
        // Both title views use the theme color, matching the tinted icons.
        textViewTitle.setTextColor(Color.parseColor(colorCode));
        textview_titleFilter.setTextColor(Color.parseColor(colorCode));
    }
}
