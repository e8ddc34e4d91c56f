/*
 * Shows the selected region and project, asks the server for the counts of ongoing inspections and
 * open observations, and then builds a two-tab pager whose badges show those counts. onCreateView
 * wires the views, wraps the current project id in a one-element array and sends the first page
 * request. The async fetch answers through onFetchedAllDataInspection, which writes both counts
 * into static Constants fields and only then calls initTab. The tab setup reads those static
 * fields, so they must be set before the mediator attaches. A header icon shows or hides a panel
 * of fields.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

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
import zenvario.spcl.mobileapp.adapter.Searched_Quality_OngoingInspection_ListAdapter;
import zenvario.spcl.mobileapp.adapter.quality.ViewPagerAdapter;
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

public class OngoinInspectionAndOpenObservationFragment extends Fragment implements View.OnClickListener, OnFetchedAllDataInspection {
    TabLayout tabLayout;
    ViewPager2 viewPager;
    ViewPagerAdapter adapter;
    LinearLayout diseble_fields_layout;
    ImageView showHideIcon;
    TextView textViewRegionName, textViewProjectName;
    /**
     * Starts false, so the first tap on the icon hides the panel; each later tap flips the panel
     * and this flag together.
     */
    boolean showOrHideLayout;

    String getSelectedProjectId;
    private JSONArray projectArray;

    private JSONObject sessionObject, fetchDetailRequestObject;
    private JSONObject fetchDataRequestObject, fetchDetailsRequestObject;
    private Searched_Quality_OngoingInspection_ListAdapter OngoingInspectionListAdapter;
    private int pageNumber = 1;
    private int totalCount = 0;
    private ArrayList<OngoingDetailsModel> ongoingDetailsArrayList = new ArrayList<>();
    private boolean loading = false;
    private boolean isLastPage = false;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView inspection_titel, Region_lbl, Project_lbl;
    int OpenObservationCount, OngoingInspectionCount;


    private AppCompatActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(R.layout.fragment_ongoin_inspection_and_open_observation, container,
                false);
        initView(rootView);
        initListner();

        // The id is sent as a string inside a JSON array because the request carries
        // SelectedProjectIds as an array, here holding exactly one project.
        getSelectedProjectId = String.valueOf(Constants.SetProjectId);
        projectArray = new JSONArray();
        projectArray.put(getSelectedProjectId);

        // Only the first page is asked for from this screen; the answer arrives later through
        // onFetchedAllDataInspection, and that callback is what builds the tabs.
        callToOngoingInspectionAndObservation(pageNumber + "");

        // Apply the global theme color
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return rootView;
    }

    private void initListner() {
        showHideIcon.setOnClickListener(this);
    }


    private void initView(View rootView) {

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        showHideIcon = rootView.findViewById(R.id.showHideIcon);
        textViewRegionName = rootView.findViewById(R.id.txt_region);
        textViewProjectName = rootView.findViewById(R.id.textProject);
        diseble_fields_layout = rootView.findViewById(R.id.diseble_fields_layout);

        textViewRegionName.setText(Constants.RegionName);
        textViewProjectName.setText(Constants.ProjectName);
        inspection_titel = rootView.findViewById(R.id.inspection_titel);
        Region_lbl = rootView.findViewById(R.id.Region_lbl);
        Project_lbl = rootView.findViewById(R.id.Project_lbl);

    }

    /**
     * The badge is made visible even when the number is zero, so a tab can show a 0 badge. A
     * maximum of 5 characters, counting the trailing "+", means counts above 9999 are drawn as
     * 9999+.
     */
    public void setBadge(TabLayout.Tab tab, int number1) {
        BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.open_color));
        badgeDrawable.setVisible(true);
        badgeDrawable.setNumber(number1);
        badgeDrawable.setMaxCharacterCount(5);
    }

    @Override
    public void onClick(View view) {
        // When the flag is true the panel is shown with the collapse icon and the flag cleared;
        // otherwise the panel is removed from layout with GONE and the expand icon is shown.
        if (view.getId() == R.id.showHideIcon) {
            if (showOrHideLayout) {
                showHideIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_expand_less));
                diseble_fields_layout.setVisibility(View.VISIBLE);
                showOrHideLayout = false;
            } else {
                showHideIcon.setImageDrawable(getActivity().getDrawable(R.drawable.ic_expand_more));
                diseble_fields_layout.setVisibility(View.GONE);
                showOrHideLayout = true;

            }

        }
    }

    /**
     * Builds the request body: session data with the user id and a fixed Quality department, the
     * project id array, ascending sort, the shared page size and the given page number as a
     * string. SelectedRegionIds is sent as the text "null", not as a JSON null. When offline only
     * a toast is shown, no callback follows, and the tabs are never built.
     */
    public void callToOngoingInspectionAndObservation(String pageNo) {
        sessionObject = new JSONObject();
        fetchDataRequestObject = new JSONObject();

        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "Quality");
            sessionObject.put("DepartmentId", "2");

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
            new Fetch_Quality_Inspection_AllData_Async().fetchDataInspectionAPI(getActivity(), fetchDataRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), this.getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * An empty, null or literal "null" response leaves the screen untouched, as does one that lands
     * after the screen was left. A failed status still builds the tabs, with both badges at zero.
     */
    @Override
    public void onFetchedAllDataInspection(boolean status, String response) {
        isLastPage = false;
        loading = false;

        // isAdded guards initTab, which calls getActivity(); a reply that lands after the fragment
        // is detached is dropped here.
        if (isAdded() && response != null && !response.isEmpty()) {
            if (!response.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (status) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data").getJSONObject("OngoingInspectionOpenObservationCount");
                        // The counts arrive as strings and go through Integer.parseInt. A missing
                        // Data or count key raises JSONException, which is only logged, so the
                        // tabs stay unbuilt for that reply.
                        Constants.OpenObservationCount = Integer.parseInt(jsonObject1.getString("OpenObservationCount"));
                        Constants.OngoingInspectionCount = Integer.parseInt(jsonObject1.getString("OngoingInspectionCount"));
                        initTab();
                    } else {
                        Constants.OpenObservationCount = 0;
                        Constants.OngoingInspectionCount = 0;
                        initTab();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Each call makes a new adapter backed by the activity's fragment manager and this fragment's
     * lifecycle. The mediator then names tab 0 with the ongoing count and tab 1 with the open
     * count; any other position gets neither text nor badge.
     */
    private void initTab() {
        // Create an instance of the Tab layout adapter and set it to ViewPager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm, getLifecycle());
        viewPager.setAdapter(adapter);

        // Attach the view pager to the tab layout.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("Ongoing Inspection");
                        setBadge(tab, Constants.OngoingInspectionCount);
                        break;
                    case 1:
                        tab.setText("Open Observation");
                        setBadge(tab, Constants.OpenObservationCount);
                        break;
                }
            }
        });
        // attach needs the pager to already have its adapter, which is why setAdapter runs first.
        // It then creates the tabs and calls onConfigureTab for each position.
        tabLayoutMediator.attach();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast assumes the host activity is an AppCompatActivity; any other Activity subclass
        // would throw ClassCastException here.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * The theme string must be something Color.parseColor accepts, such as "#RRGGBB"; any other
     * value throws IllegalArgumentException before the title is coloured.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        inspection_titel.setTextColor(Color.parseColor(colorTheme));
    }

}
