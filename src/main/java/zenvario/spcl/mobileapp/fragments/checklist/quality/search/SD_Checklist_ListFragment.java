/*
 * Shows one list that combines locally saved checklist drafts with checklist rows fetched from the
 * server one page at a time. Drafts are read from the database, de-duplicated and counted first,
 * and then page 1 is requested. Later pages are requested from the scroll listener and appended in
 * onFetchedListChecklist. The fields pageNumber, loading, totalCount and draftCount are shared
 * between the scroll listener and that callback to decide when another page is due. Tapping a
 * draft opens the draft editor directly, while tapping a server row first fetches its details
 * through onViewedChecklist and then opens the update screen.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Checklist_Search_List_Adapter;
import zenvario.spcl.mobileapp.async.safety.checklist.search.Fetch_List_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.quality.draft.Draft_Create_Safety_CheckList_MainFragment;
import zenvario.spcl.mobileapp.fragments.checklist.quality.update.Update_Safety_Checklist_MainFragment;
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
    private RecyclerView checklistRecyclerView;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Bundle bundle;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Toolbar toolbar;
    private CustomTextView textViewTitle;
    ImageView ll_Cancel, img_Back;
    private ImageView imageViewFilter;
    private ArrayList<SD_Checklist_Search_Item_Model> sd_checklist_search_item_modelArrayList = new ArrayList<>();
    private SD_Checklist_Search_List_Adapter sd_checklist_search_list_adapter;
    private LinearLayoutManager mLayoutManager;
    private String colorTheme;
    private CustomTextView textview_titleFilter;
    RelativeLayout rel_filter;
    private View view;
    /**
     * Page sent with the next server request: 1 for the first load, then increased by one before
     * each further page.
     */
    private int pageNumber = 1;
    /**
     * Server-side record total, read from the TotalRecordCount of the first row of each successful
     * response. It stays 0 until a response arrives, which blocks paging.
     */
    private int totalCount = 0;
    /**
     * Number of unique local drafts at the head of the list. The scroll listener subtracts it so
     * that only server rows are compared with totalCount.
     */
    private int draftCount = 0;
    /**
     * True while a page request is outstanding. It is cleared in onFetchedListChecklist.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onAttach and used in onCreateView for the support fragment manager, so it must be
     * assigned before the view is created.
     */
    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The view must be inflated before setHeader runs, because setHeader looks up the title
        // and filter views inside it.
        view = inflater.inflate(R.layout.sd_checklist_list_fragment, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = activity.getSupportFragmentManager();
        setHeader(getResources().getString(R.string.check_list_checklist_screen_name));
        rlTop = view.findViewById(R.id.rlTop);
        checklistRecyclerView = view.findViewById(R.id.recyclerView_Observations);
        checklistRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        checklistRecyclerView.setLayoutManager(mLayoutManager);
        // The list given to the adapter is the one that addDraftedChecklists and
        // onFetchedListChecklist fill. Each of those calls notifyDataSetChanged so that new rows
        // appear.
        sd_checklist_search_list_adapter = new SD_Checklist_Search_List_Adapter(getActivity(), sd_checklist_search_item_modelArrayList, this);
        checklistRecyclerView.setAdapter(sd_checklist_search_list_adapter);

        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        // Runs after the adapter exists so that its notify call takes effect. It also starts the
        // first server request, but only when the arguments carry a "model".
        addDraftedChecklists();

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

        checklistRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is considered only when the last adapter row is visible after a scroll
                // state change.
                if (mLayoutManager.findLastVisibleItemPosition() == sd_checklist_search_list_adapter.getItemCount() - 1) {
                    if (!loading) {
                        if (!isLastPage) {
                            System.out.println("Total Count :- " + totalCount);
                            System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());
                            // The adapter count includes local drafts as well as server rows, so
                            // drafts are subtracted before comparing with the server total. The
                            // flag is set only when a request is sent and is cleared in
                            // onFetchedListChecklist, so no second page request can start while
                            // one is pending.
                            if (totalCount > sd_checklist_search_list_adapter.getItemCount() - draftCount
                                    && Connectivity.isConnected(getActivity())) {
                                loading = true;
                                // The page number is raised before the call so that the request
                                // carries the next page.
                                pageNumber++;
                                getChecklistFromServer("" + pageNumber);
                            }
                        }
                    }
                }
            }
        });


        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentTransaction = fragmentManager.beginTransaction();
                SD_Checklist_SearchFragment sd_checklist_searchFragment = new SD_Checklist_SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", getResources().getString(R.string.safety_check_list_checklist_screen_name));
                sd_checklist_searchFragment.setArguments(bundle);
                // The dialog style is set before show so that it applies when the dialog is
                // created.
                sd_checklist_searchFragment.setStyle(0, R.style.CustomDialog);
                sd_checklist_searchFragment.show(getFragmentManager(), getResources().getString(R.string.safety_check_list_checklist_screen_name));
            }
        });

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Tints the back, cancel and filter icons and both titles. It must run after setHeader and
        // the findViewById calls above, because it uses all of those views.
        applyTheme(colorTheme);
        return view;
    }

    /**************************************************
     * Function for fetch drafted CheckList to fill into list view.
     ******************************************************/
    private void addDraftedChecklists() {
        // Loads drafts only when the arguments hold a search criteria "model". Otherwise the list
        // stays empty and no server request is made. Three queries are merged: by checklist id and
        // type name, by region names when any are given, and by checklist id alone. The same draft
        // can appear in more than one result, so entries are keyed by primary key. A later entry
        // replaces an earlier one with the same key.
        bundle = new Bundle();
        bundle = getArguments();
        if (bundle != null && bundle.containsKey("model")) {
            SD_Checklist_Search_Criteria_Model sd_checklist_search_criteria_model = (SD_Checklist_Search_Criteria_Model) bundle.getSerializable("model");
            sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklist(sd_checklist_search_criteria_model.getChecklistID(), sd_checklist_search_criteria_model.getChecklistTypeName()));
            if (sd_checklist_search_criteria_model.getRegionsNames() != null) {
                if (sd_checklist_search_criteria_model.getRegionsNames().size() > 0) {
                    sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklistBasedOnRegions(sd_checklist_search_criteria_model.getRegionsNames(), sd_checklist_search_criteria_model.getChecklistID()));
                }
            } else {
                if (spcl_databaseHandler != null) {
                    spcl_databaseHandler.close();
                }
            }
            if (spcl_databaseHandler.getDraftedChecklist(sd_checklist_search_criteria_model.getChecklistID()).size() > 0) {
                sd_checklist_search_item_modelArrayList.addAll(spcl_databaseHandler.getDraftedChecklist(sd_checklist_search_criteria_model.getChecklistID()));
            }
            // De-duplicate drafts by primary key
            Map<Integer, SD_Checklist_Search_Item_Model> mapModel = new HashMap();
            if (sd_checklist_search_item_modelArrayList.size() > 0) {
                for (int i = 0; i < sd_checklist_search_item_modelArrayList.size(); i++) {
                    mapModel.put(sd_checklist_search_item_modelArrayList.get(i).getPrimaryKey(), sd_checklist_search_item_modelArrayList.get(i));
                }
            }
            sd_checklist_search_item_modelArrayList.clear();

            // The list is rebuilt from the map, so drafts follow HashMap iteration order rather
            // than the order the queries returned them in.
            for (Map.Entry<Integer, SD_Checklist_Search_Item_Model> entry : mapModel.entrySet()) {
                sd_checklist_search_item_modelArrayList.add(entry.getValue());
            }
            // Counted after de-duplication, so the scroll listener subtracts only unique drafts.
            // Server rows are always appended after this point.
            draftCount = sd_checklist_search_item_modelArrayList.size();

            if (sd_checklist_search_list_adapter != null) {
                sd_checklist_search_list_adapter.notifyDataSetChanged();
            }
            // The first server page is requested only after draftCount is known, so the paging
            // arithmetic sees the right draft total from the start.
            getChecklistFromServer("" + pageNumber);
        }
    }

    /******************************************************
     * Function for fetch List checklist from server.
     *****************************************************/
    public void getChecklistFromServer(String pageNumber) {
        // The criteria model is read from the arguments again and stamped with the requested page
        // before it is sent. No request is made when the arguments lack "model".
        System.out.println("Page Number :- " + pageNumber);
        bundle = new Bundle();
        bundle = getArguments();
        if (bundle != null && bundle.containsKey("model")) {
            SD_Checklist_Search_Criteria_Model sd_checklist_search_criteria_model = (SD_Checklist_Search_Criteria_Model) bundle.getSerializable("model");
            sd_checklist_search_criteria_model.setPageNumber(pageNumber);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new Fetch_List_Checklist_Async().fetchListChecklistAPI(getActivity(), sd_checklist_search_criteria_model, SD_Checklist_ListFragment.this);
            } else {
                // Offline, no request is sent. The toast reflects whatever rows the list already
                // holds, which at that point are only drafts.
                if (sd_checklist_search_item_modelArrayList.size() > 0) {
                    toastMsg("Record fetched successfully.");
                } else {
                    toastMsg("Records not found.");
                }
            }
        }
    }

    //Set Header Tittle
    private void setHeader(String tittle) {
        // The toolbar comes from the activity layout, while the title and filter views come from
        // this fragment's view.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);
        textViewTitle.setText(tittle);
    }

    @Override
    public void onRecyclerItemClicked(int position, String isDraft, String checkListRespondId) {
        if (isDraft != null) {
            if (isDraft.equalsIgnoreCase("true")) {
                String draftJson = sd_checklist_search_item_modelArrayList.get(position).getDraftJsonRequest();
                Log.v("DJR", " : " + draftJson);
                // The draft editor receives the row's primary key, mapping GUID, stored draft
                // request JSON and name. The fragment is added rather than replaced and put on the
                // back stack, so pressing back returns to this list.
                fragmentTransaction = fragmentManager.beginTransaction();

                Draft_Create_Safety_CheckList_MainFragment draft_create_safety_checklist_mainFragment = new Draft_Create_Safety_CheckList_MainFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("primaryKey", sd_checklist_search_item_modelArrayList.get(position).getPrimaryKey());
                bundle.putString("mappingGUID", sd_checklist_search_item_modelArrayList.get(position).getMappingGUID());
                bundle.putString("draftJsonRequest", draftJson);
                bundle.putString("screenName", getResources().getString(R.string.safety_check_list_checklist_screen_name));
                bundle.putString("checklistName", sd_checklist_search_item_modelArrayList.get(position).getCheckListName());
                draft_create_safety_checklist_mainFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.quality_container, draft_create_safety_checklist_mainFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                fragmentTransaction.commit();
            } else {
                callToFetchChecklistDetails(checkListRespondId);
            }
        } else {
            callToFetchChecklistDetails(checkListRespondId);
        }
    }

    /********************************************
     * Callback function for fetch list of checklist response.
     ******************************************/
    @Override
    public void onFetchedListChecklist(boolean isSuccess, String result) {
        // The loader is hidden and loading is cleared before parsing, so the next page can still
        // be requested if this response is empty or fails to parse. A null, empty or "null" result
        // is otherwise ignored, and no toast is shown.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        loading = false;
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (isSuccess) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    if (jsonArray.length() > 0) {
                        // Every row carries the same TotalRecordCount, so the first row is enough.
                        // An empty Data array leaves the previous total unchanged.
                        totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalRecordCount"));
                    }

                    // New rows are appended after the drafts and after earlier pages, so list
                    // positions stay aligned with the adapter rows already shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SD_Checklist_Search_Item_Model sd_checklist_search_item_model = new SD_Checklist_Search_Item_Model();
                        sd_checklist_search_item_model.setCheckListResponseId(jsonArray.getJSONObject(i).getString("CheckListResponseId"));
                        sd_checklist_search_item_model.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                        sd_checklist_search_item_model.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                        sd_checklist_search_item_model.setProjectLocationName(jsonArray.getJSONObject(i).getString("ProjectLocationName"));
                        sd_checklist_search_item_model.setCheckListName(jsonArray.getJSONObject(i).getString("CheckListName"));
                        sd_checklist_search_item_model.setCaptureDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonArray.getJSONObject(i).getString("CaptureDate")));
                        sd_checklist_search_item_model.setTotalRecordCount(jsonArray.getJSONObject(i).getString("TotalRecordCount"));
                        sd_checklist_search_item_modelArrayList.add(sd_checklist_search_item_model);
                    }
                    if (sd_checklist_search_list_adapter != null) {
                        sd_checklist_search_list_adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure, the server message is checked for an invalid-token response, and
                    // if it matches the user is logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

                // The toast checks the whole list, drafts included. For example, 2 drafts and 0
                // server rows still produce "Record fetched successfully."
                if (sd_checklist_search_item_modelArrayList.size() > 0) {
                    toastMsg("Record fetched successfully.");
                } else {
                    toastMsg("Records not found.");
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /****************************************************************************************************
     * Callback function for specific checklist view.
     ****************************************************************************************************/
    @Override
    public void onViewedChecklist(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Any parsable response shows the server's message. On success, the raw response string is
        // passed unchanged as "checklistDetails" to the update fragment, which is added on top of
        // this list and put on the back stack.
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                toastMsg(jsonObject.getString(Constants.KEY_MESSAGE));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checklistDetails", result);
                    Update_Safety_Checklist_MainFragment update_safety_checklist_mainFragment = new Update_Safety_Checklist_MainFragment();
                    update_safety_checklist_mainFragment.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.quality_container, update_safety_checklist_mainFragment, getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_check_list_checklist_screen_name));
                    fragmentTransaction.commit();
                } else {
                    // As in the list callback, a failed response whose message marks the token as
                    // invalid logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /******************************************************
     * Function for fetch specific checklist from server.
     *****************************************************/
    private void callToFetchChecklistDetails(String checkListRespondId) {
        // Shows the loader and starts the detail request only when connected. The response arrives
        // in onViewedChecklist, which hides the loader again. Offline, only the no-connection
        // toast is shown.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async().fetchSpecificChecklistAPI(getActivity(), checkListRespondId, SD_Checklist_ListFragment.this);
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is set only when the context is an Activity, and it is cast to
        // AppCompatActivity because onCreateView needs the support fragment manager.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    // Apply Theme Colour
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        ll_Cancel.setColorFilter(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
    }

    private void toastMsg(String msg) {
        // A new GlobalToast is created for every message, using the fragment's current context.
        new GlobalToast().showToastMessage(getContext(), msg);
    }
}
