/*
 * Builds the first step of creating a checklist. The user picks function, level, vertical, region,
 * project, location and sub-location from bottom-sheet list dialogs, and the fragment checks those
 * choices before asking its parent to move on. When the view is created it resets the
 * application-wide save model, filters templates by the category id stored in SharedPreferences,
 * and fills in any field whose database lookup returns exactly one row. Each choice goes into the
 * save model, to the parent fragment through onCreateNewCheckListNextButton, and to the activity
 * through OnDataPassedListener or to EventBus subscribers. Dialog results come back through
 * onActivityResult by request code, and picking a vertical, region or project resets the fields
 * that depend on it.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.FunctionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.LocationEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.ProjectEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.RegionEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.VerticalEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.OnDataPassedListener;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.SubLocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.functions.FunctionListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.level.CheckListWorkPermitLevelFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.location.CheckListWorkpermitLocationFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.project.CheckListWorkPermitProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.region.CheckListWorkPermitRegionFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.vertical.CheckListWorkPermitVerticalFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks for every dropdown text, arrow and cancel control in onClick. It registers as an
 * Observer on the shared save model, but update has no body, and the spinner selection callbacks
 * are empty as well.
 */
public class NewCheckListFragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {
    /**
     * Caps the location-details input at 200 characters through a LengthFilter, and is the
     * denominator of the "n/200" counter shown under it.
     */
    private static final int MAX_CHARACTER_LIMIT = 200;
    private Spinner spinnerChecklistType;
    private CustomTextView textViewChecklist, customTextViewFrequency, customTextViewNewChecklist, customTextViewCancel;
    private CustomTextView customTextViewManualDate;
    private CustomEditText customEditTextReason;
    private View view;
    private TextView textView_User_Name, txt_next;
    private RelativeLayout imageViewNext;
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    private CustomTextView tvFunction, tvLevel, tvLocation, tvProject, tvRegion, tvVertical;
    private CustomTextView tvFunctionLabel, tvVerticalLabel, tvLevelLabel, tvRegionLabel, tvProjectLabel, tvLocationLabel;
    private CustomTextView tvSublocation;
    ImageView ll_Cancel;
    private AppCompatEditText etLocation;
    private LinearLayout llFunction, llLevel, llVertical, llRegion, llProject, llLocation;
    private ConstraintLayout clMainLayout;
    private AppCompatTextView tvTextCount;
    private AppCompatTextView tvReadMore;
    private ScrollView rlCardMain;
    private RelativeLayout rlTop;
    /**
     * Application-scoped model taken from SPCL_Application. This fragment clears its
     * per-submission lists and writes each selected id into it, so later steps read the choices
     * made here.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Latest text of etLocation, replaced on every keystroke and handed to the read-more dialog.
     * It stays null until the user first types.
     */
    String locationDetailsText;
    private String colorTheme;
    /**
     * A null projectId means no project has been chosen, and onClick then refuses to open the
     * location dialog.
     */
    private String projectId, projectName;
    /**
     * A null or empty regionId after auto-fill makes setToNone mark projectName as "None".
     */
    private String regionId, regionName;
    private String locationName, locationID;
    /**
     * Passed to the location and sub-location dialogs under the key "selecteLocationfalg". It is
     * assigned only here, so those dialogs always receive false.
     */
    boolean SelectLocationFlag = false;
    /**
     * levelName starts as "" rather than null so the equals calls on it cannot throw before a
     * level is chosen. functionName starts null, which validateField reports as a missing field.
     */
    private String functionName, levelName = "";
    private long levelID;
    private String functionID;
    private String verticalName;
    /**
     * -1 stands for "no vertical yet", and onClick opens the region dialog only when this differs
     * from -1. A vertical result with no "verticalId" extra stores 0, which still unlocks regions.
     */
    private long verticalID = -1;
    /**
     * Every template row from the database, before filtering by the stored category id.
     */
    private List<ChkwpSubmissionStatus> getAllTemplateNamesList = new ArrayList<>();
    /**
     * Subset of getAllTemplateNamesList whose category id matches the stored category, and the
     * rows written back with insertChecklistNames.
     */
    private List<ChkwpSubmissionStatus> getFilteredTemplateNameList = new ArrayList<>();
    private NestedScrollView scrollViewMain;
    ImageView img_Back, imageView_Checklist_Arrow_Function, imageView_Checklist_Arrow_Level,
            imageView_Checklist_Arrow_Vertical, imageView_Checklist_Arrow_Region, imageView_Checklist_Arrow_Project,
            imageView_Checklist_Arrow_Location, imageView_Checklist_Arrow_sub_Location;
    LinearLayout llSubLocation;
    private onCreateNewCheckListNextButton onCreateNewCheckListNext;
    private OnDataPassedListener onDataPassedListener;
    private SwitchToNextFragment switchToNextFragment;

    private BottomSheetDialog bottomSheetDialog;
    /**
     * True means a list dialog may be opened. Each launcher sets it false and delayBottomSheet
     * restores it after 700 ms, so a rapid double tap cannot stack two copies of the same dialog.
     */
    boolean isBottomSheetListVisible = true;

    /**
     * Filled by the function and level auto-fill. The region, project and location auto-fill read
     * its first entry to skip "SPACE Admin", so those must run after the function and level
     * auto-fill.
     */
    private List<ChkwpSubmissionStatus> functionDetailArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> levelDetailsArrayList = new ArrayList<>();

    /**
     * These start as ten-slot arrays of nulls and are replaced by addMandatoryArray.
     * applyAsterRisk must not run before that, or its loops would call setText on a null element.
     */
    private CustomTextView[] regionMandatoryArray = new CustomTextView[10];
    private CustomTextView[] projectMandatoryArray = new CustomTextView[10];
    private CustomTextView[] locationMandatoryArray = new CustomTextView[10];
    private int startMonth;
    private Calendar myCalendarStartDate;
    private CustomTextView textView_CheckList_Location_Details;

    public NewCheckListFragment() {
        // Required empty public constructor
    }

    /**
     * Wires up the three callbacks. A parent fragment, if present, must implement both nested
     * interfaces or a ClassCastException is thrown, and the activity must implement
     * OnDataPassedListener or a RuntimeException is thrown. With no parent fragment both parent
     * callbacks stay null, so every send call is skipped and Next never switches screens.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof onCreateNewCheckListNextButton) {
                onCreateNewCheckListNext = (onCreateNewCheckListNextButton) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement OnDataPassListener");
            }
        }

        if (getParentFragment() != null) {
            if (getParentFragment() instanceof SwitchToNextFragment) {
                switchToNextFragment = (SwitchToNextFragment) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement OnDataPassListener");
            }
        }


        // Checked against the Context, meaning the host activity, not the parent fragment. Because
        // of this check onDataPassedListener is never null later, and the auto-fill and result
        // methods call it without a guard.
        if (context instanceof OnDataPassedListener) {
            onDataPassedListener = (OnDataPassedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDataPassedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored in the view field because initializeViews looks up every widget through it.
        view = inflater.inflate(R.layout.fragment_create_new_check_list, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Must come before initializeViews and globalTheme: it creates spcl_universalFunctions,
        // spcl_databaseHandler and spcl_application, which both of those use straight away.
        initializeDatabase();

        System.out.println("GET USER FUNCTION " + Constants.USER_ID);

        initializeViews(container);
        initializeClickListeners();

        // Color.parseColor in applyTheme throws IllegalArgumentException if the theme string is
        // not a valid color.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * initializeViews registers this fragment with the application-scoped model on every view
     * creation. Removing it here keeps the model from holding a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Groups the labels that get an asterisk for each level. "Region" marks the region label,
     * "Project" marks the project and location labels, and the "Location" group holds the
     * location-details label. This must run after the labels are bound, because the arrays capture
     * those view references.
     */
    private void addMandatoryArray() {
        regionMandatoryArray = new CustomTextView[]{tvRegionLabel};
        projectMandatoryArray = new CustomTextView[]{tvProjectLabel, tvLocationLabel};
        locationMandatoryArray = new CustomTextView[]{textView_CheckList_Location_Details};
    }

    /**
     * Creates the helpers the rest of setup relies on. The application instance is cast to
     * SPCL_Application so its shared save model can be reached.
     */
    private void initializeDatabase() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
    }

    /**
     * Setup runs in a fixed order: reset the shared model and subscribe, bind the views, mark the
     * mandatory labels, filter templates, auto-fill single-choice fields, then apply the "None"
     * placeholders. Each later step reads state left by an earlier one.
     */
    private void initializeViews(@NonNull ViewGroup container) {
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();

        // The model lives as long as the application, so submission id, number, checkpoint
        // answers, attachments and location details from an earlier checklist are cleared before
        // this one starts.
        saveChecklistObservationModel.setCHKWPSubmissionId(Long.valueOf(0));
        saveChecklistObservationModel.setSubmissionNumber(" ");

        // Each list is cleared only if it exists; a null list is left as it is rather than created
        // here.
        if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
            saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList().clear();
        }

        if (saveChecklistObservationModel.getCWImageAttachment() != null) {
            saveChecklistObservationModel.getCWImageAttachment().clear();
        }
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null) {
            saveChecklistObservationModel.getCWDocumentAttachment().clear();
        }
        if (saveChecklistObservationModel.getLocationDetails() != null) {
            saveChecklistObservationModel.setLocationDetails("");
        }

        saveChecklistObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        myCalendarStartDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        tvFunction = view.findViewById(R.id.tvFunction);// Function selection
        tvTextCount = view.findViewById(R.id.tvTextCount);
        tvReadMore = view.findViewById(R.id.tvReadMore);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        customTextViewFrequency = view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewNewChecklist = view.findViewById(R.id.textView_New_Checklist_Label);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        imageView_Checklist_Arrow_Function = view.findViewById(R.id.imageView_Checklist_Arrow_Function);// func down arrow
        imageView_Checklist_Arrow_Level = view.findViewById(R.id.imageView_Checklist_Arrow_Level);// level down arrow
        imageView_Checklist_Arrow_Vertical = view.findViewById(R.id.imageView_Checklist_Arrow_Vertical);// Vertical down arrow
        imageView_Checklist_Arrow_Region = view.findViewById(R.id.imageView_Checklist_Arrow_Region);// Region down arrow
        imageView_Checklist_Arrow_Project = view.findViewById(R.id.imageView_Checklist_Arrow_Project);// Project down arrow
        imageView_Checklist_Arrow_Location = view.findViewById(R.id.imageView_Checklist_Arrow_Location);// Location down arrow
        imageView_Checklist_Arrow_sub_Location = view.findViewById(R.id.imageView_Checklist_Arrow_sub_Location);
        tvSublocation = view.findViewById(R.id.tvSublocation);
        llSubLocation = view.findViewById(R.id.llSubLocation);

        img_Back = view.findViewById(R.id.img_Back);
        tvLevel = view.findViewById(R.id.tvLevel);// level selection
        imageViewNext = view.findViewById(R.id.imageView_Next);
        customTextViewCancel = view.findViewById(R.id.textView_Cancel);

        /// dropdowns
        tvLocation = view.findViewById(R.id.tvLocation);// Location selection
        tvProject = view.findViewById(R.id.tvProject);// project selection
        tvRegion = view.findViewById(R.id.tvRegion);// Region selection
        tvVertical = view.findViewById(R.id.tvVertical);// vertical selection


        /// dropdown labels
        tvFunctionLabel = view.findViewById(R.id.tvFunctionLabel);
        tvVerticalLabel = view.findViewById(R.id.tvVerticalLabel);
        tvLevelLabel = view.findViewById(R.id.tvLevelLabel);
        tvRegionLabel = view.findViewById(R.id.tvRegionLabel);
        tvProjectLabel = view.findViewById(R.id.tvProjectLabel);
        tvLocationLabel = view.findViewById(R.id.tvLocationLabel);
        etLocation = view.findViewById(R.id.etLocation);


        llFunction = view.findViewById(R.id.llFunction);
        llLevel = view.findViewById(R.id.llLevel);
        llVertical = view.findViewById(R.id.llVertical);
        llRegion = view.findViewById(R.id.llRegion);
        llProject = view.findViewById(R.id.llProject);
        llLocation = view.findViewById(R.id.llLocation);

        clMainLayout = view.findViewById(R.id.clMainLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);

        textView_CheckList_Location_Details = view.findViewById(R.id.textView_CheckList_Location_Details);


        // Both the outer layout and the card get the swipe detector. Its swipe hooks are empty, so
        // a fling is only recognised and logged.
        clMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Function, vertical and level are required at every level, so their labels are marked
        // here once. Region, project and location labels are marked later according to the chosen
        // level.
        tvFunctionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvFunctionLabel.getText().toString()));
        tvVerticalLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvVerticalLabel.getText().toString()));
        tvLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLevelLabel.getText().toString()));


        // Must precede the auto-fill calls, because autoPopulateLevelName may call applyAsterRisk,
        // which loops over these arrays.
        addMandatoryArray();


        // The stored value must be a numeric string: with the default "" or any non-number,
        // Long.valueOf throws NumberFormatException and the view is never created.
        String filterCategoryId = sharedPreferences.getString("TemplateCategory", "");


        // Round-tripping through Long normalises the text, for example "007" becomes "7". That
        // lets it match String.valueOf(getCategoryId()) in the template filter.
        Long categoryId = Long.valueOf(filterCategoryId);
        filterCategoryId = String.valueOf(categoryId);

        System.out.println("GET FILTER ID" + filterCategoryId);
        insertFilterdChecklistNamesList(filterCategoryId);

        // Set before autoPopulateFunctionName and autoPopulateLevelName, which pass
        // Constants.TemplateCategoryID to the function query.
        Constants.TemplateCategoryID = filterCategoryId;


        // The order matters: function and level load functionDetailArrayList, vertical sets
        // verticalID, and region, project and location read the function list for the "SPACE
        // Admin" check.
        autoPopulateFunctionName();
        autoPopulateLevelName();
        autoPopulateVerticalName();
        autoPopulateRegion();
        autoPopulateProject();
        autoPopulateLocation();


        // Runs last so it only fills gaps auto-fill left. For example, with several regions and
        // several projects in the database both ids stay null, so projectName and locationName
        // become "None". validateProjectField and validateLocationField accept "None" until a
        // vertical or region choice replaces it with "Select".
        setToNone();
    }

    /**
     * Fills the location only when the database holds exactly one location and the first function
     * is not "SPACE Admin" (case-insensitive). With an empty function list nothing is filled,
     * unlike region and project. Long.parseLong throws if the stored id is not numeric.
     */
    private void autoPopulateLocation() {
        ArrayList<SD_LocationDetails> locationDetailArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();

        if (locationDetailArrayList.size() == 1) {

            if (functionDetailArrayList.size() != 0) {
                if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                    tvLocation.setText(locationDetailArrayList.get(0).getLocationName());
                    saveChecklistObservationModel.setLocationId(Long.parseLong(locationDetailArrayList.get(0).getLocationID()));

                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendLocationId(locationDetailArrayList.get(0).getLocationID());
                    }
                    locationName = locationDetailArrayList.get(0).getLocationName();
                    locationID = locationDetailArrayList.get(0).getLocationID();

                    // Runs after locationName is set because that method compares locationName
                    // with "Other". It marks the location-details label only in that case.
                    applyAsterRiskWithLocation("Location");
                }


            }


        }

    }

    /**
     * With exactly one project it fills the field, unless the first function is "SPACE Admin".
     * With no functions at all it fills unconditionally. Setting projectId here keeps setToNone
     * from forcing the location to "None" and lets the location dialog open.
     */
    private void autoPopulateProject() {
        ArrayList<ProjectDetail> projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        if (projectDetailArrayList.size() == 1) {
            if (functionDetailArrayList.size() != 0) {
                if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                    tvProject.setText(projectDetailArrayList.get(0).getProjectName());

                    saveChecklistObservationModel.setProjectId(Long.parseLong(projectDetailArrayList.get(0).getProjectID()));

                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendProjectId(projectDetailArrayList.get(0).getProjectID());
                    }
                    projectId = projectDetailArrayList.get(0).getProjectID();
                    projectName = projectDetailArrayList.get(0).getProjectName();
                }

            } else {
                tvProject.setText(projectDetailArrayList.get(0).getProjectName());

                saveChecklistObservationModel.setProjectId(Long.parseLong(projectDetailArrayList.get(0).getProjectID()));

                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendProjectId(projectDetailArrayList.get(0).getProjectID());
                }
                projectId = projectDetailArrayList.get(0).getProjectID();
                projectName = projectDetailArrayList.get(0).getProjectName();
            }

        }

    }

    /**
     * Same rule as the project auto-fill, applied to regions. A filled regionId stops setToNone
     * from writing "None" into projectName.
     */
    private void autoPopulateRegion() {
        ArrayList<RegionDetail> regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        if (regionDetailArrayList.size() == 1) {

            if (functionDetailArrayList.size() != 0) {
                if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                    tvRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    saveChecklistObservationModel.setRegionId(Long.parseLong(regionDetailArrayList.get(0).getRegionID()));

                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendRegionId(regionDetailArrayList.get(0).getRegionID());
                    }
                    regionId = regionDetailArrayList.get(0).getRegionID();
                    regionName = regionDetailArrayList.get(0).getRegionName();
                }

            } else {
                tvRegion.setText(regionDetailArrayList.get(0).getRegionName());
                saveChecklistObservationModel.setRegionId(Long.parseLong(regionDetailArrayList.get(0).getRegionID()));

                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendRegionId(regionDetailArrayList.get(0).getRegionID());
                }
                regionId = regionDetailArrayList.get(0).getRegionID();
                regionName = regionDetailArrayList.get(0).getRegionName();
            }

        }

    }

    /**
     * Reloads the function list with the same category query, so it is current even when the
     * function auto-fill left it unused. With exactly one level it fills, stores and broadcasts
     * it, unless the first function is exactly "SPACE Admin"; this check is case-sensitive, unlike
     * the region, project and location checks.
     */
    private void autoPopulateLevelName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions_WithCategory(Constants.TemplateCategoryID);
        levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();

        if (levelDetailsArrayList.size() == 1) {
            if (functionDetailArrayList.size() > 0) {
                if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin")) {
                    tvLevel.setText(levelDetailsArrayList.get(0).getValue());

                    saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                    onDataPassedListener.onLevelDataPassed(levelDetailsArrayList.get(0).getKey());

                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                    }

                    levelName = levelDetailsArrayList.get(0).getValue();
                    // Marks the region, project or location labels that this single level makes
                    // mandatory, for example both project and location for "Project".
                    applyAsterRisk(levelName);

                }


            } else {
                tvLevel.setText(levelDetailsArrayList.get(0).getValue());

                saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                onDataPassedListener.onLevelDataPassed(levelDetailsArrayList.get(0).getKey());

                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                }

                levelName = levelDetailsArrayList.get(0).getValue();
                applyAsterRisk(levelName);
            }

        }
    }

    /**
     * A single vertical is filled with no "SPACE Admin" check. Setting verticalID here is what
     * lets the region dialog open without a manual vertical pick.
     */
    private void autoPopulateVerticalName() {
        verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignement();

        if (verticalDetailsArrayList.size() == 1) {
            tvVertical.setText(verticalDetailsArrayList.get(0).getValue());

            EventBus.getDefault().post(new VerticalEventData(verticalDetailsArrayList.get(0).getValue(),
                    verticalDetailsArrayList.get(0).getKey()));

            saveChecklistObservationModel.setVerticalId(verticalDetailsArrayList.get(0).getKey());

            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendVerticalId(verticalDetailsArrayList.get(0).getKey());
            }

            verticalName = verticalDetailsArrayList.get(0).getValue();
            verticalID = verticalDetailsArrayList.get(0).getKey();

        }
    }

    /**
     * Fills the function only when the category yields exactly one function and it is not exactly
     * "SPACE Admin". The key goes out as a String to EventBus and the parent, and as a number to
     * the model and the activity.
     */
    private void autoPopulateFunctionName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions_WithCategory(Constants.TemplateCategoryID);

        if (functionDetailArrayList.size() == 1) {
            if (functionDetailArrayList.size() != 0) {
                if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin")) {
                    saveChecklistObservationModel.setFunctionName(functionDetailArrayList.get(0).getValue());
                    tvFunction.setText(functionDetailArrayList.get(0).getValue());

                    String functionId = String.valueOf(functionDetailArrayList.get(0).getKey());
                    EventBus.getDefault().post(new FunctionEventData(functionDetailArrayList.get(0).getValue(), functionId));

                    saveChecklistObservationModel.setFunctionId(functionDetailArrayList.get(0).getKey());

                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendFunctionId(functionId);
                    }
                    functionName = functionDetailArrayList.get(0).getValue();
                    onDataPassedListener.onFunctionDataPassed(functionDetailArrayList.get(0).getKey());
                }


            }

        }
    }


    /**
     * Filters by comparing each template's category id, turned into a String, with the normalised
     * category text. For example, ids 3, 7, 7 with filter "7" keep two rows, which are written
     * back through insertChecklistNames. With no templates nothing is inserted and the filtered
     * list keeps its previous contents.
     */
    private void insertFilterdChecklistNamesList(String templateCategoryIdFromSharedPreferences) {
        getAllTemplateNamesList = spcl_databaseHandler.getTemplatesByFilterId();
        System.out.println("getAllTemplateNamesList: " + getAllTemplateNamesList);
        if (!getAllTemplateNamesList.isEmpty() && templateCategoryIdFromSharedPreferences != null) {
            List<ChkwpSubmissionStatus> getAllTemplateNamesListByFilterID = new ArrayList<>();

            for (int i = 0; i < getAllTemplateNamesList.size(); i++) {

                if (String.valueOf(getAllTemplateNamesList.get(i).getCategoryId()).equals(templateCategoryIdFromSharedPreferences)) {
                    getAllTemplateNamesListByFilterID.add(getAllTemplateNamesList.get(i));
                }

            }
            getFilteredTemplateNameList = getAllTemplateNamesListByFilterID;
            System.out.println("getFilteredTemplateNameList: " + getFilteredTemplateNameList);
            spcl_databaseHandler.insertChecklistNames(getFilteredTemplateNameList);
        }

    }


    /**
     * A value counts as filled when it is non-null, non-empty and not "Select" in any case.
     * Otherwise the given message is toasted and false is returned. Callers chain these with &&,
     * so only the first missing field is reported.
     */
    private boolean validateField(String name, String errorMsg) {
        if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("Select")) {
            return true;
        }

        new GlobalToast().showToastMessage(getActivity(), errorMsg);
        return false;
    }

    /**
     * Uses the same acceptance rule as validateField, so "None" and "Other" both pass. The inner
     * branch on "None" changes nothing.
     */
    private boolean validateLocationField(String name, String errorMsg) {
        if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("Select")) {

            if (name.equalsIgnoreCase("None")) {

            } else {

            }

            return true;
        }


        new GlobalToast().showToastMessage(getActivity(), errorMsg);
        return false;
    }

    /**
     * Same acceptance rule as validateField, so the "None" placeholder from setToNone or from a
     * region with no projects passes.
     */
    private boolean validateProjectField(String name, String errorMsg) {
        if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("Select")) {

            if (name.equalsIgnoreCase("None")) {

            } else {

            }

            return true;
        }


        new GlobalToast().showToastMessage(getActivity(), errorMsg);
        return false;
    }

    /**
     * Function, level and vertical are always checked first. The level then decides the rest:
     * "Corporate" needs nothing more, "Region" needs a region, and every other level needs both
     * project and location. The level comparisons are case-sensitive.
     */
    private void checkIfAllFeildsAreFilled() {
        if (validateField(functionName, "Function is required field")
                && validateField(levelName, "Level is required field")
                && validateField(verticalName, "Vertical is required field")
        ) {

            // levelName is non-null here because validateField already rejected a null level.
            if (levelName.equals("Corporate")) {
                checkOtherLocationOrNextFragment();
            } else if (levelName.equals("Region")) {
                if (validateField(regionName, "Region is required field")) {
                    checkOtherLocationOrNextFragment();
                }
            } else {
                if (validateProjectField(projectName, "Project is required field") && validateLocationField(locationName, "Location is required field")) {
                    checkOtherLocationOrNextFragment();
                }
            }
        }
    }

    /**
     * The last gate before the parent switches screens. A location of "Other" also requires
     * non-empty location-details text, while any other location goes straight on. locationName
     * must already hold a value from auto-fill, setToNone or a dialog result.
     */
    private void checkOtherLocationOrNextFragment() {
        if (locationName.equals("Other")) {
            if (validateField(etLocation.getText().toString(), "Location Details is required field")) {
                // The switch callback is null when there is no parent fragment, and then passing
                // validation has no visible effect.
                if (switchToNextFragment != null)
                    switchToNextFragment.onSwitchingToNextFragment();
            }
        } else {
            if (switchToNextFragment != null)
                switchToNextFragment.onSwitchingToNextFragment();
        }
    }

    /**
     * Re-marks the three always-required labels, then the labels each level needs. "Project" marks
     * region, location and project, and "Region" marks region and location.
     */
    private void setAsteriksForCompulsoryFields() {
        tvFunctionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvFunctionLabel.getText().toString()));
        tvVerticalLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvVerticalLabel.getText().toString()));
        tvLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLevelLabel.getText().toString()));

        if (levelName.equals("Project")) {
            tvRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvRegionLabel.getText().toString()));
            tvLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLocationLabel.getText().toString()));
            tvProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvProjectLabel.getText().toString()));

        }

        if (levelName.equals("Region")) {
            tvRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvRegionLabel.getText().toString()));
            tvLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLocationLabel.getText().toString()));
        }


    }

    /**
     * Placeholders for fields left empty by auto-fill: no region means no project is expected, and
     * no project means no location is expected.
     */
    private void setToNone() {
        if (regionId == null || regionId.isEmpty()) {
            projectName = "None";
        }

        if (projectId == null || projectId.isEmpty()) {
            locationName = "None";
        }
    }

    /**
     * Every dropdown text and arrow routes to onClick. Back and cancel get their own listeners in
     * onMainFragmentItemClicks, and the location input gets its length cap and counter here.
     */
    private void initializeClickListeners() {
        imageViewNext.setOnClickListener(this);
        customTextViewCancel.setOnClickListener(this);


        tvFunction.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvProject.setOnClickListener(this);
        tvRegion.setOnClickListener(this);
        tvVertical.setOnClickListener(this);
        tvLevel.setOnClickListener(this);
        tvReadMore.setOnClickListener(this);

        imageView_Checklist_Arrow_Function.setOnClickListener(this);
        imageView_Checklist_Arrow_Level.setOnClickListener(this);
        imageView_Checklist_Arrow_Vertical.setOnClickListener(this);
        imageView_Checklist_Arrow_Region.setOnClickListener(this);
        imageView_Checklist_Arrow_Project.setOnClickListener(this);
        imageView_Checklist_Arrow_Location.setOnClickListener(this);
        imageView_Checklist_Arrow_sub_Location.setOnClickListener(this);
        tvSublocation.setOnClickListener(this);
        llSubLocation.setOnClickListener(this);

        onMainFragmentItemClicks();
        setLocationEdiTextCharLimit();
        initializeTextWatcher();
    }

    /**
     * setFilters replaces the whole filter array, so this single LengthFilter is the only filter
     * left on etLocation.
     */
    private void setLocationEdiTextCharLimit() {
        int maxCharCount = MAX_CHARACTER_LIMIT;
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCharCount);
        etLocation.setFilters(filterArray);
    }

    /**
     * On every change the text goes to three places: the counter, EventBus as a plain String for
     * any String subscriber, and the save model's location details.
     */
    private void initializeTextWatcher() {
        etLocation.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int charCount = s.length();
                locationDetailsText = s.toString();
                // For example, 42 typed characters show as "42/200".
                tvTextCount.setText(charCount + "" + "/" + MAX_CHARACTER_LIMIT);
                EventBus.getDefault().post(locationDetailsText);
                saveChecklistObservationModel.setLocationDetails(locationDetailsText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void onMainFragmentItemClicks() {
        // Back defers to the activity's back handling and does not pop to a named entry.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Cancel clears Constants.checkForDialog, then synchronously pops the back stack down to
        // and including the entry named by new_checklist_fragment, which leaves the whole create
        // flow.
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    /**
     * Several views share one action. Location needs a chosen project and region needs a chosen
     * vertical, and each shows a toast instead when that is missing. Sub-location checks its own
     * prerequisite inside the launcher.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageView_Next:
                checkIfAllFeildsAreFilled();
                break;

            case R.id.textView_Cancel:
                // Reuses ll_Cancel's listener, so both cancel controls behave the same way.
                ll_Cancel.performClick();
                break;

            case R.id.tvLevel:
            case R.id.imageView_Checklist_Arrow_Level:
            case R.id.llLevel:
                launchLevelListFragment();
                break;

            case R.id.tvReadMore:
                showReadMoreDialog();
                break;

            case R.id.tvSublocation:
            case R.id.imageView_Checklist_Arrow_sub_Location:
            case R.id.llSubLocation:
                launchSubLocationsListFragment();
                break;

            case R.id.tvProject:
            case R.id.imageView_Checklist_Arrow_Project:
            case R.id.llProject:
                // Both branches open the project list, so the current text does not change the
                // outcome.
                String projectName = tvProject.getText().toString().trim();
                if (!projectName.equals("")) {
                    launchProjectsListFragment();
                } else {
                    launchProjectsListFragment();
                }


                break;

            case R.id.tvLocation:
            case R.id.imageView_Checklist_Arrow_Location:
            case R.id.llLocation:
                if (projectId != null) {
                    String locationName = tvLocation.getText().toString().trim();
                    if (!locationName.equals("")) {
                        launchLocationsListFragment();

                    } else {
                        launchLocationsListFragment();
                    }

                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select project");
                }

                break;

            case R.id.tvRegion:
            case R.id.imageView_Checklist_Arrow_Region:
            case R.id.llRegion:

                if (verticalID != -1) {
                    launchRegionsListFragment();
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select vertical");
                }

                break;

            case R.id.tvVertical:
            case R.id.imageView_Checklist_Arrow_Vertical:
            case R.id.llVertical:
                launchVerticalListFragment();
                break;

            case R.id.tvFunction:
            case R.id.imageView_Checklist_Arrow_Function:
            case R.id.llFunction:
                launchFunctionsListFragment();
                break;
        }
    }

    /**
     * First resets the region, project and location labels to plain text, so switching level
     * starts from unmarked labels. It then marks the group for the given level. For example,
     * "Project" marks Project and Location and leaves Region plain. The "Location" branch also
     * needs locationName to be non-null.
     */
    private void applyAsterRisk(String value) {
        tvRegionLabel.setText("Region");
        tvProjectLabel.setText("Project");
        tvLocationLabel.setText("Location");

        if (value.equals("Region")) {
            for (int i = 0; i < regionMandatoryArray.length; i++) {
                regionMandatoryArray[i].setText(spcl_universalFunctions.setCompulsoryAsterisk(regionMandatoryArray[i].getText().toString()));
            }
        }

        if (value.equals("Project")) {
            for (int i = 0; i < projectMandatoryArray.length; i++) {
                projectMandatoryArray[i].setText(spcl_universalFunctions.setCompulsoryAsterisk(projectMandatoryArray[i].getText().toString()));
            }
        }

        if (value.equals("Location")) {
            if (locationName.equals("Other")) {
                for (int i = 0; i < locationMandatoryArray.length; i++) {
                    locationMandatoryArray[i].setText(spcl_universalFunctions.setCompulsoryAsterisk(locationMandatoryArray[i].getText().toString()));
                }
            }

        }


    }

    /**
     * Resets the location-details label, then marks it only for "Location" with locationName
     * "Other". The region and project results pass "" to clear the mark without re-marking.
     */
    private void applyAsterRiskWithLocation(String value) {
        textView_CheckList_Location_Details.setText("Location Details");


        if (value.equals("Location")) {
            if (locationName.equals("Other")) {
                for (int i = 0; i < locationMandatoryArray.length; i++) {
                    locationMandatoryArray[i].setText(spcl_universalFunctions.setCompulsoryAsterisk(locationMandatoryArray[i].getText().toString()));
                }
            }

        }


    }

    /**
     * Shows the current location-details text in a bottom sheet. Before any typing that text is
     * null.
     */
    private void showReadMoreDialog() {
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", locationDetailsText);
        bundle.putString("Title", "Location Details");
        readMoreDialog.setArguments(bundle);
        readMoreDialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    /**
     * A Handler created without a looper argument uses the current thread's looper, here the UI
     * thread. The flag flips back after 700 ms, so the next tap can open a dialog again.
     */
    private void delayBottomSheet() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 700);
    }

    /**
     * Every list launcher sets this fragment as the target with its own request code. The dialog's
     * result then reaches onActivityResult, where the same number picks the handler: 108 for
     * function, 107 for level, 109 for vertical.
     */
    private void launchFunctionsListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            FunctionListFragment chkWPFunctionsListFragment = new FunctionListFragment();
            chkWPFunctionsListFragment.setTargetFragment(this, 108);
            chkWPFunctionsListFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            chkWPFunctionsListFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
            delayBottomSheet();
        }

    }

    private void launchLevelListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitLevelFragment chkWPLevelListFragment = new CheckListWorkPermitLevelFragment();
            chkWPLevelListFragment.setTargetFragment(this, 107);
            chkWPLevelListFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            chkWPLevelListFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
            delayBottomSheet();
        }

    }

    private void launchVerticalListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitVerticalFragment checkListWorkPermitVerticalFragment = new CheckListWorkPermitVerticalFragment();
            checkListWorkPermitVerticalFragment.setTargetFragment(this, 109);
            checkListWorkPermitVerticalFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkPermitVerticalFragment.show(getFragmentManager(), "checkListWorkPermitVerticalFragment");
            delayBottomSheet();
        }

    }

    /**
     * The vertical id is passed as text, for example 5 becomes "5". Region dialogs can only open
     * once verticalID is not -1.
     */
    private void launchRegionsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Region");
        bundle.putString("verticalId", String.valueOf(verticalID));

        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitRegionFragment checkListWorkPermitRegionFragment = new CheckListWorkPermitRegionFragment();
            checkListWorkPermitRegionFragment.setArguments(bundle);
            checkListWorkPermitRegionFragment.setTargetFragment(this, 101);
            checkListWorkPermitRegionFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkPermitRegionFragment.show(getFragmentManager(), "Select Region");

            delayBottomSheet();
        }

    }

    /**
     * String.valueOf on a String field gives "null" when unset, but onClick only calls this once
     * projectId is non-null.
     */
    private void launchLocationsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Location");
        bundle.putString("projectID", String.valueOf(projectId));
        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkpermitLocationFragment checkListWorkpermitLocationFragment = new CheckListWorkpermitLocationFragment();
            checkListWorkpermitLocationFragment.setArguments(bundle);
            checkListWorkpermitLocationFragment.setTargetFragment(this, 103);
            checkListWorkpermitLocationFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkpermitLocationFragment.show(getFragmentManager(), "Select Location");

            delayBottomSheet();
        }

    }

    /**
     * Needs a chosen location. Without one it toasts and leaves the debounce flag true, so the
     * next tap is not blocked.
     */
    private void launchSubLocationsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Location");
        bundle.putString("projectID", String.valueOf(projectId));
        bundle.putString("locationID", String.valueOf(locationID));
        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
        if (isBottomSheetListVisible) {
            if (locationID != null) {
                isBottomSheetListVisible = false;
                SubLocationListFragment checkListWorkpermitLocationFragment = new SubLocationListFragment();
                checkListWorkpermitLocationFragment.setArguments(bundle);
                checkListWorkpermitLocationFragment.setTargetFragment(this, 110);
                checkListWorkpermitLocationFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
                checkListWorkpermitLocationFragment.show(getFragmentManager(), "Select Location");

                delayBottomSheet();
            } else {
                new GlobalToast().showToastMessage(requireContext(), "Please Select location first");
            }
        }

    }

    /**
     * Opens even when no region is chosen. regionId is then null and is passed as the text "null".
     */
    private void launchProjectsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("regionID", String.valueOf(regionId));
        bundle.putString("title", "Select Project");
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitProjectListFragment checkListWorkPermitProjectListFragment = new CheckListWorkPermitProjectListFragment();
            checkListWorkPermitProjectListFragment.setArguments(bundle);
            checkListWorkPermitProjectListFragment.setTargetFragment(this, 102);
            checkListWorkPermitProjectListFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkPermitProjectListFragment.show(getFragmentManager(), "select a project");

            delayBottomSheet();
        }

    }

    /**
     * The back arrow is always tinted black. The cancel icon, user name, Next label and read-more
     * link take the theme color.
     */
    public void applyTheme(String themeColor) {
        Drawable backDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(backDrawable, Color.parseColor("#000000"));
        img_Back.setImageDrawable(backDrawable);

        Drawable cancelDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(cancelDrawable, Color.parseColor(themeColor));
        ll_Cancel.setImageDrawable(cancelDrawable);

        textView_User_Name.setTextColor(Color.parseColor(themeColor));
        txt_next.setTextColor(Color.parseColor(themeColor));
        tvReadMore.setTextColor(Color.parseColor(themeColor));
    }

    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Routes each dialog result by the request code set in its launcher, and every case reads
     * data. resultCode is not checked, so a dialog must return with a non-null intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {


            case 107:
                setLevelNameAndPublishLevelEvent(data);

                break;

            case 110:
                setSubLocationAndPublishLevelEvent(data);

                break;

            case 108:
                setFunctionNameAndPublishFunctionEvent(data);
                break;

            case 109:
                setVerticalNameAndPublishVerticalEvent(data);
                break;

            case 101:
                setRegionNameAndPublishRegionEvent(data);
                break;

            case 102:
                setProjectNameAndPublishProjectEvent(data);
                break;

            case 103:
                setLocationNameAndPublishLocationEvent(data);

                break;

        }
    }

    /**
     * Only the label changes; the sub-location is not stored in the model or sent to the parent.
     */
    private void setSubLocationAndPublishLevelEvent(Intent data) {
        tvSublocation.setText(data.getStringExtra("locationName"));
        System.out.println("GET SUB LOCATION>>>>>"+data.getStringExtra("locationName"));
    }

    /**
     * The region id is normalised through Integer.parseInt, for example "012" becomes "12". A
     * non-numeric or out-of-int-range id throws NumberFormatException. Project and location then
     * reset by whether the region has projects. With projects they become "Select", which blocks
     * Next until chosen; with none they become "None", which passes validation.
     */
    private void setRegionNameAndPublishRegionEvent(Intent data) {
        tvRegion.setText(data.getStringExtra("regionName"));
        regionId = String.valueOf((int) Integer.parseInt(data.getStringExtra("regionID")));

        EventBus.getDefault().post(new RegionEventData(data.getStringExtra("regionName"),
                regionId));

        saveChecklistObservationModel.setRegionId(Long.parseLong(data.getStringExtra("regionID")));
        onDataPassedListener.onRegionDataPassed(Long.parseLong(data.getStringExtra("regionID")));

        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendRegionId(String.valueOf((int) Integer.parseInt(String.valueOf(regionId))));
        }


        if (spcl_databaseHandler.getAllProjectDetails(regionId).size() > 0) {
            tvProject.setText(getResources().getString(R.string.select_label));
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
            projectName = "Select";
            if (onCreateNewCheckListNext != null) {
                // Empty strings tell the parent the project and location choices were cleared.
                onCreateNewCheckListNext.sendLocationId("");
                onCreateNewCheckListNext.sendProjectId("");
            }
        } else {
            tvProject.setText(getResources().getString(R.string.none_label));
            tvLocation.setText(getResources().getString(R.string.none_label));
            locationName = "None";
            projectName = "None";

            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendLocationId(getResources().getString(R.string.none_label));
            }
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendProjectId(getResources().getString(R.string.none_label));
            }


        }

        regionName = data.getStringExtra("regionName");
        applyAsterRiskWithLocation("");

    }

    /**
     * The raw id is stored locally and in the model, while the parent gets the int-normalised
     * text. "Other" then marks the location-details label as required.
     */
    private void setLocationNameAndPublishLocationEvent(Intent data) {
        Log.d("locationName", data.getStringExtra("locationName").toString());
        tvLocation.setText(data.getStringExtra("locationName"));
        locationID = data.getStringExtra("locationID");

        saveChecklistObservationModel.setLocationId(Long.parseLong(data.getStringExtra("locationID")));
        Log.d("locationID", locationID);
        EventBus.getDefault().post(new LocationEventData(data.getStringExtra("locationName"),
                locationID));

        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLocationId(String.valueOf((int) Integer.parseInt(String.valueOf(locationID))));
        }
        locationName = data.getStringExtra("locationName");
        applyAsterRiskWithLocation("Location");

    }


    /**
     * After storing the project, the location resets by whether this project has locations. With
     * locations it becomes "Select"; with none it becomes "Other" with id "0", so Next then
     * requires location-details text. The trailing call with "" leaves the details label unmarked.
     */
    private void setProjectNameAndPublishProjectEvent(Intent data) {
        Log.d("projectName", data.getStringExtra("projectName").toString());
        tvProject.setText(data.getStringExtra("projectName"));
        projectId = String.valueOf((int) Integer.parseInt(data.getStringExtra("projectID")));

        EventBus.getDefault().post(new ProjectEventData(data.getStringExtra("projectName"),
                projectId));

        saveChecklistObservationModel.setProjectId(Long.parseLong(data.getStringExtra("projectID")));
        onDataPassedListener.onProjectDataPassed(Long.parseLong(data.getStringExtra("projectID")));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendProjectId(String.valueOf((int) Integer.parseInt(String.valueOf(projectId))));
        }

        ArrayList<?> locationDetailArrayList = new ArrayList<>();
        locationDetailArrayList.clear();
        locationDetailArrayList = (ArrayList<?>) spcl_databaseHandler.getAllLocationDetails(projectId);
        if (locationDetailArrayList.size() > 0) {
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
            // Unlike the other parent calls, this one runs without a null check on
            // onCreateNewCheckListNext.
            onCreateNewCheckListNext.sendLocationId("");

        } else {
            tvLocation.setText(getResources().getString(R.string.other));
            locationName = "Other";
            locationID = "0";
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendLocationId("0");
            }
            saveChecklistObservationModel.setLocationId(Long.parseLong(locationID));
        }

        projectName = data.getStringExtra("projectName");
        applyAsterRiskWithLocation("");

    }

    /**
     * A result missing "functionID" stores and broadcasts 0. The id reaches the model, EventBus,
     * the parent and the activity.
     */
    private void setFunctionNameAndPublishFunctionEvent(Intent data) {
        tvFunction.setText(data.getStringExtra("functionName"));
        saveChecklistObservationModel.setFunctionName(data.getStringExtra("functionName"));
        functionID = String.valueOf(data.getLongExtra("functionID", 0));
        EventBus.getDefault().post(new FunctionEventData(data.getStringExtra("functionName"),
                functionID));
        saveChecklistObservationModel.setFunctionId(Long.valueOf(data.getLongExtra("functionID", 0)));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
        }
        functionName = data.getStringExtra("functionName");
        onDataPassedListener.onFunctionDataPassed(Long.valueOf(data.getLongExtra("functionID", 0)));

    }

    /**
     * A new vertical invalidates region, project and location, because regions are listed per
     * vertical. All three labels and names become "Select", which fails validation until chosen
     * again, and the parent receives "" for each id.
     */
    private void setVerticalNameAndPublishVerticalEvent(Intent data) {
        tvVertical.setText(data.getStringExtra("verticalName"));
        verticalID = (long) (data.getLongExtra("verticalId", 0));
        EventBus.getDefault().post(new VerticalEventData(data.getStringExtra("verticalName"),
                verticalID));

        saveChecklistObservationModel.setVerticalId(Long.valueOf(data.getLongExtra("verticalId", 0)));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendVerticalId(verticalID);
        }
        verticalName = data.getStringExtra("verticalName");

        tvRegion.setText(getResources().getString(R.string.select_label));
        tvProject.setText(getResources().getString(R.string.select_label));
        tvLocation.setText(getResources().getString(R.string.select_label));
        regionName = "Select";
        locationName = "Select";
        projectName = "Select";
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendRegionId("");
            onCreateNewCheckListNext.sendLocationId("");
            onCreateNewCheckListNext.sendProjectId("");
        }


    }

    /**
     * Changing level re-runs applyAsterRisk, so the required-label marks follow the new level. The
     * activity is notified last.
     */
    private void setLevelNameAndPublishLevelEvent(Intent data) {
        tvLevel.setText(data.getStringExtra("levelName"));
        levelID = data.getLongExtra("levelId", 0);

        saveChecklistObservationModel.setLevelId(Long.valueOf(data.getLongExtra("levelId", 0)));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLevelId(levelID);
        }
        levelName = data.getStringExtra("levelName");
        applyAsterRisk(levelName);

        onDataPassedListener.onLevelDataPassed(data.getLongExtra("levelId", 0));

    }

    /**
     * Implemented by the parent fragment to collect the ids as they change. "" means a field was
     * cleared, the none_label text means the region has no projects, and "0" marks an "Other"
     * location.
     */
    public interface onCreateNewCheckListNextButton {
        void sendRegionId(String regionId);

        void sendProjectId(String projectId);

        void sendLocationId(String locationId);

        void sendFunctionId(String functionId);

        void sendVerticalId(long verticalID);

        void sendLevelId(long levelId);
    }


    /**
     * Called only after checkIfAllFeildsAreFilled and the "Other" details check pass.
     */
    public interface SwitchToNextFragment {
        void onSwitchingToNextFragment();
    }

    /**
     * Recognises horizontal flings on the views it is attached to. The swipe hooks below are
     * empty, so a recognised fling only produces a log line.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context c) {
            gestureDetector = new GestureDetector(c, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels, measured as the difference between the two
             * events' x positions.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            /**
             * Minimum horizontal fling speed, in pixels per second as reported by GestureDetector.
             */
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true claims the down event. Without it this touch listener would not
             * receive the later events, and the detector could never report a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @SuppressLint("LogNotimber")
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With no start event there is no distance to measure, so the fling is ignored.
                if (e1 == null || e2 == null) return false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A swipe must be more horizontal than vertical and pass both thresholds. For
                // example, 150 px right and 30 px down at 400 px/s counts as a right swipe, while
                // 80 px sideways is ignored.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    return true;

                }

                return false;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

    }
}
