/*
 * Shows a dialog listing the fixed entries of the project array, filtered by a search box, and
 * returns the chosen names to the target fragment with result code 102 under the "nameOfInjured"
 * extra. onCreateView rebuilds projectList from that array and installs a SpinnerFragmentAdapter,
 * single-select or multi-select with a Done bar depending on the "doShowCheckbox" argument. Taps
 * go through onRecyclerItemClicked and the Done button through onClick. adapter and projectList
 * are static, so every instance shares them.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SpinnerFragmentAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;

import java.util.ArrayList;

public class NameOfInjuredFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = NameOfInjuredFragment.class.getSimpleName();
    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    /**
     * Static, so the text watcher and the Done handler use whichever adapter the most recently
     * created view installed.
     */
    public static SpinnerFragmentAdapter adapter;
    /**
     * Cleared and refilled in every onCreateView, so entries never pile up across openings and
     * each opening starts with nothing selected.
     */
    public static ArrayList<SpinnerFragmentDetail> projectList = new ArrayList<>();
    private Context context = getActivity();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Each string becomes the item name of one row, in this order.
     */
    String[] project = {"1051 - Client Alpha","1052 - Client Bravo","1053 - Client Charlie","1054 - Client Delta",
            "1056 - Client Echo (Site 1)","1057 - Client Echo (Site 2)","1058 - Client Foxtrot","1059 - Client Golf",
            "1060 - Client Hotel","1061 - Client Juliet","1062 - Client Kilo"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        projectList.clear();
        for(int i=0 ;i< project.length; i++){
            SpinnerFragmentDetail spinnerFragmentDetail = new SpinnerFragmentDetail();
            spinnerFragmentDetail.setItemName(project[i]);
            spinnerFragmentDetail.setSelected(false);

            projectList.add(spinnerFragmentDetail);
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        // The refresh spinner cycles through these colours while it is shown.
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);
        // A pull-to-refresh only stops the spinner at once; the list is not reloaded.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.project_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.project_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // The presence of "doShowCheckbox" selects multi-select with the Done bar; otherwise rows
        // are picked by a single tap and the bar is hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            adapter = new SpinnerFragmentAdapter(context, projectList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            adapter = new SpinnerFragmentAdapter(context, projectList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(adapter);

        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Filters the shared static adapter with the current text on each change.
                adapter.getFilter().filter(s.toString());

            }
        });

    }
    @Override
    public void onClick(View view) {

        Intent locationIntent;
        switch (view.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // Joins the names of ticked rows with commas: ticking "1051 - Client Alpha" and
                // "1053 - Client Charlie" gives "1051 - Client Alpha,1053 - Client Charlie", and
                // ticking nothing gives "".
                ArrayList<SpinnerFragmentDetail> projectArrayList = adapter.getProjectList();
                String projectName = "", projects = "";

                for (int i = 0; i < projectArrayList.size(); i++) {
                    SpinnerFragmentDetail projArr = projectArrayList.get(i);
                    if (projArr.isSelected()) {
                        projects += "," + projArr.getItemName().toString();
                    }
                }
                // Drop the leading comma of the joined names.
                if (!projects.isEmpty()) {
                    projectName = projects.substring(1, projects.length());

                } else {
                    projectName = "";

                }

                locationIntent = new Intent();
                locationIntent.putExtra("nameOfInjured", projectName);
                // Uses the same result code, 102, as the single-tap path, so the receiver reads
                // "nameOfInjured" either way; a target fragment must be set.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, locationIntent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String projectCustomerName, String projectCustomerNumner) {
        Intent locationIntent;
        locationIntent = new Intent();
        // Returns the name that the adapter passes in, rather than looking the row up by position.
        locationIntent.putExtra("nameOfInjured", projectCustomerName);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, locationIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, once the dialog window exists: the width fills the screen and the
        // height wraps the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    InputMethodManager inputManager;
    private View view;
}
