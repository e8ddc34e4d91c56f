/*
 * Shows the first step of editing a stored work permit: it loads lookup tables from the local
 * database, matches the IDs held by the application-wide edit model to display names, and writes
 * those IDs into the shared save model and the parent fragment. The parent is bound in onAttach.
 * onCreateView then creates the helpers and database handler before the views are found, and sets
 * up listeners and theme after the fields are filled. Every lookup field is then locked. Picker
 * dialogs launched with request codes report back through onActivityResult, which updates labels,
 * posts EventBus events and notifies the parent. A left swipe or a passing validation asks the
 * parent to move to the next step.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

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
 * Holds the selected names and IDs as fields that the validation reads, and pushes the same values
 * outward in three ways: the shared save model, EventBus events and the parent callback interface
 * declared at the bottom of the class.
 */
public class Edit_WorkPermitFirstFragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener
{
    /**
     * Passed unchanged to the location and sub-location sheets under the key
     * "selecteLocationfalg"; nothing in this fragment assigns it, so it stays false.
     */
    boolean SelectLocationFlag = false;
    /**
     * Gate that lets one picker sheet open at a time. Each launcher clears it before showing a
     * sheet, and delayBottomSheet sets it back 500 ms later, so a double tap inside that window
     * opens a single sheet.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Application-wide model that collects the IDs of the permit being saved; this fragment writes
     * function, level, vertical, region, project, location, sub-location and location details into
     * it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    ImageView img_Back, imageView_Checklist_Arrow_Function,
            imageView_Checklist_Arrow_Region, imageView_Checklist_Arrow_Level,
            imageView_Checklist_Arrow_Vertical, imageView_Checklist_Arrow_Project,
            imageView_Checklist_Arrow_Location, imageView_Checklist_Arrow_sub_Location, ll_Cancel;
    LinearLayout llSubLocation;
    private View view;
    private CustomTextView textViewChecklist;
    private FragmentManager fragmentManager;
    private Calendar myCalendarStartDate;
    private CustomTextView customTextViewCancel;
    private CustomTextView tvFunction, tvLevel;
    private CustomTextView tvSublocation;
    private CustomTextView customTextViewFrequency;
    private CustomTextView customTextViewNewChecklist;
    private SharedPreferences sharedPreferences;
    private CustomTextView tvRegion, tvVertical;
    private CustomTextView tvProject;
    private CustomTextView tvLocation;
    private Spinner spinnerChecklistType;
    private BottomSheetDialog bottomSheetDialog;
    private TextView txt_next;
    private CustomTextView customTextViewManualDate;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private int startMonth;
    private TextView textView_User_Name;
    private CustomTextView tvFunctionLabel, tvVerticalLabel, tvLevelLabel, tvRegionLabel, tvProjectLabel, tvLocationLabel;
    private LinearLayout llFunction, llLevel, llVertical, llRegion, llProject, llLocation;
    /**
     * Parent callback bound in onAttach; null when the fragment has no parent fragment.
     */
    private onCreateNewCheckListNextButton onCreateNewCheckListNext;
    /**
     * Parent callback that moves to the next step; bound in onAttach and null without a parent
     * fragment.
     */
    private SwitchToNextFragment switchToNextFragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    /**
     * functionID holds the function key as text, e.g. key 12 is kept as "12"; it is set by
     * setFunctionName's single-function branch and by the function picker result.
     */
    private String colorTheme, functionID;
    /**
     * regionId and projectId stay null until a region or project is picked in this fragment;
     * setToNone and the project and location launchers read them in that state.
     */
    private String regionId, projectId, regionName, projectName;
    private ArrayList<RegionDetail> regionDetailArrayList;
    private ArrayList<ProjectDetail> projectList;
    private String locationID;
    private ArrayList<SD_LocationDetails> locationList;
    private ArrayList<AssignmentBasedUser> subLocationList;
    private String locationName;
    private long levelID;
    /**
     * Starts as "" rather than null so the equals checks in setAsteriksForCompulsoryFields and
     * checkIfAllFeildsAreFilled run even when no stored level was matched.
     */
    private String levelName = "";
    private long verticalID;
    private String verticalName;
    private String functionName;
    /**
     * All templates read from the database, and below it the subset whose category equals the
     * stored filter ID.
     */
    private List<ChkwpSubmissionStatus> getAllTemplateNamesList = new ArrayList<>();
    private List<ChkwpSubmissionStatus> getFilteredTemplateNameList = new ArrayList<>();
    private ConstraintLayout clMainLayout;
    private ScrollView rlCardMain;
    private NestedScrollView scrollViewMain;
    private RelativeLayout rlTop, imageViewNext;
    private AppCompatTextView tvReadMore, tvTextCount;
    private AppCompatEditText etLocation;
    private CustomEditText customEditTextReason;
    /**
     * Last text seen by the location details watcher; the same string is posted on the EventBus.
     */
    String locationDetailsText;
    /**
     * Upper bound for the location details box, enforced by the length filter and shown in the
     * counter as "n/200".
     */
    private static final int MAX_CHARACTER_LIMIT = 200;

    /**
     * Application-wide model holding the stored permit being edited; its IDs drive every set*Name
     * lookup in initializeViews.
     */
    EditCheckListObservationModel editCheckListObservationModel;

    /**
     * Function lookup rows; the value at index 0 chooses between the lookup branches, so the list
     * must hold at least one row when setFunctionName and setLevelName run.
     */
    private List<ChkwpSubmissionStatus> functionDetailArrayList = new ArrayList<>();
    /**
     * Assignment-based vertical and level rows as key/value pairs, used by the auto-populate
     * methods and the non-admin level lookup.
     */
    private List<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private List<AssignmentBasedUser> levelDetailsArrayList = new ArrayList<>();
    /**
     * Full vertical and level tables whose IDs are stored as text and parsed to integers during
     * matching.
     */
    private List<VerticalDetails> verticallist = new ArrayList<>();
    List<LevelDetails> levelList = new ArrayList<>();

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public Edit_WorkPermitFirstFragment()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (getParentFragment() != null)
        {
            if (getParentFragment() instanceof onCreateNewCheckListNextButton)
            {
                onCreateNewCheckListNext = (onCreateNewCheckListNextButton) getParentFragment();
            } else
            {
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement OnDataPassListener");
            }
        }

        if (getParentFragment() != null)
        {
            if (getParentFragment() instanceof SwitchToNextFragment)
            {
                switchToNextFragment = (SwitchToNextFragment) getParentFragment();
            } else
            {
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement OnDataPassListener");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_edit__work_permit_first, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        initializeDatabase();
        initializeViews(container);
        initializeClickListeners();
        // Theme colour text from the helper; applyTheme passes it to Color.parseColor, which
        // throws IllegalArgumentException for text that is not a colour such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        editCheckListObservationModel.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeDatabase()
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Edit model fetched from the application object, so it carries the stored permit chosen
        // on an earlier screen.
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
    }

    private void initializeViews(ViewGroup container)
    {
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);

        // Empties the checkpoint entries held in the shared save model so that entries already in
        // it are not carried into this edit; skipped while that list has not been created.
        if (saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList() != null)
        {
            saveChecklistObservationModel.getChkwpSubmissionCheckpointsResponseDetailDtoList().clear();
        }


        // Activity-level fragment manager.
        fragmentManager = getActivity().getSupportFragmentManager();
        myCalendarStartDate = Calendar.getInstance();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        tvFunction = view.findViewById(R.id.tvFunction);
        tvTextCount = (AppCompatTextView) view.findViewById(R.id.tvTextCount);
        tvReadMore = (AppCompatTextView) view.findViewById(R.id.tvReadMore);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        customTextViewFrequency = view.findViewById(R.id.textView_CheckList_Frequency);
        customTextViewNewChecklist = view.findViewById(R.id.textView_New_Checklist_Label);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);

        imageView_Checklist_Arrow_Function = view.findViewById(R.id.imageView_Checklist_Arrow_Function);
        imageView_Checklist_Arrow_Level = view.findViewById(R.id.imageView_Checklist_Arrow_Level);
        imageView_Checklist_Arrow_Vertical = view.findViewById(R.id.imageView_Checklist_Arrow_Vertical);
        imageView_Checklist_Arrow_Region = view.findViewById(R.id.imageView_Checklist_Arrow_Region);
        imageView_Checklist_Arrow_Project = view.findViewById(R.id.imageView_Checklist_Arrow_Project);
        imageView_Checklist_Arrow_Location = view.findViewById(R.id.imageView_Checklist_Arrow_Location);
        imageView_Checklist_Arrow_sub_Location = view.findViewById(R.id.imageView_Checklist_Arrow_sub_Location);
        tvSublocation = view.findViewById(R.id.tvSublocation);
        llSubLocation = view.findViewById(R.id.llSubLocation);

        img_Back = view.findViewById(R.id.img_Back);
        tvLevel = view.findViewById(R.id.tvLevel);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        customTextViewCancel = view.findViewById(R.id.textView_Cancel);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvProject = view.findViewById(R.id.tvProject);
        tvRegion = view.findViewById(R.id.tvRegion);
        tvVertical = view.findViewById(R.id.tvVertical);

        tvFunctionLabel = view.findViewById(R.id.tvFunctionLabel);
        tvVerticalLabel = view.findViewById(R.id.tvVerticalLabel);
        tvLevelLabel = view.findViewById(R.id.tvLevelLabel);
        tvRegionLabel = view.findViewById(R.id.tvRegionLabel);
        tvProjectLabel = view.findViewById(R.id.tvProjectLabel);
        tvLocationLabel = view.findViewById(R.id.tvLocationLabel);

        etLocation = (AppCompatEditText) view.findViewById(R.id.etLocation);

        llFunction = view.findViewById(R.id.llFunction);
        llLevel = view.findViewById(R.id.llLevel);
        llVertical = view.findViewById(R.id.llVertical);
        llRegion = view.findViewById(R.id.llRegion);
        llProject = view.findViewById(R.id.llProject);
        llLocation = view.findViewById(R.id.llLocation);

        clMainLayout = (ConstraintLayout) view.findViewById(R.id.clMainLayout);
        rlCardMain = (ScrollView) view.findViewById(R.id.rlCardMain);

        // Both the outer layout and the scroll card get the swipe detector, so a horizontal fling
        // is recognised on either surface.
        clMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Runs while regionId and projectId are still null, so the project field shows the none
        // label and location shows "Other" until a stored match replaces them.
        setToNone();
        // The stored category must parse as a long, or Long.valueOf throws NumberFormatException;
        // this includes the default returned when the key is missing. The round trip normalises
        // the text, e.g. "042" becomes "42", before it is compared with each template's category.
        String getID = sharedPreferences.getString("TemplateCategory", "");

        System.out.println("GET FILTER ID" + Long.valueOf(getID));
        String getFilterID = String.valueOf(Long.valueOf(getID));

        insertFilterdChecklistNamesList(getFilterID);


        // Function rows are loaded here because setFunctionName and setLevelName both branch on
        // the first row's value.
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        setFunctionName();
        setLevelName();
        setVerticalName();
        setRegionName();
        setProjectName();
        setLocationName();
        setSubLocationName();
        setLocationDetails();

        // Runs after setLevelName so the asterisks follow the stored permit's level.
        setAsteriksForCompulsoryFields();

        // Every lookup field is locked, so the first-step values are shown on this edit screen but
        // cannot be picked again.
        manageEditViewAccess();
    }

    private void manageEditViewAccess()
    {
        setEditable(false);
    }

    private void setEditable(boolean isEnable)
    {

        llFunction.setClickable(isEnable);
        tvFunction.setClickable(isEnable);
        tvFunction.setEnabled(isEnable);
        tvFunction.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llLevel.setClickable(isEnable);
        tvLevel.setClickable(isEnable);
        tvLevel.setEnabled(isEnable);
        tvLevel.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llVertical.setClickable(isEnable);
        tvVertical.setClickable(isEnable);
        tvVertical.setEnabled(isEnable);
        tvVertical.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llVertical.setClickable(isEnable);
        tvVertical.setClickable(isEnable);
        tvVertical.setEnabled(isEnable);
        tvVertical.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llRegion.setClickable(isEnable);
        tvRegion.setClickable(isEnable);
        tvRegion.setEnabled(isEnable);
        tvRegion.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llProject.setClickable(isEnable);
        tvProject.setClickable(isEnable);
        tvProject.setEnabled(isEnable);
        tvProject.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llLocation.setClickable(isEnable);
        tvLocation.setClickable(isEnable);
        tvLocation.setEnabled(isEnable);
        tvLocation.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        llSubLocation.setClickable(isEnable);
        tvSublocation.setClickable(isEnable);
        tvSublocation.setEnabled(isEnable);
        tvSublocation.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        etLocation.setClickable(isEnable);
        etLocation.setClickable(isEnable);
        etLocation.setEnabled(isEnable);
        etLocation.setTextColor(getContext().getResources().getColor(R.color.lightgray02));


    }

    private void setFunctionName()
    {

        // get(0) throws IndexOutOfBoundsException when no function rows are stored.
        if (functionDetailArrayList.get(0).getValue().equals("SPACE Admin"))
        {
            // Re-read from the database; the size check needs exactly one row, so with two or more
            // rows this branch selects nothing.
            functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
            if (functionDetailArrayList.size() == 1)
            {
                tvFunction.setText(functionDetailArrayList.get(0).getValue());
                String functionKey = String.valueOf(functionDetailArrayList.get(0).getKey());
                functionID = functionKey;
                EventBus.getDefault().post(new FunctionEventData(functionDetailArrayList.get(0).getValue(), functionKey));
                saveChecklistObservationModel.setFunctionId(functionDetailArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null)
                {
                    onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
                }
                functionName = functionDetailArrayList.get(0).getValue();
            }
        } else
        {
            List<ChkwpSubmissionStatus> list_function = new ArrayList<>();
            list_function = spcl_databaseHandler.getCHKWP_Functions();
            for (int i = 0; i < list_function.size(); i++)
            {

                // The loop has no break: every row whose key equals the stored function ID is
                // applied, so with duplicate keys the last matching row is what stays on screen.
                if (editCheckListObservationModel.getFunctionID() == (list_function.get(i).getKey()))
                {
                    tvFunction.setText(list_function.get(i).getValue());

                    onCreateNewCheckListNext.sendFunctionId(String.valueOf(list_function.get(i).getKey()));
                    saveChecklistObservationModel.setFunctionId(list_function.get(i).getKey());
                }
            }
        }
    }

    private void setLevelName()
    {
        if (functionDetailArrayList.get(0).getValue().contains("SPACE Admin"))
        {
            levelList = spcl_databaseHandler.getAllLevels();
            for (int i = 0; i < levelList.size(); i++)
            {

                // Level IDs are stored as text and parsed with Integer.parseInt for the
                // comparison; a non-numeric ID throws NumberFormatException.
                if (editCheckListObservationModel.getLevelID() == (Integer.parseInt(levelList.get(i).getLevelID())))
                {
                    tvLevel.setText(levelList.get(i).getLevelName());
                    levelName = levelList.get(i).getLevelName();

                    // The same text is parsed again as a long for the parent and the save model,
                    // e.g. "3" is sent as 3.
                    onCreateNewCheckListNext.sendLevelId(Long.parseLong(levelList.get(i).getLevelID()));
                    saveChecklistObservationModel.setLevelId(Long.parseLong(levelList.get(i).getLevelID()));
                }
            }
        } else
        {

            levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();
            System.out.println("GET LEVELS LIST" + levelDetailsArrayList);
            for (int i = 0; i < levelDetailsArrayList.size(); i++)
            {

                Log.d("LevelID", String.valueOf(editCheckListObservationModel.getLevelID()));


                // Each key goes through String.valueOf and Integer.parseInt before the comparison,
                // so a key above Integer.MAX_VALUE would throw NumberFormatException.
                if (editCheckListObservationModel.getLevelID() == Integer.parseInt(String.valueOf(levelDetailsArrayList.get(i).getKey())))
                {
                    tvLevel.setText(levelDetailsArrayList.get(i).getValue());
                    levelName = levelDetailsArrayList.get(i).getValue();
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(i).getKey());
                    saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(i).getKey());
                }
            }

        }
    }

    private void setVerticalName()
    {
        verticallist = spcl_databaseHandler.getAllVerticals();
        for (int i = 0; i < verticallist.size(); i++)
        {
            if (editCheckListObservationModel.getVerticalID() == (Integer.parseInt(verticallist.get(i).getVerticalID())))
            {
                tvVertical.setText(verticallist.get(i).getVerticalName());

                onCreateNewCheckListNext.sendVerticalId(Long.parseLong(verticallist.get(i).getVerticalID()));
                saveChecklistObservationModel.setVerticalId(Long.parseLong(verticallist.get(i).getVerticalID()));
            }
        }
    }

    private void setRegionName()
    {

        regionDetailArrayList = (ArrayList) spcl_databaseHandler.getAllRegionDetails();
        for (int i = 0; i < regionDetailArrayList.size(); i++)
        {

            if (editCheckListObservationModel.getRegionID() == (Integer.parseInt(String.valueOf(regionDetailArrayList.get(i).getRegionID()))))
            {
                tvRegion.setText(regionDetailArrayList.get(i).getRegionName());
                regionName = regionDetailArrayList.get(i).getRegionName();

                onCreateNewCheckListNext.sendRegionId(regionDetailArrayList.get(i).getRegionID());
                saveChecklistObservationModel.setRegionId(Long.parseLong(regionDetailArrayList.get(i).getRegionID()));

            }
        }
    }

    private void setProjectName()
    {
        projectList = (ArrayList) spcl_databaseHandler.getAllProjectDetails();
        for (int i = 0; i < projectList.size(); i++)
        {

            if (editCheckListObservationModel.getProjectID() == (Integer.parseInt(String.valueOf(projectList.get(i).getProjectID()))))
            {
                tvProject.setText(projectList.get(i).getProjectName());
                projectName = projectList.get(i).getProjectName();

                onCreateNewCheckListNext.sendProjectId(projectList.get(i).getProjectID());
                saveChecklistObservationModel.setProjectId(Long.parseLong(projectList.get(i).getProjectID()));
            }
        }
    }

    private void setLocationName()
    {
        locationList = (ArrayList) spcl_databaseHandler.getAllLocationDetails();
        for (int i = 0; i < locationList.size(); i++)
        {

            if (editCheckListObservationModel.getLocationID() == (Integer.parseInt(String.valueOf(locationList.get(i).getLocationID()))))
            {
                tvLocation.setText(locationList.get(i).getLocationName());
                locationName = locationList.get(i).getLocationName();

                onCreateNewCheckListNext.sendLocationId(locationList.get(i).getLocationID());
                saveChecklistObservationModel.setLocationId(Long.parseLong(locationList.get(i).getLocationID()));
            }
        }
    }

    private void setSubLocationName()
    {
        subLocationList = (ArrayList) spcl_databaseHandler.getSubLocationListFromDatabase();


        for (int i = 0; i < subLocationList.size(); i++)
        {
            if (editCheckListObservationModel.getSubLocationID() == (Integer.parseInt(String.valueOf(subLocationList.get(i).getKey()))))
            {
                tvSublocation.setText(subLocationList.get(i).getValue());
                saveChecklistObservationModel.setSubLocationId(subLocationList.get(i).getKey());
            }
        }
    }

    private void setLocationDetails()
    {
        String str_LocationDetails = editCheckListObservationModel.getLocationDetails();

        if ((str_LocationDetails != null) && str_LocationDetails.length() > 0 && !str_LocationDetails.equals("null"))
        {
            etLocation.setText(str_LocationDetails);
            // Read back from the box. The length filter is installed later, in
            // initializeClickListeners, so stored text longer than 200 characters is kept whole
            // here.
            saveChecklistObservationModel.setLocationDetails(etLocation.getText().toString());
        }

    }

    private void autoPopulateLevelName()
    {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        levelDetailsArrayList = spcl_databaseHandler.getLevelsBasedOnAssignement();
        if (levelDetailsArrayList.size() == 1)
        {
            if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin"))
            {
                tvLevel.setText(levelDetailsArrayList.get(0).getValue());
                saveChecklistObservationModel.setLevelId(levelDetailsArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null)
                {
                    onCreateNewCheckListNext.sendLevelId(levelDetailsArrayList.get(0).getKey());
                }
                levelName = levelDetailsArrayList.get(0).getValue();
            }

        }
    }

    private void autoPopulateVerticalName()
    {
        verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignement();
        if (verticalDetailsArrayList.size() == 1)
        {
            tvVertical.setText(verticalDetailsArrayList.get(0).getValue());
            EventBus.getDefault().post(new VerticalEventData(verticalDetailsArrayList.get(0).getValue(), verticalDetailsArrayList.get(0).getKey()));
            saveChecklistObservationModel.setVerticalId(verticalDetailsArrayList.get(0).getKey());
            if (onCreateNewCheckListNext != null)
            {
                onCreateNewCheckListNext.sendVerticalId(verticalDetailsArrayList.get(0).getKey());
            }
            verticalName = verticalDetailsArrayList.get(0).getValue();
        }
    }

    private void autoPopulateFunctionName()
    {
        functionDetailArrayList = spcl_databaseHandler.getCHKWP_Functions();
        if (functionDetailArrayList.size() == 1)
        {
            if (!functionDetailArrayList.get(0).getValue().equals("SPACE Admin"))
            {
                tvFunction.setText(functionDetailArrayList.get(0).getValue());
                String functionKey = String.valueOf(functionDetailArrayList.get(0).getKey());
                functionID = functionKey;
                EventBus.getDefault().post(new FunctionEventData(functionDetailArrayList.get(0).getValue(), functionKey));
                saveChecklistObservationModel.setFunctionId(functionDetailArrayList.get(0).getKey());
                if (onCreateNewCheckListNext != null)
                {
                    onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
                }
                functionName = functionDetailArrayList.get(0).getValue();
            }

        }
    }

    private void insertFilterdChecklistNamesList(String getFilterID)
    {
        getAllTemplateNamesList = spcl_databaseHandler.getTemplatesByFilterId();
        System.out.println("getAllTemplateNamesList: " + getAllTemplateNamesList);
        if (!getAllTemplateNamesList.isEmpty() && getFilterID != null)
        {
            List<ChkwpSubmissionStatus> list = new ArrayList<>();

            for (int i = 0; i < getAllTemplateNamesList.size(); i++)
            {
                if (String.valueOf(getAllTemplateNamesList.get(i).getCategoryId()).equals(getFilterID))
                {
                    list.add(getAllTemplateNamesList.get(i));
                }
            }

            getFilteredTemplateNameList = list;
            System.out.println("getFilteredTemplateNameList: " + getFilteredTemplateNameList);

            spcl_databaseHandler.insertChecklistNames(getFilteredTemplateNameList);
        }

    }


    private boolean validateField(String feild, String toastErrorMsg)
    {
        if (feild == null || feild.isEmpty())
        {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), toastErrorMsg);
            return false;
        } else
        {
            return true;
        }
    }

    private boolean validateProjectField(String feild, String toastErrorMsg)
    {
        if (feild == null || feild.isEmpty() || feild.equalsIgnoreCase("Select"))
        {

            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), toastErrorMsg);
            return false;
        } else
        {
            return true;
        }
    }

    private boolean validateLocationField(String feild, String toastErrorMsg)
    {
        if (feild == null || feild.isEmpty() || feild.equalsIgnoreCase("Select"))
        {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), toastErrorMsg);
            return false;
        } else
        {
            return true;
        }
    }

    private void checkIfAllFeildsAreFilled()
    {

        if (validateField(functionName, "Function is required field"))
        {
            if (validateField(levelName, "Level is required field"))
            {
                if (validateField(verticalName, "Vertical is required field"))
                {
                    if (levelName.equals("Corporate"))
                    {
                        if (switchToNextFragment != null)
                        {
                            switchToNextFragment.onSwitchingToNextFragment();
                        }
                    } else if (levelName.equals("Region"))
                    {


                        if (!validateField(regionName, "Region is required field"))
                        {
                            return;
                        }

                        if (!validateProjectField(projectName, "Project is required field"))
                        {
                            return;
                        }

                        if (!validateLocationField(locationName, "Location is required field"))
                        {
                            return;
                        }

                        if (switchToNextFragment != null)
                        {
                            switchToNextFragment.onSwitchingToNextFragment();
                        }
                    } else if (levelName.equals("Project"))
                    {


                        if (!validateField(regionName, "Region is required field"))
                        {
                            return;
                        }

                        if (!validateProjectField(projectName, "Project is required field"))
                        {
                            return;
                        }

                        if (!validateLocationField(locationName, "Location is required field"))
                        {
                            return;
                        }

                        if (switchToNextFragment != null)
                        {
                            switchToNextFragment.onSwitchingToNextFragment();
                        }
                    }
                }
            }

        }
    }

    private void setAsteriksForCompulsoryFields()
    {
        tvFunctionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvFunctionLabel.getText().toString()));
        tvVerticalLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvVerticalLabel.getText().toString()));
        tvLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLevelLabel.getText().toString()));

        if (levelName.equals("Project"))
        {
            tvRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvRegionLabel.getText().toString()));
            tvLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLocationLabel.getText().toString()));
            tvProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvProjectLabel.getText().toString()));
        }

        if (levelName.equals("Region"))
        {
            tvRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvRegionLabel.getText().toString()));
            tvLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLocationLabel.getText().toString()));
        }

    }

    private void setToNone()
    {
        if (regionId == null || regionId.isEmpty())
        {
            tvProject.setText(getResources().getString(R.string.none_label));
            projectName = "None";
        }

        if (projectId == null || projectId.isEmpty())
        {
            tvLocation.setText("Other");
            locationName = "Other";

        }
    }

    private void initializeClickListeners()
    {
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

    private void setLocationEdiTextCharLimit()
    {

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
        etLocation.setFilters(FilterArray);
    }


    private void initializeTextWatcher()
    {

        etLocation.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                int length = text.length();
                locationDetailsText = text.toString();

                tvTextCount.setText(String.valueOf(length) + "/" + MAX_CHARACTER_LIMIT);
                EventBus.getDefault().post(locationDetailsText);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

    }

    private void onMainFragmentItemClicks()
    {
        img_Back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        ll_Cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvReadMore:
                showReadMoreDialog();
                break;

        }

    }

    private void showReadMoreDialog()
    {
        ReadMoreDialog readMoreDialog = new ReadMoreDialog();
        Bundle bundle = new Bundle();
        // Passes the current text of etLocation.
        bundle.putString("text", etLocation.getText().toString());
        bundle.putString("Title", "Location Details");
        readMoreDialog.setArguments(bundle);
        readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        readMoreDialog.show(getFragmentManager(), " Check");
    }

    private void delayBottomSheet()
    {
        Handler handler = new Handler();
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                isBottomSheetListVisible = true;
            }
        };

        handler.postDelayed(r, 500);
    }

    private void launchFunctionsListFragment()
    {
        if (SPCL_UniversalFunctions.checkConnection(getActivity()))
        {
            if (isBottomSheetListVisible)
            {
                isBottomSheetListVisible = false;
                FunctionListFragment listFragment = new FunctionListFragment();
                listFragment.setTargetFragment(this, 108);
                listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                listFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else
        {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void launchLevelListFragment()
    {
        if (SPCL_UniversalFunctions.checkConnection(getActivity()))
        {
            if (isBottomSheetListVisible)
            {
                isBottomSheetListVisible = false;
                CheckListWorkPermitLevelFragment listFragment = new CheckListWorkPermitLevelFragment();
                listFragment.setTargetFragment(this, 107);
                listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                listFragment.show(getFragmentManager(), "checkWorkPermitFunctionFragment");
                delayBottomSheet();
            }
        } else
        {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));


        }
    }

    private void launchVerticalListFragment()
    {
        if (SPCL_UniversalFunctions.checkConnection(getActivity()))
        {

            if (isBottomSheetListVisible)
            {
                isBottomSheetListVisible = false;

                CheckListWorkPermitVerticalFragment listFragment = new CheckListWorkPermitVerticalFragment();
                listFragment.setTargetFragment(this, 109);
                listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                listFragment.show(getFragmentManager(), "checkListWorkPermitVerticalFragment");
                delayBottomSheet();
            }
        } else
        {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    private void launchRegionsListFragment()
    {
        Bundle b = new Bundle();
        b.putString("title", "Region");

        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            CheckListWorkPermitRegionFragment spinnerFragment = new CheckListWorkPermitRegionFragment();
            spinnerFragment.setArguments(b);
            spinnerFragment.setTargetFragment(this, 101);
            spinnerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spinnerFragment.show(getFragmentManager(), "Select Region");
            delayBottomSheet();
        }
    }

    private void launchLocationsListFragment()
    {
        Bundle b = new Bundle();
        b.putString("title", "Location");
        b.putString("projectID", String.valueOf(projectId));
        b.putBoolean("selecteLocationfalg", SelectLocationFlag);


        if (isBottomSheetListVisible)
        {
            isBottomSheetListVisible = false;
            CheckListWorkpermitLocationFragment spinnerFragment = new CheckListWorkpermitLocationFragment();
            spinnerFragment.setArguments(b);
            spinnerFragment.setTargetFragment(this, 103);
            spinnerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spinnerFragment.show(getFragmentManager(), "Select Location");
            delayBottomSheet();
        }
    }

    private void launchSubLocationsListFragment()
    {
        Bundle b = new Bundle();
        b.putString("title", "Location");
        b.putString("projectID", String.valueOf(projectId));
        b.putBoolean("selecteLocationfalg", SelectLocationFlag);


        if (isBottomSheetListVisible)
        {
            isBottomSheetListVisible = false;
            SubLocationListFragment spinnerFragment = new SubLocationListFragment();
            spinnerFragment.setArguments(b);
            spinnerFragment.setTargetFragment(this, 110);
            spinnerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            spinnerFragment.show(getFragmentManager(), "Select Location");
            delayBottomSheet();
        }
    }


    private void launchProjectsListFragment()
    {
        Bundle b = new Bundle();

        b.putString("regionID", String.valueOf(regionId));
        b.putString("title", "Select Project");

        if (isBottomSheetListVisible)
        {
            isBottomSheetListVisible = false;
            CheckListWorkPermitProjectListFragment projectListFragment = new CheckListWorkPermitProjectListFragment();
            projectListFragment.setArguments(b);
            projectListFragment.setTargetFragment(this, 102);
            projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            projectListFragment.show(getFragmentManager(), "select a project");
            delayBottomSheet();
        }
    }

    public void applyTheme(String colorTheme)
    {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor("#000000"));
        img_Back.setImageDrawable(drawable);

        Drawable drawableCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        drawableCancel = DrawableCompat.wrap(drawableCancel);
        DrawableCompat.setTint(drawableCancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(drawableCancel);

        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        tvReadMore.setTextColor(Color.parseColor(colorTheme));

    }

    @Override
    public void update(Observable observable, Object o)
    {
    }

    private void toastMsg(String msg)
    {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 101:
                setRegionNameAndPublishRegionEvent(data);
                break;
            case 102:
                setProjectNameAndPublishProjectEvent(data);
                break;
            case 103:
                setLocationNameAndPublishLocationEvent(data);
                break;
            case 108:
                setFunctionNameAndPublishFunctionEvent(data);
                break;
            case 109:
                setVerticalNameAndPublishVerticalEvent(data);
                break;
            case 107:
                setLevelNameAndPublishLevelEvent(data);
                break;
            case 110:
                setSubLocationAndPublishLevelEvent(data);
                break;
        }
    }

    private void setSubLocationAndPublishLevelEvent(Intent data)
    {
        tvSublocation.setText(data.getStringExtra("locationName"));
        System.out.println("GET SUB LOCATION>>>>>" + data.getStringExtra("locationName"));
    }

    private void setRegionNameAndPublishRegionEvent(Intent data)
    {
        tvRegion.setText(data.getStringExtra("regionName"));
        regionId = String.valueOf(Integer.parseInt(data.getStringExtra("regionID")));
        EventBus.getDefault().post(new RegionEventData(data.getStringExtra("regionName"), String.valueOf(regionId)));

        saveChecklistObservationModel.setRegionId(Long.parseLong(data.getStringExtra("regionID")));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendRegionId(String.valueOf(Integer.parseInt(String.valueOf(regionId))));
        }

        //If no project list is available for a region, project and location become "None"
        if (spcl_databaseHandler.getAllProjectDetails(regionId).size() > 0)
        {
            // "Select" placeholders make validateProjectField and validateLocationField fail until
            // a project and a location are chosen.
            tvProject.setText(getResources().getString(R.string.select_label));
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
            projectName = "Select";
        } else
        {
            // "None" passes validation, and the parent receives the none label text in place of
            // both IDs.
            tvProject.setText(getResources().getString(R.string.none_label));
            tvLocation.setText(getResources().getString(R.string.none_label));
            locationName = "None";
            projectName = "None";
            if (onCreateNewCheckListNext != null)
            {
                onCreateNewCheckListNext.sendLocationId(getResources().getString(R.string.none_label));
            }

            if (onCreateNewCheckListNext != null)
            {
                onCreateNewCheckListNext.sendProjectId(getResources().getString(R.string.none_label));
            }
        }

        regionName = data.getStringExtra("regionName");
    }

    private void setLocationNameAndPublishLocationEvent(Intent data)
    {
        Log.d("locationName", data.getStringExtra("locationName").toString());
        tvLocation.setText(data.getStringExtra("locationName"));
        locationID = data.getStringExtra("locationID");

        saveChecklistObservationModel.setLocationId(Long.parseLong(data.getStringExtra("locationID")));
        Log.d("locationID", locationID);

        EventBus.getDefault().post(new LocationEventData(data.getStringExtra("locationName"), locationID));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendLocationId(String.valueOf(Integer.parseInt(String.valueOf(locationID))));
        }
        locationName = data.getStringExtra("locationName");

    }

    private void setProjectNameAndPublishProjectEvent(Intent data)
    {
        Log.d("projectName", data.getStringExtra("projectName").toString());
        tvProject.setText(data.getStringExtra("projectName"));

        projectId = String.valueOf(Integer.parseInt(data.getStringExtra("projectID")));
        EventBus.getDefault().post(new ProjectEventData(data.getStringExtra("projectName"), projectId));

        saveChecklistObservationModel.setProjectId(Long.parseLong(data.getStringExtra("projectID")));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendProjectId(String.valueOf(Integer.parseInt(String.valueOf(projectId))));
        }

        //If no location list is available for a project, location becomes "None"
        if (spcl_databaseHandler.getAllLocationDetails(projectId).size() > 0)
        {
            // "Select" forces a location pick before validateLocationField passes.
            tvLocation.setText(getResources().getString(R.string.select_label));
            locationName = "Select";
        } else
        {
            tvLocation.setText(getResources().getString(R.string.none_label));
            locationName = "None";
            if (onCreateNewCheckListNext != null)
            {
                onCreateNewCheckListNext.sendLocationId(getResources().getString(R.string.none_label));
            }
        }

        projectName = data.getStringExtra("projectName");

    }

    private void setFunctionNameAndPublishFunctionEvent(Intent data)
    {
        tvFunction.setText(data.getStringExtra("functionName"));
        functionID = String.valueOf(data.getLongExtra("functionID", 0));
        EventBus.getDefault().post(new FunctionEventData(data.getStringExtra("functionName"), functionID));
        saveChecklistObservationModel.setFunctionId(data.getLongExtra("functionID", 0));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendFunctionId(String.valueOf(functionID));
        }
        functionName = data.getStringExtra("functionName");

    }

    private void setVerticalNameAndPublishVerticalEvent(Intent data)
    {
        tvVertical.setText(data.getStringExtra("verticalName"));
        verticalID = data.getLongExtra("verticalId", 0);
        EventBus.getDefault().post(new VerticalEventData(data.getStringExtra("verticalName"), verticalID));

        saveChecklistObservationModel.setVerticalId(data.getLongExtra("verticalId", 0));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendVerticalId(verticalID);
        }
        verticalName = data.getStringExtra("verticalName");
    }

    private void setLevelNameAndPublishLevelEvent(Intent data)
    {
        tvLevel.setText(data.getStringExtra("levelName"));
        levelID = data.getLongExtra("levelId", 0);

        saveChecklistObservationModel.setLevelId(data.getLongExtra("levelId", 0));
        if (onCreateNewCheckListNext != null)
        {
            onCreateNewCheckListNext.sendLevelId(levelID);
        }

        levelName = data.getStringExtra("levelName");

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

    private class OnSwipeTouchListener implements View.OnTouchListener
    {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx)
        {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight()
        {
        }

        public void onSwipeLeft()
        {
            if (switchToNextFragment != null)
            {
                switchToNextFragment.onSwitchingToNextFragment();
            }
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener
        {

            /**
             * Minimum travel in pixels and minimum speed in pixels per second for a fling to count
             * as a horizontal swipe.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e)
            {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                boolean result = false;
                // The start event can be null when the detector did not see the down event, so the
                // fling is ignored then.
                if (e1 == null || e2 == null)
                    return false;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY))
                {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                    {
                        // Swipes are only logged here
                        if (diffX > 0)
                        {
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else
                        {
                            Log.d("onSwipeRight", "onSwipeLeft");

                        }
                        result = true;
                    }
                }

                return result;
            }
        }
    }


    public interface onCreateNewCheckListNextButton
    {
        void sendVerticalId(long verticalID);

        void sendLevelId(long levelID);

        void sendRegionId(String regionID);

        void sendProjectId(String projectID);

        void sendLocationId(String locationID);

        void sendFunctionId(String functionID);

    }

    public interface SwitchToNextFragment
    {
        void onSwitchingToNextFragment();
    }

}
