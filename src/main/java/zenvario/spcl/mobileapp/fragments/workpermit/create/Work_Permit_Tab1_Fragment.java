/*
 * First step of a work-permit form: it lets the user choose region, project, location and permit
 * type, edit the manual date and a delay reason, and then opens the main permit screen. Every
 * choice is written into a CreateWorkPermitModel, either the application-wide one or a copy passed
 * in the arguments under "UpdatedObj" for an update. Region, project and location are chained:
 * picking one resets the ones below it to the first matching database row, or to the "none" label
 * when there is none. Region, project and location picks are dialog fragments that report back
 * through onActivityResult. Moving on, by Next or a left swipe, first checks the local database
 * for a stored definition of the chosen permit type and project, and may start a background
 * service that fetches such definitions.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.SD_Work_Permit_Type_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.services.Fetch_WorkPermit_Details_Based_On_WPTID_Service;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Screen for the first form step; it listens for clicks on its own views, spinner selections for
 * the permit type, and changes to the shared model.
 */
public class Work_Permit_Tab1_Fragment extends Fragment implements Observer, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Kept after a run of the fetch service is started so that the next run can stop it before
     * starting another.
     */
    Intent workPermitTypeBasedDetailsDownloadIntent;
    private RelativeLayout imageViewNext;
    private View view;
    private RelativeLayout rlTop;
    private TextView txt_next;
    private Spinner spinnerWorkPermitType;
    private LinearLayout relativeLayoutWorkPermitNumber;
    private ScrollView scrollViewMain;
    private TextView textViewTitle;
    private SD_Work_Permit_Type_Adapter sd_work_permit_type_adapter;
    /**
     * Starts empty and is replaced in onCreateView by the database's permit types, before the
     * spinner adapter is built on it.
     */
    private ArrayList<SD_Work_Permit_Type_Model> sd_work_permit_type_modelArrayList = new ArrayList<>();
    /**
     * Either the application's shared model or, in update mode, the object taken from the
     * arguments; all later edits go to whichever one is held here.
     */
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Set in onAttach, so it is available when onCreateView uses it for the fragment manager and
     * later for SharedPreferences.
     */
    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Holds the last date chosen in the picker and seeds the picker's initial day; it starts at
     * the current time.
     */
    private Calendar myCalendarStartDate;
    private CustomTextView customTextViewManualDate;
    private CustomTextView customTextViewSystemDate;
    private CustomTextView customTextViewRegionLabel;
    private CustomTextView customTextViewProjectLabel;
    private CustomTextView customTextViewTypeLabel;
    private CustomTextView customTextViewLocationLabel;
    private CustomTextView customTextViewTime;
    private CustomTextView customTextViewCancel;
    private CustomEditText customEditTextReason;
    private CustomTextView textViewRegion;
    private CustomTextView textViewProject;
    private CustomTextView textViewLocation;
    private CustomTextView customTextViewNumberLabel;
    /**
     * One-based month of the last pick, derived from the picker's zero-based month.
     */
    private int startMonth;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the global theme, later given to Color.parseColor.
     */
    private String colorTheme;
    ImageView ll_Cancel;
    ImageView img_Back;

    /**
     * Builds the view and prepares its collaborators in a fixed order: the theme helper,
     * inflation, database handler, model registration and the permit-type list must all exist
     * before initializeUI, which reads them. The theme is applied last because it tints views that
     * initializeUI looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_work_permit_tab1_add_work_permit, container, false);
        // Relies on onAttach having already stored the hosting activity.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Registers with the application's model; update is empty, so model notifications have no
        // visible effect here.
        createWorkPermitModel.addObserver(this);
        myCalendarStartDate = Calendar.getInstance();
        // The cast assumes the handler returns an ArrayList; the same list instance is handed to
        // the spinner adapter, so index positions in the spinner match indexes here.
        sd_work_permit_type_modelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) spcl_databaseHandler.getAllWorkPermitTypes();
        initializeUI();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Removes the observer from the application's model, which may differ from the object held in
     * createWorkPermitModel during an update.
     */
    @Override
    public void onDestroyView() {
        spcl_application.getCreateWorkPermitModel().deleteObserver(this);
        super.onDestroyView();
    }

    private void setHeader(String str) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(str);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Looks up the views and prefills the form from the arguments. Click listeners for Next,
     * region, project, location and manual date are only attached in the isUpdate-true or
     * isCreate-true branches, so without either flag those views stay inert; the Cancel text, the
     * back icon and the close icon are wired in every case.
     */
    private void initializeUI() {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        scrollViewMain = (ScrollView) view.findViewById(R.id.scMain);
        // Swipe gestures on the scroll view reach the inner listener below; a left swipe can move
        // to the next step just like Next.
        scrollViewMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        // Both back and close set the shared dialog flag before delegating to the activity's back
        // handling, so the activity sees the flag when it processes the back press.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });
        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_Label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewNumberLabel = (CustomTextView) view.findViewById(R.id.textView_Inspection_Number_Label);
        textViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region_Value);
        textViewProject = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
        relativeLayoutWorkPermitNumber = (LinearLayout) view.findViewById(R.id.rlInspectionNumber);
        // The permit number row is hidden on this step in both modes.
        relativeLayoutWorkPermitNumber.setVisibility(View.GONE);
        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_Date_Value);
        customTextViewTime = (CustomTextView) view.findViewById(R.id.textView_Time_Value);
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);
        customTextViewSystemDate = (CustomTextView) view.findViewById(R.id.textView_System_Date_Value);
        // System date, manual date and time all start at the current moment, formatted as
        // day/month/year and 24-hour hours:minutes, for example 09:05.
        customTextViewSystemDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewManualDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewTime.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
        // The three compulsory labels get their text re-set through setCompulsoryAsterisk, which
        // takes the trimmed layout text.
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewLocationLabel = (CustomTextView) view.findViewById(R.id.textView_Location_Label);
        textViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location_Value);
        spinnerWorkPermitType = (Spinner) view.findViewById(R.id.spinner_Type);
        // The adapter shows each permit type using the spinner_dropdown_row_item layout and its
        // text view.
        sd_work_permit_type_adapter = new SD_Work_Permit_Type_Adapter(
                getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                sd_work_permit_type_modelArrayList
        );
        spinnerWorkPermitType.setAdapter(sd_work_permit_type_adapter);
        spinnerWorkPermitType.setOnItemSelectedListener(this);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);

        Bundle mArgs = getArguments();
        if (mArgs != null) {
            if (mArgs.containsKey("isUpdate")) {
                // Update mode: the permit type cannot change, so the spinner is made
                // non-focusable, disabled and non-clickable, and its key listener is removed.
                if (mArgs.containsKey("isUpdate") && mArgs.getBoolean("isUpdate")) {
                    spinnerWorkPermitType.setFocusable(false);
                    spinnerWorkPermitType.setEnabled(false);
                    spinnerWorkPermitType.setClickable(false);
                    spinnerWorkPermitType.setOnKeyListener(null);
                    // From here on the fragment edits the deserialized object from the arguments
                    // rather than the application's model.
                    createWorkPermitModel = (CreateWorkPermitModel) mArgs.getSerializable("UpdatedObj");
                    textViewRegion.setText(createWorkPermitModel.getRegionName());
                    textViewProject.setText(createWorkPermitModel.getProjectName());
                    textViewLocation.setText(createWorkPermitModel.getLocationName());

                    // Picks the spinner row whose type ID matches the model's, ignoring case; if
                    // none matches the spinner keeps its default row.
                    for (int iCount = 0; iCount < sd_work_permit_type_modelArrayList.size(); iCount++) {
                        if (sd_work_permit_type_modelArrayList.get(iCount).getWorkPermitTypeID().equalsIgnoreCase(createWorkPermitModel.getWorkPermitTypeID())) {
                            spinnerWorkPermitType.setSelection(iCount);
                            break;
                        }
                    }
                    // Manual date and time are taken from the text views, which were just set to
                    // the current moment, so the saved values are replaced by now.
                    createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());
                    createWorkPermitModel.setTime(customTextViewTime.getText().toString().trim());
                    createWorkPermitModel.setSystemCaptureDate(createWorkPermitModel.getSystemCaptureDate());
                    createWorkPermitModel.setDelayDescription(createWorkPermitModel.getDelayDescription());
                    imageViewNext.setOnClickListener(this);
                    textViewRegion.setOnClickListener(this);
                    textViewProject.setOnClickListener(this);
                    textViewLocation.setOnClickListener(this);
                    customTextViewManualDate.setOnClickListener(this);
                }
            }
            if (mArgs.containsKey("isCreate")) {
                // Create mode: region, project and location each default to the first database
                // row, walking down the chain so each lookup uses the ID chosen just above it.
                if (mArgs.containsKey("isCreate") && mArgs.getBoolean("isCreate")) {
                    if (spcl_databaseHandler.getAllRegionDetails() != null) {
                        if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
                            textViewRegion.setText(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionName());
                            createWorkPermitModel.setRegionID(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionID());
                            createWorkPermitModel.setRegionName(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionName());
                        } else {
                            // Only the label shows "None" here; the model's region fields are left
                            // as they were.
                            textViewRegion.setText("None");
                        }
                    }
                    // The null check uses the unfiltered project list, while the size check and
                    // the value read use the list filtered by the region ID just stored.
                    if (spcl_databaseHandler.getAllProjectDetails() != null) {
                        if (spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).size() > 0) {
                            textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                            createWorkPermitModel.setProjectID(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectID());
                            createWorkPermitModel.setProjectName(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                            // Likewise the location null check is unfiltered, while the filtered
                            // list for the chosen project supplies the value.
                            if (spcl_databaseHandler.getAllLocationDetails() != null) {
                                if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                                    textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                                    createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                                    createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                                } else {
                                    // With no location for the project, the label shows the none
                                    // string and the model's location ID and name become empty
                                    // strings; the project and region branches below clear their
                                    // fields the same way.
                                    textViewLocation.setText(getResources().getString(R.string.none_label));
                                    createWorkPermitModel.setLocationID("");
                                    createWorkPermitModel.setLocationName("");
                                }
                            } else {
                                textViewLocation.setText(getResources().getString(R.string.none_label));
                                createWorkPermitModel.setLocationID("");
                                createWorkPermitModel.setLocationName("");
                            }
                        } else {
                            textViewProject.setText(getResources().getString(R.string.none_label));
                            createWorkPermitModel.setProjectID("");
                            createWorkPermitModel.setProjectName("");
                            textViewLocation.setText(getResources().getString(R.string.none_label));
                            createWorkPermitModel.setLocationID("");
                            createWorkPermitModel.setLocationName("");

                        }
                    } else {
                        textViewProject.setText(getResources().getString(R.string.none_label));
                        createWorkPermitModel.setProjectID("");
                        createWorkPermitModel.setProjectName("");
                        textViewLocation.setText(getResources().getString(R.string.none_label));
                        createWorkPermitModel.setLocationID("");
                        createWorkPermitModel.setLocationName("");
                    }


                    // Seeds the model with the spinner's current row, normally index 0, so a type
                    // is recorded even if the user never touches the spinner; an empty list leaves
                    // the type unset.
                    if (sd_work_permit_type_modelArrayList.size() > 0) {
                        createWorkPermitModel.setWorkPermitTypeID(sd_work_permit_type_modelArrayList.get(spinnerWorkPermitType.getSelectedItemPosition()).getWorkPermitTypeID());
                        createWorkPermitModel.setWorkPermitTypeName(sd_work_permit_type_modelArrayList.get(spinnerWorkPermitType.getSelectedItemPosition()).getWorkPermitTypeName());
                    }

                    createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());
                    createWorkPermitModel.setTime(customTextViewTime.getText().toString().trim());
                    // Create mode records the displayed system date; update mode keeps the model's
                    // own value.
                    createWorkPermitModel.setSystemCaptureDate(customTextViewSystemDate.getText().toString().trim());
                    createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());

                    imageViewNext.setOnClickListener(this);
                    textViewRegion.setOnClickListener(this);
                    textViewProject.setOnClickListener(this);
                    textViewLocation.setOnClickListener(this);
                    customTextViewManualDate.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Handles Next, Cancel, the manual date, and the three chain pickers. Each picker is opened
     * only when its label does not read the none string and is shown as a dialog fragment
     * targeting this fragment with its own request code: 103 for region, 102 for project, 105 for
     * location.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                // A non-empty result means a permit definition for this type and project is
                // already stored locally.
                String data=spcl_databaseHandler.getSpecificWorkPermitTypeDetails(createWorkPermitModel.getWorkPermitTypeID(), createWorkPermitModel.getProjectID());
                System.out.println("#@ Work_permit_class :  Work_pemit_id : " + createWorkPermitModel.getWorkPermitTypeID() + ", project id : " + createWorkPermitModel.getProjectID());
                // With a stored definition the next screen opens at once; the fetch service is
                // then restarted online with SHOULD_DOWNLOAD true, while offline only an error
                // toast is shown and the navigation still stands.
                if (!data.isEmpty()) {
                    callToNextScreen();
                    if (Connectivity.isConnected(getActivity())) {
                        // Stops the previous run, if one was started from this fragment, so two
                        // fetches do not overlap.
                        if (workPermitTypeBasedDetailsDownloadIntent != null) {
                            getActivity().stopService(workPermitTypeBasedDetailsDownloadIntent);
                        }
                        workPermitTypeBasedDetailsDownloadIntent = new Intent(getActivity(), Fetch_WorkPermit_Details_Based_On_WPTID_Service.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("WORK_PERMIT_TYPE_ID", createWorkPermitModel.getWorkPermitTypeID());
                        mBundle.putString("PROJECT_ID", createWorkPermitModel.getProjectID());
                        mBundle.putBoolean("SHOULD_DOWNLOAD", true); // signal to download
                        workPermitTypeBasedDetailsDownloadIntent.putExtras(mBundle);
                        getActivity().startService(workPermitTypeBasedDetailsDownloadIntent);

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.work_permit_sync_error_msg));
                    }
                } else {
                    // With no stored definition nothing is opened: online, the local permit table
                    // is cleared and the service is started with SHOULD_DOWNLOAD false, and the
                    // user is told no permit is available; offline only the sync error is shown.
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_databaseHandler.clearWorkPermitTable();
                        if (workPermitTypeBasedDetailsDownloadIntent != null) {
                            getActivity().stopService(workPermitTypeBasedDetailsDownloadIntent);
                        }
                        workPermitTypeBasedDetailsDownloadIntent = new Intent(getActivity(), Fetch_WorkPermit_Details_Based_On_WPTID_Service.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("WORK_PERMIT_TYPE_ID", createWorkPermitModel.getWorkPermitTypeID());
                        mBundle.putString("PROJECT_ID", createWorkPermitModel.getProjectID());
                        mBundle.putBoolean("SHOULD_DOWNLOAD", false); // signal not to download
                        workPermitTypeBasedDetailsDownloadIntent.putExtras(mBundle);
                        getActivity().startService(workPermitTypeBasedDetailsDownloadIntent);
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_work_permit_available_error_msg));
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.work_permit_sync_error_msg));
                    }
                }
                break;
            case R.id.textView_Cancel:
                // Shows the shared cancellation dialog with an empty message and no callback.
                spcl_universalFunctions.cancellationDialog(getActivity(), "", null);
                break;
            case R.id.textView_Date_Value:
                openDatePicker();
                break;
            case R.id.textView_Location_Value:
                if (!textViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle mBundle = new Bundle();
                    // The location list is filtered by the project currently held in the model.
                    mBundle.putString("projectID", createWorkPermitModel.getProjectID());
                    mBundle.putString("title", "Location");
                    LocationListFragment fragment = new LocationListFragment();
                    fragment.setArguments(mBundle);
                    fragment.setTargetFragment(this, 105);
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    fragment.show(fragmentManager, getResources().getString(R.string.sd_location_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.textView_Project_Value:
                if (!textViewProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle mBundle = new Bundle();
                    // The project list is filtered by the model's current region; the region list
                    // needs no filter.
                    mBundle.putString("regionID", createWorkPermitModel.getRegionID());
                    mBundle.putString("title", "Project");
                    ProjectListFragment fragment = new ProjectListFragment();
                    fragment.setArguments(mBundle);
                    fragment.setTargetFragment(this, 102);
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    fragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.textView_Region_Value:
                if (!textViewRegion.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", "Region");
                    RegionListFragment fragment = new RegionListFragment();
                    fragment.setArguments(mBundle);
                    fragment.setTargetFragment(this, 103);
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    fragment.show(fragmentManager, getResources().getString(R.string.sd_region_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    /**
     * Opens the main permit screen with the model passed by serialization together with its type
     * and project IDs. It reads getArguments without a null check, so it needs arguments to be
     * set. The added fragment sits on top of this one in hse_container and is pushed onto the back
     * stack, so back returns to this step with its views intact.
     */
    private void callToNextScreen(){

        // The reason text is only copied into the model at this point, so edits made after leaving
        // this step are not captured.
        createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());
        Bundle mArgs = new Bundle();
        mArgs.putString("workPermitTypeID", createWorkPermitModel.getWorkPermitTypeID());
        mArgs.putString("projectID", createWorkPermitModel.getProjectID());
        mArgs.putSerializable("UpdatedObj", createWorkPermitModel);
        Bundle mBundle = getArguments();
        // Create mode forwards isCreate true and isUpdate false.
        if (mBundle.containsKey("isCreate") && mBundle.getBoolean("isCreate")) {
            mArgs.putBoolean("isUpdate", false);
            mArgs.putBoolean("isCreate", true);
        }
        // Only a true isUpdate keeps the model's additional DTO list; a false isUpdate, or none at
        // all as in create mode, clears it to null before handing the model on.
        if (mBundle.containsKey("isUpdate")) {
            if (mBundle.getBoolean("isUpdate")) {
                mArgs.putBoolean("isCreate", false);
                mArgs.putBoolean("isUpdate", true);
            } else {
                createWorkPermitModel.setAdditionalDTOModelArrayList(null);
            }
        } else {
            createWorkPermitModel.setAdditionalDTOModelArrayList(null);
        }
        // Passes isFromSpace through as true whenever the key is present, whatever value it holds.
        if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
            mArgs.putBoolean("isFromSpace", true);
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        Create_Work_Permit_MainFragment fragment = new Create_Work_Permit_MainFragment();
        fragment.setArguments(mArgs);
        fragmentTransaction.add(R.id.hse_container, fragment, getResources().getString(R.string.work_permit_tab_one_screen_name));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.work_permit_tab_one_screen_name));
        // Allowing state loss means the commit does not throw if the activity has already saved
        // its state, at the cost of possibly dropping the transaction.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Receives picks from the list dialogs by request code; resultCode is not checked and the
     * intent is read without a null check, so each dialog must always return data. Codes other
     * than 102, 103 and 105 are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Project pick: stores it in the model and also in the "WorkPermit" preferences under
            // ID and NAME; apply writes asynchronously.
            case 102:
                textViewProject.setText(intent.getStringExtra("projectName"));
                createWorkPermitModel.setProjectID(intent.getStringExtra("projectID"));
                createWorkPermitModel.setProjectName(intent.getStringExtra("projectName"));
                SharedPreferences preferences = activity.getSharedPreferences("WorkPermit", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("ID",intent.getStringExtra("projectID"));
                edit.putString("NAME",intent.getStringExtra("projectName"));
                edit.apply();
                // A new project resets the location to its first location, or to the none label
                // with empty IDs when it has none.
                if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                    textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                    createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                    createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setLocationID("");
                    createWorkPermitModel.setLocationName("");
                }
                break;
            // Region pick cascades: project becomes the region's first project, then location
            // becomes that project's first location; if the region has no projects both are
            // cleared.
            case 103:
                textViewRegion.setText(intent.getStringExtra("regionName"));
                createWorkPermitModel.setRegionID(intent.getStringExtra("regionID"));
                createWorkPermitModel.setRegionName(intent.getStringExtra("regionName"));
                if (spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).size() > 0) {
                    textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                    createWorkPermitModel.setProjectID(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectID());
                    createWorkPermitModel.setProjectName(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                    if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                        textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                        createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                        createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                    } else {
                        textViewLocation.setText(getResources().getString(R.string.none_label));
                        createWorkPermitModel.setLocationID("");
                        createWorkPermitModel.setLocationName("");
                    }
                } else {
                    textViewProject.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setProjectID("");
                    createWorkPermitModel.setProjectName("");
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setLocationID("");
                    createWorkPermitModel.setLocationName("");
                }
                break;
            // Location pick is the end of the chain, so nothing below it is reset.
            case 105:
                textViewLocation.setText(intent.getStringExtra("locationName"));
                createWorkPermitModel.setLocationID(intent.getStringExtra("locationID"));
                createWorkPermitModel.setLocationName(intent.getStringExtra("locationName"));
                break;
        }
    }

    /**
     * Copies the type at the spinner's position into the model; the position indexes the same list
     * the adapter was built on.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (sd_work_permit_type_modelArrayList.size() > 0) {
            createWorkPermitModel.setWorkPermitTypeID(sd_work_permit_type_modelArrayList.get(position).getWorkPermitTypeID());
            createWorkPermitModel.setWorkPermitTypeName(sd_work_permit_type_modelArrayList.get(position).getWorkPermitTypeName());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void update(Observable o, final Object arg) {

    }

    /**
     * Shows a date picker starting at the last chosen day. The lower bound is two days before now,
     * minus 10 ms, and the upper bound is one hour past now. So at 10:00 today, the selectable
     * range runs from two days back through today; at 23:30 the upper bound falls at 00:30
     * tomorrow, which makes tomorrow selectable too.
     */
    private void openDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -2);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 10);
        // allow dates up to one hour past the current time
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
        datePickerDialog.show();
    }

    /**
     * Applies a pick to the calendar, the label and the model. The picker's month is zero-based,
     * so one is added before display; day and month are zero-padded to two digits, for example
     * dayOfMonth 5 with monthOfYear 2 gives "05/03/" followed by the year.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DATE, dayOfMonth);
            String strday = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String strmonth = (startMonth < 10) ? "0" + startMonth : "" + startMonth;
            customTextViewManualDate.setText(strday + "/" + strmonth + "/" + year);
            // Both dates are written into the model, the system date from its label and the manual
            // date from the text just set.
            createWorkPermitModel.setSystemCaptureDate(customTextViewSystemDate.getText().toString().trim());
            createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = format.parse(customTextViewSystemDate.getText().toString().trim());
                Date date2 = format.parse(customTextViewManualDate.getText().toString().trim());
                long difference = (date2.getTime() - date1.getTime()) / 86400000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Keeps the host as an AppCompatActivity; the cast fails if an Activity of another kind hosts
     * this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Tints the toolbar, the back and close icons, the date and time drawables, the title and the
     * Next text with one colour. selectColor must be in a form Color.parseColor accepts, such as
     * #RRGGBB, or it throws IllegalArgumentException.
     */
    public void applyTheme(String selectColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectColor);
        int color = Color.parseColor(selectColor);
        // Vector icons are wrapped before tinting so that DrawableCompat can tint them on older
        // API levels too.
        Drawable vectorBackArrow = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        Drawable backArrowcompat = DrawableCompat.wrap(vectorBackArrow);
        DrawableCompat.setTint(backArrowcompat, color);
        img_Back.setImageDrawable(backArrowcompat);

        Drawable vectorCancelArrow = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable cancelArrowcompat = DrawableCompat.wrap(vectorCancelArrow);
        DrawableCompat.setTint(cancelArrowcompat, color);
        ll_Cancel.setImageDrawable(cancelArrowcompat);

        // setCompoundDrawableTintList exists only from API 23, so on older devices these icons
        // keep their default colour.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewSystemDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(selectColor)));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(selectColor)));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(selectColor)));
        }

        textViewTitle.setTextColor(Color.parseColor(selectColor));
        txt_next.setTextColor(Color.parseColor(selectColor));
    }

    /**
     * Turns horizontal flings on the scroll view into left or right swipe calls, which then act on
     * the enclosing fragment's model and database.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The listener consumes whatever the detector reports as handled.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on down is what makes the detector go on to deliver the fling for
             * this gesture.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A swipe needs horizontal movement larger than vertical, more than 100 px of
             * horizontal distance, and more than 100 px/s horizontal speed. For example, diffX
             * -150, diffY 40 and velocityX -800 pass every test and give a left swipe. The events
             * are null-checked because the first one may be missing.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if(e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * A right swipe does nothing.
         */
        public void onSwipeRight() {
        }

        /**
         * Goes ahead like Next when a definition is stored, but never starts the fetch service in
         * that case. When none is stored and the device is online, it clears the table and starts
         * the service with an intent that carries no type, project or download flag; offline it
         * shows the definition-required message rather than the sync error.
         */
        public void onSwipeLeft() {
            String data=spcl_databaseHandler.getSpecificWorkPermitTypeDetails(createWorkPermitModel.getWorkPermitTypeID(), createWorkPermitModel.getProjectID());
            Log.v("response"," :: "+data);
            if (!data.isEmpty()) {
                callToNextScreen();
            } else {
                if (Connectivity.isConnected(getActivity())) {
                    spcl_databaseHandler.clearWorkPermitTable();
                    Intent intent = new Intent(getActivity(), Fetch_WorkPermit_Details_Based_On_WPTID_Service.class);
                    getActivity().startService(intent);
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_work_permit_available_error_msg));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.work_permit_definition_required_error_msg));
                }
            }
        }
    }
}
