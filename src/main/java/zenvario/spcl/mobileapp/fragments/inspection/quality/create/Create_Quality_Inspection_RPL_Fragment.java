/*
 * Builds the first step of creating a quality inspection. It pre-fills region, project and
 * inspection type from the local database, and the user can change each one through picker dialogs
 * that report back through onActivityResult. Every choice is held both in fields and in the
 * CreateQualityInspectionModel that the application object owns, and that model is rewritten from
 * the visible text just before the main inspection screen is pushed. When the device is online and
 * the type is not one of two excluded types, the project's previous inspection is requested first
 * and navigation continues from that callback. The Next button and a left swipe on the scroll view
 * both start this path.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.create.FetchQualityPreviousInspectionAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.spinner.InspectionTypeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedPreviousInspection;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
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

/**
 * Implements Observer only so it can register with the shared model, but update is empty, so model
 * changes made elsewhere are not shown on this screen.
 */
public class Create_Quality_Inspection_RPL_Fragment extends Fragment implements Observer, View.OnClickListener, OnFetchedPreviousInspection {
    private Context context = getActivity();

    private View view;
    private SharedPreferences sharedPreferences;
    /**
     * Theme color string from globalTheme; applyTheme passes it to Color.parseColor, so it has to
     * be a color string that method accepts.
     */
    private String colorTheme;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Shared draft of the inspection being created, taken from the application object rather than
     * built here, so the values written by this fragment outlive its view.
     */
    private CreateQualityInspectionModel createQualityInspectionModel;

    /**
     * Current selections; an empty string marks a list that had no entry to select, and the text
     * view then shows None.
     */
    private String regionId, projectId, locationId;
    /**
     * Chosen inspection type, set from the first Quality type, from the checklist match in
     * initializeUI, or from the type picker's result.
     */
    private String inspectionTypeId, inspectionTypeName;

    private SimpleDateFormat simpleDateFormat;
    /**
     * Captures the moment the fragment is built; only the date part is shown, formatted by
     * simpleDateFormat.
     */
    private Calendar incidentDateCalendar;

    private TextView textViewRegionName, textViewInspectionDate, textViewProjectName, textViewLocationName, textView_Title, txt_next;
    private TextView textViewInspectionTypeLabel, textViewInspectionTypeName, textViewRegionLabel, textViewProjectLabel, textViewInspectionBy, textViewInspectionFrequency, textViewInspectionFrequecyLabel, textViewLocationLabel, textViewInspectionByLabel, inspection_date_lbl, inspection_frequency_lbl;

    private RelativeLayout rlTop;
    private RelativeLayout imageViewNext;
    private LinearLayout linearLayoutMain, llCancel;

    private ImageView img_Done, img_Back;

    private ScrollView scrollView;

    /**
     * Host activity stored in onAttach; onCreateView reads its support fragment manager, so
     * onAttach must have run first, as the fragment lifecycle ensures.
     */
    private AppCompatActivity activity;

    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds, shared by Next
     * and the three pickers, so a tap on any of them within 1000 ms of an accepted tap is dropped.
     * Example: accepted at 5000, next tap at 5600 gives 600 < 1000 and returns early.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_rpl, container, false);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // The same manager hosts the picker dialogs and the transaction that adds the next screen.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        // Paired with deleteObserver in onDestroyView, so the long-lived model stops holding this
        // fragment once its view is gone.
        createQualityInspectionModel.addObserver(this);
        createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        // Resets the inspection ID for a new inspection; the checklist branch in initializeUI may
        // replace it with a type ID.
        createQualityInspectionModel.setInspectionID("0");

        /* Initialize UI */
        initializeUI();

        // Theming comes after initializeUI because applyTheme uses the title, next, back, done and
        // date views that initializeUI looks up.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so that the application-held model no longer references this
        // fragment after its view is destroyed.
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    public void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        // Day/month/year with two-digit day and month; callToNextScreen copies this same text into
        // the model as the inspection date.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        incidentDateCalendar = Calendar.getInstance();

        /* Inspection Date */
        textViewInspectionDate = view.findViewById(R.id.textView_Inspection_Date_Value);
        textViewInspectionDate.setText(simpleDateFormat.format(incidentDateCalendar.getTime()));

        /* Region */
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        inspection_date_lbl = (TextView) view.findViewById(R.id.inspection_date_lbl);
        inspection_frequency_lbl = (TextView) view.findViewById(R.id.inspection_frequency_lbl);
        // Marks the label as required; project and inspection type get the same marker, but date
        // and frequency do not.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));


        /* Region Name */
        textViewRegionName = view.findViewById(R.id.textView_Region_Value);

        // Defaults to the first region from getAllRegionDetails when the Regions table has rows,
        // and otherwise shows None with an empty ID. The count and the list come from two separate
        // queries, and the list is indexed only when the count is non-zero.
        int cnt = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Regions");
        ArrayList<RegionDetail> regionDetails = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        if (cnt != 0) {
            if (cnt > 0) {
                textViewRegionName.setText(regionDetails.get(0).getRegionName());
                regionId = regionDetails.get(0).getRegionID();

            } else {
                textViewRegionName.setText("None");
                regionId = "";
            }

        } else {
            textViewRegionName.setText("None");
            regionId = "";
        }

        // Region clicks always open the picker, even when None is shown; project and type clicks
        // check for None first.
        textViewRegionName.setOnClickListener(this);


        // Project
        textViewProjectLabel = view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));

        textViewProjectName = view.findViewById(R.id.textView_Project_Value);

        // Projects are loaded for the default region, so the first project shown belongs to it. If
        // the list is null, neither projectId nor the text is touched, and projectId keeps its
        // initial null.
        ArrayList<ProjectDetail> projectDetails = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(regionId);

        if (projectDetails != null) {
            if (projectDetails.size() > 0) {
                textViewProjectName.setText(projectDetails.get(0).getProjectName());
                projectId = projectDetails.get(0).getProjectID();

            } else {
                projectId = "";
                textViewProjectName.setText("None");
            }
        }

        textViewProjectName.setOnClickListener(this);

        // Pushes the defaults into the model at once, so the project check on Next sees them even
        // if the user changes nothing.
        createQualityInspectionModel.setRegionID(regionId);
        createQualityInspectionModel.setProjectID(projectId);

        createQualityInspectionModel.setRegionName(textViewRegionName.getText().toString().trim());
        createQualityInspectionModel.setProjectName(textViewProjectName.getText().toString().trim());


        // Inspection Type
        textViewInspectionTypeLabel = view.findViewById(R.id.textView_Inspection_Type_Label);
        textViewInspectionTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInspectionTypeLabel.getText().toString().trim()));

        textViewInspectionTypeName = view.findViewById(R.id.textView_Inspection_Type_Value);
        textViewInspectionBy = view.findViewById(R.id.textView_Inspection_By_Value);
        textViewInspectionFrequency = view.findViewById(R.id.textView_Inspection_Frequency_Value);

        // Defaults to the first Quality inspection type. Name, frequency and inspected-by are all
        // filled from that same entry, and when the list is empty the type shows None and the
        // other two are blanked.
        ArrayList<InspectionTypesModel> inspectionTypesModel = (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("Quality");

        if (inspectionTypesModel != null) {
            if (inspectionTypesModel.size() > 0) {
                textViewInspectionTypeName.setText(inspectionTypesModel.get(0).getTypeName());
                textViewInspectionFrequency.setText(inspectionTypesModel.get(0).getTypeFrequency());
                textViewInspectionBy.setText(inspectionTypesModel.get(0).getInsepctionBy());

                inspectionTypeId = inspectionTypesModel.get(0).getTypeID();
                inspectionTypeName = inspectionTypesModel.get(0).getTypeName();

            } else {
                textViewInspectionTypeName.setText("None");
                textViewInspectionFrequency.setText("");
                textViewInspectionBy.setText("");

                inspectionTypeId = "";
                inspectionTypeName = "";
            }

        }

        textViewInspectionTypeName.setOnClickListener(this);

        linearLayoutMain = view.findViewById(R.id.rlCardMain);

        scrollView = (ScrollView) view.findViewById(R.id.scrollViewMain);

        // Horizontal flings on the scroll view act as navigation; a left swipe runs the same
        // project check as Next.
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Next Button
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);

        llCancel = view.findViewById(R.id.ll_Cancel);
        img_Done = view.findViewById(R.id.img_Done);
        img_Back = view.findViewById(R.id.img_Back);

        llCancel.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        // With an isFromChecklist argument, the type is forced to the first Quality type named
        // Internal Observation (case-insensitive). The type field is then disabled, and the
        // checklist response ID and the from-checklist flag go to the model. If no type has that
        // name, the defaults above stay and the model is not marked as coming from a checklist.
        Bundle bundle = getArguments();

        if (bundle != null)
            if (bundle.containsKey("isFromChecklist")) {
                // Each getAllInspectionsType call here is a fresh database query; break stops the
                // loop at the first match.
                for (int i = 0; i < spcl_databaseHandler.getAllInspectionsType("Quality").size(); i++) {
                    if (spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeName().equalsIgnoreCase("Internal Observation")) {
                        textViewInspectionTypeName.setText(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeName());
                        createQualityInspectionModel.setInspectionID(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeID());
                        createQualityInspectionModel.setInspectionTypeName(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeName());

                        inspectionTypeId = spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeID();
                        inspectionTypeName = spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeName();

                        createQualityInspectionModel.setFrequency(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeFrequency());
                        textViewInspectionFrequency.setText(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getTypeFrequency());
                        textViewInspectionBy.setText(spcl_databaseHandler.getAllInspectionsType("Quality").get(i).getInsepctionBy());

                        // Clearing the key listener and disabling clicks keeps the type picker
                        // from replacing the forced type.
                        textViewInspectionTypeName.setKeyListener(null);
                        textViewInspectionTypeName.setEnabled(false);
                        textViewInspectionTypeName.setClickable(false);

                        createQualityInspectionModel.setCheckListResponseId(bundle.getString("CheckListResponseId"));

                        createQualityInspectionModel.setFromCheckList(true);
                        break;
                    }
                }

            }


    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID. Each picker is shown as a full-screen
        // DialogFragment with this fragment as its target, so the chosen value comes back through
        // onActivityResult with the request code passed to setTargetFragment.
        switch (v.getId()) {

            case R.id.imageView_Next:
                Log.d("msg", "msg==btn_next_pressed");
                // prevent double click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                System.out.println("Region Id :- " + regionId);
                System.out.println("Project Id :- " + projectId);
                System.out.println("Region Name :- " + textViewRegionName.getText().toString().trim());
                System.out.println("Project Name :- " + textViewProjectName.getText().toString().trim());

                System.out.println("Set Region Id :- " + createQualityInspectionModel.getRegionID());
                System.out.println("Set Project Id :- " + createQualityInspectionModel.getProjectID());


                // Proceeds only when the model holds a non-empty project ID. An empty ID, which is
                // set when the region has no projects, shows the select-project message instead.
                if (!createQualityInspectionModel.getProjectID().isEmpty() && !createQualityInspectionModel.getProjectID().equalsIgnoreCase("") && !createQualityInspectionModel.getProjectID().equalsIgnoreCase(null)) {
                    callToNextScreen();

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_project_error_msg));
                }

                break;

            case R.id.img_Back:

                // When the static checkForDialog flag is set, Back asks for confirmation in a
                // bottom sheet instead of leaving at once.
                if (Constants.checkForDialog) {
                    Discard_Transaction_Bottomsheet discardTransactionBottomSheet = new Discard_Transaction_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discardTransactionBottomSheet.setArguments(bundle);
                    discardTransactionBottomSheet.show(getChildFragmentManager(), "");
                } else {
                    getActivity().onBackPressed();

                }
                break;

            case R.id.img_Done:
                // Sets the static flag before leaving; because it is static, it stays true after
                // this fragment is gone.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;

            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;

            case R.id.textView_Inspection_Type_Value:
                // prevent double click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // None means the Quality type list was empty, so there is nothing to pick and a
                // no-records message is shown instead.
                if (textViewInspectionTypeName.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    // Handle clicks for inspectionTypeName
                    Bundle inspectionTypeListFragmentBundle = new Bundle();
                    inspectionTypeListFragmentBundle.putString("department", "Quality");
                    inspectionTypeListFragmentBundle.putString("title", "Inspection Type");

                    InspectionTypeListFragment dialogInspectionType = new InspectionTypeListFragment();
                    dialogInspectionType.setArguments(inspectionTypeListFragmentBundle);
                    dialogInspectionType.setTargetFragment(Create_Quality_Inspection_RPL_Fragment.this, Constants.INSPECTION_TYPE_KEY);
                    dialogInspectionType.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogInspectionType.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                }
                break;

            case R.id.textView_Location_Value:
                // prevent double click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (textViewLocationName.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    // Handle clicks for locationName
                    Bundle locationListFragmentBundle = new Bundle();
                    // The location picker is scoped to the current project ID.
                    locationListFragmentBundle.putString("projectID", projectId);
                    locationListFragmentBundle.putString("title", "Select Location");

                    LocationListFragment dialogLocationList = new LocationListFragment();
                    dialogLocationList.setArguments(locationListFragmentBundle);
                    dialogLocationList.setTargetFragment(Create_Quality_Inspection_RPL_Fragment.this, Constants.LOCATION_KEY);
                    dialogLocationList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogLocationList.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));
                }
                break;

            case R.id.textView_Project_Value:
                // prevent double click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (textViewProjectName.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    // Handle clicks for projectName
                    Bundle projectListFragmentBundle = new Bundle();
                    // The project picker is scoped to the current region ID, so only that region's
                    // projects can be chosen.
                    projectListFragmentBundle.putString("regionID", regionId);
                    projectListFragmentBundle.putString("title", "Project");

                    ProjectListFragment dialogProjectList = new ProjectListFragment();
                    dialogProjectList.setArguments(projectListFragmentBundle);
                    dialogProjectList.setTargetFragment(Create_Quality_Inspection_RPL_Fragment.this, Constants.PROJECT_KEY);
                    dialogProjectList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogProjectList.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;

            case R.id.textView_Region_Value:
                // prevent double click
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Handle clicks for regionName
                Bundle regionListFragmentBundle = new Bundle();
                regionListFragmentBundle.putString("title", "Region");

                RegionListFragment dialogRegionList = new RegionListFragment();
                dialogRegionList.setArguments(regionListFragmentBundle);
                dialogRegionList.setTargetFragment(Create_Quality_Inspection_RPL_Fragment.this, Constants.REGION_KEY);
                dialogRegionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialogRegionList.show(fragmentManager, getResources().getString(R.string.region_list_screen_name));
                break;


        }
    }

    /**
     * Copies the screen state into the model, then decides whether to fetch the previous
     * inspection first. Example: online, project "12", and a type that matches neither the
     * internal observation constant nor the customer complaint constant leads to a fetch, and
     * navigation waits for onFetchedPreviousInspection. Offline, or either excluded type, calls
     * moveToNextScreen(false) at once.
     */
    private void callToNextScreen() {

        createQualityInspectionModel.setInspectionDate(textViewInspectionDate.getText().toString().trim());

        createQualityInspectionModel.setRegionID(regionId);
        createQualityInspectionModel.setProjectID(projectId);

        createQualityInspectionModel.setRegionName(textViewRegionName.getText().toString().trim());
        createQualityInspectionModel.setProjectName(textViewProjectName.getText().toString().trim());

        createQualityInspectionModel.setInspectionTypeId(inspectionTypeId);
        createQualityInspectionModel.setInspectionTypeName(inspectionTypeName);

        // Overwrites the name set just above with the displayed text, so the model holds the label
        // as shown, for example None when no type exists.
        createQualityInspectionModel.setInspectionTypeName(textViewInspectionTypeName.getText().toString().trim());
        createQualityInspectionModel.setInspectionBy(textViewInspectionBy.getText().toString().trim());
        createQualityInspectionModel.setFrequency(textViewInspectionFrequency.getText().toString().trim());

        System.out.println("============================== Call To Next Screen ==================================");
        if (Connectivity.isConnected(getActivity())) {
            // The excluded types are matched with case-sensitive equals against the displayed type
            // name that was just copied into the model.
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
     * Writes the screen state into the model again so that it matches the UI at navigation time,
     * including when this runs later from the network callback. It then adds the main inspection
     * fragment.
     */
    private void moveToNextScreen(boolean isShowPreviousInspection) {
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

        // Project ID and region and project names also go into static fields on Constants, where
        // any code that reads them later will see them.
        Constants.SetProjectId = projectId;
        Constants.RegionName = textViewRegionName.getText().toString().trim();
        Constants.ProjectName = textViewProjectName.getText().toString().trim();

        fragmentTransaction = fragmentManager.beginTransaction();

        Create_Quality_Inspection_MainFragment createQualityInspectionMainFragment = new Create_Quality_Inspection_MainFragment();
        Bundle bundle = new Bundle();
        // The same flag is stored under two keys, isShowPreviousInspection and
        // showPreviousInspection. One screen-name resource serves as an argument, as the fragment
        // tag and as the back stack name.
        bundle.putBoolean("isShowPreviousInspection", isShowPreviousInspection);
        bundle.putString("inspectionTypeID", inspectionTypeId);
        bundle.putString("inspectionTypeName", inspectionTypeName);
        bundle.putBoolean("showPreviousInspection", isShowPreviousInspection);
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        createQualityInspectionMainFragment.setArguments(bundle);

        // add, rather than replace, keeps this fragment under the new one; with addToBackStack,
        // popping the stack removes the main fragment and this screen shows again with its
        // selections.
        fragmentTransaction.add(R.id.quality_container, createQualityInspectionMainFragment, getResources().getString(R.string.safety_internal_observation_screen_name));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_internal_observation_screen_name));
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // region picked: get String data from Intent
                regionId = "";
                projectId = "";

                textViewRegionName.setText(data.getStringExtra("regionName"));
                regionId = data.getStringExtra("regionID");

                // select the first project of the new region
                if (spcl_databaseHandler.getAllProjectDetails(regionId) != null && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty() && !spcl_databaseHandler.getAllProjectDetails(regionId).equals("null")) {
                    textViewProjectName.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                    projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();

                } else {
                    textViewProjectName.setText("None");
                    projectId = "";
                }

                // Only the IDs go to the model here; names are copied from the text views in
                // callToNextScreen.
                createQualityInspectionModel.setRegionID(regionId);
                createQualityInspectionModel.setProjectID(projectId);

                break;

            case 102:
                // project picked: get String data from Intent
                projectId = "";

                textViewProjectName.setText(data.getStringExtra("projectName"));
                projectId = data.getStringExtra("projectID");

                createQualityInspectionModel.setProjectID(projectId);

                break;

            case 202:
                // inspection type picked: get String data from Intent
                System.out.println("Inspection Frequency :- " + data.getStringExtra("typeFrequency"));
                // Name, frequency and inspected-by are all replaced from the picker's extras, and
                // the model gets the type ID and name right away.
                textViewInspectionTypeName.setText(data.getStringExtra("typeName"));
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
     * Shows the loader before the request; onFetchedPreviousInspection hides it, since this
     * fragment is passed as the callback. The request is keyed by project ID and
     * Constants.DEPARTMENT_ID. callToNextScreen has already checked connectivity, so the toast
     * branch is reached only if the connection drops between the two checks.
     */
    private void callToFetchPreviousInspectionDetails() {
        System.out.println("============================== Call To Fetch Previous Inspection ==================================");
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchQualityPreviousInspectionAsync mFetchQualityPreviousInspectionAsync = new FetchQualityPreviousInspectionAsync();
            mFetchQualityPreviousInspectionAsync.fetchPreviousInspectionAPI(getActivity(), projectId, Constants.DEPARTMENT_ID, this);

        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onFetchedPreviousInspection(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);

                if (isSuccess) {
                    jsonObject = jsonObject.getJSONObject("Data");

                    // getString throws JSONException when a key is absent. That exception is
                    // caught below, so a Data object missing any of these keys stops navigation,
                    // and the keys already read stay set.
                    createQualityInspectionModel.setPreviousInspectionId(jsonObject.getString("InspectionId"));
                    createQualityInspectionModel.setPreviousInspectionOpenObservationCount(jsonObject.getString("PreviousInspectionObsCount"));
                    createQualityInspectionModel.setPreviousInspectionDate(jsonObject.getString("InspectionDateString"));
                    createQualityInspectionModel.setPreviousInspectionTypeName(jsonObject.getString("InspectionName"));
                    createQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject.getString("InspectionByRole"));
                    createQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject.getString("InspectionFrequencyName"));
                    createQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject.getString("CapturedByName"));

                    moveToNextScreen(true);

                } else {

                    // When the token check matches, logout runs and the navigation below still
                    // follows it.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());

                    moveToNextScreen(false);
                }

            } catch (JSONException e) {
                // A parse failure only prints the stack trace; the loader is already hidden and no
                // screen is opened.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;

        }
    }

    /**
     * A non-static inner class, so its swipe handlers can reach the fragment's model and methods.
     * It feeds every touch event on the scroll view to a GestureDetector.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        /**
         * Same project check as the Next button, but without the 1000 ms double-tap guard.
         */
        public void onSwipeLeft() {
            if (!createQualityInspectionModel.getProjectID().isEmpty() && !createQualityInspectionModel.getProjectID().equalsIgnoreCase("") && !createQualityInspectionModel.getProjectID().equalsIgnoreCase(null)) {
                callToNextScreen();

            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_project_error_msg));
            }
        }

        /**
         * Right swipes are recognized as swipes but do nothing.
         */
        public void onSwipeRight() {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning the detector's result marks the events it handled as consumed.
            return gestureDetector.onTouchEvent(event);
        }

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
                // Without both a start and an end event, the fling is not treated as a swipe.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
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
                }
                return result;
            }
        }
    }

    /**
     * Applies the theme color to the toolbar, title, next label, back and done icons.
     * Color.parseColor throws IllegalArgumentException for strings it cannot read. The date's
     * compound drawable tint is set only on API 23 (M) and above, where that setter exists.
     */
    public void applyTheme(String themeCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeCode);
        textView_Title.setTextColor(Color.parseColor(themeCode));
        txt_next.setTextColor(Color.parseColor(themeCode));
        img_Back.setColorFilter(Color.parseColor(themeCode));
        img_Done.setColorFilter(Color.parseColor(themeCode));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeCode)));
        }
    }
}
