/*
 * Builds the first step of creating an HSE inspection, where region, project, inspection type,
 * frequency, inspector and today's date are shown and each defaults to the first matching row in
 * the local database. The user can change a value through list dialogs whose picks come back
 * through onActivityResult. The choices are copied into a model held by the application object,
 * which this fragment observes while its view exists. Going on, by the Next button or a left
 * swipe, needs a non-empty project id in that model. Online, unless the type is one of two
 * excluded names, the project's previous inspection is fetched and stored first; the main
 * inspection fragment is then added on top. onAttach must have run before onCreateView, because
 * the fragment manager comes from the attached activity.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.create.FetchQualityPreviousInspectionAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.InspectionTypeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedPreviousInspection;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Create_HSE_Inspection_RPL_Fragment extends Fragment implements Observer, View.OnClickListener, OnFetchedPreviousInspection {
    private View view;
    /**
     * Elapsed-realtime of the last accepted tap. The picker and Next handlers all share it, so a
     * tap within 1000 ms of any accepted tap is dropped: an accepted tap at 5000 ms makes a tap at
     * 5600 ms return early, while one at 6100 ms is handled.
     */
    private long mLastClickTime = 0;
    private ScrollView scrollView;
    private Calendar incidentDateCalendar;
    private TextView textViewProjectLabel, textViewLocationLabel, textViewInspectionTypeLabel,
            textViewInspectionFrequecyLabel, textViewInspectionByLabel;
    private SharedPreferences sharedPreferences;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SimpleDateFormat simpleDateFormat;
    private LinearLayout linearLayoutMain;
    private ImageView img_Back, img_Done;
    private SPCL_Application spcl_application;
    /**
     * Model held by the application and read by the screens that follow. This fragment writes the
     * header choices into it and is registered as its observer from onCreateView until
     * onDestroyView.
     */
    private CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Ids of the current selections, sent in picker bundles and copied into the model. An empty
     * string means no row was available, and the screen then shows "None".
     */
    private String regionId, projectId, locationId, inspectionTypeId;
    private RelativeLayout imageViewNext, rlTop;
    private LinearLayout llCancel;
    private String RegionName, ProjectName, inspectionTypeName;
    /**
     * Set in onAttach and used only to get the support fragment manager, so onCreateView depends
     * on the fragment being attached to an AppCompatActivity.
     */
    private AppCompatActivity activity;
    /**
     * Colour string from globalTheme. It is passed to Color.parseColor in applyTheme and in the
     * cancel dialog, so it must be in a format parseColor accepts, such as "#RRGGBB".
     */
    private String colorTheme;

    private Context context = getActivity();
    private TextView textViewRegionLabel, textViewRegionName, textView_Title, textViewProjectName, textViewLocationName,
            textViewInspectionTypeName, textViewInspectionFrequency, textViewInspectionBy, textViewInspectionDate, txt_next;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstance) {
        // Creates the helper and applies the font theme before inflating. The layout is inflated,
        // the fragment manager is taken from the activity set in onAttach, and then the model is
        // set up. initializeUI must come before applyTheme, because applyTheme tints views that
        // only initializeUI looks up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = layoutInflater.inflate(R.layout.fragment_create_hse_inspection_rpl, container, false);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);
        createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        // Resets the inspection ID to "0" each time the view is built. If the fragment was opened
        // from a checklist, the checklist branch in initializeUI overwrites it with the matching
        // type id.
        createQualityInspectionModel.setInspectionID("0");

        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The model lives in the application and outlives this view. Removing the observer here
        // stops it from keeping a reference to the fragment after the view is destroyed.
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Model notifications arrive here but are ignored. The screen changes only through its own
     * click, swipe and result handlers.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Looks up the views and fills in defaults in a fixed order: region, then the projects of that
     * region, then the HSE inspection types. The project query takes regionId as its filter, so
     * the region must be resolved first. The method then wires the listeners and finally applies
     * the checklist arguments, which may override the type.
     */
    public void initializeUI() {
        // Formats as slash-separated, zero-padded day and month with a four-digit year. The date
        // is today's date, and no click listener is set on it, so this screen cannot change it.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        incidentDateCalendar = Calendar.getInstance();
        textViewInspectionDate = (TextView) view.findViewById(R.id.textView_Inspection_Date_Value);
        textViewInspectionDate.setText(simpleDateFormat.format(incidentDateCalendar.getTime()));
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));


        textViewRegionName = (TextView) view.findViewById(R.id.textView_Region_Value);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        // The first region from the database becomes the default. With a count of zero, the label
        // reads "None" and regionId is empty, which then gives an empty project list.
        int regionCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Regions");
        ArrayList<RegionDetail> regionsList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        if (regionCount != 0) {
            if (regionCount > 0) {
                textViewRegionName.setText(regionsList.get(0).getRegionName());
                regionId = regionsList.get(0).getRegionID();
            } else {
                textViewRegionName.setText("None");
                regionId = "";
            }
        } else {
            textViewRegionName.setText("None");
            regionId = "";
        }
        textViewRegionName.setOnClickListener(this);

        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewProjectName = (TextView) view.findViewById(R.id.textView_Project_Value);
        // Loads the projects of the default region. The first one becomes the default, and an
        // empty list shows "None" with an empty projectId.
        ArrayList<ProjectDetail> projectsList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);
        if (projectsList != null) {
            if (projectsList.size() > 0) {
                textViewProjectName.setText(projectsList.get(0).getProjectName());
                projectId = projectsList.get(0).getProjectID();

            } else {
                projectId = "";
                textViewProjectName.setText("None");
            }
        }

        textViewProjectName.setOnClickListener(this);


        // Pushes the defaults into the model straight away. The Next check reads the project id
        // from the model, not from the field, so this must hold even if no picker is ever opened.
        createQualityInspectionModel.setRegionID(regionId);
        createQualityInspectionModel.setProjectID(projectId);
        createQualityInspectionModel.setRegionName(textViewRegionName.getText().toString().trim());
        createQualityInspectionModel.setProjectName(textViewProjectName.getText().toString().trim());
        textViewInspectionTypeLabel = (TextView) view.findViewById(R.id.textView_Inspection_Type_Label);
        textViewInspectionTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInspectionTypeLabel.getText().toString().trim()));
        textViewInspectionTypeName = (TextView) view.findViewById(R.id.textView_Inspection_Type_Value);

        textViewInspectionBy = (TextView) view.findViewById(R.id.textView_Inspection_By_Value);
        textViewInspectionFrequency = (TextView) view.findViewById(R.id.textView_Inspection_Frequency_Value);

        // Types are filtered by "HSE", and the first becomes the default.
        // Constants.isInspectionType is a global that receives the same name, and onActivityResult
        // updates it on every later pick.
        ArrayList<InspectionTypesModel> inspectionTypesList = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("HSE");

        if (inspectionTypesList != null) {
            if (inspectionTypesList.size() > 0) {
                textViewInspectionTypeName.setText(inspectionTypesList.get(0).getTypeName());
                Constants.isInspectionType = inspectionTypesList.get(0).getTypeName();
                textViewInspectionFrequency.setText(inspectionTypesList.get(0).getTypeFrequency());
                textViewInspectionBy.setText(inspectionTypesList.get(0).getInsepctionBy());
                inspectionTypeId = inspectionTypesList.get(0).getTypeID();
                inspectionTypeName = inspectionTypesList.get(0).getTypeName();
            } else {
                textViewInspectionTypeName.setText("None");
                textViewInspectionFrequency.setText("");
                textViewInspectionBy.setText("");
                inspectionTypeId = "";
                inspectionTypeName = "";
            }
        }

        textViewInspectionTypeName.setOnClickListener(this);

        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        scrollView = (ScrollView) view.findViewById(R.id.scrollViewMain);
        // A left fling on the form acts like Next. The gesture logic is in OnSwipeTouchListener
        // below.
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);

        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);

        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        llCancel.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));


        // Coming from a checklist: lock the inspection type to "Internal Observation"
        Bundle args = getArguments();
        // Opened from a checklist: searches the list returned for "Quality" for a type named
        // "Internal Observation", ignoring case. On a match, it copies that type's id, name,
        // frequency and inspector into the views, fields and model. It also stores the checklist
        // response id, flags the model, and stops at the first match. Without a match, the HSE
        // defaults set above stay in place.
        if (args != null) {
            if (args.containsKey("isFromChecklist")) {
                for (int i = 0; i < spcl_databaseHandler.getAllInspectionsType("Quality").size(); i++) {
                    if (((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeName().equalsIgnoreCase("Internal Observation")) {
                        textViewInspectionTypeName.setText(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeName());
                        createQualityInspectionModel.setInspectionID(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeID());
                        createQualityInspectionModel.setInspectionTypeName(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeName());
                        inspectionTypeId = ((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeID();
                        inspectionTypeName = ((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeName();
                        createQualityInspectionModel.setFrequency(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeFrequency());
                        textViewInspectionFrequency.setText(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getTypeFrequency());
                        textViewInspectionBy.setText(((InspectionTypesModel) spcl_databaseHandler.getAllInspectionsType("Quality").get(i)).getInsepctionBy());
                        // Clearing the key listener and disabling clicks keeps the locked type
                        // from being changed through the type picker in onClick.
                        textViewInspectionTypeName.setKeyListener(null);
                        textViewInspectionTypeName.setEnabled(false);
                        textViewInspectionTypeName.setClickable(false);
                        createQualityInspectionModel.setCheckListResponseId(args.getString("CheckListResponseId"));
                        createQualityInspectionModel.setFromCheckList(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Dispatches taps by view id. Picker taps open a list dialog that has this fragment as target
     * and a request key, so the selection returns through onActivityResult. A field showing "None"
     * gives a no-records toast instead, except for region, which always opens its list.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.textView_Location_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (textViewLocationName.getText().toString().equalsIgnoreCase("None"))
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                else {
                    Bundle bundle = new Bundle();
                    // The location list is filtered by the currently chosen project id.
                    bundle.putString("projectID", projectId);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    locationListFragment.setTargetFragment(Create_HSE_Inspection_RPL_Fragment.this, Constants.LOCATION_KEY);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));
                }
                break;

            case R.id.textView_Inspection_Type_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (textViewInspectionTypeName.getText().toString().equalsIgnoreCase("None"))
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                else {
                    Bundle bundle = new Bundle();
                    // The type list is asked for the "HSE" department, the same filter used for
                    // the defaults in initializeUI.
                    bundle.putString("department", "HSE");
                    bundle.putString("title", "Inspection Type");
                    InspectionTypeListFragment inspectionTypeListFragment = new InspectionTypeListFragment();
                    inspectionTypeListFragment.setArguments(bundle);
                    inspectionTypeListFragment.setTargetFragment(Create_HSE_Inspection_RPL_Fragment.this, Constants.INSPECTION_TYPE_KEY);
                    inspectionTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    inspectionTypeListFragment.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                }
                break;

            case R.id.textView_Project_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (textViewProjectName.getText().toString().equalsIgnoreCase("None"))
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                else {
                    Bundle bundle = new Bundle();
                    // The project list is filtered by the current region. After a region change,
                    // onActivityResult has already reset projectId to match it.
                    bundle.putString("regionID", regionId);
                    bundle.putString("title", "Project");
                    ProjectListFragment projectListFragment = new ProjectListFragment();
                    projectListFragment.setArguments(bundle);
                    projectListFragment.setTargetFragment(Create_HSE_Inspection_RPL_Fragment.this, Constants.PROJECT_KEY);
                    projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;

            case R.id.textView_Region_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Region");
                RegionListFragment regionListFragment = new RegionListFragment();
                regionListFragment.setArguments(bundle);
                regionListFragment.setTargetFragment(Create_HSE_Inspection_RPL_Fragment.this, Constants.REGION_KEY);
                regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionListFragment.show(fragmentManager, getResources().getString(R.string.region_list_screen_name));
                break;

            // Next is debounced like the pickers. It checks the project id stored in the model,
            // which initializeUI and the region and project results keep in step with projectId.
            // An empty id shows the select-project toast and stays on this screen.
            case R.id.imageView_Next:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                System.out.println("Region Id :- "+regionId);
                System.out.println("Project Id :- "+projectId);
                System.out.println("Region Name :- "+textViewRegionName.getText().toString().trim());
                System.out.println("Project Name :- "+textViewProjectName.getText().toString().trim());
                System.out.println("Set Region Id :- "+createQualityInspectionModel.getRegionID());
                System.out.println("Set Project Id :- "+createQualityInspectionModel.getProjectID());
                if (createQualityInspectionModel.getProjectID().isEmpty() || createQualityInspectionModel.getProjectID().equalsIgnoreCase("") || createQualityInspectionModel.getProjectID().equalsIgnoreCase(null))
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_project_error_msg));
                else {
                    callToNextScreen();
                }

                break;
            case R.id.ll_Cancel:

                // Asks for confirmation before leaving. Yes goes back through the activity and No
                // only closes the dialog, so the entered choices stay as they are.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage(getString(R.string.cancel_dialog_message)).setTitle("Warning");

                builder1.setPositiveButton(
                        getString(R.string.cancel_dialog_yes_button),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getActivity().onBackPressed();
                            }
                        });

                builder1.setNegativeButton(
                        getString(R.string.cancel_dialog_no_button),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });

                AlertDialog alert11 = builder1.create();
                // Buttons exist only once the dialog has been shown
                alert11.show();
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                break;
            case R.id.img_Done:

                // Sets the global checkForDialog flag before going back. img_Back below goes back
                // without setting it.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Copies the on-screen values into the model and then picks a path. Offline, or online with an
     * empty project id or a type equal to either excluded constant name, it moves on at once
     * without previous-inspection data. Otherwise, it starts the fetch, and navigation continues
     * in onFetchedPreviousInspection.
     */
    private void callToNextScreen() {
        createQualityInspectionModel.setInspectionDate(textViewInspectionDate.getText().toString().trim());
        createQualityInspectionModel.setRegionID(regionId);
        createQualityInspectionModel.setProjectID(projectId);
        createQualityInspectionModel.setRegionName(textViewRegionName.getText().toString().trim());
        createQualityInspectionModel.setProjectName(textViewProjectName.getText().toString().trim());
        createQualityInspectionModel.setInspectionTypeId(inspectionTypeId);
        createQualityInspectionModel.setInspectionTypeName(inspectionTypeName);
        // The second setInspectionTypeName replaces the first, so the model ends up holding the
        // type name as displayed.
        createQualityInspectionModel.setInspectionTypeName(textViewInspectionTypeName.getText().toString().trim());
        createQualityInspectionModel.setInspectionBy(textViewInspectionBy.getText().toString().trim());
        createQualityInspectionModel.setFrequency(textViewInspectionFrequency.getText().toString().trim());

        System.out.println("============================== Call To Next Screen ==================================");
        if (Connectivity.isConnected(getActivity())) {
            if (!createQualityInspectionModel.getProjectID().isEmpty() && !createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) && !createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                callToFetchPreviousInspectionDetails();
            } else {
                moveToNextScreen(false);
            }
        } else {
            moveToNextScreen(false);
        }
    }

    /**
     * Writes the selections into the model again, so it is current on both the direct path and the
     * fetch-callback path. It also sets the global project id and the region and project names. It
     * uses add, not replace, to put the main inspection fragment in hse_container, so this
     * fragment stays underneath and Back returns to it.
     */
    private void moveToNextScreen(boolean showPreviousInspection) {
        System.out.println("============================== Move To Next Screen ==================================");
        createQualityInspectionModel.setInspectionDate(textViewInspectionDate.getText().toString().trim());
        createQualityInspectionModel.setRegionID(regionId);
        createQualityInspectionModel.setProjectID(projectId);
        createQualityInspectionModel.setRegionName(textViewRegionName.getText().toString().trim());
        createQualityInspectionModel.setProjectName(textViewProjectName.getText().toString().trim());
        createQualityInspectionModel.setInspectionTypeId(inspectionTypeId);
        createQualityInspectionModel.setInspectionTypeName(inspectionTypeName);
        createQualityInspectionModel.setInspectionTypeName(textViewInspectionTypeName.getText().toString().trim());
        createQualityInspectionModel.setInspectionBy(textViewInspectionBy.getText().toString().trim());
        createQualityInspectionModel.setFrequency(textViewInspectionFrequency.getText().toString().trim());
        Constants.SetProjectId = projectId;
        Constants.RegionName = textViewRegionName.getText().toString().trim();

        Constants.ProjectName = textViewProjectName.getText().toString().trim();

        fragmentTransaction = fragmentManager.beginTransaction();
        Create_Safety_Inspection_MainFragment create_safety_inspection_mainFragment = new Create_Safety_Inspection_MainFragment();
        Bundle bundle = new Bundle();
        // The same flag is sent under two keys, "isShowPreviousInspection" and
        // "showPreviousInspection". It is true only when called from a successful
        // previous-inspection fetch.
        bundle.putBoolean("isShowPreviousInspection", showPreviousInspection);
        bundle.putString("inspectionTypeID", inspectionTypeId);
        bundle.putString("inspectionTypeName", inspectionTypeName);
        bundle.putBoolean("isCreate", true);
        bundle.putBoolean("showPreviousInspection", showPreviousInspection);
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        // Putting "screenName" a second time replaces the first value, so the next fragment
        // receives the inspection screen name. The transaction tag and back-stack name still use
        // the internal-observation name.
        bundle.putString("screenName", getResources().getString(R.string.safety_inspection_inspection_screen_name));
        create_safety_inspection_mainFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.hse_container, create_safety_inspection_mainFragment, getResources().getString(R.string.safety_internal_observation_screen_name));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_internal_observation_screen_name));
        fragmentTransaction.commit();
    }


    /**
     * Applies picker results by request code; resultCode is not checked, and data must be non-null
     * for the three handled codes. 101 takes a new region and reloads that region's first project,
     * or sets "None" with an empty id if it has none. In that case Next shows the select-project
     * error. 102 replaces only the project. 202 replaces the type name, frequency, inspector, type
     * id and the global type name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Both ids are cleared first, so a region without projects cannot keep the project
                // id of the previous region.
                regionId = "";
                projectId = "";
                textViewRegionName.setText(data.getStringExtra("regionName"));
                regionId = data.getStringExtra("regionID");
                if (spcl_databaseHandler.getAllProjectDetails(regionId) != null && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty() && !spcl_databaseHandler.getAllProjectDetails(regionId).equals("null")) {
                    textViewProjectName.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectName());
                    projectId = ((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(regionId).get(0)).getProjectID();
                } else {
                    textViewProjectName.setText("None");
                    projectId = "";
                }
                createQualityInspectionModel.setRegionID(regionId);
                createQualityInspectionModel.setProjectID(projectId);
                break;
            case 102:
                projectId = "";
                textViewProjectName.setText(data.getStringExtra("projectName"));
                projectId = data.getStringExtra("projectID");
                createQualityInspectionModel.setProjectID(projectId);
                break;
            case 202:
                System.out.println("Inspection Frequency :- " + data.getStringExtra("typeFrequency"));
                textViewInspectionTypeName.setText(data.getStringExtra("typeName"));
                Constants.isInspectionType = data.getStringExtra("typeName");
                textViewInspectionFrequency.setText(data.getStringExtra("typeFrequency"));
                textViewInspectionBy.setText(data.getStringExtra("inspectionBy"));
                inspectionTypeId = data.getStringExtra("typeID");
                inspectionTypeName = data.getStringExtra("typeName");
                createQualityInspectionModel.setInspectionTypeId(inspectionTypeId);
                createQualityInspectionModel.setInspectionTypeName(inspectionTypeName);
                break;
        }
    }
    /**
     * Checks connectivity again because the network may have dropped since callToNextScreen.
     * Offline here, the user only gets a toast and stays on this screen. Online, a loader is
     * shown, and it is hidden in onFetchedPreviousInspection, which receives the result through
     * this fragment as callback.
     */
    private void callToFetchPreviousInspectionDetails() {
        System.out.println("============================== Call To Fetch Previous Inspection ==================================");
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchQualityPreviousInspectionAsync().fetchPreviousInspectionAPI(getActivity(), projectId, Constants.DEPARTMENT_ID, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Hides the loader first on every outcome. A null, empty or "null" response ends here with no
     * navigation, and so does a JSONException. With result true, the fields of the "Data" object
     * are stored in the model as the previous inspection before moving on with the flag set. With
     * result false, the "Message" is checked for an invalid token, which logs the user out, and
     * navigation still goes on without previous data.
     */
    @Override
    public void onFetchedPreviousInspection(boolean result, String jsonString) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (jsonString != null && !jsonString.isEmpty() && !jsonString.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (result) {
                    jsonObject = jsonObject.getJSONObject("Data");
                    createQualityInspectionModel.setPreviousInspectionId(jsonObject.getString("InspectionId"));
                    createQualityInspectionModel.setPreviousInspectionOpenObservationCount(jsonObject.getString("PreviousInspectionObsCount"));
                    createQualityInspectionModel.setPreviousInspectionDate(jsonObject.getString("InspectionDateString"));
                    createQualityInspectionModel.setPreviousInspectionTypeName(jsonObject.getString("InspectionName"));
                    createQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject.getString("InspectionByRole"));
                    createQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject.getString("InspectionFrequencyName"));
                    createQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject.getString("CapturedByName"));
                    moveToNextScreen(true);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                    moveToNextScreen(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context only when it is an Activity. The cast to AppCompatActivity means other
        // Activity types fail here.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Tints the back and cancel icons and colours the title and Next text with the theme colour.
     * The tint on the date's compound drawable is applied only on API 23 (M) and above, where
     * setCompoundDrawableTintList exists. The views used here must already be found by
     * initializeUI.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawable);
        Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable2, Color.parseColor(colorTheme));
        img_Done.setImageDrawable(drawable2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Inner, non-static class, so swipe handling can read this fragment's model and call
     * callToNextScreen directly. Touch events go to a GestureDetector, and onTouch returns the
     * detector's result.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        /**
         * Repeats the Next button's project-id check and then calls callToNextScreen. Unlike the
         * button, it is not debounced through mLastClickTime.
         */
        public void onSwipeLeft() {
            if (!createQualityInspectionModel.getProjectID().isEmpty() && !createQualityInspectionModel.getProjectID().equalsIgnoreCase("") && !createQualityInspectionModel.getProjectID().equalsIgnoreCase(null))
                callToNextScreen();
            else
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_project_error_msg));
        }


        /**
         * Right swipes are detected, and the fling is reported as handled, but nothing happens.
         */
        public void onSwipeRight() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are raw pixel values compared with pixel distances and with the
             * detector's velocities, which are in pixels per second, so the effective size varies
             * with screen density.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep receiving the gesture so it can
                // recognise a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Either event may be null when the detector did not see the start of the gesture,
                // so both are checked before computing distances.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                            result = true;
                        }
                    }
                    return result;
                } else {
                    return false;
                }
            }
        }
    }
}
