/*
 * Shows a paged list of quality inspections that match filter values passed in as fragment
 * arguments, and opens one inspection for editing when a row is tapped. onCreateView parses the
 * arguments, wires the RecyclerView to an adapter backed by inspectionArrayList, and requests page
 * 1. callToFetchInspectionList builds the JSON request and hands it to
 * Fetch_Quality_Inspection_List_Async, whose result comes back through onFetchedListInspection;
 * that method appends rows and records the page number and the total. Scrolling to the last row
 * asks for the next page while no request is pending and rows remain. A row tap fetches details
 * through View_Quality_Inspection_Async, and onViewedInspection then adds
 * Edit_Quality_Inspection_MainFragment with this fragment as its target; a later result with
 * request code 102 clears the list and reloads page 1.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_Inspection_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.search.OnFetchedListInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static androidx.fragment.app.DialogFragment.STYLE_NORMAL;

/**
 * Acts as the callback for both async calls and for row taps from the adapter, so each response is
 * handled on this instance.
 */
public class Searched_Quality_Inspection_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, OnFetchedListInspection, OnViewedInspection {

    private ImageView img_Back, imageViewSortBy, imageViewFilter, imageViewUserImage;
    private TextView textViewTitle, imageViewOpenObservations, customTextViewInspection;
    private Toolbar toolbar;
    /**
     * Filter id lists parsed from JSON-array strings in the arguments and sent unchanged in every
     * list request.
     */
    private JSONArray observationTypeArray,regionArray,projectArray,inspectionTypeArray,locationArray;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView inspectionRecyclerView;
    private int sortBy = 0;
    /**
     * Elapsed-realtime timestamp of the last accepted row tap, used to drop taps that come less
     * than 3000 ms later.
     */
    private long mLastClickTime = 0;
    private String getSelectedRegionId, getSelectedProjectId, getSelectedInspectionTypeId, getSelectedObservationTypeId, colorTheme;
    private String strInspectionStartDate, strInspectionEndDate, strTargetStartDate, strTargetEndDate, strInspectionDescription, strInspectionNumber,
            strActionBy, strRaisedBy,strinspectionTo;
    private TextView textview_titleFilter;
    private Bundle bundle;
    /**
     * Shared by reference with the adapter, so adding rows and calling notifyDataSetChanged is
     * enough to refresh the list.
     */
    private ArrayList<InspectionDetail> inspectionArrayList = new ArrayList<>();
    /**
     * pageNumber holds the last page confirmed by a response, not the page being requested;
     * totalCount is the server's record count from the latest non-empty page.
     */
    private int pageNumber = 1, totalCount = 0;
    /**
     * loading is set true just before a next-page request, so further scroll events do not send
     * duplicates until the response clears it.
     */
    private boolean loading = false, isLastPage = false;
    private Searched_Quality_Inspection_ListAdapter inspectionListAdapter;
    private AppCompatActivity activity;
    private JSONObject sessionObject;
    private RelativeLayout rlTop;
    private Context context = getActivity();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
RelativeLayout rel_filter;
    /**
     * The list request is kept in a field so the response handler can read back the page number it
     * asked for.
     */
    private JSONObject fetchListRequestObject, fetchDetailsRequestObject;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_searched_quality_inspection_list_screen, container, false);
        context=container.getContext();
        // Relies on onAttach, which runs before onCreateView, having stored the hosting activity.
        fragmentManager = activity.getSupportFragmentManager();
        // Must run after inflation, because setHeader looks the title view up in the view field.
        setHeader(getResources().getString(R.string.searched_quality_inspection_title_label));
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        img_Back.setOnClickListener(this);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);

        bundle = getArguments();
        if (bundle != null) {
            // Each filter value is read by key. The four id values are expected to be JSON-array
            // text and the rest plain strings.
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
            strinspectionTo=getArguments().getString("inspectionTo");
            try {

                // If any of these strings is not valid JSON, parsing stops at that line; that
                // array and those after it stay null. org.json then drops their keys when put is
                // given null.
                regionArray = new JSONArray(getSelectedRegionId);
                projectArray = new JSONArray(getSelectedProjectId);
                inspectionTypeArray = new JSONArray(getSelectedInspectionTypeId);
                observationTypeArray = new JSONArray(getSelectedObservationTypeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        customTextViewInspection = (TextView) view.findViewById(R.id.textView_Inspection_Label);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);

        inspectionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Inspections);
        inspectionRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment both as its owner and as the click listener that receives
        // onRecyclerItemClicked.
        inspectionListAdapter = new Searched_Quality_Inspection_ListAdapter(Searched_Quality_Inspection_ListFragment.this, getActivity(), inspectionArrayList, this);
        inspectionRecyclerView.setAdapter(inspectionListAdapter);

        /**
         * Calling api to fetch Inspection List
         * */
        callToFetchInspectionList(pageNumber + "");
        // Checks for another page only when the scroll state changes and the last visible position
        // equals the adapter's last index.
        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mLayoutManager.findLastVisibleItemPosition() == inspectionListAdapter.getItemCount() - 1 && !loading && !isLastPage) {
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + inspectionListAdapter.getItemCount());

                    // For example, with 45 total records and 20 rows shown after page 1, page 2 is
                    // requested. When every record is already shown, or the device is offline, no
                    // request is sent and loading stays false.
                    if (totalCount > inspectionListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        callToFetchInspectionList((pageNumber + 1) + "");
                    } else if (totalCount > inspectionListAdapter.getItemCount()) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });
        // Opens the search filter as a full-style dialog using CustomDialog, tagged with the
        // search title string.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Quality_Inspection_SearchFragment filterQualinspection = new Quality_Inspection_SearchFragment();
                getFragmentManager().beginTransaction();
                filterQualinspection.setStyle(STYLE_NORMAL, R.style.CustomDialog);
                filterQualinspection.show(getFragmentManager(), getResources().getString(R.string.sd_search_observations_title_label));
            }
        });

        // The top bar background and the colour string both come from the shared theme helper, and
        // applyTheme then tints the header views.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Builds the list request for the given page as a string, shows the loader and starts the
     * async fetch; the response arrives in onFetchedListInspection. The parameter shadows the
     * field, so the field pageNumber changes only once a response is handled.
     */
    public void callToFetchInspectionList(String pageNumber) {

        System.out.println("Page Number :- " + pageNumber);

        fetchListRequestObject = new JSONObject();
        sessionObject = new JSONObject();

        try {

            // The request object was just created, so this check only skips filling the fields
            // when the page number is null.
            if (fetchListRequestObject != null && pageNumber != null) {

                sessionObject.put("UserId", Constants.USER_ID);
                sessionObject.put("RoleId", Constants.ROLE_ID);
                sessionObject.put("DepartmentName", "Quality");

                fetchListRequestObject.put("UserId", Constants.USER_ID);
                fetchListRequestObject.put("IsFromMobile", "true");
                fetchListRequestObject.put("DepartmentName", "Quality");
                System.out.println("########"+fetchListRequestObject.toString());
                fetchListRequestObject.put(Constants.KEY_SESSION_DATA, fetchListRequestObject);

                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_REGION_ID, regionArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PROJECT_ID, projectArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_OBSERVATION_TYPE_ID, observationTypeArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TYPE_ID, inspectionTypeArray);
                // Empty filter strings are sent as JSON null, not as empty text. For example, an
                // empty inspection number goes out as null, while "QI-7" is sent as given.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_START_DATE, strInspectionStartDate.isEmpty() ? JSONObject.NULL : strInspectionStartDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_END_DATE, strInspectionEndDate.isEmpty() ? JSONObject.NULL : strInspectionEndDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_DESCRIPTION, strInspectionDescription.isEmpty() ? JSONObject.NULL : strInspectionDescription);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_NUMBER, strInspectionNumber.isEmpty() ? JSONObject.NULL : strInspectionNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_RAISED_BY, strRaisedBy.isEmpty() ? JSONObject.NULL : strRaisedBy);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TARGET_START_DATE, strTargetStartDate.isEmpty() ? JSONObject.NULL : strTargetStartDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TARGET_END_DATE, strTargetEndDate.isEmpty() ? JSONObject.NULL : strTargetEndDate);
                // Results are sorted in descending order with no sort column named, and the page
                // size is the shared search constant.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "desc");
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_COLUMN, JSONObject.NULL);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_NUMBER, pageNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_TO, strinspectionTo);
                // The session entry ends up holding the UserId, RoleId and department built in
                // sessionObject; this put replaces any earlier value under the same key.
                fetchListRequestObject.put(Constants.KEY_SESSION_DATA, sessionObject);

                // Only the exact value "Raised_By_Me" selects the raised-by-me data set; any other
                // value selects the my-team set.
                if (strinspectionTo.equals("Raised_By_Me")) {
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_DATA_FOR,"DEPARTMENT-INSPECTION-RAISEDBYME");
                }else{
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_DATA_FOR,"DEPARTMENT-INSPECTION-MYTEAM");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a connection nothing is sent and only a toast is shown, so loading and
        // pageNumber stay as they were.
        if (Connectivity.isConnected(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_Quality_Inspection_List_Async().fetchListInspectionAPI(getActivity(), fetchListRequestObject, Searched_Quality_Inspection_ListFragment.this, "");

        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Handles a row tap: it stores the inspection id globally, then requests that inspection's
     * details unless the tap came too soon after the previous one.
     */
    @Override
    public void onRecyclerItemClicked(int position, String identityNumber, String id) {

        /**Preventing multiple clicks using below part**/
        if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The global id is set before the list and connectivity checks, so it changes even when no
        // request is sent.
        Constants.InspectionID = id;
        if (inspectionArrayList != null && inspectionArrayList.size() > 0) {

            fetchDetailsRequestObject = new JSONObject();

            try {

                fetchDetailsRequestObject.put("InspectionId", id);
                fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
                fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
                fetchDetailsRequestObject.put("DepartmentName", "Quality");

            if (Connectivity.isConnected(getActivity())){

              spcl_universalFunctions.showSpaceLoader(getContext());
                new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, Searched_Quality_Inspection_ListFragment.this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the title text in this fragment's layout; the toolbar is looked up from the activity,
     * not from the fragment view.
     */
    private void setHeader(String headerName) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerName);
    }

    /**
     * Handles a list page response. It clears the loading flag first, so a failed or empty
     * response still lets scrolling request again.
     */
    @Override
    public void onFetchedListInspection(boolean isExecuted, String result) {

        isLastPage = false;
        loading = false;
        // The loader is hidden before the result is checked, so it also goes away for null, empty
        // or "null" results.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            JSONArray jsonArrayMain;
            try {

                JSONObject jsonObject = new JSONObject(result);

                // The server's Message is shown as a toast for both success and failure responses.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (isExecuted) {

                    jsonArrayMain = jsonObject.getJSONArray("Data");
                    // optInt turns the page-number string in the last request into an int. For
                    // example, after the request for "2" is answered, pageNumber becomes 2 and the
                    // next scroll asks for "3".
                    pageNumber = fetchListRequestObject.optInt(Constants.KEY_SEARCH_QUALITY_INSPECTION_PAGE_NUMBER, pageNumber);

                    // The total is taken from the first row's TotalRecordCount. An empty page
                    // leaves totalCount at its previous value.
                    if (jsonArrayMain.length() > 0) {
                        totalCount = Integer.parseInt(jsonArrayMain.getJSONObject(0).getString("TotalRecordCount"));
                    }

                    for (int i = 0; i < jsonArrayMain.length(); i++) {

                        JSONObject inspectionMainObj = jsonArrayMain.getJSONObject(i);
                        InspectionDetail inspectionDetail = new InspectionDetail();
                        inspectionDetail.setInspectionID(inspectionMainObj.getString("InspectionId"));
                        inspectionDetail.setProject(inspectionMainObj.getString("ProjectName"));
                        inspectionDetail.setRegion(inspectionMainObj.getString("RegionName"));
                        inspectionDetail.setInspectionNumber(inspectionMainObj.getString("InspectionNumber"));
                        inspectionDetail.setInspectionDate(spcl_universalFunctions.convertDateIntoStandardFormat(inspectionMainObj.getString("InspectionDate")));
                        inspectionDetail.setInspectionStatusId(inspectionMainObj.getString("InspectionStatusId"));
                        inspectionDetail.setOpenObservationCount(inspectionMainObj.getString("OpenObservationCount"));
                        inspectionDetail.setCloseObservationCount(inspectionMainObj.getString("ClosedObservationCount"));
                        inspectionDetail.setBestPracticeCount(inspectionMainObj.getString("BestPracticeCount"));
                        inspectionDetail.setInspectionStatus(inspectionMainObj.getString("InspectionStatus"));

                        // Rows are appended, so pages build up in order; only the reload in
                        // onActivityResult clears the list.
                        inspectionArrayList.add(inspectionDetail);
                    }

                    inspectionListAdapter.notifyDataSetChanged();
                } else {

                    // On failure, a message that the helper treats as an invalid token logs the
                    // user out; other failures only show the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {

                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * View API for Inspection
     * */
    @Override
    public void onViewedInspection(boolean isExecuted, String result) {
        // Handles the detail response for a tapped row; the loader is hidden whatever the result
        // is.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {

            try {

                JSONObject jsonObject = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (isExecuted) {

                    Bundle bundle = new Bundle();
                    // The whole Data object is passed to the edit screen as a JSON string under
                    // the key "data".
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());

                    JSONArray array = jsonObject.getJSONObject("Data").getJSONObject("InspectionDetails").getJSONArray("ObservationIdList");

                    // Each pass overwrites the global value, so the last observation's type name
                    // is kept. For example, with three observations the third one's name remains;
                    // an empty list leaves the global unchanged.
                    for (int i = 0; i < array.length(); i++) {
                        Constants.isMainObservationType = array.getJSONObject(i).getString("ObservationTypeName");
                    }

                    Edit_Quality_Inspection_MainFragment edit_quality_inspection_mainFragment = new Edit_Quality_Inspection_MainFragment();
                    edit_quality_inspection_mainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Registers this fragment as the target with request code 102, which
                    // onActivityResult matches to reload the list.
                    edit_quality_inspection_mainFragment.setTargetFragment(this, 102);
                    // add keeps this list fragment in the container under the edit screen, and the
                    // back stack entry lets Back remove the edit screen again.
                    fragmentTransaction.add(R.id.quality_container, edit_quality_inspection_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // Allows the commit even if the activity state was already saved, because this
                    // runs from an async callback; such a change can be lost if the state is later
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {

                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {

                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                e.printStackTrace();
            }
        }
    }

    /**
     * Request code 102 discards all loaded rows and starts again from page 1 with the same
     * filters; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 102:
                inspectionArrayList.clear();
                inspectionListAdapter.notifyDataSetChanged();
                pageNumber = 1;
                callToFetchInspectionList("1");
                break;
        }
    }

    /**
     * Keeps the host only when the context is an Activity, cast to AppCompatActivity, because
     * onCreateView needs its support fragment manager.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof Activity){
            this.activity =(AppCompatActivity) activity;
        }
    }

    /**
     * Needs the header views already found, so it runs at the end of onCreateView.
     * Color.parseColor throws IllegalArgumentException if the theme string is not a colour it can
     * parse.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
    }

}
