/*
 * A bottom-sheet picker of projects read from the local database, limited to one region when a
 * "regionID" argument is given. When the "doShowCheckbox" key is present, rows are multi-selected
 * and confirmed with a Done button. That path returns comma-joined names and a JSON array of
 * integer ids. Without the key, tapping a row returns that project's id and name at once. Both
 * paths deliver to the target fragment's onActivityResult with Constants.PROJECT_KEY and close the
 * sheet. getProList appends rows supplied later and refreshes the adapter.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProjectListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class ProjectListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getProjectListInterface {
    private static final String TAG = "ProjectListFragment";
    private View view;
    private TextView textViewTitle;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private RecyclerView regionRecyclerView;
    /**
     * Public and rebuilt by conditionCheck. The search watcher and the Done handler both use
     * whichever adapter is current.
     */
    public GenericProjectListAdapter genericProjectListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Null at construction because the fragment is not yet attached; onAttach supplies the real
     * Context.
     */
    private Context context=getActivity();
    private Button buttonDone;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout progressbar;
    private TextView txt_recent_transact;
    private RelativeLayout relativeLayoutBottom;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Reassigned by conditionCheck to the database result, and that same list object is handed to
     * the adapter. Single-tap positions index into it.
     */
    public ArrayList<ProjectDetail> projectList=new ArrayList<>();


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
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The theme is read early because the title colour, search icon tint and Done button
        // background at the end of onCreateView all depend on it.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must come before the dialog's content is set, so it is done during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.clickHomePage();
            }
        });

        txt_recent_transact  = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The bottom bar holding Done; conditionCheck shows it only in checkbox mode.
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Must run after the RecyclerView, the bottom bar and the database handler are assigned,
        // because conditionCheck uses all three.
        conditionCheck();

        // The watcher looks up genericProjectListAdapter on each keystroke, so it filters
        // whichever adapter conditionCheck installed.
        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        // SRC_IN keeps the icon's shape and alpha but replaces its colour with the theme colour.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        // Puts the tinted search icon at the right-hand end of the field.
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);

        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    /**
     * Every argument lookup is guarded, so a null arguments Bundle falls back to all projects and
     * single-select mode. The clear empties the previous list object before the field is pointed
     * at a fresh query result.
     */
    private void conditionCheck() {
        Bundle bundle=getArguments();
        projectList.clear();

        if (bundle!=null && bundle.containsKey("title")){
            txt_recent_transact.setText(bundle.getString("title"));
        }
        if (bundle!=null && bundle.containsKey("regionID")) {
            projectList= (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(bundle.getString("regionID"));
        } else {
            projectList= (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        }

        // Only the key's presence counts; its value is never read.
        if (bundle!=null && bundle.containsKey("doShowCheckbox")) {

            genericProjectListAdapter = new GenericProjectListAdapter(context, projectList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else {

            genericProjectListAdapter = new GenericProjectListAdapter(context, projectList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericProjectListAdapter);

    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                genericProjectListAdapter.getFilter().filter(query.toString());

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
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_Done:
                // Walks the adapter's own list rather than the field and collects the checked
                // rows. For example, checked projects "A" (id "3") and "B" (id "7") yield "A,B"
                // and "[3,7]". With nothing checked, the result is "" and "[]". Ids must parse as
                // integers or Integer.parseInt throws NumberFormatException.
                String selectedProject = "";
                JSONArray projectIdArr = new JSONArray();
                ArrayList<ProjectDetail> projectList = genericProjectListAdapter.getProjectList();
                for (int i = 0; i < projectList.size(); i++) {
                    ProjectDetail projectDetail = projectList.get(i);

                    if (projectDetail.isProjectSelected()) {
                        selectedProject += "," + projectDetail.getProjectName().toString();
                        projectIdArr.put(Integer.parseInt(projectDetail.getProjectID().toString()));
                    }

                }
                // drop the leading separator
                if (!selectedProject.isEmpty()) {
                    selectedProject = selectedProject.substring(1, selectedProject.length());
                }

                Intent data = new Intent();
                data.putExtra("projects", selectedProject);
                data.putExtra("projectIds", projectIdArr.toString());
                // This uses the same result code as single selection, but with different keys
                // ("projects"/"projectIds" rather than "projectID"/"projectName"). The target
                // fragment has to check for both sets of keys.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, data);

                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            // Cancel closes the sheet without notifying the target fragment.
            case R.id.imageView_Cancel:

                dismiss();
                break;

            default:
                break;
        }
    }


    InputMethodManager inputManager;

    /**
     * Single-select path. The position indexes the field list and the chosen row is returned at
     * once, with no Done step.
     */
    @Override
    public void onRecyclerItemClicked(int position, String value1, String value2) {

        Intent data = new Intent();
        data.putExtra("projectID", projectList.get(position).getProjectID());
        data.putExtra("projectName", projectList.get(position).getProjectName());


        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, data);

        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Hides the progress bar. Non-empty results are appended to the field list that was handed to
     * the adapter in conditionCheck, and the adapter is then told to redraw; an empty list only
     * shows a toast.
     */
    @Override
    public void getProList(ArrayList<ProjectDetail> arrayList) {
        progressbar.setVisibility(View.GONE);
        if (arrayList.size()>0){
            this.projectList.addAll(arrayList);
            genericProjectListAdapter.notifyDataSetChanged();
        }else {GlobalToast globalToast=new GlobalToast();
            globalToast.showToastMessage(getActivity()," Record not found ");
        }
    }
}
