/*
 * Shows a scrollable list of safety checklists that match the search criteria passed in the
 * arguments under "model". Locally stored drafts come first, and server results are fetched page
 * by page and appended to the same list. addChecklists loads and de-duplicates the drafts, records
 * their count and requests the first page; the scroll listener requests later pages;
 * onFetchedListChecklist turns each page into item models and refreshes the adapter. Tapping a row
 * either opens the draft editor with the stored JSON or fetches the checklist from the server, and
 * onViewedChecklist then opens the update screen with that response.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Search_List_Adapter;
import zenvario.spcl.mobileapp.async.safety.checklist.search.Fetch_List_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.safety.draft.Draft_Create_Safety_CheckList_MainFragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.update.Update_Safety_Checklist_MainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.search.OnFetchedListChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Search_Item_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SD_Checklist_ListFragment extends Fragment implements OnRecylerViewClickable, OnFetchedListChecklist, OnViewedChecklist {

    private View view;
    private RecyclerView checklistRecyclerView;
    /**
     * Backing list shared with the adapter, which gets this same instance. It is only changed in
     * place (clear, add, addAll), so notifyDataSetChanged is enough for the RecyclerView to see
     * new rows.
     */
    private ArrayList<SD_Checklist_Search_Item_Model> sd_checklist_search_item_modelArrayList = new ArrayList<SD_Checklist_Search_Item_Model>();
    private LinearLayoutManager mLayoutManager;
    private SD_Checklist_Search_List_Adapter sd_checklist_search_list_adapter;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    RelativeLayout rel_filter;
    /**
     * True while a page request started from the scroll listener is pending;
     * onFetchedListChecklist clears it after the response body parses.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    /**
     * Page sent with the next server request: 1 for the request made by addChecklists, then
     * incremented just before each request started by scrolling.
     */
    private int pageNumber = 1;
    private SD_Checklist_Search_Criteria_Model sd_checklist_search_criteria_model;
    /**
     * Server-side total of matching records, taken from the TotalRecordCount field of the first
     * row in the latest page.
     */
    private int totalCount = 0;
    /**
     * Number of de-duplicated local drafts at the head of the list, so the scroll check can count
     * server rows alone.
     */
    private int draftCount = 0;
    private JSONObject mainJsonObject;
    private CustomTextView textViewTitle, textview_titleFilter;
    private RelativeLayout rlTop;
    private Toolbar toolbar;
    ImageView ll_Cancel;
    ImageView img_Back;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView imageViewFilter;
    /**
     * Assigned in onAttach and used in onCreateView for the support fragment manager, so it must
     * be set before the view is created.
     */
    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.sd_checklist_list_fragment, container, false);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Relies on onAttach having stored the host activity; the fragment manager obtained here
        // is used for the draft and update screens.
        fragmentManager = activity.getSupportFragmentManager();
        // This fragment is passed as the click listener, so row taps come back through
        // onRecyclerItemClicked with the adapter position.
        sd_checklist_search_list_adapter = new SD_Checklist_Search_List_Adapter(getActivity(), sd_checklist_search_item_modelArrayList, SD_Checklist_ListFragment.this);
        checklistRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        mLayoutManager = new LinearLayoutManager(getActivity());
        checklistRecyclerView.setLayoutManager(mLayoutManager);
        checklistRecyclerView.setAdapter(sd_checklist_search_list_adapter);
        // The adapter is already attached, so the draft rows added here and the first server page
        // that arrives later both reach the RecyclerView through notifyDataSetChanged.
        addChecklists();

        //HeaderImplementation
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Runs on scroll state changes, not on every scrolled pixel. Example: 3 drafts, 20 server
        // rows and totalCount 50 give 50 > 23 - 3, so page 2 is requested.
        checklistRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A page is requested only when the last adapter row is visible, no request is
                // pending and isLastPage is false. loading is set only when a request is sent, so
                // repeated scroll events cannot start a second one.
                if ((mLayoutManager.findLastVisibleItemPosition() == sd_checklist_search_list_adapter.getItemCount() - 1) &&
                        !loading && !(isLastPage)) {
                    System.out.println("Total Count :- " + totalCount);
                    System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());

                    // The adapter count includes local drafts as well as server rows, so drafts
                    // are subtracted before comparing with the server total.
                    if (totalCount > sd_checklist_search_list_adapter.getItemCount() - draftCount
                            && Connectivity.isConnected(getActivity())) {
                        // Set before the request is sent; it stays true until a parseable response
                        // arrives in onFetchedListChecklist.
                        loading = true;
                        pageNumber++;
                        addChecklistsfromServer("" + pageNumber);
                    }
                }

            }
        });


        // Opens the search screen as a full-style dialog, tagged with the checklist screen name,
        // on the fragment manager returned by getFragmentManager.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = fragmentManager.beginTransaction();
                SD_Checklist_SearchFragment sd_checklist_searchFragment = new SD_Checklist_SearchFragment();
                Bundle bundleScreen = new Bundle();
                bundleScreen.putString("screenName", getResources().getString(R.string.safety_check_list_checklist_screen_name));
                sd_checklist_searchFragment.setArguments(bundleScreen);
                sd_checklist_searchFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                sd_checklist_searchFragment.show(getFragmentManager(), getResources().getString(R.string.safety_check_list_checklist_screen_name));
            }
        });

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        //apply selected theme color
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after the header views above are found, because applyTheme tints each of them.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Does nothing unless the arguments hold "model"; in that case the list stays empty and no
     * server request is made. Otherwise it rebuilds the list from drafts and then asks for the
     * first server page.
     */
    private void addChecklists() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            if (bundle.containsKey("model")) {

                sd_checklist_search_criteria_model = (SD_Checklist_Search_Criteria_Model) bundle.getSerializable("model");
                // Clearing first means that calling this again rebuilds the draft rows instead of
                // appending them a second time.
                sd_checklist_search_item_modelArrayList.clear();

                //region names

                if (sd_checklist_search_criteria_model.getRegionsNames() != null) {

                    // Region-based drafts are added only for a non-empty region list. The lookup
                    // by checklist id and type name runs whether or not region names are present.
                    if (sd_checklist_search_criteria_model.getRegionsNames().size() > 0) {

                        //getting drafted checklists based on region names and checklist id
                        sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklistBasedOnRegions(sd_checklist_search_criteria_model.getRegionsNames(), sd_checklist_search_criteria_model.getChecklistID()));

                    } else {
                        if (spcl_databaseHandler != null) {
                            spcl_databaseHandler.close();
                        }
                    }

                    //getting drafted checklists based on checklist id and type name
                    sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklist(sd_checklist_search_criteria_model.getChecklistID(), sd_checklist_search_criteria_model.getChecklistTypeName()));
                } else {
                    //getting drafted checklists based on checklist id and type name
                    sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklist(sd_checklist_search_criteria_model.getChecklistID(), sd_checklist_search_criteria_model.getChecklistTypeName()));
                }

                //removing duplicates if any
                Map<Integer, SD_Checklist_Search_Item_Model> listMap = new HashMap();

                // Keys the drafts by primary key, so a draft returned by both lookups is kept once
                // and a later entry replaces an earlier one. Example: keys 5, 7, 5 leave two rows,
                // holding the second model for key 5. Rows are then re-added in HashMap order, not
                // in lookup order.
                if (sd_checklist_search_item_modelArrayList.size() > 0) {
                    for (int k = 0; k < sd_checklist_search_item_modelArrayList.size(); k++) {
                        listMap.put(sd_checklist_search_item_modelArrayList.get(k).getPrimaryKey(), sd_checklist_search_item_modelArrayList.get(k));
                    }
                }

                //clearing array list
                sd_checklist_search_item_modelArrayList.clear();

                //adding to array list
                for (Map.Entry<Integer, SD_Checklist_Search_Item_Model> entry : listMap.entrySet()) {
                    sd_checklist_search_item_modelArrayList.add(entry.getValue());
                }
                // Counted after de-duplication, so it equals the number of draft rows actually
                // shown ahead of the server rows.
                draftCount = sd_checklist_search_item_modelArrayList.size();

                if (sd_checklist_search_list_adapter != null) {
                    sd_checklist_search_list_adapter.notifyDataSetChanged();
                }

                // pageNumber is still 1 on the first load, so the first server page follows the
                // drafts.
                addChecklistsfromServer("" + pageNumber);

            }

        }
    }

    /**
     * Writes the page into the criteria model read from the arguments and passes that model to the
     * list fetch, whose result arrives in onFetchedListChecklist. The loader shown here is hidden
     * in that callback.
     */
    private void addChecklistsfromServer(String page_number) {
        System.out.println("Page Number :- " + page_number);
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            if (bundle.containsKey("model")) {

                sd_checklist_search_criteria_model = (SD_Checklist_Search_Criteria_Model) bundle.getSerializable("model");
                sd_checklist_search_criteria_model.setPageNumber(page_number);
                if (Connectivity.isConnected(getActivity())) {

                    spcl_universalFunctions.showSpaceLoader(getContext());

                    Fetch_List_Checklist_Async fetch_List_Checklist_Async = new Fetch_List_Checklist_Async();
                    fetch_List_Checklist_Async.fetchListChecklistAPI(getActivity(), sd_checklist_search_criteria_model, this);

                } else {
                    // Only addChecklists can reach this branch, because the scroll listener checks
                    // connectivity before it calls this method. The toast reflects whether any
                    // drafts were loaded.
                    if (sd_checklist_search_item_modelArrayList.size() > 0) {
                        new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Records not found.");
                    }
                }

            }

        }
    }

    /**
     * A draft_status of "true", in any case, opens the locally stored draft. Any other value,
     * including null, fetches the checklist from the server by its response id. position indexes
     * the shared list, so it must match the adapter's row order.
     */
    @Override
    public void onRecyclerItemClicked(int position, String draft_status, String checklist_response_id) {

        if (draft_status != null) {
            if (draft_status.equalsIgnoreCase("true")) {

                String draft_json_request = sd_checklist_search_item_modelArrayList.get(position).getDraftJsonRequest();
                Log.v("DJR", " : " + draft_json_request);
                // The draft screen is added on top of this one and pushed on the back stack, so
                // going back returns to this list with its rows intact.
                fragmentTransaction = fragmentManager.beginTransaction();
                Draft_Create_Safety_CheckList_MainFragment sd_checklist_record_draftMainFragment = new Draft_Create_Safety_CheckList_MainFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("primaryKey", sd_checklist_search_item_modelArrayList.get(position).getPrimaryKey());
                bundle.putString("draftJsonRequest", draft_json_request);
                bundle.putString("screenName", getResources().getString(R.string.safety_check_list_checklist_screen_name));
                bundle.putString("mappingGUID", sd_checklist_search_item_modelArrayList.get(position).getMappingGUID());
                bundle.putString("checklistName", sd_checklist_search_item_modelArrayList.get(position).getCheckListName());
                sd_checklist_record_draftMainFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.hse_container, sd_checklist_record_draftMainFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                fragmentTransaction.commit();

            } else {
                callToFetchChecklistDetails(checklist_response_id);
            }
        } else {
            callToFetchChecklistDetails(checklist_response_id);
        }

    }

    /**
     * error_msg carries the response body for both success and failure. The loader is hidden
     * first, even when the body is null, empty or the literal "null" and nothing else happens.
     */
    @Override
    public void onFetchedListChecklist(boolean status, String error_msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (error_msg != null && !error_msg.isEmpty() && !error_msg.equals("null")) {
            try {
                mainJsonObject = new JSONObject(error_msg);
                if (status) {
                    JSONArray jsonArray = mainJsonObject.getJSONArray("Data");
                    if (jsonArray.length() > 0) {
                        // The total is read from the first row only; an empty page leaves the
                        // previous totalCount unchanged.
                        totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalRecordCount"));
                    }
                    // New rows are appended after the drafts and any earlier pages. Example: 3
                    // drafts plus pages of 20 rows give indices 0-2 for drafts, 3-22 for page 1
                    // and 23-42 for page 2.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SD_Checklist_Search_Item_Model itemModel = new SD_Checklist_Search_Item_Model();
                        itemModel.setCheckListResponseId(jsonArray.getJSONObject(i).getString("CheckListResponseId"));
                        itemModel.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                        itemModel.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                        itemModel.setProjectLocationName(jsonArray.getJSONObject(i).getString("ProjectLocationName"));
                        itemModel.setCheckListName(jsonArray.getJSONObject(i).getString("CheckListName"));
                        itemModel.setCaptureDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonArray.getJSONObject(i).getString("CaptureDate")));
                        itemModel.setTotalRecordCount(jsonArray.getJSONObject(i).getString("TotalRecordCount"));
                        sd_checklist_search_item_modelArrayList.add(itemModel);
                    }
                    if (sd_checklist_search_list_adapter != null) {
                        sd_checklist_search_list_adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure, the server Message is checked for an invalid token, which ends
                    // the session through logout.
                    if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                // The toast checks the whole list, drafts included, so a failed fetch with drafts
                // present still reports success.
                if (sd_checklist_search_item_modelArrayList.size() > 0) {
                    new GlobalToast().showToastMessage(getActivity(), "Record fetched successfully.");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Records not found.");
                }
                // Both flags are cleared only after the body parsed; a JSONException skips these
                // lines, so loading keeps its earlier value and the scroll listener starts no
                // further page request.
                isLastPage = false;
                loading = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completes callToFetchChecklistDetails. The server message is shown in a toast for both
     * outcomes. On success the raw response string is handed to the update screen as
     * "checklistDetails".
     */
    @Override
    public void onViewedChecklist(boolean status, String error_msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (error_msg != null && !error_msg.isEmpty() && !error_msg.equals("null")) {
            try {
                mainJsonObject = new JSONObject(error_msg);
                new GlobalToast().showToastMessage(getActivity(), mainJsonObject.getString(Constants.KEY_MESSAGE));
                if (status) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checklistDetails", error_msg);
                    Update_Safety_Checklist_MainFragment updateSafetyChecklistMainFragment = new Update_Safety_Checklist_MainFragment();
                    updateSafetyChecklistMainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.hse_container, updateSafetyChecklistMainFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit();
                } else {
                    // Failure handling matches onFetchedListChecklist: an invalid-token message
                    // logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The loader shown here is hidden in onViewedChecklist. When offline, no request is made and
     * only the no-connection message is shown.
     */
    private void callToFetchChecklistDetails(String checklist_response_id) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Checklist_Async view_checklist_async = new View_Checklist_Async();
            view_checklist_async.fetchSpecificChecklistAPI(getActivity(), checklist_response_id, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Runs before onCreateView, so activity is ready when the fragment manager is read there. The
     * cast requires the host to be an AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB". Each vector
     * icon is wrapped before tinting, so the tint is set on the drawable given to that view, while
     * the filter icon and both titles take the color directly.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        int resIdBack = R.drawable.ic_black_back_arraow;
        Drawable yourDrawableBack = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), resIdBack, null));
        DrawableCompat.setTint(yourDrawableBack, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(yourDrawableBack);

        int resIdCancel = R.drawable.ic_cancel_1;
        Drawable yourDrawableCancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), resIdCancel, null));
        DrawableCompat.setTint(yourDrawableCancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(yourDrawableCancel);

        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));

        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
    }

    private void setHeader(String checklistType) {
    }

}
