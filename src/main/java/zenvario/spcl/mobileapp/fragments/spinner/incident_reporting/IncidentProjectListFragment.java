/*
 * Shows projects from the local database in a bottom sheet with a search box, and hands the user's
 * choice back to the fragment that set itself as target. onCreateView builds the views. It then
 * calls conditionCheck, which loads projects (only one region's when a "regionID" argument is
 * given), drops repeated project IDs and picks single- or multi-select mode from the arguments.
 * After that, addTextListener wires the search box to the adapter's filter. In single-select mode
 * a row tap returns that project at once, while in multi-select mode the Done button collects
 * every checked project; both paths call the target fragment's onActivityResult with
 * Constants.PROJECT_KEY and then dismiss the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentProjectListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * Acts as click listener for the cancel and Done buttons, as row-tap callback for the adapter and
 * as receiver of project lists delivered through getProList.
 */
public class IncidentProjectListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getProjectListInterface {
    private static final String TAG = "ProjectListFragment"; //Using for Log
    private View view; // Using For View Id from the screen
    private SPCL_UniversalFunctions spcl_universalFunctions; //Using to access our Global utility Class
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced with the attached context in onAttach, which runs before onCreateView builds the
     * adapter and layout manager.
     */
    private Context context = getActivity();  //Using to access Context and Activity Attributes  in Fragment
    public IncidentProjectListAdapter genericProjectListAdapter;    //Using to pass data into Adapter Class to display it in recycler view
    private TextView txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO, imageViewCancel;
    private String colorTheme;
    private RecyclerView regionRecyclerView;//Using to display our data in recycler view
    private EditText editTextSearchView;  //Using for searchBar
    private RecyclerView.LayoutManager mLayoutManager;   // Using to set the Layout type in recycler view
    /**
     * Projects actually shown: levelArrayList with repeated project IDs removed, in first-seen
     * order; row positions reported by the adapter index into it.
     */
    public ArrayList<ProjectDetail> projectList = new ArrayList<>();
    public ArrayList<ProjectDetail> levelArrayList = new ArrayList<>();
    private Button buttonDone;
    private RelativeLayout progressbar, relativeLayoutBottom;
    private TextView textViewTitle;
    /**
     * Used to close the soft keyboard before the sheet is dismissed, so it does not stay open over
     * the calling screen.
     */
    InputMethodManager inputManager;

    // Default constructor
    public IncidentProjectListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it is applied in
        // onCreate rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Once the sheet appears it is forced fully expanded, so the whole list and search box
        // show instead of a partly collapsed peek.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from((View) bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity()); //expose functional instanse to global functional initialize
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false); //inflate the layout file using in this class (map layout file to view in java)
        colorTheme = spcl_universalFunctions.globalTheme(); //Initialization global theme color
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar); //instansiate the main rectangular parent progress wheel layout

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);   //Top Middle Page name
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Must run after the RecyclerView and the Done bar are looked up, because it sets the
        // adapter and the bar's visibility.
        conditionCheck();  //method use to get data in recycler view

        // Called after conditionCheck so that genericProjectListAdapter already exists when the
        // first keystroke triggers filtering.
        addTextListener(); //addTextListener to get Filter data

        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color such as #RRGGBB.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }


    /**
     * Loads the project rows, removes duplicates and installs the adapter; it also sets the header
     * from the optional "title" argument. With a "regionID" argument only that region's projects
     * are read, otherwise all of them.
     */
    private void conditionCheck() {
        Bundle bundle = getArguments();
        projectList.clear();
        if (bundle != null && bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }
        if (bundle != null && bundle.containsKey("regionID")) {
            levelArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(bundle.getString("regionID"));

        } else {
            levelArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        }

        // Keep only the first project for each project ID
        Set<Object> newsIdSet = new HashSet<Object>();

        for (ProjectDetail u : projectList) {
            newsIdSet.add(u.getProjectID());
        }

        for (ProjectDetail p : levelArrayList) {
            if (!newsIdSet.contains(p.getProjectID())) {
                projectList.add(p);
                newsIdSet.add(p.getProjectID());
            }
        }


        // Only the presence of the "doShowCheckbox" key matters, not its value: present means
        // checkboxes plus the Done bar, absent means a single tap selects and the bar is hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericProjectListAdapter = new IncidentProjectListAdapter(context, projectList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericProjectListAdapter = new IncidentProjectListAdapter(context, projectList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }
        regionRecyclerView.setAdapter(genericProjectListAdapter);


    }

    /**
     * addTextListener method using for search filter
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke passes the whole current text to the adapter's Filter, which filters
            // off the main thread and then publishes the matching rows.
            public void onTextChanged(final CharSequence query, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(query.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                // Checked state lives on each ProjectDetail in the adapter's list, so the loop
                // reads isProjectSelected rather than any row view.
                JSONArray projectIds = new JSONArray();
                ArrayList<ProjectDetail> projectDetailArrayList = genericProjectListAdapter.getProjectList();
                String mergeProjects = "";
                for (int i = 0; i < projectDetailArrayList.size(); i++) {
                    ProjectDetail userDetail = projectDetailArrayList.get(i);
                    if (userDetail.isProjectSelected()) {
                        // Each name gets a leading comma that is stripped below; for example,
                        // checked A and B build ",A,B", which becomes "A,B".
                        mergeProjects = mergeProjects + "," + userDetail.getProjectName().toString();
                        // IDs are stored as JSON integers, so an ID that is not an integer string
                        // makes parseInt throw NumberFormatException.
                        projectIds.put(Integer.parseInt(userDetail.getProjectID().toString()));
                    }
                }

                // With nothing checked the name is empty and the ids extra is "[]".
                String name = !mergeProjects.isEmpty() ? mergeProjects.substring(1, mergeProjects.length()) : "";

                Intent intent = new Intent();
                intent.putExtra("projects", name);
                intent.putExtra("projectIds", projectIds.toString());

                // The result goes straight to the target fragment's onActivityResult, with
                // PROJECT_KEY in the result-code slot so the receiver can tell which picker
                // answered.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, intent);
                // The keyboard is closed while the search field's window token is still attached,
                // before dismiss tears the sheet down.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;
        }

    }

    /**
     * Single-select path: position indexes projectList, and the chosen project's ID and name go
     * back under "projectID" and "projectName" with PROJECT_KEY before the sheet closes.
     */
    @Override
    public void onRecyclerItemClicked(int position, String code, String imagePath) {


                Intent intentProjectName = new Intent();
                intentProjectName.putExtra("projectID", projectList.get(position).getProjectID());
                intentProjectName.putExtra("projectName", projectList.get(position).getProjectName());
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, intentProjectName);


                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Callback for asynchronously loaded projects. It hides the progress bar, then appends the
     * rows to the list the adapter already holds and refreshes it. An empty result leaves the list
     * unchanged and shows a "Record not found" toast.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> data) {
        progressbar.setVisibility(View.GONE);
        if (data.size() > 0) {
            projectList.addAll(data);
            genericProjectListAdapter.notifyDataSetChanged();
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }


}
