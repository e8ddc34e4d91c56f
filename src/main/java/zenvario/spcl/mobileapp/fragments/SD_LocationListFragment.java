/*
 * Shows a dialog with a fixed list of region names, filters it as the user types and hands the
 * tapped name back to the fragment that opened it. onCreateView turns the region array into
 * location records, then wires the refresh control, title, cancel button and list, and attaches
 * the search watcher. A tap reaches onRecyclerItemClicked, which passes the value to the target
 * fragment's onActivityResult under result code 104 and dismisses the dialog. A target fragment
 * must therefore be set before the dialog is shown.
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
import zenvario.spcl.mobileapp.adapter.SD_LocationsAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;

public class SD_LocationListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "SD_RegionListFragment";
    private View view;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<SD_LocationDetails> sdLocationDetailsArrayList = new ArrayList<>();
    private SD_LocationsAdapter adapter;
    private Context context = getActivity();
    /**
     * Source for the list; each entry becomes one SD_LocationDetails with only its location name
     * set.
     */
    private String[] region = {"AHMEDABAD", "BENGALURU", "CHENNAI", "DELHI", "HYDERABAD", "KOLKATA", "MUMBAI", "NAGPUR", "NASIK", "PUNE"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_location_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Creates one record per array entry in array order, so the ten names become ten rows.
        for (int i = 0; i < region.length; i++) {
            SD_LocationDetails sdLocationDetails = new SD_LocationDetails();
            sdLocationDetails.setLocationName(region[i]);
            sdLocationDetailsArrayList.add(sdLocationDetails);
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        // The list is fixed and there is nothing to reload, so the handler only stops the spinner
        // that the pull started.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_location_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // This fragment is passed as the click callback, so row taps arrive in
        // onRecyclerItemClicked.
        adapter = new SD_LocationsAdapter(context, sdLocationDetailsArrayList, this);
        regionRecyclerView.setAdapter(adapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each change to the query text is passed to the adapter's Filter, which decides
                // which rows stay visible.
                adapter.getFilter().filter(query.toString());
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

    @Override
    public void onClick(View v) {
        // The cancel icon closes the dialog without calling the target fragment, so the caller
        // gets no result.
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    /**
     * The value the adapter reports in the code slot is what goes back as locationName.
     */
    @Override
    public void onRecyclerItemClicked(int position, String code, String name) {
        Intent i = new Intent();
        i.putExtra("locationName", code);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, i);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the size in onResume, once the dialog window exists, makes it span the screen
        // width while its height follows the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
