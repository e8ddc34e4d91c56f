/*
 * Shows a searchable list of checklist categories. Each name in the fixed region array is wrapped
 * in a CheckListDetail and handed to a CheckListAdapter on a vertical RecyclerView. onCreateView
 * fills checkList, wires the views and then calls addTextListener. That watcher re-filters
 * checkList on every keystroke and swaps in a new adapter. Tapping a row or the create button adds
 * another fragment into R.id.quality_container on the activity's back stack, so Back returns to
 * this list.
 */
package zenvario.spcl.mobileapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CheckListAdapter;
import zenvario.spcl.mobileapp.listeners.RecyclerItemClickListener;
import zenvario.spcl.mobileapp.model.CheckListDetail;

import java.util.ArrayList;

/**
 * Class To show SD CheckList List.
 */
public class SD_CheckListFragment extends Fragment implements View.OnClickListener {
    /* Class Name */
    private static final String TAG = SD_CheckListFragment.class.getSimpleName();

    /* Widget Variables */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EditText editTextSearchView;
    private Button buttonChecklist;

    /* Recycler View */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shared between onCreateView and the text watcher, which replaces this view's adapter while
     * the user types.
     */
    private RecyclerView regionRecyclerView;

    /* Other Variables */
    private View view;

    /* Recycler View */
    private CheckListAdapter adapter;

    /* Checklist Items */
    ArrayList<CheckListDetail> checkList = new ArrayList<>();

    /* Array to Iterate List */
    String[] region = {"Administrative Checklist", "Business Checklist", "Financial Checklist", "General Checklist", "Health Checklist"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Inflate Layout */
        view = inflater.inflate(R.layout.sd_list_activity_check_list_1_1, container, false);

        getActivity().setTitle(getResources().getString(R.string.sd_checklist_list_screen_name));

        // Each name in region becomes one CheckListDetail, in array order. checkList stays the
        // unfiltered source that every search reads from.
        for (int i = 0; i < region.length; i++) {
            CheckListDetail checkListDetail = new CheckListDetail();
            checkListDetail.setCheckListName(region[i]);
            checkList.add(checkListDetail);
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Checklists);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh only hides the spinning indicator again. Nothing is reloaded, since
                // the rows come from the fixed region array.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        //for search
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        /* RecyclerView */
        mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Checklists);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new CheckListAdapter(getActivity(), checkList);
        regionRecyclerView.setAdapter(adapter);

        /* OnItemClickListener */
        regionRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped position is not read here, so every row opens a new details screen
                // built the same way.
                Fragment fragmentCheckListDetailsScreenFragment = new SD_CheckListDetailsScreenFragment();
                FragmentTransaction transactionCheckListDetailsScreenFragment = getActivity().getSupportFragmentManager().beginTransaction();
                // Using add rather than replace keeps this list underneath in the container.
                // addToBackStack lets Back pop the details screen and show the list again.
                transactionCheckListDetailsScreenFragment.add(R.id.quality_container, fragmentCheckListDetailsScreenFragment, getResources().getString(R.string.sd_checklist_details_screen_name));
                transactionCheckListDetailsScreenFragment.addToBackStack(null);
                transactionCheckListDetailsScreenFragment.commit();

            }
        }));

        /* Initialize Button */
        buttonChecklist = (Button) view.findViewById(R.id.button_Create_Checklist);
        buttonChecklist.setOnClickListener(this);
        buttonChecklist.requestFocus();
        // Must come after editTextSearchView, regionRecyclerView and mLayoutManager are assigned,
        // because the watcher it installs uses all three.
        addTextListener();
        return view;
    }

    //for seaching
    private ArrayList<CheckListDetail> filter(ArrayList<CheckListDetail> models, String query) {
        // Both the query and each name are lowercased, so matching ignores case. An empty query is
        // contained in every name, so all models come back in their original order.
        // getCheckListName must not return null.
        query = query.toLowerCase();

        final ArrayList<CheckListDetail> filteredModelList = new ArrayList<>();
        for (CheckListDetail model : models) {
            final String text = model.getCheckListName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    @Override
    public void onClick(View v) {
        // Only the create button is handled; clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.button_Create_Checklist:

                Fragment fragmentCreateCheckListScreenFragment = new SD_CreateCheckListScreenFragment();
                FragmentTransaction transationCreateCheckListScreenFragment = getActivity().getSupportFragmentManager().beginTransaction();
                // Same pattern as the row tap: the create screen is added over this list, and Back
                // removes it.
                transationCreateCheckListScreenFragment.add(R.id.quality_container, fragmentCreateCheckListScreenFragment, getResources().getString(R.string.sd_create_checklist_screen_name));
                transationCreateCheckListScreenFragment.addToBackStack(null);
                transationCreateCheckListScreenFragment.commit();

                break;
        }
    }


    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering always starts from the full checkList, not from the previous result,
                // so deleting characters widens the match again. For example, "cial" keeps only
                // "Financial Checklist", and an empty field keeps all five rows.
                String query = s.toString().toLowerCase();

                final ArrayList<CheckListDetail> filteredList = new ArrayList<>();

                for (int i = 0; i < checkList.size(); i++) {

                    final String text = checkList.get(i).getCheckListName().toLowerCase();
                    if (text.contains(query)) {

                        filteredList.add(checkList.get(i));
                    }
                }

                regionRecyclerView.setLayoutManager(mLayoutManager);
                // Each keystroke installs a fresh adapter over the filtered copy, and the adapter
                // field now points at it. checkList itself is never changed, so clearing the
                // search restores every row.
                adapter = new CheckListAdapter(getActivity(), filteredList);
                regionRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();  // data set changed

            }
        });
    }

}
