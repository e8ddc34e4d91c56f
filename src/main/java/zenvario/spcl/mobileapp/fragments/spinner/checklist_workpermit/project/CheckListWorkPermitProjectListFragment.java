/*
 * Shows a full-height bottom sheet listing projects read from the local database, optionally
 * narrowed to one region, and hands the user's choice back to the fragment that opened it.
 * onCreateView builds the views, then conditionCheck loads the list and picks the adapter mode,
 * and the search box's watcher passes each query to the adapter's filter. In checkbox mode the
 * Done button gathers the selected projects into a comma-joined name string and a JSON array of
 * integer ids. Otherwise a row tap returns that row's id and name. Both paths call the target
 * fragment's onActivityResult with Constants.PROJECT_KEY, hide the keyboard and dismiss.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.project;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CheckListWorkPermitProjectListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getProjectListInterface {
    /**
     * Backing list read by the row-tap handler and appended to by getProList; conditionCheck
     * replaces it with a fresh database result each time it runs.
     */
    public ArrayList<ProjectDetail> projectList = new ArrayList<>();
    public GenericProjectListAdapter genericProjectListAdapter;
    InputMethodManager inputManager;
    private final static String TAG = "ProjectListFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds null at construction, because no activity is attached yet; onAttach replaces it with
     * the attached context, so only code running from onAttach onward sees a usable value.
     */
    private Context context = getActivity();
    private RecyclerView regionRecyclerView;
    private Button buttonDone;
    private EditText editTextSearchView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private View view;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout progressbar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textViewTitle, txt_recent_transact;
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
        // Applies the app's bottom sheet theme; setStyle only takes effect when called before the
        // dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog shows, the sheet's behavior is reached through the material library's
        // design_bottom_sheet view, and forcing STATE_EXPANDED opens it at full height instead of
        // the default peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_check_list_work_permit_project_list, container, false);
        // The theme string is later given to Color.parseColor in applyTheme, so it must be in a
        // form that parser accepts, such as #RRGGBB.
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo asks the host activity to open the home page; the cast requires the
        // fragment to be hosted by an AppBaseActivity.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        // conditionCheck needs the recycler view, bottom bar and title view assigned above, and
        // the text watcher reads the adapter conditionCheck creates, so these calls must stay in
        // this order after the lookups.
        conditionCheck();
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }
    private void applyTheme(String clTheme) {
        // Index 2 of getCompoundDrawables is the right-side drawable, so the layout must give the
        // search field one for the tint below to apply.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(clTheme), PorterDuff.Mode.SRC_IN );
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        txt_recent_transact.setTextColor(Color.parseColor(clTheme));
    }
    /**
     * Picks the query by the regionID argument: a non-empty value other than the text "null" loads
     * that region's projects, while a missing, null, empty or "null" value loads every project.
     * Example: regionID "12" calls getAllProjectDetails("12"), and regionID "null" calls
     * getAllProjectDetails().
     */
    private void conditionCheck() {
        Bundle args = getArguments();
        projectList.clear();
        txt_recent_transact.setText("Project");
        if(args !=null && args.containsKey("regionID"))
        {
            String regionIDPro = args.getString("regionID");
            if(regionIDPro != null && !regionIDPro.equals("null") && !regionIDPro.isEmpty())
                projectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(args.getString("regionID"));
            else
                projectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        }
        else{
            projectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        }
        // Only the presence of the doShowCheckbox key matters, not its value: it switches the
        // adapter to checkbox mode and shows the bottom bar holding the Done button; without it,
        // rows act as single-tap choices and the bar is hidden.
        if(args !=null && args.containsKey("doShowCheckbox"))
        {
            genericProjectListAdapter = new GenericProjectListAdapter(context, projectList, CheckListWorkPermitProjectListFragment.this ,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        else
        {
            genericProjectListAdapter = new GenericProjectListAdapter(context, projectList,CheckListWorkPermitProjectListFragment.this ,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericProjectListAdapter);
    }

    public void addTextListener() {
        // Each change re-filters with the field's whole current text, so clearing the field sends
        // an empty query.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before,
                                      int count) {

                // pass the query on to the adapter's filter
                genericProjectListAdapter.getFilter().filter(query.toString());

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                JSONArray data = new JSONArray();
                // Selection is read from the list the adapter returns, checking each item's
                // isProjectSelected flag.
                ArrayList<ProjectDetail> arrayList = genericProjectListAdapter.getProjectList();
                String selectedProList = "";
                for (int i = 0; i < arrayList.size(); i++) {
                    ProjectDetail projectDetail = arrayList.get(i);
                    if (projectDetail.isProjectSelected()) {
                        // Each selected name gets a leading comma, so picks A and B build ",A,B"
                        // and ids 3 and 7 give the JSON text [3,7]; ids must be numeric text
                        // because each goes through Integer.parseInt.
                        selectedProList = selectedProList + "," +projectDetail.getProjectName().toString();
                        data.put(Integer.parseInt(projectDetail.getProjectID().toString()));
                    }
                }
                // Strips the one leading comma, turning ",A,B" into "A,B"; with no selection the
                // empty string is sent as is alongside the JSON text "[]".
                if(!selectedProList.isEmpty())
                    selectedProList=selectedProList.substring(1,selectedProList.length());
                Intent i = new Intent();
                i.putExtra("projects", selectedProList);
                i.putExtra("projectIds", data.toString());
                // Results go to the fragment set with setTargetFragment, under its request code
                // and PROJECT_KEY as result code, so the opener must set a target before showing
                // this sheet.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY,i);
                // The keyboard is hidden while the search field still has a window token, before
                // dismiss tears the dialog down.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String textValue, String textId) {
        // Single-select path: pos indexes projectList, and the values go out under projectID and
        // projectName rather than the projects and projectIds keys of the Done button, so the
        // receiver can tell the two modes apart by key.
        Intent intent = new Intent();
        intent.putExtra("projectID", projectList.get(pos).getProjectID());
        intent.putExtra("projectName", projectList.get(pos).getProjectName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.PROJECT_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> proList) {
        progressbar.setVisibility(View.GONE);
        if (proList.size() > 0) {
            projectList.addAll(proList);
            genericProjectListAdapter.notifyDataSetChanged();
        }else
            new GlobalToast().showToastMessage(getActivity()," Record not found ");
    }
}
