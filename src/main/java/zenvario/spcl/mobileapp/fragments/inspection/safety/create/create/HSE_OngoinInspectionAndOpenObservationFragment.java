/*
 * Shows a screen with two tabs, ongoing inspections and open observations, each carrying a count
 * badge for the project currently chosen in Constants. onCreateView fills the header and sends one
 * request for the counts. The reply arrives in onFetchedAllDataInspection, which stores both
 * counts in static fields on Constants and then calls initTab. initTab reads those fields back
 * while labelling and badging the tabs, so the counts must be stored before the tabs are attached.
 * The header icon toggles the visibility of a block of fields.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_HSE_OngoingInspection_ListAdapter;
import zenvario.spcl.mobileapp.adapter.safety.ViewPagerAdapterForHSE;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Fetch_Quality_Inspection_AllData_Async;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.model.OngoingDetailsModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSE_OngoinInspectionAndOpenObservationFragment extends Fragment implements View.OnClickListener, OnFetchedAllDataInspection {
    /**
     * Starts false, so the first tap on the icon hides the block, and each later tap flips it
     * back.
     */
    boolean showOrHideLayout;
    ImageView showHideIcon;
    ViewPagerAdapterForHSE adapter;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    LinearLayout diseble_fields_layout;
    TextView inspection_titel, textViewProjectName, textViewRegionName;
    String getSelectedProjectId;
    private Searched_HSE_OngoingInspection_ListAdapter OngoingInspectionListAdapter;
    private String colorTheme;
    private int pageNumber = 1;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int totalCount = 0;
    /**
     * Paging state for the request; pageNumber stays 1 here, so only the first page is ever
     * requested.
     */
    private ArrayList<OngoingDetailsModel> ongoingDetailsArrayList = new ArrayList<>();
    private boolean loading = false;
    private boolean isLastPage = false;
    private AppCompatActivity activity;
    private JSONObject sessionObject;
    private JSONObject fetchDetailRequestObject, fetchDetailsRequestObject, fetchDataRequestObject;
    private JSONArray projectArray;
    int OngoingInspectionCount, OpenObservationCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // Apply custom font
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.fragment_ongoin_inspection_and_open_observation, container, false);
        initView(view);
        initListner();

        colorTheme = spcl_universalFunctions.globalTheme();
        inspection_titel.setTextColor(Color.parseColor(colorTheme));

        // The selected project id is sent as a one-element JSON array of its string form, for
        // example ["12"] when SetProjectId is 12.
        getSelectedProjectId = String.valueOf(Constants.SetProjectId);
        projectArray = new JSONArray();
        projectArray.put(getSelectedProjectId);
        // The response builds the tabs once the counts are known
        callToOngoingInspectionAndObservation(pageNumber + "");

        return view;
    }

    /**
     * The fragment is the click handler, and onClick tells clicks apart by view id.
     */
    private void initListner() {
        showHideIcon.setOnClickListener(HSE_OngoinInspectionAndOpenObservationFragment.this);
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        showHideIcon = view.findViewById(R.id.showHideIcon);
        textViewRegionName = view.findViewById(R.id.txt_region);
        textViewProjectName = view.findViewById(R.id.textProject);
        inspection_titel = view.findViewById(R.id.inspection_titel);
        diseble_fields_layout = view.findViewById(R.id.diseble_fields_layout);
        textViewRegionName.setText(Constants.RegionName);
        textViewProjectName.setText(Constants.ProjectName);

    }

    /**
     * Re-badges a tab in place, because getOrCreateBadge reuses any existing badge. With a maximum
     * of 5 characters, Material shows counts above 9999 as "9999+".
     */
    public void setBadge(TabLayout.Tab tab, int number) {
        BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.open_color));
        badgeDrawable.setVisible(true);
        badgeDrawable.setNumber(number);
        badgeDrawable.setMaxCharacterCount(5);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showHideIcon:
                // true means the block is hidden, so the block is shown again with the collapse
                // icon; false hides it with the expand icon.
                if (showOrHideLayout) {
                    showHideIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_expand_less));
                    diseble_fields_layout.setVisibility(View.VISIBLE);
                    showOrHideLayout = false;
                } else {
                    showHideIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_expand_more));
                    diseble_fields_layout.setVisibility(View.GONE);

                    showOrHideLayout = true;
                }
                break;

        }
    }

    /**
     * Builds a fresh request on each call, including the session user, the fixed HSE department
     * and the single project array. Asc order, the shared page size and the given page number
     * select the page.
     */
    public void callToOngoingInspectionAndObservation(String pageNumberr) {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();
        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "HSE");
            sessionObject.put("DepartmentId", "1");
            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("IsSpaceAdmin", false);
            // Sent as the text "null", not as a JSON null.
            fetchDataRequestObject.put("SelectedRegionIds", "null");
            fetchDataRequestObject.put("isActionByUser", false);
            fetchDataRequestObject.put("SelectedProjectIds", projectArray);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INSPECTION_SORT_ORDER, "Asc");
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_SIZE, Constants.SEARCH_LIST_PAGE_SIZE);
            fetchDataRequestObject.put(Constants.KEY_SEARCH_QUALITY_INTERNAL_OBSERVATION_PAGE_NUMBER, pageNumberr);

        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        // When offline, only a toast is shown and no callback follows, so the tabs stay unbuilt
        // until the fragment is created again.
        if (Connectivity.isConnected(getActivity())) {
            new Fetch_Quality_Inspection_AllData_Async().fetchDataInspectionAPI(getActivity(), fetchDataRequestObject, HSE_OngoinInspectionAndOpenObservationFragment.this);
        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    @Override
    public void onFetchedAllDataInspection(boolean isSuccess, String fetchedAllDataResponse) {

        // Clears the paging flags whatever the outcome of the reply.
        isLastPage = false;
        loading = false;

        // A null, empty or literal "null" response, or one that lands after the screen was left,
        // does nothing, so the tabs are never built and the pager keeps no adapter.
        if (!isAdded() || null == fetchedAllDataResponse || fetchedAllDataResponse.isEmpty() || fetchedAllDataResponse.equals("null")) {
        } else {
            try {
                JSONObject fetchedAllDataResponseObject = new JSONObject(fetchedAllDataResponse);
                if (isSuccess) {
                    JSONObject jsonObject = fetchedAllDataResponseObject.getJSONObject("Data").getJSONObject("OngoingInspectionOpenObservationCount");
                    // Counts arrive as strings inside Data.OngoingInspectionOpenObservationCount
                    // and are parsed to ints; only JSONException is caught here.
                    Constants.OpenObservationCount = Integer.parseInt(jsonObject.getString("OpenObservationCount"));
                    Constants.OngoingInspectionCount = Integer.parseInt(jsonObject.getString("OngoingInspectionCount"));
                    initTab();
                } else {
                    // A reply that parses but reports failure still builds both tabs, with zero
                    // badges.
                    Constants.OpenObservationCount = 0;
                    Constants.OngoingInspectionCount = 0;
                    initTab();
                }
            } catch (JSONException e) {

                // A malformed body or a missing Data key ends up here, and the tabs are not built.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call creates a new adapter and a new mediator. The adapter uses the activity's fragment
     * manager together with this fragment's lifecycle.
     */
    private void initTab() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        adapter = new ViewPagerAdapterForHSE(fragmentManager, getLifecycle());
        viewPager.setAdapter(adapter);
        // attach runs onConfigureTab once for each page the adapter reports. Positions 0 and 1 are
        // labelled, and any other position is left blank.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("Ongoing Inspection");
                        // Reads the static count at attach time, so the value stored just before
                        // initTab is the one shown.
                        setBadge(tab, Constants.OngoingInspectionCount);

                        break;
                    case 1:
                        tab.setText("Open Observation");
                        setBadge(tab, Constants.OpenObservationCount);
                        break;
                }
            }
        }).attach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Keeps the host as an AppCompatActivity; a host that is an Activity but not an
        // AppCompatActivity would throw ClassCastException.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }
}
