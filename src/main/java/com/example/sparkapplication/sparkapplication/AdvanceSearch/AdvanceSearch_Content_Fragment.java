/*
 * Lets the user pick search filters in seven categories (content type, vertical, region,
 * department, project, level and standard keyword), using result items passed in the launching
 * activity's intent. Loadthelists sorts those items into one option list per category. Tapping a
 * category row highlights it, updates the tick icons on the other rows and puts a new
 * FilterSelectionAdapter for that category into the one shared RecyclerView. Each check or uncheck
 * edits the matching selected list and sends all seven selected lists to the host activity. The
 * lifecycle order matters: onAttach binds the host listener, onCreateView binds the views and
 * builds the option lists, and onResume then clears every selection.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.FilterSelectionAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSearch_Content_Fragment extends Fragment {
    /**
     * Host activity callback, set in onAttach. Every check and uncheck in every category calls it,
     * so it must be bound before any adapter can report a change.
     */
    private OnContentFragmentInteractionListner mListener;
    RecyclerView recyclerView;
    MaterialButton btnApply;
    /**
     * Filled in onCreateView from the launching intent's "Search Text" extra. It is left null when
     * that extra is absent.
     */
    String SearchedText = "";

    /**
     * Current picks, one list per category. They are filled only through the adapter callbacks in
     * the load methods and emptied in refreshFragment. A non-empty list is what makes a category
     * row show its tick icon while another row is active.
     */
    List<ResponseFilter> selectedContent = new ArrayList<>();
    List<ResponseFilter> selectedVertical = new ArrayList<>();
    List<ResponseFilter> selectedRegion = new ArrayList<>();
    List<ResponseFilter> selectedDepartment = new ArrayList<>();
    List<ResponseFilter> selectedProject = new ArrayList<>();
    List<ResponseFilter> selectlevel = new ArrayList<>();
    List<ResponseFilter> selectstandardkeyword = new ArrayList<>();


    /**
     * Options for each category, built once per view creation by Loadthelists from the intent's
     * result list. The load methods hand these same list objects to the adapters, so the checked
     * flags that refreshFragment resets are the ones the adapters display.
     */
    List<ResponseFilter> lstContent = new ArrayList<>();
    List<ResponseFilter> lstVertical = new ArrayList<>();
    List<ResponseFilter> lstRegion = new ArrayList<>();
    List<ResponseFilter> lstDepartment = new ArrayList<>();
    List<ResponseFilter> lstProject = new ArrayList<>();
    List<ResponseFilter> lstLevel = new ArrayList<>();
    List<ResponseFilter> lstStandardkeyword = new ArrayList<>();



    /**
     * The seven category rows act like tabs. The active one gets a white background and the rest
     * get grey_white.
     */
    RelativeLayout relContent, relVertical, relRegion, relDepartment, relProject, relLevel,relStandardKeyword;
    /**
     * One tick icon per category row. A row's tick is visible only when that category has
     * selections and the row is not the active one.
     */
    ImageView imgSelectedContent, imgSelectedVertical, imgSelectedRegion, imgSelectedDepartment, imgSelectedProject, imgLevel,imgSelectedStandardKeyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide every id looked up below. A missing id leaves the field null,
        // and the click handlers and refreshFragment would then fail when they touch it.
        View v = inflater.inflate(R.layout.fragment_advance_search__content, container, false);
        SearchedText = getActivity().getIntent().getStringExtra("Search Text");
        relContent = (RelativeLayout) v.findViewById(R.id.relContent);
        imgSelectedContent = (ImageView) v.findViewById(R.id.imgSelectedContent);
        relVertical = (RelativeLayout) v.findViewById(R.id.relVertical);
        imgSelectedVertical = (ImageView) v.findViewById(R.id.imgSelectedVertical);
        relRegion = (RelativeLayout) v.findViewById(R.id.relRegion);
        imgSelectedRegion = (ImageView) v.findViewById(R.id.imgSelectedRegion);
        relDepartment = (RelativeLayout) v.findViewById(R.id.relDepartment);
        imgSelectedDepartment = (ImageView) v.findViewById(R.id.imgSelectedDepartment);
        relProject = (RelativeLayout) v.findViewById(R.id.relProject);
        imgSelectedProject = (ImageView) v.findViewById(R.id.imgSelectedProject);
        relLevel = (RelativeLayout) v.findViewById(R.id.relLevel);
        imgLevel = (ImageView) v.findViewById(R.id.imgSelectedLevel);
        relStandardKeyword =v.findViewById(R.id.relStandardkeyword);
        imgSelectedStandardKeyword = v.findViewById(R.id.imgSelectedStandardKeyword);

        // A single RecyclerView is shared by all seven categories. Each load method replaces its
        // adapter, so only the most recently loaded category is ever on screen.
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Default LinearLayoutManager, so options are listed vertically one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Runs before any click handler is set and before onResume, so the option lists are ready
        // when a row is tapped or when refreshFragment rebuilds the adapters.
        Loadthelists();

        // Content row. It highlights itself, hides its own tick and shows the tick of each other
        // category with at least one pick. For example, with two regions and no verticals picked,
        // the region tick shows and the vertical tick stays hidden.
        relContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relContent.setBackgroundColor(Color.WHITE);
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedContent.setVisibility(View.GONE);
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }
                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size() > 0) {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }
                // The adapter is rebuilt from lstContent each time, so the checked state shown
                // comes from the ResponseFilter objects, not from any earlier adapter.
                loadContent(lstContent);

            }
        });
        // Standard keyword row. Same pattern as the content row: highlight this row, hide its
        // tick, and set the other six ticks from their selected lists.
        relStandardKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relStandardKeyword.setBackgroundColor(Color.WHITE);
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedStandardKeyword.setVisibility(View.GONE);

                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }
                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                // Passes the field list directly, so the keyword adapter and refreshFragment work
                // on the same option objects.
                loadStandardKeyword(lstStandardkeyword);


            }
        });
        // Vertical row. It switches the shared list to vertical options after refreshing the other
        // categories' ticks.
        relVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(Color.WHITE);
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedVertical.setVisibility(View.GONE);
                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }
                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size()>0)
                {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                }
                else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }
                loadVertical(lstVertical);

            }
        });
        // Region row. loadRegion reads lstRegion itself, so no list is passed here, unlike the
        // content, vertical and keyword loaders.
        relRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(Color.WHITE);
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedRegion.setVisibility(View.GONE);
                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size()>0)
                {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                }
                else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }
                loadRegion();


            }
        });
        // Department row. It highlights itself, hides its own tick, and shows the other ticks only
        // where that category already has picks.
        relDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(Color.WHITE);
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));

                imgSelectedDepartment.setVisibility(View.GONE);
                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }

                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size()>0)
                {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                }
                else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }

                loadDepartment();
            }
        });

        // Project row. Same background and tick update as the other rows, here with project as the
        // active category.
        relProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(Color.WHITE);
                relLevel.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedProject.setVisibility(View.GONE);
                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }

                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectlevel.size() > 0) {
                    imgLevel.setVisibility(View.VISIBLE);
                } else {
                    imgLevel.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size()>0)
                {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                }
                else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }
                loadProject();
            }
        });
        // Level row. imgLevel is this row's tick even though it is bound to the imgSelectedLevel
        // id.
        relLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relLevel.setBackgroundColor(Color.WHITE);
                relContent.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relVertical.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relRegion.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relDepartment.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relProject.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relStandardKeyword.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgLevel.setVisibility(View.GONE);
                if (selectedProject.size() > 0) {
                    imgSelectedProject.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedProject.setVisibility(View.GONE);
                }
                if (selectedContent.size() > 0) {
                    imgSelectedContent.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedContent.setVisibility(View.GONE);
                }
                if (selectedVertical.size() > 0) {
                    imgSelectedVertical.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedVertical.setVisibility(View.GONE);
                }
                if (selectedRegion.size() > 0) {
                    imgSelectedRegion.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedRegion.setVisibility(View.GONE);
                }

                if (selectedDepartment.size() > 0) {
                    imgSelectedDepartment.setVisibility(View.VISIBLE);
                } else {
                    imgSelectedDepartment.setVisibility(View.GONE);
                }
                if (selectstandardkeyword.size()>0)
                {
                    imgSelectedStandardKeyword.setVisibility(View.VISIBLE);
                }
                else {
                    imgSelectedStandardKeyword.setVisibility(View.GONE);
                }
                loadLevel();
            }
        });
        // The returned view holds the rows wired above. No adapter is set here beyond what
        // Loadthelists may set through loadContent.
        return v;
    }

    /**
     * Turns the serialized result list from the intent into seven option lists, each keyed by a
     * case-insensitive match on the item's type name. Each match copies the item's id and name
     * into a new ResponseFilter (name becomes title). For example, an item with type "REGION" and
     * name "North" becomes a region option titled "North". Items whose type matches none of the
     * seven names are skipped.
     */
    private void Loadthelists() {
        List<SearchResultItem> lstSearchResult;
        // The launching intent must carry extras that include a "myList" serializable holding
        // SearchResultItem objects. The cast is unchecked, so a list of another element type only
        // fails later, at getTypeName.
        lstSearchResult = (List<SearchResultItem>) getActivity().getIntent().getExtras().getSerializable("myList");
        Log.d("DATALIST", "" + lstSearchResult.size());
        // The option lists are fields that live on when the view is recreated, so clearing them
        // first stops options from being added twice when onCreateView runs again.
        lstContent.clear();
        lstLevel.clear();
        lstVertical.clear();
        lstRegion.clear();
        lstDepartment.clear();
        lstProject.clear();
        lstStandardkeyword.clear();
        for (int i = 0; i < lstSearchResult.size(); i++) {
            if (lstSearchResult.get(i).getTypeName() != "Sparkcontent") {
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Contenttype")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstContent.add(responseFilter);
                    // Called once per content item found, rebuilding the adapter each time. After
                    // the loop, the RecyclerView shows the full content list if any content items
                    // exist.
                    loadContent(lstContent);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Vertical")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstVertical.add(responseFilter);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Region")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstRegion.add(responseFilter);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Department")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstDepartment.add(responseFilter);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Project")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstProject.add(responseFilter);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Level")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstLevel.add(responseFilter);
                }
                if (lstSearchResult.get(i).getTypeName().equalsIgnoreCase("Standardkeywords")) {
                    SearchResultItem searchResultItem = lstSearchResult.get(i);
                    ResponseFilter responseFilter = new ResponseFilter();
                    responseFilter.setId(searchResultItem.getId());
                    responseFilter.setTitle(searchResultItem.getName());
                    lstStandardkeyword.add(responseFilter);
                }

            }

        }
    }

    /**
     * Builds an adapter over the given content options. The adapter reports each check or uncheck
     * through the callback, which updates selectedContent and then sends all seven selected lists
     * to the host.
     */
    void loadContent(List<ResponseFilter> filter) {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(filter, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                // Duplicate reports of the same item would add it twice, since an ArrayList does
                // not enforce uniqueness.
                selectedContent.add(item);
                // The argument order is content, level, vertical, region, department, project,
                // then keyword. Level comes second here, unlike the field order, and the host must
                // read the lists in this same order.
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                // List.remove(Object) drops only the first entry equal to the item, using
                // ResponseFilter's equals.
                selectedContent.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }

    /**
     * Same callback pattern as loadContent, writing into selectedVertical. The list passed in
     * becomes the displayed options.
     */
    void loadVertical(List<ResponseFilter> filter) {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(filter, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectedVertical.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectedVertical.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }

    /**
     * Shows lstRegion and records picks in selectedRegion. Every change sends the full set of
     * seven lists to the host.
     */
    void loadRegion() {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(lstRegion, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectedRegion.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectedRegion.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }

    /**
     * Shows lstDepartment and records picks in selectedDepartment, with the same add-on-check and
     * remove-on-uncheck rule.
     */
    void loadDepartment() {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(lstDepartment, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectedDepartment.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectedDepartment.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }

    /**
     * Shows lstProject and records picks in selectedProject. The listener gets the same seven list
     * objects each time, now changed in place.
     */
    void loadProject() {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(lstProject, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectedProject.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectedProject.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }


    /**
     * Shows lstLevel and records picks in selectlevel. That list is passed to the host as the
     * second argument.
     */
    void loadLevel() {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(lstLevel, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectlevel.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectlevel.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }

    /**
     * Shows the given keyword options and records picks in selectstandardkeyword, which is the
     * last argument of every listener call.
     */
    void loadStandardKeyword(List<ResponseFilter> filter) {
        FilterSelectionAdapter filterSelectionAdapter = new FilterSelectionAdapter(filter, this, new FilterSelectionAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(ResponseFilter item) {
                selectstandardkeyword.add(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }

            @Override
            public void onItemUncheck(ResponseFilter item) {
                selectstandardkeyword.remove(item);
                mListener.onSelectionListner(selectedContent, selectlevel, selectedVertical, selectedRegion, selectedDepartment, selectedProject,selectstandardkeyword);
            }
        });
        recyclerView.setAdapter(filterSelectionAdapter);
    }



    /**
     * Resets the screen to no selections: it empties all selected lists, hides all ticks and
     * clears each option's checked flag. It then rebuilds every adapter so the rows redraw
     * unchecked. It reads the tick views, so it must run only after onCreateView has bound them.
     * Row backgrounds are left as they were.
     */
    public void refreshFragment() {
        // The lists are cleared in place. They are the same objects already passed to the host, so
        // the host sees them empty without a new callback.
        selectedContent.clear();
        selectlevel.clear();
        selectedVertical.clear();
        selectedRegion.clear();
        selectedDepartment.clear();
        selectedProject.clear();
        selectstandardkeyword.clear();
        imgSelectedContent.setVisibility(View.GONE);
        imgLevel.setVisibility(View.GONE);
        imgSelectedVertical.setVisibility(View.GONE);
        imgSelectedRegion.setVisibility(View.GONE);
        imgSelectedDepartment.setVisibility(View.GONE);
        imgSelectedProject.setVisibility(View.GONE);
        imgSelectedStandardKeyword.setVisibility(View.GONE);

        // The checked flag on each option object is what a rebuilt adapter shows, so it must be
        // reset before the reload calls below.
        for (int i = 0; i < lstContent.size(); i++) {
            lstContent.get(i).setChecked(false);
        }
        for (int i = 0; i < lstVertical.size(); i++) {
            lstVertical.get(i).setChecked(false);
        }
        for (int i = 0; i < lstRegion.size(); i++) {
            lstRegion.get(i).setChecked(false);
        }
        for (int i = 0; i < lstDepartment.size(); i++) {
            lstDepartment.get(i).setChecked(false);
        }
        for (int i = 0; i < lstProject.size(); i++) {
            lstProject.get(i).setChecked(false);
        }
        for (int i = 0; i < lstLevel.size(); i++) {
            lstLevel.get(i).setChecked(false);
        }
        for (int i = 0; i < lstStandardkeyword.size(); i++) {
            lstStandardkeyword.get(i).setChecked(false);
        }
        // Each call replaces the shared adapter, so only the last one stays visible. After this
        // sequence the standard keyword options are on screen.
        loadVertical(lstVertical);
        loadRegion();
        loadDepartment();
        loadProject();
        loadLevel();
        loadContent(lstContent);
        loadStandardKeyword(lstStandardkeyword);
    }


    /**
     * The host context must implement OnContentFragmentInteractionListner. If it does not,
     * attaching throws right away instead of failing later at the first check or uncheck.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnContentFragmentInteractionListner) {
            mListener = (OnContentFragmentInteractionListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Because refresh runs on every resume, any picks made before the fragment was paused are
     * dropped when it comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFragment();
    }

    /**
     * Callback the host implements to receive all seven selected lists after every change, in the
     * order content, level, vertical, region, department, project, standard keyword.
     */
    public interface OnContentFragmentInteractionListner {
        void onSelectionListner(List<ResponseFilter> selectedContent, List<ResponseFilter> selectlevel, List<ResponseFilter> selectedVertical, List<ResponseFilter> selectedRegion, List<ResponseFilter> selectedDepartment, List<ResponseFilter> selectedProject, List<ResponseFilter> selectedStandardkeyword);
    }

}
