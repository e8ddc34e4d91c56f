/*
 * Shows a full-height bottom sheet listing projects loaded from the local database for the region
 * IDs passed in, lets the user search and pick, and returns the chosen projects to the target
 * fragment with result code 113. onCreateView reads the region IDs and the preselected project IDs
 * from the arguments, marks the matching projects as selected and builds the adapter; the Done
 * button is shown only when "doShowCheckbox" is true. Results leave by two paths: onClick on Done,
 * and onRecyclerItemClicked for a tapped row. Both merge the adapter's list with
 * projectDetailsArrayList by integer project ID, copy the selected projects and call
 * getTargetFragment().onActivityResult, so the target fragment must be set first.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action_new.AssigmentProjectListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom sheet listing the projects of the given regions for selection.
 * ***/
public class MeetingProjectList extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";
    private View view;
    private String colorTheme;
    private RecyclerView regionRecyclerView;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private RecyclerView.LayoutManager mLayoutManager;
    private AssigmentProjectListAdaptor assigmentProjectListAdaptor;
    private ArrayList<ProjectDetail> projectDetailsArrayList = new ArrayList<>();

    private Context context = getActivity();
    private TextView textViewTitle;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private EditText editTextSearchView;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private Bundle arguments;
    /**
     * Region IDs passed to the database query; the default of 100 null slots is replaced only when
     * "ProjectList" is in the arguments.
     */
    private String[] regionArray = new String[100];
    /**
     * Project IDs to pre-check; assigned only when "ProjectList" is in the arguments.
     */
    private String[] projectSelected;
    /**
     * Taken from the "doShowCheckbox" argument; it decides whether Done is shown and is passed to
     * the adapter.
     */
    boolean isShowCheckBox=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expands the sheet fully as soon as it is shown, rather than opening it at its peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Has to run before DialogFragment sets the dialog's content, which happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Project");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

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


        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        arguments = this.getArguments();
        // No projects are loaded and no adapter is created unless "doShowCheckbox" is present as a
        // key.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {

                // The "ProjectList" key only controls whether the arrays are read; the arrays
                // themselves come from "regionArray" and "projectSelected".
                if (arguments.containsKey("ProjectList")) {
                    regionArray = (String[]) arguments.getSerializable("regionArray");
                    projectSelected = (String[]) arguments.getSerializable("projectSelected");

                }
                if (arguments.containsKey("doShowCheckbox")) {

                    isShowCheckBox = arguments.getBoolean("doShowCheckbox");

                }

                // Loads from the local database the projects that belong to the given regions.
                projectDetailsArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectList_BasedOnRegion_ForMeetingInspection(regionArray);
                // Flags each loaded project whose ID equals one of the preselected IDs, using
                // string equality, so "07" does not match "7". For projectSelected {"7","9"}, the
                // projects with IDs "7" and "9" start checked.
                if (projectSelected.length > 0) {
                    for (int i = 0; i < projectDetailsArrayList.size(); i++) {
                        for (int j = 0; j < projectSelected.length; j++) {
                            if (projectDetailsArrayList.get(i).getProjectID().equals(projectSelected[j])) {

                                projectDetailsArrayList.get(i).setProjectSelected(true);
                            }
                        }
                    }

                }

                assigmentProjectListAdaptor = new AssigmentProjectListAdaptor(getActivity(), projectDetailsArrayList, this, isShowCheckBox);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(assigmentProjectListAdaptor);


        addTextListener();

        // Keeps the soft keyboard hidden when the sheet opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        // Done is shown only in checkbox mode; otherwise this class returns a result only through
        // onRecyclerItemClicked.
        if(isShowCheckBox){
            buttonDone.setVisibility(View.VISIBLE);
        }else{
            buttonDone.setVisibility(View.GONE);
        }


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
                // Each edit re-filters the adapter by the full current text.
                assigmentProjectListAdaptor.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Rewrites the list returned by getOriginalArrayList in place:
                // projectDetailsArrayList is appended, and the list is then rebuilt with one entry
                // per project ID.
                ArrayList<ProjectDetail> projectDetailslistTemp = assigmentProjectListAdaptor.getOriginalArrayList();
                projectDetailslistTemp.addAll(projectDetailsArrayList);
                //to remove duplicate details.
                Map<Integer, ProjectDetail> mapAccounts = new LinkedHashMap<>();
                for (ProjectDetail currentvertical1 : projectDetailslistTemp) {

                    // Integer.valueOf throws NumberFormatException for an ID that is not a decimal
                    // integer. A later duplicate, such as one from projectDetailsArrayList,
                    // replaces the stored value but keeps the first occurrence's position.
                    mapAccounts.put(Integer.valueOf(currentvertical1.getProjectID()), currentvertical1);
                }

                projectDetailslistTemp.clear();
                projectDetailslistTemp.addAll(mapAccounts.values());
                //Now list stored checked  only data
                ArrayList<ProjectDetail> list = new ArrayList<>();
                // Copies each selected project into a new ProjectDetail that carries only the
                // selected flag, the name and the ID.
                for (int i = 0; i < projectDetailslistTemp.size(); i++) {

                    if (projectDetailslistTemp.get(i).isProjectSelected()) {
                        ProjectDetail projectDetail = new ProjectDetail();
                        projectDetail.setProjectSelected(true);
                        projectDetail.setProjectName(projectDetailslistTemp.get(i).getProjectName());
                        projectDetail.setProjectID(projectDetailslistTemp.get(i).getProjectID());
                        list.add(projectDetail);

                    }
                }

                // Result code 113 is sent either way; multiValue is true when something was
                // selected and false for an empty list.
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", list);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 113, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();

                } else {


                    Intent intent = new Intent();
                    intent.putExtra("multiValue", false);
                    intent.putExtra("Object_List", list);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 113, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                    // On an empty selection, the toast is shown and the sheet closes only when
                    // "doShowCheckbox" is in the arguments.
                    if (arguments != null) {
                        if (arguments.containsKey("doShowCheckbox")) {
                            new GlobalToast().showToastMessage(getActivity(), " Project is mandatory field.");
                            dismiss();
                        }
                    }


                }
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }


    }


    /**
     * position is used as an index into getOriginalArrayList(), so it must refer to that list. The
     * tapped project is marked selected before the merge; the adapter has cleared the earlier
     * choices, so it is returned alone.
     */
    @Override
    public void onRecyclerItemClicked(int position, String TAG, String extraString) {

        ArrayList<ProjectDetail> projectDetailslistTemp = assigmentProjectListAdaptor.getOriginalArrayList();
        projectDetailslistTemp.get(position).setProjectSelected(true);
        // Appends projectDetailsArrayList and de-duplicates by parsed ID in the same way as
        // onClick, so any other project still flagged in either list joins the tapped one.
        projectDetailslistTemp.addAll(projectDetailsArrayList);
        //to remove duplicate details.
        Map<Integer, ProjectDetail> mapAccounts = new LinkedHashMap<>();
        // Example: with adapter IDs [3,5] and position 1, project 5 is flagged, the map holds 3
        // and then 5, and the result holds only 5 unless 3 is also flagged.
        for (ProjectDetail currentvertical1 : projectDetailslistTemp) {

            mapAccounts.put(Integer.valueOf(currentvertical1.getProjectID()), currentvertical1);
        }

        projectDetailslistTemp.clear();
        projectDetailslistTemp.addAll(mapAccounts.values());
        //Now list stored checked  only data
        ArrayList<ProjectDetail> list = new ArrayList<>();
        for (int i = 0; i < projectDetailslistTemp.size(); i++) {

            if (projectDetailslistTemp.get(i).isProjectSelected()) {
                ProjectDetail projectDetail = new ProjectDetail();
                projectDetail.setProjectSelected(true);
                projectDetail.setProjectName(projectDetailslistTemp.get(i).getProjectName());
                projectDetail.setProjectID(projectDetailslistTemp.get(i).getProjectID());
                list.add(projectDetail);

            }
        }

        // The list is empty only when a later entry with the tapped project's ID and no selection
        // flag has replaced the tapped entry in the map.
        if (list.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", list);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 113, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();

        } else {


            // The empty branch sends multiValue false, matching onClick's empty branch.
            Intent intent = new Intent();
            intent.putExtra("multiValue", false);
            intent.putExtra("Object_List", list);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 113, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

            if (arguments != null) {
                if (arguments.containsKey("doShowCheckbox")) {
                    new GlobalToast().showToastMessage(getActivity(), " Project is mandatory field.");
                    dismiss();
                }
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable theme string; the colour
     * tints the title, the search field's compound drawables and the Done button background.
     */
    public void applyTheme(String colorTheme) {
        {
            textViewTitle.setTextColor(Color.parseColor(colorTheme));
            Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        }

    }


}
