/*
 * Shows the first step of editing an existing checklist. It reads the stored IDs from the
 * application-wide EditCheckListObservationModel, matches each one against lists read from
 * SPCL_DatabaseHandler, fills the function, level, vertical, region, project, location and
 * sub-location rows, and passes the matching IDs to the parent fragment through
 * onCreateNewCheckListNextButton. The rows are then made non-editable, and the location-details
 * box is capped at 200 characters. Bottom-sheet pickers opened from onClick report back through
 * onActivityResult, where each request code updates the row text, the shared
 * SaveChecklistWorkpermitObservationModel, the parent and, for most fields, EventBus subscribers.
 * The Next button runs level-dependent validation on the cached names and, when it passes, asks
 * the parent through SwitchToNextFragment to advance.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import static androidx.fragment.app.DialogFragment.STYLE_NORMAL;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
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
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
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
 * Acts as the single OnClickListener for the selection rows, their arrow icons and the Next and
 * read-more controls, and as the target fragment of every picker sheet it opens, so picker results
 * arrive in onActivityResult. Its parent fragment must implement both nested interfaces, which
 * onAttach enforces.
 */
public class Edit_CheckListFirstFragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {


    private CustomTextView textViewChecklist;
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    /**
     * Both IDs are kept as decimal strings. On the first view creation both are still null when
     * setToNone runs, because setRegionName assigns regionId afterwards and projectId is only
     * assigned by setProjectNameAndPublishProjectEvent.
     */
    private String regionId, projectId;
    private CustomEditText customEditTextReason;
    private CustomTextView customTextViewFrequency, customTextViewCancel, customTextViewManualDate, customTextViewNewChecklist;
    private Calendar myCalendarStartDate;
    private TextView txt_next, textView_User_Name;
    ImageView ll_Cancel, img_Back;
    private Spinner spinnerChecklistType;
    private AppCompatTextView tvReadMore, tvTextCount;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ScrollView rlCardMain;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    private RelativeLayout rlTop;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String functionID;
    private RelativeLayout imageViewNext;
    private CustomTextView tvFunction, tvLevel, tvProject, tvRegion, tvVertical, tvLocation, tvSublocation;
    private CustomTextView tvFunctionLabel, tvLevelLabel, tvVerticalLabel, tvRegionLabel, tvLocationLabel, tvProjectLabel;
    /**
     * Must run before initializeViews, which reads spcl_application and editCheckListModel. The
     * edit model comes from the Application object, so every fragment that asks for it shares one
     * instance.
     */
    private void initializeDatabase(){
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The cast requires the activity's Application to be an SPCL_Application; any other type
        // throws ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        editCheckListModel = spcl_application.getEditCheckListModel();
        // This registration is undone in onDestroyView, so the shared model does not keep a
        // reference to a view-less fragment.
        editCheckListModel.addObserver(this);
    }
    /**
     * Both callbacks are assigned in onAttach from the parent fragment and stay null when the
     * fragment has no parent.
     */
    private SwitchToNextFragment switchToNextFragment;
    private onCreateNewCheckListNextButton onCreateNewCheckListNext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof onCreateNewCheckListNextButton) {
                onCreateNewCheckListNext = (onCreateNewCheckListNextButton) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        }
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof SwitchToNextFragment) {
                switchToNextFragment = (SwitchToNextFragment) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        }
    }
    /**
     * Application-wide model that collects the values to be saved. The picker handlers,
     * setLocationDetails and the text watcher write into it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private NestedScrollView scrollViewMain;
    private AppCompatEditText etLocation;
    private LinearLayout llRegion, llProject, llLocation, llLevel, llVertical, llFunction;
    LinearLayout llSubLocation;
    private View view;
    /**
     * Order matters inside this method. Stale checkpoint and additional-info data is cleared
     * first. Views are bound before anything touches them. setToNone runs before the name lookups,
     * so any match found later overwrites its placeholders. functionDetailArrayList is loaded
     * before setLevelName reads its first element. The asterisks are applied after levelName is
     * known. The rows are locked last.
     */
    private void initializeViews(ViewGroup container) {
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // Both lists are cleared in place rather than replaced. Any other holder of the same list
        // objects sees them emptied too, and a null list is left as it is.
        if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null) {
            saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList().clear();
        }
        if (saveChecklistObservationModel.getChkwpSubmissionAdditionalInfoList() != null) {
            saveChecklistObservationModel.getChkwpSubmissionAdditionalInfoList().clear();
        }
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

        // Both the outer layout and the scroll view get their own detector, so a horizontal fling
        // on either is classified by OnSwipeTouchListener.
        clMainLayout.setOnTouchListener(new Edit_CheckListFirstFragment.OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new Edit_CheckListFirstFragment.OnSwipeTouchListener(getActivity()));

        // Fills the project and location rows with placeholder text while regionId and projectId
        // are still unset. setProjectName and setLocationName then replace these values whenever
        // the edited checklist has a matching record.
        setToNone();

        // The stored category is parsed and printed back, which normalises it so it compares equal
        // to String.valueOf(getCategoryId()). For example, "007" becomes 7L and then "7". The
        // empty-string default is not numeric, so Long.valueOf throws NumberFormatException unless
        // TemplateCategory has been saved earlier.
        String getFilterID = sharedPreferences.getString("TemplateCategory", "");
        Long getFilterIDLong = Long.valueOf(getFilterID);
        getFilterID = String.valueOf(getFilterIDLong);
        System.out.println("GET FILTER ID" + getFilterID);
        insertFilterdChecklistNamesList(getFilterID);

        // setLevelName reads element 0 of this list to pick its branch, so the list must be loaded
        // first and must not be empty.
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();

        // Each setter matches the edit model's stored ID against a fresh database list and
        // forwards the matched ID to the parent. They run before setAsteriksForCompulsoryFields,
        // which depends on levelName set by setLevelName.
        setFunctionName();
        setLevelName();
        setVerticalName();
        setRegionName();
        setProjectName();
        setLocationName();
        setSubLocationName();
        setLocationDetails();

        setAsteriksForCompulsoryFields();
        manageEditViewAccess();
    }

    // The existing checklist's selections are shown read-only
    private void manageEditViewAccess() {
        setEditable(false);
    }

    /**
     * For each row, clickable and enabled follow the argument, but the text colour is set to
     * lightgray02 either way. setEnabled(false) is what stops the text views from firing onClick,
     * because the later setOnClickListener calls in initializeClickListeners mark a view clickable
     * again.
     */
    private void setEditable(boolean enable) {
        llFunction.setClickable(enable);
        tvFunction.setClickable(enable);
        tvFunction.setEnabled(enable);
        int currentColor = getContext().getResources().getColor(R.color.lightgray02);
        tvFunction.setTextColor(currentColor);

        llLevel.setClickable(enable);
        tvLevel.setClickable(enable);
        tvLevel.setEnabled(enable);
        int currentColorLevel = getContext().getResources().getColor(R.color.lightgray02);
        tvLevel.setTextColor(currentColorLevel);

        llVertical.setClickable(enable);
        tvVertical.setClickable(enable);
        tvVertical.setEnabled(enable);
        int currentColorVertical = getContext().getResources().getColor(R.color.lightgray02);
        tvVertical.setTextColor(currentColorVertical);

        llVertical.setClickable(enable);
        tvVertical.setClickable(enable);
        tvVertical.setEnabled(enable);
        int currentColorRegion = getContext().getResources().getColor(R.color.lightgray02);
        tvVertical.setTextColor(currentColorRegion);

        llRegion.setClickable(enable);
        tvRegion.setClickable(enable);
        tvRegion.setEnabled(enable);
        int currentColorVerticalLocation = getContext().getResources().getColor(R.color.lightgray02);
        tvRegion.setTextColor(currentColorVerticalLocation);

        llProject.setClickable(enable);
        tvProject.setClickable(enable);
        tvProject.setEnabled(enable);
        int currentColorProject = getContext().getResources().getColor(R.color.lightgray02);
        tvProject.setTextColor(currentColorProject);

        llLocation.setClickable(enable);
        tvLocation.setClickable(enable);
        tvLocation.setEnabled(enable);
        int currentColorLocation = getContext().getResources().getColor(R.color.lightgray02);
        tvLocation.setTextColor(currentColorLocation);

        llSubLocation.setClickable(enable);
        tvSublocation.setClickable(enable);
        tvSublocation.setEnabled(enable);
        int currentSubColorLocation = getContext().getResources().getColor(R.color.lightgray02);
        tvSublocation.setTextColor(currentSubColorLocation);

        // Disabling etLocation means its text is only changed by setLocationDetails, and that runs
        // before initializeTextWatcher attaches the watcher.
        etLocation.setClickable(enable);
        etLocation.setClickable(enable);
        etLocation.setEnabled(enable);
        int currentColorDetails = getContext().getResources().getColor(R.color.lightgray02);
        etLocation.setTextColor(currentColorDetails);

    }


    /**
     * Holds the checklist being edited. Each setXxxName method compares its stored numeric IDs
     * with the keys of the matching database list.
     */
    EditCheckListObservationModel editCheckListModel;


    /**
     * Reads the function list afresh into a local list that shadows the field. For the entry whose
     * key equals the stored function ID, it shows the value and forwards getFunctionId, not the
     * key, to the parent. The loop has no break, so if several entries share a key, the last one
     * sets the text and every match is forwarded. Neither functionName nor the save model is set
     * here.
     */
    private void setFunctionName() {
        List<ChkwpSubmissionStatus> functionDetailArrayList = new ArrayList<>();
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        for (int j = 0; j < functionDetailArrayList.size(); j++) {
            if (editCheckListModel.getFunctionID() == functionDetailArrayList.get(j).getKey()) {
                tvFunction.setText(functionDetailArrayList.get(j).getValue());
                onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionDetailArrayList.get(j).getFunctionId()));

            }
        }
    }

    /**
     * Picks the level source from the first function's name. If it contains "SPACE Admin", all
     * levels are searched; otherwise only the user's assignment-based levels are. In both branches
     * the matched level's name is cached in levelName, which later drives the asterisks and the
     * Next validation. If no level matches, levelName keeps its "" initial value.
     */
    private void setLevelName() {
        if (functionDetailArrayList.get(0).getValue().contains("SPACE Admin")) {
            levelList = spcl_databaseHandler.getAllLevels();
            System.out.println("GET LEVELS LIST" + levelList);
            for (int j = 0; j < levelList.size(); j++) {
                // getLevelID is a string here and must be numeric, otherwise Integer.parseInt
                // throws NumberFormatException before any comparison is made.
                if (Integer.parseInt(levelList.get(j).getLevelID()) == editCheckListModel.getLevelID()) {
                    tvLevel.setText(levelList.get(j).getLevelName());
                    levelName = levelList.get(j).getLevelName();
                    onCreateNewCheckListNext.sendLevelId(Long.parseLong(levelList.get(j).getLevelID()));
                }
            }

        } else {
            levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();
            for(int j = 0; j < levelDetailsArrayList.size(); j++) {
                Log.d("LevelID", String.valueOf(editCheckListModel.getLevelID()));
                // The key is turned into text and parsed back to an int for the comparison, while
                // the parent receives the key as it is.
                if(editCheckListModel.getLevelID() == Integer.parseInt(String.valueOf(levelDetailsArrayList.get(j).getKey()))) {
                    tvLevel.setText(levelDetailsArrayList.get(j).getValue());
                    levelName = levelDetailsArrayList.get(j).getValue();
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(j).getKey());
                }
            }
        }
    }

    /**
     * Searches every vertical, not only assigned ones. A match shows the name and forwards the
     * parsed long ID. verticalName and the save model are left untouched.
     */
    private void setVerticalName() {
        verticallist = spcl_databaseHandler.getAllVerticals();
        for (int j = 0; j < verticallist.size(); j++)
        {
            if (Integer.parseInt(verticallist.get(j).getVerticalID()) == editCheckListModel.getVerticalID()) {
                tvVertical.setText(verticallist.get(j).getVerticalName());
                onCreateNewCheckListNext.sendVerticalId(Long.parseLong(verticallist.get(j).getVerticalID()));
            }
        }
    }

    /**
     * A match sets the row text, caches regionName and regionId, and forwards the database's
     * region ID. regionId is taken from the edit model rather than the list, so it carries the
     * model's int formatting.
     */
    private void setRegionName() {
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        for (int j = 0; j < regionDetailArrayList.size(); j++) {
            if (editCheckListModel.getRegionID() == Integer.parseInt(String.valueOf(regionDetailArrayList.get(j).getRegionID()))){
                tvRegion.setText(regionDetailArrayList.get(j).getRegionName());
                regionName = regionDetailArrayList.get(j).getRegionName();
                regionId = String.valueOf(editCheckListModel.getRegionID());
                onCreateNewCheckListNext.sendRegionId(regionDetailArrayList.get(j).getRegionID());
            }
        }
    }

    /**
     * A match replaces the "None" placeholder from setToNone with the real project name. If
     * nothing matches, projectName stays "None" when regionId was empty.
     */
    private void setProjectName() {
        projectList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        for (int j = 0; j < projectList.size(); j++) {
            if (editCheckListModel.getProjectID() == Integer.parseInt(projectList.get(j).getProjectID())) {
                tvProject.setText(projectList.get(j).getProjectName());
                projectName = projectList.get(j).getProjectName();
                onCreateNewCheckListNext.sendProjectId(projectList.get(j).getProjectID());
            }
        }
    }

    /**
     * A match replaces the "Other" placeholder from setToNone. The parent receives the location ID
     * exactly as the database list holds it.
     */
    private void setLocationName() {
        locationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        for (int j = 0; j < locationList.size(); j++) {
            if (editCheckListModel.getLocationID() == Integer.parseInt(String.valueOf(locationList.get(j).getLocationID()))){
                tvLocation.setText(locationList.get(j).getLocationName());
                locationName = locationList.get(j).getLocationName();
                onCreateNewCheckListNext.sendLocationId(locationList.get(j).getLocationID());
            }
        }
    }

    /**
     * Only the row text is set. No ID is cached, forwarded to the parent or written to the save
     * model.
     */
    private void setSubLocationName() {
        subLocationList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
        for (int j = 0; j < subLocationList.size(); j++) {
            if (editCheckListModel.getSubLocationID() == Integer.parseInt(String.valueOf(subLocationList.get(j).getKey()))) {
                tvSublocation.setText(subLocationList.get(j).getValue());
            }
        }
    }

    /**
     * Skips null, empty and the literal text "null", which is treated as no value. The save model
     * is written directly because the text watcher, which normally mirrors etLocation into the
     * model, is attached only later in initializeClickListeners.
     */
    private void setLocationDetails() {
        String tempLocationDetailsUserInput = editCheckListModel.getLocationDetails();
        if (tempLocationDetailsUserInput != null) {
            if (tempLocationDetailsUserInput.length() > 0 && !tempLocationDetailsUserInput.equals( "null" ) ) {
                etLocation.setText(tempLocationDetailsUserInput);
                saveChecklistObservationModel.setLocationDetails(etLocation.getText().toString());
            }
        }
    }

    /**
     * Lookup lists filled by the setXxxName methods. Each one is replaced by a fresh database read
     * on every call.
     */
    private ArrayList<AssignmentBasedUser> subLocationList;
    private ArrayList<SD_LocationDetails> locationList;
    private ArrayList<ProjectDetail> projectList;
    private ArrayList<RegionDetail> regionDetailArrayList;
    List<LevelDetails> levelList = new ArrayList<>();
    private List<VerticalDetails> verticallist = new ArrayList<>();
    /**
     * The levelID, verticalID and locationID fields are only assigned by the picker result
     * handlers, never while loading the edited checklist.
     */
    private long levelID;
    private long verticalID;
    private String locationID;
    private String projectName;
    private String regionName;
    private String functionName;
    private String verticalName;
    private String locationName;
    private void autoPopulateLevelName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();
        if (levelDetailsArrayList.size() == 1){
            if(!functionDetailArrayList.get(0).getValue().equals( "SPACE Admin")) {
                tvLevel.setText(levelDetailsArrayList.get(0).getValue());
                saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                }
                levelName = levelDetailsArrayList.get(0).getValue();
            }
        }
    }

    private void autoPopulateVerticalName() {
        verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignement();
        if (verticalDetailsArrayList.size() == 1) {
            tvVertical.setText(verticalDetailsArrayList.get(0).getValue());
            EventBus.getDefault().post(new VerticalEventData(verticalDetailsArrayList.get(0).getValue(), verticalDetailsArrayList.get(0).getKey()));
            saveChecklistObservationModel.setVerticalId(verticalDetailsArrayList.get(0).getKey());
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendVerticalId(verticalDetailsArrayList.get(0).getKey());
            }
            verticalName = verticalDetailsArrayList.get(0).getValue();
        }
    }

    private void autoPopulateFunctionName() {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        if (functionDetailArrayList.size() == 1) {
            if(!functionDetailArrayList.get(0).getValue().equals( "SPACE Admin")) {
                tvFunction.setText(functionDetailArrayList.get(0).getValue());
                String functionKey = String.valueOf(functionDetailArrayList.get(0).getKey());
                EventBus.getDefault().post(new FunctionEventData(functionDetailArrayList.get(0).getValue(), functionKey));
                saveChecklistObservationModel.setFunctionId(functionDetailArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null) {
                    onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
                }
                functionName = functionDetailArrayList.get(0).getValue();
            }
        }
    }
    /**
     * getAllTemplateNamesList holds every template from the database, and
     * getFilteredTemplateNameList holds the subset whose category matches the stored
     * TemplateCategory.
     */
    private List<ChkwpSubmissionStatus> getAllTemplateNamesList = new ArrayList<>();
    private List<ChkwpSubmissionStatus> getFilteredTemplateNameList = new ArrayList<>();
    /**
     * Keeps the templates whose category ID, printed as text, equals getFilterID and writes that
     * subset back through insertChecklistNames. When the source list is empty,
     * insertChecklistNames is not called at all. When nothing matches, it is called with an empty
     * list.
     */
    private void insertFilterdChecklistNamesList(String getFilterID) {
        getAllTemplateNamesList = spcl_databaseHandler.getTemplatesByFilterId();
        System.out.println("getAllTemplateNamesList: " + getAllTemplateNamesList);
        if (!getAllTemplateNamesList.isEmpty() && getFilterID != null) {
            List<ChkwpSubmissionStatus> filteredList = new ArrayList<>();
            for (int i = 0; i < getAllTemplateNamesList.size(); i++) {
                if (String.valueOf(getAllTemplateNamesList.get(i).getCategoryId()).equals(getFilterID)) {
                    filteredList.add(getAllTemplateNamesList.get(i));
                }
            }
            getFilteredTemplateNameList = filteredList;
            System.out.println("getFilteredTemplateNameList: " + getFilteredTemplateNameList);
            spcl_databaseHandler.insertChecklistNames(getFilteredTemplateNameList);
        }
    }
    /**
     * Shows errorMessage as a toast and returns false for null or empty input. Callers chain these
     * checks with &&, so only the first failing field produces a toast.
     */
    private boolean validateField(String fieldValue, String errorMessage) {
        if (fieldValue == null || fieldValue.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Also rejects the "Select" placeholder, case-insensitively, which the region handler writes
     * when the chosen region has projects to pick from. Any other text passes, including the
     * "None" placeholder.
     */
    private boolean validateProjectField(String fieldValue, String errorMessage) {
        if (fieldValue == null || fieldValue.isEmpty() || fieldValue.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        if(fieldValue.equalsIgnoreCase("None")){

        }
        return true;
    }

    /**
     * Same rule as validateProjectField, applied to locationName. "Select" fails, while "None" and
     * "Other" pass.
     */
    private boolean validateLocationField(String fieldValue, String errorMessage) {
        if (fieldValue == null || fieldValue.isEmpty() || fieldValue.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        if(fieldValue.equalsIgnoreCase("None")){

        }
        return true;
    }

    /**
     * Function, level and vertical are always required. For level "Corporate" nothing else is
     * checked. For "Region" or "Project", region, project and location must also pass. Any other
     * level name passes the first three checks but neither advances nor shows a toast. Example:
     * level "Region" with projectName "Select" shows "Project is required field" and stays on this
     * screen.
     */
    private void checkIfAllFeildsAreFilled() {
        if (validateField(functionName, "Function is required field") &&
                validateField(levelName, "Level is required field") &&
                validateField(verticalName, "Vertical is required field")) {
            if (levelName.equals("Corporate")) {
                if (switchToNextFragment != null) {
                    switchToNextFragment.onSwitchingToNextFragment();
                }
            } else if (levelName.equals("Region")) {
                if (validateField(regionName, "Region is required field") &&
                        validateProjectField(projectName, "Project is required field") &&
                        validateLocationField(locationName, "Location is required field")) {
                    if (switchToNextFragment != null) {
                        switchToNextFragment.onSwitchingToNextFragment();
                    }
                }
            } else if (levelName.equals("Project")) {
                if (validateField(regionName, "Region is required field") &&
                        validateProjectField(projectName, "Project is required field") &&
                        validateLocationField(locationName, "Location is required field")) {
                    if (switchToNextFragment != null) {
                        switchToNextFragment.onSwitchingToNextFragment();
                    }
                }
            }
        }
    }
    /**
     * Runs after setLevelName so that levelName is final. Function, vertical and level are always
     * starred. "Project" also stars region, location and project, and "Region" stars region and
     * location. The asterisk is added to whatever text the label currently holds.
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
     * A missing region means no project can be picked, so the project row shows none_label and
     * projectName becomes "None". A missing project gives the literal "Other" for the location.
     */
    private void setToNone() {
        if(regionId == null || regionId.isEmpty()) {
            tvProject.setText(getResources().getString(R.string.none_label));
            projectName = "None";
        }
        if(projectId == null || projectId.isEmpty()) {
            tvLocation.setText("Other");
            locationName = "Other";
        }
    }
    /**
     * Must run after initializeViews has bound every view. The character limit and text watcher
     * are installed last, after setLocationDetails has already filled etLocation, so that initial
     * text is neither posted on EventBus nor counted.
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
     * The counter in the text watcher prints a literal "/200", so changing this limit also needs
     * that string changed to match.
     */
    private static final int MAX_CHARACTER_LIMIT = 200;
    /**
     * setFilters replaces the whole filter array, so any filter set on etLocation from the layout
     * is dropped in favour of this single length filter.
     */
    private void setLocationEdiTextCharLimit() {
        InputFilter[] textFilter = new InputFilter[1];
        textFilter[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etLocation.setFilters(textFilter);
    }
    /**
     * Latest text typed into etLocation. It stays null until the watcher fires and is what
     * showReadMoreDialog passes to the dialog.
     */
    String locationDetailsText;
    private void initializeTextWatcher() {
        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every change this updates the counter (for example, 57 characters shows
                // "57/200"), posts the raw String on the default EventBus for String subscribers,
                // and mirrors the text into the save model.
                int length = s.length();
                locationDetailsText = s.toString();
                tvTextCount.setText(String.valueOf(length)+"/200");
                EventBus.getDefault().post(locationDetailsText);
                saveChecklistObservationModel.setLocationDetails(locationDetailsText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Back delegates to the activity. Cancel resets Constants.checkForDialog and pops the back
     * stack through the entry named by new_checklist_fragment, including that entry itself.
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
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvLocation:
            case R.id.imageView_Checklist_Arrow_Location:
            case R.id.llLocation:
                if (!tvLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    launchLocationsListFragment();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
            break;

            case R.id.tvProject:
            case R.id.imageView_Checklist_Arrow_Project:
            case R.id.llProject:
                if (!tvProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    launchProjectsListFragment();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
            break;

            case R.id.tvRegion:
            case R.id.imageView_Checklist_Arrow_Region:
            case R.id.llRegion:
                launchRegionsListFragment();
            break;

            case R.id.imageView_Next:
                checkIfAllFeildsAreFilled();
            break;

            case R.id.tvReadMore:
                showReadMoreDialog();
            break;

            case R.id.tvFunction:
            case R.id.llFunction:
            case R.id.imageView_Checklist_Arrow_Function:
                launchFunctionsListFragment();
            break;

            case R.id.tvVertical:
            case R.id.llVertical:
            case R.id.imageView_Checklist_Arrow_Vertical:
                launchVerticalListFragment();
            break;

            case R.id.tvLevel:
            case R.id.llLevel:
            case R.id.imageView_Checklist_Arrow_Level:
                launchLevelListFragment();
            break;

            case R.id.llSubLocation:
            case R.id.tvSublocation:
            case R.id.imageView_Checklist_Arrow_sub_Location:
                launchSubLocationsListFragment();
            break;
        }
    }

    /**
     * Starts as "" so the equals checks in setAsteriksForCompulsoryFields and
     * checkIfAllFeildsAreFilled work even when no level matched.
     */
    private String levelName = "";
    /**
     * Passes the current details text under "text" and a fixed title under "Title". If nothing has
     * been typed since the watcher was attached, "text" is null.
     */
    private void showReadMoreDialog() {
        String titleName = "Location Details";
        ReadMoreDialog bottomSheet = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", locationDetailsText);
        bundle.putString("Title", titleName);
        bottomSheet.setArguments(bundle);
        bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
        bottomSheet.show(getFragmentManager(), " Check");
    }
    /**
     * True while a picker sheet may be opened. Every launch method clears it before showing its
     * sheet, and delayBottomSheet sets it back.
     */
    boolean isBottomSheetListVisible = true;
    // Re-allows opening a selection sheet shortly after one was shown, to ignore repeated taps
    private void delayBottomSheet() {
        // The Handler is created on the thread handling the click. The flag comes back after 500
        // ms no matter whether the sheet is still open, so a second tap within that window is
        // ignored.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }
    /**
     * Offline, it shows a toast and leaves the gate flag untouched. Online and ungated, it opens
     * the function picker with request code 108, whose result is routed to
     * setFunctionNameAndPublishFunctionEvent.
     */
    private void launchFunctionsListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                FunctionListFragment bottomSheet = new FunctionListFragment();
                bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 108);
                bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
                bottomSheet.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Same gating as the function picker. It uses request code 107, which onActivityResult routes
     * to setLevelNameAndPublishLevelEvent.
     */
    private void launchLevelListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                CheckListWorkPermitLevelFragment bottomSheet = new CheckListWorkPermitLevelFragment();
                bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 107);
                bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
                bottomSheet.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Same gating again. Request code 109 is routed to setVerticalNameAndPublishVerticalEvent.
     */
    private void launchVerticalListFragment() {
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                CheckListWorkPermitVerticalFragment bottomSheet = new CheckListWorkPermitVerticalFragment();
                bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 109);
                bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
                bottomSheet.show(getFragmentManager(), "checkListWorkPermitVerticalFragment");
                delayBottomSheet();
            }
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Uses no connectivity check, only the tap gate. Request code 101 is routed to
     * setRegionNameAndPublishRegionEvent.
     */
    private void launchRegionsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Region");
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitRegionFragment bottomSheet = new CheckListWorkPermitRegionFragment();
            bottomSheet.setArguments(bundle);
            bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 101);
            bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
            bottomSheet.show(getFragmentManager(), "Select Region");
            delayBottomSheet();
        }
    }
    /**
     * The sheet receives projectId as text, so an unset projectId arrives as "null". Request code
     * 103 is routed to setLocationNameAndPublishLocationEvent.
     */
    private void launchLocationsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Location");
        bundle.putString("projectID", String.valueOf(projectId));
        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkpermitLocationFragment bottomSheet = new CheckListWorkpermitLocationFragment();
            bottomSheet.setArguments(bundle);
            bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 103);
            bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
            bottomSheet.show(getFragmentManager(), "Select Location");
            delayBottomSheet();
        }
    }
    /**
     * Sends the same bundle keys as the location picker. Request code 110 is routed to
     * setSubLocationAndPublishLevelEvent, which only updates the row text.
     */
    private void launchSubLocationsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Location");
        bundle.putString("projectID", String.valueOf(projectId));
        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            SubLocationListFragment bottomSheet = new SubLocationListFragment();
            bottomSheet.setArguments(bundle);
            bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 110);
            bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
            bottomSheet.show(getFragmentManager(), "Select Location");
            delayBottomSheet();
        }
    }
    /**
     * Never reassigned in this class, so the location and sub-location pickers always receive
     * false under "selecteLocationfalg".
     */
    boolean SelectLocationFlag = false;
    /**
     * The sheet receives regionId as text, so an unset regionId arrives as "null". Request code
     * 102 is routed to setProjectNameAndPublishProjectEvent.
     */
    private void launchProjectsListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("regionID", String.valueOf(regionId));
        bundle.putString("title", "Select Project");
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitProjectListFragment bottomSheet = new CheckListWorkPermitProjectListFragment();
            bottomSheet.setArguments(bundle);
            bottomSheet.setTargetFragment(Edit_CheckListFirstFragment.this, 102);
            bottomSheet.setStyle(STYLE_NORMAL, R.style.MyTheme);
            bottomSheet.show(getFragmentManager(), "select a project");
            delayBottomSheet();
        }
    }
    /**
     * themeColor must be a format Color.parseColor accepts, such as "#RRGGBB", or
     * IllegalArgumentException is thrown. The back arrow is always tinted black. The cancel icon,
     * user name, Next label and read-more link take the theme colour. The drawables are wrapped
     * before tinting so the tint also applies on older API levels.
     */
    public void applyTheme(String themeColor) {

        Drawable backArrowDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        String newCheckListBlackBackArrowColor = "#000000";
        DrawableCompat.setTint(backArrowDrawable, Color.parseColor(newCheckListBlackBackArrowColor));
        img_Back.setImageDrawable(backArrowDrawable);

        Drawable cancelDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(cancelDrawable, Color.parseColor(themeColor));
        ll_Cancel.setImageDrawable(cancelDrawable);

        textView_User_Name.setTextColor(Color.parseColor(themeColor));
        txt_next.setTextColor(Color.parseColor(themeColor));

        tvReadMore.setTextColor(Color.parseColor(themeColor));
    }


    private void toastMsg(String string) {
        new GlobalToast().showToastMessage(getContext(), string);
    }
    private ConstraintLayout clMainLayout;

    ImageView imageView_Checklist_Arrow_Function, imageView_Checklist_Arrow_Level, imageView_Checklist_Arrow_Vertical;
    ImageView imageView_Checklist_Arrow_Region, imageView_Checklist_Arrow_Project, imageView_Checklist_Arrow_Location,imageView_Checklist_Arrow_sub_Location;
    /**
     * The function, vertical and level lists are reloaded by their lookup methods. setLevelName
     * relies on functionDetailArrayList having been filled in initializeViews.
     */
    private List<ChkwpSubmissionStatus> functionDetailArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> levelDetailsArrayList = new ArrayList<>();
    /**
     * Routes picker results by the request code each launch method set: 101 region, 102 project,
     * 103 location, 107 level, 108 function, 109 vertical, 110 sub-location. resultCode is not
     * checked, and the handlers read extras from data directly, so each sheet must return a
     * non-null Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            setRegionNameAndPublishRegionEvent(data);

        } else if (requestCode == 102) {
            setProjectNameAndPublishProjectEvent(data);
        } else if (requestCode == 103) {
            setLocationNameAndPublishLocationEvent(data);
        } else if (requestCode == 108) {
            setFunctionNameAndPublishFunctionEvent(data);
        } else if (requestCode == 107) {
            setLevelNameAndPublishLevelEvent(data);
        } else if (requestCode == 109) {
            setVerticalNameAndPublishVerticalEvent(data);
        }else if (requestCode == 110) {
            setSubLocationAndPublishLevelEvent(data);
        }
    }


    /**
     * Only the visible text changes. The sub-location choice is not stored in the save model or
     * sent to the parent.
     */
    private void setSubLocationAndPublishLevelEvent(Intent data) {
        tvSublocation.setText(data.getStringExtra("locationName"));
        System.out.println("GET SUB LOCATION>>>>>" + data.getStringExtra("locationName"));
    }

    /**
     * regionID must be a decimal string. Parsing and printing it normalises the value, so "05"
     * becomes "5". The ID is stored before the project lookup below, which is keyed by it. If the
     * region has projects, project and location reset to "Select" so validation forces a new
     * choice. If it has none, both become "None" and the parent receives the none_label text
     * instead of numeric IDs.
     */
    private void setRegionNameAndPublishRegionEvent(Intent data) {
        tvRegion.setText(data.getStringExtra("regionName"));
        regionId = String.valueOf(Integer.parseInt(data.getStringExtra("regionID")));
        EventBus.getDefault().post(new RegionEventData(data.getStringExtra("regionName"), regionId));
        saveChecklistObservationModel.setRegionId(Long.parseLong(data.getStringExtra("regionID")));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendRegionId(String.valueOf(Integer.parseInt(String.valueOf(regionId))));
        }
        List<ProjectDetail> localProjectDetailList = spcl_databaseHandler.getAllProjectDetails(regionId);
        if (localProjectDetailList.size() > 0) {
            tvProject.setText(getResources().getString(R.string.select_label));
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
            projectName = "Select";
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
    }
    /**
     * The location name extra must be present, because calling toString on a missing extra throws.
     * locationID must be numeric for Long.parseLong and Integer.parseInt. locationName is assigned
     * last, replacing any "Select" or "None" placeholder.
     */
    private void setLocationNameAndPublishLocationEvent(Intent data) {
        Log.d("locationName", data.getStringExtra("locationName").toString());
        tvLocation.setText(data.getStringExtra("locationName"));
        locationID = data.getStringExtra("locationID");
        saveChecklistObservationModel.setLocationId(Long.parseLong(data.getStringExtra("locationID")));
        Log.d("locationID", locationID);
        EventBus.getDefault().post(new LocationEventData(data.getStringExtra("locationName"), locationID));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLocationId(String.valueOf(Integer.parseInt(String.valueOf(locationID))));
        }
        locationName = data.getStringExtra("locationName");
    }
    /**
     * Follows the region handler's pattern. projectId is normalised, for example "012" to "12",
     * and published. The locations under it are then looked up: if any exist, the location row
     * resets to "Select"; otherwise it becomes "None" and the parent receives none_label as the
     * location ID.
     */
    private void setProjectNameAndPublishProjectEvent(Intent data) {
        Log.d("projectName", data.getStringExtra("projectName").toString());
        tvProject.setText(data.getStringExtra("projectName"));
        projectId = String.valueOf(Integer.parseInt(data.getStringExtra("projectID")));
        EventBus.getDefault().post(new ProjectEventData(data.getStringExtra("projectName"), projectId));
        saveChecklistObservationModel.setProjectId(Long.parseLong(data.getStringExtra("projectID")));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendProjectId(String.valueOf(Integer.parseInt(String.valueOf(projectId))));
        }
        List<SD_LocationDetails> localLocationDetailList = spcl_databaseHandler.getAllLocationDetails(projectId);
        if (localLocationDetailList.size() > 0) {
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
        } else {
            tvLocation.setText(getResources().getString(R.string.none_label));
            locationName = "None";
            if (onCreateNewCheckListNext != null) {
                onCreateNewCheckListNext.sendLocationId(getResources().getString(R.string.none_label));
            }
        }
        projectName = data.getStringExtra("projectName");
    }
    /**
     * A missing functionID extra falls back to 0, so functionID becomes "0" and that value is
     * published and saved.
     */
    private void setFunctionNameAndPublishFunctionEvent(Intent data) {
        tvFunction.setText(data.getStringExtra("functionName"));
        functionID = String.valueOf(data.getLongExtra("functionID", 0));
        EventBus.getDefault().post(new FunctionEventData(data.getStringExtra("functionName"), functionID));
        saveChecklistObservationModel.setFunctionId(data.getLongExtra("functionID", 0));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
        }
        functionName = data.getStringExtra("functionName");
    }

    /**
     * verticalId is read as a long with a default of 0. The same long is sent to EventBus, the
     * save model and the parent.
     */
    private void setVerticalNameAndPublishVerticalEvent(Intent data) {
        tvVertical.setText(data.getStringExtra("verticalName"));
        verticalID = data.getLongExtra("verticalId", 0);
        EventBus.getDefault().post(new VerticalEventData(data.getStringExtra("verticalName"), verticalID));
        saveChecklistObservationModel.setVerticalId(data.getLongExtra("verticalId", 0));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendVerticalId(verticalID);
        }
        verticalName = data.getStringExtra("verticalName");
    }
    /**
     * Unlike the other picker handlers, this one posts no EventBus event. Only the save model and
     * the parent receive the level ID. levelName is replaced with the picked name, which changes
     * the Next validation.
     */
    private void setLevelNameAndPublishLevelEvent(Intent data) {
        tvLevel.setText(data.getStringExtra("levelName"));
        levelID = data.getLongExtra("levelId", 0);
        saveChecklistObservationModel.setLevelId(data.getLongExtra("levelId", 0));
        if (onCreateNewCheckListNext != null) {
            onCreateNewCheckListNext.sendLevelId(levelID);
        }
        levelName = data.getStringExtra("levelName");
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_new_check_list, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        initializeDatabase();
        initializeViews(container);
        initializeClickListeners();
        Log.e("Edit_CheckList", "FirstFragment");
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        editCheckListModel.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Converts horizontal flings on the attached layouts into onSwipeRight and onSwipeLeft calls.
     * onTouch returns whatever the gesture detector reports for the event.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;
        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new Edit_CheckListFirstFragment.OnSwipeTouchListener.GestureListener());
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
        public void onSwipeRight() {
        }
        public void onSwipeLeft() {
        }
        /**
         * A fling counts as a swipe only if it is more horizontal than vertical, moves more than
         * 100 px, and has horizontal velocity above 100 px/s. Example: dx=150, dy=40, vx=300 is a
         * right swipe. dx=-80 is ignored because it is under the distance threshold.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null when the detector did not see the gesture's down
                // event, so the fling is not handled in that case.
                if (e1 == null || e2 == null)
                    return false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    result = true;
                }
                return result;
            }
        }
    }
    private String colorTheme;
    private int startMonth;

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Implemented by the parent and called only after checkIfAllFeildsAreFilled passes for the
     * current level.
     */
    public interface SwitchToNextFragment {
        void onSwitchingToNextFragment();
    }

    /**
     * Implemented by the parent to receive every resolved or picked ID. Level and vertical arrive
     * as long values, the rest as strings. Project and location may receive the none_label text
     * instead of a numeric ID when the chosen region or project has no children.
     */
    public interface onCreateNewCheckListNextButton {
        void sendLevelId(long levelId);
        void sendVerticalId(long verticaId);
        void sendFunctionId(String functionId);
        void sendLocationId(String locationID);
        void sendRegionId(String regionID);
        void sendProjectId(String projectID);
    }
}
