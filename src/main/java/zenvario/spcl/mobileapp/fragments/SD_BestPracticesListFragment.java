/*
 * Shows a fixed list of six best-practice titles in a RecyclerView, with pull-to-refresh and a
 * search box. initializeUI wires the list, adapter and swipe layout, then loads the entries
 * through addItems. A swipe clears the list and runs addItems again. Each change in the search
 * text builds a filtered copy and swaps in a new adapter over it. The full list is left unchanged
 * by filtering.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_BestPracticesAdapter;
import zenvario.spcl.mobileapp.listeners.RecyclerItemClickListener;
import zenvario.spcl.mobileapp.model.SD_BestPracticesDetails;

import java.util.ArrayList;

public class SD_BestPracticesListFragment extends Fragment {

    private RecyclerView recyclerViewBestPractices;
    private RecyclerView.LayoutManager mLayoutManager;
    private SD_BestPracticesAdapter sd_bestPracticesAdapter;
    /**
     * Full list of entries; the adapter built in initializeUI shows it, and search builds filtered
     * copies from it.
     */
    private ArrayList<SD_BestPracticesDetails> sd_bestPracticesDetailsArrayList = new ArrayList<SD_BestPracticesDetails>();

    private EditText editTextSearchView;
    private static final String TAG = "SD_BestPracticesListFragment";
    private View view;

    /**
     * Stays null until initializeUI finds it, and addItems uses it, so addItems must not run
     * earlier.
     */
    private SwipeRefreshLayout mSwipeRefreshLayoutBestPractices = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sd_best_practices_screen, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_best_practices_list_screen_name));

        // initializeUI must come first, since the text listener is attached to the search box that
        // initializeUI looks up.
        initializeUI();
        addTextListener();
        return view;

    }

    /**
     * Appends six hard-coded entries without clearing first; the refresh listener clears the list
     * before calling it, and the first call finds it empty. It runs synchronously, so the spinner
     * turned on here is turned off in the same call.
     */
    private void addItems() {

        mSwipeRefreshLayoutBestPractices.setRefreshing(true);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails1 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails1.setBestPracticesID("1");
        sd_bestPracticesDetailsDetails1.setBestPracticesName("Introduction of SP");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails1);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails2 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails2.setBestPracticesID("2");
        sd_bestPracticesDetailsDetails2.setBestPracticesName("How to make report?");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails2);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails3 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails3.setBestPracticesID("1");
        sd_bestPracticesDetailsDetails3.setBestPracticesName("How to raise work permit request?");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails3);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails4 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails4.setBestPracticesID("2");
        sd_bestPracticesDetailsDetails4.setBestPracticesName("How to use SP mobile app?");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails4);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails5 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails5.setBestPracticesID("1");
        sd_bestPracticesDetailsDetails5.setBestPracticesName("User manual for SP web app");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails5);

        SD_BestPracticesDetails sd_bestPracticesDetailsDetails6 = new SD_BestPracticesDetails();
        sd_bestPracticesDetailsDetails6.setBestPracticesID("2");
        sd_bestPracticesDetailsDetails6.setBestPracticesName("General guidelines for SP mobile/web app");
        sd_bestPracticesDetailsArrayList.add(sd_bestPracticesDetailsDetails6);
        // Stop refresh animation
        mSwipeRefreshLayoutBestPractices.setRefreshing(false);
        sd_bestPracticesAdapter.notifyDataSetChanged();
    }


    /**
     * Order matters: the adapter is created before addItems calls notifyDataSetChanged on it, and
     * the swipe layout is found before addItems calls setRefreshing.
     */
    private void initializeUI() {

        editTextSearchView = (EditText) view.findViewById(R.id.search);

        recyclerViewBestPractices = (RecyclerView) view.findViewById(R.id.recyclerView_BestPractices);
        sd_bestPracticesAdapter = new SD_BestPracticesAdapter(getActivity(), sd_bestPracticesDetailsArrayList);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBestPractices.setLayoutManager(mLayoutManager);
        recyclerViewBestPractices.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBestPractices.setAdapter(sd_bestPracticesAdapter);

        // The item-click callback is empty, so tapping a row does nothing.
        recyclerViewBestPractices.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                })
        );

        mSwipeRefreshLayoutBestPractices = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_BestPractices);
        mSwipeRefreshLayoutBestPractices.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayoutBestPractices.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The adapter is notified while the list is empty, so old rows disappear
                        // before addItems refills it.
                        sd_bestPracticesDetailsArrayList.clear();
                        sd_bestPracticesAdapter.notifyDataSetChanged();
                        addItems();
                    }
                }
        );

        // First load, done once the views are wired.
        addItems();
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Lowercasing both sides makes the match case-insensitive: "REPORT" matches "How
                // to make report?". An empty query matches every entry, because any string
                // contains "".
                query = query.toString().toLowerCase();
                final ArrayList<SD_BestPracticesDetails> filteredList = new ArrayList<>();

                for (int i = 0; i < sd_bestPracticesDetailsArrayList.size(); i++) {

                    final String text = sd_bestPracticesDetailsArrayList.get(i).getBestPracticesName().toLowerCase();
                    if (text.contains(query)) {

                        filteredList.add(sd_bestPracticesDetailsArrayList.get(i));
                    }
                }

                recyclerViewBestPractices.setLayoutManager(mLayoutManager);
                // The adapter field now points to an adapter over the filtered copy.
                sd_bestPracticesAdapter = new SD_BestPracticesAdapter(getActivity(), filteredList);
                recyclerViewBestPractices.setAdapter(sd_bestPracticesAdapter);
                sd_bestPracticesAdapter.notifyDataSetChanged();  // data set changed
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable query) {


            }
        });

    }


}
