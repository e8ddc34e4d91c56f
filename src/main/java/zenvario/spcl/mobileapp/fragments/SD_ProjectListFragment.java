/*
 * Shows a dialog with a fixed list of project names, filters it as the user types and returns the
 * tapped project to the fragment that opened it. onCreateView turns the name array into
 * ProjectDetail records, sets up the title, cancel button, refresh control and list, and then
 * attaches the search watcher. A tap reaches onRecyclerItemClicked, which passes the value to the
 * target fragment's onActivityResult under result code 102 and dismisses the dialog. A target
 * fragment must therefore be set before the dialog is shown.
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
import zenvario.spcl.mobileapp.adapter.ProjectListAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;

import java.util.ArrayList;

public class SD_ProjectListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = SD_ProjectListFragment.class.getSimpleName();
    private View view;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    /**
     * Filled from the name array in onCreateView and handed to the adapter, whose filter narrows
     * what is shown.
     */
    ArrayList<ProjectDetail> projectList = new ArrayList<>();
    private Context context = getActivity();
    private ProjectListAdapter adapter;
    /**
     * Eleven names; some have a trailing space, which is kept in the displayed project name.
     */
    String[] region = {"Alder Automotive ", "Birch Cars ", "Cedar Autoworks", "Dogwood Vehicles", "Elm Machinery (North)", "Elm Machinery (South)", "Fir Tractors", "Gum Auto", "Hazel Coachworks", "Juniper Earthmovers", "Larch Trucks"};
    private SwipeRefreshLayout mSwipeRefreshLayoutProjects = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_list_activity_project_list, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mLayoutManager = new LinearLayoutManager(context);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Projects);
        regionRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Creates one ProjectDetail per name in array order, with only the project name set.
        for (int i = 0; i < region.length; i++) {
            ProjectDetail projectDetail = new ProjectDetail();
            projectDetail.setProjectName(region[i]);
            projectList.add(projectDetail);
        }
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_project_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mSwipeRefreshLayoutProjects = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Projects);
        mSwipeRefreshLayoutProjects.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        // The list is fixed and there is nothing to reload, so the handler only stops the spinner
        // that the pull started.
        mSwipeRefreshLayoutProjects.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayoutProjects.setRefreshing(false);
            }
        });
        // This fragment is passed as the click callback, so row taps arrive in
        // onRecyclerItemClicked.
        adapter = new ProjectListAdapter(context, projectList, this);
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
     * The value the adapter reports in the code slot is what goes back as projectName.
     */
    @Override
    public void onRecyclerItemClicked(int position, String code, String name) {
        Intent i = new Intent();
        i.putExtra("projectName", code);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, i);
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
