/*
 * Shows a searchable dialog list of project managers for the project and department passed in the
 * arguments, and reports the choice to the fragment that opened it. onCreateView reads the
 * arguments, shows the progress overlay and starts a background load with this fragment as
 * listener. getSWNMangerList later fills the shared projectManagerArrayList that the adapter was
 * built on. Typing in the search field filters the adapter and shows or hides the top
 * clear-selection row. Tapping an item or that row sends an Intent to the target fragment's
 * onActivityResult with result code Constants.PROJECT_MANAGER_KEY, hides the keyboard and
 * dismisses the dialog, so the caller must set a target fragment first.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericSWNProjectManagerAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllSWNMangerListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllSWNProjectManagersDetails;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * A dialog fragment to pick a Project Manager from the list.
 */
public class ProjectManagerListFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getAllSWNMangerListInterface {

    private TextView textViewTitle, txt_recent_transact;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private RelativeLayout progressbar;
    private View view;
    private EditText editTextSearchView;
    private static final String TAG = "ProjectManagerListFragment";
    private GenericSWNProjectManagerAdapter genericProjectManagerListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Backing list handed to the adapter. It starts empty, only getSWNMangerList adds to it, and
     * item clicks index into it by position.
     */
    private ArrayList<SWNProjectManagerModel> projectManagerArrayList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context context = getActivity();
    /**
     * Read from the "projectID" and "department" arguments. Both stay null when the "projectID"
     * key is absent, and then no load is started.
     */
    private String projectId, department;
    InputMethodManager inputManager;
    private String colorTheme;

    private LinearLayout lltopSelect;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    public ProjectManagerListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Drops the dialog's title bar. Window.requestFeature only works before the window's
        // content is set, so this call belongs in onCreateView and not in a later callback such as
        // onResume.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        Bundle bundle = getArguments();
        // Without arguments, or without the "projectID" key, nothing is loaded and the list stays
        // empty.
        if (bundle != null) {
            if (bundle.containsKey("projectID")) {
                projectId = bundle.getString("projectID");
                department = bundle.getString("department");

                System.out.println("Get Project Id :- " + projectId);
                System.out.println("Get Department :- " + department);


                // The overlay stays visible until getSWNMangerList hides it, so a load that never
                // calls back leaves it showing.
                progressbar.setVisibility(View.VISIBLE);
                // Runs the lookup in the background with this fragment as the
                // getAllSWNMangerListInterface listener. The results come back through
                // getSWNMangerList.
                new getAllSWNProjectManagersDetails((SPCL_DatabaseHandler) spcl_databaseHandler, projectId, department, this).execute(new Object[]{null});

            }
        }


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);

        // Pull-to-refresh stops the spinner at once and does not reload the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // A "title" argument replaces the default title, and only in that case is an optional
        // "hint" argument read.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint"))
                editTextSearchView.setHint(bundle.getString("hint"));
        } else
            textViewTitle.setText("Select Project Manager");
        editTextSearchView.setHint(getString(R.string.action_by_search_hint));


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Built on the still-empty projectManagerArrayList. getSWNMangerList later adds to that
        // same list and calls notifyDataSetChanged instead of building a new adapter.
        genericProjectManagerListAdapter = new GenericSWNProjectManagerAdapter(context, projectManagerArrayList, this,
                false);
        regionRecyclerView.setAdapter(genericProjectManagerListAdapter);

        addTextListener();
        // Keeps the keyboard closed when the dialog opens, so the list is visible until the user
        // taps the search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Top row that clears the selection
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        lltopSelect.setVisibility(View.VISIBLE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent();
                // Empty strings go under the same keys and result code as a real pick, which tells
                // the caller that no manager is chosen. getTargetFragment() is null unless the
                // caller set a target, and then this call fails.
                in.putExtra("employeeID", "");
                in.putExtra("employeeName", "");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_MANAGER_KEY, in);
                // Hides the keyboard through the search field's window token before dismiss, while
                // that window still exists.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
            }
        });



        // globalTheme must return a color string that Color.parseColor accepts, such as "#1E88E5".
        // Any other value makes applyTheme throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Set the search view
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke passes the whole text to the adapter's filter, which runs
                // asynchronously. The clear-selection row stays visible for zero or one character
                // and hides from two on: "a" keeps it, "ab" hides it, and deleting back to "a"
                // shows it again.
                genericProjectManagerListAdapter.getFilter().filter(s.toString());
                // Hide the clear-selection row while searching
                if(s.toString().length()>1) lltopSelect.setVisibility(View.GONE);
                else lltopSelect.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is routed here. Any other id matches no case and does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String refId, String empName) {
        Intent in = new Intent();
        // The ID and name are read from projectManagerArrayList at pos, so pos must be a valid
        // index into that list.
        in.putExtra("employeeID", projectManagerArrayList.get(pos).getSwnProjectManagerID());
        in.putExtra("employeeName", projectManagerArrayList.get(pos).getSwnProjectManagerName());
        // Uses Constants.PROJECT_MANAGER_KEY as the result code, the same one the clear-selection
        // row sends. The caller can tell a pick from a clear only by the empty extras.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_MANAGER_KEY, in);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    public void onResume() {
        super.onResume();
        // Applied on every resume: the dialog fills the screen width while its height wraps the
        // content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void getSWNMangerList(ArrayList<SWNProjectManagerModel> projectManagerModelArrayList) {
        progressbar.setVisibility(View.GONE);
        // Appends rather than replaces, so a second callback would list its managers after the
        // first batch.
        projectManagerArrayList.addAll(projectManagerModelArrayList);
        genericProjectManagerListAdapter.notifyDataSetChanged();
    }


    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Colors the header text with the theme. This method reads views found in onCreateView, so
        // it must run after they are assigned.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable image = getResources().getDrawable(R.drawable.ic_search_blue);
        image = DrawableCompat.wrap(image);
        DrawableCompat.setTint(image, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(image, PorterDuff.Mode.SRC_OVER);
        // Tints the search field's compound drawables with the theme color.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }
}
