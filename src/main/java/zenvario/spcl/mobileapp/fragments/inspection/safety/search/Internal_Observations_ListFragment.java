/*
 * Shows a paged list of internal observations found by search criteria from the fragment
 * arguments, and lets the user close selected observations with a remark. onCreateView wires the
 * views and a scroll listener. initializeUI and fetchInternalObservationList then request a page,
 * and the async result comes back in onFetchedListInternalObservation, which appends parsed rows
 * and updates the closing controls. The select-all checkbox and the per-row selection callback
 * share the isNormalCall flag, so a checkbox change made in code does not rewrite row selections.
 * A successful close reloads from page one, and tapping a row fetches its source record and opens
 * an update screen on top.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Searched_Observation_ListAdapter;
import zenvario.spcl.mobileapp.async.safety.inspection.search.CloseObservationAsync;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.internal_observation.search.Fetch_List_Internal_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Update_Create_Safety_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.search.OnFetchedListInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InternalObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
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
 * Acts as listener for its own close button, select-all checkbox, adapter rows and all three async
 * results, so each callback works on the fields set up in onCreateView.
 */
public class Internal_Observations_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, CompoundButton.OnCheckedChangeListener, OnFetchedListInternalObservation, OnViewedInspection, OnSelection, OnCloseObservations {
    private View view;
    /**
     * Host activity stored by onAttach; onCreateView and onResume read it, so it must be set
     * before the view is created.
     */
    private AppCompatActivity activity;
    private RelativeLayout rlCloseObservations, rlHeader;
    private LinearLayout rl_ClosureRemark;
    private Toolbar tb_spcl_toolbar;
    private TextView textView_Description_Label;
    private CustomTextView textViewTitle;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomTextView customTextViewObservation;
    private RecyclerView observationRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CheckBox checkBoxSelectAll;
    private Button buttonCloseObservations;
    private CustomEditText customEditTextClosureRemarks;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Searched_Observation_ListAdapter observationListAdapter;
    /**
     * Rows from every loaded page; passed to the adapter at creation, appended to by each fetch
     * result and cleared only after a successful close. Each row's close flag is the selection the
     * close button reads.
     */
    private ArrayList<InternalObservationDetail> observationArrayList = new ArrayList<>();
    private Bundle bundle;
    private SharedPreferences sharedPreferences;
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;
    /**
     * True when a select-all change comes from the user, so onCheckedChanged applies it to the
     * rows; selectionCheck sets it false before changing the checkbox in code, and every path
     * through onCheckedChanged sets it back to true.
     */
    private boolean isNormalCall = true;
    /**
     * Criteria read from the arguments by initializeUI; kept so onCloseObservations can reload
     * page one with the same search.
     */
    private SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model;
    /**
     * pageNumber is the last page requested, starting at 1; totalCount is the TotalRecordCount
     * from the first row of the latest non-empty page and bounds paging in the scroll listener.
     */
    private int pageNumber = 1, totalCount = 0;
    /**
     * True from the moment a next-page request is sent until its result arrives, so repeated
     * scroll events at the bottom send only one request.
     */
    private boolean loading = false;
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_safety_internal_observations_list_screen, container, false);
        // activity comes from onAttach, which the framework calls before onCreateView.
        fragmentManager = activity.getSupportFragmentManager();
        // setHeader looks the title view up in the inflated view, so it must run after the inflate
        // above.
        setHeader(getResources().getString(R.string.sd_search_observations_search_list_title_label));
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        rlCloseObservations = (RelativeLayout) view.findViewById(R.id.rlCloseObservations);
        rl_ClosureRemark = (LinearLayout) view.findViewById(R.id.rl_ClosureRemark);
        rlHeader = (RelativeLayout) view.findViewById(R.id.rlHeader);
        rlHeader.setVisibility(View.GONE);
        textView_Description_Label = (TextView) view.findViewById(R.id.textView_Description_Label);
        // Marks the description label as compulsory, using the text it was inflated with.
        textView_Description_Label.setText(new SPCL_UniversalFunctions(getActivity()).setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));
        customTextViewObservation = (CustomTextView) view.findViewById(R.id.textView_Observation_Label);
        checkBoxSelectAll = (CheckBox) view.findViewById(R.id.checkbox_Select_All);
        checkBoxSelectAll.setOnCheckedChangeListener(this);
        buttonCloseObservations = (Button) view.findViewById(R.id.button_Close_Observations);
        buttonCloseObservations.setOnClickListener(this);
        customEditTextClosureRemarks = (CustomEditText) view.findViewById(R.id.editText_Closure_Remarks);
        observationRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // The fragment itself is passed as both listener arguments; it implements both the
        // row-click and the row-selection callbacks.
        observationListAdapter = new Searched_Observation_ListAdapter(getActivity(), observationArrayList, this, this);

        mLayoutManager = new LinearLayoutManager(getActivity());
        observationRecyclerView.setLayoutManager(mLayoutManager);
        observationRecyclerView.setHasFixedSize(true);
        observationRecyclerView.setAdapter(observationListAdapter);
        // Requests page 1 straight away; later pages come from the scroll listener.
        initializeUI(pageNumber + "");

        observationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when the last row is visible as the scroll state changes. Example:
                // with totalCount 45 and 20 rows shown, position 19 matches and page 2 is
                // requested; at 40 rows page 3 follows; at 45 rows the count check stops paging.
                if(mLayoutManager.findLastVisibleItemPosition() == (observationListAdapter.getItemCount()-1)) {
                    if(!loading) {
                        if(!isLastPage) {
                            System.out.println("Total Count :- " + totalCount);
                            System.out.println("Current Count :- " + observationListAdapter.getItemCount());
                            // No request is made once every record the server reported has been
                            // loaded, or while offline.
                            if (totalCount > observationListAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                                loading=true;
                                // pageNumber advances only when a request is actually sent, so an
                                // offline attempt retries the same page next time.
                                pageNumber=pageNumber+1;
                                initializeUI(pageNumber + "");
                            } else if (totalCount > observationListAdapter.getItemCount()) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }

                    }
                }
            }
        });

        return view;
    }

    /**
     * Reads the criteria from the arguments on every call, so the fragment must be created with
     * arguments. If "searchObject" is missing or null, nothing is fetched. The same criteria
     * object is kept and its page number overwritten on each request.
     */
    private void initializeUI(String pageNumber) {
        System.out.println("Page Number :- "+pageNumber);
        bundle = getArguments();
        if (bundle.containsKey("searchObject")) {
            if (bundle.getSerializable("searchObject") != null) {
                sd_internal_observation_search_criteria_model = (SD_Internal_Observation_Search_Criteria_Model) bundle.getSerializable("searchObject");
                // The page number arrives as text and is written into the criteria before the
                // request.
                sd_internal_observation_search_criteria_model.setPageNumber(pageNumber);
                fetchInternalObservationList(sd_internal_observation_search_criteria_model);
            }
        }

    }

    private void fetchInternalObservationList(SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model) {
        // The loader is shown only when a request goes out, and onFetchedListInternalObservation
        // hides it. Offline, only a toast appears, and only while the fragment still has a
        // context.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new Fetch_List_Internal_Observation_Async().fetchListInternalObservationAPI(getActivity(), sd_internal_observation_search_criteria_model, Internal_Observations_ListFragment.this);
        } else {
            if (getContext() != null)
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void setHeader(String headerName) {
        tb_spcl_toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Tints the standard back arrow with colorPrimary and installs it as the up indicator; the
        // cast below requires the host to be an AppBaseActivity with a support action bar.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        // The title lives in this fragment's layout, not in the activity toolbar.
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_Close_Observations) {
            ObservationClosureModel observationClosureModel = new ObservationClosureModel();
            ArrayList<String> observation_ID_Array = new ArrayList<>();
            // Collects the IDs of rows marked for closing. A row is skipped only when its status
            // name is Closed and its status ID also equals the closed constant; a marked row named
            // Closed with another status ID is still sent. Integer.parseInt runs only for rows
            // named Closed.
            for (int i = 0; i < observationArrayList.size(); i++) {
                if ((!(observationArrayList.get(i).getObservationStatus().equalsIgnoreCase("Closed")) || !(Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)) && observationArrayList.get(i).isClose()) {
                    observation_ID_Array.add(observationArrayList.get(i).getObservationID());
                }
            }

            // The checks run in order: at least one ID, then a non-blank remark, then
            // connectivity. Each failure shows its own toast and sends nothing.
            if (observation_ID_Array.size() > 0) {
                if (!(customEditTextClosureRemarks.getText().toString().trim().isEmpty())) {
                    observationClosureModel.setObservationIDArrayList(observation_ID_Array);
                    observationClosureModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                    if (Connectivity.isConnected(getActivity())) {
                        // No loader is shown for the close request; the result arrives in
                        // onCloseObservations.
                        new CloseObservationAsync().closeObservationAPI(getActivity(), observationClosureModel, Internal_Observations_ListFragment.this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg_Hsl));
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_atleast_one_closing_observation_error_msg));
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String isClickable, String is_for) {
        // Only the position is used. The row's ObservationSourceId, stored as its inspection ID,
        // goes into the observation ID slot, so the request names the row's source record and not
        // its own ObservationId.
        sd_internal_observation_view_model = new SD_Internal_Observation_View_Model();
        sd_internal_observation_view_model.setObservationID(observationArrayList.get(position).getInspectionID());
        // User and role IDs come from shared preferences and default to empty strings when absent.
        sd_internal_observation_view_model.setUserID(sharedPreferences.getString("USERID", ""));
        sd_internal_observation_view_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_internal_observation_view_model.setDepartment("HSE");
        sd_internal_observation_view_model.setFromInspection(true);
        callToGetDetails();
    }

    private void callToGetDetails() {
        if (Connectivity.isConnected(getActivity())) {
            // The loader is hidden again in onViewedInspection.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), sd_internal_observation_view_model, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A user toggle marks or unmarks only rows whose isEditAccessAvailable value was true, and
        // never BestPractice rows; the rest keep their flags. Example: an editable row, a
        // non-editable row and an editable BestPractice row become checked, unchanged and
        // unchanged.
        if (isNormalCall) {
            for (int i = 0; i < observationArrayList.size(); i++) {
                if (observationArrayList.get(i).getInspectionStatus().equalsIgnoreCase("true")) {
                    if (!observationArrayList.get(i).getObservationTypeNameConstant().equalsIgnoreCase("BestPractice"))

                        observationArrayList.get(i).setClose(isChecked);
                }
            }
            isNormalCall = true;
        } else {
            // A change made by selectionCheck leaves every row's flag as it was, since each is set
            // to its own value.
            for (int i = 0; i < observationArrayList.size(); i++) {
                observationArrayList.get(i).setClose(observationArrayList.get(i).isClose());
            }
            isNormalCall = true;
        }
        // Posting defers the adapter refresh to a later pass of this thread's looper, after the
        // checkbox change has completed.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                observationListAdapter.notifyDataSetChanged();
                isNormalCall = true;
            }
        });
    }

    @Override
    public void onFetchedListInternalObservation(boolean status, String response) {
        // Both flags are reset before parsing, so a null or unparsable response still allows the
        // next page request.
        isLastPage=false;
        loading=false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // An empty response, null, or the text null leaves the list unchanged.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                // The server message is shown whether or not the call succeeded.
                new GlobalToast().showToastMessage(getActivity(), rootObject.getString("Message"));
                if (status) {
                    JSONArray jsonArray = rootObject.getJSONArray("Data");
                    if(jsonArray.length()>0)
                    {
                        // Read from the first row only; an empty page leaves totalCount at its
                        // previous value.
                        totalCount=Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalRecordCount"));
                    }
                    int lenght = jsonArray.length();
                    // Rows are appended, so pages accumulate. A missing key throws JSONException
                    // and ends the loop; rows already appended stay in the list, but the adapter
                    // is not notified.
                    for (int i = 0; i < lenght; i++) {
                        InternalObservationDetail internalObservationDetail = new InternalObservationDetail();
                        internalObservationDetail.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                        internalObservationDetail.setProject(jsonArray.getJSONObject(i).getString("ProjectName"));
                        internalObservationDetail.setRegion(jsonArray.getJSONObject(i).getString("RegionName"));
                        internalObservationDetail.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                        internalObservationDetail.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                        internalObservationDetail.setObservationType(jsonArray.getJSONObject(i).getString("ObservationType"));
                        internalObservationDetail.setObservationDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                        // Both escalation fields read EscalatedtoObservationType, and both
                        // escalation dates are left empty.
                        internalObservationDetail.setElevateNCR(jsonArray.getJSONObject(i).getString("EscalatedtoObservationType"));
                        internalObservationDetail.setElevateSWN(jsonArray.getJSONObject(i).getString("EscalatedtoObservationType"));
                        internalObservationDetail.setTotalRecordCount(jsonArray.getJSONObject(i).getString("TotalRecordCount"));
                        internalObservationDetail.setElvateNCDate("");
                        internalObservationDetail.setElevateSWNDate("");
                        internalObservationDetail.setObservationStatusID(jsonArray.getJSONObject(i).getString("ObservationStatusId"));
                        internalObservationDetail.setObservationStatus(jsonArray.getJSONObject(i).getString("ObservationStatusName"));
                        // ObservationSourceId becomes the inspection ID that row clicks send.
                        // isEditAccessAvailable becomes the inspection status that select-all
                        // compares with true.
                        internalObservationDetail.setInspectionID(jsonArray.getJSONObject(i).getString("ObservationSourceId"));
                        internalObservationDetail.setInspectionStatus(jsonArray.getJSONObject(i).getString("isEditAccessAvailable"));
                        internalObservationDetail.setIsEscalatedToNCR(jsonArray.getJSONObject(i).getString("isEscalatedToNCR"));
                        internalObservationDetail.setIsEscalatedToSWN(jsonArray.getJSONObject(i).getString("isEscalatedToSWN"));
                        internalObservationDetail.setObservationTypeNameConstant(jsonArray.getJSONObject(i).getString("ObservationTypeNameConstant"));

                        observationArrayList.add(internalObservationDetail);
                    }
                    observationListAdapter.notifyDataSetChanged();
                    if (observationArrayList.size() > 0) {
                        // Controls are disabled only when every observation is already closed
                        int count = 0;
                        // The whole accumulated list is rescanned, and the loop stops at the first
                        // row that is not closed. For example, three closed rows reach count 3 on
                        // the last one and disable the controls.
                        for (int i = 0; i < observationArrayList.size(); i++) {
                            if (observationArrayList.get(i).getObservationStatus().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                                count++;
                                if (count == observationArrayList.size()) {
                                    disableAllControls();
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        // Reached only when no rows are loaded at all, as with an empty first
                        // page; an empty later page keeps the controls.
                        disableAllControls();
                        checkBoxSelectAll.setVisibility(View.GONE);
                        customEditTextClosureRemarks.setVisibility(View.GONE);
                        buttonCloseObservations.setVisibility(View.GONE);
                        rlCloseObservations.setVisibility(View.GONE);
                        rl_ClosureRemark.setVisibility(View.GONE);
                    }
                } else {
                    // A failure whose message marks the token invalid logs the user out; any other
                    // failure hides the closing controls but keeps the loaded rows.
                    if (spcl_universalFunctions.checkForTokenInvalid(rootObject.getString("Message"))
                    ) {
                        spcl_universalFunctions.logout(getActivity());
                    } else {
                        checkBoxSelectAll.setVisibility(View.GONE);
                        customEditTextClosureRemarks.setVisibility(View.GONE);
                        buttonCloseObservations.setVisibility(View.GONE);
                        rlCloseObservations.setVisibility(View.GONE);
                        rl_ClosureRemark.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the remark field, close button and select-all checkbox are disabled, not hidden; the
     * rows themselves are not touched here.
     */
    private void disableAllControls() {
        customEditTextClosureRemarks.setEnabled(false);
        customEditTextClosureRemarks.setClickable(false);
        customEditTextClosureRemarks.setFocusable(false);
        buttonCloseObservations.setEnabled(false);
        buttonCloseObservations.setClickable(false);
        buttonCloseObservations.setFocusable(false);
        checkBoxSelectAll.setEnabled(false);
        checkBoxSelectAll.setClickable(false);
        checkBoxSelectAll.setFocusable(false);
    }

    private void selectionCheck(boolean onSelection) {
        if (onSelection) {
            int selectedCount = 0;
            // Counts selected rows from the top and stops at the first unselected one, so
            // selectedCount equals the size only when all are selected. For example, five rows all
            // marked give 5 and check select-all.
            for (int i = 0; i < observationArrayList.size(); i++) {
                if (observationArrayList.get(i).isClose()) {
                    selectedCount++;
                } else {
                    break;
                }
            }
            if (selectedCount == observationArrayList.size()) {
                // The flag is cleared first, so the onCheckedChanged call this triggers leaves row
                // flags alone.
                isNormalCall = false;
                checkBoxSelectAll.setChecked(true);
            } else {
                isNormalCall = true;
            }
        } else {
            // Unselecting a row unchecks select-all without clearing the other rows. If the box is
            // already unchecked, no change event fires, so the flag is restored below.
            isNormalCall = false;
            if (checkBoxSelectAll.isChecked()) {
                checkBoxSelectAll.setChecked(false);
            } else {
                isNormalCall = true;
            }
        }
    }

    @Override
    public void onSelection(boolean onSelect, int position) {
        // The row's flag is updated first, so selectionCheck sees the new state.
        observationArrayList.get(position).setClose(onSelect);
        observationListAdapter.notifyDataSetChanged();
        selectionCheck(onSelect);
    }

    @Override
    public void onCloseObservations(boolean status, String response) {
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), rootObject.getString("Message"));
                if (status) {
                    // After a successful close, the remark is cleared and the list is fetched
                    // again from the first page with the last criteria. Without criteria, the
                    // screen goes back instead.
                    customEditTextClosureRemarks.setText("");
                    if (sd_internal_observation_search_criteria_model != null) {
                        // Clearing before the reload keeps the fresh page 1 from being appended to
                        // the old rows.
                        observationArrayList.clear();
                        observationListAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        sd_internal_observation_search_criteria_model.setPageNumber(pageNumber + "");
                        fetchInternalObservationList(sd_internal_observation_search_criteria_model);
                    } else {
                        // getActivity() is null if the fragment was detached before the response
                        // arrived.
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                } else {
                    // On failure, an invalid-token message logs the user out; otherwise only the
                    // toast is shown, and the list and remark are kept.
                    if (spcl_universalFunctions.checkForTokenInvalid(rootObject.getString("Message"))
                    ) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewedInspection(boolean status, String response) {
        // Hides the loader shown by callToGetDetails.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject rootObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), rootObject.getString("Message"));
                if (status) {
                    Bundle bundle = new Bundle();
                    // The whole Data object is passed on as a JSON string under the key data.
                    bundle.putString("data", rootObject.getJSONObject("Data").toString());
                    Update_Create_Safety_Inspection_MainFragment update_create_safety_Inspection_mainFragment = new Update_Create_Safety_Inspection_MainFragment();
                    update_create_safety_Inspection_mainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add rather than replace keeps this fragment and its loaded rows underneath,
                    // and the back stack entry returns to it.
                    fragmentTransaction.add(R.id.body_container, update_create_safety_Inspection_mainFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    // Allows the commit even after the activity has saved its state, which a late
                    // async response can hit; the transaction can then be lost if that state is
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(rootObject.getString("Message"))
                    ) {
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
        // Only an activity context is stored, and the cast requires it to be an AppCompatActivity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window belongs to the host activity, so this pan mode affects the whole screen and
        // is set again on each resume.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
