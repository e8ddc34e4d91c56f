/*
 * Shows a dialog of projects for the regions passed in its arguments, loaded by background tasks,
 * with a search filter and multi-selection returned to the target fragment. conditionCheck starts
 * one load per region. Each getProList call appends its batch to a shared accumulated list,
 * re-applies the selections passed in and binds a new adapter over everything received so far. The
 * search watcher filters whichever adapter is current. Done merges and dedupes the lists, then
 * returns the selected projects through the target fragment's onActivityResult. No load starts
 * unless the arguments hold "regions", and getProList reads the Bundle stored at that point.
 */
package zenvario.spcl.mobileapp.fragments;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * function of this class is to search specific project item
 */
public class Search_Project_List_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getProjectListInterface, get_click_data {
    private static final String TAG = Search_Project_List_Fragment.class.getSimpleName();
    public ArrayList<ProjectDetail> projectList = new ArrayList<>();
    /**
     * Stays null until the first batch arrives in getProList, and is replaced by a new instance on
     * every later batch.
     */
    public GenericProjectSearchAdapter genericProjectListAdapter;
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView projectRecyclerView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private Context context = getActivity();
    private InputMethodManager inputManager;
    private String colorTheme;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private ProgressBar progressbar;
    private Bundle bundle;
    /**
     * Accumulates every project batch passed to getProList by all the region tasks. It backs the
     * adapter and is merged into the result on Done.
     */
    private ArrayList<ProjectDetail> selectedRegionSpecificAllProjectsList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the field's initial value with the attached context, which both the layout
        // manager and the adapter built in getProList use.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it runs in onCreate
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The window feature has to be requested before the dialog's content is set; it removes
        // the title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // The progress bar stays visible until getProList hides it. Without a "regions" argument
        // no load starts, so it remains shown.
        progressbar.setVisibility(View.VISIBLE);


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.project_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        projectRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        projectRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);

        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // Loading starts here, but its results arrive later, which is why the text watcher checks
        // the adapter for null.
        conditionCheck();
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Loads the projects of the passed regions, or all projects when no region is passed
     */
    private void conditionCheck() {
        // Stored in a field because getProList reads it again each time a batch arrives.
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("regions")) {
                ArrayList<RegionDetail> regionDetailArrayList = (ArrayList<RegionDetail>) bundle.getSerializable("regions");
                if (regionDetailArrayList.size() > 0) {
                    // Starts one task per region, each with this fragment as its listener. With
                    // regions R1 and R2, two batches come back, in whatever order the tasks
                    // finish.
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute((Void) null);
                    }
                } else {
                    // An empty region list still starts a single task, passing false and a blank
                    // region ID.
                    new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute((Void) null);
                }
            }
        }
    }

    /**
     * Search text change listener
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                String text = s1.toString();
                // Skips filtering before the first batch arrives, while no adapter exists yet;
                // after that, filtering always goes to the newest adapter.
                if (genericProjectListAdapter != null) {
                    genericProjectListAdapter.getFilter().filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                // The adapter's list gets all accumulated projects appended, and a LinkedHashMap
                // keyed by project ID then keeps one entry per ID. A repeated key keeps its first
                // position but takes the later object: [P1, P2] + [P1', P2', P3] yields P1', P2',
                // P3.
                ArrayList<ProjectDetail> arrayListFromAdapter = genericProjectListAdapter.getProjectList();
                arrayListFromAdapter.addAll(selectedRegionSpecificAllProjectsList);
                Map<String, ProjectDetail> projectDetailMap = new LinkedHashMap<String, ProjectDetail>();
                for (ProjectDetail m : arrayListFromAdapter) {
                    projectDetailMap.put(m.getProjectID(), m);
                }
                // Refills the same list object with the merged values, in the map's insertion
                // order.
                arrayListFromAdapter.clear();
                arrayListFromAdapter.addAll(projectDetailMap.values());

                // Each selected project is copied into a fresh object that carries only the
                // project ID, name and region ID, with the selected flag forced to true.
                ArrayList<ProjectDetail> selectedProjectArrayList = new ArrayList<>();
                for (int i = 0; i < arrayListFromAdapter.size(); i++) {
                    if (arrayListFromAdapter.get(i).isProjectSelected()) {
                        ProjectDetail projectDetail = new ProjectDetail();
                        projectDetail.setProjectID(arrayListFromAdapter.get(i).getProjectID());
                        projectDetail.setProjectName(arrayListFromAdapter.get(i).getProjectName());
                        projectDetail.setRegionID(arrayListFromAdapter.get(i).getRegionID());
                        projectDetail.setProjectSelected(true);
                        selectedProjectArrayList.add(projectDetail);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("projects", selectedProjectArrayList);
                // The Intent goes straight to the target fragment, with the caller's request code
                // and Constants.PROJECT_KEY as the result code. A target fragment must have been
                // set before this dialog was shown.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width fills the screen and the height wraps the list; this is set in onResume, once
        // the dialog's window is shown.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Empty, because selection lives in each ProjectDetail's flag, which the Done handler reads.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String type) {
    }

    @Override
    public void getFunction(ArrayList<String> result, String datename) {

    }

    @Override
    public void getStatus(ArrayList<String> status) {

    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {
        // Runs once per delivered batch, hiding the progress bar and appending the batch. Entries
        // are not deduplicated here; that happens only on Done.
        progressbar.setVisibility(View.GONE);
        selectedRegionSpecificAllProjectsList.addAll(projectDetailArrayList);

        // The marking runs over the whole accumulated list on every batch. A project is ticked
        // only if its ID matches a passed entry, ignoring case, and that passed entry is itself
        // flagged selected.
        if (bundle.containsKey("projects")) {
            ArrayList<ProjectDetail> selectedProjectsArrayList = (ArrayList<ProjectDetail>) bundle.getSerializable("projects");
            if (selectedProjectsArrayList.size() > 0) {
                for (int i = 0; i < selectedProjectsArrayList.size(); i++) {
                    for (int j = 0; j < selectedRegionSpecificAllProjectsList.size(); j++) {
                        if (selectedProjectsArrayList.get(i).getProjectID().equalsIgnoreCase(selectedRegionSpecificAllProjectsList.get(j).getProjectID()) && selectedProjectsArrayList.get(i).isProjectSelected()) {
                            selectedRegionSpecificAllProjectsList.get(j).setProjectSelected(true);
                        }
                    }
                }
            }
        }

        // A new adapter over the full accumulated list replaces the previous one on every batch,
        // and the Done bar becomes visible.
        genericProjectListAdapter = new GenericProjectSearchAdapter(context, selectedRegionSpecificAllProjectsList, this, this, "", true);
        relativeLayoutBottom.setVisibility(View.VISIBLE);
        projectRecyclerView.setAdapter(genericProjectListAdapter);
    }

    /**
     * apply theme on the view
     * @param color
     */
    public void applyTheme(String color) {
        // Colors the toolbar through the helper, then tints the search field's compound drawables
        // and the title text with the same color.
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable mWrappedDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(mWrappedDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(mWrappedDrawable, PorterDuff.Mode.SRC_OVER);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // globalTheme has to return a form such as "#RRGGBB".
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        textViewTitle.setTextColor(Color.parseColor(color));
    }


}
