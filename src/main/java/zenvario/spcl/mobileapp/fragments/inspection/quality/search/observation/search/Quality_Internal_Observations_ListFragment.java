/*
 * Shows the results of a quality internal observation search page by page, and lets the user close
 * selected observations or open the inspection behind one. Search criteria arrive as string
 * arguments, some holding JSON array text, and are turned into a fresh request body for each page;
 * each response appends rows to the list the adapter shows, and scrolling to the last row asks for
 * the next page while the server's total count is higher. Ticking rows or the select-all box sets
 * each row's close flag, and the close button sends the flagged open rows with a remark, then
 * reloads from page 1 on success. Tapping a row fetches that inspection and adds the edit screen
 * on top with request code 102, and a result under that code rebuilds the list. The async helpers
 * are handed this fragment as their listener, and each response callback hides the loader and logs
 * out when the message marks the token as invalid.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Quality_Observation_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.search.CloseQualityObservationAsync;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.internal_observation.search.Fetch_Quality_Internal_Observation_List_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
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
 * Implements the click, row-click, check-change, selection and three response interfaces itself,
 * so the listeners handed to views, the adapter and the async helpers (other than the scroll
 * listener) are this one instance.
 */
public class Quality_Internal_Observations_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, CompoundButton.OnCheckedChangeListener, OnFetchedInternalObservation, OnViewedInspection, OnSelection, OnCloseObservations {

    private SPCL_Application spcl_application;
    private JSONObject sessionObject;
    /**
     * Raw search criteria copied from the arguments in getDataFromBundle; they are read again to
     * build every page request, so the same filters apply to each page.
     */
    private String regionId, actionBy, raisedBy, assignmentTo;
    private String projectId, typeId, getConId, statusId, description, observationNumber, startDate, endDate;
    private String RaisedById, ActionById, AssignmentOption;
    private Context context;
    private ImageView img_Back, imageViewFilter;
    RelativeLayout rel_filter;
    private View view;
    private TextView textViewTitle;
    private AppCompatActivity activity;
    private RecyclerView observationRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Parsed region criteria, put into each request as an array; it stays null when no region was
     * given.
     */
    private JSONArray regionArray;
    private Searched_Quality_Observation_ListAdapter qualityObservationListAdapter;
    private Toolbar toolbar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String escalatedToUser, escalatedUserID, escalatedToUserID;
    /**
     * Parsed together in onCreateView, and only when regionId is non-empty; getConIdArray is the
     * one passed along with each page request.
     */
    private JSONArray projectArray, typeArray, statusArray, getConIdArray, getInspectionIdArray;
    private RelativeLayout rlTop, rlCloseObservations;
    private LinearLayout rlClosureRemark;
    private TextView textViewObservation, textView_Description_Label, textview_titleFilter;
    private CheckBox checkBoxSelectAll;
    private Button buttonCloseObservations;
    private EditText editTextRemarks;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Gate for onCheckedChanged: true means a select-all change copies its state onto the eligible
     * rows; selectionCheck sets it false while it ticks or unticks the box itself.
     */
    private boolean isNormalCall;
    /**
     * Rows shown by the adapter, one per observation across all loaded pages. New pages are
     * appended, the list is cleared only right before a reload from page 1, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<QualityInternalObservationDetail> observationArrayList;
    /**
     * fetchListRequestObject is rebuilt on every page request and kept, because
     * onFetchedInternalObservation reads the page number back from it and onCloseObservations
     * checks it is non-null before reloading.
     */
    private JSONObject fetchListRequestObject, fetchDetailsRequestObject, fetchDetailRequestObject;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; the close button and row taps
     * share it, so a second tap of either kind within 1000 ms is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * colorTheme holds the colour string from globalTheme that applyTheme parses with
     * Color.parseColor.
     */
    private String colorTheme, getInspectionid;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Starts with an empty row list and with select-all allowed to act on rows; the list object is
     * made here, before onCreateView passes it to the adapter.
     */
    public Quality_Internal_Observations_ListFragment() {
        this.observationArrayList = new ArrayList<>();
        this.isNormalCall = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This helper instance is kept in the field for the loader, token checks, logout and theme
        // calls made later from the callbacks.
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        this.spcl_universalFunctions.fontTheme();
        // Arguments are read before anything else because the JSON parsing and the first request
        // below depend on them; getArguments must not return null here.
        getDataFromBundle();
        // Inflated before setHeader and the findViewById calls so they have a view to search.
        this.view = layoutInflater.inflate(R.layout.fragment_cardview_quality_internal_observations_list_screen, viewGroup, false);
        this.context = viewGroup.getContext();
        // Kept for onViewedInspection, which adds the edit screen through the activity's fragment
        // manager.
        this.fragmentManager = getActivity().getSupportFragmentManager();
        setHeader(getResources().getString(R.string.sd_search_observations_search_list_title_label));

        this.img_Back = (ImageView) view.findViewById(R.id.img_Back);
        this.imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);

        this.rlCloseObservations = (RelativeLayout) this.view.findViewById(R.id.rlCloseObservations);
        this.rlClosureRemark = (LinearLayout) this.view.findViewById(R.id.rl_ClosureRemark);
        this.textView_Description_Label = (TextView) this.view.findViewById(R.id.textView_Description_Label);
        this.textview_titleFilter = (TextView) this.view.findViewById(R.id.textview_titleFilter);

        // A second, local helper shadows the field for the rest of this method; the asterisk marks
        // the remark label as required.
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        this.textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(this.textView_Description_Label.getText().toString().trim()));
        try {
            // projectArray is parsed in its own try, so an empty or unparsable project value
            // leaves it null without stopping the arrays below.
            if (!TextUtils.isEmpty(projectId)) {
                this.projectArray = new JSONArray(projectId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // These five are parsed only when a region was chosen, all in one try: if one string
            // is not valid JSON array text, the arrays after it stay null. With no region every
            // array here stays null.
            if (!TextUtils.isEmpty(this.regionId)) {
                this.regionArray = new JSONArray(this.regionId);
                this.typeArray = new JSONArray(this.typeId);
                this.statusArray = new JSONArray(this.statusId);
                this.getConIdArray = new JSONArray(this.getConId);
                this.getInspectionIdArray = new JSONArray(this.getInspectionid);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.rlTop = (RelativeLayout) this.view.findViewById(R.id.rlTop);
        this.textViewObservation = (TextView) this.view.findViewById(R.id.textView_Observation_Label);
        this.checkBoxSelectAll = (CheckBox) this.view.findViewById(R.id.checkbox_Select_All);
        this.checkBoxSelectAll.setOnCheckedChangeListener(this);
        this.buttonCloseObservations = (Button) this.view.findViewById(R.id.button_Close_Observations);
        this.buttonCloseObservations.setOnClickListener(this);
        this.editTextRemarks = (EditText) this.view.findViewById(R.id.editText_ClosureRemark);
        this.observationRecyclerView = (RecyclerView) this.view.findViewById(R.id.recyclerView_Observations);
        // The adapter receives the list object that the fetch callback later fills, plus this
        // fragment twice as its listener.
        this.observationRecyclerView.setHasFixedSize(false);
        this.mLayoutManager = new LinearLayoutManager(getActivity());
        this.observationRecyclerView.setLayoutManager(this.mLayoutManager);
        this.qualityObservationListAdapter = new Searched_Quality_Observation_ListAdapter(getActivity(), this.observationArrayList, this, this);
        this.observationRecyclerView.setAdapter(this.qualityObservationListAdapter);
        System.out.println("The value of Json Array is" + this.getConIdArray);
        // The first request asks for pageNumber, which is 1 on a new fragment.
        callToFetchObservationsList("" + this.pageNumber, this.getConIdArray);
        // Paging is checked when the scroll state changes rather than on every scrolled pixel, so
        // a fling that settles on the last row leads to one check.
        this.observationRecyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                Log.d("msg==", "oQuality_internal_observation_listfragment==");
                int findLastVisibleItemPosition = Quality_Internal_Observations_ListFragment.this.mLayoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is visible and more records remain
                if (findLastVisibleItemPosition == Quality_Internal_Observations_ListFragment.this.qualityObservationListAdapter.getItemCount() - 1 && !Quality_Internal_Observations_ListFragment.this.loading && !Quality_Internal_Observations_ListFragment.this.isLastPage) {
                    System.out.println("Total Count :- " + Quality_Internal_Observations_ListFragment.this.totalCount);
                    System.out.println("Current Count :- " + Quality_Internal_Observations_ListFragment.this.qualityObservationListAdapter.getItemCount());
                    // Example: totalCount 25 with 20 rows loaded and row index 19 visible asks for
                    // pageNumber + 1. loading stays true until onFetchedInternalObservation clears
                    // it, which blocks repeat requests while this one is outstanding.
                    if (Quality_Internal_Observations_ListFragment.this.totalCount > Quality_Internal_Observations_ListFragment.this.qualityObservationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                        Quality_Internal_Observations_ListFragment.this.loading = true;


                        Quality_Internal_Observations_ListFragment.this.callToFetchObservationsList(""+(Quality_Internal_Observations_ListFragment.this.pageNumber + 1),getConIdArray);
                        System.out.println("The Value is "+getConIdArray);
                    } else if (Quality_Internal_Observations_ListFragment.this.totalCount > Quality_Internal_Observations_ListFragment.this.qualityObservationListAdapter.getItemCount()) {
                        // Offline with rows still missing shows a toast instead; once every row is
                        // loaded nothing happens.
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
            }
        });
        rel_filter.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        this.rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        this.colorTheme = spcl_universalFunctions.globalTheme();
        // Theme is applied last because applyTheme tints the title, filter title and icons found
        // above.
        applyTheme(this.colorTheme);
        return this.view;
    }

    /**
     * Copies each search argument into its field; a missing key gives null. Fields and keys do not
     * line up one-to-one: escalatedToUser comes from escalatedUser, escalatedUserID from
     * escalatedToUser and escalatedToUserID from EscalatedToUserId.
     */
    private void getDataFromBundle() {
        this.regionId = getArguments().getString("regionId");
        this.projectId = getArguments().getString("projectId");
        this.typeId = getArguments().getString("typeId");
        this.getConId = getArguments().getString("getConId");
        this.getInspectionid = getArguments().getString("InspectionId");
        this.statusId = getArguments().getString("statusId");
        this.description = getArguments().getString("description");
        this.observationNumber = getArguments().getString("observationNumber");
        this.startDate = getArguments().getString("startDate");
        this.endDate = getArguments().getString("endDate");
        this.actionBy = getArguments().getString("actionBy");
        this.raisedBy = getArguments().getString("raisedBy");
        this.assignmentTo = getArguments().getString("assignmentTo");
        this.escalatedToUser = getArguments().getString("escalatedUser");
        this.escalatedUserID = getArguments().getString("escalatedToUser");
        this.escalatedToUserID = getArguments().getString("EscalatedToUserId");
        this.RaisedById = getArguments().getString("RaisedById");
        this.ActionById = getArguments().getString("ActionById");
        this.AssignmentOption = getArguments().getString("AssignmentOption");
        System.out.print("observationNumber" + this.observationNumber);

    }

    /**
     * Builds the search request for page str and starts the fetch, whose response arrives in
     * onFetchedInternalObservation. The filters come from the fields set in getDataFromBundle and
     * onCreateView, and the page number goes in as a string. Without a connection only a toast is
     * shown, though the request object is still rebuilt and kept.
     */
    public void callToFetchObservationsList(String str, JSONArray jSONArray) {
        System.out.println("Page Number :- " + str);
        // A new session object and request object are made for every page, replacing the ones from
        // the previous call.
        this.sessionObject = new JSONObject();
        this.fetchListRequestObject = new JSONObject();
        try {
            if (this.sessionObject != null) {
                // Session data carries the logged-in user and role from Constants, with the
                // department fixed to Quality.
                this.sessionObject.put("UserId", Constants.USER_ID);
                this.sessionObject.put("RoleId", Constants.ROLE_ID);
                this.sessionObject.put("DepartmentId", "2");
                this.sessionObject.put("DepartmentName", "Quality");
                JSONObject jSONObject = this.fetchListRequestObject;
                // startDate, endDate, typeId, observationNumber and description are tested with
                // isEmpty, so each must be non-null; an empty value is sent as JSON null.
                if (this.startDate.isEmpty()) {
                    jSONObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_START_DATE, JSONObject.NULL);
                } else {
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_START_DATE, this.startDate);
                }
                JSONObject jSONObject2 = this.fetchListRequestObject;
                if (this.endDate.isEmpty()) {
                    jSONObject2.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_END_DATE, JSONObject.NULL);
                } else {
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_END_DATE, this.endDate);
                }
                // org.json drops a key whose value is put as Java null, so with no region or
                // project array these keys are absent from the request rather than null.
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_REGION_ID, this.regionArray);
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PROJECT_ID, this.projectArray);
                JSONObject jSONObject3 = this.fetchListRequestObject;
                if (this.typeId.isEmpty()) {
                    jSONObject3.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, JSONObject.NULL);
                } else {
                    // A non-empty typeId must be JSON array text; it is parsed here each time
                    // instead of reusing typeArray.
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_TYPE_ID, new JSONArray(this.typeId));
                }
                Log.e("TAG", "callToFetchObservationsList:id " + this.typeId);
                JSONObject jSONObject4 = this.fetchListRequestObject;

                System.out.println("ObserVationNOIS: " + this.observationNumber);

                if (this.observationNumber.isEmpty()) {
                    jSONObject4.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_NUMBER, JSONObject.NULL);
                } else {
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_NUMBER, this.observationNumber);
                }
                JSONObject jSONObject5 = this.fetchListRequestObject;
                if (this.description.isEmpty()) {
                    jSONObject5.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, JSONObject.NULL);
                } else {
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_DESCRIPTION, this.description);
                }
                // The status string becomes a list. Example: "3,5" gives ["3","5"]; "3," gives
                // ["3"] because String.split drops trailing empty parts; an empty or null statusId
                // gives a list holding one JSON null.
                JSONArray jSONArray2 = new JSONArray();
                String str6 = this.statusId;
                Log.d("statusId",this.statusId+"##"+str6);
                if (TextUtils.isEmpty(this.statusId)) {
                    jSONArray2.put(JSONObject.NULL);
                } else {
                    if (this.statusId.contains(",")) {
                        String[] split = this.statusId.split(",");
                        for (int i = 0; i < split.length; i++) {
                            jSONArray2.put(split[i]);
                        }
                    } else {
                        jSONArray2.put(this.statusId);
                    }
                }
                // The status summary depends on the list length: one or two entries send the raw
                // statusId as OpenStatusId and the entries joined back with a comma; three or more
                // send an empty OpenStatusId and leave the summary key out. The full list always
                // goes in below.
                if (jSONArray2.length() == 1) {
                    Log.d("PointStatusId", jSONArray2.toString());
                    String string = jSONArray2.getString(0);
                    fetchListRequestObject.put("OpenStatusId", str6);
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_OBSERVATION_STATUSS, string);
                    Log.d("firstOpen", string);
                } else if (jSONArray2.length() == 2) {
                    String str7 = jSONArray2.getString(0) + "," + jSONArray2.getString(1);
                    fetchListRequestObject.put("OpenStatusId", str6);
                    this.fetchListRequestObject.put(Constants.KEY_SEARCH_OBSERVATION_STATUSS, str7);
                    Log.d("newOpen", str7);
                } else {
                    fetchListRequestObject.put("OpenStatusId", "");
                    Log.d("PointStatusId", jSONArray2.toString());
                }

                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_OBSERVATION_STATUS_ID, jSONArray2);
                // Results are requested in ascending order with no sort column.
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_ORDER, "Asc");
                JSONObject jSONObject6 = this.fetchListRequestObject;
                String str8 = Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_SORT_COLUMN;
                jSONObject6.put(str8, JSONObject.NULL);
                JSONObject jSONObject7 = this.fetchListRequestObject;
                String str9 = Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE;
                jSONObject7.put(str9, Constants.SEARCH_LIST_PAGE_SIZE);


                // The page number is stored as the given string; onFetchedInternalObservation
                // converts it back with optInt.
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, str);
                // User-based filters are copied as given; any that are null are left out, since
                // org.json drops null values.
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ESCALATED_TO_USER, this.escalatedToUser);
                this.fetchListRequestObject.put("EscalatedToUserId", this.escalatedToUserID);
                this.fetchListRequestObject.put("ActionById", this.ActionById);
                this.fetchListRequestObject.put("RaisedById", this.RaisedById);
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ACTION_BY, this.actionBy);
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_RAISED_BY, this.raisedBy);
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTTO, this.assignmentTo);
                this.fetchListRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_ASSIGNMENTOPTION, this.AssignmentOption);
                Log.e("TAG", "callToFetchObservationsList: " + this.escalatedToUser);
                Log.e("TAG", "callToFetchObservationsList: " + this.raisedBy);
                Log.e("TAG", "callToFetchObservationsList: " + this.actionBy);
                Log.e("TAG", "callToFetchObservationsList: " + this.AssignmentOption);

                Log.e("TAG", "callToFetchObservationsList: " + str);
                Log.e("TAG", "callToFetchObservationsList: " + this.typeId);
                Log.e("TAG", "callToFetchObservationsList: " + this.statusId);
                Log.e("TAG", "callToFetchObservationsList: " + this.assignmentTo);
                Log.e("TAG", "callToFetchObservationsList: " + Constants.SEARCH_LIST_PAGE_SIZE);
                Log.e("TAG", "callToFetchObservationsList: " + this.sessionObject);
                JSONObject jSONObject8 = this.fetchListRequestObject;
                String str10 = Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_Selected_Inspection_Type;
                // With no inspection type the raw value is put, so an empty string stays and a
                // null removes the key; otherwise it must parse as a JSON array.
                if (TextUtils.isEmpty(this.getInspectionid)) {
                    jSONObject8.put(str10, this.getInspectionid);
                } else {
                    this.fetchListRequestObject.put(str10, new JSONArray(this.getInspectionid.toString()));
                }
                JSONObject jSONObject9 = this.fetchListRequestObject;
                String str11 = Constants.KEY_SEARCH_QUALITY_INTERNAL_Selected_Construction_Activity;
                // With no construction activity the text "[]" is sent as a string, not as an
                // array; otherwise getConId is parsed into one.
                if (TextUtils.isEmpty(this.getConId)) {
                    jSONObject9.put(str11, "[]");
                } else {
                    this.fetchListRequestObject.put(str11, new JSONArray(this.getConId));
                }
                this.fetchListRequestObject.put("sessionData", this.sessionObject);
                StringBuilder sb = new StringBuilder();
                sb.append("Search Quality Internal Observation Request :- ");
                String str12 = "TAG";
                sb.append(this.fetchListRequestObject.toString());
                String sb2 = sb.toString();
                System.out.println(sb2);
                Log.e(str12, "callToFetchObservationsList: " + this.fetchListRequestObject.toString());
            }
        } catch (JSONException e) {
            // A JSONException stops the building at the failing key; the connection check and
            // request below still run with the keys put so far.
            e.printStackTrace();
        }
        // The loader is shown only when a request really goes out; the response callback hides it.
        if (Connectivity.isConnected(getActivity())) {
            this.spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_Quality_Internal_Observation_List_Async().fetchListInternalObservationAPI(getActivity(), this.fetchListRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Sets the screen title on this fragment's own title view, so it needs this.view and runs
     * after inflation. The activity's toolbar is only looked up and kept.
     */
    private void setHeader(String str) {
        this.toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        this.textViewTitle = (CustomTextView) this.view.findViewById(R.id.textView_User_Name);
        this.textViewTitle.setText(str);
    }

    /**
     * Routes taps on the back icon, the filter area and the close button; other ids do nothing.
     */
    @Override
    public void onClick(View view2) {
        int id = view2.getId();
        if (id != R.id.button_Close_Observations) {
            if (id == R.id.img_Back) {
                getActivity().onBackPressed();
            } else if (id == R.id.rel_filter) {
                // The filter reopens the search screen as a dialog over this list, in the
                // CustomDialog style.
                Quality_Internal_Observation_SearchScreenFragment spcl_searchScreenFragment = new Quality_Internal_Observation_SearchScreenFragment();
                getFragmentManager().beginTransaction();
                spcl_searchScreenFragment.setStyle(0, R.style.CustomDialog);
                spcl_searchScreenFragment.show(getFragmentManager(), getResources().getString(R.string.sd_search_observations_title_label));
            }
        } else if (SystemClock.elapsedRealtime() - this.mLastClickTime >= 1000) {
            // At least 1000 ms have passed since the last accepted tap; the new time is recorded
            // before any check, so a rejected attempt still starts the next window.
            this.mLastClickTime = SystemClock.elapsedRealtime();
            ObservationClosureModel observationClosureModel = new ObservationClosureModel();
            ArrayList<String> arrayList = new ArrayList<>();
            // Collects the ids of flagged rows that are still open. A row counts as closed only
            // when its status name is Closed and its status id equals
            // OBSERVATION_CLOSED_STATUS_ID_KEY; because of the short-circuit, parseInt runs only
            // for rows named Closed.
            for (int i = 0; i < this.observationArrayList.size(); i++) {
                if (!this.observationArrayList.get(i).getObservationStatusName().equalsIgnoreCase("Closed") || Integer.parseInt(this.observationArrayList.get(i).getObservationStatusID()) != Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                    if (this.observationArrayList.get(i).isClose()) {
                        arrayList.add(this.observationArrayList.get(i).getObservationID());
                    }
                }
            }
            // Checks run in order: at least one row, then a non-blank remark, then a connection,
            // each failing one with its own toast.
            if (arrayList.size() > 0) {
                if (!this.editTextRemarks.getText().toString().trim().isEmpty()) {
                    observationClosureModel.setObservationIDArrayList(arrayList);
                    observationClosureModel.setClosureRemarks(this.editTextRemarks.getText().toString().trim());
                    if (Connectivity.isConnected(getActivity())) {
                        this.spcl_universalFunctions.showSpaceLoader(getContext());
                        // The trimmed remark and the id list go out together; the result comes
                        // back in onCloseObservations.
                        new CloseQualityObservationAsync().closeObservationAPI(getActivity(), observationClosureModel, this);
                        return;
                    }
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    return;
                }
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg));
                return;
            }
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_atleast_one_closing_observation_error_msg));
        }
    }

    /**
     * Opens the inspection behind the tapped row: i indexes observationArrayList and the two
     * strings are not used. The result arrives in onViewedInspection.
     */
    @Override
    public void onRecyclerItemClicked(int i, String str, String str2) {
        // Shares mLastClickTime with the close button, so both kinds of tap are held to one per
        // second.
        if (SystemClock.elapsedRealtime() - this.mLastClickTime >= 1000) {
            this.mLastClickTime = SystemClock.elapsedRealtime();
            // The row's source id and type are written to static fields of Constants, so they
            // outlive this fragment and stay set even when no request is sent below.
            Constants.InspectionID = observationArrayList.get(i).getInspectionID();
            Constants.isMainObservationType = observationArrayList.get(i).getObservationType();
            this.fetchDetailsRequestObject = new JSONObject();
            try {
                JSONObject jSONObject = this.fetchDetailsRequestObject;
                // InspectionId is the row's ObservationSourceId, as mapped in
                // onFetchedInternalObservation.
                jSONObject.put("InspectionId", this.observationArrayList.get(i).getInspectionID());
                this.fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
                JSONObject jSONObject2 = this.fetchDetailsRequestObject;
                String str3 = "RoleId";
                jSONObject2.put(str3, Constants.ROLE_ID);
                JSONObject jSONObject3 = this.fetchDetailsRequestObject;
                String str4 = "DepartmentName";
                jSONObject3.put(str4, "Quality");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (Connectivity.isConnected(getActivity())) {
                this.spcl_universalFunctions.showSpaceLoader(getContext());
                new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), this.fetchDetailsRequestObject, this);
                return;
            }
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Select-all listener. When isNormalCall is true, every row with edit access that is not of
     * the BestPractice type takes the box's state and other rows keep their flags. The adapter is
     * refreshed either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (this.isNormalCall && this.observationArrayList != null) {
            for (int i = 0; i < this.observationArrayList.size(); i++) {
                if (this.observationArrayList.get(i).isInspectionClose() && !this.observationArrayList.get(i).getObservationTypeNameConstant().equalsIgnoreCase("BestPractice")) {
                    this.observationArrayList.get(i).setClose(z);
                }
            }
        }
        this.qualityObservationListAdapter.notifyDataSetChanged();
    }

    /**
     * Paging state: loading blocks a second page request while one is outstanding, pageNumber is
     * the last page received, isLastPage is reset on each response, and totalCount is the server's
     * total row count.
     */
    private boolean loading;
    private int pageNumber = 1;
    private boolean isLastPage;
    private int totalCount = 0;

    /**
     * Handles each page response: it clears loading, hides the loader, shows the server message,
     * appends the rows and decides whether the closure controls are usable. A null, empty or
     * "null" response returns at once, but loading is cleared first so scrolling can retry.
     */
    @Override
    public void onFetchedInternalObservation(boolean isSuccess, String response) {
        loading = false;
        isLastPage = false;
        this.spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response == null || response.isEmpty() || response.equals("null")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The server message is shown for every parsed response, success or not.
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
            if (isSuccess) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // The page just received is read back from the request that asked for it. Example:
                // a request for page "3" sets pageNumber to 3, so the next scroll asks for 4.
                pageNumber = fetchListRequestObject.optInt(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumber);
                if(jsonArray.length()>0){
                    // totalCount comes from the first row's TotalRecordCount; an empty page leaves
                    // the previous total in place.
                    totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalRecordCount"));
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    QualityInternalObservationDetail model = new QualityInternalObservationDetail();
                    model.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                    model.setProject(jsonArray.getJSONObject(i).getString("ProjectName"));
                    model.setRegion(jsonArray.getJSONObject(i).getString("RegionName"));
                    model.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                    model.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                    model.setObservationType(jsonArray.getJSONObject(i).getString("ObservationType"));
                    model.setObservationDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                    model.setElevateNCR(jsonArray.getJSONObject(i).getString("isEscalatedToNCR"));
                    model.setElevateSWN(jsonArray.getJSONObject(i).getString("isEscalatedToSWN"));
                    model.setElevateNCRDate(jsonArray.getJSONObject(i).getString("EscalatedDate"));
                    model.setTotalRecordCount(jsonArray.getJSONObject(i).getString("TotalRecordCount"));
                    model.setObservationStatusID(jsonArray.getJSONObject(i).getString("ObservationStatusId"));
                    model.setObservationStatusName(jsonArray.getJSONObject(i).getString("ObservationStatusName"));
                    model.setInspectionID(jsonArray.getJSONObject(i).getString("ObservationSourceId"));
                    // isEditAccessAvailable becomes the row's inspection-close flag, which decides
                    // whether select-all may flag the row.
                    model.setInspectionClose(jsonArray.getJSONObject(i).getBoolean("isEditAccessAvailable"));
                    model.setObservationTypeNameConstant(jsonArray.getJSONObject(i).getString("ObservationTypeNameConstant"));
                    // Rows are appended, so each page adds to the list instead of replacing it.
                    this.observationArrayList.add(model);
                }
                this.qualityObservationListAdapter.notifyDataSetChanged();
                if (this.observationArrayList.size() > 0) {
                    // Disable the closure controls when every observation is already closed
                    int i2 = 0;
                    // Counts leading rows closed by both name and id. Example: three rows all
                    // closed makes i2 reach 3 and disables the controls; if row 0 is open the loop
                    // stops at 0, and the controls are switched back on when the button is
                    // currently disabled.
                    while (i2 < this.observationArrayList.size() && this.observationArrayList.get(i2).getObservationStatusName().equalsIgnoreCase("Closed") && Integer.parseInt(this.observationArrayList.get(i2).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                        i2++;
                        if (i2 == this.observationArrayList.size()) {
                            disableAllControls();
                        }
                    }
                    if (i2 < this.observationArrayList.size() && !this.buttonCloseObservations.isEnabled()) {
                        enableAllControls();
                    }
                } else {
                    // No rows at all: the controls are disabled and the selection, remark and
                    // close area is hidden.
                    disableAllControls();
                    this.checkBoxSelectAll.setVisibility(View.GONE);
                    this.editTextRemarks.setVisibility(View.GONE);
                    this.buttonCloseObservations.setVisibility(View.GONE);
                    this.rlCloseObservations.setVisibility(View.GONE);
                    this.rlClosureRemark.setVisibility(View.GONE);
                }
            } else if (this.spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                // A failed fetch whose message marks the token as invalid logs the user out; any
                // other failure hides the closure area below.
                this.spcl_universalFunctions.logout(getActivity());
            } else {
                this.checkBoxSelectAll.setVisibility(View.GONE);
                this.editTextRemarks.setVisibility(View.GONE);
                this.buttonCloseObservations.setVisibility(View.GONE);
                this.rlCloseObservations.setVisibility(View.GONE);
                this.rlClosureRemark.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The controls stay visible but inert. enableAllControls turns them back on when an open row
     * is loaded.
     */
    private void disableAllControls() {
        this.editTextRemarks.setEnabled(false);
        this.editTextRemarks.setClickable(false);
        this.editTextRemarks.setFocusable(false);
        this.buttonCloseObservations.setEnabled(false);
        this.buttonCloseObservations.setClickable(false);
        this.buttonCloseObservations.setFocusable(false);
        this.checkBoxSelectAll.setEnabled(false);
        this.checkBoxSelectAll.setClickable(false);
        this.checkBoxSelectAll.setFocusable(false);
    }

    /**
     * Reverses disableAllControls for the enabled and clickable states; the remark field also
     * regains focus in touch mode so it can be typed into again.
     */
    private void enableAllControls() {
        this.editTextRemarks.setEnabled(true);
        this.editTextRemarks.setClickable(true);
        this.editTextRemarks.setFocusable(true);
        this.editTextRemarks.setFocusableInTouchMode(true);
        this.buttonCloseObservations.setEnabled(true);
        this.buttonCloseObservations.setClickable(true);
        this.checkBoxSelectAll.setEnabled(true);
        this.checkBoxSelectAll.setClickable(true);
    }

    /**
     * Keeps the select-all box in step after a single row change, where z is that row's new flag;
     * the rows themselves are never changed here.
     */
    private void selectionCheck(boolean z) {
        if (z) {
            int i = 0;
            // Counts rows flagged from the start up to the first unflagged one. Example: flagged,
            // flagged, unflagged stops at 2 and leaves the box alone; all three flagged gives 3,
            // equal to the size, so the box is ticked. Every row must be flagged, including rows
            // select-all would skip.
            for (int i2 = 0; i2 < this.observationArrayList.size() && this.observationArrayList.get(i2).isClose(); i2++) {
                i++;
            }
            if (i == this.observationArrayList.size()) {
                // Ticking the box here fires onCheckedChanged(true) with isNormalCall false, so
                // the rows are left as they are.
                this.isNormalCall = false;
                this.checkBoxSelectAll.setChecked(true);
                this.isNormalCall = true;
                return;
            }
            this.isNormalCall = true;
            return;
        }
        // Unticking select-all here calls onCheckedChanged(false) with isNormalCall false, so
        // only the row the user deselected is cleared.
        this.isNormalCall = false;
        // An unticked box is not touched, since setChecked(false) on it would fire no change;
        // either way isNormalCall ends true.
        if (this.checkBoxSelectAll.isChecked()) {
            this.checkBoxSelectAll.setChecked(false);
            this.isNormalCall = true;
        } else {
            this.isNormalCall = true;
        }
    }

    /**
     * Receives a row's new close flag and its index: stores the flag on the row, refreshes the
     * list, then syncs the select-all box through selectionCheck.
     */
    @Override
    public void onSelection(boolean z, int i) {
        this.observationArrayList.get(i).setClose(z);
        this.qualityObservationListAdapter.notifyDataSetChanged();
        selectionCheck(z);
    }

    /**
     * Handles the close response: hides the loader, shows the message and, on success, empties the
     * remark and reloads the list so closed rows show their new status. A null, empty or "null"
     * response only hides the loader.
     */
    @Override
    public void onCloseObservations(boolean z, String str) {
        this.spcl_universalFunctions.hideSpaceLoader(getContext());
        if (str != null && !str.isEmpty() && !str.equals("null")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                new GlobalToast().showToastMessage(getActivity(), jSONObject.getString("Message"));
                if (z) {
                    this.editTextRemarks.setText("");
                    if (this.fetchListRequestObject != null) {
                        this.observationArrayList.clear();
                        this.qualityObservationListAdapter.notifyDataSetChanged();
                        // pageNumber is reset and page 1 is requested.
                        this.pageNumber = 1;
                        callToFetchObservationsList("1",this.getConIdArray);
                        System.out.println("The Value is "+getConIdArray);
                        return;
                    }
                    // With no earlier search request there is nothing to reload, so the screen is
                    // left instead.
                    getActivity().onBackPressed();
                } else if (this.spcl_universalFunctions.checkForTokenInvalid(jSONObject.getString("Message"))) {
                    this.spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the inspection detail response; on success the Data object is passed to the edit
     * screen as a JSON string under the key "data".
     */
    @Override
    public void onViewedInspection(boolean z, String str) {
        this.spcl_universalFunctions.hideSpaceLoader(getContext());
        if (str != null && !str.isEmpty() && !str.equals("null")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                new GlobalToast().showToastMessage(getActivity(), jSONObject.getString("Message"));
                if (z) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jSONObject.getJSONObject("Data").toString());
                    Edit_Quality_Inspection_MainFragment fragment= new Edit_Quality_Inspection_MainFragment();
                    fragment.setArguments(bundle);
                    // Request code 102 sends the edit screen's result back to onActivityResult
                    // here, which reloads the list.
                    fragment.setTargetFragment(this, 102);
                    this.fragmentTransaction = this.fragmentManager.beginTransaction();
                    // add rather than replace keeps this list in the container underneath, and the
                    // back stack entry lets back return to it. commitAllowingStateLoss lets the
                    // commit run even after the activity saved its state, at the cost of losing it
                    // if that state is restored.
                    this.fragmentTransaction.add(R.id.quality_container, fragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    this.fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    this.fragmentTransaction.commitAllowingStateLoss();
                } else if (this.spcl_universalFunctions.checkForTokenInvalid(jSONObject.getString("Message"))) {
                    this.spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the host as an AppCompatActivity for onResume; the cast expects the host to be one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window's soft-input mode each time the fragment resumes, through the activity
        // stored in onAttach.
        this.activity.getWindow().setSoftInputMode(32);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code and intent are ignored. Any return under code 102 clears the list and
        // fetches page 1 again.
        if (i == 102) {
            this.pageNumber = 1;
            // The list is cleared before the request so page 1 does not get appended to the old
            // rows.
            this.observationArrayList.clear();
            this.qualityObservationListAdapter.notifyDataSetChanged();
            callToFetchObservationsList( ""+this.pageNumber,getConIdArray);
        }
    }



    /**
     * Colours the toolbar through the helper and tints the title, filter title and both icons with
     * the same colour. str must be a colour string Color.parseColor accepts, or it throws
     * IllegalArgumentException, and the views must already be bound.
     */
    public void applyTheme(String str) {
        this.spcl_universalFunctions.toolBarBgColor(getActivity(), str);
        this.textViewTitle.setTextColor(Color.parseColor(str));
        textview_titleFilter.setTextColor(Color.parseColor(str));
        this.img_Back.setColorFilter(Color.parseColor(str));
        this.imageViewFilter.setColorFilter(Color.parseColor(str));
    }
}
