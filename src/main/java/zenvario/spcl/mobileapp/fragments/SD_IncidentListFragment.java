/*
 * Shows a list of incidents in a RecyclerView, lets the user filter it by typing and pull to
 * reload it, and opens detail or create screens on top of it. onCreateView inflates the layout and
 * calls initializeUI, which wires the list, the refresh control and the button and fills the list
 * once. Only after that does addTextListener attach the search watcher. The item list field is
 * shared: the refresh handler clears and refills it in place, while the search watcher builds a
 * separate filtered list and swaps in a new adapter over it. The row-tap handler and onClick both
 * add a new fragment into body_container and put the transaction on the back stack, so Back
 * returns to this list.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SP_IncidentAdapter;
import zenvario.spcl.mobileapp.listeners.RecyclerItemClickListener;
import zenvario.spcl.mobileapp.model.SP_IncidentListItem;

import java.util.ArrayList;

public class SD_IncidentListFragment extends Fragment implements View.OnClickListener {
    private View view;
    private EditText editTextSearchView;
    /**
     * Backing list given to the adapter in initializeUI; it is changed in place, so calling
     * notifyDataSetChanged on that adapter is enough to show the changes.
     */
    private ArrayList<SP_IncidentListItem> sp_incidentListItemArrayList = new ArrayList<>();
    private SP_IncidentAdapter sp_incidentAdapter;
    private Button buttonCreateIncident;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerViewIncidents;
    private static final String TAG = SD_IncidentListFragment.class.getSimpleName();
    //swipe refresh object
    private SwipeRefreshLayout mSwipeRefreshLayoutIncidents = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field because initializeUI looks up every child view
        // through it.
        view = inflater.inflate(R.layout.sd_list_activity_incident_list, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_incident_list_screen_name));
        // Must run before addTextListener, which uses the search field found here.
        initializeUI();
        addTextListener();
        return view;
    }


    /**
     * Appends two fixed sample incidents to the backing list without clearing it first, so callers
     * that want a fresh list must clear it beforehand, as the refresh handler does. The spinner is
     * switched on and off within the same call because nothing is waited on.
     */
    private void addItems() {
        mSwipeRefreshLayoutIncidents.setRefreshing(true);
        SP_IncidentListItem sp_incidentListItem = new SP_IncidentListItem();
        sp_incidentListItem.setIncidentID("1");
        sp_incidentListItem.setIncidentName("Minor Incident");
        sp_incidentListItemArrayList.add(sp_incidentListItem);
        sp_incidentListItem = new SP_IncidentListItem();
        sp_incidentListItem.setIncidentID("2");
        sp_incidentListItem.setIncidentName("Falling Incident");
        sp_incidentListItemArrayList.add(sp_incidentListItem);
        mSwipeRefreshLayoutIncidents.setRefreshing(false);
        // The adapter wraps the same list object, so one notify after both adds redraws the two
        // new rows.
        sp_incidentAdapter.notifyDataSetChanged();
    }

    private void initializeUI() {
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        recyclerViewIncidents = (RecyclerView) view.findViewById(R.id.recyclerView_Incidents);
        sp_incidentAdapter = new SP_IncidentAdapter(getActivity(), sp_incidentListItemArrayList);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewIncidents.setLayoutManager(mLayoutManager);
        recyclerViewIncidents.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIncidents.setAdapter(sp_incidentAdapter);
        // Tapping any row opens the same kind of fresh SD_IncidentDetailsFragment; the tapped
        // position is not passed to it.
        recyclerViewIncidents.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SD_IncidentDetailsFragment sd_incidentDetailsFragment = new SD_IncidentDetailsFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add rather than replace stacks the detail screen on top of this list in
                // body_container, so this fragment's views stay alive underneath.
                fragmentTransaction.add(R.id.body_container, sd_incidentDetailsFragment, getResources().getString(R.string.sd_incident_details_screen_name));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }));
        //swipe refresh obj
        mSwipeRefreshLayoutIncidents = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Incidents);
        //colors cycled by the refresh animation
        mSwipeRefreshLayoutIncidents.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayoutIncidents.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first means a refresh never duplicates entries; without
                // it the two samples would be appended again, giving four rows.
                sp_incidentListItemArrayList.clear();
                sp_incidentAdapter.notifyDataSetChanged();
                addItems();
            }
        });
        // The initial fill must come after the swipe layout lookup above, because addItems drives
        // that layout's spinner.
        addItems();
        buttonCreateIncident = (Button) view.findViewById(R.id.button_Create_Incident);
        buttonCreateIncident.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the create button is registered with this listener, and the id check makes sure
        // only that view opens the create screen.
        if (v.getId() == R.id.button_Create_Incident) {
            SD_CreateIncidentScreenFragment sd_createIncidentScreenFragment = new SD_CreateIncidentScreenFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.body_container, sd_createIncidentScreenFragment, getResources().getString(R.string.sd_create_incident_screen_name));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Each text change rebuilds the visible rows from the full backing list, using a
     * case-insensitive substring match on the incident name. For example, typing "FALL" is
     * lowercased to "fall", which matches "Falling Incident" but not "Minor Incident", so one row
     * remains.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                query = query.toString().toLowerCase();
                final ArrayList<SP_IncidentListItem> filteredList = new ArrayList<>();
                for (int i = 0; i < sp_incidentListItemArrayList.size(); i++) {
                    final String name = sp_incidentListItemArrayList.get(i).getIncidentName().toLowerCase();
                    if (name.contains(query)) {
                        filteredList.add(sp_incidentListItemArrayList.get(i));
                    }
                }
                recyclerViewIncidents.setLayoutManager(mLayoutManager);
                // A new adapter wraps the filtered copy and leaves the backing list untouched, so
                // later edits to the query can widen the results again.
                sp_incidentAdapter = new SP_IncidentAdapter(getActivity(), filteredList);
                recyclerViewIncidents.setAdapter(sp_incidentAdapter);
                sp_incidentAdapter.notifyDataSetChanged();  // data set changed
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
