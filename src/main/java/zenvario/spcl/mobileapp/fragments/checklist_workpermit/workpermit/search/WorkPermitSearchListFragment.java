/*
 * Shows a paged list of work permits for the search criteria passed in the arguments. Local
 * drafted permits from the database come first, and server pages are appended as the user scrolls
 * to the bottom. Fetch_List_Work_Permit_Async answers through onFetchedListWorkPermit, which
 * parses rows into the list shared with WorkPermitSearchAdapter. A tapped row returns through
 * onRecyclerItemClicked, its details are fetched with View_Work_Permit_Async, and
 * onViewedWorkPermit opens the update screen. The fields pageNumber, loading, totalCount and
 * globalPosition carry state between each request and its callback, and onAttach must run before
 * onCreateView because the fragment manager comes from the stored activity.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.search;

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
import zenvario.spcl.mobileapp.async.safety.work_permit.search.Fetch_List_Work_Permit_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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

public class WorkPermitSearchListFragment extends Fragment implements OnRecylerViewClickable, OnFetchedListWorkPermit, OnViewedWorkPermit {

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private AppCompatActivity activity;
    private long mLastClickTime = 0;
    private View view;
    private RecyclerView inspectionRecyclerView;
    private WorkPermitSearchAdapter workPermitListAdapter;
    /**
     * This same list object is handed to the adapter. Every addition here needs
     * notifyDataSetChanged before it appears, and drafts are added before server rows so they stay
     * at the top.
     */
    private ArrayList<WorkPermitDetail> workPermitArrayList = new ArrayList<>();

    /**
     * One request object is reused for every detail fetch. User and role IDs are set once in
     * onCreateView, and the permit, type and project IDs are overwritten on each tap.
     */
    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private SharedPreferences sharedPreferences;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomTextView textViewTitle,textview_titleFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Toolbar toolbar;
    private SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model;
    private Bundle bundle;
    RelativeLayout rel_filter;

    private LinearLayoutManager mLayoutManager;
    /**
     * True from a scroll-triggered page request until its callback finishes parsing, which stops
     * repeated page requests while the user keeps scrolling at the bottom.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 1 and is written into the criteria before each list request; only the scroll
     * listener increases it.
     */
    private int pageNumber = 1;
    /**
     * Server total read from the first row of each list response. It stays 0 until a response
     * arrives, and while it is 0 the scroll listener requests no page.
     */
    private int totalCount = 0;
    /**
     * Position of the last tapped row. onViewedWorkPermit receives only the response, so it uses
     * this to look up that row's draft flag.
     */
    private int globalPosition = 0;

    ImageView ll_Cancel,img_Back,imageViewFilter;
    private String colorTheme;
    private RelativeLayout rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_searched_work_permit_list_screen, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,0);
        // activity is set in onAttach, which the framework calls before onCreateView; if it were
        // null this line would throw NullPointerException.
        fragmentManager = activity.getSupportFragmentManager();
        workPermitListAdapter = new WorkPermitSearchAdapter(this, workPermitArrayList, this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);

        inspectionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_WorkPermit);

        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);

        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);

        inspectionRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inspectionRecyclerView.setLayoutManager(mLayoutManager);
        inspectionRecyclerView.setAdapter(workPermitListAdapter);

        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        // An empty string is stored when no user or role is saved, and these IDs go with every
        // detail request.
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID", ""));

        bundle = getArguments();

        // Load locally drafted work permits matching the search criteria, then fetch from server
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                sd_work_permit_search_criteria_model = (SD_Work_Permit_Search_Criteria_Model) bundle.getSerializable("object");

                // There are three cases: null types load no local drafts, an empty list loads all
                // local drafts, and a non-empty list loads only drafts of those types.
                if (sd_work_permit_search_criteria_model.getTypes() != null) {
                    if (sd_work_permit_search_criteria_model.getTypes().size() > 0) {
                        // The matching drafts are added only when the query returns a non-null,
                        // non-empty list.
                        if (spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()) != null
                                && spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()).size() > 0) {
                            workPermitArrayList.addAll(spcl_databaseHandler.getCriteriaBasedDraftedWorkPermit(sd_work_permit_search_criteria_model.getTypes()));
                        }
                    } else {
                        workPermitArrayList.addAll(spcl_databaseHandler.getDraftedWorkPermit());
                    }
                }

                // Page 1 is requested only when criteria are passed. Without the "object"
                // argument, totalCount stays 0 and the scroll listener never requests a page.
                callToFetchWorkPermitList(sd_work_permit_search_criteria_model);
            }
        }

        inspectionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked when the scroll state changes, not on every scrolled pixel. With 3
                // drafts and 10 server rows, the count is 13 and the condition holds once position
                // 12 is the last visible item.
                if (mLayoutManager.findLastVisibleItemPosition() == workPermitListAdapter.getItemCount() - 1 && !loading && !isLastPage) {
                    // loading is set only when a page is requested. When everything is already
                    // loaded, scrolling requests nothing more.
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + workPermitListAdapter.getItemCount());
                    // Only server rows are compared with the total, so local drafts are not
                    // counted toward it.
                    if (totalCount > WorkPermitDetail.serverRecordCount(workPermitArrayList) && Connectivity.isConnected(getActivity())) {
                        loading = true;
                        pageNumber++;
                        callToFetchWorkPermitList(sd_work_permit_search_criteria_model);
                    }
                }
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon and the cancel icon both go through the activity's back handling.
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
                // The filter screen is added over this one rather than replacing it and is put on
                // the back stack, so pressing back returns here with the list intact.
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state.
                fragmentTransaction = fragmentManager.beginTransaction();
                WorkPermitSearchFilterFragment mFragment = new WorkPermitSearchFilterFragment();
                Bundle extras = new Bundle();
                extras.putBoolean("isCreate", false);
                extras.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));

                mFragment.setArguments(extras);
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, mFragment, "WorkPermitSearchFragment");
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_workpermit_button_page));
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        // Theming runs last because applyTheme tints views found above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        this.colorTheme = spcl_universalFunctions.globalTheme();
        // The theme colour is kept in a field before being applied to the toolbar and icons.
        this.applyTheme(this.colorTheme);

        return view;
    }

    /**
     * Writes the page number into the criteria as a string, then sends the request while the
     * loader shows. Offline, nothing is sent, and the toast only reports whether the list already
     * holds rows, such as local drafts.
     */
    private void callToFetchWorkPermitList(SD_Work_Permit_Search_Criteria_Model sd_work_permit_search_criteria_model) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            sd_work_permit_search_criteria_model.setSelectedPageNumber(pageNumber + "");
            new Fetch_List_Work_Permit_Async().fetchListWorkPermitAPI(getActivity(), sd_work_permit_search_criteria_model, this);
        } else {
            if (workPermitArrayList.size() > 0) {
                new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Records not found.");
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String isDraftRecord, String jsonRequest) {
        this.globalPosition = position;
        if (Boolean.parseBoolean(isDraftRecord)) {
            if (workPermitArrayList.get(position).isOfflineRecord()) {
                System.out.println("=============================== Go To Offline Draft ==================================");
                System.out.println("Saved Drafted Work Permit Request :- " + jsonRequest);
            } else {
                System.out.println("=============================== Go To Online Draft ==================================");
                callToFetchWorkPermitDetails(position);
            }
        } else {
            if (Connectivity.isConnected(getActivity())) {
                System.out.println("=============================== Go To Issued WP ==================================");
                callToFetchWorkPermitDetails(position);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }

    private void callToFetchWorkPermitDetails(int position) {
        // Fills the shared request from the tapped row. If the device is offline, nothing is
        // requested and no message is shown.
        sd_work_permit_fetch_details.setWorkPermitID(workPermitArrayList.get(position).getWorkPermitId());
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitArrayList.get(position).getTypeID());
        sd_work_permit_fetch_details.setProjectID(workPermitArrayList.get(position).getProjectID());
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details, sharedPreferences.getString("USERID", ""), this);
        }
    }

    private void setHeader(String headerName) {
        // Tints the standard back arrow with colorPrimary, sets the title and turns on home-as-up.
        // This assumes the host is an AppBaseActivity with a support action bar.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(headerName);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onFetchedListWorkPermit(boolean flag, String response) {
        // The loader is hidden first, so it is dismissed even when the response is then ignored or
        // fails to parse.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The literal text "null" is treated like an empty response.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject mainJson = new JSONObject(response);
                System.out.println("onFetchedListWorkPermit : " + mainJson.toString());
                if (flag) {
                    JSONArray dataArray = mainJson.getJSONArray("Data");

                    if (dataArray.length() > 0) {
                        // The total is read from the first row only and parsed from a string. An
                        // empty page keeps the previous total.
                        totalCount = Integer.parseInt(dataArray.getJSONObject(0).getString("TotalRecordCount"));
                    }

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        WorkPermitDetail workPermitDetail = new WorkPermitDetail();
                        workPermitDetail.setWorkPermitId(jsonObject.getString("WorkPermitId"));
                        workPermitDetail.setWorkPermitNumber(jsonObject.getString("WorkPermitNumber"));
                        workPermitDetail.setProjectID(jsonObject.getString("ProjectId"));
                        workPermitDetail.setProjectName(jsonObject.getString("ProjectName"));
                        workPermitDetail.setRegionName(jsonObject.getString("RegionName"));
                        workPermitDetail.setType(jsonObject.getString("WorkPermitType"));
                        workPermitDetail.setTypeID(jsonObject.getString("WorkPermitDefinationId"));
                        // IssueDate is converted to the display format before storing.
                        workPermitDetail.setDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObject.getString("IssueDate")));
                        workPermitDetail.setStatus(jsonObject.getString("WorkPermitStatus"));
                        // IsIssued is inverted, so a row the server has not issued counts as a
                        // draft and a tap on it takes the online-draft path. The offline flag is
                        // false, so the tap always fetches details from the server.
                        workPermitDetail.setDraftRecord(!jsonObject.getBoolean("IsIssued"));
                        workPermitDetail.setOfflineRecord(false);
                        // Rows are appended after the existing ones, so pages pile up in order
                        // below the local drafts.
                        workPermitArrayList.add(workPermitDetail);
                    }

                    workPermitListAdapter.notifyDataSetChanged();
                } else {
                    // On failure, the message is checked for an invalid-token text, and if found
                    // the user is logged out.
                    if(spcl_universalFunctions.checkForTokenInvalid(mainJson.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

                // The toast looks at the whole list, local drafts included, so a failed fetch
                // still reports success when drafts are present.
                if (workPermitArrayList.size() > 0) {
                    new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Records not found.");
                }
                // Both flags are cleared only after a full parse; a JSONException skips this, and
                // so does a null or empty response.
                isLastPage = false;
                loading = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewedWorkPermit(boolean flag, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Fragment mFragment;
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject mainJson = new JSONObject(response);
                // The server message is shown as a toast for both success and failure.
                new GlobalToast().showToastMessage(getActivity(), mainJson.getString("Message"));
                if (flag) {
                    // throws if a successful response carries no "Data" object
                    mainJson.getJSONObject("Data");
                    System.out.println("=============================== Go To Update ==================================");
                    Bundle bundle = new Bundle();
                    // The whole raw response is passed, not just its Data object, together with
                    // the draft flag of the row saved in globalPosition.
                    bundle.putString("data", response);
                    bundle.putBoolean("isDraftRecord", workPermitArrayList.get(globalPosition).isDraftRecord());
                    fragmentTransaction = fragmentManager.beginTransaction();
                    mFragment = new Update_Work_Permit_MainFragment();
                    mFragment.setArguments(bundle);
                    // The update screen is added over the list and put on the back stack, so back
                    // returns to the list with its pages still loaded.
                    fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, mFragment, getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.update_work_permit));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    if(spcl_universalFunctions.checkForTokenInvalid(mainJson.getString("Message")))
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
        // Only Activity contexts are stored. The cast expects an AppCompatActivity and throws
        // ClassCastException for any other activity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    public void applyTheme(String theme) {

        // theme must be a string that Color.parseColor accepts, such as "#1E88E5", or each parse
        // below throws IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);

        Drawable imgBack = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // The vector is wrapped so that DrawableCompat.setTint applies on every supported API
        // level; the same steps are repeated for the cancel icon.
        imgBack = DrawableCompat.wrap(imgBack);
        DrawableCompat.setTint(imgBack, Color.parseColor(theme));
        img_Back.setImageDrawable(imgBack);

        Drawable imgCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        imgCancel = DrawableCompat.wrap(imgCancel);
        DrawableCompat.setTint(imgCancel, Color.parseColor(theme));
        ll_Cancel.setImageDrawable(imgCancel);

        imageViewFilter.setColorFilter(Color.parseColor(theme));
        textViewTitle.setTextColor(Color.parseColor(theme));
        textview_titleFilter.setTextColor(Color.parseColor(theme));
    }

}
