/*
 * Drives the first step of creating a work permit: the user picks function, level, vertical,
 * region, project, location and sub-location, and may type location details. Each picker is a
 * dialog fragment launched with this fragment as target and a request code, and onActivityResult
 * routes the reply to a handler that updates the label, the backing field, the shared save model
 * taken from the application, an EventBus event and the parent's callbacks. On view creation the
 * shared model's per-submission data is reset, templates are filtered by the stored category, and
 * any field with exactly one option is filled in. The Next button validates the fields the chosen
 * level needs and then asks the parent to move on.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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
 * Observer and OnItemSelectedListener are implemented with empty bodies; the observer registration
 * in initializeViews is undone in onDestroyView.
 */
public class NewWorkPermitFragment extends Fragment implements View.OnClickListener,
        Observer, AdapterView.OnItemSelectedListener {

    /**
     * Root of the inflated layout; every findViewById in initializeViews runs against it, so it
     * must be assigned before those lookups.
     */
    private View view;
    /**
     * Taken from the parent fragment in onAttach; when there is no parent fragment it stays null
     * and a successful Next check then does nothing.
     */
    private SwitchToNextFragment switchToNextFragment;
    private BottomSheetDialog bottomSheetDialog;

    private ConstraintLayout clMainLayout;
    ImageView ll_Cancel;
    ImageView imageView_Checklist_Arrow_Function, imageView_Checklist_Arrow_Level;
    private RelativeLayout imageViewNext;
    private CustomTextView customTextViewCancel, textView_Workpermit_Location_Details, tvLevel;
    private CustomTextView customTextViewFrequency, customTextViewNewChecklist, tvFunction, tvFunctionLabel,
            tvVertical,
            tvVerticalLabel,
            tvRegion, tvLevelLabel, tvRegionLabel, tvLocationLabel, tvProjectLabel, tvProject, tvLocation,
            tvSublocation;
    private CustomTextView customTextViewManualDate, textViewChecklist;
    private Spinner spinnerChecklistType;

    ImageView imageView_Checklist_Arrow_Project, imageView_Checklist_Arrow_Location, imageView_Checklist_Arrow_Region,
            imageView_Checklist_Arrow_Vertical, imageView_Checklist_Arrow_sub_Location;
    private CustomEditText customEditTextReason;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * locationName starts as "" so the equals("Other") checks can run before any location is
     * chosen; later it holds a real name, "None" (setToNone or a region without projects),
     * "Select" (after an upstream change) or "Other" (a project without locations).
     */
    private String locationID, locationName = "";
    /**
     * -1 means no vertical chosen yet; onClick refuses to open the region picker until
     * autoPopulateVerticalName or a vertical result replaces it.
     */
    private long verticalID = -1;
    private String functionID, functionName;
    private long levelID;
    private String regionId, regionName;
    private String projectId, projectName;
    /**
     * Shared model owned by the application object, so values written here persist after this view
     * is gone; initializeViews clears its per-submission parts.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout llFunction, llLevel, llVertical;
    private LinearLayout llRegion, llProject, llLocation;
    LinearLayout llSubLocation;
    private SPCL_Application spcl_application;
    private List<ChkwpSubmissionStatus> getAllTemplateNamesList = new ArrayList<>();
    private List<ChkwpSubmissionStatus> getFilteredTemplateNameList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private SharedPreferences sharedPreferences;
    private RelativeLayout rlTop;
    /**
     * Guard against opening two pickers from rapid taps: each launcher clears it before showing a
     * dialog and delayBottomSheet sets it back 500 ms later.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Passed to the location and sub-location pickers; nothing in this class changes it from
     * false.
     */
    boolean SelectLocationFlag = false;
    /**
     * levelName starts as "" so applyAsterRisk and the equals checks in checkIfAllFeildsAreFilled
     * have a non-null value before a level is chosen.
     */
    private String verticalName, levelName = "";
    private TextView txt_next, textView_User_Name;
    ImageView img_Back;
    private ScrollView rlCardMain;
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private List<ChkwpSubmissionStatus> functionDetailArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> levelDetailsArrayList = new ArrayList<>();

    /**
     * Cap on the location details text, applied by the length filter and shown in the counter,
     * e.g. "37/200".
     */
    private static final int MAX_CHARACTER_LIMIT = 200;
    /**
     * These start as ten-slot arrays of nulls; addMandatoryArray must replace them before
     * applyAsterRisk loops over them, or the loop dereferences null entries.
     */
    private CustomTextView[] regionMandatoryArray = new CustomTextView[10];
    private CustomTextView[] projectMandatoryArray = new CustomTextView[10];
    private CustomTextView[] locationMandatoryArray = new CustomTextView[10];

    private onCreateNewCheckListNextButton onCreateNewCheckListNext;
    private NestedScrollView scrollViewMain;
    private Calendar myCalendarStartDate;
    private int startMonth;

    private AppCompatTextView tvTextCount;
    private AppCompatTextView tvReadMore;
    private AppCompatEditText etLocation;
    /**
     * Latest location details text, handed to the read-more dialog; null until the user first
     * edits the field.
     */
    String locationDetailsText;

    /**
     * Both callbacks come from the parent fragment, which must implement both interfaces or a
     * ClassCastException is thrown. Hosted without a parent fragment, both stay null and every
     * call site checks for null before using them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (!(getParentFragment() instanceof onCreateNewCheckListNextButton)) {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
            onCreateNewCheckListNext = (onCreateNewCheckListNextButton) getParentFragment();
        }

        if (getParentFragment() != null) {
            if (!(getParentFragment() instanceof SwitchToNextFragment)) {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
            switchToNextFragment = (SwitchToNextFragment) getParentFragment();
        }
    }

    /**
     * Order matters: inflate first so views can be found, create the helpers in initializeDatabase
     * because initializeViews uses the database and application, wire listeners once views exist,
     * and apply the theme last since it recolours views found earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_new_work_permit_fragement, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        initializeDatabase();
        initializeViews(container);
        initializeClickListeners();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * The save model lives in the application and holds a reference to each registered observer,
     * so this fragment is removed here to stop the model keeping a dead view's fragment.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Groups the labels that become compulsory per level: Region marks the region label, Project
     * marks project and location labels, and the location details label is marked only when the
     * location is "Other".
     */
    private void addMandatoryArray() {
        regionMandatoryArray = new CustomTextView[]{tvRegionLabel};
        projectMandatoryArray = new CustomTextView[]{tvProjectLabel, tvLocationLabel};
        locationMandatoryArray = new CustomTextView[]{textView_Workpermit_Location_Details};
    }

    /**
     * Fills the location only when the database holds exactly one; zero or several leave it for
     * the user. It is skipped when the first loaded function is "SPACE Admin" (any case) but
     * applied when the function list is empty. Example: one location "Plant A" with id "12" and
     * function "Site Engineer" sets the label to "Plant A", model location 12 and sends "12" to
     * the parent. functionDetailArrayList was filled by the earlier auto-populate calls in
     * initializeViews.
     */
    private void autoPopulateLocation() {
        ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        if (sd_locationDetailsArrayList.size() == 1) {
            if (functionDetailArrayList.size() != 0) {
                if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                    tvLocation.setText(sd_locationDetailsArrayList.get(0).getLocationName());
                    // Long.parseLong requires the stored location id to be numeric or a
                    // NumberFormatException ends view creation.
                    saveChecklistObservationModel.setLocationId(Long.parseLong(sd_locationDetailsArrayList.get(0).getLocationID()));
                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendLocationId(sd_locationDetailsArrayList.get(0).getLocationID());
                    }

                    locationName = sd_locationDetailsArrayList.get(0).getLocationName();
                    locationID = sd_locationDetailsArrayList.get(0).getLocationID();
                    // Runs after locationName is set, so a single location named "Other" makes the
                    // location details label compulsory.
                    applyAsterRiskWithLocation("Location");
                }
            } else {
                tvLocation.setText(sd_locationDetailsArrayList.get(0).getLocationName());
                saveChecklistObservationModel.setLocationId(Long.parseLong(sd_locationDetailsArrayList.get(0).getLocationID()));
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendLocationId(sd_locationDetailsArrayList.get(0).getLocationID());
                }

                locationName = sd_locationDetailsArrayList.get(0).getLocationName();
                locationID = sd_locationDetailsArrayList.get(0).getLocationID();
                applyAsterRiskWithLocation("Location");
            }
        }
    }

    /**
     * Callbacks the parent receives whenever a selection changes; ids arrive as text, an empty
     * string marks a cleared selection and "0" marks the "Other" location.
     */
    public interface onCreateNewCheckListNextButton {
        void sendFunctionId(String functionId);

        void sendVerticalId(long verticalId);

        void sendLevelId(long levelId);

        void sendRegionId(String regionId);

        void sendProjectId(String projectId);

        void sendLocationId(String locationId);
    }


    /**
     * Called by checkOtherLocationOrNextFragment only after every check for the current level
     * passes.
     */
    public interface SwitchToNextFragment {
        void onSwitchingToNextFragment();
    }

    /**
     * Same single-option rule as autoPopulateLocation, applied to projects: exactly one project is
     * filled in unless the first function is "SPACE Admin"; it also sets projectId, which onClick
     * requires before opening the location picker.
     */
    private void autoPopulateProject() {
        ArrayList<ProjectDetail> sd_locationDetailsArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        if (sd_locationDetailsArrayList.size() == 1) {
            if (functionDetailArrayList.size() != 0) {
                if (functionDetailArrayList.size() > 0) {
                    if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                        tvProject.setText(sd_locationDetailsArrayList.get(0).getProjectName());
                        saveChecklistObservationModel.setProjectId(Long.parseLong(sd_locationDetailsArrayList.get(0).getProjectID()));
                        if (onCreateNewCheckListNext != null) {
                            onCreateNewCheckListNext.sendProjectId(sd_locationDetailsArrayList.get(0).getProjectID());
                        }
                        projectId = sd_locationDetailsArrayList.get(0).getProjectID();
                        projectName = sd_locationDetailsArrayList.get(0).getProjectName();
                    }
                }
            } else {
                tvProject.setText(sd_locationDetailsArrayList.get(0).getProjectName());
                saveChecklistObservationModel.setProjectId(Long.parseLong(sd_locationDetailsArrayList.get(0).getProjectID()));
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendProjectId(sd_locationDetailsArrayList.get(0).getProjectID());
                }
                projectId = sd_locationDetailsArrayList.get(0).getProjectID();
                projectName = sd_locationDetailsArrayList.get(0).getProjectName();
            }
        }
    }

    /**
     * Same single-option rule for regions; setting regionId here also keeps setToNone from
     * replacing projectName with "None".
     */
    private void autoPopulateRegion() {
        ArrayList<RegionDetail> sd_locationDetailsArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        if (sd_locationDetailsArrayList.size() == 1) {

            if (functionDetailArrayList.size() != 0) {
                if (functionDetailArrayList.size() > 0) {
                    if (!functionDetailArrayList.get(0).getValue().equalsIgnoreCase("SPACE Admin")) {
                        tvRegion.setText(sd_locationDetailsArrayList.get(0).getRegionName());
                        saveChecklistObservationModel.setRegionId(Long.parseLong(sd_locationDetailsArrayList.get(0).getRegionID()));
                        if (onCreateNewCheckListNext != null) {
                            onCreateNewCheckListNext.sendRegionId(sd_locationDetailsArrayList.get(0).getRegionID());
                        }
                        regionId = sd_locationDetailsArrayList.get(0).getRegionID();
                        regionName = sd_locationDetailsArrayList.get(0).getRegionName();
                    }
                }
            } else {
                tvRegion.setText(sd_locationDetailsArrayList.get(0).getRegionName());
                saveChecklistObservationModel.setRegionId(Long.parseLong(sd_locationDetailsArrayList.get(0).getRegionID()));
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendRegionId(sd_locationDetailsArrayList.get(0).getRegionID());
                }
                regionId = sd_locationDetailsArrayList.get(0).getRegionID();
                regionName = sd_locationDetailsArrayList.get(0).getRegionName();
            }
        }
    }

    /**
     * Resets all three labels to plain text first so repeated calls leave at most one compulsory
     * mark, then marks the group for the given level. Example: "Project" marks Project and
     * Location while Region stays plain; "Corporate" or any other name leaves all three plain. The
     * "Location" branch marks the details label only when locationName is "Other".
     */
    private void applyAsterRisk(String level) {
        tvRegionLabel.setText("Region");
        tvProjectLabel.setText("Project");
        tvLocationLabel.setText("Location");
        if (level.equals("Region")) {
            for (int i = 0; i < regionMandatoryArray.length; i++) {
                regionMandatoryArray[i].setText(spcl_universalFunctions.
                        setCompulsoryAsterisk(regionMandatoryArray[i].getText().toString()));
            }
        }
        if (level.equals("Project")) {
            for (int i = 0; i < projectMandatoryArray.length; i++) {
                projectMandatoryArray[i].setText(spcl_universalFunctions.
                        setCompulsoryAsterisk(projectMandatoryArray[i].getText().toString()));
            }
        }
        if (level.equals("Location")) {
            if (locationName.equals("Other")) {
                for (int i = 0; i < locationMandatoryArray.length; i++) {
                    locationMandatoryArray[i].setText(spcl_universalFunctions.
                            setCompulsoryAsterisk(locationMandatoryArray[i].getText().toString()));
                }
            }
        }
    }

    /**
     * Resets the location details label and re-marks it only for level "Location" with
     * locationName "Other"; region and project handlers pass "" to just clear the mark.
     */
    private void applyAsterRiskWithLocation(String level) {
        textView_Workpermit_Location_Details.setText("Location Details");
        if (level.equals("Location")) {
            if (locationName.equals("Other")) {
                for (int i = 0; i < locationMandatoryArray.length; i++) {
                    locationMandatoryArray[i].setText(spcl_universalFunctions.
                            setCompulsoryAsterisk(locationMandatoryArray[i].getText().toString()));
                }
            }
        }
    }

    /**
     * Creates the helpers every later step depends on; the cast requires the activity's
     * application to be SPCL_Application.
     */
    private void initializeDatabase() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = ((SPCL_Application) getActivity().getApplication());

    }

    /**
     * Builds the form state for a fresh permit: the shared model's submission id, number,
     * checkpoint responses, attachments and location details are reset so nothing from an earlier
     * submission carries over. Each list is cleared only when present, since the model may not
     * have created it yet.
     */
    private void initializeViews(ViewGroup container) {
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.setCHKWPSubmissionId(0);
        saveChecklistObservationModel.setSubmissionNumber(" ");
        if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null)
            saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList().clear();

        if (saveChecklistObservationModel.getCWImageAttachment() != null)
            saveChecklistObservationModel.getCWImageAttachment().clear();
        if (saveChecklistObservationModel.getCWDocumentAttachment() != null)
            saveChecklistObservationModel.getCWDocumentAttachment().clear();
        if (saveChecklistObservationModel.getLocationDetails() != null)
            saveChecklistObservationModel.setLocationDetails("");
        // update() is empty, so registration only matters for the matching deleteObserver in
        // onDestroyView.
        saveChecklistObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        tvFunction = (CustomTextView) view.findViewById(R.id.tvFunction);
        tvTextCount = (AppCompatTextView) view.findViewById(R.id.tvTextCount);
        tvReadMore = (AppCompatTextView) view.findViewById(R.id.tvReadMore);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewNewChecklist = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Label);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageView_Checklist_Arrow_Function = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Function);
        imageView_Checklist_Arrow_Level = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Level);
        imageView_Checklist_Arrow_Vertical = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Vertical);
        imageView_Checklist_Arrow_Region = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Region);
        imageView_Checklist_Arrow_Project = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Project);
        imageView_Checklist_Arrow_Location = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_Location);
        imageView_Checklist_Arrow_sub_Location = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow_sub_Location);
        tvSublocation = (CustomTextView) view.findViewById(R.id.tvSublocation);
        llSubLocation = (LinearLayout) view.findViewById(R.id.llSubLocation);

        textView_Workpermit_Location_Details = (CustomTextView)
                view.findViewById(R.id.textView_Workpermit_Location_Details);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        tvLevel = (CustomTextView) view.findViewById(R.id.tvLevel);



        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);

        tvLocation = (CustomTextView) view.findViewById(R.id.tvLocation);
        tvProject = (CustomTextView) view.findViewById(R.id.tvProject);
        tvRegion = (CustomTextView) view.findViewById(R.id.tvRegion);
        tvVertical = (CustomTextView) view.findViewById(R.id.tvVertical);
        tvFunctionLabel = (CustomTextView) view.findViewById(R.id.tvFunctionLabel);
        tvVerticalLabel = (CustomTextView) view.findViewById(R.id.tvVerticalLabel);
        tvLevelLabel = (CustomTextView) view.findViewById(R.id.tvLevelLabel);
        tvRegionLabel = (CustomTextView) view.findViewById(R.id.tvRegionLabel);
        tvProjectLabel = (CustomTextView) view.findViewById(R.id.tvProjectLabel);
        tvLocationLabel = (CustomTextView) view.findViewById(R.id.tvLocationLabel);
        etLocation = (AppCompatEditText) view.findViewById(R.id.etLocation);

        llFunction = (LinearLayout) view.findViewById(R.id.llFunction);
        llLevel = (LinearLayout) view.findViewById(R.id.llLevel);
        llVertical = (LinearLayout) view.findViewById(R.id.llVertical);
        llRegion = (LinearLayout) view.findViewById(R.id.llRegion);
        llProject = (LinearLayout) view.findViewById(R.id.llProject);
        llLocation = (LinearLayout) view.findViewById(R.id.llLocation);


        clMainLayout = (ConstraintLayout) view.findViewById(R.id.clMainLayout);
        rlCardMain = (ScrollView) view.findViewById(R.id.rlCardMain);

        // Both the outer layout and the scroll card get the swipe detector so a fling is caught
        // wherever it starts.
        clMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Function, vertical and level are compulsory at every level, so their labels are marked
        // once here rather than in applyAsterRisk.
        tvFunctionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvFunctionLabel.getText().toString()));
        tvVerticalLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvVerticalLabel.getText().toString()));
        tvLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLevelLabel.getText().toString()));

        // Must run before the auto-populate calls below, which reach applyAsterRisk and
        // applyAsterRiskWithLocation through these arrays.
        addMandatoryArray();

        // The stored category must be numeric: parsing through Long normalises it, e.g. "07"
        // becomes "7", so it matches String.valueOf(getCategoryId()); the default "" would throw
        // NumberFormatException.
        String templateCategory = sharedPreferences.getString("TemplateCategory", "");
        Long l = Long.valueOf(templateCategory);
        String categoryID = String.valueOf(l);
        System.out.println("GET FILTER ID" + categoryID);
        insertFilterdChecklistNamesList(categoryID);
        // Published globally before the auto-populate calls, since autoPopulateFunctionName and
        // autoPopulateLevelName query functions by this category.
        Constants.TemplateCategoryID = categoryID;
        // Order matters: the function and level steps load functionDetailArrayList, which the
        // region, project and location steps read for the "SPACE Admin" check.
        autoPopulateFunctionName();
        autoPopulateLevelName();
        autoPopulateVerticalName();
        autoPopulateRegion();
        autoPopulateProject();
        autoPopulateLocation();
        // Runs after auto-population: with no region, projectName becomes "None"; with no project,
        // locationName becomes "None"; both placeholders are accepted by the project and location
        // validators until a picker result replaces them.
        setToNone();
        tvFunction.requestFocus();

    }

    /**
     * Reloads the function list, then fills the level only when exactly one is assigned and the
     * first function is not "SPACE Admin" (compared case-sensitively here), or when there are no
     * functions. applyAsterRisk then marks the fields that level needs, e.g. a single level
     * "Region" marks the region label.
     */
    private void autoPopulateLevelName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions_WithCategory(Constants.TemplateCategoryID);
        levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();
        if (levelDetailsArrayList.size() == 1) {
            if (functionDetailArrayList.size() > 0) {
                if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin")) {
                    tvLevel.setText(levelDetailsArrayList.get(0).getValue());
                    saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                    if (onCreateNewCheckListNext != null) {
                        onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                    }

                    levelName = levelDetailsArrayList.get(0).getValue();
                    applyAsterRisk(levelName);
                }
            } else {
                tvLevel.setText(levelDetailsArrayList.get(0).getValue());
                saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                }
                levelName = levelDetailsArrayList.get(0).getValue();
                applyAsterRisk(levelName);
            }
        }
    }

    /**
     * No function check here: a single assigned vertical is always filled, announced on the
     * EventBus, stored in the model and sent to the parent; setting verticalID unlocks the region
     * picker.
     */
    private void autoPopulateVerticalName() {
        verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignement();
        if (verticalDetailsArrayList.size() == 1) {
            tvVertical.setText(verticalDetailsArrayList.get(0).getValue());
            VerticalEventData verticalEventData = new VerticalEventData(verticalDetailsArrayList.get(0).getValue(),
                    verticalDetailsArrayList.get(0).getKey());
            EventBus.getDefault().post(verticalEventData);
            saveChecklistObservationModel.setVerticalId(verticalDetailsArrayList.get(0).getKey());

            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendVerticalId(verticalDetailsArrayList.get(0).getKey());
            }
            verticalName = verticalDetailsArrayList.get(0).getValue();
            verticalID = verticalDetailsArrayList.get(0).getKey();
        }
    }

    /**
     * Fills the function only when exactly one exists and it is not "SPACE Admin"; the key is
     * turned into text for the event, the field and the parent, while the model keeps the numeric
     * key.
     */
    private void autoPopulateFunctionName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions_WithCategory(Constants.TemplateCategoryID);
        if (functionDetailArrayList.size() == 1) {
            if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin")) {
                tvFunction.setText(functionDetailArrayList.get(0).getValue());
                String functionKey = String.valueOf(functionDetailArrayList.get(0).getKey());
                FunctionEventData functionEventData = new FunctionEventData(functionDetailArrayList.get(0).getValue(), functionKey);
                EventBus.getDefault().post(functionEventData);
                saveChecklistObservationModel.setFunctionId(functionDetailArrayList.get(0).getKey());
                functionID = functionKey;
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
                }
                functionName = functionDetailArrayList.get(0).getValue();
            }
        }
    }

    //To insert filterd checklist names list into the local database
    private void insertFilterdChecklistNamesList(String status) {
        // Keeps the templates whose category id, as text, equals status and writes them through
        // insertWorkpermitNames. Example: status "7" with templates in categories 7, 3, 7 stores
        // two. An empty template list or null status skips the insert entirely.
        getAllTemplateNamesList = spcl_databaseHandler.getTemplatesByFilterId();
        System.out.println("getAllTemplateNamesList: " + getAllTemplateNamesList);
        if (!getAllTemplateNamesList.isEmpty()) {
            if (status != null) {
                List<ChkwpSubmissionStatus> filteredList = new ArrayList<>();
                for (int i = 0; i < getAllTemplateNamesList.size(); i++) {
                    if (String.valueOf(getAllTemplateNamesList.get(i).getCategoryId()).equals(status)) {
                        filteredList.add(getAllTemplateNamesList.get(i));
                    }
                }
                getFilteredTemplateNameList = filteredList;
                System.out.println("getFilteredTemplateNameList: " + getFilteredTemplateNameList);
                spcl_databaseHandler.insertWorkpermitNames(getFilteredTemplateNameList);

            }
        }
    }

    /**
     * Shows fieldName as the toast text and returns false for null or empty input, so callers pass
     * the user-facing message rather than a field label.
     */
    private boolean validateField(String fieldValue, String fieldName) {
        if (fieldValue == null || fieldValue.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), fieldName);
            return false;
        }
        return true;
    }

    /**
     * "Select" in any case counts as missing; "None", the placeholder for a region without
     * projects, and any other non-empty text pass.
     */
    private boolean validateProjectField(String fieldValue, String fieldName) {
        if (fieldValue == null || fieldValue.isEmpty() || fieldValue.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), fieldName);
            return false;
        } else if (fieldValue.equalsIgnoreCase("None")) {
            return true;
        }
        return true;
    }

    /**
     * Same rule as validateProjectField: "Select" fails, "None" and real names pass.
     */
    private boolean validateLocationField(String fieldValue, String fieldName) {
        if (fieldValue == null || fieldValue.isEmpty() || fieldValue.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), fieldName);
            return false;
        } else if (fieldValue.equalsIgnoreCase("None")) {
            return true;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows. After
     * function, level and vertical: "Corporate" needs nothing more, "Region" needs a region name,
     * and every other level needs a project and a location. Example: level "Project" with
     * projectName "Select" shows "Project is required field" and stops.
     */
    private void checkIfAllFeildsAreFilled() {
        if (validateField(functionName, "Function is required field")) {
            if (validateField(levelName, "Level is required field")) {
                if (validateField(verticalName, "Vertical is required field")) {
                    if (levelName.equals("Corporate")) {
                        {
                            checkOtherLocationOrNextFragment();
                        }
                    } else if (levelName.equals("Region")) {
                        if (validateField(regionName, "Region is required field")) {
                            checkOtherLocationOrNextFragment();
                        }
                    } else if (validateProjectField(projectName, "Project is required field")) {
                        if (validateLocationField(locationName, "Location is required field")) {
                            checkOtherLocationOrNextFragment();
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks function, vertical and level, plus region, location and project for "Project" or
     * region and location for "Region"; it appends to the current label text without resetting it
     * first.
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
     * Sets placeholders from missing ids: no regionId gives projectName "None", no projectId gives
     * locationName "None".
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
     * Every picker label and arrow routes to onClick; focus goes to the function label and the
     * location field's cursor is hidden so the details field does not grab focus on open.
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
        tvFunction.requestFocus();
        etLocation.clearFocus();
        etLocation.setCursorVisible(false);
    }


    /**
     * The length filter stops input at 200 characters, keeping the counter from passing "200/200".
     */
    private void setLocationEdiTextCharLimit() {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etLocation.setFilters(filterArray);
    }

    /**
     * On every edit the watcher shows the cursor, updates the counter with the character count
     * (s.length(), not words), copies the text into the save model and posts the raw String on the
     * EventBus for String subscribers.
     */
    private void initializeTextWatcher() {
        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etLocation.setCursorVisible(true);
                int wordCount = s.length();
                locationDetailsText = s.toString();
                tvTextCount.setText(String.valueOf(wordCount) +"/"+ MAX_CHARACTER_LIMIT);
                saveChecklistObservationModel.setLocationDetails(etLocation.getText().toString());
                EventBus.getDefault().post(locationDetailsText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Back defers to the activity; cancel clears Constants.checkForDialog and pops the back stack
     * up to and including the entry named by new_checklist_fragment, closing the whole flow.
     */
    private void onMainFragmentItemClicks() {
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources()
                        .getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Project and level pickers open without preconditions, region needs a vertical (verticalID
     * not -1), location needs projectId set, and sub-location needs locationID; Next runs the
     * level-based validation.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //Function
            case R.id.imageView_Checklist_Arrow_Function:
            case R.id.llFunction:
            case R.id.tvFunction:
                launchFunctionsListFragment();
                break;
            case R.id.imageView_Checklist_Arrow_Level:
            case R.id.llLevel:
            case R.id.tvLevel:
                launchLevelListFragment();
                break;
            case R.id.imageView_Checklist_Arrow_Vertical:
            case R.id.llVertical:
            case R.id.tvVertical:
                launchVerticalListFragment();
                break;
            case R.id.imageView_Checklist_Arrow_Region:
            case R.id.llRegion:
            case R.id.tvRegion:
                if (verticalID != -1) {
                    launchRegionsListFragment();
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select vertical");
                }
                break;
            case R.id.imageView_Checklist_Arrow_Project:
            case R.id.llProject:
            case R.id.tvProject:
                if (!tvProject.getText().toString().trim().equals("")) {
                    launchProjectsListFragment();
                } else {
                    launchProjectsListFragment();
                }

                break;
            case R.id.imageView_Checklist_Arrow_Location:
            case R.id.llLocation:
            case R.id.tvLocation:
                // projectId is set by autoPopulateProject or a project result, so the location
                // picker stays closed until one of them has run.
                if (projectId != null) {
                    if (!tvLocation.getText().toString().trim().equals("")) {
                        launchLocationsListFragment();
                    } else {
                        launchLocationsListFragment();
                    }
                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select project");
                }

                break;
            case R.id.imageView_Checklist_Arrow_sub_Location:
            case R.id.llSubLocation:
            case R.id.tvSublocation:
                launchSubLocationsListFragment();
                break;
            case R.id.tvReadMore:
                showReadMoreDialog();
                break;
            case R.id.imageView_Next:
                checkIfAllFeildsAreFilled();
                break;
        }

    }

    /**
     * Passes the current details text, which is null if nothing was typed, with a fixed title to a
     * full-screen dialog.
     */
    private void showReadMoreDialog() {
        ReadMoreDialog dialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", locationDetailsText);
        bundle.putString("Title", "Location Details");
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        dialog.show(getFragmentManager(), " Check");
    }


    // Allows a bottom sheet list to be opened again after a short delay
    private void delayBottomSheet() {
        // The Handler uses the calling thread's looper, the main thread here, so the flag resets
        // 500 ms after a launch regardless of whether the dialog has been closed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Needs a connection; otherwise a toast shows and the guard flag is left untouched. Request
     * code 108 is the one onActivityResult maps to setFunctionNameAndPublishFunctionEvent.
     */
    private void launchFunctionsListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                FunctionListFragment functionListFragment = new FunctionListFragment();
                functionListFragment.setTargetFragment
                        (NewWorkPermitFragment.this, 108);
                functionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                functionListFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Same pattern as the function picker with request code 107, handled by
     * setLevelNameAndPublishLevelEvent.
     */
    private void launchLevelListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                CheckListWorkPermitLevelFragment checkListWorkPermitLevelFragment = new CheckListWorkPermitLevelFragment();
                checkListWorkPermitLevelFragment.setTargetFragment
                        (NewWorkPermitFragment.this, 107);
                checkListWorkPermitLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                checkListWorkPermitLevelFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Same pattern with request code 109, handled by setVerticalNameAndPublishVerticalEvent, which
     * also resets region, project and location.
     */
    private void launchVerticalListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                CheckListWorkPermitVerticalFragment checkListWorkPermitVerticalFragment = new CheckListWorkPermitVerticalFragment();
                checkListWorkPermitVerticalFragment.setTargetFragment
                        (NewWorkPermitFragment.this, 109);
                checkListWorkPermitVerticalFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                checkListWorkPermitVerticalFragment.show(getFragmentManager(), "checkListWorkPermitVerticalFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * No connectivity check here; the chosen vertical goes to the picker as text, e.g. verticalID
     * 4 becomes "4", and the reply comes back under request code 101.
     */
    private void launchRegionsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Region");
        bundle.putString("verticalId", String.valueOf(verticalID));
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitRegionFragment checkListWorkPermitRegionFragment = new CheckListWorkPermitRegionFragment();
            checkListWorkPermitRegionFragment.setArguments(bundle);
            checkListWorkPermitRegionFragment.setTargetFragment
                    (NewWorkPermitFragment.this, 101);
            checkListWorkPermitRegionFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkPermitRegionFragment.show(getFragmentManager(), "Select Region");
            delayBottomSheet();
        }
    }

    /**
     * The project id goes to the picker as text; onClick has already ensured it is set. Replies
     * come back under request code 103.
     */
    private void launchLocationsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Location");
        bundle.putString("projectID", String.valueOf(projectId));
        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkpermitLocationFragment checkListWorkPermitLocationFragment =
                    new CheckListWorkpermitLocationFragment();
            checkListWorkPermitLocationFragment.setArguments(bundle);
            checkListWorkPermitLocationFragment.setTargetFragment
                    (NewWorkPermitFragment.this, 103);
            checkListWorkPermitLocationFragment.setStyle(DialogFragment.STYLE_NORMAL,
                    R.style.MyTheme);
            checkListWorkPermitLocationFragment.show
                    (getFragmentManager(), "Select Location");
            delayBottomSheet();
        }
    }

    private void launchSubLocationsListFragment() {
        // Only a chosen location unlocks this picker; the "Other" path sets locationID to "0", so
        // it also opens then, with "0" as the location id.
        if (locationID != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Location");
            bundle.putString("projectID", String.valueOf(projectId));
            bundle.putString("locationID", locationID);
            bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                SubLocationListFragment checkListWorkPermitLocationFragment =
                        new SubLocationListFragment();
                checkListWorkPermitLocationFragment.setArguments(bundle);
                checkListWorkPermitLocationFragment.setTargetFragment
                        (NewWorkPermitFragment.this, 110);
                checkListWorkPermitLocationFragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.MyTheme);
                checkListWorkPermitLocationFragment.show
                        (getFragmentManager(), "Select Location");
                delayBottomSheet();
            }
        } else {
            new GlobalToast().showToastMessage(requireContext(), "Please select location first");
        }

    }

    /**
     * With no region chosen, String.valueOf(regionId) passes the text "null" as the region id;
     * replies come back under request code 102.
     */
    private void launchProjectsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("regionID", String.valueOf(regionId));
        bundle.putString("title", "Select Project");
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitProjectListFragment checkListWorkPermitProjectListFragment = new CheckListWorkPermitProjectListFragment();
            checkListWorkPermitProjectListFragment.setArguments(bundle);
            checkListWorkPermitProjectListFragment.setTargetFragment
                    (NewWorkPermitFragment.this, 102);
            checkListWorkPermitProjectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListWorkPermitProjectListFragment.show
                    (getFragmentManager(), "select a project");
            delayBottomSheet();
        }
    }

    /**
     * Left empty; registration with the save model has no visible effect beyond this method.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * The back icon is always tinted black while the cancel icon, user name, Next text and
     * read-more link take the theme colour; colorTheme must be a format Color.parseColor accepts,
     * such as "#RRGGBB", or an IllegalArgumentException is thrown.
     */
    public void applyTheme(String colorTheme) {
        Drawable ic_back_drawable = DrawableCompat.wrap
                (VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(ic_back_drawable, Color.parseColor("#000000"));
        img_Back.setImageDrawable(ic_back_drawable);

        Drawable ic_cancel_drawable = DrawableCompat.wrap
                (VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(ic_cancel_drawable, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(ic_cancel_drawable);

        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));

        tvReadMore.setTextColor(Color.parseColor(colorTheme));

    }

    private void toastMsg(String str) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), str);
    }

    /**
     * Routes each picker's request code to its handler; codes not listed are ignored and the
     * result code is not consulted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 101: {
                setRegionNameAndPublishRegionEvent(data);
                break;
            }

            case 102: {
                setProjectNameAndPublishProjectEvent(data);
                break;
            }

            case 103: {
                setLocationNameAndPublishLocationEvent(data);
                break;
            }

            case 107: {
                setLevelNameAndPublishLevelEvent(data);
                break;
            }

            case 108: {
                setFunctionNameAndPublishFunctionEvent(data);
                break;
            }

            case 109: {
                setVerticalNameAndPublishVerticalEvent(data);
                break;
            }
            case 110: {
                setSubLocationAndPublishLevelEvent(data);
                break;
            }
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
     * Parsing the region id through Integer normalises it, e.g. "05" becomes "5", before the event
     * and parent see it, while the model stores it as a Long. Project and location are then reset
     * based on whether the region has projects.
     */
    private void setRegionNameAndPublishRegionEvent(Intent data) {

        tvRegion.setText(data.getStringExtra("regionName"));
        regionId = String.valueOf(Integer.parseInt(data.getStringExtra("regionID")));
        RegionEventData regionEventData = new RegionEventData(data.getStringExtra("regionName"), regionId);
        EventBus.getDefault().post(regionEventData);

        saveChecklistObservationModel.setRegionId(Long.parseLong(data.getStringExtra("regionID")));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendRegionId(String.valueOf(Integer.parseInt(String.valueOf(regionId))));
        }

        // Example: a region with two projects shows the select label in both fields and validation
        // fails until each is picked; a region with none shows the none label, which the
        // validators accept.
        if (spcl_databaseHandler.getAllProjectDetails(regionId).size() > 0) {
            tvProject.setText(getResources().getString(R.string.select_label));
            tvLocation.setText(getResources().getString(R.string.select_label));

            locationName = "Select";
            projectName = "Select";
            if (onCreateNewCheckListNext != null) {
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
        // Passing "" only resets the location details label, since a new region invalidates any
        // earlier "Other" mark.
        applyAsterRiskWithLocation("");
    }

    private void setLocationNameAndPublishLocationEvent(Intent data) {
        // Calling toString on the extra means a reply without locationName throws here, before any
        // state changes.
        Log.d("locationName", data.getStringExtra("locationName").toString());
        tvLocation.setText(data.getStringExtra("locationName"));
        locationID = data.getStringExtra("locationID");
        saveChecklistObservationModel.setLocationId(Long.parseLong(data.getStringExtra("locationID")));
        Log.d("locationID", locationID);
        LocationEventData locationEventData = new LocationEventData(data.getStringExtra("locationName"), locationID);
        EventBus.getDefault().post(locationEventData);

        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLocationId(String.valueOf(Integer.parseInt(String.valueOf(locationID))));
        }
        // locationName is updated before applyAsterRiskWithLocation so choosing "Other" marks the
        // details label as compulsory.
        locationName = data.getStringExtra("locationName");
        applyAsterRiskWithLocation("Location");
    }

    /**
     * After the project is recorded, a project with locations sets location to "Select" and tells
     * the parent ""; one without locations falls back to "Other" with id "0" in the field, model
     * and parent, which makes the details text required at Next.
     */
    private void setProjectNameAndPublishProjectEvent(Intent data) {
        Log.d("projectName", data.getStringExtra("projectName").toString());
        tvProject.setText(data.getStringExtra("projectName"));
        projectId = String.valueOf(Integer.parseInt(data.getStringExtra("projectID")));
        ProjectEventData projectEventData = new ProjectEventData(data.getStringExtra("projectName"), projectId);
        EventBus.getDefault().post(projectEventData);
        saveChecklistObservationModel.setProjectId(Long.parseLong(data.getStringExtra("projectID")));

        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendProjectId(String.valueOf(Integer.parseInt(String.valueOf(projectId))));
        }
        if (spcl_databaseHandler.getAllLocationDetails(projectId).size() > 0) {
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendLocationId("");
            }
        } else {
            tvLocation.setText(getResources().getString(R.string.other));
            locationName = "Other";
            locationID = "0";
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendLocationId("0");
            }
            // Keeps the model in step with the "Other" fallback so it does not retain an id from a
            // previous project.
            saveChecklistObservationModel.setLocationId(Long.parseLong(locationID));

        }
        projectName = data.getStringExtra("projectID");
        applyAsterRiskWithLocation("");
    }

    /**
     * A missing functionID extra defaults to 0 in both the text field and the model.
     */
    private void setFunctionNameAndPublishFunctionEvent(Intent data) {
        tvFunction.setText(data.getStringExtra("functionName"));
        functionID = String.valueOf(data.getLongExtra("functionID", 0));
        FunctionEventData functionEventData = new FunctionEventData(data.getStringExtra("functionName"), functionID);
        EventBus.getDefault().post(functionEventData);

        saveChecklistObservationModel.setFunctionId(data.getLongExtra("functionID", 0));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
        }
        functionName = data.getStringExtra("functionName");
    }

    /**
     * A new vertical invalidates everything below it: region, project and location all go back to
     * "Select" and the parent is sent empty ids, so each must be picked again before Next passes.
     */
    private void setVerticalNameAndPublishVerticalEvent(Intent data) {
        tvVertical.setText(data.getStringExtra("verticalName"));
        verticalID = data.getLongExtra("verticalId", 0);
        VerticalEventData verticalEventData = new VerticalEventData(data.getStringExtra("verticalName"), verticalID);
        EventBus.getDefault().post(verticalEventData);
        saveChecklistObservationModel.setVerticalId(data.getLongExtra("verticalId", 0));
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
     * A missing levelId extra defaults to 0; applyAsterRisk then remarks region, project and
     * location labels for the new level.
     */
    private void setLevelNameAndPublishLevelEvent(Intent data) {
        tvLevel.setText(data.getStringExtra("levelName"));
        levelID = data.getLongExtra("levelId", 0);
        saveChecklistObservationModel.setLevelId(data.getLongExtra("levelId", 0));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLevelId(levelID);
        }
        levelName = data.getStringExtra("levelName");
        applyAsterRisk(levelName);
    }


    /**
     * Final gate: when the location is "Other" the details text must be non-empty before the
     * parent is asked to switch; every other location moves on directly.
     */
    private void checkOtherLocationOrNextFragment() {
        if (locationName.equals("Other")) {
            if (validateField(etLocation.getText().toString(),
                    "Location Details is required field")) {
                if (switchToNextFragment != null) {
                    switchToNextFragment.onSwitchingToNextFragment();
                }
            }
        } else {
            if (switchToNextFragment != null) {
                switchToNextFragment.onSwitchingToNextFragment();
            }
        }

    }

    /**
     * Detects horizontal flings on the form; the swipe callbacks are empty, so a detected swipe
     * only produces a log line.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;


        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public boolean onTouch(final View v, final MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight", "onSwipeRight");

                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight", "onSwipeLeft");
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
    }


}
