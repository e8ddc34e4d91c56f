/*
 * Shows a dialog listing a fixed set of regions and returns the one the user picks to the fragment
 * that opened it. onCreateView builds the list in upper case, hands it to RegionListAdapter, and
 * wires the search box so each keystroke runs the adapter's filter. When the adapter reports a row
 * click, onRecyclerItemClicked sends the region name to the target fragment through
 * onActivityResult and closes the dialog. onResume then sizes the dialog window.
 */
package zenvario.spcl.mobileapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.RegionListAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;

import java.util.ArrayList;

public class SD_RegionListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    // class variable declaration
    private View view;
    private static final String TAG = SD_RegionListFragment.class.getSimpleName();

    // UI variable declaration
    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RegionListAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<RegionDetail> regionList = new ArrayList<RegionDetail>();
    /**
     * Source names for the list; each is upper-cased before display, so "Delhi" appears as
     * "DELHI".
     */
    private String[] region = new String[]{"Andhra Pradesh", "Delhi", "Gujrat", "Karnataka", "Maharashtra", "Tamil Nadu","West Bengal"};
    private Context context = getActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_list_activity_region_list, container, false);
        // Remove the dialog title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        for (int i = 0; i < region.length; i++) {
            RegionDetail regionDetail = new RegionDetail();
            regionDetail.setRegionName(region[i].toUpperCase());
            regionList.add(regionDetail);
        }

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Regions);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture reloads nothing; it turns the spinner off at once so it
                // never stays visible.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_region_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Regions);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Passing this as the listener is what routes row clicks back to onRecyclerItemClicked.
        adapter = new RegionListAdapter(context, regionList,this);
        regionRecyclerView.setAdapter(adapter);
        // The search watcher calls adapter.getFilter(), so it must be attached only after the
        // adapter is built above.
        addTextListener();


        //to hide keyboard by default
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    public void addTextListener(){

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering is left to the adapter's Filter. The whole current text goes in on
                // every change, including deletions, so clearing the box passes an empty string.
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                // Cancel closes the dialog without calling back, so the target fragment gets no
                // result.
                dismiss();
                break;
            default:
                break;

        }
    }


    @Override
    public void onRecyclerItemClicked(int position, String regionName, String temp) {
            Intent i = new Intent();
            i.putExtra("regionName", regionName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 101
                    ,i);
            dismiss();
    }
    @Override
    public void onResume() {
        super.onResume();
        int vertical = ViewGroup.LayoutParams.MATCH_PARENT;
        int horizontal = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setLayout takes width and then height, so despite the variable names the window spans
        // the full width and wraps its height around the list.
        getDialog().getWindow().setLayout(vertical,horizontal);
    }
}
