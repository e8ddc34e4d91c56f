/*
 * Lists fixed work permit types in a searchable list and opens other screens on top of it.
 * onCreateView turns each type name into a WorkPermitDetail, shows them through
 * WorkPermitListAdapter, and hooks three inputs. A row tap opens the details screen, the create
 * button opens the create screen, and typing in the search box rebuilds the list from the matching
 * entries. Both screens are added over this one in body_container and put on the back stack, so
 * Back returns here.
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
import zenvario.spcl.mobileapp.adapter.WorkPermitListAdapter;
import zenvario.spcl.mobileapp.listeners.RecyclerItemClickListener;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;

import java.util.ArrayList;

public class SD_WorkPermitListFragment extends Fragment implements View.OnClickListener {

    // class variable declaration
    private View view;
    private static final String TAG = SD_WorkPermitListFragment.class.getSimpleName();

    // UI variable declaration
    private Button buttonCreateWorkPermit;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private WorkPermitListAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<WorkPermitDetail> workList = new ArrayList<WorkPermitDetail>();
    /**
     * The permit type names. Each becomes the workPermitId of one WorkPermitDetail, so the ID
     * holds the full display text.
     */
    String[] region = new String[]{"Working at height", "Working in confined spaces", "Hot work",
            "Isolation of or modification to fire safety systems",
            "Live working on electricity supply systems",
            "Work involving interaction with asbestos",
            "Work in areas where there is a risk of exposure to hazardous chemicals or microorganisms",
            "Excavation and the digging of trenches"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_list_activity_work_permit_list, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_work_permit_list_screen_name));
        for (int i = 0; i < region.length; i++) {
            WorkPermitDetail workPermitDetail = new WorkPermitDetail();
            workPermitDetail.setWorkPermitId(region[i]);
            workList.add(workPermitDetail);
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_WorkPermits);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture reloads nothing; the spinner is turned off as soon as it
                // starts.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_WorkPermits);
        // setHasFixedSize tells RecyclerView that content changes do not change its own size,
        // letting it skip a full relayout on updates.
        regionRecyclerView.setHasFixedSize(true);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new WorkPermitListAdapter(getActivity(), workList);
        regionRecyclerView.setAdapter(adapter);
        // Clicks come from a touch listener on the RecyclerView rather than from the adapter, so
        // they keep working after the search replaces the adapter.
        regionRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is not passed on, so every row opens the same details
                // screen.
                SD_WorkPermitDetailsFragment sd_workPermitDetailsFragment = new SD_WorkPermitDetailsFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add keeps this fragment beneath the new one instead of replacing it, and
                // addToBackStack(null) lets Back remove the details screen.
                fragmentTransaction.add(R.id.body_container, sd_workPermitDetailsFragment, getResources().getString(R.string.sd_work_permit_details_screen_name));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }));
        buttonCreateWorkPermit = (Button) view.findViewById(R.id.button_Create_Work_Permit);
        buttonCreateWorkPermit.setOnClickListener(this);
        addTextListener();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Create_Work_Permit:
                SD_CreateWorkPermitFragment sd_createWorkPermitFragment = new SD_CreateWorkPermitFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Same pattern as a row tap: the create screen is layered on top with its screen
                // name as the tag, and Back can pop it.
                fragmentTransaction.add(R.id.body_container, sd_createWorkPermitFragment, getResources().getString(R.string.sd_create_work_permit_screen_name));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            default:
                break;

        }
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Matching is a case-insensitive substring test on the full name. Typing "HOT"
                // becomes "hot" and keeps only "Hot work". An empty box matches every entry, since
                // every string contains "", which restores the full list.
                String textData = s.toString().toLowerCase();
                ArrayList<WorkPermitDetail> text = new ArrayList<>();
                for (int i = 0; i < workList.size(); i++) {
                    // Filtering always reads workList, never the previous result, so deleting
                    // characters widens the list again.
                    String catname = workList.get(i).getWorkPermitId();
                    if (catname.toLowerCase().contains(textData)) {
                        text.add(workList.get(i));
                    }
                }

                regionRecyclerView.setLayoutManager(mLayoutManager);

                // A fresh adapter is built on each keystroke over the filtered copy, and it also
                // replaces the adapter field. workList itself is never changed.
                adapter = new WorkPermitListAdapter(getActivity(), text);
                regionRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
