/*
 * Shows the work permits that match a search, mixing drafts saved on the device with pages fetched
 * from the server, and sends a tapped row to a draft screen or an update screen. onCreateView
 * reads the search criteria from the arguments, fills the list with matching local drafts, then
 * requests page one; onFetchedListWorkPermit appends each returned page to the list the adapter
 * displays. A scroll listener asks for further pages while the server total is above the number of
 * server rows shown. Taps arrive in onRecyclerItemClicked, which opens an offline draft directly
 * or fetches full details; onViewedWorkPermit then opens the update screen for the row saved in
 * globalPosition.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Searched_Work_Permit_ListAdapter;
import zenvario.spcl.mobileapp.async.safety.work_permit.search.Fetch_List_Work_Permit_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.workpermit.draft.Draft_Work_Permit_MainFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.update.Update_Work_Permit_MainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.search.OnFetchedListWorkPermit;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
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
 * Acts as the adapter's row-click listener and as the callback for both the list request and the
 * single-permit detail request.
 */
public class Searched_Work_Permit_ListFragment extends Fragment implements OnRecylerViewClickable, OnFetchedListWorkPermit, OnViewedWorkPermit {

    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private CustomTextView textViewTitle;
    private Toolbar toolbar;
    private long mLastClickTime = 0;
    private SharedPreferences sharedPreferences;
    private LinearLayoutManager mLayoutManager;

    private Searched_Work_Permit_ListAdapter workPermitListAdapter;
    /**
     * Passed to the adapter at creation and only ever added to; drafts go in first, then server
     * pages, and every position used by the click handlers indexes into this list.
     */
    private ArrayList<WorkPermitDetail> workPermitArrayList = new ArrayList<>();

    private View view;
    private RelativeLayout rlTop;
    private Bundle bundle;
    private RecyclerView inspectionRecyclerView;
    private SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView textview_titleFilter;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    // Pagination...
    private boolean loading = false;
    /**
     * Reset to false after each parsed page and never set to true here, so only loading and
     * totalCount stop further page requests.
     */
    private boolean isLastPage = false;
    /**
     * One-based page to request next; written into the criteria model as a string on each fetch
     * and incremented only by the scroll listener.
     */
    private int pageNumber = 1;
    /**
     * Total number of rows the server reports for the search, taken from each non-empty page;
     * stays 0 until a page with rows arrives.
     */
    private int totalCount = 0;

    /**
     * Index of the last tapped row, read back in onViewedWorkPermit to pass on that row's draft
     * flag.
     */
    private int globalPosition = 0;

    /**
     * Colour string from globalTheme, parsed with Color.parseColor in applyTheme.
     */
    private String colorTheme;
    ImageView img_Back;
    ImageView imageViewFilter;
    ImageView ll_Cancel;
    RelativeLayout rel_filter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_searched_work_permit_list_screen, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Depends on onAttach having stored the activity; if the attached context was not an
        // Activity, activity is null at this point.
        fragmentManager = activity.getSupportFragmentManager();

        // The fragment is given to the adapter both as its host and as the click listener, so row
        // taps come back through onRecyclerItemClicked.
        workPermitListAdapter = new Searched_Work_Permit_ListAdapter(Searched_Work_Permit_ListFragment.this, workPermitArrayList, Searched_Work_Permit_ListFragment.this);
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = view.findViewById(R.id.textview_titleFilter);
        inspectionRecyclerView = view.findViewById(R.id.recyclerView_WorkPermit);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        rel_filter = view.findViewById(R.id.rel_filter);

        inspectionRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);
        inspectionRecyclerView.setAdapter(workPermitListAdapter);

        // User and role are loaded once from preferences and reused by every detail request; the
        // permit, type and project IDs are filled in per tap.
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID",""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID",""));

        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                sd_work_permit_search_criteria_model = (SD_Work_Permit_Search_Criteria_Model) bundle.getSerializable("object");
                // Local drafts are added before the server fetch so they appear first: a non-empty
                // types list selects drafts of those types, an empty list loads all drafts, and a
                // null list loads none.
                if (sd_work_permit_search_criteria_model.getTypes() != null) {
                    if (sd_work_permit_search_criteria_model.getTypes().size() > 0) {
                        if (spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()) != null && spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()).size() > 0)
                            workPermitArrayList.addAll(spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()));

                    } else {
                        workPermitArrayList.addAll(spcl_databaseHandler.getDraftedWorkPermit());
                    }
                }
                // Requests page 1, since pageNumber starts at 1. Without an "object" argument no
                // server fetch runs and the list stays empty.
                callToFetchWorkPermitList(sd_work_permit_search_criteria_model);
            }
        }

        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked on every scroll state change; another page is considered only when the
                // last adapter row is visible.
                if (mLayoutManager.findLastVisibleItemPosition() == workPermitListAdapter.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        System.out.println("Total Count :- " + totalCount);
                        System.out.println("Current Count :- " + workPermitListAdapter.getItemCount());

                        // A page is requested only while the server's reported total is above the
                        // number of server rows shown, not counting local drafts. For example, with
                        // totalCount 45 and 20 server rows, pageNumber goes from 1 to 2. With no
                        // search criteria, totalCount stays 0, so no page is ever requested.
                        if (totalCount > WorkPermitDetail.serverRecordCount(workPermitArrayList) && Connectivity.isConnected(getActivity())) {
                            // Set before the request so later scroll events cannot start a
                            // duplicate request; onFetchedListWorkPermit clears it only after it
                            // parses a response.
                            loading = true;
                            pageNumber++;
                            callToFetchWorkPermitList(sd_work_permit_search_criteria_model);
                        }
                    }
                }
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new Work_Permit_SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreate", false);
                bundle.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                fragment.setArguments(bundle);
                // Using add rather than replace keeps this list in the container underneath the
                // search screen, and the back stack entry lets Back return to it.
                fragmentTransaction.add(R.id.hse_container, fragment, getResources().getString(R.string.safety_workpermit_button_page));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_workpermit_button_page));
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // Runs last because applyTheme tints views looked up above and needs globalTheme's colour
        // string.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Writes the current page into the criteria model and starts the list request, whose result
     * arrives in onFetchedListWorkPermit. When offline it only reports whether the list already
     * has rows, and those rows may be local drafts alone.
     */
    private void callToFetchWorkPermitList(SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            sd_work_permit_search_criteria_model.setSelectedPageNumber("" + pageNumber);
            new Fetch_List_Work_Permit_Async().fetchListWorkPermitAPI(getActivity(), sd_work_permit_search_criteria_model, Searched_Work_Permit_ListFragment.this);
        } else {
            if (workPermitArrayList.size() > 0)
                new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
            else
                new GlobalToast().showToastMessage(getActivity(), "Records not found.");
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String isDraft, String savedData) {
        globalPosition = position;
        // Boolean.parseBoolean returns true only for "true" in any letter case; any other string,
        // null included, is handled as an issued permit.
        if (Boolean.parseBoolean(isDraft)) {
            // Drafts held on the server need a detail fetch; drafts stored on the device open
            // straight from savedData with no network call.
            if (!workPermitArrayList.get(position).isOfflineRecord()) {
                System.out.println("=============================== Go To Online Draft ==================================");
                callToFetchWorkPermitDetails(position);
            } else {
                System.out.println("=============================== Go To Offline Draft ==================================");
                System.out.println("Saved Drafted Work Permit Request :- " + savedData);

                fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new Draft_Work_Permit_MainFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreate", false);
                bundle.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                bundle.putString("data", savedData);
                // The primary key and mapping GUID tell the draft screen which stored draft it is
                // editing.
                bundle.putInt("primaryKey", workPermitArrayList.get(position).getPrimaryKey());
                bundle.putString("mappingGUID", workPermitArrayList.get(position).getMappingGUID());
                bundle.putBoolean("isOffline", workPermitArrayList.get(position).isOfflineRecord());
                fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, fragment, getResources().getString(R.string.work_permit_main_screen_name));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.work_permit_main_screen_name));
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            // Issued permits always come from the server, so when offline the tap only shows the
            // no-connection message.
            if (Connectivity.isConnected(getActivity())) {
                System.out.println("=============================== Go To Issued WP ==================================");
                callToFetchWorkPermitDetails(position);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    /**
     * Copies the tapped row's permit, type and project IDs into the shared request, then asks for
     * the full permit; the answer arrives in onViewedWorkPermit. When offline nothing is sent and
     * no message is shown, which is what happens to an online draft tapped without a connection.
     */
    private void callToFetchWorkPermitDetails(int position) {
        sd_work_permit_fetch_details.setWorkPermitID(workPermitArrayList.get(position).getWorkPermitId());
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitArrayList.get(position).getTypeID());
        sd_work_permit_fetch_details.setProjectID(workPermitArrayList.get(position).getProjectID());

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details, sharedPreferences.getString("USERID", ""), Searched_Work_Permit_ListFragment.this);
        }
    }

    /**
     * Tints the material back arrow with colorPrimary, sets it as the action bar's up indicator
     * and shows HeaderName in the title view; it casts the host activity to AppBaseActivity.
     */
    private void setHeader(String HeaderName) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(HeaderName);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onFetchedListWorkPermit(boolean isSuccess, String data) {
        // The loader is hidden first, so a null, empty or literal "null" body, which is otherwise
        // ignored, still clears it; in that case loading stays true.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                System.out.println("onFetchedListWorkPermit : " + jsonObject.toString());
                if (isSuccess) {
                    JSONArray dataJsonArray = jsonObject.getJSONArray("Data");

                    // Only the first row's TotalRecordCount is read; an empty page keeps the
                    // previous total. Integer.parseInt throws NumberFormatException, which the
                    // JSONException catch below does not handle.
                    if (dataJsonArray.length() > 0) {
                        totalCount = Integer.parseInt(dataJsonArray.getJSONObject(0).getString("TotalRecordCount"));
                    }

                    for (int i = 0; i < dataJsonArray.length(); i++) {
                        JSONObject jsonObject1 = dataJsonArray.getJSONObject(i);

                        WorkPermitDetail workPermitDetail = new WorkPermitDetail();
                        workPermitDetail.setWorkPermitId(jsonObject1.getString("WorkPermitId"));
                        workPermitDetail.setWorkPermitNumber(jsonObject1.getString("WorkPermitNumber"));
                        workPermitDetail.setProjectID(jsonObject1.getString("ProjectId"));
                        workPermitDetail.setProjectName(jsonObject1.getString("ProjectName"));
                        workPermitDetail.setRegionName(jsonObject1.getString("RegionName"));
                        workPermitDetail.setType(jsonObject1.getString("WorkPermitType"));
                        workPermitDetail.setTypeID(jsonObject1.getString("WorkPermitDefinationId"));
                        workPermitDetail.setDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObject1.getString("IssueDate")));
                        workPermitDetail.setStatus(jsonObject1.getString("WorkPermitStatus"));
                        // IsIssued is inverted into the draft flag, so a permit the server has not
                        // issued counts as a draft; setOfflineRecord(false) sends its taps to the
                        // detail fetch instead of the local draft screen.
                        workPermitDetail.setDraftRecord(!jsonObject1.getBoolean("IsIssued"));
                        workPermitDetail.setOfflineRecord(false);

                        // Rows are appended and never replaced: with 3 local drafts and two pages
                        // of 20, the list holds 43 rows in that order.
                        workPermitArrayList.add(workPermitDetail);
                    }

                    workPermitListAdapter.notifyDataSetChanged();
                } else {
                    // On failure, the user is logged out if checkForTokenInvalid flags the server
                    // Message.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

                // The count includes local drafts, so the success toast can appear even when the
                // server sent back no rows.
                if (workPermitArrayList.size() > 0)
                    new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
                else
                    new GlobalToast().showToastMessage(getActivity(), "Records not found.");
                // Pagination...
                isLastPage = false;
                // Clearing loading here lets the scroll listener request the next page.
                loading = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewedWorkPermit(boolean isSuccess, String data) {
        // Handles the detail response for the row saved in globalPosition; the server's Message is
        // shown as a toast whether or not the request succeeded.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(data);

                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    // Throws when a successful response carries no "Data" object
                    jsonObject.getJSONObject("Data");
                    System.out.println("=============================== Go To Update ==================================");
                    Bundle bundle = new Bundle();
                    // The raw response string goes to the update screen unchanged, together with
                    // the tapped row's draft flag.
                    bundle.putString("data", data);
                    bundle.putBoolean("isDraftRecord", workPermitArrayList.get(globalPosition).isDraftRecord());

                    fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment fragment = new Update_Work_Permit_MainFragment();
                    fragment.setArguments(bundle);
                    // Added on top with a back stack entry, so Back from the update screen returns
                    // to this list.
                    fragmentTransaction.add(R.id.hse_container, fragment, getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for getSupportFragmentManager in onCreateView; a context that is not an
        // Activity leaves activity null.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }


    /**
     * theme must be a colour string that Color.parseColor accepts, for example "#RRGGBB";
     * otherwise every parse below throws IllegalArgumentException.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        Drawable back = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping lets DrawableCompat apply the tint on every API level; the back and cancel
        // icons get the same colour as the filter icon and the two titles.
        back = DrawableCompat.wrap(back);
        DrawableCompat.setTint(back, Color.parseColor(theme));
        img_Back.setImageDrawable(back);

        Drawable cross = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        cross = DrawableCompat.wrap(cross);
        DrawableCompat.setTint(cross, Color.parseColor(theme));
        ll_Cancel.setImageDrawable(cross);

        imageViewFilter.setColorFilter(Color.parseColor(theme));

        textViewTitle.setTextColor(Color.parseColor(theme));
        textview_titleFilter.setTextColor(Color.parseColor(theme));
    }
}
