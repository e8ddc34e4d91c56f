/*
 * Shows a paged list of HSE internal observations that match search filters passed in as fragment
 * arguments. From this list the user can tick observations and close them with a remark, or tap
 * one to open its inspection for editing. onCreateView reads and parses the filters and requests
 * page 1 through callToFetchObservationsList. The async reply arrives in
 * onFetchedInternalObservation, which appends rows, and scrolling to the bottom asks for the next
 * page. observationArrayList is shared with the adapter and changed by the select-all and per-row
 * callbacks. After a successful close, or on return from the edit screen under request code 102,
 * the list is emptied and reloaded from page 1.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_Observation_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.search.CloseQualityObservationAsync;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.internal_observation.search.Fetch_Quality_Internal_Observation_List_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Edit_HSE_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.internal_observation.search.OnFetchedInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.model.QualityInternalObservationDetail;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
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
 * Acts as its own click, checkbox, row-click, selection and network-callback listener. The adapter
 * and the async helpers therefore report straight back into the methods below, and every callback
 * works on the same observationArrayList and paging fields.
 */
public class HSE_Internal_Observations_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, CompoundButton.OnCheckedChangeListener, OnFetchedInternalObservation, OnViewedInspection, OnSelection, OnCloseObservations {

    private View view;
    private Context context;

    private JSONObject sessionObject;
    private Toolbar toolbar;
    RelativeLayout rel_filter;
    private RelativeLayout rlTop;

    private AppCompatActivity activity;
    private RelativeLayout relativeLayoutListItem;
    private CheckBox checkBoxSelectAll;
    private EditText editTextRemarks;
    private RecyclerView observationRecyclerView;
    private RelativeLayout rlCloseObservations;
    private LinearLayout rlClosureRemark;
    private TextView textView_Description_Label;
    private Button buttonCloseObservations;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filter values decoded from JSON-array strings in the arguments; each stays null when its
     * argument is empty or fails to parse.
     */
    private JSONArray projectArray, regionArray, typeArray, statusArray, getConIdArray, getInspectionIdArray;
    private JSONObject fetchListRequestObject, fetchDetailsRequestObject, fetchDetailRequestObject;
    private String regionId, projectId, typeId, statusId, description, observationNumber, getConId, getInspectionid;
    private String startDate, endDate,actionBy,raisedBy,assignmentTo,escalatedToUser,AssignmentOption,escalatedToUserId;
    private String colorTheme;
    private SPCL_Application spcl_application;
    /**
     * Backing list handed to the adapter when it is created, so rows added, cleared or flagged
     * here appear after notifyDataSetChanged; each fetched page is appended to it.
     */
    private ArrayList<QualityInternalObservationDetail> observationArrayList = new ArrayList<>();
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private Searched_Quality_Observation_ListAdapter qualityObservationListAdapter;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private boolean isNormalCall = true;
    /**
     * Time of the last accepted close-button or row tap; both paths share it, so a second tap on
     * either within 1000 ms is ignored.
     */
    private long mLastClickTime = 0;
    private TextView textViewObservation,textViewTitle,textview_titleFilter;
    /**
     * Paging state: pageNumber is the last page requested and totalCount is the server's
     * TotalRecordCount. loading stays true from a scroll-triggered request until its reply
     * arrives, so only one extra page is requested at a time.
     */
    private int pageNumber = 1;
    private int totalCount = 0;
    private boolean loading = false;
    private boolean isLastPage = false;
    private ImageView img_Back,imageViewFilter,imageViewUserImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_quality_internal_observations_list_screen, container, false);
        // container.getContext() needs a parent view container; a null container would throw here.
        context = container.getContext();
        // The activity's fragment manager is used later to add the edit screen on top of this
        // list.
        fragmentManager=getActivity().getSupportFragmentManager();
        rlCloseObservations = view.findViewById(R.id.rlCloseObservations);
        rlClosureRemark = view.findViewById(R.id.rl_ClosureRemark);
        textView_Description_Label = (TextView) view.findViewById(R.id.textView_Description_Label);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        img_Back=(ImageView)view.findViewById(R.id.img_Back);
        imageViewFilter=(ImageView)view.findViewById(R.id.imageViewFilter);
        textViewTitle=(CustomTextView)view.findViewById(R.id.textView_User_Name);
        textview_titleFilter=(CustomTextView)view.findViewById(R.id.textview_titleFilter);
        img_Back.setOnClickListener(this);



        // Appends the required-field marker to the label's existing text through the shared
        // helper.
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));
        // Every filter arrives as a string argument. The fetch later calls isEmpty() on startDate,
        // endDate, typeId, observationNumber and description, and this method calls toString() on
        // assignmentTo, so these keys must be present in the bundle.
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        typeId = getArguments().getString("typeId");
        getConId = getArguments().getString("getConId");
        getInspectionid = getArguments().getString("InspectionId");
        System.out.println("Get Selected Observation Type :- "+ typeId);
        statusId = getArguments().getString("statusId");
        description = getArguments().getString("description");
        observationNumber = getArguments().getString("observationNumber");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        actionBy = getArguments().getString("actionBy");
        raisedBy = getArguments().getString("raisedBy");
        assignmentTo = getArguments().getString("assignmentTo");
        escalatedToUser = getArguments().getString("escalatedUser");
        AssignmentOption = getArguments().getString("AssignmentOption");
        escalatedToUserId = getArguments().getString("escalatedToUserId");

        rlTop=(RelativeLayout)view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        System.out.print("assignmentTo"+assignmentTo.toString().trim());

        // The project filter is parsed on its own, so a bad project string leaves only
        // projectArray null and does not block the other filters.
        try {
            if (!TextUtils.isEmpty(projectId))
                projectArray = new JSONArray(projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The remaining arrays are parsed only when a region filter is present, all in one try
        // block. If typeId is not valid JSON, for example, statusArray, getConIdArray and
        // getInspectionIdArray are never assigned and stay null.
        if (!TextUtils.isEmpty(regionId)) {
            try {
                regionArray = new JSONArray(regionId);
                typeArray = new JSONArray(typeId);
                statusArray = new JSONArray(statusId);
                getConIdArray = new JSONArray(getConId);
                getInspectionIdArray = new JSONArray(getInspectionid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textViewObservation = (TextView) view.findViewById(R.id.textView_Observation_Label);
        checkBoxSelectAll = (CheckBox) view.findViewById(R.id.checkbox_Select_All);
        checkBoxSelectAll.setOnCheckedChangeListener(this);
        buttonCloseObservations = (Button) view.findViewById(R.id.button_Close_Observations);
        buttonCloseObservations.setOnClickListener(this);
        editTextRemarks = (EditText) view.findViewById(R.id.editText_ClosureRemark);
        observationRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // The list grows as pages are appended, so the RecyclerView is told its size is not fixed.
        observationRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        observationRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives this fragment twice, as row-click listener and as selection
        // listener, which drive onRecyclerItemClicked and onSelection.
        qualityObservationListAdapter = new Searched_Quality_Observation_ListAdapter(getActivity(), observationArrayList, this, this);
        observationRecyclerView.setAdapter(qualityObservationListAdapter);
        System.out.println("The value of Json Array is"+ getConIdArray);
        // Loads page 1 as soon as the view exists; its rows arrive in
        // onFetchedInternalObservation.
        callToFetchObservationsList(pageNumber + "", getConIdArray);

        observationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("msg==","oQuality_internal_observation_listfragment==");
                // Paging is considered only once scrolling has reached the last row currently held
                // by the adapter.
                if ((mLayoutManager.findLastVisibleItemPosition() == qualityObservationListAdapter.getItemCount() - 1)) {
                    if (!loading && !isLastPage) {
                        System.out.println("Total Count :- " + totalCount);
                        System.out.println("Current Count :- " + qualityObservationListAdapter.getItemCount());
                        // Example: with 20 rows shown and a TotalRecordCount of 45, 45 > 20, so
                        // page 2 is requested and loading blocks further requests until the reply.
                        // With 45 of 45 nothing happens. When rows remain but there is no
                        // connection, only a toast is shown and pageNumber is not advanced.
                        if (totalCount > qualityObservationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber += 1;
                            callToFetchObservationsList(pageNumber + "", getConIdArray);
                            System.out.println("The Value is " + getConIdArray);
                        } else if (totalCount > qualityObservationListAdapter.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The filter bar opens the search screen as a dialog with isCreate false so the
                // user can change the criteria.
                HSE_Internal_Observation_SearchScreenFragment searchFragment = new HSE_Internal_Observation_SearchScreenFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreate", false);
                bundle.putString("screenName", getResources().getString(R.string.sd_search_observations_title_label));
                searchFragment.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction();
                searchFragment.setStyle(HSE_Internal_Observation_SearchScreenFragment.STYLE_NORMAL, R.style.CustomDialog);
                searchFragment.show(getFragmentManager(), getResources().getString(R.string.sd_search_observations_title_label));

            }
        });
        // The theme color string comes from the shared helper and is applied once all themed views
        // have been looked up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Builds the search request from the fields read in onCreateView plus the given page number,
     * then starts the async fetch whose reply lands in onFetchedInternalObservation. A
     * JSONException stops filling the request, but the request is still sent with whatever keys
     * were added before the failure.
     */
    public void callToFetchObservationsList(String pageNumber, JSONArray getConIdArray) {
        System.out.println("Page Number :- " + pageNumber);
        sessionObject = new JSONObject();
        fetchListRequestObject = new JSONObject();
        if (sessionObject != null) {
            try {
                // The session block takes the user and role from the global Constants and fixes
                // the department to HSE with id 1.
                sessionObject.put("UserId", Constants.USER_ID);
                sessionObject.put("RoleId", Constants.ROLE_ID);
                sessionObject.put("DepartmentId", "1");
                sessionObject.put("DepartmentName", "HSE");
                // Empty text filters are sent as JSON null instead of empty strings; typeId is
                // parsed again here from its string rather than reusing typeArray.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_START_DATE, startDate.isEmpty() ? JSONObject.NULL : startDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_END_DATE, endDate.isEmpty() ? JSONObject.NULL : endDate);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_REGION_ID, regionArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, projectArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, typeId.isEmpty() ? JSONObject.NULL : new JSONArray(typeId));
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_NUMBER, observationNumber.isEmpty() ? JSONObject.NULL : observationNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, description.isEmpty() ? JSONObject.NULL : description);

                // Splits the status filter string into a JSON array: empty gives one null entry,
                // "3,5" gives ["3","5"], and "3" gives ["3"].
                JSONArray otherStatusIdArray = new JSONArray();
                String newStatusId = statusId;
                Log.d("statusId", statusId + "##" + newStatusId);
                if (TextUtils.isEmpty(statusId))
                    otherStatusIdArray.put(JSONObject.NULL);
                else if (statusId.contains(",")) {
                    String sttsStr[] = statusId.split(",");
                    for (int i = 0; i < sttsStr.length; i++) {
                        otherStatusIdArray.put(sttsStr[i]);
                    }
                } else
                    otherStatusIdArray.put(statusId);


                // One or two statuses are also sent as one comma-joined string under the status
                // key, so ["3","5"] becomes "3,5", and OpenStatusId carries the raw statusId.
                // Three or more leave the status key out and send OpenStatusId as an empty string.
                if (otherStatusIdArray.length() == 1) {

                    Log.d("PointStatusId", otherStatusIdArray.toString());
                    String statusIdarr = otherStatusIdArray.getString(0);
                    fetchListRequestObject.put("OpenStatusId", newStatusId);
                    fetchListRequestObject.put(Constants.KEY_SEARCH_OBSERVATION_STATUSS, statusIdarr);
                    Log.d("firstOpen", statusIdarr);

                } else if (otherStatusIdArray.length() == 2) {

                    String errorUniqueId = otherStatusIdArray.getString(0) + ',' + otherStatusIdArray.getString(1);
                    fetchListRequestObject.put("OpenStatusId", newStatusId);
                    fetchListRequestObject.put(Constants.KEY_SEARCH_OBSERVATION_STATUSS, errorUniqueId);
                    Log.d("newOpen", errorUniqueId);

                } else {

                    fetchListRequestObject.put("OpenStatusId", "");
                    Log.d("PointStatusId", otherStatusIdArray.toString());
                }

                // The full status array is sent as well, whichever branch ran above.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_OBSERVATION_STATUS_ID, otherStatusIdArray);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_ORDER, "desc");
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_COLUMN, JSONObject.NULL);
                // Page size is the shared constant; pageNumber is sent as the string passed in.
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumber);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ESCALATED_TO_USERID,escalatedToUserId);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ACTION_BY_ID,actionBy);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_RAISED_BY_ID,raisedBy);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTTO,assignmentTo);
                fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTOPTION,AssignmentOption);
                System.out.println("RaisedByActionBy "+ assignmentTo);

                // An empty inspection filter is sent as its raw string value; otherwise the string
                // is parsed into a JSON array.
                if (TextUtils.isEmpty(getInspectionid))
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type, getInspectionid);
                else
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type, new JSONArray(getInspectionid.toString()));

                // With no construction activity selected, the string "[]" is sent rather than a
                // JSON array.
                if (TextUtils.isEmpty(getConId))
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_Selected_Construction_Activity, "[]");
                else
                    fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_Selected_Construction_Activity, new JSONArray(getConId));
                // The session block is nested under sessionData as the last key of the request.
                fetchListRequestObject.put("sessionData", sessionObject);

                System.out.println("Search Quality Internal Observation Request :- " + fetchListRequestObject.toString());
            } catch (JSONException je) {
                je.printStackTrace();
            }
            // The loader is shown only when a request actually goes out; it is hidden again in
            // onFetchedInternalObservation. Without a connection only a toast appears.
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Fetch_Quality_Internal_Observation_List_Async skm = new Fetch_Quality_Internal_Observation_List_Async();
                skm.fetchListInternalObservationAPI(getActivity(), fetchListRequestObject, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }

    }

    /**
     * Handles the back icon and the close button; any other view id falls through without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_Back:
                getActivity().onBackPressed();
                break;

            case R.id.button_Close_Observations:
                // Debounce: a tap within 1000 ms of the last accepted tap on this button or on a
                // row is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                ObservationClosureModel observationClosureModel = new ObservationClosureModel();
                ArrayList<String> observationID = new ArrayList<>();
                // Collects the IDs of rows flagged for closing. It skips a row only when its
                // status name is Closed and its status id also equals the closed-status constant;
                // a row that passes just one of the two tests still counts.
                for (int i = 0; i < observationArrayList.size(); i++) {
                    if (!(observationArrayList.get(i).getObservationStatusName().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)) {
                        if (observationArrayList.get(i).isClose()) {
                            observationID.add(observationArrayList.get(i).getObservationID());
                        }
                    }
                }
                // Closing needs at least one selected row and a non-blank remark. The remark is
                // trimmed, so spaces alone fail. The reply comes back through onCloseObservations.
                if (observationID.size() > 0) {
                    if (!editTextRemarks.getText().toString().trim().isEmpty()) {
                        observationClosureModel.setObservationIDArrayList(observationID);
                        observationClosureModel.setClosureRemarks(editTextRemarks.getText().toString().trim());
                        if (Connectivity.isConnected(getActivity())) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            CloseQualityObservationAsync cqo = new CloseQualityObservationAsync();
                            cqo.closeObservationAPI(getActivity(), observationClosureModel, this);
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg));
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.select_atleast_one_closing_observation_error_msg));
                }

                break;
        }
    }

    /**
     * Opens the tapped observation's inspection. It stores the inspection id and observation type
     * in the global Constants, requests that inspection's details, and continues in
     * onViewedInspection. It shares the 1000 ms tap guard with the close button.
     */
    @Override
    public void onRecyclerItemClicked(int position, String action, String fromActivity) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Constants.InspectionID = observationArrayList.get(position).getInspectionID();
        Constants.isMainObservationType = observationArrayList.get(position).getObservationType();
        fetchDetailsRequestObject = new JSONObject();
        try {
            // The row's inspectionID holds the ObservationSourceId read from the list reply, and
            // it is sent here as InspectionId.
            fetchDetailsRequestObject.put("InspectionId", observationArrayList.get(position).getInspectionID());
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "HSE");
        } catch (JSONException je) {
            je.printStackTrace();
        }


        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Quality_Inspection_Async vqi = new View_Quality_Inspection_Async();
            vqi.fetchSpecificInspectionAPI(getActivity(), fetchDetailsRequestObject, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Select-all sets each row's close flag to the box state, but only for rows the server marked
     * editable through isEditAccessAvailable and whose type constant is not BestPractice; other
     * rows keep their flag. This also runs when selectionCheck ticks the box in code while the
     * listener is attached.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (observationArrayList != null) {
            for (int i = 0; i < observationArrayList.size(); i++) {
                if (observationArrayList.get(i).isInspectionClose()) {
                    if (!observationArrayList.get(i).getObservationTypeNameConstant().equalsIgnoreCase("BestPractice")) {
                        observationArrayList.get(i).setClose(isChecked);
                    }
                }
            }
            qualityObservationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles one page of search results. The paging flags are cleared first so scroll paging can
     * resume even when the reply fails. Rows are appended, so callers that want a fresh list clear
     * observationArrayList before requesting page 1.
     */
    @Override
    public void onFetchedInternalObservation(boolean isSuccess, String message) {
        isLastPage = false;
        loading = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null or empty reply, or the literal text "null", is ignored after the flags and loader
        // are reset.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject mainObject = new JSONObject(message);
                GlobalToast globalToast = new GlobalToast();
                // The server message is shown as a toast on every reply that parses, whether it
                // succeeded or not.
                globalToast.showToastMessage(getActivity(), mainObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    JSONArray dataArray = mainObject.getJSONArray("Data");
                    if (dataArray != null) {
                        if (dataArray.length() > 0) {
                            // The total is read from the first record only; this is the value the
                            // scroll listener compares against the adapter's row count.
                            totalCount = Integer.parseInt(dataArray.getJSONObject(0).getString("TotalRecordCount"));
                        }
                        for (int i = 0; i < dataArray.length(); i++) {

                            QualityInternalObservationDetail qidl = new QualityInternalObservationDetail();
                            qidl.setObservationID(dataArray.getJSONObject(i).getString("ObservationId"));
                            qidl.setProject(dataArray.getJSONObject(i).getString("ProjectName"));

                            qidl.setRegion(dataArray.getJSONObject(i).getString("RegionName"));
                            qidl.setObservationDate(dataArray.getJSONObject(i).getString("ObservationDate"));
                            qidl.setObservationNumber(dataArray.getJSONObject(i).getString("ObservationNumber"));
                            qidl.setObservationType(dataArray.getJSONObject(i).getString("ObservationType"));
                            qidl.setObservationDescription(dataArray.getJSONObject(i).getString("ObservationDescription"));
                            qidl.setElevateNCR(dataArray.getJSONObject(i).getString("isEscalatedToNCR"));
                            qidl.setElevateSWN(dataArray.getJSONObject(i).getString("isEscalatedToSWN"));
                            qidl.setElevateNCRDate(dataArray.getJSONObject(i).getString("EscalatedDate"));
                            qidl.setTotalRecordCount(dataArray.getJSONObject(i).getString("TotalRecordCount"));
                            qidl.setObservationStatusID(dataArray.getJSONObject(i).getString("ObservationStatusId"));
                            qidl.setObservationStatusName(dataArray.getJSONObject(i).getString("ObservationStatusName"));
                            qidl.setInspectionID(dataArray.getJSONObject(i).getString("ObservationSourceId"));
                            // isEditAccessAvailable is stored as the row's inspection-close flag,
                            // which select-all checks before ticking a row.
                            qidl.setInspectionClose(dataArray.getJSONObject(i).getBoolean("isEditAccessAvailable"));
                            qidl.setObservationTypeNameConstant(dataArray.getJSONObject(i).getString("ObservationTypeNameConstant"));
                            observationArrayList.add(qidl);
                        }
                        qualityObservationListAdapter.notifyDataSetChanged();
                        if(observationArrayList!=null) {
                            // The closing controls are judged over the whole accumulated list, not
                            // just the page that was added.
                            if (observationArrayList.size() > 0) {
                                // Disable closing when every observation in the list is already closed
                                for (int i = 0; i < observationArrayList.size(); i++) {
                                    // The walk stops at the first row that is not fully closed,
                                    // and disables the controls only on reaching the last row. For
                                    // three closed rows, i + 1 == 3 when i is 2.
                                    if (observationArrayList.get(i).getObservationStatusName().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                                        if (i + 1 == observationArrayList.size()) {
                                            disableAllControls();
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                // An empty result disables the closing controls and also hides
                                // them, along with their containers.
                                disableAllControls();
                                checkBoxSelectAll.setVisibility(View.GONE);
                                editTextRemarks.setVisibility(View.GONE);
                                buttonCloseObservations.setVisibility(View.GONE);
                                rlCloseObservations.setVisibility(View.GONE);
                                rlClosureRemark.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // On failure, a token-invalid message logs the user out; any other failure
                    // hides the closing controls.
                    if (spcl_universalFunctions.checkForTokenInvalid(mainObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                    else {
                        checkBoxSelectAll.setVisibility(View.GONE);
                        editTextRemarks.setVisibility(View.GONE);
                        buttonCloseObservations.setVisibility(View.GONE);
                        rlCloseObservations.setVisibility(View.GONE);
                        rlClosureRemark.setVisibility(View.GONE);
                    }
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Turns off the remark field, the close button and select-all so nothing can be closed, while
     * leaving the views visible.
     */
    private void disableAllControls() {
        editTextRemarks.setEnabled(false);
        editTextRemarks.setClickable(false);
        editTextRemarks.setFocusable(false);
        buttonCloseObservations.setEnabled(false);
        buttonCloseObservations.setClickable(false);
        buttonCloseObservations.setFocusable(false);
        checkBoxSelectAll.setEnabled(false);
        checkBoxSelectAll.setClickable(false);
        checkBoxSelectAll.setFocusable(false);
    }

    private void setHeader(String inspectionDate) {
    }

    /**
     * Keeps the select-all box in line with per-row ticks. On a tick it counts flagged rows from
     * the top, stopping at the first unflagged one, and ticks the box only when every row is
     * flagged. Rows [true, true, false] give a count of 2, not 3, so the box is left alone.
     */
    private void selectionCheck(boolean isChecked) {
        if (isChecked) {
            if (observationArrayList != null) {
                int countSelected = 0;
                for (int i = 0; i < observationArrayList.size(); i++) {
                    if (observationArrayList.get(i).isClose())
                        countSelected++;
                    else
                        break;
                }

                if (countSelected == observationArrayList.size()) {
                    isNormalCall = false;
                    // The listener is still attached, so this also runs onCheckedChanged(true)
                    // over the editable rows.
                    checkBoxSelectAll.setChecked(true);
                } else
                    isNormalCall = true;
            }
        } else {
            // The box is unchecked with its listener detached, so only the row just unticked
            // loses its close flag.
            isNormalCall = false;
            if (checkBoxSelectAll.isChecked()) {
                checkBoxSelectAll.setOnCheckedChangeListener(null);
                checkBoxSelectAll.setChecked(false);
                checkBoxSelectAll.setOnCheckedChangeListener(this);
            } else
                isNormalCall = true;
        }
    }

    /**
     * Called by the adapter when a row checkbox changes. The row's flag is set before
     * selectionCheck runs, because selectionCheck counts the flags.
     */
    @Override
    public void onSelection(boolean isSelected, int position) {

        observationArrayList.get(position).setClose(isSelected);
        qualityObservationListAdapter.notifyDataSetChanged();
        selectionCheck(isSelected);
    }

    /**
     * On success the remark is cleared and the list is rebuilt from page 1, so closed rows show
     * their new status. If fetchListRequestObject is null the screen is left instead. A
     * token-invalid failure logs the user out.
     */
    @Override
    public void onCloseObservations(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject mainObject = new JSONObject(message);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), mainObject.getString("Message"));
                if (isSuccess) {
                    editTextRemarks.setText("");
                    if (fetchListRequestObject != null) {
                        observationArrayList.clear();
                        qualityObservationListAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        callToFetchObservationsList("1", getConIdArray);
                        System.out.println("The Value is " + getConIdArray);
                    } else
                        getActivity().onBackPressed();
                }else{
                    if (spcl_universalFunctions.checkForTokenInvalid(mainObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * On success, passes the inspection's Data object as a JSON string to the HSE edit screen. The
     * screen is added over this fragment in hse_container and on the back stack, with this
     * fragment as target under request code 102 so onActivityResult can reload the list. The
     * global fromHSE and isBackRefresh flags are set before that screen is created.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject mainObject = new JSONObject(message);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), mainObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mainObject.getJSONObject("Data").toString());
                    Constants.fromHSE = "YES";
                    Constants.isBackRefresh = false;
                    Edit_HSE_Inspection_MainFragment editQualityInspectionMainFragment = new Edit_HSE_Inspection_MainFragment();
                    editQualityInspectionMainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Constants.isRequestCode = 102;
                    editQualityInspectionMainFragment.setTargetFragment(HSE_Internal_Observations_ListFragment.this, Constants.isRequestCode);
                    fragmentTransaction.add(R.id.hse_container, editQualityInspectionMainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // commitAllowingStateLoss lets the transaction run even if the reply arrives
                    // after the activity has saved its state; that saved state then does not
                    // include it.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(mainObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Keeps the host as an AppCompatActivity for onResume. The cast assumes the host is one, and a
     * context that is not an Activity leaves activity unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (AppCompatActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pan mode keeps the focused remark field visible above the keyboard without resizing the
        // layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Request code 102 is the one set on the edit screen in onViewedInspection; it triggers an
     * empty list and a reload from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            observationArrayList.clear();
            qualityObservationListAdapter.notifyDataSetChanged();
            pageNumber = 1;
            callToFetchObservationsList(pageNumber + "", getConIdArray);
        }
    }

    /**
     * Tints the back and filter icons and colors both titles with one color. Color.parseColor
     * throws IllegalArgumentException if the string is not a valid color such as #RRGGBB.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);
        // VectorDrawableCompat builds the vector icon, and DrawableCompat.wrap returns a drawable
        // that accepts a tint on older platform versions.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        img_Back.setImageDrawable(drawable);

        Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(drawable1, Color.parseColor(color));
        imageViewFilter.setImageDrawable(drawable1);

        textViewTitle.setTextColor(Color.parseColor(color));
        textview_titleFilter.setTextColor(Color.parseColor(color));
    }

}
