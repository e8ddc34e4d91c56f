/*
 * First wizard page: the user picks a region, projects within it and training types. On view
 * creation it loads training types, regions and projects from the local database, preselects the
 * first of each, and stores selected IDs as JSON array text. Taps open list dialogs targeted at
 * this fragment; their results come back through onActivityResult by request code and update the
 * labels, the ID strings and the selection lists. When the page stops being visible,
 * setUserVisibleHint copies the selections into a model held by the Application object, which
 * every wizard page can reach. The fragment registers as an observer of that model when its view
 * is built and unregisters when the view is destroyed.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_TrainingTypeAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.HSTTrainingTypeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

public class Create_HST_Tab_One_Fragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private ViewPager viewPager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private TextView textViewRegionLabel;
    private TextView textViewProjectLabel;
    private TextView textViewTrainingTypeLabel;
    private Spinner spinnerTrainingTypes;
    private HST_TrainingTypeAdapter hst_trainingTypeAdapter;
    private TextView textViewTrainingType;

    private TextView textViewProject;
    private TextView textViewRegion;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<HST_TrainingTypesModel> trainingTypeList = new ArrayList<>();
    private String projectId = "";
    private String regionId = "";
    private String typeId = "";
    /**
     * getSelectedProjectId and getSelectedTypeId hold JSON array text of integer IDs, e.g. "[12]"
     * or "[3,7]", or "[]" when nothing is picked; setUserVisibleHint passes them to the model
     * unchanged.
     */
    private String getSelectedProjectId = "";
    private String getSelectedTypeId = "";
    private String getSelectedTypeName = "";
    /**
     * Builders for the ID and name strings; a new one is made whenever a selection is rebuilt, so
     * old IDs never pile up in it.
     */
    private JSONArray arrayProject;
    private JSONArray arrayTypeId;
    private JSONArray arrayTypeName;
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> originalRegionArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> checkProjectList = new ArrayList<>();
    private ArrayList<ProjectDetail> originalProjectArrayList = new ArrayList<>();

    /**
     * Index into originalRegionArrayList of the last region whose ID matched a pick; starts at 0.
     */
    private int selectedRegionPosition = 0;
    private int selectedProjectPosition = 0;
    /**
     * One timestamp shared by all three pickers, so a tap on any of them blocks taps on the others
     * for a second too.
     */
    private long mLastClickTime = 0;
    private int currentPageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_hst_tab_one_screen, container, false);
        // The page is assumed to sit directly in a ViewPager; the cast throws ClassCastException
        // for any other container.
        viewPager = (ViewPager) container;

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application, so all wizard pages share one instance; this
        // registration is paired with deleteObserver in onDestroyView.
        createHandSkillTrainingModel = spcl_application.getCreateHandSkillTrainingModel();
        createHandSkillTrainingModel.addObserver(this);

        // Must run before the preselection below, which uses the JSONArray builders and TextViews
        // it sets up.
        initializeUI();

        trainingTypeList.clear();
        // The size check guards the get(0) calls; with no training types the label keeps its
        // layout text and the ID and name strings stay empty.
        ArrayList<HST_TrainingTypesModel> hst_training_type_list = (ArrayList<HST_TrainingTypesModel>) spcl_databaseHandler.getAllTrainingType();
        if (!hst_training_type_list.isEmpty() && hst_training_type_list.size() > 0) {
            trainingTypeList = (ArrayList<HST_TrainingTypesModel>) spcl_databaseHandler.getAllTrainingType();

            textViewTrainingType.setText(hst_training_type_list.get(0).getTrainingTypeName());

            // The first training type is preselected
            trainingTypeList.get(0).setTypeSelected(true);
            // IDs are parsed to int so the JSON holds numbers, e.g. ID "4" gives "[4]"; an ID that
            // is not numeric throws NumberFormatException here.
            arrayTypeId.put(Integer.parseInt(hst_training_type_list.get(0).getTrainingTypeID()));
            getSelectedTypeId = arrayTypeId.toString();
            arrayTypeName.put(hst_training_type_list.get(0).getTrainingTypeName());
            getSelectedTypeName = arrayTypeName.toString();
        }

        // The first region is preselected, and the regionId set here decides which projects are
        // offered below.
        ArrayList<RegionDetail> region_details_list = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        if (!region_details_list.isEmpty() && region_details_list.size() > 0) {
            originalRegionArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
            textViewRegion.setText(region_details_list.get(0).getRegionName());
            regionId = region_details_list.get(0).getRegionID();

            originalRegionArrayList.get(0).setRegionSelected(true);
            regionDetailArrayList.clear();
            regionDetailArrayList.add(originalRegionArrayList.get(0));
        }

        if (spcl_databaseHandler.getAllProjectDetails() != null) {

            // Projects are offered only if the preselected region has any; label and ID come from
            // the region's list while originalProjectArrayList holds every project. Otherwise the
            // label shows none_label and the ID string becomes "[]".
            if (spcl_databaseHandler.getAllProjectDetails().size() > 0 && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty()) {
                originalProjectArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

                textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectName());
                arrayProject.put(Integer.parseInt(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectID()));
                getSelectedProjectId = arrayProject.toString();

                originalProjectArrayList.get(0).setProjectSelected(true);
                projectDetailArrayList.clear();
                projectDetailArrayList.add(originalProjectArrayList.get(0));

                checkProjectList.clear();
                // Kept as the region's projects; in this class it is only logged on tap and
                // reloaded on an empty pick.
                checkProjectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);
            } else {
                textViewProject.setText(getResources().getString(R.string.none_label));
                projectId = "";
                getSelectedProjectId = arrayProject.toString();
            }
        }

        spinnerTrainingTypes = (Spinner) view.findViewById(R.id.spinner_Training_Types);

        // The spinner gets the same list handed to the training type dialog, including its
        // selected flags.
        hst_trainingTypeAdapter = new HST_TrainingTypeAdapter(getActivity(),R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, trainingTypeList);

        spinnerTrainingTypes.setAdapter(hst_trainingTypeAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // java.util.Observable keeps strong references to observers, so removing this one before
        // the view goes stops the shared model holding this fragment.
        createHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        // Each build of the view starts with empty ID strings and fresh builders.
        getSelectedProjectId = "";
        getSelectedTypeId = "";
        arrayProject = new JSONArray();
        arrayTypeId = new JSONArray();
        arrayTypeName = new JSONArray();

        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewTrainingTypeLabel = (TextView) view.findViewById(R.id.textView_Training_Type_Label);

        // Marks all three labels as required through the helper, trimming the layout text first.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewTrainingTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainingTypeLabel.getText().toString().trim()));

        textViewTrainingType = (TextView) view.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingType.setOnClickListener(this);

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        textViewRegion.setOnClickListener(this);

        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Name_Value);
        textViewProject.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Training_Type_Value:

                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The dialog gets the whole trainingTypeList with its per-item selected flags and
                // checkbox mode, so several types can be picked; the result returns with
                // HST_TYPE_KEY.
                Bundle args = new Bundle();
                args.putBoolean("doShowCheckbox", true);
                args.putSerializable("types", trainingTypeList);
                args.putString("title", "Training Type");

                HSTTrainingTypeListFragment dialogFragment = new HSTTrainingTypeListFragment();
                dialogFragment.setArguments(args);
                dialogFragment.setTargetFragment(this, Constants.HST_TYPE_KEY);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialogFragment.show(fragmentManager, getResources().getString(R.string.hst_search_label));
                break;
            case R.id.textView_Region_Name_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Only a title is passed; the region dialog supplies its own list and returns its
                // pick with REGION_KEY.
                Bundle argsRegion = new Bundle();
                argsRegion.putString("title", "Region");

                RegionListFragment regionListFragment = new RegionListFragment();
                regionListFragment.setArguments(argsRegion);
                regionListFragment.setTargetFragment(this, Constants.REGION_KEY);
                regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;
            case R.id.textView_Project_Name_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                System.out.println("Project List Size :- " + checkProjectList.size());

                // The label reads "None" when the region has no projects, so a toast is shown
                // instead of an empty dialog.
                if(textViewProject.getText().toString().equalsIgnoreCase("None"))
                {
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_records_found));
                }
                else
                {
                    // The region ID lets the dialog list only that region's projects; here
                    // doShowCheckbox is passed as a string, not a boolean as for training types.
                    Bundle args1 = new Bundle();
                    args1.putString("regionID", regionId);
                    args1.putString("title", "Project");
                    args1.putString("doShowCheckbox", "true");

                    ProjectListFragment projectsListFragment = new ProjectListFragment();
                    projectsListFragment.setArguments(args1);
                    projectsListFragment.setTargetFragment(this, Constants.PROJECT_KEY);
                    projectsListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectsListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each case reads the extras sent by one picker: regionName and regionID, typeName,
        // typeIds and typeNames, or multiValue and projects.
        switch (requestCode) {

            // A region pick updates the label and regionId, flags the matching region and resets
            // projects to that region's first one; e.g. if its first project has ID "15", that
            // name is shown and the ID string becomes "[15]".
            case 101:
                textViewRegion.setText(intent.getStringExtra("regionName"));
                regionId = intent.getStringExtra("regionID");
                // If no region ID matches, selectedRegionPosition keeps its previous value and
                // that region is put in regionDetailArrayList.
                for (int i = 0; i < originalRegionArrayList.size(); i++) {
                    if (regionId.equals(originalRegionArrayList.get(i).getRegionID())) {
                        originalRegionArrayList.get(i).setRegionSelected(true);
                        selectedRegionPosition = i;
                    }
                }

                regionDetailArrayList.clear();
                regionDetailArrayList.add(originalRegionArrayList.get(selectedRegionPosition));

                if (spcl_databaseHandler.getAllProjectDetails(regionId) != null
                        && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty() && !spcl_databaseHandler.getAllProjectDetails(regionId).equals("null")) {

                    textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectName());
                    projectId = ((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectID();
                    arrayProject = new JSONArray();
                    arrayProject.put(Integer.parseInt(projectId));
                    getSelectedProjectId = arrayProject.toString();

                    // From here on originalProjectArrayList holds only this region's projects, not
                    // the full list loaded on create.
                    originalProjectArrayList.clear();
                    originalProjectArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);

                    checkProjectList.clear();
                    checkProjectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);

                    for (int j = 0; j < originalProjectArrayList.size(); j++) {
                        if (projectId.equals(originalProjectArrayList.get(j).getProjectID())) {
                            originalProjectArrayList.get(j).setProjectSelected(true);
                            selectedProjectPosition = j;
                        }
                    }
                    projectDetailArrayList.clear();
                    projectDetailArrayList.add(originalProjectArrayList.get(selectedProjectPosition));
                } else {
                    // The literal "None" is what onClick checks to skip the project dialog; the ID
                    // string becomes "[]".
                    textViewProject.setText("None");
                    projectId = "";
                    getSelectedProjectId = "";
                    arrayProject = new JSONArray();
                    getSelectedProjectId = arrayProject.toString();
                    checkProjectList.clear();
                }

                break;

            // The type dialog returns display text plus JSON array strings of IDs and names, which
            // are stored as given.
            case 105:
                getSelectedTypeId = "";
                getSelectedTypeName = "";

                textViewTrainingType.setText(intent.getStringExtra("typeName"));
                getSelectedTypeId = intent.getStringExtra("typeIds");
                getSelectedTypeName = intent.getStringExtra("typeNames");

                // The parsed length is discarded; on malformed text the exception is only printed
                // and the raw string stays in getSelectedTypeId.
                try {
                    new JSONArray(intent.getStringExtra("typeIds")).length();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                System.out.println("Selected Types Id :- " + getSelectedTypeId);
                System.out.println("Selected Types Name :- " + getSelectedTypeName);

                break;
            // Runs only when the multiValue extra is present; the returned list replaces the
            // selection and the ID string is rebuilt. E.g. IDs 3, 7, 9 give "3 Selected" and
            // "[3,7,9]"; one project shows its name; none shows "None" and "[]".
            case 102:
                if(intent.hasExtra("multiValue")) {
                    getSelectedProjectId = "";
                    arrayProject = new JSONArray();
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) intent.getSerializableExtra("projects");
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size()+" Selected");

                        for (int i = 0; i < projectDetailArrayList.size(); i++) {
                            arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                        }

                        getSelectedProjectId = arrayProject.toString();

                        System.out.println("Selected Projects :- " + getSelectedProjectId);
                    }
                    else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());

                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(0).getProjectID()));
                        getSelectedProjectId = arrayProject.toString();

                        System.out.println("Selected Projects :- " + getSelectedProjectId);
                    }
                    else {
                        // On an empty pick the region's projects are reloaded from the database.
                        checkProjectList.clear();
                        checkProjectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);
                        textViewProject.setText("None");
                        getSelectedProjectId = arrayProject.toString();

                        System.out.println("Selected Projects :- " + getSelectedProjectId);
                    }
                }
                break;
        }
    }

    /**
     * Model changes are ignored here; this page only writes to the model.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Push the selections into the shared model when leaving this page
        if (!isVisibleToUser) {
            // The hint can arrive before onCreateView has set these fields, so the null checks
            // skip the hand-off until the page is built.
            if ((spcl_application != null && createHandSkillTrainingModel != null)) {

                System.out.println("Set Project Id :- " + getSelectedProjectId);
                System.out.println("Set Type Id :- " + getSelectedTypeId);
                System.out.println("Set Type Name :- " + getSelectedTypeName);

                // Projects and types go to the model as JSON ID strings, with type names as JSON
                // text too; the region and project go only as label text, so the project name can
                // be "3 Selected" or "None".
                createHandSkillTrainingModel.setProjectID(getSelectedProjectId);
                createHandSkillTrainingModel.setRegionName(textViewRegion.getText().toString().trim());
                createHandSkillTrainingModel.setProjectName(textViewProject.getText().toString().trim());

                createHandSkillTrainingModel.setTrainingTypeIds(getSelectedTypeId);
                createHandSkillTrainingModel.setTrainingTypeNames(getSelectedTypeName);
            }
        }
    }
}
