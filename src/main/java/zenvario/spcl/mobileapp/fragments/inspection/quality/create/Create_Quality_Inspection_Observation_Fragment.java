/*
 * Builds the observation list of a quality inspection being created, then saves the inspection.
 * The add button opens Create_Quality_Internal_Observation_MainFragment as a dialog for the type
 * chosen in the spinner, and a row tap reopens a saved observation in the same dialog. Both
 * dialogs return through onActivityResult with request code 101, where the result is copied into a
 * Quality_Inspection_Observation_Model and pushed into the application-held
 * CreateQualityInspectionModel. Saving either posts through Create_Quality_Inspection_Async and
 * then, in onCreatedInspection, queues each file under the server's observation id, or stores the
 * request and files in SPCL_DatabaseHandler under generated GUIDs.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as listener for the add button, as observer of both creation models, as receiver of the
 * create-inspection API result, and as handler of row taps and row close taps from
 * QualityInspectionSavedObservationsAdapter. Each role is wired up in onCreateView, which passes
 * this to the matching registration call, so onCreateView must run before any of these callbacks
 * can arrive.
 */
public class Create_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, Observer, OnCreatedInspection,
        OnRecylerViewClickable, QualityInspectionSavedObservationsAdapter.clickToClosed {

    /**
     * Root view inflated in onCreateView; every view lookup in onCreateView and init reads from
     * it.
     */
    private View view;

    /*For getting Context...*/
    private Context context = getActivity();

    /*For View Observation Type Fragment*/
    private RelativeLayout relativeLayoutHeader;
    private Spinner spinnerObservationTypes;
    private TextView textViewObservationTypeLabel, textViewObservation, textView_open_Observation_Value, Current_inspection_lbl, Open_Observation_lbl, Close_Observation_lbl;
    private ImageView imageViewAddObservation;

    /*For Adapter*/
    private ObservationTypesAdapter observation_typesAdapter;

    /**
     * Observation types offered in the spinner: the subset of originalObservationTypeArrayList
     * whose names pass the filter for the current inspection type. callToNextScreen indexes this
     * list directly with the spinner position, so its order must match the spinner adapter built
     * over it.
     */
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList();
    /**
     * All Quality observation types as read from the database. onCreateView replaces this list
     * wholesale, and it serves only as the source for the filter.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList();

    /*For RecyclerView*/
    private RecyclerView observationsRecyclerView;

    /*For Adapter*/
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;


    /*For ArrayList*/
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList();
    /**
     * Second list, used only to count open observations for the label. Entries are appended when a
     * new observation comes back, edits leave it alone, and onActivityResult strips BestPractice
     * entries before showing its size. Example: adding NC, then BestPractice, then SWN leaves NC
     * and SWN here, and the label reads 2.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsCountArrayList = new ArrayList();


    /*For Fragments*/
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Starts as the application's internal-observation model. Each dialog result reassigns it to
     * the copy deserialized from the Intent, so after the first result it no longer refers to the
     * instance registered with addObserver. onDestroyView therefore fetches that instance from
     * spcl_application again.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * Static, so any class can read the inspection being built. Each onCreateView reassigns it
     * from SPCL_Application. It carries the header data (region, project, location, inspection
     * type) that every dialog Bundle copies, and the observation list that both save paths
     * generate their requests from.
     */
    public static CreateQualityInspectionModel createQualityInspectionModel;

    private SPCL_Application spcl_application;

    private String inspectionTypeId;


    /*For Shared Preference*/
    private SharedPreferences sharedPreferences;
    /**
     * Editor over the app's private preferences. The offline save paths clear the lastSync flag
     * through it.
     */
    private SharedPreferences.Editor editor;

    /**
     * Elapsed-realtime of the last accepted add tap. Starting at 0 lets the first tap through,
     * since elapsedRealtime counts from boot.
     */
    private long mLastClickTime = 0;


    /*For Database Handler*/
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Identifier created once per view in onCreateView. Every file row this screen queues, online
     * or offline, carries it as its grouping GUID.
     */
    private String GUID = "";

    /**
     * Universal function object
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Display label for the row being edited, set from the short type name in
     * onRecyclerItemClicked. It starts empty, and a name not handled by that switch leaves the
     * previous label in place.
     */
    private String observetionTypeName = "";

    public Create_Quality_Inspection_Observation_Fragment() {

    }

    /**
     * Index of the row last tapped for editing. When the dialog returns an existing observation,
     * onActivityResult overwrites the list entry at this index.
     */
    private int globalPosition = 0;

    /**
     * Set true by the add button and false by a row tap.
     */
    private boolean isNewObservation = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        /*Initialize Universal function Object*/
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_inspection_observation, container, false);

        // These preferences supply the USERID written into every upload model and hold the
        // lastSync flag that the offline save clears.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A new value each time the view is created, so file rows queued from separate visits to
        // this screen carry different GUIDs.
        GUID = UUID.randomUUID().toString();

        /*database handler*/
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // The manager that hosts this fragment. Row-tap dialogs and most add dialogs are shown
        // through it. A successful online save replaces it with the activity's support manager
        // before popping.
        fragmentManager = getFragmentManager();

        /*Initialize Observer Model*/
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        // Both models live on the application object, which outlives this view. The addObserver
        // calls here must be matched by deleteObserver in onDestroyView, or the models would keep
        // referring to this fragment after its view is gone.
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);

        /*Initialize RecyclerView*/
        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // The adapter gets inspectionObservationsArrayList and this fragment as row-tap listener.
        // In the Walk With Client and default branches, onActivityResult changes that list and
        // then calls notifyDataSetChanged so the rows redraw.
        qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(), inspectionObservationsArrayList, this);
        // Registers this fragment for the row close button, whose taps arrive in clickClosed.
        qualityInspectionSavedObservationsAdapter.ClosedButton(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(linearLayoutManager);
        observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);

        /*For View Observation Type Fragment*/
        textViewObservationTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        Current_inspection_lbl = (TextView) view.findViewById(R.id.Current_inspection_lbl);
        Open_Observation_lbl = (TextView) view.findViewById(R.id.Open_Observation_lbl);
        Close_Observation_lbl = (TextView) view.findViewById(R.id.Close_Observation_lbl);

        // Marks the type label as a required field by adding an asterisk to its current text.
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));

        imageViewAddObservation = (ImageView) view.findViewById(R.id.imageView_AddObservation);
        imageViewAddObservation.setOnClickListener(this);

        relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
        textViewObservation = (TextView) view.findViewById(R.id.textView_Observation_Label);


        // Fields survive on the fragment instance when only the view is recreated. Without
        // clearing observationTypeArrayList here, the filtered types would be appended a second
        // time and the spinner would show duplicates. originalObservationTypeArrayList is replaced
        // by the query result just below, so clearing it only empties the old list.
        originalObservationTypeArrayList.clear();
        observationTypeArrayList.clear();

        originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");

        // Filters the database types by inspection type name, matching case-insensitively and
        // keeping database order. Internal Observation, Customer Complaint and any other type
        // admit the SOSR, NC, SWN and BP names; Walk With Client admits an entry named "Complaint"
        // in place of SOSR. If nothing matches, the spinner stays empty and the add button does
        // nothing, because onClick requires a selected position of 0 or more.
        if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

            System.out.println("=================================== Internal Observation =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            System.out.println("=================================== Customer Complaint =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
            System.out.println("===================================Walk With Client=====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Same test as the other branches, except that the first name is the literal
                // "Complaint" rather than a Constants value.
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase("Complaint")
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else {

            System.out.println("=================================== User Defined =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        }
        spinnerObservationTypes = (Spinner) view.findViewById(R.id.spinner_ObservationType);
        // The spinner adapter is built over the filtered list, so a spinner position is also an
        // index into observationTypeArrayList.
        observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationTypeArrayList);
        spinnerObservationTypes.setAdapter(observation_typesAdapter);

        // init runs after the lists exist, so the open-count label starts from the current size of
        // inspectionObservationsArrayList. That is 0 on first creation, or the retained count when
        // the view is recreated.
        init(view);

        // applyTheme passes the theme string to Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from both models' observer lists, pairing the addObserver calls in
        // onCreateView. The internal-observation model is fetched from the application again,
        // because the field may by now hold a copy read from a dialog result.
        spcl_application.getQualityCreateInternalObservationModel().deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void init(View view) {
        // The open-count label is looked up here and not in onCreateView. onActivityResult and
        // clickClosed write to it later, so both depend on init having run.
        textView_open_Observation_Value = view.findViewById(R.id.textView_open_Observation_Value);
        textView_open_Observation_Value.setText(inspectionObservationsArrayList.size() + "");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_AddObservation:
                // Two guards. The shared Constants.CALL_TO_OBSEVARTION_SCREEN flag is cleared
                // here, which blocks further add taps until onActivityResult sets it back to true.
                // The position test rejects Spinner.INVALID_POSITION (-1), returned when the type
                // list is empty, so callToNextScreen never indexes with -1.
                if (Constants.CALL_TO_OBSEVARTION_SCREEN && spinnerObservationTypes.getSelectedItemPosition() >= 0) {

                    Constants.CALL_TO_OBSEVARTION_SCREEN = false;

                    isNewObservation = true;

                    // mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        // Example: an accepted tap at 10000 ms stores that time. A tap at 10600 ms
                        // differs by 600, below 1000, and returns here. A tap at 11200 ms differs
                        // by 1200 and proceeds.
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    inspectionTypeId = createQualityInspectionModel.getInspectionTypeId();

                    System.out.println("Inspection Type Id :- " + inspectionTypeId);

                    // Opens the add dialog for the spinner's current type. Its result arrives in
                    // onActivityResult under request code 101.
                    callToNextScreen();
                }
                break;
        }
    }

    /**
     * Reopens a saved observation for editing. The row's short type name picks the display label.
     * The position is kept in globalPosition so onActivityResult can replace that row. The saved
     * model goes into the Bundle as "object" with newObservation false, which separates this edit
     * from the add path.
     */
    @Override
    public void onRecyclerItemClicked(int position, String observationTypeId, String ObservationTypeName) {

        // Maps the short type name to a display label; for example "SWN" gives "Stop Work
        // Notification(SWN)". Any other name leaves observetionTypeName as the previous tap set
        // it. A null name throws NullPointerException, as any switch on a String does.
        switch (ObservationTypeName) {
            case "NCR":
                observetionTypeName = "Non Conformity(NC)";
                break;
            case "SWN":
                observetionTypeName = "Stop Work Notification(SWN)";
                break;
            case "SOSR":
                observetionTypeName = "Site Observation and Surveillance Report(SOSR)";
                break;
            case "BestPractice":
                observetionTypeName = "Best Practice(BP)";
                break;
        }

        globalPosition = position;

        isNewObservation = false;

        Create_Quality_Internal_Observation_MainFragment createInternalObservationMainFragment = new Create_Quality_Internal_Observation_MainFragment();
        Bundle bundle = new Bundle();

        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", createQualityInspectionModel.getRegionID());
        bundle.putString("projectId", createQualityInspectionModel.getProjectID());
        bundle.putString("locationId", createQualityInspectionModel.getLocationID());
        bundle.putString("regionName", createQualityInspectionModel.getRegionName());
        bundle.putString("projectName", createQualityInspectionModel.getProjectName());
        bundle.putString("locationName", createQualityInspectionModel.getLocationName());

        bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
        bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());

        bundle.putString("typeID", observationTypeId);
        bundle.putString("typeName", ObservationTypeName);

        // An empty elevatedFromObservationID is sent here. The add dialogs in callToNextScreen
        // omit this key entirely.
        bundle.putString("elevatedFromObservationID", "");
        bundle.putBoolean("showCancel", true);

        bundle.putBoolean("newObservation", false);

        // position must be a valid index into inspectionObservationsArrayList, the list the
        // saved-observations adapter was built over. The stored model itself is passed so the
        // dialog can prefill it.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(position));
        bundle.putString("DisplayName",observetionTypeName);
        createInternalObservationMainFragment.setArguments(bundle);
        // onActivityResult tests for request code 101, so results from this dialog are recognised
        // there.
        createInternalObservationMainFragment.setTargetFragment(Create_Quality_Inspection_Observation_Fragment.this, 101);
        createInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // No setCancelable(false) is applied here, so the dialog keeps DialogFragment's default
        // and can be dismissed by back press or an outside touch.
        createInternalObservationMainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Opens the add dialog for a new observation of the selected spinner type. The four branches
     * build the same Bundle from the shared inspection model plus the selected type's id, name and
     * display name. They differ only in the log line, in whether setCancelable(false) is applied,
     * and in which call supplies the FragmentManager. The caller must already have checked that
     * the spinner has a selected position.
     */
    private void callToNextScreen() {

        Create_Quality_Internal_Observation_MainFragment createInternalObservationMainFragment;
        Bundle bundle;

        if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

            System.out.println("========================= Go to Internal Observation ================================");
            createInternalObservationMainFragment = new Create_Quality_Internal_Observation_MainFragment();
            bundle = new Bundle();

            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());

            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());

            // getSelectedItemPosition indexes observationTypeArrayList, the list the spinner
            // adapter wraps. An empty list would give -1 here, which onClick rules out before
            // calling.
            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());

            bundle.putBoolean("showCancel", true);

            // newObservation true, with no "object" key, marks this as an add, not the edit path
            // of onRecyclerItemClicked.
            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName",observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());

            createInternalObservationMainFragment.setArguments(bundle);
            createInternalObservationMainFragment.setTargetFragment(Create_Quality_Inspection_Observation_Fragment.this, 101);
            createInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            // Only this Internal Observation branch leaves the dialog cancelable and calls
            // getFragmentManager() again instead of using the stored fragmentManager.
            createInternalObservationMainFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));

        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            System.out.println("========================= Go to customer Complaint ================================");
            createInternalObservationMainFragment = new Create_Quality_Internal_Observation_MainFragment();
            bundle = new Bundle();

            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));

            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());

            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());

            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());

            bundle.putBoolean("showCancel", true);

            bundle.putBoolean("newObservation", true);

            bundle.putString("DisplayName",observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());

            createInternalObservationMainFragment.setArguments(bundle);
            createInternalObservationMainFragment.setTargetFragment(Create_Quality_Inspection_Observation_Fragment.this, 101);
            // setCancelable(false) stops back presses and outside touches from dismissing the
            // dialog, so it closes only through its own controls.
            createInternalObservationMainFragment.setCancelable(false);
            createInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            createInternalObservationMainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

            System.out.println("========================= Go to Walk With Client Observation ================================");
            createInternalObservationMainFragment = new Create_Quality_Internal_Observation_MainFragment();
            bundle = new Bundle();

            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());

            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());

            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());

            bundle.putBoolean("showCancel", true);

            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName",observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());

            createInternalObservationMainFragment.setArguments(bundle);
            createInternalObservationMainFragment.setTargetFragment(Create_Quality_Inspection_Observation_Fragment.this, 101);
            createInternalObservationMainFragment.setCancelable(false);
            createInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            createInternalObservationMainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        } else {

            System.out.println("========================= Go to User Defined ================================");
            createInternalObservationMainFragment = new Create_Quality_Internal_Observation_MainFragment();
            bundle = new Bundle();

            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());

            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());

            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());

            bundle.putBoolean("showCancel", true);

            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName",observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());
            createInternalObservationMainFragment.setArguments(bundle);
            createInternalObservationMainFragment.setTargetFragment(Create_Quality_Inspection_Observation_Fragment.this, 101);
            createInternalObservationMainFragment.setCancelable(false);
            createInternalObservationMainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            createInternalObservationMainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

        }

    }

    /**
     * Receives results delivered to this fragment. It first re-enables the add button. For request
     * 101 with an "observation" extra, it copies the dialog's model into a new
     * Quality_Inspection_Observation_Model. Customer Complaint appends the copy and saves the
     * whole inspection at once. Walk With Client and every other type append or overwrite it in
     * the list and refresh the adapter. Finally the open-observation label is recomputed from the
     * count list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reset before any test, so even a result without data lifts the add-button block set in
        // onClick.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;

        // Results with another request code, no Intent or no "observation" extra skip the copying
        // and only refresh the open count below.
        if (requestCode == 101 && data != null && data.hasExtra("observation")) {

            if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                System.out.println("=============================== Get Data from Customer Complaint =====================================");

                // The dialog returns a serialized model, and the field is reassigned to this copy.
                // Everything below reads from the copy, not from the application-held instance.
                createQualityInternalObservationModel = (CreateQualityInternalObservationModel) data.getSerializableExtra("observation");

                System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();


                quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getSubActivity());

                quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                //Observation Header Details
                quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());

                quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                // For checking observation name display and storing in DB

                String observationDisplayName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());

                // The lookup returns the display name stored for this Quality type name.
                // TextUtils.isEmpty treats null and "" alike, so when the lookup finds nothing the
                // raw type name becomes the shown name. Example: type "NCR" with an empty lookup
                // is shown as "NCR".
                if (TextUtils.isEmpty(observationDisplayName)){
                    quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                }else {
                    quality_inspection_observation_model.setObName(observationDisplayName);
                }
                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());

                quality_inspection_observation_model.setIsElevated("0");

                // Of the three branches, only Customer Complaint copies the customer name into the
                // observation.
                quality_inspection_observation_model.setCustomerName(createQualityInternalObservationModel.getCustomerName());

                //Observation Detail Details
                quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());

                quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                System.out.println("Get Best Practice Status ID :- " + createQualityInternalObservationModel.getBestPracticeStatusId());
                System.out.println("Get Best Practice Status Name :- " + createQualityInternalObservationModel.getBestPracticeStatusName());

                quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());

                quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());

                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());


                quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());

                // Best-practice observations keep their files in separate lists on the dialog
                // model, so the source lists are chosen by type. Files are copied only when at
                // least one list is non-empty; otherwise the observation's attachment lists are
                // left unset, and the upload loops null-check them for that reason. hasAttachments
                // on the inspection is overwritten on each result and reflects only the latest
                // observation: files on the first and none on the second leaves it false.
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        createQualityInspectionModel.setHasAttachments(true);
                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                    }
                } else {
                    if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        createQualityInspectionModel.setHasAttachments(true);
                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    }
                }

                // This branch appends to both the display list and the count list and hands the
                // list to the shared model. It does not notify the adapter.
                inspectionObservationsArrayList.add(quality_inspection_observation_model);
                inspectionObservationsCountArrayList.add(quality_inspection_observation_model);
                createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

                // Saves the entire inspection with every observation collected so far, online or
                // offline, each time a Customer Complaint observation comes back.
                callToSaveObservation();
            } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

                System.out.println("================================ Get Data from Walk With Client ===============================");

                createQualityInternalObservationModel = (CreateQualityInternalObservationModel) data.getSerializableExtra("observation");

                System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getSubActivity());

                quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                //Observation Header Details
                quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());

                quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                // For checking observation name display and storing in DB

                String observationDisplayName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());

                if (TextUtils.isEmpty(observationDisplayName)){
                    quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                }else {
                    quality_inspection_observation_model.setObName(observationDisplayName);
                }
                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());

                quality_inspection_observation_model.setIsElevated("0");

                //Observation Detail Details
                quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());

                quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                // Best Practice Status ID and Name

                quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());

                quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());

                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());


                quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());

                // Same attachment selection as the Customer Complaint branch, with added logging
                // of the list sizes before and after copying.
                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        System.out.println("Get Best Practice Image Array List Size :- " + createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                        System.out.println("Get Best Practice Document Array List Size :- " + createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());

                        createQualityInspectionModel.setHasAttachments(true);
                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        System.out.println("Set Best Practice Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                        System.out.println("Set Best Practice Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                    }
                } else {
                    if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        createQualityInspectionModel.setHasAttachments(true);

                        System.out.println("Get Image Array List Size :- " + createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size());
                        System.out.println("Get Document Array List Size :- " + createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    }
                }

                // An observation from the add button is appended to both lists. One reopened from
                // a row overwrites the entry at globalPosition, and the count list is left alone
                // so an edited row is not counted twice.
                if(quality_inspection_observation_model.isNewObservation())
                {
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                    inspectionObservationsCountArrayList.add(quality_inspection_observation_model);
                }
                else
                {
                    inspectionObservationsArrayList.set(globalPosition,quality_inspection_observation_model);
                }

                // Pushes the updated list into the shared model. This branch does not call
                // callToSaveObservation.
                createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

            } else {

                // Every inspection type other than Customer Complaint and Walk With Client lands
                // here, Internal Observation included.
                System.out.println("================================ Get Data from User Defined ===============================");

                createQualityInternalObservationModel = (CreateQualityInternalObservationModel) data.getSerializableExtra("observation");

                System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());

                Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getSubActivity());

                quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());

                //Observation Header Details
                quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());

                quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                // For checking observation name display and storing in DB
                String observationDisplayName = spcl_databaseHandler.getAllObservationType("Quality", createQualityInternalObservationModel.getObservationTypeName());

                if (TextUtils.isEmpty(observationDisplayName)){
                    quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                }else {
                    quality_inspection_observation_model.setObName(observationDisplayName);
                }

                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());

                quality_inspection_observation_model.setIsElevated("0");

                //Observation Detail Details
                quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());

                quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());

                quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());

                quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());

                quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());

                // Best Practice Status ID and Name

                quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());

                quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());

                quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());

                quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());


                quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());

                quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());

                quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());


                if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                    if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        createQualityInspectionModel.setHasAttachments(true);

                        System.out.println("Get Best Practice Image Array List Size :- " + createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                        System.out.println("Get Best Practice Document Array List Size :- " + createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        System.out.println("Set Best Practice Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                        System.out.println("Set Best Practice Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                    }
                } else {
                    if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() <= 0
                            && createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() <= 0) {
                        createQualityInspectionModel.setHasAttachments(false);
                    } else {
                        createQualityInspectionModel.setHasAttachments(true);

                        System.out.println("Get Image Array List Size :- " + createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size());
                        System.out.println("Get Document Array List Size :- " + createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size());

                        quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                        quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    }
                }

                if(inspectionObservationsArrayList.equals(quality_inspection_observation_model))
                {
                    inspectionObservationsArrayList.set(globalPosition,quality_inspection_observation_model);
                }
                else if (quality_inspection_observation_model.isNewObservation()) {
                    // New observations are appended to both the display list and the open-count
                    // list.
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                    inspectionObservationsCountArrayList.add(quality_inspection_observation_model);
                }
                else
                {
                    // Edits overwrite the row at globalPosition, the index recorded by
                    // onRecyclerItemClicked.
                    inspectionObservationsArrayList.set(globalPosition,quality_inspection_observation_model);
                }

                createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();

                System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());

            }
        }

        /*Best practices are not counted as open observations*/
        for (int i = 0; i < inspectionObservationsCountArrayList.size(); i++) {
            // Drops entries whose type name equals "BestPractice", ignoring case, before the count
            // is shown. Other entries stay across results, so the count grows with each new
            // non-BestPractice observation.
            if (inspectionObservationsCountArrayList.get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                inspectionObservationsCountArrayList.remove(i);
            }
        }
        // The label shows open observations only. clickClosed later sets it to the full list size.
        textView_open_Observation_Value.setText(inspectionObservationsCountArrayList.size() + "");
    }

    /**
     * Saves the whole inspection. It first stamps the creation date with pattern dd/MM/yyyy
     * (two-digit day, two-digit month, four-digit year). Online, it shows a loader and calls the
     * checklist or plain inspection API, and the outcome arrives in onCreatedInspection. Offline,
     * it stores the request and every observation's files locally, clears lastSync, shows a toast
     * and pops the back stack through the "Create Quality Inspection" entry.
     */
    public void callToSaveObservation() {
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        createQualityInspectionModel.setDataCreationDate(currentDate);

        // Connectivity.isConnected decides the path at the moment of saving.
        if (Connectivity.isConnected(getActivity())) {

            /*Show Loader*/
            spcl_universalFunctions.showSpaceLoader(getContext());

            // Online saves mark the model as not created offline, the opposite of what the offline
            // branch sets.
            createQualityInspectionModel.setOfflineCreatedData(false);

            // Inspections started from a checklist go to the checklist observation API; all others
            // use the create-inspection API. Both report to this fragment's onCreatedInspection,
            // which hides the loader shown above.
            if (createQualityInspectionModel.isFromCheckList()) {
                new Create_Quality_Inspection_Async().createCheckListObservationAPI(getActivity(), createQualityInspectionModel, this);
            } else {
                new Create_Quality_Inspection_Async().createInspectionAPI(getActivity(), createQualityInspectionModel, this);
            }
        } else {

            createQualityInspectionModel.setOfflineCreatedData(true);

            String ObservationGUID = UUID.randomUUID().toString();

            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://inspections.example/Inspection/Save/");

            System.out.println("Create Inspection Detail :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());

            genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());

            // The row's guid and its mapping id are each a fresh random UUID, and ObservationGUID
            // above is a third. Separate offline saves therefore share none of these values.
            genericRequestModel.setGuid(UUID.randomUUID().toString());
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(UUID.randomUUID().toString());

            // The request row and the first observation's file rows share this ObservationGUID.
            // That is the only link between them while offline.
            genericRequestModel.setObservationGUID(ObservationGUID);

            /*For storing observation request and guid to table*/
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);

            System.out.println("Save Offline Request :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());

            /*Save Images in Offline*/
            storeObservationImagesOffline(genericRequestModel, ObservationGUID);

            /*For making last sync false*/
            editor.putBoolean("lastSync", false);
            // commit writes synchronously, so the cleared flag is stored before the screen is
            // popped below.
            editor.commit();

            Constants.checkForDialog = false;
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));


            // POP_BACK_STACK_INCLUSIVE pops every entry above the one named "Create Quality
            // Inspection", and that entry too.
            getActivity().getSupportFragmentManager().popBackStackImmediate("Create Quality Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Queues each observation's files: the first under the request row already stored with this
     * GUID; each further observation gets its own request row (same request id) and a new GUID,
     * so that its files are matched to its own observation on sync.
     */
    private void storeObservationImagesOffline(GenericRequestModel genericRequestModel, String ObservationGUID) {
        // Example with three observations: index 0 reuses the GUID already stored with the first
        // request row, while indexes 1 and 2 each add one more row with the same request, giving
        // three rows and three observation GUIDs. genericRequestModel is changed in place and ends
        // holding the last GUID.
        for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
            if (i > 0) {
                ObservationGUID = UUID.randomUUID().toString();
                genericRequestModel.setObservationGUID(ObservationGUID);
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            }
            // Passes the per-view GUID as the grouping key for all files, and the observation GUID
            // as the link back to that observation's request row.
            callToStoreImages(i, GUID, ObservationGUID);
        }
    }

    /**
     * Writes the images, then the documents, of the observation at OBSPosition as UploadImageModel
     * JSON rows in the offline file table. Process and module ids stay empty because no server
     * observation id exists offline; the observation GUID links each row to its request instead.
     * Image rows pass "true" and document rows "false" in the same argument slot. OBSPosition must
     * be a valid index into the shared model's list.
     */
    private void callToStoreImages(int OBSPosition, String newGUID, String ObservationGUID) {

        /*For getting the list of images of particular observation*/
        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationImageAttachmentsArrayList() != null) {

            for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationImageAttachmentsArrayList().size(); i++) {

                System.out.println("Image :- " + (i + 1));

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationImageAttachmentsArrayList().get(i).getFileName());

                // The project id comes from the observation itself. The online path in
                // onCreatedInspection uses the inspection's project id instead.
                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getProjectID());

                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");

                // The user id comes from preferences; if the key is absent, the default empty
                // string is used.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));

                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationImageAttachmentsArrayList().get(i).getImageDescription());

                uploadImageModel.setDepartmentName("Quality");

                // Section and module name follow the observation type. Best Practice gives section
                // BestPractice and module BP, SWN gives ObservationDetail and SWN, and every other
                // type gives ObservationDetail with an empty module name. The document loop below
                // repeats this mapping.
                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // Seven-argument form: the per-view GUID, the image flag "true", the observation
                // GUID, then empty strings around the module name.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), newGUID, "true", ObservationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }

        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationDocumentAttachmentsArrayList() != null) {
            for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationDocumentAttachmentsArrayList().size(); i++) {

                System.out.println("Document :- " + (i + 1));

                UploadImageModel uploadImageModel = new UploadImageModel();

                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationDocumentAttachmentsArrayList().get(i).getFileName());

                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getProjectID());

                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");

                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));

                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationDocumentAttachmentsArrayList().get(i).getDescription());

                uploadImageModel.setDepartmentName("Quality");

                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(OBSPosition).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // Same row shape as the image rows, flagged "false" for documents.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), newGUID, "false", ObservationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }

        // The attachment service is started here only on Wi-Fi. The check sits inside this method,
        // so it runs once per observation, and Android delivers each startService call to the
        // service, even one already running.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent executeAttachments = new Intent(getActivity(), ExecuteAttachmentsService.class);
            // activity is the context cast in onAttach, so this call needs the fragment to be
            // attached.
            activity.startService(executeAttachments);
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Handles the create API's reply. The loader is hidden first so it clears even if parsing
     * fails later. A null, empty or "null" response does nothing more. Otherwise the server
     * Message is toasted. On success, each local file is queued under the matching server
     * observation id and the screen is popped. On failure with an invalid-token message, the
     * inspection is saved offline before logout.
     */
    @Override
    public void onCreatedInspection(boolean status, String response) {

        /*Hide Loader*/
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            if (response != null && !response.isEmpty() && !response.equals("null")) {

                JSONObject jsonObject = new JSONObject(response);

                // The server's Message is shown whether status is true or false.
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                if (status) {

                    // Server observations are matched to local ones by index: element i of
                    // Observations must describe entry i of inspectionObservationsArrayList. If
                    // observation i has files and the server array has no element i, getJSONObject
                    // throws JSONException. The catch below then ends processing, so later files
                    // are not queued.
                    JSONObject jsonObject_data = jsonObject.getJSONObject("Data");

                    JSONArray jsonArray_General_Attendees = new JSONArray();

                    JSONArray jsonArray_Observations = jsonObject_data.getJSONArray("Observations");

                    for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {

                        System.out.println("Observation :- " + (i + 1));

                        // The lists may be unset for observations returned without files, since
                        // onActivityResult sets them only when one is non-empty.
                        if (inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList() != null) {

                            for (int j = 0; j < inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().size(); j++) {

                                System.out.println("Image :- " + (j + 1));

                                UploadImageModel uploadImageModel = new UploadImageModel();
                                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getImageBase64());
                                uploadImageModel.setFileName(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getFileName());

                                System.out.println("Set Image Process Project Id :- " + createQualityInspectionModel.getProjectID());

                                // Online rows use the inspection's project id, not the
                                // observation's as the offline rows do.
                                uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());

                                System.out.println("Set Image Process Observation Id :- " + jsonArray_Observations.getJSONObject(i).getString("ObservationId"));

                                // Process id and module id both take the server's ObservationId,
                                // and module status takes its BestPracticeStatus string. Each
                                // queued file is thereby tied to the observation the server
                                // created.
                                uploadImageModel.setProcessId(jsonArray_Observations.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray_Observations.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray_Observations.getJSONObject(i).getString("BestPracticeStatus"));

                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));

                                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getImageDescription());

                                uploadImageModel.setDepartmentName("Quality");

                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }

                                // Six-argument form: the per-view GUID, "true" for images, then
                                // the server id, module name and status. The offline rows carry an
                                // observation GUID in place of the server id.
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }
                        }

                        if (inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList() != null) {

                            for (int j = 0; j < inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().size(); j++) {

                                System.out.println("Document :- " + (j + 1));

                                UploadImageModel uploadImageModel = new UploadImageModel();

                                uploadImageModel.setBase64String(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                                uploadImageModel.setFileName(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getFileName());

                                System.out.println("Set Document Process Project Id :- " + createQualityInspectionModel.getProjectID());

                                uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());

                                System.out.println("Set Document Process Observation Id :- " + jsonArray_Observations.getJSONObject(i).getString("ObservationId"));

                                uploadImageModel.setProcessId(jsonArray_Observations.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray_Observations.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray_Observations.getJSONObject(i).getString("BestPracticeStatus"));

                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));

                                uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getDescription());

                                uploadImageModel.setDepartmentName("Quality");

                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }

                                // Document rows mirror the image rows but pass "false".
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }
                        }
                    }

                    // Unlike the offline path, the service is started at most once here, after the
                    // files of every observation are queued, and only on Wi-Fi.
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent executeAttachments = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        activity.startService(executeAttachments);
                    }

                    Constants.checkForDialog = false;

                    // Pops inclusively back through the entry that began this flow. When started
                    // from a checklist, that is the checklist screen's named entry; otherwise it
                    // is "Create Quality Inspection".
                    if (createQualityInspectionModel.isFromCheckList()) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.popBackStackImmediate("Create Quality Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                /*Auto logout on invalid token*/
                else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    // Stores the inspection and its files locally through saveDataOfline, and only
                    // then runs logout.
                    saveDataOfline();
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON stops handling once the stack trace is printed.
            // Everything after the failing read, including navigation, is skipped.
            e.printStackTrace();
        }
    }

    /**
     * May run before onCreateView, so the header and model are null-checked. When the page becomes
     * visible, it focuses the header and pushes the current observation list into the shared
     * model, so readers of that model see the latest list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }
            //Update latest added observations in object
            if (spcl_application != null && createQualityInspectionModel != null) {
                createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                Log.e("OBSERVER22", "Msg<QUALITY>");
            }
        }
    }

    /**
     * Host activity captured in onAttach. The attachment service is started through it.
     */
    private AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host must be an AppCompatActivity, because any Activity host is cast
        // to that type.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * Same offline storage as the disconnected branch of callToSaveObservation: request rows, each
     * observation's files, lastSync cleared, toast. It does not pop the back stack, because the
     * caller logs out next.
     */
    private void saveDataOfline() {
        createQualityInspectionModel.setOfflineCreatedData(true);

        String ObservationGUID = UUID.randomUUID().toString();

        GenericRequestModel genericRequestModel = new GenericRequestModel();
        genericRequestModel.setRequestURL("https://inspections.example/Inspection/Save/");
        genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());

        genericRequestModel.setGuid(UUID.randomUUID().toString());
        genericRequestModel.setNoOfAttachments(1);
        genericRequestModel.setRequestType("Inspection");
        genericRequestModel.setMappingID(UUID.randomUUID().toString());

        genericRequestModel.setObservationGUID(ObservationGUID);

        /*For storing observation request and guid to table*/
        spcl_databaseHandler.addOfflineRequest(genericRequestModel);

        System.out.println("Save Offline Request :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());

        /*Save Images in Offline*/
        storeObservationImagesOffline(genericRequestModel, ObservationGUID);

        /*For making last sync false*/
        editor.putBoolean("lastSync", false);
        // Synchronous commit, so the cleared lastSync flag is stored before the caller's logout
        // runs.
        editor.commit();

        Constants.checkForDialog = false;
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));

    }

    /**
     * Called by the adapter's close button. It resets the label to the total number of saved
     * observations, Best Practice rows included, unlike the open count computed in
     * onActivityResult.
     */
    @Override
    public void clickClosed() {
        textView_open_Observation_Value.setText(inspectionObservationsArrayList.size() + "");
    }

    //Setting Themes
    public void applyTheme(String primaryColor) {
        // primaryColor must be a string Color.parseColor accepts, such as "#1E88E5". It tints the
        // toolbar background, two labels and the add icon.
        spcl_universalFunctions.toolBarBgColor(getActivity(), primaryColor);
        Current_inspection_lbl.setTextColor(Color.parseColor(primaryColor));
        textViewObservation.setTextColor(Color.parseColor(primaryColor));
        imageViewAddObservation.setColorFilter(Color.parseColor(primaryColor));
    }
}
